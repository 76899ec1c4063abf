/*
 * Keeps the font screen's sample text in step with the edit field by copying the whole current
 * text on every change. The before and after callbacks do nothing.
 */
package app.blur.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.auto.blur.background.activity.FontDialogActivity;

/**
 * Mirrors the typed text into the preview, whose text Done returns.
 */
public class FontTextWatcher implements TextWatcher {
    public final FontDialogActivity activity;

    public FontTextWatcher(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the full new text, not just the changed span.
        activity.sampleText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
