/*
 * Shows one heart-rate reading as a list row: its time, its formatted value, a marker when it is
 * the day's maximum or minimum, and a full, half or hidden divider. The layout is inflated in the
 * constructor, and the generated binder fills the view fields. bind only reads flags already set
 * on the model, so the list code must prepare them before binding.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class HeartRateModelVH extends AbstractSectionViewHolder<HeartRateModel> {

    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_heartRate) TextView tvHeartRate;
    @Bind(R.id.tv_status) TextView tvStatus;
    @Bind(R.id.dividerFull) View dividerFull;
    @Bind(R.id.dividerHalf) View dividerHalf;

    public HeartRateModelVH(ViewGroup parent, @Nullable OnClickListener<Integer> onItemClickListener) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the layout parameters resolve.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_heart_rate_1, parent, false), onItemClickListener);
    }

    @Override
    public void bind(HeartRateModel model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
        tvTime.setText(valueFormatter.presentTime(model.getTimestamp()));
        tvHeartRate.setText(valueFormatter.presentHeartRate(model.heartRate, true));

        // Follows the model's precedence of hidden, then full, then half. Since the half rule is
        // true whenever the other two are false, one branch always runs.
        if (model.shouldNotDrawDivider()) {
            setDividerNone();
        } else if (model.shouldDrawFullDivider()) {
            setDividerFull();
        } else if (model.shouldDrawHalfDivider()) {
            setDividerHalf();
        }

        // Checked before the minimum, so a reading flagged as both shows only the maximum label
        // and icon.
        if (model.isDailyMaximum()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.sections_heart_rate_daily_maximum);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getIcon(R.drawable.ic_health_pulse_max), null);
        } else if (model.isDailyMinimum()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.sections_heart_rate_daily_minimum);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getIcon(R.drawable.ic_health_pulse_min), null);
        } else {
            // Needed because rows are recycled; without it a row reused for an ordinary reading
            // would keep the previous status text.
            tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Each divider setter writes both views so a recycled row never keeps a stale divider.
     * INVISIBLE keeps their space reserved, so the row height does not change.
     */
    public void setDividerFull() {
        dividerFull.setVisibility(View.VISIBLE);
        dividerHalf.setVisibility(View.INVISIBLE);
    }

    public void setDividerHalf() {
        dividerFull.setVisibility(View.INVISIBLE);
        dividerHalf.setVisibility(View.VISIBLE);
    }

    public void setDividerNone() {
        dividerFull.setVisibility(View.INVISIBLE);
        dividerHalf.setVisibility(View.INVISIBLE);
    }
}
