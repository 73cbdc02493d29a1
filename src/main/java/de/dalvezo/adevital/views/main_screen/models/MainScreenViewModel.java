/*
 * Defines the common main-screen row contract: a section Type and an emptiness flag. It also fixes
 * the integer view type for each Type.
 */
package de.dalvezo.adevital.views.main_screen.models;

import de.dalvezo.adevital.base.ViewModel;

public interface MainScreenViewModel extends ViewModel {
    /**
     * The numbers are not in declaration order; each Type maps to its own value, and from()
     * depends on every value being distinct.
     */
    int MODEL_TYPE_TRACKER = 1;
    int MODEL_TYPE_BPM = 5;
    int MODEL_TYPE_SLEEP = 3;
    int MODEL_TYPE_WEIGHT = 4;
    int MODEL_TYPE_HEART_RATE = 2;
    int MODEL_TYPE_AVI_QUESTION = 6;
    int MODEL_TYPE_BANNER_TRACKER = 10;
    int MODEL_TYPE_BANNER_SCALE = 11;
    int MODEL_TYPE_BANNER_BPM = 12;

    Type type();

    boolean isEmpty();

    enum Type {
        TRACKER_SECTION(MODEL_TYPE_TRACKER), BPM_SECTION(MODEL_TYPE_BPM),
        SLEEP_SECTION(MODEL_TYPE_SLEEP), WEIGHT_SECTION(MODEL_TYPE_WEIGHT),
        HEART_RATE_SECTION(MODEL_TYPE_HEART_RATE), BANNER_TRACKER(MODEL_TYPE_BANNER_TRACKER),
        BANNER_SCALE(MODEL_TYPE_BANNER_SCALE), BANNER_BPM(MODEL_TYPE_BANNER_BPM),
        AVI_QUESTION(MODEL_TYPE_AVI_QUESTION);

        public final int viewType;

        Type(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Does a linear search over values(). For example, 5 gives BPM_SECTION, while an unmapped
         * number such as 7 throws IllegalArgumentException.
         */
        public static Type from(int viewType) {
            for (Type type : values()) {
                if (type.viewType == viewType) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }

    }
}
