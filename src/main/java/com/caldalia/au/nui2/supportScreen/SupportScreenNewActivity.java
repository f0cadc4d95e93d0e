package com.caldalia.au.nui2.supportScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;

/**
 * Help and support. The layout's NavHostFragment runs res/xml/support_nav_graph: the issue
 * categories (SupportIssueCategoryFragment) first, then the form for the category chosen
 * (SupportFormFragment), which closes this screen once the request is sent.
 */
public class SupportScreenNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_support_screen_new);
    }
}
