package com.melnera.slidingexample;

import com.actionbarsherlock.app.SherlockActivity;

/** A screen that MainActivity opens; it shows its name in the action bar. */
public class Panzda extends SherlockActivity {
}
