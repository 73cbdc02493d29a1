/*
 * Dialog that asks for a birth month and year and passes the result to an
 * IBirthdayChooserListener. onViewCreated injects the database access, then initValues sets the
 * pickers' ranges and month names and preselects the current user's stored birthday or a fixed
 * default. Pressing ok builds a DateTime from the picked values, gives it to the listener if one
 * is set, and dismisses the dialog whether or not a listener is set.
 */
package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Dialog fragment displaying two number pickers:
 * {@link R.id#year} and {@link R.id#month}.
 */
public class BirthdayChooser extends BaseDialogFragment {


    @Inject
    DbImpl dbApi;

    @Bind(R.id.year)
    NumberPicker year;
    @Bind(R.id.month)
    NumberPicker month;

    /**
     * Kept as a field, not in the arguments bundle; when it is null, ok only dismisses.
     */
    private IBirthdayChooserListener birthdayChooserListener;

    public interface IBirthdayChooserListener {
        void onUserChosen(DateTime dateTime);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to run before initValues, because setDefaultValues reads dbApi.
        AdeApp.getAppComponent(getContext()).inject(this);
        initValues();
    }

    private void initValues() {
        // Years run from 1917 to the current year; month holds 0-11, one below Joda's month
        // numbers 1-12.
        year.setMinValue(1917);
        year.setMaxValue(DateTime.now().getYear());
        month.setDisplayedValues(getMonths());
        month.setMinValue(0);
        month.setMaxValue(11);
        setDefaultValues();
    }

    private void setDefaultValues() {
        UserRecord userRecord = dbApi.getCurrentUser();
        // A birthday of 0 counts as unset and falls back to the defaults; a stored date in March
        // gives month index 2.
        if (userRecord != null && userRecord.getBirthday() != 0) {
            DateTime dateTime = new DateTime(userRecord.getBirthday());
            month.setValue(dateTime.getMonthOfYear() - 1);
            year.setValue(dateTime.getYear());
        } else {
            // Index 5 is the sixth entry produced by getMonths.
            month.setValue(5);
            year.setValue(1986);
        }
    }

    private String[] getMonths() {
        String[] months = new String[12];
        for (int i = 1; i <= months.length; i++) {
            // Each name is the current date with its month replaced, formatted as a short month
            // name in the default locale; withMonthOfYear clamps the day, so today being the 31st
            // does not fail for shorter months.
            months[i - 1] = DateTime.now().withMonthOfYear(i).toString("MMM");
        }
        return months;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday_chooser;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ok)
    void onBirthdayChosen() {
        if (birthdayChooserListener != null) {
            // Shifted by the local time zone offset
            final int offset = DateTimeZone.getDefault().getOffsetFromLocal(DateTime.now().getMillis());
            // Keeps today's time of day but sets the picked year and month and day 2; index 0 with
            // 1990 gives 2 January 1990 at the current clock time, then moved by offset
            // milliseconds, backward where the offset is negative.
            DateTime dateTime = DateTime
                    .now()
                    .withYear(year.getValue())
                    .withMonthOfYear(month.getValue() + 1)
                    .withDayOfMonth(2)
                    .plusMillis(offset);
            birthdayChooserListener.onUserChosen(dateTime);
        }
        // Runs after the callback, whether or not a listener was set.
        dismiss();
    }

    public void setBirthdayChooserListener(IBirthdayChooserListener birthdayChooserListener) {
        this.birthdayChooserListener = birthdayChooserListener;
    }

    /**
     * Creates new instance.
     *
     * @param birthdayChooserListener - listener for
     *                                {@link BirthdayChooser.IBirthdayChooserListener#onUserChosen(org.joda.time.DateTime)}
     *                                callback.
     */
    public static BirthdayChooser newInstance(IBirthdayChooserListener birthdayChooserListener) {
        // The arguments bundle stays empty; the listener is held only in the field.
        BirthdayChooser fragment = new BirthdayChooser();
        fragment.setBirthdayChooserListener(birthdayChooserListener);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
