package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SquadChallenge$14 implements AdapterView.OnItemSelectedListener {
    final SquadChallenge activity;

    SquadChallenge$14(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Rebuilds the team list for the chosen league, so teams needs one row per league position.
     * The team resets to the first entry.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ArrayAdapter<String> teamSearchable = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.teams[i]);
        activity.team.setAdapter(teamSearchable);
        activity.team.setSelection(0);
    }

    /**
     * The current team list is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
