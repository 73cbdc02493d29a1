/*
 * Lets each reading say whether it is an empty placeholder rather than real values.
 */
package de.dalvezo.adevital.shared.entity;

public interface Entity {
  boolean isNoData();
}
