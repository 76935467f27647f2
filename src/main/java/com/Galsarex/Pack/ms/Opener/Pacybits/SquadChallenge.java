package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The squad builder's screen for a challenge: SBC (level 2) opens it with "num1", "num2",
 * "formation" and "key", levelMenu with "number", "squad" (eleven card strings, "pass" for an open
 * slot) and "level". The formation is fixed, the search offers only owned cards, and the menu shows
 * the requirements; submit, shown once they all hold, keeps the challenge as finished. Its
 * listeners are the top-level classes SquadChallenge$1 to $20, so this class holds no anonymous
 * class.
 */
public class SquadChallenge extends SquadBuilder {

    String[] requirements = {"STARTING XI COMPLETE", "TEAM CHEMISTRY: MIN. 60"};
    boolean[] checks = new boolean[0];
    ImageView Menu;
    Button submit, closeMenu, back;

    // Where a finished challenge is kept: key stored under itself through edit.
    SharedPreferences.Editor edit;
    String key;

    @Override
    int layoutId() {
        return R.layout.activity_squad_challenge;
    }

    /** The squad builder's views without its MY CARDS / ALL CARDS toggle, and the challenge menu over dimmer. */
    @Override
    void makeViews() {
        super.makeViews();
        searchViews.remove(myCards);
        searchViews.remove(allCards);
        Menu = new ImageView(this);
        Menu.setX(screenWidth / 10 + paddingx);
        Menu.setY(screenHeight / 5);
        Menu.setVisibility(View.INVISIBLE);
        relativeLayout.addView(Menu);
        submit = makeButton("SUBMIT", screenWidth / 4, screenHeight * 6 / 10, screenWidth / 2);
        closeMenu = makeButton("CLOSE", screenWidth / 10, screenHeight * 7 / 10, screenWidth * 3 / 8);
        back = makeButton("LEAVE", screenWidth * 21 / 40, screenHeight * 7 / 10, screenWidth * 3 / 8);
    }

    /** SquadChallenge$1 to $20 in place of the squad builder's listeners for the same views. */
    @Override
    void setListeners() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdListener(new SquadChallenge$1(this));
        for (int i = 0; i < 5; i++) {
            resultsPlayers[i].setOnClickListener(new SquadChallenge$2(this, i));
        }
        searchButton.setOnClickListener(new SquadChallenge$3(this));
        resultsRight.setOnClickListener(new SquadChallenge$4(this));
        resultsLeft.setOnClickListener(new SquadChallenge$5(this));
        triangleRight.setOnClickListener(new SquadChallenge$6(this));
        triangleLeft.setOnClickListener(new SquadChallenge$7(this));
        switchPlayer.setOnClickListener(new SquadChallenge$8(this));
        removePlayer.setOnClickListener(new SquadChallenge$9(this));
        cancelPlayer.setOnClickListener(new SquadChallenge$10(this));
        closePlayer.setOnClickListener(new SquadChallenge$11(this));
        closeSearch.setOnClickListener(new SquadChallenge$12(this));
        leftButton.setOnClickListener(new SquadChallenge$13(this));
        league.setOnItemSelectedListener(new SquadChallenge$14(this));
        submit.setOnClickListener(new SquadChallenge$15(this));
        closeMenu.setOnClickListener(new SquadChallenge$16(this));
        back.setOnClickListener(new SquadChallenge$17(this));
        for (int i = 0; i < 23; i++) {
            playerButtons[i].setOnClickListener(new SquadChallenge$18(this, i));
            playerButtons[i].setOnLongClickListener(new SquadChallenge$19(this, i));
            playerButtons[i].setOnDragListener(new SquadChallenge$20(this, i));
        }
    }

    /** SBC and SevenMinuteMenu send the formation as "formation", levelMenu as "number". */
    @Override
    void openSquad(Bundle extras) {
        keepIn(extras);
        if (!extras.containsKey("number")) {
            extras.putInt("number", extras.getInt("formation"));
        }
        super.openSquad(extras);
    }

    /**
     * From SBC a finished challenge is kept in MySBC under its "key"; from levelMenu in MyLevels
     * under the next level's number, which unlocks that level.
     */
    void keepIn(Bundle extras) {
        if (extras.containsKey("key")) {
            edit = getApplicationContext().getSharedPreferences("MySBC", 0).edit();
            key = extras.getString("key");
        } else {
            edit = getApplicationContext().getSharedPreferences("MyLevels", 0).edit();
            key = String.valueOf(extras.getInt("level") + 1);
        }
    }

    boolean startersComplete() {
        for (int i = 0; i < 11; i++) {
            if (positions[i] == null) return false;
        }
        return true;
    }

    /** The one rule of every challenge: the starting XI complete and team chemistry at least 60. */
    void check() {
        checks = new boolean[]{startersComplete(), teamChem >= 60};
        drawMenu();
    }

    /** Draws each requirement with the checked or unchecked image into Menu. */
    void drawMenu() {
        int width = screenWidth * 4 / 5;
        int row = screenHeight / 12;
        int icon = screenWidth / 11;
        Bitmap bit = Bitmap.createBitmap(width, row * (requirements.length + 1), Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bit);
        paint.setColor(menuCol);
        can.drawRect(0, 0, width, bit.getHeight(), paint);
        paint.setColor(white);
        fitText(can, "REQUIREMENTS", width / 20, row * 2 / 3, width * 9 / 10);
        for (int i = 0; i < requirements.length; i++) {
            fitText(can, requirements[i], width / 20, row * (i + 1) + row * 2 / 3, width - icon - width * 3 / 20);
            Bitmap image = getBitmap(checks[i] ? "checked" : "unchecked", icon);
            can.drawBitmap(image, width - icon - width / 20, row * (i + 1) + (row - image.getHeight()) / 2, null);
        }
        Menu.setImageBitmap(bit);
    }

    /** Draws text at a twentieth of the width, shrunk until it fits in maxWidth. */
    void fitText(Canvas can, String text, int x, int y, int maxWidth) {
        float size = screenWidth / 20f;
        paint.setTextSize(size);
        while (paint.measureText(text) > maxWidth && size > 1) {
            size--;
            paint.setTextSize(size);
        }
        can.drawText(text, x, y, paint);
    }
}
