/*
 * RecyclerView adapter for a day's hourly activity models. It picks one of three row layouts per
 * item: walking, sport with heart rate, or sport without. It gives each row a header id taken from
 * its session. Header views are session summaries bound from the item's session.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionItemDetailsListAdapter;

import javax.inject.Inject;

public class DetailsAdapter_Activity
  extends AbstractSectionItemDetailsListAdapter<BaseActivityIntervalModelVH, ActivityIntervalModel> {

  /**
   * View type codes returned by getItemViewType and read back in onCreateViewHolder.
   */
  private static final int ITEM_VIEW_TYPE_WALKING = 0;
  private static final int ITEM_VIEW_TYPE_SPORT = 1;
  private static final int ITEM_VIEW_TYPE_SPORT_NO_HEART_RATE_DATA = 2;

  @Inject
  public DetailsAdapter_Activity(
          ValueFormatter valueFormatter,
          NormalityZoneProvider normalityZoneProvider) {
    super(valueFormatter, normalityZoneProvider);
  }

  @Override
  public BaseActivityIntervalModelVH onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than walking or sport falls through to the no-heart-rate holder.
    return viewType == ITEM_VIEW_TYPE_WALKING ? new ActivityIntervalModelVH(parent)
           : viewType == ITEM_VIEW_TYPE_SPORT ? new ActivityIntervalModelSportVH(parent)
             : new ActivityIntervalModelSportNoHeartRateDataVH(parent);
  }

  @Override
  public long getHeaderId(int position) {
    ActivitySessionInfo session = getItem(position).getSession();
    // Rows in a session longer than one hour all return that session's id, so they share a header
    // id. Rows in one-hour or empty sessions return -1. Example: two hours in session 0 give 0 and
    // 0, and a lone hour in session 2 gives -1.
    return session != null && !session.isOneHourSessionOrLess() ? session.getId() : -1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return new DetailsVH_SessionInfo(parent);
  }

  /**
   * Binds the header from the session of the item at this position, passing no primary value.
   */
  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    ActivityIntervalModel item = getItem(position);
    ActivitySessionInfo session = item.getSession();
    if (session != null) {
      ((DetailsVH_SessionInfo) holder).bind(session, normalityZoneProvider, valueFormatter, null);
    }
  }

  @Override
  public int getItemViewType(int position) {
    ActivityIntervalModel item = getItem(position);
    // Walking is chosen by type alone; other types split on whether all three heart-rate values
    // are nonzero.
    return item.type == SportType.WALKING ? ITEM_VIEW_TYPE_WALKING
           : item.hasHeartRateData() ? ITEM_VIEW_TYPE_SPORT : ITEM_VIEW_TYPE_SPORT_NO_HEART_RATE_DATA;
  }
}
