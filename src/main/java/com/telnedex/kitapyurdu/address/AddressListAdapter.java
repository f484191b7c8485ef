/*
 * Binds address records to RecyclerView rows, turning each AddressModel into a title, name,
 * one-line address, phones, tax fields and a default-address marker on an AddressView. The owning
 * screen supplies records through setList and receives edit, delete and set-default taps through
 * AddressListAdapterListener, which the adapter holds only weakly. No rows are shown until setList
 * is first called.
 */
package com.telnedex.kitapyurdu.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Each row action reports the AddressModel bound to that row; the adapter itself never changes
     * the list.
     */
    public interface AddressListAdapterListener {
        void onClickDeleteAddress(AddressModel model);
        void onClickEditAddress(AddressModel model);
        void onClickSetDefaultAddress(AddressModel model);
    }

    private List<AddressModel> list;
    private final Context context;
    /**
     * Weak reference so the adapter does not keep the listener reachable (AddressListFragment
     * passes itself); every click handler checks get() and drops the tap if the listener has been
     * collected.
     */
    private final WeakReference<AddressListAdapterListener> listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final AddressView addressView;
        private final View btnEditAddress,btnDeleteAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.addressView);
            btnEditAddress = itemView.findViewById(R.id.btnEditAddress);
            btnDeleteAddress = itemView.findViewById(R.id.btnDeleteAddress);
        }
    }

    public AddressListAdapter(Context context , AddressListAdapterListener listener) {
        this.context = context;
        this.listener =  new WeakReference<>(listener);
    }

    @NonNull
    @Override
    public AddressListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.component_address_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListAdapter.ViewHolder holder, int position) {
        // Captured by the three click lambdas below, so each tap reports the model bound at that
        // time; rebinding the row replaces the listeners.
        final AddressModel model = list.get(position);

        holder.btnEditAddress.setOnClickListener(v -> {
            if (listener != null && listener.get() != null) {
                listener.get().onClickEditAddress(model);
            }
        });
        holder.btnDeleteAddress.setOnClickListener(v -> {
            if (listener != null && listener.get() != null) {
                listener.get().onClickDeleteAddress(model);
            }
        });
        holder.addressView.getDefaultAddressContainer().setOnClickListener( v-> {
            if (listener != null && listener.get() != null) {
                listener.get().onClickSetDefaultAddress(model);
            }
        });

        holder.addressView.setTextViewAddresTagTitle(model.getTitle());

        //Show the address type label only for address type "2"
        if("2".equals(model.getAddressTypeID())) {
            holder.addressView.getTextViewAddressType().setVisibility(View.VISIBLE);
        } else {
            holder.addressView.getTextViewAddressType().setVisibility(View.GONE);
        }

        holder.addressView.setTextViewAddressName(TelnedexUtils.fromHtml(model.getFirstNameCompanyName() + " " + model.getLastNameTitle()).toString());

        // Builds the address line as street, postcode, district, county, zone; e.g. "Cadde 5",
        // "34000", district "Merkez", county "Kadikoy", zone "Istanbul" gives "Cadde 5 34000
        // Merkez / Kadikoy / Istanbul". Empty postcode, district or county parts are left out
        // along with their " / " separators.
        String address = "" + model.getAddress();

        if (!TextUtils.isEmpty(model.getPostCode())) {
            address += " " + model.getPostCode();
        }

        String county = "";
        if (!TextUtils.isEmpty(model.getCounty())) {
            county = model.getCounty() + " / ";
        }

        address += " " + (!TextUtils.isEmpty(model.getDistrict()) ? model.getDistrict() + " / " : "");
        address += county;
        address += model.getZone();

        // For any country ID other than "215" the country name is appended, and setBoldText is
        // then given the view whose text already ends with that name, so only the country appears
        // bold.
        if (!"215".equals(model.getCountryID())) {
            address += " " + model.getCountry();
            holder.addressView.setTextAddress(TelnedexUtils.fromHtml(address).toString());
            TextViewUtils.setBoldText(holder.addressView.getTextViewAddress(), "" + TelnedexUtils.fromHtml(model.getCountry()), R.color.black, context);
        }else {
            holder.addressView.setTextAddress(TelnedexUtils.fromHtml(address).toString());
        }
        holder.addressView.setTextPhoneNumber(model.getMobileTelephone());
        holder.addressView.setTextLandPhoneNumber(model.getTelephone());
        holder.addressView.setTextViewTaxOffice(model.getCompanyID());

        holder.addressView.setTextViewIdentityNumber(model.getAddressTypeID(), model.getTaxID());

        holder.addressView.setDefaultAddress(model.getIsSelected());
    }

    @Override
    public int getItemCount() {
        // Zero until setList supplies a list, so an empty RecyclerView is drawn before the first
        // response.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; the only shown caller passes a
     * freshly parsed list each time.
     */
    public void setList(List<AddressModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
