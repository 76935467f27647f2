/*
 * Turns a card string into a rounded-rectangle bitmap that is 7/5 as tall as it is wide.
 * getcontext loads the font and colours once, and each of the four create methods calls draw with
 * its own info and big flags. draw splits the string and picks the face and text colours from the
 * code field through backColour and textColour. It then writes each text with fitText, so long
 * fields shrink to the card's inner width.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

/**
 * Draws cards from their card strings (rating|code|league|nation|club|stats |name). A face shows
 * rating, name, nation and club on its kind's colour; an info side shows the name and the six
 * stats. The big ones add the league. No faces, flags or badges are drawn.
 */
public class cardCreator {
    Context context;
    Typeface theFont;
    /**
     * All of these are set only by getcontext, which must run before any card is drawn.
     */
    int black, white, fGold, fSilver, fBronze, legCol, darkBlue, purp, motmCol, backing1, blue;
    final String[] statNames = {"PAC", "SHO", "PAS", "DRI", "DEF", "PHY"};

    public void getcontext(Context context) {
        this.context = context;
        theFont = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
        black = ContextCompat.getColor(context, R.color.black);
        white = ContextCompat.getColor(context, R.color.white);
        fGold = ContextCompat.getColor(context, R.color.fGold);
        fSilver = ContextCompat.getColor(context, R.color.fSilver);
        fBronze = ContextCompat.getColor(context, R.color.fBronze);
        legCol = ContextCompat.getColor(context, R.color.leg);
        darkBlue = ContextCompat.getColor(context, R.color.darkBlue);
        purp = ContextCompat.getColor(context, R.color.purp);
        motmCol = ContextCompat.getColor(context, R.color.motmCol);
        backing1 = ContextCompat.getColor(context, R.color.backing1);
        blue = ContextCompat.getColor(context, R.color.blue);
    }

    public Bitmap createCard(String card, int width) {
        return draw(card, width, false, false);
    }

    public Bitmap createInfo(String card, int width) {
        return draw(card, width, true, false);
    }

    public Bitmap createBigCard(String card, int width) {
        return draw(card, width, false, true);
    }

    public Bitmap createBigInfo(String card, int width) {
        return draw(card, width, true, true);
    }

    /** The face colour: the tier's for rare and non-rare cards, one of its own for each special kind. */
    int backColour(String code) {
        // The kind is everything after the first two characters, so "g_ra" gives "ra"; a code
        // shorter than two characters throws here.
        String kind = code.substring(2);
        if (kind.equals("ra") || kind.equals("nr")) {
            // Any first letter other than g or s falls through to bronze.
            return code.startsWith("g") ? fGold : code.startsWith("s") ? fSilver : fBronze;
        }
        if (kind.equals("lg")) return legCol;
        if (kind.equals("if")) return backing1;
        if (kind.equals("us")) return purp;
        if (kind.equals("sb")) return darkBlue;
        if (kind.equals("pm")) return motmCol;
        // A kind not listed above gets blue.
        return blue;
    }

    /** The text colour on the special kinds is the tier's, so the tier still shows. */
    int textColour(String code) {
        String kind = code.substring(2);
        if (kind.equals("ra") || kind.equals("nr") || kind.equals("lg")) return black;
        // For every kind except ra, nr and lg, the text takes the tier colour, so a "g_us" card
        // writes gold on purp.
        return code.startsWith("g") ? fGold : code.startsWith("s") ? fSilver : fBronze;
    }

    Bitmap draw(String card, int width, boolean info, boolean big) {
        String[] f = card.split("\\|");
        // The arithmetic is integer, so width 100 gives height 140 and width 270 gives 378.
        int height = width * 7 / 5;
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bit);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(theFont);
        paint.setColor(backColour(f[1]));
        can.drawRoundRect(new RectF(0, 0, width, height), width / 10f, width / 10f, paint);
        paint.setColor(textColour(f[1]));
        float margin = width / 12f;
        if (!info) {
            paint.setTextSize(width / 4f);
            can.drawText(f[0], margin, height / 5f, paint);
            // With width 100 (height 140, margin about 8.3), the name baseline is at 84, the
            // nation at 104 and the club at 119, each squeezed into the 83.3-pixel inner width.
            fitText(can, paint, f[6], margin, height * 3 / 5f, width - 2 * margin, width / 7f);
            fitText(can, paint, f[3], margin, height * 3 / 5f + width / 5f, width - 2 * margin, width / 10f);
            fitText(can, paint, f[4], margin, height * 3 / 5f + width * 7 / 20f, width - 2 * margin, width / 10f);
        } else {
            fitText(can, paint, f[6], margin, height / 7f, width - 2 * margin, width / 8f);
            // Trimming drops the trailing space the strings carry before the name; fewer than six
            // stats would throw in the loop below.
            String[] stats = f[5].trim().split(" ");
            paint.setTextSize(width / 9f);
            for (int i = 0; i < 6; i++) {
                // i/3 picks the column and i%3 the row, so PAC, SHO and PAS run down the left half
                // and DRI, DEF and PHY down the right, with rows width/5 apart.
                float x = margin + (i / 3) * (width - 2 * margin) / 2f;
                float y = height * 2 / 7f + (i % 3) * width / 5f;
                can.drawText(stats[i] + " " + statNames[i], x, y, paint);
            }
        }
        if (big) {
            // Only big cards add the league, on a baseline one margin above the bottom edge.
            fitText(can, paint, f[2], margin, height - margin, width - 2 * margin, width / 11f);
        }
        return bit;
    }

    /** Draws text at the given size, shrunk until it fits in maxWidth. */
    void fitText(Canvas can, Paint paint, String text, float x, float y, float maxWidth, float size) {
        paint.setTextSize(size);
        // Steps the size down one unit at a time and stops at size 1 even if the text still
        // overflows.
        while (paint.measureText(text) > maxWidth && size > 1) {
            size--;
            paint.setTextSize(size);
        }
        can.drawText(text, x, y, paint);
    }
}
