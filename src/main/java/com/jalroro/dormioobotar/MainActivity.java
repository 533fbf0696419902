/*
 * Main screen with a toolbar acting as action bar, a navigation drawer and a list of eleven
 * entries. onCreate builds the list from three parallel local arrays through ItemListAdapter, then
 * wires the drawer toggle, the drawer menu and the row clicks. A row tap opens Obotar_Activity
 * with an "obotar" extra naming that row's content. The options menu offers a rate action that
 * opens the store listing, and Back asks for confirmation before finishing.
 */
package com.jalroro.dormioobotar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.list.ItemListAdapter;

import com.google.android.material.navigation.NavigationView;
import com.jalroro.dormioobotar.Acitivity.Obotar_Activity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Both are assigned in onCreate and stay null until it has run.
     */
    public ItemListAdapter itemAdapter;
    public ListView listView;

    @Override
    public void onBackPressed() {


        // Back does not call super, so this dialog is the only path; the activity finishes only
        // through exitListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle("সনাতন ধর্মীয় অবতার ");
        builder.setMessage("অ্যাপটি বন্ধ করতে চাচ্ছেন?");

        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only for the Yes button; finish() closes this activity, not the rest of the
                // task.
                finish();
            }
        };

        builder.setPositiveButton("Yes", exitListener);
        // A null listener still dismisses the dialog on No, leaving the activity open.
        builder.setNegativeButton("No", null);

        builder.create().show();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_main);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);

        // use the toolbar as the support action bar
        // Installs the toolbar as the action bar, only when the delegate's host is an
        // Activity.
        // Fails fast when the window decor already supplies an action bar; the theme must
        // set windowActionBar to false.
        // The window callback is swapped for the one taken from the new toolbar wrapper, or
        // reset to the delegate's own when there is no toolbar.
        setSupportActionBar(toolbar);


        // Called after setSupportActionBar, so the title shows on the toolbar.
        setTitle("সনাতন ধর্মীয় অবতার");


        // Drawer layout , NavigationView
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Both lookups depend on activity_main holding these ids; a missing one gives null, and
        // the later calls on it throw.
        NavigationView navigationView = findViewById(R.id.nav_view);

        //-----------  data  ----------------------------------

        String[] titles = {
                "মৎস্য অবতার ", "কূর্ম অবতার ", "বরাহ অবতার", "নৃসিংহ অবতার", "বামন অবতার", "পরশুরাম অবতার",
                "শ্রীরাম অবতার ।। ১ম -পর্ব", "শ্রীরাম অবতার ।। ২ম -পর্ব", "বলরাম অবতার",
                "বুদ্ধ অবতার", "কল্কি অবতার"
        };

        // Index i here pairs with titles[i] and icons[i]. The order must match the click switch
        // below, which maps each position to its content.
        String[] subtitles = {
                "পর্ব -১",
                "পর্ব -২",
                "পর্ব -৩",
                "পর্ব -৪",
                "পর্ব -৫ ",
                "পর্ব -৬",
                "পর্ব -৭ ",
                "পর্ব -৮ ",
                "পর্ব-৯ ",
                "পর্ব -১০ ",
                "পর্ব-১১"
        };

        // Read by row position. The adapter draws titles.length (11) rows, so rows read icons[0]
        // through icons[10], and the array needs at least 11 entries.
        int[] icons = {
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon,
                R.drawable.icon
        };

        //-- defined listView

        listView = findViewById(R.id.listID);
        // The adapter keeps references to the three arrays and indexes them by row position on
        // each bind.
        itemAdapter = new ItemListAdapter(this, titles, subtitles, icons);
        listView.setAdapter(itemAdapter);

        // ---- define ActionbarDrawerToggle

        ActionBarDrawerToggle mToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(mToggle);

        // sync the toggle indicator with the start drawer's state
        mToggle.syncState();


        //------set selection drawer menu
        navigationView.setItemIconTintList(null);
        // drawerLayout is captured by this listener, so it must stay effectively final.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each drawer item opens its screen, then the drawer closes.
                switch (item.getItemId()) {
                    case R.id.nav_about:
                        startActivity(new Intent(MainActivity.this, About_Ac.class));
                        break;
                    case R.id.nav_feedback:
                        startActivity(new Intent(MainActivity.this, Feedback_Ac.class));
                        break;
                }
                // Runs for every item, including ids the switch does not list, so the drawer
                // closes even when nothing opens.
                drawerLayout.closeDrawer(GravityCompat.START);
                // Returning true marks the tapped item as selected in the drawer.
                return true;
            }
        });

        // ---- action click for ListView

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent obotarIntent;
                Context context = view.getContext();

                // Position p opens content key "puran_" + (p + 1); for example, the third row
                // (position 2) sends "puran_3". Positions past 10 reach default and do nothing.
                switch (position) {
                    case 0:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        // The extra key "obotar" carries the content name, and the receiving
                        // screen must read it under this same key.
                        obotarIntent.putExtra("obotar", "puran_1");
                        startActivity(obotarIntent);
                        // return ends the handler here, so no case falls through into the next.
                        return;

                    case 1:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_2");
                        startActivity(obotarIntent);
                        return;

                    case 2:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_3");
                        startActivity(obotarIntent);
                        return;

                    case 3:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_4");
                        startActivity(obotarIntent);
                        return;

                    case 4:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_5");
                        startActivity(obotarIntent);
                        return;

                    case 5:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_6");
                        startActivity(obotarIntent);
                        return;

                    case 6:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_7");
                        startActivity(obotarIntent);
                        return;

                    case 7:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_8");
                        startActivity(obotarIntent);
                        return;

                    case 8:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_9");
                        startActivity(obotarIntent);
                        return;

                    case 9:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_10");
                        startActivity(obotarIntent);
                        return;

                    case 10:
                        obotarIntent = new Intent(context, Obotar_Activity.class);
                        obotarIntent.putExtra("obotar", "puran_11");
                        startActivity(obotarIntent);
                        return;

                    default:
                        return;

                }


            }
        });
    }


    //--Toolbar menu:
    // To Rate the App on GooglePlay Store
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public

    boolean onOptionsItemSelected(MenuItem item) {

        // Only the rate item is handled here; every item, handled or not, still goes to super
        // below.
        switch (item.getItemId()) {

            case R.id.stara:
                //Code to rate apps

                try {
                    // The market: scheme opens the store app directly when one is installed.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                }
                catch (ActivityNotFoundException e) {
                    // Reached only when no app handles market: links; the same listing then opens
                    // over http in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

                }

                break;
        }
        // The result comes from super rather than a plain true, even after the rate action has
        // run.
        return super.onOptionsItemSelected(item);
    }
}
