/*
 * An empty activity with no layout or behavior of its own.
 */
package com.zentafen.ytsq.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
