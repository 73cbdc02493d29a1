package de.dalvezo.adevital.views.sections;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Inject;

/**
 * Per-section look and behaviour: the accent colour, the display name and whether a single day can
 * be edited from the details screen.
 */
public class SectionUtils {

    private final Context context;

    @Inject
    public SectionUtils(Context context) {
        this.context = context;
    }

    public int getSectionAccentFor(Section section) {
        int color;
        switch (section) {
            case WEIGHT:         color = R.color.section_accent_weight; break;
            case ACTIVITY:       color = R.color.section_accent_activity; break;
            case SLEEP:          color = R.color.section_accent_sleep; break;
            case BLOOD_PRESSURE: color = R.color.section_accent_bpm; break;
            case HEART_RATE:     color = R.color.section_accent_heart_rate; break;
            default: throw new IllegalArgumentException();
        }
        return ContextCompat.getColor(context, color);
    }

    public String getSectionName(Section section) {
        int name;
        switch (section) {
            case WEIGHT:         name = R.string.section_name_weight; break;
            case ACTIVITY:       name = R.string.section_name_activity; break;
            case SLEEP:          name = R.string.section_name_sleep; break;
            case BLOOD_PRESSURE: name = R.string.section_name_bpm; break;
            case HEART_RATE:     name = R.string.section_name_heart_rate; break;
            default: throw new IllegalArgumentException();
        }
        return context.getString(name);
    }

    /**
     * The details screen's edit item opens the weight editor, so only the weight section edits a
     * single day there.
     */
    public boolean isEditableDaily(Section section) {
        return section == Section.WEIGHT;
    }
}
