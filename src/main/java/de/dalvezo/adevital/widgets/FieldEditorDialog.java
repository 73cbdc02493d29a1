/*
 * A dialog that shows one editable text value and passes the edited text to a listener when the ok
 * view is clicked. The starting value travels in the arguments Bundle under "value", while the
 * listener is kept only in a field.
 */
package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;

public class FieldEditorDialog extends BaseDialogFragment {

    public interface FieldPickerListener {
        void onFieldPicked(String field);
    }

    /**
     * The listener is kept outside the arguments, so a dialog rebuilt from them has none until
     * setFieldPickerListener is called; onFieldChosen allows for null.
     */
    private FieldPickerListener fieldPickerListener;

    @Bind(R.id.field) EditText field;

    @Override
    protected int getLayoutId() {
        return R.layout.field_editor_dialog;
    }

    public static FieldEditorDialog newInstance(String field, FieldPickerListener listener) {
        FieldEditorDialog dialog = new FieldEditorDialog();
        dialog.setFieldPickerListener(listener);
        final Bundle bundle = new Bundle();
        bundle.putString("value", field);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        field.setText(getArguments().getString("value"));
    }

    public void setFieldPickerListener(FieldPickerListener fieldPickerListener) {
        this.fieldPickerListener = fieldPickerListener;
    }

    @OnClick(R.id.ok)
    void onFieldChosen() {
        if (fieldPickerListener != null) {
            fieldPickerListener.onFieldPicked(field.getText().toString());
        }
        // The dialog closes whether or not a listener received the text.
        dismiss();
    }
}
