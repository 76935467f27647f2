package com.Galsarex.Pack.ms.Opener.Pacybits;

/** TOTW 6 and SCREAM TEAM: the squad builder's screen under its own name, titled by "squadName". */
public class TOTW extends SquadBuilder {
}
