/*
 * Dagger factory that builds a WeightSource by pulling each of its four dependencies from its
 * Provider, so every get() call returns a new WeightSource. create() is the static entry point
 * that wraps the four providers.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.ScaleRecordDao;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.UserSource;

import javax.inject.Provider;

public final class WeightSource_Factory implements Factory<WeightSource> {
  private final Provider<ScaleRecordDao> scaleRecordDaoProvider;
  private final Provider<DevicesSource> devicesSourceProvider;
  private final Provider<DeletedRecordsSource> deletedRecordsSourceProvider;
  private final Provider<UserSource> userSourceProvider;

  public WeightSource_Factory(
      Provider<ScaleRecordDao> scaleRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider,
      Provider<UserSource> userSourceProvider) {  
    // These null checks are asserts, so they run only when JVM assertions are enabled.
    assert scaleRecordDaoProvider != null;
    this.scaleRecordDaoProvider = scaleRecordDaoProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
    assert deletedRecordsSourceProvider != null;
    this.deletedRecordsSourceProvider = deletedRecordsSourceProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public WeightSource get() {  
    // Providers are read at call time in constructor order and not cached here; whether they hand
    // back shared instances depends on their own bindings.
    return new WeightSource(scaleRecordDaoProvider.get(), devicesSourceProvider.get(), deletedRecordsSourceProvider.get(), userSourceProvider.get());
  }

  public static Factory<WeightSource> create(
      Provider<ScaleRecordDao> scaleRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider,
      Provider<UserSource> userSourceProvider) {  
    return new WeightSource_Factory(scaleRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider, userSourceProvider);
  }
}
