/*
 * Drives MainActivity's two server requests against files in the served folder. The update check
 * reads update.txt and shows a dialog only for a newer version. The full-forms data is fetched at
 * first launch or on refresh, and is either stored and listed or answered with a toast. Reply
 * counts include the update check that each launch makes, so the first refresh is the second
 * reply.
 */
package com.misato.allcomputerfullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.update.UpdateErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTest {

    public static String update(String versionCode) {
        // Version codes are strings. In these tests 3011 brings the dialog and 3010 does not, and
        // a missing updateLink stops the dialog even for 4000.
        return "{\"showUpdate\":\"1\",\"updateCancelable\":\"false\",\"updateVersionCode\":\"" + versionCode
                + "\",\"updateTitle\":\"New version\",\"updateText\":\"Please update\",\"updateButton\":\"Update\","
                + "\"updateLink\":\"https://example.org/app\"}";
    }

    public static String reply(String code, String msg, String data) {
        // data travels as JSON text inside a string, so its quotes are escaped; reply("1", "ok",
        // "[1]") gives {"code":"1","msg":"ok","data":"[1]"}.
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":\"" + data.replace("\"", "\\\"") + "\"}";
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        serve("update.txt", update("3011"));
        store("[]");
        MainActivity activity = launch().get();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("New version", shadowOf(dialog).getTitle().toString());
        // updateCancelable "false" makes the dialog non-cancelable.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.org/app", opened(activity));
        // The update button both opens the link and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDialogForTheCurrentVersionOrBadJson() throws Exception {
        store("[]");
        int launches = 0;
        // The same version, a renamed link field and a body that is not JSON must each leave no
        // dialog.
        for (String body : new String[] {update("3010"), update("4000").replace("\"updateLink\"", "\"link\""), "<html>"}) {
            serve("update.txt", body);
            launch();
            // answered counts every launch in this test, so the target grows by one on each pass.
            awaitReplies(++launches);
            assertNull(ShadowAlertDialog.getLatestDialog());
        }
    }

    @Test
    public void firstLaunchInsertsTheSampleThenARefreshUpdatesIt() throws Exception {
        // The sample folder is resolved against the working directory and answers both requests.
        serveFolder(Paths.get("stubs/sample"));
        ActivityController<MainActivity> controller = launch();
        // With an empty database this toast appears at launch, before any reply.
        assertTrue(ShadowToast.showedToast("Updating data..."));
        awaitReplies(2);
        assertEquals("Full forms updated", ShadowToast.getTextOfLatestToast());
        // Only the third row is checked here.
        assertEquals("C|CPU|Central Processing Unit", shown(controller.get()).get(2));
        // Back to the temporary folder, now with a one-row reply, so the refresh must replace the
        // whole list.
        serveFolder(this.folder.getRoot().toPath());
        serve(DATA, reply("1", "ok", rows("RAM", "Random Access Memory")));
        shadowOf(controller.get()).clickMenuItem(R.id.id_6);
        waitFor(() -> shown(controller.get()).equals(List.of("R|RAM|Random Access Memory")));
    }

    @Test
    public void refreshRepliesThatStoreNothingShowAToast() throws Exception {
        store(rows("CPU", "Central Processing Unit"));
        MainActivity activity = launch().get();
        // One reply is already counted: the update check at launch.
        int answered = 1;
        // A code of "0" toasts the server's msg. A body that is not JSON and a reply without data
        // both give the server error toast, and none of them touch the stored list.
        String[][] cases = {
                {reply("0", "Try again tomorrow", "[]"), "Try again tomorrow"},
                {"<html>", "serverError : Please contact developer"},
                {"{\"code\":\"1\",\"msg\":\"ok\"}", "serverError : Please contact developer"}};
        for (String[] c : cases) {
            serve(DATA, c[0]);
            // Clicking the title view starts a refresh.
            activity.findViewById(R.id.titleView).performClick();
            awaitReplies(++answered);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("C|CPU|Central Processing Unit"), shown(activity));
    }

    @Test
    public void refreshErrorsShowTheirToasts() throws Exception {
        store("[]");
        MainActivity activity = launch().get();
        // Nothing is served under DATA here, so the refresh gets a failing reply.
        activity.updateData();
        awaitReplies(2);
        assertEquals("Server link fail, try again later", ShadowToast.getTextOfLatestToast());

        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each try waits longer than the library's first timeout and its one retry together
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", exchange -> {
            try {
                Thread.sleep(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 3);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        slow.start();
        // LocalHandler reads the property on each connection, so the next refresh goes to the slow
        // server.
        System.setProperty("server.base", "http://127.0.0.1:" + slow.getAddress().getPort());
        activity.updateData();
        waitFor(() -> "Slow internet connection, retry".equals(ShadowToast.getTextOfLatestToast()));
        // Once the server is stopped its port refuses connections, which gives the no-connection
        // toast next.
        slow.stop(0);

        activity.updateData();
        waitFor(() -> "Please check internet connection".equals(ShadowToast.getTextOfLatestToast()));

        int toasts = ShadowToast.shownToastCount();
        // A NetworkError passed in directly adds no toast.
        new UpdateErrorHandler(activity).onErrorResponse(new NetworkError());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
