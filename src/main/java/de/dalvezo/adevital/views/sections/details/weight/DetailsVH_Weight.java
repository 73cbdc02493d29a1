/*
 * Shows one DetailsModel_Weight as a list row. bind picks, for each metric kind, the label, the
 * icon, the value formatting and the normality zone. It then sets up the dialog button and the
 * weekly progress text, and last it places the value on the normality indicator. The matching view
 * binder attaches the views to the annotated fields. For every kind except weight, the button
 * opens an alert that explains the metric.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class DetailsVH_Weight extends AbstractSectionViewHolder<DetailsModel_Weight> {

  @Bind(R.id.tv_Value)
  TextView value;

  @Bind(R.id.tv_progressThisWeek)
  TextView progressThisWeek;

  @Bind(R.id.tv_ValueType)
  TextView tv_ValueType;

  @Bind(R.id.ni_normalityIndicator)
  NormalityIndicatorSmall normalityIndicator;

  @Bind(R.id.tv_ValueTypeImage)
  ImageView tv_ValueTypeImage;

  @Bind(R.id.tv_ValueDialogButton)
  View dialogButton;

  public DetailsVH_Weight(View itemView) {
    super(itemView);
  }

  /**
   * In each case the indicator gets its zone before setCurrentValue runs at the end, so the value
   * is placed on the zone of the row's own kind. currentPrimaryValue is not read here.
   */
  @Override
  public void bind(DetailsModel_Weight model, NormalityZoneProvider normality, ValueFormatter valueFormatter,
                   @Nullable PrimaryItem currentPrimaryValue) {
    switch (model.valueType) {
      case WEIGHT:
        value.setText(valueFormatter.presentWeight(model.value, true));
        tv_ValueType.setText(R.string.sections_weight_tabs_weight);
        tv_ValueTypeImage.setImageResource(R.drawable.ic_section_weight_weight);
        normalityIndicator.initializeWith(normality.weight());
        break;
      case BMI:
        value.setText(valueFormatter.presentBmi(model.value, true));
        tv_ValueType.setText(R.string.sections_weight_tabs_bmi);
        tv_ValueTypeImage.setImageResource(R.drawable.ic_health_bmi);
        normalityIndicator.initializeWith(normality.bmi());
        break;
      case FAT_PERCENT:
        tv_ValueType.setText(R.string.sections_weight_tabs_fat);
        tv_ValueTypeImage.setImageResource(R.drawable.ic_health_body_fat);
        value.setText(valueFormatter.presentPercentage(model.value, true));
        normalityIndicator.initializeWith(normality.fat());
        break;
      case WATER_PERCENT:
        tv_ValueType.setText(R.string.sections_weight_tabs_water);
        value.setText(valueFormatter.presentPercentage(model.value, true));
        tv_ValueTypeImage.setImageResource(R.drawable.ic_section_weight_water);
        normalityIndicator.initializeWith(normality.water());
        break;
      case MUSCLE_MASS_PERCENT:
        tv_ValueType.setText(R.string.sections_weight_tabs_muscle);
        value.setText(valueFormatter.presentPercentage(model.value, true));
        tv_ValueTypeImage.setImageResource(R.drawable.ic_section_weight_muscle);
        normalityIndicator.initializeWith(normality.muscleMassPercentage());
        break;
      case BONE_MASS_PERCENT:
        tv_ValueType.setText(R.string.sections_weight_tabs_bone);
        value.setText(valueFormatter.presentWeight(model.value, true));
        tv_ValueTypeImage.setImageResource(R.drawable.ic_section_weight_bone);
        normalityIndicator.initializeWith(normality.boneMassPercentage());
        break;
    }
    // Weight rows get a null listener, which clears any listener left by an earlier bind of this
    // recycled holder.
    if (model.valueType != DetailsModel_Weight.ValueType.WEIGHT) {
      setDialogClickListener(model.valueType);
    } else {
      dialogButton.setOnClickListener(null);
    }
    // Bone rows show an empty progress line. Every other kind shows its weekly difference through
    // presentSignedFloat inside the week progress format. progressFromStart is never displayed.
    if (model.valueType != DetailsModel_Weight.ValueType.BONE_MASS_PERCENT) {
      progressThisWeek.setText(getString(R.string.week_progress_format, valueFormatter.presentSignedFloat(model.progressThisWeek)));
    } else {
      progressThisWeek.setText("");
    }
    normalityIndicator.setCurrentValue(model.value);
  }

  /**
   * The listener captures the kind at bind time and builds a new dialog on each click, using the
   * item view's context.
   */
  private void setDialogClickListener(final DetailsModel_Weight.ValueType valueType) {
    dialogButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getContext());
        // Every kind for which bind installs this listener has a case below, so both ids are set
        // before the builder uses them.
        int titleRes = 0;
        int messageRes = 0;
        switch (valueType) {
          case BMI:
            titleRes = R.string.sections_weight_tabs_bmi;
            messageRes = R.string.weight_details_bmi_explanation;
            break;
          case FAT_PERCENT:
            titleRes = R.string.sections_weight_tabs_fat;
            messageRes = R.string.weight_details_fat_explanation;
            break;
          case WATER_PERCENT:
            titleRes = R.string.sections_weight_tabs_water;
            messageRes = R.string.weight_details_water_explanation;
            break;
          case MUSCLE_MASS_PERCENT:
            titleRes = R.string.sections_weight_tabs_muscle;
            messageRes = R.string.weight_details_muscle_explanation;
            break;
          case BONE_MASS_PERCENT:
            titleRes = R.string.sections_weight_tabs_bone;
            messageRes = R.string.weight_details_bones_explanation;
            break;
        }
        dialogBuilder.setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).show();
      }
    });
  }
}
