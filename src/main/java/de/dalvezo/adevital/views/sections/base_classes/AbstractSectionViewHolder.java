/*
 * Base view holder for section rows. It binds one view model with the normality zone provider,
 * value formatter and optional current PrimaryItem. When a click listener is given, a tap on the
 * whole row reports the holder's adapter position to it.
 */
package de.dalvezo.adevital.views.sections.base_classes;

import android.support.annotation.Nullable;
import android.view.View;

import de.dalvezo.adevital.base.AViewHolder;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public abstract class AbstractSectionViewHolder<M extends ViewModel> extends AViewHolder {

    @Nullable
    final OnClickListener<Integer> clickListener;

    public AbstractSectionViewHolder(View itemView) {
        // Rows made this way set no click handler.
        this(itemView, null);
    }

    public AbstractSectionViewHolder(View itemView, @Nullable OnClickListener<Integer> onItemClickListener) {
        super(itemView);
        clickListener = onItemClickListener;
        // Without a listener the row view gets no click handler at all.
        if (clickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves in the adapter; it
                    // can be RecyclerView.NO_POSITION, which receivers must handle.
                    clickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    public abstract void bind(M model, NormalityZoneProvider normalityZoneProvider, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryItem);
}
