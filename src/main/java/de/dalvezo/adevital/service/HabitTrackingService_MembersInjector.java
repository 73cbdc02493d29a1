package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.UserSource;

import javax.inject.Provider;

/**
 * Field injector for HabitTrackingService. Each field gets whatever its provider supplies when
 * injectMembers runs.
 */
public final class HabitTrackingService_MembersInjector implements MembersInjector<HabitTrackingService> {
  private final Provider<HabitTrackingEvaluator> evaluatorProvider;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<UserSource> userSourceProvider;
  private final Provider<NotificationManagerWrapper> nmProvider;

  public HabitTrackingService_MembersInjector(Provider<HabitTrackingEvaluator> evaluatorProvider,
                                              Provider<HabitSource> sourceProvider,
                                              Provider<UserSource> userSourceProvider,
                                              Provider<NotificationManagerWrapper> nmProvider) {
    // Java asserts run only when enabled in the VM. Otherwise a null provider shows up later at
    // get().
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert nmProvider != null;
    this.nmProvider = nmProvider;
  }

  public static MembersInjector<HabitTrackingService> create(
      Provider<HabitTrackingEvaluator> evaluatorProvider,
      Provider<HabitSource> sourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<NotificationManagerWrapper> nmProvider) {
    return new HabitTrackingService_MembersInjector(
        evaluatorProvider, sourceProvider, userSourceProvider, nmProvider);
  }

  @Override
  public void injectMembers(HabitTrackingService instance) {
    // Rejects a null service with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onHandleIntent needs evaluator and userSource, and createNotification needs source and nm,
    // so all four must be set before an intent is handled.
    instance.evaluator = evaluatorProvider.get();
    instance.source = sourceProvider.get();
    instance.userSource = userSourceProvider.get();
    instance.nm = nmProvider.get();
  }

  /**
   * Each static setter sets one field and does not check instance for null.
   */
  public static void injectEvaluator(
      HabitTrackingService instance, Provider<HabitTrackingEvaluator> evaluatorProvider) {
    instance.evaluator = evaluatorProvider.get();
  }

  public static void injectSource(HabitTrackingService instance, Provider<HabitSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectUserSource(HabitTrackingService instance, Provider<UserSource> userSourceProvider) {
    instance.userSource = userSourceProvider.get();
  }

  public static void injectNm(HabitTrackingService instance, Provider<NotificationManagerWrapper> nmProvider) {
    instance.nm = nmProvider.get();
  }
}
