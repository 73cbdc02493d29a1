/*
 * Screen that shows the user's profile rows and opens pickers when one is tapped. On view creation
 * it injects and attaches the presenter, which builds an adapter and hands it back through
 * updateAdapter. The fragment registers itself as the adapter's click listener and routes
 * birthday, height and weight taps to the presenter. While resumed, the presenter is subscribed to
 * events that trigger a rebuild. The showHint argument decides both the hint's visibility and
 * whether the goal row appears.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.LinearLayoutManagerNoScroll;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.views.main_screen.DividerDecoration;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;

import javax.inject.Inject;

public class UserInfoFragment extends BaseFragment implements IUserInfoView, OnClickListener<UserInfoModel> {

    @Bind(R.id.userInfo)
    RecyclerView userInfo;
    @Bind(R.id.hint)
    TextView hint;
    @Inject
    UserInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before takeView, because presenter is null until then. takeView at
        // once builds and sets an adapter, so userInfo must already be bound at this point.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
        userInfo.setLayoutManager(new LinearLayoutManagerNoScroll(getActivity()));
        userInfo.addItemDecoration(new DividerDecoration());
        maybeUpdateChoosersCallbacks();
        if (showHint()) {
            hint.setVisibility(View.VISIBLE);
        }
    }

    private void maybeUpdateChoosersCallbacks() {
        // A chooser dialog still registered under "chooser_tag", as after the activity is
        // recreated, is handed the current presenter as its listener so a choice still reaches it.
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("chooser_tag");
        if (fragment != null) {
            // Each picker type has its own listener setter, so the dialog is matched by class
            // before the presenter is set.
            if (fragment instanceof BirthdayChooser) {
                ((BirthdayChooser) fragment).setBirthdayChooserListener(presenter);
            } else if (fragment instanceof ADEHeightPicker) {
                ((ADEHeightPicker) fragment).setHeightChooserListener(presenter);
            } else if (fragment instanceof ADEWeightPicker) {
                ((ADEWeightPicker) fragment).setListener(presenter);
            }
        }
    }

    @Override
    public void onClick(UserInfoModel source) {
        // NAME, GENDER and GOAL taps do nothing here.
        switch (source.getType()) {
            case BIRTHDAY:
                presenter.openBirthdayChooser();
                break;
            case HEIGHT:
                presenter.openHeightChooser();
                break;
            case WEIGHT:
                presenter.openWeightChooser();
                break;
        }
    }

    @Override
    public void updateAdapter(UserInfoAdapter adapter) {
        userInfo.setAdapter(adapter);
        // The listener is set after the adapter is attached, which works because the adapter reads
        // it only at click time.
        adapter.setOnClickListener(this);
    }

    public static UserInfoFragment newInstance(boolean showHint) {
        UserInfoFragment userInfoFragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        // The argument is read back by showHint, so the fragment needs this bundle to answer it.
        bundle.putBoolean("showHint", showHint);
        userInfoFragment.setArguments(bundle);
        return userInfoFragment;
    }

    @Override
    public boolean showHint() {
        // Requires the arguments bundle that newInstance sets; a missing key reads as false.
        return getArguments().getBoolean("showHint");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events reach the presenter only between onResume and onPause. updateView rebuilds the
        // rows so that changes made while paused are shown.
        Events.register(presenter);
        presenter.updateView();
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause keeps events from arriving once the screen is
        // pausing.
        Events.unregister(presenter);
        super.onPause();
    }
}
