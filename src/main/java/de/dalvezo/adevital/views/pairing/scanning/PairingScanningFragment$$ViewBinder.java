/*
 * Binds the scanning layout to PairingScanningFragment. It stores the progress indicator and the
 * trackers card in fields, and hooks six how-to views, one per device type, to the fragment's
 * matching methods. Each hook uses a DebouncingOnClickListener, which drops rapid repeat taps so
 * that one tap asks for instructions only once. The binder sits in the same package because the
 * fields and handlers are package-private. unbind clears the two fields only, while the click
 * listeners stay on their views until the layout is discarded.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PairingScanningFragment$$ViewBinder<T extends PairingScanningFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the layout lacks this id, and castView checks
    // that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.pairingProgressIndicator, "field 'progress'");
    target.progress = finder.castView(view, R.id.pairingProgressIndicator, "field 'progress'");
    view = finder.findRequiredView(source, R.id.trackersCardView, "field 'trackersCardView'");
    target.trackersCardView = finder.castView(view, R.id.trackersCardView, "field 'trackersCardView'");
    // The how-to views are needed only for their listeners, so none of them is stored in the
    // fragment.
    view = finder.findRequiredView(source, R.id.howto_scale, "method 'onScaleHowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onScaleHowtoRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.howto_am1500, "method 'onTrackerHowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrackerHowtoRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.howto_i6hr, "method 'onTrackerI6HRHowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrackerI6HRHowtoRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.howto_i6pro, "method 'onTrackerI6ProHowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrackerI6ProHowtoRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.howto_bpm1400, "method 'onBpm1400HowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBpm1400HowtoRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.howto_bpm1401, "method 'onBpm1401HowtoRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBpm1401HowtoRequested();
      }
    });
  }

  /**
   * Only the fields assigned in bind need clearing, since the listeners hold the fragment but not
   * the other way round.
   */
  @Override public void unbind(T target) {
    target.progress = null;
    target.trackersCardView = null;
  }
}
