/*
 * Holds goalkeeper cards in a non-static string array, so a caller needs an instance of gks to
 * read it. Fields are split on '|', with the rating first. The six stats are separated by spaces
 * and end in a space before the final '|'.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Goalkeeper cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class gks{
    String[] gks = {
    "87|g_ra|LaLiga Santander|Slovenia|Atletico Madrid|83 90 77 82 43 87 |Jan Oblak",
    "83|g_ra|Super Lig|Uruguay|Galatasaray SK|83 78 75 85 60 79 |Fernando Muslera",
    "86|g_ra|Bundesliga|Germany|Bayer 04 Leverkusen|85 86 80 83 46 86 |Bernd Leno",
    "73|s_nr|Premier League|Austria|Liverpool|72 72 53 74 39 72 |Alexander Manninger",
    "77|g_nr|EFL Championship|Belgium|Newcastle United|81 71 72 78 37 75 |Matz Sels",
    "81|g_ra|Premier League|Germany|Leicester City|78 82 66 82 46 81 |Ron-Robert Zieler",
    "80|g_us|Premier League|Romania|Watford|77 80 70 80 50 82 |Costel Pantilimon",
    "84|g_if|Calcio A|Italy|Milan|86 82 78 89 53 80 |Gianluigi Donnarumma"
    };
}
