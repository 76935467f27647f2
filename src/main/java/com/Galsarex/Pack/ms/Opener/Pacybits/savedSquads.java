/*
 * Shows saved squads as a scrolling list of rows built in code and rebuilt on every resume from
 * the app's private file names. Each file whose name starts with marker gives one row, labelled
 * with the rest of the name and sorted as strings. Tapping a row reads that name's 23 slots and
 * its number from the saves preferences and starts SquadBuilder with them, together with the name.
 * Only the four string fields differ between squads and drafts, which is how savedTeams reuses
 * everything else. The screen is cut to 16:9 the same way as My Cards.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the squads saved by the squad builder, one row per name, and opens a tapped one in the
 * builder. A save is a marker file (marker + name) among the app's files and its slots in the
 * preferences file saves: name + "_" + 0..22 and name + "number". savedTeams lists drafts by
 * changing the four strings below.
 */
public class savedSquads extends Activity {
    /**
     * These fields are not final. A subclass's instance initializer runs after these initializers
     * and before onCreate, so the subclass values are the ones every method sees.
     */
    String saves = "MySquads";
    String marker = "$$$$$$";
    String title = "SAVED SQUADS";
    String none = "NO SAVED SQUADS";

    int screenHeight, screenWidth, paddingx, paddingy;
    int white, menuCol;
    Typeface theFont;
    LinearLayout list;
    BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_squads);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingy = 0;
        paddingx = 0;
        if ((screenHeight * 1440) > (screenWidth * 2560)) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // The quotient is an integer, and the step above leaves a ratio of at most 16:9, so this
        // branch always runs. It only narrows a screen wider than 16:9: for example, 1200x1920
        // becomes 1080 wide with 60 on each side.
        if ((screenHeight / screenWidth) <= 1) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        white = ContextCompat.getColor(this, R.color.white);
        menuCol = ContextCompat.getColor(this, R.color.menuCol);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        ImageView background = new ImageView(this);
        background.setMaxWidth(screenWidth);
        background.setMinimumWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setMinimumHeight(screenHeight);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable stadium = ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null);
        background.setImageDrawable(stadium);
        relativeLayout.addView(background);

        TextView heading = new TextView(this);
        heading.setText(title);
        heading.setTextColor(white);
        heading.setTextSize(25);
        heading.setTypeface(theFont);
        heading.setGravity(Gravity.CENTER);
        heading.setWidth(screenWidth / 2);
        heading.setHeight(screenWidth / 5);
        heading.setX(screenWidth / 4 + paddingx);
        heading.setY(screenHeight / 50);
        relativeLayout.addView(heading);

        ImageButton back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 8);
        back.setX(screenWidth / 69 + paddingx);
        back.setY(screenHeight / 45);
        back.setImageBitmap(getBitmap("backarrow", screenWidth / 8));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                savedSquads.this.finish();
            }
        });
        relativeLayout.addView(back);

        // The rows scroll below the heading, so any number of saves can be reached.
        ScrollView scroll = new ScrollView(this);
        // paddingx is added by hand because the layout carries only vertical padding.
        scroll.setX(screenWidth / 20 + paddingx);
        scroll.setY(screenHeight / 8);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // The scroll area starts at an eighth of the height and is 7/8 tall, so it ends at the
        // bottom of the 16:9 area. On a 1080 width it spans x 54 to 1026.
        relativeLayout.addView(scroll, new RelativeLayout.LayoutParams(screenWidth * 9 / 10, screenHeight * 7 / 8));
    }

    /** Rebuilt on every resume, so a squad saved from a screen opened here shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // Without this clear, each resume would append the whole list again.
        list.removeAllViews();
        ArrayList<String> names = new ArrayList<>();
        // fileList returns every private file of the app. Only the marker prefix tells saves
        // apart, and the row text is whatever follows it.
        for (String file : fileList()) {
            if (file.startsWith(marker)) {
                names.add(file.substring(marker.length()));
            }
        }
        // This is plain string order, so upper case sorts before lower case: "B" comes before "a".
        Collections.sort(names);
        if (names.isEmpty()) {
            // With no saves there is a single placeholder row, with no background or click
            // listener.
            list.addView(row(none));
        }
        // name is final so that each listener keeps its own row's name.
        for (final String name : names) {
            TextView row = row(name);
            row.setBackgroundColor(menuCol);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    open(name);
                }
            });
            list.addView(row);
        }
    }

    TextView row(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextColor(white);
        row.setTextSize(20);
        row.setTypeface(theFont);
        row.setGravity(Gravity.CENTER);
        // Each row is the scroll's width and a twelfth of the height, with height/80 below it. On
        // 1080x1920 that is 972x160 with 24 px between rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 9 / 10, screenHeight / 12);
        params.setMargins(0, 0, 0, screenHeight / 80);
        row.setLayoutParams(params);
        return row;
    }

    /** Opens the save in the builder with the same extras the menu's tiles give it. */
    void open(String name) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(saves, MODE_PRIVATE);
        String[] squad = new String[23];
        for (int j = 0; j < 23; j++) {
            // Slots are read as name_0 to name_22. A slot never written comes back null, so an
            // incomplete save opens with gaps instead of failing.
            squad[j] = prefs.getString(name + "_" + j, null);
        }
        Intent builder = new Intent(this, SquadBuilder.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("squad", squad);
        // The number key has no separator after the name, and a missing number gives 0. DraftTest
        // checks that the saved value reaches the builder's number.
        bundle.putInt("number", prefs.getInt(name + "number", 0));
        // DraftTest checks that the builder shows this name as its title.
        bundle.putString("squadName", name);
        builder.putExtras(bundle);
        startActivity(builder);
    }

    /** Loads a drawable by name at width n, keeping its aspect ratio, as menu.getBitmap does. */
    public Bitmap getBitmap(String name, int n) {
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        // This decode only fills in the width and height; no bitmap is kept from it.
        BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = menu.calculateInSampleSize(options, n);
        options.inJustDecodeBounds = false;
        Bitmap image = BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", getPackageName()), options);
        // Integer maths keeps the aspect ratio: 400x300 at n = 160 gives 160x120.
        return Bitmap.createScaledBitmap(image, n, image.getHeight() * n / image.getWidth(), true);
    }
}
