/*
 * Robolectric tests of the seven-minute free play, reached either through the challenge menu and
 * SevenMinuteMenu or directly through open with the extras that menu sends. The paused main looper
 * only moves when idle advances it, so each clock tick and each delayed close runs at a chosen
 * point. The left button fills game.checks, and the submit button writes the score and the best
 * score. The best score is read back through ScreensTest.prefs under "best2".
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static com.Galsarex.Pack.ms.Opener.Pacybits.ScreensTest.next;
import static com.Galsarex.Pack.ms.Opener.Pacybits.ScreensTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Seven-minute free play: the given players, the clock, the requirements, the score and the best score. */
@RunWith(RobolectricTestRunner.class)
public class SevenMinuteTest {
    /**
     * Advances the main looper by whole seconds so that the posted clock ticks run; one second
     * turns "7:00" into "6:59".
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Formation 4 on normal: the squad fills the slots from 0, the given players go to the first empty ones. */
    static SevenMinute open(String player1, String player2, List<String> squad) {
        // The submit tests read the best score under "best2" for games opened here with "diff" 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SevenMinute.class).putExtra("formation", 4)
                .putExtra("diff", 2).putExtra("player1", player1).putExtra("player2", player2)
                .putExtra("squad", squad.toArray(new String[0]));
        return Robolectric.buildActivity(SevenMinute.class, intent).setup().get();
    }

    /**
     * Scans the chem1 pools from slot 0 and returns the first slot, other than skip, whose pool
     * lists the card; skip -1 skips nothing. Passing the first player's slot as skip finds a
     * second slot when both players share a pool. A card in no pool runs the index past the end of
     * chem1 and throws.
     */
    static int firstSlotHolding(SevenMinute game, String card, int skip) {
        int i = 0;
        while (i == skip || !Arrays.asList(game.chem1[i]).contains(card)) i++;
        return i;
    }

    @Test
    public void freePlayOpensItsFormationWithTheGivenPlayersAndTheClock() {
        squadChallengeMenu start = Robolectric.buildActivity(squadChallengeMenu.class).setup().get();
        start.free.performClick();
        SevenMinuteMenu menu = Robolectric.buildActivity(SevenMinuteMenu.class, next(start)).setup().get();
        menu.rand = new ScreensTest.FirstDraw(23);
        menu.start.performClick();
        idle(3);
        SevenMinute game = Robolectric.buildActivity(SevenMinute.class, next(menu)).setup().get();
        assertEquals("5-2-2-1", game.formation.getSelectedItem());
        int one = firstSlotHolding(game, menu.player1, -1);
        assertEquals(menu.player1, game.positions[one]);
        assertEquals(menu.player2, game.positions[firstSlotHolding(game, menu.player2, one)]);
        assertEquals("7:00", game.title.getText().toString());
        idle(1);
        assertEquals("6:59", game.title.getText().toString());

        // Nothing is owned, and the search still offers the cards of every pool but the Legends.
        for (String[] pool : game.positions_short) assertTrue(game.cards.containsAll(Arrays.asList(pool)));
        // Relies on at least one slot still being empty after the squad and the two given players
        // are placed.
        int empty = 0;
        while (game.positions[empty] != null) empty++;
        game.playerButtons[empty].performClick();
        game.searchButton.performClick();
        assertEquals(View.VISIBLE, game.resultsPlayers[0].getVisibility());
        // Only visible result views are checked, since a page can show fewer than five cards.
        for (int k = 0; k < 5; k++) {
            if (game.resultsPlayers[k].getVisibility() == View.VISIBLE) assertFalse(game.results[k].contains("|Legends|"));
        }
    }

    @Test
    public void checkWantsTheXiTheGivenPlayersAndNineChemistryEach() {
        List<String> xi = SquadChallengeTest.weakXi();
        // The cards before the attacking midfield: the strikers given go to the striker slots.
        SevenMinute game = open(xi.get(9), xi.get(10), xi.subList(0, 8));
        assertEquals(xi.get(9), game.positions[9]);
        assertEquals(xi.get(10), game.positions[10]);
        game.leftButton.performClick();
        // Eight squad cards plus the two strikers make ten, so the first check (a full XI) fails
        // and the second (given players placed) passes.
        assertArrayEquals(new boolean[]{false, true, false}, game.checks);
        assertEquals(View.INVISIBLE, game.submit.getVisibility());

        // With nine squad cards the XI reaches eleven, but slot 5 is below 9 chemistry, so only
        // the third check fails.
        game = open(xi.get(9), xi.get(10), xi.subList(0, 9));
        game.leftButton.performClick();
        assertArrayEquals(new boolean[]{true, true, false}, game.checks);
        assertTrue(game.playerChem[5] < 9);

        // A striker already in slot 9: the second given player finds no empty slot of his pool.
        List<String> other = new ArrayList<>(xi.subList(0, 9));
        // This striker takes slot 9 from the squad, which leaves no empty striker slot for the
        // second given player.
        other.add(new players17().sts[5]);
        game = open(xi.get(9), xi.get(10), other);
        game.leftButton.performClick();
        assertArrayEquals(new boolean[]{true, false, false}, game.checks);
        assertEquals(View.INVISIBLE, game.submit.getVisibility());
    }

    @Test
    public void submitScoresLeaguesClubsAndNationsAndKeepsTheBest() {
        List<String> xi = SquadChallengeTest.weakXi();
        SevenMinute game = open(xi.get(9), xi.get(10), xi.subList(0, 9));
        // No XI of the present pools brings every starter to 9, so the menu never shows submit:
        // its listener is tapped as it would be.
        game.submit.performClick();
        // 6 leagues, 9 clubs and 8 nations.
        assertEquals("SCORE 23\nBEST 23", game.result.getText().toString());
        assertEquals(23, prefs("MySevenMinute").getInt("best2", 0));
        assertFalse(game.isFinishing());
        // The activity closes itself three seconds after the score is shown.
        idle(3);
        assertTrue(game.isFinishing());

        // A stored best above the score is shown and kept; the lower score does not replace it.
        prefs("MySevenMinute").edit().putInt("best2", 30).commit();
        game = open(xi.get(9), xi.get(10), xi.subList(0, 9));
        game.submit.performClick();
        assertEquals("SCORE 23\nBEST 30", game.result.getText().toString());
        assertEquals(30, prefs("MySevenMinute").getInt("best2", 0));
    }

    @Test
    public void theClockRunningOutSaysSoAndClosesWithNoScore() {
        List<String> xi = SquadChallengeTest.weakXi();
        SevenMinute game = open(xi.get(9), xi.get(10), xi.subList(0, 9));
        // 419 seconds from 7:00 leaves 0:01, and one more second ends the seven minutes.
        idle(419);
        assertEquals("0:01", game.title.getText().toString());
        assertNotEquals(View.VISIBLE, game.result.getVisibility());
        idle(1);
        assertEquals("TIME UP", game.result.getText().toString());
        assertEquals(View.VISIBLE, game.result.getVisibility());
        idle(3);
        assertTrue(game.isFinishing());
        // A game that runs out of time writes no best score.
        assertFalse(prefs("MySevenMinute").contains("best2"));
    }
}
