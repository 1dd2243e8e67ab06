package com.teldevia.renrendaipai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * The start command (scripts/start.sh; the normal test run skips this class). Runs the app in
 * Robolectric with the backend stand-in running: the Application from the manifest, then the
 * launcher activity, following each activity a screen starts. Each screen's class and visible
 * texts (with a showing dialog's or popup window's, and each new toast) are printed and its picture
 * is saved under target/screens/. The system property start.args holds, space separated: an optional
 * activity name with extras key=value, then steps: tap:TEXT taps the view showing TEXT (or with that
 * id name), type:NAME=TEXT types into the field with that id name or hint, back is the back key,
 * push:message_id=N[,key=value...] taps a push notification, link:URI opens the app by a link, and
 * restart starts the launcher again. The screens a run starts stand on a stack: a screen that
 * finishes hands its result to the one below, which comes to the front again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The manifest's application class and the screen its launcher opens on a first run. */
    private static final String APPLICATION = "com.teldevia.renrendaipai.application.DSLApplication";
    private static final String FIRST_RUN_SCREEN = "com.teldevia.renrendaipai.activity.GuideActivity";
    private static final String LINK_SCREEN = "com.teldevia.renrendaipai.activity.SplashActivity";

    /** A screen of this run: its controller, the intent that started it and the caller's request code. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
    }

    private Application app;
    private final Deque<Screen> screens = new ArrayDeque<>();
    private Activity current;
    private int shots;
    private int toasts;
    private int serviceStarts;

    @Test
    public void start() throws Exception {
        backend.Backend.start();
        // The native graphics look their JNI constants (the java.nio buffers, FileDescriptor) up once, on
        // first use, through a JNIEnv kept in one global: two image loader threads that get there together
        // can run the look-up on each other's JNIEnv, and the JVM aborts ("Class not found:
        // java/nio/FloatBuffer") or hangs. A pixel copy to an NIO buffer makes that first use here.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName()
                + (app.getClass() == Application.class ? " (" + APPLICATION + " is not in the build yet)" : ""));
        bindableServices();
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        int i = 0;
        Intent first = launcher();
        if (!args[0].isEmpty() && !isStep(args[0])) {
            String name = args[0].startsWith(".") ? app.getPackageName() + args[0] : args[0];
            first = new Intent().setClassName(app, name);
            for (i = 1; i < args.length && args[i].contains("=") && !isStep(args[i]); i++) {
                String[] pair = args[i].split("=", 2);
                first.putExtra(pair[0], pair[1]);
            }
        }
        if (!args[0].startsWith("link:")) {
            launch(first, -1);
        }
        for (; i < args.length; i++) {
            if (current == null && !args[i].startsWith("link:") && !args[i].equals("restart")) {
                System.out.println("== no screen is open for " + args[i]);
                break;
            } else if (args[i].startsWith("tap:")) {
                tap(args[i].substring(4));
            } else if (args[i].startsWith("type:")) {
                String[] pair = args[i].substring(5).split("=", 2);
                type(pair[0], pair.length > 1 ? pair[1] : "");
            } else if (args[i].equals("back")) {
                back();
            } else if (args[i].startsWith("push:")) {
                push(args[i].substring(5));
            } else if (args[i].startsWith("link:")) {
                System.out.println("== open the link " + args[i].substring(5));
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(args[i].substring(5))).setClassName(app, LINK_SCREEN), -1);
            } else if (args[i].equals("restart")) {
                System.out.println("== start again from the launcher");
                launch(launcher(), -1);
            }
        }
    }

    private static boolean isStep(String arg) {
        return arg.startsWith("tap:") || arg.startsWith("type:") || arg.startsWith("push:") || arg.startsWith("link:")
                || arg.equals("back") || arg.equals("restart");
    }

    private Intent launcher() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("== start " + name + " " + intent.getExtras()
                + (requestCode >= 0 ? " for a result (" + requestCode + ")" : ""));
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet");
            if (name.equals(launcher().getComponent().getClassName())) {
                System.out.println("== so the screen it opens on a first run starts instead");
                launch(new Intent().setClassName(app, FIRST_RUN_SCREEN), -1);
            }
            return;
        }
        boolean frontResumed = !screens.isEmpty();
        if (current != null && current.isFinishing()) {
            close(false);
            frontResumed = false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (Screen cleared : screens) {
                if (cleared.controller.get().getClass() == type) {
                    for (Screen above = screens.pop(); ; above = screens.pop()) {
                        if (frontResumed) {
                            above.controller.pause().stop();
                            frontResumed = false;
                        }
                        above.controller.destroy();
                        if (above == cleared) {
                            break;
                        }
                    }
                    break;
                }
            }
        }
        if (frontResumed) {
            screens.peek().controller.pause().stop();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(type, intent).setup();
        screens.push(screen);
        current = screen.controller.get();
        settle();
    }

    /**
     * Closes the finishing screen in front: its result goes to the screen below, which comes to the
     * front again unless the closing screen started another. With no screen left, the app is closed.
     */
    private void close(boolean toFront) {
        Screen top = screens.pop();
        ShadowActivity finished = shadowOf(top.controller.get());
        top.controller.pause().stop().destroy();
        Screen below = screens.peek();
        if (below == null) {
            current = null;
            return;
        }
        if (toFront) {
            below.controller.restart();
        }
        if (top.requestCode >= 0) {
            System.out.println("== result " + finished.getResultCode() + " " + (finished.getResultIntent() == null
                    ? "" : finished.getResultIntent().getExtras()) + " to " + below.controller.get().getClass().getName());
            shadowOf(below.controller.get()).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
        }
        current = below.controller.get();
        if (toFront) {
            below.controller.resume();
            System.out.println("== back to " + current.getClass().getName());
        }
    }

    /** Runs the main looper for up to 15 s of app time; follows an activity that gets started or finishes. */
    private void settle() throws Exception {
        for (int step = 0; step < 60; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            printToasts();
            for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
                startService(service);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult started = next == null ? null : shadowOf(current).getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null) {
                show();
                launch(next, started != null && started.intent == next ? started.requestCode : -1);
                return;
            } else if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                grant(next);
            } else if (next != null) {
                System.out.println("== started outside the app: " + next);
            }
            if (current.isFinishing()) {
                show();
                close(true);
                if (current == null) {
                    System.out.println("== no screen is left: the app is closed");
                    return;
                }
            }
        }
        show();
    }

    /** The app's services that a screen binds to (the manifest's services with a binder), as the system binds them. */
    @SuppressWarnings("unchecked")
    private void bindableServices() throws Exception {
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.name);
                IBinder binder = Robolectric.buildService(type).create().get().onBind(new Intent(app, type));
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
                }
            } catch (ClassNotFoundException | RuntimeException e) {
                // a service that binds nothing
            }
        }
    }

    /** A service the app starts runs, as the system runs it. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("== service started outside the app: " + intent);
            return;
        }
        System.out.println("== service started: " + intent.getComponent().getClassName() + " " + intent.getExtras());
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, ++serviceStarts);
    }

    /** The user allows what the screen asks for, and the screen gets the answer. */
    private void grant(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("== permission asked: " + String.join(", ", names) + ": allowed");
        shadowOf(app).grantPermissions(names);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(current).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private void printToasts() {
        for (; toasts < shadowOf(app).getShownToasts().size(); toasts++) {
            Toast toast = shadowOf(app).getShownToasts().get(toasts);
            if (toasts == ShadowToast.shownToastCount() - 1 && ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            } else if (toast.getView() != null) {
                System.out.println("   toast:");
                printTexts(toast.getView(), "     ", false);
            }
        }
    }

    /** The showing dialogs of the screen in front, the front one first. */
    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog.getContext()) == current && !showing.contains(dialog)) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    private Dialog dialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(0);
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null
                && owner(popup.getContentView().getContext()) == current ? popup : null;
    }

    private Context owner(Context context) {
        while (context instanceof ContextWrapper && context != current) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The windows in front of the screen, the front one first: the popup window, the dialog. */
    private View[] windows() {
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        return new View[] {popup == null ? null : popup.getContentView().getRootView(),
                dialog == null ? null : dialog.getWindow().getDecorView(), current.getWindow().getDecorView()};
    }

    private void show() throws Exception {
        System.out.println("-- screen " + current.getClass().getName()
                + (shadowOf(current).isTaskMovedToBack() ? " (task moved to the back)" : "")
                + (current.isFinishing() ? " (finishing)" : ""));
        View root = current.getWindow().getDecorView();
        printTexts(root, "   ", true);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawFrame(root, canvas);
        List<Dialog> showing = dialogs();
        Collections.reverse(showing);
        for (Dialog dialog : showing) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("   dialog " + dialog.getClass().getName());
            printTexts(dialogRoot, "     ", true);
            if (dialog == showing.get(showing.size() - 1)) {
                canvas.drawColor(0x99000000);   // as the system does, one dim, behind the front dialog
            }
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            drawFrame(dialogRoot, canvas);
            canvas.restore();
        }
        PopupWindow popup = popup();
        if (popup != null) {
            View popupRoot = popup.getContentView().getRootView();
            System.out.println("   popup " + popup.getContentView().getClass().getName());
            printTexts(popupRoot, "     ", true);
            int[] at = new int[2];
            popupRoot.getLocationOnScreen(at);
            ViewGroup.LayoutParams params = popupRoot.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                // shown at the window's bottom (showAtLocation with Gravity.BOTTOM): the host leaves it at the top
                at[1] = root.getHeight() - popupRoot.getHeight();
            }
            canvas.translate(at[0], at[1]);
            drawFrame(popupRoot, canvas);
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, current.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture " + file);
    }

    /**
     * Draws a window as its frames do, at the clock's time: the host draws no frames of its own, so a
     * view animation (a list row's scale-in) would otherwise stand at its first frame, scale 0.
     */
    private static void drawFrame(View root, Canvas canvas) {
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        root.draw(canvas);
    }

    private void printTexts(View view, String indent, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent, shownOnly);
            }
        }
    }

    /**
     * Taps the view that shows the text, in the popup window or dialog first, then in the screen;
     * pages a ViewPager on to find it.
     */
    private void tap(String text) throws Exception {
        System.out.println("== tap " + text);
        for (int page = 0; page < 10; page++) {
            for (View window : windows()) {
                View target = window == null ? null : find(window, text, false);
                if (target != null) {
                    click(target, text);
                    settle();
                    return;
                }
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

    /**
     * Clicks as a finger does: the nearest clickable view from the target up, or the list row it
     * stands in (the list's item click), or else the target itself. A disabled view takes the tap and
     * does nothing, as under a finger, so the run stops there.
     */
    private void click(View target, String text) {
        for (View view = target; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.isClickable()) {
                if (!view.isEnabled()) {
                    throw new AssertionError("cannot tap " + text + ": " + view.getClass().getSimpleName() + (idName(view) == null ? "" : " " + idName(view)) + " is disabled on "
                            + current.getClass().getName());
                }
                view.performClick();
                return;
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        target.performClick();
    }

    /** Types the text into the field with that id name or hint, as typing would: its TextWatchers run. */
    private void type(String name, String text) throws Exception {
        System.out.println("== type " + name + " = " + text);
        for (View window : windows()) {
            View field = window == null ? null : find(window, name, true);
            if (field != null) {
                field.requestFocus();
                ((EditText) field).setText(text);
                settle();
                return;
            }
        }
        throw new AssertionError("no field is named " + name + " on " + current.getClass().getName());
    }

    /** The back key: closes the popup window, else the dialog as its back key does, else goes to the screen's. */
    private void back() throws Exception {
        System.out.println("== back");
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        if (popup != null) {
            popup.dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
            if (dialog.isShowing()) {
                System.out.println("== the dialog stays: it does not close on back");
            }
        } else {
            current.onBackPressed();
        }
        settle();
    }

    /** A tapped push notification: the broadcast the push service sends to the app's receivers. */
    private void push(String pairs) throws Exception {
        JSONObject extra = new JSONObject();
        for (String pair : pairs.split(",")) {
            String[] keyValue = pair.split("=", 2);
            extra.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        System.out.println("== push notification tapped: " + extra);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        settle();
    }

    private View find(View view, String text, boolean field) {
        if (!view.isShown()) {
            return null;
        }
        if (field ? view instanceof EditText && (text.equals(idName(view)) || ((EditText) view).getHint() != null
                && text.contentEquals(((EditText) view).getHint()))
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getId() > 0 && text.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (view instanceof ViewPager && (child.getRight() <= view.getScrollX()
                        || child.getLeft() >= view.getScrollX() + view.getWidth())) {
                    continue;   // a page off the screen
                }
                View found = find(child, text, field);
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
