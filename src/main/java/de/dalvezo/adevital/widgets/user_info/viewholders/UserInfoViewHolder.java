package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;

/**
 * Row with a label and its value; a tap on the row opens the value's chooser.
 */
public class UserInfoViewHolder extends BaseViewHolder<UserInfoModel> {

    @Bind(R.id.menuName)
    TextView menuName;
    @Bind(R.id.sideMenuName)
    TextView sideMenuName;

    public UserInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(UserInfoModel model) {
        menuName.setText(model.getMenuName());
        sideMenuName.setText(model.getSideMenuName());
    }
}
