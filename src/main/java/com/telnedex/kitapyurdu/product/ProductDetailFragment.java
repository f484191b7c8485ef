/*
 * Shows one product's detail screen from a ProductDetailModel handed in through newInstance.
 * updateView binds prices, discounts, authors, attributes, description, read-list state and button
 * states into the inflated layout, and adds ad, audio, alternative-product and review child
 * fragments. After that synchronous binding, onViewCreated starts a separate offer request whose
 * callback adds one offer fragment per returned bundle. Taps on cart, favorites, shopping list,
 * price alert and read list enqueue REST calls; their callbacks write the new flag back into
 * productModel, redraw the matching controls, and resend the same request on login success. The
 * isInit and isClickReadList fields are shared between view setup, the tab listener and the
 * read-list callback, to suppress the first tab scroll and overlapping read-list requests.
 */
package com.telnedex.kitapyurdu.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.gallery.GalleryActivity;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.AttributeModel;
import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.ProductAudioModel;
import com.telnedex.kitapyurdu.model.ProductDetailCustomerMembershipModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.model.ReadListType;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.review.RatingReviewDialogFragment;
import com.telnedex.kitapyurdu.review.ReviewListFragment;
import com.telnedex.kitapyurdu.utils.AdjustLogger;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.CustomToast;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.alternativeProduct.AlternativeProductFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own listener for the tab group, view clicks, the rating dialog, the offer fragments
 * and the audio fragment, so each of those collaborators calls straight back into the methods of
 * this class.
 */
public class ProductDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, RatingReviewDialogFragment.RatingReviewDialogFragmentListener, HorizontalMultipleOfferProductsFragment.AddToOfferCartListener, AudioBookFragment.AudioBookFragmentListener {

    /**
     * Used both as the log tag and as the fragment tag for every child added through addFragment
     * in this class.
     */
    public static final String TAG = "ProductDetailFragment";
    public static final String PRODUCT_ID = "pid";
    /**
     * Read-list type ids kept as strings. They key mapReadTextViews and mapReadCountsTextViews and
     * are compared with the id stored in productModel. Every id the server sends in
     * getReadListTypes must be one of these three, because setNameReadList, setReadListCount and
     * changeReadListUi use the map lookup result without a null check.
     */
    private static final String read = "3";
    private static final String willRead = "1";
    private static final String reading = "2";
    private static final String MAX_COMMENTS_SHOWN = "3";
    /**
     * Set only by newInstance. The read-list and offer requests send this id, while every other
     * request takes the id from productModel.
     */
    private String productId;
    /**
     * Must be non-null before the view is created, because updateView reads it unconditionally.
     * The action callbacks mutate it, so later calls to the state methods see the new flags.
     */
    private ProductDetailModel productModel;
    /**
     * May be null. In this class it only chooses between the two extra-discount ribbon drawables
     * in setDiscountCustomer.
     */
    private ProductDetailCustomerMembershipModel platinModel;
    private FButton addToCart;
    /**
     * Resolved in onCreate, once getString has a context, and used as the favorites button label
     * when the product is already a favorite.
     */
    private String addedFavorites;
    /**
     * Stays true until updateView has finished binding. While it is true, onCheckedChanged returns
     * before scrolling, so the programmatic tab selection in setTabs does not move the screen.
     */
    private boolean isInit = true;
    /**
     * Holds the same instance as this. It is handed to every offer fragment built in
     * ProductOfferCallback, so those fragments report back through successAddToOfferCart.
     */
    private final HorizontalMultipleOfferProductsFragment.AddToOfferCartListener addToOfferCartListener = this;
    private View lnOfferLayout;
    private TextView txtOfferCount;
    /**
     * Both maps go from read-list type id to a TextView: the first to the list name, the second to
     * its member count. They are built in onViewCreated before updateView reads them.
     */
    private Map<String, TextView> mapReadTextViews;
    private Map<String, TextView> mapReadCountsTextViews;
    private View lnReadList;
    private ImageView imgRead;
    private ImageView imgReading;
    private ImageView imgWillRead;
    private View lnAudioBookPopup;
    private View productImageProgressBar;
    private View progressSoft;
    private View ribbonContainerView;
    private View productImageContainerView;
    private TextView textViewDiscountNormal;
    private TextView textViewDiscountText;
    private TextView textViewDiscountPlus;
    private TextView textViewDiscountPercent;
    private TextView textViewDiscountCustomer;
    private TextView textViewExtraDiscount;
    private ImageView imageViewDiscountBackground;
    private Button btnAddProductPriceNotification;
    private Button addToFavoritesButton;
    private Button addToShoppingListButton;
    private View rlPreparationDesc;
    private View imageViewPreperationHelp;
    private TextView textViewPreperation;
    private TextView textViewPreparationDesc;
    private View lnPreperationLayout;
    private RatingBar ratingBar;
    private TextView textViewListPriceTitle;
    private ImageView productImage;
    private AudioBookFragment audioBookFragment;
    private View freeShippingView;
    private View signProductView;
    private AdFragment adFragment1;
    private AdFragment adFragment2;
    private AdFragment adFragment3;
    /**
     * Becomes true when a read-list request is sent and is cleared only in
     * ReadListAddCallBack.onComplete. readListAdd ignores taps while it is set, so at most one
     * such request runs at a time.
     */
    private boolean isClickReadList;

    /**
     * Builds the fragment by assigning the id and both models straight to fields instead of an
     * arguments bundle. productModel must be non-null, because onViewCreated binds the whole
     * screen from it at once; platinModel may be null.
     */
    public static ProductDetailFragment newInstance(String productId, ProductDetailModel productModel, ProductDetailCustomerMembershipModel platinModel) {

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.productId = productId;
        productDetailFragment.productModel = productModel;
        productDetailFragment.platinModel = platinModel;

        return productDetailFragment;
    }

