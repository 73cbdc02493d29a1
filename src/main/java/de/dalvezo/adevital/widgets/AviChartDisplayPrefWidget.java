/*
 * Layout holding year, month and day radio buttons that act as one exclusive choice of chart
 * display level. init inflates the layout into this view and binds the buttons before anything
 * touches them. Each check handler unchecks the other two, and setChartDisplayLevel relies on this
 * by only checking the chosen button.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;

public class AviChartDisplayPrefWidget extends LinearLayout {

    @Bind(R.id.year)
    AviRadioButton year;
    @Bind(R.id.month)
    AviRadioButton month;
    @Bind(R.id.day)
    AviRadioButton day;

    public AviChartDisplayPrefWidget(Context context) {
        super(context);
        init(null);
    }

    public AviChartDisplayPrefWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AviChartDisplayPrefWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AviChartDisplayPrefWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        inflate(getContext(), R.layout.widget_chart_display_pref, this);
        ButterKnife.bind(this);
        // The day button is shown only when showDayUnit is true in the XML attributes and is
        // hidden by default; a widget built without attributes keeps the layout's own visibility.
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.showDayUnit});
            boolean shouldShowDayUnit = a.getBoolean(0, false);
            day.setVisibility(shouldShowDayUnit ? VISIBLE : GONE);
            a.recycle();
        }
    }

    /**
     * Only a change to checked has an effect; the false callbacks caused by unchecking the other
     * buttons do nothing.
     */
    @OnCheckedChanged(R.id.year)
    void onYearCheckedChanged(boolean checked) {
        if (checked) {
            month.setChecked(false);
            day.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.day)
    void onDayCheckedChanged(boolean checked) {
        if (checked) {
            year.setChecked(false);
            month.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.month)
    void onMonthCheckedChanged(boolean checked) {
        if (checked) {
            day.setChecked(false);
            year.setChecked(false);
        }
    }

    public void setChartDisplayLevel(ChartDisplayLevel unit) {
        switch (unit) {
            case YEAR:
                year.setChecked(true);
                break;
            case MONTH:
                month.setChecked(true);
                break;
            case DAY:
                day.setChecked(true);
                break;
        }
    }

    /**
     * Checks year first, then day, then month, and falls back to YEAR when none is checked; for
     * example, with only month checked the result is MONTH.
     */
    public ChartDisplayLevel getChartDisplayLevel() {
        return year.isChecked() ? ChartDisplayLevel.YEAR : day.isChecked() ?
                ChartDisplayLevel.DAY : month.isChecked() ?
                ChartDisplayLevel.MONTH : ChartDisplayLevel.YEAR;
    }

}
