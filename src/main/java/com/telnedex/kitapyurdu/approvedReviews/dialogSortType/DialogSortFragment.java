/*
 * Shows a modal dialog that lists sort options with the current one marked, and reports the user's
 * choice to a listener only after the dialog has gone. newInstance keeps the current sort, the
 * option list, the listener, the title and a width flag in fields. onViewCreated builds a
 * DialogSortTypeAdapter with this fragment as its listener. A row click arrives in
 * onClickSortType, which records the choice and dismisses, and onDetach then forwards it. The
 * close button, the back key and taps on mainView dismiss without a choice, so nothing is
 * reported.
 */
package com.telnedex.kitapyurdu.approvedReviews.dialogSortType;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogSortFragment extends BaseDialogFragment implements DialogSortTypeAdapter.DialogSortTypeAdapterListener {
    public static final String TAG = DialogSortFragment.class.getSimpleName();

    public interface DialogSortFragmentListener {
        void selectedSort(SortTypeModel sortTypeModel);
    }

    private DialogSortFragmentListener listener;
    private SortTypeModel selectedSortType;
    private List<SortTypeModel> sortTypes;
    /**
     * newInstance overwrites this with whatever title it is given.
     */
    private String title = "";
    private boolean isFullWidth;


    /**
     * Set only by onClickSortType; it lets onDetach tell a real selection from a plain dismissal.
     */
    private boolean isSelected;

    public static DialogSortFragment newInstance(SortTypeModel selectedSortType, List<SortTypeModel> sortTypes, DialogSortFragmentListener listener, String title, boolean isFullWidth) {
        DialogSortFragment fragment = new DialogSortFragment();

        // A null selection becomes an empty SortTypeModel so the adapter always has an object to
        // compare against, and a null list becomes empty so the dialog shows zero rows.
        fragment.selectedSortType = selectedSortType != null ? selectedSortType : new SortTypeModel();
        fragment.sortTypes = sortTypes != null ? sortTypes : new ArrayList<>();
        fragment.listener = listener;
        fragment.title = title;
        fragment.isFullWidth = isFullWidth;
        return fragment;
    }

    /**
     * Falls back to a no-op lambda, so onDetach can call it without checking for a missing
     * listener.
     */
    private DialogSortFragmentListener getListener() {
        return listener != null ? listener : sortTypeModel -> {
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_approved_review_sort, null);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the inflated layout draw its own backdrop;
            // the title feature is requested here, before the view is placed in the dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // This blocks the dialog's built-in cancel, but the Dialog from onCreateDialog overrides
        // onBackPressed, so the back key still dismisses.
        setCancelable(false);


        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The override skips Dialog's cancelable check, so back dismisses even with
        // setCancelable(false); dismissing allows state loss, so it does not throw after state is
        // saved.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In full-width mode the container's width is set to 0 and side margins of 26 are applied
        // left and right; otherwise the layout's own width stands.
        if (isFullWidth) {
            View containerView = view.findViewById(R.id.containerView);
            containerView.getLayoutParams().width = 0;
            ViewUtils.setMargins(getContext(), containerView, 26, 0, 26, 0);
        }
        TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewTitle.setText(title);

        // The adapter holds this fragment weakly as its click listener, and it compares each row
        // against selectedSortType to choose the radio icon.
        DialogSortTypeAdapter sortTypeAdapter = new DialogSortTypeAdapter(this, sortTypes, selectedSortType);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, sortTypeAdapter);
        sortTypeAdapter.notifyDataSetChanged();

        view.findViewById(R.id.buttonClose).setOnClickListener(vClose -> dismissAllowingStateLoss());
        // A tap on the backdrop also dismisses, leaving isSelected false.
        view.findViewById(R.id.mainView).setOnClickListener(vClose -> dismissAllowingStateLoss());


    }

    @Override
    public void onClickSortType(SortTypeModel sortTypeModel) {
        // The flag and the value are stored before the dismiss, so they are in place when onDetach
        // runs.
        isSelected = true;
        selectedSortType = sortTypeModel;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (isSelected) {
            // Fires after the fragment has left, so the caller receives the pick once the dialog
            // is gone; for example, pick option B, then dismiss, detach, and finally
            // selectedSort(B).
            getListener().selectedSort(selectedSortType);
        }
    }

}
