/*
 * Header view holder for a heart-rate session in the details list. Its constructor inflates the
 * session header layout for the parent, and bind writes only the session's timestamp, formatted as
 * an hour, into the label. The normality provider and primary item it receives are not used.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class DetailsVH_HeartRateSessionInfo extends AbstractSectionViewHolder<HeartRateSessionInfo> {

    @Bind(R.id.tv_time)
    TextView tvHour;

    public DetailsVH_HeartRateSessionInfo(ViewGroup parent) {
        // Passing false keeps the inflated row detached so the RecyclerView can attach it, while
        // the parent still supplies its layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_heart_rate_header, parent, false));
    }

    @Override
    public void bind(HeartRateSessionInfo model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
        // Sessions are shown by hour alone, so two sessions in the same hour get the same label
        // text.
        tvHour.setText(valueFormatter.presentHourOnly(model.getTimestamp()));
    }
}
