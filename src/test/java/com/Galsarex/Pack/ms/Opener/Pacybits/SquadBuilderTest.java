/*
 * Robolectric tests of SquadBuilder at a fixed 360x640dp screen with native graphics, so that the
 * drawn link lines can be read back as pixels. open passes the same extras as the menu, and search
 * taps a slot and re-applies the builder's filter rules to that slot's pool to predict the
 * results. The tests cover changing formation, the chemistry rules, search paging and filters, MY
 * CARDS, the big card, saving to the "MySquads" preferences with a marker file, and drag, remove
 * and switch. Card strings are pipe-separated, and the fields are read by index after split.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;

/** The squad builder opened from the menu's SQUAD BUILDER tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SquadBuilderTest {
    /**
     * Index of the CB pool in the position spinner and in positions_short, as the paging test
     * asserts after tapping slot 1 on formation 0.
     */
    static final int CB = 3;

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Opens the builder with the extras the menu sends. */
    static SquadBuilder open(String[] squad, int number) {
        // A null squad opens an empty builder, and number is the formation index (0 is 3-4-1-2 and
        // 18 is 4-4-2).
        Bundle b = new Bundle();
        b.putStringArray("squad", squad);
        b.putInt("number", number);
        b.putString("squadName", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadBuilder.class).putExtras(b);
        return Robolectric.buildActivity(SquadBuilder.class, intent).setup().get();
    }

    static String card(String league, String nation, String club, String name) {
        // Field 1 is the level code, 2 the league, 3 the nation, 4 the club, 5 the stats and 6 the
        // name; search and the link rules read these indices.
        return "80|g_ra|" + league + "|" + nation + "|" + club + "|80 80 80 80 80 80 |" + name;
    }

    /** Taps slot i, sets the filters and taps SEARCH; returns the cards of the pool that pass them, in order. */
    static List<String> search(SquadBuilder sb, int slot, String league, String club, String nation, int level) {
        sb.playerButtons[slot].performClick();
        sb.league.setSelection(Arrays.asList(sb.leagues).indexOf(league));
        // Club names are looked up in teams[0] only.
        sb.team.setSelection(Arrays.asList(sb.teams[0]).indexOf(club));
        sb.country.setSelection(Arrays.asList(sb.countries).indexOf(nation));
        sb.level.setSelection(level);
        sb.searchButton.performClick();
        List<String> expected = new ArrayList<>();
        // The prediction scans the pool chosen in the position spinner in its own order, so the
        // expected list lines up with sb.results index by index.
        for (String c : sb.positions_short[sb.position.getSelectedItemPosition()]) {
            String[] f = c.split("\\|");
            // Level 0 passes every card. A level passes cards whose level code starts with
            // levelNames[level], and level 4 also passes codes ending in neither "ra" nor "nr".
            // When toggle is set, as after MY CARDS, only cards in sb.cards count.
            if ((league.equals("ANY") || f[2].equals(league)) && (club.equals("ANY") || f[4].equals(club))
                    && (nation.equals("ANY") || f[3].equals(nation)) && (!sb.toggle || sb.cards.contains(c))
                    && (level == 0 || f[1].startsWith(sb.levelNames[level]) || level == 4 && !f[1].endsWith("ra") && !f[1].endsWith("nr"))) {
                expected.add(c);
            }
        }
        return expected;
    }

    static int shown(SquadBuilder sb) {
        int n = 0;
        // Counts the result views that are visible, that is, the cards on the current page.
        for (View v : sb.resultsPlayers) if (v.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void userBuildsASquadAndSavesIt() {
        SquadBuilder sb = open(null, 0);
        assertEquals("3-4-1-2", sb.formation.getSelectedItem());
        for (String p : sb.positions) assertNull(p);
        assertEquals("CHEMISTRY 0", sb.chemistry.getText().toString());

        // Menu, FORMATION, 4-4-2: the starters and their boxes move to the new places.
        sb.leftButton.performClick();
        sb.formationButton.performClick();
        assertEquals(View.VISIBLE, sb.formation.getVisibility());
        // The listener is called directly with position 18, so the formation change is handled at
        // this point of the test.
        sb.formation.setSelection(18);
        sb.formation.getOnItemSelectedListener().onItemSelected(sb.formation, null, 18, 18);
        assertEquals(View.INVISIBLE, sb.formation.getVisibility());
        assertEquals("LB", sb.positionNames[1]);
        // Each slot button sits screenWidth/12 left of its place's x, shifted by paddingx.
        assertEquals(sb.places_list[18][1][0] - sb.screenWidth / 12 + sb.paddingx, sb.playerButtons[1].getX(), 0.5);

        // Slot 2 (CB) opens the search on its own pool: five on page 1; a pick fills the slot.
        List<String> cbs = search(sb, 2, "ANY", "ANY", "ANY", 0);
        // The search uses the very array of the slot's own pool, not a copy of it.
        assertTrue(sb.positions_short[sb.position.getSelectedItemPosition()] == sb.chem1[2]);
        assertEquals(5, shown(sb));
        sb.resultsPlayers[0].performClick();
        assertEquals(cbs.get(0), sb.positions[2]);
        assertEquals(View.INVISIBLE, sb.dimmer.getVisibility());

        // Slot 3 (CB): the placed player is greyed out and cannot be picked; another joins.
        search(sb, 3, "ANY", "ANY", "ANY", 0);
        // Result 0 is cbs.get(0), already in slot 2, so it is disabled and drawn at half alpha.
        assertFalse(sb.resultsPlayers[0].isEnabled());
        assertEquals(0.5f, sb.resultsPlayers[0].getAlpha(), 0);
        sb.resultsPlayers[1].performClick();
        assertEquals(cbs.get(1), sb.positions[3]);
        assertEquals("CHEMISTRY " + sb.teamChem, sb.chemistry.getText().toString());
        // Team chemistry is the sum of the slots' chemistry; two CBs in their own pool get at
        // least 4 each, hence at least 8.
        assertEquals(sb.chemOf(2) + sb.chemOf(3), sb.teamChem);
        assertTrue(sb.teamChem >= 8);
        // The link 2-3 is drawn halfway between the two cards.
        int y = sb.places[2][1] + sb.screenWidth / 6 * 7 / 10 + sb.screenHeight / 225;
        assertTrue(sb.fullsize.getPixel((sb.places[2][0] + sb.places[3][0]) / 2, y) != 0);

        // The big card: next skips empty slots, cancel leaves it as it was.
        sb.playerButtons[2].performClick();
        assertEquals(View.VISIBLE, sb.bigPlayer.getVisibility());
        // Only slots 2 and 3 are filled, so next goes from 2 to 3 and then wraps back to 2.
        sb.triangleRight.performClick();
        assertEquals(3, sb.on);
        sb.triangleRight.performClick();
        assertEquals(2, sb.on);
        sb.cancelPlayer.performClick();
        assertEquals(View.INVISIBLE, sb.bigPlayer.getVisibility());

        // Menu, SAVE, name "A", SAVE.
        sb.leftButton.performClick();
        sb.saveButton.performClick();
        sb.save_name.setText("A");
        sb.save_yes.performClick();
        // Each slot is stored under name_slot and the formation index under name + "number".
        assertEquals(cbs.get(0), prefs("MySquads").getString("A_2", null));
        assertEquals(18, prefs("MySquads").getInt("Anumber", -1));
    }

    /** A finger's tap on the view: down, up, and the click that it posts. */
    static void tap(View view) {
        // Unlike performClick, the tap goes through dispatchTouchEvent, so a touch listener that
        // consumes the events stops the click. The posted click only runs once the looper idles.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuAndTheSaveDialogKeepTapsOffTheSlotsUntilClose() {
        SquadBuilder sb = open(null, 0);
        sb.leftButton.performClick();
        tap(sb.playerButtons[2]);
        // The search button stays hidden, which shows the tap on the slot was ignored while the
        // menu is open.
        assertEquals(View.INVISIBLE, sb.searchButton.getVisibility());
        sb.saveButton.performClick();
        tap(sb.playerButtons[15]);
        assertEquals(View.INVISIBLE, sb.searchButton.getVisibility());
        sb.save_no.performClick();
        sb.closeButton.performClick();
        tap(sb.playerButtons[2]);
        // After the dialog is cancelled and the menu closed, the same tap opens the search.
        assertEquals(View.VISIBLE, sb.searchButton.getVisibility());
    }

    @Test
    public void chemistryFollowsPositionAndLinks() {
        SquadBuilder sb = open(null, 18);
        // In 4-4-2 the LB (slot 1) is linked to the GK, the CB beside him and the LM in front.
        List<String> lb = new ArrayList<>();
        // Links are listed as slot pairs in the builder's order, and only those that touch slot 1
        // are kept.
        for (int[] link : sb.links) if (link[0] == 1 || link[1] == 1) lb.add(link[0] + "-" + link[1]);
        assertEquals(Arrays.asList("0-1", "1-2", "1-5"), lb);

        String a = card("L", "N", "C", "A");
        // Matching league alone gives 1; adding the club gives 2, and so does matching all three;
        // any empty slot gives 0.
        assertEquals(0, sb.linkStrength(a, card("X", "Y", "Z", "B")));
        assertEquals(1, sb.linkStrength(a, card("L", "Y", "Z", "B")));
        assertEquals(2, sb.linkStrength(a, card("L", "Y", "C", "B")));
        assertEquals(2, sb.linkStrength(a, card("L", "N", "C", "B")));
        assertEquals(0, sb.linkStrength(a, null));

        // Own pools, so each slot's position part is known: 4 in chem1, 3 in chem2, 2 in chem3, else 0.
        String[][] none = new String[23][];
        // Every slot shares one empty array. The outer arrays are cloned so that setting chem3[1]
        // does not also set chem1[1] or chem2[1].
        Arrays.fill(none, new String[0]);
        sb.chem1 = none.clone();
        sb.chem2 = none.clone();
        sb.chem3 = none.clone();
        sb.putCard(1, a);
        sb.updateChem();
        // A card in none of its slot's pools gets 0 chemistry.
        assertEquals(0, sb.playerChem[1]);
        sb.chem3[1] = new String[]{a};
        assertEquals(2, sb.chemOf(1));
        sb.chem2[1] = new String[]{a};
        assertEquals(3, sb.chemOf(1));
        sb.chem1[1] = new String[]{a};
        assertEquals(4, sb.chemOf(1));
        // One of three links at strength 2 (empty slots count 0): 4 + round(6 x 2 / 6) = 6.
        sb.putCard(2, card("L", "Y", "C", "B"));
        assertEquals(6, sb.chemOf(1));
        // One at 1: 4 + round(6 x 3 / 6) = 7; all three at 2: 10.
        sb.putCard(5, card("L", "Y", "Z", "D"));
        assertEquals(7, sb.chemOf(1));
        // Slot 0 matches league and nation, and slot 5 is replaced with a league-and-nation card,
        // so all three links reach strength 2.
        sb.putCard(0, card("L", "N", "Z", "E"));
        sb.putCard(5, card("L", "N", "Z", "D"));
        assertEquals(10, sb.chemOf(1));

        // Eleven in position from one league, club and nation: 11 x 10 is held to 100.
        for (int i = 0; i < 11; i++) {
            sb.putCard(i, card("L", "N", "C", "P" + i));
            // Each slot's chem1 pool is made to hold its own card, so every starter is in
            // position.
            sb.chem1[i] = new String[]{sb.positions[i]};
        }
        sb.updateChem();
        sb.updateChemBoxes();
        // Every starter reaches 10, since all links are at strength 2.
        assertEquals(10, sb.playerChem[7]);
        assertEquals(100, sb.teamChem);
        assertEquals("CHEMISTRY 100", sb.chemistry.getText().toString());
    }

    @Test
    public void searchFiltersAndPages() {
        SquadBuilder sb = open(null, 0);
        // Slot 1 (CB), no filter: pages of five up to the last, and back to page 1.
        List<String> all = search(sb, 1, "ANY", "ANY", "ANY", 0);
        assertEquals(CB, sb.position.getSelectedItemPosition());
        assertTrue(all.size() > 10);
        // On page 1 the results start with the pool's first matches, in the same order.
        assertEquals(all.subList(0, 6), Arrays.asList(sb.results));
        assertEquals(View.INVISIBLE, sb.resultsLeft.getVisibility());
        int pages = 1;
        while (sb.resultsRight.getVisibility() == View.VISIBLE) {
            sb.resultsRight.performClick();
            pages++;
            assertEquals("Page " + pages, sb.pageNumber.getText().toString());
            // Page p shows results 5p-5 onward, so each card on it is checked against the same
            // index in the prediction.
            for (int i = 0; i < shown(sb); i++) assertEquals(all.get(5 * pages - 5 + i), sb.results[5 * pages - 5 + i]);
        }
        // The page count is the ceiling of size/5, and the last page shows the remainder. For
        // example, 23 cards give (23+4)/5 = 5 pages, and the last shows 23 - 25 + 5 = 3.
        assertEquals((all.size() + 4) / 5, pages);
        assertEquals(all.size() - 5 * pages + 5, shown(sb));
        while (pages-- > 1) sb.resultsLeft.performClick();
        assertEquals("Page 1", sb.pageNumber.getText().toString());
        assertEquals(View.INVISIBLE, sb.resultsLeft.getVisibility());
        sb.closeSearch.performClick();

        // League, club, nation and level filters each narrow the results to the cards that match.
        String[] f = sb.positions_short[CB][0].split("\\|");
        String[][] filters = {{f[2], "ANY", "ANY"}, {"ANY", f[4], "ANY"}, {"ANY", "ANY", f[3]}};
        for (String[] use : filters) {
            List<String> hits = search(sb, 1, use[0], use[1], use[2], 0);
            assertTrue(hits.size() < all.size());
            assertEquals(Math.min(5, hits.size()), shown(sb));
            for (int i = 0; i < shown(sb); i++) assertEquals(hits.get(i), sb.results[i]);
            sb.closeSearch.performClick();
        }
        for (int level = 1; level <= 4; level++) {
            List<String> hits = search(sb, 1, "ANY", "ANY", "ANY", level);
            // Only up to the first six results are compared for the level filters.
            assertEquals(hits.subList(0, Math.min(6, hits.size())), Arrays.asList(sb.results).subList(0, Math.min(6, hits.size())));
            sb.closeSearch.performClick();
        }

        // MY CARDS with no owned card finds none; ALL CARDS finds them again.
        sb.playerButtons[1].performClick();
        sb.myCards.performClick();
        // With no "MyCards" entries stored, MY CARDS finds nothing and there is no next page.
        assertTrue(search(sb, 1, "ANY", "ANY", "ANY", 0).isEmpty());
        assertEquals(0, shown(sb));
        assertEquals(View.INVISIBLE, sb.resultsRight.getVisibility());
        sb.allCards.performClick();
        assertFalse(sb.toggle);
        sb.searchButton.performClick();
        assertEquals(5, shown(sb));
    }

    @Test
    public void myCardsOffersOnlyOwnedCardsAndAPlacedPlayerStaysGreyOnEveryPage() {
        String owned = new players17().cbs[7];
        // The owned card is stored in "MyCards" with itself as both key and value.
        prefs("MyCards").edit().putString(owned, owned).putInt("coins", 50).commit();
        SquadBuilder sb = open(null, 0);
        sb.playerButtons[1].performClick();
        sb.myCards.performClick();
        assertEquals(Arrays.asList(owned), search(sb, 1, "ANY", "ANY", "ANY", 0));
        assertEquals(owned, sb.results[0]);
        assertEquals(1, shown(sb));
        sb.allCards.performClick();
        sb.closeSearch.performClick();

        // A placed player is greyed on any card of his, on page 1 and again after paging back.
        String first = sb.positions_short[CB][0];
        // Only the name matches the first CB card, so greying goes by name rather than by the
        // whole card string.
        sb.putCard(3, card("L", "N", "C", first.substring(first.lastIndexOf('|') + 1)));
        search(sb, 2, "ANY", "ANY", "ANY", 0);
        // Paging right and back redraws page 1, and the greying has to hold after the redraw too.
        for (int visit = 0; visit < 2; visit++) {
            assertFalse(sb.resultsPlayers[0].isEnabled());
            assertEquals(0.5f, sb.resultsPlayers[0].getAlpha(), 0);
            assertTrue(sb.resultsPlayers[1].isEnabled());
            sb.resultsRight.performClick();
            sb.resultsLeft.performClick();
        }
    }

    @Test
    public void saveNeedsANameAndWritesEverySlotAndTheMarker() throws Exception {
        String[] squad = new String[23];
        // The "pass" entries load as empty slots, and only the two goalkeeper strings become
        // players.
        Arrays.fill(squad, "pass");
        squad[0] = new players17().gks[0];
        squad[22] = new players17().gks[1];
        SquadBuilder sb = open(squad, 4);
        assertEquals(squad[0], sb.positions[0]);
        assertNull(sb.positions[1]);
        sb.leftButton.performClick();
        sb.saveButton.performClick();
        sb.save_yes.performClick();
        // With an empty name nothing is written and the name field stays open.
        assertTrue(prefs("MySquads").getAll().isEmpty());
        assertEquals(View.VISIBLE, sb.save_name.getVisibility());

        sb.save_name.setText("A");
        sb.save_yes.performClick();
        assertEquals(View.INVISIBLE, sb.save_name.getVisibility());
        assertEquals(squad[0], prefs("MySquads").getString("A_0", null));
        assertEquals(squad[22], prefs("MySquads").getString("A_22", null));
        // Empty slots get no key at all.
        assertFalse(prefs("MySquads").contains("A_1"));
        assertEquals(4, prefs("MySquads").getInt("Anumber", -1));
        // The save also writes a file named "$$$$$$" plus the squad name, containing "nada".
        File marker = new File(sb.getFilesDir(), "$$$$$$A");
        assertEquals("nada", new String(Files.readAllBytes(marker.toPath())));
    }

    @Test
    public void dragSwapsTwoSlotsAndRemoveEmptiesOne() {
        String a = new players17().gks[0], b = new players17().gks[1];
        String[] squad = new String[23];
        squad[0] = a;
        squad[12] = b;
        SquadBuilder sb = open(squad, 0);
        // A long click starts the drag and records slot 0 as the dragged slot.
        sb.playerButtons[0].performLongClick();
        assertEquals(0, sb.dragged);
        // Every slot gets DRAG_STARTED and DRAG_ENDED, and only slot 12 gets the DROP; the result
        // is the two slots swapped.
        for (View v : sb.playerButtons) v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        sb.playerButtons[12].dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
        for (View v : sb.playerButtons) v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        assertEquals(b, sb.positions[0]);
        assertEquals(a, sb.positions[12]);
        assertEquals(View.VISIBLE, sb.chemboxes[0].getVisibility());

        // Remove empties the slot; switch empties it and opens the search on it.
        sb.playerButtons[12].performClick();
        sb.removePlayer.performClick();
        assertNull(sb.positions[12]);
        sb.playerButtons[0].performClick();
        sb.switchPlayer.performClick();
        assertNull(sb.positions[0]);
        assertEquals(View.VISIBLE, sb.searchButton.getVisibility());
        // Both players are gone, so team chemistry is back to 0.
        assertEquals(0, sb.teamChem);
    }
}
