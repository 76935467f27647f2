/*
 * Android screen that edits a 23-slot squad on a pitch: slots 0-10 are starters placed by a
 * formation, slots 11-22 are the bench. setUpTables turns formationTable and positionTable into
 * per-formation slot pools, pitch coordinates and a link graph between starters. chemOf,
 * updateChem, updateChemBoxes and updateChemlines turn the cards in positions into chemistry
 * numbers and coloured lines. The search panel, big card, menu and save dialog are built here but
 * driven by separate listener classes that read and write this object's fields directly (on,
 * dragged, results, through, faces and others). onCreate must run its steps in order, because each
 * step reads fields that the earlier ones fill, and screens built on this one override single
 * steps.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The squad builder: 23 slots (0-10 the starting XI placed by the formation, 11-22 the bench), a
 * search over the position pools, chemistry, the big card, drag swaps and saving. Its listeners are
 * top-level classes of their own (AdClosed, SearchClick, SlotDrag...), so this class holds no
 * anonymous class.
 * onCreate runs steps that the screens built on it override: setUpScreen, setUpTables, makeViews
 * (makePitch, makeSearch, makeBigCard, makeMenu), setListeners and openSquad.
 */
public class SquadBuilder extends Activity {

    /**
     * The screen size clipped to a 9:16 area, plus the padding that centres that area; every view
     * adds paddingx to its x itself.
     */
    int screenHeight, screenWidth, paddingx, paddingy;
    RelativeLayout relativeLayout;
    Typeface theFont;
    int black, white, red, orange, green, gold, silver, bronze, legCol, purp, onesWatch, menuCol;
    BitmapFactory.Options options = new BitmapFactory.Options();
    Paint paint = new Paint();
    cardCreator c = new cardCreator();
    players17 p;
    InterstitialAd mInterstitialAd;

    // The squad: positions[i] is slot i's card string or null.
    String[] positions = new String[23];
    /**
     * Built images of each slot's card, kept parallel to positions; faces picks which array a slot
     * button shows, and empty slots hold emptyCard in both.
     */
    Bitmap[] cardImages = new Bitmap[23];
    Bitmap[] infoImages = new Bitmap[23];
    ImageButton[] playerButtons = new ImageButton[23];
    ImageView[] chemboxes = new ImageView[11];
    Bitmap emptyCard;
    boolean faces = true;
    /**
     * on is the slot last touched by a slot listener, and dragged is the source slot of a running
     * drag; SlotDrag swaps entries between these two indexes.
     */
    int on, dragged;
    RelativeLayout.LayoutParams layoutParams;
    ImageButton leftButton;
    TextView title, chemistry;

    // The formation: number picks a row of each *_list.
    int number;
    Spinner formation;
    Button closePlayer;
    /**
     * places_list[f][i] holds the {x, y} pitch point of starter i in formation f; chem lines are
     * drawn from these points.
     */
    int[][][] places_list;
    String[][] positions_strings_list;
    int[][] places;
    String[] positionNames;
    /**
     * Indexed [formation][slot] and giving a card pool; chem1, chem2 and chem3 are the rows of the
     * current formation.
     */
    String[][][] chem1List, chem2List, chem3List;
    String[][] chem1, chem2, chem3;
    /**
     * Each link is a pair {i, j} of starter indexes with i < j.
     */
    int[][][] links_list;
    int[][] links;
    int[] playerChem = new int[11];
    int teamChem;
    /**
     * Full-area bitmap that updateChemlines draws on and chemLines displays.
     */
    Bitmap fullsize;
    Canvas canvas;
    ImageView chemLines;

    // The search.
    String[] positionLabels = {"GK", "LB", "LWB", "CB", "RB", "RWB", "CDM", "CM", "CAM", "LM", "RM", "LW", "RW", "CF", "ST"};
    String[][] positions_short;
    Spinner league, team, country, level, position;
    String[] leagues, countries;
    String[][] teams;
    /**
     * Indexed by the level spinner; entries 1-3 are compared with a code's first character in
     * SearchClick, while 0 and 4 are handled as special cases there.
     */
    String[] levelNames = {"ANY", "g", "s", "b", "SPECIAL"};
    /**
     * Filter values copied from the spinners when SEARCH is pressed; through is the pool index of
     * the sixth match, where the next page starts.
     */
    int leaguepos, levelpos, pospos, pageOn, through;
    String teampos, countrypos;
    /**
     * When set, the search only considers entries that are in cards.
     */
    boolean toggle;
    List<String> cards;
    ImageButton myCards, allCards;
    /**
     * [0] is ALL CARDS and [1] is MY CARDS; state 1 is the gold, selected look and state 0 the
     * unselected one.
     */
    Bitmap[][] buttonImages = new Bitmap[2][2];
    /**
     * Six entries: five visible results and one lookahead that shows whether a next page exists.
     */
    String[] results = new String[6];
    ImageButton[] resultsPlayers = new ImageButton[5];
    Bitmap[] resultsFaces = new Bitmap[5];
    Bitmap[] resultsInfo = new Bitmap[5];
    ImageButton resultsLeft, resultsRight;
    TextView pageNumber;
    Button searchButton, closeSearch;
    /**
     * Filter labels, spinners and search buttons, all shown and hidden together by showSearch and
     * hideSearch.
     */
    List<View> searchViews = new ArrayList<>();
    /**
     * dimmer sits behind the search and big card, dimmer2 behind the menu; the order in which they
     * are added decides what they cover.
     */
    ImageView dimmer, dimmer2;

    // The big card of a filled slot.
    ImageView theBigBack, bigPlayer;
    Bitmap bigFace, bigInfo;
    ImageButton triangleLeft, triangleRight;
    Button switchPlayer, removePlayer, cancelPlayer;

