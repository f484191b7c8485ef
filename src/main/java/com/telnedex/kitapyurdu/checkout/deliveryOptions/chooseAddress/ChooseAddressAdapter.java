/*
 * Shows one selectable card per delivery or billing address in a RecyclerView, with a radio-style
 * highlight on the row whose id equals selectedAddressId. Rows are rebound from the list held by
 * the adapter, and every call to setList rebinds every row. A tap on another row updates the
 * selection inside the adapter and then tells the listener. The first row can carry a heading, and
 * the last row carries an add-address button. Edit, add and selection events go out only through
 * ChooseAddressAdapterListener; the adapter never loads or changes address data itself.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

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
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.ViewHolder> {

    /**
     * Stays null until setList is first called, so getItemCount returns 0 until then.
     */
    private List<AddressModel> list;

    /**
     * onBindViewHolder calls equals on this value, so setList must not be given a null id.
     */
    private String selectedAddressId = "";

    /**
     * Shown only above the row at position 0, and only when non-empty.
     */
    private String title = "";

    /**
     * Replaces the add-address button text on the last row when non-empty; if it is empty, the
     * layout's own text stays.
     */
    private String addAddressTitle = "";

    private final ChooseAddressAdapterListener listener;
    private final Context context;

    public ChooseAddressAdapter(ChooseAddressAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_choose_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressModel model = list.get(position);

        // Rows are recycled, so every branch here and below sets visibility explicitly; otherwise
        // a reused holder could keep the heading or button of an earlier row.
        if (position == 0 && !TextUtils.isEmpty(title)) {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewTitle.setText(title);
        } else {
            holder.textViewTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(model.getTitle())) {
            holder.addressView.setTextViewAddresTagTitle("");
        } else {
            holder.addressView.setTextViewAddresTagTitle(model.getTitle());
        }

        // Both branches set the same five properties, so a recycled holder never mixes selected
        // and unselected styling.
        if (selectedAddressId.equals(model.getId())) {
            holder.firstContainerView.setBackgroundResource(R.drawable.bg_bgcolor_border2_green_dark_radius3);
            holder.secondContainerView.setBackgroundResource(R.drawable.bg_f5_grey_top_only_radius3_with_green_dark);
            holder.imageView.setImageResource(R.drawable.radio_box_active_green);
            holder.btnEditAddress.setVisibility(View.VISIBLE);
            holder.textViewSelectTitle.setTextColor(ContextCompat.getColor(context, R.color.green_dark));

        } else {
            holder.firstContainerView.setBackgroundResource(R.drawable.bg_bgcolor_grey_c_clear_color_radius3);
            holder.secondContainerView.setBackgroundResource(R.drawable.bg_f5_grey_top_only_radius3_with_grey_c);
            holder.imageView.setImageResource(R.drawable.radio_box_passive);
            holder.btnEditAddress.setVisibility(View.GONE);
            holder.textViewSelectTitle.setTextColor(ContextCompat.getColor(context
                    , R.color.grey_text_color));
        }

        // Tapping the row that is already selected does nothing. Otherwise the id is stored and
        // all rows are rebound, which drops the old highlight. The listener then gets the id
        // before the model.
        holder.firstContainerView.setOnClickListener((v) -> {
            if (!selectedAddressId.equals(model.getId())) {
                selectedAddressId = model.getId();
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onSelectedAddress(selectedAddressId);
                    listener.onSelectedAddressModel(model);
                }
            }
        });
        holder.btnEditAddress.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClickEditAddress(model);
            }
        });

        // Only an address type ID equal to the string "2" shows the address-type label.
        if ("2".equals(model.getAddressTypeID())) {
            holder.addressView.getTextViewAddressType().setVisibility(View.VISIBLE);
        } else {
            holder.addressView.getTextViewAddressType().setVisibility(View.GONE);
        }

        holder.addressView.setTextViewAddressName(TelnedexUtils
                .fromHtml(model.getFirstNameCompanyName() + " " + model.getLastNameTitle()).toString());

        // Each optional part is added only when present. Example: address "X", post code "34000",
        // district "D", county "C" and zone "Z" give "X 34000 D / C / Z". With an empty district
        // the result is "X 34000 C / Z".
        String address = "" + model.getAddress();
        if (!TextUtils.isEmpty(model.getPostCode())) {
            address += " " + model.getPostCode();
        }
        address += " " + (TextUtils.isEmpty(model.getDistrict()) ? "" : model.getDistrict() + " / ");
        address += (TextUtils.isEmpty(model.getCounty()) ? "" : model.getCounty() + " / ") + model.getZone();

        // For any country ID other than "215", the country name is appended and then made bold
        // inside the same text view.
        if (!"215".equals(model.getCountryID())) {
            address += " " + model.getCountry();
            holder.addressView.setTextAddress(TelnedexUtils.fromHtml(address).toString());

            TextViewUtils.setBoldText(holder.addressView.getTextViewAddress(), ""
                    + TelnedexUtils.fromHtml(model.getCountry()), R.color.black, context);
        } else {
            holder.addressView.setTextAddress(TelnedexUtils.fromHtml(address).toString());
        }

        holder.addressView.setTextPhoneNumber(model.getMobileTelephone());

        holder.addressView.setTextLandPhoneNumber(model.getTelephone());

        holder.addressView.setTextViewTaxOffice(model.getCompanyID());

        holder.addressView.setTextViewIdentityNumber(model.getAddressTypeID(), model.getTaxID());

        // Only the last row shows the add-address area, so the button is absent when the list is
        // empty.
        if (position + 1 == list.size()) {
            holder.addAddressContainerView.setVisibility(View.VISIBLE);

            holder.btnAddAddress.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onClickAddAddress();
                }
            });

            if (!TextUtils.isEmpty(addAddressTitle)) {
                holder.textViewAddAddress.setText(addAddressTitle);
            }

        } else {
            holder.addAddressContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * The fields are assigned before the one-argument setList, so the rebind it triggers already
     * uses the new selection and titles.
     */
    public void setList(List<AddressModel> list, String selectedAddressId, String title, String addAddressTitle) {
        this.selectedAddressId = selectedAddressId;
        this.title = title;
        this.addAddressTitle = addAddressTitle;
        setList(list);
    }

    /**
     * Keeps the current selection and titles; only the rows change, and all of them are rebound.
     */
    public void setList(List<AddressModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View firstContainerView;
        private final View secondContainerView;
        private final TextView textViewIdentityNumber;
        private final ImageView imageView;
        private final TextView textViewTitle;
        private final TextView textViewSelectTitle;
        private final View btnEditAddress;
        private final View addAddressContainerView;
        private final View btnAddAddress;
        private final TextView textViewAddAddress;
        private final AddressView addressView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            firstContainerView = itemView.findViewById(R.id.firstContainerView);
            secondContainerView = itemView.findViewById(R.id.secondContainerView);
            btnEditAddress = itemView.findViewById(R.id.btnEditAddress);
            addAddressContainerView = itemView.findViewById(R.id.addAddressContainerView);
            btnAddAddress = itemView.findViewById(R.id.btnAddAddress);
            textViewIdentityNumber = itemView.findViewById(R.id.textViewIdentityNumber);
            imageView = itemView.findViewById(R.id.imageView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewSelectTitle = itemView.findViewById(R.id.textViewSelectTitle);
            textViewAddAddress = itemView.findViewById(R.id.textViewAddAddress);
            addressView = itemView.findViewById(R.id.addressView);
        }
    }

    public interface ChooseAddressAdapterListener {
        void onSelectedAddress(String selectedAddressId);

        void onClickEditAddress(AddressModel model);

        void onClickAddAddress();

        void onSelectedAddressModel(AddressModel model);
    }
}
