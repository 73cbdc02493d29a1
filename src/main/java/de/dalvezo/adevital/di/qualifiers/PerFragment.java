package de.dalvezo.adevital.di.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit {@link Object}s to be scoped
 * consistent with the {@link android.app.Fragment} to which they are injected.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
