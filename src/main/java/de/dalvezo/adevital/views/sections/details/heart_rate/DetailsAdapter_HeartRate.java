/*
 * Adapts a day's heart-rate models to a list whose rows open the edit screen for their measurement
 * and whose sticky headers show a session's time. A tap hands the row's position to the holder's
 * listener, which looks up the item and navigates with its timestamp. Rows of one
 * multi-measurement session share that session's id as header id, and the header holder is bound
 * from the row's session.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionItemDetailsListAdapter;

import javax.inject.Inject;

public class DetailsAdapter_HeartRate extends AbstractSectionItemDetailsListAdapter<HeartRateModelVH, HeartRateModel> {

    private final SectionsNavigator sectionsNavigator;

    @Inject
    public DetailsAdapter_HeartRate(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider,
                                    SectionsNavigator sectionsNavigator) {
        super(valueFormatter, normalityZoneProvider);
        this.sectionsNavigator = sectionsNavigator;
    }

    @Override
    public HeartRateModelVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeartRateModelVH(parent, new OnClickListener<Integer>() {
            @Override
            public void onClick(Integer position) {
                // The null check skips navigation when getItem yields no item for the tapped
                // position.
                HeartRateModel item = getItem(position);
                if (item != null) sectionsNavigator.navigateToEditHeartRate(item.getTimestamp());
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        HeartRateSessionInfo session = getItem(position).getSession();
        // Example: two rows of a session with id 3 holding two measurements both return 3, so they
        // share one header; a row whose session holds one measurement or less, or has no session,
        // returns -1.
        return session != null && !session.isOneMeasurementSessionOrLess() ? session.getId() : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new DetailsVH_HeartRateSessionInfo(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeartRateModel item = getItem(position);
        HeartRateSessionInfo session = item.getSession();
        // A row without a session leaves the header holder unbound; the trailing null is the
        // primary item, which the header holder's bind ignores.
        if (session != null)
            ((DetailsVH_HeartRateSessionInfo) holder).bind(session, normalityZoneProvider, valueFormatter, null);
    }
}
