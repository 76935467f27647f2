/*
 * Builds the app's main menu screen in code and sends the user on to other screens from it.
 * onCreate fits a 16:9 area into the display, then draws each menu tile's face onto a bitmap with
 * a single shared Paint whose colour and text size carry over from one drawing step to the next,
 * so the order of those steps matters. Three tiles switch between two faces on a horizontal swipe
 * and open the screen for the face on show on a tap, using the shared x1 and y1 touch fields. The
 * other tiles open a screen on click. A sample card, the user's highest-rated saved card and a
 * coin balance, both read from the "MyCards" preferences, are laid over the tiles, and onResume
 * redraws the balance.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Every view is created and placed in code on the "root" RelativeLayout, with positions and sizes
 * computed as fractions of the fitted screenWidth and screenHeight.
 */
public class menu extends Activity
{
    /**
     * Menu tiles. totw, saved and builder each have two faces chosen by swiping; draft, pack and
     * cards have one face and use click listeners.
     */
    ImageButton draft, totw, builder, pack, cards, saved;
    /**
     * Each tile face is drawn once in onCreate onto its own ARGB_8888 bitmap. coinsBit is replaced
     * on every updateCoins call, and coinsImg holds the coin icon that updateCoins draws.
     */
    Bitmap draftBit, totwBit1, totwBit2, packBit, builderBit1, builderBit2, savedBit1, savedBit2, cardsBit, coinsBit, coinsImg;
    /**
     * Each canvas draws into the bitmap of the same name; draftCan draws into draftBit, for
     * example.
     */
    Canvas draftCan, totwCan1, totwCan2, packCan, builderCan1, builderCan2, savedCan1, savedCan2, cardsCan, coinsCan;
    /**
     * Shared by all drawing in this class, so each block relies on the colour, typeface and text
     * size left by the one before it. For example, pack and cards draw in white because the
     * builder block ends by setting white.
     */
    Paint paint = new Paint();
    ImageView card1, card2, coinsView;
    /**
     * Colour ints resolved once from resources so drawing code can pass them straight to
     * Paint.setColor.
     */
    int black, white, orange, blue, darkBlue, yellow, red, lightBlue, red2, newYellow, green, silver, legCol, gold, gold3, menuCol, benchCol, bronze, rating1, rating2, rating3, rating4, rating5, rating6, backing1, backing2, backing3, backing4, summary1, onesWatch, fGold, fBronze, fSilver;
    /**
     * screenHeight and screenWidth hold the fitted 16:9 area, not the raw display size. The *Face
     * fields start at 1, which matches the face each two-faced tile shows first.
     */
    int screenHeight, screenWidth, totwFace = 1, savedFace = 1, builderFace = 1, coins;
    /**
     * Touch-down and touch-up points, shared by the totw, saved and builder listeners. Each
     * gesture overwrites them, and only the delta within one down/up pair is used.
     */
    float x1, y1, x2, y2;
    Typeface theFont;
    /**
     * Card strings grouped by position. all holds every card, sorted by rating from highest to
     * lowest, and is the search order for card2.
     */
    String[] att, mid, def, all;
    SharedPreferences prefs;
    /**
     * Reused by every getBitmap call. getBitmap resets inJustDecodeBounds and inSampleSize on each
     * call, so a value left by the last call does not reach the final decode.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        // These start as the raw display size and are trimmed below to the 16:9 area that every
        // later position is based on.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int paddingy = 0;
        int paddingx = 0;

        // When the screen is taller than 9:16, the usable height is cut to 16:9 of the width, and
        // the rest is split into top and bottom padding. At 1440x3040, paddingy = (3040 - 2560) / 2
        // = 240 and screenHeight becomes 2560.
        if ((screenHeight * 1440) > (screenWidth * 2560)) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }

        // With integer division this holds whenever height is below twice the width, which is
        // every case once the block above has run. It then centres a 1440:2560 width inside the
        // screen: at 1200x1920, paddingx = (1200 - 1080) / 2 = 60 and screenWidth becomes 1080. At
        // an exact 16:9 ratio paddingx stays 0.
        if ((screenHeight/screenWidth) <= 1) {
            paddingx = (screenWidth - screenHeight * 1440/2560)/2;
            screenWidth = screenHeight * 1440 / 2560;
        }

        // paddingy is applied as layout padding here, while paddingx is added to each view's setX
        // call.
        RelativeLayout relativeLayout = findViewById(R.id.root);
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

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
        summary1 = ContextCompat.getColor(this, R.color.summary1);
        onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
        fSilver = ContextCompat.getColor(this, R.color.fSilver);
        fBronze = ContextCompat.getColor(this, R.color.fBronze);
        fGold = ContextCompat.getColor(this, R.color.fGold);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);
        benchCol = ContextCompat.getColor(this, R.color.bench);
        menuCol = ContextCompat.getColor(this, R.color.menuCol);
        gold3 = ContextCompat.getColor(this, R.color.gold3);

        // Loaded before updateCoins is first called, since updateCoins draws this icon on every
        // call.
        coinsImg = getBitmap("coins", screenWidth / 26);

        // createCard needs a context, so getcontext must be called before the first createCard
        // call below.
        players17 players = new players17();
        cardCreator creator = new cardCreator();
        creator.getcontext(this);

        // Each join call concatenates its arrays in argument order. att needs two calls because
        // six position arrays are merged and the overloads take at most five.
        att = join(players.sts,players.rws,players.lws,players.cfs);
        att = join(att,players.lfs,players.rfs);
        mid = join(players.cms,players.cams,players.cdms,players.rms,players.lms);
        def = join(players.cbs,players.lbs,players.rbs,players.lwbs,players.rwbs);
        // Goalkeepers come first, then defenders, midfielders and attackers. The sort that follows
        // is stable, so cards with the same rating keep this position order.
        all = join(players.gks,def,mid,att);
        all = sort(all);

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);
        // Text size is a fixed fraction of the fitted width: 130 px at a width of 1440. The draft
        // tile uses this size, and the next tiles switch to 110/1440.
        paint.setTextSize(screenWidth*130/1440);

        // Added to the layout before any tile, so every later view draws on top of this stadium
        // backdrop. CENTER_CROP fills the fitted area without distortion.
        ImageView background = new ImageView(this);
        background.setMaxWidth(screenWidth);
        background.setMinimumWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setMinimumHeight(screenHeight);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable stadium = ResourcesCompat.getDrawable(getResources(), R.drawable.stadium, null);
        background.setImageDrawable(stadium);
        background.setX(0);
        background.setY(0);
        relativeLayout.addView(background);

        draft = new ImageButton(this);
        draft.setX(screenWidth / 40 + paddingx);
        draft.setY(screenWidth / 40);
        // Matches the bitmap width below. At a width of 1440, 720 - 36 - 18 = 666 and 720 - 54 =
        // 666.
        draft.setMaxWidth(screenWidth / 2 - screenWidth/40 - screenWidth/80);
        draft.setMaxHeight(screenHeight * 11 / 20 - screenWidth*2/40);

        // Tall tile in the left column. At 1440x2560 the bitmap is 666 x (1408 - 72) = 666 x 1336.
        draftBit = Bitmap.createBitmap(screenWidth / 2 - screenWidth*3/80, screenHeight * 11 / 20 - screenWidth*2/40, Bitmap.Config.ARGB_8888);
        draftCan = new Canvas(draftBit);
        draftCan.drawBitmap(getBitmap("tallbackgrey", screenWidth / 2 - screenWidth*3/80), 0, 0, null);
        paint.setColor(white);
        draftCan.drawText("ENTER A", screenWidth / 40, screenHeight/20, paint);
        draftCan.drawText("DRAFT", screenWidth / 40, screenHeight*2/20, paint);
        // The symbol is w/3 wide and is drawn at x = w/4 - 3w/160 - w/6, which centres it in the
        // tile. At 1440, x = 360 - 27 - 240 = 93, and 93 + 240 = 333, half of 666.
        draftCan.drawBitmap(getBitmap("draftsymb",screenWidth/3),screenWidth/4 - screenWidth*3/160 - screenWidth/6, screenHeight*6/40, null);
        draft.setImageBitmap(draftBit);
        draft.setPadding(0, 0, 0, 0);
        draft.setVisibility(View.VISIBLE);
        draft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(draft);

        View.OnClickListener draftListener = new View.OnClickListener(){
            public void onClick(View v) {
                // Opens the formation screen with no extras.
                Intent enterDraft = new Intent(menu.this, formation.class);
                menu.this.startActivity(enterDraft);
            }};
        draft.setOnClickListener(draftListener);

        totw = new ImageButton(this);
        totw.setX(screenWidth / 2 + screenWidth / 80 + paddingx);
        totw.setY(screenWidth / 40);
        totw.setMaxWidth(screenWidth / 2 - screenWidth/40 - screenWidth/80);
        // Half-height tile at the top right. Its max height matches the bitmap height: at
        // 1440x2560, 704 - 36 - 18 = 650 and 704 - 54 = 650.
        totw.setMaxHeight(screenHeight * 11 / 40 - screenWidth/40 - screenWidth/80);
        // From here on the tile text uses 110/1440 of the width, so the totw, saved, builder, pack
        // and cards text all share this size.
        paint.setTextSize(screenWidth*110/1440);
        paint.setColor(black);
        totwBit1 = Bitmap.createBitmap(screenWidth / 2 - screenWidth*3/80, screenHeight * 11 / 40 - screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan1 = new Canvas(totwBit1);
        totwCan1.drawBitmap(getBitmap("squarebackyellow", screenWidth / 2 - screenWidth*3/80), 0, 0, null);
        totwCan1.drawText("TEAM OF", screenWidth / 40, screenHeight/100 + screenHeight/30, paint);
        totwCan1.drawText("THE WEEK", screenWidth / 40, screenHeight/100 + screenHeight*2/30, paint);
        totwCan1.drawText("6", screenWidth / 40, screenHeight/100 + screenHeight*3/30, paint);

        paint.setColor(black);
        // Two page dots near the bottom right of the tile. At 1440x2560 their centres are at x =
        // 522 and x = 594, y = 596, with radius 32. A yellow inner circle of radius 26 on the
        // right dot marks this face.
        totwCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        totwCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        paint.setColor(newYellow);
        totwCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);

        paint.setColor(black);
        totwBit2 = Bitmap.createBitmap(screenWidth / 2 - screenWidth*3/80, screenHeight * 11 / 40 - screenWidth*3/80, Bitmap.Config.ARGB_8888);
        totwCan2 = new Canvas(totwBit2);
        totwCan2.drawBitmap(getBitmap("squarebackyellow", screenWidth / 2 - screenWidth*3/80), 0, 0, null);
        totwCan2.drawText("ULTIMATE", screenWidth / 40, screenHeight/100 + screenHeight/30, paint);
        totwCan2.drawText("SCREAM", screenWidth / 40, screenHeight/100 + screenHeight*2/30, paint);

        paint.setColor(black);
        totwCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        totwCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        paint.setColor(newYellow);
        // On this face the yellow inner circle goes on the left dot instead, so the dots show
        // which of the two faces is on screen.
        totwCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);

        // The tile starts on the SCREAM TEAM face, which matches the starting totwFace of 1.
        totw.setImageBitmap(totwBit2);
        totw.setPadding(0, 0, 0, 0);
        totw.setVisibility(View.VISIBLE);
        totw.setScaleType(ImageView.ScaleType.CENTER_CROP);
        totw.setAdjustViewBounds(true);
        relativeLayout.addView(totw);

        // The card1 field is assigned further down in onCreate. That is fine because touches only
        // arrive after onCreate returns.
        totw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down and up matter; move events fall through and are ignored, and the
                // gesture is judged on the two end points alone.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        y1 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        y2 = event.getY();
                        float x = x2-x1;
                        float y = y2-y1;
                        // A swipe counts when vertical drift is under 150 px and horizontal travel
                        // is over 50 px. The thresholds are raw pixels and are not scaled for
                        // screen density. For example, down at (100, 200) and up at (30, 260)
                        // gives x = -70 and y = 60, a left swipe.
                        if (Math.abs(y) < 150){
                        if (x < -50){
                            totw.setImageBitmap(totwBit1);
                            // totwFace mirrors the face on show: 2 for totwBit1 (TOTW 6) and 1 for
                            // totwBit2 (SCREAM TEAM), which is also the start state. card1
                            // switches to a card from the squad now shown.
                            totwFace = 2;
                            // Shows a card from the TOTW 6 squad in card1, at a sixth of the
                            // screen width like the other cards.
                            card1.setImageBitmap(creator.createCard("89|g_if|Premier League|Belgium|Chelsea|91 84 84 92 35 67 |Eden Hazard", screenWidth / 6));
                        }}
                        if (Math.abs(y) < 150){
                        if (x > 50){
                            totw.setImageBitmap(totwBit2);
                            totwFace = 1;
                            card1.setImageBitmap(creator.createCard("85|g_us|Premier League|Belgium|Everton|83 84 70 78 37 86 |Romelu Lukaku", screenWidth / 6));
                        }}
                        // A tap is movement under 50 px on both axes. A gesture that is neither a
                        // tap nor a swipe, such as y = 100 with x = 20, does nothing.
                        if (Math.abs(y) < 50 && Math.abs(x) < 50){
                        // A tap opens TOTW with the squad matching totwFace. Each squad array
                        // travels with its own "number" and "squadName".
                        if (totwFace == 1){
                        Intent squadCreator = new Intent(menu.this, TOTW.class);
                        Bundle bundle = new Bundle();
                        String[] team = new String[]{"80|g_us|Premier League|Romania|Watford|77 80 70 80 50 82 |Costel Pantilimon",
                                "86|g_us|LaLiga Santander|Brazil|Atletico Madrid|81 63 80 78 83 80 |Filipe Luís",
                                "83|g_us|Premier League|Germany|Arsenal|28 43 60 50 90 78 |Per Mertesacker",
                                "83|g_us|Premier League|Cameroon|Liverpool|73 48 71 70 86 80 |Joel Matip",
                                "81|g_us|LaLiga Santander|Spain|Villarreal CF|80 73 75 77 82 82 |Mario Gaspar",
                                "80|g_us|Premier League|Belgium|Manchester United|56 75 74 77 80 91 |Marouane Fellaini",
                                "85|g_us|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa",
                                "87|g_us|Premier League|France|West Ham United|78 80 89 89 45 73 |Dimitri Payet",
                                "88|g_us|Bundesliga|Germany|FC Bayern Munchen|79 86 79 80 48 74 |Thomas Müller",
                                "85|g_us|LaLiga Santander|Spain|Athletic Club de Bilbao|71 85 67 80 50 81 |Aduriz",
                                "85|g_us|Premier League|Belgium|Everton|83 84 70 78 37 86 |Romelu Lukaku",
                                "84|g_us|Calcio A|Croatia|Juventus|71 80 62 75 44 87 |Mario Mandžukić",
                                "84|g_us|Super Lig|Netherlands|Galatasaray SK|74 80 87 85 40 62 |Wesley Sneijder",
                                "83|g_us|Major League Soccer|Italy|New York City Football Club|40 67 92 80 50 60 |Andrea Pirlo",
                                "82|g_us|Calcio A|Egypt|Roma|92 75 74 88 47 67 |Mohamed Salah",
                                "81|g_us|Eredivisie|Morocco|Ajax|74 80 85 80 50 70 |Hakim Ziyech",
                                "81|g_us|Bundesliga|Turkey|Bayer 04 Leverkusen|75 81 82 80 43 59 |Hakan Çalhanoğlu",
                                "80|g_us|Ligue 1|Italy|OGC Nice|78 82 70 80 28 76 |Mario Balotelli",
                                "80|g_us|Premier League|Spain|Arsenal|96 52 72 80 77 73 |Héctor Bellerín",
                                "80|g_us|Ligue 1|Algeria|Montpellier Herault SC|77 80 82 84 35 65 |Ryad Boudebouz",
                                "74|s_us|Major League Soccer|United States|Sporting Kansas City|85 40 55 55 74 84 |Ike Opara",
                                "64|b_us|Bundesliga|Turkey|Borussia Dortmund|88 67 50 84 30 55 |Emre Mor",
                                "64|b_us|EFL League Two|England|Wycombe Wanderers|46 65 55 65 38 83 |Adebayo Akinfenwa" };
                        bundle.putStringArray("squad", team);
                        // The receiving TOTW screen reads "squad", "number" and "squadName" from
                        // these extras; this squad goes with 4 and the other with 3.
                        bundle.putInt("number",4);
                        bundle.putString("squadName", "SCREAM TEAM");
                        squadCreator.putExtras(bundle);
                        menu.this.startActivity(squadCreator);
                        }
                            if (totwFace == 2){
                                Intent squadCreator = new Intent(menu.this, TOTW.class);
                                Bundle bundle = new Bundle();
                                String[] team = new String[]{"84|g_if|Calcio A|Italy|Milan|86 82 78 89 53 80 |Gianluigi Donnarumma",
                                        "82|g_if|Liga NOS|Spain|SL Benfica|88 65 76 82 77 74 |Grimaldo",
                                        "74|s_if|Calcio A|Italy|Atalanta|68 42 60 62 80 80 |Andrea Masiello",
                                        "82|g_if|Ligue 1|France|LOSC Lille|77 72 81 78 81 77 |Sébastien Corchia",
                                        "82|g_if|Premier League|Senegal|Liverpool|94 78 75 85 37 70 |Sadio Mané",
                                        "81|g_if|Bundesliga|Guinea|RB Leipzig|82 75 77 82 70 77 |Naby Keïta",
                                        "84|g_if|LaLiga Santander|France|Sevilla FC|60 70 77 75 84 89 |Steven N'Zonzi",
                                        "84|g_if|Premier League|Switzerland|Stoke City|88 81 82 87 57 75 |Xherdan Shaqiri",
                                        "84|g_if|Premier League|France|Chelsea|82 71 80 81 83 86 |N'Golo Kanté",
                                        "89|g_if|Premier League|Belgium|Chelsea|91 84 84 92 35 67 |Eden Hazard",
                                        "83|g_if|Calcio A|Croatia|Fiorentina|76 85 70 76 37 80 |Nikola Kalinić",
                                        "64|b_if|Alka Superliga|Georgia|Silkeborg IF|72 60 60 70 27 66 |Davit Skhirtladze",
                                        "71|s_if|EFL League One|England|Bristol Rovers|80 75 65 70 26 67 |Matty Taylor",
                                        "71|s_if|Allsvenskan|Sweden|Ostersunds FK|85 70 65 76 40 65 |Saman Ghoddos",
                                        "71|s_if|Abdul Latif Jameel League|Saudi Arabia|Al Wehda|82 71 60 70 32 69 |Mukhtar Fallata",
                                        "73|s_if|Hyundai A-League|Republic of Ireland|Perth Glory|76 80 65 73 40 79 |Andrew Keogh",
                                        "74|s_if|Raiffeisen Super League|Switzerland|FC Sion|75 72 80 74 78 78 |Reto Ziegler",
                                        "73|s_if|Ligue 1|Sweden|En Avant de Guingamp|73 70 80 80 54 74 |Karl-Johan Johnsson",
                                        "82|g_if|Ligue 1|France|OGC Nice|81 85 78 82 41 73 |Alassane Pléa",
                                        "84|g_if|LaLiga Santander|Chile|RC Celta de Vigo|85 78 81 87 35 56 |Fabián Orellana",
                                        "81|g_if|Bundesliga|Algeria|FC Schalke 04|64 76 80 78 74 78 |Nabil Bentaleb",
                                        "82|g_if|Ligue 1|Poland|Stade Rennais FC|90 81 80 81 35 64 |Kamil Grosicki",
                                        "80|g_if|LIGA Bancomer MX|Argentina|Santos Laguna|56 60 52 50 82 82 |Carlos Izquierdoz"};
                                bundle.putStringArray("squad", team);
                                bundle.putInt("number",3);
                                bundle.putString("squadName", "TOTW 6");
                                squadCreator.putExtras(bundle);
                                menu.this.startActivity(squadCreator);
                            }}
                        break;
                }
                // Returning false lets the ImageButton's own touch handling run as well. Because
                // the button is clickable, it keeps receiving the gesture, so ACTION_UP reaches
                // this listener.
                return false;
            }
        });

        saved = new ImageButton(this);
        saved.setX(screenWidth / 2 + screenWidth / 80 + paddingx);
        // Sits below the totw tile in the right column, w/80 lower than the point where totw's
        // 11/40 height slot ends.
        saved.setY(screenWidth / 80 + screenHeight * 11 / 40);
        saved.setMaxWidth(screenWidth / 2 - screenWidth / 40 - screenWidth / 80);
        saved.setMaxHeight(screenHeight * 11 / 40 - screenWidth / 40 - screenWidth / 80);

        savedBit1 = Bitmap.createBitmap(screenWidth / 2 - screenWidth * 3 / 80, screenHeight * 11 / 40 - screenWidth * 3 / 80, Bitmap.Config.ARGB_8888);
        savedCan1 = new Canvas(savedBit1);
        savedCan1.drawBitmap(getBitmap("squarebackgrey", screenWidth / 2 - screenWidth * 3 / 80), 0, 0, null);
        savedBit2 = Bitmap.createBitmap(screenWidth / 2 - screenWidth * 3 / 80, screenHeight * 11 / 40 - screenWidth * 3 / 80, Bitmap.Config.ARGB_8888);
        savedCan2 = new Canvas(savedBit2);
        savedCan2.drawBitmap(getBitmap("squarebackgrey", screenWidth / 2 - screenWidth * 3 / 80), 0, 0, null);
        // Uses the shared paint, still at 110/1440 text size from the totw block, with newYellow
        // for text and outer dots.
        paint.setColor(newYellow);
        savedCan1.drawText("SAVED", screenWidth / 40, screenHeight / 100 + screenHeight / 30, paint);
        savedCan1.drawText("DRAFTS", screenWidth / 40, screenHeight / 100 + screenHeight * 2 / 30, paint);
        savedCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        savedCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        paint.setColor(black);
        // On this tile the dots are yellow rings with a black centre. The right dot is filled on
        // the drafts face and the left dot on the squads face.
        savedCan1.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);

        paint.setColor(newYellow);
        savedCan2.drawText("SAVED", screenWidth / 40, screenHeight / 100 + screenHeight / 30, paint);
        savedCan2.drawText("SQUADS", screenWidth / 40, screenHeight / 100 + screenHeight * 2 / 30, paint);
        savedCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 2 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        savedCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 45, paint);
        paint.setColor(black);
        savedCan2.drawCircle(screenWidth * 37 / 80 - screenWidth * 4 / 40, screenHeight * 11 / 40 - screenWidth * 3 / 40, screenWidth / 55, paint);

        saved.setImageBitmap(savedBit1);
        saved.setPadding(0, 0, 0, 0);
        saved.setVisibility(View.VISIBLE);
        saved.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(saved);

        saved.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        y1 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        y2 = event.getY();
                        float x = x2 - x1;
                        float y = y2 - y1;
                        if (Math.abs(y) < 150) {
                            // A left swipe shows the squads face and a right swipe the drafts
                            // face, using the same 150 px and 50 px limits as the totw tile.
                            if (x < -50) {
                                saved.setImageBitmap(savedBit2);
                                savedFace = 2;
                            }
                        }
                        if (Math.abs(y) < 150) {
                            if (x > 50) {
                                saved.setImageBitmap(savedBit1);
                                savedFace = 1;
                            }
                        }

                        if (Math.abs(y) < 50 && Math.abs(x) < 50) {
                            // savedFace of 1 opens saved drafts and 2 opens saved squads, matching
                            // the face drawn on the tile.
                            if (savedFace == 1) {
                                // Both saved screens are opened with no extras.
                                Intent drafts = new Intent(menu.this, savedTeams.class);
                                menu.this.startActivity(drafts);
                            }
                            if (savedFace == 2) {
                                Intent squads = new Intent(menu.this, savedSquads.class);
                                menu.this.startActivity(squads);
                            }
                        }
                        break;
                }
                return false;

            }
        });

        builder = new ImageButton(this);
        builder.setX(screenWidth / 40 + paddingx);
        // The wide tiles are spaced 8/60 of the height apart: builder at 33/60, pack at 41/60 and
        // cards at 49/60. Each is w/40 shorter than its slot, which leaves a gap between them.
        builder.setY(screenHeight * 33 / 60);
        builder.setMaxWidth(screenWidth - screenWidth*2/40);
        builder.setMaxHeight(screenHeight * 8/60 - screenWidth/40);
        paint.setColor(white);
        builderBit1 = Bitmap.createBitmap(screenWidth - screenWidth*2/40, screenHeight * 8/60 - screenWidth/40, Bitmap.Config.ARGB_8888);
        builderCan1 = new Canvas(builderBit1);
        builderCan1.drawBitmap(getBitmap("widebackyellow", screenWidth - screenWidth*2/40), 0, 0, null);
        // Text is white here because the saved block's last colour change to black applied only to
        // its dots. The builder block sets white just above.
        builderCan1.drawText("SQUAD", screenWidth / 40, screenHeight/80 + screenHeight/30, paint);
        builderCan1.drawText("BUILDER", screenWidth / 40, screenHeight/80 + screenHeight*2/30, paint);

        builderBit2 = Bitmap.createBitmap(screenWidth - screenWidth*2/40, screenHeight * 8/60 - screenWidth/40, Bitmap.Config.ARGB_8888);
        builderCan2 = new Canvas(builderBit2);
        builderCan2.drawBitmap(getBitmap("widebackyellow", screenWidth - screenWidth*2/40), 0, 0, null);
        builderCan2.drawText("SQUAD BUILDING", screenWidth / 40, screenHeight/80 + screenHeight/30, paint);
        builderCan2.drawText("CHALLENGES", screenWidth / 40, screenHeight/80 + screenHeight*2/30, paint);
        builderCan2.drawBitmap(getBitmap("sbc",screenWidth/8), screenWidth*11/20, screenHeight/50, null);
        // Sets the same size already in use since the totw block, so the text drawn after this is
        // unchanged.
        paint.setTextSize(screenWidth*110/1440);
        paint.setColor(black);
        // Page dots at the right end of the wide tile. At 1440x2560 they are centred at x = 1224
        // and x = 1296, y = 341 - 36 - 54 = 251. The yellow inner circle is on the right dot for
        // face 2 and the left dot for face 1.
        builderCan2.drawCircle(screenWidth * 76 / 80 - screenWidth * 2 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 45, paint);
        builderCan2.drawCircle(screenWidth * 76 / 80 - screenWidth * 4 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 45, paint);
        builderCan1.drawCircle(screenWidth * 76 / 80 - screenWidth * 2 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 45, paint);
        builderCan1.drawCircle(screenWidth * 76 / 80 - screenWidth * 4 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 45, paint);
        paint.setColor(newYellow);
        builderCan2.drawCircle(screenWidth * 76 / 80 - screenWidth * 2 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 55, paint);
        builderCan1.drawCircle(screenWidth * 76 / 80 - screenWidth * 4 / 40, screenHeight * 8 / 60 - screenWidth / 40 - screenWidth * 3 / 80, screenWidth / 55, paint);
        // Leaves the paint white for the PACK OPENER and MY CARDS text below.
        paint.setColor(white);

        builder.setImageBitmap(builderBit1);
        builder.setPadding(0, 0, 0, 0);
        builder.setVisibility(View.VISIBLE);
        builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(builder);

        builder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        y1 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        y2 = event.getY();
                        float x = x2-x1;
                        float y = y2-y1;
                        if (Math.abs(y) < 150){
                            if (x < -50){
                                builder.setImageBitmap(builderBit2);
                                builderFace = 2;
                            }}
                        if (Math.abs(y) < 150){
                            if (x > 50){
                                builder.setImageBitmap(builderBit1);
                                builderFace = 1;
                            }}

                        if (Math.abs(y) < 50 && Math.abs(x) < 50){
                            if (builderFace == 1){
                                Intent squadCreator = new Intent(menu.this, SquadBuilder.class);
                                Bundle bundle = new Bundle();
                                // Face 1 opens the squad builder empty: a null squad, number 0 and
                                // an empty name.
                                bundle.putStringArray("squad", null);
                                bundle.putInt("number",0);
                                bundle.putString("squadName", "");
                                squadCreator.putExtras(bundle);
                                menu.this.startActivity(squadCreator);
                            }
                            if (builderFace == 2){
                                Intent squadChallenges = new Intent(menu.this, SBC.class);
                                Bundle bundle = new Bundle();
                                String title = "SQUAD BUILDING CHALLENGES";
                                bundle.putString("title",title);
                                // rewards, challenges and keys are ordered alike; for example,
                                // index 3 holds the Gareth Barry reward, "GARETH BARRY MILESTONE"
                                // and "barry".
                                String rewards[] = new String[]{"87|g_sb|Premier League|France|West Ham United|78 80 89 89 45 73 |Dimitri Payet",
                                        "85|g_sb|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa",
                                        "81|g_sb|LaLiga Santander|Spain|Villarreal CF|80 73 75 77 82 82 |Mario Gaspar",
                                        "83|g_sb|Premier League|England|Everton|40 70 84 71 84 82 |Gareth Barry",
                                        "83|g_pm|Premier League|Korea Republic|Tottenham Hotspur|88 87 76 84 27 64 |Heung Min Son",""};
                                bundle.putStringArray("rewards",rewards);
                                String challenges[] = new String[]{"MADNESS IN THE MIDDLE","RIP ON THE RIGHT","SPOOKY IN THE CENTRE","GARETH BARRY MILESTONE","PL PLAYER OF THE MONTH SEPTEMBER"};
                                String keys[] = new String[]{"payet","costa","gaspar","barry","son"};
                                bundle.putStringArray("challenges",challenges);
                                bundle.putStringArray("keys",keys);
                                bundle.putInt("level",1);
                                bundle.putInt("num1",0);
                                squadChallenges.putExtras(bundle);
                                menu.this.startActivity(squadChallenges);

                            }}
                        break;
                }
                return false;
            }
        });


        pack = new ImageButton(this);
        pack.setX(screenWidth / 40 + paddingx);
        // Same size as the builder tile, one 8/60 slot lower.
        pack.setY(screenHeight * 41 / 60);
        pack.setMaxWidth(screenWidth - screenWidth*2/40);
        pack.setMaxHeight(screenHeight * 8/60 - screenWidth/40);
        packBit = Bitmap.createBitmap(screenWidth - screenWidth*2/40, screenHeight * 8/60 - screenWidth/40, Bitmap.Config.ARGB_8888);
        packCan = new Canvas(packBit);
        packCan.drawBitmap(getBitmap("widebackgrey", screenWidth - screenWidth*2/40), 0, 0, null);
        packCan.drawText("PACK", screenWidth / 40, screenHeight/80 + screenHeight/30, paint);
        packCan.drawText("OPENER", screenWidth / 40, screenHeight/80 + screenHeight*2/30, paint);
        pack.setImageBitmap(packBit);
        pack.setPadding(0, 0, 0, 0);
        pack.setVisibility(View.VISIBLE);
        pack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(pack);

        View.OnClickListener packListener = new View.OnClickListener(){
            public void onClick(View v) {
                // Opens the pack opener screen with no extras.
                Intent packOpener = new Intent(menu.this, freepackopener17.class);
                menu.this.startActivity(packOpener);
            }};
        pack.setOnClickListener(packListener);


        cards = new ImageButton(this);
        cards.setX(screenWidth / 40 + paddingx);
        cards.setY(screenHeight * 49/60);
        cards.setMaxWidth(screenWidth - screenWidth*2/40);
        cards.setMaxHeight(screenHeight * 8/60 - screenWidth/40);
        cardsBit = Bitmap.createBitmap(screenWidth - screenWidth*2/40, screenHeight * 8/60 - screenWidth/40, Bitmap.Config.ARGB_8888);
        cardsCan = new Canvas(cardsBit);
        // Drawn with the white paint left by the builder block, at 110/1440 text size.
        cardsCan.drawBitmap(getBitmap("widebackyellow", screenWidth - screenWidth*2/40), 0, 0, null);
        cardsCan.drawText("MY", screenWidth/40, screenHeight/80 + screenHeight/30, paint);
        cardsCan.drawText("CARDS", screenWidth/40, screenHeight/80 + screenHeight*2/30, paint);
        cards.setImageBitmap(cardsBit);
        cards.setPadding(0, 0, 0, 0);
        cards.setVisibility(View.VISIBLE);
        cards.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MY CARDS opens the savedPacks screen.
                Intent mycards = new Intent(menu.this, savedPacks.class);
                menu.this.startActivity(mycards);
            }
        });
        relativeLayout.addView(cards);

        card1 = new ImageView(this);
        card1.setAdjustViewBounds(true);
        // Centred at three quarters of the fitted width, since the card is w/6 wide and w/12 is
        // half of that. It starts on the card that matches totw's initial SCREAM TEAM face.
        card1.setX(screenWidth*15/20 - screenWidth/12 + paddingx);
        card1.setY(screenHeight / 8);
        card1.setMaxWidth(screenWidth / 6);
        card1.setImageBitmap(creator.createCard("85|g_us|Premier League|Belgium|Everton|83 84 70 78 37 86 |Romelu Lukaku", screenWidth / 6));
        relativeLayout.addView(card1);

        card2 = new ImageView(this);
        card2.setAdjustViewBounds(true);
        // Centred horizontally on the MY CARDS row. It is added to the layout only when a saved
        // card is found below.
        card2.setX(screenWidth/2 - screenWidth / 12 + paddingx);
        card2.setY(screenHeight * 49/60);
        card2.setMaxWidth(screenWidth / 6);

        // The "MyCards" preferences store saved cards under the full card string as key, plus the
        // "coins" balance read below.
        prefs = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE);
        // all is sorted by rating from highest to lowest, so the first match is the highest-rated
        // saved card. The break stops the loop from adding card2 a second time; adding a view that
        // already has a parent throws. If nothing is saved, card2 is never shown.
        for (int i = 0;i < all.length;i++){
            if (prefs.getString(all[i],null) != null){
                card2.setImageBitmap(creator.createCard(all[i], screenWidth / 6));
                relativeLayout.addView(card2);
                break;
            }
        }
        // A missing balance reads as 0.
        coins = prefs.getInt("coins",0);

        coinsView = new ImageView(this);
        coinsView.setPadding(0, 0, 0, 0);
        coinsView.setX(screenWidth * 7/12 + paddingx);
        coinsView.setY(screenHeight*36/50);
        coinsView.setMaxWidth(screenWidth/3);
        relativeLayout.addView(coinsView);
        // Needs coinsImg and coinsView to exist, so it must stay after both are set up. onResume
        // redraws the balance again right after onCreate.
        updateCoins(coins);


    }
    /**
     * Draws a fresh w*11/30 by h/25 panel on every call (528 x 102 at 1440x2560) and shows it in
     * coinsView. The panel has a filled background, a "COINS" label, the coin icon at x = w*8/60
     * and the amount. The method changes the shared paint's colour, typeface and text size to
     * 70/1440, which later drawing with that paint would inherit.
     */
    public void updateCoins(int coins){
        coinsBit = Bitmap.createBitmap(screenWidth * 11/30, screenHeight / 25, Bitmap.Config.ARGB_8888);
        coinsCan = new Canvas(coinsBit);
        paint.setColor(onesWatch);
        coinsCan.drawRect(0, 0, screenWidth * 11/30, screenHeight / 25, paint);
        paint.setColor(silver);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth*70/1440);
        coinsCan.drawText("COINS", screenWidth / 60, screenHeight/35, paint);
        // Right-aligns the amount so its end sits at w*21/60 (504 at 1440): the measured text
        // width is subtracted from that point, so longer balances grow to the left.
        coinsCan.drawText(String.valueOf(coins), screenWidth*21/60 -paint.measureText(String.valueOf(coins)), screenHeight/35, paint);
        coinsCan.drawBitmap(coinsImg, screenWidth*8/60, screenHeight/150, null);
        coinsView.setImageBitmap(coinsBit);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-reads the balance each time the menu returns to the front, so changes made on other
        // screens show up here.
        coins = getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE).getInt("coins",0);
        updateCoins(coins);
    }

    /**
     * Loads drawable "name" scaled to exactly n px wide, keeping its aspect ratio. The first
     * decode reads only the size. calculateInSampleSize then picks a power-of-two reduction that
     * still leaves the image at least about n wide, and the second decode is scaled to n. For a
     * 1000-px-wide image with n = 480, the sample size is 2, giving a 500-px decode, which is then
     * scaled to 480.
     */
    public Bitmap getBitmap(String name, int n){
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        Bitmap image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, n);
        options.inJustDecodeBounds = false;
        image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        // Integer arithmetic keeps the aspect ratio. For example, a 500x300 decode scaled to n =
        // 480 gives a height of 300 * 480 / 500 = 288.
        int height = image.getHeight()*n/image.getWidth();
        image = Bitmap.createScaledBitmap(image, n, height, true);
        return image;
    }

    /**
     * Only the width is checked. The method returns 1 when the image is no wider than reqWidth,
     * and otherwise keeps doubling while half the width divided by the sample is still above
     * reqWidth. For width 2000 and reqWidth 480, halfWidth is 1000: 1000/1 > 480 gives 2, 1000/2 >
     * 480 gives 4, and 1000/4 = 250 stops the loop, so the result is 4 and the decoded width is
     * 500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqWidth) {
            final int halfWidth = width / 2;
            while ((halfWidth / inSampleSize) > reqWidth)
                inSampleSize *= 2;
        }
        return inSampleSize;
    }


    /**
     * Returns a new array with a1, a2 and a3 in order. The Strings themselves are not copied, and
     * a null argument throws at .length.
     */
    public String[] join(String[] a1, String[] a2, String[] a3) {
        int a1Len = a1.length;
        int a2Len = a2.length;
        int a3Len = a3.length;
        String sums[] = new String[a1Len + a2Len + a3Len];
        System.arraycopy(a1, 0, sums, 0, a1Len);
        System.arraycopy(a2, 0, sums, a1Len, a2Len);
        System.arraycopy(a3, 0, sums, a1Len + a2Len, a3Len);
        return sums;
    }

    /**
     * Same as the three-array form, for four arrays placed one after another in argument order.
     */
    public String[] join(String[] a1, String[] a2, String[] a3, String[] a4) {
        int a1Len = a1.length;
        int a2Len = a2.length;
        int a3Len = a3.length;
        int a4Len = a4.length;
        String sums[] = new String[a1Len + a2Len + a3Len + a4Len];
        System.arraycopy(a1, 0, sums, 0, a1Len);
        System.arraycopy(a2, 0, sums, a1Len, a2Len);
        System.arraycopy(a3, 0, sums, a1Len + a2Len, a3Len);
        System.arraycopy(a4, 0, sums, a1Len + a2Len + a3Len, a4Len);
        return sums;
    }

    /**
     * Five-array form. Each copy starts where the previous arrays' combined length ends.
     */
    public String[] join(String[] a1, String[] a2, String[] a3, String[] a4, String[] a5) {
        int a1Len = a1.length;
        int a2Len = a2.length;
        int a3Len = a3.length;
        int a4Len = a4.length;
        int a5Len = a5.length;
        String sums[] = new String[a1Len + a2Len + a3Len + a4Len + a5Len];
        System.arraycopy(a1, 0, sums, 0, a1Len);
        System.arraycopy(a2, 0, sums, a1Len, a2Len);
        System.arraycopy(a3, 0, sums, a1Len + a2Len, a3Len);
        System.arraycopy(a4, 0, sums, a1Len + a2Len + a3Len, a4Len);
        System.arraycopy(a5, 0, sums, a1Len + a2Len + a3Len + a4Len, a5Len);
        return sums;
    }

    // Sorts cards by their two-digit rating, highest first
    static String[] sort(String[] a){
        // Sorts the passed array in place and returns that same array. Each string must begin with
        // two digits, or Integer.valueOf throws; negating compareTo puts higher ratings first.
        // Arrays.sort on objects is stable, so equal ratings keep their earlier order.
        Arrays.sort(a, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return -Integer.valueOf(o1.substring(0,2)).compareTo(Integer.valueOf(o2.substring(0,2)));
            }
        });
        return a;
    }

}
