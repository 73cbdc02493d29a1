/*
 * Feeds a list of ActionType values to a RecyclerView. Each row is inflated from listitem_action
 * and filled by ActionViewHolder. Each row is also wired so that a tap passes that row's
 * ActionType to the optional listener. The list and the listener are set from outside, by the
 * presenter in this program, before items are shown.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.widgets.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActionsStateAdapter extends RecyclerView.Adapter<ActionViewHolder> {

    private List<ActionType> actionTypes = new ArrayList<>();

    @Nullable
    private OnClickListener<ActionType> onClickListener;

    @Inject
    public ActionsStateAdapter() {

    }

    public void setOnClickListener(@Nullable OnClickListener<ActionType> listener) {
        this.onClickListener = listener;
    }

    /**
     * Keeps the caller's list as given and does not call notifyDataSetChanged, so changes made
     * after the adapter is attached are not announced to the RecyclerView.
     */
    public void setActionTypes(List<ActionType> data) {
        this.actionTypes = data;
    }


    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_action, parent, false));
    }

    @Override
    public void onBindViewHolder(final ActionViewHolder holder, int position) {
        final ActionType type = actionTypes.get(position);
        holder.bind(type);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setting or clearing it later also
                // affects rows that are already bound.
                if (onClickListener != null) {
                    onClickListener.onClick(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return actionTypes.size();
    }
}
