package de.dalvezo.adevital.api.models;

import java.util.List;

/**
 * Reply of a sync call: the records changed and the guids deleted on the server since the sent
 * version, and the version to send next time.
 */
public class BaseSyncResponseModel<T> {

    private List<T> updated;
    private List<String> deleted;
    private String version;

    public List<T> getUpdated() {
        return updated;
    }

    public List<String> getDeleted() {
        return deleted;
    }

    public String getVersion() {
        return version;
    }
}
