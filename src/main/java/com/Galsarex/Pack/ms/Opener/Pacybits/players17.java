/*
 * Gathers string arrays of player records into one object, mostly taken from pool instances. Each
 * pool instance is created first, and the array fields below then copy that instance's array
 * reference, so both names reach the same array. lwbs and rwbs are written inline here, and lfs
 * and rfs are empty. Records use the same |-separated layout as the level squads.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

public class players17 {
	
	gks goalkeeperPool = new gks();
	lbs leftBackPool = new lbs();
	cbs centreBackPool = new cbs();
	rbs rightBackPool = new rbs();
	cdms defensiveMidPool = new cdms();
	cms centreMidPool = new cms();
	cams attackingMidPool = new cams();
	cfs centreForwardPool = new cfs();
	
	lms leftMidPool = new lms();
	rms rightMidPool = new rms();
	lws leftWingerPool = new lws();
	rws rightWingerPool = new rws();
	sts strikerPool = new sts();

	/**
	 * Java runs field initialisers in textual order, so these reads work only because the pool
	 * fields above are already built. Moved above them, they would read null and throw.
	 */
	String[] gks = goalkeeperPool.gks;
	String[] lbs = leftBackPool.lbs;
	String[] rbs = rightBackPool.rbs;
	String[] cbs = centreBackPool.cbs;
	String[] cdms = defensiveMidPool.cdms;
	String[] cms = centreMidPool.cms;
	String[] cams = attackingMidPool.cams;
	String[] cfs = centreForwardPool.cfs;
	String[] lms = leftMidPool.lms;
	String[] rms = rightMidPool.rms;
	String[] lws = leftWingerPool.lws;
	String[] rws = rightWingerPool.rws;
	String[] sts = strikerPool.sts;

	/**
	 * Twelve inline records: those whose code ends in _ra or _lg come first, then those ending in
	 * _nr, each group in falling order of the first number. rwbs below follows the same order.
	 */
	String[] lwbs = {
		
		"87|g_lg|Legends|Germany|Legends|89 66 82 75 86 86 |Andreas Brehme",
			
		"71|s_ra|EFL Championship|Scotland|Derby County|88 61 64 73 63 69 |Ikechi Anya",
			
		"66|s_ra|EFL League Two|Cameroon|Doncaster Rovers|82 45 62 66 58 77 |Cedric Evina",
			
		"64|b_ra|Calcio B|Italy|Ascoli|80 44 53 61 54 61 |Daniele Mignanelli",
			
		"64|b_ra|LaLiga 1 I 2 I 3|Spain|Girona FC|71 51 58 64 60 57 |Sebas Coris",
			
		"63|b_ra|EFL Championship|England|Wigan Athletic|77 32 49 69 59 59 |Andy Kellett",
			
		"75|g_nr|Calcio A|Italy|Torino|77 50 68 71 73 74 |Cristian Molinaro",
			
		"70|s_nr|EFL Championship|England|Wigan Athletic|79 50 57 67 65 61 |Reece James",
			
		"70|s_nr|LaLiga Santander|Spain|CA Osasuna|69 42 57 58 70 75 |Javi Flaño",
			
		"62|b_nr|EFL Championship|England|Huddersfield Town|69 36 52 59 60 59 |Tareiq Holmes-Dennis",
			
		"59|b_nr|EFL Championship|DR Congo|Cardiff City|80 43 48 63 52 62 |David Tutonda",
			
		"54|b_nr|EFL League One|England|Swindon Town|66 35 45 57 46 57 |James Brophy"};
		
	String[] rwbs = {"81|g_ra|Calcio A|Brazil|Roma|92 67 71 81 74 75 |Bruno Peres",
			
		"74|s_ra|LaLiga Santander|Spain|CA Osasuna|73 57 59 62 72 80 |Oier",
			
		"68|s_ra|LaLiga 1 I 2 I 3|Spain|CD Mirandes|55 59 74 66 63 66 |Eguaras",
			
		"67|s_ra|LaLiga 1 I 2 I 3|Spain|Girona FC|76 50 59 74 60 57 |Aday Benítez",
			
		"66|s_ra|LaLiga Santander|Spain|CA Osasuna|75 57 64 66 58 80 |Javi Álamo",
			
		"64|b_ra|LaLiga Santander|Spain|CA Osasuna|75 37 52 57 62 59 |Aitor Buñuel",
			
		"57|b_ra|EFL League Two|England|Crawley Town|81 48 51 56 47 53 |Bobson Bawling",
			
		"56|b_ra|EFL League One|England|Coventry City|83 41 46 58 50 57 |Dion Kelly-Evans",
			
		"77|g_nr|Calcio A|Italy|Torino|82 67 69 73 73 72 |Davide Zappacosta",
			
		"68|s_nr|K LEAGUE Classic|Korea Republic|Jeonbuk Hyundai Motors|75 59 62 65 65 67 |Kim Chang Soo",
			
		"65|s_nr|Bundesliga 2|Germany|Eintracht Braunschweig|74 43 55 65 61 57 |Maximilian Sauer",
			
		"65|s_nr|EFL League One|England|Gillingham|84 54 58 65 59 62 |Scott Wagstaff"};
	
	/**
	 * Empty but not null, so reading length gives zero rather than an exception.
	 */
	String[] lfs = {};
	
	String[] rfs = {};
	
}
