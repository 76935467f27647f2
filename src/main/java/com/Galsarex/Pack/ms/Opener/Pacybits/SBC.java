/*
 * Shows up to six challenge tiles in a three-by-two grid, built from the string arrays and numbers
 * passed in the launching intent. Each tile draws a grey square, a reward picture and a checked or
 * unchecked mark; the mark is checked when the tile's key exists in the "MySBC" preferences. Below
 * level 2 a tap opens another SBC one level deeper, fed from tables indexed by tile position. At
 * level 2 a tap on an unfinished tile opens SquadChallenge. onResume redraws the tiles, records a
 * group key once every level-2 key is done, and at level 1 copies each finished tile's reward into
 * "MyCards".
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SBC extends Activity {
    String[] rewards;
    String[] challenges;
    String[] keys;
    String title;
    int level;
    int num1;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    SharedPreferences cardPrefs;
    SharedPreferences.Editor cardEdit;

    int fSilver;
    int fBronze;
    int fGold;

    int screenHeight;
    int screenWidth;

    /**
     * The six tile buttons, indexed row*2+col; onResume draws into these same buttons.
     */
    ImageButton[] chalButs = new ImageButton[6];
    Context context;
    Paint paint = new Paint();

    /**
     * Row n feeds the screen opened from tile n one level down. Each rewards row has six entries,
     * one per tile. The challenge and key rows only need an entry for each non-empty reward, since
     * the tile loop reads them only for those.
     */
    String[][] newRewards = {{"spook","","","","",""},{"spook","","","","",""},{"spook","","","","",""},{"aston_villa","everton","england","","",""},{"england","korea_republic","nations","","",""}};
    String[][] newChallenges = {{"MADNESS IN THE MIDDLE"},{"RIP ON THE RIGHT"},{"SPOOKY IN THE CENTRE"},{"BARRY'S PAST","BARRY'S PRESENT", "600 CLUB"},{"PREMIER LEAGUE", "KOREA REPUBLIC", "11 NATIONS"}};
    /**
     * Indexed [num1][tile]: num1 is the tile chosen on the screen above and tile is the one chosen
     * here, so tile 1 under tile 3 sends formation 7.
     */
    int[][] formations = {{4},{4},{4},{18,7,11},{8,18,8}};
    String[][] newKeys = {{"payet1"},{"costa1"},{"gaspar1"},{"barry1","barry2","barry3"},{"son1","son2","son3"}};

    TextView sbcText;
    ImageButton back;
    Bitmap sbc;
    cardCreator cardCreator;
    ImageView sbcIcon;
    /**
     * Shared by every getBitmap call on the drawable path, which sets inJustDecodeBounds and
     * inSampleSize on it each time.
     */
    BitmapFactory.Options o = new BitmapFactory.Options();
    Typeface theFont;
    players17 players = new players17();

    int paddingx;
    int paddingy;
    RelativeLayout relativeLayout;

    int black;
    int orange;
    int yellow;
    int red;
    int red2;
    int green;
    int blue;
    int lightBlue;
    int darkBlue;
    int white;
    int silver;
    int bronze;
    int gold;
    int legCol;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int silver3;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int summary1;
    int gold3;
    int onesWatch;
    int newYellow;
    int benchCol;
    int menuCol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbc);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        paddingx = 0;
        paddingy = 0;

        // Screens taller than 9:16 are fitted to 9:16 height here. The width branch below then
        // always runs as well.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - ((screenWidth * 2560) / 1440))/2;
            screenHeight = (screenWidth * 2560) / 1440;
        }
        if (screenHeight / screenWidth <= 1) {
            // In landscape, 1920x1080 gives a 607-pixel-wide column with paddingx 656.
            paddingx = (screenWidth - ((screenHeight * 1440) / 2560))/2;
            screenWidth = (screenHeight * 1440) / 2560;
        }

        relativeLayout = findViewById(R.id.root);
        relativeLayout.setPadding(0,paddingy/2,0,paddingy/2);


        context = this;
        cardCreator = new cardCreator();
        // getBitmap sends numeric codes to cardCreator, so it is created and given this context
        // before the first bitmap is built.
        cardCreator.getcontext(context);

        // The tile loop reads rewards at every index from 0 to 5, so the rewards extra needs at
        // least six entries, with "" marking an unused tile.
        Bundle b = getIntent().getExtras();
        rewards = b.getStringArray("rewards");
        challenges = b.getStringArray("challenges");
        title = b.getString("title");
        keys = b.getStringArray("keys");
        level = b.getInt("level");
        num1 = b.getInt("num1");

        theFont = Typeface.createFromAsset(getAssets(),  "fonts/font.otf");

        black = ContextCompat.getColor(context, R.color.black);
        orange = ContextCompat.getColor(context, R.color.orange);
        white = ContextCompat.getColor(context, R.color.white);
        lightBlue = ContextCompat.getColor(context, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(context, R.color.darkBlue);
        red = ContextCompat.getColor(context, R.color.red);
        red2 = ContextCompat.getColor(context, R.color.red2);
        yellow = ContextCompat.getColor(context, R.color.yellow);
        green = ContextCompat.getColor(context, R.color.green);
        blue = ContextCompat.getColor(context, R.color.blue);
        silver = ContextCompat.getColor(context, R.color.silver);
        legCol = ContextCompat.getColor(context, R.color.leg);
        gold = ContextCompat.getColor(context, R.color.gold);
        bronze = ContextCompat.getColor(context, R.color.bronze);
        rating1 = ContextCompat.getColor(context, R.color.rating1);
        rating2 = ContextCompat.getColor(context, R.color.rating2);
        rating3 = ContextCompat.getColor(context, R.color.rating3);
        rating4 = ContextCompat.getColor(context, R.color.rating4);
        rating5 = ContextCompat.getColor(context, R.color.rating5);
        rating6 = ContextCompat.getColor(context, R.color.rating6);
        silver3 = ContextCompat.getColor(context, R.color.silver3);
        backing1 = ContextCompat.getColor(context, R.color.backing1);
        backing2 = ContextCompat.getColor(context, R.color.backing2);
        backing3 = ContextCompat.getColor(context, R.color.backing3);
        backing4 = ContextCompat.getColor(context, R.color.backing4);
        summary1 = ContextCompat.getColor(context, R.color.summary1);
        onesWatch = ContextCompat.getColor(context, R.color.onesWatch);

        fSilver = ContextCompat.getColor(context, R.color.fSilver);
        fBronze = ContextCompat.getColor(context, R.color.fBronze);
        fGold = ContextCompat.getColor(context, R.color.fGold);
        newYellow = ContextCompat.getColor(context, R.color.newYellow);

        benchCol = ContextCompat.getColor(context, R.color.bench);
        menuCol = ContextCompat.getColor(context, R.color.menuCol);
        gold3 = ContextCompat.getColor(context, R.color.gold3);
        ImageView background = new ImageView(this);

        Drawable bg = ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null);

        background.setMaxWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageDrawable(bg);
        background.setX(0);
        background.setY(0);
        relativeLayout.addView(background);

        sbcIcon = new ImageView(this);
        sbcIcon.setX((screenWidth/6) + paddingx);
        sbcIcon.setY(screenHeight/50);
        sbcIcon.setMaxWidth(screenWidth/5);
        sbcIcon.setImageBitmap(getBitmap("sbc", screenWidth/5));
        sbcIcon.setPadding(0, 0, 0, 0);
        relativeLayout.addView(sbcIcon);

        sbcText = new TextView(this);
        sbcText.setText(title);
        sbcText.setTextColor(white);
        sbcText.setTextSize(25);
        sbcText.setHeight(screenWidth/5);
        sbcText.setWidth((screenWidth*2)/4);
        // The title starts where the icon ends: at width 1080 the icon sits at x 180 and is 216
        // wide, so the text starts at 396.
        sbcText.setX((screenWidth/5) + (screenWidth/6) + paddingx);
        sbcText.setY(screenHeight/50);
        sbcText.setGravity(Gravity.CENTER);
        sbcText.setTypeface(theFont);
        relativeLayout.addView(sbcText);

        back = new ImageButton(this);
        back.setMaxWidth(screenWidth/8);
        back.setX((screenWidth/69) + paddingx);
        back.setY(screenHeight/45);
        back.setImageBitmap(getBitmap("backarrow", screenWidth/8));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SBC.this.finish();
            }
        });

        // Only whether a key is present in "MySBC" is checked, never its value; "MyCards" stores
        // each earned reward under its own name.
        prefs = getApplicationContext().getSharedPreferences("MySBC", MODE_PRIVATE);
        edit = prefs.edit();

        cardPrefs = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE);
        cardEdit = cardPrefs.edit();

        for (int f = 0; f < 3; f++) {
            final int rowIndex = f;
            for (int i = 0; i < 2; i++) {
                final int colIndex = i;
                chalButs[(f*2) + i] = new ImageButton(this);
                // Tiles are 23/60 of the width on a 25/60 pitch, starting a tenth in: at width
                // 1080 they are 414 pixels wide at x 108 and 558, leaving 108 on the right.
                chalButs[(f*2) + i].setX(paddingx + (screenWidth/10) + (i * 25 * screenWidth / 60));
                chalButs[(f*2) + i].setMaxWidth((screenWidth * 23) / 60);
                chalButs[(f*2) + i].setMaxHeight((screenWidth * 23) / 60);
                // Rows start at 13/80 of the fitted height but step by the width-based pitch, so
                // at 1080x1920 they sit at y 312, 762 and 1212.
                chalButs[(f*2) + i].setY((screenHeight*13)/80 + (f * 25 * screenWidth / 60));
                chalButs[(f*2) + i].setPadding(0,0,0,0);
                chalButs[(f*2) + i].setBackgroundColor(black);
                chalButs[(f*2) + i].getBackground().setAlpha(0);
                relativeLayout.addView(chalButs[(f*2) + i]);
                // A tile with an empty reward gets no picture or caption and is disabled; its
                // challenges and keys entries are never read.
                if (rewards[(f * 2) + i].equals("") == false) {
                    Bitmap bit = Bitmap.createBitmap((screenWidth * 23) / 60, (screenWidth * 23) / 60, Bitmap.Config.ARGB_8888);
                    Canvas can = new Canvas(bit);
                    can.drawBitmap(getBitmap("squarebackgrey", (screenWidth * 23) / 60), 0, 0, null);
                    can.drawBitmap(getBitmap(rewards[(f * 2) + i], screenWidth / 7), (screenWidth * 7) / 120, (screenHeight * 19) / 900, null);
                    TextView text = new TextView(this);
                    text.setText(challenges[(f*2) + i]);
                    text.setWidth((screenWidth * 21) / 60);
                    text.setHeight(screenHeight / 10);
                    text.setTextSize(15);
                    text.setTypeface(theFont);
                    text.setTextColor(white);
                    text.setX(paddingx + (screenWidth / 10) + (screenWidth / 60) + (i * 25 * screenWidth / 60));
                    text.setY(((screenHeight * 43) / 160)  + (f * 25 * screenWidth / 60));
                    text.setPadding(0, 0, 0, 0);
                    text.setGravity(Gravity.CENTER);
                    relativeLayout.addView(text);
                    // At level 1 a finished tile also adds its reward to "MyCards"; the null check
                    // writes it only if it is not already stored.
                    if (prefs.getString(keys[(f*2) + i], null) != null) {
                        can.drawBitmap(getBitmap("checked", screenWidth / 11), (screenWidth * 30) / 120, (screenHeight * 5) / 180, null);
                        if (cardPrefs.getString(rewards[(f*2) + i], null) == null && level == 1) {
                            cardEdit.putString(rewards[(f*2) + i], rewards[(f * 2) + i]);
                            cardEdit.commit();
                        }
                    } else {
                        can.drawBitmap(getBitmap("unchecked", screenWidth / 11), (screenWidth * 30) / 120, (screenHeight * 5) / 180, null);
                    }
                    chalButs[(f * 2) + i].setImageBitmap(bit);
                } else {
                    chalButs[(f * 2) + i].setEnabled(false);
                }

                // rowIndex and colIndex are final copies taken on each pass, so each listener
                // keeps its own tile position.
                chalButs[(f*2) + i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Below level 2 every enabled tile opens the next level; at level 2 a
                        // finished tile does nothing when tapped.
                        if (level < 2) {
                            Intent newSBC = new Intent(SBC.this, SBC.class);
                            Bundle c = new Bundle();

                            c.putString("title", challenges[(rowIndex * 2) + colIndex]);
                            c.putStringArray("rewards",newRewards[(rowIndex*2) + colIndex]);
                            c.putStringArray("challenges",newChallenges[(rowIndex*2) + colIndex]);
                            c.putStringArray("keys",newKeys[(rowIndex*2) + colIndex]);
                            c.putInt("level",level+1);
                            // num1 passes this tile's position down so the level-2 screen can pick
                            // its row of formations.
                            c.putInt("num1",(rowIndex*2) + colIndex);

                            newSBC.putExtras(c);
                            SBC.this.startActivity(newSBC);
                        } else {
                            if (prefs.getString(keys[(rowIndex*2) + colIndex], null) == null) {
                                Intent theSquad = new Intent(SBC.this, SquadChallenge.class);
                                Bundle d = new Bundle();
                                d.putInt("num1", num1);
                                d.putInt("num2", (rowIndex * 2) + colIndex);
                                d.putInt("formation", formations[num1][(rowIndex * 2) + colIndex]);
                                d.putString("key",keys[(rowIndex*2) + colIndex]);
                                theSquad.putExtras(d);
                                SBC.this.startActivity(theSquad);
                            }
                        }
                    }
                });
            }
       }
    }
    /**
     * A code whose first two characters parse as a number is built by cardCreator. Any exception
     * there, including a code shorter than two characters or one that is not numeric, falls to the
     * drawable path. That path decodes the named resource with a reduced sample size and scales it
     * to the given width, keeping its aspect ratio.
     */
    public Bitmap getBitmap(String code, int width) {
        Bitmap card = null;
        try {
            Integer.parseInt(code.substring(0, 2));
            card = cardCreator.createCard(code, width);

        } catch (Exception e) {
            Resources res = getResources();
            // This first decode only fills in o's size fields, so the sample size can be picked
            // before the full decode.
            o.inJustDecodeBounds = true;
            Bitmap theImage = BitmapFactory.decodeResource(getResources(), res.getIdentifier(code, "drawable", getPackageName()), o);
            o.inSampleSize = calculateInSampleSize(o,width);
            o.inJustDecodeBounds = false;
            theImage = BitmapFactory.decodeResource(getResources(), res.getIdentifier(code, "drawable", getPackageName()), o);
            // Keeps the aspect ratio: a decoded 512x256 image asked for at width 154 becomes
            // 154x77.
            int height = theImage.getHeight() * width / theImage.getWidth();
            card = Bitmap.createScaledBitmap(theImage, width, height, true);
        }
        return card;
    }

    /**
     * Doubles the sample size while half the width divided by it still exceeds reqWidth, so the
     * decoded width stays above reqWidth. For example, outWidth 1000 and reqWidth 150 give 4, a
     * 250-pixel-wide decode that createScaledBitmap then shrinks. A width at or below reqWidth
     * gives 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth) {

        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * Also runs right after onCreate, so on first start the tiles are drawn a second time. Later
     * calls pick up keys written by the screens opened from here.
     */
    public void onResume(){
        super.onResume();
        // At level 2, once every tile's key is present, a group key is stored: the first key
        // without its last character, so "son1" gives "son".
        if (level == 2) {
            boolean unlock = true;
            for (int i = 0; i < keys.length; i++) {
                if (prefs.getString(keys[i], null) == null) {
                    unlock = false;
                }
            }
            if (unlock == true) {
                edit.putString(keys[0].substring(0, keys[0].length()-1), keys[0].substring(0, keys[0].length()-1));
                edit.commit();
            }
        }



        for (int f = 0; f < 3; f++) {
            for (int i = 0; i < 2; i++) {
                if (rewards[(f * 2) + i].equals("") == false) {
                    Bitmap bit = Bitmap.createBitmap((screenWidth * 23) / 60, (screenWidth * 23) / 60, Bitmap.Config.ARGB_8888);
                    Canvas can = new Canvas(bit);
                    can.drawBitmap(getBitmap("squarebackgrey", (screenWidth * 23) / 60), 0, 0, null);
                    can.drawBitmap(getBitmap(rewards[(f * 2) + i], screenWidth / 7), (screenWidth * 7) / 120, (screenHeight * 19) / 900, null);
                    if (prefs.getString(keys[(f*2) + i], null) != null) {
                        can.drawBitmap(getBitmap("checked", screenWidth / 11), (screenWidth * 30) / 120, (screenHeight * 5) / 180, null);
                        if (cardPrefs.getString(rewards[(f*2) + i], null) == null && level == 1) {
                            cardEdit.putString(rewards[(f*2) + i], rewards[(f * 2) + i]);
                            cardEdit.commit();
                        }

                    } else {
                        can.drawBitmap(getBitmap("unchecked", screenWidth / 11), (screenWidth * 30) / 120, (screenHeight * 5) / 180, null);
                    }
                    chalButs[(f * 2) + i].setImageBitmap(bit);
                } else {
                    chalButs[(f * 2) + i].setEnabled(false);
                }
            }
        }

    }

}
