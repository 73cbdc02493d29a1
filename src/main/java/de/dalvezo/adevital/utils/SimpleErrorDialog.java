/*
 * Static helpers that build and immediately show an AlertDialog; the resource overload resolves
 * the string and delegates to the text overload.
 */
package de.dalvezo.adevital.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import de.dalvezo.adevital.R;

/**
 * Shows an error message with a single OK button that closes it.
 */
public class SimpleErrorDialog {

    public static AlertDialog display(Context context, @StringRes int messageRes) {
        return display(context, context.getString(messageRes));
    }

    public static AlertDialog display(Context context, String message) {
        // show creates and displays the dialog and returns it, so callers can dismiss it
        // themselves.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
