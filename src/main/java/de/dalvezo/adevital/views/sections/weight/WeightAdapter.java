/*
 * Feeds the weight section's list and chart. Every added measurement goes into the shared main
 * list, and also into one extra bucket for each optional body metric (fat, water, muscle, bone) it
 * actually carries. The selected tab, held in the inherited currentPrimaryItem, decides which of
 * these lists getItem, getItemCount and getItems read, and weight and BMI share the main list.
 * getTabs offers a metric's tab only once its bucket holds at least one entry.
 * getNormalityZoneConfigs supplies one shaded reference band for the tab it is given.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.section_chart.LineConfig;
import de.dalvezo.adevital.views.graphs.section_chart.NormalityZoneConfig;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WeightAdapter extends SectionAdapter<WeightViewHolder, WeightSectionModel> {

    /**
     * Each bucket holds the same model objects as the main list, in insertion order, so one
     * measurement can appear in several buckets at once.
     */
    protected ArrayList<WeightSectionModel> entriesWithFat = new ArrayList<>();
    protected ArrayList<WeightSectionModel> entriesWithWater = new ArrayList<>();
    protected ArrayList<WeightSectionModel> entriesWithMuscle = new ArrayList<>();
    protected ArrayList<WeightSectionModel> entriesWithBoneMass = new ArrayList<>();

    /**
     * All five lists must be emptied together; a bucket left filled would keep its tab offered by
     * getTabs and its rows counted by getItemCount.
     */
    @Override
    public void clear() {
        list.clear();
        entriesWithMuscle.clear();
        entriesWithBoneMass.clear();
        entriesWithFat.clear();
        entriesWithWater.clear();
        notifyDataSetChanged();
    }

    @Inject
    public WeightAdapter(ValueFormatter valueFormatter,
                         NormalityZoneProvider normalityZoneProvider,
                         PrimaryItem currentItem, Context context,
                         int accentColor,
                         TabSelectedListener tabSelectedListener) {
        super(valueFormatter, normalityZoneProvider, currentItem, context, accentColor,
                tabSelectedListener);
    }

    @Override
    public WeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_section_weight, parent, false);
        return new WeightViewHolder(view, this);
    }

    /**
     * Weight and BMI tabs are always present, and the optional tabs follow in the fixed order fat,
     * water, muscle, bone. For example, after adding only records with a body fat value, the
     * result holds three tabs: weight, BMI, fat.
     */
    @NonNull
    @Override
    protected TabModel[] getTabs() {
        final ArrayList<TabModel> models = new ArrayList<>();
        models.add(new TabModel(R.drawable.ic_section_weight_weight,
                R.string.sections_weight_tabs_weight, PrimaryItem.WEIGHT_WEIGHT));
        models.add(new TabModel(R.drawable.ic_health_bmi, R.string.sections_weight_tabs_bmi,
                PrimaryItem.WEIGHT_BMI));

        if (!entriesWithFat.isEmpty()) {
            models.add(new TabModel(R.drawable.ic_health_body_fat,
                    R.string.sections_weight_tabs_fat, PrimaryItem.WEIGHT_FAT));
        }
        if (!entriesWithWater.isEmpty()) {
            models.add(new TabModel(R.drawable.ic_section_weight_water,
                    R.string.sections_weight_tabs_water, PrimaryItem.WEIGHT_WATER));
        }
        if (!entriesWithMuscle.isEmpty()) {
            models.add(new TabModel(R.drawable.ic_section_weight_muscle,
                    R.string.sections_weight_tabs_muscle, PrimaryItem.WEIGHT_MUSCLE));
        }
        if (!entriesWithBoneMass.isEmpty()) {
            models.add(new TabModel(R.drawable.ic_section_weight_bone,
                    R.string.sections_weight_tabs_bone, PrimaryItem.WEIGHT_BONE));
        }

        // Sizing the array exactly lets toArray fill and return it instead of allocating another.
        TabModel[] array = new TabModel[models.size()];

        return models.toArray(array);
    }

    /**
     * Models are appended, never sorted or de-duplicated here, so display order follows the order
     * of add calls and a model added twice shows twice. The adapter is refreshed after every
     * single add, so feeding N models triggers N refreshes.
     */
    @Override
    public void add(WeightSectionModel weightModel) {
        list.add(weightModel);
        if (weightModel.getFat() != null) {
            entriesWithFat.add(weightModel);
        }
        if (weightModel.getWater() != null && weightModel.getWater() != null) {
            entriesWithWater.add(weightModel);
        }
        if (weightModel.getMuscleMass() != null && weightModel.getMuscleMass() != null) {
            entriesWithMuscle.add(weightModel);
        }
        if (weightModel.getBoneMass() != null && weightModel.getBoneMass() != null) {
            entriesWithBoneMass.add(weightModel);
        }
        notifyDataSetChanged();
    }

    /**
     * The position indexes the selected tab's list, not the main list; on the fat tab, position 0
     * is the first added model that has a fat value.
     */
    @Override
    public WeightSectionModel getItem(int position) {
        return listFor(currentPrimaryItem).get(position);
    }

    @Override
    public int getItemCount() {
        return sizeFor(currentPrimaryItem);
    }

    /**
     * Must map each item to the same list as listFor, otherwise getItemCount and getItem disagree
     * and a position can fall out of range. Items outside the weight section throw
     * IllegalArgumentException.
     */
    private int sizeFor(final PrimaryItem item) {
        final int size;

        switch (item) {
            case WEIGHT_WEIGHT:
            case WEIGHT_BMI:
                size = list.size();
                break;
            case WEIGHT_FAT:
                size = entriesWithFat.size();
                break;
            case WEIGHT_WATER:
                size = entriesWithWater.size();
                break;
            case WEIGHT_MUSCLE:
                size = entriesWithMuscle.size();
                break;
            case WEIGHT_BONE:
                size = entriesWithBoneMass.size();
                break;
            default:
                throw new IllegalArgumentException();
        }
        return size;
    }

    private List<WeightSectionModel> listFor(final PrimaryItem item) {
        // The local variable shadows the inherited field, hence the explicit this.list for the
        // main list.
        final ArrayList<WeightSectionModel> list;

        switch (item) {
            case WEIGHT_WEIGHT:
            case WEIGHT_BMI:
                list = this.list;
                break;
            case WEIGHT_FAT:
                list = entriesWithFat;
                break;
            case WEIGHT_WATER:
                list = entriesWithWater;
                break;
            case WEIGHT_MUSCLE:
                list = entriesWithMuscle;
                break;
            case WEIGHT_BONE:
                list = entriesWithBoneMass;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return list;
    }

    @Override
    public List<WeightSectionModel> getItems() {
        return listFor(currentPrimaryItem);
    }

    /**
     * The chart draws a single weight line whichever tab is selected.
     */
    @Override
    public List<LineConfig> getLineConfigs() {
        return Collections.singletonList(LineConfig.getWeightLineConfig(context));
    }

    /**
     * The parameter shadows the inherited field of the same name, so the band follows the argument
     * rather than the adapter's current tab.
     */
    @Override
    protected List<NormalityZoneConfig> getNormalityZoneConfigs(final PrimaryItem currentPrimaryItem) {
        // An alpha of 0x26 is 38 out of 255, about 15 percent opacity, so the band is mostly
        // transparent.
        final int alpha = 0x26;
        final int red = 132;
        final int green = 182;
        final int blue = 249;

        final int color = Color.argb(alpha, red, green, blue);

        final NormalityZoneConfig config;

        switch (currentPrimaryItem) {
            case WEIGHT_WEIGHT:
                config = new NormalityZoneConfig(normalityZoneProvider.weight(), color);
                break;
            case WEIGHT_BMI:
                config = new NormalityZoneConfig(normalityZoneProvider.bmi(), color);
                break;
            case WEIGHT_FAT:
                config = new NormalityZoneConfig(normalityZoneProvider.fat(), color);
                break;
            case WEIGHT_WATER:
                config = new NormalityZoneConfig(normalityZoneProvider.water(), color);
                break;
            case WEIGHT_MUSCLE:
                config = new NormalityZoneConfig(normalityZoneProvider.muscleMassPercentage(),
                        color);
                break;
            case WEIGHT_BONE:
                config = new NormalityZoneConfig(normalityZoneProvider.boneMassPercentage(), color);
                break;
            // Unlike listFor and sizeFor, an unknown item here throws
            // UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }

        return Collections.singletonList(config);
    }
}
