/*
 * Shows coupon help text in a non-cancelable dialog built from a copied list of strings, listing
 * them through CouponTooltipAdapter. Only the close button or the back key dismisses it, and it
 * dismisses itself when it has no text to show. newInstance must be used, because it alone fills
 * the tooltip field.
 */
package com.telnedex.kitapyurdu.account.myCoupons;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponTooltipFragment extends BaseDialogFragment {

    public static final String TAG = "CouponTooltipFragment";

    private List<String> toolTipText;

    public CouponTooltipFragment() {
    }

    public static CouponTooltipFragment newInstance(List<String> toolTipText) {
        CouponTooltipFragment fragment = new CouponTooltipFragment();
        // The strings are copied into a new list so later changes to the caller's list do not
        // reach the dialog. A null argument makes addAll throw.
        fragment.toolTipText = new ArrayList<>();
        fragment.toolTipText.addAll(toolTipText);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_tooltip, null);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the inflated layout's own shape show as the
            // dialog's visible frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Touching outside the dialog does not close it, while the back key still does through the
        // overridden onBackPressed below.
        setCancelable(false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The returned Dialog dismisses on back with state loss allowed, so a back press after the
        // activity has saved its state does not throw.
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

        // A fragment made by the no-argument constructor has a null tooltip field, and this check
        // closes it at once.
        if(ListUtils.isEmpty(toolTipText)){
            dismissAllowingStateLoss();
        }

        view.findViewById(R.id.buttonClose).setOnClickListener(clickedView -> dismissAllowingStateLoss());

        CouponTooltipAdapter adapterCouponTool = new CouponTooltipAdapter();
        RecyclerViewUtils.initRecyclerView(view.findViewById(R.id.recyclerView), getActivity(), RecyclerViewUtils.Direction.vertical, 10, adapterCouponTool);
        // The adapter is attached to the RecyclerView first and gets its list afterwards, so
        // notifyDataSetChanged redraws rows that are already laid out.
        adapterCouponTool.setList(toolTipText);
    }
}