    // The menu and the save dialog.
    Button saveButton, formationButton, closeButton;
    Button save_yes, save_no;
    ImageView save_backing;
    EditText save_name;
    // Where SaveYesClick saves: the preferences file and the prefix of the marker files (the draft saves apart).
    String saves = "MySquads", marker = "$$$$$$";

    /**
     * SevenMinuteMenu's formations in its order and with its names, each with the position of its
     * slots 0-10 in the order of SevenMinuteMenu's slot table (CF is that table's cfs pool).
     */
    final String[][] formationTable = {
            {"3-4-1-2", "GK CB CB CB LM CM CM RM CAM ST ST"},
            {"3-4-2-1", "GK CB CB CB LM CM CM RM LW ST RW"},
            {"3-4-3 Flat", "GK CB CB CB LM CM CM RM LW ST RW"},
            {"3-5-2", "GK CB CB CB LM CDM CDM RM CAM ST ST"},
            {"4-1-2-1-2 Wide", "GK LB CB CB RB CDM LM RM CAM ST ST"},
            {"4-1-2-1-2", "GK LB CB CB RB CDM CM CM CAM ST ST"},
            {"4-1-4-1", "GK LB CB CB RB CDM LM CM CM RM ST"},
            {"4-2-3-1", "GK LB CB CB RB CDM CAM CDM CAM ST CAM"},
            {"4-2-3-1 Wide", "GK LB CB CB RB CDM CAM CDM LM ST RM"},
            {"4-2-2-2", "GK LB CB CB RB CAM CDM CDM CAM ST ST"},
            {"4-3-1-2", "GK LB CB CB RB CM CM CM CAM ST ST"},
            {"4-3-2-1", "GK LB CB CB RB CM CM CM LW ST RW"},
            {"4-3-3", "GK LB CB CB RB CM CM CM LW ST RW"},
            {"4-3-3 Holding", "GK LB CB CB RB CM CDM CM LW ST RW"},
            {"4-3-3 Defend", "GK LB CB CB RB CDM CM CDM LW ST RW"},
            {"4-3-3 Attack", "GK LB CB CB RB CM CAM CM LW ST RW"},
            {"4-3-3 False 9", "GK LB CB CB RB CM CDM CM LW CF RW"},
            {"4-4-1-1", "GK LB CB CB RB LM CM CM RM CF ST"},
            {"4-4-2", "GK LB CB CB RB LM CM CM RM ST ST"},
            {"4-4-2 Holding", "GK LB CB CB RB LM CDM CDM RM ST ST"},
            {"4-5-1 Attack", "GK LB CB CB RB LM CAM CM CAM RM ST"},
            {"4-5-1", "GK LB CB CB RB LM CM CM CM RM ST"},
            {"5-2-1-2", "GK CB CB CB LB CM CM RB CAM ST ST"},
            {"5-2-2-1", "GK CB CB CB LB CM CM RB LW ST RW"},
            {"5-3-2", "GK CB CB CB LB CM CM CM RB ST ST"},
    };

    /** For each position: the line it stands in (0 the front, 5 the goal) and its nearest other positions (chem2, chem3). */
    final String[][] positionTable = {
            {"GK", "5", "", ""}, {"LB", "4", "LWB", "LM"}, {"LWB", "4", "LB", "LM"}, {"CB", "4", "CDM", "LB RB"},
            {"RB", "4", "RWB", "RM"}, {"RWB", "4", "RB", "RM"}, {"CDM", "3", "CM", "CB"}, {"CM", "2", "CDM CAM", "LM RM"},
            {"CAM", "1", "CM", "ST"}, {"LM", "2", "LW", "CM"}, {"RM", "2", "RW", "CM"}, {"LW", "0", "LM", "ST"},
            {"RW", "0", "RM", "ST"}, {"CF", "1", "LW RW", "CM"}, {"ST", "0", "CF", "CAM"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpTables needs screenWidth and screenHeight from setUpScreen, makeViews hands the
        // lists from setUpTables to the spinners, setListeners attaches to the views, and
        // openSquad places cards on finished buttons.
        setUpScreen();
        setUpTables();
        makeViews();
        setListeners();
        openSquad(getIntent().getExtras());
    }

    /** This screen's layout: a RelativeLayout with id root. */
    int layoutId() {
        return R.layout.activity_squad_builder;
    }

    /** The 9:16 area, colours, font, card creator and background. */
    void setUpScreen() {
        setContentView(layoutId());
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingx = 0;
        paddingy = 0;
        // A screen taller than 16:9 is cut to 16:9 and the rest is split into top and bottom
        // padding; at 1080x2340, 2340*1440 > 1080*2560, so the height becomes 1920 and paddingy
        // becomes 210.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - screenWidth * 2560 / 1440) / 2;
            screenHeight = screenWidth * 2560 / 1440;
        }
        // After the first block the height is at most 16/9 of the width, so the integer quotient
        // is at most 1 and this block always runs. It narrows the width only on areas wider than
        // 9:16: at 1080x1800 the width becomes 1012 and paddingx 34, while at 1080x1920 it stays
        // 1080.
        if (screenHeight / screenWidth <= 1) {
            paddingx = (screenWidth - screenHeight * 1440 / 2560) / 2;
            screenWidth = screenHeight * 1440 / 2560;
        }
        relativeLayout = findViewById(R.id.root);
        // Only vertical padding is set on the layout; the horizontal offset is added to each
        // view's x instead.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        black = ContextCompat.getColor(this, R.color.black);
        white = ContextCompat.getColor(this, R.color.white);
        red = ContextCompat.getColor(this, R.color.red);
        orange = ContextCompat.getColor(this, R.color.orange);
        green = ContextCompat.getColor(this, R.color.green);
        gold = ContextCompat.getColor(this, R.color.gold);
        silver = ContextCompat.getColor(this, R.color.silver);
        bronze = ContextCompat.getColor(this, R.color.bronze);
        legCol = ContextCompat.getColor(this, R.color.leg);
        purp = ContextCompat.getColor(this, R.color.purp);
        onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
        menuCol = ContextCompat.getColor(this, R.color.menuCol);

        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        // This one Paint is shared by every bitmap this class draws, so each drawing sets its own
        // colour and text size first.
        paint.setTypeface(theFont);
        paint.setAntiAlias(true);
        c.getcontext(this);

        ImageView background = new ImageView(this);
        // The pitch is scaled to the area width and then stretched to the clipped height, and
        // shifted right by paddingx.
        background.setImageBitmap(Bitmap.createScaledBitmap(getBitmap("pitch", screenWidth), screenWidth, screenHeight, true));
        background.setX(paddingx);
        relativeLayout.addView(background);
    }

