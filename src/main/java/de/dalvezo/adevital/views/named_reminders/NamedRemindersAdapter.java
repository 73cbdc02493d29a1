/*
 * Shows a mixed list of section headers and reminder rows in a RecyclerView. getItemViewType maps
 * each item's class to one of two view types, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the item at that position to the model its holder expects. Tapping a
 * reminder row looks up its model and asks the navigator to open the edit screen for that id.
 * setItems replaces the whole list and redraws every row.
 */
package de.dalvezo.adevital.views.named_reminders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.named_reminders.models.INamedReminderItem;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderHeaderModel;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderModel;
import de.dalvezo.adevital.views.named_reminders.viewholders.NamedReminderHeaderViewHolder;
import de.dalvezo.adevital.views.named_reminders.viewholders.NamedReminderItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NamedRemindersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so the two
   * values must stay distinct.
   */
  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_ITEM = 1;
  private final NamedRemindersNavigator navigator;
  private List<INamedReminderItem> items = new ArrayList<>();

  @Inject
  NamedRemindersAdapter(NamedRemindersNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case VIEW_TYPE_HEADER:
        return new NamedReminderHeaderViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_named_reminder_header, parent, false));

      case VIEW_TYPE_ITEM:
        NamedReminderItemViewHolder holder =
            new NamedReminderItemViewHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_named_reminder, parent, false));
        holder.itemView.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The position is read at click time, not when the holder is made, because one
                // holder is reused for different rows. NO_POSITION means the holder has no current
                // adapter position, so the click is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                  return;
                }
                // This cast holds because only NamedReminderModel items are given the item view
                // type.
                NamedReminderModel model = (NamedReminderModel) items.get(position);
                navigator.navigateToEditReminder(model.id);
              }
            });
        return holder;
    }
    // Reached only for a view type other than the two handled above.
    throw new IllegalStateException();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class picks the cast, and getItemViewType chose that class from the same item,
    // so the two stay in step.
    if (holder instanceof NamedReminderHeaderViewHolder) {
      ((NamedReminderHeaderViewHolder) holder).bind((NamedReminderHeaderModel) items.get(position));
    } else if (holder instanceof NamedReminderItemViewHolder) {
      ((NamedReminderItemViewHolder) holder).bind((NamedReminderModel) items.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The given list is stored by reference, not copied; notifyDataSetChanged then rebinds every
   * row.
   */
  public void setItems(List<INamedReminderItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    INamedReminderItem item = items.get(position);
    if (item instanceof NamedReminderHeaderModel) {
      return VIEW_TYPE_HEADER;
    }
    if (item instanceof NamedReminderModel) {
      return VIEW_TYPE_ITEM;
    }
    // Any item that is neither a header model nor a reminder model fails here.
    throw new IllegalStateException();
  }
}
