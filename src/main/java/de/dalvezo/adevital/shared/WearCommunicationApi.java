/*
 * Message paths for phone–watch traffic (data, a data request, errors), plus key names for error
 * reports carrying an exception and device description fields.
 */
package de.dalvezo.adevital.shared;

public interface WearCommunicationApi {
    String DATA = "/ade_wear/data";
    String REQUEST_DATA = "/ade_wear/data/request";
    String ERROR = "/ade_wear/error";

    interface Constants {
        String EXCEPTION = "exception";
        String FINGERPRINT = "fingerprint";
        String BOARD = "board";
        String PRODUCT = "product";
        String MODEL = "model";
        String MANUFACTURER = "manufacturer";
    }
}
