/*
 * Shows a horizontal pager of habit detail pages on the watch. startFor packs a start position and
 * the current data frame into the Intent; onCreate injects the adapter, reads both extras back,
 * gives the frame's habit list to the adapter and opens the pager at that position. A
 * window-insets listener sizes the spacer to the bottom inset.
 */
package de.dalvezo.adevital.habit;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Space;

import butterknife.Bind;

import de.dalvezo.adevital.InjectedWearableActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.DataFrame;

import javax.inject.Inject;

public class HabitDetailsActivity extends InjectedWearableActivity {

    @Bind(R.id.pager)
    GridViewPager viewPager;
    @Bind(R.id.indicator)
    GridCircleIndicator indicator;
    @Bind(R.id.space)
    Space space;
    @Bind(R.id.container)
    View container;

    @Inject
    HabitPagerAdapter adapter;

    public static void startFor(WearableActivity activity, Integer position, DataFrame currentData) {
        Intent intent = new Intent(activity, HabitDetailsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("data", currentData);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_habit_details;
    }

    @Override
    protected void updateDisplay() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is used below; until then the adapter field is
        // still null.
        getComponent().inject(this);

        DataFrame data = (DataFrame) getIntent().getSerializableExtra("data");
        // Falls back to column 0 when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);

        adapter.setItems(data.getHabitList());
        viewPager.setAdapter(adapter);
        // Row is 0 because the adapter reports a single row; position selects the column, and true
        // makes the move a smooth scroll.
        viewPager.setCurrentItem(0, position, true);
        indicator.setViewPager(viewPager);

        container.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Size the spacer to the bottom inset (the "chin" on round screens)
                final int chinSize = insets.getSystemWindowInsetBottom();
                // Changes the existing layout params in place; requestLayout makes the new height
                // take effect.
                space.getLayoutParams().height = chinSize;
                space.requestLayout();
                // The insets are returned as received, not consumed here.
                return insets;
            }
        });
    }
}
