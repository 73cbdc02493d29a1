/*
 * Enumerates the two body constitution choices a user can have.
 */
package de.dalvezo.adevital.corelib;

public enum BodyConstitution {
    ATHLETIC,
    NORMAL
}
