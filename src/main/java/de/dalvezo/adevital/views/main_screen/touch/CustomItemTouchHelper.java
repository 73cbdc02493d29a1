package de.dalvezo.adevital.views.main_screen.touch;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Item touch helper that can be detached from the list it was attached to, so one list can be
 * handed between presenters.
 */
public class CustomItemTouchHelper extends ItemTouchHelper {

    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    @Nullable
    private RecyclerView attachedTo;

    public CustomItemTouchHelper(Callback callback) {
        super(callback);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        attachedTo = recyclerView;
    }

    /**
     * Does nothing when the helper is attached to another list or to none.
     */
    public void detachFromRecyclerView(RecyclerView recyclerView) {
        if (attachedTo != null && attachedTo == recyclerView) {
            attachToRecyclerView(null);
        }
    }
}
