package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Left winger cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class lws{
    String[] lws = {
    "81|g_nr|Bundesliga|Ivory Coast|Hertha Berlin|75 78 72 84 40 64 |Salomon Kalou",
    "82|g_if|Ligue 1|Poland|Stade Rennais FC|90 81 80 81 35 64 |Kamil Grosicki",
    "74|s_ra|Belgium Pro League|Nigeria|KAA Gent|91 70 64 79 27 62 |Moses Simon",
    "63|b_nr|Raiffeisen Super League|FYR Macedonia|FC Lugano|77 58 51 68 47 62 |Ezgjan Alioski",
    "85|g_us|Bundesliga|Brazil|FC Bayern Munchen|93 80 81 87 50 67 |Douglas Costa"
    };
}
