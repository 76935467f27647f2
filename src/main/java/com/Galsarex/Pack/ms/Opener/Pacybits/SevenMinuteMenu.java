/*
 * Shows a menu where the player picks one of three difficulties. On Start it draws a random
 * formation and two player strings from the position lists, shows them as cards during a
 * two-second countdown, and opens SevenMinute with that choice. onCreate fixes a 9:16 drawing
 * area, paints a fixed background bitmap, builds six button images ahead of time, and creates all
 * views; the click listeners later read the fields it filled. Player strings are split on '|' to
 * read their league, nation and name fields, and the difficulty decides which league mix the two
 * players must come from. getBitmap and calculateInSampleSize load a drawable shrunk to a target
 * width.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Everything happens in onCreate and in the click listeners it installs. Positions and sizes are
 * fractions of the trimmed screenWidth and screenHeight, offset by paddingx, so the layout keeps
 * one shape on any display.
 */
public class SevenMinuteMenu extends Activity {

    /**
     * After onCreate these hold the size of the centred 9:16 area, not the raw display size. Every
     * later position and size is derived from them.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Half the height and half the width cut away to reach 9:16. Both stay 0 on a screen already
     * in that ratio.
     */
    int paddingy = 0;
    int paddingx = 0;

    /**
     * Colour fields are filled from resources in onCreate and keep their default of 0 until then,
     * so they are only valid once it has run.
     */
    int black;
    int orange;
    int white;
    int lightBlue;
    int darkBlue;
    int red;
    int red2;
    int yellow;
    int green;
    int blue;
    int silver;
    int legCol;
    int gold;
    int bronze;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int purp;
    int summary1;
    int onesWatch;
    int fSilver;
    int fBronze;
    int fGold;
    int newYellow;
    int benchCol;
    int menuCol;
    int gold3;
    int silver3;
    int bronze3;
    int motmCol;

    /**
     * The first index is difficulty minus one (0 easy, 1 normal, 2 hard). The second is 0 for the
     * plain image and 1 for the highlighted one that shows the current choice.
     */
    Bitmap[][] buttonImages = new Bitmap[3][2];

    /**
     * One generator serves the formation draw, the two slot draws and every player redraw in the
     * start listener.
     */
    Random rand = new Random();

    Typeface theFont;

    /**
     * 1 easy, 2 normal, 3 hard. The default of 2 matches the normal button, which is first shown
     * with its highlighted image. The start listener reads it and passes it on as "diff".
     */
    int difficulty = 2;

    TextView title;
    Button start;

    Bitmap backBit;
    Canvas backCan;
    ImageView background;

    /**
     * Shared by every getBitmap call. That method sets inJustDecodeBounds and inSampleSize on it
     * each time, so values from an earlier call never carry over.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    players17 p = new players17();

    /**
     * Built in onCreate from three position arrays and used as one slot in two formation rows.
     */
    String[] cfs;

    /**
     * Indexed as [formation][slot][entry]. The formation index must line up with the formations
     * array, and each row has 11 slots, which matches the nextInt(11) draws.
     */
    String[][][] list_of_positions_list;

    ImageView picture1;
    ImageView picture2;

    TextView formationText;
    TextView countDown;

    ImageButton easy;
    ImageButton normal;
    ImageButton hard;

    /**
     * The full '|'-separated strings of the two chosen players. They are set on a Start tap and
     * sent unchanged to the next activity.
     */
    String player1;
    String player2;

    cardCreator c = new cardCreator();

    /**
     * Set on each Start tap. formation indexes formations and list_of_positions_list, while p1 and
     * p2 are two different slot indexes from 0 to 10 within that formation.
     */
    int formation;
    int p1;
    int p2;

    /**
     * A black panel over the lower half of the screen. It stays hidden until Start so the cards
     * and countdown have a plain backdrop.
     */
    TextView bottom;

    /**
     * One Paint is reused for all canvas drawing. Its typeface is set once, but its colour and
     * text size are set again before each draw, so a draw depends on the setters just above it.
     */
    Paint paint = new Paint();

    /**
     * The order must match the rows of list_of_positions in onCreate: entry i names row i, and
     * formationText shows formations[formation].
     */
    final String[] formations = {

            "3-4-1-2",
            "3-4-2-1",
            "3-4-3 Flat",
            "3-5-2",
            "4-1-2-1-2 Wide",
            "4-1-2-1-2",
            "4-1-4-1",
            "4-2-3-1",
            "4-2-3-1 Wide",
            "4-2-2-2",
            "4-3-1-2",
            "4-3-2-1",
            "4-3-3",
            "4-3-3 Holding",
            "4-3-3 Defend",
            "4-3-3 Attack",
            "4-3-3 False 9",
            "4-4-1-1",
            "4-4-2",
            "4-4-2 Holding",
            "4-5-1 Attack",
            "4-5-1",
            "5-2-1-2",
            "5-2-2-1",
            "5-3-2",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seven_minute_menu);

