/*
 * Spinner adapter that shows each UserGender as a localized label. ArrayAdapter inflates both the
 * closed view and the drop-down rows from the given resource. Each then passes through bindView,
 * which caches the text view in the row's tag and writes the label for the item at that position.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.UserGender;

import java.util.List;

public class UserGenderAdapter extends ArrayAdapter<UserGender> {

    public UserGenderAdapter(Context context, int resource, List<UserGender> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the closed view has its padding zeroed; drop-down rows keep the padding from their
        // layout.
        View view = bindView(super.getView(position, convertView, parent), position);
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(super.getDropDownView(position, convertView, parent), position);
    }

    private View bindView(View view, int position) {
        // A recycled row already carries its holder in its tag, so the R.id.text lookup runs once
        // per inflated view rather than on every bind.
        GenderHolder genderHolder = (GenderHolder) view.getTag();
        if (genderHolder == null) {
            genderHolder = new GenderHolder();
            genderHolder.gender = ButterKnife.findById(view, R.id.text);
            view.setTag(genderHolder);
        }
        UserGender gender = getItem(position);
            // Only MALE and FEMALE are mapped to string resources here.
            switch (gender) {
                case MALE:
                    genderHolder.gender.setText(getContext().getString(R.string.user_info_male));
                    break;
                case FEMALE:
                    genderHolder.gender.setText(getContext().getString(R.string.user_info_female));
                    break;
            }
        return view;
    }

    private static class GenderHolder {
        private TextView gender;
    }
}
