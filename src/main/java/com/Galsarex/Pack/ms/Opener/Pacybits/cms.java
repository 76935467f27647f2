package com.Galsarex.Pack.ms.Opener.Pacybits;
public class cms { String[] cms = new cfs().cfs; }
