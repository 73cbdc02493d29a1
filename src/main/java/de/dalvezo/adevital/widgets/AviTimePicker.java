package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * {@link AviDateTimePicker} with the date picker hidden.
 * <p/>
 * It takes one argument: timestamp.
 * <p/>
 * @see #newInstance(long)
 */
public class AviTimePicker extends AviDateTimePicker {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the parent's setup of the view has finished first.
        date.setVisibility(View.GONE);
    }

    /**
     * Creates new instance.
     *
     * @param timestamp - timestamp to set it on given date, e.g. Current timestamp.
     */
    public static AviTimePicker newInstance(long timestamp) {
        AviTimePicker widget = new AviTimePicker();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the value survives fragment recreation.
        args.putLong("timestamp", timestamp);
        widget.setArguments(args);
        return widget;
    }
}
