/*
 * Holds seven centre midfielder card strings as plain data, with no behaviour of its own.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Centre midfielder cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class cms{
    /**
     * All of these use ra or nr codes, so cardCreator draws them in tier colour with black text:
     * "74|s_ra|..." is silver and the rest are gold.
     */
    String[] cms = {
    "81|g_ra|LaLiga Santander|Argentina|Atletico Madrid|69 70 78 79 68 75 |Augusto Fernández",
    "74|s_ra|Primera Division|Argentina|River Plate|69 68 74 73 56 73 |Ignacio Fernández",
    "83|g_ra|Bundesliga|Brazil|VfL Wolfsburg|67 59 70 71 83 82 |Luiz Gustavo",
    "81|g_ra|Premier League|Brazil|Manchester City|77 75 76 78 76 78 |Fernandinho",
    "84|g_ra|Premier League|Denmark|Tottenham Hotspur|76 76 84 84 44 59 |Christian Eriksen",
    "78|g_ra|Calcio A|Slovakia|Milan|69 73 74 76 73 87 |Juraj Kucka",
    "75|g_nr|Eredivisie|Denmark|Ajax|59 75 79 77 48 54 |Lasse Schöne"
    };
}
