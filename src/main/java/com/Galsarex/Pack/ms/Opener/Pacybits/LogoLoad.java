/*
 * Shows a splash screen: it fits a 9:16 area inside the display, places the app icon in it centred
 * across and a fifth of the way down, hides the icon after one second, and a quarter second later
 * opens the menu activity and closes itself. Both timed steps go through one Handler, which
 * onDestroy clears.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LogoLoad extends Activity {
    int screenHeight;
    int screenWidth;
    RelativeLayout relativeLayout;
    ImageView logoView;
    int paddingx;
    int paddingy;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_load);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        paddingx = 0;
        paddingy = 0;

        // Only screens taller than 9:16 take this branch. For 1080x2340, paddingy is 210 and the
        // 9:16 height is 1920.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - ((screenWidth * 2560) / 1440))/2;
            screenHeight = (screenWidth * 2560) / 1440;
        }
        // Integer division makes this true whenever height is under twice the width, which the
        // branch above ensures. On a 1920x1080 landscape screen the 9:16 width is 607 and paddingx
        // is 656.
        if (screenHeight / screenWidth <= 1) {
            paddingx = (screenWidth - ((screenHeight * 1440) / 2560))/2;
            screenWidth = (screenHeight * 1440) / 2560;
        }

        relativeLayout = findViewById(R.id.root);
        // Only half of paddingy goes on each edge, so 1080x2340 gets 105 pixels at top and bottom.
        relativeLayout.setPadding(0,paddingy/2,0,paddingy/2);

        logoView = new ImageView(this);
        logoView.setAdjustViewBounds(true);
        logoView.setMaxWidth(screenWidth/2);

        // A quarter of the fitted width on the left plus half for the icon leaves a quarter on the
        // right, and paddingx shifts the whole thing into the fitted area.
        logoView.setX((screenWidth/4) + paddingx);
        logoView.setY(screenHeight/5);
        Drawable logo = ContextCompat.getDrawable(getApplicationContext(), R.drawable.theicon);
        logoView.setImageDrawable(logo);
        relativeLayout.addView(logoView);
        logoView.setVisibility(View.VISIBLE);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logoView.setVisibility(View.INVISIBLE);
            }
        },1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent menu = new Intent(LogoLoad.this, menu.class);
                LogoLoad.this.startActivity(menu);
                // Finishing removes the splash from the back stack, so pressing back in the menu
                // does not return here.
                LogoLoad.this.finish();
            }
        },1250);
    }

    // Leaving the splash early drops its posts, so the menu does not open after the user left.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
