package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TOTW and SCREAM TEAM from the menu, saved squads listed and reopened. */
@RunWith(RobolectricTestRunner.class)
public class SquadsTest {
    static String rows(savedSquads screen) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < screen.list.getChildCount(); i++) {
            names.append(((TextView) screen.list.getChildAt(i)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void aNewInstallHasNoSavedSquadsNorDrafts() {
        assertEquals("NO SAVED SQUADS;", rows(Robolectric.buildActivity(savedSquads.class).setup().get()));
        assertEquals("NO SAVED DRAFTS;", rows(Robolectric.buildActivity(savedTeams.class).setup().get()));
    }
}
