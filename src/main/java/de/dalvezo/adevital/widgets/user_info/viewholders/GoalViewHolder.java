/*
 * Shows a label and a spinner of every ImpactType for one UserInfoModel row. The spinner is filled
 * in enum order, so a position equals an ordinal, and bind selects the model's goal by that
 * ordinal. A user's pick goes to the presenter, and an analytics event is sent only when the
 * presenter returns true.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.widgets.user_info.UserGoalAdapter;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Row with a goal spinner. A changed goal is stored at once and reported to analytics.
 */
public class GoalViewHolder extends BaseViewHolder<UserInfoModel> {

    @Bind(R.id.menuName)
    TextView menuName;
    @Bind(R.id.spinner)
    Spinner spinner;

    @Inject
    GoalPresenter presenter;
    @Inject
    Analytics analytics;

    /**
     * One listener serves every bind and is attached at the end of each bind, after the stored
     * goal has been selected.
     */
    private final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ImpactType goal = (ImpactType) parent.getItemAtPosition(position);
            // A false answer from the presenter means nothing is logged; the event carries the
            // enum constant's name.
            if (presenter.onGoalChosen(goal)) {
                analytics.event(R.string.screen_user_info, R.string.event_user_info_goal, goal.name());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public GoalViewHolder(View itemView) {
        super(itemView);
        // Fills presenter and analytics, which the listener needs before it can first fire.
        AdeApp.getAppComponent(itemView.getContext()).inject(this);
        spinner.setAdapter(new UserGoalAdapter(itemView.getContext(), R.layout.spinneritem_user_info,
                Arrays.asList(ImpactType.values())));
    }

    @Override
    public void bind(UserInfoModel model) {
        menuName.setText(model.getMenuName());
        spinner.setOnItemSelectedListener(null);
        if (model.getImpactType() != null) {
            // A null goal leaves the spinner at whatever position it already shows.
            spinner.setSelection(model.getImpactType().ordinal(), false);
        }
        spinner.setOnItemSelectedListener(listener);
    }
}
