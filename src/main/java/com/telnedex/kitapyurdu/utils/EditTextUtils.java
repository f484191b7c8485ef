/*
 * Wires an EditText to a clear button. A TextWatcher toggles the button as the text becomes empty
 * or non-empty, and a click listener on the button empties the field. An optional second view
 * always gets the opposite visibility of the button, and an optional callback is told after each
 * clear. The shorter overloads delegate to the five-argument form, passing null or false for what
 * they omit.
 */
package com.telnedex.kitapyurdu.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class EditTextUtils {

    public interface EditTextUtilsListener {
        void onClickClearButton();
    }

    private EditTextUtils() {
        //disable constructor
    }

    public static void setListenerClearButton(EditText et, View clearBtn) {
        setListenerClearButton(et, clearBtn, null, false, null);
    }

    public static void setListenerClearButton(EditText et, final View clearBtn, boolean listenIfFocused) {
        setListenerClearButton(et, clearBtn, null, listenIfFocused, null);
    }

    public static void setListenerClearButton(EditText et, final View clearBtn, EditTextUtilsListener listener) {
        setListenerClearButton(et, clearBtn, listener, false, null);
    }

    public static void setListenerClearButton(EditText et, final View clearBtn, EditTextUtilsListener listener, boolean listenIfFocused, View viewAboveClearBtn) {
        et.addTextChangedListener(textWatcherEditText(et, clearBtn, listenIfFocused, viewAboveClearBtn));

        clearBtn.setOnClickListener(clearListener(et, listener, viewAboveClearBtn));

        if (et.getContentDescription() != null) {
            // The button's description is prefixed with the field's, so "Email" and "Clear" give
            // "Email Clear".
            clearBtn.setContentDescription(String.format("%s %s", et.getContentDescription(), clearBtn.getContentDescription()));
        }
    }

    private static View.OnClickListener clearListener(View et, EditTextUtilsListener listener, View viewAboveClearBtn) {
        return v -> {
            if (et instanceof EditText) {
                ((EditText) et).setText("");
                ((EditText) et).requestFocus();
                if (viewAboveClearBtn != null) {
                    viewAboveClearBtn.setVisibility(View.VISIBLE);
                }
            }
            if (listener != null) {
                listener.onClickClearButton();
            }
        };
    }

    public static TextWatcher textWatcherEditText(final EditText et, final View clearBtn, boolean listenIfFocused, View viewAboveClearBtn) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With listenIfFocused false the toggle always runs; with it true, the toggle runs
                // only while the field is focusable both normally and in touch mode.
                if (listenIfFocused && et.isFocusable() && et.isFocusableInTouchMode() || !listenIfFocused) {
                    boolean isShowClearButton = s.toString().length() > 0;
                    if (isShowClearButton) {
                        clearBtn.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE, so the button keeps its layout space while
                        // hidden.
                        clearBtn.setVisibility(View.INVISIBLE);
                    }

                    if (viewAboveClearBtn != null) {
                        viewAboveClearBtn.setVisibility(isShowClearButton ? View.GONE : View.VISIBLE);
                    }
                }
            }
        };
    }
}
