/*
 * Shows the about screen: sets a Bengali toolbar title, then parses the HTML held in the AppId
 * string resource with legacy-mode rules and puts the styled text in the TextView.
 */
package com.jalroro.dormioobotar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

public class About_Ac extends AppCompatActivity {
    public TextView aboutText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_);

        //toolbar  title
        setTitle("অ্যাপ সম্পর্কে");


        aboutText = findViewById(R.id.tex);
        String aboutHtml = getString(R.string.AppId);

        aboutText.setText(HtmlCompat.fromHtml(aboutHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));


    }
}
