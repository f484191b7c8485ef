// Stand-in for maskara's com.santalu.maskara.widget.MaskEditText (com.santalu:maskara, not served
// by the registry). Written from the app's use: the expiry date field of fragment_new_payment_methods
// (databinding/FragmentNewPaymentMethodsBinding, checkout/paymentMethods/NewPaymentMethodsFragment).
package com.santalu.maskara.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that formats its text with the mask given by the layout attribute app:mask (for
 * example "__/__"). Each mask character (app:maskCharacter, default "_") takes one typed
 * character; every other mask character is a literal inserted as soon as typing passes it, so
 * typing "0529" shows "05/29", whatever the field's input type lets a keyboard type. Input beyond
 * the mask is cut off. Without app:mask the field is a
 * plain EditText. The attributes need `<attr name="mask" format="string"/>` and
 * `<attr name="maskCharacter" format="string"/>` in the app's values.
 */
public class MaskEditText extends AppCompatEditText {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private String mask;
    private char maskCharacter = '_';
    private boolean formatting;

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMask(attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readMask(attrs);
    }

    private void readMask(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String maskValue = attrs.getAttributeValue(APP_NAMESPACE, "mask");
        String characterValue = attrs.getAttributeValue(APP_NAMESPACE, "maskCharacter");
        // Compiled layouts may not report the namespace; fall back to the attribute names.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (maskValue == null && "mask".equals(name)) {
                maskValue = attrs.getAttributeValue(i);
            } else if (characterValue == null && "maskCharacter".equals(name)) {
                characterValue = attrs.getAttributeValue(i);
            }
        }
        if (characterValue != null && !characterValue.isEmpty()) {
            maskCharacter = characterValue.charAt(0);
        }
        if (maskValue != null && !maskValue.isEmpty()) {
            mask = maskValue;
            addTextChangedListener(new MaskWatcher());
        }
    }

    /**
     * Applies the mask to text: the literals of the mask are taken out of it, and the remaining
     * characters are laid into the mask's slots.
     */
    String format(CharSequence text) {
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == maskCharacter || isLiteral(c)) {
                continue;
            }
            input.append(c);
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < input.length(); i++) {
            char m = mask.charAt(i);
            if (m == maskCharacter) {
                out.append(input.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }

    private boolean isLiteral(char c) {
        return c != maskCharacter && mask.indexOf(c) >= 0;
    }

    private class MaskWatcher implements TextWatcher {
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
            String formatted = format(s);
            if (formatted.contentEquals(s)) {
                return;
            }
            formatting = true;
            // The field's filters (a number field's key listener is one) would drop the mask's
            // literals: they are held off while the mask is laid in.
            InputFilter[] filters = s.getFilters();
            s.setFilters(new InputFilter[0]);
            s.replace(0, s.length(), formatted);
            s.setFilters(filters);
            formatting = false;
            setSelection(s.length());
        }
    }
}
