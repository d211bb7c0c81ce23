// Stand-in for AdvancedLuban (me.shaohui.advancedluban.Luban), not served by any registry.
// Compresses image files for real with android.graphics.Bitmap on a background thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Luban.compress(context, file or files).putGear(..).setMax..(..).setCompressFormat(..).launch(listener).
 * THIRD_GEAR (default) follows Luban's WeChat-like sizing and has no width, height or size limit;
 * CUSTOM_GEAR honours setMaxWidth / setMaxHeight / setMaxSize (size in KB).
 */
public class Luban {
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final File cacheDir;
    private final List<File> files;
    private int gear = THIRD_GEAR;
    private int maxWidth;
    private int maxHeight;
    private int maxSize;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private Luban(Context context, List<File> files) {
        this.cacheDir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        this.files = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** Largest output size in KB (CUSTOM_GEAR). */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Luban setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compressOne(files.get(0));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    public void launch(final OnMultiCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> results = new ArrayList<>();
                    for (File file : files) {
                        results.add(compressOne(file));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(results);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    private File compressOne(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not a decodable image: " + source);
        }

        int targetWidth;
        int targetHeight;
        long targetKb;
        // Every gear other than CUSTOM_GEAR falls through to the third-gear sizing here. That
        // includes the FIRST_GEAR value that Luban defines, which the library compresses in its
        // own, different way.
        if (gear == CUSTOM_GEAR) {
            double scale = 1.0;
            if (maxWidth > 0 && width > maxWidth) {
                scale = Math.min(scale, (double) maxWidth / width);
            }
            if (maxHeight > 0 && height > maxHeight) {
                scale = Math.min(scale, (double) maxHeight / height);
            }
            targetWidth = Math.max(1, (int) Math.round(width * scale));
            targetHeight = Math.max(1, (int) Math.round(height * scale));
            targetKb = maxSize;
        } else {
            long[] third = thirdGear(width, height);
            targetWidth = (int) third[0];
            targetHeight = (int) third[1];
            targetKb = third[2];
        }

        Bitmap bitmap = decodeScaled(source, width, height, targetWidth, targetHeight);
        bitmap = rotateByExif(source, bitmap);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(compressFormat, quality, out);
        while (targetKb > 0 && out.size() / 1024 > targetKb && quality > 10
                && compressFormat != Bitmap.CompressFormat.PNG) {
            quality -= 10;
            out.reset();
            bitmap.compress(compressFormat, quality, out);
        }
        bitmap.recycle();

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File result = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000)
                + (compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp"));
        FileOutputStream fos = new FileOutputStream(result);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return result;
    }

    /** Luban's third gear: {width, height, size in KB} chosen by aspect ratio and long side. */
    private static long[] thirdGear(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        double ratio = (double) shortSide / longSide;
        double divisor;
        double size;
        if (ratio > 0.5625) {
            if (longSide < 1664) {
                divisor = 1;
                size = Math.max(60, (double) width * height / Math.pow(1664, 2) * 150);
            } else if (longSide < 4990) {
                divisor = 2;
                size = Math.max(60, (width / divisor) * (height / divisor) / Math.pow(2495, 2) * 300);
            } else {
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                divisor = multiple;
                size = Math.max(100, (width / divisor) * (height / divisor) / Math.pow(2560, 2) * 300);
            }
        } else if (ratio > 0.5) {
            int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
            divisor = multiple;
            size = Math.max(100, (width / divisor) * (height / divisor) / (1440.0 * 2560) * 200);
        } else {
            int multiple = (int) Math.ceil(longSide / (1280.0 / ratio));
            divisor = Math.max(1, multiple);
            size = Math.max(100, (width / divisor) * (height / divisor) / (1280.0 * (1280 / ratio)) * 500);
        }
        return new long[]{Math.max(1, Math.round(width / divisor)), Math.max(1, Math.round(height / divisor)),
                Math.round(size)};
    }

    private static Bitmap decodeScaled(File source, int width, int height, int targetWidth, int targetHeight)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("cannot decode " + source);
        }
        if (decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    private static Bitmap rotateByExif(File source, Bitmap bitmap) {
        int degrees;
        try {
            int orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
