/*
 * Binds imageNormal of an AviImageView to the view with id stub_avi_image_normal found in the
 * source, and clears the field again on unbind.
 */
package de.dalvezo.adevital.views.avi;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviImageView$$ViewBinder<T extends de.dalvezo.adevital.views.avi.AviImageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name appears in that failure.
    view = finder.findRequiredView(source, R.id.stub_avi_image_normal, "field 'imageNormal'");
    target.imageNormal = finder.castView(view, R.id.stub_avi_image_normal, "field 'imageNormal'");
  }

  @Override public void unbind(final T target) {
    target.imageNormal = null;
  }
}
