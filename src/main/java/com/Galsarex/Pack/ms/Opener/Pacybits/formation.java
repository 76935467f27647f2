package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The draft, on the squad builder's screen: it opens with the formation choice shown, and an empty
 * slot offers, in the five result tiles instead of the search, five different random cards of its
 * position pool (a bench slot: of all pools) that are not in the draft yet. A draft is saved as a
 * squad is, apart from the squads: in MyDrafts with the marker files "######" + name.
 */
public class formation extends SquadBuilder {
    Random rand = new Random();

    {
        saves = "MyDrafts";
        marker = "######";
    }

    /** The menu gives no extras: an empty draft in the first formation, with the formation picker open. */
    @Override
    void openSquad(Bundle extras) {
        applyFormation(0);
        new FormationClick(this).onClick(formationButton);
    }

    /**
     * The spinner also reports its first layout, with the formation already applied: only a change
     * goes to the builder's listener, so the picker stays open until a formation is chosen.
     */
    @Override
    void setListeners() {
        super.setListeners();
        final AdapterView.OnItemSelectedListener chosen = formation.getOnItemSelectedListener();
        formation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != number) chosen.onItemSelected(parent, view, position, id);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Instead of the search: five offers for slot on, shown as results to pick with ResultClick. */
    @Override
    void showSearch() {
        List<String> pool = new ArrayList<>();
        if (on < 11) {
            pool.addAll(Arrays.asList(chem1[on]));
        } else {
            for (String[] row : positions_short) pool.addAll(Arrays.asList(row));
        }
        Collections.shuffle(pool, rand);
        results = new String[6];
        pageOn = 0;
        int n = 0;
        for (String card : pool) {
            if (n == 5) break;
            if (!taken(card, positions) && !taken(card, results)) results[n++] = card;
        }
        for (int i = 0; i < 5; i++) {
            resultsPlayers[i].setEnabled(true);
            resultsPlayers[i].setAlpha(1.0f);
            if (results[i] != null) {
                resultsFaces[i] = c.createCard(results[i], screenWidth / 5);
                resultsInfo[i] = c.createInfo(results[i], screenWidth / 5);
                resultsPlayers[i].setImageBitmap(faces ? resultsFaces[i] : resultsInfo[i]);
                resultsPlayers[i].setVisibility(View.VISIBLE);
            } else {
                resultsPlayers[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Whether a card of the same player stands among cards. */
    boolean taken(String card, String[] cards) {
        for (String other : cards) {
            if (other != null && sameName(other, card)) return true;
        }
        return false;
    }
}
