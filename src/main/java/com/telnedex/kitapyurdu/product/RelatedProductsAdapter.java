/*
 * Supplies rows for an AdapterView list of related products, each showing a thumbnail, a name and
 * a sell price in the app's shared typefaces. Rows are recycled through a view holder kept in the
 * view's tag, so the id lookups run only when a row is first inflated. The list is held by
 * reference, and a null list counts as empty.
 */
package com.telnedex.kitapyurdu.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RelatedProductsAdapter extends BaseAdapter {

    private final List<ProductModel> productList;
    private final Context context;

    public RelatedProductsAdapter(Context context, List<ProductModel> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getCount() {
        if (productList != null) {
            return productList.size();
        }

        return 0;
    }

    @Override
    public ProductModel getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id follows the slot, not the product, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        ProductModel item = getItem(position);

        // A null convertView means there is no recycled row; otherwise its tag holds the holder
        // stored below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.component_related_item, parent, false);

            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView price = (TextView) convertView.findViewById(R.id.price);

            ImageView image = (ImageView) convertView.findViewById(R.id.image);

            viewHolder = new ViewHolder();

            viewHolder.image = image;
            viewHolder.name = name;
            viewHolder.price = price;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each bind sets the image, the texts and the typefaces again, because a recycled row
        // still shows the previous product.
        Picasso.get().load(item.getThumb()).into(viewHolder.image);

        viewHolder.name.setText(item.getName());
        viewHolder.name.setTypeface(App.MUSEO_300);

        viewHolder.price.setText(item.getSellPrice());
        viewHolder.price.setTypeface(App.MUSEO_700);
        return convertView;
    }


    private static class ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;
    }
}
