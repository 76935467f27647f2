/*
 * Starts a new player search from the current spinner values. The values are saved on
 * squadBuilder, positions_short[pospos] is scanned in order, and matching entries fill a fresh
 * six-slot results array. Five entries are for page 1 and one is a look-ahead that decides whether
 * the right arrow shows. through records where the sixth match was found so NextPageClick can
 * resume after it, and the tiles are then drawn with players already in the squad dimmed and
 * disabled.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

import java.text.Normalizer;
import java.text.Normalizer.Form;

class SearchClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    SearchClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // Reset for the new search; it is set again only when a sixth match is found.
        this.squadBuilder.through = 0;
        // NextPageClick filters with these saved values, not with the spinners.
        this.squadBuilder.leaguepos = this.squadBuilder.league.getSelectedItemPosition();
        this.squadBuilder.teampos = String.valueOf(this.squadBuilder.team.getSelectedItem());
        this.squadBuilder.countrypos = String.valueOf(this.squadBuilder.country.getSelectedItem());
        this.squadBuilder.levelpos = this.squadBuilder.level.getSelectedItemPosition();
        this.squadBuilder.pospos = this.squadBuilder.position.getSelectedItemPosition();
        int p = 0;
        this.squadBuilder.pageOn = 0;
        // Six entries: indices 0-4 for page 1 and index 5 as the look-ahead.
        this.squadBuilder.results = new String[6];
        int k;
        for (k = 0; k < this.squadBuilder.positions_short[this.squadBuilder.pospos].length; k++) {
            // With toggle on (my-cards mode), an entry must also be in cards; with toggle off,
            // every entry is checked.
            if (!this.squadBuilder.toggle || this.squadBuilder.cards.contains(this.squadBuilder.positions_short[this.squadBuilder.pospos][k])) {
                int index = 0;
                int[] dashes = new int[6];
                // For example, in "x|G1ab|L|N|C|y" the separators are at 1, 6, 8, 10 and 12,
                // giving code "G1ab", league "L", nation "N" and club "C". The final character is
                // not examined, and dashes holds at most six offsets.
                for (int i = 0; i < this.squadBuilder.positions_short[this.squadBuilder.pospos][k].length() - 1; i++) {
                    if (this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(i, i + 1).equals("|")) {
                        dashes[index] = i;
                        index++;
                    }
                }
                // Fields between separators: 1 code, 2 league, 3 nation, 4 club. Field 0 and
                // anything after separator 4 are not used here.
                String code = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[0] + 1, dashes[1]);
                String League = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[1] + 1, dashes[2]);
                String Nation = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[2] + 1, dashes[3]);
                String Club = this.squadBuilder.positions_short[this.squadBuilder.pospos][k].substring(dashes[3] + 1, dashes[4]);
                // League and club filters strip accents before comparing: NFD splits "é" into "e"
                // and a combining mark, and the mark is removed as non-ASCII. Nation is compared
                // as is. leaguepos 0, "ANY" and levelpos 0 mean no filter. Level 4 also accepts
                // codes whose characters 2 and 3 are neither "ra" nor "nr", which needs codes of
                // at least 4 characters.
                if ((League.equals(Normalizer.normalize(this.squadBuilder.leagues[this.squadBuilder.leaguepos], Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || this.squadBuilder.leaguepos == 0)
                        && (Club.equals(Normalizer.normalize(this.squadBuilder.teampos, Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || this.squadBuilder.teampos.equals("ANY"))
                        && (Nation.equals(this.squadBuilder.countrypos) || this.squadBuilder.countrypos.equals("ANY"))
                        && (this.squadBuilder.levelpos == 0
                        || code.substring(0, 1).equals(this.squadBuilder.levelNames[this.squadBuilder.levelpos])
                        || this.squadBuilder.levelpos == 4 && !code.substring(2, 4).equals("ra") && !code.substring(2, 4).equals("nr"))) {
                    this.squadBuilder.results[p] = this.squadBuilder.positions_short[this.squadBuilder.pospos][k];
                    p++;
                }
                // Six matches fill page 1 and its look-ahead; through = k lets the next page
                // resume at k+1.
                if (p == 6) {
                    this.squadBuilder.through = k;
                    break;
                }
            }
        }
        // Each tile is reset to enabled and opaque first, because an earlier search may have
        // dimmed it.
        for (int i = 0; i < 5; i++) {
            this.squadBuilder.resultsPlayers[i].setEnabled(true);
            this.squadBuilder.resultsPlayers[i].setAlpha(1.0f);
            // With fewer than five matches the remaining tiles are hidden; for example, three
            // matches leave tiles 3 and 4 invisible.
            if (this.squadBuilder.results[i] != null) {
                this.squadBuilder.resultsFaces[i] = this.squadBuilder.c.createCard(this.squadBuilder.results[i], this.squadBuilder.screenWidth / 5);
                this.squadBuilder.resultsInfo[i] = this.squadBuilder.c.createInfo(this.squadBuilder.results[i], this.squadBuilder.screenWidth / 5);
                if (this.squadBuilder.faces) {
                    this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsFaces[i]);
                } else {
                    this.squadBuilder.resultsPlayers[i].setImageBitmap(this.squadBuilder.resultsInfo[i]);
                }
                this.squadBuilder.resultsPlayers[i].setVisibility(View.VISIBLE);
                // k is reused for the 23 slots because its scan value is no longer needed. A
                // result that matches a squad player by sameName is greyed and disabled.
                for (k = 0; k < 23; k++) {
                    if (this.squadBuilder.positions[k] != null && this.squadBuilder.sameName(this.squadBuilder.positions[k], this.squadBuilder.results[i])) {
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
        // results[5] is the look-ahead and is set only when a sixth match exists.
        if (this.squadBuilder.results[5] != null) {
            this.squadBuilder.resultsRight.setVisibility(View.VISIBLE);
        } else {
            this.squadBuilder.resultsRight.setVisibility(View.INVISIBLE);
        }
        // There is no earlier page on page 1.
        this.squadBuilder.resultsLeft.setVisibility(View.INVISIBLE);
        this.squadBuilder.pageNumber.setText("Page 1");
        this.squadBuilder.pageNumber.setVisibility(View.VISIBLE);
    }
}
