/*
 * Base class for the app's Robolectric tests. Before each test, UpdateServer serves a fresh
 * temporary folder on a free port. A JVM-wide URL handler then sends every https request the app
 * makes to the address in server.base, so a test picks the replies by writing files. Helpers seed
 * the database, build JSON rows and launch MainActivity. Others pump the main looper until a
 * condition holds or a number of server replies has arrived, and then read the list rows and the
 * started intents.
 */
package com.misato.allcomputerfullforms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.update.FullNameEntity;
import server.UpdateServer;

/**
 * Launches MainActivity with the update server stand-in serving a temporary folder, and the
 * server.base property pointing the app's https requests at it.
 */
public abstract class AppTest {
    /**
     * File name under the served folder that the data refresh fetches; NetworkTest writes its
     * replies there through serve.
     */
    public static final String DATA = "92334b1d797aa42986a48a1e2d649b8b.txt";

    static {
        try {
            // The factory can be set only once per JVM, hence the catch. Returning null for other
            // protocols leaves the built-in handlers in place, including http, which LocalHandler
            // relies on.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new LocalHandler() : null);
        } catch (Error alreadySet) {
            // Set by another sandbox of this test run
        }
    }

    // Opens an https URL's path and query on server.base
    public static final class LocalHandler extends URLStreamHandler {
        @Override
        public URLConnection openConnection(URL url) throws IOException {
            // getFile keeps the path and query but drops the https host. The property is read on
            // every connection, so serveFolder or a test can move requests to another server in
            // the middle of a test.
            return new URL(System.getProperty("server.base") + url.getFile()).openConnection();
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The running server; serveFolder replaces it and it is stopped after every test.
     */
    public HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The counter is static and outlives a test, so zeroing it makes awaitReplies count only
        // this test's requests.
        UpdateServer.answered.set(0);
        serveFolder(this.folder.getRoot().toPath());
    }

    // Serves another folder on a new port
    public void serveFolder(Path root) throws Exception {
        if (this.server != null) {
            this.server.stop(0);
        }
        // Port 0 lets the system pick a free port, which is read back to build server.base.
        this.server = UpdateServer.start(root, 0);
        System.setProperty("server.base", "http://127.0.0.1:" + this.server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        this.server.stop(0);
    }

    // Serves a file at the path that MainActivity asks for
    public void serve(String name, String body) throws Exception {
        // Relative to the served root: serve("update.txt", body) answers a request for
        // app/com.misato.allcomputerfullforms/v1/update.txt.
        Path file = this.folder.getRoot().toPath().resolve("app/com.misato.allcomputerfullforms/v1/" + name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, body);
    }

    // Builds the database as MainActivity does
    public static RoomDb database() {
        z0.l_2.a_2 builder = z0.k_2.a(RuntimeEnvironment.getApplication(), RoomDb.class, "db");
        builder.h = true;
        // Each call builds a new database object over the same "db" file, so writes made through
        // one show up in the next and in the launched activity.
        return (RoomDb) builder.b();
    }

    public static void store(String data) {
        // Only the data text varies; call this before launch so MainActivity finds the record when
        // it starts.
        database().getFormDao().insert(new FullNameEntity("1", "ok", data, "123"));
    }

    // A JSON array of rows from acronym, full form pairs
    public static String rows(String... pairs) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments are read two at a time, so an odd count throws, and values go in unescaped
            // and must hold no quote. Example: rows("CPU", "Central Processing Unit") gives
            // [{"acro":"CPU","full_form":"Central Processing Unit"}].
            json.append(i == 0 ? "" : ",").append("{\"acro\":\"").append(pairs[i]).append("\",\"full_form\":\"").append(pairs[i + 1]).append("\"}");
        }
        return json.append("]").toString();
    }

    public static ActivityController<MainActivity> launch() {
        // setup takes the activity through create, start and resume before returning the
        // controller.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Runs the main looper until the condition holds
    public static void waitFor(BooleanSupplier condition) {
        // A 15 second deadline; the check repeats every 20 ms, with the looper idled between
        // tries.
        long end = System.currentTimeMillis() + 15000;
        // Idling first lets a result that is already posted meet the condition without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test on timeout instead of letting it go on with the condition false.
        assertTrue(condition.getAsBoolean());
    }

    // Waits until the server has answered this many requests since the test began and the HTTP
    // library's threads wait for work, then hands the replies on
    public static void awaitReplies(int answered) {
        // The reply count alone is not enough, because the library parses and delivers each reply
        // on its own threads. Every thread whose class is under com.android.volley must be back to
        // WAITING before the final idle hands the result to the activity. For example, call
        // awaitReplies(2) after launch and one refresh.
        waitFor(() -> UpdateServer.answered.get() >= answered && Thread.getAllStackTraces().keySet().stream().noneMatch(
                thread -> thread.getClass().getName().startsWith("com.android.volley.") && thread.getState() != Thread.State.WAITING));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The rows on screen as "prefix|key|value"
    public static List<String> shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < activity.formsList.getChildCount(); i++) {
            View row = activity.formsList.getChildAt(i);
            // Example row: "C|CPU|Central Processing Unit", where the first part comes from the
            // prefix view.
            rows.add(text(row, R.id.prefix) + "|" + text(row, R.id.textLine1) + "|" + text(row, R.id.textLine2));
        }
        return rows;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The address that the activity opened last, or null
    public static String opened(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a second call gives null until
        // the activity starts another.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    // The first view of a type under root
    public static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first with the root before its children, and the first match wins; a view
        // that is not a ViewGroup ends the loop at once.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
