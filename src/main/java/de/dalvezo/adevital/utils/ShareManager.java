/*
 * Shares a bitmap or a CSV string with other apps. Each share method writes its content to a new
 * temporary file in the activity's external cache directory, turns the file into a URI through
 * getUriFromFile, adds a read grant and starts a chooser for an ACTION_SEND intent carrying that
 * URI. An IOException at any of these steps is logged under TAG and no chooser is shown.
 */
package de.dalvezo.adevital.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.log.AdeLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Shares images and CSV files with other apps.
 */
public class ShareManager {

	private static final String TAG = "ShareManager";

	private final AdeLogger logger;

	private final BaseActivity context;

	@Inject
	public ShareManager(BaseActivity context, AdeLogger logger) {
		this.logger = logger;
		this.context = context;
	}

	/**
	 * The JPEG is fully encoded into a byte array before the temp file is created, so the whole
	 * image sits in memory while it is written.
	 */
	public void shareImage(Bitmap bmp) {
		// The JPEG is encoded at full quality into memory from this copy, and the copy, when it is
		// not the caller's own bitmap, is recycled once sharing has been started or has failed.
		Bitmap copy = Bitmap.createBitmap(bmp);
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/jpeg");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		copy.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		try {
			File f = File.createTempFile("img", ".jpg", context.getExternalCacheDir());
			FileOutputStream fo = new FileOutputStream(f);
			try {
				fo.write(bytes.toByteArray());
			} finally {
				// Closing in finally releases the file even when the write throws; that exception
				// then reaches the catch below and no chooser is started.
				fo.close();
			}

			i.putExtra(Intent.EXTRA_STREAM, getUriFromFile(f));
			// The flag lets the receiving app read the URI without holding storage permissions of
			// its own.
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(i, context.getString(R.string.share_manager_share_image)));
		} catch (IOException e) {
			logger.logException(TAG, e);
		}
		// Bitmap.createBitmap may return the source object itself, so the identity check keeps the
		// caller's bitmap from being recycled.
		if (copy != bmp) {
			copy.recycle();
		}
	}

	public void shareCSV(String data) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/csv");

		try {
			File f = File.createTempFile("csv", ".csv", context.getExternalCacheDir());
			FileOutputStream fo = new FileOutputStream(f);
			try {
				// String.getBytes encodes the text with the platform default charset.
				fo.write(data.getBytes());
			} finally {
				fo.close();
			}

			i.putExtra(Intent.EXTRA_STREAM, getUriFromFile(f));
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(i, context.getString(R.string.share_manager_share_csv)));
		} catch (IOException e) {
			logger.logException(TAG, e);
		}
	}

	private Uri getUriFromFile(File f) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return FileProvider.getUriForFile(context,
					context.getApplicationContext().getPackageName() + ".utils.provider", f);
		} else {
			return Uri.fromFile(f);
		}
	}
}
