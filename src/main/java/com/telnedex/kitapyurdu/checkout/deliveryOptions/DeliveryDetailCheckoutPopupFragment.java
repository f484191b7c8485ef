/*
 * Checkout version of the delivery-point detail popup. It reuses the parent's views but recolours
 * the titles, texts and maps button in black tones. The cash-acceptance row shows only when the
 * point accepts cash, and the info container is always shown.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.deliveryPoints.DeliveryDetailPopupFragment;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;

public class DeliveryDetailCheckoutPopupFragment extends DeliveryDetailPopupFragment {

    public static DeliveryDetailCheckoutPopupFragment newInstance(DeliveryPointModel deliveryPointModel) {
        DeliveryDetailCheckoutPopupFragment fragment = new DeliveryDetailCheckoutPopupFragment();
        // The model is set straight on the field, and initView reads it to decide whether the cash
        // row shows.
        fragment.model = deliveryPointModel;
        return fragment;
    }

    @Override
    protected void initView() {
        textViewDeliveryTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        // Both branches set the visibility, so the cash row never keeps a state left over from an
        // earlier model.
        if(model.isAcceptsCash()){
            acceptCashContainer.setVisibility(View.VISIBLE);
        } else {
            acceptCashContainer.setVisibility(View.GONE);
        }

        textViewDeliveryCorporationTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
        textViewDeliveryCorporation.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        textViewDeliveryAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        textViewWorkingHoursTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
        textViewWorkingHours.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        imageViewMaps.setImageResource(R.drawable.icon_show_in_maps_black);
        textViewMaps.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
        btnShowInMaps.setBackgroundResource(R.drawable.bg_edittext_vpos_radius3);
        infoContainerView.setVisibility(View.VISIBLE);
    }
}
