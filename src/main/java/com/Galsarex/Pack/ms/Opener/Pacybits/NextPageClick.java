/*
 * Advances the search results by one page of five. results grows lazily: SearchClick stores six
 * matches, and each first visit to a page adds five slots. It then resumes the scan of
 * positions_short[pospos] after through, using the filter values SearchClick saved, until the page
 * and one look-ahead entry are filled. The five tiles are drawn from results, players already in
 * the squad are dimmed and disabled, and the arrows and page label are updated.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

import java.text.Normalizer;
import java.text.Normalizer.Form;

class NextPageClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    NextPageClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.pageOn++;
        // The scan runs only while this page's look-ahead slot is not yet allocated. Going to page
        // 2 (pageOn 1) with 6 entries: 6 < 11, so five slots are added. On a later return to page
        // 2, 11 < 11 is false and the stored entries are reused.
        if (this.squadBuilder.results.length < (this.squadBuilder.pageOn * 5) + 6) {
            this.squadBuilder.results = this.squadBuilder.join(this.squadBuilder.results, new String[5]);
            // results[pageOn*5] was already found as the previous page's look-ahead, so new
            // matches start one after it, at index 6 for page 2.
            int p = (this.squadBuilder.pageOn * 5) + 1;
            for (int k = this.squadBuilder.through + 1; k < this.squadBuilder.positions_short[this.squadBuilder.pospos].length; k++) {
                if (!this.squadBuilder.toggle || this.squadBuilder.cards.contains(this.squadBuilder.positions_short[this.squadBuilder.pospos][k])) {
                    int index = 0;
                    int[] dashes = new int[6];
                    // Collects the offsets of '|' into dashes, at most six of them; the last
                    // character is not examined. Fields are then cut between consecutive
                    // separators, as in SearchClick.
                    for (int i = 0; i < this.squadBuilder.positions_short[this.squadBuilder.pospos][k].length() - 1; i++) {
                        if (this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(i, i + 1).equals("|")) {
                            dashes[index] = i;
                            index++;
                        }
                    }
                    String code = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[0] + 1, dashes[1]);
                    String League = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[1] + 1, dashes[2]);
                    String Nation = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[2] + 1, dashes[3]);
                    String Club = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[3] + 1, dashes[4]);
                    // The filters use the leaguepos, teampos, countrypos and levelpos stored by
                    // SearchClick, so spinner changes made after the search do not affect later
                    // pages.
                    if ((League.equals(Normalizer.normalize(this.squadBuilder.leagues[this.squadBuilder.leaguepos], Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || this.squadBuilder.leaguepos == 0)
                            && (Club.equals(Normalizer.normalize(this.squadBuilder.teampos, Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || this.squadBuilder.teampos.equals("ANY"))
                            && (Nation.equals(this.squadBuilder.countrypos) || this.squadBuilder.countrypos.equals("ANY"))
                            && (this.squadBuilder.levelpos == 0
                            || code.substring(0, 1).equals(this.squadBuilder.levelNames[this.squadBuilder.levelpos])
                            || this.squadBuilder.levelpos == 4 && !code.substring(2, 4).equals("ra") && !code.substring(2, 4).equals("nr"))) {
                        this.squadBuilder.results[p] = this.squadBuilder.positions_short[this.squadBuilder.pospos][k];
                        p++;
                    }
                    // The target is pageOn*5+6, for example 11 for page 2, which fills indices 6
                    // to 10, with 10 as the new look-ahead. If the list runs out first, through
                    // keeps its old value and the remaining entries stay null.
                    if (p == (this.squadBuilder.pageOn * 5) + 6) {
                        this.squadBuilder.through = k;
                        break;
                    }
                }
            }
        }
        // Tile i shows results[pageOn*5+i]. Enabled and alpha are reset first because the previous
        // page may have dimmed the tile.
        for (int i = 0; i < 5; i++) {
            this.squadBuilder.resultsPlayers[i].setEnabled(true);
            this.squadBuilder.resultsPlayers[i].setAlpha(1.0f);
            if (this.squadBuilder.results[i + (this.squadBuilder.pageOn * 5)] != null) {
                this.squadBuilder.resultsFaces[i] = this.squadBuilder.c.createCard(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i], this.squadBuilder.screenWidth / 5);
                this.squadBuilder.resultsInfo[i] = this.squadBuilder.c.createInfo(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i], this.squadBuilder.screenWidth / 5);
                if (this.squadBuilder.faces) {
                    this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsFaces[i]);
                } else {
                    this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsInfo[i]);
                }
                this.squadBuilder.resultsPlayers[i].setVisibility(View.VISIBLE);
                // The result is compared by sameName against all 23 slots; a match is greyed and
                // disabled so the same player cannot be added twice.
                for (int k = 0; k < 23; k++) {
                    if (this.squadBuilder.positions[k] != null && this.squadBuilder.sameName(this.squadBuilder.positions[k], this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + i])) {
                        this.squadBuilder.resultsPlayers[i].setAlpha(0.5f);
                        this.squadBuilder.resultsPlayers[i].setEnabled(false);
                        break;
                    }
                }
            } else {
                this.squadBuilder.resultsFaces[i] = this.squadBuilder.emptyCard;
                this.squadBuilder.resultsInfo[i] = this.squadBuilder.emptyCard;
                this.squadBuilder.resultsPlayers[i].setVisibility(View.INVISIBLE);
            }
        }
        // The left arrow is shown unconditionally, because after moving forward there is always an
        // earlier page.
        this.squadBuilder.resultsLeft.setVisibility(View.VISIBLE);
        // The look-ahead entry pageOn*5+5 decides whether a further page exists.
        if (this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + 5] != null) {
            this.squadBuilder.resultsRight.setVisibility(View.VISIBLE);
        } else {
            this.squadBuilder.resultsRight.setVisibility(View.INVISIBLE);
        }
        this.squadBuilder.pageNumber.setText("Page " + (this.squadBuilder.pageOn + 1));
    }
}
