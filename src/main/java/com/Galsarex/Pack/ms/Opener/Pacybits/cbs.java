package com.Galsarex.Pack.ms.Opener.Pacybits;
public class cbs { String[] cbs = new cfs().cfs; }
