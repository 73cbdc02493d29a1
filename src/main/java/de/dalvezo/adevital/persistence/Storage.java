/*
 * Declares the public class Storage, which has no fields or methods.
 */
package de.dalvezo.adevital.persistence;

public class Storage {
}
