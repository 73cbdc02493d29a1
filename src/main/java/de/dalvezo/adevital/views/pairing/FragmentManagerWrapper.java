/*
 * Injectable thin layer over a support FragmentManager. It swaps, looks up and removes fragments
 * by container id or tag for the pairing activity.
 */
package de.dalvezo.adevital.views.pairing;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

class FragmentManagerWrapper {

    final FragmentManager fm;

    @Inject
    public FragmentManagerWrapper(FragmentManager fm)
    {
        this.fm = fm;
    }

    public void replace(BaseActivity activity, @IdRes int id, Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the swap run even after state was saved.
        // executePendingTransactions applies it at once, so a following findByTag already sees the
        // new fragment.
        fm.beginTransaction().replace(id, fragment, tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Nullable
    public Fragment findByTag(String tag) {
        return fm.findFragmentByTag(tag);
    }

    public void remove(@IdRes int id) {
        Fragment fragment = fm.findFragmentById(id);
        // Does nothing when the container is empty. Unlike replace, this removal is not executed
        // at once.
        if(fragment != null)
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
