/*
 * Drives a details screen for one time stamp by subscribing to two sources: one streams list items
 * into the view and the other streams toolbar models that set the title and rebuild the menu. The
 * activity must call takeView, setInitialTimestamp and takeToolbar before start, because showFor
 * and destroy use both the view and the toolbar. The prev and next menu items call showFor with a
 * neighbouring time stamp, and showFor first tears down the previous subscription pair through
 * destroy. An error in either stream finishes the activity with result 103.
 */
package de.dalvezo.adevital.views.sections.details;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the details view. Retrieves {@link ViewModel}s from the passed {@link Section}
 * Updates the views data and the data of the toolbar to the information of those {@link ViewModel}.
 * Allows navigation between different {@link ViewModel}s at different times.
 */
public class DetailsPresenter<M extends ViewModel> {

    private final SectionsNavigator navigator;

    private final BaseActivity activity;

    private final Section section;

    private final SectionUtils sectionUtils;

    private final ToolbarModelDatasource toolbarModelDatasource;
    private final DetailsDatasource<M> source;
    /**
     * viewUpdater and toolbarUpdater are non-null only while a subscription pair is live, and
     * destroy relies on that to decide whether to unsubscribe and clear the list.
     */
    private ViewUpdaterSubscriber viewUpdater;

    private DetailsView<M> view;

    private ToolbarUpdaterSubscriber toolbarUpdater;

    private AviAwareToolbar toolbar;

    /**
     * showFor overwrites this with each time stamp it shows, so when start runs again on resume it
     * redisplays the last shown time stamp unless setInitialTimestamp has replaced it.
     */
    private long currentTimestamp;

    @Inject
    public DetailsPresenter(DetailsDatasource source, ToolbarModelDatasource toolbarModelDatasource, SectionUtils sectionUtils, Section section, BaseActivity activity, SectionsNavigator navigator) {
        this.source = source;
        this.toolbarModelDatasource = toolbarModelDatasource;
        this.sectionUtils = sectionUtils;
        this.section = section;
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Set the view for this presenter
     * @param view The view, in wich the data from the passed {@link DetailsDatasource} should be shown
     */
    void takeView(DetailsView<M> view) {
        this.view = view;
    }

    /**
     * Set the toolbar for this presenter
     * @param toolbarView The toolbar, in wich the date from the passed {@link ToolbarModelDatasource} should be shown
     */
    void takeToolbar(AviAwareToolbar toolbarView) {
        this.toolbar = toolbarView;
        // The field must be assigned before this call, because initToolbarAppearance reads the
        // toolbar field.
        initToolbarAppearance();
    }

    /**
     * Sets the time stamp after which the details for the {@link Section} should be shown
     * @param timestamp Time stamp after which the details for the {@link Section} should be shown
     */
    void setInitialTimestamp(long timestamp) {
        this.currentTimestamp = timestamp;
    }

    private void initToolbarAppearance() {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through the activity's onBackPressed, so the activity sets
                // the result code itself.
                activity.onBackPressed();
            }
        });
    }

    private void updateToolbarModel(final ToolbarModel args) {
        toolbar.setTitle(args.title);
        Menu menu = toolbar.getMenu();
        // inflateMenu appends items, so without this clear each new model would add a further set
        // of items next to the old ones.
        menu.clear();

        // Each slot inflates either the arrow or item_empty. For example, prevTimestamp null and
        // nextTimestamp 5000 inflates item_empty and then item_next.
        toolbar.inflateMenu(args.prevTimestamp != null ? R.menu.item_prev : R.menu.item_empty);
        toolbar.inflateMenu(args.nextTimestamp != null ? R.menu.item_next : R.menu.item_empty);

        if(sectionUtils.isEditableDaily(section)) {
            toolbar.inflateMenu(R.menu.item_edit);
        }

        // A new listener is set on every model, so a click always uses the time stamps of the
        // latest model it captured.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean unknownItemClicked = false;
                switch (item.getItemId()) {
                    case R.id.menu_activity_section_daily__edit:
                        navigator.navigateToEditWeight(args.currentTimestamp);
                        break;
                    case R.id.menu_activity_section_daily__prev:
                        Long prevTimestamp = args.prevTimestamp;
                        // If the neighbour is null, the activity finishes instead of navigating.
                        if (prevTimestamp == null) {
                            activity.finish();
                            break;
                        }
                        showFor(prevTimestamp);
                        break;
                    case R.id.menu_activity_section_daily__next:
                        Long nextTimestamp = args.nextTimestamp;
                        if (nextTimestamp == null) {
                            activity.finish();
                            break;
                        }
                        showFor(nextTimestamp);
                        break;
                    default:
                        unknownItemClicked = true;
                }
                // Returns false only for item ids that none of the cases above handle.
                return !unknownItemClicked;
            }
        });
    }

    void start() {
        showFor(currentTimestamp);
    }

    private void showFor(long timestamp) {
        // Stopping the old subscribers and clearing the list first keeps items from two time
        // stamps from mixing in the view.
        destroy();

        currentTimestamp = timestamp;
        viewUpdater = new ViewUpdaterSubscriber();
        toolbarUpdater = new ToolbarUpdaterSubscriber();

        // Work runs on the computation scheduler, and results are buffered and then delivered on
        // the Android main thread, where the view may be changed.
        source.observeFor(timestamp)
                .subscribeOn(Schedulers.computation())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewUpdater);

        toolbarModelDatasource.observeToolbarModelFor(timestamp)
                .subscribeOn(Schedulers.computation())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolbarUpdater);



    }

    void destroy() {
        if(viewUpdater != null) {
            viewUpdater.unsubscribe();
            viewUpdater = null;
            // The list is cleared only if a view subscription existed, so calling destroy before
            // the first start leaves the view untouched.
            view.clearItems();
        }
        if(toolbarUpdater != null) {
            toolbarUpdater.unsubscribe();
            toolbarUpdater = null;
        }
    }

    class ViewUpdaterSubscriber extends BaseSubscriber<M> {
        @Override
        public void onNext(M args) {
            // Items are appended in emission order, so the order of the list follows the order the
            // source emits.
            view.addListItem(args);
        }

        @Override
        public void onError(Throwable e) {
            activity.setResult(103);
            activity.finish();
        }
    }

    class ToolbarUpdaterSubscriber extends BaseSubscriber<ToolbarModel> {

        @Override
        public void onNext(ToolbarModel args) {
            updateToolbarModel(args);
        }

        @Override
        public void onError(Throwable e) {
            activity.setResult(103);
            activity.finish();
        }
    }
}
