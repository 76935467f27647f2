package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * A free pack: each tap of OPEN PACK draws five random cards from all of players17's pools and
 * shows them. A card not yet owned goes into MyCards (key = value = the card string); one already
 * owned, before or earlier in this pack, is sold at once for its rating in "coins".
 */
public class freepackopener17 extends Activity {
    int screenHeight, screenWidth, paddingx, paddingy, white;
    Typeface theFont;
    String[] all;
    Random random = new Random();
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    cardCreator creator;
    ImageView[] cards = new ImageView[5];
    TextView[] sold = new TextView[5];
    Button open;
    ImageButton back;
    BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freepackopener17);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        if ((screenHeight * 1440) > (screenWidth * 2560)) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        if ((screenHeight / screenWidth) <= 1) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        white = ContextCompat.getColor(this, R.color.white);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        creator = new cardCreator();
        creator.getcontext(this);
        players17 players = new players17();
        // The same pools in the same order as the menu joins them: goalkeepers, defenders,
        // midfielders, attackers.
        all = join(players.gks, players.cbs, players.lbs, players.rbs, players.lwbs, players.rwbs,
                players.cms, players.cams, players.cdms, players.rms, players.lms,
                players.sts, players.rws, players.lws, players.cfs, players.lfs, players.rfs);

        prefs = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE);
        edit = prefs.edit();

        ImageView background = new ImageView(this);
        background.setMaxWidth(screenWidth);
        background.setMinimumWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setMinimumHeight(screenHeight);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null));
        relativeLayout.addView(background);

        back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 8);
        back.setX(screenWidth / 69 + paddingx);
        back.setY(screenHeight / 45);
        back.setImageBitmap(getBitmap("backarrow", screenWidth / 8));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                freepackopener17.this.finish();
            }
        });

        // Three cards a quarter of the width wide on the first row, two on the second, their
        // centres 3/10 of the width apart; each has its sale label under it.
        for (int i = 0; i < 5; i++) {
            int x = paddingx + screenWidth / 2 - screenWidth / 8 + (2 * (i % 3) - (i < 3 ? 2 : 1)) * screenWidth * 3 / 20;
            int y = screenHeight / 8 + (i / 3) * screenWidth / 2;
            cards[i] = new ImageView(this);
            cards[i].setAdjustViewBounds(true);
            cards[i].setMaxWidth(screenWidth / 4);
            cards[i].setX(x);
            cards[i].setY(y);
            relativeLayout.addView(cards[i]);
            sold[i] = new TextView(this);
            sold[i].setWidth(screenWidth / 4);
            sold[i].setGravity(Gravity.CENTER);
            sold[i].setTypeface(theFont);
            sold[i].setTextColor(white);
            sold[i].setTextSize(14);
            sold[i].setX(x);
            sold[i].setY(y + screenWidth * 7 / 20);
            sold[i].setVisibility(View.INVISIBLE);
            relativeLayout.addView(sold[i]);
        }

        open = new Button(this);
        open.setText("OPEN PACK");
        open.setTypeface(theFont);
        open.setTextSize(25);
        open.setWidth(screenWidth * 2 / 3);
        open.setX(paddingx + screenWidth / 6);
        open.setY(screenHeight * 3 / 4);
        relativeLayout.addView(open);
        open.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPack();
            }
        });
    }

    /** Each card is stored or sold before the next is drawn, so a repeat within the pack sells. */
    void openPack() {
        for (int i = 0; i < 5; i++) {
            String card = all[random.nextInt(all.length)];
            cards[i].setImageBitmap(creator.createCard(card, screenWidth / 4));
            if (prefs.getString(card, null) == null) {
                edit.putString(card, card);
                sold[i].setVisibility(View.INVISIBLE);
            } else {
                int rating = Integer.parseInt(card.split("\\|")[0]);
                edit.putInt("coins", prefs.getInt("coins", 0) + rating);
                sold[i].setText("SOLD +" + rating);
                sold[i].setVisibility(View.VISIBLE);
            }
            edit.commit();
        }
    }

    /** Concatenates the arrays in argument order into a new array. */
    public String[] join(String[]... arrays) {
        int length = 0;
        for (String[] a : arrays) length += a.length;
        String[] sums = new String[length];
        int at = 0;
        for (String[] a : arrays) {
            System.arraycopy(a, 0, sums, at, a.length);
            at += a.length;
        }
        return sums;
    }

    /** Loads a drawable by name and scales it to width n, keeping its aspect ratio. */
    public Bitmap getBitmap(String name, int n) {
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        Bitmap image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = menu.calculateInSampleSize(options, n);
        options.inJustDecodeBounds = false;
        image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        int height = image.getHeight() * n / image.getWidth();
        image = Bitmap.createScaledBitmap(image, n, height, true);
        return image;
    }
}