        //Find screen size
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        //Screens differ in shape, so pad the drawing area to the 1440x2560 (9:16) ratio
        if (screenHeight * 1440 > screenWidth * 2560) {
            // Only a screen taller than 9:16 comes here. Example 1080x2340: the height is cut to
            // 1080*2560/1440 = 1920 and paddingy = (2340-1920)/2 = 210. The second check below,
            // an integer division, then sees the trimmed height.
            paddingy = (screenHeight - (screenWidth * 2560 / 1440)) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This check uses integer division. At 1080x1920 the ratio is 1, so the branch runs,
        // 1920*1440/2560 = 1080 and paddingx stays 0. On a wider 1200x1920 display it also runs,
        // giving width 1080 and paddingx = (1200-1080)/2 = 60.
        if (screenHeight / screenWidth <= 1) {
            paddingx = (screenWidth - (screenHeight * 1440 / 2560)) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }

        //Set padding for background
        RelativeLayout r = findViewById(R.id.root);
        // Only vertical padding goes on the root layout. Horizontal centring is done by adding
        // paddingx to the X of each view below.
        r.setPadding(0, paddingy, 0, paddingy);

        //Load colours from resources
        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this, R.color.white);
        lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        red = ContextCompat.getColor(this, R.color.red);
        red2 = ContextCompat.getColor(this, R.color.red2);
        yellow = ContextCompat.getColor(this, R.color.yellow);
        green = ContextCompat.getColor(this, R.color.green);
        blue = ContextCompat.getColor(this, R.color.blue);
        silver = ContextCompat.getColor(this, R.color.silver);
        legCol = ContextCompat.getColor(this, R.color.leg);
        gold = ContextCompat.getColor(this, R.color.gold);
        bronze = ContextCompat.getColor(this, R.color.bronze);
        rating1 = ContextCompat.getColor(this, R.color.rating1);
        rating2 = ContextCompat.getColor(this, R.color.rating2);
        rating3 = ContextCompat.getColor(this, R.color.rating3);
        rating4 = ContextCompat.getColor(this, R.color.rating4);
        rating5 = ContextCompat.getColor(this, R.color.rating5);
        rating6 = ContextCompat.getColor(this, R.color.rating6);
        backing1 = ContextCompat.getColor(this, R.color.backing1);
        backing2 = ContextCompat.getColor(this, R.color.backing2);
        backing3 = ContextCompat.getColor(this, R.color.backing3);
        backing4 = ContextCompat.getColor(this, R.color.backing4);
        purp = ContextCompat.getColor(this, R.color.purp);
        summary1 = ContextCompat.getColor(this, R.color.summary1);
        onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
        fSilver = ContextCompat.getColor(this, R.color.fSilver);
        fBronze = ContextCompat.getColor(this, R.color.fBronze);
        fGold = ContextCompat.getColor(this, R.color.fGold);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);
        benchCol = ContextCompat.getColor(this, R.color.bench);
        menuCol = ContextCompat.getColor(this, R.color.menuCol);
        gold3 = ContextCompat.getColor(this, R.color.gold3);
        silver3 = ContextCompat.getColor(this, R.color.silver3);
        bronze3 = ContextCompat.getColor(this, R.color.bronze3);
        motmCol = ContextCompat.getColor(this, R.color.motmCol);

        //Load font
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        c.getcontext(this);

        // Every drawText on the canvases below uses this typeface, so it has to be set before the
        // background and button text are drawn.
        paint.setTypeface(theFont);

        //Create list of players in certain positions in certain formations
        cfs = join(p.cfs, p.cams, p.sts);

        //list_of_positions_list[formation][position slot] holds the candidate players for that slot
        String[][][] list_of_positions = {
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,

                        p.lms,
                        p.cdms,
                        p.cdms,
                        p.rms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.lms,
                        p.rms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.cms,
                        p.cms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.cams,
                        p.cdms,

                        p.cams,
                        p.sts,
                        p.cams,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.cams,
                        p.cdms,

                        p.lms,
                        p.sts,
                        p.rms,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cams,
                        p.cdms,
                        p.cdms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cms,
                        p.cms,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cms,
                        p.cms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cms,
                        p.cms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cdms,
                        p.cms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cdms,
                        p.cms,
                        p.cdms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cams,
                        p.cms,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.cms,
                        p.cdms,
                        p.cms,

                        p.lws,
                        cfs,
                        p.rws,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        cfs,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.lms,
                        p.cdms,
                        p.cdms,
                        p.rms,

                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.lms,
                        p.cams,
                        p.cms,
                        p.cams,
                        p.rms,

                        p.sts,
                },
                {
                        p.gks,

                        p.lbs,
                        p.cbs,
                        p.cbs,
                        p.rbs,

                        p.lms,
                        p.cms,
                        p.cms,
                        p.cms,
                        p.rms,

                        p.sts,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,
                        p.lbs,

                        p.cms,
                        p.cms,
                        p.rbs,

                        p.cams,
                        p.sts,
                        p.sts,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,
                        p.lbs,

                        p.cms,
                        p.cms,
                        p.rbs,

                        p.lws,
                        p.sts,
                        p.rws,
                },
                {
                        p.gks,

                        p.cbs,
                        p.cbs,
                        p.cbs,
                        p.lbs,

                        p.cms,
                        p.cms,
                        p.cms,
                        p.rbs,

                        p.sts,
                        p.sts,
                },
        };

        // Stored in the field so the start listener, which runs after onCreate returns, can index
        // it.
        list_of_positions_list = list_of_positions;

        // An ImageView that holds the painted backBit. It is the first child added after the
        // layout's own content, so later views draw over it.
        background = new ImageView(this);

        background.setX(0);
        // screenWidth + 2*paddingx gives back roughly the untrimmed display width, so the
        // background spans the whole screen even when the play area is narrowed.
        background.setMaxWidth(screenWidth+paddingx*2);
        background.setY(0);
        background.setPadding(0, 0, 0, 0);

        r.addView(background);

        // The bitmap is as tall as the trimmed height. The root's vertical padding places it in
        // the 9:16 area.
        backBit = Bitmap.createBitmap(screenWidth+paddingx*2, screenHeight, Bitmap.Config.ARGB_8888);
        backCan = new Canvas(backBit);

        paint.setColor(silver3);
        // A silver3 band across the top 9/80 of the height, for example 288 px at a height of
        // 2560, painted before the image below it.
        backCan.drawRect(0, 0, screenWidth+paddingx*2, screenHeight * 9 / 80, paint);

        // The drawable is scaled to the full bitmap width, with its height following its aspect
        // ratio, and drawn from the bottom of the band downward.
        backCan.drawBitmap(getBitmap("backgroundnew3", screenWidth+paddingx*2), 0, screenHeight * 9 / 80, null);

        paint.setColor(white);
        // White covers everything from 40% of the height to the bottom, so the image only shows
        // between the band and that line.
        backCan.drawRect(0, screenHeight * 8 / 20, screenWidth+paddingx*2, screenHeight, paint);

        paint.setColor(benchCol);
        // Text sizes are written for a 1440-wide reference and scaled: 60 px at 1440, 45 px at
        // 1080.
        paint.setTextSize(screenWidth * 60 / 1440);
        // The left edge is half the width minus half the measured text, which centres the heading
        // on screenWidth / 2. The baseline sits at 9/20 of the height.
        backCan.drawText("HOW TO PLAY", screenWidth / 2 - paint.measureText("HOW TO PLAY") / 2, screenHeight * 9 / 20, paint);
        paint.setTextSize(screenWidth * 50 / 1440);
        // The three rule lines start a tenth of the width in and sit on baselines at 10/20, 11/20
        // and 12/20 of the height.
        backCan.drawText("- Build a full squad using the two players given to you", screenWidth / 10, screenHeight * 10 / 20, paint);
        backCan.drawText("- Every player must be on at least 9 chemistry", screenWidth / 10, screenHeight * 11 / 20, paint);
        backCan.drawText("- Earn a highscore by using mutliple leagues, teams and nationalities", screenWidth / 10, screenHeight * 12 / 20, paint);

        // The bitmap is complete here. Nothing draws on backCan after this line.
        background.setImageBitmap(backBit);

        // Each button image is a quarter of the width by a twentieth of the height, for example
        // 360x128 at 1440x2560.
        Bitmap buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        Canvas buttonCan = new Canvas(buttonBit);
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(silver);
        paint.setTextSize(screenWidth * 40 / 1440);
        // screenWidth / 8 is half the button width, so this centres the label. The baseline at
        // height/30 is 85 px in a 128 px button.
        buttonCan.drawText("EASY", screenWidth / 8 - paint.measureText("EASY") / 2, screenHeight / 30, paint);

        // The copy is stored. buttonBit and buttonCan are then pointed at a fresh bitmap for the next
        // image.
        buttonImages[0][0] = buttonBit.copy(buttonBit.getConfig(), true);

        // A fresh bitmap and canvas for the normal label, so the copy stored for easy is left
        // untouched.
        buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(silver);
        paint.setTextSize(screenWidth * 40 / 1440);
        buttonCan.drawText("NORMAL", screenWidth / 8 - paint.measureText("NORMAL") / 2, screenHeight / 30, paint);

        // The plain normal image, shown whenever another difficulty is picked.
        buttonImages[1][0] = buttonBit.copy(buttonBit.getConfig(), true);

        // Third plain image, built the same way for the hard label.
        buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(onesWatch);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(silver);
        paint.setTextSize(screenWidth * 40 / 1440);
        buttonCan.drawText("HARD", screenWidth / 8 - paint.measureText("HARD") / 2, screenHeight / 30, paint);

        buttonImages[2][0] = buttonBit.copy(buttonBit.getConfig(), true);

        // The highlighted images start here: a black fill, a newYellow strip along the bottom, and
        // a label in newYellow.
        buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(newYellow);
        // The strip runs from height/20 - height/200 to height/20. At a height of 2560 that is 116
        // to 128, a 12 px bar.
        buttonCan.drawRect(0, screenHeight / 20 - screenHeight / 200, screenWidth / 4, screenHeight / 20, paint);
        paint.setTextSize(screenWidth * 40 / 1440);
        // The paint colour is still newYellow from the strip, so the label comes out in newYellow
        // without another setColor.
        buttonCan.drawText("EASY", screenWidth / 8 - paint.measureText("EASY") / 2, screenHeight / 30, paint);

        // Highlighted easy image, used after the easy button is tapped.
        buttonImages[0][1] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(newYellow);
        buttonCan.drawRect(0, screenHeight / 20 - screenHeight / 200, screenWidth / 4, screenHeight / 20, paint);
        paint.setTextSize(screenWidth * 40 / 1440);
        buttonCan.drawText("NORMAL", screenWidth / 8 - paint.measureText("NORMAL") / 2, screenHeight / 30, paint);

        // Highlighted normal image. onCreate also sets it as the first image of the normal button,
        // to match difficulty 2.
        buttonImages[1][1] = buttonBit.copy(buttonBit.getConfig(), true);

        buttonBit = Bitmap.createBitmap(screenWidth / 4, screenHeight / 20, Bitmap.Config.ARGB_8888);
        buttonCan = new Canvas(buttonBit);
        paint.setColor(black);
        buttonCan.drawRect(0, 0, screenWidth / 4, screenHeight / 20, paint);
        paint.setColor(newYellow);
        buttonCan.drawRect(0, screenHeight / 20 - screenHeight / 200, screenWidth / 4, screenHeight / 20, paint);
        paint.setTextSize(screenWidth * 40 / 1440);
        buttonCan.drawText("HARD", screenWidth / 8 - paint.measureText("HARD") / 2, screenHeight / 30, paint);

        // Highlighted hard image. The whole table of six images is complete after this line.
        buttonImages[2][1] = buttonBit.copy(buttonBit.getConfig(), true);

        // The three difficulty buttons are ImageButtons that show the prebuilt bitmaps.
        easy = new ImageButton(this);

        easy.setMaxWidth(screenWidth / 4);
        easy.setMaxHeight(screenHeight / 20);
        // Buttons are placed at 1/8, 3/8 and 5/8 of the width and each is a quarter wide, so the
        // row spans 1/8 to 7/8 of the centred area. paddingx shifts the row into that area.
        easy.setX(screenWidth / 8 + paddingx);
        easy.setY(screenHeight / 8);
        easy.setPadding(0, 0, 0, 0);
        // Fully clears the default button background so only the bitmap is seen.
        easy.getBackground().setAlpha(0);

        r.addView(easy);

        // Shows easy as not selected. Of the three buttons, only normal starts highlighted.
        easy.setImageBitmap(buttonImages[0][0]);

        normal = new ImageButton(this);

        normal.setMaxWidth(screenWidth / 4);
        normal.setMaxHeight(screenHeight / 20);
        normal.setX(screenWidth * 3 / 8 + paddingx);
        normal.setY(screenHeight / 8);
        normal.setPadding(0, 0, 0, 0);
        normal.getBackground().setAlpha(0);

        r.addView(normal);

        // Starts highlighted because difficulty defaults to 2.
        normal.setImageBitmap(buttonImages[1][1]);

        hard = new ImageButton(this);

        hard.setMaxWidth(screenWidth / 4);
        hard.setMaxHeight(screenHeight / 20);
        hard.setX(screenWidth * 5 / 8 + paddingx);
        hard.setY(screenHeight / 8);
        hard.setPadding(0, 0, 0, 0);
        hard.getBackground().setAlpha(0);

        r.addView(hard);

        // Shows hard as not selected at first.
        hard.setImageBitmap(buttonImages[2][0]);

        // Each difficulty listener sets difficulty and then sets all three images, so exactly one
        // button shows its highlighted [i][1] image. Any new difficulty has to update all three
        // the same way.
        hard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Read by the start listener to choose the league rules
                                        // and sent on as "diff".
                                        difficulty = 3;

                                        easy.setImageBitmap(buttonImages[0][0]);
                                        normal.setImageBitmap(buttonImages[1][0]);
                                        hard.setImageBitmap(buttonImages[2][1]);

                                    }
                                }

        );

        normal.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {

                                          // Normal: back to the default difficulty and highlighted
                                          // image.
                                          difficulty = 2;

                                          easy.setImageBitmap(buttonImages[0][0]);
                                          normal.setImageBitmap(buttonImages[1][1]);
                                          hard.setImageBitmap(buttonImages[2][0]);

                                      }
                                  }

        );

        easy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Easy: marks button 0 as the highlighted one.
                                        difficulty = 1;

                                        easy.setImageBitmap(buttonImages[0][1]);
                                        normal.setImageBitmap(buttonImages[1][0]);
                                        hard.setImageBitmap(buttonImages[2][0]);

                                    }
                                }

        );

        // The title text is centred in a box three quarters of the screen wide, starting one
        // eighth in.
        title = new TextView(this);

        title.setText("Squad Building Challenges");
        title.setTextColor(white);
        title.setTypeface(theFont);
        title.setWidth(screenWidth * 3 / 4);
        title.setX(screenWidth / 8 + paddingx);
        // CENTER_HORIZONTAL plus CENTER_VERTICAL sets disjoint bits, so the sum equals
        // Gravity.CENTER (1 + 16 = 17).
        title.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        title.setY(screenHeight / 50);
        // Without a unit, TextView.setTextSize takes scaled pixels, so this 20 is not scaled by
        // screen size as the canvas text is.
        title.setTextSize(20);
        // The white background is made fully transparent by the next line, which leaves only the
        // white text.
        title.setBackgroundColor(white);
        title.getBackground().setAlpha(0);

        start = new Button(this);

        start.setText("Start");
        start.setTypeface(theFont);
        start.setTextColor(newYellow);
        start.setBackgroundColor(black);
        // Text size in scaled pixels derived from height, for example 25 at a height of 2560
        // (integer division).
        start.setTextSize(screenHeight / 100);
        start.setHeight(screenHeight / 16);
        start.setWidth(screenWidth * 3 / 8);
        // A 3/8-wide button at 5/16 has its centre at 5/16 + 3/16 = 1/2 of the area.
        start.setX(screenWidth * 5 / 16 + paddingx);
        start.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        start.setY(screenHeight * 6 / 20);
        start.setPadding(0, 0, 0, 0);

        // The start listener draws the formation and the two slots, picks the two players under
        // the current difficulty's league rules, shows their cards and the formation name, and
        // launches the next activity two seconds later.
        start.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {

                                         // One draw and one launch: a second tap during the
                                         // countdown is not taken.
                                         view.setEnabled(false);

                                         // formation indexes both formations and
                                         // list_of_positions_list, whose entries are in the same
                                         // order.
                                         formation = rand.nextInt(formations.length);

                                         // Two slot indexes from 0 to 10 in the chosen formation.
                                         // p2 is redrawn until it differs from p1, so the two
                                         // players fill different positions.
                                         p1 = rand.nextInt(11);
                                         p2 = rand.nextInt(11);

                                         while (p1 == p2)
                                             p2 = rand.nextInt(11);

                                         // Set inside whichever difficulty branch runs. The later
                                         // branches redraw player1 and player2 from scratch rather
                                         // than reusing these.
                                         String Name1;
                                         String Name2;

                                         String League1;
                                         String League2;

                                         String Nation1;
                                         String Nation2;

                                         // Positions of the first six '|' characters in the
                                         // current player string. It is cleared before each scan
                                         // so stale indexes are not reused.
                                         int[] dashes = new int[6];

                                         int dash = 0;

                                         // Exactly one of the three blocks runs for difficulty 1,
                                         // 2 or 3. Each one fills player1 and player2.
                                         if (difficulty == 1) {

                                             // A uniform draw from the candidates of slot p1. The
                                             // league check below decides whether it is kept.
                                             int p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                             player1 = list_of_positions_list[formation][p1][p1Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             // The scan stops before the last character and
                                             // records each '|' into dashes, in order. A string
                                             // needs at least six separators before its end for
                                             // the name, and no more than six, or the array index
                                             // overflows.
                                             for (int i = 0; i < player1.length() - 1; i++) {

                                                 if (player1.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             // The league is the third field. For
                                             // "ab|cd|Lg|Nt|ef|gh|Nm" the pipes are at 2, 5, 8,
                                             // 11, 14 and 17, so the league is substring(6, 8) =
                                             // "Lg", the nation is substring(9, 11) = "Nt" and the
                                             // name is substring(18) = "Nm".
                                             League1 = player1.substring(dashes[1] + 1, dashes[2]);

                                             // Easy: player1 is redrawn until its league is one of
                                             // the five names listed. The slot must hold at least
                                             // one such entry, or this loop does not finish.
                                             while (!(League1.equals("Premier League") || League1.equals("LaLiga Santander") || League1.equals("Bundesliga") || League1.equals("Calcio A") || League1.equals("Ligue 1"))) {
                                                 p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                                 player1 = list_of_positions_list[formation][p1][p1Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player1.length() - 1; i++) {

                                                     if (player1.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League1 = player1.substring(dashes[1] + 1, dashes[2]);
                                             }
                                             // Nation and name are read only from the final
                                             // accepted draw, using the dashes of that string.
                                             Nation1 = player1.substring(dashes[2] + 1, dashes[3]);
                                             Name1 = player1.substring(dashes[5] + 1, player1.length());

                                             // player2 comes from slot p2 of the same formation,
                                             // parsed in the same way as player1.
                                             int p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                             player2 = list_of_positions_list[formation][p2][p2Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             for (int i = 0; i < player2.length() - 1; i++) {

                                                 if (player2.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                             Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                             Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             // Easy player2 rule: its league must also be one of
                                             // the five, but not player1's league, and it must
                                             // differ from player1 in nation and name. It is
                                             // redrawn until all four hold.
                                             while (!(League2.equals("Premier League") || League2.equals("LaLiga Santander") || League2.equals("Bundesliga") || League2.equals("Calcio A") || League2.equals("Ligue 1")) || League1.equals(League2) || Nation1.equals(Nation2) || Name1.equals(Name2)) {

                                                 p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                                 player2 = list_of_positions_list[formation][p2][p2Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player2.length() - 1; i++) {

                                                     if (player2.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                                 Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                                 Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             }
                                         }

                                         // Normal uses the same player1 rule as easy, but asks for
                                         // a player2 from outside the five listed leagues.
                                         if (difficulty == 2) {

                                             int p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                             player1 = list_of_positions_list[formation][p1][p1Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             for (int i = 0; i < player1.length() - 1; i++) {

                                                 if (player1.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             League1 = player1.substring(dashes[1] + 1, dashes[2]);

                                             // As in easy, player1 is redrawn until its league is
                                             // one of the five listed.
                                             while (!(League1.equals("Premier League") || League1.equals("LaLiga Santander") || League1.equals("Bundesliga") || League1.equals("Calcio A") || League1.equals("Ligue 1"))) {
                                                 p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                                 player1 = list_of_positions_list[formation][p1][p1Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player1.length() - 1; i++) {

                                                     if (player1.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League1 = player1.substring(dashes[1] + 1, dashes[2]);
                                             }
                                             Nation1 = player1.substring(dashes[2] + 1, dashes[3]);
                                             Name1 = player1.substring(dashes[5] + 1, player1.length());

                                             // The first draw for player2 is parsed before the
                                             // normal-mode rule is tested.
                                             int p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                             player2 = list_of_positions_list[formation][p2][p2Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             for (int i = 0; i < player2.length() - 1; i++) {

                                                 if (player2.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                             Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                             Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             // player2 is redrawn while its league is one of the
                                             // five, or its nation or name matches player1. Since
                                             // player1's league is one of the five, the two
                                             // leagues always end up different.
                                             while (((League2.equals("Premier League") || League2.equals("LaLiga Santander") || League2.equals("Bundesliga") || League2.equals("Calcio A") || League2.equals("Ligue 1")) || Nation1.equals(Nation2)) || Name1.equals(Name2)) {

                                                 p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                                 player2 = list_of_positions_list[formation][p2][p2Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player2.length() - 1; i++) {

                                                     if (player2.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                                 Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                                 Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             }
                                         }

                                         // Hard reverses the league test: both players must come
                                         // from leagues outside the five listed.
                                         if (difficulty == 3) {

                                             int p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                             player1 = list_of_positions_list[formation][p1][p1Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             for (int i = 0; i < player1.length() - 1; i++) {

                                                 if (player1.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             League1 = player1.substring(dashes[1] + 1, dashes[2]);

                                             // player1 is redrawn while its league is one of the
                                             // five, so the slot must hold some entry from another
                                             // league.
                                             while (((League1.equals("Premier League") || League1.equals("LaLiga Santander") || League1.equals("Bundesliga") || League1.equals("Calcio A") || League1.equals("Ligue 1")))) {
                                                 p1Test = rand.nextInt(list_of_positions_list[formation][p1].length);
                                                 player1 = list_of_positions_list[formation][p1][p1Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player1.length() - 1; i++) {

                                                     if (player1.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League1 = player1.substring(dashes[1] + 1, dashes[2]);
                                             }
                                             // The nation and name of the accepted player1 are
                                             // needed for the player2 rule.
                                             Nation1 = player1.substring(dashes[2] + 1, dashes[3]);
                                             Name1 = player1.substring(dashes[5] + 1, player1.length());

                                             int p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                             player2 = list_of_positions_list[formation][p2][p2Test];

                                             dashes = new int[6];
                                             dash = 0;
                                             for (int i = 0; i < player2.length() - 1; i++) {

                                                 if (player2.substring(i, i + 1).equals("|")) {
                                                     dashes[dash] = i;
                                                     dash++;
                                                 }
                                             }

                                             League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                             Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                             Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             // Hard player2 rule: a league outside the five,
                                             // different from player1's league, and a different
                                             // nation and name.
                                             while (((League2.equals("Premier League") || League2.equals("LaLiga Santander") || League2.equals("Bundesliga") || League2.equals("Calcio A") || League2.equals("Ligue 1") || League2.equals(League1) || Nation1.equals(Nation2)) || Name1.equals(Name2))) {

                                                 p2Test = rand.nextInt(list_of_positions_list[formation][p2].length);
                                                 player2 = list_of_positions_list[formation][p2][p2Test];

                                                 dashes = new int[6];
                                                 dash = 0;
                                                 for (int i = 0; i < player2.length() - 1; i++) {

                                                     if (player2.substring(i, i + 1).equals("|")) {
                                                         dashes[dash] = i;
                                                         dash++;
                                                     }
                                                 }
                                                 League2 = player2.substring(dashes[1] + 1, dashes[2]);
                                                 Nation2 = player2.substring(dashes[2] + 1, dashes[3]);
                                                 Name2 = player2.substring(dashes[5] + 1, player2.length());

                                             }
                                         }

                                         // Both cards are built a quarter of screenWidth wide,
                                         // which matches the max width of the picture views.
                                         picture1.setImageBitmap(c.createBigCard(player1, screenWidth / 4));
                                         picture1.setVisibility(View.VISIBLE);

                                         picture2.setImageBitmap(c.createBigCard(player2, screenWidth / 4));
                                         picture2.setVisibility(View.VISIBLE);

                                         // The black panel is shown together with the cards so
                                         // they sit on a plain backdrop. It was added to the
                                         // layout before them, so it draws underneath.
                                         bottom.setVisibility(View.VISIBLE);

                                         // formation indexes the names and the position rows the
                                         // same way, so this text matches the slots that were
                                         // drawn.
                                         formationText.setText(formations[formation]);
                                         formationText.setVisibility(View.VISIBLE);

                                         // Create a new Handler
                                         final Handler handler = new Handler();

                                         // Define the code block to be executed
                                         Runnable runnableCode = new Runnable() {
                                             @Override
                                             public void run() {

                                                 // A delay of 0 still queues the task on the main
                                                 // thread, so "3" appears only after this click
                                                 // handler returns.
                                                 countDown.setVisibility(View.VISIBLE);
                                                 countDown.setText("3");

                                             }
                                         };

                                         // Run the runnableCode straight away
                                         handler.postDelayed(runnableCode, 0);

                                         // All three handlers are created on the main thread and
                                         // are bound to its looper. The 0, 1000 and 2000 ms delays
                                         // all count from the tap.
                                         final Handler handler2 = new Handler();

                                         // Define the code block to be executed
                                         Runnable runnableCode2 = new Runnable() {
                                             @Override
                                             public void run() {

                                                 // Second step, one second after the tap.
                                                 countDown.setText("2");

                                             }
                                         };

                                         // Run the runnableCode after 1 second
                                         handler2.postDelayed(runnableCode2, 1000);


                                         // The last step shows "1" and switches screens at two
                                         // seconds, so "1" is only on screen until the next
                                         // activity appears.
                                         final Handler handler3 = new Handler();

                                         // Define the code block to be executed
                                         Runnable runnableCode3 = new Runnable() {
                                             @Override
                                             public void run() {

                                                 // Set just before the launch, in the same task.
                                                 countDown.setText("1");

                                                 // This local Intent named start hides the start
                                                 // button field inside run().
                                                 Intent start = new Intent(SevenMinuteMenu.this, SevenMinute.class);
                                                 Bundle b = new Bundle();
                                                 // The next activity reads these four keys. formation
                                                 // is the index into the shared formation order, not
                                                 // its name.
                                                 b.putInt("formation", formation);
                                                 b.putInt("diff", difficulty);
                                                 b.putString("player1", player1);
                                                 b.putString("player2", player2);
                                                 start.putExtras(b);
                                                 startActivity(start);

                                                 // Closes this menu once the next activity is
                                                 // started, so it is not left underneath.
                                                 finish();

                                             }
                                         };

                                         // Run the runnableCode after 2 seconds
                                         handler3.postDelayed(runnableCode3, 2000);

                                     }
                                 }

        );

        // The remaining views are created after the start listener is set. The listener still
        // finds them, because taps can only arrive after onCreate returns.
        bottom = new TextView(this);
        bottom.setBackgroundColor(black);

        bottom.setX(0);
        // The panel starts halfway down and is a full screenHeight tall, so it reaches past the
        // bottom edge and covers the whole lower half. It is placed at X 0 with no paddingx.
        bottom.setY(screenHeight / 2);
        bottom.setWidth(screenWidth);
        bottom.setHeight(screenHeight);

        bottom.setVisibility(View.INVISIBLE);

        picture1 = new ImageView(this);

        // The cards are capped at a quarter of the width. adjustViewBounds keeps the card's aspect
        // ratio within that cap.
        picture1.setMaxWidth(screenWidth / 4);
        picture1.setAdjustViewBounds(true);
        // At a width of 1440, picture1 sits at 1440/7 = 205 and spans 205 to 565.
        picture1.setX(screenWidth / 7 + paddingx);
        // Both cards share a top edge at 60% of the height, below the countdown line.
        picture1.setY(screenHeight * 6 / 10);

        picture1.setVisibility(View.INVISIBLE);

        picture2 = new ImageView(this);

        picture2.setMaxWidth(screenWidth / 4);
        picture2.setAdjustViewBounds(true);
        // At a width of 1440 this is 205 + 308 + 360 = 873, so the second card spans 873 to 1233.
        // That leaves a 308 px gap and about 207 px on the right, close to the left margin.
        picture2.setX((screenWidth / 7) + (screenWidth * 6 / 28) + (screenWidth / 4) + paddingx);
        picture2.setY(screenHeight * 6 / 10);

        picture2.setVisibility(View.INVISIBLE);

        formationText = new TextView(this);

        // The text is centred in a box half the width wide, starting a quarter in.
        formationText.setX(screenWidth / 4 + paddingx);
        // The formation name sits at 85% of the height, under the cards.
        formationText.setY(screenHeight * 17 / 20);
        formationText.setWidth(screenWidth / 2);
        formationText.setTypeface(theFont);
        formationText.setTextColor(white);
        // Text size in scaled pixels from height, for example 25 at a height of 2560.
        formationText.setTextSize((screenHeight / 100));
        formationText.setVisibility(View.INVISIBLE);
        formationText.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);

        countDown = new TextView(this);

        countDown.setX(screenWidth / 4 + paddingx);
        // The countdown sits at 55% of the height, above the cards, at twice the formation text
        // size.
        countDown.setY(screenHeight * 11 / 20);
        countDown.setWidth(screenWidth / 2);
        countDown.setTypeface(theFont);
        countDown.setTextColor(white);
        countDown.setTextSize((screenHeight / 50));
        countDown.setVisibility(View.INVISIBLE);
        countDown.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);

        // Later children draw over earlier ones. bottom is added before the cards, the formation
        // text and the countdown, so those stay visible on top of it.
        r.addView(title);
        r.addView(start);
        r.addView(bottom);
        r.addView(picture1);
        r.addView(picture2);
        r.addView(formationText);
        r.addView(countDown);

    }

    /**
     * Returns a new array holding left's entries followed by right's, both in their order. For
     * lengths 3 and 2 the result has 5 entries, with right starting at index 3.
     */
    public String[] join(String[] left, String[] right) {
        int llen = left.length;
        int rlen = right.length;

        // create the result array
        String[] ret = new String[llen + rlen];

        // place the left array in the result array, in its order
        System.arraycopy(left, 0, ret, 0, llen);

        // place the right array in the result array, in its order
        System.arraycopy(right, 0, ret, llen, rlen);

        // return the result array;
        return ret;
    }

    /**
     * A three-array version, used in onCreate to build cfs. Each block starts where the last
     * ended, at 0, llen and llen + rlen.
     */
    public String[] join(String[] left, String[] right, String[] right2) {
        int llen = left.length;
        int rlen = right.length;
        int r2len = right2.length;

        // create the result array
        String[] ret = new String[llen + rlen + r2len];

        // place the left array in the result array, in its order
        System.arraycopy(left, 0, ret, 0, llen);

        // place the right array in the result array, in its order
        System.arraycopy(right, 0, ret, llen, rlen);
        System.arraycopy(right2, 0, ret, llen + rlen, r2len);

        // return the result array;
        return ret;
    }

    /**
     * Four-array version of the same copy. The fourth block starts at llen + rlen + r2len.
     */
    public String[] join(String[] left, String[] right, String[] right2, String[] right3) {
        int llen = left.length;
        int rlen = right.length;
        int r2len = right2.length;
        int r3len = right3.length;

        // create the result array
        String[] ret = new String[llen + rlen + r2len + r3len];

        // place the left array in the result array, in its order
        System.arraycopy(left, 0, ret, 0, llen);

        // place the right array in the result array, in its order
        System.arraycopy(right, 0, ret, llen, rlen);
        System.arraycopy(right2, 0, ret, llen + rlen, r2len);
        System.arraycopy(right3, 0, ret, llen + rlen + r2len, r3len);

        // return the result array;
        return ret;
    }

    /**
     * Five-array version. The offset of each block is the sum of the lengths before it.
     */
    public String[] join(String[] left, String[] right, String[] right2, String[] right3, String[] right4) {
        int llen = left.length;
        int rlen = right.length;
        int r2len = right2.length;
        int r3len = right3.length;
        int r4len = right4.length;

        // create the result array
        String[] ret = new String[llen + rlen + r2len + r3len + r4len];

        // place the left array in the result array, in its order
        System.arraycopy(left, 0, ret, 0, llen);

        // place the right array in the result array, in its order
        System.arraycopy(right, 0, ret, llen, rlen);
        System.arraycopy(right2, 0, ret, llen + rlen, r2len);
        System.arraycopy(right3, 0, ret, llen + rlen + r2len, r3len);
        System.arraycopy(right4, 0, ret, llen + rlen + r2len + r3len, r4len);

        // return the result array;
        return ret;
    }

    /**
     * Loads a drawable by name and returns it scaled to exactly sizeWidth, keeping its aspect
     * ratio. First it decodes only the bounds to choose a power-of-two sample size, so the full
     * image is never decoded at full size.
     */
    public Bitmap getBitmap(String name, int sizeWidth) {

        Resources res = getResources();

        // Read only the image bounds first
        options.inJustDecodeBounds = true;

        // The drawable is looked up by name at run time, so the name must match a resource in this
        // package.
        int imageRes = res.getIdentifier(name, "drawable", getPackageName());

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight in options.
        BitmapFactory.decodeResource(getResources(), imageRes, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, sizeWidth);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The real decode with inSampleSize applied. The result's width is the raw width divided
        // by that sample size, which can still be larger than sizeWidth.
        Bitmap b = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);

        // The height is scaled by the same factor as the width. A 1500x1000 decode for sizeWidth
        // 1440 gives 1000*1440/1500 = 960.
        int sizeHeight = b.getHeight() * sizeWidth / b.getWidth();

        // The final scale brings the width to exactly sizeWidth. With the last argument true, it
        // filters while scaling.
        return Bitmap.createScaledBitmap(b, sizeWidth, sizeHeight, true);
    }

    /**
     * Picks the largest power-of-two sample size that keeps the decoded width at least reqWidth.
     * It reads the raw width from options, so the bounds must have been decoded into options
     * first.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth) {

        // Raw width of image
        final int width = options.outWidth;
        // 1 means no subsampling. It is kept whenever the raw width already fits within reqWidth.
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // Double inSampleSize until half the width divided by it no longer
            // exceeds the requested width.
            while ((halfWidth / inSampleSize) > reqWidth) {
                // For a raw width of 3000 and reqWidth 1440, halfWidth is 1500, so the size goes
                // to 2. Then 1500/2 = 750 is not above 1440, so 2 is returned and the decoded
                // width is 1500.
                inSampleSize *= 2;
            }
        }

        // Always a power of two, 1 or more.
        return inSampleSize;
    }

}