    /**
     * Only when isInitFragment is set, it restores the navigation bar title and asks each existing
     * ad fragment to request its ad again. The ad fields stay null until onViewCreated has created
     * them, hence the individual null checks.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.product_detail));
            if (adFragment1 != null) {
                adFragment1.requestAdService();
            }
            if (adFragment2 != null) {
                adFragment2.requestAdService();
            }
            if (adFragment3 != null) {
                adFragment3.requestAdService();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the string here needs an attached fragment, which holds by onCreate; the value
        // is used later by setAddToFavoritesButtonState.
        addedFavorites = getString(R.string.in_my_favorites);
    }

    @Override
    public void onDisappear() {
        // The audio fragment exists only when setAudioBook found audio data, so without audio
        // there is nothing to forward.
        super.onDisappear();
        if (audioBookFragment != null) {
            audioBookFragment.onDisappear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_product_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the activity reports isKilledApp, the method returns before any view lookup, so no
        // fields are bound, updateView does not run and no offer request is sent.
        if (((BaseActivity) getActivity()).isKilledApp) {
            return;
        }

        // Ads
        adFragment1 = AdFragment.newInstance(getString(R.string.urun_detay_1));
        // The three ad fragments are kept in fields so refresh can ask each of them to request
        // again. Each one gets its own placement string and its own frame.
        addFragment(R.id.productDetailAd1Frame, adFragment1, TAG);

        adFragment2 = AdFragment.newInstance(getString(R.string.urun_detay_2));
        addFragment(R.id.productDetailAd2Frame, adFragment2, TAG);

        adFragment3 = AdFragment.newInstance(getString(R.string.urun_detay_3));
        addFragment(R.id.productDetailAd3Frame, adFragment3, TAG);

        productImageProgressBar = view.findViewById(R.id.productImageProgressBar);
        progressSoft = view.findViewById(R.id.progressSoft);
        // This FButton field is what setAddToBasketButtonState and successAddToOfferCart recolor.
        // setButtons later looks up the same view id into a local to set its visibility and click
        // listener.
        addToCart = (FButton) view.findViewById(R.id.addToCart);

        lnOfferLayout = view.findViewById(R.id.offerLayout);
        txtOfferCount = (TextView) view.findViewById(R.id.text_offer_count);


        // These three rows are needed only here, to attach the read-list click listeners below.
        // The image views are kept in fields because changeReadListUi swaps their drawables.
        View lnRead = view.findViewById(R.id.ln_read);
        View lnReading = view.findViewById(R.id.ln_reading);
        View lnWillRead = view.findViewById(R.id.ln_will_read);
        lnReadList = view.findViewById(R.id.ln_read_list);
        imgRead = (ImageView) view.findViewById(R.id.img_read);
        imgReading = (ImageView) view.findViewById(R.id.img_reading);
        imgWillRead = (ImageView) view.findViewById(R.id.img_will_read);

        // Shown only while audio is playing; see audioBookPlayClicked and audioBookPauseClicked.
        lnAudioBookPopup = view.findViewById(R.id.lnAudioBookPopup);

        imageViewPreperationHelp = view.findViewById(R.id.imageViewPreperationHelp);
        textViewPreperation = (TextView) view.findViewById(R.id.textViewPreperation);
        lnPreperationLayout = view.findViewById(R.id.lnPreperationLayout);

        rlPreparationDesc = view.findViewById(R.id.rlPreparationDesc);
        textViewPreparationDesc = (TextView) view.findViewById(R.id.textViewPreparationDesc);

        // inits
        imageViewDiscountBackground = (ImageView) view.findViewById(R.id.imageViewDiscountBackground);
        ribbonContainerView = view.findViewById(R.id.ribbonContainerView);
        textViewDiscountNormal = (TextView) view.findViewById(R.id.textViewDiscountNormal);
        textViewDiscountText = (TextView) view.findViewById(R.id.textViewDiscountText);
        textViewDiscountPlus = (TextView) view.findViewById(R.id.textViewDiscountPlus);
        textViewDiscountPercent = (TextView) view.findViewById(R.id.textViewDiscountPercent);
        textViewDiscountCustomer = (TextView) view.findViewById(R.id.textViewDiscountCustomer);
        textViewExtraDiscount = (TextView) view.findViewById(R.id.textViewExtraDiscount);
        productImageContainerView = view.findViewById(R.id.productImageContainerView);
        productImage = (ImageView) view.findViewById(R.id.productImage);
        btnAddProductPriceNotification = (Button) view.findViewById(R.id.btnAddProductPriceNotification);
        freeShippingView = view.findViewById(R.id.freeShippingView);

        signProductView = view.findViewById(R.id.signProductView);

        textViewListPriceTitle = (TextView) view.findViewById(R.id.textViewListPriceTitle);
        // Both maps must exist before updateView, whose read-list block and changeReadListUi look
        // views up through them. getView() is already valid here because onCreateView has returned
        // the inflated layout.
        initReadCountsTextViews();
        initReadTextViews();

        View detailContainer = view.findViewById(R.id.detailContainer);
        // Kept invisible while the data is bound; updateView makes it VISIBLE again once every
        // setter has run.
        detailContainer.setVisibility(View.INVISIBLE);

        HorizontalScrollView reletedProductScroll = (HorizontalScrollView) view.findViewById(R.id.relatedProductScroll);
        reletedProductScroll.setHorizontalFadingEdgeEnabled(true);

        // Each row is bound to its type id constant, so a tap on the row sends that id through
        // readListAdd.
        lnRead.setOnClickListener(readClickListener(read));

        lnReading.setOnClickListener(readClickListener(reading));

        lnWillRead.setOnClickListener(readClickListener(willRead));

        // The price alert button goes straight to clickAddProductPriceNotification instead of
        // through onClick, which has no branch for this id.
        btnAddProductPriceNotification.setOnClickListener(clickedView -> clickAddProductPriceNotification());

        // updateView binds the screen synchronously from the cached model. Only after that does
        // getProductOffer start its asynchronous request, whose callback needs lnOfferLayout and
        // txtOfferCount bound above.
        updateView();
        getProductOffer();
    }

    /**
     * Maps each type id to its name label. An id left out here would make the lookups in
     * setNameReadList and changeReadListUi return null.
     */
    private void initReadTextViews() {
        mapReadTextViews = new HashMap<>();
        mapReadTextViews.put(willRead, (TextView) getView().findViewById(R.id.txt_will_read));
        mapReadTextViews.put(reading, (TextView) getView().findViewById(R.id.txt_reading));
        mapReadTextViews.put(read, (TextView) getView().findViewById(R.id.txt_read));
    }

    /**
     * Maps each type id to its count label, which setReadListCount fills with the count followed
     * by the person string.
     */
    private void initReadCountsTextViews() {
        mapReadCountsTextViews = new HashMap<>();
        mapReadCountsTextViews.put(willRead, (TextView) getView().findViewById(R.id.txt_will_read_count));
        mapReadCountsTextViews.put(reading, (TextView) getView().findViewById(R.id.txt_reading_count));
        mapReadCountsTextViews.put(read, (TextView) getView().findViewById(R.id.txt_read_count));
    }

