/*
 * Caps an edit field's text at a maximum number of UTF-8 bytes, counting each char as 1, 2 or 3
 * bytes (below 128, below 2048, otherwise) and cutting inserted text down to what still fits.
 */
package de.dalvezo.adevital.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class Utf8ByteLengthFilter implements InputFilter {

    private final int mMaxBytes;

    public Utf8ByteLengthFilter(int maxBytes) {
        mMaxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest,
                               int destStart, int destEnd) {

        int sourceByteCount = 0;
        for (int i = sourceStart; i < sourceEnd; ++i) {
            char c = source.charAt(i);
            sourceByteCount += c < 128 ? 1 : c < 2048 ? 2 : 3;
        }

        int destLen = dest.length();
        int destByteCount = 0;
        for (int i = 0; i < destLen; ++i) {
            if (i < destStart || i >= destEnd) {
                char c = dest.charAt(i);
                destByteCount += c < 128 ? 1 : c < 2048 ? 2 : 3;
            }
        }

        // keep is the byte budget left after the text outside the replaced range [destStart,
        // destEnd); "" rejects the insertion and null accepts it unchanged. Example: max 10 and
        // remaining "abcdé" (6 bytes) leave keep 4; inserting "ñññ" (6 bytes) spends 2, 2, then
        // hits -2 on the third char, so only "ññ" is kept.
        int keep = mMaxBytes - destByteCount;

        if (keep <= 0) {
            return "";
        } else if (keep >= sourceByteCount) {
            return null;
        } else {
            for (int i = sourceStart; i < sourceEnd; ++i) {
                char c = source.charAt(i);
                keep -= c < 128 ? 1 : c < 2048 ? 2 : 3;
                if (keep < 0) {
                    return source.subSequence(sourceStart, i);
                }
            }

            return null;
        }
    }
}
