/*
 * A checked exception that declares no members of its own.
 */
package de.dalvezo.adevital.views.sections.details;

public class NoMoreMeasurementsException extends Exception {
}
