package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.Utils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: screen sizes, exact money arithmetic, date parsing, picked/taken photos
 * (file, orientation, sampling), toasts, long logs, restarting the app.
 */
public class AppUtils {

    /** Logcat cuts a line at about 4k characters, so longer messages are logged in pieces. */
    private static final int LOG_CHUNK = 3000;

    /** Screen width in pixels. */
    public static int getWindowWidth(Context context) {
        return DeviceUtil.getScreenWidth(context);
    }

    /** Screen height in pixels. */
    public static int getDisplayHeight(Context context) {
        return DeviceUtil.getScreenHeight(context);
    }

    /** Status-bar height in pixels (0 when the system does not define it). */
    public static int getStatusBarHeight(Context context) {
        return DeviceUtil.getStatusHeight(context);
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dpToPxValue(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /** a + b without binary rounding errors, e.g. 0.1 + 0.2 gives 0.3. */
    public static double addDoubles(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a - b without binary rounding errors, e.g. 1.0 - 0.9 gives 0.1. */
    public static double subtractDoubles(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a - b rounded half up to two decimals (a money amount), e.g. 10.0 - 8.555 gives 1.45. */
    public static Double subtractRounded(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" string; 0 when it cannot be parsed. */
    public static long parseDateTimeToLong(String dateTime) {
        return DateUtil.getTimeMillisByDateStr(dateTime);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" string; 0 when it cannot be parsed. */
    public static long parseDateTimeToMillis(String dateTime) {
        return DateUtil.getTimeMillisByDateStr(dateTime);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" string; 0 when it cannot be parsed. */
    public static long dateToMillis(String dateTime) {
        return DateUtil.getTimeMillisByDateStr(dateTime);
    }

    /**
     * Whether the time of day of date lies in [start, end] (both "HH:mm:ss" or "HH:mm", inclusive).
     * A window whose end is before its start runs over midnight. An unparsable bound gives false.
     */
    public static boolean isTimeInRange(Date date, String start, String end) {
        int startSec = secondsOfDay(start);
        int endSec = secondsOfDay(end);
        if (date == null || startSec < 0 || endSec < 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
        if (startSec <= endSec) {
            return now >= startSec && now <= endSec;
        }
        return now >= startSec || now <= endSec;
    }

    private static int secondsOfDay(String time) {
        if (time == null) {
            return -1;
        }
        String[] patterns = {"HH:mm:ss", "HH:mm", "HHmmss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                Date parsed = format.parse(time.trim());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsed);
                return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                        + calendar.get(Calendar.SECOND);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return -1;
    }

    /** A mainland mobile number: 11 digits starting with 1, second digit 3 to 9. */
    public static boolean isValidPhoneNumberPattern(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** Decoding options that scale the image down by sampleSize in each dimension. */
    public static BitmapFactory.Options createOptions(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return options;
    }

    /** Rotation in degrees (0, 90, 180, 270) recorded in the EXIF data of a JPEG; 0 if none. */
    public static int getExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The bitmap turned clockwise by degrees; the source itself when it is null. */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The file behind a picked image: a file:// Uri directly, a content:// Uri through the media
     * store's data column. Null when the Uri points to no readable file.
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /** Size of the file in megabytes (0 for a missing file). */
    public static double getFileSizeMb(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.length() / 1024.0 / 1024.0;
    }

    /** This app's package information; null only if the package manager does not know it. */
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A short toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Logs msg at error level, split in pieces so logcat does not cut it. */
    public static void logErrorLong(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += LOG_CHUNK) {
            Log.e(tag, msg.substring(start, Math.min(msg.length(), start + LOG_CHUNK)));
        }
    }

    /** Closes the notification shade. */
    public static void collapseStatusBar(Context context) {
        Utils.collapseStatusBar(context);
    }

    /** Starts the app again from its launcher screen on top of a fresh task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
