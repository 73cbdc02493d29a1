/*
 * Holds one snapshot: a walkthrough flag, up to five optional readings, a list of habits and a
 * text for the no-data case. Each reading may be null and must be null-checked by the reader. The
 * habit list exists from construction on and is filled through `addHabit` or through the live list
 * that `getHabitList` returns. For the frame to serialize, every field it holds must be
 * serializable, and all the entity classes shown implement Serializable.
 */
package de.dalvezo.adevital.shared;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.shared.entity.ActivityEntity;
import de.dalvezo.adevital.shared.entity.BpmEntity;
import de.dalvezo.adevital.shared.entity.HabitEntity;
import de.dalvezo.adevital.shared.entity.HabitList;
import de.dalvezo.adevital.shared.entity.HeartRateEntity;
import de.dalvezo.adevital.shared.entity.SleepEntity;
import de.dalvezo.adevital.shared.entity.WeightEntity;

import java.io.Serializable;

/**
 * Bundles data objects and other info that shall be sent from the phone to the watch.
 */
public class DataFrame implements Serializable {
    /**
     * Fixed at 1 so both ends see the same class identity. Java serialization rejects a stream
     * whose UID differs from the local class's.
     */
    static final long serialVersionUID = 1L;

    /**
     * Starts as false until `setWalkthroughPassed` is called.
     */
    private boolean              isWalkthroughPassed;

    @Nullable
    private ActivityEntity activityEntity;

    @Nullable
    private BpmEntity bpmEntity;

    @Nullable
    private SleepEntity sleepEntity;

    @Nullable
    private WeightEntity weightEntity;

    @Nullable
    private HeartRateEntity heartRateEntity;

    /**
     * Created inline and final, so `getHabitList` never returns null. The list it returns is the
     * live one, so changes through it alter this frame.
     */
    private final HabitList habitList = new HabitList();

    /**
     * Has no default value and stays null until `setNoDataText` is called.
     */
    private String noDataText;

    public boolean isWalkthroughPassed() {
        return isWalkthroughPassed;
    }

    public void setWalkthroughPassed(boolean walkthroughPassed) {
        isWalkthroughPassed = walkthroughPassed;
    }

    @Nullable
    public ActivityEntity getActivityEntity() {
        return activityEntity;
    }

    public void setActivityEntity(@Nullable ActivityEntity activityEntity) {
        this.activityEntity = activityEntity;
    }

    @Nullable
    public BpmEntity getBpmEntity() {
        return bpmEntity;
    }

    public void setBpmEntity(@Nullable BpmEntity bpmEntity) {
        this.bpmEntity = bpmEntity;
    }

    @Nullable
    public SleepEntity getSleepEntity() {
        return sleepEntity;
    }

    public void setSleepEntity(@Nullable SleepEntity sleepEntity) {
        this.sleepEntity = sleepEntity;
    }

    @Nullable
    public WeightEntity getWeightEntity() {
        return weightEntity;
    }

    public void setWeightEntity(@Nullable WeightEntity weightEntity) {
        this.weightEntity = weightEntity;
    }

    @Nullable
    public HeartRateEntity getHeartRateEntity() {
        return heartRateEntity;
    }

    public void setHeartRateEntity(@Nullable HeartRateEntity heartRateEntity) {
        this.heartRateEntity = heartRateEntity;
    }

    public HabitList getHabitList() {
        return habitList;
    }

    public void addHabit(HabitEntity habitEntity) {
        habitList.add(habitEntity);
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    /**
     * Prints only the flag and the activity reading. The other readings, the habits and the text
     * do not appear in logs.
     */
    @Override
    public String toString() {
        return "DataFrame{" +
                "isWalkthroughPassed=" + isWalkthroughPassed +
                ", activityEntity=" + activityEntity +
                '}';
    }
}
