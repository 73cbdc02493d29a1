/*
 * Spinner adapter that shows each ImpactType goal as a localized label. It follows the same path
 * as the gender adapter. ArrayAdapter inflates the closed and drop-down rows, and bindView caches
 * the row's text view in its tag, then writes the string chosen for the item's impact type.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.habit.ImpactType;

import java.util.List;

public class UserGoalAdapter extends ArrayAdapter<ImpactType> {

    public UserGoalAdapter(Context context, int resource, List<ImpactType> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view alone loses its padding; drop-down rows keep the layout's padding.
        View view = bindView(super.getView(position, convertView, parent), position);
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(super.getDropDownView(position, convertView, parent), position);
    }

    private View bindView(View view, int position) {
        // The holder stored in the tag survives view recycling, so findById runs only when a
        // freshly inflated row arrives.
        GoalHolder goalHolder = (GoalHolder) view.getTag();
        if (goalHolder == null) {
            goalHolder = new GoalHolder();
            goalHolder.goal = ButterKnife.findById(view, R.id.text);
            view.setTag(goalHolder);
        }
        ImpactType type = getItem(position);
            // GENERAL_WELLBEING, LOSE_WEIGHT and KEEP_FIT are the only types given a label here.
            switch (type) {
                case GENERAL_WELLBEING:
                    goalHolder.goal.setText(getContext().getString(R.string.habits_general));
                    break;
                case LOSE_WEIGHT:
                    goalHolder.goal.setText(getContext().getString(R.string.habits_lose_weight));
                    break;
                case KEEP_FIT:
                    goalHolder.goal.setText(getContext().getString(R.string.habits_keep_fit));
                    break;
            }
        return view;
    }

    private static class GoalHolder {
        private TextView goal;
    }
}
