package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.app.Activity;

/** Empty until its own issue lands. */
public class savedPacks extends Activity {
}
