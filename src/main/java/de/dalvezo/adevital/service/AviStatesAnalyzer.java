/*
 * Turns the latest health readings into a list of avatar states. getAviStates asks each active
 * data section in turn for a current value and classifies it against a NormalityZone with getType.
 * When the value falls outside the normal band, it adds a MixState that pairs a NormalState with a
 * section-specific high or low state, weighted by the MixType ratio. If no section adds a state, a
 * single NormalState is returned instead, so the list is never empty.
 */
package de.dalvezo.adevital.service;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.NormalityZone;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.avi.appearance.states.HighBloodPressureState;
import de.dalvezo.adevital.views.avi.appearance.states.HighPulseState;
import de.dalvezo.adevital.views.avi.appearance.states.HighSleepState;
import de.dalvezo.adevital.views.avi.appearance.states.HighWeightState;
import de.dalvezo.adevital.views.avi.appearance.states.LowActivityState;
import de.dalvezo.adevital.views.avi.appearance.states.LowBloodPressureState;
import de.dalvezo.adevital.views.avi.appearance.states.LowSleepState;
import de.dalvezo.adevital.views.avi.appearance.states.LowWeightState;
import de.dalvezo.adevital.views.avi.appearance.states.MixState;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.Duration;

public class AviStatesAnalyzer {

    final ActivitySource activity;
    final SleepSource sleep;
    final WeightSource weight;
    final BpmSource bpm;
    final HeartRateSource heartRate;
    final NormalityZoneProvider normalityZoneProvider;

    @Inject
    public AviStatesAnalyzer(ActivitySource activity, SleepSource sleep, WeightSource weight, BpmSource bpm, HeartRateSource heartRate, NormalityZoneProvider normalityZoneProvider) {
        this.activity = activity;
        this.sleep = sleep;
        this.weight = weight;
        this.bpm = bpm;
        this.heartRate = heartRate;
        this.normalityZoneProvider = normalityZoneProvider;
    }

    public List<BaseState> getAviStates() {
        List<BaseState> states = new ArrayList<>();

        // The call order sets the order of states in the returned list: weight, blood pressure,
        // activity, pulse, then sleep. An IllegalStateException from getType in any step
        // propagates out of this method.
        maybeAddWeightState(states);
        maybeAddBpmState(states);
        maybeAddActivityState(states);
        maybeAddPulseState(states);
        maybeAddSleepState(states);

        if(states.isEmpty()){
            NormalState normalState = new NormalState();
            // Heart rate is not part of this no-data check. With no data in the other four
            // sections, the description is set to 0 instead of a string resource id.
            if (!activity.hasData() && !sleep.hasData() && !weight.hasData() && !bpm.hasData()) {
                normalState.setStateDescription(0);
            } else {
                // Some data exists but nothing was out of range, so the all-normal state uses the
                // avi_state_text_activity_high string.
                normalState.setStateDescription(R.string.avi_state_text_activity_high);
            }


            states.add(normalState);
        }

        return states;
    }

    /**
     * Weight is judged by BMI, computed from the last scale record's weight and height against the
     * provider's BMI zone. MIN_1 and MAX_1 pick the *_min texts, MIN_2 and MAX_2 the *_mid texts,
     * and EDGE_MIN and EDGE_MAX the *_max texts. For example, with minValue 15 and minNormalValue
     * 18.5, a BMI of 17 gives (18.5-17)/3.5 ≈ 0.43, which is MIN_2: a LowWeightState with ratio
     * 0.7 and the weight_low_mid text.
     */
    private void maybeAddWeightState(List<BaseState> states) {
        if (weight.isSectionActive()) {
            ScaleRecord lastScaleRecord = weight.getLastScaleRecord();

            if (lastScaleRecord != null) {
                NormalityZone bmi = normalityZoneProvider.bmi();
                float current = MetricUtils.calculateBmi(lastScaleRecord.getWeight(), lastScaleRecord.getHeight());

                MixType type = getType(current, bmi);
                BaseState mixable = null;
                int resId = R.string.avi_state_weight_low;
                switch (type) {
                    case EDGE_MAX:
                        mixable = new HighWeightState();
                        resId = R.string.avi_state_text_weight_high_max;
                        break;
                    case MAX_1:
                        mixable = new HighWeightState();
                        resId = R.string.avi_state_text_weight_high_min;
                        break;

                    case MAX_2:
                        mixable = new HighWeightState();
                        resId = R.string.avi_state_text_weight_high_mid;
                        break;

                    case MIN_1:
                        mixable = new LowWeightState();
                        resId = R.string.avi_state_text_weight_low_min;
                        break;

                    case MIN_2:
                        mixable = new LowWeightState();
                        resId = R.string.avi_state_text_weight_low_mid;
                        break;
                    case EDGE_MIN:
                        resId = R.string.avi_state_text_weight_low_max;
                        mixable = new LowWeightState();
                        break;
                    case NORMAL:
                        break;
                }

                if (mixable != null) {
                    // The arguments are always the NormalState first, the out-of-range state
                    // second, then the ratio of the chosen MixType and the text resource.
                    states.add(new MixState(new NormalState(), mixable, type.ratio, resId));
                }
            }
        }
    }

