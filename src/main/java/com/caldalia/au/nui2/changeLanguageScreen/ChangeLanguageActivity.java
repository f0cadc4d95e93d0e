/*
 * Shows a language picker with English and Hindi rows built by a radio group binder, remembers the
 * row the user taps, and on the confirm button applies that locale and restarts from the main
 * screen. onCreate must set the binding before initView runs, since both the listeners and the
 * binder read it.
 */
package com.caldalia.au.nui2.changeLanguageScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.CardItemBinding3;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.plugins.customRadioGroup.models.RadioGroupItem;

import java.util.ArrayList;

import toast.ToastUtils;

import radiogroup.RadioGroupBinder;

public class ChangeLanguageActivity extends AppCompatActivity {
    private CardItemBinding3 binding;
    /**
     * Set only by the radio group callback when the user picks a row.
     */
    private String selectedLanguageId;

    private void initView() {
        setListeners();
        // Clears the container first so the binder adds its rows to an empty layout.
        binding.layout.removeAllViews();
        String language = LocaleUtils.getLanguage(this);

        ArrayList<RadioGroupItem> list = new ArrayList<>();
        // A row starts checked when the saved language matches its id, ignoring case; for example
        // a saved "HI" checks the Hindi row and leaves English unchecked.
        list.add(new RadioGroupItem("en", R.drawable.language_icon, "English", language.equalsIgnoreCase("en")));
        list.add(new RadioGroupItem("hi", R.drawable.hindi_icon, "हिन्दी", language.equalsIgnoreCase("hi")));
        new RadioGroupBinder(this, list, binding.layout, model -> selectedLanguageId = model.getId());
    }

    private void loadLanguage(String languageId) {
        if (languageId.equalsIgnoreCase("en")) {
            LocaleUtils.setLocale(this, "en");
        } else if (languageId.equalsIgnoreCase("hi")) {
            LocaleUtils.setLocale(this, "hi");
        }else{
            LocaleUtils.setLocale(this, "en");
        }
        ToastUtils.showToast(this, "Success");
        startActivity(new Intent(this, MainActivity.class));
        // Finishes this activity and those below it in the task after MainActivity is started, so
        // no screen built under the old locale stays on the back stack.
        finishAffinity();
    }

    private void setListeners() {
        binding.imageView.setOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(v -> { loadLanguage(selectedLanguageId); });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.card_item);
        initView();

    }
}
