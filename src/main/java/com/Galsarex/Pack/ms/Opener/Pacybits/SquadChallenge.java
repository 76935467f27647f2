/*
 * Builds a challenge screen on top of the squad builder. openSquad first lets keepIn decide where
 * a finished challenge is stored, then copies "formation" into "number" before the squad builder
 * lays out the squad. The shared state lives in the activity's fields (positions, on, dragged,
 * results, pageOn, through and the image arrays). Every nested listener keeps a reference to the
 * activity and reads or writes those fields directly. Opening the menu runs check, which fills
 * checks in the order of requirements and redraws the menu bitmap; submit shows only when every
 * entry of checks is true. SevenMinute changes requirements, check, keepIn and the submit listener
 * but keeps this flow.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.text.Normalizer;

/**
 * The squad builder's screen for a challenge: SBC (level 2) opens it with "num1", "num2",
 * "formation" and "key", levelMenu with "number", "squad" (eleven card strings, "pass" for an open
 * slot) and "level". The formation is fixed, the search offers only owned cards, and the menu shows
 * the requirements; submit, shown once they all hold, keeps the challenge as finished. Its
 * listeners are the nested classes below, named as the squad builder's for the same views, so this
 * class holds no anonymous class.
 */
public class SquadChallenge extends SquadBuilder {

    /**
     * drawMenu reads checks at each index of requirements, so the two arrays must have the same
     * length; each check rebuilds checks with one entry per requirement, and SevenMinute replaces
     * both with three entries.
     */
    String[] requirements = {"STARTING XI COMPLETE", "TEAM CHEMISTRY: MIN. 60"};
    /**
     * Empty until the first check. drawMenu is only reached through check, which fills this array
     * first.
     */
    boolean[] checks = new boolean[0];
    ImageView requirementsMenu;
    /**
     * MenuIconClick shows these three buttons with the menu, and CloseMenuClick hides them again.
     */
    Button submit, closeMenu, back;

    // Where a finished challenge is kept: key stored under itself through edit.
    SharedPreferences.Editor edit;
    /**
     * SubmitClick stores this key as both the name and the value, so only the presence of the
     * entry matters; SevenMinute instead stores an int best score under it.
     */
    String key;

    @Override
    int layoutId() {
        return R.layout.activity_squad_challenge;
    }

    /** The squad builder's views without its MY CARDS / ALL CARDS toggle, and the challenge menu over dimmer. */
    @Override
    void makeViews() {
        // super builds every squad builder view first, so the toggle buttons already exist and sit
        // in searchViews when they are removed just below.
        super.makeViews();
        // With both toggle views gone from searchViews, the search no longer offers MY CARDS / ALL
        // CARDS; SearchClick and NextPageClick here only accept cards found in cards.
        searchViews.remove(myCards);
        searchViews.remove(allCards);
        requirementsMenu = new ImageView(this);
        // drawMenu makes the bitmap screenWidth*4/5 wide, so starting at a tenth of the width
        // centres it, shifted by paddingx; for example, 1080 wide gives x = 108 + paddingx and a
        // menu 864 wide.
        requirementsMenu.setX(screenWidth / 10 + paddingx);
        requirementsMenu.setY(screenHeight / 5);
        requirementsMenu.setVisibility(View.INVISIBLE);
        relativeLayout.addView(requirementsMenu);
        // Taking the arguments as text, x, y and width, SUBMIT is half the width and centred.
        // CLOSE runs from 4/40 to 19/40 of the width and LEAVE from 21/40 to 36/40, which leaves a
        // gap of 2/40 between them.
        submit = makeButton("SUBMIT", screenWidth / 4, screenHeight * 6 / 10, screenWidth / 2);
        closeMenu = makeButton("CLOSE", screenWidth / 10, screenHeight * 7 / 10, screenWidth * 3 / 8);
        back = makeButton("LEAVE", screenWidth * 21 / 40, screenHeight * 7 / 10, screenWidth * 3 / 8);
    }

    /** The nested listeners below in place of the squad builder's for the same views. */
    @Override
    void setListeners() {
        // A fresh ad object gets AdClosed, which clears the field again once the ad has been
        // closed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdListener(new AdClosed(this));
        // Each of the five result tiles gets its own listener with a fixed tile index, so one
        // click class serves every page through pageOn.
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
        // The left button opens the requirements menu instead of the squad builder's own action.
        leftButton.setOnClickListener(new MenuIconClick(this));
        league.setOnItemSelectedListener(new LeagueSelected(this));
        // SevenMinute calls this method first and then replaces this listener with its own scoring
        // submit.
        submit.setOnClickListener(new SubmitClick(this));
        closeMenu.setOnClickListener(new CloseMenuClick(this));
        back.setOnClickListener(new LeaveClick(this));
        // Slots 0 to 10 are the starting XI (startersComplete and the chemistry code only look
        // there), while slots 11 to 22 also take cards. Each slot gets a click, a long-click and a
        // drag listener.
        for (int i = 0; i < 23; i++) {
            playerButtons[i].setOnClickListener(new SlotClick(this, i));
            playerButtons[i].setOnLongClickListener(new SlotLongClick(this, i));
            playerButtons[i].setOnDragListener(new SlotDrag(this, i));
        }
    }

