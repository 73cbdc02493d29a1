/*
 * Screen shown while the new alarm is sent to the tracker. It injects and attaches its presenter,
 * starts the presenter's spinning animation on the syncing image, and forwards resume, pause, view
 * destruction and back presses to the presenter. The presenter calls back to choose the tracker
 * picture and instructions for the device model, and to show two kinds of not-synced dialog.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.widgets.AutoResizeableAviView;

import javax.inject.Inject;

public class SyncAlarmFragment extends BaseFragment implements ISyncAlarmView {
  @Inject SyncAlarmPresenter presenter;
  @Bind(R.id.syncing) ImageView syncing;
  @Bind(R.id.tapHint) View tapHint;
  @Bind(R.id.tapArrow) View tapArrow;
  @Bind(R.id.trackerSync) ImageView trackerSync;
  @Bind(R.id.syncText) AutoResizeableAviView syncText;

  @Override protected int getLayoutId() {
    return R.layout.fragment_sync_alarm;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection has to come first, since presenter is null until then.
    createFragmentComponent().inject(this);
    presenter.takeView(this);
    presenter.initAnimation(syncing);
    setTitle(R.string.alarm_sync_setup_alarm);
  }

  @Override public void onResume() {
    super.onResume();
    // The presenter registers on the event bus here and unregisters in onPause, so sync-finished
    // events reach it only while the screen is in the foreground.
    presenter.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  /**
   * I6HR and I6PRO hide the tap hint and arrow, center the tracker image and show that model's
   * picture with pairing text. Any other model, null included, shows the hint and arrow, aligns
   * the image to the parent end and uses the generic sync picture and hint text.
   */
  @Override public void showDeviceWithDeviceModel(SupportedDeviceModel deviceModel) {
    if (deviceModel == SupportedDeviceModel.I6HR || deviceModel == SupportedDeviceModel.I6PRO) {
      tapHint.setVisibility(View.GONE);
      tapArrow.setVisibility(View.GONE);
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) trackerSync.getLayoutParams();
      // The opposite rule is removed first because the same LayoutParams object may still hold it
      // from an earlier call, and both alignments would then apply together.
      params.removeRule(RelativeLayout.ALIGN_PARENT_END);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      if (deviceModel == SupportedDeviceModel.I6PRO) {
        trackerSync.setImageResource(R.drawable.img_product_i6pro_big);
      } else {
        trackerSync.setImageResource(R.drawable.img_product_i6hr_big);
      }
      // The changed params are set back on the view so that the new rules take effect.
      trackerSync.setLayoutParams(params);
      syncText.setText(R.string.pairing_instruction_i6hr);
    } else {
      tapHint.setVisibility(View.VISIBLE);
      tapArrow.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) trackerSync.getLayoutParams();
      params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
      params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
      trackerSync.setImageResource(R.drawable.img_tracker_sync);
      trackerSync.setLayoutParams(params);
      syncText.setText(R.string.alarm_sync_hint);
    }
  }

  /**
   * Shown by the presenter once when polling passes 30 seconds without an upload; the OK button
   * only closes it.
   */
  @Override public void displayAlarmNotSyncedDialog() {
    new AlertDialog.Builder(getContext())
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
          }
        })
        .setMessage(R.string.alarm_not_synced)
        .show();
  }

  /**
   * Same dialog apart from the message, which asks the user to follow the instructions again;
   * shown when a tracker sync finished without uploading the alarms.
   */
  @Override public void displayAlarmNotSyncedTryAgainDialog() {
    new AlertDialog.Builder(getContext())
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
          }
        })
        .setMessage(R.string.alarm_not_synced_follow_instructions_again)
        .show();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter stops polling, rolls back alarms that were not uploaded and cancels the
    // spinning animation.
    presenter.onDestroy();
  }

  @Override public void onBackPress() {
    // Backing out rolls the alarms back to their previous state whatever the upload status.
    presenter.cancelSync();
  }
}
