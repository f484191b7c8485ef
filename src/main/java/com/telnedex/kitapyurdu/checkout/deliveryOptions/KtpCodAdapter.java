/*
 * A NewCargoAdapter for cash-on-delivery company lists that shows a red info icon for the "cod"
 * service type and a yellow one otherwise. It reports selections through the listener's CodKtp
 * callbacks, with isClick separating user taps from selections the adapter makes itself.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;

public class KtpCodAdapter extends NewCargoAdapter {

    public KtpCodAdapter(NewCargoAdapterListener listener, Context context) {
        super(listener, context);
    }

    @Override
    protected void setImageViewRightInfo(ImageView imageViewRightInfo, ShippingCompaniesModel currentCompany) {
        imageViewRightInfo.setVisibility(View.VISIBLE);
        imageViewRightInfo.setImageResource("cod".equals(currentCompany.getServiceType()) ? R.drawable.icon_red_info_20 :
                R.drawable.icon_yellow_info_20);
    }

    @Override
    protected void setSelectedCompanyIfNotFound(@NonNull NewCargoAdapterType adapterType) {
        // The stored id is cleared first, then null is reported as a non-click selection so the
        // listener drops its choice.
        selectedCompanyId = "";
        selectedCargoCompany(null, false);
    }

    @Override
    protected void selectedCargoCompany(ShippingCompaniesModel selectedCompany, boolean isClick) {
        if (null != listener) {
            if(isClick) {
                listener.selectedCodKtpCompanyClick(selectedCompany);
            } else {
                listener.selectedCodKtpCompany(selectedCompany);
            }
        }
    }
}
