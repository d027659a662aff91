/*
 * Runs the app's activities under Robolectric, one step at a time. Each host keeps its screens as
 * a stack of ActivityControllers, topmost first, with a parallel stack of request codes. open
 * pushes a screen. settle runs the main looper until background threads fall quiet, then follow
 * reacts to whatever the top screen started or finished, which may open or pop screens and settle
 * again. The taps, typing and run steps look views up across the latest popup, the latest dialog
 * and the activity window, act on them and always end with settle. The static server and the
 * static host list are shared by every test in the JVM.
 */
package com.ralnezo.testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.apiserver.ApiServer;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.utils.UserHelpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric as their host: starts the API stand-in on loopback and points
 * the app at it, opens activities, follows the activities they start, taps views and types into fields,
 * and prints the visible view tree with ids and texts.
 */
public final class AppHost {

    /**
     * Decoded with java.util.Base64 by image() and written byte for byte into each file it makes.
     */
    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Shared by every host and test in the JVM: server() creates it once, and after that only
     * reloads it.
     */
    private static ApiServer server;
    /**
     * The head is the top screen: open pushes, follow pops finished screens, and current() peeks.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * One entry per screen opened through follow, -1 when it wasn't started for a result; follow
     * pops one when a screen finishes and hands it to the screen below's onActivityResult.
     */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    /**
     * Hosts made since the Application last changed; Robolectric gives each test a new
     * Application, so a first entry with another app marks hosts left over from an earlier test.
     */
    private static final java.util.List<AppHost> hostsOfThisTest = new java.util.ArrayList<>();
    /**
     * Taken at construction and compared in the constructor to tell one test's hosts from the
     * next.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh host. The first host of a test closes the screens of the test before (their late answers are
     * dropped and can't log this test out); each drops the EventBus subscribers and PictureSelector's last open; media files play 10 s.
     */
    public AppHost() {
        // Only the first host of a new test finds hosts whose Application differs; later hosts of
        // the same test skip the teardown.
        if (!hostsOfThisTest.isEmpty() && hostsOfThisTest.get(0).app != app) {
            for (AppHost earlier : hostsOfThisTest) {
                boolean top = true;
                while (!earlier.stack.isEmpty()) {
                    ActivityController<? extends Activity> screen = earlier.stack.pop();
                    try {
                        // the screens below the top one are stopped already
                        if (top) {
                            screen.pause().stop();
                        }
                        top = false;
                        screen.destroy();
                    } catch (RuntimeException alreadyGone) {
                        // a screen that Robolectric has torn down already
                    }
                }
            }
            // Cleared so the next host of this test doesn't try to tear the earlier screens down
            // again.
            hostsOfThisTest.clear();
        }
        hostsOfThisTest.add(this);
        try {
            // Nulling EventBus's static default instance makes the next EventBus.getDefault()
            // build a fresh bus, so subscribers registered by earlier screens get none of this
            // test's events.
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // PictureSelector ignores an open within 600 ms of its last; its static time outlives the test's clock,
        // which starts near 0 (a device has been up longer): the last open was a second before that
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Every MediaPlayer data source reports a 10 000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /**
     * The API stand-in, with the seeds' data fresh for each test class: a call from a @BeforeClass loads the
     * seeds again, so records one class wrote don't reach the next. The port is set as BaseInterface's host
     * before BaseInterface loads.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            noResponseCache();
            server = ApiServer.start(0);
            System.setProperty("chongdu.api.host", "http://127.0.0.1:" + server.port());
        } else if (inClassSetup()) {
            server.reload();
        }
        return server;
    }

    /**
     * RetrofitUtils gives each client its own OkHttp cache in the relative folder "chongduCache.tmp". On a
     * device that folder would sit under the read-only root, so nothing is cached; here a plain file of that
     * name does the same. (A writable folder, shared by every client, lets one client's cache delete another's
     * half-written entry, and the answer being read is lost.)
     */
    private static void noResponseCache() {
        java.io.File folder = new java.io.File("chongduCache.tmp");
        try {
            // createNewFile returns false when the name already exists; isFile then accepts a
            // plain file left by an earlier run, while a folder of that name still throws.
            if (!folder.exists() && !folder.createNewFile() && !folder.isFile()) {
                throw new java.io.IOException("cannot create " + folder.getAbsolutePath());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A class's @BeforeClass runs in JUnit's RunBefores outside Robolectric's per-test sandbox call. */
    private static boolean inClassSetup() {
        // Scans from the innermost frame outward; an executeInSandbox frame means the call is
        // inside a test, even if RunBefores is also on the stack (JUnit runs @Before through
        // RunBefores too).
        boolean befores = false;
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            if (e.getMethodName().contains("executeInSandbox")) {
                return false;
            }
            befores |= e.getClassName().equals("org.junit.internal.runners.statements.RunBefores");
        }
        return befores;
    }

    /**
     * Logs in as LoginActivity does: the app's UserPresenter posts phone and password to the API stand-in,
     * and the answered user is saved with UserHelpUtils (the token is saved by the request callback).
     */
    public static UserBean login(String phone, String password) {
        // One-element array, so the anonymous view can hand the user back out of its callback.
        final UserBean[] user = new UserBean[1];
        IUserView view = new IUserView() {
            @Override
            public void showResult(UserBean userBean) {
                user[0] = userBean;
            }

            @Override
            public void showResult(int resultCode) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void closeLoading() {
            }

            @Override
            public void showToast(String msg) {
            }
        };
        // This only starts the request; the answer reaches showResult(UserBean) while the
        // following settle runs the main looper.
        new UserPresenter(view, null).login(phone, password, "", "1", RuntimeEnvironment.getApplication(), "android");
        // A throwaway host with an empty stack, so follow returns at once; constructing it also
        // resets EventBus and the picker's last-open time, as every host does.
        new AppHost().settle();
        // the presenter holds its view weakly, as the app's screens are held by the system
        java.lang.ref.Reference.reachabilityFence(view);
        // Null means showResult(UserBean) never ran within settle's wait.
        if (user[0] == null) {
            throw new IllegalStateException("login failed for " + phone);
        }
        // Saved only after the check, so a failed login leaves the stored user as it was.
        UserHelpUtils.getInstance().saveUserBean(user[0]);
        return user[0];
    }

    /** The launcher activity named in the manifest. */
    public static Class<? extends Activity> launcher() throws ClassNotFoundException {
        // An implicit MAIN/LAUNCHER intent limited to the app's package, resolved against the
        // manifest.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** Opens a screen over the current one, which pauses, then stops (and is destroyed if it finished meanwhile). */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // Null on the first open, so nothing is paused or stopped.
        ActivityController<? extends Activity> covered = stack.peek();
        if (covered != null) {
            // The covered screen pauses before the new one is built and stops after the new one is
            // visible, the order Android uses when one activity covers another.
            covered.pause();
        }
        // setup drives the new screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        if (covered != null) {
            covered.stop();
            // A screen that called finish() while starting this one is destroyed now; it stays on
            // the stack until follow pops it together with the finished screens above it.
            if (covered.get().isFinishing()) {
                covered.destroy();
            }
        }
        stack.push(controller);
        // Also follows whatever the new screen started or finished while it was created.
        settle();
        return controller.get();
    }

    /**
     * Null before any screen is opened.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper while background requests answer, then follows started or finished activities. */
    public void settle() {
        // at least 1 s, then on while requests are under way (up to 10 s more), until 100 ms pass quietly
        int quiet = 0;
        // Each pass sleeps 25 ms, so at least 40 passes make 1 s, 4 quiet passes in a row make 100
        // ms, and 440 passes cap the wait at 11 s. If requests are busy up to pass 60, quiet
        // reaches 4 at pass 64 and the loop ends after about 1.6 s.
        for (int i = 0; i < 440 && (i < 40 || quiet < 4); i++) {
            // Busy is read before idle(), so work posted by a background callback since the last
            // pass resets the quiet count.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requestsUnderWay();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                // Real sleep, which gives the request and server threads wall time to answer.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on looping.
                Thread.currentThread().interrupt();
            }
        }
        // A last pass for work posted during the final sleep, before follow looks at the top
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** A small PNG in the app's files, as the gallery hands over a picked photo. */
    public static File image(String name) {
        // The name is relative to the files folder; an existing file of that name is overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(PNG_1X1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** Confirms the open gallery with these photos, as PictureSelector hands them over, and closes it if it is still over the form. */
    public void pickFiles(Activity form, File... files) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            // The width and height are set to 750x1000 for every file, not read from the file.
            LocalMedia m = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/png");
            m.setRealPath(f.getAbsolutePath());
            m.setWidth(750);
            m.setHeight(1000);
            picked.add(m);
        }
        // Calls the listener the app registered on PictureSelector's shared config, as a confirm
        // in the gallery would, so the gallery must have been opened first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // If the callback left the gallery on top, finishing it lets settle's follow pop it and
        // resume the form.
        if (current() != form) {
            current().finish();
        }
        settle();
    }

    /** RxJava's workers, OkHttp's and the API stand-in's threads that are running rather than parked. */
    private static boolean requestsUnderWay() {
        // Only RUNNABLE threads count, so a pooled thread parked waiting for work doesn't hold
        // settle up.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t.getState() == Thread.State.RUNNABLE
                    && (name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("api-server"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts take precedence: a newly started activity opens on top, and the recursive settle
     * follows again. Otherwise a finishing top screen, and the finishing screens under it, are
     * popped, and the first live screen beneath them resumes.
     */
    private void follow() {
        Activity top = current();
        if (top == null) {
            return;
        }
        // Each getter takes its intent off Robolectric's queue, so each start is followed once;
        // both are read so a for-result entry doesn't linger for the next follow.
        Intent next = shadowOf(top).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
        // An intent without a component is left alone.
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("-> started " + type.getName());
                // The request code counts only when the for-result entry is the same intent by
                // filterEquals (action, data, type, component and categories, not extras);
                // otherwise -1 marks a plain start.
                requestCodes.push(forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
                open(type, next);
                return;
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("-> could not start " + next.getComponent().getClassName() + ": " + e);
            }
        }
        // The bottom screen is never popped, so a finished last screen stays as current().
        if (top.isFinishing() && stack.size() > 1) {
            System.out.println("-> finished " + top.getClass().getName());
            // -1 when no code is left, as for a screen pushed by open() directly.
            int requestCode = requestCodes.isEmpty() ? -1 : requestCodes.pop();
            // Paused now, but stopped and destroyed only after the screen below resumes, as
            // Android does when returning.
            ActivityController<? extends Activity> finished = stack.pop().pause();
            Activity from = top;
            // The result delivered is that of the lowest finished screen, with its own request
            // code. If A starts B for result 7, and B starts C and finishes, then when C finishes,
            // C and B are popped, from becomes B and A gets B's result under code 7.
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                // a screen below that finished (as it started the next one, or while covered) is gone; its own
                // result goes on down
                ActivityController<? extends Activity> gone = stack.pop();
                if (!gone.get().isDestroyed()) {
                    gone.destroy();
                }
                from = gone.get();
                requestCode = requestCodes.isEmpty() ? -1 : requestCodes.pop();
            }
            ActivityController<? extends Activity> below = stack.peek();
            // If the screen left on top is itself finishing, it isn't restarted and gets no
            // result.
            if (!below.get().isFinishing()) {
                // the screen below restarts, takes the result of the screen it started for a result, and resumes
                below.restart();
                if (requestCode != -1) {
                    shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
                }
                below.resume();
            }
            finished.stop().destroy();
            // Settles again in case the resumed screen starts or finishes another.
            settle();
        }
    }

    /** The shown view with this id (where an id repeats, as on a pager's pages), else the first. */
    public View find(String idName) {
        // getIdentifier gives 0 when the name is no id resource of the app's package.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        return pick(v -> v.getId() == id, "#" + idName);
    }

    /** The shown view whose text is {@code label}, else the first. */
    public View findText(String label) {
        // Compares the whole text's characters; a TextView whose text is only part of the label
        // doesn't match.
        return pick(v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()), "\"" + label + "\"");
    }

    /**
     * Collects every match, depth-first from popup, dialog, then activity, and returns the first
     * shown one. Otherwise it returns the first match at all, so a hidden view can still be acted
     * on; it throws only when nothing matches.
     */
    private View pick(java.util.function.Predicate<View> match, String what) {
        java.util.List<View> found = new java.util.ArrayList<>();
        for (View root : roots()) {
            collect(root, match, found);
        }
        for (View v : found) {
            if (shown(v)) {
                return v;
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view " + what + " on screen");
        }
        return found.get(0);
    }

    /**
     * Pre-order: a parent comes before its children, and children in index order.
     */
    private static void collect(View v, java.util.function.Predicate<View> match, java.util.List<View> found) {
        if (match.test(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, found);
            }
        }
    }

    /** Visible with its parents, and not scrolled out sideways by one of them (a pager's other pages). */
    private static boolean shown(View v) {
        if (!v.isShown()) {
            return false;
        }
        // Climbs while the parent is a ViewGroup, so the walk ends at the window's root view.
        for (View child = v; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            // The child's left edge as seen in the parent's scrolled window. With a pager 1080
            // wide and page 2 at left 1080 with scrollX 0, left is 1080 ≥ 1080, so the page is
            // hidden; at scrollX 1080, left is 0, so it is shown.
            int left = child.getLeft() - parent.getScrollX();
            // A parent of width 0 (not laid out) hides nothing, so views that never got a layout
            // still count as shown.
            if (parent.getWidth() > 0 && (left >= parent.getWidth() || left + child.getWidth() <= 0)) {
                return false;
            }
        }
        return true;
    }

    public void tap(String idName) {
        click(find(idName));
    }

    /** Taps the shown view whose text is {@code label}: the tap goes to it or to the nearest parent that takes clicks. */
    public void tapText(String label) {
        View v = findText(label);
        // Climbs to the first clickable ancestor, stopping at the root even if nothing there takes
        // clicks.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private void click(View v) {
        // ButterKnife ignores a second click until the looper has run; steps come one after another
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The static flag is turned back on before each click, so the previous click's pending
            // re-enable doesn't drop this one.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!v.performClick()) {
            v.callOnClick();
        }
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** Sends the keyboard's action key (search, done, ...) that the field declares, as for the focused field. */
    public void editorAction(String idName) {
        EditText field = (EditText) find(idName);
        field.requestFocus();
        // Robolectric's activity reports as focused only the view that the host names
        shadowOf(current()).setCurrentFocus(field);
        // The mask keeps only the action bits: IME_ACTION_SEARCH with IME_FLAG_NO_EXTRACT_UI sends
        // IME_ACTION_SEARCH, and a field declaring no action sends IME_ACTION_UNSPECIFIED (0).
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Taps row {@code position} of a RecyclerView. */
    public void tapItem(String idName, int position) {
        // The click goes to the row's root view, so it reaches listeners set on the row, not on
        // views inside it.
        row(idName, position).performClick();
        settle();
    }

    /** Row {@code position} of a RecyclerView, laid out. */
    private View row(String idName, int position) {
        RecyclerView list = (RecyclerView) find(idName);
        // A fixed 1080 width and at most 4000 height, then a layout, so the adapter binds rows; a
        // row past that height gets no holder and throws below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Counts adapter positions, and gives null for a row that wasn't laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + position + " in #" + idName);
        }
        return holder.itemView;
    }

    /** Taps the view {@code idName} inside row {@code position} of a RecyclerView (a button or tile in the row). */
    public void tapInItem(String listId, int position, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = row(listId, position).findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view #" + idName + " in row " + position + " of #" + listId);
        }
        click(v);
    }

    /** Draws one stroke across the view with a finger, as on a signature pad (a pad not laid out yet gets 600x300). */
    public void stroke(String idName) {
        View pad = find(idName);
        // The 600x300 size is used only when the pad has none, so the points below land inside it.
        if (pad.getWidth() == 0 || pad.getHeight() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 600, 300);
        }
        float w = pad.getWidth();
        float h = pad.getHeight();
        // All four events share down time t and are 10 ms apart; on a 600x300 pad they fall at
        // (60,150), (240,90), (420,180) and (540,120).
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, w * 0.4f, h * 0.3f, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, w * 0.7f, h * 0.6f, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, w * 0.9f, h * 0.4f, 0));
        settle();
    }

    public void back() {
        // By default onBackPressed finishes the activity, and settle's follow then pops it and
        // resumes the screen below.
        current().onBackPressed();
        settle();
    }

    /**
     * Steps: "tap:id", "label:text" (taps the view showing that text), "type:id=text", "action:id" (the field's
     * keyboard action), "item:id=position" (or "item:id=position/viewId", a view in that row), "sms:id=phone" (types
     * the code last sent by SMS to the phone, as read off it), "stroke:id" (draws across the view), "back", "wait" or
     * "wait:seconds" (moves the clock).
     */
    public void run(String step) {
        // Splits at the first colon only, so "type:note=a:b" gives the verb "type" and the arg
        // "note=a:b".
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                tap(arg);
                break;
            case "label":
                tapText(arg);
                break;
            case "action":
                editorAction(arg);
                break;
            case "type":
                // Splits at the first '=': "note=a:b" types "a:b" into #note.
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "item":
                // "item:list=2/btn" taps #btn in row 2 of #list, and "item:list=2" taps row 2
                // itself.
                String row = arg.substring(arg.indexOf('=') + 1);
                if (row.contains("/")) {
                    tapInItem(arg.substring(0, arg.indexOf('=')), Integer.parseInt(row.substring(0, row.indexOf('/'))),
                            row.substring(row.indexOf('/') + 1));
                } else {
                    tapItem(arg.substring(0, arg.indexOf('=')), Integer.parseInt(row));
                }
                break;
            case "sms":
                // The phone is the part after '='; null means the server recorded no SMS to it.
                String code = ApiServer.lastSmsCode(arg.substring(arg.indexOf('=') + 1));
                if (code == null) {
                    throw new IllegalArgumentException("no SMS code sent to " + arg.substring(arg.indexOf('=') + 1));
                }
                type(arg.substring(0, arg.indexOf('=')), code);
                break;
            case "stroke":
                stroke(arg);
                break;
            case "back":
                back();
                break;
            case "wait":
                // idleFor moves the looper's clock and runs the tasks that fall due; a bare "wait"
                // moves it 1 s, and "wait:5" moves it 5 s.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(arg.isEmpty() ? 1 : Long.parseLong(arg)));
                settle();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * The order decides pick's winner: a showing popup's views come before a dialog's, and both
     * before the activity's; only the latest popup and dialog are checked.
     */
    private java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible screen: the activity, a showing dialog or popup, and the latest toast. */
    public String tree() {
        // One line for the activity class, then each root's tree indented two spaces per level,
        // then the latest toast's text if a toast was shown.
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(current() == null ? "-" : current().getClass().getName()).append('\n');
        for (View root : roots()) {
            print(root, 0, out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static void print(View v, int depth, StringBuilder out) {
        // GONE views and their subtrees are left out; INVISIBLE ones are printed with a mark.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // The text wins over the hint; the hint is printed only when the text is empty.
            if (t.getText().length() > 0) {
                out.append("  \"").append(t.getText()).append('"');
            } else if (t.getHint() != null) {
                out.append("  hint \"").append(t.getHint()).append('"');
            }
        }
        if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
            out.append("  [checked]");
        }
        if (v.getVisibility() == View.INVISIBLE) {
            out.append("  (invisible)");
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
