package de.dalvezo.adevital.views.walkthrough;

/**
 * A screen that tracks whether the soft keyboard is shown; views inside it report when they
 * expect the keyboard to change.
 */
public interface IHasKeyboard {

    void setKeyboardHidden(boolean keyboardHidden);
}
