/*
 * An immutable icon-and-title pair with value equality, so equal pairs match as map keys or set
 * elements.
 */
package de.dalvezo.adevital.dao.habit;

public class Category {
    public final String icon;
    public final String title;

    /**
     * Both strings are required. Rejecting null here lets equals and hashCode call methods on them
     * without null checks.
     */
    public Category(String icon, String title) {
        if (icon == null || title == null)
            throw new IllegalArgumentException("One of the arguments is null");
        this.icon = icon;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Category category = (Category) o;

        if (!icon.equals(category.icon))
            return false;
        return title.equals(category.title);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        int result = icon.hashCode();
        result = 31 * result + title.hashCode();
        return result;
    }
}
