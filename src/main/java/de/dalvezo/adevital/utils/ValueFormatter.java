/*
 * Turns stored health values into display strings and parses user input back into stored units,
 * reading the unit system, blood pressure unit and time format from UserPreferences on every call.
 * Weight is kept in kilograms, height in meters and pressure in mmHg; present methods convert to
 * pounds, feet, miles or kPa when the preferences ask for it, and parse methods convert back.
 * Templates come from string and plural resources, and the weight, percentage and BMI methods show
 * missing values as an empty string.
 */
package de.dalvezo.adevital.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.DisplayedUnit;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.db.UserPreferences;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ValueFormatter {

	final Context context;

	final UserPreferences preferences;

	@Inject
	public ValueFormatter(Context context, UserPreferences preferences) {
		this.context = context;
		this.preferences = preferences;
	}

	/**
	 * Weight arrives in kilograms; null or anything below 0.01 counts as missing and yields "".
	 * Imperial converts to pounds before rounding to one decimal, and withUnit chooses between the
	 * template with a unit label and the bare number template.
	 */
	public String presentWeight(@Nullable Float weight, boolean withUnit) {
		if (weight == null || weight < 0.01) {
			return noValue();
		}
		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case IMPERIAL:
				return getString(withUnit ? R.string.weight_format_lbs_str : R.string.weight_format_no_unit_str,
						Utils.formatNicelyWithPrecision(MetricUtils.kgToLbs(weight), 1));
			case METRIC:
				return getString(withUnit ? R.string.weight_format_kg_str : R.string.weight_format_no_unit_str,
						Utils.formatNicelyWithPrecision(weight.floatValue(), 1));
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Only positive values get a "+" prefix; zero and negative values get none, e.g. 1.5 gets "+"
	 * in front while 0 and -1.5 are left as formatted.
	 */
	public String presentSignedFloat(float value) {
		String prefix = value < 0 ? "" : "+";
		boolean isZero = Float.compare(value, 0) == 0;
		if (isZero) prefix = "";
		return prefix + Utils.formatNicelyWithPrecision(value, 1);
	}

	/**
	 * Float and Double are shown with one decimal; any other Number type is cut to its int value,
	 * e.g. a Long 42 gives "42". The " %" suffix is only added to a real value, so null always
	 * returns "".
	 */
	public String presentPercentage(@Nullable Number percentage, boolean withUnit) {
		String valueStr;
		if (percentage == null) {
			valueStr = noValue();
		} else {
			if (percentage instanceof Float || percentage instanceof Double) {
				valueStr = Utils.formatNicelyWithPrecision(percentage.doubleValue(), 1);
			} else {
				valueStr = String.valueOf(percentage.intValue());
			}
			if (withUnit) valueStr += " %";
		}
		return valueStr;
	}

	/**
	 * Formats with Locale.US, so arguments filled in at this step do not follow the device locale.
	 */
	private String getString(@StringRes int stringRes, Object... params) {
		return String.format(Locale.US, context.getString(stringRes), params);
	}

	private String noValue() {
		return "";
	}

	public String presentSteps(long stepsTotalToday, boolean withUnit) {
		return withUnit
				? getString(R.string.steps_format, stepsTotalToday)
				: String.valueOf(stepsTotalToday);
	}

	public String presentCalories(float caloriesTotal, boolean withUnit) {
		String result = Utils.formatNicelyWithPrecision(caloriesTotal, 1);
		if (withUnit) {
			result = getString(R.string.calories_format, result);
		}
		return result;
	}

	/**
	 * rawDataValue is divided by 1000 to get kilometers, e.g. 1500 becomes 1.5, and imperial
	 * converts that to miles; both keep up to three decimals.
	 */
	public String presentDistanceKilo(long rawDataValue, boolean withUnit) {
		float distance = rawDataValue / 1000f;
		String valueStr = "";
		int format = 0;

		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case METRIC:
				valueStr = Utils.formatNicelyWithPrecision(distance, 3);
				format = R.string.format_distance_km;
				break;
			case IMPERIAL:
				valueStr = Utils.formatNicelyWithPrecision(MetricUtils.kmToMiles(distance), 3);
				format = R.string.format_distance_miles;
				break;
		}
		if (withUnit) {
			valueStr = getString(format, valueStr);
		}
		return valueStr;
	}

	/**
	 * Meters are shown as whole numbers; imperial converts them to feet first.
	 */
	public String presentDistance(long meters, boolean withUnit) {
		String valueStr = "";
		int resId = 0;

		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case METRIC:
				valueStr = String.valueOf(meters);
				resId = R.string.meters_format;
				break;
			case IMPERIAL:
				valueStr = String.valueOf(MetricUtils.metersToFeet(meters));
				resId = R.string.feet_format;
				break;
		}
		if (withUnit) {
			valueStr = getString(resId, valueStr);
		}
		return valueStr;
	}

	/**
	 * The start shows date and time but the end only time, joined by an en dash, so a session
	 * crossing midnight shows only its start date.
	 */
	public String presentSleepSessionTimeRange(long timestampSessionBegin, long timestampSessionEnd) {
		return presentDateTime(timestampSessionBegin) + " \u2013 " + presentTime(timestampSessionEnd);
	}

	public String presentTimeRange(long timestampStart, long timestampEnd) {
		return presentTime(timestampStart) + " \u2013 " + presentTime(timestampEnd);
	}

	/**
	 * Milliseconds are truncated to whole minutes and split into hours and the rest, e.g.
	 * 5,430,000 ms is 90 minutes, giving 1 hour and 30 minutes. Hours are not wrapped at 24. With
	 * units, each part is picked from a plural resource by its own count.
	 */
	public String presentTimeDuration(long millis, boolean withUnits) {
		long minutes = (millis / 1000) / 60;
		long hours = minutes / 60;
		minutes = minutes - (hours * 60);

		if (withUnits) {
			Resources resources = context.getResources();
			String hoursStr = resources.getQuantityString(R.plurals.format_time_with_units_24h_plural_hours, (int) hours, (int) hours);
			String minutesStr = resources.getQuantityString(R.plurals.format_time_with_units_24h_plural_minutes, (int) minutes, (int) minutes);
			return String.format("%s %s", hoursStr, minutesStr);
		} else {
			return getString(R.string.format_time_no_units_24h, hours, minutes);
		}
	}

	/**
	 * Uses the same hour and minute split, then drops a zero part: 45 minutes shows minutes only,
	 * 120 shows hours only and 90 shows both. A zero duration falls into the minutes-only case.
	 */
	public String presentTimeDurationWithShortUnits(long nonEpochTimestampMs) {
		long minutes = (nonEpochTimestampMs / 1000) / 60;
		long hours = minutes / 60;
		minutes = minutes - (hours * 60);

		if (hours == 0) { // present minutes only
			return getString(R.string.format_time_with_units_minute_only, minutes);
		} else if (minutes == 0) { // hours only
			return getString(R.string.format_time_with_units_hour_only, hours);
		} else { // present hours and minutes
			return getString(R.string.format_time_with_units_hour_and_minute, hours, minutes);
		}
	}

	/**
	 * The timestamp is read as epoch milliseconds in Joda's default time zone; the pattern follows
	 * the time format preference, with H24 also covering any other value.
	 */
	public String presentDateTime(long presentedTimestamp) {
		DateTime dateTime = new DateTime(presentedTimestamp);
		switch (preferences.getTimeFormat()) {
			case H12:
				return dateTime.toString("dd MMM hh:mm a");
			case H24:
			default:
				return dateTime.toString("dd MMM HH:mm");
		}
	}

	/**
	 * A BMI of 0.01 or below counts as missing and becomes "". With units, the value, even an
	 * empty one, is put into an HTML template and parsed into a Spanned, which is why the return
	 * type is CharSequence.
	 */
	public CharSequence presentBmi(float bmi, boolean withUnits) {
		CharSequence bmiStr;
		if (bmi > 0.01) {
			bmiStr = Utils.formatNicelyWithPrecision(bmi, 1);
		} else {
			bmiStr = noValue();
		}
		if (withUnits) {
			UnitSystem system = preferences.getUnitSystem();
			switch (system) {
				case IMPERIAL:
					bmiStr = Html.fromHtml(getString(R.string.format_bmi_with_units_lb, bmiStr));
					break;
				case METRIC:
					bmiStr = Html.fromHtml(getString(R.string.format_bmi_with_units_kg, bmiStr));
					break;
			}
		}
		return bmiStr;
	}

	/**
	 * Time formatted as "hh:mm a" or "HH:mm", depending on the preferred time format.
	 */
	public String presentTime(long presentedTimestamp) {
		DateTime dateTime = new DateTime(presentedTimestamp);
		switch (preferences.getTimeFormat()) {
			case H12:
				return dateTime.toString("hh:mm a");
			case H24:
			default:
				return dateTime.toString("HH:mm");
		}
	}

	public String presentDate(long timestamp) {
		return DateUtils.format(timestamp, DateUtils.FormatStyle.DATE_ONLY);
	}

	public String presentHourOnly(long splitTime) {
		DateTime dateTime = new DateTime(splitTime);
		switch (preferences.getTimeFormat()) {
			case H12:
				return dateTime.toString("hh a");
			case H24:
			default:
				return dateTime.toString("HH");
		}
	}

	/**
	 * Metric shows whole centimeters, truncated, e.g. 1.755 m gives 175; imperial uses the
	 * feet-and-inches text of the converted model.
	 */
	public String presentHeight(float heightInMeters) {
		String heightStr;
		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case IMPERIAL:
				heightStr = MetricUtils.metersToFtAndInchesModel(heightInMeters).getFtInchesString();
				break;
			case METRIC:
			default:
				heightStr = getString(R.string.cm_format, (int)(heightInMeters * 100));
				break;
		}
		return heightStr;
	}

	/**
	 * Index 0 of weight_units is the metric label and index 1 the imperial one, so the mapping
	 * depends on the array order.
	 */
	public String presentWeightUnit() {
		String[] units = context.getResources().getStringArray(R.array.weight_units);
		String weightUnit;
		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case IMPERIAL:
				weightUnit = units[1];
				break;
			case METRIC:
			default:
				weightUnit = units[0];
				break;
		}
		return weightUnit;
	}

	/**
	 * units_pressure_type holds the mmHg label at index 0 and the kPa label at index 1; any unit
	 * other than KPA takes the mmHg label.
	 */
	public String presentPressureUnit() {
		BpmUnit unit = preferences.getBloodPressureUnit();
		String pressureUnit;
		String[] units = context.getResources().getStringArray(R.array.units_pressure_type);
		switch (unit) {
			case KPA:
				pressureUnit = units[1];
				break;
			case MMHG:
			default:
				pressureUnit = units[0];
				break;
		}
		return pressureUnit;
	}

	public String presentHeartRate(int heartRate) {
		return presentHeartRate(heartRate, false);
	}

	public String presentHeartRate(int heartRate, boolean withUnit) {
		return withUnit
				? getString(R.string.heart_rate_format, heartRate)
				: String.valueOf(heartRate);
	}

	/**
	 * Input is read in the preferred unit and returned in mmHg, converting from kPa when needed;
	 * empty text gives 0, and text that is not a whole number makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public int parsePressure(CharSequence charSequence) {
		int pressure;
		if (TextUtils.isEmpty(charSequence)) {
			pressure = 0;
		} else {
			BpmUnit unit = preferences.getBloodPressureUnit();
			switch (unit) {
				case KPA:
					pressure = MetricUtils.kpaToMmhg(Integer.valueOf(charSequence.toString()));
					break;
				case MMHG:
				default:
					pressure = Integer.valueOf(charSequence.toString());
					break;
			}
		}

		return pressure;
	}

	public int parseHeartRate(CharSequence charSequence) {
		int hbr;
		if (TextUtils.isEmpty(charSequence)) {
			hbr = 0;
		} else {
			hbr = Integer.valueOf(charSequence.toString());
		}
		return hbr;
	}

	/**
	 * The inverse of parsePressure: the stored mmHg value is shown in kPa when that unit is
	 * preferred.
	 */
	public String presentPressure(int mmHg) {
		String pressureStr;
		BpmUnit unit = preferences.getBloodPressureUnit();
		switch (unit) {
			case KPA:
				pressureStr = String.valueOf(MetricUtils.mmhgToKpa(mmHg));
				break;
			case MMHG:
			default:
				pressureStr = String.valueOf(mmHg);
				break;
		}
		return pressureStr;
	}

	public float parsePercents(CharSequence charSequence) {
		return TextUtils.isEmpty(charSequence)
				? 0
				: Utils.parseFloat(charSequence.toString());
	}

	/**
	 * Empty input gives 0; otherwise the number is read in the preferred unit and returned in
	 * kilograms, converting from pounds for imperial.
	 */
	public float parseWeight(CharSequence charSequence) {
		float weight;
		if (TextUtils.isEmpty(charSequence)) {
			weight = 0;
		} else {
			UnitSystem system = preferences.getUnitSystem();
			switch (system) {
				case IMPERIAL:
					weight = MetricUtils.lbsToKg(Utils.parseFloat(charSequence.toString()));
					break;
				case METRIC:
				default:
					weight = Utils.parseFloat(charSequence.toString());
					break;
			}
		}

		return weight;
	}

	/**
	 * Imperial input is taken as inches and metric input as centimeters, both returned in meters,
	 * e.g. "180" in metric gives 1.8; empty input gives 0.
	 */
	public float parseHeight(CharSequence charSequence) {
		float height;
		if (TextUtils.isEmpty(charSequence)) {
			height = 0;
		} else {
			UnitSystem system = preferences.getUnitSystem();
			switch (system) {
				case IMPERIAL:
					height = MetricUtils.inchesToMeters(Utils.parseFloat(charSequence.toString()));
					break;
				case METRIC:
				default:
					height = Utils.parseFloat(charSequence.toString()) / 100f;
					break;
			}
		}
		return height;
	}

	/**
	 * Today's date only carries the given hour and minute for formatting and is not shown; Joda
	 * throws if hour is outside 0-23 or minute outside 0-59.
	 */
	public String presentTime(int hour, int minute) {
		DateTime dateTime = DateTime.now().withHourOfDay(hour).withMinuteOfHour(minute);
		switch (preferences.getTimeFormat()) {
			case H12:
				return dateTime.toString("hh:mm a");
			case H24:
			default:
				return dateTime.toString("HH:mm");
		}
	}

	/**
	 * null gives "". DEFINED_BY_PREFERENCES resolves to km or miles from the unit system, and any
	 * constant not listed here falls to the kg label.
	 */
	public String presentDisplayedUnit(DisplayedUnit displayedUnit) {
		String displayedUnitStr = "";
		if (displayedUnit == null) return displayedUnitStr;
		switch (displayedUnit) {
			case KPA:
				displayedUnitStr = getString(R.string.displayed_units_kpa);
				break;
			case MMHG:
				displayedUnitStr = getString(R.string.displayed_units_mmhg);
				break;
			case LB:
				displayedUnitStr = getString(R.string.displayed_units_lb);
				break;
			case ST:
				displayedUnitStr = getString(R.string.displayed_units_st);
				break;
			case DEFINED_BY_PREFERENCES:
				UnitSystem system = preferences.getUnitSystem();
				displayedUnitStr = system == UnitSystem.METRIC
						? getString(R.string.displayed_units_km)
						: getString(R.string.displayed_units_miles);
				break;
			case UNDEFINED_YET:
				displayedUnitStr = getString(R.string.displayed_units_undefined);
				break;
			default:
				displayedUnitStr = getString(R.string.displayed_units_kg);
				break;
		}
		return displayedUnitStr;
	}

	/**
	 * The label follows bpmUnit, while each number goes through presentPressure, which converts
	 * using the stored preference; the result reads "systolic/diastolic unit".
	 */
	public String presentFullPressure(int systolicInMmhg, int diastolicInMmhg, BpmUnit bpmUnit) {
		DisplayedUnit displayedUnit = bpmUnit == BpmUnit.MMHG ? DisplayedUnit.MMHG : DisplayedUnit.KPA;
		return String.format("%s/%s %s", presentPressure(systolicInMmhg), presentPressure(diastolicInMmhg),
				presentDisplayedUnit(displayedUnit));
	}

	public String presentFullPressure(int systolicInMmhg, int diastolicInMmhg) {
		return presentFullPressure(systolicInMmhg, diastolicInMmhg, preferences.getBloodPressureUnit());
	}

	/**
	 * null gives ""; H12 takes index 1 of units_time_formats and every other value index 0.
	 */
	public String presentTimeFormat(TimeFormat timeFormat) {
		String string;
		if (timeFormat == null) {
			return "";
		}
		String[] stringArray = context.getResources().getStringArray(R.array.units_time_formats);
		switch (timeFormat) {
			case H12:
				string = stringArray[1];
				break;
			case H24:
			default:
				string = stringArray[0];
				break;
		}
		return string;
	}

	/**
	 * Matches parseHeight: imperial height is entered in inches and metric height in centimeters.
	 */
	public String presentHeightUnit() {
		String unit;
		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case IMPERIAL:
				unit = context.getString(R.string.units_height_in);
				break;
			case METRIC:
			default:
				unit = context.getString(R.string.units_height_cm);
				break;
		}
		return unit;
	}

	/**
	 * The label strings contain HTML, so they are parsed into a Spanned.
	 */
	public CharSequence presentBmiUnit() {
		UnitSystem system = preferences.getUnitSystem();
		Spanned unit;
		switch (system) {
			case IMPERIAL:
				unit = Html.fromHtml(context.getString(R.string.manual_weight_bmi_lbs));
				break;
			case METRIC:
			default:
				unit = Html.fromHtml(context.getString(R.string.manual_weight_bmi_kg));
				break;
		}
		return unit;
	}

	/**
	 * Gives a whole number in the unit parseHeight expects, inches for imperial and centimeters
	 * otherwise, both truncated, e.g. 1.755 m gives 175 cm.
	 */
	public String formatHeightInFractionUnit(float heightInMeters) {
		String height;
		UnitSystem system = preferences.getUnitSystem();
		switch (system) {
			case IMPERIAL:
				height = String.valueOf((int) MetricUtils.metersToInches(heightInMeters));
				break;
			case METRIC:
			default:
				height = String.valueOf((int) (heightInMeters * 100));
				break;
		}

		return height;
	}

	/**
	 * BMI is computed from kilograms and meters and then formatted by presentBmi, so a result of
	 * 0.01 or below also shows as missing.
	 */
	public CharSequence presentBmi(float weightInKg, float heightInMeters, boolean withUnits) {
		float bmi = MetricUtils.calculateBmi(weightInKg, heightInMeters);
		return presentBmi(bmi, withUnits);
	}

	/**
	 * The Joda pattern itself comes from a string resource chosen by the time format preference.
	 */
	public String presentManualTime(DateTime dateTime) {
		String timeFormat;
		switch (preferences.getTimeFormat()) {
			case H12:
				timeFormat = getString(R.string.manual_time_format_h12);
				break;
			case H24:
			default:
				timeFormat = getString(R.string.manual_time_format_h24);
				break;
		}
		return dateTime.toString(timeFormat);
	}
}
