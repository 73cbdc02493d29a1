/*
 * Declares an empty presenter class with no fields or methods.
 */
package de.dalvezo.adevital.habit;

public class HabitDetailsPresenter {

}
