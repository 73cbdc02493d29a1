/*
 * Base for greenDAO converters that keep a property as a JSON string. Each subclass passes its
 * class, which Gson uses both to read and to write the column.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import com.google.gson.Gson;

import de.greenrobot.dao.converter.PropertyConverter;

public abstract class JsonPropertyConverter<M> implements PropertyConverter<M, String> {

    final Gson gson = new Gson();
    final Class<M> clazz;

    protected JsonPropertyConverter(Class<M> clazz) {
        this.clazz = clazz;
    }

    @Override
    public M convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, clazz);
    }

    @Override
    public String convertToDatabaseValue(M entityProperty) {
        return gson.toJson(entityProperty, clazz);
    }
}
