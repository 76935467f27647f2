package com.Galsarex.Pack.ms.Opener.Pacybits;
public class rms { String[] rms = new cfs().cfs; }
