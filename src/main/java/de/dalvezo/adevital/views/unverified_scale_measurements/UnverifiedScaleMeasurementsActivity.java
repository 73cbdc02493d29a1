/*
 * Window that walks the user through stored weight measurements not yet confirmed, one at a time.
 * After binding and injection it registers with the presenter, which at once shows the first
 * record or finishes; the yes and no buttons confirm or delete the shown record. Touches over the
 * aviView are also forwarded to it.
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;

import javax.inject.Inject;

public class UnverifiedScaleMeasurementsActivity extends BaseActivity implements
        IUnverifiedScaleMeasurementsView {

    @Bind(R.id.weight) TextView weight;
    @Bind(R.id.date) TextView date;
    @Bind(R.id.aviView) AviView aviView;

    @Inject UnverifiedScaleMeasurementsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unverified_scale_measurements);
        // Binding must happen before takeView, because takeView can call displayNext, which writes
        // to the weight and date views.
        ButterKnife.bind(this);
        createActivityComponent().inject(this);
        presenter.takeView(this);
        // Changes to the window params take effect only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        aviView.setZOrderOnTop(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is also routed to aviView: inside its bounds it is forwarded, otherwise
        // aviView is told the touch is gone; the event then continues through normal dispatch.
        if (Utils.intersectsView(ev, aviView)) {
            aviView.dispatchTouch(ev, true);
        } else {
            aviView.dispatchTouchGone();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void displayNext(MainScreenWeightModel model, ValueFormatter valueFormatter) {
        weight.setText(valueFormatter.presentWeight(model.getWeight(), true));
        date.setText(valueFormatter.presentDateTime(model.getTimestamp()));
    }

    @OnClick(R.id.yes)
    void verifyScaleRecord() {
        presenter.verifyScaleRecord();
    }

    @OnClick(R.id.no)
    void removeScaleRecord() {
        presenter.removeScaleRecord();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UnverifiedScaleMeasurementsActivity.class);
        context.startActivity(intent);
    }
}
