package de.dalvezo.adevital;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.views.pairing.DeviceEntry;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Helpers shared by the screens: unit conversion, number formatting, device names and icons, and
 * reading BLE advertisement data.
 */
public class Utils {

    private static final int AD_TYPE_UUID16_INCOMPLETE = 0x02;
    private static final int AD_TYPE_UUID16_COMPLETE = 0x03;
    private static final int AD_TYPE_NAME_SHORT = 0x08;
    private static final int AD_TYPE_NAME_COMPLETE = 0x09;
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Truncates like the views' own conversions, so 0.5 dp is 0 px at density 1.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the event's screen position lies on the view.
     */
    public static boolean intersectsView(MotionEvent event, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static boolean areListsEqual(@Nullable List<?> first, @Nullable List<?> second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Rounds half up to at most the given number of decimals and drops trailing zeros, with a dot
     * as separator: 70.0 gives "70", 12.3456 with precision 3 gives "12.346".
     */
    public static String formatNicelyWithPrecision(float value, int precision) {
        return formatNicely(new BigDecimal(Float.toString(value)), precision);
    }

    public static String formatNicelyWithPrecision(double value, int precision) {
        return formatNicely(new BigDecimal(Double.toString(value)), precision);
    }

    private static String formatNicely(BigDecimal value, int precision) {
        BigDecimal rounded = value.setScale(precision, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    /**
     * Reads a number typed by the user, with a dot or a comma as decimal separator. Text that is
     * no number gives 0.
     */
    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static String getDeviceName(Context context, DeviceEntry device) {
        return getDeviceName(context, typeOf(device.deviceModel));
    }

    public static String getDeviceName(Context context, @Nullable DeviceType type) {
        int name;
        if (type == null) {
            name = R.string.device_name_unknown;
        } else {
            switch (type) {
                case SCALES:
                    name = R.string.device_name_scales;
                    break;
                case ANALYSIS_SCALES:
                    name = R.string.device_name_analysis_scales;
                    break;
                case BPM:
                    name = R.string.device_name_bpm;
                    break;
                case TRACKER:
                    name = R.string.device_name_tracker;
                    break;
                case HEARTRATE_TRACKER:
                    name = R.string.device_name_heart_rate_tracker;
                    break;
                default:
                    name = R.string.device_name_unknown;
            }
        }
        return context.getString(name);
    }

    /**
     * The picture of the model's kind of device, or a grey one when it is not to be shown in
     * colour.
     */
    @DrawableRes
    public static int getDeviceIcon(@Nullable SupportedDeviceModel model, boolean colored) {
        if (!colored) {
            return R.drawable.ic_device_inactive;
        }
        switch (typeOf(model)) {
            case SCALES:
            case ANALYSIS_SCALES:
                return R.drawable.ic_device_scale;
            case BPM:
                return R.drawable.ic_device_bpm;
            case TRACKER:
                return R.drawable.ic_device_tracker;
            case HEARTRATE_TRACKER:
                return R.drawable.ic_device_heart_rate_tracker;
            default:
                return R.drawable.ic_device_unknown;
        }
    }

    private static DeviceType typeOf(@Nullable SupportedDeviceModel model) {
        if (model == null) {
            return DeviceType.DEVICE_UNKNOWN;
        }
        switch (model) {
            case AM1400:
            case AM1401:
                return DeviceType.TRACKER;
            case BA1400:
            case BA1401:
            case BA1501:
            case BA1502:
                return DeviceType.ANALYSIS_SCALES;
            case BE1511:
            case BE1512:
            case BE1615:
            case BE1615_REBRAND:
                return DeviceType.SCALES;
            case BPM1400:
            case BPM1401:
                return DeviceType.BPM;
            case I6HR:
            case I6PRO:
                return DeviceType.HEARTRATE_TRACKER;
            default:
                return DeviceType.DEVICE_UNKNOWN;
        }
    }

    /**
     * The first 16-bit service UUID that the advertisement lists, or -1 when it lists none.
     */
    public static short getServiceUuid(@Nullable byte[] scanRecord) {
        int[] field = findAdField(scanRecord, AD_TYPE_UUID16_COMPLETE, AD_TYPE_UUID16_INCOMPLETE);
        if (field == null || field[1] < 2) {
            return -1;
        }
        return (short) ((scanRecord[field[0]] & 0xFF) | ((scanRecord[field[0] + 1] & 0xFF) << 8));
    }

    /**
     * The complete local name of the advertisement, else its shortened one, else null.
     */
    @Nullable
    public static String getDeviceLocalName(@Nullable byte[] scanRecord) {
        int[] field = findAdField(scanRecord, AD_TYPE_NAME_COMPLETE, AD_TYPE_NAME_SHORT);
        return field == null ? null : new String(scanRecord, field[0], field[1], Charset.forName("UTF-8"));
    }

    /**
     * Walks the advertisement's [length][type][data] structures and returns {offset, length} of
     * the data of the first one of the preferred type, else of the other type, else null.
     */
    @Nullable
    private static int[] findAdField(@Nullable byte[] scanRecord, int preferredType, int otherType) {
        int[] other = null;
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            int[] field = {i + 2, length - 1};
            if (type == preferredType) {
                return field;
            }
            if (type == otherType && other == null) {
                other = field;
            }
            i += length + 1;
        }
        return other;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] & 0xFF) >>> 4];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still covers the requested
     * size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, @DrawableRes int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
