/*
 * A plain Activity, not AppCompat, that only sets activity_top_sport_today as its content and
 * keeps no state.
 */
package com.draritec.ibo.web;

import android.app.Activity;
import android.os.Bundle;

import com.ibosuper.atv.R;

public class Top_Sport_Today  extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_sport_today);
    }
}
