/*
 * Holds left midfielder cards in a non-static string array. Each entry has seven fields split on
 * '|', with the rating first and the name last.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Left midfielder cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class lms{
    /**
     * One player appears twice, once with g_us and once with g_sb, with the same rating and stats.
     * The g_us string is word for word the same in the left-winger list.
     */
    String[] lms = {
    "86|g_ra|Premier League|France|West Ham United|77 78 87 87 42 70 |Dimitri Payet",
    "94|g_ra|LaLiga Santander|Portugal|Real Madrid CF|92 92 81 91 33 80 |Cristiano Ronaldo",
    "74|s_ra|Primera Division|Argentina|Boca Juniors|89 65 73 76 36 60 |Federico Carrizo",
    "83|g_if|Bundesliga|Turkey|Bayer 04 Leverkusen|76 82 85 81 45 60 |Hakan Çalhanoğlu",
    "85|g_us|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa",
    "82|g_if|Premier League|Senegal|Liverpool|94 78 75 85 37 70 |Sadio Mané",
    "76|g_nr|Eredivisie|Netherlands|Ajax|81 76 68 77 29 72 |Anwar El Ghazi",
    "85|g_sb|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa",
    "83|g_pm|Premier League|Korea Republic|Tottenham Hotspur|88 87 76 84 27 64 |Heung Min Son"
    };
}
