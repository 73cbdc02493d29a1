/*
 * Header that summarizes one sleep record: total, deep and shallow sleep durations as text, plus
 * two indicators that place deep and shallow sleep against reference zones. Every constructor runs
 * the same init, so the header can be created either from code or from an XML layout. Nothing is
 * shown until bind is called with a model, a formatter and a zone provider. The caller supplies
 * the formatter and provider, because the header does not inject them itself.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class SleepDetailsHeaderView extends FrameLayout implements IView {

    @Bind(R.id.tv_deepSleep) TextView tvDeepSleep;
    @Bind(R.id.tv_shallowSleep) TextView tvShallowSleep;
    @Bind(R.id.tv_sleepHoursTotal) TextView tvSleepHoursTotal;
    @Bind(R.id.ni_deepSleep) NormalityIndicatorSmall niDeepSleep;
    @Bind(R.id.ni_shallowSleep) NormalityIndicatorSmall niShallowSleep;

    public SleepDetailsHeaderView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The layout is inflated into this FrameLayout, so its root sits one level below the
        // header.
        View.inflate(getContext(), R.layout.lisitem_sleep_intervals_viewholder, this);
        ButterKnife.bind(this);
    }

    public SleepDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SleepDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(DetailsModel_Sleep model, ValueFormatter valueFormatter,
                     NormalityZoneProvider normality) {
        // total
        tvSleepHoursTotal.setText(valueFormatter.presentTimeDurationWithShortUnits(model.totalSleep));

        // deep
        tvDeepSleep.setText(valueFormatter.presentTimeDuration(model.deepSleep, false));

        // shallow
        tvShallowSleep.setText(valueFormatter.presentTimeDuration(model.shallowSleep, false));

        // normality indicators
        niDeepSleep.setCurrent(model.deepSleep);
        // The reference zones come from normality.deepSleepMs and shallowSleepMs, which take
        // model.duration rather than totalSleep.
        niDeepSleep.initializeWith(normality.deepSleepMs(model.duration));
        niShallowSleep.setCurrent(model.shallowSleep);
        niShallowSleep.initializeWith(normality.shallowSleepMs(model.duration));
    }
}
