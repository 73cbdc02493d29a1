package de.dalvezo.adevital.backend_sync.syncers;

/**
 * Marks an implementing class as datasource.
 */

public interface Datasource {

}
