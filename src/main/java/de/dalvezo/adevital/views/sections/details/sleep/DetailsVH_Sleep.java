/*
 * Renders one sleep interval as a row with its time range, a label for its sleep type, and its
 * duration next to a type icon. bind maps the interval's SleepType to a string and to a drawable
 * through two switch helpers. Both helpers throw for a type they have no case for. The views come
 * from the generated binder before bind runs.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.views.sections.sleep.SleepIntervalModel;

public class DetailsVH_Sleep extends AbstractSectionViewHolder<SleepIntervalModel> {

    @Bind(R.id.tv_sleepHoursRange)      TextView sleepHoursRange;
    @Bind(R.id.tv_sleepType)            TextView sleepType;
    @Bind(R.id.tv_sleepDuration)        TextView sleepDurationWithIcon;

    public DetailsVH_Sleep(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SleepIntervalModel model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
        sleepHoursRange.setText(valueFormatter.presentTimeRange(model.timestampStart, model.timestampEnd));
        // A null sleep type makes the switch throw NullPointerException; by then only the time
        // range has been set.
        sleepType.setText(stringResFor(model.sleepType));
        applyLeftIcon(sleepDurationWithIcon, iconResFor(model.sleepType));
        sleepDurationWithIcon.setText(valueFormatter.presentTimeDurationWithShortUnits(model.duration));
    }

    @StringRes
    private int stringResFor(SleepType type) {
        switch (type) {
            case STARTED_SLEEPING:
                return R.string.sections_sleep_details_sleepType_started;
            case AWAKE:
                return R.string.sections_sleep_details_sleepType_wake;
            case DEEP:
                return R.string.sections_sleep_details_sleepType_deep;
            case SHALLOW:
                return R.string.sections_sleep_details_sleepType_shallow;
            default:
                // Reached only for a SleepType constant with no case above. Throwing stops binding
                // instead of showing a wrong label.
                throw new IllegalArgumentException();
        }
    }

    @DrawableRes
    private int iconResFor(SleepType type) {
        // This initial value is overwritten on every path that returns, since each case assigns
        // and the default throws.
        int i = R.drawable.ic_section_sleep_wake;
        switch (type) {
            // Falls through on purpose: starting to sleep and being awake share the wake icon,
            // while stringResFor still gives them separate labels.
            case STARTED_SLEEPING:
            case AWAKE:
                i = R.drawable.ic_section_sleep_wake;
                break;
            case DEEP:
                i = R.drawable.ic_section_sleep_deep;
                break;
            case SHALLOW:
                i = R.drawable.ic_section_sleep_shallow;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return i;
    }
}
