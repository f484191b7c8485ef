/*
 * Shows a single-choice list of shipping packages, keyed by the package id in
 * selectedShippingPackageId, which each bind compares with the row's id to draw the radio icon.
 * setList stores the list and saved id, then hasSelectedPackageId reports the matching package, or
 * the first one as a default, through setSelectedPackage. A row tap reports through
 * setSelectedPackageClick. Rows with an image load it with Picasso and show a detail button that
 * calls showPackageDetail.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ShippingPackagesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewPackageAdapter extends RecyclerView.Adapter<NewPackageAdapter.ViewHolder> {

    private List<ShippingPackagesModel> list;
    private final NewPackageAdapterListener listener;
    private final Context context;
    /**
     * Set true on a saved-id match or a tap; the no-match fallback and clearList leave it as it
     * is.
     */
    private boolean isSelected;
    private String selectedShippingPackageId = "";

    public NewPackageAdapter(Context context, NewPackageAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_new_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ShippingPackagesModel model = list.get(position);

        if (model.getShippingPackageID().equals(selectedShippingPackageId))
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_active_green);
         else
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_passive);

        // The detail button gets a listener only when an image is present; otherwise it is hidden
        // and the placeholder view is shown instead.
        if (!TextUtils.isEmpty(model.getImage())) {
            holder.emptyImage.setVisibility(View.GONE);
            holder.btnDetail.setVisibility(View.VISIBLE);
            // The requested width is the R.dimen.dp_70 dimension in pixels, as getDimension
            // returns it, truncated to int.
            Picasso.get()
                    .load(TelnedexUtils.getNewImageUrlByWidth(model.getImage(), (int) context.getResources().getDimension(R.dimen.dp_70)))
                    .into(holder.imageView);

            holder.btnDetail.setOnClickListener(v -> {
                if (listener != null)
                    listener.showPackageDetail(model);
            });
        } else {
            holder.emptyImage.setVisibility(View.VISIBLE);
            holder.btnDetail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getDescription())) {
            holder.textViewDescription.setText(model.getDescription());
            holder.textViewDescription.setVisibility(View.VISIBLE);
        } else
            holder.textViewDescription.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getPriceText())) {
            holder.textViewPrice.setText(model.getPriceText());
            holder.textViewPrice.setVisibility(View.VISIBLE);
        } else
            holder.textViewPrice.setVisibility(View.GONE);

        // Tapping the selected package again does nothing. Otherwise the new id is stored before
        // the listener runs, so getSelectedShippingPackageId already returns it inside the
        // callback, and then all rows rebind to move the radio.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!model.getShippingPackageID().equals(selectedShippingPackageId)) {
                    isSelected = true;
                    selectedShippingPackageId = model.getShippingPackageID();
                    if (listener != null)
                        listener.setSelectedPackageClick(model);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * The listener is not told, and the list stays null until the next setList.
     */
    public void clearList() {
        list = null;
        selectedShippingPackageId = "";
        notifyDataSetChanged();
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The saved id is stored first because hasSelectedPackageId matches against it.
     */
    public void setList(List<ShippingPackagesModel> list, String selectedShippingPackageId) {
        this.list = list;
        this.selectedShippingPackageId = selectedShippingPackageId;
        hasSelectedPackageId();
        notifyDataSetChanged();
    }

    public String getSelectedShippingPackageId() {
        return selectedShippingPackageId;
    }

    /**
     * On an empty list the id is cleared and there is no callback. On a match, that package is
     * reported. With no match, the stored id becomes "0" and the first package is reported: with
     * rows P and Q and saved id X, the listener receives P. Every report here uses
     * setSelectedPackage, not the Click form.
     */
    private void hasSelectedPackageId() {
        if (ListUtils.isEmpty(list)) {
            selectedShippingPackageId = "";
            return;
        }

        for (ShippingPackagesModel shippingPackagesModel : list) {
            if (shippingPackagesModel.getShippingPackageID().equals(selectedShippingPackageId)) {
                isSelected = true;
                if (listener != null)
                    listener.setSelectedPackage(shippingPackagesModel);
                return;
            }
        }
        selectedShippingPackageId = "0";
        if (listener != null)
            listener.setSelectedPackage(list.get(0));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View containerView;
        private final ImageView imageViewRadioButton;
        private final ImageView imageView;
        private final TextView textViewDescription;
        private final TextView textViewPrice;
        private final View emptyImage;
        private final View btnDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            imageViewRadioButton = itemView.findViewById(R.id.imageViewRadioButton);
            imageView = itemView.findViewById(R.id.imageView);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            emptyImage = itemView.findViewById(R.id.emptyImage);
            btnDetail = itemView.findViewById(R.id.btnDetail);
        }
    }

    /**
     * setSelectedPackage reports choices made while loading a list; setSelectedPackageClick
     * reports taps.
     */
    public interface NewPackageAdapterListener {
        void setSelectedPackage(ShippingPackagesModel shippingPackagesModel);

        void setSelectedPackageClick(ShippingPackagesModel shippingPackagesModel);

        void showPackageDetail(ShippingPackagesModel shippingPackagesModel);
    }
}
