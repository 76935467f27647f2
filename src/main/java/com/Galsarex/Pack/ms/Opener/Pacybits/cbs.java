/*
 * Holds 25 centre-back card strings as plain data, each read by splitting on the pipe as
 * cardCreator does, so changing a string changes what is drawn.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Centre-back cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class cbs{
    /**
     * Traced through cardCreator: "74|s_ra|..." has code s_ra, so it gets a silver face with black
     * text. "83|g_us|..." gets the purp face with gold text, and "74|s_if|..." gets the backing1
     * face with silver text. Field 0 is the rating drawn large on the face. The six stats follow
     * statNames order, so Sergio Ramos shows 78 PAC, 63 SHO, 70 PAS, 70 DRI, 87 DEF and 83 PHY on
     * his info side.
     */
    String[] cbs = {
    "86|g_ra|LaLiga Santander|Spain|FC Barcelona|61 61 70 64 86 76 |Piqué",
    "89|g_ra|LaLiga Santander|Spain|Real Madrid CF|78 63 70 70 87 83 |Sergio Ramos",
    "88|g_ra|LaLiga Santander|Uruguay|Atletico Madrid|65 48 65 63 88 79 |Diego Godín",
    "82|g_ra|Bundesliga|Germany|Borussia Dortmund|66 54 63 63 84 81 |Sven Bender",
    "74|s_ra|Eredivisie|Germany|PSV|71 38 64 64 74 70 |Daniel Schwaab",
    "87|g_ra|Bundesliga|Germany|FC Bayern Munchen|64 58 74 71 88 77 |Mats Hummels",
    "80|g_ra|Calcio A|Colombia|Inter|77 40 56 62 82 78 |Jeison Murillo",
    "73|s_ra|Primera Division|Ecuador|River Plate|61 36 50 47 73 77 |Arturo Mina",
    "79|g_ra|Bundesliga|Austria|Bayer 04 Leverkusen|72 51 62 65 82 76 |Aleksandar Dragović",
    "84|g_if|Ligue 1|Cameroon|Olympique Lyonnais|78 46 72 74 83 80 |Nicolas Nkoulou",
    "83|g_ra|Premier League|Germany|Arsenal|70 57 63 60 83 79 |Shkodran Mustafi",
    "82|g_ra|Calcio A|Netherlands|Lazio|67 41 58 65 84 71 |Stefan de Vrij",
    "77|g_ra|EFL Championship|DR Congo|Newcastle United|78 56 52 69 77 79 |Chancel Mbemba",
    "80|g_ra|Premier League|Germany|Leicester City|44 54 49 40 81 86 |Robert Huth",
    "82|g_ra|Premier League|Ivory Coast|Manchester United|81 41 53 59 82 83 |Eric Bailly",
    "78|g_nr|Premier League|Spain|Leicester City|73 50 66 65 79 76 |Luís Hernández",
    "75|g_nr|Scottish Premiership|Denmark|Celtic|71 48 58 55 74 80 |Erik Sviatchenko",
    "84|g_ra|Bundesliga|Brazil|FC Schalke 04|72 69 64 62 86 74 |Naldo",
    "82|g_ra|Super Lig|Slovakia|Fenerbahce SK|62 38 48 52 82 82 |Martin Škrtel",
    "76|g_nr|Ligue 1|Slovakia|Olympique de Marseille|71 56 59 55 78 74 |Tomáš Hubočan",
    "83|g_us|Premier League|Germany|Arsenal|28 43 60 50 90 78 |Per Mertesacker",
    "83|g_us|Premier League|Cameroon|Liverpool|73 48 71 70 86 80 |Joel Matip",
    "82|g_if|Liga NOS|Spain|SL Benfica|88 65 76 82 77 74 |Grimaldo",
    "74|s_if|Calcio A|Italy|Atalanta|68 42 60 62 80 80 |Andrea Masiello",
    "82|g_if|Ligue 1|France|LOSC Lille|77 72 81 78 81 77 |Sébastien Corchia"
    };
}
