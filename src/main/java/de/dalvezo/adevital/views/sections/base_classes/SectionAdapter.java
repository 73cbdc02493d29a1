/*
 * Base adapter for a section screen: it holds the section's data points, binds them with the
 * selected PrimaryItem, and groups rows under sticky headers by month and year. It also builds the
 * section's tabs in a TabLayout, reporting a chosen tab's PrimaryItem to the TabSelectedListener,
 * and scrolls the list when the graph reports a long-tapped value. Subclasses supply row holders,
 * line configs, per-item normality zone configs and the tab models.
 */
package de.dalvezo.adevital.views.sections.base_classes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.views.graphs.section_chart.LineConfig;
import de.dalvezo.adevital.views.graphs.section_chart.NormalityZoneConfig;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<V extends AbstractSectionViewHolder<M>, M extends DataPoint>
        extends RecyclerView.Adapter<V>
        implements StickyRecyclerHeadersAdapter<HeaderViewHolder>, OnClickListener<Integer>, GraphView.OnLongTapListener {
    protected ArrayList<M> list = new ArrayList<>();
    protected final Context context;
    private OnClickListener<ViewModel> clickListener;
    private ScrollCallback callback;
    protected final int accentColor;
    protected final ValueFormatter valueFormatter;
    protected final NormalityZoneProvider normalityZoneProvider;
    protected final TabSelectedListener tabSelectedListener;
    protected PrimaryItem currentPrimaryItem;
    protected final LayoutInflater inflater;
    @Nullable
    private TabModel[] lastInitializedTabs;
    /**
     * Last value passed on by onLongTapValue, so repeated reports of the same value do not trigger
     * another scroll search.
     */
    private float previousScrolledToValue = 0;

    protected SectionAdapter(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider,
                             PrimaryItem currentPrimaryItem, Context context, int accentColor, TabSelectedListener listener) {
        this.valueFormatter = valueFormatter;
        this.normalityZoneProvider = normalityZoneProvider;
        this.currentPrimaryItem = currentPrimaryItem;
        this.context = context;
        this.accentColor = accentColor;
        this.tabSelectedListener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Uses the currently selected PrimaryItem, so the result changes after setCurrentPrimaryItem.
     */
    public List<NormalityZoneConfig> getNormalityZoneConfigs() {
        return getNormalityZoneConfigs(currentPrimaryItem);
    }
    public abstract List<LineConfig> getLineConfigs();

    protected abstract List<NormalityZoneConfig> getNormalityZoneConfigs(PrimaryItem currentPrimaryItem);


    @Override
    public int getItemCount() {
        return list.size();
    }

    public M getItem(int position) {
        return list.get(position);
    }

    public void setClickListener(OnClickListener<ViewModel> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.bind(getItem(position), normalityZoneProvider, valueFormatter, currentPrimaryItem);
    }

    /**
     * Every row is rebound because each holder's bind receives the selected item.
     */
    public void setCurrentPrimaryItem(PrimaryItem type) {
        this.currentPrimaryItem = type;
        notifyDataSetChanged();
    }

    public void add(M item) {
        int lastInsertedIdx = list.size();
        list.add(item);
        notifyItemInserted(lastInsertedIdx);
    }

    /**
     * Returns the live list, not a copy; changes made through it are not reported to the
     * RecyclerView.
     */
    public List<M> getItems() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sections_list_header, parent, false));
    }

    /**
     * Rows whose timestamps give the same month-and-year value share a sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        return DateUtils.convertToMonthAndYear(getItem(position).getTimestamp());
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.bind(getItem(position).getTimestamp());
    }

    /**
     * True when the next row starts a new month group, for example March followed by April. The
     * last row and any position out of range give false.
     */
    public boolean willSectionHeaderFollowItemAt(int position) {
        if (!(position >= 0 && position < getItemCount() - 1)){return false;}
        long headerId = getHeaderId(position);
        long nextHeaderId = getHeaderId(position + 1);
        if (headerId != nextHeaderId)
            return true;
        return false;
    }

    /**
     * Describes one tab; equality compares icon, text and the same PrimaryItem reference, which
     * hasTabsChanged relies on.
     */
    public static final class TabModel {
        @DrawableRes
        final int icon;
        @StringRes
        final int text;
        final PrimaryItem primaryItem;

        public TabModel(@DrawableRes int icon, @StringRes int text, PrimaryItem primaryItem){
            this.icon = icon;
            this.text = text;
            this.primaryItem = primaryItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TabModel tabModel = (TabModel) o;

            return icon == tabModel.icon && text == tabModel.text && primaryItem == tabModel.primaryItem;
        }

        @Override
        public int hashCode() {
            int result = icon;
            result = 31 * result + text;
            result = 31 * result + primaryItem.hashCode();
            return result;
        }
    }

    @Override
    public void onClick(Integer position) {
        // A holder not bound to a position reports NO_POSITION; such clicks are ignored.
        if (position != RecyclerView.NO_POSITION){
            clickListener.onClick(getItems().get(position));
        }
    }

    /**
     * Called with the graph value at a long tap; only a value different from the previous one
     * starts a search.
     */
    @Override
    public void onLongTapValue(float value) {
        if (previousScrolledToValue != value) {
            previousScrolledToValue = value;
            processScrollToPosition(value);
        }
    }


    private void processScrollToPosition(float value) {
        if (callback != null){
            // The value is taken as hours: the cast cuts off the fraction before scaling by
            // 3,600,000, so 12.9 gives 12 and then 43,200,000.
            long timestamp = (long) value * 3600000;
            int resultIndex = -1;
            // Linear scan; the first row whose timestamp, cut to the hour, equals that number
            // wins.
            for (int i = 0; i < getItemCount(); i++) {
                final M item = getItems().get(i);
                long currentItemTimestamp = DateUtils.cutoffTimestampToHourOnly(item.getTimestamp());
                if (currentItemTimestamp == timestamp) {
                    resultIndex = i;
                    break;
                }
            }
            // With no matching row, nothing scrolls.
            if (resultIndex != -1) {
                callback.scrollTo(resultIndex);
            }
        }
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    public interface ScrollCallback{
        void scrollTo(int position);
    }

    public PrimaryItem getPrimaryItem(){
        return currentPrimaryItem;
    }

    public boolean isEmpty(){
        return getItems().isEmpty();
    }

    /**
     * Rebuilds the tabs only when getTabs() differs from the last built set; otherwise the layout
     * is left as it is.
     */
    public final void initTabs(@NonNull final TabLayout tabLayout){
        if (hasTabsChanged()){
            // Recorded before building, so the next call compares against this set.
            lastInitializedTabs = getTabs();
            tabLayout.removeAllTabs();
            TabModel[] tabs = getTabs();
            // With no tabs, the tab bar is hidden instead of shown empty.
            if (tabs.length == 0){
                tabLayout.setVisibility(View.GONE);
            }else {
                tabLayout.setVisibility(View.VISIBLE);
                for (int index = 0; index < tabs.length; index++) {
                    TabLayout.Tab tabItem = tabLayout.newTab();
                    // Each tab gets its own inflated view, with text and a left icon tinted in the
                    // accent color.
                    View tabView = inflater.inflate(R.layout.tabitem, null);
                    TextView text = ButterKnife.findById(tabView, R.id.tab_text);
                    TabModel model = tabs[index];
                    text.setText(model.text);
                    text.setTextColor(accentColor);
                    Drawable icon = getAccentedIcon(model.icon);
                    text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

                    tabItem.setCustomView(tabView);
                    tabLayout.addTab(tabItem, index);
                }
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setSelectedTabIndicatorColor(accentColor);
                // Three or more tabs scroll; one or two fill the width.
                tabLayout.setTabMode(tabs.length >= 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The position is looked up in a fresh getTabs() result, so its order must
                        // match the one the tabs were built from.
                        tabSelectedListener.onTabChosen(getTabs()[tab.getPosition()].primaryItem);
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });

            }
        }
    }

    @NonNull
    protected abstract TabModel[] getTabs();

    /**
     * True on the first call, on a different count, or when any position holds an unequal
     * TabModel.
     */
    private boolean hasTabsChanged(){
        TabModel[] current = lastInitializedTabs;
        if (current == null) return true;
        TabModel[] newTabs = getTabs();
        if (newTabs.length != current.length) return  true;
        for (int i = 0; i < newTabs.length; i++) {
            if (!newTabs[i].equals(current[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * The drawable is mutated before tinting so the SRC_IN accent filter applies only to this copy
     * and not to other users of the same resource.
     */
    protected Drawable getAccentedIcon(int drawable){
        Drawable unwrappedDrawable = context.getResources().getDrawable(drawable);
        Drawable wrappedDrawable = unwrappedDrawable.mutate();
        wrappedDrawable.setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN));
        return wrappedDrawable;
    }


}
