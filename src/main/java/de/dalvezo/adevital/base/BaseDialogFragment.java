package de.dalvezo.adevital.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dalvezo.adevital.di.components.DialogFragmentComponent;
import de.dalvezo.adevital.di.modules.DialogFragmentModule;

/**
 * Dialog of a BaseActivity whose content is the layout from getLayoutId, with its fields bound by
 * ButterKnife.
 */
public abstract class BaseDialogFragment extends DialogFragment {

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
     * A child of the hosting activity's component, for dialogs injected through
     * DialogFragmentComponent.
     */
    protected DialogFragmentComponent createDialogFragmentComponent() {
        return ((BaseActivity) getActivity()).createActivityComponent().plus(new DialogFragmentModule(this));
    }
}
