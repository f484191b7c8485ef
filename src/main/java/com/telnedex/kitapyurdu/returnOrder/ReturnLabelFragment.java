/*
 * Shows a return-shipping label (owner, order id, address, telephone and fax) in a non-cancelable
 * dialog whose window is transparent and has no title. The model comes in through newInstance and
 * is held only in a field, not in the arguments Bundle. A fragment recreated by the system
 * therefore has a null model, and onViewCreated dismisses it at once. The close button and the
 * back key both dismiss with state loss allowed.
 */
package com.telnedex.kitapyurdu.returnOrder;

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
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.GetReturnLabelModel;

public class ReturnLabelFragment extends BaseDialogFragment {

    public static final String TAG = "ReturnLabelFragment";
    private GetReturnLabelModel model;

    public static ReturnLabelFragment newInstance(GetReturnLabelModel model) {
        ReturnLabelFragment fragment = new ReturnLabelFragment();
        // Stored directly in the field and not in arguments, which is why onViewCreated checks it
        // for null.
        fragment.model = model;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so no container layout params are applied to the root view.
        View rootView = inflater.inflate(R.layout.fragment_return_label, null);

        // The window is adjusted only when a dialog with a window exists; otherwise nothing is
        // changed.
        if (getDialog() == null || getDialog().getWindow() == null) {
        } else {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only works before the window's content is set, so it runs here while
            // the view is still being created.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Stops outside touches and the default back handling from cancelling; the Dialog subclass
        // in onCreateDialog still closes on back.
        setCancelable(false);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The result of the base call is discarded, and only the Dialog built below, with this
        // fragment's theme, is used.
        super.onCreateDialog(savedInstanceState);
        return new Dialog(getActivity(),getTheme()){
            @Override
            public void onBackPressed() {
                // Lets the back key close the label despite setCancelable(false). Allowing state
                // loss avoids an exception if state was already saved.
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // This happens after recreation, because the model lives only in a field.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }

        TextView textViewOwner = view.findViewById(R.id.textViewOwner);
        TextView textViewOrderId = view.findViewById(R.id.textViewOrderId);
        TextView textViewAddress = view.findViewById(R.id.textViewAddress);
        TextView textViewTelephone = view.findViewById(R.id.textViewTelephone);
        TextView textViewFax = view.findViewById(R.id.textViewFax);

        textViewOwner.setText(model.getOwner());
        textViewOrderId.setText(model.getOrderId());
        textViewAddress.setText(model.getAddress());
        textViewTelephone.setText(model.getTelephone());
        textViewFax.setText(model.getFax());

        view.findViewById(R.id.buttonClose).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }
}
