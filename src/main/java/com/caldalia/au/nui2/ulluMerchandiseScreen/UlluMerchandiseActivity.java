/*
 * Shows the merchandise layout through data binding, applies the shared window style from
 * AppUtils, and closes the screen when its close button is tapped.
 */
package com.caldalia.au.nui2.ulluMerchandiseScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;

import app.databinding.UlluMerchandiseBinding;

public class UlluMerchandiseActivity extends AppCompatActivity {

    /**
     * Holds the views generated from the ullu_merchandise layout; it is assigned in onCreate
     * before setListeners reads closeButton from it.
     */
    UlluMerchandiseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.ullu_merchandise);
        setListeners();
        AppUtils.applyWindowStyle(this.getWindow(),this);
    }
    private void setListeners(){
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UlluMerchandiseActivity.this.finish();
            }
        });
    }
}
