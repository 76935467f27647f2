package com.Galsarex.Pack.ms.Opener.Pacybits;

/** The saved drafts: savedSquads' list over the drafts' own preferences file and marker files. */
public class savedTeams extends savedSquads {
    {
        saves = "MyDrafts";
        marker = "######";
        title = "SAVED DRAFTS";
        none = "NO SAVED DRAFTS";
    }
}
