/*
 * Feeds the main watch list, holding at most one section per type. add replaces an existing
 * section of the same type in place or appends a new one, and the section's type is also the view
 * type that picks the row layout. Habit rows get a HabitsHolder whose taps report a habit index;
 * other rows get a SectionHolder whose tap value is used to look up a SectionModel in items. Both
 * click listeners are read when a tap happens, so they can be set or replaced after holders exist.
 */
package de.dalvezo.adevital.main;

import android.support.annotation.Nullable;
import android.support.wearable.view.WearableListView;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.widgets.OnClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainAdapter extends WearableListView.Adapter {

    /**
     * Kept in insertion order; add keeps each type present at most once.
     */
    private final ArrayList<SectionModel> items = new ArrayList<>();

    @Nullable
    private OnClickListener<SectionModel> itemClickListener;

    @Nullable
    private OnClickListener<Integer> habitEntityOnClickListener;

    @Inject
    public MainAdapter() {
    }

    public void setItemClickListener(@Nullable OnClickListener<SectionModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHabitEntityOnClickListener(@Nullable OnClickListener<Integer> habitEntityOnClickListener) {
        this.habitEntityOnClickListener = habitEntityOnClickListener;
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId;
        switch (viewType) {
            case SectionModel.SECTION_ACTIVITY:
                resId = R.layout.listitem_wearable_main_tracker;
                break;
            case SectionModel.SECTION_HEART_RATE:
                resId = R.layout.listitem_wearable_main_hear_rate;
                break;
            case SectionModel.SECTION_SLEEP:
                resId = R.layout.listitem_wearable_main_sleep;
                break;
            case SectionModel.SECTION_WEIGHT:
                resId = R.layout.listitem_wearable_main_weight;
                break;
            case SectionModel.SECTION_BPM:
                resId = R.layout.listitem_wearable_main_bpm_section;
                break;
            case SectionModel.SECTION_HABITS:
                // Habit rows return their own holder here, so they never reach the SectionHolder
                // creation below.
                return new HabitsHolder(parent, new OnClickListener<Integer>() {
                    @Override
                    public void onClick(Integer source) {
                        if (habitEntityOnClickListener != null) {
                            habitEntityOnClickListener.onClick(source);
                        }
                    }
                });
            default:
                // A type not listed above has no layout and fails here.
                throw new UnsupportedOperationException();
        }

        return new SectionHolder(parent, resId, new OnClickListener<Integer>() {
            @Override
            public void onClick(Integer source) {
                if (itemClickListener != null) {
                    // The tap value is used as an index into items when the tap happens, so it
                    // reads the list as it is at that moment.
                    itemClickListener.onClick(items.get(source));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        // HABITS
        if (getItemViewType(position) == SectionModel.SECTION_HABITS) {
            ((HabitsHolder) holder).bind(items.get(position).habitList);
        } else {
            ((SectionHolder) holder).bind(items.get(position));
        }
    }

    public void add(SectionModel item) {
        // Example: with items [activity, sleep], adding a new sleep model finds index 1, replaces
        // it and notifies a change at 1; adding a weight model finds -1, appends it and notifies
        // an insert at 2.
        int existingId = lookupModelIndex(item.type);
        if (existingId != -1) {
            items.set(existingId, item);
            notifyItemChanged(existingId);
        } else {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Removes every item, so that a section the next frame lacks is no longer shown.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first index whose type matches, or -1 when none does.
     */
    private int lookupModelIndex(int type) {
        int index = -1;
        for (int i = 0, size = this.items.size(); i < size; i++) {
            SectionModel item = this.items.get(i);
            if (item.type == type) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
