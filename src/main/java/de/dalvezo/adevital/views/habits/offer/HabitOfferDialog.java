/*
 * Shows a single offered habit and forwards the user's choice to HabitOfferPresenter. show()
 * stores the uuid in the fragment arguments. onViewCreated injects the dialog, attaches it as the
 * view and presents that uuid, and the presenter then calls displayOffer or close. Accept and
 * decline each log an analytics event before delegating, and the presenter closes the dialog
 * afterwards.
 */
package de.dalvezo.adevital.views.habits.offer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ImageLoader;

import javax.inject.Inject;

/**
 * Offers the server habit with the given uuid, to accept or decline.
 */
public class HabitOfferDialog extends BaseDialogFragment implements IHabitOfferView {

    /**
     * Tag under which show() adds the dialog to the fragment manager.
     */
    private static final String TAG = "HabitOfferDialog";
    private static final String ARG_UUID = "uuid";

    @Inject
    HabitOfferPresenter presenter;
    @Inject
    Analytics analytics;

    @Bind(R.id.habitIcon)
    ImageView icon;
    @Bind(R.id.habitTitle)
    TextView title;
    @Bind(R.id.habitTextShort)
    TextView textShort;
    @Bind(R.id.habitTextLong)
    TextView textLong;

    public static void show(String uuid, FragmentManager fm) {
        HabitOfferDialog dialog = new HabitOfferDialog();
        Bundle args = new Bundle();
        // The uuid travels in the arguments rather than a field, so it is still there if the
        // system recreates the fragment.
        args.putString(ARG_UUID, uuid);
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_habit_offer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createDialogFragmentComponent().inject(this);
        // takeView must come before present, because present calls back through getView() at once.
        presenter.takeView(this);
        presenter.present(getArguments().getString(ARG_UUID));
    }

    @Override
    public void displayOffer(String titleText, String iconUrl, String shortText, String longText) {
        title.setText(titleText);
        textShort.setText(shortText);
        textLong.setText(longText);
        // The icon comes from a url, so it is handed to ImageLoader instead of being set directly
        // like the texts.
        ImageLoader.loadHabitIcon(iconUrl, icon);
    }

    @Override
    public void close() {
        // dismissAllowingStateLoss does not throw if the state is already saved, for example after
        // accept has started another screen.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.accept)
    void accept() {
        analytics.event(R.string.screen_habits, R.string.event_habits_accept);
        presenter.accept();
    }

    @OnClick(R.id.decline)
    void decline() {
        analytics.event(R.string.screen_habits, R.string.event_habits_decline);
        presenter.decline();
    }
}
