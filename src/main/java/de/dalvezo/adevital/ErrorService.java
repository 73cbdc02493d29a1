/*
 * Moves a crash from the failing thread into a background service. startProcessing puts the
 * Throwable in an intent extra. onHandleIntent then serializes it with Java serialization, packs
 * it together with build fields into a DataMap, and sends the map's bytes as one message to each
 * connected node. It waits for every send before disconnecting.
 */
package de.dalvezo.adevital;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import de.dalvezo.adevital.shared.WearCommunicationApi;
import de.dalvezo.adevital.shared.WearCommunicationApi.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Sends an uncaught watch crash to the phone on "/ade_wear/error", as the DataMap that the phone's
 * WearDataListenerService reads: the serialized Throwable under "exception" and the device's
 * build fields.
 */
public class ErrorService extends IntentService {

    public ErrorService() {
        super("ErrorService");
    }

    /**
     * A Throwable is Serializable, so it can travel as an intent extra; the real work runs later
     * on the service's worker thread.
     */
    public static void startProcessing(Context context, Throwable ex) {
        context.startService(new Intent(context, ErrorService.class).putExtra("exception", ex));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The try-with-resources closes the stream, which flushes its buffer before
        // bos.toByteArray() reads the bytes below.
        try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(intent.getSerializableExtra("exception"));
        } catch (IOException e) {
            // If anything in the throwable's object graph cannot be serialized, the report is
            // dropped and nothing is sent.
            return;
        }
        DataMap map = new DataMap();
        map.putByteArray(Constants.EXCEPTION, bos.toByteArray());
        map.putString(Constants.BOARD, Build.BOARD);
        map.putString(Constants.FINGERPRINT, Build.FINGERPRINT);
        map.putString(Constants.MODEL, Build.MODEL);
        map.putString(Constants.MANUFACTURER, Build.MANUFACTURER);
        map.putString(Constants.PRODUCT, Build.PRODUCT);

        GoogleApiClient googleClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        // Blocking calls are allowed here because onHandleIntent runs off the main thread.
        googleClient.blockingConnect();
        // Each send is awaited before the next, so nodes get the same bytes one after another.
        for (Node node : Wearable.NodeApi.getConnectedNodes(googleClient).await().getNodes()) {
            Wearable.MessageApi.sendMessage(googleClient, node.getId(), WearCommunicationApi.ERROR,
                    map.toByteArray()).await();
        }
        googleClient.disconnect();
    }
}
