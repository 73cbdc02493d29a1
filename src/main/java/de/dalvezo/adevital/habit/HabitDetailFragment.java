/*
 * Shows one habit on a single page: its progress image, streak, today value and title. create
 * stores the entity in the argument bundle under "arg"; onCreateView inflates the layout and binds
 * the fields; onViewCreated reads the entity back and fills the views. onDestroyView unbinds, so
 * the view fields are only set between those callbacks.
 */
package de.dalvezo.adevital.habit;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;
import de.dalvezo.adevital.shared.entity.HabitEntity;

public class HabitDetailFragment extends Fragment {

    @Bind(R.id.icon)
    HabitProgressIndicator hpi;
    @Bind(R.id.tvStreak)
    TextView tvStreak;
    @Bind(R.id.tvToday)
    TextView tvToday;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on create having set the arguments; a null entity in the bundle leaves every view
        // unfilled.
        HabitEntity item = (HabitEntity) getArguments().getSerializable("arg");
        if (item != null) {
            // item.image must be non-null here, since its length is read to decode the whole
            // array.
            hpi.setImageBitmap(BitmapFactory.decodeByteArray(item.image, 0, item.image.length));
            hpi.setProgress(item.progress, false);

            tvStreak.setText(item.streak);
            tvToday.setText(item.today);
            tvTitle.setText(item.title);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound fields as the view is torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public static HabitDetailFragment create(HabitEntity item) {
        Bundle args = new Bundle();
        args.putSerializable("arg", item);

        HabitDetailFragment frag = new HabitDetailFragment();
        frag.setArguments(args);
        return frag;
    }
}
