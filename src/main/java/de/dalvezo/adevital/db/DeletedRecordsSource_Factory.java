package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.DeletedRecordDao;

import javax.inject.Provider;

/**
 * Dagger factory for DeletedRecordsSource. Each get() builds a new instance from the DAO the
 * provider returns, and create() wraps a provider in a new factory.
 */
public final class DeletedRecordsSource_Factory implements Factory<DeletedRecordsSource> {
  private final Provider<DeletedRecordDao> deletedRecordDaoProvider;

  public DeletedRecordsSource_Factory(Provider<DeletedRecordDao> deletedRecordDaoProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null provider fails later, inside
    // get().
    assert deletedRecordDaoProvider != null;
    this.deletedRecordDaoProvider = deletedRecordDaoProvider;
  }

  @Override
  public DeletedRecordsSource get() {
    return new DeletedRecordsSource(deletedRecordDaoProvider.get());
  }

  public static Factory<DeletedRecordsSource> create(
      Provider<DeletedRecordDao> deletedRecordDaoProvider) {
    return new DeletedRecordsSource_Factory(deletedRecordDaoProvider);
  }
}
