/*
 * Extends CouponAdapter's row binding with a vertical row layout, showing the title block only
 * above the first coupon.
 */
package com.telnedex.kitapyurdu.account.myCoupons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.newProductDetail.CouponAdapter;

public class CouponVerticalAdapter extends CouponAdapter {

    public CouponVerticalAdapter(CouponAdapterListener listener) {
        super(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_campaign_coupon_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Both branches are needed because recycled holders keep their old visibility. Row 0 shows
        // the title and rows 1, 2 and so on hide it.
        if (position == 0) {
            holder.containerTitle.setVisibility(View.VISIBLE);
        } else {
            holder.containerTitle.setVisibility(View.GONE);
        }
    }

}
