/*
 * RecyclerView adapter for the habit icons in the main-screen toolbar. setItems swaps in a new
 * list of view models and refreshes only when the contents differ, and onBindViewHolder hands each
 * model to its view holder. Clicks are mapped from the holder's current adapter position back to
 * the habit's uuid and passed to an optional listener.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class HabitAdapter extends RecyclerView.Adapter<HabitVH> {
    @Nullable
    private OnHabitClick clickListener;

    public interface OnHabitClick {
        void onHabitClicked(String uuid);
    }

    /**
     * The list passed to setItems is kept by reference, so the caller must not mutate it
     * afterwards without calling setItems again.
     */
    private List<HabitVM> items = new ArrayList<>();

    @Inject
    public HabitAdapter() {

    }

    public void setClickListener(@Nullable OnHabitClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public HabitVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final HabitVH habitVH = new HabitVH(parent);
        habitVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time rather than at creation keeps the mapping
                // right after items move. It is NO_POSITION while the holder is being removed,
                // which is why that case is skipped.
                int position = habitVH.getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.onHabitClicked(items.get(position).uuid);
                }
            }
        });
        return habitVH;
    }

    @Override
    public void onBindViewHolder(HabitVH holder, int position) {
        HabitVM habit = items.get(position);
        holder.bind(habit);
    }

    public void setItems(List<HabitVM> habits) {
        // Avoids a full rebind, and the icon progress animation it triggers, when the presenter
        // pushes an unchanged list.
        if (!Utils.areListsEqual(habits, items)) {
            this.items = habits;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
