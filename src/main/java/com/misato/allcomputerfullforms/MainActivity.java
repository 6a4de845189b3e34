/*
 * Main screen showing the forms list in a RecyclerView, filtered live from a search box in the
 * options menu. On creation it sends a GET for an update notice, loads a banner ad and fills the
 * list from JSON stored in the local database. When nothing is stored yet, the list holds a
 * placeholder row and a POST is sent for fresh data. The same forms list object is handed to
 * FormsAdapter, and updateData can be run again from a menu item or a title button. Other menu
 * items share the app, open store pages or show an About dialog.
 */
package com.misato.allcomputerfullforms;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.g_2;
import e.i_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import app.update.FormsUpdateHandler;
import app.update.IgnoredErrorListener;
import app.update.KeyValuePair;
import app.LikePageClickListener;
import app.update.PrivacyPolicyClickListener;
import app.update.UpdateDialogHandler;
import app.update.UpdateErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z0.l_2;

public class MainActivity extends g_2 implements FormsAdapter.FormsCallback {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList<KeyValuePair> forms = new ArrayList<KeyValuePair>();
    public FormsAdapter adapter;
    public AdView adBanner;
    public RecyclerView formsList;
    public RoomDb database;
    /**
     * Random value from 0 to 998, appended as the e query parameter to both requests and fixed for
     * this activity instance, e.g. 417 gives "?e=417" on every call.
     */
    public int cacheBuster = new Random().nextInt(999);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Switch to mode 1 and let every live delegate apply it
        if (i_2.p != 1) {
            i_2.p = 1;
            // The q list is walked while holding the r lock, and references whose referent was
            // cleared yield null and are skipped.
            synchronized (i_2.r) {
                Iterator<WeakReference<i_2>> iterator = i_2.q.iterator();
                while (iterator.hasNext()) {
                    i_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }

        setContentView(R.layout.activity_main);

        // Firebase
        FirebaseAnalytics.getInstance(this);

        // Alert Dialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The request runs asynchronously; its response goes to UpdateDialogHandler with the
        // builder made above, and any failure goes to IgnoredErrorListener.INSTANCE.
        Volley.newRequestQueue(this).add(
                new StringRequest(Request.Method.GET, "https://forms-updates.example/app/com.misato.allcomputerfullforms/v1/update.txt?e=" + cacheBuster,
                        new UpdateDialogHandler(this, builder),
                        IgnoredErrorListener.INSTANCE));

        // Ads setup
        adBanner = findViewById(R.id.adViewBanner);

        a2.e_2.a_2 adRequestBuilder = new a2.e_2.a_2();

        a2.e_2 adRequest = new a2.e_2(adRequestBuilder);
        adBanner.a(adRequest);

        // setup main forms list
        formsList = findViewById(R.id.recyclerview);
        formsList.setLayoutManager(new LinearLayoutManager(1));
        formsList.g(new m_2(this));
        // Keeps up to 13 off-screen row views ready for direct reuse before they go back to the
        // recycled pool.
        formsList.setItemViewCacheSize(13);

        l_2.a_2 dbBuilder = z0.k_2.a(this.getApplicationContext(), RoomDb.class, "db");
        dbBuilder.h = true;
        this.database = (RoomDb) dbBuilder.b();
        // With no stored data, the list shows one placeholder row and an update is requested at
        // once; the adapter is attached before the request starts.
        if(!this.database.getFormDao().exists()) {
            KeyValuePair keyValuePair = new KeyValuePair("Internet connection required", "Full forms need to be update");
            this.forms.add(keyValuePair);
            this.adapter = new FormsAdapter(this.forms, this);
            formsList.setAdapter(this.adapter);
            this.updateData();
        }
        else {
            try {
                // getData() must hold a JSON array of objects with acro and full_form strings; if
                // the whole text fails to parse, one error row is added instead.
                JSONArray jsonDb = new JSONArray(database.getFormDao().getData());
                for (int i = DEFAULT_INDEX; i < jsonDb.length(); ++i) {
                    // Each element is parsed on its own, so [{"acro":"PDF","full_form":"Portable
                    // Document Format"},{"acro":"X"}] yields one row, the second throwing on its
                    // missing full_form and being skipped.
                    try {
                        JSONObject item = jsonDb.getJSONObject(i);
                        KeyValuePair keyValuePair = new KeyValuePair(item.getString("acro"), item.getString("full_form"));
                        this.forms.add(keyValuePair);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                KeyValuePair keyValuePair = new KeyValuePair("sqlError : ", "server data");
                this.forms.add(keyValuePair);
            }

            // The adapter wraps forms directly, so the list it shows and filters from is this
            // field.
            this.adapter = new FormsAdapter(this.forms, this);
            formsList.setAdapter(this.adapter);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem searchViewItem = menu.findItem(R.id.search_view);
        SearchView searchView = (SearchView) searchViewItem.getActionView();

        // Integer.MAX_VALUE lifts the width cap so the expanded search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("search: pdf");

        final SearchView.l_2 queryTextListener = new SearchView.l_2() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView, since filtering already
                // ran on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change starts a new asynchronous filter pass over the full list;
                // clearing the text restores all rows.
                adapter.getFilter().filter(newText);
                return false;
            }
        };

        searchView.setOnQueryTextListener(queryTextListener);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Branches match on menu item id, and every path, handled or not, still returns super's
        // result.
        if (id == R.id.id_2) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this app");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "All Computer Related Full Forms\n\n" +
                    "App Link:\n" +
                    "https://play.google.com/store/apps/details?id=com.misato.allcomputerfullforms");

            // The chooser shows the share target picker each time instead of reusing a default
            // app.
            Intent shareIntent = Intent.createChooser(sendIntent, "Send text using");
            startActivity(shareIntent);
        }
        else if (id == R.id.id_3) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.misato.allcomputerfullforms")
                    )
            );
        }
        else if (id == R.id.id_4) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=MisaTo")
                    )
            );
        }
        else if (id == R.id.id_5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setCancelable(true);
            builder.setTitle("About");
            builder.setMessage("Computer Full Forms\n" +
                    "Version: 3.0.10\n\n" +
                    "Developed by:\n" +
                    "(c) SampleSoft - 2019"
            );

            builder.setPositiveButton("Like Our Page", new LikePageClickListener(this));
            builder.setNegativeButton("Privacy Policy", new PrivacyPolicyClickListener(this));
            builder.create();
            builder.show();
        }
        else if (id == R.id.id_6) {
            this.updateData();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so its signature fits a layout onClick handler; the argument is unused and the
     * call just reruns updateData.
     */
    public void onTitleButtonClick(View view) {
        this.updateData();
    }

    public void rateApp(View view) {
        startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.misato.allcomputerfullforms")
                )
        );
    }

    // Update Data From the Server
    public final void updateData() {
        showToast("Updating data...");

        // Each call creates a new request queue; the POST response goes to FormsUpdateHandler and
        // failures to UpdateErrorHandler, both given this activity.
        Volley.newRequestQueue(this).add(
                new StringRequest(Request.Method.POST, "https://forms-updates.example/app/com.misato.allcomputerfullforms/v1/92334b1d797aa42986a48a1e2d649b8b.txt?e=" + cacheBuster,
                        new FormsUpdateHandler(this),
                        new UpdateErrorHandler(this)));
    }


    public final void showToast(String message) {

        // Built on the application context, shown for LENGTH_LONG and centered with zero x and y
        // offsets.
        Toast toast = Toast.makeText(this.getApplicationContext(),
                message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
