/*
 * Keeps a table of deleted-record entries, each holding a GUID and a record type, through a
 * greenDAO DAO. Entries are added one at a time and read back by type, either as rows or as bare
 * GUIDs. They are removed as a given list, all rows of one type, or all rows whose GUID is in a
 * given list. The type enum is turned into its stored column value before any query.
 */
package de.dalvezo.adevital.db;

import de.dalvezo.adevital.dao.DeletedRecord;
import de.dalvezo.adevital.dao.DeletedRecordDao;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.dao.custom.RecordTypeConverter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeletedRecordsSource {

    private final DeletedRecordDao deletedRecordDao;
    private final RecordTypeConverter converter;

    @Inject
    public DeletedRecordsSource(DeletedRecordDao deletedRecordDao) {
        this.deletedRecordDao = deletedRecordDao;
        this.converter = new RecordTypeConverter();
    }

    public void addDeletedRecord(RecordType recordType, String uuid) {
        DeletedRecord deletedRecord = new DeletedRecord();
        deletedRecord.setGuid(uuid);
        deletedRecord.setRecordType(recordType);

        // insertOrReplace replaces a row that clashes on the key instead of failing.
        deletedRecordDao.insertOrReplace(deletedRecord);
    }

    public List<DeletedRecord> getDeletedRecordsOfType(RecordType recordType) {
        // The enum is converted to its database value because the where clause compares against
        // the stored column, not the Java enum.
        return deletedRecordDao.queryBuilder()
                .where(DeletedRecordDao.Properties.RecordType.eq(converter.convertToDatabaseValue(recordType)))
                .list();
    }

    public List<String> getUUIDSOfDeletedRecordsOfType(RecordType recordType) {
        List<DeletedRecord> deletedRecords = getDeletedRecordsOfType(recordType);
        List<String> uuids = new ArrayList<>();
        for(DeletedRecord record : deletedRecords) {
            uuids.add(record.getGuid());
        }
        return uuids;
    }

    public void deleteInTx(List<DeletedRecord> recordsToDelete) {
        deletedRecordDao.deleteInTx(recordsToDelete);
    }

    public void deleteAllRecordsOfType(RecordType recordType) {
        // Reads the matching rows first and then deletes them in one transaction.
        deleteInTx(getDeletedRecordsOfType(recordType));
    }

    public void deleteInTxBy(List<String> uuids) {
        List<DeletedRecord> list = deletedRecordDao.queryBuilder().where(DeletedRecordDao.Properties.Guid.in(uuids)).list();
        deletedRecordDao.deleteInTx(list);
    }

}
