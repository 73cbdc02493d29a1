/*
 * Device settings screen for one device, identified by an address passed in the starting Intent.
 * onCreate binds views, injects the presenter, attaches this view to it and asks it to load the
 * device by that address. The display methods are the view callbacks through which the header and
 * the two lists are filled. onResume asks the presenter to update the notification settings each
 * time the screen returns to the foreground, and unpairing goes through a confirmation dialog
 * before reaching the presenter.
 */
package de.dalvezo.adevital.views.device_settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.LinearLayoutManagerNoScroll;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenDividerDecoration;
import de.dalvezo.adevital.widgets.SyncInfoWidget;

import java.util.List;

import javax.inject.Inject;

public class DeviceSettingsActivity extends BaseActivity implements IDeviceSettingsView {

    @Inject
    DeviceSettingsPresenter presenter;

    @Bind(R.id.notificationLayout)
    View notificationLayout;

    @Bind(R.id.syncInfoWidget)
    SyncInfoWidget syncInfoWidget;

    @Bind(R.id.deviceName)
    TextView deviceName;

    @Bind(R.id.deviceIcon)
    ImageView deviceIcon;

    @Bind(R.id.items)
    RecyclerView items;

    @Bind(R.id.notificationItems)
    RecyclerView notificationItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_settings);
        // Views are bound before injection and takeView, so they exist by the time the presenter
        // calls any display method.
        ButterKnife.bind(this);

        createActivityComponent()
                .inject(this);

        presenter.takeView(this);
        // A missing extra gives null here; start is the only shown path that sets it.
        presenter.init(getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.updateNotificationSettings();
    }

    private String getAddress() {
        return getIntent().getStringExtra(EXTRA_ADDRESS);
    }

    @Override
    public void displayDeviceInfo(String title, int icon, String date, int batteryLevel) {
        syncInfoWidget.setDateAndBatteryLevel(date, batteryLevel);
        deviceName.setText(title);
        deviceIcon.setImageResource(icon);
    }

    @Override
    public void displayDeviceSettings(List<DeviceSettingsModel> models) {
        // Layout manager, divider and adapter are set up on each call rather than in onCreate, so
        // the list is configured only once data arrives.
        items.setLayoutManager(new LinearLayoutManagerNoScroll(this));
        items.addItemDecoration(new MainScreenDividerDecoration());
        items.setAdapter(new DeviceSettingsAdapter(models));
    }

    @Override
    public void displayNotificationSettings(List<DeviceNotificationSettingsModel> models) {
        notificationItems.setLayoutManager(new LinearLayoutManagerNoScroll(this));
        notificationItems.addItemDecoration(new MainScreenDividerDecoration());
        notificationItems.setAdapter(new DeviceNotificationSettingsAdapter(models, presenter));
        // The notification section becomes visible only once its list has been supplied; until
        // then it keeps the layout's initial visibility.
        notificationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void quit() {
        finish();
    }

    @OnClick(R.id.unpair)
    void unpair() {
        // presenter.unpair runs only from the positive button; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.passcode_lock_are_you_sure)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.unpair();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.goBack)
    void goBack() {
        finish();
    }

    @OnClick(R.id.needHelp)
    void onNeedHelpClicked() {
        // Both help entries lead to the same presenter call.
        presenter.showHelp();
    }

    @OnClick(R.id.userManual)
    void onUserManualClicked() {
        presenter.showHelp();
    }

    /**
     * Key under which start stores the device address and getAddress reads it back.
     */
    private static final String EXTRA_ADDRESS = "address";

    /**
     * Builds the Intent carrying the address, which onCreate later hands to the presenter.
     */
    public static void start(Activity context, String address) {
        Intent intent = new Intent(context, DeviceSettingsActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }
}
