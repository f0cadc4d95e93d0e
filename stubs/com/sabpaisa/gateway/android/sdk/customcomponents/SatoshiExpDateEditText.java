/*
 * Stand-in for the SabPaisa payment SDK (not served here): the card expiry field. It keeps the date
 * as "MM/YY" and, once complete, moves the focus to the next field and tells its NextFocusListener.
 */
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.sabpaisa.gateway.android.sdk.interfaces.NextFocusListener;

public class SatoshiExpDateEditText extends AppCompatEditText {
    private EditText nextField;
    private NextFocusListener nextFocusListener;
    private boolean formatting;

    public SatoshiExpDateEditText(Context context) {
        this(context, null);
    }

    public SatoshiExpDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > 4) {
                    digits = digits.substring(0, 4);
                }
                String date = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                if (!date.equals(s.toString())) {
                    formatting = true;
                    setText(date);
                    setSelection(date.length());
                    formatting = false;
                }
                if (date.length() == 5) {
                    if (nextField != null) {
                        nextField.requestFocus();
                    }
                    if (nextFocusListener != null) {
                        nextFocusListener.onNextFocus();
                    }
                }
            }
        });
    }

    public void setNextRequestFocus(EditText nextField, NextFocusListener listener) {
        this.nextField = nextField;
        this.nextFocusListener = listener;
    }
}
