/*
 * Loads drawable resources by name as bitmaps sampled for the view size and keeps them in an LRU
 * cache keyed by name. A cube map is loaded as six such bitmaps whose names add a face suffix.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.util.LruCache;

import de.dalvezo.adevital.Utils;

class TextureLoader {

    private final Context context;
    /**
     * LruCache without a sizeOf override counts entries, so 30 means 30 bitmaps whatever their
     * pixel size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(30);
    private final Matrix flipMatrix;

    @SuppressWarnings("ConstantConditions")
    enum TextureNormal {
        POSITIVE_X("_0"),
        NEGATIVE_X("_1"),
        POSITIVE_Y("_2"),
        NEGATIVE_Y("_3"),
        POSITIVE_Z("_4"),
        NEGATIVE_Z("_5");

        final String value;

        TextureNormal(String value) {
            this.value = value;
        }

    }

    public TextureLoader(Context context) {
        this.context = context;
        flipMatrix = new Matrix();
        flipMatrix.postScale(1, -1);
    }

    Bitmap loadTextureBitmapFor(String textureName, int viewWidth, int viewHeight) {
        Bitmap cachedTexture = cache.get(textureName);
        // A cached bitmap that has been recycled is reloaded, and the new one replaces the stale
        // entry.
        if (cachedTexture == null || cachedTexture.isRecycled()) {
            final int id = context.getResources().getIdentifier(textureName, "drawable", context.getPackageName());
            Bitmap bitmap = Utils.decodeSampledBitmapFromResource(context.getResources(), id, viewWidth, viewHeight);
            bitmap = flipBitmap(bitmap);
            cache.put(textureName, bitmap);
            cachedTexture = bitmap;
        }
        if (cachedTexture == null) throw new IllegalStateException();
        return cachedTexture;
    }

    private Bitmap loadTextureCubeInternal(String cubeName, TextureNormal normal, int viewWidth, int viewHeight) {
        // For example, cubeName "sky" with NEGATIVE_X gives "sky_1". Each face is cached under its
        // own full name.
        String finalTextureName = cubeName + normal.value;
        return loadTextureBitmapFor(finalTextureName, viewWidth, viewHeight);

    }

    Bitmap[] loadTextureCube(String cubeName, int viewWidth, int viewHeight) {
        final Bitmap[] textureBitmap = new Bitmap[6];
        for (int i = 0; i < 6; i++) {
            // Faces come in enum declaration order, so array slot i holds the face with suffix _i,
            // in the order +X, -X, +Y, -Y, +Z, -Z.
            textureBitmap[i] = loadTextureCubeInternal(cubeName, TextureNormal.values()[i], viewWidth, viewHeight);
        }
        return textureBitmap;
    }

    // Returns the bitmap unchanged; no flipping is applied.
    private Bitmap flipBitmap(Bitmap source) {

        if (source == null) return null;
        return source;
    }


}
