/*
 * Integer gender codes. FEMALE and MALE match UserGenderConverter's stored numbers, and ANY adds a
 * third code, 2.
 */
package de.dalvezo.adevital.dao.habit;

public class UserGendersAsInt {
    public static final int FEMALE = 0;
    public static final int MALE = 1;
    public static final int ANY = 2;
}
