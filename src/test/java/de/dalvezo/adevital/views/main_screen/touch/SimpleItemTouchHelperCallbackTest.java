package de.dalvezo.adevital.views.main_screen.touch;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dalvezo.adevital.views.main_screen.MainScreenDividerDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A plain Application until AdeApp starts with the whole component graph.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleItemTouchHelperCallbackTest {

    /** "B" items are fixed banners that may be swiped away, "S" items are sections to reorder. */
    private final FakeAdapter adapter = new FakeAdapter("B", "S1", "S2");
    private final SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter, new MainScreenDividerDecoration());
    private RecyclerView list;

    @Before
    public void layOutList() {
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void bannersSwipeAndSectionsDrag() {
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END),
                callback.getMovementFlags(list, holder(0)));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(list, holder(1)));

        callback.onSwiped(holder(0), ItemTouchHelper.END);
        assertEquals(Arrays.asList("dismiss 0"), adapter.calls);
    }

    @Test
    public void aSectionTradesPlacesOnlyWithAnotherSection() {
        assertFalse(callback.onMove(list, holder(1), holder(0)));
        assertTrue(adapter.calls.isEmpty());

        assertTrue(callback.onMove(list, holder(1), holder(2)));
        assertEquals(Arrays.asList("move 1 2"), adapter.calls);
    }

    private RecyclerView.ViewHolder holder(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private static class FakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
        final List<String> items;
        final List<String> calls = new ArrayList<>();

        FakeAdapter(String... items) {
            this.items = Arrays.asList(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setMinHeight(100);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public boolean isLongPressDragAllowed() {
            return true;
        }

        @Override
        public boolean isSwipeAllowed(int position) {
            return items.get(position).startsWith("B");
        }

        @Override
        public boolean isDraggable(int position) {
            return items.get(position).startsWith("S");
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            calls.add("move " + fromPosition + " " + toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            calls.add("dismiss " + position);
        }
    }
}
