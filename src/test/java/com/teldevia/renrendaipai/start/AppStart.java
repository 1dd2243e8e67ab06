package com.teldevia.renrendaipai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (scripts/start.sh; the normal test run skips this class). Runs the app in
 * Robolectric with the backend stand-in running: the Application from the manifest, then the
 * launcher activity, following each activity a screen starts. Each screen's class and visible
 * texts are printed and its picture is saved under target/screens/. The system property start.args holds, space separated: an optional
 * activity name with extras key=value, then steps: tap:TEXT taps the view showing TEXT (or with
 * that id name), restart starts the launcher again. While the manifest's application class is not
 * in the build, the script runs it with a plain Application (robolectric.properties beside this
 * class) and the launcher's first-run screen stands in for a launcher that is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The manifest's application class and the screen its launcher opens on a first run. */
    private static final String APPLICATION = "com.teldevia.renrendaipai.application.DSLApplication";
    private static final String FIRST_RUN_SCREEN = "com.teldevia.renrendaipai.activity.GuideActivity";

    private Application app;
    private Activity current;
    private ActivityController<? extends Activity> controller;
    private int shots;

    @Test
    public void start() throws Exception {
        backend.Backend.start();
        app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName()
                + (app.getClass() == Application.class ? " (" + APPLICATION + " is not in the build yet)" : ""));
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        int i = 0;
        Intent first = launcher();
        if (!args[0].isEmpty() && !args[0].startsWith("tap:") && !args[0].equals("restart")) {
            String name = args[0].startsWith(".") ? app.getPackageName() + args[0] : args[0];
            first = new Intent().setClassName(app, name);
            for (i = 1; i < args.length && args[i].contains("=") && !args[i].startsWith("tap:"); i++) {
                String[] pair = args[i].split("=", 2);
                first.putExtra(pair[0], pair[1]);
            }
        }
        launch(first);
        for (; i < args.length; i++) {
            if (args[i].startsWith("tap:")) {
                tap(args[i].substring(4));
            } else if (args[i].equals("restart")) {
                System.out.println("== start again from the launcher");
                launch(launcher());
            }
        }
    }

    private Intent launcher() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        if (current != null && !current.isFinishing()) {
            controller.pause().stop();
        }
        String name = intent.getComponent().getClassName();
        System.out.println("== start " + name + " " + intent.getExtras());
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet");
            if (name.equals(launcher().getComponent().getClassName())) {
                System.out.println("== so the screen it opens on a first run starts instead");
                launch(new Intent().setClassName(app, FIRST_RUN_SCREEN));
            }
            return;
        }
        controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        settle();
    }

    /** Runs the main looper for up to 15 s of app time; follows an activity that gets started. */
    private void settle() throws Exception {
        for (int step = 0; step < 60; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show();
                launch(next);
                return;
            } else if (next != null) {
                System.out.println("== started outside the app: " + next);
            }
        }
        show();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != current) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == current ? dialog : null;
    }

    private void show() throws Exception {
        System.out.println("-- screen " + current.getClass().getName()
                + (shadowOf(current).isTaskMovedToBack() ? " (task moved to the back)" : "")
                + (current.isFinishing() ? " (finishing)" : ""));
        View root = current.getWindow().getDecorView();
        printTexts(root, "   ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("   dialog " + dialog.getClass().getName());
            printTexts(dialogRoot, "     ");
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, current.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture " + file);
    }

    private void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Taps the view that shows the text, in the dialog first; pages a ViewPager on to find it. */
    private void tap(String text) throws Exception {
        System.out.println("== tap " + text);
        for (int page = 0; page < 10; page++) {
            Dialog dialog = dialog();
            View target = find(dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView(), text);
            if (target != null) {
                target.performClick();
                settle();
                return;
            }
            ViewPager pager = pager(current.getWindow().getDecorView());
            if (pager == null) {
                break;
            }
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("nothing to tap shows " + text + " on " + current.getClass().getName());
    }

    private View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getId() > 0 && text.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
