package de.dalvezo.adevital.start;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.List;

/**
 * The other program's end of the data layer beside a program in one run: a program named
 * PeerNode that sends messages to the running program and keeps the messages that reach the
 * other program's listener service (WearDataListenerService of the phone, DataReceiverService of
 * the watch) instead of starting it.
 */
public class PeerNode extends ContextWrapper {

    private static final List<MessageEvent> RECEIVED = new ArrayList<>();
    private final GoogleApiClient client;
    private final String listener;

    public PeerNode(Context base, Class<? extends WearableListenerService> listener)
            throws Exception {
        super(base);
        this.listener = listener.getName();
        RECEIVED.clear();
        client = connect(this);
    }

    /** Connects a data-layer client for the context's program, so it is a node taking its messages. */
    public static GoogleApiClient connect(Context context) throws Exception {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        client.connect();
        if (!Host.runUntil(3000, client::isConnected)) {
            throw new IllegalStateException("data layer not connected");
        }
        return client;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    /** Sends to the node of the running program (AdeApp, WearableApp). */
    public void send(String node, String path, byte[] data) {
        Wearable.MessageApi.sendMessage(client, node, path, data);
    }

    /** The host's part: starts the services asked for, keeping what reaches the other program. */
    public List<MessageEvent> runServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = Host.nextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            Host.startService(name.equals(listener) ? Listener.class
                    : Class.forName(name).asSubclass(Service.class), intent);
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
