/*
 * Opens squad screens from the main menu, SCREAM TEAM and TOTW 6 by swiping menu.totw and the
 * builder by swiping menu.builder. Each opened screen is checked with shows(), which builds
 * whichever SquadBuilder subclass the intent names and verifies its squad, formation, title and
 * card layout. save() stores a squad through the builder's left menu and name dialog. rows() then
 * joins the savedSquads or savedTeams list texts with ';', so one assert covers the order of saved
 * entries and the empty-list placeholder.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TOTW 6 and SCREAM TEAM from the menu; squads saved in the builder, listed and reopened. */
@RunWith(RobolectricTestRunner.class)
public class SquadsTest {
    static String rows(savedSquads screen) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < screen.list.getChildCount(); i++) {
            names.append(((TextView) screen.list.getChildAt(i)).getText()).append(';');
        }
        return names.toString();
    }

    /** Opens the screen the intent names and checks its squad, the formation of its starters and its title. */
    static SquadBuilder shows(Intent intent, String[] squad, String formation, String title) throws Exception {
        // The class comes from the intent's component, so TOTW screens are built as TOTW;
        // asSubclass throws if the target is not a SquadBuilder.
        Class<? extends SquadBuilder> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(SquadBuilder.class);
        SquadBuilder sb = Robolectric.buildActivity(screen, intent).setup().get();
        assertArrayEquals(squad, sb.positions);
        assertEquals(formation, sb.formation.getSelectedItem());
        for (int i = 0; i < 11; i++) {
            // Each button's x must equal its place x minus screenWidth / 12 plus paddingx, with
            // zero tolerance.
            assertEquals(sb.places[i][0] - sb.screenWidth / 12 + sb.paddingx, sb.playerButtons[i].getX(), 0);
            // A card lower on the pitch lies over the one above it, so no rating is covered.
            for (int j = 0; j < 11; j++) {
                // A smaller y is higher on the pitch, so that card must come earlier in child
                // order and be drawn beneath the card below it.
                if (sb.places[i][1] < sb.places[j][1]) {
                    assertTrue(sb.relativeLayout.indexOfChild(sb.playerButtons[i]) < sb.relativeLayout.indexOfChild(sb.playerButtons[j]));
                }
            }
        }
        assertEquals(title, sb.title.getText().toString());
        return sb;
    }

    static void save(SquadBuilder sb, String name) {
        // The left button opens the menu that holds the save button, so it must be clicked first.
        sb.leftButton.performClick();
        sb.saveButton.performClick();
        sb.save_name.setText(name);
        sb.save_yes.performClick();
    }

    @Test
    public void theMenuOpensScreamTeamAndTotwInTheirFormations() throws Exception {
        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        ScreensTest.swipe(screen.totw, 0);
        Intent scream = ScreensTest.next(screen);
        String[] squad = scream.getStringArrayExtra("squad");
        // The SCREAM TEAM intent carries 23 squad entries, not just the eleven starters.
        assertEquals(23, squad.length);
        SquadBuilder totw = shows(scream, squad, "4-1-2-1-2 Wide", "SCREAM TEAM");
        assertTrue(totw instanceof TOTW);
        // Chemistry is already computed when the screen opens.
        assertTrue(totw.teamChem > 0);

        // Swiping to -120 and then to 0 on the same view opens TOTW 6 instead of SCREAM TEAM.
        ScreensTest.swipe(screen.totw, -120);
        ScreensTest.swipe(screen.totw, 0);
        Intent six = ScreensTest.next(screen);
        shows(six, six.getStringArrayExtra("squad"), "3-5-2", "TOTW 6");
    }

    @Test
    public void twoSquadsSavedInTheBuilderAreListedAndOneReopensAsSaved() throws Exception {
        menu screen = Robolectric.buildActivity(menu.class).setup().get();
        ScreensTest.swipe(screen.builder, 0);
        Intent builder = ScreensTest.next(screen);
        SquadBuilder a = Robolectric.buildActivity(SquadBuilder.class, builder).setup().get();
        a.leftButton.performClick();
        a.formationButton.performClick();
        a.formation.setSelection(18);
        // Idling the main looper lets the spinner's selection callback run before any slot is
        // used; selection 18 is later read back as "4-4-2".
        shadowOf(Looper.getMainLooper()).idle();
        a.playerButtons[0].performClick();
        a.searchButton.performClick();
        a.resultsPlayers[0].performClick();
        a.playerButtons[15].performClick();
        a.searchButton.performClick();
        a.resultsPlayers[1].performClick();
        // Slots 0 and 15 are filled from the first and second search results.
        assertTrue(a.positions[0] != null && a.positions[15] != null);
        save(a, "A");
        // A second builder from the same intent is saved untouched as "B".
        save(Robolectric.buildActivity(SquadBuilder.class, builder).setup().get(), "B");

        savedSquads saved = Robolectric.buildActivity(savedSquads.class).setup().get();
        // Saved squads are listed in save order.
        assertEquals("A;B;", rows(saved));
        saved.list.getChildAt(0).performClick();
        // Reopening "A" must restore its positions, its formation and its name as the title.
        shows(ScreensTest.next(saved), a.positions, "4-4-2", "A");
    }

    @Test
    public void aNewInstallHasNoSavedSquadsNorDrafts() {
        // With nothing saved, each list shows a single placeholder row.
        assertEquals("NO SAVED SQUADS;", rows(Robolectric.buildActivity(savedSquads.class).setup().get()));
        assertEquals("NO SAVED DRAFTS;", rows(Robolectric.buildActivity(savedTeams.class).setup().get()));
    }
}
