/*
 * Looks up the listing fragment's pager, indicator, swipe hint and button views, casting each to
 * its field type. It also hooks the gotIt view to navigateToNextStep through a debouncing
 * listener. A missing view makes findRequiredView fail with the quoted field name in its message.
 * unbind nulls all four fields but leaves the click listener on the view.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

import me.relex.circleindicator.CircleIndicator;

public class AviStatesListingFragment$$ViewBinder<T extends AviStatesListingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (CircleIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.swipeHint, "field 'swipeHint'");
    target.swipeHint = (TextView) finder.castView(view, R.id.swipeHint, "field 'swipeHint'");
    // The gotIt view serves both as the button field and as the click target, so a single lookup
    // feeds both.
    view = (View) finder.findRequiredView(source, R.id.gotIt, "field 'button' and method 'navigateToNextStep'");
    target.button = (TextView) finder.castView(view, R.id.gotIt, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToNextStep();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
    target.swipeHint = null;
    target.button = null;
  }
}
