/*
 * Turns one section of a DataFrame into DetailModel rows for the details list. take hands the
 * injected adapter to the view, and display picks the entity for the given type and appends the
 * rows built by the matching from overload to that same adapter.
 */
package de.dalvezo.adevital.section;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.entity.ActivityEntity;
import de.dalvezo.adevital.shared.entity.BpmEntity;
import de.dalvezo.adevital.shared.entity.HeartRateEntity;
import de.dalvezo.adevital.shared.entity.SleepEntity;
import de.dalvezo.adevital.shared.entity.WeightEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SectionDetailsPresenter {
    /**
     * The one adapter shared by the view and every display call, so calling display twice appends
     * the rows twice.
     */
    private final DetailAdapter adapter;

    @Inject
    public SectionDetailsPresenter(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void take(SectionDetailsView view) {
        view.setAdapter(adapter);
    }

    // type: 0 activity, 1 heart rate, 2 sleep, 3 weight, 4 blood pressure
    public void display(int type, DataFrame data) {
        // Only types 0 to 4 add rows; any other value, such as the -1 default, leaves the adapter
        // unchanged and never reads data, while a known type with null data throws a
        // NullPointerException.
        switch (type) {
            case 0:
                adapter.addAll(from(data.getActivityEntity()));
                break;
            case 1:
                adapter.addAll(from(data.getHeartRateEntity()));
                break;
            case 2:
                adapter.addAll(from(data.getSleepEntity()));
                break;
            case 3:
                adapter.addAll(from(data.getWeightEntity()));
                break;
            case 4:
                adapter.addAll(from(data.getBpmEntity()));
                break;
        }
    }

    /**
     * The blood pressure row comes first, then heart rate; Arrays.asList gives a fixed-size list,
     * which addAll copies into the adapter's own list.
     */
    private List<DetailModel> from(BpmEntity bpmEntity) {
        return Arrays.asList(
                new DetailModel(R.drawable.ic_bpm_heart, bpmEntity.pressure),
                new DetailModel(R.drawable.ic_health_heart_rate, bpmEntity.heartRate));
    }

    /**
     * Three rows in display order: distance, steps, then calories.
     */
    private List<DetailModel> from(ActivityEntity activityEntity) {
        return Arrays.asList(
                new DetailModel(R.drawable.ic_sections_activity_distance, activityEntity.distance),
                new DetailModel(R.drawable.ic_health_steps, activityEntity.steps),
                new DetailModel(R.drawable.ic_health_calories, activityEntity.calories));
    }

    private List<DetailModel> from(HeartRateEntity heartRateEntity) {
        return Arrays.asList(
                new DetailModel(R.drawable.ic_bpm_heart, heartRateEntity.heartRate));
    }

    /**
     * Total sleep first, then deep, shallow and awake durations.
     */
    private List<DetailModel> from(SleepEntity sleepEntity) {
        return Arrays.asList(
                new DetailModel(R.drawable.ic_section_sleep_total, sleepEntity.totalSleepDuration),
                new DetailModel(R.drawable.ic_health_sleep_deep, sleepEntity.deepSleepDuration),
                new DetailModel(R.drawable.ic_health_sleep_shallow, sleepEntity.shallowSleepDuration),
                new DetailModel(R.drawable.ic_section_sleep_wake, sleepEntity.awakeDuration));
    }

    private List<DetailModel> from(WeightEntity weightEntity) {
        // A growable list is needed because up to four optional rows follow; with all present the
        // list has six rows, with none just two.
        List<DetailModel> models = new ArrayList<>();
        models.add(new DetailModel(R.drawable.ic_section_weight_weight, weightEntity.weight));
        models.add(new DetailModel(R.drawable.ic_health_bmi, weightEntity.bmi));

        // Each optional measure adds a row only when non-null, keeping its fixed place relative to
        // the others.
        if (weightEntity.bodyFat != null) {
            models.add(new DetailModel(R.drawable.ic_health_body_fat, weightEntity.bodyFat));
        }
        if (weightEntity.bodyWater != null) {
            models.add(new DetailModel(R.drawable.ic_section_weight_water, weightEntity.bodyWater));
        }
        if (weightEntity.muscleMass != null) {
            models.add(new DetailModel(R.drawable.ic_section_weight_muscle, weightEntity.muscleMass));
        }
        if (weightEntity.boneWeight != null) {
            models.add(new DetailModel(R.drawable.ic_section_weight_bone, weightEntity.boneWeight));
        }
        return models;
    }
}
