/*
 * Shows one section of measurements: the Section passed to start() picks the theme and the toolbar
 * title, and it goes into SectionModule. onCreate binds the views, injects, hands tabs, chart and
 * list to the presenter, and starts the first load. Tab choices, the settings menu and results
 * from other screens go to the presenter, and onDestroy tears it down.
 */
package de.dalvezo.adevital.views.sections;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.views.sections.di.SectionModule;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

/**
 * One section: its chart, its tabs and the list of its measurements by month.
 */
public class SectionActivity extends BaseActivity implements TabSelectedListener {

    /**
     * Key shared by start() and onCreate for the Section passed along.
     */
    private static final String EXTRA_SECTION = "section";

    @Bind(R.id.toolbar_standard) AviAwareToolbar toolbar;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.chart) GraphView chart;
    @Bind(R.id.list) RecyclerView list;

    @Inject SectionPresenter presenter;
    @Inject Analytics analytics;

    public static void start(BaseActivity activity, Section section) {
        Intent intent = new Intent(activity, SectionActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Section section = (Section) getIntent().getSerializableExtra(EXTRA_SECTION);
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views pick up the section's style.
        setTheme(getThemeFor(section));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        ButterKnife.bind(this);
        // SectionModule receives this activity and the section, so what it supplies can depend on
        // both.
        createActivityComponent().plus(new SectionModule(this, section)).inject(this);

        toolbar.setTitle(new SectionUtils(this).getSectionName(section));
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.inflateMenu(R.menu.menu_section);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_section_settings) {
                    presenter.openSettings();
                    return true;
                }
                return false;
            }
        });

        // takeViews expects the layout manager to be in place already, so this line must come
        // first.
        list.setLayoutManager(new LinearLayoutManager(this));
        presenter.takeViews(section, tabs, chart, list);
        // loadData fills the list and, once the data completes, the tabs and the chart, all of
        // which need the views taken just above.
        presenter.loadData();
    }

    private int getThemeFor(Section section) {
        // A missing extra leaves section null, and switching on null throws a NullPointerException
        // before any layout exists.
        switch (section) {
            case WEIGHT:         return R.style.AppTheme_WeightSection;
            case ACTIVITY:       return R.style.AppTheme_ActivitySection;
            case SLEEP:          return R.style.AppTheme_SleepSection;
            case BLOOD_PRESSURE: return R.style.AppTheme_BpmSection;
            case HEART_RATE:     return R.style.AppTheme_HeartRateSection;
            default: throw new IllegalArgumentException();
        }
    }

    @Override
    public void onTabChosen(PrimaryItem primaryItem) {
        presenter.onTabChosen(primaryItem);
    }

    /**
     * 100: nothing changed. 101 units, 102 chart settings (settings screen), 103 saved and 104
     * deleted (entry and details screens): the list and the chart are loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any returning screen that gives one of these codes
        // triggers a reload, whatever the request code.
        switch (resultCode) {
            case 101:
            case 102:
            case 103:
            case 104:
                presenter.loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter stops its load and releases the chart and the datasource before
        // super.onDestroy runs.
        presenter.destroy();
        // Closes the screen that presenter.takeViews entered through analytics.enterWithParams.
        analytics.leave(R.string.screen_section);
        super.onDestroy();
    }
}
