/*
 * Shows a passcode as emoji instead of digits. The digits go into a hidden EditText, and when its
 * text grows, a random emoji that is not already shown fills the matching slot; when the text
 * shrinks, the last slot is cleared. After each change the optional listener learns whether
 * exactly four characters are present, and if so it receives the text parsed as an int. prevLength
 * tells growth from shrinkage, and passcode is filled only at save time so the entry can be
 * rebuilt on restore.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.emoji.Emojicon;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.walkthrough.IHasKeyboard;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojiPasscodeField extends LinearLayout {

    /**
     * getPassCode returns this when nothing is typed, and setPassCode treats it as a request to
     * clear.
     */
    public static final int PASSCODE_NOT_SET = -1;

    private List<String> emojies = new ArrayList<>();
    /**
     * Emoji currently shown in the slots; getRandomEmoji skips these so no emoji appears twice on
     * screen.
     */
    private List<String> usedEmojies = new ArrayList<>();

    @Bind(R.id.dummy) EditText dummy;
    @Bind({R.id.emoji_1, R.id.emoji_2, R.id.emoji_3, R.id.emoji_4}) List<EmojiconTextView> fields;

    /**
     * Text length seen on the previous change, compared with the new length to decide between
     * adding and removing an emoji.
     */
    @State int prevLength;
    @State int passcode;

    private Random random = new Random();

    @Nullable
    private IPasscodeListener listener;

    public EmojiPasscodeField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public EmojiPasscodeField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmojiPasscodeField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public EmojiPasscodeField(Context context) {
        super(context);
        init();
    }

    /**
     * The layout must be inflated before binding, since bind looks up dummy, fieldRoot and the
     * emoji views inside it.
     */
    private void init() {
        inflate(getContext(), R.layout.emoji_passcode_field, this);
        ButterKnife.bind(this);
        initEmojies();
    }

    /**
     * The code points are turned into emoji strings; the pool ends with thirty-seven entries, far
     * more than the four slots show at once.
     */
    private void initEmojies() {
        emojies.add(Emojicon.fromCodePoint(0x1F644).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F914).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F62F).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F60B).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F636).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F610).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F47D).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F47B).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F916).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F63C).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F635).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F60C).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F608).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F613).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F643).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F575).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F60E).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F61C).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F61D).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F607).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F31D).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F648).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F917).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F60C).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F60F).getEmoji());

        emojies.add(Emojicon.fromCodePoint(0x1F439).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F428).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F43C).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F431).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F419).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F42F).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F430).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F435).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F634).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F640).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F913).getEmoji());
        emojies.add(Emojicon.fromCodePoint(0x1F911).getEmoji());
    }

    @OnClick(R.id.fieldRoot)
    public void showKeyboard() {
        dummy.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dummy, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnTextChanged(R.id.dummy)
    void onTextChanged(CharSequence cs) {
        // A host context that implements IHasKeyboard is told on every text change that the
        // keyboard is not hidden.
        if (getContext() instanceof IHasKeyboard) {
            ((IHasKeyboard) getContext()).setKeyboardHidden(false);
        }

        if (cs != null && cs.length() != 0) {
            // Length dropped, e.g. from 3 to 2: slot prevLength-1 (index 2) is cleared and its
            // emoji released; only that one slot is touched, so this expects one character removed
            // per change.
            if (prevLength > cs.length()) {
                String s = fields.get(prevLength-1).getText().toString();
                usedEmojies.remove(s);
                fields.get(prevLength-1).setText("");
            } else {
                // Length grew, e.g. from 2 to 3: a fresh unused emoji fills slot cs.length()-1
                // (index 2).
                String emoji = getRandomEmoji();
                usedEmojies.add(emoji);
                fields.get(cs.length()-1).setText(emoji);
            }
        }

        else {
            // Empty or null text resets every slot and the used list.
            clearAllFields();
        }

        prevLength = cs == null ? 0 : cs.length();

        if (listener != null) {
            // Only exactly four characters count as complete; the text is then parsed, e.g. "1234"
            // gives 1234.
            if (!TextUtils.isEmpty(dummy.getText()) && dummy.getText().length() == 4) {
                listener.onPasscodeEnteredFully(getPassCode());
            } else {
                listener.onPasscodeNotEnteredFully();
            }
        }
    }

    private String getRandomEmoji() {
        // Keeps drawing until it hits an emoji not in usedEmojies, which relies on the pool
        // holding more entries than are in use.
        int rndIndex = random.nextInt(emojies.size());
        while (usedEmojies.contains(emojies.get(rndIndex))) {
            rndIndex = random.nextInt(emojies.size());
        }
        return emojies.get(rndIndex);
    }

    public int getPassCode() {
       // Empty text maps to PASSCODE_NOT_SET; otherwise Integer.valueOf parses the text and throws
       // NumberFormatException if it is not numeric.
       return TextUtils.isEmpty(dummy.getText()) ? PASSCODE_NOT_SET : Integer.valueOf(dummy.getText().toString());
    }

    private void setPassCode(int passcode) {
        // Clearing the text runs the text watcher, which also empties the slots.
        if (passcode == PASSCODE_NOT_SET) {
            clearPasscode();
        } else {
            // Setting the text fires the bound text watcher, so onTextChanged runs and the
            // listener is notified before the loop below.
            dummy.setText(String.valueOf(passcode));
            for (int i=0; i<dummy.getText().length()-1; i++) {
                String emoji = getRandomEmoji();
                usedEmojies.add(emoji);
                fields.get(i).setText(emoji);
            }
        }
    }

    public boolean isPassCodeFieldFilled() {
        return dummy.getText().length() == 4;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // passcode is not written anywhere else, so it is refreshed here from the current text
        // before being saved.
        passcode = getPassCode();
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The own fields are restored first and the unwrapped parent state goes to super;
        // setPassCode then rebuilds the text and slots from the restored passcode.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        setPassCode(passcode);
    }

    private void clearAllFields() {
        for (int i=0; i<4; i++) {
            fields.get(i).setText(null);
        }
        usedEmojies.clear();
    }

    public void clearPasscode() {
        // Null text fires onTextChanged, which clears the slots and reports the entry as
        // incomplete to any listener.
        dummy.setText(null);
    }

    public interface IPasscodeListener {
        void onPasscodeEnteredFully(int passcode);
        void onPasscodeNotEnteredFully();
    }

    public void setListener(@Nullable IPasscodeListener listener) {
        this.listener = listener;
    }
}
