// Stand-in for the engine host's player activity (not rebuilt): a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body: no engine view or player starts, unlike Unity's UnityPlayerActivity.
 */
public class UnityPlayerActivity extends Activity {
}
