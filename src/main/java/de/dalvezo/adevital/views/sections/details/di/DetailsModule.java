/*
 * Supplies the per-section objects of the details screen to Dagger. The Section given at
 * construction picks which weight, sleep, activity or heart-rate implementation the datasource,
 * toolbar datasource and view providers return. The presenter provider then combines the chosen
 * datasource and toolbar datasource with the activity, section utilities and navigator, and the
 * user provider reads the current user from DbImpl. All three switches read the same field, so one
 * module instance yields a matching set: for example, ACTIVITY gives DetailsDatasource_Activity,
 * ToolbarModelDatasource_Activity and DetailsView_Activity.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.DetailsPresenter;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer;
import de.dalvezo.adevital.views.sections.details.activity.DetailsDatasource_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.activity.ToolbarModelDatasource_Activity;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsDatasource_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.HeartRateDayAnalyzer;
import de.dalvezo.adevital.views.sections.details.heart_rate.ToolbarModelDatasource_HeartRate;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsDatasource_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.ToolbarModelDatasource_Sleep;
import de.dalvezo.adevital.views.sections.details.weight.DetailsDatasource_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.sections.details.weight.ToolbarModelDatasource_Weight;
import de.dalvezo.adevital.views.sections.models.Section;

@Module
public class DetailsModule {

    /**
     * Fixed for the life of the module, since every switch below and the section() provider read
     * it; it decides the whole set of objects this module hands out.
     */
    private final Section section;

    /**
     * No null check happens here; a null section makes the switches throw a NullPointerException
     * and makes the section factory reject the value.
     */
    public DetailsModule(Section section) {
        this.section = section;
    }

    @Provides
    protected Section section() {
        return section;
    }

    /**
     * Returns whatever DbImpl reports as the current user; the matching factory throws if that is
     * null, so a current user must exist before injection.
     */
    @Provides
    protected UserRecord user(DbImpl api) {
        return api.getCurrentUser();
    }

    @Provides
    @SuppressWarnings("unchecked")
    protected DetailsDatasource<? extends ViewModel> datasource(
            DbImpl db, FitnessDatasource fitnessDatasource, ActivityDayAnalyzer activityDayAnalyzer,
            HeartRateDayAnalyzer heartRateDayAnalyzer) {

        // Only the activity and heart-rate datasources receive their day analyzer, while weight
        // and sleep are built from the database alone.
        switch (this.section) {
            case WEIGHT:
                return new DetailsDatasource_Weight(db);
            case SLEEP:
                return new DetailsDatasource_Sleep(db);
            case ACTIVITY:
                return new DetailsDatasource_Activity(db, activityDayAnalyzer);
            case HEART_RATE:
                return new DetailsDatasource_HeartRate(db, heartRateDayAnalyzer);
            // Reached for any Section value without a case here; a new section needs a case in
            // this switch and in the two below, or injection fails at runtime.
            default:
                throw new UnsupportedOperationException("this operation is not supported");
        }
    }

    @Provides
    protected DetailsPresenter presenter(BaseActivity activity, DetailsDatasource<? extends ViewModel> detailsDatasource, ToolbarModelDatasource toolbarModelDatasource,
                                         SectionUtils utils, Section section, SectionsNavigator navigator) {
        // The presenter constructor takes the datasource and toolbar datasource first and the
        // activity fifth, so its argument order differs from this method's parameter order.
        return new DetailsPresenter<>(detailsDatasource, toolbarModelDatasource, utils, section, activity, navigator);
    }

    @Provides
    protected ToolbarModelDatasource toolbarModelDatasource(DbImpl db, ValueFormatter fmt) {

        switch (this.section) {
            case WEIGHT:
                return new ToolbarModelDatasource_Weight(db, fmt);
            case SLEEP:
                return new ToolbarModelDatasource_Sleep(db, fmt);
            case ACTIVITY:
                return new ToolbarModelDatasource_Activity(db, fmt);
            case HEART_RATE:
                return new ToolbarModelDatasource_HeartRate(db, fmt);
            default:
                throw new UnsupportedOperationException("this operation is not supported");
        }
    }

    /**
     * Each branch builds a new view bound to the injected activity; the default branch fails the
     * same way as in the other providers.
     */
    @Provides
    DetailsView view(BaseActivity activity) {
        switch (this.section) {
            case WEIGHT:
                return new DetailsView_Weight(activity);
            case SLEEP:
                return new DetailsView_Sleep(activity);
            case ACTIVITY:
                return new DetailsView_Activity(activity);
            case HEART_RATE:
                return new DetailsView_HeartRate(activity);
            default:
                throw new UnsupportedOperationException("this operation is not supported");
        }
    }

}
