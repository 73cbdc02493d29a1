// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): the client that Wearable.API builds for a GoogleApiClient. It connects at once.
// The programs meet in one folder, the system property "wearable.dir" (default target/wearable).
// A connected program is a node: a subfolder named after its Application class (AdeApp,
// WearableApp). A message to a node is a file in that node's subfolder; while the node's program
// has a connected client, it takes its files in order and starts, for each, the services whose
// intent filter takes action MESSAGE_RECEIVED with data wear://<source node><path>.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class WearableClient implements Api.Client {

  static final String DIR_PROPERTY = "wearable.dir";
  static final String MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
  static final String EXTRA_DATA = "com.google.android.gms.wearable.DATA";
  private static final long POLL_MILLIS = 100;
  private static final AtomicInteger SEQUENCE = new AtomicInteger();

  private final Context context;
  private final String node;
  private final File root = new File(System.getProperty(DIR_PROPERTY, "target/wearable"));
  private final Handler handler;
  private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
  private volatile boolean connected;
  private final Runnable poll = new Runnable() {
    @Override
    public void run() {
      // Messages wait in the folder until this program connects a client, while the Wearable data
      // layer starts an app's listener service without the app holding a connection.
      if (connected) {
        deliver();
        handler.postDelayed(this, POLL_MILLIS);
      }
    }
  };

  WearableClient(Context context, Looper looper,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
    this.context = context;
    this.handler = new Handler(looper);
    this.connectionCallbacks = connectionCallbacks;
    this.node = context.getApplicationContext().getClass().getSimpleName();
  }

  List<Node> connectedNodes() {
    List<Node> nodes = new ArrayList<>();
    File[] dirs = root.listFiles();
    for (final File dir : dirs == null ? new File[0] : dirs) {
      if (dir.isDirectory() && !dir.getName().equals(node)) {
        nodes.add(new Node() {
          @Override
          public String getId() {
            return dir.getName();
          }
        });
      }
    }
    return nodes;
  }

  boolean send(String target, String path, byte[] data) {
    File dir = new File(root, target);
    // A node folder is not removed when its program disconnects or stops, so a send here can
    // succeed and the file waits for delivery, whereas the Wearable API fails a message to a node
    // that is not connected.
    if (!connected || !dir.isDirectory()) {
      return false;
    }
    String name = String.format(Locale.US, "%013d-%06d-%s", System.currentTimeMillis(),
        SEQUENCE.incrementAndGet(), UUID.randomUUID());
    File file = new File(dir, name + ".tmp");
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      out.writeUTF(node);
      out.writeUTF(path);
      out.writeInt(data.length);
      out.write(data);
    } catch (IOException e) {
      return false;
    }
    return file.renameTo(new File(dir, name + ".msg"));
  }

  private void deliver() {
    File[] files = new File(root, node).listFiles();
    if (files == null) {
      return;
    }
    Arrays.sort(files);
    for (File file : files) {
      if (!file.getName().endsWith(".msg")) {
        continue;
      }
      try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
        String source = in.readUTF();
        String path = in.readUTF();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        Intent intent = new Intent(MESSAGE_RECEIVED, Uri.parse("wear://" + source + path))
            .setPackage(context.getPackageName())
            .putExtra(EXTRA_DATA, data);
        // Each matching service is started with startService and gets the data as an intent extra,
        // while the Wearable data layer binds to a WearableListenerService instead.
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
          context.startService(new Intent(intent)
              .setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
      } catch (IOException e) {
        Log.w("Wearable", "dropped unreadable message " + file, e);
      }
      file.delete();
    }
  }

  @Override
  public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
    File inbox = new File(root, node);
    connected = inbox.isDirectory() || inbox.mkdirs();
    final ConnectionResult result = new ConnectionResult(
        connected ? ConnectionResult.SUCCESS : ConnectionResult.INTERNAL_ERROR);
    handler.post(new Runnable() {
      @Override
      public void run() {
        callbacks.onReportServiceBinding(result);
        if (result.isSuccess()) {
          connectionCallbacks.onConnected(null);
        }
      }
    });
    if (connected) {
      handler.post(poll);
    }
  }

  @Override
  public void disconnect() {
    connected = false;
    handler.removeCallbacks(poll);
  }

  @Override
  public boolean isConnected() {
    return connected;
  }

  @Override
  public boolean isConnecting() {
    return false;
  }

  @Override
  public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
  }

  @Override
  public boolean requiresSignIn() {
    return false;
  }

  @Override
  public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
  }

  @Override
  public boolean requiresAccount() {
    return false;
  }

  @Override
  public boolean requiresGooglePlayServices() {
    return false;
  }

  @Override
  public boolean providesSignIn() {
    return false;
  }

  @Override
  public Intent getSignInIntent() {
    return null;
  }

  @Override
  public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
  }

  @Override
  public IBinder getServiceBrokerBinder() {
    return null;
  }

  @Override
  public Feature[] getRequiredFeatures() {
    return new Feature[0];
  }

  @Override
  public String getEndpointPackageName() {
    return context.getPackageName();
  }

  @Override
  public int getMinApkVersion() {
    return 0;
  }

  @Override
  public Feature[] getAvailableFeatures() {
    return new Feature[0];
  }
}
