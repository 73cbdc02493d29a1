/*
 * Lists the entries of the main screen's actions menu; each carries the string resource that
 * ActionViewHolder shows as the row's label through value().
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import de.dalvezo.adevital.R;

public enum  ActionType {
    PAIR(R.string.actions_pair),
    HABIT(R.string.actions_habit),
    NAP(R.string.actions_nap),
    SHOW_STATES(R.string.actions_show_states),
    NOTHING_BYE(R.string.actions_bye);

    private final int stringResId;

    ActionType(int stringResId) {
        this.stringResId = stringResId;
    }

    public int value(){
        return stringResId;
    }
}
