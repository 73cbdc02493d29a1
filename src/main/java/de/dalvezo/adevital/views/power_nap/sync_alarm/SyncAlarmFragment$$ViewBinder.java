/*
 * Connects a SyncAlarmFragment to its inflated layout. bind finds five required views by id and
 * stores them in the fragment's fields, casting three of them to ImageView or
 * AutoResizeableAviView. unbind sets all five fields back to null.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AutoResizeableAviView;

public class SyncAlarmFragment$$ViewBinder<T extends de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if the layout lacks the id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.syncing, "field 'syncing'");
    target.syncing = (ImageView) finder.castView(view, R.id.syncing, "field 'syncing'");
    view = finder.findRequiredView(source, R.id.tapHint, "field 'tapHint'");
    // The tapHint and tapArrow fields are declared as View, so the found view is stored without a
    // cast.
    target.tapHint = view;
    view = finder.findRequiredView(source, R.id.tapArrow, "field 'tapArrow'");
    target.tapArrow = view;
    view = finder.findRequiredView(source, R.id.trackerSync, "field 'trackerSync'");
    target.trackerSync = (ImageView) finder.castView(view, R.id.trackerSync, "field 'trackerSync'");
    view = finder.findRequiredView(source, R.id.syncText, "field 'syncText'");
    target.syncText = (AutoResizeableAviView) finder.castView(view, R.id.syncText, "field 'syncText'");
  }

  @Override
  public void unbind(T target) {
    target.syncing = null;
    target.tapHint = null;
    target.tapArrow = null;
    target.trackerSync = null;
    target.syncText = null;
  }
}
