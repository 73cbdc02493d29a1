package de.dalvezo.adevital.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone program's end of the data layer beside the watch program in one run: a program
 * named PhoneNode that keeps the messages reaching the phone's WearDataListenerService, and
 * sends messages to the watch (WearableApp).
 */
public class PhoneNode extends ContextWrapper {

    private static final List<MessageEvent> RECEIVED = new ArrayList<>();
    private final GoogleApiClient client;

    public PhoneNode(Context base) {
        super(base);
        RECEIVED.clear();
        client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    public void sendToWatch(String path, byte[] data) {
        Wearable.MessageApi.sendMessage(client, "WearableApp", path, data);
    }

    /** The host's part: starts the services asked for, keeping what reaches the phone's listener. */
    public List<MessageEvent> runServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = Host.nextStartedService()) != null) {
            boolean toPhone = intent.getComponent().getClassName()
                    .equals("de.dalvezo.adevital.service.WearDataListenerService");
            Host.startService(toPhone ? Listener.class : Class.forName(
                    intent.getComponent().getClassName()).asSubclass(android.app.Service.class), intent);
        }
        return RECEIVED;
    }

    public static class Listener extends WearableListenerService {

        @Override
        public void onMessageReceived(MessageEvent messageEvent) {
            RECEIVED.add(messageEvent);
        }
    }
}
