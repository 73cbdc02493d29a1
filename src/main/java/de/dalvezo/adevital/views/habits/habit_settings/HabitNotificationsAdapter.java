/*
 * Lists progress notifications as switches, each labelled from a parallel labels list, and takes
 * its row count from notifications. Toggling a switch only flips the enabled flag on the
 * HabitNotification object. Nothing is written to storage here, so whoever holds the list decides
 * when the change is stored.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.widgets.AviSwitch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One switch per progress notification of a steps habit. A switch changes its notification in
 * place.
 */
public class HabitNotificationsAdapter extends RecyclerView.Adapter<HabitNotificationsAdapter.ViewHolder> {

    /**
     * Both lists start empty, so getItemCount is 0 before setItems is called.
     */
    private List<String> labels = new ArrayList<>();
    private List<HabitNotification> notifications = new ArrayList<>();

    @Inject
    public HabitNotificationsAdapter() {
    }

    /**
     * The lists are kept as given, so toggles change the caller's own HabitNotification objects.
     */
    public void setItems(List<String> labels, List<HabitNotification> notifications) {
        this.labels = labels;
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of the row layout is cast straight to AviSwitch. A different root view
        // would throw a ClassCastException here.
        return new ViewHolder((AviSwitch) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_habit_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HabitNotification notification = notifications.get(position);
        // The old listener is removed first, so setChecked does not write the newly bound state
        // into the notification this row showed before.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setText(labels.get(position));
        holder.toggle.setChecked(notification.isEnabled());
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // notification is captured per bind, so the switch always changes the object it
                // was last bound to.
                notification.setEnabled(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AviSwitch toggle;

        ViewHolder(AviSwitch itemView) {
            super(itemView);
            toggle = itemView;
        }
    }
}
