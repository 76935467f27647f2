/*
 * Holds seven defensive midfielder card strings as plain data, with no behaviour of its own.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Defensive midfielder cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class cdms{
    /**
     * "83|g_sb|..." is the only sb code here, which cardCreator draws on the darkBlue face with
     * gold text; the us, if and ra codes each take their own face colour.
     */
    String[] cdms = {
    "82|g_ra|Sogaz Russian Football Championship|Belgium|Zenit St. Petersburg|71 74 77 82 73 80 |Axel Witsel",
    "76|g_ra|EFL Championship|Norway|Norwich City|73 71 69 70 73 82 |Alexander Tettey",
    "80|g_us|Premier League|Belgium|Manchester United|56 75 74 77 80 91 |Marouane Fellaini",
    "81|g_if|Bundesliga|Guinea|RB Leipzig|82 75 77 82 70 77 |Naby Keïta",
    "84|g_if|LaLiga Santander|France|Sevilla FC|60 70 77 75 84 89 |Steven N'Zonzi",
    "83|g_us|Major League Soccer|Italy|New York City Football Club|40 67 92 80 50 60 |Andrea Pirlo",
    "83|g_sb|Premier League|England|Everton|40 70 84 71 84 82 |Gareth Barry"
    };
}
