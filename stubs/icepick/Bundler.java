// Stand-in for Icepick's Bundler (frankiesardo:icepick, not served by Maven Central): the type of the
// custom bundlers an X$$Icepick class may register; the project registers none.
package icepick;

public interface Bundler<T> {
}
