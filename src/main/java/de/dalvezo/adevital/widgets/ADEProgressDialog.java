/*
 * Shows and removes a non-cancelable spinner dialog under one fixed fragment tag. show first
 * removes whatever is under that tag and then adds a new dialog at once. onCreateDialog builds the
 * platform progress dialog from the message kept in the arguments.
 */
package de.dalvezo.adevital.widgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Blocking progress dialog with a message. At most one is shown per fragment manager: showing a
 * new one closes the previous one.
 */
public class ADEProgressDialog extends DialogFragment {

    private static final String TAG = "ADEProgressDialog";
    private static final String ARG_MESSAGE = "message";

    public static void show(String message, FragmentManager fm) {
        dismissAny(fm);
        ADEProgressDialog dialog = new ADEProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        // Committing now lets a following dismissAny find the dialog at once. Allowing state loss
        // lets the call run even after the host has saved its state.
        fm.beginTransaction().add(dialog, TAG).commitNowAllowingStateLoss();
    }

    public static void dismissAny(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(TAG);
        // Does nothing when no fragment has the tag, since instanceof is false for null.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        return dialog;
    }
}
