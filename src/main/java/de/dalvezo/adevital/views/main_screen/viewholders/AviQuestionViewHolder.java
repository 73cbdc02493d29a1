/*
 * Row that shows a dialog message and, for a pairing question, yes and no buttons that report the
 * answer through AviQuestionCallback. It opens no section and passes no row listener, so a tap on
 * the row itself does nothing.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.AviDialogModel;
import de.dalvezo.adevital.views.main_screen.models.AviDialogType;

public class AviQuestionViewHolder extends AMainScreenViewHolder<AviDialogModel> {

    @Bind(R.id.text) TextView text;
    @Bind(R.id.answersLayout) View answersLayout;
    @Bind(R.id.answerPositive) View positiveButton;
    @Bind(R.id.answerNegative) View negativeButton;

    private final AviQuestionCallback callback;

    public AviQuestionViewHolder(View itemView, AviQuestionCallback aviQuestionCallback) {
        super(itemView, null);
        callback = aviQuestionCallback;
        // The row hides its top divider from construction on.
        setTopDividerEnabled(false);
    }

    @Nullable
    @Override
    public AssociatedScreen section() {
        return null;
    }


    @Override
    public void bind(final AviDialogModel model,
                     NormalityZoneProvider normality,
                     ValueFormatter valueFormatter) {
        super.bind(model, normality, valueFormatter);
        // While loading, the text and buttons keep their previous state.
        if (model.isLoading) return;

        // A question type not handled here leaves the answer area as the previous bind left it.
        switch (model.questionType) {
            case GREETING:
                // Listeners are cleared as well as hidden, so a holder recycled from a pairing
                // question cannot report an old answer.
                answersLayout.setVisibility(View.GONE);
                positiveButton.setOnClickListener(null);
                negativeButton.setOnClickListener(null);
                break;
            case NEED_PAIRING:
                answersLayout.setVisibility(View.VISIBLE);
                // Each bind installs new listeners that capture this model, so the answer goes
                // with the question shown now: positive reports true, negative reports false.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onAnswer(model.questionType, true);
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onAnswer(model.questionType, false);
                    }
                });
                break;
        }

        // The message text is set for every question type after the buttons are configured.
        text.setText(model.text);
    }

    public interface AviQuestionCallback {
        void onAnswer(AviDialogType type, boolean yes);
    }
}
