/*
 * Builds the My Cards screen in code. It reads every string value from the MyCards preferences,
 * orders them with menu.sort and lays out a fixed grid of twelve ImageViews that showPage refills
 * for the current page. The usable area is first cut to 1440:2560. paddingy becomes layout
 * padding, while paddingx is added to each view's x by hand. page is the only state the previous
 * and next listeners share with showPage. With nothing owned, onCreate stops after the back button
 * and a message, so the grid, the buttons and pageText are never built.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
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

import java.util.ArrayList;

/**
 * My Cards: the cards in MyCards, highest rating first, twelve to a page (3 columns, 4 rows) with
 * previous and next. With no card owned it asks the user to open a pack.
 */
public class savedPacks extends Activity {
    /**
     * screenHeight and screenWidth hold the size of the 16:9 area, not the raw display. page is
     * zero-based, while the label shows page + 1.
     */
    int screenHeight, screenWidth, paddingx, paddingy, white, page;
    Typeface theFont;
    String[] cards;
    cardCreator creator;
    /**
     * These views are created once and reused for every page; only their bitmaps change.
     */
    ImageView[] cardViews = new ImageView[12];
    TextView pageText, empty;
    Button previous, next;
    ImageButton back;
    /**
     * Both decodes in getBitmap share this object, which is why getBitmap sets inJustDecodeBounds
     * again on every call.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_packs);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // When the screen is taller than 16:9, the width is kept, the height is cut to 16/9 of it
        // and the rest is split above and below.
        if ((screenHeight * 1440) > (screenWidth * 2560)) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This is integer division. After the step above the ratio is at most 16:9, so the
        // quotient is 0 or 1 and the branch always runs. It only changes a wider screen: for
        // example, 1200x1920 becomes 1080 wide with paddingx 60.
        if ((screenHeight / screenWidth) <= 1) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = findViewById(R.id.root);
        // Only the top and bottom go on the layout; the side margin is added to each x below.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        white = ContextCompat.getColor(this, R.color.white);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        creator = new cardCreator();
        creator.getcontext(this);

        // MyCards keeps each card under its own string; "coins" is the balance, an int.
        ArrayList<String> owned = new ArrayList<String>();
        // getAll has no defined order, hence the sort that follows. Values that are not strings,
        // such as the balance, fail the instanceof test and are left out.
        for (Object value : getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE).getAll().values()) {
            if (value instanceof String) owned.add((String) value);
        }
        // PackOpenerTest checks that the result runs from the highest rating down.
        cards = menu.sort(owned.toArray(new String[0]));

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
        // The white background is made fully transparent, so only the arrow bitmap shows.
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                savedPacks.this.finish();
            }
        });

        // Returning here leaves cardViews' entries, previous, next and pageText null. Any later
        // code that touches them must allow for the empty case.
        if (cards.length == 0) {
            empty = new TextView(this);
            empty.setText("NO CARDS YET: OPEN A PACK");
            empty.setTypeface(theFont);
            empty.setTextColor(white);
            empty.setTextSize(20);
            empty.setWidth(screenWidth);
            empty.setGravity(Gravity.CENTER);
            empty.setX(paddingx);
            empty.setY(screenHeight * 2 / 5);
            relativeLayout.addView(empty);
            return;
        }

        // Cards a fifth of the width wide, 3/10 of the width apart both ways, from 1/10 in.
        for (int i = 0; i < 12; i++) {
            cardViews[i] = new ImageView(this);
            cardViews[i].setAdjustViewBounds(true);
            cardViews[i].setMaxWidth(screenWidth / 5);
            // The column is i % 3. On a 1080-wide area the cards start at x 108, 432 and 756 (plus
            // paddingx), each 216 wide.
            cardViews[i].setX(paddingx + screenWidth / 10 + (i % 3) * screenWidth * 3 / 10);
            // The row is i / 3, and the step depends on the width. On 1080x1920 the rows sit at y
            // 240, 564, 888 and 1212.
            cardViews[i].setY(screenHeight / 8 + (i / 3) * screenWidth * 3 / 10);
            relativeLayout.addView(cardViews[i]);
        }

        previous = new Button(this);
        previous.setText("PREVIOUS");
        next = new Button(this);
        next.setText("NEXT");
        pageText = new TextView(this);
        pageText.setTextColor(white);
        pageText.setGravity(Gravity.CENTER);
        // Button extends TextView, so one loop styles all three. On a 1080-wide area they start at
        // 54, 378 and 702 plus paddingx.
        TextView[] row = {previous, pageText, next};
        for (int i = 0; i < 3; i++) {
            row[i].setTypeface(theFont);
            row[i].setTextSize(14);
            row[i].setWidth(screenWidth * 3 / 10);
            row[i].setHeight(screenHeight / 12);
            row[i].setX(paddingx + screenWidth / 20 + i * screenWidth * 3 / 10);
            row[i].setY(screenHeight * 17 / 20);
            relativeLayout.addView(row[i]);
        }
        previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On page 0 a tap changes nothing.
                if (page > 0) showPage(page - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves on only if the next page would hold a card. With 15 cards, page 0 tests 12
                // < 15 and moves on; page 1 tests 24 < 15 and stays.
                if ((page + 1) * 12 < cards.length) showPage(page + 1);
            }
        });
        showPage(0);
    }

    /** Shows cards p*12 to p*12+11; the places past the last card stay empty. */
    void showPage(int p) {
        // page is set before drawing, so both listeners test against the page on screen.
        page = p;
        for (int i = 0; i < 12; i++) {
            if (p * 12 + i < cards.length) {
                // Each visible slot gets a new bitmap from cardCreator at a fifth of the width, so
                // every page turn builds up to twelve cards again.
                cardViews[i].setImageBitmap(creator.createCard(cards[p * 12 + i], screenWidth / 5));
                cardViews[i].setVisibility(View.VISIBLE);
            } else {
                // A hidden view keeps its old bitmap, which is why PackOpenerTest counts only
                // views that are both visible and drawn.
                cardViews[i].setVisibility(View.INVISIBLE);
            }
        }
        pageText.setText("Page " + (p + 1));
    }

    /** Loads a drawable by name and scales it to width n, keeping its aspect ratio. */
    public Bitmap getBitmap(String name, int n) {
        Resources res = getResources();
        // With inJustDecodeBounds set, decodeResource returns no bitmap and only fills in the
        // size. menu.calculateInSampleSize can then choose a sample factor for width n before the
        // real decode.
        options.inJustDecodeBounds = true;
        Bitmap image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = menu.calculateInSampleSize(options, n);
        options.inJustDecodeBounds = false;
        image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        // The height follows the aspect ratio in integer maths: a 400x300 bitmap scaled to n = 135
        // becomes 135x101.
        int height = image.getHeight() * n / image.getWidth();
        image = Bitmap.createScaledBitmap(image, n, height, true);
        return image;
    }
}
