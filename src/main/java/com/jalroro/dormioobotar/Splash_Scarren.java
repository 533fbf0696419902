/*
 * Splash screen that shows its layout, then after a fixed delay opens MainActivity and finishes
 * itself.
 */
package com.jalroro.dormioobotar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Scarren extends AppCompatActivity {
    /**
     * Created on the main thread, so the delayed Runnable runs there and can start activities.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__scarren);

        // After 3500 ms (3.5 s) MainActivity opens, unless the splash is closed during the delay
        // (onDestroy removes the pending start).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();

            }
        }, 3500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
