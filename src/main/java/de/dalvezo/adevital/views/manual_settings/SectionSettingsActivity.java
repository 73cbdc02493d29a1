package de.dalvezo.adevital.views.manual_settings;

import android.content.Intent;
import android.os.Bundle;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

/**
 * Hosts the settings fragment of one section. The fragment ends the screen through
 * SectionSettingsNavigator.finish with 100 (nothing changed), 101 (units) or 102 (chart).
 */
public class SectionSettingsActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";

    @Inject SectionSettingsNavigator navigator;

    public static void start(BaseActivity activity, SectionSettingsType type) {
        Intent intent = new Intent(activity, SectionSettingsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_settings);
        createActivityComponent().inject(this);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            navigator.openDialogByType((SectionSettingsType) getIntent().getSerializableExtra(EXTRA_TYPE));
        }
    }

    /**
     * A measurement saved from "new measurement" (103) is passed on to the section, which then
     * reloads its list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 103) {
            navigator.finish(103);
        }
    }
}
