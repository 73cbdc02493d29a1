/*
 * Stores a Category property as JSON text via the shared Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.Category;

public class CategoryConverter extends JsonPropertyConverter<Category> {

    public CategoryConverter() {
        super(Category.class);
    }
}
