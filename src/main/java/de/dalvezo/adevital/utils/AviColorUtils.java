/*
 * Builds color state lists, state-list drawables and color filters that tint widgets and icons
 * from one accent color. The current color always comes from the R.color.blue resource.
 * color50Alpha derives a half-transparent variant that is used for disabled, pressed, focused and
 * switch-track states. ColorStateList and StateListDrawable pick the first entry whose state set
 * matches. Because of that, each empty state set is placed last as the fallback. createStateList
 * rasterises an icon twice with different filters, giving a normal image and a pressed one.
 */
package de.dalvezo.adevital.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import de.dalvezo.adevital.R;

public class AviColorUtils {

  public static ColorStateList createTextColorStateFromColor(int mainColor) {
    // Enabled text uses mainColor; disabled text uses the same color at half alpha.
    int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
    int colorDisabled = color50Alpha(mainColor);
    int[] colors = {mainColor, colorDisabled};
    return new ColorStateList(states, colors);
  }

  public static ColorStateList[] createSwitchColorStateFromColor(int color) {
    // Returns two lists: index 0 for the thumb and index 1 for the track. Unchecked states use
    // fixed colors, and checked states use color and its half-alpha version.
    int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
    int colorTrack = color50Alpha(color);
    int[] thumbColors = {Color.parseColor("#FFF1F1F1"), color}; //todo should be taken from the resources
    int[] trackColors = {Color.parseColor("#42221F1F"), colorTrack};
    ColorStateList[] lists = {new ColorStateList(states, thumbColors), new ColorStateList(states, trackColors)};
    return lists;
  }

  public static ColorStateList createSpinnerColorStateListFromColor(int color) {
    // The empty state set matches every state, so it must stay last or the activated entry would
    // never be picked.
    int[][] states = {new int[]{android.R.attr.state_activated}, new int[]{}};
    int[] colors = new int[]{color, Color.BLACK}; //todo should be taken from the resources
    return new ColorStateList(states, colors);
  }

  public static StateListDrawable createBackgroundStateListFromColor(int accentColor, int backgroundColor) {
    // Pressed and focused both show the half-alpha accent; any other state shows backgroundColor.
    int[][] states =
        {new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{}};
    int aviColor50Alpha = color50Alpha(accentColor);
    int[] colors = {aviColor50Alpha, aviColor50Alpha, backgroundColor};
    StateListDrawable stateListDrawable = new StateListDrawable();
    // Pairs states[i] with colors[i], so both arrays must stay the same length and order.
    for (int i = 0; i < colors.length; i++) {
      stateListDrawable.addState(states[i], new ColorDrawable(colors[i]));
    }
    return stateListDrawable;
  }

  public static ColorStateList createRadioButtonStateListFromColor(int color) {
    int[][] states = {new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
    int[] colors = {
        Color.parseColor("#8A010101"), color
    }; //todo should be taken from the resources
    return new ColorStateList(states, colors);
  }

  public static int obtainSectionAccentColor(Context context) {
    TypedValue value = new TypedValue();
    // If the theme does not define sectionAccentColor, the TypedValue data stays 0 and the
    // resource color is used. A resolved value of 0 also falls back the same way.
    context.getTheme().resolveAttribute(R.attr.sectionAccentColor, value, true);
    return value.data == 0 ? getCurrentAviColor(context) : value.data;
  }

  public static int getAviColor50Alpha(Context context) {
    int color = getCurrentAviColor(context);
    return color50Alpha(color);
  }

  public static int getAviColor45Brightness(Context context) {
    int color = getCurrentAviColor(context);
    float[] hsvColor = new float[3];
    Color.colorToHSV(color, hsvColor);
    // Scales only the HSV value component, keeping hue and saturation; e.g. a value of 1.0 becomes
    // 0.45.
    hsvColor[2] *= 0.45f;
    return Color.HSVToColor(hsvColor);
  }

  public static StateListDrawable createStateList(Resources resources, Drawable icon, ColorFilter normalState,
      ColorFilter pressedState) {
    Drawable normalIcon = icon;
    // The pressed copy comes from the icon's constant state and is mutated, so its state is not
    // shared with the normal icon. This needs getConstantState to return non-null.
    Drawable pressedIcon = normalIcon.getConstantState().newDrawable(resources).mutate();
    normalIcon = applyColorFilter(resources, normalIcon, normalState);
    pressedIcon = applyColorFilter(resources, pressedIcon, pressedState);

    StateListDrawable actualIcon = new StateListDrawable();
    // Pressed and focused share the pressed image; the empty state set added last is the default.
    actualIcon.addState(new int[]{android.R.attr.state_pressed}, pressedIcon);
    actualIcon.addState(new int[]{android.R.attr.state_focused}, pressedIcon);
    actualIcon.addState(new int[]{}, normalIcon);

    return actualIcon;
  }

  public static ColorFilter createCurrentAviColorTint(Context context) {
    int color = getCurrentAviColor(context);
    return createColorFilter(color);
  }

  public static ColorFilter createCurrentAviTintForPressColor(Context context) {
    int color = getAviColor50Alpha(context);
    return createColorFilter(color);
  }

  public static ColorFilter createColorFilter(int color) {
    // SRC_IN replaces the drawn pixels' color with this color while keeping their alpha, so an
    // icon keeps its shape but takes the tint.
    return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
  }

  public static int getCurrentAviColor(Context context) {
    // Every "current" color and tint in this class derives from this single resource.
    return context.getResources().getColor(R.color.blue);
  }

  private static Drawable applyColorFilter(Resources resources, Drawable drawable, ColorFilter colorFilter) {
    // Bitmap.createBitmap throws if either intrinsic size is zero or less, e.g. for a
    // ColorDrawable that reports -1.
    Bitmap bitmap =
        Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setColorFilter(colorFilter);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    // With SRC_IN, the paint fills only where the icon left pixels, weighted by their alpha. The
    // color filter supplies the tint color.
    canvas.drawPaint(paint);
    return new BitmapDrawable(resources, bitmap);
  }

  public static int color50Alpha(int color) {
    // Replaces the alpha with 128 and drops the original alpha; e.g. 0xFF2196F3 becomes
    // 0x802196F3.
    return Color.argb(128, Color.red(color), Color.green(color), Color.blue(color));
  }
}
