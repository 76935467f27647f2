package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$5 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$5(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Previous page. Entries are read without a null check: earlier pages always hold five
     * entries, because the right arrow only shows when a lookahead exists beyond them.
     */
    @Override
    public void onClick(View view) {
        int k;
        activity.pageOn--;
        for (int i = 0; i < 5; i++) {
            activity.resultsPlayers[i].setEnabled(true);
            activity.resultsPlayers[i].setAlpha(1.0f);
            activity.resultsFaces[i] = activity.c.createCard(activity.results[(activity.pageOn * 5) + i], (activity.screenWidth / 5));
            activity.resultsInfo[i] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + i], (activity.screenWidth / 5));

            if (activity.faces) {
                activity.resultsPlayers[i].setImageBitmap(activity.resultsFaces[i]);
            } else {
                activity.resultsPlayers[i].setImageBitmap(activity.resultsInfo[i]);
            }

            activity.resultsPlayers[i].setVisibility(View.VISIBLE);
            for (k = 0; k < 23; k += 1) {
				// Players already placed (by sameName) are greyed out, as on the first visit.
				if (activity.positions[k] != null && activity.sameName(activity.positions[k], activity.results[(activity.pageOn * 5) + i])) {
					activity.resultsPlayers[i].setAlpha(0.5f);
					activity.resultsPlayers[i].setEnabled(false);
                    break;
                }
            }
        }
        // The page just left lies ahead, so the right arrow always shows.
        activity.resultsRight.setVisibility(View.VISIBLE);
		if (activity.pageOn > 0) {
            activity.resultsLeft.setVisibility(View.VISIBLE);
		} else {
            activity.resultsLeft.setVisibility(View.INVISIBLE);
        }
		activity.pageNumber.setText("Page " + (activity.pageOn + 1));
    }
}
