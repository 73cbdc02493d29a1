/*
 * Receives messages from a paired wearable and dispatches on the message path. An error message
 * carries a DataMap whose exception bytes are deserialized into a Throwable and reported to
 * Crashlytics together with the watch's device fields. A data request schedules
 * WearDataTransferService to send a fresh data frame. The Context injected in onCreate is the one
 * handed to that scheduling call.
 */
package de.dalvezo.adevital.service;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.shared.WearCommunicationApi;
import de.dalvezo.adevital.shared.WearCommunicationApi.Constants;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.inject.Inject;

public class WearDataListenerService extends WearableListenerService {

    private static final String TAG = "WearListenerService";

    @Inject
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Messages with any other path are ignored without a trace.
        switch (messageEvent.getPath()) {
            case WearCommunicationApi.ERROR:
                DataMap map = DataMap.fromByteArray(messageEvent.getData());
                processCrash(map);
                break;
            case WearCommunicationApi.REQUEST_DATA:
                processDataUpdateRequest();
                break;
        }
    }

    private void processDataUpdateRequest() {
        WearDataTransferService.schedule(context);
    }

    private void processCrash(DataMap map) {
        // The bytes must hold a Java-serialized Throwable; if reading fails with IOException or
        // ClassNotFoundException, nothing is reported, not even the device keys set below, since
        // they are set only after a successful read.
        ByteArrayInputStream bis = new ByteArrayInputStream(map.getByteArray(Constants.EXCEPTION));
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            Throwable ex = (Throwable) ois.readObject();
            Crashlytics.setBool("wear_exception", true);
            Crashlytics.setString("board", map.getString(Constants.BOARD));
            Crashlytics.setString("fingerprint", map.getString(Constants.FINGERPRINT));
            Crashlytics.setString("model", map.getString(Constants.MODEL));
            Crashlytics.setString("manufacturer", map.getString(Constants.MANUFACTURER));
            Crashlytics.setString("product", map.getString(Constants.PRODUCT));
            Crashlytics.logException(ex);
        } catch (IOException | ClassNotFoundException e) {
            //Nothing to do here
        }
    }

}
