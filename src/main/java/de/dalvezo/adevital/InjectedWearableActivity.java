/*
 * Subclasses supply a layout id and a redraw method. onCreate inflates the layout and binds the
 * views before a subclass's code after super.onCreate runs. Each ambient callback calls
 * updateDisplay after the superclass has handled the change. The component is built on first use
 * and then reused.
 */
package de.dalvezo.adevital;

import android.content.Context;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import butterknife.ButterKnife;

import de.dalvezo.adevital.di.WearActivityComponent;
import de.dalvezo.adevital.di.WearActivityModule;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the watch screens: sets the layout and binds its views before a subclass uses them,
 * gives the activity-scoped component and redraws the screen when ambient mode changes.
 */
public abstract class InjectedWearableActivity extends WearableActivity {

    private WearActivityComponent component;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper has to be in place as the base context, so that the layout
        // inflated in onCreate uses it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    protected WearActivityComponent getComponent() {
        // The first call builds the subcomponent with a module for this activity; later calls
        // return the same one, giving one component per activity instance.
        if (component == null) {
            component = WearableApp.getComponent(this).plus(new WearActivityModule(this));
        }
        return component;
    }

    protected abstract int getLayoutId();

    protected abstract void updateDisplay();

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        updateDisplay();
    }

    @Override
    public void onUpdateAmbient() {
        super.onUpdateAmbient();
        // Called repeatedly while the watch stays ambient, so the screen is also refreshed between
        // entering and leaving that mode.
        updateDisplay();
    }

    @Override
    public void onExitAmbient() {
        super.onExitAmbient();
        updateDisplay();
    }
}
