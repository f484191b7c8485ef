/*
 * Fills a RecyclerView from one mixed list of ProductModel rows: product cards plus special rows
 * (an HTML header in a WebView, horizontal product strips, quick-link references, search
 * suggestions, a search header and a search footer). getItemViewType picks each row's kind from
 * the model's name string, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it, handing product cards to bindHolder. User actions go to a
 * NewProductListRecyclerAdapterListener, and nested horizontal adapters report back through this
 * class's HeaderProductAdapterListener and MultiTypeListAdapterListener methods. The list arrives
 * through setItemList or concatItemList. It is then edited in place by successFavoriteRequest,
 * removeFromProducts and the order tooltip, each followed by a full notifyDataSetChanged.
 */
package com.telnedex.kitapyurdu.product;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList.MultiTypeHorizontalListAdapter;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Implements the two nested-adapter listener interfaces so that clicks inside horizontal strips
 * pass through here before reaching the outer listener.
 */
public class NewProductListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderProductAdapter.HeaderProductAdapterListener, MultiTypeHorizontalListAdapter.MultiTypeListAdapterListener {

    /**
     * Supplies screen width, resources and colors, and is the context handed to URLConverter when
     * a header link is tapped.
     */
    private final BaseActivity baseActivity;
    /**
     * May be null; every click path checks it before calling.
     */
    private final NewProductListRecyclerAdapterListener listener;
    /**
     * Holds top rows, product cards and an optional trailing footer in display order; the adapter
     * keeps the caller's list reference and edits it in place.
     */
    protected List<ProductModel> productList;
    /**
     * Taken from the parent in every onCreateViewHolder call, so it is set before any bind that
     * uses it.
     */
    protected Context context;
    /**
     * View types chosen in getItemViewType from the model name: "header", "header_product",
     * "footerSearch", "suggestions", "search_keyword_references" and "search_header"; any other
     * name is a product card.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_HEADER_PRODUCTS = 3;
    private static final int TYPE_SEARCH_FOOTER = 4;
    private static final int TYPE_SEARCH_SUGGESTION = 5;
    private static final int TYPE_SEARCH_REFERENCES = 6;
    private static final int SEARCH_HEADER = 7;
    private int excludeTopProductCount;

    /**
     * The list starts null; until setItemList or concatItemList supplies one, getItemCount returns
     * 0.
     */
    public NewProductListRecyclerAdapter(BaseActivity baseActivity, NewProductListRecyclerAdapterListener listener) {
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    /**
     * Inflates one layout per view type. TYPE_SEARCH_REFERENCES has no branch of its own and falls
     * to the last one, which gives it a HeaderProductHolder that remembers its viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        if (viewType == TYPE_SEARCH_FOOTER) {
            // Inflated with no parent, so the root's layout_ attributes from XML are not turned
            // into RecyclerView layout params for the footer and the product card.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_footer_search, null);
            return new FooterSearchHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_new_product_list, null);
            ItemViewHolder holder = new ItemViewHolder(view);

            // narrow screens: shrink the image area and move the ribbon and favorite button accordingly
            if (ScreenUtils.getScreenWidth(baseActivity) < 360) {
                // Replaces the layout's image width with the dimension resource; requestLayout
                // makes the new width take effect.
                holder.productImageContainerView.getLayoutParams().width = (int) baseActivity.getResources().getDimension(R.dimen.one_hundred_twenty_five);
                holder.productImageContainerView.requestLayout();

                ViewGroup.MarginLayoutParams myMarginLayoutParams = (ViewGroup.MarginLayoutParams) holder.ribbonContainerView.getLayoutParams();
                // applyDimension turns dp into pixels by multiplying by the display density, and
                // the cast drops the fraction: at density 2.625, 97dp is 254.625 and becomes 254
                // px.
                myMarginLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 97f, baseActivity.getResources().getDisplayMetrics());
                holder.ribbonContainerView.setLayoutParams(myMarginLayoutParams);

                ViewGroup.MarginLayoutParams myMarginLayoutParamsFav = (ViewGroup.MarginLayoutParams) holder.favoriteButton.getLayoutParams();
                // Same truncated dp-to-pixel conversion for the favorite button's left and top
                // margins.
                myMarginLayoutParamsFav.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, baseActivity.getResources().getDisplayMetrics());
                myMarginLayoutParamsFav.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188f, baseActivity.getResources().getDisplayMetrics());
                holder.favoriteButton.setLayoutParams(myMarginLayoutParamsFav);

            }

            return holder;
        } else if (viewType == TYPE_HEADER) {
            // Counts top-row holders as they are inflated, not rows in the list. Only the
            // non-product, non-footer branches add to it, and nothing in this class lowers it.
            // Position mapping counts the top rows in the current list through countTopRows
            // instead.
            excludeTopProductCount++;
            // Inflated against the parent without attaching, so the XML layout params apply and
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_webview, viewGroup, false);
            WebView header = (WebView) view.findViewById(R.id.communicationHeaderWebView);
            // The MyViewHeaderHolder constructor repeats most of these settings; DOM storage is
            // enabled only here.
            header.getSettings().setJavaScriptEnabled(true);
            header.getSettings().setLoadWithOverviewMode(true);
            header.getSettings().setLoadsImagesAutomatically(true);
            header.getSettings().setDomStorageEnabled(true);
            // The MyViewHeaderHolder constructor then installs its own WebViewClient on the same
            // WebView, and a WebView keeps only the last client set.
            header.setWebViewClient(new WebViewClient());

            return new MyViewHeaderHolder(view);
        } else if (viewType == TYPE_SEARCH_SUGGESTION) {
            excludeTopProductCount++;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_horizontal_selection_view, viewGroup, false);
            return new SuggestionListViewHolder(view);
        } else if (viewType == TYPE_HEADER_PRODUCTS) {
            excludeTopProductCount++;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_header_product, viewGroup, false);
            // The holder keeps viewType so that onBindViewHolder can tell a product strip from a
            // references strip.
            return new HeaderProductHolder(view, viewType);
        } else if (viewType == SEARCH_HEADER) {
            excludeTopProductCount++;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_search_list_header, viewGroup, false);
            return new SearchHeaderHolder(view);
        } else {
            excludeTopProductCount++;
            // Reached by TYPE_SEARCH_REFERENCES and by any unlisted type; binding builds a strip
            // only for TYPE_HEADER_PRODUCTS and TYPE_SEARCH_REFERENCES.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_header_product, viewGroup, false);
            return new HeaderProductHolder(view, viewType);
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type; every branch reads
     * productList at the bound position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The index handed to listeners is the adapter position minus the top-row count. For
            // example, with two top rows in the list, the row at adapter position 5 is
            // reported as product 3.
            bindHolder(itemViewHolder, productList.get(position), holder.getAdapterPosition() - countTopRows());
        } else if (holder instanceof MyViewHeaderHolder) {
            MyViewHeaderHolder myViewHeaderHolder = (MyViewHeaderHolder) holder;

            ProductModel productModel = productList.get(position);
            // The HTML is loaded only while the stored value is not the empty string.
            if (!"".equals(productModel.getValue())) {
                WebViewUtils.loadDataWebView(myViewHeaderHolder.webView, productModel.getValue(), "text/html", "utf-8");
            }
            // Clearing the stored HTML makes the load one-shot per model. A later rebind of this
            // row, for example after notifyDataSetChanged, skips loading and leaves the WebView's
            // current page as it is.
            productList.get(position).setValue("");
        } else if (holder instanceof HeaderProductHolder) {
            HeaderProductHolder viewHolder = (HeaderProductHolder) holder;
            ProductModel productModel = productList.get(position);
            // The type fixed when the holder was created selects which strip to build.
            if (viewHolder.type == TYPE_HEADER_PRODUCTS) {
                if (!TextUtils.isEmpty(productModel.getHeaderProductModel().getTitle())) {
                    viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                    viewHolder.textViewTitle.setText(productModel.getHeaderProductModel().getTitle());
                } else {
                    viewHolder.textViewTitle.setVisibility(View.GONE);
                }
                // A new inner adapter is built on every bind; its clicks come back through
                // headerProductClicked.
                HeaderProductAdapter adapter = new HeaderProductAdapter(productModel.getHeaderProductModel().getProducts(), this);
                RecyclerViewUtils.initRecyclerView(viewHolder.recyclerViewProducts, context, RecyclerViewUtils.Direction.horizontal, 0, adapter);
            } else if (viewHolder.type == TYPE_SEARCH_REFERENCES) {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText("Hızlı Bağlantı Önerileri");
                // Fixed size numbers and the black text color go to the references adapter; taps
                // come back through onClickMultiReference.
                MultiTypeHorizontalListAdapter adapter = new MultiTypeHorizontalListAdapter(context, this, 79, 119, ContextCompat.getColor(context, R.color.black_text_color));
                adapter.setItemList(productModel.getSearchKeywordReferences());
                RecyclerViewUtils.initRecyclerView(viewHolder.recyclerViewProducts, context, RecyclerViewUtils.Direction.horizontal, 8, adapter);
            }
        } else if (holder instanceof FooterSearchHolder) {
            ProductModel productModel = productList.get(position);
            final FooterSearchHolder footerSearchHolder = (FooterSearchHolder) holder;
            // A value of "1" labels the control with the exact-results text, and any other value
            // with the similar-results text. The tap always calls buttonFuzzyClicked, leaving the
            // actual switch to the listener.
            footerSearchHolder.textViewFuzzy.setText("1".equals(productModel.getValue()) ? "Kesin Sonuçları Göster" : "Benzer Sonuçları da Göster");
            footerSearchHolder.buttonFuzzy.setOnClickListener(view -> {
                if (listener != null) {
                    listener.buttonFuzzyClicked();
                }
            });

            footerSearchHolder.buttonNotFoundResult.setOnClickListener(view -> {
                if (listener != null) {
                    listener.buttonNotFoundResultClicked();
                }
            });


        } else if (holder instanceof SuggestionListViewHolder) {
            SuggestionListViewHolder mHolder = (SuggestionListViewHolder) holder;
            mHolder.selectionHeaderView.setVisibility(View.VISIBLE);
            mHolder.editCartsTextView.setVisibility(View.GONE);

            mHolder.headerTextView.setText("Arama Önerileri");
            mHolder.headerTextView.setTextColor(ContextCompat.getColor(context, R.color.e8_orange));

            // Removes chips from an earlier bind, since the holder may be reused and each bind
            // adds one view per suggestion.
            mHolder.selectionScrollViewContent.removeAllViews();
            ViewUtils.setMargins(context, mHolder.contentView, 0, 5, 0, 0);

            // With a null or empty suggestion list, the row shows only its header text.
            if (!ListUtils.isEmpty(productList.get(position).getSearchSuggestions())) {
                for (NameHrefModel suggestion : productList.get(position).getSearchSuggestions()) {
                    View suggestionView = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_selection_item, null, false);
                    // One wrap-content params object is shared by the chip and its search icon.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    suggestionView.setLayoutParams(params);

                    TextView filterNameView = (TextView) suggestionView.findViewById(R.id.filterName);
                    ImageView filterCheckView = (ImageView) suggestionView.findViewById(R.id.filterCheck);
                    View contentLayout = suggestionView.findViewById(R.id.contentView);

                    // Hides the chip layout's edit, add-cart and count parts, so only the search
                    // icon and the name show.
                    suggestionView.findViewById(R.id.editButton).setVisibility(View.GONE);
                    suggestionView.findViewById(R.id.addNewCartView).setVisibility(View.GONE);
                    suggestionView.findViewById(R.id.productCountContainerView).setVisibility(View.GONE);

                    filterCheckView.setVisibility(View.VISIBLE);
                    filterCheckView.setLayoutParams(params);
                    filterCheckView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_svg));
                    ViewUtils.setPadding(context, contentLayout, 5, 0, 10, 0);
                    filterNameView.setText(suggestion.getName());
                    suggestionView.setContentDescription("Arama önerisi " + suggestion.getName());
                    mHolder.selectionScrollViewContent.addView(suggestionView);

                    // Each lambda captures its own loop variable, so the listener receives the
                    // chip that was tapped.
                    suggestionView.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.suggestionClicked(suggestion);
                        }
                    });
                }
            }
        } else if (holder instanceof SearchHeaderHolder) {
            SearchHeaderHolder searchHeaderHolder = (SearchHeaderHolder) holder;
            SortTypeModel sortTypeModel = productList.get(position).getSuggestSortModel();

            // Every bind starts collapsed with a down arrow, even if the reused holder was
            // expanded before.
            searchHeaderHolder.bottomView.setVisibility(View.GONE);
            searchHeaderHolder.arrowImageView.setImageResource(R.drawable.ic_arrow_down_svg);
            searchHeaderHolder.txtSearchKeyword.setText(productList.get(position).getSearchKeyword());

            // Stays "1.0" if reading the config throws, and that value keeps the options button
            // hidden.
            String searchVersion = "1.0";
            try {
                searchVersion = ConfigService.getInstance().getConfig().getSearchVersion();
            } catch (Exception ignored) {
            }

            // The options button shows only when the version is non-empty, is not "1.0", and the
            // row has search fields or a sort suggestion text. Example: version "2.0" with no
            // fields but with sort text gives a visible button, a visible sort chip and hidden
            // field options. With version "1.0" the button stays hidden whatever the row holds.
            if (!TextUtils.isEmpty(searchVersion) && !"1.0".equals(searchVersion) && (!ListUtils.isEmpty(productList.get(position).getSearchFields()) || (sortTypeModel != null && !TextUtils.isEmpty(sortTypeModel.getText())))) {
                searchHeaderHolder.searchOptionsExpandButton.setVisibility(View.VISIBLE);
                searchHeaderHolder.searchOptionsExpandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the panel first and then sets the arrow from the new visibility,
                        // so the arrow always matches the panel.
                        searchHeaderHolder.bottomView.setVisibility(searchHeaderHolder.bottomView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        searchHeaderHolder.arrowImageView.setImageResource(searchHeaderHolder.bottomView.getVisibility() == View.GONE ? R.drawable.ic_arrow_down_svg : R.drawable.ic_arrow_up_svg);
                    }
                });
                if (sortTypeModel != null && !TextUtils.isEmpty(sortTypeModel.getText())) {
                    searchHeaderHolder.sortSuggestContainer.setVisibility(View.VISIBLE);
                    searchHeaderHolder.sortSuggestContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.searchSortClicked();
                            }
                        }
                    });
                    searchHeaderHolder.sortSuggestTextView.setText(sortTypeModel.getText());
                } else {
                    searchHeaderHolder.sortSuggestContainer.setVisibility(View.GONE);
                }

                if (!ListUtils.isEmpty(productList.get(position).getSearchFields())) {
                    searchHeaderHolder.searchOptions.setVisibility(View.VISIBLE);
                    // getSelectedSearchField is read only when the field list is non-empty.
                    searchHeaderHolder.searchOptionText.setText(productList.get(position).getSelectedSearchField().getText());
                    searchHeaderHolder.searchOptions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.searchFieldsClicked();
                            }
                        }
                    });
                } else {
                    searchHeaderHolder.searchOptions.setVisibility(View.GONE);
                }
            } else {
                // bottomView was already set GONE above, so the panel stays closed with no way to
                // open it.
                searchHeaderHolder.searchOptionsExpandButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Products tapped in a header strip reach the listener with position -1 instead of the inner
     * strip's position.
     */
    @Override
    public void headerProductClicked(ProductModel product, int position) {
        if (listener != null) {
            listener.goToProductDetail(product, -1);
        }
    }

    /**
     * Forwards the reference from the references strip unchanged.
     */
    @Override
    public void onClickMultiReference(MultiReferenceModel data) {
        if (listener != null) {
            listener.onClickMultiReference(data);
        }
    }

    /**
     * Returns the live list, not a copy, so callers' edits change what the adapter shows once it
     * is notified.
     */
    public List<ProductModel> getProductList() {
        return productList;
    }

    /**
     * Fills a product card on every call and sets the visibility of each optional part in both
     * branches, so a recycled holder does not keep the previous product's visibility. position is
     * the product index without top rows, and the click handlers capture it.
     */
    protected void bindHolder(final ItemViewHolder holder, final ProductModel productModel, int position) {

        if (!TextUtils.isEmpty(productModel.getThumb())) {
            holder.productImage.setVisibility(View.VISIBLE);
            // Asks for an image sized to the one_hundred_fifty dimension in pixels; getDimension
            // returns a float, which the cast truncates.
            final String newImageUrl = TelnedexUtils.getNewImageUrlByWidth(productModel.getThumb(), (int) baseActivity.getResources().getDimension(R.dimen.one_hundred_fifty));
            Picasso.get().load(newImageUrl).into(holder.productImage);
        } else {
            holder.productImage.setVisibility(View.GONE);
        }

        if (ListUtils.isEmpty(productModel.getBadgeIcons())) {
            holder.viewBadgeIcons.setVisibility(View.GONE);
        } else {
            holder.viewBadgeIcons.setVisibility(View.VISIBLE);
            // Math.round(51.6f) is 52, so the badge view gets 52dp converted to pixels.
            holder.viewBadgeIcons.initView(ScreenUtils.dpToPx(context, Math.round(51.6f)), productModel.getBadgeIcons());
        }

        // The rank display needs a current order above 0; a missing order model or an order of 0
        // hides every order view and the tooltip.
        if (productModel.getProductOrderModel() != null && productModel.getProductOrderModel().getCurrentOrder() > 0) {

            int prevOrder = productModel.getProductOrderModel().getPreviousOrder();
            int currentOrder = productModel.getProductOrderModel().getCurrentOrder();
            holder.textViewProductOrder.setText(Integer.toString(currentOrder));

            holder.productOrderHolder.setVisibility(View.VISIBLE);
            holder.textViewProductOrder.setVisibility(View.VISIBLE);
            holder.productOrderChangeImage.setVisibility(View.VISIBLE);

            // The tooltip body is the order text with its HTML rendered and then flattened to
            // plain text.
            holder.tooltip.setBodyText(TelnedexUtils.fromHtml(productModel.getProductOrderModel().getText()).toString());
            // Visibility comes from the flag stored on the model, which showOrderTooltip flips, so
            // an open tooltip stays open after the row is rebound or recycled.
            holder.tooltip.setVisibility(productModel.getProductOrderModel().getIsOrderToolTipVisible());

            // Tapping toggles the tooltip only when there is text; otherwise the handler is
            // cleared so that a recycled row does not keep an older product's handler.
            if (!TextUtils.isEmpty(productModel.getProductOrderModel().getText())) {
                holder.productOrderContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOrderTooltip(productModel, holder.tooltip);
                    }
                });
            } else {
                holder.productOrderContainer.setOnClickListener(null);
            }

