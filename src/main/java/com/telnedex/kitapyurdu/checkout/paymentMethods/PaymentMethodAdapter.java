/*
 * Shows checkout payment methods as radio-style rows, where the selected row can expand a detail
 * panel chosen by its method code. The selected row is found on each bind by matching
 * selectedMethodCode against the model's code, and that bind also records its position in
 * selectedIndex. paymentCellsVisibleStatus holds an expanded flag for each position.
 * mobilePayInput keeps the phone input of an expanded mobile_pay row so getMobilePayPhoneNumber
 * can read it. Taps update this shared state, tell the listener about a new selection, and then
 * redraw every row; setList and setNoneSelect reset the state.
 */
package com.telnedex.kitapyurdu.checkout.paymentMethods;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.PaymentTypeModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {
    private final PaymentMethodAdapterListener listener;
    private final Context context;
    private List<PaymentTypeModel> paymentMethods;
    /**
     * -1 means no row is selected. Otherwise this is set when the row whose code matches is bound,
     * and again when a row is tapped.
     */
    private int selectedIndex = -1;
    /**
     * Expanded flag per adapter position. A position without a key counts as expanded when it is
     * bound, and a tap on a different row writes the old index here, so after a tap with nothing
     * selected the map can hold key -1.
     */
    private Map<Integer, Boolean> paymentCellsVisibleStatus = new HashMap<>();
    /**
     * Compared with each model's code on every bind, so the selection follows the code and not a
     * position.
     */
    private String selectedMethodCode = "";
    /**
     * Reset to null only by setList.
     */
    private InputViewWithTextView mobilePayInput;

    public PaymentMethodAdapter(PaymentMethodAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_payment_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The first bind of a position marks it expanded, so a newly selected row opens its
        // details by default.
        if (!paymentCellsVisibleStatus.containsKey(position)) {
            paymentCellsVisibleStatus.put(position, true);
        }
        // The key was ensured just above, so unboxing the Boolean here does not meet a null.
        boolean isVisible = paymentCellsVisibleStatus.get(position);
        final PaymentTypeModel model = paymentMethods.get(position);
        int titleColor = model.isDisabled() ? R.color.grey_text_color : R.color.black;
        holder.textViewPaymentMethodName.setTextColor(ContextCompat.getColor(context, titleColor));
        // Every detail panel and the badge start hidden, because a reused holder keeps its earlier
        // visibility. At most one branch below shows a panel again.
        holder.subView.setVisibility(View.GONE);
        holder.codView.setVisibility(View.GONE);
        holder.freeCheckoutView.setVisibility(View.GONE);
        holder.bkmView.setVisibility(View.GONE);
        holder.bankTransferView.setVisibility(View.GONE);
        holder.mobilePayView.setVisibility(View.GONE);
        holder.imageViewPaymentMethodImage.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getBadgeImage())) {
            // The badge becomes visible only when Picasso reports a successful load, and stays
            // hidden on error.
            Picasso.get().load(model.getBadgeImage()).into(holder.imageViewPaymentMethodImage, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageViewPaymentMethodImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    holder.imageViewPaymentMethodImage.setVisibility(View.GONE);
                }
            });
        } else
            holder.imageViewPaymentMethodImage.setVisibility(View.GONE);

        // Goes through getListener, so the tap never needs a null check.
        holder.buttonBankAccounts.setOnClickListener(view -> {
            getListener().openBankAccounts();
        });
        // When the list arrives with a code such as "cod" at position 2, binding row 2 sets
        // selectedIndex to 2. A code that matches no model leaves every radio passive and
        // selectedIndex at -1.
        if (selectedMethodCode.equals(model.getCode())) {
            selectedIndex = position;
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_active);
            // A selected but collapsed row, or one whose code has no branch below, keeps subView
            // hidden.
            if (isVisible)
                if ("bkm_express".equals(model.getCode())) {
                    holder.subView.setVisibility(View.VISIBLE);

                    holder.bkmView.setVisibility(View.VISIBLE);
                    TextViewUtils.setBoldText(holder.bkmViewTitle, "Siparişi Onaylayın", R.color.black, context);
                } else if ("bank_transfer".equals(model.getCode())) {
                    holder.subView.setVisibility(View.VISIBLE);

                    holder.bankTransferView.setVisibility(View.VISIBLE);
                    TextViewUtils.setBoldText(holder.textViewBankTransferTitle, "Siparişi Onaylayın", R.color.black, context);
                    // The bank transfer rows get bold parts mixed from a string resource and
                    // literal text, in the grey text color.
                    TextViewUtils.setBoldText(holder.textViewBankTransferRow1, new String[]{context.getString(R.string.bank_transfer_payment_type_row_1_bold), "10 haneli sipariş numaranızı", "Örnek Basım Ltd."}, R.color.grey_text_color, context);
                    TextViewUtils.setBoldText(holder.textViewBankTransferRow2, "7 gün içinde", R.color.grey_text_color, context);
                } else if ("free_checkout".equals(model.getCode())) {
                    holder.subView.setVisibility(View.VISIBLE);

                    holder.freeCheckoutView.setVisibility(View.VISIBLE);
                    TextViewUtils.setBoldText(holder.textViewFreeCheckoutTitle, "Siparişi Onaylayın", R.color.black, context);
                } else if ("cod".equals(model.getCode())) {
                    holder.subView.setVisibility(View.VISIBLE);

                    holder.codView.setVisibility(View.VISIBLE);
                    TextViewUtils.setBoldText(holder.textViewCodTitle, "Siparişi Onaylayın", R.color.black, context);
                    TextViewUtils.setBoldText(holder.textViewCodRow1, new String[]{"Kredi Kartı", "bulunmamaktadır."}, R.color.grey_text_color, context);
                    TextViewUtils.setBoldText(holder.textViewCodRow2, "Ek Hizmet Bedeli", R.color.grey_text_color, context);
                } else if ("mobile_pay".equals(model.getCode())) {
                    holder.subView.setVisibility(View.VISIBLE);

                    holder.mobilePayView.setVisibility(View.VISIBLE);
                    // mobilePayInput keeps the first holder bound as an expanded mobile_pay row
                    // since the last setList.
                    // Placeholder, title, info texts and image are filled only on that bind. Later
                    // binds leave them as they are, and getMobilePayPhoneNumber always reads this
                    // captured view.
                    if (mobilePayInput == null) {
                        mobilePayInput = holder.mobilePayPhoneNumber;
                        holder.mobilePayPhoneNumber.setPlaceHolder(model.getInputPlaceholder());
                        holder.mobilePayPhoneNumber.setHeaderText(model.getInputTitle());
                        if (!TextUtils.isEmpty(model.getContentInfo())) {
                            holder.mobilePayContentInfo.setVisibility(View.VISIBLE);
                            holder.mobilePayContentInfo.setText(TelnedexUtils.fromHtml(model.getContentInfo()));
                        } else
                            holder.mobilePayContentInfo.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(model.getBottomInfo())) {
                            holder.mobilePayBottomInfo.setVisibility(View.VISIBLE);
                            holder.mobilePayBottomInfo.setText(TelnedexUtils.fromHtml(model.getBottomInfo()));
                        } else
                            holder.mobilePayBottomInfo.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(model.getContentImage())) {
                            Picasso.get().load(model.getContentImage()).into(holder.mobilePayContentImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.mobilePayContentImage.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.mobilePayContentImage.setVisibility(View.GONE);
                                }
                            });
                        } else
                            holder.mobilePayContentImage.setVisibility(View.GONE);
                    }
                }
        } else {
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_passive);
        }

        // The arrow points up only when a panel was opened above, and right otherwise. This
        // includes selected rows whose code has no panel.
        holder.imageViewArrow.setImageResource(holder.subView.getVisibility() == View.VISIBLE ? R.drawable.ic_delivery_options_orange_up_arrow : R.drawable.ic_delivery_options_orange_right_arrow);
        holder.textViewPaymentMethodName.setText(model.getTitle());

        // A new listener is set on each bind so that it captures this bind's model and position.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled row never changes the selection. The listener only receives its
                // reason text.
                if (model.isDisabled()) {
                    getListener().showDisableReason(model.getDisableReasonDescription());
                } else {
                    // Changing the selection marks both the old and the new position as expanded
                    // before the listener is told. For example, with row 1 selected, a tap on row
                    // 3 sets flags 1 and 3 to true, passes the row 3 model, and makes
                    // selectedIndex 3.
                    if (selectedIndex != position) {
                        paymentCellsVisibleStatus.put(selectedIndex, true);
                        paymentCellsVisibleStatus.put(position, true);
                        getListener().setSelectedPaymentMethod(model);
                    } else
                        // Tapping the selected cell again toggles its detail view
                        paymentCellsVisibleStatus.put(position, paymentCellsVisibleStatus.get(position) == null || paymentCellsVisibleStatus.get(position) ? false : true);

                    // Both branches end here. The code and index are stored, and then a full
                    // redraw recomputes every radio icon, panel and arrow from this state.
                    selectedIndex = position;
                    selectedMethodCode = model.getCode();
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Returns the trimmed text of the captured input, or an empty string when no expanded
     * mobile_pay row has been bound since the last setList.
     */
    public String getMobilePayPhoneNumber() {
        return mobilePayInput != null ? mobilePayInput.getText().trim() : "";
    }

    /**
     * When no listener was given, each call returns a new listener that does nothing, so callers
     * can invoke it directly.
     */
    private PaymentMethodAdapterListener getListener() {
        if (listener != null) {
            return listener;
        }
        return new PaymentMethodAdapterListener() {
            @Override
            public void openBankAccounts() {

            }

            @Override
            public void showDisableReason(String disableReason) {

            }

            @Override
            public void setSelectedPaymentMethod(PaymentTypeModel paymentType) {

            }
        };
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, before paymentMethods is read.
        if (ListUtils.isEmpty(paymentMethods)) {
            return 0;
        } else
            return paymentMethods.size();
    }

    /**
     * Clears the selection and every expanded flag, so rows bind as new. mobilePayInput is kept,
     * so a later mobile_pay expansion reuses the earlier input view and its filled texts.
     */
    public void setNoneSelect() {
        selectedMethodCode = "";
        paymentCellsVisibleStatus = new HashMap<>();
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Replaces the data and the selection code and resets all shared state. Clearing
     * mobilePayInput lets the next expanded mobile_pay bind capture a holder and fill its texts
     * again. selectedIndex stays -1 until the matching row is bound.
     */
    public void setList(List<PaymentTypeModel> cartModels, String paymentCode) {
        paymentCellsVisibleStatus = new HashMap<>();
        this.paymentMethods = cartModels;
        this.selectedMethodCode = paymentCode;
        this.selectedIndex = -1;
        this.mobilePayInput = null;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up every child view once, when the row is created, and keeps it for all later binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewRadioButton, imageViewArrow, mobilePayContentImage, imageViewPaymentMethodImage;
        private final TextView textViewPaymentMethodName, bkmViewTitle, textViewBankTransferTitle, textViewBankTransferRow1, textViewBankTransferRow2, textViewFreeCheckoutTitle, textViewCodTitle, textViewCodRow1, textViewCodRow2, mobilePayBottomInfo, mobilePayContentInfo;
        private final View containerView, subView, codView, freeCheckoutView, bkmView, bankTransferView, buttonBankAccounts, mobilePayView;
        private final InputViewWithTextView mobilePayPhoneNumber;


        public ViewHolder(View itemView) {
            super(itemView);
            imageViewRadioButton = itemView.findViewById(R.id.imageViewRadioButton);
            textViewPaymentMethodName = itemView.findViewById(R.id.textViewPaymentMethodName);
            imageViewArrow = itemView.findViewById(R.id.imageViewArrow);
            containerView = itemView.findViewById(R.id.containerView);
            subView = itemView.findViewById(R.id.subView);
            codView = itemView.findViewById(R.id.codView);
            freeCheckoutView = itemView.findViewById(R.id.freeCheckoutView);
            bkmView = itemView.findViewById(R.id.bkmView);
            bankTransferView = itemView.findViewById(R.id.bankTransferView);
            buttonBankAccounts = itemView.findViewById(R.id.buttonBankAccounts);
            bkmViewTitle = itemView.findViewById(R.id.bkmViewTitle);
            textViewBankTransferTitle = itemView.findViewById(R.id.textViewBankTransferTitle);
            textViewBankTransferRow1 = itemView.findViewById(R.id.textViewBankTransferRow1);
            textViewBankTransferRow2 = itemView.findViewById(R.id.textViewBankTransferRow2);
            textViewFreeCheckoutTitle = itemView.findViewById(R.id.textViewFreeCheckoutTitle);
            textViewCodTitle = itemView.findViewById(R.id.textViewCodTitle);
            textViewCodRow1 = itemView.findViewById(R.id.textViewCodRow1);
            textViewCodRow2 = itemView.findViewById(R.id.textViewCodRow2);
            mobilePayView = itemView.findViewById(R.id.mobilePayView);
            mobilePayPhoneNumber = itemView.findViewById(R.id.mobilePayPhoneNumber);
            imageViewPaymentMethodImage = itemView.findViewById(R.id.imageViewPaymentMethodImage);
            mobilePayBottomInfo = itemView.findViewById(R.id.mobilePayBottomInfo);
            mobilePayContentInfo = itemView.findViewById(R.id.mobilePayContentInfo);
            mobilePayContentImage = itemView.findViewById(R.id.mobilePayContentImage);
        }
    }

    /**
     * Callbacks for opening bank account details, showing why a method is disabled, and reporting
     * a newly chosen method.
     */
    interface PaymentMethodAdapterListener {
        void openBankAccounts();

        void showDisableReason(String disableReason);

        void setSelectedPaymentMethod(PaymentTypeModel paymentType);
    }
}
