/*
 * An empty activity with no layout or behavior of its own.
 */
package com.zentafen.ytsq.activity.pinduoduo;

import android.app.Activity;

public class PinNoticeActivity extends Activity {
}
