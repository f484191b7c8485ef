/*
 * Builds the cart screen's scrolling list as a RecyclerView adapter. setItemList or setHeader
 * store the cart data, then prepareList lays out a fixed order of row slots in a position-keyed
 * map: error, warnings, header page, campaign errors, cart header, filters, products or empty
 * cart, bottom page and customer cart list. getItemViewType reads the one cell type stored for a
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the stored payload or from adapter fields. User actions in rows, web pages and nested adapters
 * go to NewCartAdapterListener through getListener. Cart list edit mode and the platinum popup's
 * open state are adapter state read by several rows, and setCartListEditMode and hidePremiumPopup
 * can rebind every row after changing them.
 */
package com.telnedex.kitapyurdu.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.model.CartPlatinumAdvantageModel;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.model.CartSelectionModel;
import com.telnedex.kitapyurdu.model.SpecialCampaignModel;
import com.telnedex.kitapyurdu.model.TitleDescriptionModel;
import com.telnedex.kitapyurdu.newProductDetail.SpecialCampaignAdapter;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the whole cart screen. It also acts as listener for the special-campaign adapters
 * and passes their callbacks on to the screen listener. Rows have no fixed positions: prepareList
 * assigns positions afresh on every data change.
 */
public class NewCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpecialTitleCampaignAdapter.SpecialTitleCampaignAdapterListener, SpecialCampaignAdapter.SpecialCampaignAdapterListener {
    /**
     * Maps a position to a one-entry map from the row's cell type to its payload. The payload is a
     * warning, campaign error or product model, or null when the row reads adapter fields. Keys
     * run 0..size-1 because each row is stored under the map's current size, so getItemCount can
     * return size().
     */
    private HashMap<Integer, HashMap<CartCellType, Object>> cellTypeList = new HashMap<>(); //secilen bir section (empty, productlist, empt)
    /**
     * Cart warnings; each one gets its own warningView row.
     */
    private List<TitleDescriptionModel> warnings;
    /**
     * Products of the current cart, one productView row each. When null or empty, a single
     * cartEmptyView row takes their place.
     */
    private List<CartProductModel> list;
    /**
     * Filter options, shown as chips in the single filter row.
     */
    private List<CartSelectionModel> filters;
    /**
     * The whole cart model. It is null after setItemList(header, null), and then no rows exist.
     * The cart header, bottom page and cart list rows read from it during binding.
     */
    private CartModel model;
    /**
     * Campaign errors; each one gets a row showing its HTML in a WebView.
     */
    private List<SpecialCampaignModel> campaignErrors;
    /**
     * HTML error text for the cart. A non-empty value turns the first row into an error row.
     */
    private String errorMessage;
    /**
     * HTML or URL for the top page row. That row exists only when this is non-empty.
     */
    private String header;
    private final Context context;
    /**
     * May be null. It is read through getListener, so callbacks need no null checks.
     */
    private final NewCartAdapterListener listener;
    /**
     * Platinum data shown on the last product row. When null, the platinum block is hidden.
     */
    private CartPlatinumAdvantageModel platinumAdvantage;
    /**
     * Whether the platinum popup on the last product row is open. The info button flips it and
     * hidePremiumPopup clears it.
     */
    private boolean platinumBenefitsPopupShowing;
    /**
     * Position of the last product row, computed by prepareList. The platinum block is drawn only
     * on the row at this position.
     */
    private int lastProductIndex;
    /**
     * Passed to URLConverter when a page row holds a URL.
     */
    private BaseActivity activity;
    /**
     * Plain text made from the cart's HTML preparation text. It is shown as a toast when a product
     * that ships in days is tapped.
     */
    private String preparationShippingInDaysText;
    /**
     * Text sent to showInformation when a same-day product's shipping line is tapped.
     */
    private String sameDaypreparationInfo;
    /**
     * True while the customer cart list is in edit mode. In that mode default cart chips are
     * hidden, chips show an edit button, and tapping a chip no longer selects a cart.
     */
    private boolean cartListEditMode;

    /**
     * Border style of a product row, passed to the nested special-campaign adapter so its items
     * match the row. The product type picks it, and a product error replaces it with redDark.
     */
    public enum BorderColorType {
        pointsCatalog,
        redDark,
        greenDark,
        grey
    }

    /**
     * Callbacks through which rows report user actions. Quantity, removal, selection and filter
     * requests carry the affected model or its value string.
     */
    public interface NewCartAdapterListener {
        void shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

        void webViewAction(String url);

        void removeProduct(CartProductModel model);

        void requestQuantity(int quantity, CartProductModel model);

        void cartToWishList(String key, String quantity, boolean active);

        void selectQuantity(int selectedQuantity, CartProductModel model);

        void activeChange(CartProductModel model);

        void openUrl(String url);

        void onFilterSelected(String cartType);

        void onCartSelected(String cardId);

        void onClickProductImage(CartProductModel cartProductModel);

        void showCartToast(String toastText);

        void showInformation(String infoText);

        void onClickSpecialCampaign(String campaignText);

        void cartListActionClicked(CartSelectionModel cartSelectionModel, String totalPrice);
    }


    /**
     * Returns the given listener, or a new no-op implementation when none was passed. Taps on an
     * adapter built with a null listener therefore do nothing instead of throwing. In that case a
     * fresh anonymous object is created on each call.
     */
    private NewCartAdapterListener getListener() {
        return null != listener ? listener : new NewCartAdapterListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            }

            @Override
            public void webViewAction(String url) {

            }

            @Override
            public void removeProduct(CartProductModel model) {

            }

            @Override
            public void requestQuantity(int quantity, CartProductModel model) {

            }

            @Override
            public void cartToWishList(String key, String quantity, boolean active) {

            }

            @Override
            public void selectQuantity(int quantity, CartProductModel model) {

            }

            @Override
            public void activeChange(CartProductModel model) {

            }

            @Override
            public void openUrl(String url) {

            }

            @Override
            public void onFilterSelected(String cartType) {

            }

            @Override
            public void onCartSelected(String cardId) {

            }

            @Override
            public void onClickProductImage(CartProductModel cartProductModel) {

            }

            @Override
            public void showCartToast(String toastText) {

            }

            @Override
            public void showInformation(String infoText) {

            }

            @Override
            public void onClickSpecialCampaign(String campaignText) {

            }

