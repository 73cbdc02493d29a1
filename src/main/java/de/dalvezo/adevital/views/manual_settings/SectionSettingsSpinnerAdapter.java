/*
 * Array adapter that shows strings in a spinner, tinted with the section accent color. The closed
 * item uses a plain color and no padding, and the dropdown rows use a color state list. It caches
 * each row's TextView in a view tag holder so recycled views skip the lookup.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.utils.AviColorUtils;

import java.util.List;

public class SectionSettingsSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * With no field id, ArrayAdapter casts the inflated root of this layout to TextView. bindView
     * then looks up R.id.text, which a view lookup also matches on the root itself, so the root
     * must be a TextView with that id.
     */
    public static SectionSettingsSpinnerAdapter newInstance(Context context, List<String> data) {
        return new SectionSettingsSpinnerAdapter(context, R.layout.spinneritem_section_settings_spinner, data);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    public SectionSettingsSpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding is zeroed on every call, because the adapter may reuse a convertView.
        View view = super.getView(position, convertView, parent);
        view = bindView(view, position, false);
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The dropdown rows get state-dependent colors, unlike the closed spinner item.
        return bindView(view, position, true);
    }

    private View bindView(View view, int position, boolean background) {
        // The tag holds the cached TextView. A view seen for the first time has no tag and gets a
        // new holder, so the lookup runs only once per view.
        UnitsHolder holder = (UnitsHolder) view.getTag();
        if (holder == null) {
            holder = new UnitsHolder();
            holder.unit = ButterKnife.findById(view, R.id.text);
            view.setTag(holder);
        }
        holder.unit.setText(getItem(position));

        if (background) {
            // Builds a ColorStateList from the accent color, so the text color can change with the
            // row state.
            ColorStateList colorStateList = AviColorUtils.createSpinnerColorStateListFromColor(
                    AviColorUtils.obtainSectionAccentColor(getContext())
            );
            holder.unit.setTextColor(colorStateList);
        } else {
            @ColorInt
            int textColor = AviColorUtils.obtainSectionAccentColor(getContext());
            holder.unit.setTextColor(textColor);
        }
        return view;
    }

    private static class UnitsHolder {
        TextView unit;
    }
}
