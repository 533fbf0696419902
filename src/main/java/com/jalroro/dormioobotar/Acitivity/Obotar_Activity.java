/*
 * Displays one of eleven entries chosen by the caller. onCreate reads the string extra "obotar"
 * from the starting intent and compares it with the keys puran_1 to puran_11. On a match it fills
 * the text view with an HTML string resource rendered as styled text, and the image view with a
 * drawable. The options menu adds an item that opens this app's store listing, in the store app if
 * one can handle it or else in a browser.
 */
package com.jalroro.dormioobotar.Acitivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.jalroro.dormioobotar.R;

public class Obotar_Activity extends AppCompatActivity {

    /**
     * Both views are looked up once in onCreate and then filled by whichever key block matches.
     */
    public TextView mainText ;
    public ImageView mainImage ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups find nothing to return.
        setContentView(R.layout.activity_obotar_);

        // find views
        mainText = findViewById(R.id.textmain_ID);
        mainImage = findViewById(R.id.Acti_ImgID);

        setTitle("\u09b8\u09a8\u09be\u09a4\u09a8 \u09a7\u09b0\u09cd\u09ae\u09c0\u09df \u0985\u09ac\u09a4\u09be\u09b0");

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get the intent
        Intent intent = getIntent();
        // The key must match what the starting activity put under "obotar". A value matching none
        // of the eleven keys leaves both views as the layout defines them.
        String recieveObotar = intent.getStringExtra("obotar");

        // first obotar
        if (recieveObotar.equals("puran_1")){

            // The resource text holds markup that fromHtml turns into styled text. Legacy mode
            // separates block elements with blank lines.
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_1), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_1);
        }

        // second
        if ( recieveObotar.equals("puran_2")){
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_2), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_2);
        }

        // third
        if (recieveObotar.equals("puran_3")){
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_3), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_3);
        }

        // fourth
        if (recieveObotar.equals("puran_4")){
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_4), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_4);
        }

        // fifth
        if (recieveObotar.equals("puran_5")){
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_5), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_5);
        }

        // sixth
        if (recieveObotar.equals("puran_6")){
            // Setting the image before the text here has no effect on the result, since the two
            // views are independent.
            mainImage.setImageResource(R.drawable.pic_6);
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_6), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // seventh
        if (recieveObotar.equals("puran_7")){
            mainImage.setImageResource(R.drawable.pic_7);
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_7), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // eighth
        if (recieveObotar.equals("puran_8")){
            mainImage.setImageResource(R.drawable.pic_7);

            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_8), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // ninth
        if (recieveObotar.equals("puran_9")){
            mainImage.setImageResource(R.drawable.pic_8);

            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_9), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // tenth
        if (recieveObotar.equals("puran_10")){
            mainImage.setImageResource(R.drawable.pic_9);

            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_10), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // last
        if (recieveObotar.equals("puran_11")){
            mainText.setText(HtmlCompat.fromHtml(getString(R.string.obotar_11), HtmlCompat.FROM_HTML_MODE_LEGACY));

            mainImage.setImageResource(R.drawable.pic_10);
        }



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menubar, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The market scheme names this app by its own package name, so the listing shown is always
        // for the running app.
        if(id == R.id.Love_ID) {
            try{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+this.getPackageName())));
            }catch (ActivityNotFoundException anfe){
                // no store app installed, open the store page in a browser
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id="
                        + this.getPackageName())));
            }
        }

        // Every item, including the one handled above, is still passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
