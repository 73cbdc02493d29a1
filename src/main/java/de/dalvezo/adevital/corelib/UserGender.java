/*
 * Gender values, the type IUserRecord.getGender returns.
 */
package de.dalvezo.adevital.corelib;

public enum UserGender {
    MALE, FEMALE
}
