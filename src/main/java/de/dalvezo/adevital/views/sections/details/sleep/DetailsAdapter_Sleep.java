/*
 * List adapter for a night's sleep intervals that creates one DetailsVH_Sleep row per interval.
 * Binding and the two constructor dependencies are handled by the inherited adapter, and Dagger
 * builds it through the injected constructor.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionItemDetailsListAdapter;
import de.dalvezo.adevital.views.sections.sleep.SleepIntervalModel;

import javax.inject.Inject;

public class DetailsAdapter_Sleep extends AbstractSectionItemDetailsListAdapter<DetailsVH_Sleep, SleepIntervalModel> {

    @Inject
    public DetailsAdapter_Sleep(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider) {
        super(valueFormatter, normalityZoneProvider);
    }

    @Override
    public DetailsVH_Sleep onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row, and the parent only supplies
        // layout parameters.
        View section = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sleep_interval, parent, false);
        return new DetailsVH_Sleep(section);
    }

    @Override
    public long getHeaderId(int i) {
        // Every position reports the same header id, -1. The header hooks return no view holder
        // and bind nothing.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    }
}
