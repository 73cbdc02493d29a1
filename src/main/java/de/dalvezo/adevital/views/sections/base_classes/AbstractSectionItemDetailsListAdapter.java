/*
 * Base RecyclerView adapter that keeps detail view models in its own list and binds each one
 * through its AbstractSectionViewHolder. The list, formatter and normality zone provider are
 * shared with subclasses. Subclasses supply holder creation and the sticky header methods. add
 * reports a single insertion; clear and addAll report a full data change.
 */
package de.dalvezo.adevital.views.sections.base_classes;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSectionItemDetailsListAdapter<V extends AbstractSectionViewHolder<M>, M extends ViewModel>
        extends RecyclerView.Adapter<V> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    protected ArrayList<M> list = new ArrayList<>();
    protected final ValueFormatter valueFormatter;
    protected final NormalityZoneProvider normalityZoneProvider;

    protected AbstractSectionItemDetailsListAdapter(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider) {
        this.valueFormatter = valueFormatter;
        this.normalityZoneProvider = normalityZoneProvider;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public M getItem(int position) {
        return list.get(position);
    }

    public int indexOf(M item) {
        return list.indexOf(item);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Detail rows get no current PrimaryItem, so holders must accept null for it.
        holder.bind(getItem(position), normalityZoneProvider, valueFormatter, null);
    }

    public void add(M item) {
        // The size before adding is the new item's index: with 3 items the insert is reported at
        // 3.
        int lastInsertedIdx = list.size();
        list.add(item);
        notifyItemInserted(lastInsertedIdx);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<M> items) {
        // A full refresh is reported here, not a ranged insert, so all visible rows rebind.
        list.addAll(items);
        notifyDataSetChanged();
    }

}
