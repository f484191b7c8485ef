/*
 * Shows campaign coupons: an optional discount block, an optional minimum-spend block, the
 * remaining days, a claim button and an optional help button. Clicks are passed to the listener.
 * The caller can use setLoggedInCustomerJoined to mark a row as claimed; the row then rebinds with
 * the claimed label and no click action. Rows read the list that setItemList last supplied.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CampaignCouponModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * May be null; each click handler checks it before calling.
     */
    private final CouponAdapterListener listener;
    private List<CampaignCouponModel> list;

    public interface CouponAdapterListener {
        /**
         * position is the adapter row, so the caller can pass it back to
         * setLoggedInCustomerJoined.
         */
        void claimButtonClicked(String campaignId, String claimKey, int position);

        void couponHelpButtonClicked(List<String> description);
    }

    public CouponAdapter(CouponAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_campaign_coupon, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CampaignCouponModel model = this.list.get(position);

        // TextUtils.isEmpty treats null as empty, so a missing discount price hides the whole
        // block.
        if (TextUtils.isEmpty(model.getDiscountPrice())) {
            holder.containerDiscount.setVisibility(View.GONE);
        } else {
            holder.containerDiscount.setVisibility(View.VISIBLE);
            holder.textViewDiscountPrice.setText(model.getDiscountPrice());
            holder.textViewDiscountType.setText(model.getDiscountType());
        }

        if (TextUtils.isEmpty(model.getLowerLimitPrice())) {
            holder.containerLowerLimit.setVisibility(View.GONE);
        } else {
            holder.containerLowerLimit.setVisibility(View.VISIBLE);
            // Price and type are joined with no separator; for example "150" and "TL" give
            // "150TL".
            holder.textViewLowerLimitPrice.setText(model.getLowerLimitPrice() + model.getLowerLimitType());
        }

        // A value of 3 is shown as "Son 3 gün".
        holder.textViewRemainingDays.setText("Son " + model.getRemainingDays() + " gün");

        // Both branches set the click listener because holders are recycled; clearing it here
        // stops a claimed row from keeping the claim action of a row bound earlier.
        if (!model.getLoggedInCustomerJoined()) {
            holder.textViewClaim.setText("KAZAN");
            holder.textViewClaim.setOnClickListener(view -> {
                if (listener != null) {
                    // Uses the position captured at bind time.
                    listener.claimButtonClicked(model.getCampaignId(), model.getClaimKey(), position);
                }
            });
        } else {
            holder.textViewClaim.setText("KAZANDINIZ");
            holder.textViewClaim.setOnClickListener(null);
        }

        holder.textViewDesc.setText(model.getCampaignTitle());

        // The help button appears only when there is at least one tooltip line, and it passes the
        // whole list to the listener.
        if (!ListUtils.isEmpty(model.getTooltipText())) {
            holder.helpButton.setVisibility(View.VISIBLE);
            holder.helpButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.couponHelpButtonClicked(model.getTooltipText());
                }
            });
        } else {
            holder.helpButton.setVisibility(View.GONE);
        }
    }

    public void setItemList(List<CampaignCouponModel> campaignCouponList) {
        this.list = campaignCouponList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(this.list)) {
            return 0;
        }

        return this.list.size();
    }

    /**
     * Needs a list that has been set and a valid index. The model is changed in place, written
     * back at the same index, and every row is redrawn.
     */
    public void setLoggedInCustomerJoined(int position) {
        CampaignCouponModel model = this.list.get(position);

        model.setLoggedInCustomerJoined(true);

        this.list.set(position, model);

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View containerDiscount;
        private final View containerLowerLimit;
        private final TextView textViewDiscountPrice;
        private final TextView textViewDiscountType;
        private final TextView textViewLowerLimitPrice;
        private final TextView textViewRemainingDays;
        private final TextView textViewClaim;
        private final TextView textViewDesc;

        public final View containerTitle;

        private final View helpButton;

        public ViewHolder(View view) {
            super(view);

            containerDiscount = view.findViewById(R.id.containerDiscount);
            containerLowerLimit = view.findViewById(R.id.containerLowerLimit);

            textViewDiscountPrice = view.findViewById(R.id.textViewDiscountPrice);
            textViewDiscountType = view.findViewById(R.id.textViewDiscountType);

            textViewLowerLimitPrice = view.findViewById(R.id.textViewLowerLimitPrice);
            textViewRemainingDays = view.findViewById(R.id.textViewRemainingDays);
            textViewClaim = view.findViewById(R.id.textViewClaim);

            textViewDesc = view.findViewById(R.id.textViewDesc);

            containerTitle = view.findViewById(R.id.containerTitle);

            helpButton = view.findViewById(R.id.helpButton);
        }
    }
}
