/*
 * Holds right-back cards in a non-static string array. Each entry has seven fields split on '|',
 * with the integer rating first.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Right-back cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class rbs{
    /**
     * One player is listed twice, once with g_us and once with g_sb, with the same rating and
     * stats. Lookups by name therefore match two entries.
     */
    String[] rbs = {
    "83|g_ra|LaLiga Santander|Spain|Atletico Madrid|84 58 74 77 79 79 |Juanfran",
    "81|g_ra|Premier League|England|Tottenham Hotspur|90 63 72 73 78 81 |Kyle Walker",
    "77|g_ra|Eredivisie|Colombia|PSV|84 44 66 73 74 72 |Santiago Arias",
    "80|g_ra|Premier League|Ecuador|Manchester United|84 65 73 79 76 83 |Antonio Valencia",
    "77|g_nr|Premier League|Netherlands|Watford|75 63 69 74 74 81 |Daryl Janmaat",
    "81|g_us|LaLiga Santander|Spain|Villarreal CF|80 73 75 77 82 82 |Mario Gaspar",
    "77|g_nr|Calcio A|Italy|Torino|82 67 69 73 73 72 |Davide Zappacosta",
    "57|b_ra|EFL League Two|England|Crawley Town|81 48 51 56 47 53 |Bobson Bawling",
    "81|g_sb|LaLiga Santander|Spain|Villarreal CF|80 73 75 77 82 82 |Mario Gaspar"
    };
}
