package com.mileza.cmdreferenceccnafree;

import android.app.Activity;

/**
 * Base class of every screen of the app. The screens use nothing beyond Activity's own members.
 */
public class Main extends Activity {
}
