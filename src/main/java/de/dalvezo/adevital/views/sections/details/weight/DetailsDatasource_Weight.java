/*
 * Turns the scale record found for one timestamp into a stream of per-metric detail models for the
 * weight details screen. observeFor fetches that record, derives the bounds of the week containing
 * it, and looks up baseline records from that week and from the range ending with that week.
 * from() then computes each model's value and its two differences against those baselines. Weight
 * and BMI are always emitted first, and body-composition metrics follow only when the record has
 * analysis entries, after which the stream completes.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.weight.DetailsModel_Weight.ValueType;

import rx.Observable;
import rx.Subscriber;

public class DetailsDatasource_Weight extends DetailsDatasource<DetailsModel_Weight> {

  public DetailsDatasource_Weight(DbImpl db) {
    super(db);
  }

  @Override
  public Observable<DetailsModel_Weight> observeFor(final long timestampDate) {
    // Nothing is queried until a subscriber subscribes, and each subscription runs all the lookups
    // again.
    return Observable.create(new Observable.OnSubscribe<DetailsModel_Weight>() {
      @Override
      public void call(Subscriber<? super DetailsModel_Weight> subscriber) {
        WeightSource weightSource = db.weight();
        ScaleRecord latestWeight = weightSource.getWeightRecordWithTimestamp(timestampDate);
        // Everything below dereferences this record, so the lookup must find a record for
        // timestampDate.
        assert latestWeight != null;

        // The week bounds come from the found record's own timestamp, so the baseline week is the
        // one that contains this measurement.
        long measurementsTimestamp = latestWeight.getTimestamp();
        long beginningOfWeek = DateUtils.getStartOfTheWeekTimestampFor(measurementsTimestamp);
        long endOfWeek = DateUtils.getEndOfTheWeekTimestampFor(measurementsTimestamp);

        ScaleRecord firstLatestOfTheWeek = weightSource.firstScaleRecordInRange(beginningOfWeek, endOfWeek);
        // This baseline range starts at 0 and is capped at the end of the measurement's week, so
        // it covers all stored history up to that week.
        ScaleRecord firstAllTime = weightSource.firstScaleRecordInRange(0, endOfWeek);

        // report weight & BMI details
        subscriber.onNext(from(ValueType.WEIGHT, latestWeight, firstLatestOfTheWeek, firstAllTime));
        subscriber.onNext(from(ValueType.BMI, latestWeight, firstLatestOfTheWeek, firstAllTime));


        // Without analysis entries the stream ends right after the weight and BMI models.
        if (latestWeight.hasAnalysisEntries()) {
          // report remaining fields only if they are present

          firstLatestOfTheWeek = weightSource.firstScaleRecordInRange(beginningOfWeek, endOfWeek, true, false, false, false);
          firstAllTime = weightSource.firstScaleRecordInRange(0, endOfWeek, true, false, false, false);
          ScaleRecord firstLatestOfTheWeekWithWater = weightSource.firstScaleRecordInRange(beginningOfWeek, endOfWeek, false, true, false, false);
          ScaleRecord firstAllTimeWithWater = weightSource.firstScaleRecordInRange(0, endOfWeek, false, true, false, false);
          ScaleRecord firstLatestOfTheWeekWithMuscleMass = weightSource.firstScaleRecordInRange(beginningOfWeek, endOfWeek, false, false, true, false);
          ScaleRecord firstAllTimeWithMuscleMass = weightSource.firstScaleRecordInRange(0, endOfWeek, false, false, true, false);
          ScaleRecord firstLatestOfTheWeekWithBoneMass = weightSource.firstScaleRecordInRange(beginningOfWeek, endOfWeek, false, false, false, true);
          ScaleRecord firstAllTimeWithBoneMass = weightSource.firstScaleRecordInRange(0, endOfWeek, false, false, false, true);

          // from returns null when the latest record lacks the metric, and the checks below use
          // that to skip the row.
          DetailsModel_Weight fatModel = from(ValueType.FAT_PERCENT, latestWeight, firstLatestOfTheWeek, firstAllTime);
          DetailsModel_Weight waterModel = from(ValueType.WATER_PERCENT, latestWeight, firstLatestOfTheWeekWithWater, firstAllTimeWithWater);
          DetailsModel_Weight muscleMassModel = from(ValueType.MUSCLE_MASS_PERCENT, latestWeight, firstLatestOfTheWeekWithMuscleMass, firstAllTimeWithMuscleMass);
          DetailsModel_Weight boneWeightModel = from(ValueType.BONE_MASS_PERCENT, latestWeight, firstLatestOfTheWeekWithBoneMass, firstAllTimeWithBoneMass);

          // The emission order here fixes the row order: fat, water, muscle, then bone.
          if (fatModel != null) subscriber.onNext(fatModel);
          if (waterModel != null) subscriber.onNext(waterModel);
          if (muscleMassModel != null) subscriber.onNext(muscleMassModel);
          if (boneWeightModel != null) subscriber.onNext(boneWeightModel);
        }
        subscriber.onCompleted();
      }
    });
  }

  /**
   * Builds one model. The value is the latest record's metric, and each progress is that value
   * minus the same metric in the baseline record. For example, a latest weight of 80.5 against a
   * week baseline of 82.0 gives thisWeekProgress -1.5. It returns null only for the four
   * body-composition types, when the latest record has no such entry; weight and BMI always
   * produce a model.
   */
  @Nullable
  private DetailsModel_Weight from(ValueType type, ScaleRecord latestScaleRecord,
                                   @Nullable ScaleRecord firstThisWeekRecord,
                                   @Nullable ScaleRecord firstAllTimeRecord) {
    // A progress stays 0 when its baseline is null or lacks the entry, so a missing baseline reads
    // the same as no change.
    float value = 0;
    float thisWeekProgress = 0;
    float fromStartProgress = 0;

    switch (type) {
      case WEIGHT:
        value = latestScaleRecord.getWeight();
        if (firstThisWeekRecord != null) {
          thisWeekProgress = value - firstThisWeekRecord.getWeight();
        }
        if (firstAllTimeRecord != null) {
          fromStartProgress = value - firstAllTimeRecord.getWeight();
        }
        break;

      case BMI:
        // BMI is computed again from each record's own weight and height, so a change in height
        // between records also moves the BMI progress.
        value = MetricUtils.calculateBmi(latestScaleRecord.getWeight(), latestScaleRecord.getHeight());
        if (firstThisWeekRecord != null) {
          thisWeekProgress = value - MetricUtils.calculateBmi(firstThisWeekRecord.getWeight(), firstThisWeekRecord.getHeight());
        }
        if (firstAllTimeRecord != null) {
          fromStartProgress = value - MetricUtils.calculateBmi(firstAllTimeRecord.getWeight(), firstAllTimeRecord.getHeight());
        }
        break;

      case FAT_PERCENT:
        if (!latestScaleRecord.hasFatEntry()) return null;

        value = latestScaleRecord.getBodyFat();
        if (firstThisWeekRecord != null && firstThisWeekRecord.hasFatEntry()) {
          thisWeekProgress = value - firstThisWeekRecord.getBodyFat();
        }
        if (firstAllTimeRecord != null && firstAllTimeRecord.hasFatEntry()) {
          fromStartProgress = value - firstAllTimeRecord.getBodyFat();
        }
        break;

      case WATER_PERCENT:
        if (!latestScaleRecord.hasWaterEntry()) return null;

        value = latestScaleRecord.getBodyWater();
        if (firstThisWeekRecord != null && firstThisWeekRecord.hasWaterEntry()) {
          thisWeekProgress = value - firstThisWeekRecord.getBodyWater();
        }
        if (firstAllTimeRecord != null && firstAllTimeRecord.hasWaterEntry()) {
          fromStartProgress = value - firstAllTimeRecord.getBodyWater();
        }
        break;

      case MUSCLE_MASS_PERCENT:
        if (!latestScaleRecord.hasMuscleEntry()) return null;

        value = latestScaleRecord.getMuscleMass();
        if (firstThisWeekRecord != null && firstThisWeekRecord.hasMuscleEntry()) {
          thisWeekProgress = value - firstThisWeekRecord.getMuscleMass();
        }
        if (firstAllTimeRecord != null && firstAllTimeRecord.hasMuscleEntry()) {
          fromStartProgress = value - firstAllTimeRecord.getMuscleMass();
        }
        break;

      case BONE_MASS_PERCENT:
        if (!latestScaleRecord.hasBoneWeightEntry()) return null;

        value = latestScaleRecord.getBoneWeight();
        if (firstThisWeekRecord != null && firstThisWeekRecord.hasBoneWeightEntry()) {
          thisWeekProgress = value - firstThisWeekRecord.getBoneWeight();
        }
        if (firstAllTimeRecord != null && firstAllTimeRecord.hasBoneWeightEntry()) {
          fromStartProgress = value - firstAllTimeRecord.getBoneWeight();
        }
        break;
    }

    return new DetailsModel_Weight(value, type, thisWeekProgress, fromStartProgress);
  }

}