    /**
     * Blood pressure uses only the systolic value of the last record, against the provider's
     * systolic zone. The local named bmi holds that systolic zone. The case-to-text pattern
     * matches the weight method.
     */
    private void maybeAddBpmState(List<BaseState> states) {
        if (bpm.isSectionActive()) {
            BpmRecord lastRecord = bpm.getLastBpmRecord();

            if (lastRecord != null) {
                NormalityZone bmi = normalityZoneProvider.systolic();
                float current = lastRecord.getSystolic();

                MixType type = getType(current, bmi);
                BaseState mixable = null;
                int resId = R.string.avi_state_blood_pressure_high;
                switch (type) {
                    case EDGE_MAX:
                        mixable = new HighBloodPressureState();
                        resId = R.string.avi_state_text_bpm_high_max;
                        break;
                    case MAX_1:
                        mixable = new HighBloodPressureState();
                        resId = R.string.avi_state_text_bpm_high_min;
                        break;

                    case MAX_2:
                        mixable = new HighBloodPressureState();
                        resId = R.string.avi_state_text_bpm_high_mid;
                        break;

                    case MIN_1:
                        resId = R.string.avi_state_text_bpm_low_min;
                        mixable = new LowBloodPressureState();
                        break;

                    case MIN_2:
                        resId = R.string.avi_state_text_bpm_low_mid;
                        mixable = new LowBloodPressureState();
                        break;

                    case NORMAL:
                        break;

                    case EDGE_MIN:
                        resId = R.string.avi_state_text_bpm_low_max;
                        mixable = new LowBloodPressureState();
                        break;
                }

                if (mixable != null) {
                    states.add(new MixState(new NormalState(), mixable, type.ratio, resId));
                }
            }
        }
    }

    /**
     * Activity can only report low. The normal band runs from the reference step count up to
     * Integer.MAX_VALUE, so the MAX cases and NORMAL add nothing. No activity state at all is
     * produced until the user's activity timespan covers at least 7 full days.
     */
    private void maybeAddActivityState(List<BaseState> states) {
        if (activity.isSectionActive()) {
            ActivityHourlyInterval interval = activity.totalActivityToday(System.currentTimeMillis());
            long activityTimespan = activity.getUserActivityTimespan();

            // getStandardDays truncates, so a timespan of 6 days 23 hours still counts as 6 and
            // returns early.
            if (Duration.millis(activityTimespan).getStandardDays() < 7) {
                // user is new
                return;
            } else {

                int steps = interval.getSteps();

                long val = activity.averageStepsPerWeek(System.currentTimeMillis());
                // Raises the reference to at least 1000 steps, so a very low average still sets a
                // usable threshold; an average of 400 becomes 1000.
                if (val < 1000) {
                    val = 1000;
                }
                // upper bounds are left open because the normal zone has no upper limit here
                NormalityZone custom = new NormalityZone(0, Integer.MAX_VALUE, val, Integer.MAX_VALUE);

                // With a reference of 8000 and minValue 0, 3000 steps gives (8000-3000)/8000 =
                // 0.625, which is MIN_2: a LowActivityState with ratio 0.7. 7500 steps gives
                // 0.0625, which stays NORMAL and adds no state.
                MixType type = getType(steps, custom);


                BaseState mixable = null;
                int resId = R.string.avi_state_activity_low;
                switch (type) {
                    case EDGE_MAX:
                        break;
                    case MAX_1:
                        break;

                    case MAX_2:
                        break;

                    case NORMAL:
                        break;

                    case MIN_1:
                        mixable = new LowActivityState();
                        resId = R.string.avi_state_text_activity_low_min;
                        break;

                    case MIN_2:
                        mixable = new LowActivityState();
                        resId = R.string.avi_state_text_activity_low_mid;
                        break;

                    case EDGE_MIN:
                        mixable = new LowActivityState();
                        resId = R.string.avi_state_text_activity_low_max;
                        break;
                }

                if (mixable != null) {
                    states.add(new MixState(new NormalState(), mixable, type.ratio, resId));
                }
            }

        }
    }

