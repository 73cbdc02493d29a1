/*
 * Supplies habit detail pages to a grid pager as a single row with one column per habit. setItems
 * replaces the list, and each page is built on demand from the habit at its column.
 */
package de.dalvezo.adevital.habit;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.wearable.view.FragmentGridPagerAdapter;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.entity.HabitList;

import javax.inject.Inject;

public class HabitPagerAdapter extends FragmentGridPagerAdapter {

    static final int[] BG_IMAGES = new int[]{
            R.drawable.action_item_background,
            R.drawable.action_item_background
    };

    /**
     * Starts as an empty list, so the pager shows no columns until setItems is called.
     */
    private HabitList items = new HabitList();

    @Inject
    public HabitPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(HabitList items) {
        this.items = items;
    }

    @Override
    public Fragment getFragment(int row, int col) {
        // The row argument is ignored because there is only one row.
        return HabitDetailFragment.create(items.get(col));
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int i) {
        return items.size();
    }
}
