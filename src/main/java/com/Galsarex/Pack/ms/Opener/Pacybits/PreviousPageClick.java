/*
 * Steps back one page of search results and rebuilds the five tiles from entries that SearchClick
 * or NextPageClick already stored. results is not changed and no scan runs.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class PreviousPageClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    PreviousPageClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.pageOn--;
        for (int i = 0; i < 5; i++) {
            this.squadBuilder.resultsPlayers[i].setEnabled(true);
            this.squadBuilder.resultsPlayers[i].setAlpha(1.0f);
            // There is no null check here. Results are stored in order, and the right arrow only
            // shows when an entry exists past the page, so any page that was left forwards has all
            // five entries.
            this.squadBuilder.resultsFaces[i] = this.squadBuilder.c.createCard(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i], this.squadBuilder.screenWidth / 5);
            this.squadBuilder.resultsInfo[i] = this.squadBuilder.c.createInfo(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i], this.squadBuilder.screenWidth / 5);
            if (this.squadBuilder.faces) {
                this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsFaces[i]);
            } else {
                this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsInfo[i]);
            }
            this.squadBuilder.resultsPlayers[i].setVisibility(View.VISIBLE);
            for (int k = 0; k < 23; k++) {
                // Players already in the squad (by sameName) are greyed out and disabled, as on
                // the first visit.
                if (this.squadBuilder.positions[k] != null && this.squadBuilder.sameName(this.squadBuilder.positions[k], this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i])) {
                    this.squadBuilder.resultsPlayers[i].setAlpha(0.5f);
                    this.squadBuilder.resultsPlayers[i].setEnabled(false);
                    break;
                }
            }
        }
        // The page just left lies ahead, so the right arrow is always shown.
        this.squadBuilder.resultsRight.setVisibility(View.VISIBLE);
        // The left arrow is hidden on the first page, where pageOn is 0.
        if (this.squadBuilder.pageOn > 0) {
            this.squadBuilder.resultsLeft.setVisibility(View.VISIBLE);
        } else {
            this.squadBuilder.resultsLeft.setVisibility(View.INVISIBLE);
        }
        // The label is one-based: pageOn 0 reads "Page 1".
        this.squadBuilder.pageNumber.setText("Page " + (this.squadBuilder.pageOn + 1));
    }
}