    /**
     * Sleep compares calculateTotalSleep() of today's aggregated session against the provider's
     * hour-based zone, converted to milliseconds. A null session adds nothing.
     */
    private void maybeAddSleepState(List<BaseState> states) {
        if (sleep.isSectionActive()) {
            SleepSession lastRecord = sleep.getAggregatedSleepSessionForDate(System.currentTimeMillis());

            if (lastRecord != null) {
                NormalityZone sleepHours = normalityZoneProvider.sleepTotalHours();
                // Each hour value is cast to long before conversion, so fractions are dropped: a
                // 7.5-hour bound becomes 7 h = 25,200,000 ms.
                NormalityZone custom = new NormalityZone(TimeUnit.HOURS.toMillis((long) sleepHours.minValue), TimeUnit.HOURS.toMillis((long) sleepHours.maxValue), TimeUnit.HOURS.toMillis((long) sleepHours.minNormalValue), TimeUnit.HOURS.toMillis((long) sleepHours.maxNormalValue));
                float current = lastRecord.calculateTotalSleep();

                MixType type = getType(current, custom);

                BaseState mixable = null;
                int resId = R.string.avi_state_sleep_low;
                switch (type) {
                    case EDGE_MAX:
                        mixable = new HighSleepState();
                        resId = R.string.avi_state_text_sleep_high_max;
                        break;
                    case MAX_1:
                        mixable = new HighSleepState();
                        resId = R.string.avi_state_text_sleep_high_min;
                        break;

                    case MAX_2:
                        mixable = new HighSleepState();
                        resId = R.string.avi_state_text_sleep_high_mid;
                        break;

                    case MIN_1:
                        resId = R.string.avi_state_text_sleep_low_min;
                        mixable = new LowSleepState();
                        break;

                    case MIN_2:
                        resId = R.string.avi_state_text_sleep_low_mid;
                        mixable = new LowSleepState();
                        break;

                    case NORMAL:
                        break;

                    case EDGE_MIN:
                        resId = R.string.avi_state_text_sleep_low_max;
                        mixable = new LowSleepState();
                        break;
                }

                if (mixable != null) {
                    states.add(new MixState(new NormalState(), mixable, type.ratio, resId));
                }
            }
        }
    }

    /**
     * Pulse can only report high: the switch has no MIN or NORMAL cases, so mixable stays null for
     * a low or normal heart rate. The local named sleepHours holds the heart-rate zone.
     */
    private void maybeAddPulseState(List<BaseState> states) {
        if (heartRate.isSectionActive()) {
            HeartRateRecord lastRecord = heartRate.getLastHeartRateRecordToday(System.currentTimeMillis());

            if (lastRecord != null) {
                    NormalityZone sleepHours = normalityZoneProvider.heartRate();
                    int current = lastRecord.getHeartRate();

                    MixType type = getType(current, sleepHours);

                    BaseState mixable = null;
                    int resId = R.string.avi_state_pulse_high;
                    switch (type) {
                        case EDGE_MAX:
                            mixable = new HighPulseState();
                            resId = R.string.avi_state_text_pulse_high_max;
                            break;
                        case MAX_1:
                            mixable = new HighPulseState();
                            resId = R.string.avi_state_text_pulse_high_min;
                            break;

                        case MAX_2:
                            mixable = new HighPulseState();
                            resId = R.string.avi_state_text_pulse_high_mid;
                            break;
                    }

                    if (mixable != null) {
                        states.add(new MixState(new NormalState(), mixable, type.ratio, resId));
                    }
                }

        }
    }

    /**
     * Values within minNormalValue..maxNormalValue are NORMAL. Outside that band, the distance
     * past the normal bound is divided by the width of the outer band on that side. Ratios below
     * 0.1 still count as NORMAL, ratios between 0.1 and 0.33 give MIN_1 or MAX_1, and ratios
     * between 0.33 and 0.7 give MIN_2 or MAX_2. Ratios of 0.7 or more, including values beyond
     * minValue or maxValue, give EDGE. For example, a zone normal from 60 to 100 with maxValue 160
     * turns 130 into (130-100)/60 = 0.5, which is MAX_2. A zero-width outer band divides to
     * Infinity and also lands on EDGE.
     */
    private MixType getType(float value, NormalityZone zone) {
        if(Float.isNaN(zone.maxNormalValue) || Float.isNaN(zone.minNormalValue)){
            throw new IllegalStateException("zone not defined!");
        }
        if(zone.minNormalValue > zone.maxNormalValue){
            throw new IllegalStateException("zone not defined: zone.minNormalValue > zone.maxNormalValue");
        }
        MixType type;
        if (value < zone.minNormalValue) {
            float ratio = (zone.minNormalValue - value) / (zone.minNormalValue - zone.minValue);
            type =  ratio < 0.1 ? MixType.NORMAL : ratio > 0.1 && ratio < 0.33 ? MixType.MIN_1 : ratio > 0.33 && ratio < 0.7 ? MixType.MIN_2 : MixType.EDGE_MIN;
        } else if (value > zone.maxNormalValue) {
            float ratio = (value - zone.maxNormalValue) / (zone.maxValue - zone.maxNormalValue);
            type =  ratio < 0.1 ? MixType.NORMAL : ratio > 0.1 && ratio < 0.33 ? MixType.MAX_1 : ratio > 0.33 && ratio < 0.7 ? MixType.MAX_2 : MixType.EDGE_MAX;
        } else {
            type = MixType.NORMAL;
        }
        return type;
    }

    /**
     * ratio is the value handed to MixState: 0.35 for the first bands, 0.7 for the second, 1 for
     * the edges. NORMAL never reaches a MixState because every caller leaves mixable null for it.
     */
    enum MixType {
        EDGE_MAX(1),
        MAX_2(0.7f),
        MAX_1(0.35f),
        NORMAL(1),
        MIN_1(0.35f),
        MIN_2(0.7f),
        EDGE_MIN(1);

        final float ratio;

        MixType(float ratio) {
            this.ratio = ratio;
        }
    }
}
