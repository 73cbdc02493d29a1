/*
 * Fills the three injected fields of DetailsView_HeartRate: adapter, normality zone provider and
 * database. injectMembers sets all three from its providers in one call, while the static inject
 * methods set one field each from a provider passed in. The view's constructor uses adapter, db
 * and normalityZoneProvider right after its injectSelf call, so these fields must be set by then.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.NormalityZoneProvider;

import javax.inject.Provider;

public final class DetailsView_HeartRate_MembersInjector
    implements MembersInjector<DetailsView_HeartRate> {
  private final Provider<DetailsAdapter_HeartRate> adapterProvider;
  private final Provider<NormalityZoneProvider> normalityZoneProvider;
  private final Provider<DbImpl> dbProvider;

  public DetailsView_HeartRate_MembersInjector(
      Provider<DetailsAdapter_HeartRate> adapterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<DbImpl> dbProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<DetailsView_HeartRate> create(
      Provider<DetailsAdapter_HeartRate> adapterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<DbImpl> dbProvider) {
    return new DetailsView_HeartRate_MembersInjector(
        adapterProvider, normalityZoneProvider, dbProvider);
  }

  @Override
  public void injectMembers(DetailsView_HeartRate instance) {
    // A null target is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new object or a shared one, depending on how the provider was built.
    instance.adapter = adapterProvider.get();
    instance.normalityZoneProvider = normalityZoneProvider.get();
    instance.db = dbProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null, so a null
   * instance fails on the field write.
   */
  public static void injectAdapter(
      DetailsView_HeartRate instance, Provider<DetailsAdapter_HeartRate> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectNormalityZoneProvider(
      DetailsView_HeartRate instance, Provider<NormalityZoneProvider> normalityZoneProvider) {
    instance.normalityZoneProvider = normalityZoneProvider.get();
  }

  public static void injectDb(DetailsView_HeartRate instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }
}
