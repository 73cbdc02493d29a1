/*
 * Shows one string resource in a single text view: newInstance stores the resource id in the
 * arguments bundle under textRes, and onViewCreated reads it back.
 */
package de.dalvezo.adevital.views.walkthrough.step_3.pager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;

public class AviStateTextFragment extends BaseFragment {
    @Bind(R.id.state)
    TextView state;

    @Override protected int getLayoutId() {
        return R.layout.fragment_avi_state_text;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment to have been built through newInstance; without arguments,
        // getArguments returns null and this line throws.
        state.setText(getArguments().getInt("textRes"));
    }

    public static AviStateTextFragment newInstance(int text) {
        AviStateTextFragment f = new AviStateTextFragment();
        Bundle b = new Bundle();
        b.putInt("textRes", text);
        f.setArguments(b);
        return f;
    }
}
