package com.galvotor.counterterror;

import android.app.Activity;

/**
 * The launcher activity, opened again from a reminder. The game's own view belongs to the engine.
 */
public class MainActivity extends Activity {
}
