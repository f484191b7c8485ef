/*
 * Displays a user's saved authors, publishers or products as rows with an image, name, added date
 * and stock status, plus a detail button and a remove button. The ListType passed to the
 * constructor sets the header text, button label and placeholder image in initView each time a
 * holder is created. onBindViewHolder then picks a circular or rectangular image slot and fills
 * each row from its MyListModel. Taps on the buttons go back to the owner through a weakly held
 * listener. Data arrives only through setItemList, which redraws every row.
 */
package com.telnedex.kitapyurdu.account.myLists;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.MyListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyListsAdapter extends RecyclerView.Adapter<MyListsAdapter.ViewHolder> {

    /**
     * Implemented by the owning screen; both callbacks receive the row's item id, and the detail
     * callback also gets the untrimmed name.
     */
    public interface MyAuthorsAdapterListener {
        void onClickGoToDetail(String id, String title);
        void onClickRemoveFromList(String id);
    }

    /**
     * member variables
     */

    private final Context context;
    /**
     * Held weakly, so the adapter does not keep the listener alive; the caller must keep its own
     * reference or taps are silently dropped.
     */
    private final WeakReference<MyAuthorsAdapterListener> listener;
    /**
     * Stays null until setItemList is called; getItemCount reports 0 while ListUtils.isEmpty says
     * the list is empty, so no bind runs before data arrives.
     */
    private List<MyListModel> myList;
    private final MyAuthorListFragment.ListType listType;
    /**
     * Placeholder drawable for rows without an image URL. It is set in initView, which runs when a
     * holder is created and therefore before that holder's first bind reads it. It stays -1 for a
     * list type that none of the three branches handles.
     */
    int emptyImageId = -1;

    /**
     * constructor
     */

    public MyListsAdapter(Context context, MyAuthorsAdapterListener listener, MyAuthorListFragment.ListType listType) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
        this.listType = listType;
    }

    /**
     * recycler view
     */

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.component_my_lists, parent, false));

        initView(viewHolder);

        return viewHolder;
    }

    private void initView(ViewHolder viewHolder) {
        String firstItemTitle = "";
        String buttonTitle = "";

        if(listType == MyAuthorListFragment.ListType.authorList) {
            firstItemTitle = context.getString(R.string.my_author_first_item_title);
            buttonTitle = context.getString(R.string.go_to_author);
            emptyImageId = R.drawable.author_no_image;
        } else if(listType == MyAuthorListFragment.ListType.publisherList) {
            firstItemTitle = context.getString(R.string.my_publisher_first_item_title);
            buttonTitle = context.getString(R.string.go_to_publisher);
            emptyImageId = R.drawable.publisher_no_image;
        } else if (listType == MyAuthorListFragment.ListType.productList) {
            firstItemTitle = context.getString(R.string.my_products_first_item_title);
            buttonTitle = context.getString(R.string.go_to_product);
            emptyImageId = R.drawable.ic_empty;
        }

        // A list type not matched above leaves both texts empty; the button label also serves as
        // the button's accessibility description.
        viewHolder.firstTitleText.setText(firstItemTitle);
        viewHolder.btnGoToDetailText.setText(buttonTitle);
        viewHolder.btnGoToDetail.setContentDescription(buttonTitle);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MyListModel item = myList.get(position);

        // first item title for first item
        if (position == 0) {
            // The header is part of every row but shows only at position 0; the else branch hides
            // it again when a recycled holder that showed it is rebound further down.
            viewHolder.firstTitleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.firstTitleView.setVisibility(View.GONE);
        }

        viewHolder.containerImageViewRectangle.setVisibility(View.GONE);
        viewHolder.containerImageViewCircle.setVisibility(View.GONE);
        if (listType == MyAuthorListFragment.ListType.productList) {
            viewHolder.containerImageViewRectangle.setVisibility(View.VISIBLE);
        } else {
            // For authors and publishers, the middle column's bottom is pinned to the image
            // container's bottom by rebuilding the constraints of parentContainer on every bind.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(viewHolder.parentContainer);
            constraintSet.connect(R.id.middleContainer, ConstraintSet.BOTTOM, R.id.containerImageView, ConstraintSet.BOTTOM);
            constraintSet.applyTo(viewHolder.parentContainer);
            viewHolder.containerImageViewCircle.setVisibility(View.VISIBLE);
        }

        // get image
        ImageView imageView;
        if(listType == MyAuthorListFragment.ListType.productList)
            imageView = viewHolder.imageViewRectangle;
        else
            imageView = viewHolder.imageViewCircle;

        // If the chosen view is a CircleImageView, the width passed to getNewImageUrlByWidth is
        // the _82dp dimension in pixels; otherwise it is _52dp.
        int dimensPx = (imageView instanceof CircleImageView) ?
                (int) (context.getResources().getDimension(R.dimen._82dp)) : (int) (context.getResources().getDimension(R.dimen._52dp));

        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Picasso.get().load(
                    TelnedexUtils.getNewImageUrlByWidth(item.getImageUrl(), dimensPx))
                    .into(imageView);
        } else {
            // Cancelling any pending Picasso load for this recycled view stops an earlier item's
            // image from arriving later and replacing the placeholder.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageResource(emptyImageId);
        }

        // get name
        if (TextUtils.isEmpty(item.getName())) {
            viewHolder.textViewName.setVisibility(View.GONE);
        } else {
            viewHolder.textViewName.setVisibility(View.VISIBLE);
            // The name is trimmed and passed through TelnedexUtils.fromHtml for display only; the
            // detail callback still receives the raw name.
            viewHolder.textViewName.setText(TelnedexUtils.fromHtml(item.getName().trim()));
        }

        // get date of added
        if (TextUtils.isEmpty(item.getDateAdded())) {
            viewHolder.textViewDateAdded.setVisibility(View.GONE);
        } else {
            viewHolder.textViewDateAdded.setVisibility(View.VISIBLE);
            // Displayed as the date_of_added label, a space, and then the trimmed date.
            viewHolder.textViewDateAdded.setText(context.getString(R.string.date_of_added) + " " + item.getDateAdded().trim());
        }

        // get stock status
        if (TextUtils.isEmpty(item.getStockStatus())) {
            viewHolder.textViewStockStatus.setVisibility(View.GONE);
        } else {
            viewHolder.textViewStockStatus.setVisibility(View.VISIBLE);
            viewHolder.textViewStockStatus.setText(item.getStockStatus().trim());
        }

        // go to detail button
        viewHolder.btnGoToDetail.setOnClickListener(v -> {
            // The lambda captures the item from this bind, and each rebind replaces it, so a tap
            // reports the row's current item; the get() check covers a listener that has already
            // been collected.
            if (listener != null && listener.get() != null) {
                listener.get().onClickGoToDetail(item.getId(), item.getName());
            }
        });

        // delete button
        viewHolder.btnRemove.setOnClickListener(v -> {
            if (listener != null && listener.get() != null) {
                listener.get().onClickRemoveFromList(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(myList)) {
            return 0;

        } else {
            return myList.size();
        }
    }

    public void setItemList(List<MyListModel> myList) {
        // The caller's list object itself is kept, not a copy, and notifyDataSetChanged rebinds
        // every visible row.
        this.myList = myList;
        notifyDataSetChanged();
    }

    /**
     * viewholder
     */

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewCircle;
        private final ImageView imageViewRectangle;
        private final TextView textViewName;
        private final TextView textViewDateAdded;
        private final View btnRemove;
        private final View btnGoToDetail;
        private final View firstTitleView;
        private final TextView firstTitleText;
        private final TextView btnGoToDetailText;
        private final View containerImageViewCircle;
        private final View containerImageViewRectangle;
        private final TextView textViewStockStatus;
        /**
         * onBindViewHolder rebuilds this layout's constraints, so it must contain the
         * middleContainer and containerImageView ids used there.
         */
        private final ConstraintLayout parentContainer;
        private final View middleContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewCircle = itemView.findViewById(R.id.imageViewCircle);
            imageViewRectangle = itemView.findViewById(R.id.imageViewRectangle);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewDateAdded = itemView.findViewById(R.id.textViewDateAdded);
            btnRemove = itemView.findViewById(R.id.btnRemoveNotification);
            btnGoToDetail = itemView.findViewById(R.id.btnGoToDetail);
            firstTitleView = itemView.findViewById(R.id.firstTitleView);
            firstTitleText = itemView.findViewById(R.id.firstTitleText);
            btnGoToDetailText = itemView.findViewById(R.id.btnGoToDetailText);
            containerImageViewCircle = itemView.findViewById(R.id.containerImageViewCircle);
            containerImageViewRectangle = itemView.findViewById(R.id.containerImageViewRectangle);
            textViewStockStatus = itemView.findViewById(R.id.textViewStockStatus);
            middleContainer = itemView.findViewById(R.id.middleContainer);
            parentContainer = itemView.findViewById(R.id.parentContainer);
        }
    }
}
