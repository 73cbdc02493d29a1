/*
 * Loads images with Picasso in two ways. One loads asynchronously into an ImageView, with a fixed
 * fallback drawable for habit icons. The other loads synchronously into a Bitmap and decodes a
 * given drawable resource when the icon is empty or loading fails.
 */
package de.dalvezo.adevital.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.dalvezo.adevital.R;

import java.io.IOException;

public class ImageLoader {

  public static void load(String url, ImageView target) {
    // A null target is ignored.
    if (target != null) {
      Picasso.with(target.getContext()).load(url).into(target);
    }
  }

  public static void loadHabitIcon(String url, final ImageView target) {
    if (target != null) {
      Picasso.with(target.getContext()).load(url).into(target, new Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {
          // Shown only when loading fails; on success the image Picasso set stays.
          target.setImageResource(R.drawable.img_fallback_hbt_category_everyday);
        }
      });
    }
  }

  /**
   * Blocks until the image is loaded. Picasso's get() throws IllegalStateException on the main
   * thread, so call this from a background thread.
   */
  public static Bitmap loadSync(Context context, String icon, @DrawableRes int fallback) {
    Picasso picasso = Picasso.with(context);
    Bitmap bitmap;
    if (TextUtils.isEmpty(icon)) {
      bitmap = loadFromRes(context.getResources(), fallback);
    } else {
      try {
        bitmap = picasso.load(icon).get();
      } catch (IOException e) {
        bitmap = loadFromRes(context.getResources(), fallback);
      }
    }
    return bitmap;
  }

  private static Bitmap loadFromRes(Resources resources, @DrawableRes int res) {
    // BitmapFactory returns null when the resource cannot be decoded into a bitmap.
    return BitmapFactory.decodeResource(resources, res);
  }
}
