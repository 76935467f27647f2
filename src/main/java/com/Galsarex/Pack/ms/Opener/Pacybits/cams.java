/*
 * Holds nine attacking midfielder card strings as plain data with no behaviour, each read by
 * splitting on the pipe as cardCreator does.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Attacking midfielder cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class cams{
    /**
     * cardCreator reads field 1 so that its first letter picks gold, silver or bronze and the text
     * from index 2 picks the kind. It trims field 5 before splitting, so the trailing space before
     * the name is harmless.
     */
    String[] cams = {
    "87|g_ra|LaLiga Santander|Colombia|Real Madrid CF|76 85 85 85 40 68 |James Rodríguez",
    "80|g_ra|Calcio A|Argentina|Milan|77 74 82 80 59 71 |José Sosa",
    "80|g_ra|Bundesliga|Turkey|Bayer 04 Leverkusen|74 80 80 78 41 57 |Hakan Çalhanoğlu",
    "89|g_ra|Premier League|Germany|Arsenal|72 74 86 86 24 58 |Mesut Özil",
    "87|g_lg|Legends|Nigeria|Legends|84 80 81 90 35 58 |Jay-Jay Okocha",
    "83|g_if|Sogaz Russian Football Championship|Brazil|Zenit St. Petersburg|83 80 80 86 48 73 |Giuliano",
    "82|g_ra|Major League Soccer|Brazil|Orlando City Soccer Club|68 77 81 80 30 60 |Kaká",
    "88|g_us|Bundesliga|Germany|FC Bayern Munchen|79 86 79 80 48 74 |Thomas Müller",
    "84|g_if|Premier League|France|Chelsea|82 71 80 81 83 86 |N'Golo Kanté"
    };
}