    /** SBC and SevenMinuteMenu send the formation as "formation", levelMenu as "number". */
    @Override
    void openSquad(Bundle extras) {
        // keepIn reads only the extras, so it can run before the squad exists; SevenMinute
        // overrides it to keep best scores per difficulty instead.
        keepIn(extras);
        // For example, SBC sends formation 3 and no "number", so "number" becomes 3 for the squad
        // builder; levelMenu already sends "number", so the value is left alone.
        if (!extras.containsKey("number")) {
            extras.putInt("number", extras.getInt("formation"));
        }
        super.openSquad(extras);
    }

    /**
     * From SBC a finished challenge is kept in MySBC under its "key"; from levelMenu in MyLevels
     * under the next level's number, which unlocks that level.
     */
    void keepIn(Bundle extras) {
        // Only SBC sends "key". Without it the extras are treated as coming from levelMenu; for
        // example, level 4 stores its result under "5".
        if (extras.containsKey("key")) {
            edit = getApplicationContext().getSharedPreferences("MySBC", MODE_PRIVATE).edit();
            key = extras.getString("key");
        } else {
            edit = getApplicationContext().getSharedPreferences("MyLevels", MODE_PRIVATE).edit();
            key = String.valueOf(extras.getInt("level") + 1);
        }
    }

    /**
     * Returns false as soon as one of the eleven starting slots is null; slots 11 to 22 never
     * count.
     */
    boolean startersComplete() {
        for (int i = 0; i < 11; i++) {
            if (positions[i] == null) return false;
        }
        return true;
    }

    /** The one rule of every challenge: the starting XI complete and team chemistry at least 60. */
    void check() {
        // The entries follow the default requirements: index 0 is the complete XI and index 1 is
        // team chemistry of at least 60.
        checks = new boolean[]{startersComplete(), teamChem >= 60};
        drawMenu();
    }

    /** Draws each requirement with the checked or unchecked image into requirementsMenu. */
    void drawMenu() {
        // The bitmap has a title row plus one row per requirement. For example, at 1080 x 1920
        // with two requirements, width = 864, row = 160, icon = 98, and the bitmap is 864 x 480.
        int width = screenWidth * 4 / 5;
        int row = screenHeight / 12;
        int icon = screenWidth / 11;
        Bitmap bit = Bitmap.createBitmap(width, row * (requirements.length + 1), Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bit);
        paint.setColor(menuCol);
        can.drawRect(0, 0, width, bit.getHeight(), paint);
        paint.setColor(white);
        // The title's baseline is two thirds of the way down the first row, and the text may fill
        // nine tenths of the width.
        fitText(can, "REQUIREMENTS", width / 20, row * 2 / 3, width * 9 / 10);
        for (int i = 0; i < requirements.length; i++) {
            // Requirement i goes in row i + 1, with room kept for the icon and the margins; at 864
            // wide that is 864 - 98 - 129 = 637 pixels of text.
            fitText(can, requirements[i], width / 20, row * (i + 1) + row * 2 / 3, width - icon - width * 3 / 20);
            Bitmap image = getBitmap(checks[i] ? "checked" : "unchecked", icon);
            // The icon sits width/20 in from the right edge and is centred in its row using the
            // height of the bitmap getBitmap returned.
            can.drawBitmap(image, width - icon - width / 20, row * (i + 1) + (row - image.getHeight()) / 2, null);
        }
        requirementsMenu.setImageBitmap(bit);
    }

    /** Draws text at a twentieth of the width, shrunk until it fits in maxWidth. */
    void fitText(Canvas can, String text, int x, int y, int maxWidth) {
        // The size starts at screenWidth/20 (54 at 1080 wide) and drops by one until the text
        // fits. It stops at 1, so text that is still too wide is drawn anyway. The shared paint
        // keeps the last size.
        float size = screenWidth / 20f;
        paint.setTextSize(size);
        while (paint.measureText(text) > maxWidth && size > 1) {
            size--;
            paint.setTextSize(size);
        }
        can.drawText(text, x, y, paint);
    }

    /**
     * Keeps the activity so the ad can be dropped from it once closed.
     */
    static class AdClosed extends AdListener {
        final SquadChallenge activity;

