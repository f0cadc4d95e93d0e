package com.caldalia.au.nui2.LegalScreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.nui2.LegalScreen.Domains.LegalTypesEnum;
import com.caldalia.au.plugins.MyAppBar;

import app.databinding.MoreMenuOptionBinding;

/**
 * Lists the legal pages the user agrees to (terms and conditions, privacy policy, refund policy);
 * each row opens that page in LegalDetailsViewActivity.
 */
public class LegalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        MyAppBar appBar = findViewById(R.id.appBar);
        appBar.setOnBackPressedListener(this::finish);
        LinearLayout legalList = findViewById(R.id.legalList);
        addLegalRow(legalList, LegalTypesEnum.TERMS_CONDITIONS, R.drawable.ic_ubuntu_terms_and_conditions);
        addLegalRow(legalList, LegalTypesEnum.PRIVACY_POLICY, R.drawable.ic_ubuntu_privacy_policy);
        addLegalRow(legalList, LegalTypesEnum.REFUND_POLICY, R.drawable.ic_ubuntu_refund_policy);
    }

    /**
     * One row in the side menu's option style; its click passes the type's name as "legalType".
     */
    private void addLegalRow(LinearLayout legalList, LegalTypesEnum legalType, int icon) {
        MoreMenuOptionBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.more_menu_option, legalList, false);
        row.iconImage.setImageResource(icon);
        row.titleText.setText(LegalDetailsViewActivity.getLegalTitle(this, legalType.name()));
        row.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(this, LegalDetailsViewActivity.class);
            intent.putExtra("legalType", legalType.name());
            startActivity(intent);
        });
        legalList.addView(row.getRoot());
    }
}
