/*
 * Hosts the fifth walkthrough screen: binds its views, gets the presenter injected, hands itself
 * to the presenter and forwards clicks on birthday, height, weight, the unit label and finish to
 * it. The presenter calls back through the view methods to fill in text and unlock the finish
 * button. On view creation it also looks for a chooser dialog that outlived the previous fragment
 * and points its listener at the new presenter, so a value picked there still reaches this screen.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.AviTextChooser;
import de.dalvezo.adevital.widgets.BirthdayChooser;

import javax.inject.Inject;

public class WalkthroughStepFiveFragment extends BaseFragment implements IWalkthroughStepFiveView {
    @Bind(R.id.genderChooser)
    AviTextChooser genderChooser;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.height)
    TextView height;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.btnFinish)
    Button btnFinish;
    @Bind(R.id.unitsSelector)
    TextView unitsSelector;

    /**
     * Set during onViewCreated by the injector; it is null before that, so no click or display
     * call may run earlier.
     */
    @Inject
    WalkthroughStepFivePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before takeView, and takeView before the dialog rewiring, because
        // both later steps use the presenter.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
        maybeUpdateChooserCallback();
    }

    // Reattaches the presenter as listener of a chooser dialog that survived recreation
    private void maybeUpdateChooserCallback() {
        // Looks in the activity's fragment manager, not the child manager, so a chooser shown
        // there must have been added to that manager under the same tag.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        DialogFragment chooserDialog = (DialogFragment) manager.findFragmentByTag("chooser_tag");
        // No dialog under the tag means nothing is open and there is nothing to rewire.
        if (chooserDialog != null) {
            // Only these three dialog types are handled; any other dialog under the same tag is
            // left with its old listener.
            if (chooserDialog instanceof BirthdayChooser) {
                BirthdayChooser bc = (BirthdayChooser) chooserDialog;
                bc.setBirthdayChooserListener(presenter);

            } else if (chooserDialog instanceof ADEHeightPicker) {
                ADEHeightPicker ap = (ADEHeightPicker) chooserDialog;
                ap.setHeightChooserListener(presenter);

            } else if (chooserDialog instanceof ADEWeightPicker) {
                ADEWeightPicker wp = (ADEWeightPicker) chooserDialog;
                wp.setListener(presenter);
            }

        }
    }

    @OnClick(R.id.birthday)
    void openBirthdayChooser() {
        presenter.openBirthdayChooser();
    }

    @OnClick(R.id.height)
    void openHeightChooser() {
        presenter.openHeightChooser();
    }

    @OnClick(R.id.weight)
    void openWeightChooser() {
        presenter.openWeightChooser();
    }



    @Override
    public void displayBirthday(@NonNull String date) {
        birthday.setText(date);
    }

    @Override
    public void displayHeight(@NonNull String value) {
        height.setText(value);
    }

    @Override
    public void displayWeight(@NonNull String value) {
        weight.setText(value);
    }

    @Override
    public void displayCurrentUnit(@StringRes int res) {
        // Takes a string resource id, not text, so the presenter picks the label resource for the
        // current unit system.
        unitsSelector.setText(res);
    }

    @Override
    public void displayGender(@NonNull AviTextChooser.UserChoice gender) {
        genderChooser.setUserChoice(gender);
    }

    @Override
    public void enableDoneBtn() {
        // The button is only ever enabled here; nothing on this screen disables it again.
        btnFinish.setEnabled(true);
    }

    @OnClick(R.id.btnFinish)
    void finish() {
        // The gender is read from the chooser only at finish time; it is not stored as the user
        // toggles it.
        presenter.finish(genderChooser.getUserChoice());
    }

    @OnClick(R.id.unitsSelector)
    void onUnitSystemChanged() {
        presenter.changeUnitSystem();
    }
}