    /**
     * The pools, the search lists and, per formation, the slot pools (chem1List, SevenMinuteMenu's
     * slot table), the nearest other pools (chem2List, chem3List), the slot places and the links.
     */
    void setUpTables() {
        p = new players17();
        // Rows follow positionLabels order. Row 13 (CF) is the concatenation of three arrays, so
        // it is a new array, while the other rows are the arrays as given.
        String[][] named = {p.gks, p.lbs, p.lwbs, p.cbs, p.rbs, p.rwbs, p.cdms, p.cms, p.cams, p.lms, p.rms, p.lws, p.rws,
                join(p.cfs, join(p.cams, p.sts)), p.sts};
        positions_short = named;
        // One formation per formationTable row; the formation spinner index is the same f.
        int n = formationTable.length;
        places_list = new int[n][11][2];
        positions_strings_list = new String[n][];
        // Rows hold 23 entries so SlotClick and SwitchClick can read chem1[on] for a bench slot: an empty pool there.
        chem1List = new String[n][23][];
        chem2List = new String[n][23][];
        chem3List = new String[n][23][];
        links_list = new int[n][][];
        // At 1080x1920: cardHeight = 180*7/5 = 252, top = 115 and span = 1411 - 8 - 252 - 115 =
        // 1036, so the deepest line (the goalkeeper) sits at y 1151 and its card ends 8 px above
        // the bench row at 1411.
        int cardHeight = screenWidth / 6 * 7 / 5;
        int top = screenHeight * 6 / 100;
        int span = screenHeight * 735 / 1000 - screenHeight / 225 - cardHeight - top;
        for (int f = 0; f < n; f++) {
            // Each formation string must hold 11 names found in positionTable; positionRow returns
            // null for any other name, and row[0] would then throw.
            String[] slots = formationTable[f][1].split(" ");
            positions_strings_list[f] = slots;
            int[] line = new int[11];
            int[] x = new int[11];
            for (int i = 0; i < 11; i++) {
                String[] row = positionRow(slots[i]);
                // Column 0 is the position itself, columns 2 and 3 its nearest positions. The
                // goalkeeper's empty columns become empty pools, because "" matches no label in
                // pool().
                chem1List[f][i] = pool(row[0]);
                chem2List[f][i] = pool(row[2]);
                chem3List[f][i] = pool(row[3]);
                line[i] = Integer.parseInt(row[1]);
            }
            for (int i = 11; i < 23; i++) {
                // The three fields share one empty array, which is safe because nothing adds to
                // it.
                chem1List[f][i] = chem2List[f][i] = chem3List[f][i] = new String[0];
            }
            // The lines in use spread from the top of the pitch down to the bench. In each line the
            // left and right positions stand at the sides and the others spread over the middle in
            // slot order.
            TreeSet<Integer> used = new TreeSet<>();
            // Sorted line numbers in use; headSet(line).size() is a line's rank from the front, so
            // unused lines leave no gaps on the pitch.
            for (int i = 0; i < 11; i++) used.add(line[i]);
            for (int i = 0; i < 11; i++) {
                // k counts the middle players of the same line before slot i, and middle counts
                // all of them; positions starting with L or R are not middle players.
                int k = 0, middle = 0;
                for (int j = 0; j < 11; j++) {
                    if (line[j] == line[i] && !slots[j].startsWith("L") && !slots[j].startsWith("R")) {
                        middle++;
                        if (j < i) k++;
                    }
                }
                // For 4-4-2 at width 1080 the back line LB CB CB RB gives x = 108, 388 (36%), 691
                // (64%) and 972; three middle players get 30%, 50% and 70%.
                if (slots[i].startsWith("L")) x[i] = screenWidth / 10;
                else if (slots[i].startsWith("R")) x[i] = screenWidth * 9 / 10;
                else if (middle == 1) x[i] = screenWidth / 2;
                else if (middle == 2) x[i] = screenWidth * (36 + 28 * k) / 100;
                else x[i] = screenWidth * (3 + 2 * k) / 10;
                places_list[f][i][0] = x[i];
                // Example 4-4-2: the used lines are {0, 2, 4, 5}, so the midfield line (rank 1)
                // gets y = top + span/3 and the goalkeeper (rank 3) gets top + span.
                places_list[f][i][1] = top + span * used.headSet(line[i]).size() / (used.size() - 1);
            }
            links_list[f] = makeLinks(line, x);
        }
        // Formation 0 is the default until openSquad applies the "number" extra.
        number = 0;
        places = places_list[0];
        positionNames = positions_strings_list[0];
        chem1 = chem1List[0];
        chem2 = chem2List[0];
        chem3 = chem3List[0];
        links = links_list[0];
        fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(fullsize);

        // Leagues, their clubs and the nations that stand in the pools, each list led by "ANY".
        TreeMap<String, TreeSet<String>> clubs = new TreeMap<>();
        TreeSet<String> allClubs = new TreeSet<>();
        TreeSet<String> nations = new TreeSet<>();
        for (String[] pool : positions_short) {
            for (String card : pool) {
                // Card fields as read here: 2 league, 3 nation, 4 club; a card with fewer fields
                // makes the indexing throw.
                String[] f = card.split("\\|");
                if (!clubs.containsKey(f[2])) clubs.put(f[2], new TreeSet<String>());
                clubs.get(f[2]).add(f[4]);
                allClubs.add(f[4]);
                nations.add(f[3]);
            }
        }
        leagues = new String[clubs.size() + 1];
        teams = new String[clubs.size() + 1][];
        leagues[0] = "ANY";
        teams[0] = withAny(allClubs);
        int k = 1;
        for (Map.Entry<String, TreeSet<String>> e : clubs.entrySet()) {
            leagues[k] = e.getKey();
            teams[k] = withAny(e.getValue());
            k++;
        }
        countries = withAny(nations);
        // searchPool is overridable (SevenMinute returns every pool card), so the MY CARDS filter
        // list depends on the screen.
        cards = searchPool();
    }

