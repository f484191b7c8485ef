/*
 * Shows a full-screen picker dialog over a list of PickerDialogModel rows, with an optional
 * description and an optional text input with an action button. The newInstance overload chosen
 * fixes the mode. Single select reports the picked key and value through a weakly held
 * SelectedValueChangeListener and closes right away. Multi select shows cancel and confirm buttons
 * and reports the adapter's selection in onDetach, only after confirm. setDesc and setInput must
 * be called before the view is created, because initFragment reads them once; setVisibleProgress
 * only works after that. Each close action here goes through closeDialog.
 */
package com.telnedex.kitapyurdu.viewComponents.pickerDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PickerDialogFragment extends BaseDialogFragment implements PickerDialogAdapter.PickSelectChangeListener {
    private List<PickerDialogModel> datas;
    private PickerDialogAdapter adapter;
    public static final String TAG = "InputViewWithTextView";
    private String header;
    private String selectedValue;
    private WeakReference<SelectedValueChangeListener> changeListener;
    /**
     * Caller-supplied tag, passed back unchanged with every result.
     */
    private String tag;

    private View progress;
    private String descriptionText;
    private String inputPlaceholder;
    private String inputButtonText;

    private boolean isMultipleSelected;
    /**
     * Set only by the confirm button. onDetach reports multi-select changes only when it is true,
     * so cancel and back discard any toggles.
     */
    private boolean onConfirmClick;
    /**
     * Initial multi-select keys. The adapter works on its own copy, so this list stays as given
     * and serves as the baseline in onDetach.
     */
    private List<String> selectedValues;
    private MultipleSelectChangeListener multipleSelectChangeListener;

    @Override
    public void onPickChange(String selectedValue, String value) {
        this.selectedValue = selectedValue;
        // The listener is called before closeDialog clears the weak reference. In the reverse
        // order the call would reach the no-op fallback.
        getListener().selectedValueChange(tag, selectedValue, value);
        closeDialog();
    }

    private SelectedValueChangeListener getListener() {
        // Falls back to an empty implementation once the reference is cleared or collected, so
        // callers never null-check.
        return changeListener != null && changeListener.get() != null ? changeListener.get() : new SelectedValueChangeListener() {
            @Override
            public void selectedValueChange(String tag, String selectedValue, String value) {

            }

            @Override
            public void inputTextEntered(String text) {

            }
        };
    }

    public PickerDialogFragment() {
    }

    public static PickerDialogFragment newInstance(SelectedValueChangeListener listener,
                                                   String header,
                                                   List<PickerDialogModel> datas,
                                                   String selectedValue,
                                                   String tag) {
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
        pickerDialogFragment.header = header == null ? "" : header;
        pickerDialogFragment.selectedValue = selectedValue == null ? "" : selectedValue;
        pickerDialogFragment.datas = datas == null ? new ArrayList<>() : datas;
        pickerDialogFragment.tag = tag == null ? "" : tag;
        // Only a weak reference is kept, so the caller must hold its own reference to the listener
        // for results to arrive.
        pickerDialogFragment.changeListener = new WeakReference<>(listener);
        return pickerDialogFragment;
    }

    public static PickerDialogFragment newInstance(MultipleSelectChangeListener multipleSelectChangeListener,
                                                   String header,
                                                   List<PickerDialogModel> datas,
                                                   List<String> selectedValues,
                                                   String tag) {
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
        pickerDialogFragment.isMultipleSelected = true;
        // Multi mode keeps a strong reference and sets no changeListener, so text from the input
        // button goes to the no-op fallback in this mode.
        pickerDialogFragment.multipleSelectChangeListener = multipleSelectChangeListener;
        pickerDialogFragment.header = header == null ? "" : header;
        pickerDialogFragment.selectedValues = selectedValues == null ? new ArrayList<>() : selectedValues;
        pickerDialogFragment.datas = datas == null ? new ArrayList<>() : datas;
        pickerDialogFragment.tag = tag == null ? "" : tag;
        return pickerDialogFragment;
    }

    public void setDesc(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setInput(String inputPlaceholder, String inputButtonText) {
        this.inputPlaceholder = inputPlaceholder;
        this.inputButtonText = inputButtonText;
    }

    public void setVisibleProgress(int visibility) {
        // progress is assigned in initFragment, so calling this before onCreateView throws a
        // NullPointerException.
        progress.setVisibility(visibility);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a light device-default theme with the normal style. The dialog built in
        // onCreateDialog picks it up through getTheme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Back press closes through closeDialog so the listener is released
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // This override closes on back even though setCancelable(false) is set in
                // onCreateView.
                closeDialog();
            }
        };

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.component_picker_dialog_view, null);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // These window changes happen before DialogFragment installs this view as the dialog
            // content, which requestFeature requires.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Hide the title by requesting a feature.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Blocks cancellation by outside touch and default back handling. Back press is still
        // handled by the dialog override.
        this.setCancelable(false);


        initFragment(rootView);

        return rootView;
    }

    private void initFragment(View view) {
        //Finding the views
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        RecyclerViewMaxHeight recyclerView = view.findViewById(R.id.recyclerView);
        ImageView buttonClose = view.findViewById(R.id.buttonClose);
        View viewBottomGradient = view.findViewById(R.id.viewBottomGradient);
        View viewTopGradient = view.findViewById(R.id.viewTopGradient);
        View bottomView = view.findViewById(R.id.bottomView);
        View containerDesc = view.findViewById(R.id.containerDesc);
        View inputViewContainer = view.findViewById(R.id.inputViewContainer);
        TextView textViewDesc = view.findViewById(R.id.textViewDesc);
        InputViewWithTextView inputView = view.findViewById(R.id.inputView);
        Button btnAction = view.findViewById(R.id.btnAction);
        progress = view.findViewById(R.id.progress);

        //Initializing Header Text
        txtHeader.setText(header);

        if (!TextUtils.isEmpty(descriptionText)) {
            containerDesc.setVisibility(View.VISIBLE);
            textViewDesc.setText(TelnedexUtils.fromHtml(descriptionText));
        } else {
            containerDesc.setVisibility(View.GONE);
        }
        // The input row shows if either placeholder or button text is set. Its button sends the
        // typed text to the single-select listener without closing the dialog.
        if (TextUtils.isEmpty(inputPlaceholder) && TextUtils.isEmpty(inputButtonText)) {
            inputViewContainer.setVisibility(View.GONE);
        } else {
            inputViewContainer.setVisibility(View.VISIBLE);
            inputView.setPlaceHolder(inputPlaceholder);
            btnAction.setText(inputButtonText);
            btnAction.setOnClickListener(view1 -> getListener().inputTextEntered(inputView.getText()));
        }

        // Multi mode hides the close icon and relies on the cancel and confirm buttons. Single
        // mode closes on the close icon or on a row tap.
        if (isMultipleSelected) {
            adapter = new PickerDialogAdapter(this, datas, selectedValues);
            buttonClose.setVisibility(View.INVISIBLE);
            bottomView.setVisibility(View.VISIBLE);

            View cancelButton = view.findViewById(R.id.cancelButton);
            View confirmButton = view.findViewById(R.id.confirmButton);

            cancelButton.setOnClickListener(v -> closeDialog());
            confirmButton.setOnClickListener(v -> onClickConfirmButton());

        } else {
            adapter = new PickerDialogAdapter(this, datas, selectedValue);

            buttonClose.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        }
        recyclerView.setMaxHeight(300);

        //Init the RecyclerView
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.notifyDataSetChanged();

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Gradients flip only at the ends. Reaching the bottom while scrolling down shows
                // the top fade; reaching the top while scrolling up shows the bottom fade. In
                // between, they stay as they were.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    viewTopGradient.setVisibility(View.VISIBLE);
                    viewBottomGradient.setVisibility(View.INVISIBLE);
                } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                    viewBottomGradient.setVisibility(View.VISIBLE);
                    viewTopGradient.setVisibility(View.INVISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        };

        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // When the list fits in its height, e.g. 250 tall with 200 of content, no
                // gradients or scroll listener are set up.
                if (recyclerView.getHeight() >= recyclerView.computeVerticalScrollRange()) {
                    return;
                }

                viewBottomGradient.setVisibility(View.VISIBLE);
                recyclerView.addOnScrollListener(onScrollListener);
            }
        });

        buttonClose.setOnClickListener(v -> closeDialog());
    }

    private void onClickConfirmButton() {
        onConfirmClick = true;
        closeDialog();
    }

    private void closeDialog() {
        // Clearing the weak reference makes later getListener calls no-ops, so no result can
        // arrive after closing.
        if (changeListener != null) {
            changeListener.clear();
        }
        dismissAllowingStateLoss();
    }

    public interface SelectedValueChangeListener {
        void selectedValueChange(String tag, String selectedValue, String value);

        void inputTextEntered(String text);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Multi-select results are delivered here, after the fragment detaches, and only for a
        // confirmed and changed selection.
        if (multipleSelectChangeListener != null) {
            if (onConfirmClick) {
                if (adapter != null) {
                    // List equality is order-sensitive. Starting from [a, b], unticking a and
                    // ticking it again gives [b, a], which differs and is reported even though the
                    // same keys are chosen.
                    if (!adapter.getSelectedValues().equals(selectedValues)) {
                        multipleSelectChangeListener.selectedValues(tag, adapter.getSelectedValues());
                    }
                }
            }
        }
    }

    public interface MultipleSelectChangeListener {
        void selectedValues(String tag, List<String> selectedValues);
    }
}
