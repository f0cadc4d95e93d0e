/*
 * Stand-in for the Stripe Android SDK (see com.stripe.android.Stripe): the card entry widget, here
 * three plain fields (number, expiry as MM/YY, CVC). getCard() gives the typed card, or null while
 * a field is empty or the expiry can't be read.
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardMultilineWidget extends LinearLayout {
    private final EditText numberInput;
    private final EditText expiryInput;
    private final EditText cvcInput;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numberInput = field(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryInput = field(context, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvcInput = field(context, "CVC", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private EditText field(Context context, String hint, int inputType) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(inputType);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return input;
    }

    public Card getCard() {
        String number = numberInput.getText().toString().trim();
        String expiry = expiryInput.getText().toString().trim();
        String cvc = cvcInput.getText().toString().trim();
        if (number.isEmpty() || expiry.isEmpty() || cvc.isEmpty()) {
            return null;
        }
        String[] parts = expiry.split("/");
        if (parts.length != 2) {
            return null;
        }
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            // The card is returned even when its number, expiry or CVC is invalid, unlike the
            // Stripe widget, whose getCard gives null unless every field validates; here only a
            // later validateCard call catches such input.
            return new Card(number, month, year, cvc);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