        AdClosed(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onAdClosed() {
            // Removing the listener and clearing the field lets the closed ad go; later code must
            // expect mInterstitialAd to be null.
            activity.mInterstitialAd.setAdListener(null);
            activity.mInterstitialAd = null;
        }
    }

    static class ResultClick implements View.OnClickListener {
        final SquadChallenge activity;
        final int tile;

        ResultClick(SquadChallenge squadChallenge, int tile) {
            this.activity = squadChallenge;
            this.tile = tile;
        }

        /**
         * Puts the tapped result into slot on. tile is its index (0 to 4) on the current page;
         * for example, page 2 and tile 3 read results[13]. Slot images are screenWidth/6 wide, while
         * result tiles are screenWidth/5.
         */
        @Override
        public void onClick(View view) {
            int k = 0;
            activity.leftButton.setEnabled(true);
            // on holds the slot chosen by the SlotClick or SwitchClick that opened the search, so
            // the card lands in that slot.
            activity.positions[activity.on] = activity.results[(activity.pageOn * 5) + tile];
            activity.cardImages[activity.on] = activity.c.createCard(activity.results[(activity.pageOn * 5) + tile], (activity.screenWidth / 6));
            activity.infoImages[activity.on] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + tile], activity.screenWidth / 6);
            if (activity.faces) {
                activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.on]);
            } else {
                activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.on]);
            }
            // Undoes what SlotClick did: hides the search and dimmer, then re-enables all 23 slots
            // and the menu button.
            activity.hideSearch();
            activity.dimmer.setVisibility(View.INVISIBLE);
            while (k < 23) {
                activity.playerButtons[k].setEnabled(true);
                k += 1;
            }
            // Chemistry is recomputed only after the card is stored in positions, because all
            // three updates read from it.
            activity.updateChem();
            activity.updateChemBoxes();
            activity.updateChemlines();
        }
    }

    static class SearchClick implements View.OnClickListener {
        final SquadChallenge activity;

        SearchClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // A new search starts again from page 0. results holds six entries: five for the page
            // and one look-ahead that decides whether a next page exists.
            activity.through = 0;
            activity.leaguepos = activity.league.getSelectedItemPosition();
            activity.teampos = String.valueOf(activity.team.getSelectedItem());
            activity.countrypos = String.valueOf(activity.country.getSelectedItem());
            activity.levelpos = activity.level.getSelectedItemPosition();
            activity.pospos = activity.position.getSelectedItemPosition();
            int p = 0;
            activity.pageOn = 0;
            activity.results = new String[6];
            int i = 0;
            int k = 0;
            // Walks the pool for the selected position in order and skips any card not found in
            // cards.
            while (k < activity.positions_short[activity.pospos].length) {
                if (activity.cards.contains(activity.positions_short[activity.pospos][k])) {
                    // Records where each '|' falls, up to six. For "a|B|C|D|E|f" dashes becomes
                    // {1, 3, 5, 7, 9}, so substring(dashes[1] + 1, dashes[2]) is "C".
                    int[] dashes = new int[6];
                    i = 0;
                    for (int at = 0; at < activity.positions_short[activity.pospos][k].length() - 1; at++) {
                        if (activity.positions_short[activity.pospos][k].substring(at, at + 1).equals("|")) {
                            dashes[i] = at;
                            i++;
                        }
                    }
                    // The fields lie between successive '|'. For "a|B|C|D|E|f", the code is B, the
                    // league C, the nation D and the club E.
                    String code = activity.positions_short[activity.pospos][k].substring(dashes[0] + 1, dashes[1]);
                    String League = activity.positions_short[activity.pospos][k].substring(dashes[1] + 1, dashes[2]);
                    String Nation = activity.positions_short[activity.pospos][k].substring(dashes[2] + 1, dashes[3]);
                    String Club = activity.positions_short[activity.pospos][k].substring(dashes[3] + 1, dashes[4]);
                    // Legends are always excluded. League and club filters are NFD-normalized with
                    // non-ASCII stripped, so "é" matches "e"; the nation is compared unchanged.
                    // leaguepos 0, "ANY" and levelpos 0 mean no filter. levelpos 4 also accepts codes
                    // whose characters 2 and 3 are neither "ra" nor "nr".
                    if (!League.equals("Legends") && ((League.equals(Normalizer.normalize(activity.leagues[activity.leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.leaguepos == 0) && (Club.equals(Normalizer.normalize(activity.teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.teampos.equals("ANY")) && ((Nation.equals(activity.countrypos) || activity.countrypos.equals("ANY")) && (activity.levelpos == 0 || code.substring(0, 1).equals(activity.levelNames[activity.levelpos]) || (activity.levelpos == 4 && (!code.substring(2, 4).equals("ra") && !code.substring(2, 4).equals("nr"))))))) {
                        // Matches fill results in order, so p counts them and doubles as the next
                        // free index.
                        activity.results[p] = activity.positions_short[activity.pospos][k];
                        p++;
                    }
                    // The sixth match is the look-ahead: through keeps its index in the pool so
                    // NextPageClick can carry on after it. With fewer matches through stays 0, but
                    // results[5] is then null and the next arrow stays hidden.
                    if (p == 6) {
                        activity.through = k;
                        break;
                    }
                }
                k++;
            }
            // Each tile is first reset to enabled and opaque, so a tile greyed on an earlier
            // search does not stay grey.
            for (i = 0; i < 5; i++) {

                activity.resultsPlayers[i].setEnabled(true);
                activity.resultsPlayers[i].setAlpha(1.0f);

                if (activity.results[i] != null) {
                    activity.resultsFaces[i] = activity.c.createCard(activity.results[i], activity.screenWidth / 5);
                    activity.resultsInfo[i] = activity.c.createInfo(activity.results[i], activity.screenWidth / 5);

                    if (activity.faces) {
                        activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
                    } else {
                        activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
                    }

                    activity.resultsPlayers[i].setVisibility(View.VISIBLE);

                    // A result whose player already sits in any of the 23 slots (matched by
                    // sameName) is greyed and disabled, so it cannot be placed twice.
                    for (k = 0; k < 23; k++) {
                        if (activity.positions[k] != null) {
                            if (activity.sameName(activity.positions[k], activity.results[i])) {
                                activity.resultsPlayers[i].setAlpha(0.5f);
                                activity.resultsPlayers[i].setEnabled(false);
                                break;
                            }
                        }

                    }

                } else {
                    // Missing results get the empty card and a hidden tile, so later pages never
                    // see a stale image for that tile.
                    activity.resultsFaces[i] = activity.emptyCard;
                    activity.resultsInfo[i] = activity.emptyCard;
                    activity.resultsPlayers[i].setVisibility(View.INVISIBLE);
                }

            }
            // The look-ahead entry alone decides whether the next arrow shows.
            if (activity.results[5] != null) {
                activity.resultsRight.setVisibility(View.VISIBLE);
            } else {
                activity.resultsRight.setVisibility(View.INVISIBLE);
            }
            // The first page never has a back arrow.
            activity.resultsLeft.setVisibility(View.INVISIBLE);
            activity.pageNumber.setText("Page 1");
            activity.pageNumber.setVisibility(View.VISIBLE);
        }
    }

    static class NextPageClick implements View.OnClickListener {
        final SquadChallenge activity;

        NextPageClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // The array is grown only when this page has not been filled before. For example,
            // after a search the length is 6, and page 1 needs 11 entries (5 to 9 plus the
            // look-ahead at 10), so five slots are added.
            activity.pageOn++;
            int p;
            if (activity.results.length < (activity.pageOn * 5) + 6) {
                activity.results = activity.join(activity.results, new String[5]);
                // Index pageOn*5 already holds the previous look-ahead, so filling starts one past
                // it (6 for page 1), and the walk resumes after through.
                p = (activity.pageOn * 5) + 1;
                for (int k = activity.through + 1; k < activity.positions_short[activity.pospos].length; k++) {
                    if (activity.cards.contains(activity.positions_short[activity.pospos][k])) {
                        int[] dashes = new int[6];
                        int i = 0;
                        for (int at = 0; at < activity.positions_short[activity.pospos][k].length() - 1; at++) {
                            if (activity.positions_short[activity.pospos][k].substring(at, at + 1).equals("|")) {
                                dashes[i] = at;
                                i++;
                            }
                        }
                        String code = activity.positions_short[activity.pospos][k].substring(dashes[0] + 1, dashes[1]);
                        String League = activity.positions_short[activity.pospos][k].substring(dashes[1] + 1, dashes[2]);
                        String Nation = activity.positions_short[activity.pospos][k].substring(dashes[2] + 1, dashes[3]);
                        String Club = activity.positions_short[activity.pospos][k].substring(dashes[3] + 1, dashes[4]);
                        if (!League.equals("Legends")) {
                            if (((League.equals(Normalizer.normalize(activity.leagues[activity.leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.leaguepos == 0) && (Club.equals(Normalizer.normalize(activity.teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.teampos.equals("ANY")) && (Nation.equals(activity.countrypos) || activity.countrypos.equals("ANY")) && (activity.levelpos == 0 || code.substring(0, 1).equals(activity.levelNames[activity.levelpos]) || (activity.levelpos == 4 && (!code.substring(2, 4).equals("ra") && !code.substring(2, 4).equals("nr")))))) {
                                activity.results[p] = activity.positions_short[activity.pospos][k];
                                p++;
                            }
                            // Stops once the new look-ahead at pageOn*5 + 5 is filled (index 10
                            // for page 1) and remembers its pool index. If the pool runs out
                            // first, the remaining entries stay null.
                            if (p == (activity.pageOn * 5) + 6) {
                                activity.through = k;
                                break;
                            }
                        }
                    }
                }
            }
            // If the array was already long enough, as when moving forward again after going back,
            // nothing is searched and the stored entries are shown again.
            for (int i = 0; i < 5; i++) {
                activity.resultsPlayers[i].setEnabled(true);
                activity.resultsPlayers[i].setAlpha(1.0f);
                // Tile i on this page reads results[pageOn*5 + i]; for example, page 1 shows
                // indices 5 to 9.
                if (activity.results[(activity.pageOn * 5) + i] != null) {
                    activity.resultsFaces[i] = activity.c.createCard(activity.results[(activity.pageOn * 5) + i], activity.screenWidth / 5);
                    activity.resultsInfo[i] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + i], activity.screenWidth / 5);
                    if (activity.faces) {
                        activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
                    } else {
                        activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
                    }
                    activity.resultsPlayers[i].setVisibility(View.VISIBLE);
                    for (int k = 0; k < 23; k++) {
                        if (activity.positions[k] != null && activity.sameName(activity.positions[k], activity.results[(activity.pageOn * 5) + i])) {
                            activity.resultsPlayers[i].setAlpha(0.5f);
                            activity.resultsPlayers[i].setEnabled(false);
                            break;
                        }
                    }
                } else {
                    activity.resultsFaces[i] = activity.emptyCard;
                    activity.resultsInfo[i] = activity.emptyCard;
                    activity.resultsPlayers[i].setVisibility(View.INVISIBLE);
                }
            }
            // Every page after the first can go back.
            activity.resultsLeft.setVisibility(View.VISIBLE);
            if (activity.results[(activity.pageOn * 5) + 5] != null) {
                activity.resultsRight.setVisibility(View.VISIBLE);
            } else {
                activity.resultsRight.setVisibility(View.INVISIBLE);
            }
            activity.pageNumber.setText("Page " + (activity.pageOn + 1));
        }
    }

    static class PreviousPageClick implements View.OnClickListener {
        final SquadChallenge activity;

        PreviousPageClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            int k;
            // No search runs here: earlier pages were filled before, and every one of them had a
            // look-ahead, so all five of their entries are non-null and every tile is shown.
            activity.pageOn--;
            for (int i = 0; i < 5; i++) {
                activity.resultsPlayers[i].setEnabled(true);
                activity.resultsPlayers[i].setAlpha(1.0f);
                activity.resultsFaces[i] = activity.c.createCard(activity.results[(activity.pageOn * 5) + i], (activity.screenWidth / 5));
                activity.resultsInfo[i] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + i], (activity.screenWidth / 5));

                if (activity.faces) {
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
                } else {
                    activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
                }

                activity.resultsPlayers[i].setVisibility(View.VISIBLE);
                for (k = 0; k < 23; k += 1) {
                    // Players already placed (by sameName) are greyed out, as on the first visit.
                    if (activity.positions[k] != null && activity.sameName(activity.positions[k], activity.results[(activity.pageOn * 5) + i])) {
                        activity.resultsPlayers[i].setAlpha(0.5f);
                        activity.resultsPlayers[i].setEnabled(false);
                        break;
                    }
                }
            }
            // The screen came back from a later page, so a next page always exists.
            activity.resultsRight.setVisibility(View.VISIBLE);
            if (activity.pageOn > 0) {
                activity.resultsLeft.setVisibility(View.VISIBLE);
            } else {
                activity.resultsLeft.setVisibility(View.INVISIBLE);
            }
            activity.pageNumber.setText("Page " + (activity.pageOn + 1));
        }
    }

    static class NextCardClick implements View.OnClickListener {
        final SquadChallenge activity;

        NextCardClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Steps forward through slots 0 to 22, wrapping from 22 to 0, and skips empty slots.
            // The overlay only opens from a filled slot, so the loop ends, at worst back on the
            // slot it started from.
            if (activity.on < 22) {
                activity.on++;
            } else {
                activity.on = 0;
            }
            while (activity.positions[activity.on] == null) {
                if (activity.on < 22) {
                    activity.on++;
                } else {
                    activity.on = 0;
                }
            }
            activity.updateBigBacking(activity.positions[activity.on]);
            // The big card is three tenths of the screen width, for example 324 pixels at 1080.
            activity.bigFace = activity.c.createBigCard(activity.positions[activity.on], (activity.screenWidth*9)/30);
            activity.bigInfo = activity.c.createBigInfo(activity.positions[activity.on], (activity.screenWidth*9)/30);
            if (activity.faces) {
                activity.bigPlayer.setImageBitmap(activity.bigFace);
            } else {
                activity.bigPlayer.setImageBitmap(activity.bigInfo);
            }
        }
    }

    static class PreviousCardClick implements View.OnClickListener {
        final SquadChallenge activity;

        PreviousCardClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Mirrors NextCardClick: steps backward, wrapping from 0 to 22, and skips empty slots.
            if (activity.on > 0) {
                activity.on--;
            } else {
                activity.on = 22;
            }
            while (activity.positions[activity.on] == null) {
                if (activity.on > 0) {
                    activity.on--;
                } else {
                    activity.on = 22;
                }
            }
            activity.updateBigBacking(activity.positions[activity.on]);
            activity.bigFace = activity.c.createBigCard(activity.positions[activity.on], (activity.screenWidth*9)/30);
            activity.bigInfo = activity.c.createBigInfo(activity.positions[activity.on], (activity.screenWidth*9)/30);
            if (activity.faces) {
                activity.bigPlayer.setImageBitmap(activity.bigFace);
            } else {
                activity.bigPlayer.setImageBitmap(activity.bigInfo);
            }
        }
    }

    static class SwitchClick implements View.OnClickListener {
        final SquadChallenge activity;

        SwitchClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Empties the slot and recomputes chemistry before the replacement search opens.
            activity.positions[activity.on] = null;
            activity.cardImages[activity.on] = activity.emptyCard;
            activity.infoImages[activity.on] = activity.emptyCard;
            activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
            activity.updateChemlines();
            activity.updateChemBoxes();
            activity.updateChem();
            activity.switchPlayer.setVisibility(View.INVISIBLE);
            activity.removePlayer.setVisibility(View.INVISIBLE);
            activity.bigPlayer.setVisibility(View.INVISIBLE);
            activity.triangleRight.setVisibility(View.INVISIBLE);
            activity.triangleLeft.setVisibility(View.INVISIBLE);
            activity.cancelPlayer.setVisibility(View.INVISIBLE);
            activity.theBigBack.setVisibility(View.INVISIBLE);
            int i = 0;
            // Picks the position entry whose pool is the very same array as this slot's chem1
            // entry (== compares references), so the search starts on that slot's position; with
            // no match the selection is left as it was.
            while (i < activity.positions_short.length) {
                if (activity.positions_short[i] == activity.chem1[activity.on]) {
                    activity.position.setSelection(i);
                    break;
                }
                i++;
            }
            // The dimmer and the disabled slots stay as SlotClick left them, and ResultClick or
            // CloseSearchClick will restore them.
            activity.showSearch();
        }
    }

    static class RemoveClick implements View.OnClickListener {
        final SquadChallenge activity;

        RemoveClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            int k;
            k = 0;
            // Re-enables the slots that SlotClick disabled, then empties the slot and closes the
            // big-card overlay.
            while (k < 23) {
                activity.playerButtons[k].setEnabled(true);
                k += 1;
            }
            activity.leftButton.setEnabled(true);
            activity.positions[activity.on] = null;
            activity.cardImages[activity.on] = activity.emptyCard;
            activity.infoImages[activity.on] = activity.emptyCard;
            activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
            activity.updateChemlines();
            activity.updateChemBoxes();
            activity.updateChem();
            activity.dimmer.setVisibility(View.INVISIBLE);
            activity.switchPlayer.setVisibility(View.INVISIBLE);
            activity.removePlayer.setVisibility(View.INVISIBLE);
            activity.cancelPlayer.setVisibility(View.INVISIBLE);
            activity.theBigBack.setVisibility(View.INVISIBLE);
            activity.bigPlayer.setVisibility(View.INVISIBLE);
            activity.triangleRight.setVisibility(View.INVISIBLE);
            activity.triangleLeft.setVisibility(View.INVISIBLE);
        }
    }

    static class CancelClick implements View.OnClickListener {
        final SquadChallenge activity;

        CancelClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Closes the overlay and leaves the slot's card as it was.
            int k;
            k = 0;
            while (k < 23) {
                activity.playerButtons[k].setEnabled(true);
                k += 1;
            }
            activity.leftButton.setEnabled(true);
            activity.dimmer.setVisibility(View.INVISIBLE);
            activity.switchPlayer.setVisibility(View.INVISIBLE);
            activity.removePlayer.setVisibility(View.INVISIBLE);
            activity.cancelPlayer.setVisibility(View.INVISIBLE);
            activity.bigPlayer.setVisibility(View.INVISIBLE);
            activity.triangleRight.setVisibility(View.INVISIBLE);
            activity.triangleLeft.setVisibility(View.INVISIBLE);
            activity.theBigBack.setVisibility(View.INVISIBLE);
        }
    }

    static class ClosePickerClick implements View.OnClickListener {
        final SquadChallenge activity;

        ClosePickerClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Restores the slots and menu button after the closePlayer view is dismissed.
            int i = 0;
            activity.dimmer.setVisibility(View.INVISIBLE);
            activity.closePlayer.setVisibility(View.INVISIBLE);
            while (i < 23) {
                activity.playerButtons[i].setEnabled(true);
                i++;
            }
            activity.leftButton.setEnabled(true);
        }
    }

    static class CloseSearchClick implements View.OnClickListener {
        final SquadChallenge activity;

        CloseSearchClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Leaves the search without placing a card; the slot remains as it was.
            int i = 0;
            activity.dimmer.setVisibility(View.INVISIBLE);
            activity.hideSearch();
            while (i < 23) {
                activity.playerButtons[i].setEnabled(true);
                i++;
            }
            activity.leftButton.setEnabled(true);
        }
    }

    static class MenuIconClick implements View.OnClickListener {
        final SquadChallenge activity;

        MenuIconClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            int i;
            // check runs first so checks reflects the squad at this moment before submit's
            // visibility is decided.
            activity.check();
            // submit starts visible and is hidden at the first false entry, so it only shows when
            // every requirement holds.
            activity.submit.setVisibility(View.VISIBLE);
            i = 0;
            while (i < activity.checks.length) {
                if (!activity.checks[i]) {
                    activity.submit.setVisibility(View.INVISIBLE);
                    break;
                }
                i++;
            }
            activity.requirementsMenu.setVisibility(View.VISIBLE);
            activity.dimmer.setVisibility(View.VISIBLE);
            activity.closeMenu.setVisibility(View.VISIBLE);
            activity.back.setVisibility(View.VISIBLE);
            // The slots are disabled while the menu is open; CloseMenuClick enables them again.
            i = 0;
            while (i < 23) {
                activity.playerButtons[i].setEnabled(false);
                i++;
            }
        }
    }

    static class LeagueSelected implements AdapterView.OnItemSelectedListener {
        final SquadChallenge activity;

        LeagueSelected(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // position indexes teams in step with leagues, so the team spinner lists the clubs of
            // the chosen league and goes back to entry 0.
            ArrayAdapter<String> teamSearchable = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.teams[position]);
            activity.team.setAdapter(teamSearchable);
            activity.team.setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    static class SubmitClick implements View.OnClickListener {
        final SquadChallenge activity;

        SubmitClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // commit writes synchronously, so the entry is saved before finish closes the screen.
            activity.edit.putString(activity.key, activity.key);
            activity.edit.commit();
            activity.finish();
        }
    }

    static class CloseMenuClick implements View.OnClickListener {
        final SquadChallenge activity;

        CloseMenuClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            int i = 0;
            // Hides every menu view, submit included, and re-enables the slots.
            activity.requirementsMenu.setVisibility(View.INVISIBLE);
            activity.closeMenu.setVisibility(View.INVISIBLE);
            activity.submit.setVisibility(View.INVISIBLE);
            activity.dimmer.setVisibility(View.INVISIBLE);
            activity.back.setVisibility(View.INVISIBLE);
            while (i < 23) {
                activity.playerButtons[i].setEnabled(true);
                i++;
            }
        }
    }

    static class LeaveClick implements View.OnClickListener {
        final SquadChallenge activity;

        LeaveClick(SquadChallenge squadChallenge) {
            this.activity = squadChallenge;
        }

        @Override
        public void onClick(View view) {
            // Closes the screen without storing anything under key.
            activity.finish();
        }
    }

    static class SlotClick implements View.OnClickListener {
        final SquadChallenge activity;
        final int slot;

        SlotClick(SquadChallenge squadChallenge, int slot) {
            this.activity = squadChallenge;
            this.slot = slot;
        }

        /**
         * Click on this slot (0 to 22). An empty slot opens the search; a filled one opens the
         * big-card overlay. Both disable all slots first.
         */
        @Override
        public void onClick(View view) {
            // The menu button and all slots are disabled while the search or the overlay is open;
            // every way out enables them again.
            activity.leftButton.setEnabled(false);
            activity.on = slot;
            activity.dimmer.setVisibility(View.VISIBLE);
            int k = 0;
            while (k < 23) {
                activity.playerButtons[k].setEnabled(false);
                k += 1;
            }
            // For an empty slot, the search opens on the position whose pool is this slot's chem1
            // array, and the method returns without showing any overlay controls.
            if (activity.positions[slot] == null) {
                int i = 0;
                while (i < activity.positions_short.length) {
                    if (activity.positions_short[i] == activity.chem1[activity.on]) {
                        activity.position.setSelection(i);
                        break;
                    }
                    i++;
                }
                activity.showSearch();
                return;
            }
            activity.cancelPlayer.setVisibility(View.VISIBLE);
            activity.switchPlayer.setVisibility(View.VISIBLE);
            activity.removePlayer.setVisibility(View.VISIBLE);
            activity.bigPlayer.setVisibility(View.VISIBLE);
            activity.triangleRight.setVisibility(View.VISIBLE);
            activity.triangleLeft.setVisibility(View.VISIBLE);
            // The backing is updated from the slot's card before the big images are drawn over it.
            activity.updateBigBacking(activity.positions[slot]);
            activity.theBigBack.setVisibility(View.VISIBLE);
            activity.bigFace = activity.c.createBigCard(activity.positions[slot], (activity.screenWidth*9)/30);
            activity.bigInfo = activity.c.createBigInfo(activity.positions[slot], (activity.screenWidth*9)/30);
            if (activity.faces) {
                activity.bigPlayer.setImageBitmap(activity.bigFace);
            } else {
                activity.bigPlayer.setImageBitmap(activity.bigInfo);
            }
        }
    }

    static class SlotLongClick implements View.OnLongClickListener {
        final SquadChallenge activity;
        final int slot;

        SlotLongClick(SquadChallenge squadChallenge, int slot) {
            this.activity = squadChallenge;
            this.slot = slot;
        }

        @Override
        public boolean onLongClick(View v) {
            activity.on = slot;
            // Only a filled slot starts a drag. dragged keeps the source slot for the SlotDrag
            // listeners to read.
            if (activity.positions[activity.on] != null) {
                ClipData.Item item = new ClipData.Item(v.getTag().toString());
                String[] mimeTypes = new String[]{"text/plain"};
                ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, item);
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(activity.playerButtons[activity.on]);
                activity.dragged = activity.on;
                v.startDrag(dragData, myShadow, null, 0);
            }
            // Returning true consumes the long press even on an empty slot, so no click follows
            // it.
            return true;
        }
    }

    static class SlotDrag implements View.OnDragListener {
        final SquadChallenge activity;
        final int slot;

        SlotDrag(SquadChallenge squadChallenge, int slot) {
            this.activity = squadChallenge;
            this.slot = slot;
        }

        /**
         * One listener per slot, so on is overwritten with this slot's index for every event.
         */
        @Override
        public boolean onDrag(View v, DragEvent e) {
            activity.on = slot;
            switch (e.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // The source slot is blanked and, for a starter, its chem box is hidden while
                    // the card is being dragged.
                    activity.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.emptyCard);
                    if (activity.dragged < 11) {
                        activity.chemboxes[activity.dragged].setVisibility(View.INVISIBLE);
                    }
                    break;
                // Swaps everything between the source and this slot: the images shown, both image
                // arrays and positions. Dropping onto an empty slot moves the card and leaves the
                // source with that empty slot's entries; dropping onto itself changes nothing. For
                // example, dragging slot 3 onto slot 12 exchanges positions[3] and positions[12].
                case DragEvent.ACTION_DROP:
                    Bitmap saveFace;
                    Bitmap saveInfo;
                    if (activity.faces) {
                        activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.dragged]);
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.on]);
                    } else {
                        activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.dragged]);
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.on]);
                    }
                    saveFace = activity.cardImages[activity.dragged];
                    saveInfo = activity.infoImages[activity.dragged];
                    activity.infoImages[activity.dragged] = activity.infoImages[activity.on];
                    activity.cardImages[activity.dragged] = activity.cardImages[activity.on];
                    activity.infoImages[activity.on] = saveInfo;
                    activity.cardImages[activity.on] = saveFace;
                    String save = activity.positions[activity.dragged];
                    activity.positions[activity.dragged] = activity.positions[activity.on];
                    activity.positions[activity.on] = save;
                    // Chemistry is recomputed after positions has been swapped, because the
                    // chemistry updates read from it.
                    activity.updateChem();
                    activity.updateChemlines();
                    activity.updateChemBoxes();
                    break;
                // Ended reaches every listener, so this runs several times. Each run redraws the
                // source slot from its own array entry: the swapped card after a drop, or the original
                // one after a cancelled drag, whose chem box, hidden on start, shows again.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (activity.dragged < 11) {
                        activity.chemboxes[activity.dragged].setVisibility(View.VISIBLE);
                    }
                    if (activity.faces) {
                        activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.dragged]);
                        break;
                    }
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.dragged]);
                    break;
            }
            // Returning true for every event, including the start event, keeps this slot receiving
            // the drop and end events of the drag.
            return true;
        }
    }
}
