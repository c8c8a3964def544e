/*
 * An empty activity with no layout or behavior of its own.
 */
package com.zentafen.ytsq.activity.taobao;

import android.app.Activity;

public class TaoBaoClassifyActivity extends Activity {
}
