/*
 * ItemTouchHelper calls these methods during a gesture. The per-item movement flags and the
 * long-press switch come from the adapter, moves and dismisses go back to it, and the divider
 * decoration is told when a drag starts and ends. A drag sets the decoration to not idle and draws
 * the moving item's divider on each frame. clearView sets it to idle again and forces all
 * decorations to be redrawn.
 */
package de.dalvezo.adevital.views.main_screen.touch;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import de.dalvezo.adevital.views.main_screen.MainScreenDividerDecoration;

/**
 * Drags draggable items up and down and swipes away the items the adapter allows. A dragged item
 * only trades places with another draggable item. While a drag runs, the dragged item's dividers
 * are drawn here, following it.
 */
public class SimpleItemTouchHelperCallback extends CustomItemTouchHelper.Callback {

    /**
     * Source of the per-position rules and receiver of moves and dismisses.
     */
    private final ItemTouchHelperAdapter adapter;
    /**
     * Shared with the list, so the idle flag set here changes how the list draws dividers.
     */
    private final MainScreenDividerDecoration decoration;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, MainScreenDividerDecoration decoration) {
        this.adapter = adapter;
        this.decoration = decoration;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isLongPressDragAllowed();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A holder without a position, such as one being removed, gets no drag or swipe.
        if (position == RecyclerView.NO_POSITION) {
            return 0;
        }
        // Vertical drag only, and only for draggable positions.
        int dragFlags = adapter.isDraggable(position) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        // Swipe in both horizontal directions when the adapter allows it for this position.
        int swipeFlags = adapter.isSwipeAllowed(position) ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Returning false leaves the items in place, so a drag cannot swap with a fixed item or
        // with an item that has no position.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || !adapter.isDraggable(to)) {
            return false;
        }
        // The adapter's return value tells the helper whether the swap happened.
        return adapter.onItemMove(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // A swipe on a holder that has already lost its position is dropped, not sent with -1.
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemDismiss(position);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag changes the flag. Swipes and the idle state pass through.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            decoration.setIsDraggingIdle(false);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The flag is reset after every gesture, then all decorations are invalidated so dividers
        // are laid out again for the final order.
        decoration.setIsDraggingIdle(true);
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // dY is passed so the divider follows the item's vertical offset during the drag.
            decoration.drawDivider(c, recyclerView, viewHolder.itemView, dY, true);
        }
    }
}
