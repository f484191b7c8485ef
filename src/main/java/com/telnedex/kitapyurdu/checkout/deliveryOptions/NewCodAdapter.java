/*
 * Reuses the shipping company list but sends selections to the listener's Cod pair of methods.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.content.Context;

import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;

public class NewCodAdapter extends NewCargoAdapter {

    public NewCodAdapter(NewCargoAdapterListener listener, Context context) {
        super(listener, context);
    }

    @Override
    protected void selectedCargoCompany(ShippingCompaniesModel shippingCompaniesModel, boolean isClick) {
        if (listener != null) {
            if (isClick) listener.selectedCodCompanyClick(shippingCompaniesModel);
            else listener.selectedCodCompany(shippingCompaniesModel);
        }
    }

    /**
     * For every type, an unmatched saved id is cleared and null is reported, so no company is
     * picked automatically.
     */
    @Override
    protected void setSelectedCompanyIfNotFound(NewCargoAdapterType type) {
        selectedCompanyId = "";
        selectedCargoCompany(null, false);
    }
}
