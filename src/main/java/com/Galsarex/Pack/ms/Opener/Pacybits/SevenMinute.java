package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Seven-minute free play on the challenge screen. SevenMinuteMenu opens it with "formation",
 * "diff" (1-3), "player1" and "player2": the two given players stand in the XI and a 7:00 clock
 * runs. Submit, once the XI is complete with both given players and every starter on at least 9
 * chemistry, scores the leagues, clubs and nations of the XI and keeps the best score of the
 * difficulty; when the clock runs out first the screen closes with no score.
 */
public class SevenMinute extends SquadChallenge {

    int diff;
    String player1, player2;
    int secondsLeft = 7 * 60;
    int score, best;
    SharedPreferences scores;
    TextView result;
    Handler handler = new Handler(Looper.getMainLooper());
    final Runnable ticker = this::tick;

    {
        requirements = new String[]{"STARTING XI COMPLETE", "BOTH GIVEN PLAYERS IN THE XI", "EVERY STARTER ON 9+ CHEMISTRY"};
    }

    @Override
    int layoutId() {
        return R.layout.activity_seven_minute;
    }

    /** Every card of the pools, not only the owned ones (the search still leaves Legends out). */
    @Override
    List<String> searchPool() {
        LinkedHashSet<String> all = new LinkedHashSet<>();
        for (String[] pool : positions_short) {
            all.addAll(Arrays.asList(pool));
        }
        return new ArrayList<>(all);
    }

    /** The score or the time-out, over the whole screen (raised above the buttons, which have an elevation of their own). */
    @Override
    void makeViews() {
        super.makeViews();
        result = makeText("", 0, 0, screenWidth);
        result.setHeight(screenHeight);
        result.setTextSize(screenHeight / 60);
        result.setBackgroundColor(black);
        result.getBackground().setAlpha(220);
        result.setClickable(true);
        result.setElevation(screenWidth / 20f);
        result.setVisibility(View.INVISIBLE);
    }

    @Override
    void setListeners() {
        super.setListeners();
        submit.setOnClickListener(v -> submitScore());
    }

    /** The best score is kept per difficulty: MySevenMinute, key "best" + diff. */
    @Override
    void keepIn(Bundle extras) {
        diff = extras.getInt("diff");
        scores = getApplicationContext().getSharedPreferences("MySevenMinute", MODE_PRIVATE);
        edit = scores.edit();
        key = "best" + diff;
    }

    /** The formation, the two given players in the first empty starting slots whose pool holds them, and the clock. */
    @Override
    void openSquad(Bundle extras) {
        super.openSquad(extras);
        player1 = extras.getString("player1");
        player2 = extras.getString("player2");
        place(player1);
        place(player2);
        updateChem();
        updateChemBoxes();
        updateChemlines();
        title.setText(clock());
        handler.postDelayed(ticker, 1000);
    }

    void place(String card) {
        for (int i = 0; i < 11; i++) {
            if (positions[i] == null && Arrays.asList(chem1[i]).contains(card)) {
                putCard(i, card);
                return;
            }
        }
    }

    boolean inStarters(String card) {
        for (int i = 0; i < 11; i++) {
            if (card.equals(positions[i])) return true;
        }
        return false;
    }

    /** The XI complete, both given players in it, every starter on at least 9 chemistry. */
    @Override
    void check() {
        boolean chem = true;
        for (int i = 0; i < 11; i++) {
            if (playerChem[i] < 9) chem = false;
        }
        checks = new boolean[]{startersComplete(), inStarters(player1) && inStarters(player2), chem};
        drawMenu();
    }

    /** The number of different leagues, clubs and nations among the XI. */
    int score() {
        HashSet<String> inLeagues = new HashSet<>(), inClubs = new HashSet<>(), inNations = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            String[] f = positions[i].split("\\|");
            inLeagues.add(f[2]);
            inNations.add(f[3]);
            inClubs.add(f[4]);
        }
        return inLeagues.size() + inClubs.size() + inNations.size();
    }

    void submitScore() {
        score = score();
        best = Math.max(score, scores.getInt(key, 0));
        edit.putInt(key, best);
        edit.commit();
        end("SCORE " + score + "\nBEST " + best);
    }

    String clock() {
        return secondsLeft / 60 + ":" + (secondsLeft % 60 < 10 ? "0" : "") + secondsLeft % 60;
    }

    void tick() {
        secondsLeft--;
        title.setText(clock());
        if (secondsLeft > 0) {
            handler.postDelayed(ticker, 1000);
        } else {
            end("TIME UP");
        }
    }

    /** Stops the clock, shows the text over everything and closes the screen three seconds later. */
    void end(String text) {
        handler.removeCallbacks(ticker);
        result.setText(text);
        result.setVisibility(View.VISIBLE);
        handler.postDelayed(this::finish, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
