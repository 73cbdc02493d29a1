/*
 * Shows a label and an editable name for one UserInfoModel row. bind remembers the shown name in
 * boundName. The done action and loss of focus both call postNameIfChanged, which posts a user
 * name event only for a trimmed, non-empty name that differs from boundName, then makes it the new
 * boundName.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;

/**
 * Row with the editable user name. A changed name is posted as a UserNameEvent when the editor's
 * done action is pressed or the field loses focus.
 */
public class UserNameViewHolder extends BaseViewHolder<UserInfoModel> {

    @Bind(R.id.menuName)
    TextView menuName;
    @Bind(R.id.name)
    EditText name;

    /**
     * The last name bound or posted, so the same name is not sent twice, as when done is followed
     * by focus loss.
     */
    private String boundName;

    public UserNameViewHolder(View itemView) {
        super(itemView);
        name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    postNameIfChanged();
                }
                // Returning false leaves the text view's own handling of the action in place.
                return false;
            }
        });
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    postNameIfChanged();
                }
            }
        });
    }

    @Override
    public void bind(UserInfoModel model) {
        boundName = model.getSideMenuName();
        menuName.setText(model.getMenuName());
        name.setText(boundName);
    }

    private void postNameIfChanged() {
        String newName = name.getText().toString().trim();
        // With boundName "Ann", a field holding " Ann " posts nothing, and an all-space field is
        // ignored.
        if (!newName.isEmpty() && !newName.equals(boundName)) {
            boundName = newName;
            Events.sendUserNameEvent(newName);
        }
    }
}
