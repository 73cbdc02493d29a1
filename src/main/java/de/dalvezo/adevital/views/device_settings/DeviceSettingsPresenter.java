/*
 * Drives the settings screen for one paired device, identified by the address passed to init. init
 * loads the stored record from DbImpl and pushes two things to the view: a header with name, icon,
 * last sync and battery, and a list of label/value rows. Devices that support notification toggles
 * also get those toggles. A toggle change either writes the secondary-feature preferences or first
 * asks for the Android permission, and the toggles are rebuilt when the request returns. Each
 * lookup re-reads the record by address, and a method that finds none calls quit on the view.
 */
package de.dalvezo.adevital.views.device_settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;

import de.dalvezo.adevital.PermissionHelper;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.corelib.DeviceProtocol;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.IDeviceRecord;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.device_settings.DeviceNotificationSettingsModel.NotificationType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceSettingsPresenter extends BasePresenter<IDeviceSettingsView> implements PermissionHelper.PermissionRequestListener {
	private final DbImpl db;
	private final ValueFormatter formatter;
	private final DeviceCommunication communication;
	private final BaseActivity activity;

	/**
	 * Set only by init. unpair, showHelp and the notification methods read it, so init must run
	 * first.
	 */
	private String deviceAddress;

	@Inject
	public DeviceSettingsPresenter(DbImpl db, ValueFormatter formatter, DeviceCommunication communication, BaseActivity activity) {
		this.db = db;
		this.formatter = formatter;
		this.communication = communication;
		this.activity = activity;
	}

	public void init(String deviceAddress) {
		this.deviceAddress = deviceAddress;
		// A null address means there is no device to show, so the screen closes without touching
		// the database.
		if (deviceAddress == null) {
			getView().quit();
		} else {
			// Header first, then rows. Each step looks up the record on its own and quits the view
			// if it is gone.
			initSyncInfo();
			initDeviceInfo();
		}
	}

	/**
	 * Shows toggles only for I6HR and I6PRO records. For any other model, or a missing record, the
	 * view is left unchanged.
	 */
	public void updateNotificationSettings() {
		IDeviceRecord deviceRecord = db.getDeviceRecord(deviceAddress);
		if (deviceRecord != null && (deviceRecord.getDeviceModel() == SupportedDeviceModel.I6HR || deviceRecord.getDeviceModel() == SupportedDeviceModel.I6PRO)) {
			List<DeviceNotificationSettingsModel> deviceNotificationSettingsModels = new ArrayList<>();

			// A toggle shows as on only when the stored preference is true and access is granted
			// right now. So a revoked permission shows off even while the preference stays true.
			// Push needs this app among the enabled notification listeners, and call needs both
			// CALL_PHONE and READ_PHONE_STATE.
			boolean notifySms = db.secondaryFeaturesPreferences().getNotifySms()
					&& ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
			boolean notifyPush = db.secondaryFeaturesPreferences().getNotifyPush()
					&& NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName());
			boolean notifyCall = db.secondaryFeaturesPreferences().getNotifyCall()
					&& ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

			// Rows are added in the fixed order SMS, push, call, and each is tagged with its type
			// so a change can be routed back to the right preference.
			deviceNotificationSettingsModels.add(new DeviceNotificationSettingsModel(NotificationType.SMS, getView().getString(R.string.notify_sms), notifySms));
			deviceNotificationSettingsModels.add(new DeviceNotificationSettingsModel(NotificationType.PUSH, getView().getString(R.string.notify_push), notifyPush));
			deviceNotificationSettingsModels.add(new DeviceNotificationSettingsModel(NotificationType.CALL, getView().getString(R.string.notify_call), notifyCall));

			getView().displayNotificationSettings(deviceNotificationSettingsModels);
		}
	}

	/**
	 * Drops the pairing, broadcasts the unpair event for this address, then closes the screen.
	 */
	public void unpair() {
		communication.unpairDevice(deviceAddress);
		Events.sendUnpairDeviceEvent(deviceAddress);
		activity.finish();
	}

	public void showHelp() {
		IDeviceRecord deviceRecord = db.getDeviceRecord(deviceAddress);
		if (deviceRecord == null) {
			getView().quit();
		} else {
			// Picks the manual link by model. Any model without its own case gets the generic
			// manual link; where default sits in the switch does not change matching. Some models
			// share a link, e.g. BE1511 and BE1512.
			String link;
			switch (deviceRecord.getDeviceModel()) {
				case BA1400:
					link = activity.getString(R.string.links_manual_ba_1600);
					break;
				case BA1401:
					link = activity.getString(R.string.links_manual_ba_1601);
					break;
				case BA1502:
					link = activity.getString(R.string.links_manual_ba_1602);
					break;
				case BA1501:
					link = activity.getString(R.string.links_manual_ba_1601);
					break;
				case BE1512:
				case BE1511:
					link = activity.getString(R.string.links_manual_be_1613_1614);
					break;
				case BPM1400:
					link = activity.getString(R.string.links_manual_bpm_1600);
					break;
				case BPM1401:
					link = activity.getString(R.string.links_manual_bpm_1601);
					break;
				case I6HR:
				case I6PRO:
					link = activity.getString(R.string.links_manual_i6hr);
					break;
				default:
					link = activity.getString(R.string.links_manual_am_1600_1601_1602);
					break;
				case BE1615_REBRAND:
				case BE1615:
					link = activity.getString(R.string.links_manual_be_1615_1616_1617);
			}
			// Opens the link in whatever app handles ACTION_VIEW for that URI.
			Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			activity.startActivity(helpIntent);
		}
	}

	/**
	 * Called when the user flips a toggle; newValue is the state the user asked for.
	 */
	public void onDeviceNotificationSettingsChanged(DeviceNotificationSettingsModel.NotificationType notificationType, boolean newValue) {
		// Turning a feature off needs no permission, so false is stored at once.
		if (!newValue) {
			switch (notificationType) {
				case PUSH:
					db.secondaryFeaturesPreferences().setNotifyPush(newValue);
					break;
				case SMS:
					db.secondaryFeaturesPreferences().setNotifySms(newValue);
					break;
				case CALL:
					db.secondaryFeaturesPreferences().setNotifyCall(newValue);
			}
		} else {
			// Turning on stores true only if access is already granted. Otherwise PermissionHelper
			// is asked to request it, and the preference is not written here.
			if (notificationType == DeviceNotificationSettingsModel.NotificationType.PUSH) {
				if (!NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName())) {
					// Unlike SMS and call, no listener is passed here, so this presenter gets no
					// onPermissionRequestResult from this branch.
					PermissionHelper.requestNotificationListenPermissions(activity, db.secondaryFeaturesPreferences());
				} else {
					db.secondaryFeaturesPreferences().setNotifyPush(newValue);
				}
			} else if (notificationType == DeviceNotificationSettingsModel.NotificationType.SMS) {
				if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
					PermissionHelper.requestSMSPermissions(activity, this, db.secondaryFeaturesPreferences());
				} else {
					db.secondaryFeaturesPreferences().setNotifySms(newValue);
				}
			} else if (notificationType == DeviceNotificationSettingsModel.NotificationType.CALL) {
				// Missing either of the two permissions triggers the request.
				if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					PermissionHelper.requestCallPermissions(activity, this, db.secondaryFeaturesPreferences());
				} else {
					db.secondaryFeaturesPreferences().setNotifyCall(newValue);
				}
			}
		}
	}

	/**
	 * Rebuilds the toggles from the stored preferences and current permission state, whether or
	 * not the request was granted.
	 */
	@Override
	public void onPermissionRequestResult(boolean permissionGranted) {
		updateNotificationSettings();
	}

	private void initSyncInfo() {
		IDeviceRecord deviceRecord = db.getDeviceRecord(deviceAddress);

		if (deviceRecord == null) {
			getView().quit();
		} else {
			// A zero timestamp is passed to the view as null instead of a formatted date.
			String lastSync = deviceRecord.getLastSyncTimestamp() == 0 ? null :
					formatter.presentDateTime(deviceRecord.getLastSyncTimestamp());
			SupportedDeviceModel deviceModel = deviceRecord.getDeviceModel();
			String deviceName = Utils.getDeviceName(activity, deviceRecord.getType());
			@DrawableRes int deviceIcon = Utils.getDeviceIcon(deviceModel, true);
			getView().displayDeviceInfo(
					deviceName,
					deviceIcon,
					lastSync,
					deviceRecord.getBatteryPercentage());
		}
	}

	private void initDeviceInfo() {
		List<DeviceSettingsModel> models = new ArrayList<>();

		// A record of another IDeviceRecord implementation throws ClassCastException here. A null
		// passes the cast and reaches the check below.
		DeviceRecord deviceRecord = (DeviceRecord) db.getDeviceRecord(deviceAddress);
		if (deviceRecord == null) {
			getView().quit();
		} else {
			// Only A3-protocol devices get a user-slot row, formatted from the device user id.
			if (deviceRecord.getProtocol() == DeviceProtocol.A3) {
				DeviceSettingsModel userNameModel = new DeviceSettingsModel();
				userNameModel.setLeft(getView().getString(R.string.device_settings_user));
				userNameModel.setRight(getView().getString(R.string.device_settings_user_slot_format, deviceRecord.getDeviceUserId()));
				models.add(userNameModel);
			}

			DeviceSettingsModel unitModel = new DeviceSettingsModel();
			unitModel.setLeft(getView().getString(R.string.device_settings_units));
			unitModel.setRight(formatter.presentDisplayedUnit(deviceRecord.getDisplayedUnit()));
			models.add(unitModel);

			// Trackers also show the time format from the app-wide preferences, not a per-device
			// value.
			if (deviceRecord.getType() == DeviceType.TRACKER
					|| deviceRecord.getType() == DeviceType.HEARTRATE_TRACKER) {
				DeviceSettingsModel trackerFormatModel = new DeviceSettingsModel();
				trackerFormatModel.setLeft(getView().getString(R.string.device_settings_date_format));
				trackerFormatModel.setRight(formatter.presentTimeFormat(db.getPreferences().getTimeFormat()));
				models.add(trackerFormatModel);
			}
			getView().displayDeviceSettings(models);

			// Runs after the rows are displayed and re-reads the record itself.
			updateNotificationSettings();
		}
	}
}
