/*
 * Shows a profile row's label and a gender spinner. The constructor injects the presenter and
 * fills the spinner with every gender in declaration order. bind selects the model's gender while
 * the listener is detached, and a later selection by the user goes to the presenter.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.widgets.user_info.UserGenderAdapter;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Row with a gender spinner. A choice is stored at once.
 */
public class GenderViewHolder extends BaseViewHolder<UserInfoModel> {

    @Bind(R.id.menuName)
    TextView menuName;
    @Bind(R.id.spinner)
    Spinner spinner;

    @Inject
    GenderPresenter presenter;

    private final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            presenter.onGenderChosen((UserGender) parent.getItemAtPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public GenderViewHolder(View itemView) {
        super(itemView);
        // The spinner is used below, so it must already be bound when the super constructor
        // returns.
        AdeApp.getAppComponent(itemView.getContext()).inject(this);
        // Listing the values in declaration order makes each spinner position equal to the
        // gender's ordinal, which bind relies on.
        spinner.setAdapter(new UserGenderAdapter(itemView.getContext(), R.layout.spinneritem_user_info,
                Arrays.asList(UserGender.values())));
    }

    @Override
    public void bind(UserInfoModel model) {
        menuName.setText(model.getMenuName());
        // Detaching the listener first keeps the selection made from the model from being stored
        // back as a user choice.
        spinner.setOnItemSelectedListener(null);
        if (model.getGender() != null) {
            spinner.setSelection(model.getGender().ordinal(), false);
        }
        spinner.setOnItemSelectedListener(listener);
    }
}
