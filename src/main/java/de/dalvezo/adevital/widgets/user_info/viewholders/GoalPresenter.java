package de.dalvezo.adevital.widgets.user_info.viewholders;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Inject;

/**
 * Stores the goal chosen in the profile's goal row. Habit suggestions follow this goal.
 */
public class GoalPresenter extends BasePresenter<IView> {
    private final UserPreferences preferences;

    @Inject
    public GoalPresenter(UserPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns false, storing nothing, when the goal is unchanged.
     */
    public boolean onGoalChosen(ImpactType goal) {
        if (preferences.getImpactType() == goal) {
            return false;
        }
        preferences.setImpactType(goal);
        return true;
    }
}
