/*
 * A Robolectric test that starts a draft from the menu, chooses 4-3-3 and fills all 23 slots from
 * the offers each slot shows. It then saves the draft as D1 and reopens it. The helpers keep no
 * state of their own: each acts on the formation activity passed in, and they must run in the
 * order the test calls them.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The draft from the menu's ENTER A DRAFT tile, saved and reopened under SAVED DRAFTS. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    /**
     * Starts the menu, taps its draft tile and builds the formation screen from the intent that
     * tap started. It then idles the main looper so that work posted during setup has run.
     */
    static formation draft() {
        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        screen.draft.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        formation draft = Robolectric.buildActivity(formation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return draft;
    }

    /**
     * The idle lets work posted by the selection run before the test reads the screen.
     */
    static void choose(formation draft, int number) {
        draft.formation.setSelection(number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps slot i and checks its offers: five different players of its pool not in the draft, or all the pool has left. */
    static String[] offers(formation draft, int i) {
        draft.playerButtons[i].performClick();
        List<String> pool = new ArrayList<>();
        // Slots 0 to 10 draw from their own chem1 row; slots 11 and up draw from all rows of
        // positions_short together.
        for (String[] row : i < 11 ? new String[][]{draft.chem1[i]} : draft.positions_short) pool.addAll(Arrays.asList(row));
        Set<String> left = new HashSet<>();
        // Cards are compared by their suffix from the last '|', so two entries of one player under
        // different codes count as one.
        for (String card : pool) left.add(name(card));
        for (String placed : draft.positions) if (placed != null) left.remove(name(placed));
        Set<String> names = new HashSet<>();
        for (int k = 0; k < 5; k++) {
            String card = draft.results[k];
            // When fewer than five players are left, only that many offer views show and the rest
            // must be hidden.
            assertEquals(k < left.size() ? View.VISIBLE : View.INVISIBLE, draft.resultsPlayers[k].getVisibility());
            if (k < left.size()) {
                assertTrue(pool.contains(card));
                // names.add returns false on a repeat, so the same player offered twice fails the
                // test.
                assertTrue(left.contains(name(card)) && names.add(name(card)));
            }
        }
        assertEquals(View.INVISIBLE, draft.searchButton.getVisibility());
        // This is a copy, so later taps that refill results cannot change what the caller
        // compares.
        return Arrays.copyOf(draft.results, 5);
    }

    static String name(String card) {
        // The suffix keeps the '|' itself, which does no harm because it is only compared with
        // other suffixes.
        return card.substring(card.lastIndexOf('|'));
    }

    @Test
    public void aDraftOpensOnTheFormationChoiceAndEverySlotOffersFiveCardsOfItsPool() {
        formation draft = draft();
        assertEquals(View.VISIBLE, draft.formation.getVisibility());
        assertFalse(draft.playerButtons[0].isEnabled());
        // The next line shows that item 12 is 4-3-3, and 12 is also the number the reopened squad
        // must carry.
        choose(draft, 12);
        assertEquals("4-3-3", draft.formation.getSelectedItem());
        assertEquals(View.INVISIBLE, draft.formation.getVisibility());
        for (int i = 0; i < 23; i++) {
            String[] offered = offers(draft, i);
            // Taking offer i % 5 cycles through all five offer positions over the 23 slots.
            draft.resultsPlayers[i % 5].performClick();
            assertEquals(offered[i % 5], draft.positions[i]);
        }
        assertTrue(draft.teamChem > 0);

        draft.leftButton.performClick();
        draft.saveButton.performClick();
        draft.save_name.setText("D1");
        draft.save_yes.performClick();
        // savedTeams reads the drafts' own marker and preferences, so D1 is listed there while the
        // squads list stays empty.
        savedTeams teams = Robolectric.buildActivity(savedTeams.class).setup().get();
        assertEquals("D1;", SquadsTest.rows(teams));
        assertEquals("NO SAVED SQUADS;", SquadsTest.rows(Robolectric.buildActivity(savedSquads.class).setup().get()));
        teams.list.getChildAt(0).performClick();
        Intent open = shadowOf(teams).getNextStartedActivity();
        assertEquals(SquadBuilder.class.getName(), open.getComponent().getClassName());
        SquadBuilder reopened = Robolectric.buildActivity(SquadBuilder.class, open).setup().get();
        assertArrayEquals(draft.positions, reopened.positions);
        assertEquals(12, reopened.number);
        assertEquals("D1", reopened.title.getText().toString());
    }
}
