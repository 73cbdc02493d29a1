/*
 * Scope annotation for bindings cached once per WearActivityComponent instance.
 */
package de.dalvezo.adevital.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerWearableActivity {
}
