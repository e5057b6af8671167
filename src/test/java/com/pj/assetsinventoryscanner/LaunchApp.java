/*
 * Runs as a single JUnit test under Robolectric, with native graphics so views draw into a real
 * bitmap. launch builds each screen with start, which creates it through Robolectric and drains
 * the main looper. It then passes the screen to follow, which keeps opening whatever the current
 * screen started until no new screen appears. The optional second screen, the typing and the tap
 * all act on the screen follow returned. The final screen is printed by the two dump methods, View
 * tree first and then each Compose host's semantics tree, before being drawn to a PNG.
 */
package com.pj.assetsinventoryscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric and does the host's part: launches the manifest's launcher
 * activity (then -Dapp.activity=Class, if given), follows the screens it starts (running a screen
 * started for a result and handing its result back, as the system does), then prints what the last
 * screen shows and saves a PNG of it.
 *   mvn -q test -Dtest=LaunchApp -Dapp.account="u1;Ann;Lee;ann@example.com"
 * Settings (system properties): app.account (the signed-in Google account), firestore.file (the
 * Firestore stand-in's documents; default target/launch/firestore.json, so one start sees what the
 * last one wrote), storage.dir (default target/launch/storage), camera.image, app.activity, app.png,
 * app.type (id=text,... typed into the screen's views), app.click (the id of a view to tap then) and
 * app.file (a file handed to the started screen as "open with" does).
 * Not picked up by a plain `mvn test` (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        // Runs the tests through JUnitCore so the class can start from a plain main method; the
        // exit code is 0 only when the test passed.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // setDefault leaves any value given with -D untouched, so command-line settings win over
        // these paths.
        setDefault("firestore.file", "target/launch/firestore.json");
        setDefault("storage.dir", "target/launch/storage");
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        // The launcher intent is implicit; the resolved class name is set on it because start
        // loads the class from the intent's component.
        Activity shown = follow(start(main.setClassName(ctx, ri.activityInfo.name)));
        // Another screen starts after that sign-in, which leaves the user's preferences as on a device.
        String cls = System.getProperty("app.activity", "");
        if (!cls.isEmpty()) {
            Intent intent = new Intent().setClassName(ctx, cls);
            String file = System.getProperty("app.file", "");
            if (!file.isEmpty()) {
                // The host's "open with": the file handed over as a content URI whose stream is the file.
                Uri uri = Uri.parse("content://launchapp/" + new File(file).getName());
                shadowOf(ctx.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
                // The URI is built from the file's name only, and the intent names the screen
                // explicitly while carrying that URI as data with a text type.
                intent.setAction(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain");
            }
            shown = follow(start(intent));
        }
        // A person's part, when asked: type into views and tap one, named by their ids.
        String type = System.getProperty("app.type", "");
        // Pairs are split on commas, then on the first = only, so a typed text may hold = but not
        // a comma. Each id must name a TextView, and a pair without = stops the run with an
        // exception.
        for (String pair : type.isEmpty() ? new String[0] : type.split(",")) {
            String[] idText = pair.split("=", 2);
            ((TextView) view(shown, idText[0])).setText(idText[1]);
        }
        String click = System.getProperty("app.click", "");
        if (!click.isEmpty()) {
            view(shown, click).performClick();
            // A person waits a moment for what the tap started in the background.
            TestSupport.INSTANCE.idle(80);
            // The tap may start another screen, so follow runs again from the screen that was
            // tapped.
            shown = follow(shown);
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("=== showing " + shown.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "");
        String png = System.getProperty("app.png", "target/screenshots/" + shown.getClass().getSimpleName() + ".png");
        // createBitmap rejects a zero size, so a screen with no laid-out size still yields a 1 by
        // 1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(png);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + f.getAbsolutePath());
    }

    private static View view(Activity activity, String idName) {
        // The id is found by its resource name at run time, so a name from the command line needs
        // no R constant. A name that finds no view ends the run, naming the id and the screen.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = activity.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view #" + idName + " on " + activity.getClass().getSimpleName());
        return v;
    }

    private static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) System.setProperty(key, value);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The intent must name its class; the cast is unchecked, so a class that is not an
        // activity fails later.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible before the looper is
        // drained.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        ShadowLooper.idleMainLooper();
        System.out.println("=== started " + c.getName());
        return controller.get();
    }

    /** Runs the screens that this one starts, until one starts no other; returns the last one shown. */
    static Activity follow(Activity current) throws Exception {
        // An intent started for a result can also come out of the plain started queue. The set
        // remembers those very objects, so one start is not run twice.
        Set<Intent> handled = Collections.newSetFromMap(new IdentityHashMap<>());
        // At most 20 hops, so screens that keep starting one another cannot loop forever.
        for (int hop = 0; hop < 20; hop++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null) handled.add(forResult.intent);
            // A negative request code asks for no result, so such a start falls through and is
            // treated as a plain one.
            if (forResult != null && forResult.requestCode >= 0) {
                Activity callee = start(forResult.intent);
                ShadowLooper.idleMainLooper();
                ShadowActivity calleeShadow = shadowOf(callee);
                // A callee that has not finished after starting is returned as the screen to show.
                if (!callee.isFinishing()) return callee;
                // The callee's result goes to the caller's onActivityResult, and the loop
                // continues on the caller, which may start something else.
                shadow.receiveResult(forResult.intent, calleeShadow.getResultCode(), calleeShadow.getResultIntent());
                continue;
            }
            Intent next = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
            while (next != null && forResult == null && handled.contains(next)) next = shadow.getNextStartedActivity();
            // An intent with no component, such as an implicit one, cannot be started here, so the
            // current screen is the last one.
            if (next == null || next.getComponent() == null) return current;
            current = start(next);
        }
        return current;
    }

    private static void dump(View v, String indent) {
        String id = "";
        try {
            // Ids that do not come from resources make the name lookup throw; the view is then
            // printed without an id.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // A Compose host has no child Views for its content, so its semantics tree is printed
        // beneath it instead.
        if (v instanceof ViewRootForTest) {
            dump(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static void dump(SemanticsNode node, String indent) {
        StringBuilder line = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            line.append(" \"").append(join(node.getConfig().get(SemanticsProperties.INSTANCE.getText()))).append('"');
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
            line.append(" [").append(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText())).append(']');
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            line.append(" (").append(join(node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()))).append(')');
        }
        if (line.length() > 0) System.out.println(indent + "compose" + line);
        // Nodes with no text, editable text or description print nothing, and their children keep
        // the same indent, so wrappers add no depth.
        for (SemanticsNode child : node.getChildren()) dump(child, line.length() > 0 ? indent + "  " : indent);
    }

    private static String join(List<?> parts) {
        StringBuilder b = new StringBuilder();
        // Joins the items with single spaces, each by its toString.
        for (Object p : parts) b.append(b.length() > 0 ? " " : "").append(p);
        return b.toString();
    }
}
