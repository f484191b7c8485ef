/*
 * Phone number field that keeps a leading plus sign and shapes numbers starting with +90 into the
 * form "+90 (532) 123 45 67" as digits are typed. A TextWatcher rewrites the text on each change
 * and moves the cursor to the end. Because setText fires the watcher again, each rewrite is
 * checked once more, and the length rules never match the text they produce. Tapping the field
 * puts the cursor at the end, and the Done key hides the keyboard.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set before the watcher is attached, so the watcher does not process the initial prefix.
        this.setText("+90");//Phone prefix in Turkey. Maybe we can use country code determined from SDK :)

        this.setOnClickListener(v -> setSelection(getText().length()));

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A deletion reports no inserted characters. A setText rewrite reports its full
                // length, so it counts as typing unless the new text is empty.
                boolean isBackSpace = (count == 0);
                String phoneText = s.toString();

                // Also catches an emptied field, which becomes "+90", so the field never stays
                // empty. Typing "5" into an empty field gives "+905", which the re-fired watcher
                // turns into "+90 (5". Text such as "12+90" keeps only the part from its first
                // plus sign on, "+90".
                if (!phoneText.startsWith("+")) {//Only accepts numbers starting with plus sign
                    int firstPlusIndex = phoneText.indexOf('+');
                    if (firstPlusIndex == -1)
                        setText("+90" + phoneText);//Automatically append pre-fix if there aren't any plus sign
                    else {
                        String suffixText = phoneText.substring(firstPlusIndex);
                        setText(suffixText);
                    }
                    setSelection(PhoneEditText.this.getText().length());
                    return;
                }

                // Numbers with any other prefix are left unformatted and unlimited in length.
                if (phoneText.startsWith("+90")) {//Format only phone numbers starting with +90 as pre-fix
                    // Fourth character typed: "+905" becomes "+90 (5".
                    if (phoneText.length() == 4 && !isBackSpace) {//Automatically add blank area after +90
                        String lastNumber = phoneText.substring(phoneText.length() - 1);
                        setText(phoneText.substring(0, phoneText.length() - 1) + " (" + lastNumber);
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Deleting back to "+90 (" removes the bracket and the space as well, leaving
                    // "+90".
                    if (phoneText.length() == 5 && isBackSpace) {
                        setText(phoneText.substring(0, 3));//Automatically delete blank area with parenthesis
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Ninth character typed: "+90 (5321" becomes "+90 (532) 1".
                    if (phoneText.length() == 9 && !isBackSpace) {
                        String lastNumber = phoneText.substring(phoneText.length() - 1);
                        setText(phoneText.substring(0, phoneText.length() - 1) + ") " + lastNumber);
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Deleting down to "+90 (532)" trims the text to its first seven characters.
                    if (phoneText.length() == 9 && isBackSpace) {
                        setText(phoneText.substring(0, 7));
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Fourteenth character typed: "+90 (532) 1234" becomes "+90 (532) 123 4".
                    if (phoneText.length() == 14 && !isBackSpace) {
                        String lastNumber = phoneText.substring(phoneText.length() - 1);
                        setText(phoneText.substring(0, phoneText.length() - 1) + " " + lastNumber);
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Deleting down to "+90 (532) 123" trims the text to its first twelve
                    // characters.
                    if (phoneText.length() == 13 && isBackSpace) {
                        setText(phoneText.substring(0, 12));
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Seventeenth character typed: "+90 (532) 123 456" becomes "+90 (532) 123 45
                    // 6".
                    if (phoneText.length() == 17 && !isBackSpace) {
                        String lastNumber = phoneText.substring(phoneText.length() - 1);
                        setText(phoneText.substring(0, phoneText.length() - 1) + " " + lastNumber);
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // Deleting down to "+90 (532) 123 45" trims the text to its first fifteen
                    // characters.
                    if (phoneText.length() == 16 && isBackSpace) {
                        setText(phoneText.substring(0, 15));
                        setSelection(PhoneEditText.this.getText().length());
                        return;
                    }

                    // A complete number such as "+90 (532) 123 45 67" is 19 characters, so a
                    // twentieth is cut off.
                    if (phoneText.length() == 20) {//Max length for turkish phone numbers
                        setText(phoneText.substring(0, 19));
                        setSelection(PhoneEditText.this.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.setLongClickable(true);
        this.setSelection(this.getText().length());
        this.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Field initialisers run after the superclass constructor and before init, so this listener
     * already exists when init attaches it.
     */
    private final OnEditorActionListener editorActionListener = (textView, actionId, keyEvent) -> {
        // The mask keeps only the action bits of the id. Returning true consumes Done, and other
        // actions fall through to default handling.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {//When enter on keyboard pressed
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    };
}
