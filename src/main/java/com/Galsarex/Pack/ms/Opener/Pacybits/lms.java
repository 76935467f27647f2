package com.Galsarex.Pack.ms.Opener.Pacybits;
public class lms { String[] lms = new cfs().cfs; }
