/*
 * Runs the app as an interactive text session: main hands the class to JUnit so the Robolectric
 * runner builds the Android environment, and run sets up images and the server, then reads
 * commands. Each command goes through execute, then settle pumps the main looper until network
 * calls go quiet, turns intents the app started into activities, and drops finished ones.
 * printScreen then writes the top activity's visible texts. The controller stack is the shared
 * state: its top is what root() and every lookup see, and an empty stack ends the session. Outside
 * intents wait in sentOutside until the next print.
 */
package com.telbetia.stickers.run;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.android.material.tabs.TabLayout;
import com.telbetia.stickers.cloud.activities.RequestPermissionActivity;
import com.telbetia.stickers.cloud.api.ApiRest;

import contentserver.ContentServer;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * The run's driver, not a test: Robolectric plays the Android host. It starts the content server
 * stand-in on 127.0.0.1, points the app's base URL at it, launches RequestPermissionActivity as a
 * launcher would and then each activity that the app starts, reads commands from standard input,
 * one a line, and prints the current screen after each. Commands:
 *   tab TITLE | tap TEXT | item N | type TEXT | refresh | back | start CLASS [KEY=VALUE ...]
 *   | screenshot FILE.png | whatsapp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppDriver {
    /**
     * Action of the intent the app sends to WhatsApp to enable a pack; settle keeps the last such
     * intent so the whatsapp command can replay the provider queries.
     */
    private static final String ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";

    /**
     * Started activities, newest on top; peek() is the screen every command and print works on.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> sentOutside = new ArrayList<>();
    private Application app;
    private Intent lastEnableIntent;
    /**
     * Toast count already printed, so each toast is reported once.
     */
    private int toastsSeen;
    /**
     * Reused by drawFrame across frames; replaced only when the window size changes.
     */
    private Bitmap frame;

    public static void main(String[] args) {
        // Running through JUnitCore lets the RobolectricTestRunner set up the application before
        // run starts; exit status 0 means run finished without a failure.
        Result result = new JUnitCore().run(AppDriver.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This host has no Fresco native libraries: the app's pipeline runs on its Java parts.
        ImagePipelineConfig.Builder pipeline = ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        // Fresco is restarted with the Java-only pipeline so the app's image views load through
        // it.
        pipeline.experiment().setNativeCodeDisabled(true);
        Fresco.shutDown();
        Fresco.initialize(app, pipeline.build());
        ContentServer server = ContentServer.start(ContentServer.defaultDataDir());
        // Set before the first launch, so code that reads this property sees the local server's
        // address from the start.
        System.setProperty(ApiRest.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("content server: " + server.baseUrl());
        try {
            launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, RequestPermissionActivity.class.getName()));
            // The launcher activity may start others or finish at once; settling first makes the
            // first printed screen the one that stays.
            settle();
            printScreen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without echo, so a command
                // file can carry notes.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    execute(line);
                } catch (Exception e) {
                    System.out.println("error: " + e);
                }
                settle();
                if (stack.isEmpty()) {
                    System.out.println("(the app has no activity left)");
                    // Returning still runs the finally block, which stops the server.
                    return;
                }
                printScreen();
            }
        } finally {
            server.stop();
        }
    }

    private void execute(String line) throws Exception {
        // Limit 2 keeps spaces in the argument: "tap Add to WhatsApp" gives command "tap" and
        // argument "Add to WhatsApp".
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tab": {
                TabLayout tabs = find(root(), TabLayout.class);
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    // Tab titles match ignoring case and must be whole; the first match is
                    // selected.
                    if (arg.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                        tabs.getTabAt(i).select();
                        return;
                    }
                }
                throw new IllegalArgumentException("no tab " + arg);
            }
            case "tap": {
                // A showing dialog is searched first, since it covers the activity; only if it
                // lacks the text is the activity searched.
                View view = findByText(dialogRoot() != null ? dialogRoot() : root(), arg);
                if (view == null && dialogRoot() != null) {
                    view = findByText(root(), arg);
                }
                if (view == null) {
                    throw new IllegalArgumentException("nothing shows " + arg);
                }
                // Text usually sits in a TextView inside a clickable row, so the click goes to the
                // nearest clickable ancestor; the climb stops at the decor view, whose parent is
                // not a View.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
            case "item": {
                RecyclerView list = find(root(), RecyclerView.class);
                // Items are numbered from 1 as printed, so "item 3" is adapter position 2.
                int position = Integer.parseInt(arg) - 1;
                list.scrollToPosition(position);
                // After scrolling, the looper must run a layout pass before the holder for that
                // position exists.
                layout();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder == null) {
                    throw new IllegalArgumentException("no item " + arg);
                }
                holder.itemView.performClick();
                return;
            }
            case "type": {
                SearchView search = find(root(), SearchView.class);
                if (search != null) {
                    // Submit is false, so only the query-text listener sees the change, as while
                    // typing.
                    search.setQuery(arg, false);
                } else {
                    find(root(), EditText.class).setText(arg);
                }
                return;
            }
            case "refresh": {
                SwipeRefreshLayout swipe = find(root(), SwipeRefreshLayout.class);
                // The listener has no public getter, so it is read from the private field.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                // Setting refreshing shows the spinner but does not call the listener, so
                // onRefresh is called directly, as a user's swipe would do.
                swipe.setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
                return;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog is dismissed first; otherwise back goes to the top activity,
                // and settle later drops it if it finished.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    stack.peek().get().onBackPressed();
                }
                return;
            }
            case "start": {
                String[] words = arg.split("\\s+");
                Intent intent = new Intent().setClassName(app, activityClass(words[0]));
                for (int i = 1; i < words.length; i++) {
                    // Every extra is a String; a word without "=" gets an empty value, so "start
                    // MainActivity a=1 b" puts a="1" and b="".
                    String[] pair = words[i].split("=", 2);
                    intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                }
                launch(intent);
                return;
            }
            case "screenshot":
                screenshot(arg);
                return;
            case "whatsapp":
                playWhatsApp();
                return;
            default:
                throw new IllegalArgumentException("unknown command " + parts[0]);
        }
    }

    /** The app's activity whose class name is, or ends with, the given name. */
    private String activityClass(String name) throws PackageManager.NameNotFoundException {
        // Activities are scanned in the order the package manager lists them; the first match
        // wins.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The dot stops a partial match: "MainActivity" matches "x.MainActivity" but not
            // "x.OtherMainActivity".
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        // The class is named by the intent, so the cast cannot be checked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            // The order follows Android's lifecycle: the old activity pauses, the new one is
            // created, started and resumed by setup, and only then is the old one stopped.
            previous.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    /**
     * The host's part: lets the main looper run until pending network answers and downloads have
     * arrived, starts each activity that the app started, and drops finished ones.
     */
    private void settle() throws Exception {
        boolean changed = true;
        // A pass that launches or finishes an activity can trigger new requests or intents, so
        // passes repeat until one changes nothing.
        while (changed) {
            idle();
            changed = false;
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                changed = true;
                // Only explicit intents for this package become activities here; all others are
                // recorded for printing.
                if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                    launch(intent);
                } else {
                    if (ENABLE_STICKER_PACK.equals(intent.getAction())) {
                        lastEnableIntent = intent;
                    }
                    sentOutside.add(describe(intent));
                }
            }
            // Iterates over a copy because finished controllers are removed from the stack inside
            // the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean top = controller == stack.peek();
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    // Only when the top finished does the new top restart and resume; a finished
                    // activity lower down is destroyed without touching the top.
                    if (top && !stack.isEmpty()) {
                        stack.peek().restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    private void idle() throws InterruptedException {
        // The app's Retrofit instance is asked for its call factory so that its OkHttp dispatcher
        // can show how many calls are running.
        OkHttpClient client = (OkHttpClient) ApiRest.getRetrofitInstance().callFactory();
        // Zero marks "not quiet"; otherwise it holds the time the dispatcher was first seen idle.
        long quietSince = 0;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            // Each 50 ms step of looper time runs posted callbacks and delayed work, then a frame
            // is drawn as the device would.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            long now = System.currentTimeMillis();
            if (client.dispatcher().runningCallsCount() > 0) {
                quietSince = 0;
            } else if (quietSince == 0) {
                quietSince = now;
            } else if (now - quietSince > 600) {
                return;
            }
            // Real sleep lets the network threads progress between looper steps.
            Thread.sleep(20);
        }
    }

    /** Draws the screen as the device would each frame, which also runs scrolls to their end. */
    private void drawFrame() {
        // Width 0 means the window has not been laid out yet, so there is nothing to draw.
        if (stack.isEmpty() || root().getWidth() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root().getWidth() || frame.getHeight() != root().getHeight()) {
            frame = Bitmap.createBitmap(root().getWidth(), root().getHeight(), Bitmap.Config.ARGB_8888);
        }
        root().draw(new Canvas(frame));
    }

    private void layout() {
        // One 50 ms step of the main looper, enough for a pending layout pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View root() {
        // Fails on an empty stack, so callers check it first.
        return stack.peek().get().getWindow().getDecorView();
    }

    private View dialogRoot() {
        // Only the most recent dialog is considered, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static boolean visible(View view) {
        // A view must be shown, not fully transparent, not scaled to zero width, and at least
        // partly on screen; since the search stops at such a view, its children are skipped too.
        return view.isShown() && view.getAlpha() > 0 && view.getScaleX() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /** The first visible view of that type, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first visible view that shows that text or has that description, depth first. */
    private static View findByText(View view, String text) {
        // The && binds tighter than ||, so any view matches on its content description, while only
        // TextViews match on text; both comparisons ignore case and need the whole string.
        return find(view, candidate -> candidate instanceof TextView
                && text.equalsIgnoreCase(((TextView) candidate).getText().toString())
                || text.equalsIgnoreCase(String.valueOf(candidate.getContentDescription())));
    }

    private static View find(View view, Predicate<View> wanted) {
        if (!visible(view)) {
            return null;
        }
        // Checked before the children, so a matching parent wins over any matching child.
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void printScreen() {
        StringBuilder out = new StringBuilder();
        // The header is the top activity's simple class name, e.g. "== MainActivity".
        out.append("== ").append(stack.peek().get().getClass().getSimpleName()).append('\n');
        describe(root(), out, "  ");
        View dialog = dialogRoot();
        if (dialog != null) {
            out.append("  dialog:\n");
            describe(dialog, out, "    ");
        }
        // Only a toast shown since the last print is reported, and only the latest one.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (String intent : sentOutside) {
            out.append("  intent sent outside the app: ").append(intent).append('\n');
        }
        // Cleared after printing, so each outside intent appears once.
        sentOutside.clear();
        System.out.print(out);
        System.out.flush();
    }

    /** The visible texts: toolbar title, tabs, list items with their positions, other texts. */
    private static void describe(View view, StringBuilder out, String indent) {
        if (!visible(view)) {
            return;
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            out.append(indent).append("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                String title = String.valueOf(tabs.getTabAt(i).getText());
                // Builds " A | [B] | C |" with the selected tab in brackets; the next line cuts
                // the trailing " |", giving "tabs: A | [B] | C".
                out.append(' ').append(i == tabs.getSelectedTabPosition() ? "[" + title + "]" : title).append(" |");
            }
            out.setLength(out.length() - 2);
            out.append('\n');
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The count comes from the adapter, but only children attached on screen are listed
            // below.
            out.append(indent).append("list (").append(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()).append(" items):\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                StringBuilder item = new StringBuilder();
                describe(child, item, "");
                // Each item's texts are joined on one line after its 1-based adapter position,
                // e.g. "2. Hinchada 30 stickers".
                out.append(indent).append("  ").append(list.getChildAdapterPosition(child) + 1).append(". ")
                        .append(item.toString().trim().replace('\n', ' ')).append('\n');
            }
            return;
        }
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            out.append(indent).append("toolbar: ").append(toolbar.getTitle() == null ? "" : toolbar.getTitle()).append('\n');
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // Title TextViews are skipped because the title is printed above; other children
                // such as menu views are still described.
                if (!(toolbar.getChildAt(i) instanceof TextView)) {
                    describe(toolbar.getChildAt(i), out, indent + "  ");
                }
            }
            return;
        }
        if (view instanceof SearchView) {
            out.append(indent).append("search: \"").append(((SearchView) view).getQuery()).append("\"\n");
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // Brackets mark text that can be tapped: the view or its direct parent is clickable.
            out.append(indent).append(view.isClickable() || ((View) view.getParent()).isClickable() ? "[" + text + "]" : text).append('\n');
        } else if (view instanceof ImageView && view.isClickable()) {
            String name = view.getContentDescription() != null ? view.getContentDescription().toString()
                    : view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append(indent).append("[icon ").append(name).append("]\n");
        } else if (view instanceof ImageView) {
            out.append(indent).append("(image)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }

    private static String describe(Intent intent) {
        // A null action prints as "null"; extras follow as key=value, and an extra that is itself
        // an Intent is described inside braces.
        StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "{" + describe((Intent) value) + "}" : value);
            }
        }
        return out.toString();
    }

    private void screenshot(String file) throws IOException {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill sits under the window, so transparent parts come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View dialog = dialogRoot();
        if (dialog != null) {
            // Dims the whole screen with black at alpha 0x99 before the dialog is drawn over it.
            canvas.drawColor(0x99000000);
            // Centres the dialog: with a 360x720 root and a 300x200 dialog the canvas moves by
            // (30, 260).
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Reads the last enabled pack back through the app's content provider, as WhatsApp would. */
    private void playWhatsApp() throws IOException {
        // Only an enable intent caught by settle gives the pack id and provider authority.
        if (lastEnableIntent == null) {
            throw new IllegalStateException("no pack was sent to WhatsApp");
        }
        String id = lastEnableIntent.getStringExtra("sticker_pack_id");
        Uri base = Uri.parse("content://" + lastEnableIntent.getStringExtra("sticker_pack_authority"));
        ContentResolver resolver = app.getContentResolver();
        String tray = null;
        // Queries run in the order metadata, sticker list, then files, and the tray icon name from
        // metadata is read before the stickers.
        try (Cursor cursor = resolver.query(Uri.withAppendedPath(base, "metadata/" + id), null, null, null, null)) {
            System.out.println("whatsapp reads metadata/" + id + ": " + cursor.getCount() + " pack");
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    System.out.println("  " + cursor.getColumnName(i) + " = " + cursor.getString(i));
                }
                tray = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
            }
        }
        List<String> files = new ArrayList<>();
        if (tray != null) {
            files.add(tray);
        }
        try (Cursor cursor = resolver.query(Uri.withAppendedPath(base, "stickers/" + id), null, null, null, null)) {
            System.out.println("whatsapp reads stickers/" + id + ": " + cursor.getCount() + " stickers");
            while (cursor.moveToNext()) {
                // The first column of each stickers row is taken as the file name.
                files.add(cursor.getString(0));
            }
        }
        for (String file : files) {
            Uri uri = Uri.withAppendedPath(base, "stickers_asset/" + id + "/" + file);
            // Each file is opened through the provider's stickers_asset path and read to its end
            // only to count its bytes.
            try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
                 InputStream stream = descriptor.createInputStream()) {
                long size = 0;
                for (byte[] buffer = new byte[8192]; ; ) {
                    int read = stream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    size += read;
                }
                System.out.println("  " + uri.getPath() + ": " + size + " bytes");
            }
        }
    }
}
