/*
 * Builds the launcher SplashActivity under Robolectric with native graphics and follows it to the
 * next screen it starts. start() keeps polling until either the application or the splash reports
 * a started intent. It then builds that intent's target class with the intent itself, so the
 * extras the splash set reach it. save() renders the resulting activity's decor view at a fixed
 * size and writes a text tree of its visible views; dump() recurses through that tree.
 */
package com.iflytek.xmmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command (see README): creates KtvApplication, launches the launcher SplashActivity,
 * runs the main looper and the splash's timers until the next activity is started, opens it, and
 * leaves target/start/screen.png and target/start/views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, post-create, resume and visible, so the splash's layout
        // exists and its posted work is queued before polling starts.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // At most 100 rounds of idle plus a 100 ms sleep, about ten seconds of wall time; the loop
        // stops as soon as one started intent is found.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The application's record is read first, and the activity's only when that is empty.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            Thread.sleep(100);
        }
        // With no start seen in 100 rounds, the splash itself is the screen that gets saved.
        if (next != null) {
            // The component's class name is loaded and narrowed with asSubclass, which throws
            // ClassCastException if the class is not an Activity.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Twenty more idle rounds give the new screen time to load its data before the
            // snapshot.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
        save(activity);
    }

    /**
     * The output size is fixed at 480 by 800 pixels whatever display Robolectric emulates, so
     * snapshots from different runs line up.
     */
    static void save(Activity activity) throws Exception {
        File dir = new File("target/start");
        // mkdirs also makes missing parents; its boolean result is ignored, so an existing folder
        // is fine.
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the root to 480x800 whatever its layout params ask, and layout then
        // gives draw real bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            dump(root, "", out);
        }
    }

    /**
     * Writes one line per visible view, depth-first, indenting two spaces per level. A view that
     * is not VISIBLE returns before its children are visited, so its whole subtree is left out.
     * For example, a LinearLayout holding a TextView with id title and text Hi gives the lines
     * LinearLayout and then two spaces followed by TextView #title "Hi".
     */
    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids of zero or less, including View.NO_ID (-1), are not looked up.
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // id that has no resource entry.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
