package de.dalvezo.adevital.service;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import de.dalvezo.adevital.AdeApp;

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
        switch (messageEvent.getPath()) {
            case "/ade_wear/error":
                DataMap map = DataMap.fromByteArray(messageEvent.getData());
                processCrash(map);
                break;
            case "/ade_wear/data/request":
                processDataUpdateRequest();
                break;
        }
    }

    private void processDataUpdateRequest() {
        WearDataTransferService.schedule(context);
    }

    private void processCrash(DataMap map) {
        ByteArrayInputStream bis = new ByteArrayInputStream(map.getByteArray("exception"));
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            Throwable ex = (Throwable) ois.readObject();
            Crashlytics.setBool("wear_exception", true);
            Crashlytics.setString("board", map.getString("board"));
            Crashlytics.setString("fingerprint", map.getString("fingerprint"));
            Crashlytics.setString("model", map.getString("model"));
            Crashlytics.setString("manufacturer", map.getString("manufacturer"));
            Crashlytics.setString("product", map.getString("product"));
            Crashlytics.logException(ex);
        } catch (IOException | ClassNotFoundException e) {
            //Nothing to do here
        }
    }

}
