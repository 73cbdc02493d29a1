/*
 * Wires the weight-entry activity's views and listeners after the base class has bound its own.
 * Each view is looked up by id and cast into the matching activity field. The weight and height
 * fields get text watchers that forward each edit to the activity. The BMI field, save button and
 * date-time row get click listeners. unbind nulls every field that bind filled, after the base
 * class clears its own.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.manual.BaseManualActivity$$ViewBinder;

public class WeightManualActivity$$ViewBinder<T extends WeightManualActivity> extends BaseManualActivity$$ViewBinder<T> {
  /**
   * The base binding runs first so fields declared in the base activity are set before these.
   * findRequiredView fails with the quoted description when the layout lacks an id, so every view
   * looked up here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.waterField, "field 'waterField'");
    target.waterField = finder.castView(view, R.id.waterField, "field 'waterField'");
    view = finder.findRequiredView(source, R.id.muscleField, "field 'muscleField'");
    target.muscleField = finder.castView(view, R.id.muscleField, "field 'muscleField'");
    view = finder.findRequiredView(source, R.id.bonesField, "field 'bonesField'");
    target.bonesField = finder.castView(view, R.id.bonesField, "field 'bonesField'");
    view = finder.findRequiredView(source, R.id.bonesUnitHint, "field 'bonesUnitHint'");
    target.bonesUnitHint = finder.castView(view, R.id.bonesUnitHint, "field 'bonesUnitHint'");
    view = finder.findRequiredView(source, R.id.weightField, "field 'weightField' and method 'onWeightFieldChanged'");
    target.weightField = finder.castView(view, R.id.weightField, "field 'weightField'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWeightFieldChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.heightField, "field 'heightField' and method 'onHeightFieldChanged'");
    target.heightField = finder.castView(view, R.id.heightField, "field 'heightField'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onHeightFieldChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.bmiField, "field 'bmiField' and method 'onTryToEditBmiField'");
    target.bmiField = finder.castView(view, R.id.bmiField, "field 'bmiField'");
    // A tap on the BMI field calls onTryToEditBmiField. DebouncingOnClickListener drops repeat
    // clicks that arrive before the first one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTryToEditBmiField();
        }
      });
    view = finder.findRequiredView(source, R.id.fatMassField, "field 'fatMassField'");
    target.fatMassField = finder.castView(view, R.id.fatMassField, "field 'fatMassField'");
    view = finder.findRequiredView(source, R.id.weighUnitHint, "field 'weighUnitHint'");
    target.weighUnitHint = finder.castView(view, R.id.weighUnitHint, "field 'weighUnitHint'");
    view = finder.findRequiredView(source, R.id.bmiUnitHint, "field 'bmiUnitHint'");
    target.bmiUnitHint = finder.castView(view, R.id.bmiUnitHint, "field 'bmiUnitHint'");
    view = finder.findRequiredView(source, R.id.heightUnitHint, "field 'heightUnitHint'");
    target.heightUnitHint = finder.castView(view, R.id.heightUnitHint, "field 'heightUnitHint'");
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestampTv'");
    target.timestampTv = finder.castView(view, R.id.timestamp, "field 'timestampTv'");
    // The save button and date-time row are needed only for their click listeners. No field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.saveMeasurement, "method 'saveMeasurement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveMeasurement();
        }
      });
    view = finder.findRequiredView(source, R.id.weightDateTime, "method 'openDateTimePicker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openDateTimePicker();
        }
      });
  }

  /**
   * Nulls each view field set in bind so the activity stops holding those views. The base unbind
   * runs first for the inherited fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.waterField = null;
    target.muscleField = null;
    target.bonesField = null;
    target.bonesUnitHint = null;
    target.weightField = null;
    target.heightField = null;
    target.bmiField = null;
    target.fatMassField = null;
    target.weighUnitHint = null;
    target.bmiUnitHint = null;
    target.heightUnitHint = null;
    target.timestampTv = null;
  }
}
