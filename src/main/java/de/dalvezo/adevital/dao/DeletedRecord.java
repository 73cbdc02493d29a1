package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.dao.custom.RecordType;

/**
 * Tombstone of a record deleted locally after it reached the backend: its guid and the kind of
 * record, until a sync job has sent the deletion.
 */
public class DeletedRecord {

    private Long id;
    private String guid;
    private RecordType recordType;

    public DeletedRecord() {
    }

    public DeletedRecord(Long id) {
        this.id = id;
    }

    public DeletedRecord(Long id, String guid, RecordType recordType) {
        this.id = id;
        this.guid = guid;
        this.recordType = recordType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

}
