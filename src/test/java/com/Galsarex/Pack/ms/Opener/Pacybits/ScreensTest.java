/*
 * Robolectric tests of the remaining screens, driven by taps, swipes and stored preferences. The
 * splash hands over to the menu. The menu shows the best card and the balance and routes each
 * tile. The SBC screens open challenges and grant a reward once. The level menu unlocks in order.
 * The squad challenge menu fits a tall screen. The seven-minute menu draws its players and starts
 * one game. Preferences written in a test are read by the activities it builds afterwards, so the
 * order of steps within a test matters.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import java.time.Duration;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The splash, the menu, the SBC screens, the level menu and the seven-minute menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * This is the reward card of the costa group. MyCards stores each card under its own string,
     * so this value is both key and value.
     */
    static final String COSTA = "85|g_sb|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa";

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Intent next(Activity activity) {
        // Each call removes the intent it returns, so a second call with no new start returns
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void swipe(View view, float dx) {
        // The touch goes down at (100, 100) and comes up 10 ms later moved by dx. With dx 0 it
        // acts as a tap; 120 either way acts as a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void splashOpensTheMenuAndLeaves() {
        LogoLoad splash = Robolectric.buildActivity(LogoLoad.class).setup().get();
        assertNull(next(splash));
        // The splash starts nothing at first, opens the menu within 1.3 seconds of idle time, and
        // then finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(menu.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuShowsTheBestOwnedCardAndTheBalanceOnEveryResume() {
        menu fresh = Robolectric.buildActivity(menu.class).setup().get();
        // With no card owned, the best-card tile is never attached.
        assertNull(fresh.card2.getParent());
        assertEquals(0, fresh.coins);

        String lesser = "64|b_if|EFL League One|England|Milton Keynes Dons|79 67 60 71 26 50 |Ryan Colclough";
        String best = "84|g_if|LaLiga Santander|Chile|RC Celta de Vigo|85 78 81 87 35 56 |Fabián Orellana";
        prefs("MyCards").edit().putString(lesser, lesser).putString(best, best).putInt("coins", 120).commit();
        ActivityController<menu> controller = Robolectric.buildActivity(menu.class).setup();
        menu screen = controller.get();
        assertNotNull(screen.card2.getParent());
        // The best owned card is the one the sorted list reaches first.
        int i = 0;
        while (prefs("MyCards").getString(screen.all[i], null) == null) i++;
        assertEquals(best, screen.all[i]);
        assertEquals(120, screen.coins);

        prefs("MyCards").edit().putInt("coins", 205).commit();
        // Only pause and resume run here, so the new balance must come from onResume.
        controller.pause().resume();
        assertEquals(205, screen.coins);
    }

    @Test
    public void menuTilesTellSwipesFromTaps() {
        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        // A 50-pixel move opens nothing. A 120-pixel move to the left turns the TOTW tile to face
        // 2, which a tap then opens.
        swipe(screen.totw, 50);
        assertNull(next(screen));
        swipe(screen.totw, -120);
        assertEquals(2, screen.totwFace);
        swipe(screen.totw, 0);
        Intent totw = next(screen);
        assertEquals(TOTW.class.getName(), totw.getComponent().getClassName());
        assertEquals(3, totw.getIntExtra("number", -1));
        assertEquals("TOTW 6", totw.getStringExtra("squadName"));
        // Swiping back to the right brings up the face that opens as SCREAM TEAM.
        swipe(screen.totw, 120);
        swipe(screen.totw, 0);
        assertEquals("SCREAM TEAM", next(screen).getStringExtra("squadName"));

        swipe(screen.builder, 0);
        Intent builder = next(screen);
        assertEquals(SquadBuilder.class.getName(), builder.getComponent().getClassName());
        // The builder's first face opens an empty builder, with no squad extra.
        assertNull(builder.getStringArrayExtra("squad"));
        swipe(screen.builder, -120);
        swipe(screen.builder, 0);
        assertEquals(SBC.class.getName(), next(screen).getComponent().getClassName());

        // The saved tile's first face lists drafts; its swiped face lists squads.
        swipe(screen.saved, 0);
        assertEquals(savedTeams.class.getName(), next(screen).getComponent().getClassName());
        swipe(screen.saved, -120);
        swipe(screen.saved, 0);
        assertEquals(savedSquads.class.getName(), next(screen).getComponent().getClassName());

        // These three tiles are opened with a plain click.
        screen.draft.performClick();
        assertEquals(formation.class.getName(), next(screen).getComponent().getClassName());
        screen.pack.performClick();
        assertEquals(freepackopener17.class.getName(), next(screen).getComponent().getClassName());
        screen.cards.performClick();
        assertEquals(savedPacks.class.getName(), next(screen).getComponent().getClassName());
    }

    /** Opens SBC's level 1 with the menu's own extras. */
    static ActivityController<SBC> levelOne() {
        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        swipe(screen.builder, -120);
        swipe(screen.builder, 0);
        return Robolectric.buildActivity(SBC.class, next(screen)).setup();
    }

    @Test
    public void sbcTileOpensItsGroupAndAFinishedGroupGrantsItsRewardOnce() {
        ActivityController<SBC> controller = levelOne();
        SBC sbc = controller.get();
        // Level 1 starts with its first five challenge tiles enabled and the sixth disabled.
        for (int i = 0; i < 5; i++) assertTrue(sbc.chalButs[i].isEnabled());
        assertFalse(sbc.chalButs[5].isEnabled());

        // The second tile opens level 2 of SBC with that group's title.
        sbc.chalButs[1].performClick();
        Intent group = next(sbc);
        assertEquals(2, group.getIntExtra("level", 0));
        assertEquals("RIP ON THE RIGHT", group.getStringExtra("title"));
        SBC levelTwo = Robolectric.buildActivity(SBC.class, group).setup().get();
        levelTwo.chalButs[0].performClick();
        Intent challenge = next(levelTwo);
        assertEquals(SquadChallenge.class.getName(), challenge.getComponent().getClassName());
        // The challenge carries its formation index and the key that marks it done in MySBC.
        assertEquals(4, challenge.getIntExtra("formation", -1));
        assertEquals("costa1", challenge.getStringExtra("key"));

        // The challenge is done: level 2 marks its group on resume, level 1 grants the reward.
        prefs("MySBC").edit().putString("costa1", "costa1").commit();
        // A new level-2 screen finds costa1 stored and writes its group key, costa.
        Robolectric.buildActivity(SBC.class, group).setup();
        assertEquals("costa", prefs("MySBC").getString("costa", null));
        assertNull(prefs("MyCards").getString(COSTA, null));
        // The level-1 screen grants COSTA on its next resume.
        controller.pause().resume();
        assertEquals(COSTA, prefs("MyCards").getString(COSTA, null));
        // A second resume must not add the card again, and no coins entry was written.
        controller.pause().resume();
        assertEquals(1, prefs("MyCards").getAll().size());
    }

    @Test
    public void aGroupIsMarkedOnlyWhenAllItsChallengesAreDone() {
        Bundle extras = new Bundle();
        // A hand-built level-2 group of three challenges keyed barry1 to barry3, whose group key
        // the screen writes as barry.
        extras.putStringArray("rewards", new String[]{"aston_villa", "everton", "england", "", "", ""});
        extras.putStringArray("challenges", new String[]{"A", "B", "C"});
        extras.putStringArray("keys", new String[]{"barry1", "barry2", "barry3"});
        extras.putInt("level", 2);
        extras.putInt("num1", 3);
        // Two of the three are done, so the group must stay unmarked.
        prefs("MySBC").edit().putString("barry1", "x").putString("barry3", "x").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SBC.class).putExtras(extras);
        SBC sbc = Robolectric.buildActivity(SBC.class, intent).setup().get();
        assertNull(prefs("MySBC").getString("barry", null));
        sbc.chalButs[0].performClick();
        assertNull("a done challenge does not reopen", next(sbc));
        sbc.chalButs[1].performClick();
        // The challenge still open, the second, starts with formation 7.
        assertEquals(7, next(sbc).getIntExtra("formation", -1));
        prefs("MySBC").edit().putString("barry2", "x").commit();
        // Once the last key is stored, a new screen marks the group.
        Robolectric.buildActivity(SBC.class, intent).setup();
        assertEquals("barry", prefs("MySBC").getString("barry", null));
    }

    @Test
    public void levelsOpenInOrderOfTheirUnlocking() {
        // The level button opens levelMenu, and the start screen finishes.
        squadChallengeMenu start = Robolectric.buildActivity(squadChallengeMenu.class).setup().get();
        start.level.performClick();
        Intent levels = next(start);
        assertEquals(levelMenu.class.getName(), levels.getComponent().getClassName());
        assertTrue(start.isFinishing());

        levelMenu screen = Robolectric.buildActivity(levelMenu.class, levels).setup().get();
        RelativeLayout root = screen.findViewById(R.id.root);
        // The level buttons are the root's first children, in level order.
        ImageButton first = (ImageButton) root.getChildAt(0), second = (ImageButton) root.getChildAt(1);
        assertTrue(first.isEnabled());
        assertFalse(second.isEnabled());
        first.performClick();
        Intent level = next(screen);
        assertEquals(SquadChallenge.class.getName(), level.getComponent().getClassName());
        // The first button sends level 0, its formation from levelFormations, and a squad of 11
        // entries.
        assertEquals(0, level.getIntExtra("level", -1));
        assertEquals(screen.levelFormations[0], level.getIntExtra("number", -1));
        assertEquals(11, level.getStringArrayExtra("squad").length);

        // Storing key "1" unlocks the second button. Any stored value counts: keys 2 to 10 below
        // hold "x".
        prefs("MyLevels").edit().putString("1", "1").commit();
        root = Robolectric.buildActivity(levelMenu.class).setup().get().findViewById(R.id.root);
        assertTrue(root.getChildAt(1).isEnabled());
        assertFalse(root.getChildAt(2).isEnabled());

        // With the ten levels that have data finished, the eleventh has none and stays locked.
        for (int n = 2; n <= 10; n++) prefs("MyLevels").edit().putString(String.valueOf(n), "x").commit();
        screen = Robolectric.buildActivity(levelMenu.class).setup().get();
        root = screen.findViewById(R.id.root);
        // Of twenty buttons the first ten are enabled and the rest are not; a failure message
        // names the level.
        for (int i = 0; i < 20; i++) assertEquals("level " + (i + 1), i < 10, root.getChildAt(i).isEnabled());
        SquadBuilderTest.tap(root.getChildAt(10));
        // Tapping the locked eleventh button starts nothing.
        assertNull(next(screen));
    }

    @Test
    @Config(qualifiers = "w360dp-h700dp-xxhdpi")
    public void aScreenTallerThan16To9IsCutToItByHeight() {
        squadChallengeMenu start = Robolectric.buildActivity(squadChallengeMenu.class).setup().get();
        // 1080x2100: the full width, 1920 high, with 90 px above and below.
        assertEquals(1080, start.screenWidth);
        assertEquals(1920, start.screenHeight);
        assertEquals(90, start.paddingy);
        assertEquals(54, start.free.getX(), 0);
    }

    /** A Random whose first draws, the formation and then the given players' slots, are fixed. */
    static class FirstDraw extends Random {
        /**
         * The fixed values are handed out before the seeded draws take over.
         */
        int[] first;
        int drawn;
        /**
         * The seed is the first fixed value, so the draws after the fixed ones are the same on
         * every run.
         */
        FirstDraw(int... first) { super(first[0]); this.first = first; }
        @Override public int nextInt(int bound) {
            // bound is ignored for the fixed values, so they must already be in range.
            return drawn < first.length ? first[drawn++] : super.nextInt(bound);
        }
    }

    @Test
    public void freePlayStartDrawsTwoPlayersForEveryFormationAtEveryDifficulty() {
        squadChallengeMenu start = Robolectric.buildActivity(squadChallengeMenu.class).setup().get();
        start.free.performClick();
        // The start screen's free button opens SevenMinuteMenu with the intent it started.
        SevenMinuteMenu menu = Robolectric.buildActivity(SevenMinuteMenu.class, next(start)).setup().get();
        // Difficulty d + 1 runs easy, normal, hard in that order.
        View[] levels = {menu.easy, menu.normal, menu.hard};
        String[] big = {"Premier League", "LaLiga Santander", "Bundesliga", "Calcio A", "Ligue 1"};
        for (int d = 0; d < 3; d++) {
            levels[d].performClick();
            for (int f = 0; f < menu.formations.length; f++) {
                // The first given player comes from the last slot, the eleventh.
                menu.rand = new FirstDraw(f, 10);
                // Each start tap draws again, using the current difficulty and the fixed
                // formation.
                menu.start.performClick();
                assertEquals(menu.formations[f], menu.formationText.getText().toString());
                assertEquals(View.VISIBLE, menu.picture1.getVisibility());
                String[] one = menu.player1.split("\\|"), two = menu.player2.split("\\|");
                // Each player must come from the pool of the slot chosen for it in that formation.
                assertTrue(java.util.Arrays.asList(menu.list_of_positions_list[f][menu.p1]).contains(menu.player1));
                assertTrue(java.util.Arrays.asList(menu.list_of_positions_list[f][menu.p2]).contains(menu.player2));
                boolean oneBig = java.util.Arrays.asList(big).contains(one[2]);
                boolean twoBig = java.util.Arrays.asList(big).contains(two[2]);
                // On easy both players come from the five leagues in big; on normal only the first
                // does; on hard neither does.
                assertEquals("difficulty " + (d + 1), d < 2, oneBig);
                assertEquals("difficulty " + (d + 1), d == 0, twoBig);
                // The two players must share neither nation (field 3) nor name (field 6).
                assertFalse(one[3].equals(two[3]) || one[6].equals(two[6]));
            }
        }
        // After the countdown the game started is checked: diff is 3 because hard was chosen last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent game = next(menu);
        assertEquals(SevenMinute.class.getName(), game.getComponent().getClassName());
        assertEquals(3, game.getIntExtra("diff", 0));
        // The menu finishes once the game starts.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aSecondStartTapDuringTheCountdownIsNotTaken() {
        SevenMinuteMenu menu = Robolectric.buildActivity(SevenMinuteMenu.class).setup().get();
        // Both taps go through SquadBuilderTest.tap; the second falls within the countdown.
        SquadBuilderTest.tap(menu.start);
        String one = menu.player1, two = menu.player2;
        SquadBuilderTest.tap(menu.start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent game = next(menu);
        // The game gets the players from the first tap, so the second tap drew nothing new.
        assertEquals(one, game.getStringExtra("player1"));
        assertEquals(two, game.getStringExtra("player2"));
        // Only one game was started.
        assertNull(next(menu));
    }
}
