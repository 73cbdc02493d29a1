/*
 * Lets the user choose which memory slot of the device to pair with. create turns the UserCell
 * list into parcelable view models stored in the fragment arguments; onViewCreated reads them back
 * into a spinner adapter, and each selection is turned back into a UserCell. The reserve button
 * hands that cell to the presenter, which passes it to the interactor.
 */
package de.dalvezo.adevital.views.pairing.progress;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;

import java.util.ArrayList;
import java.util.List;

public class PairingPickMemorySlotFragment extends BasePairingFragment {
	public static final String TAG = "PairingPickMemorySlotFragment";
	@Bind(R.id.tv_pairingMemorySlotSpinner)
	Spinner pairingMemorySlot;
	private SlotSpinnerAdapter adapter;
	/**
	 * Stays null until the spinner reports a selection.
	 */
	private UserCell currentSelectedSlot;


	public UserCell getMemorySlot() {
		return currentSelectedSlot;
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.reserveSlot)
	public void onReserveSlot() {
		presenter().onUserPickedMemoryCell(currentSelectedSlot);
	}

	/**
	 * Arguments survive fragment recreation, which is why the slots travel as parcelable view
	 * models rather than UserCell objects.
	 */
	public static PairingPickMemorySlotFragment create(ArrayList<UserCell> availableSlots) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("slots", convertToViewModels(availableSlots));
		PairingPickMemorySlotFragment frg = new PairingPickMemorySlotFragment();
		frg.setArguments(args);
		return frg;
	}

	/**
	 * Fails fast when the fragment was not built through create.
	 */
	private ArrayList<UserCellViewModel> getViewModelsFromArgs() {
		ArrayList<UserCellViewModel> slots = getArguments().getParcelableArrayList("slots");
		if (slots == null) {
			throw new IllegalStateException("No slots");
		}
		return slots;
	}

	private static ArrayList<UserCellViewModel> convertToViewModels(ArrayList<UserCell> slots) {
		ArrayList<UserCellViewModel> models = new ArrayList<>();
		for (UserCell cell : slots) {
			models.add(UserCellViewModel.from(cell));
		}
		return models;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter =
				new SlotSpinnerAdapter(getContext(), R.layout.listitem_user_slot, getViewModelsFromArgs());
		// The listener is attached before the adapter, so the first selection the spinner reports
		// fills currentSelectedSlot.
		pairingMemorySlot.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						UserCellViewModel item = adapter.getItem(position);
						// A new UserCell is built from the view model's id and name.
						currentSelectedSlot = new UserCell(item.id, item.name);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// Falls back to the first slot instead of leaving no selection.
						pairingMemorySlot.setSelection(0, false);
					}
				});
		pairingMemorySlot.setSelection(0, false);
		pairingMemorySlot.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pairing_memory_slot;
	}

	private static class UserCellViewModel implements Parcelable {
		public static final Creator<UserCellViewModel> CREATOR = new Creator<UserCellViewModel>() {
			@Override
			public UserCellViewModel createFromParcel(Parcel in) {
				return new UserCellViewModel(in);
			}

			@Override
			public UserCellViewModel[] newArray(int size) {
				return new UserCellViewModel[size];
			}
		};
		final int id;
		final String name;

		public UserCellViewModel(int id, String name) {
			this.id = id;
			this.name = name;
		}

		/*package*/
		static UserCellViewModel from(UserCell cell) {
			// Copies only the id and name of the cell.
			return new UserCellViewModel(cell.getId(), cell.getName());
		}

		protected UserCellViewModel(Parcel in) {
			id = in.readInt();
			name = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Written as id then name; the Parcel constructor must read them in the same order.
			dest.writeInt(id);
			dest.writeString(name);
		}
	}

	private static class SlotSpinnerAdapter extends ArrayAdapter<UserCellViewModel> {
		public SlotSpinnerAdapter(Context context, int resource, List<UserCellViewModel> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return bindView(super.getView(position, convertView, parent), position);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return bindView(super.getDropDownView(position, convertView, parent), position);
		}

		/**
		 * The TextView lookup is cached in the view's tag, so recycled views skip findViewById. A
		 * slot with an empty or null name is shown with the pairing_slot_empty text; the slot id
		 * and that text fill pairing_slot_format.
		 */
		private View bindView(View view, int position) {
			SpinnerHolder holder = (SpinnerHolder) view.getTag();
			if (holder == null) {
				holder = new SpinnerHolder();
				holder.text = (TextView) view.findViewById(R.id.text);
				view.setTag(holder);
			}
			UserCellViewModel item = getItem(position);
			String s = TextUtils.isEmpty(item.name) ? getContext().getString(
					R.string.pairing_slot_empty) : item.name;
			holder.text.setText(getContext().getString(R.string.pairing_slot_format, item.id, s));
			return view;
		}
	}

	private static class SpinnerHolder {
		TextView text;
	}
}
