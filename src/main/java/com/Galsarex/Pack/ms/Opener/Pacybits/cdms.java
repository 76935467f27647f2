package com.Galsarex.Pack.ms.Opener.Pacybits;
public class cdms { String[] cdms = new cfs().cfs; }
