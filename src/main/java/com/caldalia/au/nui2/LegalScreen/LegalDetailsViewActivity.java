package com.caldalia.au.nui2.LegalScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.LegalScreen.Domains.LegalTypesEnum;

import app.databinding.LegalDetailsViewBinding;
import network.ApiRequestBuilder;
import toast.ToastUtils;

/**
 * Shows one legal page. The "legalType" extra is a LegalTypesEnum name, e.g. "PRIVACY_POLICY";
 * the page's HTML comes from the backend's client content of that type.
 */
public class LegalDetailsViewActivity extends AppCompatActivity {

    LegalDetailsViewBinding binding;

    /**
     * The title shown for a legal type; a type without its own title shows its name.
     */
    public static String getLegalTitle(Context context, String legalType) {
        if (LegalTypesEnum.TERMS_CONDITIONS.name().equals(legalType)) {
            return context.getString(R.string.title_activity_t_c);
        } else if (LegalTypesEnum.PRIVACY_POLICY.name().equals(legalType)) {
            return context.getString(R.string.privacy_policy_title);
        } else if (LegalTypesEnum.REFUND_POLICY.name().equals(legalType)) {
            return context.getString(R.string.refund_policy_title);
        }
        return legalType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal_details_view);
        String legalType = getIntent().getStringExtra("legalType");
        // Without a type there is no page to show.
        if (legalType == null) {
            finish();
            return;
        }
        binding.appBar.setTitle(getLegalTitle(this, legalType));
        binding.appBar.setOnBackPressedListener(this::finish);
        fetchLegalContent(legalType);
    }

    private void fetchLegalContent(String legalType) {
        binding.progressBar.setVisibility(View.VISIBLE);
        new ApiRequestBuilder<JsonObject>(this)
                .setUrl(String.format(ApiUrls.clientContentUrl, legalType))
                .setResponseType(JsonObject.class)
                .onSuccess(response -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // "content" holds the page as HTML; a missing one shows an empty page.
                    String content = response != null && response.has("content") && !response.get("content").isJsonNull()
                            ? response.get("content").getAsString() : "";
                    binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                })
                .onError(error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showError(this, getString(R.string.something_went_wrong_please_try_again));
                })
                .execute();
    }
}
