/*
 * Only shows the activity_today_all_tv_sport layout. As an AppCompatActivity it needs an AppCompat
 * theme.
 */
package com.draritec.ibo.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ibosuper.atv.R;

public class Today_all_TV_Sport extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_all_tv_sport);
    }
}
