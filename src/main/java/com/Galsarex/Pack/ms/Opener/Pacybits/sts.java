/*
 * Holds striker cards in a non-static string array. Each entry has seven fields split on '|', with
 * the integer rating first, six space-separated stats ending in a space, and the name last.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

/**
 * Striker cards, one string each in the rating|code|league|nation|club|stats |name layout that
 * cfs describes.
 */
public class sts{
    /**
     * One name appears twice, at ratings 84 and 85 with different stats and codes. Another name
     * here also appears in the left midfielder list, at 94 instead of 95. A name alone therefore
     * does not pick a single card, and each entry is a card of its own.
     */
    String[] sts = {
    "83|g_ra|Premier League|France|Arsenal|64 82 69 72 38 83 |Olivier Giroud",
    "85|g_ra|Ligue 1|Uruguay|Paris Saint-Germain|76 83 71 79 42 80 |Edinson Cavani",
    "85|g_if|Bundesliga|Mexico|Bayer 04 Leverkusen|85 86 69 81 35 67 |Javier Hernández",
    "81|g_ra|Bundesliga|Germany|Bayer 04 Leverkusen|79 81 78 79 39 82 |Kevin Volland",
    "74|s_ra|Major League Soccer|Armenia|Real Salt Lake|82 76 41 70 35 72 |Yura Movsisyan",
    "82|g_ra|Premier League|England|Leicester City|93 80 63 77 54 79 |Jamie Vardy",
    "83|g_ra|Premier League|Algeria|Leicester City|73 79 66 73 47 88 |Islam Slimani",
    "75|g_nr|Super Lig|Switzerland|Galatasaray SK|51 76 67 67 28 70 |Eren Derdiyok",
    "84|g_ra|Premier League|Belgium|Everton|82 82 66 74 34 84 |Romelu Lukaku",
    "95|g_if|LaLiga Santander|Portugal|Real Madrid CF|93 93 83 92 35 82 |Cristiano Ronaldo",
    "88|g_ra|LaLiga Santander|France|Atletico Madrid|86 85 78 87 30 67 |Antoine Griezmann",
    "78|g_ra|Calcio A|France|Milan|89 74 67 82 26 67 |M'Baye Niang",
    "85|g_us|LaLiga Santander|Spain|Athletic Club de Bilbao|71 85 67 80 50 81 |Aduriz",
    "85|g_us|Premier League|Belgium|Everton|83 84 70 78 37 86 |Romelu Lukaku",
    "89|g_if|Premier League|Belgium|Chelsea|91 84 84 92 35 67 |Eden Hazard",
    "83|g_if|Calcio A|Croatia|Fiorentina|76 85 70 76 37 80 |Nikola Kalinić"
    };
}
