/*
 * Constants naming the five health areas: weight, activity, sleep, blood pressure and heart rate.
 */
package de.dalvezo.adevital.views.sections.models;

public enum Section
{
	WEIGHT,
	ACTIVITY,
	SLEEP,
	BLOOD_PRESSURE,
	HEART_RATE
}
