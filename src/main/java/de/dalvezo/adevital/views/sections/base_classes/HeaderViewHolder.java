/*
 * Sticky header row for section lists, showing a timestamp as full month and year.
 */
package de.dalvezo.adevital.views.sections.base_classes;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder<Long> {
    /**
     * Filled by HeaderViewHolder$$ViewBinder from tv_sectionHeader.
     */
    @Bind (R.id.tv_sectionHeader)
    TextView header;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Long model) {
        // model is an item's timestamp, as passed by SectionAdapter.onBindHeaderViewHolder.
        header.setText(DateUtils.format(model, DateUtils.FormatStyle.FULL_MONTH_AND_YEAR));
    }
}
