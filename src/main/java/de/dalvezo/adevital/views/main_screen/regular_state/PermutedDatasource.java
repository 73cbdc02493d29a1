/*
 * Keeps the shown main-screen models in a SparseArray keyed by each type's persisted order number,
 * so the array's sorted key order is the display order and a model's array index is its adapter
 * position. A parallel SparseArray holds the type under the same key for lookups by type, and both
 * are always changed together. PositionProvider stores one order number per type in private
 * SharedPreferences, seeds the defaults when the stored version differs, and swaps stored numbers
 * whenever two shown items are exchanged.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;

/**
 * Holds pairs: modelType - position. Provides swap function.
 */
class PermutedDatasource {

    /**
     * This preference class handles order for main screen elements.
     */
    private static class PositionProvider {
        private static final String PREFS_NAME = "OrderPreferences2";
        private static final int CLASS_VERSION = 2;
        private SharedPreferences prefs;

        public PositionProvider(Context context) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            maybeInitDefaultValues();
        }

        void maybeInitDefaultValues() {
            // A missing or different stored version rewrites every order to the defaults,
            // discarding any user arrangement.
            if (isVersionDifferent()) {
                // set initial positions
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt(keyFor(MainScreenViewModel.Type.AVI_QUESTION), 0);
                edit.putInt(keyFor(MainScreenViewModel.Type.TRACKER_SECTION), 1);
                edit.putInt(keyFor(MainScreenViewModel.Type.HEART_RATE_SECTION), 2);
                edit.putInt(keyFor(MainScreenViewModel.Type.SLEEP_SECTION), 3);
                edit.putInt(keyFor(MainScreenViewModel.Type.WEIGHT_SECTION), 4);
                edit.putInt(keyFor(MainScreenViewModel.Type.BPM_SECTION), 5);
                edit.putInt(keyFor(MainScreenViewModel.Type.BANNER_TRACKER), 6);
                edit.putInt(keyFor(MainScreenViewModel.Type.BANNER_SCALE), 7);
                edit.putInt(keyFor(MainScreenViewModel.Type.BANNER_BPM), 8);
                edit.putInt("version", CLASS_VERSION);
                edit.apply();
            }
        }

        boolean isVersionDifferent() {
            return !prefs.contains("version") || prefs.getInt("version", -1) != CLASS_VERSION;
        }

        public void swapOrders(MainScreenViewModel.Type a, MainScreenViewModel.Type b) {
            String ka = keyFor(a);
            String kb = keyFor(b);
            // -1 marks a type with no stored order; stored orders start distinct and are only
            // exchanged, so they stay a permutation.
            Integer va = prefs.getInt(ka, -1);
            Integer vb = prefs.getInt(kb, -1);

            if (va == -1 || vb == -1) {
                throw new IllegalStateException("order is -1: not set");
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(ka, vb);
            editor.putInt(kb, va);
            // apply() updates the in-memory values at once and writes to disk in the background.
            editor.apply();
        }

        private String keyFor(MainScreenViewModel.Type type) {
            return String.valueOf(type);
        }

        int getOrderFor(MainScreenViewModel.Type type) {
            return prefs.getInt(keyFor(type), -1);
        }
    }

    private final PositionProvider positionProvider;

    SparseArray<MainScreenViewModel> items = new SparseArray<>();
    SparseArray<MainScreenViewModel.Type> itemsIndices = new SparseArray<>();

    PermutedDatasource(Context context) {
        positionProvider = new PositionProvider(context);
    }

    public int addOrReplace(MainScreenViewModel model) {
        int order;
        // Types are enum constants, so indexOfValue finds an existing entry of the same type;
        // replacing it keeps its key and index.
        int currentIdx = itemsIndices.indexOfValue(model.type());
        if (currentIdx >= 0) {
            items.setValueAt(currentIdx, model);
        } else {
            order = positionProvider.getOrderFor(model.type());

            // A type without a stored order cannot be placed, so it is rejected.
            if (order == -1) {
                throw new IllegalStateException();
            }

            items.put(order, model);
            itemsIndices.put(order, model.type());

            // Example with default orders: with keys 1 and 3 shown, adding HEART_RATE_SECTION puts
            // key 2 between them and returns index 1.
            currentIdx = items.indexOfValue(model);
        }
        return currentIdx;
    }

    public void swap(int aIdx, int bIdx) {
        MainScreenViewModel a = get(aIdx);
        MainScreenViewModel b = get(bIdx);
        // Only the models move; the keys stay put, so both arrays stay sorted. Swapping indices 0
        // and 1 under keys 1 and 2 leaves key 1 with the second model and key 2 with the first.
        int aKey = items.keyAt(aIdx);
        int bKey = items.keyAt(bIdx);

        items.put(aKey, b);
        itemsIndices.put(aKey, b.type());
        items.put(bKey, a);
        itemsIndices.put(bKey, a.type());

        positionProvider.swapOrders(a.type(), b.type());
    }

    @Nullable
    public MainScreenViewModel remove(int index) {
        // The same index removes from both arrays because they hold identical key sets.
        Object item = items.valueAt(index);
        if (item instanceof MainScreenViewModel) {
            items.removeAt(index);
            itemsIndices.removeAt(index);
            return (MainScreenViewModel) item;
        } else {
            return null;
        }
    }

    public int size() {
        return items.size();
    }

    public MainScreenViewModel get(int idx) {
        return items.valueAt(idx);
    }

    public int indexOf(MainScreenViewModel model) {
        return indexOf(model.type());
    }

    public int indexOf(MainScreenViewModel.Type modelType) {
        int value = itemsIndices.indexOfValue(modelType);
        // Any negative miss from indexOfValue becomes -1 for callers.
        return value < 0 ? -1 : value;
    }
}
