package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

import java.text.Normalizer;

class SquadChallenge$4 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$4(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Next page. Entries are loaded only when results cannot yet hold this page plus one lookahead
     * (pageOn*5+6). Revisiting a page after going back reuses what is stored.
     */
    @Override
    public void onClick(View view) {
        activity.pageOn++;
        String[] empty;
        String[] newresults;
        int p;
        if (activity.results.length < (activity.pageOn * 5) + 6) {
            empty = new String[5];
            newresults = activity.join(activity.results, empty);
            activity.results = newresults;
            // Filling starts one past the page start, because results[pageOn*5] is the previous
            // page's lookahead. For pageOn 1, slot 5 is already set, so new matches go into slots
            // 6 to 10.
            p = (activity.pageOn * 5) + 1;
            for (int k = activity.through + 1; k < activity.positions_short[activity.pospos].length; k++) {
                if (activity.cards.contains(activity.positions_short[activity.pospos][k])) {
                    int[] dashes = new int[6];
                    int i = 0;
					for (int i1 = 0; i1 < activity.positions_short[activity.pospos][k].length() - 1; i1++) {
						if (activity.positions_short[activity.pospos][k].substring(i1, i1 + 1).equals("|")) {
                            dashes[i] = i1;
							i++;
                        }
                    }
                    String cardName = activity.positions_short[activity.pospos][k].substring(dashes[0] + 1, dashes[1]);
                    String League = activity.positions_short[activity.pospos][k].substring(dashes[1] + 1, dashes[2]);
                    String Nation = activity.positions_short[activity.pospos][k].substring(dashes[2] + 1, dashes[3]);
                    String Club = activity.positions_short[activity.pospos][k].substring(dashes[3] + 1, dashes[4]);
					if (!League.equals("Legends")) {
						if (((League.equals(Normalizer.normalize(activity.leagues[activity.leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.leaguepos == 0) && (Club.equals(Normalizer.normalize(activity.teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || activity.teampos.equals("ANY")) && (Nation.equals(activity.countrypos) || activity.countrypos.equals("ANY")) && (activity.levelpos == 0 || cardName.substring(0, 1).equals(activity.levelNames[activity.levelpos]) || (activity.levelpos == 4 && (!cardName.substring(2, 4).equals("ra") && !cardName.substring(2, 4).equals("nr")))))) {
                            activity.results[p] = activity.positions_short[activity.pospos][k];
                            p++;
                        }
						// The scan stops once the next page's lookahead (pageOn*5+5) is filled,
						// and through is saved for the following page.
						if (p == (activity.pageOn * 5) + 6) {
                            activity.through = k;
                            break;
                        }
                    }
                }
            }
        }
		for (int i = 0; i < 5; i++) {
			activity.resultsPlayers[i].setEnabled(true);
			activity.resultsPlayers[i].setAlpha(1.0f);
			if (activity.results[(activity.pageOn * 5) + i] != null) {
				activity.resultsFaces[i] = activity.c.createCard(activity.results[(activity.pageOn * 5) + i], activity.screenWidth / 5);
				activity.resultsInfo[i] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + i], activity.screenWidth / 5);
				if (activity.faces) {
					activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
				} else {
					activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
				}
				activity.resultsPlayers[i].setVisibility(View.VISIBLE);
				for (int k = 0; k < 23; k++) {
					if (activity.positions[k] != null && activity.sameName(activity.positions[k], activity.results[(activity.pageOn * 5) + i])) {
						activity.resultsPlayers[i].setAlpha(0.5f);
						activity.resultsPlayers[i].setEnabled(false);
						break;
					}
				}
			} else {
				activity.resultsFaces[i] = activity.emptyCard;
				activity.resultsInfo[i] = activity.emptyCard;
				activity.resultsPlayers[i].setVisibility(View.INVISIBLE);
			}
        }
        // pageOn is at least 1 here, so there is always a page to go back to.
        activity.resultsLeft.setVisibility(View.VISIBLE);
		if (activity.results[(activity.pageOn * 5) + 5] != null) {
			activity.resultsRight.setVisibility(View.VISIBLE);
		} else {
			activity.resultsRight.setVisibility(View.INVISIBLE);
		}
        activity.pageNumber.setText("Page " + (activity.pageOn + 1));
    }
}
