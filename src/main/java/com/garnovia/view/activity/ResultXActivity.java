/*
 * Activity screen that only displays the activity_result_x layout once created.
 */
package com.garnovia.view.activity;

import android.os.Bundle;

import com.quadetra.brawlstars.R;

import f.h_2;

public final class ResultXActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before the activity sets content.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_x);
    }
}
