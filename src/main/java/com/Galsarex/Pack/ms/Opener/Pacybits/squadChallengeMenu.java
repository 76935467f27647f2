/*
 * Builds a menu screen that trims the display to a 9:16 area, puts a stadium picture behind it,
 * and shows two side-by-side buttons whose faces are black bitmaps drawn at runtime with yellow
 * captions. All of the work happens in onCreate. It measures the screen, computes padding, loads
 * colours and the asset font into one shared Paint, then builds each button and its bitmap in
 * turn. Tapping a button starts another menu activity and finishes this one.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class squadChallengeMenu extends Activity {
    /**
     * One Paint serves both button drawings, so its colour and text size must be set again before
     * each draw.
     */
    Paint paint = new Paint();
    Typeface theFont;
    /**
     * After onCreate, screenWidth and screenHeight hold the trimmed 9:16 area rather than the raw
     * display, and paddingx and paddingy hold the offset on each side, which is zero when nothing
     * is trimmed.
     */
    int screenHeight, screenWidth, paddingy, paddingx;
    int black, orange, white, lightBlue, darkBlue, red, red2, yellow, green, blue, silver, legCol, gold, bronze, rating1, rating2, rating3, rating4, rating5, rating6, backing1, backing2, backing3, backing4, purp, summary1, onesWatch;
    int fSilver, fBronze, fGold, newYellow, benchCol, menuCol, gold3, silver3, bronze3, motmCol;
    /**
     * Each bitmap is the face of one button and is drawn through its own Canvas.
     */
    Bitmap freeBit, levelBit;
    Canvas freeCan, levelCan;
    ImageButton free, level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad_challenge_menu);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // This holds when the screen is taller than 9:16. Example: 1080x2400 gives paddingy =
        // (2400 - 1920) / 2 = 240 and the height becomes 1920.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // This is integer division, so the test passes whenever the height is less than twice the
        // width. For 1080x1920, 1920/1080 is 1, and paddingx = (1080 - 1920*1440/2560)/2 = 0. For
        // landscape 1920x1080, 1080/1920 is 0, paddingx becomes (1920 - 607)/2 = 656, and the
        // width becomes 607.
        if (screenHeight / screenWidth <= 1) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        RelativeLayout relativeLayout = findViewById(R.id.root);
        // Only vertical padding goes on the layout. The horizontal offset is added to each
        // button's x instead.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this,R.color.white);
        lightBlue = ContextCompat.getColor(this,R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this,R.color.darkBlue);
        red = ContextCompat.getColor(this,R.color.red);
        red2 = ContextCompat.getColor(this,R.color.red2);
        yellow = ContextCompat.getColor(this,R.color.yellow);
        green = ContextCompat.getColor(this,R.color.green);
        blue = ContextCompat.getColor(this,R.color.blue);
        silver = ContextCompat.getColor(this,R.color.silver);
        legCol = ContextCompat.getColor(this,R.color.leg);
        gold = ContextCompat.getColor(this,R.color.gold);
        bronze = ContextCompat.getColor(this,R.color.bronze);
        rating1 = ContextCompat.getColor(this,R.color.rating1);
        rating2 = ContextCompat.getColor(this,R.color.rating2);
        rating3 = ContextCompat.getColor(this,R.color.rating3);
        rating4 = ContextCompat.getColor(this,R.color.rating4);
        rating5 = ContextCompat.getColor(this,R.color.rating5);
        rating6 = ContextCompat.getColor(this,R.color.rating6);
        backing1 = ContextCompat.getColor(this,R.color.backing1);
        backing2= ContextCompat.getColor(this,R.color.backing2);
        backing3 = ContextCompat.getColor(this,R.color.backing3);
        backing4= ContextCompat.getColor(this,R.color.backing4);
        purp= ContextCompat.getColor(this,R.color.purp);
        summary1 = ContextCompat.getColor(this,R.color.summary1);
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
        theFont = Typeface.createFromAsset(getAssets(),"fonts/font.otf");
        paint.setTypeface(theFont);

        ImageView background = new ImageView(this);
        background.setMaxWidth(screenWidth);
        background.setMinimumWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setMinimumHeight(screenHeight);
        // CENTER_CROP fills the view by cropping the picture's edges rather than stretching it.
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable stadium = ResourcesCompat.getDrawable(getResources(),R.drawable.stadium,null);
        background.setImageDrawable(stadium);
        background.setX(0);
        background.setY(0);
        relativeLayout.addView(background);

        free = new ImageButton(this);
        // Two buttons of w/2 - 3w/40 leave equal margins. At w=1440 each is 612 wide, placed at
        // x=72 and x=756 plus paddingx, so 72 is left at the sides and between them.
        free.setMaxWidth(screenWidth/2-screenWidth*3/40);
        free.setX(screenWidth/20 + paddingx);
        // Both buttons share a top of h/5. With a bitmap height of 35/50 of h, their faces end at
        // 9/10 of the height.
        free.setY(screenHeight/5);
        free.setPadding(0,0,0,0);
        relativeLayout.addView(free);
        // At 1440x2560 the face is 612 by 1792 pixels. ARGB_8888 takes 4 bytes per pixel.
        freeBit = Bitmap.createBitmap(screenWidth/2-screenWidth*3/40,screenHeight*35/50,Bitmap.Config.ARGB_8888);
        freeCan = new Canvas(freeBit);
        paint.setColor(black);
        freeCan.drawRect(0,0,screenWidth/2-screenWidth*3/40,screenHeight*35/50,paint);
        paint.setColor(newYellow);
        // The text size scales with width and is 60 pixels at a width of 1440.
        paint.setTextSize(screenWidth*60/1440);
        // The x value centres the caption in the bitmap, because w/4 - 3w/80 is half the button
        // width: at w=1440 that is 360 - 54 = 306, half of 612. The caption's width is then halved
        // and subtracted. h/10 is the text baseline.
        freeCan.drawText("Free Play",(screenWidth/4)-screenWidth*3/80-paint.measureText("Free Play")/2,screenHeight/10,paint);
        free.setImageBitmap(freeBit);

        level = new ImageButton(this);
        level.setMaxWidth(screenWidth/2-screenWidth*3/40);
        // At w=1440 this gives 720 + 36 = 756, which leaves a 72-pixel gap after the first button,
        // which ends at 684.
        level.setX(screenWidth/2+screenWidth/40 + paddingx);
        level.setY(screenHeight/5);
        level.setPadding(0,0,0,0);
        relativeLayout.addView(level);
        levelBit = Bitmap.createBitmap(screenWidth/2-screenWidth*3/40,screenHeight*35/50,Bitmap.Config.ARGB_8888);
        levelCan = new Canvas(levelBit);
        // The colour is reset here because the paint still holds newYellow from the first caption.
        paint.setColor(black);
        levelCan.drawRect(0,0,screenWidth/2-screenWidth*3/40,screenHeight*35/50,paint);
        paint.setColor(newYellow);
        // The size is set again so that this caption matches the first, even if the shared paint
        // changed in between.
        paint.setTextSize(screenWidth*60/1440);
        levelCan.drawText("Levels",(screenWidth/4)-screenWidth*3/80-paint.measureText("Levels")/2,screenHeight/10,paint);
        level.setImageBitmap(levelBit);

        free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent freePlay = new Intent(squadChallengeMenu.this, SevenMinuteMenu.class);
                startActivity(freePlay);
                // Finishing after starting the next screen removes this menu from the back stack,
                // so pressing back there does not return here.
                finish();
            }
        });
        level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent levelPlay = new Intent(squadChallengeMenu.this, levelMenu.class);
                startActivity(levelPlay);
                // This does the same as the free-play button, so leaving the levels screen also
                // skips this menu.
                finish();
            }
        });
    }
}
