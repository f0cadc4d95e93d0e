/*
 * A dialog shows one subscription package: its title, duration, description, category code, prices
 * and benefit list. It lets the user pick an age from 18 to 99 in a spinner and passes that age to
 * OnOptionCLickedListener when confirm is pressed. The constructor only stores the context,
 * package and listener. onCreate inflates the binding first and then fills the labels, so binding
 * exists before loadFeatures and inflateSpinnerData use it. The spinner listener writes
 * selectedAge and the confirm button reads it.
 */
package com.caldalia.au.nui2.subscriptionScreen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConfirmFormBinding;
import app.databinding.SingleTextBinding;

public class SubscriptionInfoDialog extends Dialog {
    public Context context;
    private ConfirmFormBinding binding;
    private SubscriptionPackage subscriptionPackage;
    private OnOptionCLickedListener onOptionCLickedListener;
    /**
     * Matches the spinner's first entry, so confirming without touching the spinner sends "18".
     */
    private String selectedAge="18";
    public SubscriptionInfoDialog(Context context, SubscriptionPackage subscriptionPackage, OnOptionCLickedListener onOptionCLickedListener) {
        super(context, R.style.FeedBackDialog);
        this.context=context;
        this.onOptionCLickedListener=onOptionCLickedListener;
        this.subscriptionPackage=subscriptionPackage;
    }

    private void inflateSpinnerData() {

        ArrayList<String> ageList=new ArrayList<>();
        // Builds 82 entries, "18" through "99", so adapter position i holds age 18 + i.
        for (int i=18;i<=99;i++) ageList.add(""+i);

        // Creating adapter for spinner
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_selected_item_text_view, ageList);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        binding.typeSpinner.setAdapter(dataAdapter);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes this same adapter, e.g. position 0 gives "18" and position 81
                // gives "99".
                selectedAge = dataAdapter.getItem(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView attaches the root, and binding is set here
        // before any label code reads it.
        binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirm_form,null,false);
        setContentView(binding.getRoot());
        // A transparent window background lets the layout's own background show, and the window
        // spans the full width but only the content's height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Each label gets its own try block, so a failing getter leaves only that label unset and
        // the rest still load; only the category block prints its trace.
        try {binding.labelSeven.setText(subscriptionPackage.getTitle());} catch (Exception e){}
        try {binding.labelFour.setText("Duration: "+subscriptionPackage.getDurationDays()+" Days");} catch (Exception e){}
        try {binding.labelThree.setText(subscriptionPackage.getDescription());} catch (Exception e){}
        try {
            // Both labels show the category code in parentheses; if getCategory() throws or
            // returns null, neither is set.
            binding.labelFive.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
            binding.labelTwo.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
        } catch (Exception e){
            e.printStackTrace();
        }
        // setPaintFlags replaces the whole flag set, so strike-through becomes labelTwo's only
        // paint flag.
        try {binding.labelTwo.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);} catch (Exception e){}
        //packagePrice
        try {
            binding.labelSix.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getListedPrice());
        } catch (Exception e){}
        try {
            // The base price is drawn struck through as the former price next to the listed price
            // in labelSix.
            binding.labelOne.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getBasePrice());
            binding.labelOne.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e){}

        //hide base price
        try {
            // Base 199 and listed 149 shows both prices, while base 149 and listed 149 hides the
            // base. INVISIBLE keeps its layout space.
            if (subscriptionPackage.getBasePrice()<=subscriptionPackage.getListedPrice())binding.labelOne.setVisibility(View.INVISIBLE);
            else binding.labelOne.setVisibility(View.VISIBLE);
        }catch (Exception e){}
        try {loadFeatures(subscriptionPackage.getPackBenefits());} catch (Exception e){}

        try {inflateSpinnerData();}catch (Exception e){}

        // The dialog is dismissed before the listener runs, and the age sent is whatever
        // selectedAge holds at the click.
        binding.confirmButton.setOnClickListener(v -> {
            SubscriptionInfoDialog.this.dismiss();
            onOptionCLickedListener.OnBuyClick(selectedAge);
        });

        binding.cancelButton.setOnClickListener(v -> {
            SubscriptionInfoDialog.this.dismiss();
        });
    }
    public interface OnOptionCLickedListener{
        void OnBuyClick(String age);
    }
    private void loadFeatures(List<String> features){
        try {
            // A null or empty list returns before removeAllViews, so detailRow keeps whatever the
            // layout already had.
            if (features==null)return;
            if (features.size()==0)return;

            // Cleared first so detailRow ends with exactly one row per feature.
            try {binding.detailRow.removeAllViews();}catch (Exception e){}
            for (String dec : features) {
                // Each feature gets its own single_text view, inflated without a parent and
                // appended in list order.
                SingleTextBinding titleLabel = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.single_text, null, false);
                titleLabel.textView.setText(dec);
                binding.detailRow.addView(titleLabel.getRoot());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
