/*
 * Drives the SquadChallenge screen under Robolectric with native graphics, reaching it through SBC
 * tiles, through the level menu, or through a hand-built Intent carrying the "number", "squad" and
 * "level" extras. The helpers seed the "MyCards" preferences with owned cards, fill slots through
 * the search UI and gather search results page by page. Whether requirements are met is read two
 * ways: from the checks booleans and from the requirement menu bitmap, which is scanned band by
 * band for the CHECKED colour. After a submit, the tests check the preference stores ("MySBC",
 * "MyLevels") and the tick on the SBC tiles once those screens pause and resume. ScreensTest
 * supplies prefs, next, levelOne and the COSTA card.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static com.Galsarex.Pack.ms.Opener.Pacybits.ScreensTest.COSTA;
import static com.Galsarex.Pack.ms.Opener.Pacybits.ScreensTest.next;
import static com.Galsarex.Pack.ms.Opener.Pacybits.ScreensTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Squad challenges from SBC and from the levels: owned cards, the requirements, where completion is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquadChallengeTest {
    /**
     * The exact ARGB pixel value that shows() searches for; finding it in a requirement band or an
     * SBC tile image counts as a tick.
     */
    static final int CHECKED = 0xFF2E9E44;

    /** The Premier League cards of the position pools: placed together, every link counts. */
    static List<String> premierLeague() {
        players17 p = new players17();
        List<String> cards = new ArrayList<>();
        // The ten position pools are walked in this fixed order, so the returned list follows the
        // goalkeeper-to-striker order of the pools.
        for (String[] pool : new String[][]{p.gks, p.lbs, p.cbs, p.rbs, p.cdms, p.cms, p.cams, p.lms, p.rms, p.sts}) {
            for (String card : pool) {
                // The league is matched with a pipe on each side, so only a whole field of the
                // card string counts.
                if (card.contains("|Premier League|")) cards.add(card);
            }
        }
        return cards;
    }

    /** Eleven cards in the positions of 4-1-2-1-2 Wide that share few leagues, clubs or nations: 48 chemistry. */
    static List<String> weakXi() {
        players17 p = new players17();
        // Two centre backs and two strikers are taken from the first two entries of their pools;
        // the 48 chemistry that a test asserts depends on these exact indices.
        return List.of(p.gks[1], p.lbs[1], p.cbs[0], p.cbs[1], p.rbs[1], p.cdms[0], p.lms[0], p.rms[0], p.cams[0], p.sts[0], p.sts[1]);
    }

    static void own(List<String> cards) {
        // Each card is stored with itself as both key and value, which is the form the tests read
        // back with getString(card, null); commit writes synchronously, so the next activity built
        // sees the cards.
        SharedPreferences.Editor edit = prefs("MyCards").edit();
        for (String card : cards) edit.putString(card, card);
        edit.commit();
    }

    /** Taps slot i (and SWITCH when it holds a player), searches and picks the first result that can be picked. */
    static void pick(SquadChallenge ch, int i) {
        ch.playerButtons[i].performClick();
        // An occupied slot must go through SWITCH before the search opens.
        if (ch.positions[i] != null) ch.switchPlayer.performClick();
        ch.searchButton.performClick();
        // Pages forward until a pickable tile appears; if the last page has none, resultsRight is
        // no longer visible and the assertion fails instead of looping forever.
        while (true) {
            for (ImageButton tile : ch.resultsPlayers) {
                // Disabled tiles, such as another card of an already placed player, are skipped.
                if (tile.getVisibility() == View.VISIBLE && tile.isEnabled()) {
                    tile.performClick();
                    return;
                }
            }
            assertEquals(View.VISIBLE, ch.resultsRight.getVisibility());
            ch.resultsRight.performClick();
        }
    }

    /** Every result of the search just made, page by page. */
    static Set<String> offered(SquadChallenge ch) {
        Set<String> found = new HashSet<>();
        while (true) {
            for (int k = 0; k < 5; k++) {
                // Five tiles per page, so the result index is pageOn * 5 + k; for example, pageOn
                // 1 and tile 3 give results[8], the case the last test checks.
                if (ch.resultsPlayers[k].getVisibility() == View.VISIBLE) found.add(ch.results[ch.pageOn * 5 + k]);
            }
            // Invisible tiles on a short last page add nothing, and the loop ends when there is no
            // next page.
            if (ch.resultsRight.getVisibility() != View.VISIBLE) return found;
            ch.resultsRight.performClick();
        }
    }

    static boolean shows(Bitmap bit, int top, int bottom, int colour) {
        // Rows run from top (inclusive) to bottom (exclusive) across the full width, and only an
        // exact pixel match counts.
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bit.getWidth(); x++) {
                if (bit.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    static Bitmap image(ImageView view) {
        // Expects the view's drawable to be a BitmapDrawable; any other drawable makes the cast
        // throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Which requirement rows of the open menu show the checked image. */
    static boolean[] ticked(SquadChallenge ch) {
        Bitmap menu = image(ch.requirementsMenu);
        // The menu image is cut into requirements.length + 1 equal bands, with band 0 taken as the
        // header and band i + 1 as requirement i; for example, a height of 300 with two
        // requirements gives bands 100..199 and 200..299, and integer division drops any leftover
        // pixels.
        int row = menu.getHeight() / (ch.requirements.length + 1);
        boolean[] ticks = new boolean[ch.requirements.length];
        for (int i = 0; i < ticks.length; i++) ticks[i] = shows(menu, row * (i + 1), row * (i + 2), CHECKED);
        return ticks;
    }

    static boolean tileChecked(SBC sbc, int tile) {
        Bitmap bit = image(sbc.chalButs[tile]);
        // A CHECKED pixel anywhere in the tile image marks it.
        return shows(bit, 0, bit.getHeight(), CHECKED);
    }

    @Test
    public void sbcChallengeTakesOwnedCardsAndSubmittingItGrantsTheReward() {
        List<String> owned = premierLeague();
        own(owned);
        // An owned Legends card sits beside the Premier League cards, so the search below shows
        // that owned Legends cards are filtered out.
        own(List.of("87|g_lg|Legends|Nigeria|Legends|84 80 81 90 35 58 |Jay-Jay Okocha"));
        ActivityController<SBC> one = ScreensTest.levelOne();
        one.get().chalButs[1].performClick();
        // next() returns the intent each screen started, so the chain is level one, its tile 1,
        // then the second SBC screen and its tile 0.
        ActivityController<SBC> two = Robolectric.buildActivity(SBC.class, next(one.get())).setup();
        two.get().chalButs[0].performClick();
        SquadChallenge ch = Robolectric.buildActivity(SquadChallenge.class, next(two.get())).setup().get();
        assertEquals("4-1-2-1-2 Wide", ch.formation.getSelectedItem());

        // The attacking midfield: of its pool only the owned cards that are no Legends.
        ch.playerButtons[8].performClick();
        assertEquals(View.INVISIBLE, ch.myCards.getVisibility());
        ch.searchButton.performClick();
        Set<String> cams = new HashSet<>(List.of(new players17().cams));
        cams.retainAll(owned);
        // Exactly two owned cards exist in the attacking-midfield pool, and the search must offer
        // exactly those.
        assertEquals(2, cams.size());
        assertEquals(cams, offered(ch));
        ch.closeSearch.performClick();

        // With ten slots filled, the first requirement is still unmet and submit stays hidden.
        for (int i = 0; i < 10; i++) pick(ch, i);
        ch.leftButton.performClick();
        assertEquals(View.VISIBLE, ch.requirementsMenu.getVisibility());
        assertFalse(ch.checks[0]);
        assertFalse(ticked(ch)[0]);
        assertEquals(View.INVISIBLE, ch.submit.getVisibility());
        ch.closeMenu.performClick();

        // The eleventh card completes both requirements, so both bands show the tick and submit
        // appears.
        pick(ch, 10);
        ch.leftButton.performClick();
        assertArrayEquals(new boolean[]{true, true}, ticked(ch));
        assertEquals(View.VISIBLE, ch.submit.getVisibility());
        ch.submit.performClick();
        assertTrue(ch.isFinishing());
        // Completion is stored in "MySBC" with the same string as key and value.
        assertEquals("costa1", prefs("MySBC").getString("costa1", null));

        // The tile tick appears only after the SBC screen pauses and resumes, so the refresh
        // happens on resume, for both SBC screens.
        assertFalse(tileChecked(two.get(), 0));
        two.pause().resume();
        assertTrue(tileChecked(two.get(), 0));
        assertFalse(tileChecked(one.get(), 1));
        one.pause().resume();
        assertTrue(tileChecked(one.get(), 1));
        // The reward card is added to "MyCards" in the same key-equals-value form.
        assertEquals(COSTA, prefs("MyCards").getString(COSTA, null));
    }

    @Test
    public void levelOneOpensWithItsPlayersAndFinishingItUnlocksLevelTwo() {
        own(premierLeague());
        squadChallengeMenu start = Robolectric.buildActivity(squadChallengeMenu.class).setup().get();
        start.level.performClick();
        levelMenu levels = Robolectric.buildActivity(levelMenu.class, next(start)).setup().get();
        ((RelativeLayout) levels.findViewById(R.id.root)).getChildAt(0).performClick();
        SquadChallenge ch = Robolectric.buildActivity(SquadChallenge.class, next(levels)).setup().get();
        // The challenge's number is the formation index the level menu gives level one, and each
        // "pass" entry in the level team arrives as an empty (null) slot.
        assertEquals(levels.levelFormations[0], ch.number);
        for (int i = 0; i < 11; i++) {
            String given = levels.levelTeams[0][i];
            assertEquals(given.equals("pass") ? null : given, ch.positions[i]);
        }

        // Only slots 6 and 7 are filled by the test; the other slots come from the level itself.
        pick(ch, 6);
        pick(ch, 7);
        ch.leftButton.performClick();
        ch.submit.performClick();
        assertTrue(ch.isFinishing());
        // Finishing level one stores "1" under "MyLevels", and a freshly built level menu then
        // enables its second child.
        assertEquals("1", prefs("MyLevels").getString("1", null));
        RelativeLayout root = Robolectric.buildActivity(levelMenu.class).setup().get().findViewById(R.id.root);
        assertTrue(root.getChildAt(1).isEnabled());
    }

    @Test
    public void aCompleteXiStillNeedsSixtyChemistry() {
        // The squad is passed directly as an extra, so no owned cards are needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadChallenge.class)
                .putExtra("number", 4).putExtra("squad", weakXi().toArray(new String[0])).putExtra("level", 3);
        SquadChallenge ch = Robolectric.buildActivity(SquadChallenge.class, intent).setup().get();
        ch.leftButton.performClick();
        // Chemistry is computed by the time the menu opens; at 48 the first requirement holds and
        // the second does not, both in checks and in the drawn bands.
        assertEquals(48, ch.teamChem);
        assertArrayEquals(new boolean[]{true, false}, ch.checks);
        assertArrayEquals(new boolean[]{true, false}, ticked(ch));
        assertEquals(View.INVISIBLE, ch.submit.getVisibility());
    }

    @Test
    public void aGrantedRewardIsTheMenusBestCardAndAChallengeOffersIt() {
        own(List.of(COSTA));
        // Owning COSTA is enough for the main menu to attach card2 to a parent.
        assertNotNull(Robolectric.buildActivity(menu.class).setup().get().card2.getParent());
        String[] squad = new String[11];
        // "pass" in every slot gives an empty squad.
        Arrays.fill(squad, "pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadChallenge.class)
                .putExtra("number", 4).putExtra("squad", squad).putExtra("level", 0);
        SquadChallenge ch = Robolectric.buildActivity(SquadChallenge.class, intent).setup().get();
        ch.playerButtons[6].performClick();
        ch.searchButton.performClick();
        // With COSTA the only owned card, the search offers exactly that card.
        assertEquals(Set.of(COSTA), offered(ch));
    }

    @Test
    public void goingBackAPageGreysAnotherCardOfAPlacedPlayer() {
        String[] sts = new players17().sts;
        own(List.of(sts));
        String[] squad = new String[10];
        Arrays.fill(squad, "pass");
        // Only ten entries are passed, and the last one places striker 13; slot 10 is then
        // searched against all owned strikers.
        squad[9] = sts[13];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadChallenge.class)
                .putExtra("number", 4).putExtra("squad", squad).putExtra("level", 0);
        SquadChallenge ch = Robolectric.buildActivity(SquadChallenge.class, intent).setup().get();
        ch.playerButtons[10].performClick();
        ch.searchButton.performClick();
        // Right, right, left ends on page 1, showing that greying is applied again when a page is
        // revisited and not only on first display.
        ch.resultsRight.performClick();
        ch.resultsRight.performClick();
        ch.resultsLeft.performClick();
        // Page 2 holds the other card of the placed striker.
        assertEquals(sts[8], ch.results[8]);
        assertTrue(ch.sameName(sts[8], sts[13]));
        assertFalse(ch.resultsPlayers[3].isEnabled());
        assertTrue(ch.resultsPlayers[2].isEnabled());
    }
}
