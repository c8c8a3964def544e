/*
 * Hosts a single TaoBaoFragment that fills the content area. The fragment is added only on first
 * creation, because after a recreation the fragment manager restores the one it already has.
 */
package com.zentafen.ytsq.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zentafen.ytsq.fragment.TaoBaoFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaoBaoFragment()).commit();
        }
    }
}
