/*
 * Turns stored blood-pressure and scale records into CSV text for export. Each serializer writes a
 * header row of localized labels from string resources, then one row per database record. Every
 * field goes through append, fields are joined by commas and rows end with a newline. Values are
 * formatted by ValueFormatter, with blood pressure shown in the unit chosen in UserPreferences;
 * the scale export also works out BMI for each record from its weight and a height.
 */
package de.dalvezo.adevital;

import android.content.res.Resources;

import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CsvSerializer {

    private static final String SEPARATOR = ",";

    private final UserPreferences preferences;
    private final DbImpl db;
    private final ValueFormatter formatter;
    private final Resources resources;

    @Inject
    public CsvSerializer(UserPreferences preferences,
                         DbImpl db,
                         ValueFormatter formatter,
                         Resources resources) {
        this.preferences = preferences;
        this.db = db;
        this.formatter = formatter;
        this.resources = resources;
    }

    /**
     * Every header label and value passes through here, so each field ends up inside double
     * quotes.
     */
    private void append(StringBuilder builder, String s) {
        builder.append("\"");
        builder.append(s);
        builder.append("\"");
    }

    public String serializeBpmRecords() {
        StringBuilder builder = new StringBuilder();
        append(builder, resources.getString(R.string.csv_serializer_date));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_time));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_blood_pressure));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_heart_rate));
        builder.append("\n");
        // Rows follow the order allBpmModels returns; with no records, only the header line is
        // produced.
        for (BpmRecord record : db.bpm().allBpmModels()) {
            // The date column uses a fixed dot-separated day, month and four-digit-year pattern
            // built from the timestamp, while the time column goes through the formatter.
            append(builder, new DateTime(record.getTimestamp()).toString("dd.MM.yyyy"));
            builder.append(SEPARATOR);
            append(builder, formatter.presentTime(record.getTimestamp()));
            builder.append(SEPARATOR);
            // Systolic and diastolic share one column, written in the unit read from preferences
            // on every row.
            append(builder, formatter.presentFullPressure(record.getSystolic(), record.getDiastolic(),
                    preferences.getBloodPressureUnit()));
            builder.append(SEPARATOR);
            append(builder, formatter.presentHeartRate(record.getHeartRate(), true));
            builder.append("\n");
        }

        return builder.toString();
    }

    public String serializeScaleRecords() {
        // Read once before the loop; with no current user, the fallback height is 0.
        final float userHeight = db.getCurrentUser() == null ? 0 : db.getCurrentUser().getHeight();
        StringBuilder builder = new StringBuilder();
        append(builder, resources.getString(R.string.csv_serializer_date));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_time));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_weight));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_bmi));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_body_fat));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_body_muscle));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_body_water));
        builder.append(SEPARATOR);
        append(builder, resources.getString(R.string.csv_serializer_bone_mass));
        builder.append("\n");
        // One row per record from allWeightRecords, with eight columns in the same order as the
        // header.
        for (ScaleRecord record : db.weight().allWeightRecords()) {
            append(builder, new DateTime(record.getTimestamp()).toString("dd.MM.yyyy"));
            builder.append(SEPARATOR);
            append(builder, formatter.presentTime(record.getTimestamp()));
            builder.append(SEPARATOR);
            append(builder, formatter.presentWeight(record.getWeight(), true));
            builder.append(SEPARATOR);

            // records without a stored height fall back to the current user's height
            float height = userHeight;
            // A stored height of exactly 0 counts as missing. Example: record height 0 and user
            // height 180 gives 180; record height 175 is used as it is.
            if (record.getHeight() != 0) {
                height = record.getHeight();
            }

            // Unlike the other formatter results, presentBmi's result is converted with toString
            // before it is quoted.
            append(builder, formatter.presentBmi(
                    MetricUtils.calculateBmi(record.getWeight(), height), true).toString());
            builder.append(SEPARATOR);
            // Body fat, muscle and water are written as percentages, and bone mass goes through
            // presentWeight like the weight column.
            append(builder, formatter.presentPercentage(record.getBodyFat(), true));
            builder.append(SEPARATOR);
            append(builder, formatter.presentPercentage(record.getMuscleMass(), true));
            builder.append(SEPARATOR);
            append(builder, formatter.presentPercentage(record.getBodyWater(), true));
            builder.append(SEPARATOR);
            append(builder, formatter.presentWeight(record.getBoneWeight(), true));
            builder.append("\n");
        }

        return builder.toString();
    }

}
