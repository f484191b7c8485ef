/*
 * Shows a vertical list of offers, where each row has a title and a nested horizontal product
 * list. setList takes two parallel lists read at the same position: product groups and per-offer
 * information. The row count comes from the product list, so the information list needs at least
 * as many entries. Each bind builds a new HorizontalProductOfferAdapter with the same listener, so
 * image taps and add-to-cart taps in inner rows reach VerticalProductOfferAdapterListener.
 */
package com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class VerticalProductOfferAdapter extends RecyclerView.Adapter<VerticalProductOfferAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held weakly. Its current value is handed to each inner adapter when that adapter is created.
     */
    private final WeakReference<VerticalProductOfferAdapterListener> listener;
    private List<List<ProductOfferProductModel>> list;
    private List<ProductOfferOtherInformation> listOtherInformation;

    public VerticalProductOfferAdapter(Context context, VerticalProductOfferAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_product_vertical_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<ProductOfferProductModel> list = this.list.get(position);
        // The same position indexes both lists, so their order has to match.
        ProductOfferOtherInformation information = listOtherInformation.get(position);

        if (!TextUtils.isEmpty(information.getTextOffered())) {
            holder.textViewTitle.setText(TelnedexUtils.fromHtml(information.getTextOffered()));
        } else {
            // A fixed title is used when the offer text is null or empty. A non-empty text is
            // rendered as HTML.
            holder.textViewTitle.setText("Teklif");
        }

        // A fresh inner adapter is created on every bind. If the listener has already been
        // released, the inner adapter gets null and its clicks do nothing.
        HorizontalProductOfferAdapter adapter = new HorizontalProductOfferAdapter(context, listener.get());
        RecyclerViewUtils.initRecyclerView(holder.recylerView, context, RecyclerViewUtils.Direction.horizontal, 0, adapter);
        // The adapter is attached first and then given its data, which triggers its own full
        // refresh.
        adapter.setList(list, information);
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    public void setList(List<List<ProductOfferProductModel>> list, List<ProductOfferOtherInformation> listOtherInformation) {
        this.list = list;
        this.listOtherInformation = listOtherInformation;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewTitle;
        private final RecyclerView recylerView;

        public ViewHolder(View view) {
            super(view);
            textViewTitle = view.findViewById(R.id.textViewTitle);
            recylerView = view.findViewById(R.id.recylerView);
        }
    }

    /**
     * onClickOfferProduct fires when a non-main product image is tapped. onClickAddToOffer fires
     * from the summary button with the offer's basket product ids, offer product and other-offer
     * id.
     */
    public interface VerticalProductOfferAdapterListener {
        void onClickOfferProduct(String productId);

        void onClickAddToOffer(List<String> basketButtonProductIds, String offerProduct, String productOfferOtherId);
    }
}
