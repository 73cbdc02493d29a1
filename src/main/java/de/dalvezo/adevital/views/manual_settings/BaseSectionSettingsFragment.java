/*
 * Base fragment for section settings screens that inflates the subclass layout under a
 * subclass-chosen theme and binds its ButterKnife views.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dalvezo.adevital.base.BaseFragment;

abstract public class BaseSectionSettingsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme comes from getStyleId, so each subclass can style its views differently from
        // the activity's theme.
        final ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), getStyleId());

        // Make the layout inflater apply the theme.
        final LayoutInflater themedInflater = inflater.cloneInContext(context);
        // Inflates with the themed inflater and does not attach to the container, which the
        // fragment manager adds later.
        final View root = themedInflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @StyleRes
    abstract protected int getStyleId();

    /**
     * Builds a new wrapper on each call with the same theme used for inflation, so views created
     * from this context match the inflated layout.
     */
    public Context getWrappedContext() {
        return new ContextThemeWrapper(getActivity(), getStyleId());
    }
}
