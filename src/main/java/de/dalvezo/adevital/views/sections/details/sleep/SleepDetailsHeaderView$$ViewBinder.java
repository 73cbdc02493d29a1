/*
 * Fills the five fields of SleepDetailsHeaderView from the inflated layout: the total, deep and
 * shallow sleep texts and the two normality indicators. unbind sets them back to null. The lookups
 * run in a different order from the field declarations, which has no effect because each field is
 * found by its own id.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class SleepDetailsHeaderView$$ViewBinder<T extends de.dalvezo.adevital.views.sections.details.sleep.SleepDetailsHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind fail with a message naming the field.
    // Because init calls bind right after inflating, renaming one of these ids in the layout
    // breaks the header as soon as it is constructed.
    view = finder.findRequiredView(source, R.id.tv_sleepHoursTotal, "field 'tvSleepHoursTotal'");
    target.tvSleepHoursTotal = finder.castView(view, R.id.tv_sleepHoursTotal, "field 'tvSleepHoursTotal'");
    view = finder.findRequiredView(source, R.id.tv_deepSleep, "field 'tvDeepSleep'");
    target.tvDeepSleep = finder.castView(view, R.id.tv_deepSleep, "field 'tvDeepSleep'");
    view = finder.findRequiredView(source, R.id.ni_deepSleep, "field 'niDeepSleep'");
    target.niDeepSleep = finder.castView(view, R.id.ni_deepSleep, "field 'niDeepSleep'");
    view = finder.findRequiredView(source, R.id.tv_shallowSleep, "field 'tvShallowSleep'");
    target.tvShallowSleep = finder.castView(view, R.id.tv_shallowSleep, "field 'tvShallowSleep'");
    view = finder.findRequiredView(source, R.id.ni_shallowSleep, "field 'niShallowSleep'");
    target.niShallowSleep = finder.castView(view, R.id.ni_shallowSleep, "field 'niShallowSleep'");
  }

  @Override public void unbind(T target) {
    target.tvSleepHoursTotal = null;
    target.tvDeepSleep = null;
    target.niDeepSleep = null;
    target.tvShallowSleep = null;
    target.niShallowSleep = null;
  }
}
