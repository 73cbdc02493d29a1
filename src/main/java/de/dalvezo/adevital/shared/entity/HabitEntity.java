/*
 * A serializable habit row holding a title, optional today and streak texts, a progress number,
 * image bytes and a fitness-tip flag.
 */
package de.dalvezo.adevital.shared.entity;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class HabitEntity implements Serializable {
    static final long serialVersionUID = 1L;

    public final String title;
    @Nullable
    public final String today;
    @Nullable
    public final String streak;
    public final int progress;
    /**
     * The reference is final, but the array's contents can still be changed by anyone who holds
     * it.
     */
    public final byte[] image;
    public final boolean isFitnessTip;

    public HabitEntity(String title, @Nullable String today, @Nullable String streak, int progress, byte[] image, boolean isFitnessTip) {
        this.title = title;
        this.today = today;
        this.streak = streak;
        this.progress = progress;
        this.image = image;
        this.isFitnessTip = isFitnessTip;
    }
}
