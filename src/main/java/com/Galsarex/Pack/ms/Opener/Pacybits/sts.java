package com.Galsarex.Pack.ms.Opener.Pacybits;
public class sts { String[] sts = new cfs().cfs; }
