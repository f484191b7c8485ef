/*
 * Shows a list of authors that can be replaced, appended to page by page, or cleared, with a
 * search base class as the parent. Each row shows an author image, or a placeholder when there is
 * none, along with the name and a formatted sale count. A tap passes that row's AuthorModel to
 * OnItemClickListener. The list reference starts null, and getItemCount treats null or empty as
 * zero rows.
 */
package com.telnedex.kitapyurdu.author;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AuthorAdapter extends BaseSearchRecyclerViewAdapter {


    private final OnItemClickListener onItemClickListener;
    /**
     * Null until set and again after clear(); setItemList keeps the caller's list object, so later
     * concatItemList calls add to that same list.
     */
    private List<AuthorModel> authorsList;
    private final Context context;


    public AuthorAdapter(OnItemClickListener onItemClickListener, Context context) {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Does not notify the adapter, so a caller must refresh the view after using it.
     */
    public void setItemList(final List<AuthorModel> itemList) {
        this.authorsList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout params from XML are not
        // applied here.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_contributor_item, null);

        return new AuthorViewHolder(itemView);
    }

    private class AuthorViewHolder extends RecyclerView.ViewHolder {

        private final TextView fullName, saleCount;
        private final ImageView image;
        private final View containerView;


        public AuthorViewHolder(View view) {
            super(view);
            this.fullName = (TextView) view.findViewById(R.id.contributorFullName);
            this.image = (ImageView) view.findViewById(R.id.contributorImage);
            this.containerView = view.findViewById(R.id.containerView);
            this.saleCount = (TextView) view.findViewById(R.id.contributorSaleCount);

        }
    }


    public interface OnItemClickListener {
        void onAuthorClick(AuthorModel authorModel);
    }

    private AuthorModel getAuthorItem(int position) {
        return authorsList.get(position);
    }


    @Override
    public void clear() {
        authorsList = null;
        this.notifyDataSetChanged();
    }

    /**
     * On the first page this adopts the given list; on later pages it appends into the existing
     * one, then refreshes every row.
     */
    public void concatItemList(List<AuthorModel> productModelList) {
        if (authorsList == null) {
            setItemList(productModelList);
        } else {
            authorsList.addAll(productModelList);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Covers both the null state after clear() and an empty list, so binding never reads from
        // a missing list.
        if (ListUtils.isEmpty(authorsList)) {
            return 0;
        } else {
            return authorsList.size();
        }
    }

    public List<AuthorModel> getItemList() {
        return this.authorsList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorViewHolder viewHolder = (AuthorViewHolder) holder;
        final AuthorModel authorModel = getAuthorItem(position);

        // Reset on every bind because row views are recycled.
        viewHolder.image.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(authorModel.getImage())) {
            // The image URL is requested at the pixel width of author_image_width, truncated to an
            // int.
            String thumbnailUrl = TelnedexUtils.getNewImageUrlByWidth(authorModel.getImage(), (int) context.getResources().getDimension(R.dimen.author_image_width));
            Picasso.get().load(thumbnailUrl).into(viewHolder.image);
        } else {
            // Authors without an image get the bundled placeholder, scaled to fill the view.
            Picasso.get().load(R.drawable.author_no_image).fit().centerCrop().into(viewHolder.image);
        }

        viewHolder.fullName.setText(authorModel.getName());
        // The sale count is shown with digit separators from StringUtils rather than as a raw
        // number.
        viewHolder.saleCount.setText(StringUtils.getFormatterSeperator(authorModel.getSaleCount()));


        // The lambda captures this bind's authorModel, so a recycled row reports the author it
        // currently shows.
        viewHolder.containerView.setOnClickListener(view1 -> {
            onItemClickListener.onAuthorClick(authorModel);
        });

    }
}
