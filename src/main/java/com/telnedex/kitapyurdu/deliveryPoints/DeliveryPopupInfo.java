/*
 * Shows a non-cancelable info dialog with a description and, unless listId is "1614", a row that
 * leads to the buy-now product list. Tapping that row sets a flag and dismisses the dialog;
 * onDetach then runs the listener, so navigation starts only after the dialog is gone. desc and
 * listId are also kept in the arguments bundle so a recreated dialog can restore them in
 * onViewCreated.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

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

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;

public class DeliveryPopupInfo extends BaseDialogFragment {
    public static final String TAG = "DeliveryPopupInfo";
    private String desc;
    private DeliveryPopupInfoListener listener;
    private String listId;
    /**
     * Set only by the list row click and read in onDetach, so closing through the close button or
     * back never runs the listener.
     */
    private boolean isOnClickGoBuyNowProductList;

    public static DeliveryPopupInfo newInstance(DeliveryPopupInfoListener listener, String desc, String listId) {
        DeliveryPopupInfo d = new DeliveryPopupInfo();
        d.desc = desc;
        d.listener = listener;
        d.listId = listId;
        // Only desc and listId go into the arguments; the listener cannot be stored in a Bundle.
        Bundle args = new Bundle();
        args.putString("desc", desc);
        args.putString("listId", listId);
        d.setArguments(args);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_popup_info, null);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window feature must be requested before the dialog's content is set, so this
            // happens during view creation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Blocks outside taps and cancellation by back; back is handled instead by the Dialog
        // subclass built in onCreateDialog.
        setCancelable(false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Back dismisses even though the dialog is not cancelable, using dismissAllowingStateLoss
        // like the close button.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (isOnClickGoBuyNowProductList && listener != null) {
            listener.onClickGoBuyNowProductList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            desc = getArguments().getString("desc");
            listId = getArguments().getString("listId");
        }
        // A recreated dialog has lost the caller's listener; both callers open the "1614" list.
        if (listener == null && getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            listener = () -> activity.navigator().openFragment(
                    ProductListFragment.newInstance("1614", ProductListFragment.ListType.LIST, "", ""));
        }
        TextView textViewDesc = view.findViewById(R.id.textViewDesc);
        textViewDesc.setText(desc);
        view.findViewById(R.id.buttonClose).setOnClickListener((v) ->
                dismissAllowingStateLoss()
        );
        View lnBuyNowProductList = view.findViewById(R.id.lnBuyNowProductList);
        if ("1614".equals(listId)) {
            lnBuyNowProductList.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.lnBuyNowProductList).setOnClickListener(v -> {
                isOnClickGoBuyNowProductList = true;
                dismissAllowingStateLoss();
            });
        }
    }


    public interface DeliveryPopupInfoListener {
        void onClickGoBuyNowProductList();
    }
}
