/*
 * TextWatcher that collapses every text change into one no-argument onTextChanged callback, which
 * can be paused. It remembers the views it was registered on so unregisterAll can detach from all
 * of them.
 */
package de.dalvezo.adevital.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextChangedListener implements TextWatcher {
    private boolean isPaused = false;

    private List<TextView> watched = new ArrayList<>();

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while paused are dropped, not queued, so resume does not replay them.
        if (!isPaused)
            onTextChanged();
    }

    public void pause() {
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
    }

    public void register(TextView... views) {
        for (TextView tv : views) {
            tv.addTextChangedListener(this);
            watched.add(tv);
        }
    }

    public void unregisterAll() {
        for (TextView tv : watched) {
            tv.removeTextChangedListener(this);
        }

        watched.clear();
    }

    public abstract void onTextChanged();
}
