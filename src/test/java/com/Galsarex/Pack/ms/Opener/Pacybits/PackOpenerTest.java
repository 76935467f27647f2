/*
 * Robolectric tests of the free pack opener and My Cards. They fix the opener's draws by replacing
 * its Random field. The first test opens three packs of new cards and follows them into the sorted
 * pages and the menu's best-card tile. The second checks that a card owned before, or drawn again
 * in the same pack, is sold for its rating, and that the menu picks up the new balance on its next
 * resume. Both work on the real MyCards preferences, where each card is stored under its own
 * string.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pack opener and My Cards, tapped through as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PackOpenerTest {
    /** Draws the given pool indices in turn. */
    static Random draws(final int... index) {
        // bound is ignored, and each call returns the next given index. A call past the end throws
        // ArrayIndexOutOfBoundsException, so a caller must supply at least as many indices as will
        // be drawn.
        return new Random() {
            int k;
            @Override public int nextInt(int bound) { return index[k++]; }
        };
    }

    static SharedPreferences myCards() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", 0);
    }

    static int rating(String card) {
        // String.split takes a regex, hence the escaped bar. The rating is the first field.
        return Integer.parseInt(card.split("\\|")[0]);
    }

    static int cardsOnPage(savedPacks screen) {
        int n = 0;
        // A view hidden by showPage still holds its old bitmap, so both visibility and a drawable
        // are checked.
        for (android.widget.ImageView v : screen.cardViews)
            if (v.getVisibility() == View.VISIBLE && v.getDrawable() != null) n++;
        return n;
    }

    @Test
    public void threePacksFillMyCardsBestFirstInPagesAndTheMenuTile() {
        // With MyCards empty, this screen takes the early return and shows only the message.
        savedPacks none = Robolectric.buildActivity(savedPacks.class).setup().get();
        assertTrue(none.empty.getText().toString().contains("OPEN A PACK"));

        freepackopener17 opener = Robolectric.buildActivity(freepackopener17.class).setup().get();
        // Fifteen different cards from the pools the screen draws from.
        LinkedHashSet<String> drawn = new LinkedHashSet<String>();
        int[] index = new int[15];
        // opener.all can repeat a card, so only the first index of each of the first 15 different
        // cards is kept. index[k] is where the k-th new card was found.
        for (int i = 0; drawn.size() < 15; i++)
            if (drawn.add(opener.all[i])) index[drawn.size() - 1] = i;
        // Three packs of five use exactly these 15 draws.
        opener.random = draws(index);
        Set<Object> shown = new HashSet<Object>();
        for (int pack = 0; pack < 3; pack++) {
            opener.open.performClick();
            for (int i = 0; i < 5; i++) {
                // Collecting the Drawable objects checks that every one of the 15 slots across the
                // packs got an image of its own.
                shown.add(opener.cards[i].getDrawable());
                // Nothing was owned before and no card repeats, so nothing is sold.
                assertEquals(View.INVISIBLE, opener.sold[i].getVisibility());
            }
        }
        assertEquals(15, shown.size());
        for (String card : drawn) assertEquals(card, myCards().getString(card, null));
        // With nothing sold, the balance stays at the default of 0.
        assertEquals(0, myCards().getInt("coins", 0));
        opener.back.performClick();
        assertTrue(opener.isFinishing());

        savedPacks mine = Robolectric.buildActivity(savedPacks.class).setup().get();
        assertEquals(drawn, new HashSet<String>(Arrays.asList(mine.cards)));
        for (int i = 1; i < 15; i++) assertTrue(rating(mine.cards[i - 1]) >= rating(mine.cards[i]));
        assertEquals("Page 1", mine.pageText.getText().toString());
        // Fifteen cards give a full first page of 12 and 3 on the second.
        assertEquals(12, cardsOnPage(mine));
        // previous on the first page, and next on the last, leave the label unchanged.
        mine.previous.performClick();
        assertEquals("Page 1", mine.pageText.getText().toString());
        mine.next.performClick();
        assertEquals("Page 2", mine.pageText.getText().toString());
        assertEquals(3, cardsOnPage(mine));
        mine.next.performClick();
        assertEquals("Page 2", mine.pageText.getText().toString());
        mine.previous.performClick();
        assertEquals("Page 1", mine.pageText.getText().toString());
        mine.back.performClick();
        assertTrue(mine.isFinishing());

        menu home = Robolectric.buildActivity(menu.class).setup().get();
        // Once cards are owned, the menu attaches its best-card tile.
        assertNotNull(home.card2.getParent());
    }

    @Test
    public void aCardOwnedBeforeOrEarlierInThePackIsSoldForItsRating() {
        ActivityController<menu> home = Robolectric.buildActivity(menu.class).setup();
        // The menu is stopped while the opener runs. Restarting it later shows whether it rereads
        // the balance.
        home.pause().stop();
        freepackopener17 opener = Robolectric.buildActivity(freepackopener17.class).setup().get();
        String owned = opener.all[0];
        int other = 1;
        while (opener.all[other].equals(owned)) other++;
        String fresh = opener.all[other];
        myCards().edit().putString(owned, owned).putInt("coins", 40).commit();

        // The draws give owned, fresh, fresh, owned, fresh. Only the first fresh card is new; the
        // rest are sold, whether owned before or drawn earlier in this pack.
        opener.random = draws(0, other, other, 0, other);
        opener.open.performClick();

        int a = rating(owned), b = rating(fresh);
        String[] labels = {"SOLD +" + a, null, "SOLD +" + b, "SOLD +" + a, "SOLD +" + b};
        for (int i = 0; i < 5; i++) {
            assertNotNull(opener.cards[i].getDrawable());
            assertEquals(labels[i] != null, opener.sold[i].getVisibility() == View.VISIBLE);
            if (labels[i] != null) assertEquals(labels[i], opener.sold[i].getText().toString());
        }
        // Four sales, each rating twice. If a were 80 and b were 75, the balance would be 40 + 160
        // + 150 = 350.
        assertEquals(40 + 2 * a + 2 * b, myCards().getInt("coins", 0));
        assertEquals(fresh, myCards().getString(fresh, null));
        // The entries are the owned card, the fresh card and coins; sold repeats add nothing.
        assertEquals(3, myCards().getAll().size());

        home.restart().start().resume();
        // The balance must be read again on resume, not kept from onCreate.
        assertEquals(40 + 2 * a + 2 * b, home.get().coins);
    }
}
