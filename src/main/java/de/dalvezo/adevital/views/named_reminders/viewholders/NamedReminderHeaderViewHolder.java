/*
 * View holder for a header row. ButterKnife fills the header field from R.id.header, and bind
 * writes the model's string resource into that field.
 */
package de.dalvezo.adevital.views.named_reminders.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderHeaderModel;

/**
 * View holder for header items of the named reminder list.
 */
public class NamedReminderHeaderViewHolder extends BaseViewHolder<NamedReminderHeaderModel> {

    @Bind(R.id.header)
    TextView header;

    public NamedReminderHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(NamedReminderHeaderModel model) {
        // setText with an int treats it as a string resource id, so headerResId must name a string
        // resource, not a number to display.
        header.setText(model.headerResId);
    }

}
