/*
 * Supplies the weight details list with one row per DetailsModel_Weight, inflating each row from
 * the weight item layout. It turns section headers off by returning -1 as every header id, no
 * header holder and an empty header bind. The formatter and normality zone dependencies go to the
 * base adapter through the injectable constructor.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionItemDetailsListAdapter;

import javax.inject.Inject;

public class DetailsAdapter_Weight extends AbstractSectionItemDetailsListAdapter<DetailsVH_Weight, DetailsModel_Weight> {

  @Inject
  public DetailsAdapter_Weight(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider) {
    super(valueFormatter, normalityZoneProvider);
  }

  @Override
  public DetailsVH_Weight onCreateViewHolder(ViewGroup parent, int viewType) {
    return new DetailsVH_Weight(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_details_weight_item, parent, false));
  }

  /**
   * Every position gets the same id, -1, so no position has a header of its own.
   */
  @Override
  public long getHeaderId(int position) {
    return -1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return null;
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

}
