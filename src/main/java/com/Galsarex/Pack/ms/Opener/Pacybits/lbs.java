package com.Galsarex.Pack.ms.Opener.Pacybits;
public class lbs { String[] lbs = new cfs().cfs; }
