package de.dalvezo.adevital.api.models;

import java.util.List;

/**
 * Body of a sync upload: the records changed locally and the guids deleted locally. A list that
 * is not set stays null and is left out of the JSON.
 */
public class BaseSyncRequestModel<T> {

    private List<T> updated;
    private List<String> deleted;

    public void setUpdated(List<T> updated) {
        this.updated = updated;
    }

    public void setDeleted(List<String> deleted) {
        this.deleted = deleted;
    }
}
