/*
 * Binds the six views of a sleep list row into the holder's fields by resource id, and clears
 * those fields again on unbind.
 */
package de.dalvezo.adevital.views.sections.sleep;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class SleepSectionViewHolder$$ViewBinder<T extends SleepSectionViewHolder> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
    	View view;
    	// findRequiredView fails when the id is missing from the layout and names the field in its
    	// error message. castView then casts the found view to the field's type.
    	view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    	view = finder.findRequiredView(source, R.id.tv_primaryValue, "field 'tvPrimary'");
		target.tvPrimary = finder.castView(view, R.id.tv_primaryValue, "field 'tvPrimary'");
    	view = finder.findRequiredView(source, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
		target.tvSecondaryTop = finder.castView(view, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
    	view = finder.findRequiredView(source, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
		target.tvSecondaryBottom = finder.castView(view, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
    	view = finder.findRequiredView(source, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
		target.normalityIndicatorTop = finder.castView(view, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    	view = finder.findRequiredView(source, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
		target.normalityIndicatorBottom = finder.castView(view, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
	}

	@Override public void unbind(T target)
	{
		// Setting the fields to null drops the holder's references to the row views.
		target.tvDate = null;
		target.tvPrimary = null;
		target.tvSecondaryTop = null;
		target.tvSecondaryBottom = null;
		target.normalityIndicatorTop = null;
		target.normalityIndicatorBottom = null;
	}
}
