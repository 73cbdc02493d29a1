/*
 * Base holder for main-screen rows. It turns a click on the whole row into a position callback and
 * allows clicks only for non-empty models. It also marks with view tags whether the top and bottom
 * dividers are drawn.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.AViewHolder;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;

public abstract class AMainScreenViewHolder<M extends MainScreenViewModel> extends AViewHolder {

    final OnClickListener<Integer> onOpenSectionClickListener;

    public AMainScreenViewHolder(View itemView, final OnClickListener<Integer> onOpenSectionClickListener) {
        super(itemView);
        this.onOpenSectionClickListener = onOpenSectionClickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes taps do nothing. The position can be
                // RecyclerView.NO_POSITION while the item is being removed.
                if (onOpenSectionClickListener != null) {
                    onOpenSectionClickListener.onClick(getAdapterPosition());
                }
            }
        });

    }

    @Nullable
    public abstract AssociatedScreen section();

    @CallSuper
    public void bind(M model, NormalityZoneProvider normality, ValueFormatter valueFormatter) {
        // Overrides must call this first; an empty model makes the row unclickable.
        itemView.setClickable(!model.isEmpty());
    }

    public void setTopDividerEnabled(boolean enabled) {
        // Enabled stores a null tag, and disabled stores a fresh non-null marker object under the
        // dont-draw key.
        itemView.setTag(R.id.tag_dont_draw_divider_top, enabled ? null : new Object());
    }

    public void setBottomDividerEnabled(boolean enabled) {
        itemView.setTag(R.id.tag_dont_draw_divider_bottom, enabled ? null : new Object());
    }
}
