/*
 * Keeps the soft keyboard open while focus moves among a fixed group of text fields.
 */
package com.dp.smartscanner;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    /**
     * The group to check. No element may be null, because each one is queried on every focus
     * change.
     */
    public final EditText[] editTexts;

    public FocusHideKeyboardListener(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    // Hides the soft keyboard once none of the fields holds focus.
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditText[] editTextArray = this.editTexts;
        for (EditText editText : editTextArray) {
            // The hasFocus argument is ignored. Rescanning the whole array means that when one
            // field loses focus to another field in the group, the method returns here.
            if (editText.hasFocus()) {
                return;
            }
        }
        // getSystemService can return null, in which case nothing is hidden.
        InputMethodManager imm = ContextCompat.getSystemService(v.getContext(), InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