            @Override
            public void cartListActionClicked(CartSelectionModel cartSelectionModel, String totalPrice) {

            }
        };
    }


    /**
     * The context is used for resources and for inflating chips. The activity is used only for
     * URLConverter when a page row holds a URL.
     */
    public NewCartAdapter(Context context, NewCartAdapterListener listener, BaseActivity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Replaces all cart state and rebuilds the rows. Edit mode is switched off on every call, so
     * loading new data leaves edit mode. With a null model every list and text is cleared and the
     * row map emptied, so getItemCount returns 0 and nothing is shown, not even the header.
     */
    public void setItemList(String header, CartModel model) {
        this.header = header;
        this.cartListEditMode = false;
        if (model == null) {
            preparationShippingInDaysText = "";
            sameDaypreparationInfo = "";
            errorMessage = "";
            list = new ArrayList<>();
            campaignErrors = null;
            platinumAdvantage = null;
            warnings = null;
            filters = null;
            cellTypeList = new HashMap<>();
            this.model = null;
        } else {
            // The preparation text arrives as HTML. It is parsed with fromHtml and flattened with
            // toString once here, so the toast shows no markup.
            this.preparationShippingInDaysText = TelnedexUtils.fromHtml(model.getPreparationShippingInDaysText()).toString();
            this.sameDaypreparationInfo = model.getSameDaypreparationInfo();
            this.errorMessage = model.getErrorCartProducts();
            this.list = model.getProducts();
            this.campaignErrors = model.getCampaignErrors();
            this.platinumAdvantage = model.getPlatinumAdvantage();
            this.warnings = model.getWarnings();
            this.filters = model.getFilters();
            this.model = model;
            // prepareList reads the fields set above, so it must run after them.
            prepareList();
        }
        // A full refresh is needed because positions can shift: the row count depends on the
        // warning, campaign error and product counts.
        notifyDataSetChanged();
    }

    /**
     * Swaps only the top page content. Without a model the row map stays empty, so the new header
     * is stored but appears only after the next setItemList with data.
     */
    public void setHeader(String header) {
        this.header = header;
        if (model != null) {
            prepareList();
        }
        // When cart data exists, the whole row map is rebuilt, and every row is refreshed.
        notifyDataSetChanged();
    }

    //Burada hashmap cellType ile listeye ekleniyor. Hangi cellType secilmisse onu ekliyor
    private void prepareList() {
        // Each slot below is written in a fixed order and yields at least one row, with the empty
        // type as placeholder when there is nothing to show. The row count is 6 plus the warning,
        // campaign error and product counts, each counted as at least 1. Example: no error, two
        // warnings, a header, no campaign errors, filters, three products, no donation page and
        // some customer carts. That gives 0 empty, 1-2 warnings, 3 header page, 4 empty, 5 cart
        // header, 6 filter, 7-9 products, 10 empty, 11 cart list: 12 rows.
        cellTypeList = new HashMap<>();
        //Error varsa once onu bas yoksa empty bas
        HashMap<CartCellType, Object> map = new HashMap<>();
        // One placeholder map is reused at every empty slot. Rows only read these maps, so one
        // instance can back several positions.
        HashMap<CartCellType, Object> emptyMap = new HashMap<>();
        emptyMap.put(CartCellType.empty, null);

        // The error row takes position 0. It stores no payload because binding reads errorMessage
        // directly.
        if (!TextUtils.isEmpty(errorMessage)) {
            map.put(CartCellType.errorView, null);
            cellTypeList.put(cellTypeList.size(), map);
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
        //Warning varsa onu bas
        if (!ListUtils.isEmpty(warnings)) {
            // One warning row per warning, each carrying its TitleDescriptionModel for binding.
            for (int i = 0; i < warnings.size(); i++) {
                HashMap<CartCellType, Object> warningMap = new HashMap<>();
                warningMap.put(CartCellType.warningView, warnings.get(i));
                cellTypeList.put(cellTypeList.size(), warningMap);
            }
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
        //Header varsa onu bas
        HashMap<CartCellType, Object> headerMap = new HashMap<>();
        // The header row stores no payload; binding reads the header field.
        if (!TextUtils.isEmpty(header)) {
            headerMap.put(CartCellType.headerWebView, null);
            cellTypeList.put(cellTypeList.size(), headerMap);
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
        //Kampanya hatalari varsa bas
        if (!ListUtils.isEmpty(campaignErrors)) {
            // One row per campaign error, with the SpecialCampaignModel as payload.
            for (int i = 0; i < campaignErrors.size(); i++) {
                HashMap<CartCellType, Object> campaignsMap = new HashMap<>();
                campaignsMap.put(CartCellType.campaignsView, campaignErrors.get(i));
                cellTypeList.put(cellTypeList.size(), campaignsMap);
            }
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
        //Burada artik sepet populasyonu var. Filtreden once header koyuluyor.
        HashMap<CartCellType, Object> headerListMap = new HashMap<>();
        // The cart header row is added unconditionally. Binding reads the selected cart data from
        // the model.
        headerListMap.put(CartCellType.cartHeaderView, null);
        cellTypeList.put(cellTypeList.size(), headerListMap);
        //Filtre varsa bas
        HashMap<CartCellType, Object> filterMap = new HashMap<>();
        // A single filter row holds all filter chips. fillList reads the filters field when that
        // row is bound.
        if (!ListUtils.isEmpty(filters)) {
            filterMap.put(CartCellType.filterView, null);
            cellTypeList.put(cellTypeList.size(), filterMap);
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }

        // One row per product, with the product as payload. An empty or null product list gives a
        // single cartEmptyView row instead.
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<CartCellType, Object> productMap = new HashMap<>();
                productMap.put(CartCellType.productView, list.get(i));
                // The last product's position is noted before it is stored, since its key equals
                // the current size. In the example above this is 9.
                if (list.size() - 1 == i) {
                    lastProductIndex = cellTypeList.size();
                }
                cellTypeList.put(cellTypeList.size(), productMap);
            }
        } else {
            HashMap<CartCellType, Object> cartEmptyMap = new HashMap<>();
            cartEmptyMap.put(CartCellType.cartEmptyView, null);
            cellTypeList.put(cellTypeList.size(), cartEmptyMap);
        }
        //Bottom Webview Burası
        HashMap<CartCellType, Object> bottomWebView = new HashMap<>();
        // The bottom page row appears only when the model has book donation details with a
        // non-empty web view URL.
        if (model != null && model.getBookDonationDetails() != null && !TextUtils.isEmpty(model.getBookDonationDetails().getWebviewUrl())) {
            bottomWebView.put(CartCellType.bottomWebView, null);
            cellTypeList.put(cellTypeList.size(), bottomWebView);
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
        //Alt tarafa cart listesi bastiriliyor.
        HashMap<CartCellType, Object> cartListMap = new HashMap<>();
        // The customer cart list row. Its chips are built from model.getCustomerCarts() at bind
        // time.
        if (!ListUtils.isEmpty(model.getCustomerCarts())) {
            cartListMap.put(CartCellType.cartListView, null);
            cellTypeList.put(cellTypeList.size(), cartListMap);
        } else {
            cellTypeList.put(cellTypeList.size(), emptyMap);
        }
    }

    /**
     * Prepares a WebView for cart content. Pages can call postMessage on the injected
     * NativeJavascriptInterface object, which reaches webViewAction. It runs on every bind of a
     * page row, so a recycled WebView is set up again each time.
     */
    public void initWebview(WebView webView) {
        webView.addJavascriptInterface(new JSInterface(), "NativeJavascriptInterface");
        WebViewUtils.initWebView(webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only navigations with a user gesture are handed to the listener and blocked in
                // the WebView by returning true. Loads without a gesture continue inside the
                // WebView.
                if (request.hasGesture()) {
                    getListener().shouldOverrideUrlLoading(view, request);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Toggles edit mode rather than setting it; the parameter only decides whether all rows are
     * rebound. The edit button calls it with true, so a second tap returns to normal mode.
     */
    public void setCartListEditMode(boolean notifyChange) {
        this.cartListEditMode = !cartListEditMode;
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Closes the platinum popup. When the popup is already closed it does nothing and skips the
     * rebind.
     */
    public void hidePremiumPopup() {
        if (platinumBenefitsPopupShowing) {
            platinumBenefitsPopupShowing = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Maps the int view type back to a layout. Header and bottom pages share one layout, and the
     * holder keeps the cell type to pick its content. Filter and cart list rows share the
     * horizontal selection layout. Empty placeholders (-1) and any unmatched type fall through to
     * a blank holder, and onBindViewHolder matches none of its branches for it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Hata ilk view ise bas
        if (viewType == CartCellType.errorView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_error, parent, false);
            return new NewCartAdapter.ErrorViewHolder(view);
        } else if (viewType == CartCellType.warningView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cart_warning, parent, false);
            return new NewCartAdapter.WarningViewHolder(view);
        } else if (viewType == CartCellType.headerWebView.getValue() || viewType == CartCellType.bottomWebView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_webview, parent, false);
            // fromValue turns the view type back into headerWebView or bottomWebView for the
            // holder.
            return new NewCartAdapter.WebViewHolder(view, CartCellType.fromValue(viewType));
        } else if (viewType == CartCellType.campaignsView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_special_campaign, parent, false);
            return new NewCartAdapter.SpecialCampaignsViewHolder(view);
        } else if (viewType == CartCellType.filterView.getValue() || viewType == CartCellType.cartListView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_horizontal_selection_view, parent, false);
            return new NewCartAdapter.SelectionListViewHolder(view);
        } else if (viewType == CartCellType.productView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cart, parent, false);
            return new NewCartAdapter.CartViewHolder(view);
        } else if (viewType == CartCellType.cartHeaderView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_header, parent, false);
            return new NewCartAdapter.CartHeaderViewHolder(view);
        } else if (viewType == CartCellType.cartEmptyView.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_empty_view, parent, false);
            return new NewCartAdapter.CartEmptyViewHolder(view);
        } else {
            // An empty FrameLayout with no content backs each placeholder row.
            FrameLayout layout = new FrameLayout(parent.getContext());
            return new RecyclerView.ViewHolder(layout) {
            };
        }
    }


    /**
     * Reads the only key of the row's one-entry map. Positions outside the map return the empty
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < cellTypeList.size()) {
            // Each row map has one entry, so the first key is the row's cell type.
            return new ArrayList<>(cellTypeList.get(position).keySet()).get(0).getValue();
        } else {
            return CartCellType.empty.getValue();
        }
    }


    /**
     * Callback from a nested campaign adapter; the navigation goes straight to the screen
     * listener.
     */
    @Override
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        getListener().shouldOverrideUrlLoading(view, request);
    }

    //ViewHolder'larin actionlari burada
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class. Warning, campaign and product rows take their
        // payload from cellTypeList at this position, while the other rows read adapter fields.
        if (holder instanceof NewCartAdapter.ErrorViewHolder) {
            ((NewCartAdapter.ErrorViewHolder) holder).textViewErrorMessage.setText(TelnedexUtils.fromHtml(errorMessage));
        } else if (holder instanceof NewCartAdapter.WarningViewHolder) {
            // The warning's title and description are each hidden when empty, so a warning with
            // only a description shows no blank title line.
            TitleDescriptionModel warningModel = (TitleDescriptionModel) cellTypeList.get(position).get(CartCellType.warningView);
            if (!TextUtils.isEmpty(warningModel.getTitle())) {
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningTitle.setVisibility(View.VISIBLE);
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningTitle.setText(TelnedexUtils.fromHtml(warningModel.getTitle()));
            } else {
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(warningModel.getDescription())) {
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningDesc.setVisibility(View.VISIBLE);
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningDesc.setText(TelnedexUtils.fromHtml(warningModel.getDescription()));
            } else {
                ((NewCartAdapter.WarningViewHolder) holder).textViewWarningDesc.setVisibility(View.GONE);
            }
        } else if (holder instanceof NewCartAdapter.WebViewHolder) {
            // Both page rows bind here: the bottom row loads the donation URL, the header row
            // loads the header text.
            NewCartAdapter.WebViewHolder webViewHolder = (NewCartAdapter.WebViewHolder) holder;
            initWebview(webViewHolder.webView);
            String html;
            if (webViewHolder.cartCellType == CartCellType.bottomWebView) {
                html = model.getBookDonationDetails().getWebviewUrl();
            } else {

                html = header;
            }
            // Content that is a URL goes through URLConverter with the activity. Anything else is
            // loaded as HTML data.
            if (TelnedexUtils.isUrl(html)) {
                URLConverter urlConverter = new URLConverter(activity, webViewHolder.webView, html);
                urlConverter.convert();
            } else {
                WebViewUtils.loadDataWebView(webViewHolder.webView, html);
            }
        } else if (holder instanceof NewCartAdapter.SpecialCampaignsViewHolder) {
            // Campaign error rows get the _15dp dimension as left, top and right margin and 0 at
            // the bottom, set again on every bind.
            SpecialCampaignModel model = (SpecialCampaignModel) cellTypeList.get(position).get(CartCellType.campaignsView);
            NewCartAdapter.SpecialCampaignsViewHolder specialHolder = (NewCartAdapter.SpecialCampaignsViewHolder) holder;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            int dp15 = (int) context.getResources().getDimension(R.dimen._15dp);
            layoutParams.setMargins(dp15, dp15, dp15, 0);
            holder.itemView.setLayoutParams(layoutParams);
            // The campaign HTML is wrapped between a header template formatted with the argument
            // 12 and a footer template before loading.
            String start = context.getString(R.string.html_product_detail_roboto_header_dynamic_font_size, 12);
            String end = context.getString(R.string.html_product_detail_roboto_footer);
            String html = start + model.getHtml() + end;
            initWebview(specialHolder.webViewCampaign);
            WebViewUtils.loadDataWebView(specialHolder.webViewCampaign, html);
        } else if (holder instanceof NewCartAdapter.CartViewHolder) {
            // Product rows are recycled, so the steps below set or reset every view they may
            // change. Later steps override earlier ones; for example, a product error replaces the
            // border chosen from the product type.
            CartProductModel model = (CartProductModel) cellTypeList.get(position).get(CartCellType.productView);
            NewCartAdapter.CartViewHolder cartViewHolder = (NewCartAdapter.CartViewHolder) holder;

            // Each listener captures this bind's model, so a tap acts on the product currently
            // shown.
            cartViewHolder.buttonDelete.setOnClickListener(view -> getListener().removeProduct(model));
            // The platinum block is drawn only on the last product row, and only when the cart has
            // a platinum advantage. Other rows hide both the block and its popup.
            if (position == lastProductIndex && platinumAdvantage != null) {
                cartViewHolder.platinumMembershipBenefitsContainer.setVisibility(View.VISIBLE);
                cartViewHolder.platinumCartTotalInfoText.setText(platinumAdvantage.getPlatinumSpecialCartTotalText() + ":");
                cartViewHolder.platinumCartTotalText.setText(platinumAdvantage.getPlatinumSpecialCartTotal());
                cartViewHolder.platinumInfoBottomText.setText(TelnedexUtils.fromHtml(platinumAdvantage.getConcatPlatinumInfoBottomText()));
                cartViewHolder.platinumPopupTopText.setText(TelnedexUtils.fromHtml(platinumAdvantage.getConcatPlatinumPopupTopText()));
                cartViewHolder.platinumPopupBottomText.setText(TelnedexUtils.fromHtml(platinumAdvantage.getConcatPlatinumPopupBottomText()));
                cartViewHolder.startPlatinumText.setText(platinumAdvantage.getPlatinumSpecialButton());
                if (!TextUtils.isEmpty(platinumAdvantage.getPlatinumSpecialImage())) {
                    Picasso.get().load(platinumAdvantage.getPlatinumSpecialImage()).into(cartViewHolder.imageViewPlatinum);
                }
                // The popup follows platinumBenefitsPopupShowing. The info button flips it and
                // rebinds all rows; tapping the popup closes it.
                cartViewHolder.platinumInfoPopup.setVisibility(platinumBenefitsPopupShowing ? View.VISIBLE : View.GONE);
                cartViewHolder.platinumInfoButton.setOnClickListener(view -> {
                    platinumBenefitsPopupShowing = !platinumBenefitsPopupShowing;
                    notifyDataSetChanged();
                });
                cartViewHolder.startPlatinumMembershipContainer.setOnClickListener(view -> getListener().openUrl(platinumAdvantage.getPlatinumSpecialLink()));
                cartViewHolder.platinumInfoPopup.setOnClickListener(view -> hidePremiumPopup());
                cartViewHolder.platinumInfoBottomText.setOnClickListener(view -> getListener().openUrl(platinumAdvantage.getPlatinumSpecialLink()));
            } else {
                cartViewHolder.platinumMembershipBenefitsContainer.setVisibility(View.GONE);
                cartViewHolder.platinumInfoPopup.setVisibility(View.GONE);
            }
            // Check box secim hali
            if (model.isActive()) {
                ((NewCartAdapter.CartViewHolder) holder).activeCheck.setImageResource(R.drawable.green_check_icon);
                ((NewCartAdapter.CartViewHolder) holder).containerView.setAlpha(1);
            } else {
                ((NewCartAdapter.CartViewHolder) holder).activeCheck.setImageResource(R.drawable.radio_box_passive_svg);
                ((NewCartAdapter.CartViewHolder) holder).containerView.setAlpha(0.6f);
            }
            // Tapping the check mark asks the listener to change the product's active state. Just
            // above, inactive products are dimmed to 0.6 alpha.
            cartViewHolder.activeCheck.setOnClickListener(view -> getListener().activeChange(model));
            // The new quantity is the quantity string parsed as int, plus or minus one; "3" gives
            // 2 and 4. No lower bound is applied here, so "1" requests 0. A non-numeric quantity
            // makes the tap throw NumberFormatException.
            cartViewHolder.buttonMinus.setOnClickListener(view -> getListener().requestQuantity(Integer.parseInt(model.getQuantity()) - 1, model));
            cartViewHolder.buttonPlus.setOnClickListener(view -> getListener().requestQuantity(Integer.parseInt(model.getQuantity()) + 1, model));

            // Clears the info icon and tap handler left by an earlier bind.
            // setInfoButtonPreparation adds them back only when an info text applies.
            cartViewHolder.textViewShipping.setCompoundDrawables(null, null, null, null);
            cartViewHolder.textViewShipping.setOnClickListener(null);
            cartViewHolder.imageViewShipping.setVisibility(View.VISIBLE);

            // Shipping style checks instant delivery first, then same day, then regular. A product
            // error overrides all three with the alert icon.
            if (model.getProductError().isEmpty()) {
                if (model.getInstantly()) {
                    cartViewHolder.textViewShipping.setTypeface(App.ROBOTO_BOLD);
                    cartViewHolder.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
                    cartViewHolder.imageViewShipping.setImageResource(R.drawable.icon_instantly);
                } else if (model.getSameDay()) {
                    cartViewHolder.textViewShipping.setTypeface(App.ROBOTO_BOLD);
                    cartViewHolder.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
                    cartViewHolder.imageViewShipping.setImageResource(R.drawable.ic_cargo_in_24_hour_cart);
                    setInfoButtonPreparation(model, cartViewHolder.textViewShipping);
                } else {
                    cartViewHolder.textViewShipping.setTypeface(App.ROBOTO_REGULAR);
                    cartViewHolder.imageViewShipping.setImageResource(R.drawable.ic_no_stock_cart);
                    cartViewHolder.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color));
                    setInfoButtonPreparation(model, cartViewHolder.textViewShipping);
                }
            } else {
                cartViewHolder.textViewShipping.setTypeface(App.ROBOTO_BOLD);
                cartViewHolder.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
                cartViewHolder.imageViewShipping.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_alert_dark_red));
            }
            // The shipping line text is the product's preparation text in every case; only its
            // style changes.
            cartViewHolder.textViewShipping.setText(model.getPreparation());
            // The thumbnail URL is requested at the dp_54 dimension's width. An empty URL clears
            // the image, so a recycled row does not show another product's picture.
            String thumb = TelnedexUtils.getNewImageUrlByWidth(model.getThumb(), (int) context.getResources().getDimension(R.dimen.dp_54));
            if (!TextUtils.isEmpty(thumb)) {
                Picasso.get().load(thumb).into(cartViewHolder.imageViewProduct);
            } else {
                cartViewHolder.imageViewProduct.setImageResource(0);
            }
            // Quantity "1" gets the grey badge; any other quantity gets the light yellow one.
            if (model.getQuantity().equals("1")) {
                cartViewHolder.textViewQuantityBackground.setBackgroundResource(R.drawable.bg_grey_f5_fill_radius5);
            } else {
                cartViewHolder.textViewQuantityBackground.setBackgroundResource(R.drawable.bg_yellow_light_f5_fill_radius5);
            }
            cartViewHolder.textViewQuantity.setText(model.getQuantity());
            cartViewHolder.textViewProductName.setText(TelnedexUtils.fromHtml(TelnedexUtils.removeStarsFromProductName(model.getName())));
            cartViewHolder.buttonAddToShipping.setVisibility(View.VISIBLE);
            // Moves the product to the wish list with its key, sibling quantity and active state.
            // Bundle products hide this button below.
            cartViewHolder.buttonAddToShipping.setOnClickListener(view -> getListener().cartToWishList(model.getKey(), model.getSiblingQuantity(), model.isActive()));
            // Tapping the quantity opens a selection that starts from the current quantity parsed
            // as int.
            cartViewHolder.containerQuantity.setOnClickListener(view -> getListener().selectQuantity(Integer.parseInt(model.getQuantity()), model));
            // Lines, labels and badges are reset before the type-specific styling below.
            cartViewHolder.viewContainerCartLeftLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            cartViewHolder.viewContainerCartRightLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            cartViewHolder.textViewProductType.setText("");
            cartViewHolder.viewCampaign.setVisibility(View.GONE);
            cartViewHolder.imageViewPointProduct.setVisibility(View.GONE);
            cartViewHolder.viewInYourLibrary.setVisibility(View.GONE);
            cartViewHolder.viewProductType.setVisibility(View.GONE);
            // Assigned in every type branch and replaced on a product error. It is handed to the
            // special campaign adapter at the end.
            BorderColorType borderColorType;
            cartViewHolder.viewContainerCartTopLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            // Bundle and offer-parent products use a square-cornered container. This flag picks
            // the matching error background later.
            boolean containerHasRadius = true;
            String supplierMessage = "";
            // Only the first matching type applies: points catalog, virtual, bundle, offer parent,
            // then plain. Each non-plain type sets a label text that later fills the type badge.
            if (model.isPointsCatalog()) {
                cartViewHolder.textViewProductType.setTextColor(ContextCompat.getColor(context, R.color.points_catalog_color));
                cartViewHolder.imageViewPointProduct.setVisibility(View.VISIBLE);
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_border_points_catalog_not_fill_radius3);
                borderColorType = BorderColorType.pointsCatalog;
                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_yellow_extra_light_top_only_radius_corner_points_catalog);
                cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.yellow_extra_light));
                cartViewHolder.containerCart.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                supplierMessage = "Puanlı Ürün";
            } else if (model.isVirtual()) {
                cartViewHolder.textViewProductType.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_border_red_dark_not_fill_radius3);
                borderColorType = BorderColorType.redDark;
                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_yellow_extra_light_top_only_radius_corner_red_dark);
                cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.yellow_extra_light));
                cartViewHolder.containerCart.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                supplierMessage = "Sanal Ürün";

            } else if (model.isBundleProduct()) {
                // Bundle products hide the wish list button and reuse the points catalog border.
                cartViewHolder.buttonAddToShipping.setVisibility(View.GONE);
                cartViewHolder.textViewProductType.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_border_points_catalog_not_fill_radius3);
                borderColorType = BorderColorType.pointsCatalog;
                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_yellow_extra_light_top_only_radius_corner_orange);
                cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.yellow_extra_light));
                cartViewHolder.containerCart.setBackgroundResource(R.drawable.bg_yellow_extra_light_border_dark_orange_1_dp);
                containerHasRadius = false;
                supplierMessage = "Avantajlı Set";
            } else if (model.isOfferProductParent()) {
                cartViewHolder.textViewProductType.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_border_dark_green_not_fill_radius3);
                borderColorType = BorderColorType.greenDark;
                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_green_extra_light_top_only_radius_corner_green);
                cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.green_extra_light));
                cartViewHolder.containerCart.setBackgroundResource(R.drawable.bg_green_extra_light_border_green_dark_1_dp);
                containerHasRadius = false;
                supplierMessage = "Çoklu Teklif";
            } else {
                // Plain products get no label, which lets a campaign badge show instead.
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_gray_radius_pass);
                borderColorType = BorderColorType.grey;

                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_fafa_grey_top_only_radius_corner_grey);
                cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.check_radio));
                cartViewHolder.containerCart.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

            // Fixed copies of the branch results, read by the error styling and the badge choice
            // below.
            String finalSupplierMessage = supplierMessage;
            boolean finalContainerHasRadius = containerHasRadius;
            // A product error hides the shipping line, shows the error text and repaints the row
            // red. The container background depends on containerHasRadius, so square and rounded
            // containers keep their shape.
            if (model.getProductError().isEmpty()) {
                cartViewHolder.textViewShipping.setVisibility(View.VISIBLE);
                cartViewHolder.textViewProductError.setVisibility(View.GONE);
            } else {
                cartViewHolder.textViewProductError.setText(TelnedexUtils.fromHtml(model.getProductError()));
                cartViewHolder.textViewShipping.setVisibility(View.GONE);
                cartViewHolder.textViewProductError.setVisibility(View.VISIBLE);
                cartViewHolder.containerView.setBackgroundResource(R.drawable.bg_border_red_dark_not_fill_radius3);
                if (finalContainerHasRadius) {
                    cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.red_extra_light));
                    cartViewHolder.containerCart.setBackgroundResource(R.drawable.bg_transparent_bottom_only_radius_corner_red_dark);
                } else {
                    cartViewHolder.containerCart.setBackgroundResource(R.drawable.bg_light_red_border_red_dark_1_dp);
                    cartViewHolder.viewBottomLine.setBackgroundColor(context.getResources().getColor(R.color.red_dark));
                }
                cartViewHolder.viewHeaderContainer.setBackgroundResource(R.drawable.bg_light_red_top_only_radius);
                // Campaign items under a product with an error take the red border too.
                borderColorType = BorderColorType.redDark;
                cartViewHolder.viewContainerCartTopLine.setBackgroundColor(context.getResources().getColor(R.color.very_light_red));
            }
            // A campaign badge appears only for plain products with a campaign description, and
            // tapping it shows that description as a toast. Otherwise the type label is shown when
            // one exists. Plain products without a description keep both hidden from the reset
            // above.
            if ((TextUtils.isEmpty(finalSupplierMessage)) && !TextUtils.isEmpty(model.getCampaignDescription())) {
                cartViewHolder.viewProductType.setVisibility(View.GONE);
                cartViewHolder.viewCampaign.setVisibility(View.VISIBLE);
                cartViewHolder.viewCampaign.setOnClickListener(view -> getListener().showCartToast(model.getCampaignDescription()));
            } else if (!TextUtils.isEmpty(finalSupplierMessage)) {
                cartViewHolder.viewProductType.setVisibility(View.VISIBLE);
                cartViewHolder.textViewProductType.setText(finalSupplierMessage);
            }

            // Price views are cleared and hidden first. Setting the paint flags to ANTI_ALIAS_FLAG
            // alone removes any other flag, such as strike-through, from the unit price view.
            cartViewHolder.textViewUnitPrice.setText("");
            cartViewHolder.textViewUnitPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            cartViewHolder.textViewPrice.setText("");
            cartViewHolder.textViewTotal.setText("");
            cartViewHolder.textViewUnitPrice.setVisibility(View.GONE);
            cartViewHolder.textViewPrice.setVisibility(View.GONE);

            // Prices show only when there is no product error. Bundles show none, and points
            // catalog products show their points as the total. Others show the total, plus the
            // price when getShowPrice is true and the original price when getShowOrigPrice is
            // true.
            if (model.getProductError().isEmpty()) {
                if (model.isBundleProduct()) {
                    // Paket urunlerde fiyat gosterilmiyor.
                } else {
                    if (model.isPointsCatalog()) {
                        cartViewHolder.textViewTotal.setTextColor(ContextCompat.getColor(context, R.color.point_dark));
                        cartViewHolder.textViewTotal.setText(model.getPoints());
                        cartViewHolder.textViewUnitPrice.setVisibility(View.GONE);
                        cartViewHolder.textViewPrice.setVisibility(View.GONE);
                    } else {
                        cartViewHolder.textViewTotal.setTextColor(ContextCompat.getColor(context, R.color.black));
                        cartViewHolder.textViewTotal.setText(model.getTotal());
                        cartViewHolder.textViewPrice.setText(model.getPrice());
                        if (model.getShowPrice()) {
                            cartViewHolder.textViewPrice.setVisibility(View.VISIBLE);
                        }
                        if (model.getShowOrigPrice()) {
                            cartViewHolder.textViewUnitPrice.setText(model.getOrigPrice());
                            cartViewHolder.textViewUnitPrice.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Child products get a nested list with a new NewCartChildAdapter on each bind. The
            // adapter is told whether the parent has an error and shares the screen listener.
            if (ListUtils.isEmpty(model.getChildProducts())) {
                ((NewCartAdapter.CartViewHolder) holder).recyclerViewList.setVisibility(View.GONE);
            } else {
                NewCartChildAdapter adapter = new NewCartChildAdapter(context, !model.getProductError().isEmpty(), getListener());
                ((NewCartAdapter.CartViewHolder) holder).recyclerViewList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                cartViewHolder.recyclerViewList.setHasFixedSize(true);
                cartViewHolder.recyclerViewList.setLayoutManager(layoutManager);
                cartViewHolder.recyclerViewList.setItemAnimator(new DefaultItemAnimator());
                cartViewHolder.recyclerViewList.setAdapter(adapter);
                adapter.setItemList(model.getChildProducts());
            }
            // Tapping the image reports the product. Products with getPurchasedBefore true show a
            // library badge; tapping it shows a fixed explanatory toast.
            cartViewHolder.imageViewContainer.setOnClickListener(view -> getListener().onClickProductImage(model));
            if (model.getPurchasedBefore()) {
                cartViewHolder.viewInYourLibrary.setVisibility(View.VISIBLE);
                cartViewHolder.viewInYourLibrary.setOnClickListener(view -> getListener().showCartToast(context.getString(R.string.in_your_library_desc)));
            } else {
                cartViewHolder.viewInYourLibrary.setVisibility(View.GONE);
            }
            ((NewCartAdapter.CartViewHolder) holder).viewHeaderContainer.requestLayout();
            // The product's special campaigns are listed with the border color chosen above. Their
            // clicks come back to this adapter through onClickSpecialCampaignChild.
            SpecialTitleCampaignAdapter adapter;
            if (!ListUtils.isEmpty(model.getSpecialCampaigns())) {
                cartViewHolder.recylerViewSpecialCampaigns.setVisibility(View.VISIBLE);
                adapter = new SpecialTitleCampaignAdapter(model.getSpecialCampaigns(), borderColorType, this);
                RecyclerViewUtils.initRecyclerView(cartViewHolder.recylerViewSpecialCampaigns, context, RecyclerViewUtils.Direction.vertical, 0, adapter);
            } else {
                cartViewHolder.recylerViewSpecialCampaigns.setVisibility(View.GONE);
            }
        } else if (holder instanceof NewCartAdapter.CartHeaderViewHolder) {
            // Reads the selected cart from the whole model; the local name shadows the field.
            CartSelectionModel model = this.model.getSelectedCartData();
            NewCartAdapter.CartHeaderViewHolder cartHeaderViewHolder = (NewCartAdapter.CartHeaderViewHolder) holder;

            cartHeaderViewHolder.cartNameTextView.setText(model.getTitle());
            // A count of "0" or empty hides the product count. Otherwise it is shown with the
            // suffix " ürün", so "3" becomes "3 ürün".
            if (model.getProductCount().equals("0") || TextUtils.isEmpty(model.getProductCount())) {
                cartHeaderViewHolder.productCountContainerView.setVisibility(View.GONE);
            } else {
                cartHeaderViewHolder.productCountContainerView.setVisibility(View.VISIBLE);
                cartHeaderViewHolder.productCountTextView.setText(model.getProductCount() + " ürün");
            }

        } else if (holder instanceof NewCartAdapter.SelectionListViewHolder) {
            // Both selection rows share this holder, so the view type of the position decides
            // which one to fill.
            if (getItemViewType(position) == CartCellType.cartListView.getValue()) {
                NewCartAdapter.SelectionListViewHolder selectionListViewHolder = (NewCartAdapter.SelectionListViewHolder) holder;
                selectionListViewHolder.selectionHeaderView.setVisibility(View.VISIBLE);
                selectionListViewHolder.editCartsTextView.setOnClickListener(view -> setCartListEditMode(true));
                // The edit toggle appears only when there are at least two customer carts. Its
                // label, typeface and color follow cartListEditMode.
                if (model.getCustomerCarts().size() >= 2) {
                    selectionListViewHolder.editCartsTextView.setVisibility(View.VISIBLE);
                } else {
                    selectionListViewHolder.editCartsTextView.setVisibility(View.GONE);
                }
                selectionListViewHolder.editCartsTextView.setText(!cartListEditMode ? context.getResources().getText(R.string.edit) : context.getResources().getText(R.string.finish_editing));
                selectionListViewHolder.editCartsTextView.setTypeface(!cartListEditMode ? App.ROBOTO_REGULAR : App.ROBOTO_BOLD);
                selectionListViewHolder.editCartsTextView.setTextColor(!cartListEditMode ? ContextCompat.getColor(context, R.color.grey_text_color) : ContextCompat.getColor(context, R.color.red_dark));
                fillList(CartCellType.cartListView, (NewCartAdapter.SelectionListViewHolder) holder, model.getCustomerCarts());
            } else if (getItemViewType(position) == CartCellType.filterView.getValue()) {
                NewCartAdapter.SelectionListViewHolder selectionListViewHolder = (NewCartAdapter.SelectionListViewHolder) holder;
                // Filter rows hide the header that holds the edit toggle.
                selectionListViewHolder.selectionHeaderView.setVisibility(View.GONE);
                fillList(CartCellType.filterView, (NewCartAdapter.SelectionListViewHolder) holder, filters);
            }
        }
    }

    //Filtreleme gozukuyor.
    private void fillList(CartCellType cartCellType, NewCartAdapter.SelectionListViewHolder holder, List<CartSelectionModel> list) {
        // Rebuilds the chips of a horizontal selection row on each bind, after removing the
        // previous ones, so a recycled row does not keep stale chips. In cart list edit mode the
        // default cart is skipped; filter lists show every item.
        boolean isFilterList = cartCellType == CartCellType.filterView;

        holder.selectionScrollViewContent.removeAllViews();
        if (!ListUtils.isEmpty(list)) {
            for (CartSelectionModel model : list) {
                // A chip is left out only for a default cart in cart list edit mode.
                if (!cartListEditMode || isFilterList || !model.getDefaultCart()) {
                    // Chips are inflated without a parent and given wrap-content LinearLayout
                    // params before being added to the row.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_selection_item, null, false);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    TextView filterName = itemView.findViewById(R.id.filterName);
                    ImageView filterCheck = itemView.findViewById(R.id.filterCheck);
                    View addNewCartView = itemView.findViewById(R.id.addNewCartView);
                    TextView addNewCartTextView = itemView.findViewById(R.id.addNewCartTextView);
                    View productCountContainerView = itemView.findViewById(R.id.productCountContainerView);
                    TextView textViewProductCount = itemView.findViewById(R.id.textViewProductCount);
                    View contentView = itemView.findViewById(R.id.contentView);
                    ImageView editButton = itemView.findViewById(R.id.editButton);

                    productCountContainerView.setVisibility(View.GONE);


                    boolean addButtonIsEmpty = false;
                    filterName.setText(model.getTitle());

                    // Filter chips show only the check mark. Marking addButtonIsEmpty gives them
                    // the wider right padding.
                    if (isFilterList) {
                        addNewCartView.setVisibility(View.GONE);
                        productCountContainerView.setVisibility(View.GONE);
                        editButton.setVisibility(View.GONE);
                        filterCheck.setVisibility(View.VISIBLE);
                        addButtonIsEmpty = true;
                    } else {
                        // In edit mode a cart chip shows an edit button that passes the cart and
                        // its product count to cartListActionClicked. Outside edit mode it shows
                        // the check mark, plus the count unless the count is "0".
                        if (cartListEditMode) {
                            filterCheck.setVisibility(View.GONE);
                            editButton.setVisibility(View.VISIBLE);
                            productCountContainerView.setVisibility(View.GONE);
                            editButton.setOnClickListener(view -> getListener().cartListActionClicked(model, model.getProductCount()));
                        } else {
                            filterCheck.setVisibility(View.VISIBLE);
                            editButton.setVisibility(View.GONE);
                            textViewProductCount.setText(model.getProductCount());
                            if (!model.getProductCount().equals("0")) {
                                productCountContainerView.setVisibility(View.VISIBLE);
                            } else {
                                productCountContainerView.setVisibility(View.GONE);
                            }
                        }
                        // A cart chip shows the add-cart button when its addButton title is
                        // non-empty. As set below, tapping it calls cartListActionClicked with a
                        // null cart.
                        if (!TextUtils.isEmpty(model.getAddButton().getTitle())) {
                            addNewCartTextView.setText(model.getAddButton().getTitle());
                            addNewCartView.setVisibility(View.VISIBLE);
                        } else {
                            addNewCartView.setVisibility(View.GONE);
                            addButtonIsEmpty = true;
                        }
                    }
                    // Left padding is 5, or 10 for cart chips in edit mode. Right padding is 10
                    // when no add button is shown, else 5. So a filter chip gets 5 and 10, and an
                    // edit-mode cart chip with an add button gets 10 and 5.
                    int leftPadding = 5;
                    int rightPadding;
                    if (!isFilterList && cartListEditMode) {
                        leftPadding = 10;
                    }
                    rightPadding = addButtonIsEmpty ? 10 : 5;
                    ViewUtils.setPadding(context, contentView, leftPadding, 0, rightPadding, 0);

                    // Checked filters use the green check and checked carts the orange one.
                    // Unchecked items use the passive box.
                    if (model.getChecked()) {
                        filterCheck.setImageResource(isFilterList ? R.drawable.green_check_icon : R.drawable.orange_check_icon);
                    } else {
                        filterCheck.setImageResource(R.drawable.radio_box_passive);
                    }
                    // Content descriptions give screen readers the item title and, for carts,
                    // whether that cart is selected.
                    if (isFilterList) {
                        itemView.setContentDescription("Sepet Ürün Filtresi " + model.getTitle());
                    } else {
                        itemView.setContentDescription(model.getTitle() + (!model.getChecked() ? " isimli sepeti seç" : " isimli sepeti seçili"));
                    }
                    holder.selectionScrollViewContent.addView(itemView);
                    // The add button's listener is set on every chip, including filters, where the
                    // button is hidden.
                    addNewCartView.setOnClickListener(view -> getListener().cartListActionClicked(null, model.getProductCount()));
                    // Tapping a filter reports its value. Tapping a cart reports it only when the
                    // cart is not already checked and edit mode is off.
                    itemView.setOnClickListener(view -> {
                        if (cartCellType == CartCellType.filterView) {
                            getListener().onFilterSelected(model.getValue());
                        } else if (cartCellType == CartCellType.cartListView && !model.getChecked() && !cartListEditMode) {
                            getListener().onCartSelected(model.getValue());
                        }
                    });
                }
            }
        }
    }

    /**
     * Campaign item clicks from the nested product adapters go to the screen listener.
     */
    @Override
    public void onClickSpecialCampaignChild(String val) {
        getListener().onClickSpecialCampaign(val);
    }

    /**
     * Adds an info icon and a tap action to the shipping line. Same-day products call
     * showInformation with sameDaypreparationInfo; products that are neither same day nor instant
     * show preparationShippingInDaysText as a toast. When the matching text is empty nothing is
     * added, and the line stays as reset in onBindViewHolder.
     */
    public void setInfoButtonPreparation(CartProductModel cartModel, TextView textViewShipping) {
        if (cartModel.getSameDay()) {
            if (!TextUtils.isEmpty(sameDaypreparationInfo)) {
                textViewShipping.setOnClickListener(view -> getListener().showInformation(sameDaypreparationInfo));
                // The info icon sits after the text, with an inset of 5 pixels on its left side.
                textViewShipping.setCompoundDrawablesWithIntrinsicBounds(null, null, new InsetDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_info_cart), 5, 0, 0, 0), null);

            }

        } else if (!cartModel.getSameDay() && !cartModel.getInstantly()) {
            if (!TextUtils.isEmpty(preparationShippingInDaysText)) {
                textViewShipping.setOnClickListener(view -> getListener().showCartToast(preparationShippingInDaysText));
                textViewShipping.setCompoundDrawablesWithIntrinsicBounds(null, null, new InsetDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_info_cart), 5, 0, 0, 0), null);
            }
        }
    }

    /**
     * Counts every row, placeholders included. It is 0 before data is set or after a null model.
     */
    @Override
    public int getItemCount() {
        return cellTypeList.size();
    }

    /**
     * Holds the message view of the error row.
     */
    class ErrorViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewErrorMessage;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            textViewErrorMessage = itemView.findViewById(R.id.textViewErrorMessage);
        }
    }

    /**
     * Holds the title and description views of one warning row.
     */
    class WarningViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewWarningTitle;
        private final TextView textViewWarningDesc;

        public WarningViewHolder(View itemView) {
            super(itemView);
            textViewWarningTitle = itemView.findViewById(R.id.textViewWarningTitle);
            textViewWarningDesc = itemView.findViewById(R.id.textViewWarningDesc);
        }
    }

    /**
     * Shared by the header and bottom page rows. cartCellType is fixed at creation from the view
     * type and tells binding which content to load.
     */
    class WebViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;
        public CartCellType cartCellType;

        public WebViewHolder(View itemView, CartCellType cartCellType) {
            super(itemView);
            webView = itemView.findViewById(R.id.webView);
            this.cartCellType = cartCellType;
        }
    }

    /**
     * Holds the WebView that shows one campaign error's HTML.
     */
    class SpecialCampaignsViewHolder extends RecyclerView.ViewHolder {
        private final WebView webViewCampaign;
        private final View itemView;

        public SpecialCampaignsViewHolder(View itemView) {
            super(itemView);
            webViewCampaign = (WebView) itemView.findViewById(R.id.webViewCampaign);
            this.itemView = itemView;

        }
    }

    /**
     * Shared by the filter and customer cart rows: a horizontal strip whose content layout
     * receives the chips, and a header with the edit toggle that only the cart list uses.
     */
    class SelectionListViewHolder extends RecyclerView.ViewHolder {
        public HorizontalScrollView selectionScrollView;
        public LinearLayout selectionScrollViewContent;
        public View selectionHeaderView;
        public TextView editCartsTextView;

        public SelectionListViewHolder(View itemView) {
            super(itemView);
            selectionScrollView = itemView.findViewById(R.id.selectionScrollView);
            selectionScrollViewContent = itemView.findViewById(R.id.selectionScrollViewContent);
            selectionHeaderView = itemView.findViewById(R.id.selectionHeaderView);
            editCartsTextView = itemView.findViewById(R.id.editCartsTextView);
        }
    }

    /**
     * Caches every view of a product row, found once at creation, so binding does not search the
     * layout again.
     */
    class CartViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewShipping;
        private final TextView textViewShipping;
        private final TextView textViewProductType;
        private final View viewCampaign;
        private final ImageView imageViewPointProduct;
        private final View containerView;
        private final View viewHeaderContainer;
        private final ImageView imageViewProduct;
        private final TextView textViewQuantity;
        private final TextView textViewProductName;
        private final RecyclerView recyclerViewList;
        private final View buttonAddToShipping;
        private final View containerQuantity;
        private final View viewBottomLine;
        private final View containerCart;
        private final View viewContainerCartTopLine;
        private final View viewContainerCartLeftLine;
        private final View viewContainerCartRightLine;
        private final View textViewQuantityBackground;
        private final View buttonMinus;
        private final View buttonPlus;
        private final TextView textViewTotal;
        private final TextView textViewUnitPrice;
        private final TextView textViewPrice;
        private final View imageViewContainer;
        private final View buttonDelete;
        private final View viewProductType;
        private final View viewInYourLibrary;
        private final RecyclerView recylerViewSpecialCampaigns;
        private final View platinumMembershipBenefitsContainer;
        private final TextView platinumCartTotalInfoText;
        private final TextView platinumCartTotalText;
        private final TextView platinumInfoBottomText;
        private final View platinumInfoButton;
        private final ImageView imageViewPlatinum;
        private final View platinumInfoPopup;
        private final TextView platinumPopupTopText;
        private final TextView platinumPopupBottomText;
        private final View startPlatinumMembershipContainer;
        private final TextView startPlatinumText;
        private final TextView textViewProductError;
        private final ImageView activeCheck;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewShipping = itemView.findViewById(R.id.imageViewShipping);
            textViewShipping = itemView.findViewById(R.id.textViewShipping);
            textViewProductType = itemView.findViewById(R.id.textViewProductType);
            viewCampaign = itemView.findViewById(R.id.viewCampaign);
            imageViewPointProduct = itemView.findViewById(R.id.imageViewPointProduct);
            containerView = itemView.findViewById(R.id.containerView);
            viewHeaderContainer = itemView.findViewById(R.id.viewHeaderContainer);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewQuantity = itemView.findViewById(R.id.textViewQuantity);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            recyclerViewList = itemView.findViewById(R.id.recyclerViewList);
            buttonAddToShipping = itemView.findViewById(R.id.buttonAddToShipping);
            containerQuantity = itemView.findViewById(R.id.containerQuantity);
            viewBottomLine = itemView.findViewById(R.id.viewBottomLine);
            containerCart = itemView.findViewById(R.id.containerCart);
            viewContainerCartTopLine = itemView.findViewById(R.id.viewContainerCartTopLine);
            viewContainerCartLeftLine = itemView.findViewById(R.id.viewContainerCartLeftLine);
            viewContainerCartRightLine = itemView.findViewById(R.id.viewContainerCartRightLine);
            textViewQuantityBackground = itemView.findViewById(R.id.textViewQuantityBackground);
            buttonMinus = itemView.findViewById(R.id.buttonMinus);
            buttonPlus = itemView.findViewById(R.id.buttonPlus);
            textViewTotal = itemView.findViewById(R.id.textViewTotal);
            textViewUnitPrice = itemView.findViewById(R.id.textViewUnitPrice);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            imageViewContainer = itemView.findViewById(R.id.imageViewContainer);
            buttonDelete = itemView.findViewById(R.id.buttonDelete);
            viewProductType = itemView.findViewById(R.id.viewProductType);
            viewInYourLibrary = itemView.findViewById(R.id.viewInYourLibrary);
            recylerViewSpecialCampaigns = itemView.findViewById(R.id.recylerViewSpecialCampaigns);
            platinumMembershipBenefitsContainer = itemView.findViewById(R.id.platinumMembershipBenefitsContainer);
            platinumCartTotalInfoText = itemView.findViewById(R.id.platinumCartTotalInfoText);
            platinumCartTotalText = itemView.findViewById(R.id.platinumCartTotalText);
            platinumInfoBottomText = itemView.findViewById(R.id.platinumInfoBottomText);
            platinumInfoButton = itemView.findViewById(R.id.platinumInfoButton);
            imageViewPlatinum = itemView.findViewById(R.id.platinumImage);
            platinumInfoPopup = itemView.findViewById(R.id.platinumInfoPopup);
            platinumPopupTopText = itemView.findViewById(R.id.platinumPopupTopText);
            platinumPopupBottomText = itemView.findViewById(R.id.platinumPopupBottomText);
            startPlatinumMembershipContainer = itemView.findViewById(R.id.startPlatinumMembershipContainer);
            startPlatinumText = itemView.findViewById(R.id.startPlatinumText);
            textViewProductError = itemView.findViewById(R.id.textViewProductError);
            activeCheck = itemView.findViewById(R.id.activeCheck);

        }
    }

    /**
     * Object exposed to page script as NativeJavascriptInterface. WebView calls postMessage on a
     * background thread, not the main thread, and the string is passed on to webViewAction.
     */
    public class JSInterface {
        @JavascriptInterface
        public void postMessage(String html) {
            getListener().webViewAction(html);
        }
    }

    /**
     * Holds the views for the selected cart's name and product count.
     */
    class CartHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView productCountTextView;
        private View productCountContainerView;
        private TextView cartNameTextView;

        public CartHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            productCountContainerView = itemView.findViewById(R.id.productCountContainerView);
            productCountTextView = itemView.findViewById(R.id.productCountTextView);
            cartNameTextView = itemView.findViewById(R.id.cartNameTextView);
        }
    }

    /**
     * Row shown in place of products when the cart has none; its layout needs no binding.
     */
    class CartEmptyViewHolder extends RecyclerView.ViewHolder {

        public CartEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Cell types with the int values used as RecyclerView view types. empty (-1) has no layout of
     * its own.
     */
    public enum CartCellType {
        empty(-1),
        errorView(0),
        warningView(1),
        headerWebView(2),
        filterView(3),
        campaignsView(4),
        productView(5),
        cartListView(6),
        cartHeaderView(7),
        cartEmptyView(8),
        bottomWebView(9);

        private final int value;

        CartCellType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the values. Returns null for an int that matches no type.
         */
        public static CartCellType fromValue(int type) {
            for (CartCellType cartCellType : CartCellType.values()) {
                if (type == cartCellType.getValue()) {
                    return cartCellType;
                }
            }
            return null;
        }
    }
}
