/*
 * Turns an array of avatar states into pager pages, one per state, each a text fragment showing
 * that state's description string. The array is held by reference, not copied, so its length sets
 * the page count.
 */
package de.dalvezo.adevital.views.walkthrough.step_3.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

public class AviStateAdapter extends FragmentStatePagerAdapter {
    private final BaseState[] states;

    public AviStateAdapter(FragmentManager fm, BaseState[] states) {
        super(fm);
        this.states = states;
    }

    @Override
    public Fragment getItem(int position) {
        return AviStateTextFragment.newInstance(states[position].getStateDescription());
    }

    @Override
    public int getCount() {
        return states.length;
    }
}
