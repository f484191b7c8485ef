/*
 * Shows a list of product rows in a RecyclerView, where a row whose name is "header" is drawn as
 * an HTML WebView and every other row as a product card. The caller supplies the data through
 * setItemList or concatItemList, and the adapter's mode (DEFAULT, FAVORITE or SHOPPING) decides
 * which controls each card gets. Item taps, overflow-menu choices and the edit, delete and note
 * buttons are passed on through three listener interfaces with the row position. The edit, delete
 * and note buttons record the tapped position in selectedPosition, which deleteSelectedProduct
 * later uses to remove that row.
 */
package com.telnedex.kitapyurdu.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Adapter modes passed to the constructor; the mode is final, so every card in one adapter
     * gets the same mode-specific setup.
     */
    public static final int DEFAULT = 1;
    public static final int FAVORITE = 2;
    public static final int SHOPPING = 3;
    /**
     * View types returned by getItemViewType; their values 4 and 5 differ from the mode values 1
     * to 3.
     */
    private static final int TYPE_HEADER = 4;
    private static final int TYPE_ITEM = 5;

    /**
     * Null until setItemList or concatItemList is called; getItemCount and getCount report 0 while
     * it is null.
     */
    private List<ProductModel> productList;
    private final Context context;
    private final OverflowItemClick overflowItemClick;
    private final OnItemClickListener onItemClickListener;
    private final ActionListener actionListener;

    private final int type;
    private final BaseActivity baseActivity;
    /**
     * Position read from the tag of the last edit, delete or note button tapped;
     * deleteSelectedProduct removes this index.
     */
    private int selectedPosition;

    /**
     * context is cast to Activity when images are bound, so it must be an Activity instance.
     */
    public ProductListRecyclerAdapter(Context context,
                                      int type,
                                      OverflowItemClick overflowItemClick,
                                      OnItemClickListener onItemClickListener,
                                      ActionListener actionListener,
                                      BaseActivity baseActivity) {
        this.context = context;
        this.type = type;
        this.overflowItemClick = overflowItemClick;
        this.onItemClickListener = onItemClickListener;
        this.actionListener = actionListener;
        this.baseActivity = baseActivity;
    }

    /**
     * Returns the model at an adapter position, including the header row if that position holds
     * one.
     */
    public ProductModel getItem(int position) {
        return productList.get(position);
    }

    @Override
    public int getItemCount() {
        return (productList == null) ? 0 : productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // A header row is marked only by its name being exactly "header", so a product with that
        // name would be drawn as a header.
        if (productList.get(position).getName().equals("header")) {
            viewType = TYPE_HEADER;
        } else {
            viewType = TYPE_ITEM;
        }
        return viewType;
    }

    /**
     * Gives the same result as getItemCount, header row included.
     */
    public int getCount() {
        if (productList != null) {
            return productList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Card holders are created here; the header path below is taken for TYPE_HEADER.
        if (viewType == TYPE_ITEM) {
            View layoutView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_list_default, viewGroup, false); // Item's XML layout
            ProductListViewHolder catHolder = new ProductListViewHolder(layoutView);

            // The adapter itself handles all three buttons; onClick tells them apart by view id
            // and position tag.
            catHolder.editButton.setOnClickListener(this);
            catHolder.deleteButton.setOnClickListener(this);
            catHolder.noteButton.setOnClickListener(this);
            return catHolder;
        } else {
            // Settings are applied to the header WebView here, and the holder constructor below
            // configures the same view again.
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_webview, viewGroup, false);
            WebView wV = layoutView.findViewById(R.id.communicationHeaderWebView);
            wV.getSettings().setJavaScriptEnabled(true);
            wV.getSettings().setLoadWithOverviewMode(true);
            wV.getSettings().setLoadsImagesAutomatically(true);
            wV.getSettings().setDomStorageEnabled(true);
            wV.setWebViewClient(new WebViewClient());

            // The holder constructor sets a new WebViewClient, which replaces the plain one set
            // above, so link loads go through URLConverter.
            return new ProductListRecyclerAdapter.MyViewHeaderHolder(layoutView);
        }
    }

    /**
     * Wraps the WebView that renders a header row's HTML.
     */
    public class MyViewHeaderHolder extends RecyclerView.ViewHolder {
        public WebView webView;

        public MyViewHeaderHolder(View itemView) {
            super(itemView);

            webView = (WebView) itemView.findViewById(R.id.communicationHeaderWebView);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setWebViewClient(new WebViewClient() {
                // Each navigation is handed to URLConverter with the hosting activity, and
                // returning true stops the WebView from loading the URL itself.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    new URLConverter(baseActivity, view, url).convert();

                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductListViewHolder) {
            // The position is captured at bind time, so the item-click callback reports the
            // position this card had when it was last bound.
            final int itemposition = position;
            final ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
            final ProductModel productModel = getItem(position);

            FrameLayout frame = viewHolder.itemView.findViewById(R.id.productImageFrame);
            String productTypeID = productModel != null &&
                    productModel.getProductTypeID() != null ? productModel.getProductTypeID() : null;

            String imgUrl = productModel.getThumb();

            // getDimension returns pixels; TelnedexUtils turns that into a width, and the thumb
            // URL is rewritten for that width before Picasso loads it.
            int dimension = (int) context.getResources().getDimension(R.dimen.image_width);
            int newWidth = TelnedexUtils.getNewImageWidthByDensityAndConnectionType((Activity) context, dimension);
            imgUrl = TelnedexUtils.getNewImageUrlByWidth(imgUrl, newWidth);

            // A fresh ImageView replaces whatever the recycled frame held, and the holder's image
            // field is pointed at it so Picasso targets the visible view.
            ImageView imageView = createProductImage(productTypeID, LayoutInflater.from(context), frame);
            frame.removeAllViews();
            frame.addView(imageView);
            viewHolder.image = imageView;
            Picasso.get().load(imgUrl).into(viewHolder.image);

            //set product meta
            viewHolder.title.setText(TelnedexUtils.fromHtml(productModel.getName()));

            viewHolder.discountPrice.setText(productModel.getListPrice());
            // The list price is shown struck through; OR-ing the flag leaves it unchanged when a
            // recycled view already has it.
            viewHolder.discountPrice.setPaintFlags(viewHolder.discountPrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);

            // Defaults for DEFAULT and SHOPPING cards: the overflow icon is shown and the action
            // buttons hidden. Each button is tagged with the position onClick will report.
            viewHolder.actionsButton.setVisibility(View.GONE);
            viewHolder.overflowImage.setVisibility(View.VISIBLE);
            viewHolder.editButton.setTag(position);
            viewHolder.deleteButton.setTag(position);
            viewHolder.noteButton.setTag(position);
            // Favorite cards show the action buttons instead of the overflow icon, and the title
            // and content block are constrained to end where the buttons start so they do not
            // overlap.
            if (type == FAVORITE) {
                viewHolder.actionsButton.setVisibility(View.VISIBLE);
                viewHolder.overflowImage.setVisibility(View.GONE);

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(viewHolder.constraintLayoutMain);
                constraintSet.connect(R.id.title, ConstraintSet.END, R.id.actionButtons, ConstraintSet.START);
                constraintSet.connect(R.id.lnContent,ConstraintSet.END, R.id.actionButtons, ConstraintSet.START);
                constraintSet.applyTo(viewHolder.constraintLayoutMain);

            } else if (type == SHOPPING || type == DEFAULT) {
                // The bundle flag is captured here so the popup can pick the menu for bundle
                // products.
                viewHolder.overflow.setOnClickListener(getOverFlowListener(position, viewHolder.overflowImage, productModel.isBundleProduct()));
            }

            //set price
            String listPrice = productModel.getSellPrice();
            String shopPrice = productModel.getSpecPrice();
            // A non-empty special price wins and is shown in red with its title label. Otherwise
            // the sell price is shown in black and the label is hidden.
            if (!TextUtils.isEmpty(shopPrice)) {
                viewHolder.price.setText(shopPrice);
                viewHolder.price.setTextColor(Color.parseColor("#ff0000"));

                viewHolder.priceTitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.price.setText(listPrice);
                viewHolder.price.setTextColor(Color.BLACK);

                viewHolder.priceTitle.setVisibility(View.GONE);
            }

            //set rating
            if (productModel.getRating() != null && productModel.getRating().intValue() > 0) {
                viewHolder.productRating.setVisibility(View.VISIBLE);
                viewHolder.productRating.setRating(productModel.getRating().intValue());
            } else {
                viewHolder.productRating.setVisibility(View.GONE);
            }

            //set contributor
            if (TextUtils.isEmpty(productModel.getAuthors())) {
                viewHolder.contributor.setVisibility(View.GONE);
            } else {
                viewHolder.contributor.setVisibility(View.VISIBLE);
                viewHolder.contributor.setText(TelnedexUtils.fromHtml(productModel.getAuthors()));
            }

            if (TextUtils.isEmpty(productModel.getPublishers())) {
                viewHolder.publisher.setVisibility(View.GONE);
            } else {
                viewHolder.publisher.setVisibility(View.VISIBLE);
                viewHolder.publisher.setText(TelnedexUtils.fromHtml(productModel.getPublishers()));
            }

            // In SHOPPING mode a non-empty preparation text overwrites the publisher line and
            // makes it visible even when there is no publisher.
            if(type == SHOPPING && !TextUtils.isEmpty(productModel.getPreparation())){
                viewHolder.publisher.setVisibility(View.VISIBLE);
                viewHolder.publisher.setText(TelnedexUtils.fromHtml(productModel.getPreparation()));
            }

            //set click listener
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemposition);
                }
            });
        } else if (holder instanceof MyViewHeaderHolder) {
            final ProductListRecyclerAdapter.MyViewHeaderHolder viewHolder = (ProductListRecyclerAdapter.MyViewHeaderHolder) holder;
            ProductModel productModel = productList.get(position);
            // Header HTML is loaded only while the model still holds a non-empty value.
            if (!"".equals(productModel.getValue())) {
                WebViewUtils.loadDataWebView(viewHolder.webView, productModel.getValue(), "text/html", "utf-8");
            }
            // Clearing the value after the first bind means later rebinds of this row keep the
            // WebView's existing page instead of reloading it.
            productList.get(position).setValue("");
        }
    }

    /**
     * Counts products without the header, treating the row as a header only when it is the first
     * element; for example, 11 rows with a header at index 0 give 10.
     */
    public int getRealItemCount(){
        if(ListUtils.isEmpty(productList))
            return 0;

        if(productList.get(0).getName().equals("header"))
            return productList.size() - 1;

        return productList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder. It is stored only after the
        // listener has been called.
        actionListener.actionItemClicked(v.getId(), (Integer) v.getTag());
        selectedPosition = (Integer) v.getTag();
    }

    public void deleteSelectedProduct() {
        // Removes the row at the last recorded button position and redraws the whole list.
        productList.remove(selectedPosition);
        notifyDataSetChanged();
    }

    /**
     * When no list exists yet the given list becomes the data; otherwise its items are appended to
     * the current list object.
     */
    public void concatItemList(List<ProductModel> modelList) {
        if (productList == null)
            setItemList(modelList);
        else
            productList.addAll(modelList);

        notifyDataSetChanged();
    }

    /**
     * The caller's list is stored as it is, not copied, so later appends and removals change that
     * same list.
     */
    public void setItemList(List<ProductModel> modelList) {
        productList = modelList;
        notifyDataSetChanged();
    }

    /**
     * The small-book layout is inflated for every productTypeID; frame supplies layout parameters
     * but the view is attached by the caller.
     */
    protected ImageView createProductImage(String productTypeID, LayoutInflater inflater, FrameLayout frame) {

        ImageView imageView = (ImageView) inflater.inflate(R.layout.component_product_image_small_book, frame, false);
        return imageView;
    }

    /**
     * Marks the overflow icon as selected before opening the popup; the popup's dismiss listener
     * restores the normal icon.
     */
    private View.OnClickListener getOverFlowListener(final int position, final ImageView img, final boolean isBundleProduct) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img.setImageResource(R.drawable.ic_overflow_selected);
                createPopUp(position, img, isBundleProduct);
            }
        };
    }

    private void createPopUp(final int position, final ImageView img, boolean isBundleProduct) {
        PopupMenu popup = new PopupMenu(context, img);
        // SHOPPING mode always uses the shopping menu; in other modes a bundle product gets the
        // add-only menu and anything else the default menu.
        int overflowMenu = R.menu.overflow_list_default;

        if (type == SHOPPING) {
            overflowMenu = R.menu.overflow_list_shopping;
        } else if(isBundleProduct){
            overflowMenu = R.menu.overflow_list_just_add;
        }

        Menu menu = popup.getMenu();
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(overflowMenu, menu);

        // Every one of the three menus is looked up for an addToCart item, which is shown only
        // when the model enables adding to cart.
        MenuItem addTocart = menu.findItem(R.id.addToCart);
        ProductModel model = getItem(position);
        if (model.getEnableAddToCart()) {
            addTocart.setVisible(true);
        } else {
            addTocart.setVisible(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                overflowItemClick.overflowItemClicked(item.getItemId(), position);
                // The chosen item id and the bound position go to overflowItemClick.
                return false;
            }
        });

        // Dismissal, by selection or by tapping outside, puts back the unselected overflow icon.
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                img.setImageResource(R.drawable.ic_overflow);
            }
        });
        popup.show();
    }

    /**
     * Receives taps on a whole product card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives taps on the edit, delete and note buttons, with the button's view id and the row
     * position.
     */
    public interface ActionListener {
        void actionItemClicked(int buttonType, int position);
    }

    /**
     * Receives overflow-menu selections, with the menu item id and the row position.
     */
    public interface OverflowItemClick {
        void overflowItemClicked(int itemID, int position);
    }

    /**
     * Holds the views of one product card; image is replaced on every bind.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView discountPrice;
        public TextView contributor;
        public TextView publisher;
        public TextView price;
        public TextView priceTitle;
        public ImageView image;
        public View overflow;
        public ImageView overflowImage;
        public RatingBar productRating;
        public ImageButton editButton;
        public ImageButton deleteButton;
        public ImageButton noteButton;
        public View actionsButton;
        public ConstraintLayout constraintLayoutMain;

        public ProductListViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            contributor = view.findViewById(R.id.author);
            publisher = view.findViewById(R.id.publisher);
            price = view.findViewById(R.id.price);
            priceTitle = view.findViewById(R.id.priceTitle);
            discountPrice = view.findViewById(R.id.discountPrice);
            overflowImage = view.findViewById(R.id.overflowImage);
            // overflow and overflowImage come from the same id, so the click target and the icon
            // that changes state are one view.
            overflow = view.findViewById(R.id.overflowImage);
            productRating = view.findViewById(R.id.rating);
            editButton = view.findViewById(R.id.editButton);
            deleteButton = view.findViewById(R.id.deleteButton);
            noteButton = view.findViewById(R.id.noteButton);
            actionsButton = view.findViewById(R.id.actionButtons);
            constraintLayoutMain = view.findViewById(R.id.constraintLayoutMain);
        }
    }
}
