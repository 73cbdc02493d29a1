/*
 * Main-screen row model for a question shown by Avi: text plus an AviDialogType, tagged with
 * Type.AVI_QUESTION.
 */
package de.dalvezo.adevital.views.main_screen.models;

public class AviDialogModel implements MainScreenViewModel {
    public final String text;
    public final AviDialogType questionType;
    public final boolean isLoading;

    public AviDialogModel(String text, AviDialogType questionType, boolean isLoading) {
        this.text = text;
        this.questionType = questionType;
        this.isLoading = isLoading;
    }

    @Override
    public Type type() {
        return Type.AVI_QUESTION;
    }

    /**
     * Always reports empty, whatever text it holds.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public long getTimestamp() {
        // There is no real time attached; every instance reports 0.
        return 0;
    }

    /**
     * Builds a model that is not loading; the public constructor is needed to set isLoading to
     * true.
     */
    public static AviDialogModel from(String text, AviDialogType questionType) {
        return new AviDialogModel(text, questionType, false);
    }
}
