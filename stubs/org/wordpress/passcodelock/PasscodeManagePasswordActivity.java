/*
 * Stand-in for WordPress passcodelock (not served here): the screen that turns the passcode lock
 * on or off. Extra "type" 0 sets a new 4-digit passcode (entered twice); type 1 turns the lock off
 * once the current passcode is entered. The passcode is kept in this stand-in's own preferences.
 * It finishes with RESULT_OK when the change is made, and cancelled when backed out of.
 */
package org.wordpress.passcodelock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasscodeManagePasswordActivity extends Activity {

    private static final String PREFS = "passcodelock";
    private static final String PASSWORD = "password";
    private static final int ENABLE = 0;
    private static final int DISABLE = 1;
    private static final int LENGTH = 4;

    private TextView prompt;
    private EditText input;
    private int type;
    private String firstEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", ENABLE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        prompt = new TextView(this);
        prompt.setText(type == DISABLE ? "Enter your passcode" : "Enter a new passcode");
        layout.addView(prompt);
        input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    onPasscodeEntered(s.toString());
                }
            }
        });
        layout.addView(input);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    private void onPasscodeEntered(String passcode) {
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (type == DISABLE) {
            if (passcode.equals(prefs.getString(PASSWORD, null))) {
                prefs.edit().remove(PASSWORD).apply();
                setResult(RESULT_OK);
                finish();
            } else {
                retry("Wrong passcode, try again");
            }
        } else if (firstEntry == null) {
            firstEntry = passcode;
            retry("Re-enter the passcode");
        } else if (firstEntry.equals(passcode)) {
            // This stub stores the passcode as the plain digits, while the library's lock stores a
            // hash of it.
            prefs.edit().putString(PASSWORD, passcode).apply();
            setResult(RESULT_OK);
            finish();
        } else {
            firstEntry = null;
            retry("Passcodes did not match, enter a new passcode");
        }
    }

    private void retry(String message) {
        prompt.setText(message);
        input.getText().clear();
    }
}
