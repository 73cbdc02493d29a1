package de.dalvezo.adevital.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Android's part when a program runs in Robolectric: it lets the main looper and the program's
 * worker threads run, creates each activity and service that the program asks Android to start
 * and hands the services their commands, and shows what the screen holds.
 */
public final class Host {

    private static final long STEP_MILLIS = 50;
    private static int startId;

    private Host() {
    }

    /** Starts the launcher activity, runs the program for the given program time, shows it. */
    public static Activity start(Class<? extends Activity> launcher, String screenName,
            long millis) throws Exception {
        final ActivityController<?>[] shown = {Robolectric.buildActivity(launcher).setup()};
        runUntil(millis, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                startServices();
                ActivityController<? extends Activity> next = startNextActivity(shown[0]);
                shown[0] = next != null ? next : shown[0];
                return false;
            }
        });
        show(shown[0].get(), screenName);
        return shown[0].get();
    }

    /** Runs the program until done says so or the program time is over; returns done's answer. */
    public static boolean runUntil(long millis, Callable<Boolean> done) throws Exception {
        for (long t = 0; t < millis; t += STEP_MILLIS) {
            if (done.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Thread.sleep(5);
        }
        return done.call();
    }

    /** Creates each service the program asked to start and gives it its command. */
    public static void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = nextStartedService()) != null) {
            startService(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Service.class), intent);
        }
    }

    public static Intent nextStartedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Creates the service (of the class given) that the intent asks for, gives it the command. */
    public static void startService(Class<? extends Service> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
    }

    /** Creates, starts and resumes the next activity the program asked to start, or gives null. */
    public static ActivityController<? extends Activity> startNextActivity()
            throws ClassNotFoundException {
        return startNextActivity(null);
    }

    /**
     * As {@link #startNextActivity()}, but as Android does, an activity of launch mode singleTop
     * that is on top already is handed the intent instead of a new instance, and comes back.
     */
    public static ActivityController<? extends Activity> startNextActivity(
            ActivityController<?> top) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (top != null && !top.get().isFinishing()
                && top.get().getComponentName().equals(intent.getComponent())
                && intent.resolveActivityInfo(app.getPackageManager(), 0).launchMode
                        == ActivityInfo.LAUNCH_SINGLE_TOP) {
            return top.newIntent(intent);
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    /** Prints the texts on the screen and writes a picture of it to target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws IOException {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST, texts);
        }
        System.out.println("Screen " + name + " (" + activity.getClass().getSimpleName() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }

    private static void draw(View root, Canvas canvas, int mode, List<String> texts) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, mode),
                View.MeasureSpec.makeMeasureSpec(height, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
        root.draw(canvas);
        canvas.restore();
        collectTexts(root, texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
