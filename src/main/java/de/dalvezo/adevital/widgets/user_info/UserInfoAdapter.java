/*
 * RecyclerView adapter for the user profile rows the presenter builds. getItemViewType turns each
 * model's UserSettingsType into an integer code, and onCreateViewHolder turns that code into a
 * view holder and layout. onBindViewHolder then binds the model and wires a row click to the
 * optional listener. The list is held as passed in and never modified here.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.UserInfoViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.UserNameViewHolder;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Row models in display order; positions index straight into this list.
     */
    private final List<UserInfoModel> items;
    /**
     * May be null or set after binding, since the click handler reads it only when a click
     * happens.
     */
    private OnClickListener<UserInfoModel> onClickListener;

    public UserInfoAdapter(List<UserInfoModel> items) {
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        BaseViewHolder<UserInfoModel> viewHolder;
        // Codes must match getItemViewType: 0 generic row, 1 gender, 2 name, 3 goal.
        switch (viewType) {
            case 0:
                viewHolder = new UserInfoViewHolder(inflater.inflate(R.layout.listitem_user_info, viewGroup, false));
                break;
            case 1:
                viewHolder = new GenderViewHolder(inflater.inflate(R.layout.listitem_user_gender_info, viewGroup, false));
                break;
            case 2:
                viewHolder = new UserNameViewHolder(inflater.inflate(R.layout.listitem_user_name, viewGroup, false));
                break;
            case 3:
                viewHolder = new GoalViewHolder(inflater.inflate(R.layout.listitem_user_gender_info, viewGroup, false));
                break;
            default:
                // Reached only if getItemViewType returns a code with no case here.
                throw new IllegalStateException("holder is not implemented");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.bind(items.get(position));
        // The listener is replaced on every bind, so a recycled row never keeps the handler of its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setOnClickListener has supplied a listener.
                if (onClickListener != null) {
                    onClickListener.onClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // BIRTHDAY, HEIGHT and WEIGHT fall to the default code 0 and share the generic row. In the
        // presenter's usual list, for example, the NAME row at position 0 gets code 2.
        switch (items.get(position).getType()) {
            case GENDER:
                return 1;
            case NAME:
                return 2;
            case GOAL:
                return 3;
            default:
                return 0;
        }
    }

    public void setOnClickListener(OnClickListener<UserInfoModel> onClickListener) {
        this.onClickListener = onClickListener;
    }
}
