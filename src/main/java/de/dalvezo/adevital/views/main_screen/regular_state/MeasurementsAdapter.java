/*
 * Feeds the main-screen RecyclerView from a PermutedDatasource whose index order is the user's
 * stored card order, and routes item interactions to a registered presenter. Each position's view
 * type is its model's type().viewType, and onCreateViewHolder turns that number into a holder and
 * layout; binding hands the model, zone provider and formatter to the holder. Only pairing banners
 * can be swiped away, and dismissing one asks the presenter to forget that invitation, while
 * remove(Type) drops an item silently. Drags swap two entries, which also swaps their persisted
 * orders.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.AviDialogType;
import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;
import de.dalvezo.adevital.views.main_screen.touch.ItemTouchHelperAdapter;
import de.dalvezo.adevital.views.main_screen.viewholders.AMainScreenViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.ActivityTrackerViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.AviQuestionViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.BpmViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.HeartRateViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.PairingInvitationViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.SleepViewHolder;
import de.dalvezo.adevital.views.main_screen.viewholders.WeightViewHolder;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Inject;

/**
 * Acts as its own touch-helper adapter, as the click listener for holders (receiving positions)
 * and as the AVI answer callback, so holders report back through this instance.
 */
class MeasurementsAdapter extends RecyclerView.Adapter<AMainScreenViewHolder>
        implements ItemTouchHelperAdapter,
        OnClickListener<Integer>,
        AviQuestionViewHolder.AviQuestionCallback {

    /**
     * Have presenter implement this interface and notify it here
     */
    public interface PresenterCallbacks {
        void onAlarmSetRequested();

        void onWeightManualInputRequested();

        void onBpmManualInputRequested();

        void onInvitationClicked(MainScreenViewModel.Type viewModelType);

        void forgetPairingInvitation(MainScreenViewModel.Type viewModelType);

        void onSectionClicked(Section section);

        void onAviDialogInteraction(AviDialogType type, boolean positiveAction);
    }

    /**
     * Set by registerCallbacks and read only when a click, dismissal or answer arrives, so it must
     * be registered before the list can be interacted with.
     */
    private PresenterCallbacks presenter;

    final ValueFormatter valueFormatter;
    final NormalityZoneProvider normalityProvider;

    /**
     * Adapter positions are indices into this source.
     */
    private final PermutedDatasource models;

    @Inject
    public MeasurementsAdapter(Context context, ValueFormatter valueFormatter,
                               NormalityZoneProvider normalityProvider) {
        this.valueFormatter = valueFormatter;
        this.normalityProvider = normalityProvider;
        models = new PermutedDatasource(context);
    }

    public void registerCallbacks(@Nullable PresenterCallbacks presenterCallbacks) {
        this.presenter = presenterCallbacks;
    }

    @Override
    public AMainScreenViewHolder<? extends ViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AMainScreenViewHolder createdHolder;

        // viewType is the value returned by getItemViewType; a number with no case here throws
        // IllegalStateException, and 10, 11 and 12 share the invitation holder and layout.
        switch (viewType) {
            case 2:
                createdHolder = new HeartRateViewHolder(inflater.inflate(R.layout.listitem_mainscreen_heart_rate, parent, false),
                        this);
                break;
            case 5:
                createdHolder = new BpmViewHolder(inflater.inflate(R.layout.listitem_mainscreen_blood_pressure, parent, false),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.onBpmManualInputRequested();
                            }
                        }, this);
                break;
            case 3:
                createdHolder = new SleepViewHolder(inflater.inflate(R.layout.listitem_mainscreen_sleep, parent, false),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.onAlarmSetRequested();
                            }
                        }, this);
                break;
            case 1:
                createdHolder = new ActivityTrackerViewHolder(inflater.inflate(R.layout.listitem_mainscreen_tracker, parent, false),
                        this);
                break;
            case 4:
                createdHolder = new WeightViewHolder(inflater.inflate(R.layout.listitem_mainscreen_weight, parent, false),
                        this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onWeightManualInputRequested();
                    }
                });
                break;
            case 10:
            case 11:
            case 12:
                createdHolder = new PairingInvitationViewHolder(inflater.inflate(R.layout.listitem_pairing_invitation, parent, false),
                        this, new OnClickListener<Integer>() {
                    @Override
                    public void onClick(Integer position) {
                        // Closing a banner goes through the bounds-checked remove(int), so an
                        // out-of-range or NO_POSITION value does nothing and a valid one is
                        // dismissed like a swipe.
                        MeasurementsAdapter.this.remove(position);
                    }
                });
                break;
            case 6:
                createdHolder = new AviQuestionViewHolder(
                        inflater.inflate(R.layout.view_interaction_dialog, parent, false),
                        this
                );
                break;
            default:
                throw new IllegalStateException("holder is not implemented");
        }

        return createdHolder;
    }

    @Override
    public void onBindViewHolder(AMainScreenViewHolder holder, int position) {
        MainScreenViewModel model = models.get(position);
        // The holder receives the model together with the shared normality zones and formatter it
        // needs to render values.
        holder.bind(model, normalityProvider, valueFormatter);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ties each position to its holder kind through the model's type, so replacing a model
        // with one of the same type keeps the same holder kind.
        return models.get(position).type().viewType;
    }

    private void remove(int position) {
        // Positions from holders may be -1 (NO_POSITION) or stale after earlier removals; both are
        // ignored.
        if (position > -1 && position < getItemCount()) {
            onItemDismiss(position);
        }
    }

    public void remove(MainScreenViewModel.Type type) {
        // indexOf returns -1 when no model of this type is shown, making the call a no-op.
        int position = models.indexOf(type);
        if (position > -1 && position < getItemCount()) {
            // Removed by the screen, not dismissed by the user: the banner preference stays.
            models.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void add(MainScreenViewModel viewType) {
        // The index is looked up before addOrReplace, since afterwards the type is always present;
        // a known type is replaced in place and reported as changed, a new one is inserted at the
        // slot its stored order gives it.
        int previousIdx = models.indexOf(viewType);
        int idx = models.addOrReplace(viewType);

        if (previousIdx == -1) {
            notifyItemInserted(idx);
        } else {
            notifyItemChanged(idx);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The swap also rewrites both stored orders, so the new arrangement survives restarts; the
        // move is always accepted.
        models.swap(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // remove returns null only when the slot holds no model; then nothing is reported.
        MainScreenViewModel removedItem = models.remove(position);
        if (removedItem == null) {
            return;
        }

        MainScreenViewModel.Type type = removedItem.type();
        // Only banner types notify the presenter via forgetPairingInvitation; any other type is
        // removed from the list alone.
        switch (type) {
            case BANNER_TRACKER:
            case BANNER_BPM:
            case BANNER_SCALE:
                presenter.forgetPairingInvitation(type);
                break;
        }

        // Notified after the source changed, so the RecyclerView sees the shortened count.
        notifyItemRemoved(position);
    }

    @Override
    public boolean isSwipeAllowed(int position) {
        // Swipe-to-dismiss is limited to the three banner types.
        MainScreenViewModel model = models.get(position);
        switch (model.type()) {
            case BANNER_TRACKER:
            case BANNER_BPM:
            case BANNER_SCALE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isLongPressDragAllowed() {
        // Counts draggable items and stops at the second one; with zero or one draggable item
        // there is nothing to reorder. Example: AVI question, one section and a banner give a
        // count of 1, so drag is off.
        int draggableItems = 0;
        for (int i = 0; i < models.size(); i++) {
            if (isDraggable(i)) {
                draggableItems++;
            }
            if (draggableItems > 1) {
                return true;
            }
        }
        return draggableItems > 1;
    }

    @Override
    public boolean isDraggable(int adapterPosition) {
        MainScreenViewModel model = models.get(adapterPosition);
        // Banners and the AVI question are fixed; every other type, the sections included, may be
        // dragged.
        switch (model.type()) {
            case BANNER_TRACKER:
            case BANNER_BPM:
            case BANNER_SCALE:
            case AVI_QUESTION:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onClick(Integer view) {
        // The clicked value is an adapter position, not a view. A click on the AVI question, or on
        // any unlisted type, throws. A holder that awaits layout reports NO_POSITION, which is
        // ignored.
        int position = view;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MainScreenViewModel type = models.get(position);
        switch (type.type()) {
            case TRACKER_SECTION:
                presenter.onSectionClicked(Section.ACTIVITY);
                break;
            case WEIGHT_SECTION:
                presenter.onSectionClicked(Section.WEIGHT);
                break;
            case HEART_RATE_SECTION:
                presenter.onSectionClicked(Section.HEART_RATE);
                break;
            case BPM_SECTION:
                presenter.onSectionClicked(Section.BLOOD_PRESSURE);
                break;
            case SLEEP_SECTION:
                presenter.onSectionClicked(Section.SLEEP);
                break;
            case BANNER_TRACKER:
            case BANNER_BPM:
            case BANNER_SCALE:
                presenter.onInvitationClicked(type.type());
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onAnswer(AviDialogType type, boolean positiveAction) {
        // Forwards the AVI dialog answer unchanged to the presenter.
        presenter.onAviDialogInteraction(type, positiveAction);
    }
}