            // A previous order of 0 shows no arrow. Otherwise a higher current number gives
            // change_negative and a lower one gives change_positive: going from 5 to 3 shows
            // change_positive, 3 to 5 shows change_negative, and 4 to 4 shows no_change.
            if (prevOrder == 0)
                holder.productOrderChangeImage.setVisibility(View.GONE);
            else if (currentOrder > prevOrder && prevOrder != 0)
                holder.productOrderChangeImage.setImageResource(R.drawable.change_negative);
            else if (prevOrder > currentOrder && prevOrder != 0)
                holder.productOrderChangeImage.setImageResource(R.drawable.change_positive);
            else if (prevOrder == currentOrder && prevOrder != 0)
                holder.productOrderChangeImage.setImageResource(R.drawable.no_change);

        } else {
            holder.productOrderChangeImage.setVisibility(View.GONE);
            holder.productOrderHolder.setVisibility(View.GONE);
            holder.textViewProductOrder.setVisibility(View.GONE);
            holder.tooltip.setVisibility(View.GONE);
        }

        // The ribbon appears for any non-empty discount other than the exact string "0".
        if (!TextUtils.isEmpty(productModel.getDiscount()) && !"0".equals(productModel.getDiscount())) {
            holder.ribbonContainerView.setVisibility(View.VISIBLE);
            holder.textViewDiscount.setText(productModel.getDiscount());
        } else {
            holder.ribbonContainerView.setVisibility(View.GONE);
        }

        if (productModel.getRating() != null) {
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(productModel.getRating());
        } else {
            // INVISIBLE keeps the bar's space, so the card layout does not shift when a product
            // has no rating.
            holder.ratingBar.setVisibility(View.INVISIBLE);
        }

        holder.textViewProductName.setText(TelnedexUtils.fromHtml(productModel.getName()));

        // Resets the paint flags to anti-alias only, which clears any strikethrough left from a
        // previous product before the branch below may add it again.
        holder.textViewRightPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG);

        // A special price replaces the sell/list pair: the left view becomes a tier label and the
        // right view shows the special price. Platinum is checked before silver, so a user
        // reported as both gets the platinum label and colors.
        if (!TextUtils.isEmpty(productModel.getSpecPrice())) {
            // Fonts and sizes are set once here, and colors per tier below.
            initTextViewStyle(holder.textViewLeftPrice, App.ROBOTO_REGULAR, 11);
            initTextViewStyle(holder.textViewRightPrice, App.ROBOTO_BOLD, 14);

            if (UserLocalStorage.getInstance().isPlatinumMember()) {
                holder.textViewLeftPrice.setText("Platine Özel:");
                initTextViewStyle(holder.textViewLeftPrice, R.color.platinum_dark);
                initTextViewStyle(holder.textViewRightPrice, R.color.platinum_account);
            } else if (UserLocalStorage.getInstance().isSilverMember()) {
                holder.textViewLeftPrice.setText("Gümüşe Özel:");
                initTextViewStyle(holder.textViewLeftPrice, R.color.silver);
                initTextViewStyle(holder.textViewRightPrice, R.color.silver);
            } else {
                holder.textViewLeftPrice.setText("Size Özel:");
                initTextViewStyle(holder.textViewLeftPrice, R.color.red_dark);
                initTextViewStyle(holder.textViewRightPrice, R.color.red_dark);
            }

            holder.textViewRightPrice.setText(productModel.getSpecPrice());
        } else {
            holder.textViewLeftPrice.setText(productModel.getSellPrice());
            holder.textViewRightPrice.setText(productModel.getListPrice());

            // The strike flag is OR-ed onto the anti-alias-only flags set above, so only rows that
            // ask for it are struck through.
            if (productModel.isListPriceStrikethrough()) {
                int flags = holder.textViewRightPrice.getPaintFlags();
                flags |= Paint.STRIKE_THRU_TEXT_FLAG;
                holder.textViewRightPrice.setPaintFlags(flags);
            }

            initTextViewStyle(holder.textViewLeftPrice, App.ROBOTO_BOLD, 14, R.color.e8_orange);
            initTextViewStyle(holder.textViewRightPrice, App.ROBOTO_REGULAR, 12, R.color.grey_text_color);
        }

        // Exactly one of the four action views is visible after this block. In-basket wins, then
        // the store-only buy button, then add-to-cart, and last the product-detail link.
        if (productModel.getInMyBasket()) {
            holder.addToCartView.setVisibility(View.GONE);
            holder.goToProductView.setVisibility(View.GONE);
            holder.buyItNowView.setVisibility(View.GONE);
            holder.inBasketView.setVisibility(View.VISIBLE);

        } else {
            if (productModel.isShowOnlyBuyIfFromStoreButton()) {
                holder.buyItNowView.setVisibility(View.VISIBLE);
                holder.addToCartView.setVisibility(View.GONE);
                holder.goToProductView.setVisibility(View.GONE);
                holder.inBasketView.setVisibility(View.GONE);
            } else {
                if (productModel.getEnableAddToCart()) {
                    holder.addToCartView.setVisibility(View.VISIBLE);
                    holder.goToProductView.setVisibility(View.GONE);
                    holder.buyItNowView.setVisibility(View.GONE);
                    holder.inBasketView.setVisibility(View.GONE);
                } else {
                    holder.addToCartView.setVisibility(View.GONE);
                    holder.goToProductView.setVisibility(View.VISIBLE);
                    holder.buyItNowView.setVisibility(View.GONE);
                    holder.inBasketView.setVisibility(View.GONE);
                }
            }
        }

        holder.imageViewSameDayCargo.setVisibility(productModel.getSameDay() ? View.VISIBLE : View.GONE);
        holder.imageViewFreeCargo.setVisibility(productModel.isFreeShipping() ? View.VISIBLE : View.GONE);

        holder.productImageContainerView.setContentDescription(productModel.getName());

        if (productModel.getFavoriteProduct()) {
            holder.favoriteButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_favorite_active_click));
        } else {
            holder.favoriteButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_favorite_disable_click));
        }

        // listener is final, so it is either null for every bind or for none; when it is null,
        // cards get no click handlers at all.
        if (listener != null) {
            holder.favoriteButton.setOnClickListener(view -> {
                // The favorite state is read at tap time, not bind time, so a change made by
                // successFavoriteRequest is reported even before a rebind.
                listener.favoriteClick(productModel.getFavoriteProduct(), productModel, position);
            });
            // Cleared first; it gets a handler again only in the add-to-cart case below, where
            // tapping the in-basket view also calls addToCart.
            holder.inBasketView.setOnClickListener(null);

            if (productModel.isShowOnlyBuyIfFromStoreButton()) {
                holder.buyItNowView.setOnClickListener(view -> {
                    listener.buyItNow(productModel.getProductId(), productModel.getName());
                });
            } else {
                if (productModel.getEnableAddToCart()) {
                    holder.addToCartView.setOnClickListener(view -> {
                        listener.addToCart(productModel, position);
                    });

                    holder.inBasketView.setOnClickListener(view -> {
                        listener.addToCart(productModel, position);
                    });
                } else {
                    holder.goToProductView.setOnClickListener(view -> {
                        listener.goToProductDetail(productModel, position);
                    });
                }
            }
            // With a listener present, the image area always opens product detail, whatever the
            // action buttons do.
            holder.productImageContainerView.setOnClickListener(view -> {
                listener.goToProductDetail(productModel, position);
            });
        }

        // These corner icons and the delete button are part of the card layout, but this adapter
        // always hides them.
        holder.imageViewRighTopFavorite.setVisibility(View.GONE);
        holder.imageViewRightTopNote.setVisibility(View.GONE);

        holder.deleteButton.setVisibility(View.GONE);
    }

    /**
     * Sets font, size and color together; color is a resource id, resolved by the single-color
     * overload.
     */
    private void initTextViewStyle(TextView textView, Typeface typeface, int textSizeSp, int color) {
        initTextViewStyle(textView, typeface, textSizeSp);
        initTextViewStyle(textView, color);
    }

    private void initTextViewStyle(TextView textView, Typeface typeface, int textSizeSp) {
        // The size is in sp, so it scales with the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTypeface(typeface);
    }

    private void initTextViewStyle(TextView textView, int color) {
        // The color resource is resolved against baseActivity, not against the context taken from
        // the parent.
        textView.setTextColor(ContextCompat.getColor(baseActivity, color));
    }

    /**
     * Receives every user action on the list. Position arguments are product indexes without top
     * rows, or -1 when the tap came from a header strip.
     */
    public interface NewProductListRecyclerAdapterListener {
        void favoriteClick(boolean favorite, ProductModel productModel, int position);

        void buyItNow(String productId, String productName);

        void addToCart(ProductModel productModel, int position);

        void goToProductDetail(ProductModel productModel, int position);

        void suggestionClicked(NameHrefModel nameHrefModel);

        void searchFieldsClicked();

        void searchSortClicked();

        void onClickMultiReference(MultiReferenceModel data);

        void buttonFuzzyClicked();

        void buttonNotFoundResultClicked();
    }

    /**
     * Finds the first product with this id, sets its favorite flag and redraws the whole list; an
     * id that matches nothing changes nothing. Each element visited must have a non-null product
     * id, because equals is called on it.
     */
    public void successFavoriteRequest(String productId, boolean favorite) {
        int index = 0;
        for (ProductModel productModel : productList) {
            if (productModel.getProductId().equals(productId)) {
                ProductModel model = productList.get(index);
                model.setFavoriteProduct(favorite);
                // set writes back the same object, so setFavoriteProduct has already made the
                // change.
                productList.set(index, model);
                notifyDataSetChanged();
                // Stopping at the first match leaves any later rows with the same id unchanged.
                break;
            }
            index++;
        }
    }

    /**
     * Removes the first row whose id matches, and does nothing for an empty list or an empty id.
     * With isFromMyLib, each element visited is cast to MyLibProductModel and matched on its
     * library id, so the list must hold only that type.
     */
    public void removeFromProducts(String productId, boolean isFromMyLib) {
        if (!ListUtils.isEmpty(productList) && !TextUtils.isEmpty(productId)) {
            int index = 0;
            for (ProductModel productModel : productList) {
                String id = isFromMyLib ? ((MyLibProductModel) productModel).getLibProductId() : productModel.getProductId();
                if (productId.equals(id)) {
                    productList.remove(index);
                    notifyDataSetChanged();
                    // Leaving the for-each right after remove is required; with the standard list
                    // implementations, continuing the iteration over the modified list throws
                    // ConcurrentModificationException.
                    break;
                }
                index++;
            }
        }
    }


    /**
     * Looks up every card view once, at creation, so that bindHolder does no view searches.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView productImage;
        private final View ribbonContainerView;
        private final TextView textViewDiscount;
        public final RatingBar ratingBar;
        private final TextView textViewProductName;
        private final TextView textViewLeftPrice;
        private final TextView textViewRightPrice;
        public final View addToCartView;
        public final View goToProductView;
        private final View imageViewFreeCargo;
        private final View imageViewSameDayCargo;
        public final Button favoriteButton;
        private final ImageView productOrderChangeImage;
        private final ImageView productOrderHolder;
        private final View productOrderContainer;
        private final TextView textViewProductOrder;
        private final BadgeIconsView viewBadgeIcons;
        private final View productImageContainerView;
        public final View buyItNowView;
        public final View priceLinearLayout;
        public final View myLibActionView;
        public final TextView myLibActionTitleTextView;
        public final View inBasketView;
        public final ImageView imageViewRighTopFavorite;
        public final ImageView imageViewRightTopNote;
        public final View deleteButton;
        private final ToolTipView tooltip;

        public ItemViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.productImage);
            ribbonContainerView = itemView.findViewById(R.id.ribbonContainerView);
            textViewDiscount = (TextView) itemView.findViewById(R.id.textViewDiscount);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            textViewProductName = (TextView) itemView.findViewById(R.id.textViewProductName);
            textViewLeftPrice = (TextView) itemView.findViewById(R.id.textViewLeftPrice);
            textViewRightPrice = (TextView) itemView.findViewById(R.id.textViewRightPrice);
            addToCartView = itemView.findViewById(R.id.addToCartView);
            goToProductView = itemView.findViewById(R.id.goToProductView);
            imageViewFreeCargo = itemView.findViewById(R.id.imageViewFreeCargo);
            imageViewSameDayCargo = itemView.findViewById(R.id.imageViewSameDayCargo);
            favoriteButton = (Button) itemView.findViewById(R.id.favoriteButton);
            productImageContainerView = itemView.findViewById(R.id.productImageContainerView);
            buyItNowView = itemView.findViewById(R.id.buyItNowView);
            imageViewRighTopFavorite = (ImageView) itemView.findViewById(R.id.imageViewRighTopFavorite);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            productOrderChangeImage = (ImageView) itemView.findViewById(R.id.productOrderChangeImage);
            productOrderHolder = (ImageView) itemView.findViewById(R.id.productOrderHolder);
            productOrderContainer = itemView.findViewById(R.id.productOrderContainer);
            tooltip = itemView.findViewById(R.id.toolTipView);
            textViewProductOrder = (TextView) itemView.findViewById(R.id.textViewProductOrder);
            viewBadgeIcons = (BadgeIconsView) itemView.findViewById(R.id.viewBadgeIcons);
            inBasketView = itemView.findViewById(R.id.inBasketView);
            priceLinearLayout = itemView.findViewById(R.id.priceLinearLayout);
            myLibActionView = itemView.findViewById(R.id.myLibActionView);
            myLibActionTitleTextView = (TextView) itemView.findViewById(R.id.myLibActionTitleTextView);
            imageViewRightTopNote = (ImageView) itemView.findViewById(R.id.imageViewRightTopNote);
        }
    }

    /**
     * An inner class, so that its WebViewClient can reach baseActivity; it is created only for
     * TYPE_HEADER rows and finishes the WebView setup.
     */
    private class MyViewHeaderHolder extends RecyclerView.ViewHolder {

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
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // A navigation not started by a user gesture returns false, so the WebView
                    // loads it in place.
                    if (!request.hasGesture()) {
                        return false;
                    }

                    // A link the user tapped goes to URLConverter with the activity, and returning
                    // true keeps the WebView on its current page.
                    final URLConverter urlConverter = new URLConverter(baseActivity, null, request.getUrl().toString());
                    urlConverter.convert();
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
        }
    }

    /**
     * Shared by product strips and reference strips; type records which of the two this holder was
     * created for.
     */
    private class HeaderProductHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTitle;
        private final RecyclerView recyclerViewProducts;
        private int type;

        public HeaderProductHolder(View itemView, int type) {
            super(itemView);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            recyclerViewProducts = (RecyclerView) itemView.findViewById(R.id.recyclerViewProducts);
            this.type = type;
        }
    }

    private class FooterSearchHolder extends RecyclerView.ViewHolder {
        private final View buttonFuzzy;
        private final View buttonNotFoundResult;
        private final TextView textViewFuzzy;

        public FooterSearchHolder(View itemView) {
            super(itemView);
            buttonFuzzy = itemView.findViewById(R.id.buttonFuzzy);
            buttonNotFoundResult = itemView.findViewById(R.id.buttonNotFoundResult);
            textViewFuzzy = (TextView) itemView.findViewById(R.id.textViewFuzzy);
        }
    }

    /**
     * Package-visible holder for the horizontally scrolling suggestion chips; onBindViewHolder
     * adds the chips to selectionScrollViewContent on each bind.
     */
    class SuggestionListViewHolder extends RecyclerView.ViewHolder {
        public HorizontalScrollView selectionScrollView;
        public LinearLayout selectionScrollViewContent;
        public View selectionHeaderView;
        public TextView editCartsTextView;
        public TextView headerTextView;
        public View contentView;

        public SuggestionListViewHolder(View itemView) {
            super(itemView);
            selectionScrollView = (HorizontalScrollView) itemView.findViewById(R.id.selectionScrollView);
            selectionScrollViewContent = (LinearLayout) itemView.findViewById(R.id.selectionScrollViewContent);
            selectionHeaderView = itemView.findViewById(R.id.selectionHeaderView);
            editCartsTextView = (TextView) itemView.findViewById(R.id.editCartsTextView);
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
            contentView = itemView.findViewById(R.id.contentView);
        }
    }

    /**
     * Search header with the keyword, a collapsible options panel, the search-field selector and a
     * sort suggestion.
     */
    private class SearchHeaderHolder extends RecyclerView.ViewHolder {

        private final View searchOptionsExpandButton, bottomView;
        private final ImageView arrowImageView;
        private final TextView searchOptionText;
        private final View searchOptions;
        private final View sortSuggestContainer;
        private final TextView sortSuggestTextView;
        private final TextView txtSearchKeyword;

        public SearchHeaderHolder(View itemView) {
            super(itemView);
            txtSearchKeyword = itemView.findViewById(R.id.searchKeyword);
            searchOptionsExpandButton = itemView.findViewById(R.id.searchOptionsExpandButton);
            bottomView = itemView.findViewById(R.id.bottomView);
            searchOptionText = itemView.findViewById(R.id.searchOptionText);
            arrowImageView = itemView.findViewById(R.id.arrowImageView);
            searchOptions = itemView.findViewById(R.id.searchOptions);
            sortSuggestContainer = itemView.findViewById(R.id.sortSuggestContainer);
            sortSuggestTextView = itemView.findViewById(R.id.sortSuggestTextView);
        }
    }

    /**
     * Setting the visibility directly gives instant feedback. notifyDataSetChanged then rebinds
     * every row, and that rebind reads the same flipped flag.
     */
    private void showOrderTooltip(final ProductModel productModel, final View toolTip) {
        productModel.getProductOrderModel().setIsOrderToolTipVisible(!productModel.getProductOrderModel().getIsOrderToolTipVisible());
        toolTip.setVisibility(productModel.getProductOrderModel().getIsOrderToolTipVisible() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    /**
     * The row kind depends only on an exact match of the model's name string; a null list or a
     * position past the end counts as a product card.
     */
    @Override
    public int getItemViewType(int position) {
        if (productList != null && position < productList.size()) {
            ProductModel productModel = productList.get(position);
            if ("header".equals(productModel.getName())) {
                return TYPE_HEADER;
            } else if ("header_product".equals(productModel.getName())) {
                return TYPE_HEADER_PRODUCTS;
            } else if ("footerSearch".equals(productModel.getName())) {
                return TYPE_SEARCH_FOOTER;
            } else if ("suggestions".equals(productModel.getName())) {
                return TYPE_SEARCH_SUGGESTION;
            } else if ("search_keyword_references".equals(productModel.getName())) {
                return TYPE_SEARCH_REFERENCES;
            } else if ("search_header".equals(productModel.getName())) {
                return SEARCH_HEADER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * A null or empty list gives 0, so nothing is drawn before a list is set.
     */
    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(productList) ? 0 : productList.size();
    }

    // product rows only: leaves out the top rows and a trailing search footer
    public int getRealItemCount() {
        if (ListUtils.isEmpty(productList)) {
            return 0;
        } else {
            // Only the last row is checked for a footer. Example: search_header, suggestions, nine
            // products and footerSearch give 12 - 2 - 1 = 9.
            int footerInt = "footerSearch".equals(productList.get(productList.size() - 1).getName()) ? 1 : 0;
            return productList.size() - countTopRows() - footerInt;
        }
    }

    /**
     * Counts every row that is neither a product nor the footer, wherever it sits. For example,
     * [header, product, header_product, product] gives 2. It scans the whole list on every call,
     * and each product card bind calls it.
     */
    private int countTopRows() {
        int count = 0;
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                int type = getItemViewType(i);
                if (type != TYPE_ITEM && type != TYPE_SEARCH_FOOTER) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Appends to the stored list, which is the caller's own list from setItemList, and redraws
     * everything. When no list is stored yet, the given list becomes the stored one, and
     * notifyDataSetChanged runs twice.
     */
    public void concatItemList(List<ProductModel> productList) {
        if (this.productList == null) {
            setItemList(productList);
        } else {
            this.productList.addAll(productList);
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the reference as given, with no copy; a null list gives an empty adapter.
     */
    public void setItemList(List<ProductModel> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }
}
