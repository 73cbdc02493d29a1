/*
 * Shows two texts side by side and keeps exactly one of them selected, remembered as a UserChoice.
 * init reads the tc_leftText and tc_rightText attributes, inflates widget_text_chooser, loads a
 * light and a medium typeface and binds the two UnderlineableTextView children, then selects the
 * left one. Clicks and setUserChoice both go through onLeftChoiceClicked or onRightChoiceClicked,
 * which update userChoice and call setSelection to give the chosen view the medium font and the
 * other the light font. The nested view draws a dashed underline under its first line only while
 * it is not selected.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.utils.AviColorUtils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Chooser between a left and a right text. The choice changes when a text is clicked
 * or programmatically by using {@link #setUserChoice(UserChoice)}.
 * <p/>
 * The texts are set in xml with the {@code tc_leftText} and {@code tc_rightText} attributes.
 */
public class AviTextChooser extends RelativeLayout {

    public enum UserChoice {
        LEFT, RIGHT
    }

    @Bind(R.id.leftChoice)
    UnderlineableTextView leftChoice;
    @Bind(R.id.rightChoice)
    UnderlineableTextView rightChoice;

    private Typeface proximaLight;
    private Typeface proximaMedium;
    /**
     * Starts as LEFT to match the selection init applies, so getUserChoice agrees with the display
     * before any click.
     */
    private UserChoice userChoice = UserChoice.LEFT;


    public AviTextChooser(Context context) {
        super(context);
        init(null);
    }

    public AviTextChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AviTextChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AviTextChooser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Reads both texts, inflates the two choice views, loads the fonts and binds. With null attrs
     * both texts stay empty.
     */
    private void init(AttributeSet attrs) {
        String leftText = null;
        String rightText = null;
        if (attrs != null) {
            // Indexes 0 and 1 of the TypedArray follow the order of this attribute array, so the
            // two getString calls depend on that order; getString gives null for an attribute not
            // set in xml.
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.tc_leftText, R.attr.tc_rightText});
            leftText = a.getString(0);
            rightText = a.getString(1);
            // After recycle the TypedArray goes back to the shared pool and must not be read
            // again.
            a.recycle();
        }
        inflate(getContext(), R.layout.widget_text_chooser, this);
        proximaLight = TypefaceUtils.load(getContext().getAssets(), "fonts/proxima_nova_light.otf");
        proximaMedium = TypefaceUtils.load(getContext().getAssets(), "fonts/proxima_nova_medium.otf");
        // Binding must come after inflate because it looks the choice views up among the inflated
        // children; leftChoice and rightChoice are null until this call.
        ButterKnife.bind(this);
        leftChoice.setText(leftText);
        rightChoice.setText(rightText);
        // The fonts are loaded above before this call because setSelection applies them.
        setSelection(leftChoice, rightChoice);
    }

    /**
     * isSelected is a plain field, so changing it requests no redraw; the two invalidate calls
     * make onDraw run again and add or remove the underline.
     */
    private void setSelection(UnderlineableTextView chosen, UnderlineableTextView outcast) {
        chosen.isSelected = true;
        chosen.setTypeface(proximaMedium);

        outcast.isSelected = false;
        outcast.setTypeface(proximaLight);

        chosen.invalidate();
        outcast.invalidate();
    }

    public UserChoice getUserChoice() {
        return userChoice;
    }

    /**
     * Any value other than LEFT, including null, selects the right text; the handler called here
     * also assigns userChoice and applies the fonts.
     */
    public void setUserChoice(UserChoice userChoice) {
        this.userChoice = userChoice;
        if (userChoice == UserChoice.LEFT) {
            onLeftChoiceClicked();
        } else {
            onRightChoiceClicked();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.rightChoice)
    void onRightChoiceClicked() {
        userChoice = UserChoice.RIGHT;
        setSelection(rightChoice, leftChoice);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.leftChoice)
    void onLeftChoiceClicked() {
        userChoice = UserChoice.LEFT;
        setSelection(leftChoice, rightChoice);
    }


    /**
     * {@link AviTextView} with a dashed underline that is drawn while it is not selected.
     * The underline color is taken from {@link AviColorUtils#getCurrentAviColor(Context)}.
     */
    public static class UnderlineableTextView extends AviTextView {

        private Path mPath;
        private Paint mPaint;
        private Rect mRect;
        /**
         * Read by onDraw and written only by the enclosing AviTextChooser through setSelection.
         */
        private boolean isSelected = false;
        /**
         * Pixel distance, converted from 4 dp, between the first line's baseline and the
         * underline.
         */
        private int offset;

        public UnderlineableTextView(Context context) {
            super(context);
            init(context);
        }

        public UnderlineableTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public UnderlineableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        /**
         * Builds a single stroke paint that every draw reuses: dashes 1 dp long with 3 dp gaps, 1
         * dp thick, colored by getColorFromAviColor. Each constructor calls this after super, so
         * the fields are set before the first onDraw.
         */
        void init(Context context) {
            mRect = new Rect();

            mPaint = new Paint();
            mPaint.setColor(getColorFromAviColor(context));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(new DashPathEffect(new float[]{Utils.dpToPx(context, 1), Utils.dpToPx(context, 3)}, 0));
            mPaint.setStrokeWidth(Utils.dpToPx(context, 1));

            mPath = new Path();
            offset = Utils.dpToPx(context, 4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The underline is drawn before super.onDraw, so the text is painted on top of it.
            if (!isSelected) {
                Rect rect = mRect;
                Paint paint = mPaint;
                Path path = mPath;
                // Only the first layout line is measured, so a wrapped text gets an underline as
                // wide as its first line; this needs getLayout, which exists once the view has
                // been laid out.
                String firstLine = getText().toString().substring(getLayout().getLineStart(0), getLayout().getLineEnd(0));
                // Width is measured with this paint at the view's own text size and typeface.
                paint.setTextSize(getTextSize());
                paint.setTypeface(getTypeface());
                float textWidth = paint.measureText(firstLine);

                // getLineBounds fills rect with the first line's bounds and returns that line's
                // baseline y.
                int baseline = getLineBounds(0, rect);

                path.reset();
                // The line sits offset pixels below the baseline; for example a baseline of 40 and
                // an offset of 8 give y = 48, from rect.left to x = textWidth.
                path.moveTo(rect.left, baseline + offset);
                path.lineTo(textWidth, baseline + offset);
                canvas.drawPath(path, paint);
            }
            super.onDraw(canvas);
        }

        @Override
        protected int getColorFromAviColor(Context context) {
            // isInEditMode is true in the layout editor, where a fixed color is returned instead
            // of calling AviColorUtils.
            if (isInEditMode()) {
                return Color.parseColor("#B19CE3");
            } else {
                return AviColorUtils.getCurrentAviColor(context);
            }
        }
    }
}
