package com.telnedex.kitapyurdu.account.myWallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.WalletResponseModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

/**
 * Shows the wallet as one header row followed by one row for each wallet entry. Position 0 is the
 * header and position n shows wallet n - 1, so the count is the number of wallets plus one, or
 * zero before setItem. setItem stores the model, finds out whether any entry is not available, and
 * redraws every row. The last row uses that result to show an extra note. The subtitle on each row
 * depends on the addSubView flag that the caller set on the wallets beforehand.
 */
public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;

    /**
     * Stays null until setItem is called, and getItemCount then returns 0, so no bind reads a null
     * model.
     */
    private WalletResponseModel responseModel;
    /**
     * True when at least one wallet is not available. It is worked out again on every setItem and
     * controls the note on the last row.
     */
    private boolean hasNotAvailable;

    public WalletAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only position 0 inflates the header layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_wallet_header, parent, false);

            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_wallet_item, parent, false);

            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.textViewCheque.setText(responseModel.getTotals().getCheque());
            headerViewHolder.textViewVoucher.setText(responseModel.getTotals().getVoucher());
            // The empty-wallet view shows only when the list has no entries, which is when the
            // header is the only row.
            headerViewHolder.viewEmptyWallet.setVisibility(ListUtils.isEmpty(responseModel.getWallets()) ? View.VISIBLE : View.GONE);
            headerViewHolder.textViewAvailablePrice.setText(responseModel.getTotals().getAvailableBalance());

            // Both totals are compared as strings, so any difference in the text counts as
            // different. When they match, the total and its title are hidden. Otherwise the total
            // is set and both are shown.
            if (responseModel.getTotals().getAvailableBalance().equals(responseModel.getTotals().getTotal())) {
                headerViewHolder.textViewTotalPriceTitle.setVisibility(View.GONE);
                headerViewHolder.textViewTotal.setVisibility(View.GONE);
            } else {
                headerViewHolder.textViewTotal.setText(responseModel.getTotals().getTotal());
                headerViewHolder.textViewTotalPriceTitle.setVisibility(View.VISIBLE);
                headerViewHolder.textViewTotal.setVisibility(View.VISIBLE);
            }

            // With no wallet rows after the header, the closing view is shown on the header
            // instead of on a last item.
            headerViewHolder.lastView.setVisibility(ListUtils.isEmpty(responseModel.getWallets()) ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // One is subtracted because the header takes position 0.
            WalletResponseModel.WalletModel item = responseModel.getWallets().get(position - 1);

            // Item positions run from 1 to size, so position == size is the last wallet. With 3
            // wallets, only position 3 shows the closing view.
            if (position == responseModel.getWallets().size()) {
                itemViewHolder.lastView.setVisibility(View.VISIBLE);
                // The note is shown only on the last row, and only when some wallet is not
                // available.
                itemViewHolder.textViewNextCheck.setVisibility(hasNotAvailable ? View.VISIBLE : View.GONE);
            } else {
                // Reset on every other row, because a recycled holder may have been the last row
                // before.
                itemViewHolder.lastView.setVisibility(View.GONE);
            }

            // Visibility is set in both branches, because holders are reused between rows with and
            // without a subtitle.
            if (item.getAddSubView()) {
                itemViewHolder.textViewSubTitle.setText(item.isAvailable() ? "Aktif Çeklerim:" : "İleri Tarihli Çeklerim:");
                itemViewHolder.textViewSubTitle.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.textViewSubTitle.setVisibility(View.GONE);
            }

            // The type string is compared with the constant first, so a null type matches neither
            // branch instead of throwing. Only the cheque and voucher types set the price color,
            // the code label and the backgrounds.
            if ("cheque".equals(item.getType())) {
                itemViewHolder.textViewPrice.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                itemViewHolder.textViewCheckType.setText("Alacak Çeki Kodu:");
                itemViewHolder.containerView.setBackgroundResource(R.drawable.bg_bgcolor_green_extra_light_radius5);
                itemViewHolder.infoContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fafff5_radius3_border_white_1);
            } else if ("voucher".equals(item.getType())) {
                itemViewHolder.textViewPrice.setTextColor(ContextCompat.getColor(context, R.color.yellow_extra_dark));
                itemViewHolder.textViewCheckType.setText("Hediye Çeki Kodu:");
                itemViewHolder.containerView.setBackgroundResource(R.drawable.bg_bgcolor_approvedorange_radius5);
                itemViewHolder.infoContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fffbf2_radius3_border_white_1);
            }

            itemViewHolder.textViewPrice.setText(item.getCurrency());
            itemViewHolder.textViewRemainingDays.setText(item.getRemainingDays());
            itemViewHolder.textViewCode.setText(item.getId());

            // start date
            if (TextUtils.isEmpty(item.getDateStart())) {
                itemViewHolder.startDateContainerView.setVisibility(View.GONE);
            } else {
                itemViewHolder.startDateContainerView.setVisibility(View.VISIBLE);
                itemViewHolder.textViewStartDate.setText(item.getDateStart());
            }

            // end date
            if (TextUtils.isEmpty(item.getDateLimit())) {
                itemViewHolder.endDateContainerView.setVisibility(View.GONE);
            } else {
                itemViewHolder.endDateContainerView.setVisibility(View.VISIBLE);
                itemViewHolder.textViewEndDate.setText(item.getDateLimit());
            }

            // order code
            if (TextUtils.isEmpty(item.getOrderId())) {
                itemViewHolder.relatingOrderContainerView.setVisibility(View.GONE);
            } else {
                itemViewHolder.relatingOrderContainerView.setVisibility(View.VISIBLE);
                itemViewHolder.textViewOrderCode.setText(item.getOrderId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header.
        return responseModel == null ? 0 : responseModel.getWallets().size() + 1;
    }

    public void setItem(WalletResponseModel model) {
        responseModel = model;

        setHasNotAvailable();
        notifyDataSetChanged();
    }

    /**
     * The flag is reset first, and the loop stops at the first wallet that is not available.
     */
    private void setHasNotAvailable() {
        hasNotAvailable = false;

        if (responseModel != null) {
            for (WalletResponseModel.WalletModel item : responseModel.getWallets()) {
                if (!item.isAvailable()) {
                    hasNotAvailable = true;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Holds the header's total, voucher, cheque and empty-state views, which are looked up once
     * per inflated header.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final View viewEmptyWallet;
        private final TextView textViewTotal;
        private final TextView textViewVoucher;
        private final TextView textViewCheque;
        private final TextView textViewTotalPriceTitle;
        private final TextView textViewAvailablePrice;
        private final View lastView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            viewEmptyWallet = itemView.findViewById(R.id.viewEmptyWallet);
            textViewTotal = itemView.findViewById(R.id.textViewTotal);
            textViewVoucher = itemView.findViewById(R.id.textViewVoucher);
            textViewCheque = itemView.findViewById(R.id.textViewCheque);
            textViewTotalPriceTitle = itemView.findViewById(R.id.textViewTotalPriceTitle);
            textViewAvailablePrice = itemView.findViewById(R.id.textViewAvailablePrice);
            lastView = itemView.findViewById(R.id.lastView);
        }
    }

    /**
     * Holds every view of a wallet row, looked up once so rebinding only sets values and
     * visibility.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final View containerView;
        private final TextView textViewPrice;
        private final TextView textViewRemainingDays;
        private final TextView textViewCode;
        private final TextView textViewStartDate;
        private final View startDateContainerView;
        private final View endDateContainerView;
        private final View relatingOrderContainerView;
        private final TextView textViewEndDate;
        private final TextView textViewOrderCode;
        private final TextView textViewCheckType;
        private final View infoContainerView;
        private final TextView textViewSubTitle;
        private final View lastView;
        private final TextView textViewNextCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            textViewRemainingDays = itemView.findViewById(R.id.textViewRemainingDays);
            textViewCode = itemView.findViewById(R.id.textViewCode);
            textViewStartDate = itemView.findViewById(R.id.textViewStartDate);
            startDateContainerView = itemView.findViewById(R.id.startDateContainerView);
            endDateContainerView = itemView.findViewById(R.id.endDateContainerView);
            relatingOrderContainerView = itemView.findViewById(R.id.relatingOrderContainerView);
            textViewEndDate = itemView.findViewById(R.id.textViewEndDate);
            textViewOrderCode = itemView.findViewById(R.id.textViewOrderCode);
            textViewCheckType = itemView.findViewById(R.id.textViewCheckType);
            infoContainerView = itemView.findViewById(R.id.infoContainerView);
            textViewSubTitle = itemView.findViewById(R.id.textViewSubTitle);
            lastView = itemView.findViewById(R.id.lastView);
            textViewNextCheck = itemView.findViewById(R.id.textViewNextCheck);
        }
    }
}