    /**
     * Captures the type id in the listener, so the three rows can share one readListAdd path.
     */
    private View.OnClickListener readClickListener(final String readListTypeId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readListAdd(readListTypeId);
            }
        };
    }

    private void readListAdd(String readListTypeId) {
        // Eğer daha önce seçilmiş ise veya request bekleniyor ise işlem yapma
        if (readListTypeId.equals(productModel.getReadListTypeId()) || isClickReadList) {
            return;
        }
        // The flag is raised before the request is enqueued, so a second tap arriving before the
        // response is dropped by the guard above.
        isClickReadList = true;
        requestReadListAdd(readListTypeId);
    }

    /**
     * Kept separate from readListAdd so that ReadListAddCallBack.onLoginSuccess can resend the
     * request without passing through the duplicate-tap guard, which would otherwise reject it
     * while the flag is still set.
     */
    private void requestReadListAdd(String readListTypeId) {
        ReadListAddCallBack readListAddCallBack = new ReadListAddCallBack((BaseActivity) getActivity(), this, progressSoft, readListTypeId);
        KitapyurduREST.getServiceInterface().readListAdd(productId, readListTypeId).enqueue(readListAddCallBack);
    }

    /**
     * Does nothing when the product has no audio model. In that case the audio views keep whatever
     * visibility the layout gives them, and audioBookFragment stays null.
     */
    private void setAudioBook() {

        ProductAudioModel productAudio = productModel.getProductAudio();
        if (productAudio != null) {

            setVisibleViewFromId(R.id.viewAudioBookBottomMargin, View.VISIBLE);
            setVisibleViewFromId(R.id.frameAudioBook, View.VISIBLE);
            setVisibleViewFromId(R.id.viewAudioBookTopLine, View.VISIBLE);

            // The fragment gets this as its listener, so play and pause taps arrive in
            // audioBookPlayClicked and audioBookPauseClicked below.
            audioBookFragment = AudioBookFragment.newInstance(this, productAudio);
            addFragment(R.id.frameAudioBook, audioBookFragment, TAG);

            // Tapping the popup row opens an information web page through the navigator. The row
            // itself is only visible while playback is active.
            lnAudioBookPopup.setOnClickListener(view -> {
                navigator().openFragment(InformationWebviewFragment.newInstance("181", "", null, null, null));
            });

        }

    }

    @Override
    public void audioBookPlayClicked() {
        lnAudioBookPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void audioBookPauseClicked() {
        lnAudioBookPopup.setVisibility(View.GONE);
    }

    /**
     * Assumes the view exists and holds the given id; a missing id makes findViewById return null
     * before setVisibility.
     */
    private void setVisibleViewFromId(int viewId, int visibility) {
        getView().findViewById(viewId).setVisibility(visibility);
    }

    /**
     * The order of the setters matters. setPrice assigns the ratingBar field that onProductRated
     * uses. setTabs fires onCheckedChanged while isInit is still true, so no scroll happens.
     * setButtons uses the addToCart field bound in onViewCreated.
     */
    private void updateView() {

        setProductBasicInfo();
        setAuthors();
        setPrice();
        setPoint();
        setProductImage();
        setRatingBar();
        setTabs();
        setFreeShipping();
        setSignProduct();
        setAlternativeProduct();
        setButtons();
        setAttributes();
        setDescription();
        setReviews();
        setAudioBook();
        setDiscount();
        // Related products come from the same model, so this list is built without a separate
        // request.
        setRelatedProductList(productModel.getRelatedProducts());

        // The read-list row is hidden when the feature is off. When the feature is on, names and
        // counts are always filled in, and the selection is marked only if one exists.
        if (!productModel.isReadListEnabled()) {
            lnReadList.setVisibility(View.GONE);
        } else {
            // Names are written only when the server sent type entries. setReadListCount repeats
            // the same null check itself.
            if (productModel.getReadListTypes() != null) {
                setNameReadList();
            }
            setReadListCount();
            // The containsKey check keeps changeReadListUi from receiving an id that has no label
            // view, since that method colors the mapped TextView directly.
            if (productModel.getReadListTypeId() != null
                    && mapReadTextViews.containsKey(productModel.getReadListTypeId())) {
                changeReadListUi(productModel.getReadListTypeId());
            }
        }

        // Reveals the container that onViewCreated hid, now that every field has been bound.
        if (getView() != null) {
            View detailContainer = getView().findViewById(R.id.detailContainer);
            detailContainer.setVisibility(View.VISIBLE);
        }

        /** Default tab is selected. To avoid screen jump on default selected tab, jumping of screen is disabled */
        isInit = false;

        // The scroll is posted to the main looper instead of run directly, so it happens after
        // updateView returns and after the views changed above have been processed.
        final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.detailScroll);

        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                // getTop is the scroll view's own offset inside its parent, and it is used as the
                // target y. When the scroll view sits at the parent's top, that value is 0 and the
                // screen returns to its start.
                scrollView.smoothScrollTo(0, scrollView.getTop());
            }
        });
    }

    /**
     * Overwrites each mapped label with the server's name for that type. Types the server omits
     * keep their layout text.
     */
    private void setNameReadList() {
        for (ReadListType readListType : productModel.getReadListTypes()) {
            mapReadTextViews.get(readListType.getReadListTypeId()).setText(readListType.getName());
        }
    }

    /**
     * With no alternative product, the whole container is hidden instead of leaving an empty
     * frame.
     */
    private void setAlternativeProduct() {
        if (productModel.getAlternativeProduct() != null) {
            AlternativeProductFragment fragment = AlternativeProductFragment.newInstance(productModel.getAlternativeProduct());
            addFragment(R.id.frameAlternativeProduct, fragment, TAG);
        } else {
            getView().findViewById(R.id.lnAlternativeProductContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Each count label shows the server's count string, which already holds dot thousands
     * separators after setReadList, followed by a space and the person string, as in "1.234 " plus
     * that label.
     */
    private void setReadListCount() {
        if (productModel.getReadListTypes() != null) {
            for (ReadListType readListType : productModel.getReadListTypes()) {
                mapReadCountsTextViews.get(readListType.getReadListTypeId()).setText(readListType.getCount() + " " + getString(R.string.person));
            }
        }
    }

    /**
     * HTML in the name and publisher strings is rendered through TelnedexUtils.fromHtml instead of
     * being shown as raw markup.
     */
    private void setProductBasicInfo() {
        TextView bookText = (TextView) getView().findViewById(R.id.bookText);
        TextView publisherText = (TextView) getView().findViewById(R.id.publisherText);
        TextView txt_stock_detail_text = (TextView) getView().findViewById(R.id.txt_stock_detail_text);

        bookText.setSelected(true);
        bookText.setText(TelnedexUtils.fromHtml(productModel.getName()));
        publisherText.setText(TelnedexUtils.fromHtml(productModel.getPublishers()));

        // Add same day delivery tooltip
        if (productModel.getSameDay()) {
            imageViewPreperationHelp.setVisibility(View.VISIBLE);
            textViewPreperation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            lnPreperationLayout.setOnClickListener(clickedView -> showSameDayDescTooltip());
        }

        // A non-empty shipping-in-days value takes precedence: it replaces the preparation text
        // and changes the layout. The preparation string is used only otherwise.
        if (!TextUtils.isEmpty(productModel.getShippingInDays())) {
            setLayoutShippingInDays();
        } else {
            textViewPreperation.setText(TelnedexUtils.fromHtml(productModel.getPreparation()));
        }

        // Show the stock detail text if present
        if (TextUtils.isEmpty(productModel.getInStockDetailText())) {
            txt_stock_detail_text.setVisibility(View.GONE);
            // A null or empty stock detail is normalized to the empty string in the model, so
            // later readers of getInStockDetailText never see null.
            productModel.setInStockDetailText("");
        } else {
            txt_stock_detail_text.setText(productModel.getInStockDetailText());
        }

        // The tap is handled in onClick by the publisherText id, which opens the first entry of
        // the publisher list.
        publisherText.setOnClickListener(this);



    }

    private void showSameDayDescTooltip() {
        // The display time grows linearly with the text length: a 50-character message gives 50 ×
        // 38 = 1900, in whatever unit CustomToast.make uses. The same text is then announced for
        // accessibility.
        String sameDayShippingText = getString(R.string.same_day_shipping_info);
        // calculate to show the tooltip approximately
        int timeOut = sameDayShippingText.length() * 38;

        textViewPreparationDesc.setText(sameDayShippingText);
        CustomToast.make(rlPreparationDesc, timeOut).show();
        navigator().announceAccessibility(sameDayShippingText);

    }

    /**
     * The description is converted to plain text first, so a value that contains only markup
     * counts as empty and hides the icon. Otherwise the plain text also serves as the icon's
     * content description.
     */
    private void initTooltipView() {
        String shippingInDaysDescription = TelnedexUtils.fromHtml(productModel.getShippingInDaysDescription()).toString();
        if (!TextUtils.isEmpty(shippingInDaysDescription)) {
            imageViewPreperationHelp.setVisibility(View.VISIBLE);
            imageViewPreperationHelp.setContentDescription(shippingInDaysDescription);
            imageViewPreperationHelp.setOnClickListener(view -> showTooltip());
        } else {
            imageViewPreperationHelp.setVisibility(View.GONE);
        }
    }

    private void showTooltip() {
        // Each <br> is doubled before conversion, so line breaks come out in pairs. The loop below
        // then shrinks the second character of every "\n\n" pair.
        String shippingInDaysDescription = TelnedexUtils.fromHtml((productModel.getShippingInDaysDescription()).replaceAll("<br>", "<br><br>")).toString();
        int timeOut = shippingInDaysDescription.length() * 38; // calculate to show the tooltip approximately
        SpannableString ss = new SpannableString(shippingInDaysDescription);
        Matcher matcher = Pattern.compile("\n\n").matcher(shippingInDaysDescription);
        while (matcher.find()) {
            // The span covers only the second character of each match. A pair found at 10–12 gets
            // a 7dip span over 11–12, which keeps the gap between items shorter than a full blank
            // line.
            ss.setSpan(new AbsoluteSizeSpan(7, true), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textViewPreparationDesc.setText(ss);
        CustomToast.make(rlPreparationDesc, timeOut).show();
        // Concatenating with "" turns the spannable into its plain text for the announcement.
        navigator().announceAccessibility(ss + "");


    }

    /**
     * Switches the preparation area to the shipping-in-days layout: start-aligned, label hidden,
     * tooltip icon decided by initTooltipView, and the cart button drawn with the non-stock cart
     * icon.
     */
    private void setLayoutShippingInDays() {
        TextView preparationLabel = (TextView) getView().findViewById(R.id.preparationLabel);
        Button addToCart2 = (Button) getView().findViewById(R.id.addToCart);
        LinearLayout preparationLayout = (LinearLayout) getView().findViewById(R.id.preperationLayout);
        preparationLayout.setGravity(Gravity.START);
        initTooltipView();
        preparationLabel.setVisibility(View.GONE);
        // Looks up the same addToCart view as the field and replaces only its left compound
        // drawable.
        addToCart2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_cart_non_stock), null, null, null);
        textViewPreperation.setText(TelnedexUtils.fromHtml(productModel.getShippingInDays()));
    }

    private void setRatingBar() {

        RatingBar ratingBar = (RatingBar) getView().findViewById(R.id.productRating);
        RelativeLayout rateLayout = (RelativeLayout) getView().findViewById(R.id.rate);
        // intValue drops any fraction, so a rating of 4.7 shows as 4 stars at first.
        // onProductRated later sets the exact float returned by the dialog.
        ratingBar.setRating(productModel.getRating().intValue());
        rateLayout.setOnClickListener(this);

    }

    /**
     * Only hides the badge; when the flag is true, the layout's own visibility is kept.
     */
    private void setFreeShipping() {
        if (!productModel.isFreeShipping()) {
            freeShippingView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as free shipping: the signed-product badge is only ever hidden here.
     */
    private void setSignProduct() {
        if (!productModel.getSignedProduct()) {
            signProductView.setVisibility(View.GONE);
        }
    }

    private void setPoint() {
        TextView scoreText = (TextView) getView().findViewById(R.id.scoreText);
        // Zero points hides the label. The text is still written, so a value of 0 produces "0 "
        // plus the earn-points string on a hidden view.
        if (productModel.getPoints().intValue() == 0) {
            scoreText.setVisibility(View.GONE);
        } else {
            scoreText.setVisibility(View.VISIBLE);
        }
        scoreText.setText(productModel.getPoints() + " " + getString(R.string.earn_points));
    }

    private void setPrice() {
        TextView priceTagLabel = (TextView) getView().findViewById(R.id.priceTagText);
        TextView specPriceLabel = (TextView) getView().findViewById(R.id.specPriceText);
        TextView specPriceTitleLabel = (TextView) getView().findViewById(R.id.specPriceTitleText);
        TextView discountPriceLabel = (TextView) getView().findViewById(R.id.discountPriceTagText);
        // Assigns the ratingBar field that onProductRated later updates; it points to the same
        // view that setRatingBar looks up locally.
        ratingBar = (RatingBar) getView().findViewById(R.id.productRating);

        textViewListPriceTitle.setText(ConfigUtils.productDetailListPriceTitle());

        discountPriceLabel.setText(productModel.getListPrice());
        // The list price is always drawn struck through, because it is shown as the price before
        // discount.
        discountPriceLabel.setPaintFlags(discountPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceTagLabel.setText(productModel.getSellPrice());
        String specPrice = productModel.getSpecPrice();
        // When a special price exists, it is shown in red and the sell price becomes a second
        // struck-through price at the list price's text size. That gives two crossed-out prices
        // above the special one.
        if (!TextUtils.isEmpty(specPrice)) {
            specPriceLabel.setText(specPrice);
            specPriceLabel.setVisibility(View.VISIBLE);
            specPriceLabel.setTextColor(Color.parseColor("#ff0000"));
            specPriceTitleLabel.setVisibility(View.VISIBLE);
            // The flags come from discountPriceLabel, which already carries the strike-through bit
            // from above; OR-ing it again keeps it set.
            priceTagLabel.setPaintFlags(discountPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceTagLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) discountPriceLabel.getTextSize());
        } else {
            specPriceLabel.setVisibility(View.GONE);
            specPriceTitleLabel.setVisibility(View.GONE);
        }

        //hide list price if it is missing in the response
        if (TextUtils.isEmpty(productModel.getListPrice())) {
            textViewListPriceTitle.setVisibility(View.GONE);
            discountPriceLabel.setVisibility(View.GONE);
        }
        //hide priceTagLabel if sell price is empty
        if (productModel.getSellPrice().equals("")) {
            // getSellPrice must be non-null here, because equals is called on it directly; an
            // empty string hides the sell price label.
            priceTagLabel.setVisibility(View.GONE);
        }

    }

    private void setTabs() {

        SegmentedGroup segmentedGroup = (SegmentedGroup) getView().findViewById(R.id.tabGroup);
        segmentedGroup.setTintColor(getResources().getColor(R.color.primary), Color.WHITE);
        segmentedGroup.setOnCheckedChangeListener(this);
        // RadioGroup reports only changes, so the check is first cleared and then set. That
        // guarantees onCheckedChanged runs for the attribute tab even if it was already checked.
        // The clear itself arrives with id -1, which matches no panel branch, and then returns
        // because isInit is true.
        segmentedGroup.clearCheck();
        segmentedGroup.check(R.id.attributeButton);
    }

    private void setProductImage() {
        productImageContainerView.setOnClickListener(clickedView -> showBigImage());
        // The small image URL is rewritten for the width of the product_detail_image_width
        // dimension, so the download matches the on-screen size.
        Picasso.get()
                .load(TelnedexUtils.getNewImageUrlByWidth(productModel.getImageSmall(), (int) getResources().getDimension(R.dimen.product_detail_image_width)))
                .into(productImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The spinner is hidden only on success. On error the callback does
                        // nothing, so the spinner stays over the image slot.
                        productImageProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

    }

    private void setButtons() {
        addToFavoritesButton = (Button) getView().findViewById(R.id.addToFavoritesButton);
        addToShoppingListButton = (Button) getView().findViewById(R.id.addToShoppingListButton);
        Button shareButton = (Button) getView().findViewById(R.id.btn_share);
        Button innerPage = (Button) getView().findViewById(R.id.innerPage);
        innerPage.setOnClickListener(this);
        // The inner-page button is hidden when getImages is null or empty. showGallery, which that
        // button opens, reads getPageImageList instead.
        if (productModel.getImages() == null || productModel.getImages().size() <= 0) {
            innerPage.setVisibility(View.GONE);
        }
        // Each state method reads the current model flag, so the callbacks can call them again
        // later to redraw after a change.
        setAddToShoppingListButtonState();
        setAddToFavoritesButtonState();
        setProductPriceNotificationState();
        setAddToBasketButtonState();
        addToFavoritesButton.setOnClickListener(this);
        addToShoppingListButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Looks up the same view as the addToCart field. The click listener is attached only when
        // adding is enabled, and addToCart() checks the same flag again.
        Button addToCart = (Button) getView().findViewById(R.id.addToCart);
        if (productModel.getEnableAddToCart()) {
            addToCart.setVisibility(View.VISIBLE);
            addToCart.setOnClickListener(this);
        } else {
            addToCart.setVisibility(View.GONE);
        }

    }



    private void setReviews() {
        LinearLayout reviewLayout = (LinearLayout) getView().findViewById(R.id.reviewLayout);
        Fragment reviewListFragment = getChildFragmentManager().findFragmentByTag(ReviewListFragment.TAG);
        // The review list is added only when none with its tag exists yet, so calling this again
        // does not stack a second list into the layout.
        if (reviewListFragment == null) {
            // ReviewListFragment takes no limit any more, so the embedded list pages through all
            // reviews; no listener is passed.
            reviewListFragment = ReviewListFragment.newInstance(productModel.getProductID().toString(), null);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.reviewLayout, reviewListFragment, ReviewListFragment.TAG);
            fragmentTransaction.commit();
        }
        // Hidden because the attribute tab is the default. onCheckedChanged shows it again when
        // the review tab is chosen.
        reviewLayout.setVisibility(View.GONE);
    }

    private void setDiscount() {
        // The discount string "0" means no ribbon: the ribbon is hidden and the image description
        // is just the trimmed product name. Any other value, including null, goes to the ribbon
        // branch.
        if ("0".equals(productModel.getDiscount())) {
            ribbonContainerView.setVisibility(View.GONE);
            productImageContainerView.setContentDescription(("" + TelnedexUtils.fromHtml(productModel.getName())).trim());
        } else {
            // All optional ribbon texts are hidden first, and then setDiscountNormal or
            // setDiscountCustomer turns on only the ones its variant needs.
            textViewDiscountText.setVisibility(View.GONE);
            textViewDiscountPlus.setVisibility(View.GONE);
            textViewDiscountPercent.setVisibility(View.GONE);
            textViewDiscountCustomer.setVisibility(View.GONE);
            textViewExtraDiscount.setVisibility(View.GONE);
            textViewDiscountNormal.setText(productModel.getDiscount());
            // A customer discount of "0" gives the plain ribbon. Any other value shows the
            // customer ribbon with the extra percentage.
            if ("0".equals(productModel.getCustomerDiscount())) {
                setDiscountNormal();
            } else {
                setDiscountCustomer();
            }
        }
    }

    /**
     * Uses the plain ribbon drawable with the discount text. Both the ribbon and the product image
     * get talkback descriptions built from the discount value.
     */
    private void setDiscountNormal() {
        imageViewDiscountBackground.setImageResource(R.drawable.icon_product_ribbon);
        textViewDiscountText.setVisibility(View.VISIBLE);
        ribbonContainerView.setContentDescription(getString(R.string.short_normal_discount_talkback,
                productModel.getDiscount()));
        productImageContainerView.setContentDescription(getString(R.string.normal_discount_talkback,
                TelnedexUtils.fromHtml(productModel.getName()), productModel.getDiscount()));
    }

    private void setDiscountCustomer() {

        // platinModel only switches the background here: null gives the standard extra ribbon, and
        // a non-null model gives the platinum one.
        imageViewDiscountBackground.setImageResource(platinModel == null ? R.drawable.icon_product_ribbon_extra : R.drawable.icon_product_ribbon_extra_platin);
        textViewDiscountText.setVisibility(View.GONE);
        textViewDiscountPercent.setVisibility(View.VISIBLE);
        textViewDiscountCustomer.setVisibility(View.VISIBLE);
        textViewDiscountPlus.setVisibility(View.VISIBLE);
        textViewDiscountCustomer.setText(productModel.getCustomerDiscount());
        textViewExtraDiscount.setVisibility(View.VISIBLE);
        ribbonContainerView.setContentDescription(getString(R.string.short_customer_discount_talkback,
                productModel.getDiscount(), productModel.getCustomerDiscount()));
        productImageContainerView.setContentDescription(getString(R.string.customer_discount_talkback,
                TelnedexUtils.fromHtml(productModel.getName()), productModel.getDiscount(), productModel.getCustomerDiscount()));
    }

    /**
     * getAuthor_list must be non-null, since size is called on it directly. With no authors, the
     * authors layout is left unchanged.
     */
    private void setAuthors() {
        if (productModel.getAuthor_list().size() > 0) {
            int leftMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_15);
            LinearLayout authorsLayout = (LinearLayout) getView().findViewById(R.id.authors);
            authorsLayout.removeAllViews();

            // Each author becomes its own clickable TextView ending in ", ". The first one also
            // gets left padding. With authors A and B, the row reads "A, " then "B".
            for (int i = 0; i < productModel.getAuthor_list().size(); i++) {
                TextView authorTextView = new TextView(getActivity());
                authorTextView.setText(TelnedexUtils.fromHtml(productModel.getAuthor_list().get(i).getName().trim()) + ", ");
                final String manufacturerId = productModel.getAuthor_list().get(i).getManufacturerId();
                final String manufacturerName = productModel.getAuthor_list().get(i).getName();

                authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name passed to the author page is the untrimmed model name, while
                        // the label shows the trimmed one.
                        showAuthor(manufacturerId, manufacturerName);
                    }
                });

                authorTextView.setMaxLines(1);
                if (i == 0) {
                    authorTextView.setPadding(leftMargin, leftMargin, leftMargin, 0);
                } else {
                    authorTextView.setPadding(0, leftMargin, leftMargin, 0);
                }
                if (i == productModel.getAuthor_list().size() - 1) {
                    // The last view drops its trailing separator. replace removes every ", " in
                    // the text, so a comma-space inside that author's name is removed as well.
                    authorTextView.setText(TelnedexUtils.fromHtml(authorTextView.getText().toString().replace(", ", "")));
                }
                authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources()
                        .getDimension(R.dimen.text_size_normal));
                authorsLayout.addView(authorTextView);
            }

        }
    }

    private void setAttributes() {
        AttributeModel publishTimeAttribute = new AttributeModel();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        TableLayout attributeLayout = (TableLayout) getView().findViewById(R.id.attributeLayout);
        attributeLayout.removeAllViews();
        // Works on a copy, so the rows added below never change productModel's own attribute list.
        // getAttributes must be non-null for the copy.
        List<AttributeModel> attributes = new ArrayList<>(productModel.getAttributes());

        if (productModel.getPublishDate() != null && !productModel.getPublishDate().equals("")) {
            publishTimeAttribute.setName(getString(R.string.publish_date));
            publishTimeAttribute.setText(productModel.getPublishDate());
            // This inserts into a local copy of the attribute list. The translator row is inserted at
            // index 0 afterwards, so the final order is translator, publish date, then the
            // server's attributes.
            attributes.add(0, publishTimeAttribute);

        }

        if (productModel.getTranslatorList() != null && productModel.getTranslatorList().size() > 0) {
            AttributeModel translatorAttribute = new AttributeModel();
            translatorAttribute.setName(getString(R.string.translator));
            String translator = "";
            for (AuthorListModel translatorModel : productModel.getTranslatorList()) {
                // Names are joined with a leading space each, and the regex below removes the
                // leading run: translators A and B give " A B", which becomes "A B".
                translator = translator + " " + translatorModel.getName();
            }
            translator = translator.replaceAll("^\\s+", "");
            translatorAttribute.setText(translator);
            attributes.add(0, translatorAttribute);
        }

        // The purchase row is added only when the count exists and does not print as "0". It is
        // appended, so it comes after the server's attributes.
        if (productModel.getPurchased() != null && !productModel.getPurchased().toString().equals("0")) {
            AttributeModel totalOrder = new AttributeModel();
            // The empty name marks this row; the loop below removes the name view for it, so the
            // purchase sentence takes the whole row.
            totalOrder.setName("");
            totalOrder.setText(getString(R.string.purchased_info_part1) + productModel.getPurchased().toString() + getString(R.string.purchased_info_part2));
            attributes.add(totalOrder);
        }

        for (AttributeModel attribute : attributes) {
            // Attributes lacking either a name or a text are skipped entirely, with no row and no
            // divider.
            if (attribute.getName() != null && attribute.getText() != null) {
                LinearLayout embedded = (LinearLayout) inflater.inflate(R.layout.component_product_attribute_row, null);
                TextView textViewName = (TextView) embedded.findViewById(R.id.productTagTitle);
                TextView textViewValue = (TextView) embedded.findViewById(R.id.productTagValue);

                View view = new View(getActivity());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                view.setBackgroundResource(R.color.gray_dark);

                textViewName.setText(TelnedexUtils.fromHtml(attribute.getName()));
                textViewValue.setText(TelnedexUtils.fromHtml(attribute.getText()));

                textViewValue.setMaxLines(1);
                if (attribute.getName().equals("")) {
                    embedded.removeView(textViewName);
                }
                attributeLayout.addView(embedded);
                // Every row is followed by a 1-pixel divider view in the gray_dark color.
                attributeLayout.addView(view);
            }

        }
    }

    private void setDescription() {
        WebView webView = (WebView) getView().findViewById(R.id.descriptionWebview);
        String content;
        // A null or blank description is replaced by the not-available string, so the web view
        // never renders an empty body.
        if (productModel.getDescription() == null || productModel.getDescription().trim().equals("")) {
            content = getString(R.string.not_available_general_view_this_product);
        } else {
            content = productModel.getDescription();
        }

        String finalContent = getString(R.string.html_product_detail_roboto_header) + content +
                getString(R.string.html_product_detail_roboto_footer);

        // The content is wrapped in the header and footer HTML strings and loaded with a null base
        // URL, so links in it that depend on the page base have none to resolve against.
        webView.loadDataWithBaseURL(null, finalContent, "text/html", "UTF-8", null);
    }

    private void setRelatedProductList(List<ProductModel> relatedProducts) {
        View reletedLayout = getView().findViewById(R.id.relatedLayout);
        // An empty or null list hides the whole related section and returns. A non-empty list also
        // hides the margin under the third ad.
        if (ListUtils.isEmpty(relatedProducts)) {
            reletedLayout.setVisibility(View.GONE);
            return;
        } else {
            getView().findViewById(R.id.ad3BottomMargin).setVisibility(View.GONE);
            reletedLayout.setVisibility(View.VISIBLE);
        }
        LinearLayout relatedProductLayout = (LinearLayout) getView().findViewById(R.id.relatedProductList);
        relatedProductLayout.removeAllViews();

        for (ProductModel product : relatedProducts) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.component_related_item, relatedProductLayout, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView nameText = (TextView) view.findViewById(R.id.name);
            TextView priceText = (TextView) view.findViewById(R.id.price);

            // Related items here show only their thumbnail; name and price views are hidden.
            nameText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);

            Picasso.get()
                    .load(product.getThumb())
                    .placeholder(R.drawable.placeholder_default)
                    .into(imageView);
            // The product id string is stored in the tag. onClick reads it back when the view's id
            // is relatedProductItem and opens that product.
            view.setTag(product.getProductID().toString());
            view.setOnClickListener(this);
            relatedProductLayout.addView(view);
        }
    }

    /**
     * Opens the gallery with getPageImageList passed as a string list extra. An empty or null list
     * shows a toast instead of an empty gallery.
     */
    private void showGallery() {
        ArrayList<String> images = productModel.getPageImageList();
        if (images != null && !images.isEmpty()) {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            intent.putStringArrayListExtra("paramImages", images);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), R.string.not_found_another_images_of_product, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog reports a new rating through onProductRated, because this fragment is passed as
     * its listener.
     */
    public void showReviewDialog(boolean isProductPage) {
        RatingReviewDialogFragment.createInstance(this, productModel.getProductID().toString(), isProductPage)
                .show(getActivity().getSupportFragmentManager(), RatingReviewDialogFragment.TAG);
    }

    @Override
    public void onProductRated(float newRating) {
        // Uses the field assigned in setPrice and keeps the exact float, unlike the truncated
        // value shown at first.
        ratingBar.setRating(newRating);
    }

    /**
     * Redraws the cart button from inMyBasket: secondary color with the in-cart text, or primary
     * color with the add text.
     */
    private void setAddToBasketButtonState() {
        if (productModel.getInMyBasket()) {
            addToCart.setButtonColor(getResources().getColor(R.color.secondary));
            addToCart.setText(R.string.in_my_cart);
        } else {
            addToCart.setButtonColor(getResources().getColor(R.color.primary));
            addToCart.setText(R.string.add_cart);
        }
    }

    private void setAddToShoppingListButtonState() {
        if (productModel.getInMyWishList()) {
            addToShoppingListButton.setSelected(true);
            // When the item is already in the shopping list the button is disabled.
            // addToShoppingList has no guard of its own, so the button state is what prevents a
            // repeat request.
            addToShoppingListButton.setEnabled(false);
            addToShoppingListButton.setText(getString(R.string.in_my_shopping_list));
            addToShoppingListButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_shopping_list_red), null);
            addToShoppingListButton.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
        } else {
            addToShoppingListButton.setSelected(false);
            addToShoppingListButton.setEnabled(true);
            addToShoppingListButton.setText(getString(R.string.add_to_my_shopping_list));
            addToShoppingListButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_shopping_list_gray), null);
            addToShoppingListButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
        }
    }

    private void setAddToFavoritesButtonState() {
        // A product that is already a favorite gets the selected, disabled button with the red
        // icon. addToFavorites also checks the same flag before sending.
        if (productModel.getFavoriteProduct()) {
            addToFavoritesButton.setSelected(true);
            addToFavoritesButton.setText(addedFavorites);
            addToFavoritesButton.setEnabled(false);
            addToFavoritesButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_favorite_red), null);
            addToFavoritesButton.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
        } else {
            addToFavoritesButton.setEnabled(true);
            addToFavoritesButton.setSelected(false);
            addToFavoritesButton.setText(getString(R.string.add_to_my_favorites));
            addToFavoritesButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_favorite_gray), null);
            addToFavoritesButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
        }
    }

    /**
     * The button shows the remove wording when an alert exists and the add wording otherwise, so
     * one button toggles the alert.
     */
    private void setProductPriceNotificationState() {
        if (productModel.isInProductPriceNotification()) {
            btnAddProductPriceNotification.setText(getString(R.string.remove_product_price_notification));
            btnAddProductPriceNotification.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            btnAddProductPriceNotification.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_price_alert_red), null);
        } else {
            btnAddProductPriceNotification.setText(getString(R.string.add_product_price_notification));
            btnAddProductPriceNotification.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
            btnAddProductPriceNotification.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_price_alert_grey), null);
        }
    }

    private void clickAddProductPriceNotification() {
        if (!productModel.isInProductPriceNotification()) {
            // The callback receives the direction of the change, true for add and false for
            // remove, and writes exactly that flag to the model on success.
            PriceNotificationProduct priceNotificationProduct = new PriceNotificationProduct(getBaseActivity(),
                    this, progressSoft, true);
            KitapyurduREST.getServiceInterface().addPriceNotificationProduct(productModel.getProductID() + "")
                    .enqueue(priceNotificationProduct);
        } else {
            PriceNotificationProduct priceNotificationProduct = new PriceNotificationProduct(getBaseActivity(),
                    this, progressSoft, false);
            KitapyurduREST.getServiceInterface().removePriceNotificationProduct(productModel.getProductID() + "")
                    .enqueue(priceNotificationProduct);
        }
    }

    private void addToCart() {
        if (productModel.getEnableAddToCart()) {
            AddToCartCallback addToCartCallback = new AddToCartCallback((BaseActivity) getActivity(), this, progressSoft);
            // Sends the product id with no option value and the points-catalog flag from the
            // model.
            KitapyurduREST.getServiceInterface()
                    .addToCart(productModel.getProductID().toString(), null, productModel.isPointsCatalog())
                    .enqueue(addToCartCallback);
        }

    }



    private void addToFavorites() {
        if (!productModel.getFavoriteProduct()) {
            AddToFavoritesCallback addToFavoritesCallback = new AddToFavoritesCallback((BaseActivity) getActivity(), this, progressSoft);
            KitapyurduREST.getServiceInterface().addToFavorites(productModel.getProductID().toString())
                    .enqueue(addToFavoritesCallback);
        }
    }

    private void addToShoppingList() {
        AddToShopListCallback addToShopListCallback = new AddToShopListCallback((BaseActivity) getActivity(), this, progressSoft);
        KitapyurduREST.getServiceInterface().addWishListProduct(productModel.getProductID().toString())
                .enqueue(addToShopListCallback);
    }

    /**
     * Exactly one of the three panels is visible after any real tab id. An id that matches no tab,
     * such as -1 from clearCheck, leaves the panels as they were.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        View descriptionLayout = getView().findViewById(R.id.descriptionLayout);
        View attributeLayout = getView().findViewById(R.id.attributeLayout);
        View reviewLayout = getView().findViewById(R.id.reviewLayout);
        if (checkedId == R.id.descriptionButton) {
            descriptionLayout.setVisibility(View.VISIBLE);
            attributeLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.attributeButton) {
            descriptionLayout.setVisibility(View.GONE);
            attributeLayout.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.reviewButton) {
            descriptionLayout.setVisibility(View.GONE);
            attributeLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
        }

        final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.detailScroll);
        final RadioGroup tabGroup = (RadioGroup) getView().findViewById(R.id.tabGroup);
        // During the first binding no scroll is done, so opening the screen does not jump down to
        // the tabs.
        if (isInit) {
            return;
        }
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                // Posting runs the scroll after this listener returns, bringing the tab group to
                // 40 pixels below the top edge of the scroll view.
                scrollView.smoothScrollTo(0, tabGroup.getTop() - 40);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // The favorites and shopping-list ids sit in a separate if chain from the rest. Since all
        // ids are distinct, at most one branch in total runs per click.
        int id = v.getId();
        if (id == R.id.addToFavoritesButton) {
            addToFavorites();
        } else if (id == R.id.addToShoppingListButton) {
            addToShoppingList();
        }

        if (id == R.id.addToCart) {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productModel.getProductID().toString());
            bundle.putString("product_name", productModel.getName());
            // The analytics price is the sell price when it is non-null and non-empty, and falls
            // back to the list price otherwise.
            if (productModel.getSellPrice() != null && !productModel.getSellPrice().equals("")) {
                bundle.putString("price", productModel.getSellPrice());
            } else {
                bundle.putString("price", productModel.getListPrice());
            }
            AnalyticsUtils.sendAnalyticsEvent(getContext(), "addToCart", bundle);
            addToCart();
        } else if (id == R.id.rate) {
            showReviewDialog(true);
        } else if (id == R.id.relatedProductItem) {
            // Related items carry their product id as a String tag, set in setRelatedProductList.
            String productId = (String) v.getTag();
            navigator().openProductDetail(productId, "", false);
        } else if (id == R.id.innerPage) {
            showGallery();
        } else if (id == R.id.publisherText) {

            // Uses the first publisher only, so getPublisher_list must hold at least one entry
            // when the publisher text is tapped.
            PublisherDetailFragment fragment = PublisherDetailFragment.newInstance(productModel.getPublisher_list().get(0).getPublisherID().toString()
                    , productModel.getPublisher_list().get(0).getName(), "1");
            navigator().openFragment(fragment);
        } else if (id == R.id.btn_share) {
            // Shares the product name as the subject and the model's href as the text through the
            // system chooser.
            if (productModel != null) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String subject = productModel.getName();
                String body = productModel.getHref();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
            }
        }

    }

    private void showBigImage() {
        // The full-size URL is built for a width that TelnedexUtils picks from the screen density
        // and connection type, rather than the small detail width.
        int width = TelnedexUtils.getNewImageWidthByDensityAndConnectionType(getActivity(), 0);
        AlertDialog.Builder alertDialogBuilder;
        String url = TelnedexUtils.getNewImageUrlByWidth(productModel.getImageSmall(), width);
        // Below API 19 the dialog uses the default theme; otherwise it uses the translucent-decor
        // theme without an action bar.
        if (TelnedexUtils.isOsVersionSmallerThan(19)) {
            alertDialogBuilder = new AlertDialog.Builder(getContext());
        } else {
            alertDialogBuilder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Holo_NoActionBar_TranslucentDecor);
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.dialog_full_width_image, null);
        alertDialogBuilder.setView(dialog_view);

        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancel, such as back or an outside tap, simply dismisses the dialog.
                dialog.dismiss();
            }
        });
        final ImageView fullWidthImage = (ImageView) dialog_view.findViewById(R.id.fullWidthImage);
        final RelativeLayout progress = (RelativeLayout) dialog_view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        // The progress overlay starts visible and is hidden only when the full image loads.
        Picasso.get().
                load(url)
                .into(fullWidthImage, new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception exception) {
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Handles the add-to-cart response. On success it updates the cart badge, the menu and the
     * button from the response and the model; on login success it repeats the request.
     */
    private class AddToCartCallback extends KitapyurduFragmentCallback {


        private AddToCartCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, true, progress);
        }

        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);
            AdjustLogger.sendAddToCartEvent(productModel.getProductID().toString());
            Toast.makeText(getActivity(), successText, Toast.LENGTH_SHORT).show();
            // The response must carry an integer cart_count; that total becomes the navigator's
            // cart badge.
            int cartCount = responseElement.getAsJsonObject().get("cart_count").getAsInt();
            ProductDetailFragment.this.navigator().setCartCount(cartCount);
            // Asks the activity to recreate its options menu after the new count has been stored.
            getActivity().supportInvalidateOptionsMenu();
            // The model flag is written before redrawing, because setAddToBasketButtonState reads
            // it.
            productModel.setInMyBasket(true);
            setAddToBasketButtonState();

        }

        @Override
        public void onFail(Integer code, String message, JsonElement responseElement) {
            super.onFail(code, message, responseElement);
            Toast.makeText(ProductDetailFragment.this.getContext(), message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Calls addToCart again, which rechecks getEnableAddToCart before sending.
            addToCart();
        }
    }

    /**
     * Marks the product a favorite in the model and redraws the favorites button on success. On
     * login success it repeats the request.
     */
    private class AddToFavoritesCallback extends KitapyurduFragmentCallback {
        private AddToFavoritesCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, true, progress);
        }

        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);
            // The fragment passed to the constructor is this instance, so the cast holds.
            ProductDetailFragment fragment = (ProductDetailFragment) getFragment();
            productModel.setFavoriteProduct(true);
            fragment.setAddToFavoritesButtonState();
            Toast.makeText(getActivity(), successText, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            addToFavorites();
        }
    }

    /**
     * Shared by both add and remove requests; isAdding records which one was sent.
     */
    private class PriceNotificationProduct extends KitapyurduFragmentCallback {
        private final boolean isAdding;

        public PriceNotificationProduct(@NonNull BaseActivity activity, @NonNull Fragment fragment, View progress, boolean isAdding) {
            super(activity, fragment, true, progress);
            this.isAdding = isAdding;
        }

        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);
            // Stores the new alert state before redrawing, so the button flips between add and
            // remove wording.
            productModel.setInProductPriceNotification(isAdding);
            setProductPriceNotificationState();
            ProductDetailFragment.this.showSimpleAlert(successText);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement responseElement) {
            super.onFail(code, message, responseElement);
            // Failures show the server message in an alert titled with the warning string instead
            // of a toast.
            ProductDetailFragment.this.showSimpleAlert(message, ProductDetailFragment.this.getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Re-runs the click handler, which again picks add or remove from the model's current
            // flag.
            clickAddProductPriceNotification();
        }

    }

    /**
     * Handles the read-list response. On success it updates icons, counts and the stored
     * selection; onComplete releases the duplicate-tap guard.
     */
    private class ReadListAddCallBack extends KitapyurduFragmentCallback {

        private final String readListTypeId;

        private ReadListAddCallBack(@NonNull BaseActivity activity, @NonNull BaseFragment fragment, View progress, String readListTypeId) {
            super(activity, fragment, true, progress);
            this.readListTypeId = readListTypeId;
        }


        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);
            // The response object must hold a string under "success". Its HTML is converted to
            // plain text for the toast.
            String successMessage = TelnedexUtils.fromHtml(responseElement.getAsJsonObject().get("success").getAsString()).toString();
            Toast.makeText(ProductDetailFragment.this.getContext(), successMessage, Toast.LENGTH_LONG).show();
            changeReadListUi(readListTypeId);
            // setReadList must run after the icons change but before setReadListCount. It reads
            // the previous selection from the model to decrement that count, then stores the new
            // id; setReadListCount then prints the updated counts.
            setReadList(readListTypeId);
            setReadListCount();
        }


        @Override
        public void onFail(Integer code, String message, JsonElement responseElement) {
            super.onFail(code, message, responseElement);
            Toast.makeText(ProductDetailFragment.this.getContext(), ProductDetailFragment.this.getString(R.string.readlist_failed), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Resends through requestReadListAdd, bypassing readListAdd's guard, because
            // isClickReadList is still true at this point.
            requestReadListAdd(readListTypeId);
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);
            // This is the only place that lowers the flag, so taps become possible again only once
            // the request has finished.
            isClickReadList = false;
        }

    }

    private void changeReadListUi(String id) {
        // Every icon is reset to passive and every label to grey first, so only the chosen type
        // ends up active and orange.
        imgRead.setImageResource(R.drawable.ic_read_passive);
        imgWillRead.setImageResource(R.drawable.ic_will_read_passive);
        imgReading.setImageResource(R.drawable.ic_reading_passive);
        clearColorReadTextViews();
        // The id must be a key of mapReadTextViews, since the lookup result is used directly.
        mapReadTextViews.get(id).setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        if (id.equals(read)) {
            imgRead.setImageResource(R.drawable.ic_read_active);
        } else if (id.equals(reading)) {
            imgReading.setImageResource(R.drawable.ic_reading_active);
        } else if (id.equals(willRead)) {
            imgWillRead.setImageResource(R.drawable.ic_will_read_active);
        }
    }

    private void clearColorReadTextViews() {
        for (Map.Entry<String, TextView> entry : mapReadTextViews.entrySet()) {
            entry.getValue().setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        }

    }

    /**
     * Opens the author page with the author's id and name, sorted by the manufacturer sort order.
     */
    private void showAuthor(String manufacturerId, String manufacturerName) {
        AuthorDetailFragment fragment = AuthorDetailFragment.newInstance(manufacturerId, manufacturerName,
                ProductListFragment.ListType.MANUFACTURER_SORT_ORDER.name(), "1");
        navigator().openFragment(fragment);
    }

    private void getProductOffer() {
        // Uses the productId field set in newInstance, not the id stored in productModel.
        ProductOfferCallback callback = new ProductOfferCallback((BaseActivity) getActivity(), this, true);
        KitapyurduREST.getServiceInterface().getProductOffer(productId).enqueue(callback);
    }

    /**
     * Parses the offer response. products[0] holds the current product under key "0"; each later
     * entry is one offer bundle with other_information and numbered product keys. The callback
     * adds one offer fragment per bundle.
     */
    private class ProductOfferCallback extends KitapyurduFragmentCallback {

        private ProductOfferCallback(BaseActivity activity, BaseFragment fragment, boolean showProgress) {
            super(activity, fragment, showProgress);
        }

        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);

            JsonObject rootObj = responseElement.getAsJsonObject();
            JsonArray jsonArrayProducts = rootObj.getAsJsonArray("products");
            // The response must contain at least one products entry, because element 0 is read
            // without a size check.
            JsonObject productObj = jsonArrayProducts.get(0).getAsJsonObject().getAsJsonObject("0");
            ProductOfferProductModel currentProductOffer = new Gson().fromJson(productObj.toString(), ProductOfferProductModel.class);

            // The first entry is the current product, so the number of offers is the size minus
            // one: three entries show "2 " plus the offer string.
            txtOfferCount.setText((jsonArrayProducts.size() - 1) + " " + ProductDetailFragment.this.getString(R.string.count_create_offer));

            for (int i = 1; i < jsonArrayProducts.size(); i++) {
                ArrayList<ProductOfferProductModel> productList = new ArrayList<>();
                JsonObject jsonObject = jsonArrayProducts.get(i).getAsJsonObject();

                JsonObject otherInformationObject = jsonObject.getAsJsonObject("other_information");
                ProductOfferOtherInformation other_information = new Gson().fromJson(otherInformationObject.toString(), ProductOfferOtherInformation.class);

                // product_count must parse as an integer; a non-numeric value throws here.
                int productCount = Integer.parseInt(other_information.getProductCount());

                // Reads keys "0" up to productCount − 2. A count of 3 reads keys "0" and "1",
                // which gives two products for that bundle.
                for (int j = 0; j < productCount - 1; j++) {
                    JsonObject childJsonObject = jsonObject.getAsJsonObject(j + "");
                    ProductOfferProductModel pom = new Gson().fromJson(childJsonObject.toString(), ProductOfferProductModel.class);
                    productList.add(pom);
                }

                HorizontalMultipleOfferProductsFragment fragment = HorizontalMultipleOfferProductsFragment.newInstance(currentProductOffer, productList, other_information, addToOfferCartListener);
                // The offer area becomes visible only when at least one bundle exists; with a
                // single products entry it keeps its previous visibility.
                if (lnOfferLayout.getVisibility() == View.GONE) {
                    lnOfferLayout.setVisibility(View.VISIBLE);
                }

                try {
                    FragmentTransaction transaction = ProductDetailFragment.this.getChildFragmentManager().beginTransaction();
                    // Every bundle fragment is added to the same frame under the same tag, so they
                    // stack in the order the server sent them.
                    transaction.add(R.id.product_offer_frame, fragment, HorizontalMultipleOfferProductsFragment.TAG);
                    transaction.commit();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
    }

    /**
     * Recolors the cart button to the in-cart look when an offer fragment reports success, the
     * same way setAddToBasketButtonState does for an item already in the basket.
     */
    @Override
    public void successAddToOfferCart() {
        addToCart.setButtonColor(getResources().getColor(R.color.secondary));
        addToCart.setText(R.string.in_my_cart);
    }

    /**
     * Marks the product as in the shopping list and redraws that button on success. On login
     * success it repeats the request.
     */
    private class AddToShopListCallback extends KitapyurduFragmentCallback {

        private AddToShopListCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, true, progress);
        }

        @Override
        public void onSuccess(String successText, JsonElement responseElement) {
            super.onSuccess(successText, responseElement);

            ProductDetailFragment fragment = (ProductDetailFragment) getFragment();
            productModel.setInMyWishList(true);
            fragment.setAddToShoppingListButtonState();
            Toast.makeText(getActivity(), successText, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the request directly; addToShoppingList has no guard, and the disabled
            // button is what prevents duplicates.
            addToShoppingList();
        }
    }

    /**
     * Moves one count from the previously selected type to the new one and stores the new id. It
     * must run before any other code changes getReadListTypeId, because that id identifies the
     * count to decrement.
     */
    private void setReadList(String readListTypeId) {
        if (productModel == null) {
            return;
        }
        if (productModel.getReadListTypes() != null) {
            int index = 0;
            for (ReadListType readListType : productModel.getReadListTypes()) {
                // Counts arrive with dots as thousands separators, so the dots are removed before
                // parsing: "1.234" parses as 1234.
                int countInt = Integer.parseInt(readListType.getCount().replaceAll("\\.", ""));
                // A previous selection of null matches no type, so nothing is decremented when the
                // product was on no list.
                if (readListType.getReadListTypeId().equals(productModel.getReadListTypeId())) {
                    countInt--;
                    // Formatting with grouping in English and turning commas into dots restores
                    // the server style: 1000 − 1 = 999 gives "999", and 1233 + 1 = 1234 gives
                    // "1.234".
                    readListType.setCount(String.format(Locale.ENGLISH,
                            "%,d", countInt).replaceAll(",", "."));
                    productModel.getReadListTypes().set(index, readListType);
                }
                // Checked after the decrement on the same countInt. A type that is both old and
                // new would net to zero, though readListAdd does not send the current id.
                if (readListType.getReadListTypeId().equals(readListTypeId)) {
                    countInt++;
                    readListType.setCount(String.format(Locale.ENGLISH, "%,d", countInt).replaceAll(",", "."));
                    productModel.getReadListTypes().set(index, readListType);
                }
                index++;
            }
        }
        // The new selection is stored last, so the comparison above still saw the old id.
        productModel.setReadListTypeId(readListTypeId);
    }
}
