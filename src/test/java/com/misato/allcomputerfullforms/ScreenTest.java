/*
 * Checks what the user sees and can tap on MainActivity: the first screen with an empty database,
 * the search on keys, and promotional rows and menu items that open web or store pages. It also
 * covers the two buttons of the About dialog.
 */
package com.misato.allcomputerfullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.widget.SearchView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest extends AppTest {
    /**
     * The app's store page, opened by the rate menu item and the rate button and added to the end
     * of the share text.
     */
    public static final String STORE = "https://play.google.com/store/apps/details?id=com.misato.allcomputerfullforms";
    public static final String FACEBOOK = "https://www.facebook.com/AllComputerFullForms/";

    @Test
    @Config(qualifiers = "night")
    public void opensTheMainScreenInLightMode() {
        // Set to 2 before launch and found as 1 after, so launch overwrites it; even under the
        // night qualifier the configuration ends in day mode.
        e.i_2.p = 2;
        MainActivity activity = launch().get();
        assertEquals(1, e.i_2.p);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Launch also builds the ad request, creates the analytics instance and creates the
        // database file.
        assertNotNull(activity.adBanner.request);
        assertNotNull(activity.findViewById(R.id.titleView));
        assertNotNull(FirebaseAnalytics.instance);
        assertTrue(activity.getDatabasePath("db").exists());
        // An empty database gives this single placeholder row.
        assertEquals(List.of("I|Internet connection required|Full forms need to be update"), shown(activity));
    }

    @Test
    public void searchFiltersRowsByKeyIgnoringCase() {
        // The keys differ in case; "Pd" must match PDF and pdb but not RAM.
        store(rows("PDF", "Portable Document Format", "pdb", "Program Database", "RAM", "Random Access Memory"));
        MainActivity activity = launch().get();
        // Clicking expands the search field, and the SearchView is then found among the window's
        // views.
        activity.findViewById(R.id.search_view).performClick();
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        search.setQuery("Pd", false);
        waitFor(() -> shown(activity).size() == 2);
        // Each prefix keeps its key's case, "P" and "p".
        assertEquals(List.of("P|PDF|Portable Document Format", "p|pdb|Program Database"), shown(activity));
        // An empty query brings back all three rows.
        search.setQuery("", false);
        waitFor(() -> shown(activity).size() == 3);
    }

    @Test
    public void promotionalRowsOpenTheirPages() {
        store(rows("like our page", "Facebook", "Blow Out Candle App", "Game", "CPU", "Central Processing Unit"));
        MainActivity activity = launch().get();
        // Rows keep their stored order.
        assertEquals("l|like our page|Facebook", shown(activity).get(0));
        activity.formsList.getChildAt(0).performClick();
        assertEquals(FACEBOOK, opened(activity));
        // The row keyed "Blow Out Candle App" opens that app's store page.
        activity.formsList.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.misato.blowoutcandle", opened(activity));
        activity.formsList.getChildAt(2).performClick();
        // An ordinary row starts nothing, so no intent is waiting.
        assertNull(opened(activity));
    }

    @Test
    public void menuItemsOpenTheirPages() {
        MainActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.id_2);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser that wraps a text intent whose text ends with the store
        // link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        shadow.clickMenuItem(R.id.id_3);
        assertEquals(STORE, opened(activity));
        // The rate button opens the same page as the id_3 menu item.
        activity.findViewById(R.id.rateButton).performClick();
        assertEquals(STORE, opened(activity));
        shadow.clickMenuItem(R.id.id_4);
        assertEquals("https://play.google.com/store/apps/developer?id=MisaTo", opened(activity));
        shadow.clickMenuItem(R.id.id_5);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the About dialog opens FACEBOOK, as LikePageClickListener does.
        assertEquals(FACEBOOK, opened(activity));
        shadow.clickMenuItem(R.id.id_5);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button opens the privacy policy page.
        assertEquals("https://publisher.example/app/fullforms/privacy-policy.html", opened(activity));
    }
}
