/*
 * Holds left-back cards in a non-static string array. Each entry has seven fields split on '|': an
 * integer rating first, six space-separated stats with a trailing space, and the name after the
 * last '|'.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Left-back cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class lbs{
    /**
     * Each player appears once here, so a name is enough to pick an entry. The name is the part
     * after the last '|', which is what DraftTest compares by.
     */
    String[] lbs = {
    "86|g_ra|LaLiga Santander|Spain|FC Barcelona|93 69 75 83 81 75 |Jordi Alba",
    "78|g_ra|Liga NOS|Brazil|Sporting CP|81 72 75 77 74 78 |Jefferson",
    "81|g_ra|Liga NOS|Mexico|FC Porto|84 72 77 78 74 73 |Miguel Layún",
    "80|g_nr|Calcio A|Argentina|Inter|81 59 72 73 77 71 |Cristian Ansaldi",
    "81|g_ra|Premier League|Spain|Arsenal|77 53 72 75 81 73 |Nacho Monreal",
    "78|g_ra|Calcio A|Portugal|Roma|86 49 70 77 73 70 |Mário Rui",
    "76|g_nr|Bundesliga|Germany|VfL Wolfsburg|66 67 76 72 74 73 |Marcel Schäfer",
    "76|g_nr|Hellas Liga|Spain|Olympiacos CFP|73 52 71 71 75 70 |De la Bella",
    "78|g_ra|Bundesliga|Ghana|FC Schalke 04|86 50 67 76 74 74 |Abdul Rahman Baba",
    "86|g_us|LaLiga Santander|Brazil|Atletico Madrid|81 63 80 78 83 80 |Filipe Luís",
    "71|s_ra|EFL Championship|Scotland|Derby County|88 61 64 73 63 69 |Ikechi Anya"
    };
}
