/*
 * Manages habit suggestions and accepted habits, keeping server-offered habits (ServerHabit) and
 * the user's accepted ones (Habit) in greenDAO tables. offerNextHabit filters the cache on
 * refusal, accepted guids, preferred impact and type. It then passes the rest to HabitsEvaluation,
 * which checks them against weekly health averages that provideWeeklyIndicators builds from the
 * activity, weight, blood pressure and sleep sources. Accepting copies a suggestion into the habit
 * table with default notifications and marks the suggestion refused. Streak and progress figures
 * reuse the same indicators, evaluated at a given timestamp.
 */
package de.dalvezo.adevital.db;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.HabitDao;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.ServerHabitDao;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.dao.habit.ListOfHabitNotification;
import de.dalvezo.adevital.dao.habit.Parameter;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.dao.habit.conversion.HabitTypeConverter;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HabitSource {
  private final HabitDao habitDao;
  private final ServerHabitDao serverHabitDao;
  private final HabitsEvaluation evaluator;
  private final ActivitySource activitySource;
  private final SleepSource sleepSource;
  private final WeightSource weightSource;
  private final BpmSource bpmSource;
  private final UserSource userSource;
  private final UserPreferences userPreferences;

  @Inject
  public HabitSource(HabitDao habitDao, ServerHabitDao serverHabitDao, HabitsEvaluation evaluator, ActivitySource activitySource, SleepSource sleepSource, WeightSource weightSource, BpmSource bpmSource, UserSource userSource, UserPreferences userPreferences) {
    this.habitDao = habitDao;
    this.serverHabitDao = serverHabitDao;
    this.evaluator = evaluator;
    this.activitySource = activitySource;
    this.sleepSource = sleepSource;
    this.weightSource = weightSource;
    this.bpmSource = bpmSource;
    this.userSource = userSource;
    this.userPreferences = userPreferences;
  }

  /**
   * Writes the whole list in one transaction; rows with an existing key are overwritten.
   */
  public void updateOrReplaceServerCacheInTx(List<ServerHabit> habitCreated) {
    serverHabitDao.insertOrReplaceInTx(habitCreated);
  }

  /**
   * Deletes by guid one row at a time, with no shared transaction; a guid with no cached row is
   * skipped.
   */
  public void deleteServerCache(List<String> uuids) {
    for (String uuid : uuids) {
      ServerHabit toDelete = serverHabitDao.queryBuilder().where(ServerHabitDao.Properties.Guid.eq(uuid)).unique();
      if (toDelete != null) {
        serverHabitDao.delete(toDelete);
      }
    }
  }

  public void clearServerCache(){
    serverHabitDao.deleteAll();
  }

  /**
   * True when at least one stored habit has type HABIT, compared through the converter's database
   * value; offerNextHabit uses it to allow only one habit of that type.
   */
  private boolean hasUserAcceptedHabit(){
    long habitCount = habitDao.queryBuilder().where(HabitDao.Properties.Type.eq(new HabitTypeConverter().convertToDatabaseValue(HabitType.HABIT))).count();
    return habitCount > 0;
  }

  @Nullable
  public ServerHabit offerNextHabit(long triggerTimestamp) {
    ServerHabit result = null;

    if(canSuggestHabit()) {
      WeeklyAvgHealthIndicators weeklyIndicators = provideWeeklyIndicators(triggerTimestamp);
      // Guids of accepted habits are excluded from suggestions. acceptHabit also marks them
      // refused, and this guid filter keeps them out even after refused flags are reset.
      List<Habit> userHabits = habitDao.loadAll();
      List<String> userAccepptedIDs = new ArrayList<>();
      for (Habit h : userHabits) {
        userAccepptedIDs.add(h.getGuid());
      }
      maybeCheckForAvailableHabitsAndRenewStatus(userAccepptedIDs, weeklyIndicators);

      boolean userAlreadyHasHabit = hasUserAcceptedHabit();
      ImpactType impactType = userPreferences.getImpactType();
      String userPreferredImpact = impactType.name();

      // The like pattern, with % on both sides, matches any Impact value that contains the
      // preferred impact's enum name as a substring.
      QueryBuilder<ServerHabit> habitQueryBuilder = serverHabitDao.queryBuilder()
              .where(ServerHabitDao.Properties.UserRefused.eq(false),
                      ServerHabitDao.Properties.Guid.notIn(userAccepptedIDs),
                      ServerHabitDao.Properties.Impact.like("%" + userPreferredImpact + "%"));

      // Only one habit of type HABIT may be held, so once one is accepted only other types are
      // offered.
      if (userAlreadyHasHabit) {
        habitQueryBuilder = habitQueryBuilder.where(ServerHabitDao.Properties.Type.notEq(new HabitTypeConverter().convertToDatabaseValue(HabitType.HABIT)));
      }

      // Candidates reach the evaluator in descending Type order, and the first element of its
      // result is returned.
      List<ServerHabit> candidates = habitQueryBuilder.orderDesc(ServerHabitDao.Properties.Type).list();

      List<ServerHabit> satisfyingHabits = evaluator.filterSatistyingTriggers(weeklyIndicators, candidates);

      result = satisfyingHabits.isEmpty() ? null : satisfyingHabits.get(0);
    }

    return result;
  }

  /**
   * Requires fewer than three accepted habits of any type and a current user. With two stored
   * habits and a user it returns true; with three it returns false.
   */
  public boolean canSuggestHabit(){
    long totalHabitCount = habitDao.count();
    return totalHabitCount < 3 && userSource.getCurrentUser() != null;
  }

  /**
   * Repeats the candidate query of offerNextHabit. If nothing non-refused passes the evaluator,
   * every refused cached habit is set back to non-refused in one transaction, so declined
   * suggestions can be offered again.
   */
  private void maybeCheckForAvailableHabitsAndRenewStatus(List<String> userAccepptedIDs, WeeklyAvgHealthIndicators weeklyIndicators) {
    ImpactType impactType = userPreferences.getImpactType();
    String userPreferredImpact = impactType.name();

    QueryBuilder<ServerHabit> queryBuilder = serverHabitDao.queryBuilder().where(ServerHabitDao.Properties.UserRefused.eq(false),
        ServerHabitDao.Properties.Guid.notIn(userAccepptedIDs),
        ServerHabitDao.Properties.Impact.like("%" + userPreferredImpact + "%"));

    if(hasUserAcceptedHabit()) {
      queryBuilder = queryBuilder.where(ServerHabitDao.Properties.Type.notEq(new HabitTypeConverter().convertToDatabaseValue(HabitType.HABIT)));
    }

    List<ServerHabit> nonRefused = queryBuilder.list();
    List<ServerHabit> nonRefusedAndSatisfying = evaluator.filterSatistyingTriggers(weeklyIndicators, nonRefused);
    if (nonRefusedAndSatisfying.size() == 0) {
      List<ServerHabit> unrefusedHabits = serverHabitDao.queryBuilder().where(ServerHabitDao.Properties.UserRefused.eq(true)).list();
      for (ServerHabit habit : unrefusedHabits) {
        habit.setUserRefused(false);
      }
      serverHabitDao.updateInTx(unrefusedHabits);
    }
  }

  public Habit acceptHabit(ServerHabit serverHabit){
    ListOfHabitNotification notifications = new ListOfHabitNotification();

    // Builds five notifications. For i = 1 to 4 they are DAILY with third argument i*25, giving
    // 25, 50, 75 and 100, and only i = 4 gets a true first flag. The fifth is WEEKLY, with a true
    // first flag and 0.
    for (int i = 1; i <= 5; i++) {
      HabitNotification not;
      if(i == 5) {
        not = new HabitNotification(true, 0L, 0, HabitNotification.Type.WEEKLY);
      } else {
        not = new HabitNotification(i == 4, 0L, i*25, HabitNotification.Type.DAILY);

      }
      notifications.add(not);
    }

    // Marks the suggestion refused before copying it, so the cache no longer offers it as
    // non-refused.
    declineHabit(serverHabit);

    Habit entity = new Habit(serverHabit.getGuid(),
        serverHabit.getCategory(),
        serverHabit.getType(),
        serverHabit.getMedia(),
        serverHabit.getLink(),
        serverHabit.getTextShort(),
        serverHabit.getTextLong(),
        serverHabit.getTriggers(),
        serverHabit.getTracker(),
        serverHabit.getImpact(),
        serverHabit.getReminders(),
        notifications,
        true,
        0,
        0L);

    habitDao.insertOrReplace(entity);

    return entity;
  }

  /**
   * Persists the flag with update, so the entity must already exist in the cache table with its
   * key.
   */
  public void declineHabit(ServerHabit offeredHabit) {
    offeredHabit.setUserRefused(true);
    serverHabitDao.update(offeredHabit);
  }

  /**
   * Builds the same indicator type as provideWeeklyIndicators but with only age, gender and
   * today's step count. The daily count goes into the weekly steps field, so
   * calculateProgressToTarget compares one day against the habit's target.
   */
  public WeeklyAvgHealthIndicators provideStepsDailyIndicators(long triggerTimestamp) {
    WeeklyAvgHealthIndicators.Builder builder = new WeeklyAvgHealthIndicators.Builder();

    UserRecord user = userSource.getCurrentUser();
    if (user != null) {
      builder.setAge(user.getAge());
      builder.setGender(user.getGender());
    }

    if (activitySource.isSectionActive()) {
      builder.setStepsAvgPerWeek(activitySource.countTodaySteps(triggerTimestamp));
    }

    return builder.build();
  }

  /**
   * Each section contributes only when it is active. Zero averages for BMI, pressure and sleep are
   * not passed to the builder, so those fields keep the builder's default; steps are set even when
   * zero.
   */
  public WeeklyAvgHealthIndicators provideWeeklyIndicators(long timestamp) {
    WeeklyAvgHealthIndicators.Builder builder = new WeeklyAvgHealthIndicators.Builder();

    UserRecord user = userSource.getCurrentUser();
    if (user != null) {
      builder.setAge(user.getAge());
      builder.setGender(user.getGender());
    }

    if (activitySource.isSectionActive()) {
      builder.setStepsAvgPerWeek(activitySource.averageStepsPerWeek(timestamp));
    }

    if (weightSource.isSectionActive()) {
      // Both averages are cast to long, dropping fractions. BMI is set only when the weight
      // average is non-zero, so a weight average below 1 truncates to 0 and the BMI is skipped.
      final long weeklyAvgWeight = (long) weightSource.averageWeightPerWeek(timestamp);
      final long bmi = (long) weightSource.averageBmiPerWeek(timestamp);
      if (weeklyAvgWeight != 0) {
        builder.setBmiAvgPerWeek(bmi);
      }
    }

    if (bpmSource.isSectionActive()) {
      final long avgSystolicPerWeek = bpmSource.averageSystolicPerWeek(timestamp);
      if (avgSystolicPerWeek != 0) {
        builder.setSystolicAveragePerWeek(avgSystolicPerWeek);
      }

      final long avgDiastolicPerWeek = bpmSource.averageDiastolicPerWeek(timestamp);
      if (avgDiastolicPerWeek != 0) {
        builder.setDiastolicAveragePerWeek(avgDiastolicPerWeek);
      }
    }

    if (sleepSource.isSectionActive()) {
      final long sleepAvgPerWeek = sleepSource.averageTotalSleepMsPerWeek(timestamp);

      if (sleepAvgPerWeek != 0) {
        builder.setSleepAvgPerWeek(sleepAvgPerWeek);
      }
    }

    return builder.build();
  }

  /**
   * Returns the accepted habits that the evaluator's tracker check keeps for the week ending at
   * now.
   */
  public List<Habit> getHabitsWithSatisfyingTrackers(long now) {
    List<Habit> presentedHabits = habitDao.loadAll();
    WeeklyAvgHealthIndicators weeklyIndicators = provideWeeklyIndicators(now);
    return evaluator.filterSatisfyingTrackers(weeklyIndicators, presentedHabits);
  }

  /**
   * Counts consecutive days, going back one calendar day at a time from timestamp, whose weekly
   * indicators satisfy the habit, stopping at the first failure or at 30. Example: satisfied today
   * and yesterday but not the day before gives 2. Each day rebuilds all indicators, so up to 30
   * rounds of source queries run.
   */
  public int calculateStreakDays(Habit habit, long timestamp) {
    int streak = 0;

    long today = timestamp;
    while(streak < 30) {
      DateTime date = new DateTime(today);

      WeeklyAvgHealthIndicators indicators = provideWeeklyIndicators(today);
      if (evaluator.isTrackingSatisfied(indicators, habit)) {
        streak++;
        // Joda's minusDays keeps the local time of day across daylight-saving changes, unlike
        // subtracting 24 hours.
        today = date.minusDays(1).getMillis();
      } else {
        break;
      }
    }
    return streak;
  }

  public int calculateProgress(Habit habit, long timestamp) {
    WeeklyAvgHealthIndicators indicators = provideWeeklyIndicators(timestamp);
    return evaluator.calculateProgressToTarget(indicators, habit);
  }

  /**
   * Uses today's step count instead of weekly averages, fed to the same evaluator method as
   * calculateProgress.
   */
  public int calculateStepsDailyProgress(Habit habit, long timestamp){
    WeeklyAvgHealthIndicators indicators = provideStepsDailyIndicators(timestamp);
    return evaluator.calculateProgressToTarget(indicators, habit);
  }

  public List<Habit> getCurrentAcceptedHabits() {
    return habitDao.loadAll();
  }

  @Nullable
  public ServerHabit getServerHabitWith(String habitId) {
    return serverHabitDao.queryBuilder().where(ServerHabitDao.Properties.Guid.eq(habitId))
        .unique();
  }

  @Nullable
  public Habit getUserHabitWith(String habitId) {
    return habitDao.queryBuilder().where(HabitDao.Properties.Guid.eq(habitId))
        .unique();
  }

  public void breakHabit(Habit habit) {
    habitDao.delete(habit);
  }

  @Nullable
  public CharSequence getValueForToday(ValueFormatter valueFormatter, Habit h, Tracker habitTracker, long timestamp) {
    CharSequence valueForToday = null;

    switch (habitTracker.param) {
      case SYSTOLIC:
        BpmRecord lastRecord = bpmSource.getLastBpmRecordToday(System.currentTimeMillis());
        if (lastRecord != null) {
          valueForToday = valueFormatter.presentPressure(lastRecord.getSystolic());
        }

        break;
      case PULSE:
        throw new UnsupportedOperationException("heart rate not supported yet");
      case STEPS:
        long activityStepsToday = activitySource.totalActivityToday(System.currentTimeMillis()).getSteps();
        valueForToday = String.valueOf(activityStepsToday);
        break;
      case BMI:
        ScaleRecord lastScaleRecordToday = weightSource.getLastScaleRecordToday(System.currentTimeMillis());
        if (lastScaleRecordToday != null) {
          valueForToday = valueFormatter.presentBmi(lastScaleRecordToday.getWeight(), lastScaleRecordToday.getHeight(), true);
        }
        break;
      case AGE:
        if (userSource.getCurrentUser() != null) {
          valueForToday = String.valueOf(userSource.getCurrentUser().getAge());
        }
        break;
      case DIASTOLIC:
        BpmRecord lastBpmRecordToday = bpmSource.getLastBpmRecordToday(System.currentTimeMillis());

        if (lastBpmRecordToday != null) {
          valueForToday = valueFormatter.presentPressure(lastBpmRecordToday.getDiastolic());
        }
        break;
      case SLEEP_TOTAL:
        SleepSession sleepToday = sleepSource.getLastFinishedSessionToday(System.currentTimeMillis());
        if (sleepToday != null) {
          valueForToday = valueFormatter.presentTimeDuration(sleepToday.calculateTotalSleep(), true);
        }
        break;
    }

    return valueForToday;
  }

  public void updateHabit(Habit h) {
    habitDao.update(h);
  }

  /**
   * Returns an empty string for AGE and for parameters without a case, and PULSE throws. Pressure
   * goals are cast to int before formatting.
   */
  public CharSequence getDisplayValueForGoal(long goal, Parameter parameter, ValueFormatter valueFormatter) {
    CharSequence displayText = "";
    switch(parameter) {
      case AGE:
        break;
      case SYSTOLIC:
        displayText = valueFormatter.presentPressure((int) goal);
        break;
      case PULSE:
        throw new UnsupportedOperationException("heart rate not supported yet");
      case STEPS:
        displayText = valueFormatter.presentSteps(goal, true);
        break;
      case BMI:
        // The BMI goal is stored in thousandths: 24500 gives 24.5.
        displayText = valueFormatter.presentBmi(goal / 1000f, true);
        break;
      case DIASTOLIC:
        displayText = valueFormatter.presentPressure((int) goal);
        break;
      case SLEEP_TOTAL:
        displayText = valueFormatter.presentTimeDuration(goal, true);
        break;
    }
    return displayText;
  }

  /**
   * For steps habits, true if any of the habit's notifications is enabled; for other habits, the
   * habit-level notification flag decides.
   */
  public boolean shouldDisplayStreakNotifications(Habit h) {
    if(isStepsHabit(h)){
      for(HabitNotification n : h.getNotifications()){
        if(n.isEnabled()){
          return true;
        }
      }
    } else {
      return h.getNotificationEnabled();
    }

    return false;
  }

  /**
   * Uses the first WEEKLY notification found and returns false when the habit has none.
   */
  public boolean shouldDisplayWeeklyGoalCompetitionForStepsHabit(Habit h) {
    for(HabitNotification n : h.getNotifications()){
      if(n.getType() == HabitNotification.Type.WEEKLY ){
        return n.isEnabled();
      }
    }

    return false;
  }

  public boolean isStepsHabit(Habit h){
    // The && short-circuits, so getTracker() is only dereferenced for HABIT-type habits, and those
    // must have a non-null tracker.
    return h.getType() == HabitType.HABIT && h.getTracker().param == Parameter.STEPS;
  }

  /**
   * Removes the entity from greenDAO's identity scope, so later loads return a fresh object rather
   * than this cached instance.
   */
  public void detach(Habit h) {
    habitDao.detach(h);
  }

}
