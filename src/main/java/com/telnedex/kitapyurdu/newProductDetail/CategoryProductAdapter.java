/*
 * Lists the category paths of a product, one clickable line each, with the last segment in bold; a
 * click sends that category's id to the listener.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryProductAdapter extends RecyclerView.Adapter<CategoryProductAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener has been
     * collected, clicks are ignored.
     */
    private final WeakReference<CategoryProductAdapterListener> listener;
    private List<ProductDetailModel.CategoryModel> list;

    public CategoryProductAdapter(CategoryProductAdapterListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_category_product_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductDetailModel.CategoryModel model = list.get(position);

        // Items are trimmed and joined with " > ", and the last one is bold: ["Books", "Fiction ",
        // "Novel"] becomes "Books > Fiction > <b>Novel</b>". An empty item list gives an empty
        // line.
        String categories = "";

        for (int i = 0; i < model.getItems().size(); i++) {
            if (i + 1 == model.getItems().size()) {
                categories += "<b>" + model.getItems().get(i).trim() + "</b>";
            } else {
                categories += model.getItems().get(i).trim() + " > ";
            }
        }

        // fromHtml turns the <b> tags into bold text.
        holder.textViewCategory.setText(TelnedexUtils.fromHtml(categories.trim()));
        holder.textViewCategory.setOnClickListener(view -> {
            if (listener.get() != null) {
                listener.get().onClickCategory(model.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so nothing is bound before setList is called.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }

        return list.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setList(List<ProductDetailModel.CategoryModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewCategory;

        public ViewHolder(View view) {
            super(view);

            textViewCategory = view.findViewById(R.id.textViewCategory);
        }
    }

    public interface CategoryProductAdapterListener {

        void onClickCategory(String categoryId);
    }

}
