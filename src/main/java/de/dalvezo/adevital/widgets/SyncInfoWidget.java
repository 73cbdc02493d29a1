/*
 * Compound view showing the last sync date and the device battery level. Each constructor inflates
 * sync_info_widget into this layout and binds the child fields through Butter Knife. The fields
 * are therefore set before any caller can reach setDateAndBatteryLevel, which switches between the
 * synced and not-synced rows and shows or hides the battery.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.battery.BatteryView;

public class SyncInfoWidget extends LinearLayout {

    @Bind(R.id.lastSyncDate)
    TextView lastSyncDate;
    @Bind(R.id.battery)
    BatteryView battery;
    @Bind(R.id.batteryPercent)
    TextView batteryPercent;
    @Bind(R.id.syncingLayout)
    LinearLayout syncingLayout;
    @Bind(R.id.notSynced)
    TextView notSynced;

    public SyncInfoWidget(Context context) {
        super(context);
        init();
    }

    public SyncInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the four-argument LinearLayout constructor, which exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SyncInfoWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.sync_info_widget, this);
        ButterKnife.bind(this);
    }

    public void setDateAndBatteryLevel(String date, int batteryLevel) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one shows the
        // not-synced message.
        if (!TextUtils.isEmpty(date)) {
            lastSyncDate.setText(date);
            syncingLayout.setVisibility(VISIBLE);
            notSynced.setVisibility(GONE);
        } else {
            syncingLayout.setVisibility(GONE);
            notSynced.setVisibility(VISIBLE);
        }

        // Both 0 and -1 hide the battery views. Any other value, such as 57, shows the icon at
        // that level and the percent text formatted with 57.
        if (batteryLevel != 0 && batteryLevel != -1) {
            battery.setVisibility(VISIBLE);
            batteryPercent.setVisibility(VISIBLE);
            battery.setBatteryLevel(batteryLevel);
            batteryPercent.setText(getContext().getString(R.string.percent_format, batteryLevel));
        } else {
            battery.setVisibility(GONE);
            batteryPercent.setVisibility(GONE);
        }
    }
}
