package de.dalvezo.adevital.service;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import de.dalvezo.adevital.WearableApp;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.WearCommunicationApi;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Listen invocations from phone, decode data and post it on event bus.
 */
public class DataReceiverService extends WearableListenerService {

    private static final String TAG = "DataReceiverService";


    @Override
    public void onCreate() {
        super.onCreate();
        // Inject dependencies
        WearableApp.getComponent(this).inject(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        switch (path) {
            case WearCommunicationApi.DATA: {
                try {
                    decode(messageEvent.getData());
                } catch (Exception ex) {
                    // Frames that cannot be decoded are ignored
                }
            }
        }
    }

    private void decode(byte[] data) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ObjectInputStream in = new ObjectInputStream(bis);
        DataFrame frame = (DataFrame) in.readObject();

        // Send data frame to local event bus
        EventBus.getDefault().post(frame);
    }
}
