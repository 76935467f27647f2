package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

import java.text.Normalizer;

class SquadChallenge$3 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$3(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * New search. results holds five visible entries plus one lookahead (index 5), which decides
     * whether the right arrow shows. through records the scan index where that sixth match was
     * found, and paging resumes after it.
     */
    @Override
    public void onClick(View view) {
        activity.through = 0;
        activity.leaguepos = activity.league.getSelectedItemPosition();
        activity.teampos = String.valueOf(activity.team.getSelectedItem());
        activity.countrypos = String.valueOf(activity.country.getSelectedItem());
        activity.levelpos = activity.level.getSelectedItemPosition();
        activity.pospos = activity.position.getSelectedItemPosition();
		int p = 0;
		activity.pageOn = 0;
		activity.results = new String[6];
		int i = 0;
		int k = 0;
		// Only entries for which cards.contains is true are considered.
		while (k < activity.positions_short[activity.pospos].length) {
			if (activity.cards.contains(activity.positions_short[activity.pospos][k])) {
				int[] dashes = new int[6];
				i = 0;
				// Records the positions of '|' but stops before the last character, so a trailing
				// '|' is not counted. More than six earlier '|' would overflow dashes.
				for (int i1 = 0; i1 < activity.positions_short[activity.pospos][k].length() - 1; i1++) {
					if (activity.positions_short[activity.pospos][k].substring(i1, i1 + 1).equals("|")) {
						dashes[i] = i1;
						i++;
                    }
                }
                // The fields lie between successive '|'. For "a|B|C|D|E|f", the name is B, the
                // league C, the nation D and the club E.
                String cardName = activity.positions_short[activity.pospos][k].substring(dashes[0] + 1, dashes[1]);
                String League = activity.positions_short[activity.pospos][k].substring(dashes[1] + 1, dashes[2]);
                String Nation = activity.positions_short[activity.pospos][k].substring(dashes[2] + 1, dashes[3]);
                String Club = activity.positions_short[activity.pospos][k].substring(dashes[3] + 1, dashes[4]);
				// Legends are always excluded. League and club filters are NFD-normalized with
				// non-ASCII stripped, so "é" matches "e"; the nation is compared unchanged.
				// leaguepos 0, "ANY" and levelpos 0 mean no filter. levelpos 4 also accepts names
				// whose characters 2 and 3 are neither "ra" nor "nr".
				if (!League.equals("Legends") && ((League.equals(Normalizer.normalize(activity.leagues[activity.leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.leaguepos == 0) && (Club.equals(Normalizer.normalize(activity.teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.teampos.equals("ANY")) && ((Nation.equals(activity.countrypos) || activity.countrypos.equals("ANY")) && (activity.levelpos == 0 || cardName.substring(0, 1).equals(activity.levelNames[activity.levelpos]) || (activity.levelpos == 4 && (!cardName.substring(2, 4).equals("ra") && !cardName.substring(2, 4).equals("nr"))))))) {
					activity.results[p] = activity.positions_short[activity.pospos][k];
					p++;
				}
				if (p == 6) {
					activity.through = k;
					break;
				}
			}
			k++;
		}
		for (i = 0; i < 5; i++) {

			activity.resultsPlayers[i].setEnabled(true);
			activity.resultsPlayers[i].setAlpha(1.0f);

			if (activity.results[i] != null) {
				activity.resultsFaces[i] = activity.c.createCard(activity.results[i], activity.screenWidth / 5);
				activity.resultsInfo[i] = activity.c.createInfo(activity.results[i], activity.screenWidth / 5);

				if (activity.faces) {
					activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
				} else {
					activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
				}

				activity.resultsPlayers[i].setVisibility(View.VISIBLE);

				// Results whose player already sits in any of the 23 slots are dimmed to 0.5 and
				// disabled.
				for (k = 0; k < 23; k++) {
					if (activity.positions[k] != null) {
						if (activity.sameName(activity.positions[k], activity.results[i])) {
							activity.resultsPlayers[i].setAlpha(0.5f);
							activity.resultsPlayers[i].setEnabled(false);
							break;
						}
					}

				}

			} else {
				activity.resultsFaces[i] = activity.emptyCard;
				activity.resultsInfo[i] = activity.emptyCard;
				activity.resultsPlayers[i].setVisibility(View.INVISIBLE);
			}

        }
		// The right arrow appears only when the lookahead slot was filled.
		if (activity.results[5] != null) {
			activity.resultsRight.setVisibility(View.VISIBLE);
		} else {
			activity.resultsRight.setVisibility(View.INVISIBLE);
		}
        activity.resultsLeft.setVisibility(View.INVISIBLE);
        activity.pageNumber.setText("Page 1");
        activity.pageNumber.setVisibility(View.VISIBLE);
    }
}
