package com.Galsarex.Pack.ms.Opener.Pacybits;
public class lws { String[] lws = new cfs().cfs; }
