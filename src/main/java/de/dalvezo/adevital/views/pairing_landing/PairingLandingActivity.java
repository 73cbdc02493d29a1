/*
 * Shows a landing screen for the device type passed to start(): the type's display name becomes
 * the toolbar title and fills the landing text. The close icon finishes the screen, and the pair
 * button moves on to PairingActivity. Screen entry and leave are logged to analytics in onCreate
 * and onDestroy.
 */
package de.dalvezo.adevital.views.pairing_landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.pairing.PairingActivity;

import javax.inject.Inject;

/**
 * Invites the user to pair a device of one kind and leads on to pairing.
 */
public class PairingLandingActivity extends BaseActivity {
    /**
     * Key under which start() stores the device type and onCreate reads it back.
     */
    private static final String EXTRA_DEVICE_TYPE = "device_type";

    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_landing);
        // Injection has to come before the analytics.enter call at the end of onCreate, which
        // needs the analytics field set.
        createActivityComponent().inject(this);

        DeviceType type = (DeviceType) getIntent().getSerializableExtra(EXTRA_DEVICE_TYPE);
        String deviceName = Utils.getDeviceName(this, type);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_standard);
        toolbar.setTitle(deviceName);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.landingText)).setText(getString(R.string.pairing_landing_text, deviceName));
        findViewById(R.id.pairNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PairingLandingActivity.this, PairingActivity.class));
                // Finishing here keeps the landing screen off the back stack, so Back in
                // PairingActivity does not return to it.
                finish();
            }
        });
        analytics.enter(R.string.screen_pairing_landing);
    }

    @Override
    protected void onDestroy() {
        analytics.leave(R.string.screen_pairing_landing);
        super.onDestroy();
    }

    /**
     * The device type goes in as a serializable extra, and onCreate casts it back to DeviceType.
     */
    public static void start(Activity activity, DeviceType deviceType) {
        Intent intent = new Intent(activity, PairingLandingActivity.class);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        activity.startActivity(intent);
    }
}
