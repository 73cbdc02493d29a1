/*
 * Contract that touch handling queries per list position for drags and swipes, and through which
 * it reports moves and dismissals.
 */
package de.dalvezo.adevital.views.main_screen.touch;

public interface ItemTouchHelperAdapter {

    /**
     * Check whether long click should invoke dragging.
     */
    boolean isLongPressDragAllowed();

    boolean isSwipeAllowed(int position);

    boolean isDraggable(int position);

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
