/*
 * Shows a single-choice list of shipping companies and keeps the chosen company's id in
 * selectedCompanyId, which each bind compares with the row's company id to draw the radio icon.
 * setList stores the list, id and type, then hasSelectedCompanyId checks the saved id against the
 * new list or falls back through setSelectedCompanyIfNotFound, and reports the outcome through
 * selectedCargoCompany with isClick false. A tap goes through setSelected and reports with isClick
 * true. Subclasses change the fallback, the listener methods used and the right-hand info icon by
 * overriding the protected hooks.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.content.Context;
import android.graphics.Paint;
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
import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.List;

public class NewCargoAdapter extends RecyclerView.Adapter<NewCargoAdapter.ViewHolder> {

    /**
     * Null before the first setList and again after clearList.
     */
    protected List<ShippingCompaniesModel> list;
    protected final NewCargoAdapterListener listener;
    /**
     * Set true when a company is matched, auto-picked or tapped; clearSelected, nothingSelected
     * and clearList leave it as it is.
     */
    protected boolean isSelected;
    /**
     * An empty string means no row is selected, and any id that matches no row looks the same on
     * screen.
     */
    protected String selectedCompanyId = "";
    private final Context context;
    private NewCargoAdapterType type;
    /**
     * Only the four-argument setList can set this true; when true it stops the normal type from
     * auto-picking the first company.
     */
    private boolean isKtpSelected;

    public NewCargoAdapter(NewCargoAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public NewCargoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewCargoAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_new_cargo, parent, false));
    }

    /**
     * Runs from setList after the fields are stored. On an empty list it clears the id and reports
     * null. When a row's id equals the saved id, it reports that model as an automatic choice.
     * When nothing matches, it defers to setSelectedCompanyIfNotFound.
     */
    private void hasSelectedCompanyId(NewCargoAdapterType type) {
        if (ListUtils.isEmpty(list)) {
            selectedCompanyId = "";
            selectedCargoCompany(null, false);
            return;
        }

        for (final ShippingCompaniesModel shippingCompaniesModel : list) {
            if (shippingCompaniesModel.getCompanyID().equals(selectedCompanyId)) {
                selectedCargoCompany(shippingCompaniesModel, false);
                isSelected = true;
                return;
            }
        }
        setSelectedCompanyIfNotFound(type);
    }

    /**
     * Only reached with a non-empty list, so list.get(0) is in range. Example: with rows A and B
     * and saved id C, type normal without isKtpSelected stores A's id and reports A, and type cod
     * clears the id and reports null. Any other type, or normal with isKtpSelected, keeps C, so no
     * row draws as active and the listener is not called.
     */
    protected void setSelectedCompanyIfNotFound(NewCargoAdapterType type) {
        if (type == NewCargoAdapterType.normal && !isKtpSelected) {
            selectedCompanyId = list.get(0).getCompanyID();
            selectedCargoCompany(list.get(0), false);
            isSelected = true;
        } else if (type == NewCargoAdapterType.cod) {
            selectedCompanyId = "";
            selectedCargoCompany(null, false);
        }
    }

    /**
     * Same effect as clearSelected: the rows redraw with no active radio, but the listener is not
     * told.
     */
    public void nothingSelected() {
        selectedCompanyId = "";
        notifyDataSetChanged();
    }

    /**
     * isClick is true for a user tap and false for a choice made while loading a list. The model
     * can be null, which means no selection, so listener implementations must accept null.
     */
    protected void selectedCargoCompany(ShippingCompaniesModel shippingCompaniesModel, boolean isClick) {
        if (listener != null) {
            if (isClick) listener.selectedCargoCompanyClick(shippingCompaniesModel);
            else listener.selectedCargoCompany(shippingCompaniesModel);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ShippingCompaniesModel model = list.get(position);

        // INVISIBLE rather than GONE keeps the top line's space on the first row.
        holder.topLineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        holder.imageViewRadioButton.setImageResource(
                model.getCompanyID().equals(selectedCompanyId) ?
                        R.drawable.radio_box_active_green :
                        R.drawable.radio_box_passive);

        // The three Ktp types prefer the display name and fall back to the short name, and the
        // other types do the reverse. Example: with an empty short name and a set display name,
        // both branches show the display name.
        if (type == NewCargoAdapterType.recommendedKtp || type == NewCargoAdapterType.allKtp || type == NewCargoAdapterType.codKtp) {
            holder.textViewCargoName.setText(TextUtils.isEmpty(model.getDisplayName()) ?
                    model.getShortName() :
                    model.getDisplayName());
        } else {
            holder.textViewCargoName.setText(TextUtils.isEmpty(model.getShortName()) ?
                    model.getDisplayName() :
                    model.getShortName());
        }

        holder.textViewDeliveryTime.setText(model.getShippingTime());

        // Both branches set color, underline and click listener because rows are recycled; without
        // the else branch, a reused row could keep the orange underlined link of an earlier item.
        if (!TextUtils.isEmpty(model.getOtherOrderId())) {
            TextViewUtils.changeColorText(holder.textViewDeliveryTime, model.getShippingTime(), R.color.e8_orange, context);
            holder.textViewDeliveryTime.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.textViewDeliveryTime.setOnClickListener(v -> {
                if (listener != null)
                    listener.onClickOrderDetail(model.getOtherOrderId());
            });
        } else {
            TextViewUtils.changeColorText(holder.textViewDeliveryTime, model.getShippingTime(), R.color.grey_text_color, context);
            holder.textViewDeliveryTime.setPaintFlags(0);
            holder.textViewDeliveryTime.setOnClickListener(null);
        }

        holder.textViewRightText.setText(model.getTotalPriceFormatted());

        if (!TextUtils.isEmpty(model.getTotalPriceFormatted()))
            holder.rightTextContainer.setVisibility(View.VISIBLE);
        else holder.rightTextContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getShippingTimeTooltip())) {
            holder.imageViewShippingTimeTooltip.setVisibility(View.VISIBLE);
            holder.imageViewShippingTimeTooltip.setOnClickListener(v -> {
                if (listener != null)
                    listener.showTooltip(model.getShippingTimeTooltip());
            });
        } else
            holder.imageViewShippingTimeTooltip.setVisibility(View.GONE);



        // Taps go through setSelected, so tapping the row that is already selected does nothing,
        // and a row cannot be deselected by tapping.
        holder.containerView.setOnClickListener(view -> {
            setSelected(model);
        });

        // A total of exactly zero gets the red fill with white text; any other amount gets the
        // grey fill with black text.
        if (model.getTotalPrice().doubleValue() == 0.0) {
            holder.rightTextContainer.setBackgroundResource(R.drawable.bg_red_dark_fill_radius3);
            holder.textViewRightText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.rightTextContainer.setBackgroundResource(R.drawable.bg_bgcolor_f5grey_radius3);
            holder.textViewRightText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.imageViewRightInfo.setOnClickListener(v -> {
            if (listener != null)
                listener.onClickKtpDetail(model);
        });
        setImageViewRightInfo(holder.imageViewRightInfo, model);
    }

    /**
     * Hook for subclasses; the base adapter always hides the info icon.
     */
    protected void setImageViewRightInfo(ImageView imageViewRightInfo, ShippingCompaniesModel model) {
        imageViewRightInfo.setVisibility(View.GONE);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getSelectedCompanyId() {
        return selectedCompanyId;
    }

    public void clearSelected() {
        selectedCompanyId = "";
        notifyDataSetChanged();
    }

    /**
     * Acts only when the tapped id differs from the current one. It stores the id before calling
     * the listener, then rebinds every row so the old radio turns passive and the new one active.
     */
    public void setSelected(ShippingCompaniesModel shippingCompanyModel) {
        if (!shippingCompanyModel.getCompanyID().equals(selectedCompanyId)) {
            isSelected = true;
            selectedCompanyId = shippingCompanyModel.getCompanyID();
            selectedCargoCompany(shippingCompanyModel, true);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Fields are stored before hasSelectedCompanyId because it reads list, selectedCompanyId and
     * isKtpSelected. Type is stored before notifyDataSetChanged so the rebind picks the right name
     * field. This overload always clears isKtpSelected.
     */
    public void setList(List<ShippingCompaniesModel> list, String selectedCompanyId, NewCargoAdapterType type) {
        this.list = list;
        this.selectedCompanyId = selectedCompanyId;
        this.isKtpSelected = false;
        this.type = type;
        hasSelectedCompanyId(type);
        notifyDataSetChanged();
    }

    public void setList(List<ShippingCompaniesModel> list, String selectedCompanyId, NewCargoAdapterType type, boolean isKtpSelected) {
        this.list = list;
        this.selectedCompanyId = selectedCompanyId;
        this.isKtpSelected = isKtpSelected;
        this.type = type;
        hasSelectedCompanyId(type);
        notifyDataSetChanged();
    }

    public void clearList() {
        list = null;
        selectedCompanyId = "";
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewRadioButton;
        private final TextView textViewCargoName;
        private final TextView textViewDeliveryTime;
        private final TextView textViewRightText;
        private final View rightTextContainer;
        private final View containerView;
        private final View topLineView;
        private final ImageView imageViewShippingTimeTooltip;
        private final ImageView imageViewRightInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewRadioButton = itemView.findViewById(R.id.imageViewRadioButton);
            textViewCargoName = itemView.findViewById(R.id.textViewCargoName);
            textViewDeliveryTime = itemView.findViewById(R.id.textViewDeliveryTime);
            textViewRightText = itemView.findViewById(R.id.textViewRightText);
            rightTextContainer = itemView.findViewById(R.id.rightTextContainer);
            containerView = itemView.findViewById(R.id.containerView);
            topLineView = itemView.findViewById(R.id.topLineView);
            imageViewShippingTimeTooltip = itemView.findViewById(R.id.imageViewShippingTimeTooltip);
            imageViewRightInfo = itemView.findViewById(R.id.imageViewRightInfo);
        }
    }

    /**
     * normal and cod choose the fallback in the base adapter; the three Ktp values only change
     * which name field is preferred.
     */
    public enum NewCargoAdapterType {
        cod, normal, recommendedKtp, allKtp, codKtp
    }

    /**
     * Each selection pair has a plain method for choices made while loading a list and a Click
     * method for taps, and the adapter class decides which pair is called.
     */
    public interface NewCargoAdapterListener {
        void selectedRecommendedKtpCompany(final ShippingCompaniesModel model);

        void selectedRecommendedKtpCompanyClick(final ShippingCompaniesModel model);

        void selectedCargoCompany(final ShippingCompaniesModel model);

        void selectedCargoCompanyClick(final ShippingCompaniesModel model);

        void showTooltip(String tooltip);

        void onClickOrderDetail(String orderId);

        void onClickKtpDetail(ShippingCompaniesModel model);

        void selectedCodCompany(final ShippingCompaniesModel model);

        void selectedCodCompanyClick(final ShippingCompaniesModel model);

        void selectedAllKtpCompany(ShippingCompaniesModel model);

        void selectedAllKtpCompanyClick(ShippingCompaniesModel model);

        void selectedCodKtpCompany(ShippingCompaniesModel model);

        void selectedCodKtpCompanyClick(ShippingCompaniesModel model);
    }
}
