package com.velneria.accountbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velneria.accountbook.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, as the README says (not a test: the default test run leaves it out).
 * Robolectric creates App and opens FlashActivity with the launcher intent, or with the intent
 * action given as -Dstart.action, and then the screen that it opens, if any; the text on the
 * screen shown last is printed and a picture of it is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The launcher intent from the merged manifest, the same one the home screen sends.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            // Replaces the launcher intent with the one FlashActivity builds for the given action.
            intent = FlashActivity.createIntent(app, action);
        }
        Activity screen = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        // Robolectric records activities started here without opening them, so the next screen is
        // built by hand below.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        if (opened != null) {
            // Only one hop is followed; a screen that this one opens in turn is not shown.
            Class<? extends Activity> next = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(next, opened).setup().get();
        }
        // Runs work posted to the main thread, such as delayed dialogs, before the screen is read.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("== on the screen of " + screen.getClass().getSimpleName());
        printTexts(root);
        // The decor view must already be laid out: a width or height of 0 makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory of the run.
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
