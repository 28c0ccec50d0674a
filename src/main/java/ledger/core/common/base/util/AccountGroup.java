/*
 * Turns key presses on an on-screen KeyboardView into text in one EditText and, on done, parses
 * that text into a float for the registered listener. init must run before any key arrives,
 * because it installs the layout and hooks actionListener. reset empties the field between
 * amounts. The field's Editable is the only state: delete trims its last character, other keys
 * append their code as a character, and done reads the whole text.
 */
package ledger.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import ledger.resources.R;

/**
 * The amount keyboard: digits, point, delete and done, typed into one EditText. Done reports the
 * amount typed; an empty or unreadable amount reports nothing.
 */
public class AccountGroup {
    private final Context context;
    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private OnAmountChangedListener listener;

    public AccountGroup(Context context, Activity activity, EditText editText, KeyboardView keyboardView) {
        this.context = context;
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
    }

    /** Shows the keyboard; the system keyboard stays shut. */
    public void init() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        keyboardView.setKeyboard(new Keyboard(context, R.xml.amount_keyboard));
        // Preview off: no popup of the pressed key appears above the keyboard.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(actionListener);
    }

    public void reset() {
        editText.setText("");
    }

    public void setOnAmountChangedListener(OnAmountChangedListener listener) {
        this.listener = listener;
    }

    public interface OnAmountChangedListener {
        void onAmountChanged(float amount);
    }

    private final KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable text = editText.getText();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Delete on an empty field does nothing, so the range passed to delete never
                // starts below zero.
                if (text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                try {
                    // Text such as "12.5" parses to 12.5f. Text like "" or "." throws, and the
                    // field is left as it was.
                    float amount = Float.parseFloat(text.toString());
                    if (listener != null) {
                        listener.onAmountChanged(amount);
                    }
                } catch (NumberFormatException e) {
                    // nothing typed, or no number: nothing to report
                }
            } else {
                // Any other key's code is taken as a character code, e.g. a key coded '3' appends
                // "3", so the layout must code digits and the point by their characters.
                text.append((char) primaryCode);
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
