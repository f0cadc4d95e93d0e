/*
 * Stand-in for the SabPaisa payment SDK (not served here): the card number field. It keeps at most
 * 16 digits in groups of four ("4111 1111 1111 1111", 19 characters), reports every change to its
 * CardErrorListener and moves the focus on once the number is complete.
 */
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.sabpaisa.gateway.android.sdk.interfaces.CardErrorListener;

public class SatoshiCreditCardEditText extends AppCompatEditText {
    private static final int MAX_DIGITS = 16;

    private EditText nextField;
    private CardErrorListener cardErrorListener;
    private boolean formatting;

    public SatoshiCreditCardEditText(Context context) {
        this(context, null);
    }

    public SatoshiCreditCardEditText(Context context, AttributeSet attrs) {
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
                if (digits.length() > MAX_DIGITS) {
                    digits = digits.substring(0, MAX_DIGITS);
                }
                String grouped = group(digits);
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    setText(grouped);
                    setSelection(grouped.length());
                    formatting = false;
                }
                if (cardErrorListener != null) {
                    cardErrorListener.onCardError();
                    cardErrorListener.onCardLength(digits);
                }
                if (digits.length() == MAX_DIGITS && nextField != null) {
                    nextField.requestFocus();
                }
            }
        });
    }

    private static String group(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** The field that takes the focus once the number is complete. */
    public void setRequestFocusItem(EditText nextField) {
        this.nextField = nextField;
    }

    public void setOnCardErrorListener(CardErrorListener listener) {
        this.cardErrorListener = listener;
    }
}
