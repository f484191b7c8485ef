/*
 * Builds a search field from an inflated layout: an edit text, a clear button and optional barcode
 * and microphone icons, configured by XML attributes. The constructor must run parseAttrs before
 * initView, because initView reads the flags that parseAttrs sets. Text edits, the keyboard's
 * search action, icon taps and taps on a read-only field all go to one listener. That listener is
 * held weakly, and when none is set or it has been collected, a no-op listener takes the calls. In
 * read-only mode the field never takes focus and reports taps instead of text.
 */
package com.telnedex.kitapyurdu.viewComponents.searchView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.ServiceUtils;

import java.lang.ref.WeakReference;

public class SearchView extends FrameLayout implements View.OnClickListener {
    private EditText searchEditText;
    private ImageView imgBarcode, imgMic;

    private boolean isEditable = true;
    private boolean isBarcodeEnable = false;
    private boolean isMicrophoneEnable = false;

    private boolean isMyLib = false;

    /**
     * Held weakly, so the view does not keep the listener alive; a caller that drops its own
     * strong reference stops getting events without any error.
     */
    private WeakReference<SearchViewListener> searchViewListener;

    private String placeholder = "Arama Alanı";

    public interface SearchViewListener {
        void textChanged(String text);
        void searchFieldClicked();
        void onReturnClick(String text);
        void barcodeClicked();
        void microphoneClicked();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initView();
    }

    /**
     * getIndexCount and getIndex visit only attributes present on the tag, so any attribute left
     * out keeps the field default declared above.
     */
    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        if (attributes == null) {
            return;
        }
        // Indices into R.styleable.SearchView
        for (int i = 0; i < attributes.getIndexCount(); ++i) {
            int attr = attributes.getIndex(i);
            if (attr == 10) {
                isEditable = attributes.getBoolean(attr, true);
            } else if (attr == 4) {
                isBarcodeEnable = attributes.getBoolean(attr, false);
            } else if (attr == 13) {
                isMicrophoneEnable = attributes.getBoolean(attr, false);
            } else if (attr == 14) {
                placeholder = attributes.getString(attr);
            } else if (attr == 11) {
                isMyLib = attributes.getBoolean(attr, false);
            }
        }
        // Recycling returns the array to the framework pool, so it must come after every read in
        // the loop.
        attributes.recycle();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.component_search_view, this, true);
        searchEditText = findViewById(R.id.searchEditText);
        if (isMyLib)
            searchEditText.setBackgroundResource(R.drawable.bg_bgcolor_white_border_dddddd_radius_3);
        imgBarcode = findViewById(R.id.btn_barcode_search);
        imgMic = findViewById(R.id.btn_voice_search);
        LinearLayout alternativeSearchs = findViewById(R.id.alternativeSearchs);
        EditTextUtils.setListenerClearButton(searchEditText,
                findViewById(R.id.btn_clear), null, false, alternativeSearchs);
        // The microphone setter may force the flag to false, so it runs before the check below
        // that reads the adjusted flag.
        setMicrophoneEnable(isMicrophoneEnable);
        setBarcodeEnable(isBarcodeEnable);
        setMyLibView();
        searchEditText.setHint(placeholder);
        searchEditText.setContentDescription((placeholder));
        // The whole alternative-search container is hidden only when both icons ended up disabled.
        // A microphone asked for in XML but refused by ServiceUtils counts as disabled here.
        if (!isMicrophoneEnable && !isBarcodeEnable)
            alternativeSearchs.setVisibility(View.GONE);
        // A read-only field cannot be focused, so no keyboard opens and taps reach onClick. An
        // editable field gets the watcher and editor-action listener instead, and no click
        // listener.
        if (!isEditable) {
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(false);
            searchEditText.setOnClickListener(this);
        } else {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires after every change, including programmatic setText, with surrounding
                    // whitespace trimmed: "  abc " arrives as "abc".
                    getSearchViewListener().textChanged(s.toString().trim());
                }
            });
            // searchListener is assigned during instance initialization, which runs before the
            // constructor body, so it is already non-null here.
            searchEditText.setOnEditorActionListener(searchListener);
        }
    }

    /**
     * The requested value is overridden to false when ServiceUtils reports microphone search
     * unavailable. The click listener is removed while hidden, and the container's visibility is
     * only decided in initView.
     */
    public void setMicrophoneEnable(boolean microphoneEnable) {
        isMicrophoneEnable = microphoneEnable;
        if (!ServiceUtils.isMicSearchServiceEnable(getContext())) {
            isMicrophoneEnable = false;
        }
        imgMic.setOnClickListener(isMicrophoneEnable ? this : null);
        imgMic.setVisibility(isMicrophoneEnable ? View.VISIBLE : View.GONE);
    }

    public void setBarcodeEnable(boolean barcodeEnable) {
        isBarcodeEnable = barcodeEnable;
        imgBarcode.setOnClickListener(isBarcodeEnable ? this : null);
        imgBarcode.setVisibility(isBarcodeEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-applies the current barcode flag to the icon's click listener and visibility without
     * changing the flag.
     */
    public void setMyLibView(){
        imgBarcode.setOnClickListener(isBarcodeEnable ? this : null);
        imgBarcode.setVisibility(isBarcodeEnable ? View.VISIBLE : View.GONE);
    }

    public void setListener(SearchViewListener listener) {
        this.searchViewListener = new WeakReference<>(listener);
    }

    public String getText() {
        return searchEditText.getText().toString().trim();
    }

    /**
     * Focus is requested first so the soft keyboard has a target, and the keyboard is only asked
     * for when the input method manager reports itself active.
     */
    public void focus() {
        searchEditText.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imgr.isActive()) {
            imgr.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void removeFocus() {
        searchEditText.clearFocus();
    }

    public void setText(String text) {
        searchEditText.setText(text);
    }

    public void setSelection(int s) {
        searchEditText.setSelection(s);
    }

    /**
     * Only the search action is consumed; returning false for others lets the system handle them.
     * The text passed is not trimmed, so " abc " reaches onReturnClick as is.
     */
    private final TextView.OnEditorActionListener searchListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getSearchViewListener().onReturnClick(v.getText().toString());
            return true;
        }
        return false;
    };

    /**
     * A fresh no-op listener is returned whenever no live listener exists, so callers never need
     * null checks.
     */
    private SearchViewListener getSearchViewListener() {
        if (searchViewListener == null || searchViewListener.get() == null) {
            return new SearchViewListener() {
                @Override public void textChanged(String text) { }
                @Override public void searchFieldClicked() { }
                @Override public void onReturnClick(String text) { }
                @Override public void barcodeClicked() { }
                @Override public void microphoneClicked() { }
            };
        }
        return searchViewListener.get();
    }

    /**
     * View does not override equals, so these checks compare identity. The edit-text branch only
     * reports when the field is read-only, the only mode that registers this click listener on it.
     */
    @Override
    public void onClick(View v) {
        if (imgBarcode.equals(v)) {
            getSearchViewListener().barcodeClicked();
        } else if (imgMic.equals(v)) {
            getSearchViewListener().microphoneClicked();
        }else if (searchEditText.equals(v)) {
            if (!isEditable) {
                getSearchViewListener().searchFieldClicked();
            }
        }
    }
}
