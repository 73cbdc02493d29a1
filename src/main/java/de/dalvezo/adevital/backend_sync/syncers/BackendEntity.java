/*
 * Implementers turn a backend object into its domain counterpart.
 */
package de.dalvezo.adevital.backend_sync.syncers;

public interface BackendEntity<DomainEntity> {

    DomainEntity asDomainEntity();
}
