/*
 * Gives fragments empty input and picker callbacks; only the dropdown callback that carries a list
 * opens a picker dialog, with this fragment passed as the listener for selectedValueChange.
 */
package com.telnedex.kitapyurdu.common.fragment;

import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import java.util.List;

public class InputBaseFragment extends BaseFragment implements InputViewWithTextView.DropDownListener, PickerDialogFragment.SelectedValueChangeListener {

    @Override
    public void inputTextEntered(String text) {

    }

    @Override
    public void dropDownClickListener(String title, List<PickerDialogModel> pickerDialogModalList, String selectedValue, String identifierKey) {
        // The keyboard is hidden before the dialog is shown so it does not stay over the picker.
        navigator().hideKeyboard();
        PickerDialogFragment dialogFragment = PickerDialogFragment.newInstance(this, title, pickerDialogModalList, selectedValue, identifierKey);
        navigator().showFragment(dialogFragment, PickerDialogFragment.TAG);
    }

    @Override
    public void dropDownClickListener(String title) {

    }

    @Override
    public void selectedValueChange(String identifierKey, String title, String id) {

    }
}
