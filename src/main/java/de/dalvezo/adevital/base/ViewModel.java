package de.dalvezo.adevital.base;

/**
 *  Interface that every ViewModel should implement.
 */
public interface ViewModel {
  /**
   * Every view model carries one long timestamp; its unit is not fixed here.
   */
  long getTimestamp();
}
