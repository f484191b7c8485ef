/*
 * A shipping company list that routes selections to the listener's RecommendedKtp methods and
 * shows a colored info icon on every row.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;

public class RecommendedKtpAdapter extends NewCargoAdapter {

    public RecommendedKtpAdapter(NewCargoAdapterListener listener, Context context) {
        super(listener, context);
    }

    @Override
    protected void setImageViewRightInfo(ImageView imageViewRightInfo, ShippingCompaniesModel model) {
        imageViewRightInfo.setVisibility(View.VISIBLE);
        // The icon is red when the service type is "cod" and yellow otherwise, including a null
        // service type, because the literal is the receiver of equals.
        imageViewRightInfo.setImageResource("cod".equals(model.getServiceType()) ?
                R.drawable.icon_red_info_20 :
                R.drawable.icon_yellow_info_20);
    }

    /**
     * When the saved id is missing from the list, no company is picked automatically.
     */
    @Override
    protected void setSelectedCompanyIfNotFound(NewCargoAdapterType type) {
        selectedCompanyId = "";
        selectedCargoCompany(null, false);
    }

    @Override
    protected void selectedCargoCompany(ShippingCompaniesModel shippingCompaniesModel, boolean isClick) {
        if (listener != null) {
            if (isClick) listener.selectedRecommendedKtpCompanyClick(shippingCompaniesModel);
            else listener.selectedRecommendedKtpCompany(shippingCompaniesModel);
        }
    }
}
