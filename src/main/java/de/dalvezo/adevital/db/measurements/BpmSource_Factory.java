/*
 * Creates BpmSource objects. On each get call it pulls the record DAO, the devices source and the
 * deleted-records source from their providers and passes them to the constructor in that order.
 * The static create method wraps the same three providers, so it is interchangeable with the
 * constructor.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.BpmRecordDao;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;

import javax.inject.Provider;

public final class BpmSource_Factory implements Factory<BpmSource> {
  private final Provider<BpmRecordDao> bpmRecordDaoProvider;

  private final Provider<DevicesSource> devicesSourceProvider;

  private final Provider<DeletedRecordsSource> deletedRecordsSourceProvider;

  public BpmSource_Factory(
      Provider<BpmRecordDao> bpmRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider) {
    // These asserts guard against null providers only when JVM assertions are enabled.
    assert bpmRecordDaoProvider != null;
    this.bpmRecordDaoProvider = bpmRecordDaoProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
    assert deletedRecordsSourceProvider != null;
    this.deletedRecordsSourceProvider = deletedRecordsSourceProvider;
  }

  @Override
  public BpmSource get() {
    // Fresh values are requested from every provider on each call, so sharing of the DAO or the
    // sources depends on how the providers are bound.
    return new BpmSource(
        bpmRecordDaoProvider.get(),
        devicesSourceProvider.get(),
        deletedRecordsSourceProvider.get());
  }

  public static Factory<BpmSource> create(
      Provider<BpmRecordDao> bpmRecordDaoProvider,
      Provider<DevicesSource> devicesSourceProvider,
      Provider<DeletedRecordsSource> deletedRecordsSourceProvider) {
    return new BpmSource_Factory(
        bpmRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
  }
}
