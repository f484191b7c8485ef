// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (the card, CVV and SMS code fields of the payment layouts and
// screens, model/CreditCardInfoModel, pelriren/masterpass/management/*Task).
package pelriren.masterpass.attributes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The EditText the SDK reads card numbers, CVVs and verification codes from. Its value is the
 * text without spaces.
 */
public class MasterPassEditText extends AppCompatEditText {

    private CardNumberTextListener cardTypeCallback;
    private String reportedFirst = "";
    private String reported6 = "";
    private String reported8 = "";

    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterPassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    String value() {
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }

    public boolean isEmpty() {
        return value().isEmpty();
    }

    public int getLength() {
        return value().length();
    }

    public void clear() {
        setText("");
    }

    /**
     * True for a value of digits only; a value of twelve digits or more (a card number) must also
     * pass the Luhn check.
     */
    public boolean validate() {
        String value = value();
        if (value.isEmpty() || !value.matches("[0-9]+")) {
            return false;
        }
        return value.length() < 12 || passesLuhn(value);
    }

    /**
     * True when this field is valid and holds the same value as confirmField.
     */
    public boolean check(MasterPassEditText confirmField) {
        return confirmField != null && validate() && value().equals(confirmField.value());
    }

    /**
     * Makes this a card number field: listener hears the first digit, the first six and the first
     * eight digits whenever they change, and cancelInstallment when fewer than eight remain.
     */
    public void setCardTypeCallback(CardNumberTextListener listener) {
        boolean first = cardTypeCallback == null;
        cardTypeCallback = listener;
        if (first) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    reportCardNumber();
                }
            });
        }
    }

    private void reportCardNumber() {
        if (cardTypeCallback == null) {
            return;
        }
        String value = value();
        String firstChar = value.isEmpty() ? "" : value.substring(0, 1);
        if (!firstChar.isEmpty() && !firstChar.equals(reportedFirst)) {
            cardTypeCallback.getFirstChar(firstChar.charAt(0));
        }
        reportedFirst = firstChar;

        String first6 = value.length() >= 6 ? value.substring(0, 6) : "";
        if (!first6.isEmpty() && !first6.equals(reported6)) {
            cardTypeCallback.getFirst6Chars(first6);
        }
        reported6 = first6;

        String first8 = value.length() >= 8 ? value.substring(0, 8) : "";
        if (!first8.isEmpty() && !first8.equals(reported8)) {
            cardTypeCallback.getFirst8Chars(first8);
        } else if (first8.isEmpty() && !reported8.isEmpty()) {
            cardTypeCallback.cancelInstallment();
        }
        reported8 = first8;
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
