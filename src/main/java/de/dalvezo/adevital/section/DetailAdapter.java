/*
 * Feeds a WearableListView with DetailHolder rows drawn from an in-memory list of DetailModel
 * items, which callers fill through add or addAll.
 */
package de.dalvezo.adevital.section;

import android.support.wearable.view.WearableListView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailAdapter extends WearableListView.Adapter {

    private final List<DetailModel> items = new ArrayList<>();

    @Inject
    public DetailAdapter() {
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(parent);
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        ((DetailHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(DetailModel item) {
        items.add(item);
        // The new item sits at the end of the list, so after a third add the inserted index
        // reported is 2.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<DetailModel> items) {
        this.items.addAll(items);
        // A bulk append refreshes the whole list rather than a range of positions.
        notifyDataSetChanged();

    }
}