    /** The cards the MY CARDS toggle limits the search to: the owned cards of MyCards. */
    List<String> searchPool() {
        // Only String values of the MyCards preferences are kept; keys are ignored and duplicate
        // values stay duplicated.
        List<String> owned = new ArrayList<>();
        for (Object value : getApplicationContext().getSharedPreferences("MyCards", MODE_PRIVATE).getAll().values()) {
            if (value instanceof String) owned.add((String) value);
        }
        return owned;
    }

    /**
     * Copies the sorted names with "ANY" at index 0, the index the search treats as no filter.
     */
    String[] withAny(TreeSet<String> names) {
        ArrayList<String> list = new ArrayList<>(names);
        list.add(0, "ANY");
        return list.toArray(new String[0]);
    }

    /**
     * Linear lookup by name; the caller gets null when the name is not in positionTable.
     */
    String[] positionRow(String name) {
        for (String[] row : positionTable) {
            if (row[0].equals(name)) return row;
        }
        return null;
    }

    /** The pool of a position name, the same array as its row of positions_short; several names are joined. */
    String[] pool(String names) {
        // A single name returns the positions_short row itself, not a copy, and SlotClick relies
        // on that identity (==) to preselect the position spinner. Several names, such as "CDM
        // CAM", give a new joined array, and unknown or empty names add nothing.
        String[] all = new String[0];
        for (String name : names.split(" ")) {
            for (int i = 0; i < positionLabels.length; i++) {
                if (positionLabels[i].equals(name)) {
                    if (names.indexOf(' ') < 0) return positions_short[i];
                    all = join(all, positions_short[i]);
                }
            }
        }
        return all;
    }

