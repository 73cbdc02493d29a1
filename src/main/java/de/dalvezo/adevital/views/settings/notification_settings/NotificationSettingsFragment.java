/*
 * Shows a single notifications switch. After the view exists, the fragment injects its presenter
 * and analytics, registers as the presenter's view and loads the stored state into the switch.
 * Only then does it attach the listener, so each later user toggle is logged and passed to the
 * presenter.
 */
package de.dalvezo.adevital.views.settings.notification_settings;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

public class NotificationSettingsFragment extends BaseFragment implements IView {

    @Inject NotificationPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.notificationsEnabled) SwitchCompat notificationsEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_notifications);
        // presenter and analytics stay null until this injection, so it must come before their
        // first use below.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
        // The switch is set before any listener is attached, so loading the stored state is not
        // reported to analytics or the presenter as a user toggle.
        notificationsEnabled.setChecked(presenter.areNotificationsEnabled());
        notificationsEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                analytics.event(R.string.screen_settings, R.string.event_settings_notifications, isChecked);
                presenter.setNotificationsEnabled(isChecked);
            }
        });
    }
}
