/*
 * A composite form field that inflates a layout around one EditText, adding left and right labels,
 * a required marker, an info icon, clear, show-password and dropdown buttons, a right text button
 * and an error line, and sets up its behaviour from a TextType. Both constructors fill the
 * configuration fields and then call initViews, which binds the child views and calls
 * prepareViews; the init* methods store a callback and call prepareViews again, so prepareViews
 * must tolerate repeated runs. Dropdown fields are read-only and report taps to a
 * DropDownListener, phone fields reformat digits through text watchers, and callbacks are held
 * only through weak references.
 */
package com.telnedex.kitapyurdu.viewComponents.inputWithTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.MovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class InputViewWithTextView extends FrameLayout {

    /**
     * Icon shown while the password is masked; the click handler swaps it with
     * hidePasswordImageResource each time the mask is toggled.
     */
    private final int showPasswordImageResource = R.drawable.show_password_button;
    private final int hidePasswordImageResource = R.drawable.hide_password;

    /**
     * Root returned by the first inflation; initViews checks it so the layout is added to this
     * frame only once.
     */
    private View inflater;

    /**
     * Each constant carries the integer that the XML type attribute uses, so parseAttrs can map
     * the attribute value to a constant through fromValue.
     */
    public enum TextType {
        Normal(1),
        Email(2),
        DropDown(3),
        MultiLineNormal(4),
        Number(5),
        Phone(6),
        Password(7),
        PasswordWithShowButton(8),
        NormalWithButton(9),
        MaskedPhone(10);

        public final int value;

        private TextType(int value) {
            this.value = value;
        }

        /**
         * Linear search over all constants; any number outside 1..10 yields null rather than
         * throwing, so callers must handle a null type.
         */
        public static TextType fromValue(int tabId) {
            for (TextType tab : TextType.values()) {
                if (tab.value == tabId) {
                    return tab;
                }
            }
            return null;
        }
    }


    private boolean isRequired;
    private boolean hasInfo;
    private TextView txtLeftLabel;
    private TextView txtRightLabel;
    private TextView txtRequire;
    private ImageView btnClear;
    private ImageView btnShowPassword;
    private ImageView btnDropDown;
    private TextView txtError;
    private EditText inputEditText;
    private RelativeLayout viewInputHolder;
    private String leftHeaderText;
    private String rightHeaderText;
    private String tag;
    /**
     * Text shown in the field while it acts as a dropdown; initDropDown replaces the empty default
     * with the given placeholder or a fallback string.
     */
    private String dropDownPlaceholder = "";
    private String selectedValue;
    /**
     * Stays null unless the four-argument initDropDown runs; the dropdown tap handler uses that
     * null to choose which DropDownListener overload to call.
     */
    private List<PickerDialogModel> datas;
    private String dropDownHeader;
    private String fieldId;
    /**
     * Mirrors the last setInputEditable call; setInputText reads it to pick grey or black text.
     */
    private boolean isEditable = true;
    /**
     * True means the next click on the show-password button reveals the text; the click handler
     * flips it after each toggle.
     */
    private boolean showPassword = true;
    private String placeholder;
    private GestureDetector gestureDetector;
    private View.OnTouchListener dropdownTouchListener;
    private TextWatcher textChangeWatcher;
    private TextType type;
    private View topContainer;
    private String infoIconTag;
    private String rightTextButtonTag;
    private TextView rightTextButton;
    /**
     * Callbacks are wrapped in weak references, so the owner must keep its own strong reference or
     * events are silently dropped once the listener is collected.
     */
    private WeakReference<DropDownListener> dropDownValueListener;
    private WeakReference<InputViewOnClickListener> inputViewOnClickListener;
    private WeakReference<InputViewTextChangeListener> inputViewTextChangeListener;

    /**
     * Full dropdown setup: null data becomes an empty list and a null header or placeholder
     * becomes a default string, so later taps always call the overload that receives header, data
     * and selected value.
     */
    public void initDropDown(String header, List<PickerDialogModel> data, String selectedValue, DropDownListener dropDownListener, String placeholder, String tag){
        this.dropDownValueListener = new WeakReference<>(dropDownListener);
        this.dropDownPlaceholder = placeholder != null ? placeholder : "Seçiniz";
        this.tag = tag == null ? "" : tag;
        this.selectedValue = selectedValue == null ? "" : selectedValue;
        this.datas = data == null ? new ArrayList<>() : data;
        final String headerText = header == null ? "Seçiniz" : header;
        this.dropDownHeader = headerText;
        prepareViews();
    }

    /**
     * Short dropdown setup that leaves datas untouched, so unless the longer overload ran earlier,
     * taps call the tag-only overload and the caller supplies its own choices.
     */
    public void initDropDown(String placeholder,String tag, DropDownListener dropDownListener){
        this.dropDownValueListener = new WeakReference<>(dropDownListener);
        this.dropDownPlaceholder = placeholder != null ? placeholder : "Seçiniz";
        this.tag = tag == null ? "" : tag;
        prepareViews();
    }

    /**
     * Shares the same click-listener field as initRightTextButton; calling either one makes
     * prepareViews attach the top-container click handler.
     */
    public void initIconInfo(InputViewOnClickListener inputViewOnClickListener,String infoIconTag){
        this.inputViewOnClickListener = new WeakReference<>(inputViewOnClickListener);
        this.infoIconTag = infoIconTag;
        prepareViews();
    }

    public void initRightTextButton(InputViewOnClickListener inputViewOnClickListener,String rightTextButtonTag){
        this.inputViewOnClickListener = new WeakReference<>(inputViewOnClickListener);
        this.rightTextButtonTag = rightTextButtonTag;
        prepareViews();
    }

    /**
     * The watcher built in prepareViews is added only once, so later calls swap the listener the
     * existing watcher reports to without adding watchers.
     */
    public void initTextChangeListener(InputViewTextChangeListener inputViewTextChangeListener){
        this.inputViewTextChangeListener = new WeakReference<>(inputViewTextChangeListener);
        prepareViews();
    }

    /**
     * XML constructor: attributes are read first, and parseAttrs finishes by calling initViews, so
     * no view exists before parsing completes.
     */
    public InputViewWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
    }
    /**
     * Programmatic constructor; a null type falls back to Normal and null strings become empty, so
     * the labels get hidden when both headers are empty.
     */
    public InputViewWithTextView(Context context, TextType inputViewType, String leftLabelHeader, String rightLabelHeader, boolean isRequire, String fieldId) {
        super(context);
        this.type = inputViewType == null ? TextType.Normal : inputViewType;
        this.isRequired = isRequire;
        this.leftHeaderText = leftLabelHeader == null ? "" : leftLabelHeader;
        this.rightHeaderText = rightLabelHeader == null ? "" : rightLabelHeader;
        this.fieldId = fieldId == null ? "" : fieldId;
        initViews();
    }

    /**
     * Reads the declared attributes into the fields and then builds the views; attributes left out
     * of the XML keep their field defaults.
     */
    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputViewWithTextView);

        if (a == null) {
            return;
        }

        // Attribute indices within the InputViewWithTextView styleable
        for (int i = 0; i < a.getIndexCount(); i++) {

            int attr = a.getIndex(i);

            if (attr == 2) {
                isRequired = a.getBoolean(attr, false);
            } else if (attr == 1) {
                hasInfo = a.getBoolean(attr, false);
            } else if (attr == 3) {
                leftHeaderText = a.getString(attr);
            } else if (attr == 5) {
                rightHeaderText = a.getString(attr);
            } else if (attr == 0) {
                fieldId = a.getString(attr);
            } else if (attr == 6) {
                // Values outside 1..number of constants are ignored and leave type null, so
                // prepareViews treats the field like a plain editable input with a clear button.
                int index = a.getInt(attr, 0);
                if(index > 0 && index <= TextType.values().length)
                    type = TextType.fromValue(index);
            } else if (attr == 4) {
                placeholder = a.getString(attr);
            }
        }
        a.recycle();
        initViews();
    }

    /**
     * Returns the registered listener if it is still reachable, otherwise a no-op implementation,
     * so the tap handler never needs a null check.
     */
    private DropDownListener getDropDownListener() {
        if(this.dropDownValueListener != null && this.dropDownValueListener.get() != null)
            return this.dropDownValueListener.get();
        else
            return new DropDownListener() {
                @Override
                public void dropDownClickListener(String headerText, List<PickerDialogModel> datas, String selectedValue, String tag) {
                }

                @Override
                public void dropDownClickListener(String tag) {

                }
            };
    }

    /**
     * Looks up every child view, applies labels, hint, required marker and info icon, then hands
     * type-specific setup to prepareViews.
     */
    private void initViews() {
        if(inflater == null)
            inflater = LayoutInflater.from(getContext()).inflate(R.layout.fragment_input_with_text_view, this, true);
        txtLeftLabel = findViewById(R.id.txtLeftLabel);
        txtRightLabel = findViewById(R.id.txtRightLabel);
        txtRequire = findViewById(R.id.txtRequire);
        ImageView infoIcon = findViewById(R.id.infoIcon);
        btnClear = findViewById(R.id.btnClear);
        rightTextButton = findViewById(R.id.rightTextButton);
        btnShowPassword = findViewById(R.id.btnShowPassword);
        txtError = findViewById(R.id.txtError);
        inputEditText = findViewById(R.id.inputEditText);
        btnDropDown = findViewById(R.id.btnDropDown);
        viewInputHolder = findViewById(R.id.viewInputHolder);
        topContainer = findViewById(R.id.topContainer);

        txtLeftLabel.setText(leftHeaderText);
        txtRightLabel.setText(rightHeaderText);

        // Both labels are hidden only when both texts are empty; setHeaderText and setHintText
        // later change the text but never make them visible again.
        if (TextUtils.isEmpty(leftHeaderText) && TextUtils.isEmpty(rightHeaderText)) {
            txtLeftLabel.setVisibility(GONE);
            txtRightLabel.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(placeholder)) {
            inputEditText.setHint(placeholder);
        }

        txtRequire.setVisibility(isRequired ? VISIBLE : GONE);
        infoIcon.setVisibility(hasInfo ? VISIBLE : GONE);
        prepareViews();
    }

    /**
     * Applies behaviour for the current type and then attaches shared click and text-change hooks.
     * It runs from initViews and from each init* method, so guarded parts (the dropdown touch
     * listener, the text-change watcher) are created once while the rest is reapplied on every
     * call.
     */
    private void prepareViews() {

        // The dropdown field is not focusable and shows the placeholder as its text, so the
        // keyboard never opens and the visible text is what the caller sets after a selection.
        if (type == TextType.DropDown) {
            btnClear.setVisibility(GONE);
            btnDropDown.setVisibility(VISIBLE);
            setInputEditable(false);
            setInputText(dropDownPlaceholder);
            if (dropdownTouchListener == null) {
                // The detector reports true only for a completed single tap, which separates taps
                // from drags and scrolls over the field.
                gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
                dropdownTouchListener = new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {
                        // Every touch event is consumed by returning true, but the listener fires
                        // only on a tap; a null datas picks the tag-only overload, otherwise the
                        // full overload is called with the current header, list and selected
                        // value.
                        if (gestureDetector.onTouchEvent(ev)) {
                            if (datas == null) {
                                getDropDownListener().dropDownClickListener(tag);
                            } else {
                                getDropDownListener().dropDownClickListener(dropDownHeader, datas, selectedValue, tag);
                            }
                        }
                        return true;
                    }
                };
                inputEditText.setOnTouchListener(dropdownTouchListener);
            }

        } else {

            setInputEditable(true);
            // The password-with-button type uses the show-password icon in the spot the clear
            // button would use, so the clear button is not wired for it.
            if (type != TextType.PasswordWithShowButton) {
                EditTextUtils.setListenerClearButton(inputEditText, btnClear, true);
            }
            if (type == TextType.MultiLineNormal) {
                int holderHeight = (int) getContext().getResources().getDimension(R.dimen._190dp);
                // These casts require the holder to sit in a LinearLayout and the EditText in a
                // RelativeLayout inside the inflated layout; a different parent would throw
                // ClassCastException here.
                LinearLayout.LayoutParams inputViewHolderParams = (LinearLayout.LayoutParams) viewInputHolder.getLayoutParams();
                RelativeLayout.LayoutParams inputEditTextParams = (RelativeLayout.LayoutParams) inputEditText.getLayoutParams();
                inputViewHolderParams.height = holderHeight;
                inputEditTextParams.height = holderHeight;

                viewInputHolder.setLayoutParams(inputViewHolderParams);
                inputEditText.setLayoutParams(inputEditTextParams);
                inputEditText.setSingleLine(false);
                inputEditText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (inputEditText.isFocused()) {
                            // While the focused field can still scroll, the parent is asked not to
                            // intercept touches so dragging scrolls the text instead of the page;
                            // on ACTION_UP the request is released, and returning false lets the
                            // EditText handle the event normally.
                            if (inputEditText.canScrollVertically(-1) || inputEditText.canScrollVertically(0) || inputEditText.canScrollVertically(1)) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                        return false;
                    }
                });
            } else if (type == TextType.Email) {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (type == TextType.Number) {
                inputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (type == TextType.Phone) {
                inputEditText.setRawInputType(4096);
                inputEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                // The watcher is added on each prepareViews run for this type; it reformats the
                // whole text after every change.
                inputEditText.addTextChangedListener(phoneTextWatcher);
            }else if (type == TextType.Password) {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }else if (type == TextType.MaskedPhone) {
                inputEditText.setRawInputType(4096);
                inputEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                inputEditText.addTextChangedListener(maskedPhoneTextWatcher);
            }else if (type == TextType.PasswordWithShowButton) {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                btnClear.setVisibility(GONE);
                btnShowPassword.setVisibility(VISIBLE);
                // getDimension returns pixels, and dividing by density turns that into a number
                // applied as sp; for example, 32 px on a density-2 screen becomes 16 sp.
                inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) getResources().getDimension(R.dimen._16sp) / getResources().getDisplayMetrics().density);
                inputEditText.setTypeface(App.ROBOTO_MEDIUM);

                // With showPassword true, a click removes the transformation and shows the hide
                // icon; the next click puts a PasswordTransformationMethod back and restores the
                // show icon.
                btnShowPassword.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showPassword) {
                            btnShowPassword.setImageResource(hidePasswordImageResource);
                            inputEditText.setTransformationMethod(null);
                        } else {
                            btnShowPassword.setImageResource(showPasswordImageResource);
                            inputEditText.setTransformationMethod(new PasswordTransformationMethod());
                        }
                        // Puts the cursor back at the end of the text after the transformation
                        // method changes.
                        inputEditText.setSelection(inputEditText.getText().length());
                        showPassword = !showPassword;
                    }
                });
            }else if (type == TextType.NormalWithButton) {
                // The field itself is read-only for this type; text is set through setInputText
                // and the right button forwards its tag to the registered click listener.
                btnClear.setVisibility(GONE);
                rightTextButton.setVisibility(VISIBLE);
                setInputEditable(false);
                rightTextButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(inputViewOnClickListener != null && inputViewOnClickListener.get() != null)
                            inputViewOnClickListener.get().rightTextOnClickListener(rightTextButtonTag);
                    }
                });
            }
        }

        // Set once any InputViewOnClickListener is registered, through either init method; it
        // forwards infoIconTag, which may still be null if only initRightTextButton was called.
        if(inputViewOnClickListener != null) {
            topContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(inputViewOnClickListener != null && inputViewOnClickListener.get() != null)
                        inputViewOnClickListener.get().infoIconOnClickListener(infoIconTag);
                }
            });
        }

        if(inputViewTextChangeListener != null && textChangeWatcher == null) {
            textChangeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The listener receives the trimmed text after each edit; if it has been
                    // collected the change is ignored.
                    if(inputViewTextChangeListener.get() != null)
                        inputViewTextChangeListener.get().textChanged(s.toString().trim());
                }
            };
            inputEditText.addTextChangedListener(textChangeWatcher);
        }

    }


    /**
     * Overridden so the background goes to the inner EditText instead of this frame.
     */
    @Override
    public void setBackgroundResource(int resource) {
        inputEditText.setBackgroundResource(resource);
    }

    /**
     * Main display setter: non-empty text is trimmed, colour follows the editable state (grey when
     * read-only, except dropdowns which stay black), and for NormalWithButton the button label
     * becomes the add string when empty or the change string otherwise.
     */
    public void setInputText(String text) {

        inputEditText.setText(TextUtils.isEmpty(text) ? text : text.trim());

       if( type != TextType.DropDown && !isEditable){
           inputEditText.setTextColor(ContextCompat.getColor(getContext(),R.color.grey));
       }
       else{
           inputEditText.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
       }
       if( type == TextType.NormalWithButton)
            rightTextButton.setText(TextUtils.isEmpty(text)? R.string.add: R.string.change);
    }

    /**
     * Raw setter with no trimming, colour or button-label changes; the masked phone watcher uses
     * it to rewrite the text.
     */
    public void setText(String text) {

        inputEditText.setText(text);
    }

    public void setInputTextEmpty() {

        inputEditText.setText("");
    }

    public void setInputText(int id) {

        String str = getResources().getString(id);
        setInputText(str);
    }

    public void clearText() {

        inputEditText.setText("");
    }

    public void setAutofillHints(String autofillHints) {

        TelnedexUtils.setAutofillHints(inputEditText, autofillHints);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {

        inputEditText.setOnEditorActionListener(listener);
    }

    /**
     * Spans are dropped; only the plain string reaches setInputText.
     */
    public void setInputText(Spanned spanned) {

        setInputText(spanned.toString());
    }

    /**
     * An empty or null hint is ignored, leaving any earlier hint in place.
     */
    public void setPlaceHolder(String placeHolder) {

        if (!TextUtils.isEmpty(placeHolder)) {
            inputEditText.setHint(placeHolder);
        }
    }

    /**
     * Turning editing off removes focusability in both touch and non-touch modes, so the keyboard
     * cannot open; dropdowns keep their current colour because setInputText has already made it
     * black.
     */
    public void setInputEditable(boolean editable) {
        isEditable = editable;
        if (!isEditable) {
            this.inputEditText.setFocusable(false);
            this.inputEditText.setFocusableInTouchMode(false);
           if(type != TextType.DropDown)
                inputEditText.setTextColor(ContextCompat.getColor(getContext(),R.color.grey));
        }
        else {
            this.inputEditText.setFocusable(true);
            this.inputEditText.setFocusableInTouchMode(true);
            inputEditText.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
    }

    /**
     * Never returns null, even when the XML attribute was missing.
     */
    public String getFieldId() {
        return fieldId == null ? "" : fieldId;
    }

    /**
     * Returns the text with surrounding spaces removed; getTextWithoutTrim keeps them.
     */
    public String getText() {

        String etValue = inputEditText.getText().toString().trim();
        return isRequired && TextUtils.isEmpty(etValue) ? "" : etValue;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public String getTextWithoutTrim() {

        String etValue = inputEditText.getText().toString();
        return isRequired && TextUtils.isEmpty(etValue) ? "" : etValue;
    }

    public void setHeaderText(String headerText) {
        if (!TextUtils.isEmpty(headerText)) {
            txtLeftLabel.setText(headerText);
        }
        else
            txtLeftLabel.setText("");
    }

    public void setHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            txtRightLabel.setText(hintText);
        }
        else
            txtRightLabel.setText("");
    }

    /**
     * Changes only the marker's visibility; the isRequired field read by getText stays as first
     * configured.
     */
    public void setIsRequire(boolean isRequire) {
        txtRequire.setVisibility(isRequire ? VISIBLE : GONE);
    }


    public void setDropDownButtonVisible(boolean visible) {
        btnDropDown.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Updates only the value passed to the dropdown listener on the next tap; the displayed text
     * does not change.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }


    /**
     * An empty or null message hides the error line; any other message shows it.
     */
    public void setError(String text) {

        txtError.setText(text);
        txtError.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setError(int id) {

        String str = getResources().getString(id);
        setError(str);
    }


    public void setMovementMethod(MovementMethod movementMethod) {
        this.inputEditText.setMovementMethod(movementMethod);
    }


    public void clearError() {
        txtError.setVisibility(View.GONE);
        txtError.setText("");
    }

    /**
     * Focus is requested first so the keyboard, if shown, attaches to this EditText.
     */
    public void focus() {
        inputEditText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show the soft keyboard when the input method is active
        if (keyboard.isActive()) {
            keyboard.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public void removeFocus() {

        inputEditText.clearFocus();
    }

    public void setGravity(int gravity) {

        inputEditText.setGravity(gravity);
    }

    /**
     * Reformats the phone text after each change. The equality check ends the loop created because
     * setText triggers this watcher again; after a rewrite the cursor moves to the end.
     */
    private final TextWatcher phoneTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            String str = StringUtils.getFormattedPhoneNumberWithoutParenthesses(s.toString());
            if (str.equals(inputEditText.getText().toString())) {
                return;
            }
            inputEditText.setText(str);
            inputEditText.setSelection(inputEditText.getText().toString().length());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Formats the input as "0 (XXX) XXX XX XX" while typing and removes the separators on deletion
    private final TextWatcher maskedPhoneTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // A change with count 0 removed text without inserting any and counts as a deletion. Text
        // that does not start with 0 gets a leading 0: typing 5 into an empty field gives 05, and
        // the nested call turns that into 0 (5. After each rewrite the cursor is placed at the
        // length of the trimmed text from getText.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isDeletionEntered = false;
            if (count == 0){
                isDeletionEntered = true;
            }
            String inputString = s.toString();

            if (inputString.startsWith("0")) {
                if (inputString.startsWith("0")) {
                    // Separators are added when typing reaches fixed lengths: 2 gives 0 (5, 7
                    // gives 0 (532) 1, 12 gives 0 (532) 123 4 and 15 gives 0 (532) 123 45 6.
                    // Deletions at lengths 3, 7, 11 and 14 trim trailing characters, and reaching
                    // length 18 drops the last character, so at most 17 characters remain.
                    if (inputString.length() == 2 && !isDeletionEntered) {
                        String replaceString = inputString.substring(inputString.length() - 1);
                        setText(inputString.substring(0, inputString.length() - 1) + " (" + replaceString);
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 3 && isDeletionEntered) {
                        setText(inputString.substring(0, inputString.length() - 2));
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 7 && !isDeletionEntered) {
                        String replaceString = inputString.substring(inputString.length() - 1);
                        setText(inputString.substring(0, inputString.length() - 1) + ") " + replaceString);
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 7 && isDeletionEntered) {
                        setText(inputString.substring(0, inputString.length() - 2));
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 12 && !isDeletionEntered) {
                        String replaceString = inputString.substring(inputString.length() - 1);
                        setText(inputString.substring(0, inputString.length() - 1) + " " + replaceString);
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 11 && isDeletionEntered) {
                        setText(inputString.substring(0, inputString.length() - 1));
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 15 && !isDeletionEntered) {
                        String replaceString = inputString.substring(inputString.length() - 1);
                        setText(inputString.substring(0, inputString.length() - 1) + " " + replaceString);
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 14 && isDeletionEntered) {
                        setText(inputString.substring(0, inputString.length() - 1));
                        inputEditText.setSelection(getText().length());
                        return;
                    } else if (inputString.length() == 18) {
                        setText(inputString.substring(0, inputString.length() - 1));
                        inputEditText.setSelection(getText().length());
                    }
                }
            } else {
                if (!isDeletionEntered){
                    // When the text has no leading 0, the part from the first 0 onward is kept if
                    // one exists; otherwise a 0 is prefixed.
                    int startPos = inputString.indexOf('0');
                    if( startPos == -1)
                        setText("0" + inputString);
                    else {
                        String replaceString = inputString.substring(startPos);
                        setText(replaceString);
                    }
                    inputEditText.setSelection(getText().length());
                }

            }
        }
    };

    /**
     * Which overload is called depends on whether the four-argument initDropDown has supplied a
     * data list.
     */
    public interface DropDownListener {
        void dropDownClickListener(String headerText, List<PickerDialogModel> datas, String selectedValue, String tag);

        void dropDownClickListener(String tag);
    }

    /**
     * Both callbacks receive the tag given to initIconInfo or initRightTextButton respectively.
     */
    public interface InputViewOnClickListener {
        void infoIconOnClickListener(String tag);
        void rightTextOnClickListener(String tag);
    }
    /**
     * Receives the trimmed text after every edit, once initTextChangeListener has run.
     */
    public interface InputViewTextChangeListener {
        void textChanged(String text);
    }

}
