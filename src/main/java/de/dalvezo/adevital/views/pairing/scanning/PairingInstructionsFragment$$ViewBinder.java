/*
 * Binds the four views of the instruction layout into the fragment's fields: video view,
 * placeholder image, instruction text and countdown widget. castView casts each view to the
 * field's declared type. No listeners are attached. unbind clears all four fields so the fragment
 * holds no views after its layout is gone.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class PairingInstructionsFragment$$ViewBinder<T extends PairingInstructionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout view under this id must be a TextureVideoView, because castView converts it to
    // that field type.
    view = finder.findRequiredView(source, R.id.pairingInstructionImage, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.pairingInstructionImage, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.placeholderImage, "field 'ivPlaceholder'");
    target.ivPlaceholder = finder.castView(view, R.id.placeholderImage, "field 'ivPlaceholder'");
    view = finder.findRequiredView(source, R.id.pairingInstructionText, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, R.id.pairingInstructionText, "field 'tvInstruction'");
    view = finder.findRequiredView(source, R.id.countdownWidget, "field 'countdownWidget'");
    target.countdownWidget = finder.castView(view, R.id.countdownWidget, "field 'countdownWidget'");
  }

  @Override public void unbind(T target) {
    target.ivVideo = null;
    target.ivPlaceholder = null;
    target.tvInstruction = null;
    target.countdownWidget = null;
  }
}
