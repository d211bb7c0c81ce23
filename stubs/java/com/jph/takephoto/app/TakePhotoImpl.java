// Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoImpl), not served by any registry.
// Camera and album are devices: the system camera / picker is asked through an Intent, the picked
// image is handed back as a file (the output Uri given by the caller, or a copy in the cache), and
// compressed with android.graphics.Bitmap when onEnableCompress was called. No crop screen is shown.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final int RC_PICK_FROM_GALLERY = 1004;
    private static final int RC_PICK_MULTIPLE = 1005;
    private static final String CACHE_DIR = "takephoto_cache";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;

    private Uri outPutUri;
    private int limit = 1;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void startForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Unlike the library, which opens its own album screen for multiple selection, this asks
        // the system picker; EXTRA_ALLOW_MULTIPLE sets no maximum, so more than limit images may
        // come back, and onActivityResult keeps only the first limit of them.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        startForResult(intent, RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        startForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        // The CropOptions are ignored here, so the captured photo comes back uncropped, whereas
        // the library crops it with these options.
        onPickFromCapture(outPutUri);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        // The CropOptions are ignored here, so the picked image is only copied to outPutUri,
        // whereas the library crops it with these options.
        this.outPutUri = outPutUri;
        this.limit = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(intent, RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog appears while images are
        // compressed, unlike the library, which shows one when it is true.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            limit = savedInstanceState.getInt("limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putInt("limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_FROM_GALLERY
                && requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_PICK_FROM_CAPTURE) {
                images.add(new TImage(outPutUri.getPath()));
            } else if (requestCode == RC_PICK_FROM_GALLERY) {
                File target = new File(outPutUri.getPath());
                copy(data.getData(), target);
                images.add(new TImage(target.getAbsolutePath()));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size(); i++) {
                    File target = new File(cacheDir(), System.currentTimeMillis() + "_" + i + ".jpg");
                    copy(uris.get(i), target);
                    images.add(new TImage(target.getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            listener.takeFail(new TResult(images), e.toString());
            return;
        }
        if (compressConfig == null) {
            listener.takeSuccess(new TResult(images));
            return;
        }
        final boolean deleteRaw = requestCode == RC_PICK_FROM_CAPTURE && !compressConfig.isEnableReserveRaw();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (TImage image : images) {
                        image.setCompressPath(compress(image.getOriginalPath()));
                        if (deleteRaw) {
                            new File(image.getOriginalPath()).delete();
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeSuccess(new TResult(images));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeFail(new TResult(images), e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    private File cacheDir() throws IOException {
        File dir = new File(context().getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    private void copy(Uri source, File target) throws IOException {
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        InputStream in = context().getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Scales the longer side to maxPixel and lowers JPEG quality until the file fits maxSize bytes. */
    private String compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int maxPixel = compressConfig.getMaxPixel();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (compressConfig.isEnablePixelCompress() && maxPixel > 0) {
            while (longSide / (options.inSampleSize * 2) >= maxPixel) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        if (compressConfig.isEnablePixelCompress() && maxPixel > 0
                && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxPixel) {
            float scale = (float) maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
            bitmap = rotateByExif(path, bitmap);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (compressConfig.isEnableQualityCompress()) {
            while (out.size() > compressConfig.getMaxSize() && quality > 5) {
                quality -= 5;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }
        bitmap.recycle();
        File target = new File(cacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName());
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target.getAbsolutePath();
    }

    private static Bitmap rotateByExif(String path, Bitmap bitmap) throws IOException {
        int orientation = new ExifInterface(path)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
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
