/*
 * Copies EmojiPasscodeField's prevLength and passcode ints into a Bundle when its state is saved
 * and reads them back on restore, with the parent view's state nested inside that same Bundle.
 */
package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmojiPasscodeField$$Icepick<T extends EmojiPasscodeField> extends Injector.View<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("de.dalvezo.adevital.widgets.EmojiPasscodeField$$Icepick.", BUNDLERS);

    @Override public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        // The keys must match the ones written in save; the target's own values are read before
        // the nested parent state is handed to super.
        target.prevLength = H.getInt(bundle, "prevLength");
        target.passcode = H.getInt(bundle, "passcode");
        return super.restore(target, H.getParent(bundle));
    }

    @Override public Parcelable save(T target, Parcelable state) {
        Bundle bundle = H.putParent(super.save(target, state));
        H.putInt(bundle, "prevLength", target.prevLength);
        H.putInt(bundle, "passcode", target.passcode);
        return bundle;
    }
}
