/*
 * Describes a dialog button: its label, its type and one of two listener kinds. The first two
 * constructors set a no-argument ProgressListener, and the third sets an InputActionListener plus
 * a tag. The getter for whichever listener was not supplied returns a do-nothing listener, so
 * callers can invoke either listener without a null check.
 */
package com.telnedex.kitapyurdu.model;

import com.telnedex.kitapyurdu.common.BaseActivity;

public class ButtonActionModel {

    private String buttonLabel;
    private BaseActivity.ProgressListener clickListener;
    /**
     * Defaults to def when the first constructor is used. The other two constructors store
     * whatever is passed in, including null.
     */
    private ButtonType buttonType = ButtonType.def;
    private InputActionListener inputActionListener;
    /**
     * Only the third constructor sets this, so otherwise getTag returns null.
     */
    private String tag;


    public ButtonActionModel(String buttonLabel, BaseActivity.ProgressListener clickListener) {
        this.buttonLabel = buttonLabel;
        this.clickListener = clickListener;
    }

    public ButtonActionModel(String buttonLabel, BaseActivity.ProgressListener clickListener, ButtonType buttonType) {
        this.buttonLabel = buttonLabel;
        this.clickListener = clickListener;
        this.buttonType = buttonType;
    }

    public ButtonActionModel(String buttonLabel, InputActionListener inputActionListener, ButtonType buttonType, String tag) {
        this.buttonLabel = buttonLabel;
        this.inputActionListener = inputActionListener;
        this.buttonType = buttonType;
        this.tag = tag;
    }


    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public BaseActivity.ProgressListener getClickListener() {
        // Returns a new empty lambda when no click listener was given, so calling it does nothing.
        return null != clickListener ? clickListener : () -> {
        };
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    /**
     * Receives a key together with the text entered.
     */
    public interface InputActionListener {
        void onProgress(String key, String text);
    }

    public String getTag() {
        return tag;
    }

    public InputActionListener getInputListener() {
        return null != inputActionListener ? inputActionListener : new InputActionListener() {
            @Override
            public void onProgress(String key, String text) {

            }
        };
    }

    public enum ButtonType {
        prime,
        cancel,
        def
    }
}
