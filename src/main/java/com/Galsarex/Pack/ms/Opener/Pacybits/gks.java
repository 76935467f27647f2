package com.Galsarex.Pack.ms.Opener.Pacybits;
public class gks { String[] gks = new cfs().cfs; }
