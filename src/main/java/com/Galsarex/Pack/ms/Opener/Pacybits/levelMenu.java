/*
 * Shows a grid of twenty level buttons inside a 9:16 area of the screen and starts SquadChallenge
 * for the chosen level. onCreate first fits screenWidth and screenHeight to that ratio and loads
 * the colours and font. It then draws each button's image on its own canvas, using getBitmap
 * (which relies on calculateInSampleSize) for the background and lock icons and the shared paint
 * for the level number. Lock state is read from the "MyLevels" preferences. A click puts the
 * level's row of levelTeams, its levelFormations entry and its index into the intent, then closes
 * this menu.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class levelMenu extends Activity {

	/**
	 * Colour ints filled from resources in onCreate before any view is built.
	 */
	int black;
	int orange;
	int white;
	int lightBlue;
	int darkBlue;
	int red;
	int red2;
	int yellow;
	int green;
	int blue;
	int silver;
	int legCol;
	int gold;
	int bronze;
	int rating1;
	int rating2;
	int rating3;
	int rating4;
	int rating5;
	int rating6;
	int backing1;
	int backing2;
	int backing3;
	int backing4;
	int purp;
	int summary1;
	int onesWatch;
	int fSilver;
	int fBronze;
	int fGold;
	int newYellow;
	int bronze3;
	int silver3;
	int gold3;
	int menuCol;
	int benchCol;
	int motmCol;
	
	/**
	 * After onCreate these hold the 9:16 area the grid is laid out in, not the full display. The
	 * paddings are the amounts trimmed from each side and stay 0 when nothing is trimmed.
	 */
	int screenWidth;
	int screenHeight;
	int paddingx;
	int paddingy;
	
	Typeface theFont;
	
	SharedPreferences prefs;
	/**
	 * Shared by every getBitmap call; both fields getBitmap uses are set again on each call, so
	 * one image's sample size does not leak into the next.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * Shared by all buttons; its text size is set inside the loop before each number is drawn.
	 */
	Paint paint = new Paint();
	
	SharedPreferences.Editor edit;
	
	TextView title;
	
	/**
	 * One row per level, indexed like the buttons, so only levels 0 to 9 have data. Each row has
	 * eleven entries, each either the literal "pass" or a record split by | into a number, a code,
	 * league, nation, club, six space-separated numbers with a trailing space, and a name. The row
	 * is passed whole to SquadChallenge as "squad".
	 */
	String[][] levelTeams = {
		{"87|g_ra|LaLiga Santander|Slovenia|Atletico Madrid|83 90 77 82 43 87 |Jan Oblak", 
			"86|g_ra|LaLiga Santander|Spain|FC Barcelona|93 69 75 83 81 75 |Jordi Alba",
			"86|g_ra|LaLiga Santander|Spain|FC Barcelona|61 61 70 64 86 76 |Piqué", 
			"89|g_ra|LaLiga Santander|Spain|Real Madrid CF|78 63 70 70 87 83 |Sergio Ramos", 
			"83|g_ra|LaLiga Santander|Spain|Atletico Madrid|84 58 74 77 79 79 |Juanfran",
			"86|g_ra|Premier League|France|West Ham United|77 78 87 87 42 70 |Dimitri Payet", "pass", "pass",
			"87|g_ra|Ligue 1|Argentina|Paris Saint-Germain|87 79 84 87 47 70 |Ángel Di María",
			"83|g_ra|Premier League|France|Arsenal|64 82 69 72 38 83 |Olivier Giroud",
			"85|g_ra|Ligue 1|Uruguay|Paris Saint-Germain|76 83 71 79 42 80 |Edinson Cavani"},
		{"83|g_ra|Super Lig|Uruguay|Galatasaray SK|83 78 75 85 60 79 |Fernando Muslera", 
			"78|g_ra|Liga NOS|Brazil|Sporting CP|81 72 75 77 74 78 |Jefferson", "pass",
			"88|g_ra|LaLiga Santander|Uruguay|Atletico Madrid|65 48 65 63 88 79 |Diego Godín", 
			"81|g_ra|Premier League|England|Tottenham Hotspur|90 63 72 73 78 81 |Kyle Walker",
			"94|g_ra|LaLiga Santander|Portugal|Real Madrid CF|92 92 81 91 33 80 |Cristiano Ronaldo",
			"87|g_ra|LaLiga Santander|Colombia|Real Madrid CF|76 85 85 85 40 68 |James Rodríguez",
			"81|g_ra|LaLiga Santander|Argentina|Atletico Madrid|69 70 78 79 68 75 |Augusto Fernández",
			"80|g_ra|Calcio A|Argentina|Milan|77 74 82 80 59 71 |José Sosa",
			"81|g_ra|Premier League|Argentina|Tottenham Hotspur|79 78 79 84 43 65 |Erik Lamela", "pass"},
		{"86|g_ra|Bundesliga|Germany|Bayer 04 Leverkusen|85 86 80 83 46 86 |Bernd Leno", 
			"82|g_ra|Bundesliga|Germany|Borussia Dortmund|66 54 63 63 84 81 |Sven Bender", 
			"74|s_ra|Eredivisie|Germany|PSV|71 38 64 64 74 70 |Daniel Schwaab", 
			"87|g_ra|Bundesliga|Germany|FC Bayern Munchen|64 58 74 71 88 77 |Mats Hummels", 
			"81|g_ra|Liga NOS|Mexico|FC Porto|84 72 77 78 74 73 |Miguel Layún", "pass", "pass",
			"77|g_ra|Eredivisie|Colombia|PSV|84 44 66 73 74 72 |Santiago Arias",
			"80|g_ra|Bundesliga|Turkey|Bayer 04 Leverkusen|74 80 80 78 41 57 |Hakan Çalhanoğlu",
			"85|g_if|Bundesliga|Mexico|Bayer 04 Leverkusen|85 86 69 81 35 67 |Javier Hernández", 
			"81|g_ra|Bundesliga|Germany|Bayer 04 Leverkusen|79 81 78 79 39 82 |Kevin Volland"},
		{"pass", "80|g_nr|Calcio A|Argentina|Inter|81 59 72 73 77 71 |Cristian Ansaldi",
			"80|g_ra|Calcio A|Colombia|Inter|77 40 56 62 82 78 |Jeison Murillo",
			"73|s_ra|Primera Division|Ecuador|River Plate|61 36 50 47 73 77 |Arturo Mina", 
			"80|g_ra|Premier League|Ecuador|Manchester United|84 65 73 79 76 83 |Antonio Valencia",
			"74|s_ra|Primera Division|Argentina|Boca Juniors|89 65 73 76 36 60 |Federico Carrizo", "pass",
			"74|s_ra|Primera Division|Argentina|River Plate|69 68 74 73 56 73 |Ignacio Fernández", "pass",
			"pass", "74|s_ra|Major League Soccer|Armenia|Real Salt Lake|82 76 41 70 35 72 |Yura Movsisyan"},
		{"73|s_nr|Premier League|Austria|Liverpool|72 72 53 74 39 72 |Alexander Manninger", 
			"79|g_ra|Bundesliga|Austria|Bayer 04 Leverkusen|72 51 62 65 82 76 |Aleksandar Dragović", "pass",
			"84|g_if|Ligue 1|Cameroon|Olympique Lyonnais|78 46 72 74 83 80 |Nicolas Nkoulou", 
			"83|g_if|Bundesliga|Turkey|Bayer 04 Leverkusen|76 82 85 81 45 60 |Hakan Çalhanoğlu", "pass", 
			"pass", "pass", "89|g_ra|Premier League|Germany|Arsenal|72 74 86 86 24 58 |Mesut Özil",
			"82|g_ra|Premier League|England|Leicester City|93 80 63 77 54 79 |Jamie Vardy",
			"83|g_ra|Premier League|Algeria|Leicester City|73 79 66 73 47 88 |Islam Slimani"},
		{"pass", "81|g_ra|Premier League|Spain|Arsenal|77 53 72 75 81 73 |Nacho Monreal",
			"83|g_ra|Premier League|Germany|Arsenal|70 57 63 60 83 79 |Shkodran Mustafi", 
			"82|g_ra|Calcio A|Netherlands|Lazio|67 41 58 65 84 71 |Stefan de Vrij", 
			"77|g_nr|Premier League|Netherlands|Watford|75 63 69 74 74 81 |Daryl Janmaat", "pass", "pass",
			"pass", "87|g_lg|Legends|Nigeria|Legends|84 80 81 90 35 58 |Jay-Jay Okocha", 
			"75|g_nr|Super Lig|Switzerland|Galatasaray SK|51 76 67 67 28 70 |Eren Derdiyok", 
			"84|g_ra|Premier League|Belgium|Everton|82 82 66 74 34 84 |Romelu Lukaku"},
		{"77|g_nr|EFL Championship|Belgium|Newcastle United|81 71 72 78 37 75 |Matz Sels", 
			"78|g_ra|Calcio A|Portugal|Roma|86 49 70 77 73 70 |Mário Rui", "pass", 
			"77|g_ra|EFL Championship|DR Congo|Newcastle United|78 56 52 69 77 79 |Chancel Mbemba", "pass",
			"82|g_ra|Sogaz Russian Football Championship|Belgium|Zenit St. Petersburg|71 74 77 82 73 80 |Axel Witsel",
			"pass", "76|g_ra|EFL Championship|Norway|Norwich City|73 71 69 70 73 82 |Alexander Tettey",
			"83|g_if|Sogaz Russian Football Championship|Brazil|Zenit St. Petersburg|83 80 80 86 48 73 |Giuliano",
			"95|g_if|LaLiga Santander|Portugal|Real Madrid CF|93 93 83 92 35 82 |Cristiano Ronaldo", "pass"},
		{"81|g_ra|Premier League|Germany|Leicester City|78 82 66 82 46 81 |Ron-Robert Zieler", 
			"76|g_nr|Bundesliga|Germany|VfL Wolfsburg|66 67 76 72 74 73 |Marcel Schäfer", 
			"80|g_ra|Premier League|Germany|Leicester City|44 54 49 40 81 86 |Robert Huth", 
			"82|g_ra|Premier League|Ivory Coast|Manchester United|81 41 53 59 82 83 |Eric Bailly", "pass", 
			"83|g_ra|Bundesliga|Brazil|VfL Wolfsburg|67 59 70 71 83 82 |Luiz Gustavo",
			"82|g_ra|Major League Soccer|Brazil|Orlando City Soccer Club|68 77 81 80 30 60 |Kaká", "pass", "pass",
			"88|g_ra|LaLiga Santander|France|Atletico Madrid|86 85 78 87 30 67 |Antoine Griezmann", "pass"},
		{"pass", "76|g_nr|Hellas Liga|Spain|Olympiacos CFP|73 52 71 71 75 70 |De la Bella",
			"78|g_nr|Premier League|Spain|Leicester City|73 50 66 65 79 76 |Luís Hernández", 
			"75|g_nr|Scottish Premiership|Denmark|Celtic|71 48 58 55 74 80 |Erik Sviatchenko", "pass", "pass",
			"81|g_ra|Premier League|Brazil|Manchester City|77 75 76 78 76 78 |Fernandinho", 
			"84|g_ra|Premier League|Denmark|Tottenham Hotspur|76 76 84 84 44 59 |Christian Eriksen",
			"78|g_ra|Liga NOS|Costa Rica|Sporting CP|88 73 74 78 42 74 |Joel Campbell", 
			"78|g_nr|Premier League|Netherlands|Tottenham Hotspur|74 80 52 70 24 79 |Vincent Janssen", "pass"},
		{"pass", "84|g_ra|Bundesliga|Brazil|FC Schalke 04|72 69 64 62 86 74 |Naldo", 
			"82|g_ra|Super Lig|Slovakia|Fenerbahce SK|62 38 48 52 82 82 |Martin Škrtel", 
			"76|g_nr|Ligue 1|Slovakia|Olympique de Marseille|71 56 59 55 78 74 |Tomáš Hubočan", 
			"78|g_ra|Bundesliga|Ghana|FC Schalke 04|86 50 67 76 74 74 |Abdul Rahman Baba", "pass", 
			"78|g_ra|Calcio A|Slovakia|Milan|69 73 74 76 73 87 |Juraj Kucka", "pass", 
			"81|g_nr|Bundesliga|Ivory Coast|Hertha Berlin|75 78 72 84 40 64 |Salomon Kalou",
			"78|g_ra|Calcio A|France|Milan|89 74 67 82 26 67 |M'Baye Niang", "pass"}};
	
	/**
	 * Parallel to levelTeams: entry k is sent as "number" for level k, so level 0 sends 18. It
	 * must be at least as long as levelTeams, or clicking the last levels would throw.
	 */
	int[] levelFormations = {18, 20, 22, 17, 0, 4, 7, 15, 17, 23};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_menu);
		
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		
		// This runs when the screen is taller than 9:16. For 1080x2400, paddingy = (2400 - 1920)
		// / 2 = 240 and the height becomes 1920.
		if ((screenHeight * 1440) > (screenWidth * 2560)) {
			paddingy = (screenHeight - (screenWidth * 2560 / 1440))/ 2;
			screenHeight = screenWidth * 2560 / 1440;
		}
		
		// Integer division makes this true whenever height is less than twice width. For
		// 1080x1800, which is wider than 9:16, 1800/1080 = 1, so paddingx = (1080 - 1012) / 2 = 34
		// and width becomes 1012. A taller screen has already been cut to 9:16 above, so its width
		// stays about the same here.
		if ((screenHeight/screenWidth) <= 1) {
			paddingx = (screenWidth - (screenHeight * 1440 / 2560))/ 2;
			screenWidth = screenHeight * 1440 / 2560;
		}
		
		RelativeLayout rll = findViewById(R.id.root);
		
		// Only vertical padding is applied to the root, which centres the trimmed height band.
		rll.setPadding(0, paddingy, 0, paddingy);
		
		black = ContextCompat.getColor(this, R.color.black);
		orange = ContextCompat.getColor(this, R.color.orange);
		white = ContextCompat.getColor(this, R.color.white);
		lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
		darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
		red = ContextCompat.getColor(this, R.color.red);
		red2 = ContextCompat.getColor(this, R.color.red2);
		yellow = ContextCompat.getColor(this, R.color.yellow);
		green = ContextCompat.getColor(this, R.color.green);
		blue = ContextCompat.getColor(this, R.color.blue);
		silver = ContextCompat.getColor(this, R.color.silver);
		legCol = ContextCompat.getColor(this, R.color.leg);
		gold = ContextCompat.getColor(this, R.color.gold);
		bronze = ContextCompat.getColor(this, R.color.bronze);
		rating1 = ContextCompat.getColor(this, R.color.rating1);
		rating2 = ContextCompat.getColor(this, R.color.rating2);
		rating3 = ContextCompat.getColor(this, R.color.rating3);
		rating4 = ContextCompat.getColor(this, R.color.rating4);
		rating5 = ContextCompat.getColor(this, R.color.rating5);
		rating6 = ContextCompat.getColor(this, R.color.rating6);
		backing1 = ContextCompat.getColor(this, R.color.backing1);
		backing2 = ContextCompat.getColor(this, R.color.backing2);
		backing3 = ContextCompat.getColor(this, R.color.backing3);
		backing4 = ContextCompat.getColor(this, R.color.backing4);
		purp = ContextCompat.getColor(this, R.color.purp);
		summary1 = ContextCompat.getColor(this, R.color.summary1);
		onesWatch = ContextCompat.getColor(this, R.color.onesWatch);
		fSilver = ContextCompat.getColor(this, R.color.fSilver);
		fBronze = ContextCompat.getColor(this, R.color.fBronze);
		fGold = ContextCompat.getColor(this, R.color.fGold);
		newYellow = ContextCompat.getColor(this, R.color.newYellow);
		benchCol = ContextCompat.getColor(this, R.color.bench);
		menuCol = ContextCompat.getColor(this, R.color.menuCol);
		gold3 = ContextCompat.getColor(this, R.color.gold3);
		silver3 = ContextCompat.getColor(this, R.color.silver3);
		bronze3 = ContextCompat.getColor(this, R.color.bronze3);
		motmCol = ContextCompat.getColor(this, R.color.motmCol);
		
		theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
		
		paint.setTypeface(theFont);
		
		// A level counts as unlocked when its index, stored as a string key, has any non-null
		// value.
		prefs = getApplicationContext().getSharedPreferences("MyLevels", MODE_PRIVATE);
		
		// Builds twenty buttons in four columns by five rows; index i goes to column i%4 and row
		// i/4.
		for (int i = 0; i < 20; i++) {
			// The listener captures this final copy, so each button keeps its own level rather
			// than the loop's last value.
			final int level = i;
			ImageButton levelButton = new ImageButton(this);
			levelButton.setPadding(0, 0, 0, 0);
			levelButton.setBackgroundColor(white);
			levelButton.getBackground().setAlpha(0);
			levelButton.setMaxWidth(screenWidth/5);
			levelButton.setMaxHeight(screenWidth/5);
			// Each column step is a screenWidth/5 button plus a screenWidth/30 gap, after a
			// screenWidth/20 margin. With width 1080 the fourth column starts at 54 + 3*36 + 3*216
			// = 810 and ends at 1026, leaving 54 on the right as well.
			levelButton.setX((screenWidth/20) + ((i%4) * screenWidth/30) + ((i%4) * (screenWidth/5)));
			// Rows use the same width-based step so the cells stay square, starting an eighth of
			// the height down. With 1080x1920 the fifth row starts at 240 + 4*216 + 4*36 = 1248.
			levelButton.setY(screenHeight/8 + ((i/4) * screenWidth/5) + ((i/4) * screenWidth/30));
			rll.addView(levelButton);

			// Each button gets its own square bitmap, and the icon is scaled to exactly that width
			// and drawn at the origin.
			Bitmap bm = Bitmap.createBitmap(screenWidth/5, screenWidth/5, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bm);
			Bitmap levelIcon = getBitmap("iconbutton", screenWidth/5);
			canvas.drawBitmap(levelIcon, 0, 0, null);

			// Level 0 is always open. Every other level is drawn with a lock and disabled until
			// its prefs key is set, so it receives no clicks. A level past levelTeams has no data and
			// stays locked.
			if ((prefs.getString(String.valueOf(i), null) == null && i != 0) || i >= levelTeams.length) {
				Bitmap lockIcon = getBitmap("lock", screenWidth/8);
				// The lock is screenWidth/8 wide, and it is offset by half the size difference:
				// (16 - 10) / 2 eightieths of the width, which is 3/80. This centres it in the
				// screenWidth/5 square.
				canvas.drawBitmap(lockIcon, screenWidth*3/80, screenWidth*3/80, null);
				levelButton.setEnabled(false);
			}
			else {
				paint.setTypeface(theFont);
				// The text size scales with the trimmed width: 1080 gives 1080*110/1440 = 82
				// pixels.
				paint.setTextSize(screenWidth * 110/1440);

				// Shows i+1, so levels appear numbered from 1. The x is the square's centre minus
				// half the measured text width, and the baseline sits at screenWidth/8.
				canvas.drawText(String.valueOf(i+1), (screenWidth/10) - (paint.measureText(String.valueOf(i+1)) / 2), screenWidth/8, paint);
			}

			levelButton.setImageBitmap(bm);

			levelButton.setOnClickListener(new View.OnClickListener() {
				@Override
			    public void onClick(View v) {

					Intent squadBuilder = new Intent(levelMenu.this, SquadChallenge.class);

					Bundle dataHolder = new Bundle();
					// The listener indexes both arrays with level. It relies on locked buttons
					// being disabled, so only indices below levelTeams.length reach here.
					dataHolder.putInt("number", levelFormations[level]); 
					dataHolder.putStringArray("squad", levelTeams[level]);
					dataHolder.putInt("level", level);

					squadBuilder.putExtras(dataHolder);

					startActivity(squadBuilder);
					// Closes this menu after starting SquadChallenge, so a later launch runs
					// onCreate again and re-reads the lock state.
					finish();
				}
			});
		}
		
		title = new TextView(this);
		title.setTypeface(theFont);
		// The view is half the trimmed width and is placed a quarter in, so CENTER gravity puts
		// the text over the grid. Size 20 is in sp, unlike the pixel sizes used elsewhere.
		title.setWidth(screenWidth/2);
		title.setX(screenWidth/4);
		title.setY(screenHeight/15);
		title.setTextSize(20);
		title.setTextColor(white);
		title.setPadding(0, 0, 0, 0);
		title.setText("LEVELS");
		rll.addView(title);
		title.setGravity(Gravity.CENTER);
	}

	/**
	 * Looks up a drawable by name and decodes it in two passes. The first pass reads only its
	 * bounds to pick a power-of-two sample size, and the second decodes the reduced image. The
	 * result is then scaled to exactly width pixels, with height kept in proportion.
	 */
	public Bitmap getBitmap(String name, int width) {
		Resources res = getResources();

		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
		// outHeight in options.
		Bitmap pic = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
		options.inSampleSize = calculateInSampleSize(options, width);
		options.inJustDecodeBounds = false;
		pic = BitmapFactory.decodeResource(getResources(), res.getIdentifier(name, "drawable", getPackageName()), options);
		// Keeps the aspect ratio: a 250x125 decode scaled to width 216 gives a height of
		// 216*125/250 = 108.
		int height = (width * pic.getHeight()) / pic.getWidth();
		return Bitmap.createScaledBitmap(pic, width, height, true);
	}
	
	/**
	 * Picks the largest power of two that still keeps the decoded width at least reqWidth, looking
	 * only at width. For width 1000 and reqWidth 216, half is 500: 500 > 216 gives 2, 250 > 216
	 * gives 4, and 125 stops. So 4 is returned and the decode is 250 wide. A width at or below
	 * reqWidth returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (width > reqWidth) {
			final int halfWidth = width / 2;

			while ((halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
}
