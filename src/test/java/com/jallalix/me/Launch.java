package com.jallalix.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the local server, then App and its launcher activity under
 * Robolectric; follows the screens it opens, prints the one that shows with its visible texts and
 * writes target/screen.png. Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        LocalServer server = LocalServer.start();
        try {
            Activity shown = follow(startLauncher());
            System.out.println("Screen: " + shown.getClass().getName());
            for (String text : visibleTexts(shown.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            File png = new File("target/screen.png");
            writePng(shown, png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the activity that the manifest declares as MAIN/LAUNCHER. A new process holds no
     * login in memory: the statics an earlier test left are cleared first.
     */
    public static Activity startLauncher() throws ClassNotFoundException {
        com.jallalix.me.application.App.loginInfo = null;
        app.cache.UserSession.userInfo = null;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /**
     * Runs the main looper along with the clock and starts each activity that the current one
     * starts, until none has been started for four seconds; returns the last one.
     */
    public static Activity follow(Activity current) throws Exception {
        long quiet = 0;
        while (quiet < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            quiet += 10;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                quiet = 0;
            }
        }
        return current;
    }

    /**
     * Runs the main looper along with the clock (answers from the local server arrive on it) until
     * the condition holds; false after ten seconds.
     */
    public static boolean waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; waited < 10000; waited += 10) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Texts (and empty fields' hints) of the text views that are shown. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 || !(tv instanceof EditText) ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    public static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view made visible after the last layout pass has no size yet: lay the screen out anew.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
