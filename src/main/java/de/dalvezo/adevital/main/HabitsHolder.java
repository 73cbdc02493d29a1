/*
 * Holds one list row that shows up to three habit indicators. The constructor inflates the row,
 * binds the views and sets the tag_dont_draw_divider tag on the row; bind then fills or hides the
 * slots from a habit list; a tap on a slot reports its index, 0 to 2, to the listener passed in at
 * construction.
 */
package de.dalvezo.adevital.main;

import android.graphics.BitmapFactory;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;
import de.dalvezo.adevital.shared.entity.HabitEntity;
import de.dalvezo.adevital.shared.entity.HabitList;
import de.dalvezo.adevital.shared.widgets.OnClickListener;

import java.util.List;

public class HabitsHolder extends WearableListView.ViewHolder {

    @Bind({R.id.firstHabit, R.id.secondHabit, R.id.thirdHabit})
    List<HabitProgressIndicator> habitProgressIndicators;

    @Bind(R.id.spaceAfterFirst)
    View firstSpace;

    @Bind(R.id.spaceAfterSecondHabit)
    View secondSpace;

    /**
     * May be null, in which case onCLick ignores taps.
     */
    final OnClickListener<Integer> habitClickListener;

    public HabitsHolder(ViewGroup parent, OnClickListener<Integer> habitClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_habits, parent, false));
        this.habitClickListener = habitClickListener;
        ButterKnife.bind(this, itemView);
        // The tag value is a bare Object; only the key's presence is set here.
        itemView.setTag(R.id.tag_dont_draw_divider, new Object());
    }

    public void bind(HabitList habitList) {
        // Slots without a habit are hidden so a rebound row shows no stale indicators.
        for (int i = habitList.size(); i < habitProgressIndicators.size(); i++) {
            habitProgressIndicators.get(i).setVisibility(View.GONE);
        }

        // An empty list leaves the spacers as they are.
        if (!habitList.isEmpty()) {

            // For two habits: the loop above hides slot 2, firstSpace is shown since 2 > 1,
            // secondSpace is gone since 2 > 2 is false, and slots 0 and 1 are filled below.
            final int itemCount = habitList.size();

            firstSpace.setVisibility(itemCount > 1 ? View.VISIBLE : View.GONE);
            secondSpace.setVisibility(itemCount > 2 ? View.VISIBLE : View.GONE);

            // habitList must hold at most three entries, one per indicator slot.
            for (int i = 0; i < itemCount; i++) {
                HabitEntity he = habitList.get(i);
                HabitProgressIndicator hpi = habitProgressIndicators.get(i);

                // Only slots below itemCount are set visible here. Other slots were hidden above.
                hpi.setVisibility(View.VISIBLE);
                hpi.setProgress(he.progress, false);
                // Each habit's image bytes are decoded again on every bind.
                hpi.setImageBitmap(BitmapFactory.decodeByteArray(he.image, 0, he.image.length));
            }
        }
    }

    @OnClick({R.id.firstHabit, R.id.secondHabit, R.id.thirdHabit})
    public void onCLick(View v) {
        // Starts at 0, so an id outside the three slots reports the first habit.
        int itemIndex = 0;
        switch (v.getId()) {
            case R.id.firstHabit:
                itemIndex = 0;
                break;
            case R.id.secondHabit:
                itemIndex = 1;
                break;
            case R.id.thirdHabit:
                itemIndex = 2;
                break;
        }

        if (habitClickListener != null) {
            habitClickListener.onClick(itemIndex);
        }
    }
}
