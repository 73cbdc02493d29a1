/*
 * Custom view that draws a fixed-size circle outline with one of two things inside: an
 * add-reminder icon when the count is zero, or the count as centred text. The constructor decodes
 * the icon and sets up both paints once. setRemindersCount stores the number and invalidates, and
 * onDraw reads it on the next draw.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import de.dalvezo.adevital.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class RemindersCounterView extends View {

    private final Paint circlePaint = new Paint();
    private final Paint counterPaint = new Paint();
    /**
     * Reused by every draw to measure the count text, so onDraw allocates no Rect for it.
     */
    private Rect textBounds = new Rect();
    private final Bitmap addReminderBitmap;

    private int remindersCount;

    public RemindersCounterView(Context context) {
        this(context, null);
    }

    public RemindersCounterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindersCounterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addReminderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_add_reminder);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(
                getResources().getDimensionPixelSize(R.dimen.reminder_view_circle_line_width));
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.bittersweet));

        counterPaint.setColor(ContextCompat.getColor(getContext(), R.color.bittersweet));
        counterPaint.setTextAlign(Paint.Align.CENTER);
        counterPaint.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.reminder_view_text_size));
        counterPaint.setAntiAlias(true);
        counterPaint.setTypeface(
                TypefaceUtils.load(getContext().getAssets(), "fonts/proxima_nova_regular.otf")
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs: the view is always a square of the
        // reminder_view_counter_size dimension.
        int desiredSize =
                getResources().getDimensionPixelSize(R.dimen.reminder_view_counter_size);
        setMeasuredDimension(desiredSize, desiredSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke is centred on the path, so a radius of half the height minus the full stroke
        // width leaves half a stroke of margin. For example, height 100 and stroke 4 give radius
        // 46 and an outer edge at 48.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                getHeight() / 2f - circlePaint.getStrokeWidth(), circlePaint);

        if (remindersCount == 0) {
            // Offsets by half the bitmap size so the icon's centre lands on the view's centre.
            canvas.drawBitmap(addReminderBitmap,
                    getWidth() / 2f - addReminderBitmap.getWidth() / 2f,
                    getHeight() / 2f - addReminderBitmap.getHeight() / 2f,
                    null);
        } else {
            String remindersCountString = String.valueOf(remindersCount);
            counterPaint.getTextBounds(remindersCountString, 0, remindersCountString.length(),
                    textBounds);
            // drawText takes a baseline and the bounds are relative to it, so subtracting
            // exactCenterY centres the glyphs vertically. For example, bounds with top -20 and
            // bottom 0 put the baseline 10 below the centre.
            canvas.drawText(remindersCountString,
                    getWidth() / 2f,
                    getHeight() / 2f - textBounds.exactCenterY(),
                    counterPaint);
        }
    }

    public void setRemindersCount(int remindersCount) {
        this.remindersCount = remindersCount;
        invalidate();
    }
}
