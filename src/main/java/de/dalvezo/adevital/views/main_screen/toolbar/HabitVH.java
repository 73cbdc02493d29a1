/*
 * View holder for one toolbar habit. It inflates the habit layout and shows the model's icon
 * through ImageLoader, together with the habit's progress, on a single progress indicator.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;
import de.dalvezo.adevital.utils.ImageLoader;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

class HabitVH extends BaseViewHolder<HabitVM> {
    @Bind(R.id.habitIcon)
    HabitProgressIndicator icon;


    public HabitVH(ViewGroup itemView) {
        // Inflates against the parent for its layout params but leaves attaching to the
        // RecyclerView.
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.vh_habit, itemView, false));
    }

    @Override
    public void bind(HabitVM model) {
        ImageLoader.loadHabitIcon(model.iconUrl, icon);
        icon.setProgress(model.progress, true);
    }
}
