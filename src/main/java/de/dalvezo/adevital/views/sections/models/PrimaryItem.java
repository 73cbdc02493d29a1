/*
 * Metrics a section screen can chart and show as its primary value, grouped by prefix.
 */
package de.dalvezo.adevital.views.sections.models;

public enum PrimaryItem
{
	TRACKER_STEPS,
	TRACKER_CALORIES,
	TRACKER_DISTANCE,

	WEIGHT_WEIGHT,
	WEIGHT_BMI,
	WEIGHT_FAT,
	WEIGHT_WATER,
	WEIGHT_MUSCLE,
	WEIGHT_BONE,

	SLEEP_TOTAL,
	SLEEP_SHALLOW,
	SLEEP_DEEP,
}
