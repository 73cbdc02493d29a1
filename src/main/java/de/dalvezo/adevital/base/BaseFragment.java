package de.dalvezo.adevital.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dalvezo.adevital.di.components.FragmentComponent;
import de.dalvezo.adevital.di.modules.FragmentModule;

/**
 * Fragment of a BaseActivity whose view is the layout from getLayoutId, with its fields bound by
 * ButterKnife.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * A child of the hosting activity's component, so fragments share its bindings.
     */
    protected FragmentComponent createFragmentComponent() {
        return ((BaseActivity) getActivity()).createActivityComponent().plus(new FragmentModule(this));
    }

    /**
     * Shows the title in the hosting activity's action bar.
     */
    protected void setTitle(@StringRes int titleId) {
        getActivity().setTitle(titleId);
    }
}
