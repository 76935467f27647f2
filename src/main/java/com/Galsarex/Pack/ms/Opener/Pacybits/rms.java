/*
 * Holds right midfielder cards in a non-static string array. Each entry has seven fields split on
 * '|'.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Right midfielder cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class rms{
    /**
     * One player appears twice, once with g_us and once with g_sb, with equal data. The left
     * midfielder list has him again at 86 with other stats.
     */
    String[] rms = {
    "87|g_ra|Ligue 1|Argentina|Paris Saint-Germain|87 79 84 87 47 70 |Ángel Di María",
    "81|g_ra|Premier League|Argentina|Tottenham Hotspur|79 78 79 84 43 65 |Erik Lamela",
    "78|g_ra|Liga NOS|Costa Rica|Sporting CP|88 73 74 78 42 74 |Joel Campbell",
    "87|g_us|Premier League|France|West Ham United|78 80 89 89 45 73 |Dimitri Payet",
    "84|g_if|Premier League|Switzerland|Stoke City|88 81 82 87 57 75 |Xherdan Shaqiri",
    "75|g_nr|Eredivisie|Netherlands|Feyenoord|75 76 71 78 37 56 |Steven Berghuis",
    "87|g_sb|Premier League|France|West Ham United|78 80 89 89 45 73 |Dimitri Payet"
    };
}
