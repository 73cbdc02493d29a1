/*
 * Shows two parallel lists as RecyclerView rows: the formatted times and the Reminder objects.
 * setItems replaces both lists and redraws everything. Row taps and switch changes go to an
 * optional ReminderListener by adapter position, which the caller uses as the reminder index. The
 * row count comes from reminders, so times must be at least as long.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.widgets.AviSwitch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One row per reminder of a fitness tip: its time, which opens the reminder, and an on/off switch.
 */
public class HabitNotificationAdapter extends RecyclerView.Adapter<HabitNotificationAdapter.ViewHolder> {

    /**
     * Each callback identifies its row by the row's adapter position at the moment of the event.
     */
    public interface ReminderListener {
        void onReminderClicked(int index);

        void onReminderEnabledChanged(int index, boolean enabled);
    }

    /**
     * Both lists start empty, so the list can render with zero rows before setItems is called.
     */
    private List<String> times = new ArrayList<>();
    private List<Reminder> reminders = new ArrayList<>();
    /**
     * May stay null. Both callbacks check for that and then do nothing.
     */
    @Nullable
    private ReminderListener listener;

    @Inject
    public HabitNotificationAdapter() {
    }

    public void setListener(@Nullable ReminderListener listener) {
        this.listener = listener;
    }

    /**
     * The lists are kept as given, not copied. Later changes to them by the caller show up on the
     * next bind.
     */
    public void setItems(List<String> times, List<Reminder> reminders) {
        this.times = times;
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_habit_reminder, parent, false));
        // The click listener is set once per holder and reads the position at click time, so it
        // stays correct after rows move. NO_POSITION means the row is being removed or is not laid
        // out yet, and such a click is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onReminderClicked(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.time.setText(times.get(position));
        // The listener is removed before setChecked, so restoring the stored state during binding
        // is not reported as a user change. Otherwise a recycled row would write its earlier
        // reminder's state onto the new one.
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(reminders.get(position).isEnabled());
        holder.enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onReminderEnabledChanged(holder.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows reminders, so any extra entries in times are ignored.
        return reminders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final AviSwitch enabled;

        ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            enabled = (AviSwitch) itemView.findViewById(R.id.reminderEnabled);
        }
    }
}
