/*
 * Draws one reminder row. bind copies the name and date text, shows or hides the divider, and dims
 * both texts more when the reminder is expired.
 */
package de.dalvezo.adevital.views.named_reminders.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderModel;

/**
 * View holder for reminder items of the named reminder list.
 */
public class NamedReminderItemViewHolder extends BaseViewHolder<NamedReminderModel> {

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.divider)
    View divider;

    public NamedReminderItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(NamedReminderModel model) {
        name.setText(model.name);
        date.setText(model.date);
        // GONE removes the divider's space from the layout instead of only hiding it.
        divider.setVisibility(model.dividerVisible ? View.VISIBLE : View.GONE);
        // Both branches set both alphas because a holder can be bound again to another model;
        // otherwise an expired row's dimming would carry over. Expired rows use 0.2 for the date
        // and 0.4 for the name; active rows use 0.4 and 1.0.
        if (model.expired) {
            date.setAlpha(0.2f);
            name.setAlpha(0.4f);
        } else {
            date.setAlpha(0.4f);
            name.setAlpha(1.0f);
        }
    }

}
