package com.Galsarex.Pack.ms.Opener.Pacybits;
public class cams { String[] cams = new cfs().cfs; }
