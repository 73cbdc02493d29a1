/*
 * Creates HeartRateSource instances for Dagger injection by taking one DAO, one devices source and
 * one deleted-records source from their providers on each get() call. The providers are stored as
 * given and used only inside get(), so whether each call shares dependencies depends on those
 * providers.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;

import javax.inject.Provider;

public final class HeartRateSource_Factory implements Factory<HeartRateSource> {
  private final Provider<HeartRateRecordDao> heartRateRecordDaoProvider;
  private final Provider<DevicesSource> devicesSourceProvider;
  private final Provider<DeletedRecordsSource> deletedRecordsSourceProvider;

  public HeartRateSource_Factory(
      Provider<HeartRateRecordDao> heartRateRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() calls it.
    assert heartRateRecordDaoProvider != null;
    this.heartRateRecordDaoProvider = heartRateRecordDaoProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
    assert deletedRecordsSourceProvider != null;
    this.deletedRecordsSourceProvider = deletedRecordsSourceProvider;
  }

  @Override
  public HeartRateSource get() {
    // Each call builds a new HeartRateSource, passing the three dependencies in the constructor's
    // order.
    return new HeartRateSource(
        heartRateRecordDaoProvider.get(),
        devicesSourceProvider.get(),
        deletedRecordsSourceProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor, returning the result typed as the Factory
   * interface.
   */
  public static Factory<HeartRateSource> create(
      Provider<HeartRateRecordDao> heartRateRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider) {
    return new HeartRateSource_Factory(
        heartRateRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
  }
}
