/*
 * Draws a white ring arc on top of the view's image. The arc starts at twelve o'clock and covers
 * `progressValue` percent of a full circle. The starting progress comes from the `hpi_progress`
 * attribute, and both setters trigger a redraw. On each draw, padding and stroke width are
 * rescaled against a 40 dp reference size using the larger measured side.
 */
package de.dalvezo.adevital.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class HabitProgressIndicator extends ImageView {

  private static final float PROGRESS_CIRCLE_PADDING = 2.5f;
  private static final float PROGRESS_CIRCLE_STROKE_WIDTH = 1.4f;


  private float currentProgressCirclePadding;
  private float currentProgressCircleStrokeWidth;


  private int progressValue = 0;

  public HabitProgressIndicator(Context context) {
    this(context, null);
  }

  public HabitProgressIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HabitProgressIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // The array has one entry, so index 0 in `getInteger` means `hpi_progress`. It falls back to 0
    // when the attribute is absent.
    int[] attrsArray = {
        R.attr.hpi_progress
    };

    TypedArray a = getContext().obtainStyledAttributes(attrs, attrsArray);

    this.progressValue = a.getInteger(0, 0);

    a.recycle();

    setScaleType(ScaleType.FIT_CENTER);
  }

  private void applyRatio() {
    // Ratio is the measured pixels over the pixels of 40 dp. Example: a view 80 dp across gives
    // ratio 2, so padding becomes 5 and stroke becomes 2.8. These are treated as dp again in
    // `drawProgress`. A view not yet measured gives ratio 0.
    float size = dpToPx(40);
    float ratio = Math.max(getMeasuredHeight(), getMeasuredWidth()) / size;

    currentProgressCirclePadding = PROGRESS_CIRCLE_PADDING * ratio;
    currentProgressCircleStrokeWidth = PROGRESS_CIRCLE_STROKE_WIDTH * ratio;
  }

  @Override
  public void draw(Canvas canvas) {
    // The image is drawn first so that the arc lands on top of it.
    super.draw(canvas);
    applyRatio();
    drawProgress(canvas);
  }

  private void drawProgress(Canvas canvas) {
    float sweepAngle = 360;
    // In Canvas, -90 degrees is the top, and positive sweeps go clockwise. A progress of 25 gives
    // a 90-degree quarter arc. The value is not clamped.
    float startAngle = -90;

    float strokeWidth = dpToPx(currentProgressCircleStrokeWidth);
    float padding = dpToPx(currentProgressCirclePadding);

    Paint progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);
    progressPaint.setColor(Color.WHITE);

    // The arc's bounds are the measured size inset by the padding on all four sides.
    RectF progressRect = new RectF(padding, padding,
        getMeasuredWidth() - padding, getMeasuredHeight() - padding);
    canvas.drawArc(progressRect, startAngle, (progressValue / 100f) * sweepAngle, false, progressPaint);
  }

  public void setProgress(int progress, boolean animated) {
    progressValue = progress;
    invalidate();
  }

  public int getProgressValue() {
    return progressValue;
  }

  public void setProgressValue(int progressValue) {
    this.progressValue = progressValue;
    invalidate();
  }

  /**
   * The cast truncates the scaled value. For example, 1.4 dp at density 1 becomes 1 px.
   */
  private int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }
}
