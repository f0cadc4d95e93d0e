/*
 * An activity that adds nothing to AppCompatActivity and only passes onCreate through to it.
 */
package com.caldalia.au.plugins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