    /**
     * Links each starter to its neighbours in its own line and, in the nearest line in front and
     * the nearest behind, to the starter or starters closest across.
     */
    int[][] makeLinks(int[] line, int[] x) {
        // Each unordered pair is tested once, in both directions, because linked judges nearness
        // from its first argument's side only.
        ArrayList<int[]> list = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            for (int j = i + 1; j < 11; j++) {
                if (linked(i, j, line, x) || linked(j, i, line, x)) list.add(new int[]{i, j});
            }
        }
        return list.toArray(new int[0][]);
    }

    boolean linked(int i, int j, int[] line, int[] x) {
        // Same line: the two are linked unless another player of that line stands strictly between
        // them in x.
        if (line[i] == line[j]) {
            for (int k = 0; k < 11; k++) {
                if (line[k] == line[i] && Math.min(x[i], x[j]) < x[k] && x[k] < Math.max(x[i], x[j])) return false;
            }
            return true;
        }
        // Different lines: j's line must be the nearest used line on that side of i's line; a
        // player in a line between them blocks the link.
        for (int k = 0; k < 11; k++) {
            if (line[k] != line[i] && Math.abs(line[k] - line[i]) < Math.abs(line[j] - line[i]) && (line[k] - line[i]) * (line[j] - line[i]) > 0) return false;
        }
        // j must also be the closest player of its line to i in x; ties keep both. In 4-4-2 the
        // left CM (36%) links to the left ST (36%) but not to the right one (64%).
        for (int k = 0; k < 11; k++) {
            if (line[k] == line[j] && Math.abs(x[k] - x[i]) < Math.abs(x[j] - x[i])) return false;
        }
        return true;
    }

    void makeViews() {
        // makePitch must come first: makeSearch uses emptyCard, and views added later are drawn
        // over earlier ones, so the dimmers cover the pitch and dimmer2 also covers the search.
        makePitch();
        makeSearch();
        makeBigCard();
        makeMenu();
    }

    /** The chemistry lines, the 23 slots, the chemistry boxes, the menu button and the titles. */
    void makePitch() {
        // Added before the slot buttons so the lines lie under the cards.
        chemLines = new ImageView(this);
        chemLines.setX(paddingx);
        chemLines.setImageBitmap(fullsize);
        relativeLayout.addView(chemLines);

        emptyCard = getBitmap("emptycard", screenWidth / 6);
        int cardHeight = screenWidth / 6 * 7 / 5;
        for (int i = 0; i < 23; i++) {
            playerButtons[i] = new ImageButton(this);
            playerButtons[i].setPadding(0, 0, 0, 0);
            playerButtons[i].setBackgroundColor(black);
            playerButtons[i].getBackground().setAlpha(0);
            playerButtons[i].setImageBitmap(emptyCard);
            // SlotLongClick uses this tag as the drag data, so every slot needs one.
            playerButtons[i].setTag("slot" + i);
            cardImages[i] = emptyCard;
            infoImages[i] = emptyCard;
            // Only bench slots get a position here; starters and chemboxes are placed elsewhere.
            if (i > 10) {
                // The bench: two rows of six, under the pitch.
                playerButtons[i].setX((i - 11) % 6 * screenWidth / 6 + paddingx);
                playerButtons[i].setY(screenHeight * 735 / 1000 + (i - 11) / 6 * (cardHeight - screenHeight / 200));
            }
            relativeLayout.addView(playerButtons[i]);
        }
        for (int i = 0; i < 11; i++) {
            chemboxes[i] = new ImageView(this);
            relativeLayout.addView(chemboxes[i]);
        }

        leftButton = new ImageButton(this);
        leftButton.setPadding(0, 0, 0, 0);
        leftButton.setBackgroundColor(black);
        leftButton.getBackground().setAlpha(0);
        leftButton.setImageBitmap(getBitmap("menuicon", screenWidth / 10));
        leftButton.setX(screenWidth / 60 + paddingx);
        leftButton.setY(screenHeight / 200);
        relativeLayout.addView(leftButton);

        title = makeText("", screenWidth / 6, screenHeight / 200, screenWidth / 2);
        chemistry = makeText("CHEMISTRY 0", screenWidth * 3 / 5, screenHeight / 200, screenWidth * 2 / 5);
        chemistry.setTextSize(screenHeight / 180);
    }

    /**
     * Unlike the buttons, a text view starts visible; the text size is screenHeight/120, for
     * example 16 at a height of 1920.
     */
    TextView makeText(String text, int x, int y, int width) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTypeface(theFont);
        view.setTextColor(white);
        view.setTextSize(screenHeight / 120);
        view.setWidth(width);
        view.setHeight(screenHeight / 20);
        view.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        view.setX(x + paddingx);
        view.setY(y);
        relativeLayout.addView(view);
        return view;
    }

    /**
     * Buttons start hidden; their owners show them when a panel opens.
     */
    Button makeButton(String text, int x, int y, int width) {
        Button button = new Button(this);
        button.setText(text);
        button.setTypeface(theFont);
        button.setTextColor(white);
        button.setBackgroundColor(menuCol);
        button.setTextSize(screenHeight / 120);
        button.setHeight(screenHeight / 18);
        button.setWidth(width);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        button.setX(x + paddingx);
        button.setY(y);
        button.setVisibility(View.INVISIBLE);
        relativeLayout.addView(button);
        return button;
    }

    ImageView makeDimmer() {
        ImageView view = new ImageView(this);
        // Covers the whole display including both paddings, and is moved up by paddingy because
        // the layout's top padding would otherwise leave a strip. It is not clickable, so it does
        // not stop taps; the slots are disabled separately.
        view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth + 2 * paddingx, screenHeight + 2 * paddingy));
        view.setY(-paddingy);
        view.setBackgroundColor(black);
        view.getBackground().setAlpha(200);
        view.setVisibility(View.INVISIBLE);
        relativeLayout.addView(view);
        return view;
    }

    Spinner makeSpinner(String label, String[] items, int y) {
        // Label on the left third, spinner from one third across; both start hidden and join
        // searchViews.
        TextView text = makeText(label, 0, y, screenWidth / 3);
        text.setVisibility(View.INVISIBLE);
        searchViews.add(text);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 3 / 5, screenHeight / 20));
        spinner.setX(screenWidth / 3 + paddingx);
        spinner.setY(y);
        spinner.setVisibility(View.INVISIBLE);
        relativeLayout.addView(spinner);
        searchViews.add(spinner);
        return spinner;
    }

    /** The search panel over dimmer: filters, MY CARDS / ALL CARDS, five result tiles and paging. */
    void makeSearch() {
        dimmer = makeDimmer();
        league = makeSpinner("LEAGUE", leagues, screenHeight * 6 / 100);
        // The club spinner starts with every club, matching league 0 (ANY).
        team = makeSpinner("CLUB", teams[0], screenHeight * 12 / 100);
        country = makeSpinner("NATION", countries, screenHeight * 18 / 100);
        // Item order matches levelNames, so the selected position indexes that table.
        level = makeSpinner("LEVEL", new String[]{"ANY", "GOLD", "SILVER", "BRONZE", "SPECIAL"}, screenHeight * 24 / 100);
        position = makeSpinner("POSITION", positionLabels, screenHeight * 30 / 100);

        String[] words = {"ALL CARDS", "MY CARDS"};
        // Four bitmaps: gold with black text when selected, onesWatch with silver text otherwise.
        // ALL CARDS starts selected, matching toggle being false.
        for (int k = 0; k < 2; k++) {
            for (int state = 0; state < 2; state++) {
                buttonImages[k][state] = Bitmap.createBitmap(screenWidth * 2 / 5, screenHeight / 20, Bitmap.Config.ARGB_8888);
                Canvas can = new Canvas(buttonImages[k][state]);
                paint.setColor(state == 1 ? gold : onesWatch);
                can.drawRect(0, 0, screenWidth * 2 / 5, screenHeight / 20, paint);
                paint.setColor(state == 1 ? black : silver);
                paint.setTextSize(screenWidth / 20);
                can.drawText(words[k], (screenWidth * 2 / 5 - paint.measureText(words[k])) / 2, screenHeight / 30, paint);
            }
        }
        allCards = makeImageButton(buttonImages[0][1], screenWidth / 15, screenHeight * 37 / 100);
        myCards = makeImageButton(buttonImages[1][0], screenWidth * 8 / 15, screenHeight * 37 / 100);
        searchViews.add(allCards);
        searchViews.add(myCards);
        searchButton = makeButton("SEARCH", screenWidth / 3, screenHeight * 44 / 100, screenWidth / 3);
        searchViews.add(searchButton);
        closeSearch = makeButton("CLOSE", screenWidth / 3, screenHeight * 86 / 100, screenWidth / 3);
        searchViews.add(closeSearch);

        // Five tiles of a fifth of the width each, the same width SearchClick builds result cards
        // at.
        for (int i = 0; i < 5; i++) {
            resultsPlayers[i] = makeImageButton(emptyCard, i * screenWidth / 5, screenHeight * 52 / 100);
            resultsFaces[i] = emptyCard;
            resultsInfo[i] = emptyCard;
        }
        resultsLeft = makeImageButton(getBitmap("triangleleft", screenWidth / 10), screenWidth / 10, screenHeight * 70 / 100);
        resultsRight = makeImageButton(getBitmap("triangleright", screenWidth / 10), screenWidth * 8 / 10, screenHeight * 70 / 100);
        pageNumber = makeText("Page 1", screenWidth / 3, screenHeight * 70 / 100, screenWidth / 3);
        pageNumber.setVisibility(View.INVISIBLE);
    }

    ImageButton makeImageButton(Bitmap image, int x, int y) {
        ImageButton button = new ImageButton(this);
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundColor(black);
        button.getBackground().setAlpha(0);
        button.setImageBitmap(image);
        button.setX(x + paddingx);
        button.setY(y);
        button.setVisibility(View.INVISIBLE);
        relativeLayout.addView(button);
        return button;
    }

    /** The big card of a filled slot, its backing, the arrows and SWITCH / REMOVE / CANCEL. */
    void makeBigCard() {
        // The big card views stay hidden until SlotClick shows them for a filled slot.
        theBigBack = new ImageView(this);
        theBigBack.setX(screenWidth * 3 / 10 + paddingx);
        theBigBack.setY(screenHeight * 15 / 100);
        theBigBack.setVisibility(View.INVISIBLE);
        relativeLayout.addView(theBigBack);
        bigPlayer = new ImageView(this);
        bigPlayer.setX(screenWidth * 35 / 100 + paddingx);
        bigPlayer.setY(screenHeight * 15 / 100 + screenWidth / 20);
        bigPlayer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(bigPlayer);
        triangleLeft = makeImageButton(getBitmap("triangleleft", screenWidth / 10), screenWidth / 10, screenHeight * 3 / 10);
        triangleRight = makeImageButton(getBitmap("triangleright", screenWidth / 10), screenWidth * 8 / 10, screenHeight * 3 / 10);
        switchPlayer = makeButton("SWITCH", screenWidth / 20, screenHeight * 55 / 100, screenWidth * 4 / 15);
        removePlayer = makeButton("REMOVE", screenWidth * 11 / 30, screenHeight * 55 / 100, screenWidth * 4 / 15);
        cancelPlayer = makeButton("CANCEL", screenWidth * 41 / 60, screenHeight * 55 / 100, screenWidth * 4 / 15);
    }

    /** The menu (SAVE, FORMATION, CLOSE) over dimmer2, the save dialog and the formation picker. */
    void makeMenu() {
        // Created after the search views so it covers them as well as the pitch.
        dimmer2 = makeDimmer();
        saveButton = makeButton("SAVE", screenWidth / 4, screenHeight * 3 / 10, screenWidth / 2);
        formationButton = makeButton("FORMATION", screenWidth / 4, screenHeight * 4 / 10, screenWidth / 2);
        closeButton = makeButton("CLOSE", screenWidth / 4, screenHeight * 5 / 10, screenWidth / 2);

        save_backing = new ImageView(this);
        save_backing.setImageBitmap(getBitmap("savebacking", screenWidth * 4 / 5));
        save_backing.setX(screenWidth / 10 + paddingx);
        save_backing.setY(screenHeight * 3 / 10);
        save_backing.setVisibility(View.INVISIBLE);
        relativeLayout.addView(save_backing);
        save_name = new EditText(this);
        save_name.setHint("NAME");
        save_name.setSingleLine(true);
        save_name.setTextColor(black);
        save_name.setBackgroundColor(white);
        save_name.setWidth(screenWidth * 3 / 5);
        save_name.setX(screenWidth / 5 + paddingx);
        save_name.setY(screenHeight * 34 / 100);
        save_name.setVisibility(View.INVISIBLE);
        // The name field and the dialog buttons stay disabled while the dialog is hidden, so the
        // invisible views cannot be used.
        save_name.setEnabled(false);
        relativeLayout.addView(save_name);
        save_yes = makeButton("SAVE", screenWidth / 5, screenHeight * 43 / 100, screenWidth / 4);
        save_no = makeButton("BACK", screenWidth * 11 / 20, screenHeight * 43 / 100, screenWidth / 4);
        save_yes.setEnabled(false);
        save_no.setEnabled(false);

        // Spinner item f is formationTable row f, which is also the index into every *_list table.
        String[] names = new String[formationTable.length];
        for (int f = 0; f < names.length; f++) names[f] = formationTable[f][0];
        formation = new Spinner(this);
        formation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        formation.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 3 / 5, screenHeight / 20));
        formation.setX(screenWidth / 5 + paddingx);
        formation.setY(screenHeight * 3 / 10);
        formation.setVisibility(View.INVISIBLE);
        relativeLayout.addView(formation);
        closePlayer = makeButton("CLOSE", screenWidth / 3, screenHeight * 4 / 10, screenWidth / 3);
    }

    /** Sets the listener classes on the ad and the views they serve. Screens built on this one set theirs here. */
    void setListeners() {
        // The ad object is created and given AdClosed as its listener; no ad is requested here.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdListener(new AdClosed(this));
        myCards.setOnClickListener(new MyCardsClick(this));
        allCards.setOnClickListener(new AllCardsClick(this));
        for (int i = 0; i < 5; i++) {
            resultsPlayers[i].setOnClickListener(new ResultClick(this, i));
        }
        searchButton.setOnClickListener(new SearchClick(this));
        resultsRight.setOnClickListener(new NextPageClick(this));
        resultsLeft.setOnClickListener(new PreviousPageClick(this));
        triangleRight.setOnClickListener(new NextCardClick(this));
        triangleLeft.setOnClickListener(new PreviousCardClick(this));
        switchPlayer.setOnClickListener(new SwitchClick(this));
        removePlayer.setOnClickListener(new RemoveClick(this));
        cancelPlayer.setOnClickListener(new CancelClick(this));
        closePlayer.setOnClickListener(new ClosePickerClick(this));
        closeSearch.setOnClickListener(new CloseSearchClick(this));
        leftButton.setOnClickListener(new MenuIconClick(this));
        saveButton.setOnClickListener(new SaveClick(this, save_yes, save_no, save_backing, save_name));
        save_no.setOnClickListener(new SaveNoClick(this, save_yes, save_no, save_backing, save_name));
        save_yes.setOnClickListener(new SaveYesClick(this, save_name, save_yes, save_no, save_backing));
        closeButton.setOnClickListener(new CloseMenuClick(this));
        formationButton.setOnClickListener(new FormationClick(this));
        // The listener gets the per-formation places and position names to move the starters.
        formation.setOnItemSelectedListener(new FormationSelected(this, places_list, positions_strings_list));
        league.setOnItemSelectedListener(new LeagueSelected(this));
        // All three listeners of a slot share the on and dragged fields, which is how a drag knows
        // its source and target.
        for (int i = 0; i < 23; i++) {
            playerButtons[i].setOnClickListener(new SlotClick(this, i));
            playerButtons[i].setOnLongClickListener(new SlotLongClick(this, i));
            playerButtons[i].setOnDragListener(new SlotDrag(this, i));
        }
    }

    /** Shows the extra "squadName", fills the slots from the extra "squad" (null or "pass" leaves a slot empty) and applies the extra "number". */
    void openSquad(Bundle extras) {
        // Needs the intent to carry extras, because every read here goes through the Bundle.
        title.setText(extras.getString("squadName"));
        String[] squad = extras.getStringArray("squad");
        // At most 23 entries are used; an absent "squad" leaves every slot empty.
        for (int i = 0; squad != null && i < squad.length && i < 23; i++) {
            if (squad[i] != null && !squad[i].equals("pass")) putCard(i, squad[i]);
        }
        // Runs after the cards are placed, so the chemistry it draws includes them; a missing
        // "number" reads as 0, the first formation.
        applyFormation(extras.getInt("number"));
    }

    /** Selects formation n as the formation picker does: moves the starters and redraws the chemistry. */
    void applyFormation(int n) {
        formation.setSelection(n);
        // The listener is called directly so the formation is applied before openSquad returns,
        // instead of only when the spinner reports the selection.
        new FormationSelected(this, places_list, positions_strings_list).onItemSelected(formation, null, n, 0);
    }

    /** Places a card in slot i (no chemistry update: call updateChem, updateChemBoxes and updateChemlines after). */
    void putCard(int i, String card) {
        positions[i] = card;
        // Both images are built at a sixth of the width so a later faces toggle needs no rebuild.
        cardImages[i] = c.createCard(card, screenWidth / 6);
        infoImages[i] = c.createInfo(card, screenWidth / 6);
        playerButtons[i].setImageBitmap(faces ? cardImages[i] : infoImages[i]);
    }

    void showSearch() {
        // Result tiles, arrows and the page label are not in searchViews; they stay hidden until
        // SearchClick fills them.
        for (View view : searchViews) view.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; i++) resultsPlayers[i].setVisibility(View.INVISIBLE);
        resultsLeft.setVisibility(View.INVISIBLE);
        resultsRight.setVisibility(View.INVISIBLE);
        pageNumber.setVisibility(View.INVISIBLE);
    }

    void hideSearch() {
        for (View view : searchViews) view.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 5; i++) resultsPlayers[i].setVisibility(View.INVISIBLE);
        resultsLeft.setVisibility(View.INVISIBLE);
        resultsRight.setVisibility(View.INVISIBLE);
        pageNumber.setVisibility(View.INVISIBLE);
    }

    /** Slots stay disabled while the menu or the save dialog is open, so taps cannot reach the pitch underneath. */
    void openMenu() {
        // dimmer2 is not clickable, so the slots are disabled to keep taps off the pitch.
        for (int i = 0; i < 23; i++) playerButtons[i].setEnabled(false);
        dimmer2.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        formationButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    void closeMenu() {
        // Only the menu buttons are hidden; dimmer2 and the disabled slots are left for the caller
        // to handle.
        saveButton.setVisibility(View.INVISIBLE);
        formationButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    /** How many of league, club and nation two cards share, at most 2; 0 when a slot is empty. */
    int linkStrength(String a, String b) {
        if (a == null || b == null) return 0;
        // Fields 2 to 4 (league, nation, club) are compared, and sharing all three still counts 2.
        String[] x = a.split("\\|");
        String[] y = b.split("\\|");
        int shared = 0;
        for (int k = 2; k <= 4; k++) {
            if (x[k].equals(y[k])) shared++;
        }
        return Math.min(shared, 2);
    }

    /** Starter i's chemistry: 4, 3, 2 or 0 for its position, plus round(6 x link strengths / (2 x links)), at most 10. */
    int chemOf(int i) {
        if (positions[i] == null) return 0;
        int chem = 0;
        // The first pool that holds the card wins, so a card in both chem1 and chem2 scores 4.
        if (Arrays.asList(chem1[i]).contains(positions[i])) chem = 4;
        else if (Arrays.asList(chem2[i]).contains(positions[i])) chem = 3;
        else if (Arrays.asList(chem3[i]).contains(positions[i])) chem = 2;
        int sum = 0, count = 0;
        for (int[] link : links) {
            if (link[0] == i || link[1] == i) {
                count++;
                sum += linkStrength(positions[link[0]], positions[link[1]]);
            }
        }
        // Examples: in position with links of strength 2, 1 and 2 gives 4 + round(30/6) = 9; with
        // two links of strength 2 it gives 4 + 6 = 10; out of position with one link of strength 1
        // it gives round(6/2) = 3. With no links, no bonus is added.
        if (count > 0) chem += Math.round(6f * sum / (2 * count));
        return Math.min(chem, 10);
    }

    /** Fills playerChem for the starters and teamChem (their sum, at most 100) and shows it. */
    void updateChem() {
        teamChem = 0;
        for (int i = 0; i < 11; i++) {
            playerChem[i] = chemOf(i);
            teamChem += playerChem[i];
        }
        // Eleven starters can reach 110, so the total is capped at 100.
        teamChem = Math.min(teamChem, 100);
        chemistry.setText("CHEMISTRY " + teamChem);
    }

    /** Shows each starter's position name and, for a filled slot, its chemistry under its card. */
    void updateChemBoxes() {
        // At width 1080 a box is 45 by 67 px; long position names shrink 1 px at a time until they
        // fit.
        int width = screenWidth * 2 / 47;
        for (int i = 0; i < 11; i++) {
            Bitmap box = Bitmap.createBitmap(width, width * 3 / 2, Bitmap.Config.ARGB_8888);
            Canvas can = new Canvas(box);
            paint.setColor(onesWatch);
            can.drawRect(0, 0, width, width * 3 / 2, paint);
            paint.setColor(white);
            paint.setTextSize(width / 3f);
            while (paint.measureText(positionNames[i]) > width && paint.getTextSize() > 1) {
                paint.setTextSize(paint.getTextSize() - 1);
            }
            can.drawText(positionNames[i], (width - paint.measureText(positionNames[i])) / 2, width / 2f, paint);
            if (positions[i] != null) {
                // Computed again rather than read from playerChem, so the box is correct even when
                // updateChem has not run since the last change.
                String chem = String.valueOf(chemOf(i));
                paint.setTextSize(width / 2f);
                can.drawText(chem, (width - paint.measureText(chem)) / 2, width * 4 / 3f, paint);
            }
            chemboxes[i].setImageBitmap(box);
            chemboxes[i].setVisibility(View.VISIBLE);
        }
    }

    /** Draws each link whose two slots hold players: red for strength 0, orange for 1, green for 2. */
    void updateChemlines() {
        // Clears the whole bitmap first, so lines of an earlier squad or formation do not remain.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setStrokeWidth(screenWidth / 150f);
        // The lines join points this far below each place: at 1080x1920, 126 + 8 = 134 px.
        int half = screenWidth / 6 * 7 / 10 + screenHeight / 225;
        for (int[] link : links) {
            if (positions[link[0]] != null && positions[link[1]] != null) {
                int strength = linkStrength(positions[link[0]], positions[link[1]]);
                paint.setColor(strength == 2 ? green : strength == 1 ? orange : red);
                canvas.drawLine(places[link[0]][0], places[link[0]][1] + half, places[link[1]][0], places[link[1]][1] + half, paint);
            }
        }
        // The bitmap was changed in place, so the view must be told to redraw it.
        chemLines.invalidate();
    }

    /** Colours the big card's backing by the card's kind: its tier's colour for rare and non-rare, its own for legends and the special kinds. */
    void updateBigBacking(String card) {
        // Code field 1: the first character picks gold (g), silver (s) or otherwise bronze; the
        // characters from index 2 name the kind.
        String code = card.split("\\|")[1];
        String kind = code.substring(2);
        int colour = code.startsWith("g") ? gold : code.startsWith("s") ? silver : bronze;
        if (kind.equals("lg")) colour = legCol;
        else if (!kind.equals("ra") && !kind.equals("nr")) colour = purp;
        Bitmap back = Bitmap.createBitmap(screenWidth * 2 / 5, screenWidth * 52 / 100, Bitmap.Config.ARGB_8888);
        paint.setColor(colour);
        new Canvas(back).drawRoundRect(new RectF(0, 0, screenWidth * 2 / 5, screenWidth * 52 / 100), screenWidth / 40f, screenWidth / 40f, paint);
        theBigBack.setImageBitmap(back);
    }

    /** The same player: the name fields (after the last '|') are equal. */
    boolean sameName(String a, String b) {
        // With no '|' in a string, lastIndexOf gives -1 and the whole string is compared.
        return a.substring(a.lastIndexOf('|') + 1).equals(b.substring(b.lastIndexOf('|') + 1));
    }

    /** Concatenates two arrays, left first. */
    public String[] join(String[] left, String[] right) {
        // Returns a new array; neither input is changed, but the elements are shared.
        String[] ret = new String[left.length + right.length];
        System.arraycopy(left, 0, ret, 0, left.length);
        System.arraycopy(right, 0, ret, left.length, right.length);
        return ret;
    }

    /** Loads a drawable by name and scales it to width n, keeping its aspect ratio (as menu.getBitmap). */
    public Bitmap getBitmap(String name, int n) {
        Resources res = getResources();
        // The first decode only fills the size fields of options, which the sample size is
        // computed from.
        options.inJustDecodeBounds = true;
        Bitmap image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        options.inSampleSize = menu.calculateInSampleSize(options, n);
        options.inJustDecodeBounds = false;
        image = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
        // The height keeps the aspect ratio: a 200x280 image at n = 180 becomes 180x252.
        int height = image.getHeight() * n / image.getWidth();
        image = Bitmap.createScaledBitmap(image, n, height, true);
        return image;
    }
}
