/*
 * Feedback form whose two buttons share this activity as their click listener, registered in
 * onCreate after the fields are found. onClick branches on the clicked view's id. Send packs both
 * fields into an email intent with a fixed recipient and subject and lets the user pick a mail
 * app. Clear empties both fields, and any other id does nothing.
 */
package com.jalroro.dormioobotar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Feedback_Ac extends AppCompatActivity implements View.OnClickListener{
    public Button sendButton ,clearButton;
    public TextView emailField ,messageField;
    @Override
    public void onClick(View v) {
        try {

            String email = emailField.getText().toString();
            String message = messageField.getText().toString();
            if (v.getId() == R.id.SendId) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@contact.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback from app");
                // The text of emailField fills the body's "Name :" label, followed by the message
                // on a new line.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Name :" + email + "\n Message:" + message);
                startActivity(Intent.createChooser(emailIntent, "Please Select Mail"));
            }
            else
            {
                if (v.getId()==R.id.ClearId)
                {

                    emailField .setText("");
                    messageField.setText("");
                }
            }
        }catch ( Exception ee)
        {

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_);
        setTitle("");
                //toolbar  title
        setTitle("ফিডব্যাক বা মন্তব্য");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         emailField = findViewById(R.id.EmailId);
         messageField = findViewById(R.id.CommandId);
         sendButton = findViewById(R.id.SendId);
         clearButton = findViewById(R.id.ClearId);
         clearButton.setOnClickListener(this);
         sendButton.setOnClickListener(this);

    }
}
