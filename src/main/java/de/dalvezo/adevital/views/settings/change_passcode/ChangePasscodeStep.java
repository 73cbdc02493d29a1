/*
 * Lists the three screens a passcode change can pass through.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

public enum ChangePasscodeStep {
  VERIFICATION, FIRST_INPUT, SECOND_INPUT
}
