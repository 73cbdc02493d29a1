/*
 * Hosts the details screen for one Section. It reads the section and the time stamp from the
 * launching intent, applies the section's theme, injects the view and the presenter through a
 * component extended with DetailsModule, and wires them together. The presenter starts on every
 * onResume and is destroyed in onDestroy. Results from the weight and heart-rate editors set
 * wasItemChanged, which decides whether the caller receives 103 or 100 on back.
 */
package de.dalvezo.adevital.views.sections.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Inject;

public class SectionDetailsActivity extends BaseActivity {

    /**
     * updateInitialTimestamp also writes this key back into the intent.
     */
    private static final String EXTRA_TS = "ts";
    private static final String EXTRA_SECTION = "section";

    private long initialTimestamp;
    private Section section;

    /**
     * Set from editor results and read by onBackPressed to choose the result code.
     */
    private boolean wasItemChanged = false;

    @Inject DetailsView detailsView;
    @Inject DetailsPresenter presenter;

    /**
     * All four launchers use request code 0 and differ only in the Section they put in the intent.
     */
    public static void showWeightDetails(Activity activity, long timestamp) {
        Intent intent = new Intent(activity, SectionDetailsActivity.class);
        intent.putExtra(EXTRA_TS, timestamp);
        intent.putExtra(EXTRA_SECTION, Section.WEIGHT);
        activity.startActivityForResult(intent, 0);
    }

    public static void showSleepDetails(Activity context, long timestamp) {
        Intent intent = new Intent(context, SectionDetailsActivity.class);
        intent.putExtra(EXTRA_TS, timestamp);
        intent.putExtra(EXTRA_SECTION, Section.SLEEP);
        context.startActivityForResult(intent, 0);
    }

    public static void showActivityDetails(Activity context, long timestamp) {
        Intent intent = new Intent(context, SectionDetailsActivity.class);
        intent.putExtra(EXTRA_TS, timestamp);
        intent.putExtra(EXTRA_SECTION, Section.ACTIVITY);
        context.startActivityForResult(intent, 0);
    }

    public static void showHeartRateDetails(Activity context, long timestamp) {
        Intent intent = new Intent(context, SectionDetailsActivity.class);
        intent.putExtra(EXTRA_TS, timestamp);
        intent.putExtra(EXTRA_SECTION, Section.HEART_RATE);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        section = (Section) getIntent().getSerializableExtra(EXTRA_SECTION);
        // Falls back to 0 if the intent carries no time stamp.
        initialTimestamp = getIntent().getLongExtra(EXTRA_TS, 0L);

        int theme = getThemeFor(section);
        // The theme is set before injectView calls setContentView, so the view is inflated with
        // the section's style.
        setTheme(theme);

        ButterKnife.bind(this);

        // Must follow reading the section, because DetailsModule is built from it.
        injectView();

        // Order matters: the presenter needs the view and the time stamp, and takeToolbar styles
        // the toolbar immediately.
        presenter.takeView(detailsView);
        presenter.setInitialTimestamp(initialTimestamp);
        presenter.takeToolbar(detailsView.getToolbar());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting on each resume reloads the list after an editor returns, using any time stamp
        // that updateInitialTimestamp has set.
        presenter.start();
    }

    private void injectView() {
        createActivityComponent()
                .plus(new DetailsModule(section))
                .inject(this);
        // The cast requires the injected DetailsView to be an Android View.
        setContentView((View) detailsView);
    }

    private int getThemeFor(Section currentSection) {
        int theme;
        switch (currentSection) {
            case WEIGHT:       theme = R.style.AppTheme_WeightSection; break;
            case ACTIVITY:     theme = R.style.AppTheme_ActivitySection; break;
            case SLEEP:        theme = R.style.AppTheme_SleepSection; break;
            case BLOOD_PRESSURE: theme = R.style.AppTheme_BpmSection; break;
            case HEART_RATE:   theme = R.style.AppTheme_HeartRateSection; break;
            // Other Section values throw here. A null section throws NullPointerException from the
            // switch before any case is reached.
            default: throw new IllegalArgumentException();
        }
        return theme;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent from the weight editor is ignored entirely.
        if (requestCode == WeightManualActivity.REQUEST_CODE && data != null) {
            // Result 104 marks a change and closes this screen at once, passing 103 back.
            if(resultCode == 104) {
                wasItemChanged = true;
                setResult(103);
                finish();
            }
            else if (resultCode != 100) {
                updateInitialTimestamp(data.getLongExtra("timestamp", initialTimestamp));
                wasItemChanged = true;
            }
        } else if (requestCode == HeartRateManualActivity.REQUEST_CODE){
            // From the heart-rate editor, any result other than 100 marks a change, and 100 keeps
            // an earlier flag.
            wasItemChanged = wasItemChanged || (resultCode != 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns 103 if any editor reported a change, else 100.
        setResult(wasItemChanged ? 103 : 100);
        finish();
    }

    private void updateInitialTimestamp(long newTs) {
        initialTimestamp = newTs;
        // Writing the value back keeps the intent in step, so a later read of EXTRA_TS sees the
        // new time stamp.
        getIntent().putExtra(EXTRA_TS, initialTimestamp);
        presenter.setInitialTimestamp(initialTimestamp);
    }

    @Override
    protected void onDestroy() {
        // Stops both presenter subscriptions before the activity is torn down.
        presenter.destroy();
        super.onDestroy();
    }
}
