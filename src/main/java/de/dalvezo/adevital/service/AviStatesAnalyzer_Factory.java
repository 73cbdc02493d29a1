/*
 * Builds an AviStatesAnalyzer on demand for the Dagger object graph from six dependency providers.
 * The constructor only stores the providers. Each get() call asks every provider for a value, in
 * the order activity, sleep, weight, bpm, heart rate and normality zone, and passes the values
 * straight to the AviStatesAnalyzer constructor. The static create method simply wraps the
 * constructor.
 */
package de.dalvezo.adevital.service;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.WeightSource;

import javax.inject.Provider;

public final class AviStatesAnalyzer_Factory implements Factory<AviStatesAnalyzer> {
  private final Provider<ActivitySource> activityProvider;

  private final Provider<SleepSource> sleepProvider;

  private final Provider<WeightSource> weightProvider;

  private final Provider<BpmSource> bpmProvider;

  private final Provider<HeartRateSource> heartRateProvider;

  private final Provider<NormalityZoneProvider> normalityZoneProvider;

  public AviStatesAnalyzer_Factory(Provider<ActivitySource> activityProvider,
      Provider<SleepSource> sleepProvider,
      Provider<WeightSource> weightProvider,
      Provider<BpmSource> bpmProvider,
      Provider<HeartRateSource> heartRateProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and throws a NullPointerException on the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sleepProvider != null;
    this.sleepProvider = sleepProvider;
    assert weightProvider != null;
    this.weightProvider = weightProvider;
    assert bpmProvider != null;
    this.bpmProvider = bpmProvider;
    assert heartRateProvider != null;
    this.heartRateProvider = heartRateProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
  }

  @Override
  public AviStatesAnalyzer get() {
    // A new AviStatesAnalyzer is constructed on every call; whether its dependencies are shared
    // between instances depends on each provider's own scope, not on this factory.
    return new AviStatesAnalyzer(
        activityProvider.get(),
        sleepProvider.get(),
        weightProvider.get(),
        bpmProvider.get(),
        heartRateProvider.get(),
        normalityZoneProvider.get());
  }

  /**
   * Returns the instance typed as the Factory interface, so wiring code depends only on that
   * interface.
   */
  public static Factory<AviStatesAnalyzer> create(Provider<ActivitySource> activityProvider,
      Provider<SleepSource> sleepProvider,
      Provider<WeightSource> weightProvider,
      Provider<BpmSource> bpmProvider,
      Provider<HeartRateSource> heartRateProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider) {
    return new AviStatesAnalyzer_Factory(activityProvider, sleepProvider, weightProvider, bpmProvider, heartRateProvider, normalityZoneProvider);
  }
}
