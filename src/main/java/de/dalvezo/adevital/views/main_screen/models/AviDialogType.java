/*
 * Lists the three kinds of Avi dialog carried by AviDialogModel.
 */
package de.dalvezo.adevital.views.main_screen.models;

public enum AviDialogType {
    GREETING, NEED_PAIRING, NEED_HEALTH_REPORT
}
