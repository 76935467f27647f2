/*
 * Keeps the team spinner in step with the league spinner. Each league pick loads that league's
 * list, teams[position], into the team spinner and selects its first entry.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

class LeagueSelected implements OnItemSelectedListener {
    final SquadBuilder squadBuilder;

    LeagueSelected(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayAdapter<String> teamSearchable = new ArrayAdapter<>(this.squadBuilder, android.R.layout.simple_spinner_dropdown_item, this.squadBuilder.teams[position]);
        this.squadBuilder.team.setAdapter(teamSearchable);
        // Selecting entry 0 replaces any team left over from the previous league.
        this.squadBuilder.team.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
