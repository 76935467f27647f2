package com.Galsarex.Pack.ms.Opener.Pacybits;
public class rbs { String[] rbs = new cfs().cfs; }
