package com.telnedex.kitapyurdu.newProductDetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.deliveryPoints.DeliveryPointsFragment;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductRequestModel;
import com.telnedex.kitapyurdu.mylib.view.MyLibAddEditBookFragment;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.CustomToast;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is the product detail screen, which acts as listener for its child adapters, dialogs and
 * fragments. When isMyLibMode is set, store actions such as buying, following and link navigation
 * are suppressed.
 */
public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener, CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener, SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener, AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {
    private final static String TAG = NewProductDetailFragmet.class.getSimpleName();

    private boolean errorGetOfferServis;
    private boolean errorGetAlternatesService;
    private boolean errorAuthorDetailService;
    private boolean errorAuthorProductListService;
    private boolean isMyLibMode;

    private FragmentNewProductDetailBinding binding;
    private ProductDetailModel model;
    private AuthorDetailView authorDetailView;
    private VerticalProductOfferAdapter productOfferAdapter;
    private ManufacturerContactModel manufacturerContactModel;
    private View aboutAuthorContainer;
    private View containerOffer;
    private View progress;
    private View rlPreparationDesc;
    private TextView textViewOfferCount;
    private TextView textViewPreparationDesc;
    private RecyclerView alternateGridRecyclerView;
    private RecyclerView recyclerViewAlternates;
    private RecyclerView recyclerViewProductOffer;

    //region GetProductAlternates
    private class GetProductAlternates extends KitapyurduTokenFragmentCallback {

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            errorGetAlternatesService = success;
        }

        public GetProductAlternates(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data, JsonElement other) {
            super.onSuccess(message, data, other);
            Type listType = new TypeToken<ArrayList<ProductAlternatesModel>>() {
            }.getType();
            List<ProductAlternatesModel> productAlternatesModels = new Gson().fromJson(data, listType);
            if (!ListUtils.isEmpty(productAlternatesModels)) {
                initGetProductAlternates(productAlternatesModels);
            }
        }
    }
    //endregion

    private class GetInformationCallBack extends KitapyurduFragmentCallback {

        public GetInformationCallBack(@NonNull BaseActivity activity, @NonNull Fragment fragment, @Nullable View mProgressBar) {
            super(activity, fragment, mProgressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            InformationModel informationModel = new Gson().fromJson(data, InformationModel.class);
            // The server description is shown in a popup. Its links go through
            // shouldOverrideUrlLoading below.
            showPopupInformation(informationModel.getDescription());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // On failure, the server message is shown to the user as a toast.
            showToast(message);
        }
    }

    private void requestGetOffers() {
        // The flag is reset before each request so that a stale value from an earlier call is not
        // read.
        errorGetOfferServis = false;
        GetProductOfferCallback getProductOfferCallback = new GetProductOfferCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getProductOffer(model.getProductId()).enqueue(getProductOfferCallback);
    }

    private void setProductOfferView(List<List<ProductOfferProductModel>> productOfferProductModels, List<ProductOfferOtherInformation> productOfferOtherInformations) {
        if (!ListUtils.isEmpty(productOfferProductModels)) {
            containerOffer.setVisibility(View.VISIBLE);
            // The count is the number of outer lists, one per offer group.
            textViewOfferCount.setText(productOfferProductModels.size() + " teklif");

            // The adapter and RecyclerView are set up once. Later calls only replace the list.
            if (productOfferAdapter == null) {
                productOfferAdapter = new VerticalProductOfferAdapter(getContext(), this);
                RecyclerViewUtils.initRecyclerView(recyclerViewProductOffer, getActivity(), RecyclerViewUtils.Direction.vertical, 15, productOfferAdapter);
            }

            productOfferAdapter.setList(productOfferProductModels, productOfferOtherInformations);
        } else {
            containerOffer.setVisibility(View.GONE);
        }
    }

    private void onClickAddToCart() {
        if (!UserLocalStorage.getInstance().isLogin()) {
            // After a successful login the same method runs again, so the click is not lost.
            navigator().showLoginRequiredDialog(() -> onClickAddToCart());
            return;
        }

        // Adding to the cart takes precedence over the notice-me request. When neither is enabled,
        // or the product is already in the notification list, the click does nothing.
        if (model.getEnableAddToCart()) {
            onClickAddToCart(model.getProductId(), model.isPointsCatalog(), false, false);
        } else if (model.getEnableNoticeMe() && !model.getInMyNotificationList()) {
            AddToNotificationCallback addToNotificationCallback = new AddToNotificationCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().noticeProduct(model.getProductId()).enqueue(addToNotificationCallback);
        }
    }

    private void onClickAddToCart(String productId, boolean isPointsCatalog, boolean isBundleProduct, boolean isBundleMode) {
        AddToCartCallback addToCartCallback = new AddToCartCallback(getBaseActivity(), this, progress, productId, isPointsCatalog, isBundleProduct, isBundleMode);
        // The second argument is always null for calls made from this screen.
        KitapyurduREST.getServiceInterface().addToCart(productId, null, isPointsCatalog).enqueue(addToCartCallback);
    }

    private void onClickBuyItFromStore() {
        // In MyLib mode, store pickup is not offered and no request is made.
        if (!isMyLibMode) {
            BuyItFromStoreShippingCompaniesCallback buyItFromStoreShippingCompaniesCallback = new BuyItFromStoreShippingCompaniesCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().buyItFromStoreShippingCompanies(model.getProductId()).enqueue(buyItFromStoreShippingCompaniesCallback);
        }
    }

    private void showDeliveryPointsPopup(@NonNull BuyItFromStoreShippingCompaniesModel buyItFromStoreShippingCompaniesModel) {
        // The same MyLib rule is applied here for the popup itself.
        if (isMyLibMode) {
            return;
        }
        DeliveryPointsFragment deliveryPointsFragment = DeliveryPointsFragment.newInstance(buyItFromStoreShippingCompaniesModel, model.getName(), model.getProductId());

        navigator().openFragment(deliveryPointsFragment);
    }

    private void initAuthorDetailView(AuthorModel authorModel) {
        aboutAuthorContainer.setVisibility(View.VISIBLE);
        authorDetailView = AuthorDetailView.newInstance(AuthorDetailView.DetailType.author, authorModel.getImage(), R.drawable.author_no_image, authorModel.getName(), authorModel.getDescription(), manufacturerContactModel, authorModel.isFollowing(), authorModel.getFollowCount(), this, true, isMyLibMode);
        addFragment(R.id.frameContainerAuthor, authorDetailView, TAG);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // isAdded() guards getBaseActivity() when a WebView callback arrives after the fragment is
        // detached. In MyLib mode, links are not followed.
        if (isAdded() && !isMyLibMode) {
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
        }
    }

    @Override
    public void onClickInstagram(String intagramUrl) {
        // The explicit package only opens the Instagram app. If the app is not installed,
        // startActivity throws ActivityNotFoundException and the web profile opens instead.
        Uri uri = Uri.parse("http://instagram.com/_u/" + intagramUrl);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + intagramUrl)));
        }
    }

    @Override
    public void onClickTwitter(String twitterUrl) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + twitterUrl)));
        } catch (Exception e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + twitterUrl)));
        }
    }

    @Override
    public void onClickFacebook(String facebookUrl) {
        navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + facebookUrl)));

    }

    @Override
    public void onClickFollow(boolean showMyAuthorListFragment) {
        if (isMyLibMode) {
            return;
        }

        if (!UserLocalStorage.getInstance().isLogin()) {
            // The original argument is kept so that the same choice is replayed after login.
            navigator().showLoginRequiredDialog(() -> onClickFollow(showMyAuthorListFragment));
            return;
        }

        if (showMyAuthorListFragment) {
            navigator().openFragment(MyAuthorListFragment.newInstance(this));
        } else {
            requestFollowAuthor();
        }
    }

    @Override
    public void onClickGoToAuthorDetail() {
        if (isMyLibMode) {
            return;
        }
        navigator().openFragment(AuthorDetailFragment.newInstance(model.getAuthorId(), model.getAuthors(), "1", this));
    }

    private void requestFollowAuthor() {
        AddAuthorNotificationCallback addAuthorNotificationCallback = new AddAuthorNotificationCallback(getBaseActivity(), this, progress);
        // Following an author uses the token service interface, unlike the other requests on this
        // screen.
        KitapyurduREST.getTokenServiceInterface().addAuthorNotification(model.getAuthorId()).enqueue(addAuthorNotificationCallback);
    }

    private void initGetProductAlternates(List<ProductAlternatesModel> productAlternatesModels) {
        List<ProductAlternatesModel> productAlternatesChildModels = new ArrayList<>();
        List<ProductAlternatesModel> productAlternatesGridModels = new ArrayList<>();
        for (ProductAlternatesModel productAlternatesModel :
                productAlternatesModels) {
            // Only Grid items go to the grid list. Every other display type is shown in the
            // vertical alternates list.
            if (productAlternatesModel.getDisplayType() == ProductAlternatesModel.AlternateDisplayType.Grid) {
                productAlternatesGridModels.add(productAlternatesModel);
            } else {
                productAlternatesChildModels.add(productAlternatesModel);
            }
        }
        // Each section becomes visible only when it has items, so an empty category keeps its
        // container hidden.
        if (!ListUtils.isEmpty(productAlternatesChildModels)) {
            ProductAlternateAdapter productAlternateAdapter = new ProductAlternateAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewAlternates, getActivity(), RecyclerViewUtils.Direction.vertical, 10, productAlternateAdapter);


            productAlternateAdapter.setList(productAlternatesChildModels);

            binding.productAlternatesContainerView.setVisibility(View.VISIBLE);
        }

        if (!ListUtils.isEmpty(productAlternatesGridModels)) {
            ProductAlternateGridAdapter alternateGridAdapter = new ProductAlternateGridAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(alternateGridRecyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 10, alternateGridAdapter);

            alternateGridAdapter.setList(productAlternatesGridModels);
            binding.productAlternateGridContainerView.setVisibility(View.VISIBLE);
        }
    }

    private void showToastMessage(String description) {
        // Each <br> is doubled so that fromHtml turns a single break into a blank line between
        // paragraphs. The span loop below then shrinks that blank line.
        description = TelnedexUtils.fromHtml(description.replaceAll("<br>", "<br><br>")).toString();
        View parentView = rlPreparationDesc;
        // The display time grows with the text length. For example, a 100-character text gives 100
        // * 38 = 3800.
        int showTime = description.length() * 38;

        // Shrinks the blank line between paragraphs
        SpannableString spannableString = new SpannableString(description);
        Pattern pattern = Pattern.compile("\n\n");
        Matcher matcher = pattern.matcher(description);
        while (matcher.find()) {
            // The span covers only the second newline of each "\n\n" pair, from start + 1 to end.
            // That newline is drawn at 7dp, which keeps the paragraph gap visible but small.
            spannableString.setSpan(new AbsoluteSizeSpan(7, true), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textViewPreparationDesc.setText(spannableString);
        CustomToast.make(parentView, showTime).show();
        // The same text is announced so that screen-reader users get the content of the toast.
        navigator().announceAccessibility(spannableString + "");

    }

    private void showShippinInDaysDesc() {
        showToastMessage(model.getShippingInDaysDescription());
    }

    private void onClickSameDayCargoInfoButton() {

        // Same day cargo information.
        GetInformationCallBack getInformationCallBack = new GetInformationCallBack(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getInformation(model.getPreparationSameDayInformationId()).enqueue(getInformationCallBack);
    }

    private void setContainerDiscountBackground(View containerDiscount) {
        // Platinum is checked before silver, so a user flagged as both gets the platinum
        // background.
        if (UserLocalStorage.getInstance().isPlatinumMember()) {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_platinum);
        } else if (UserLocalStorage.getInstance().isSilverMember()) {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_silver);
        } else {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_normal);
        }
    }

    /**
     * This counts only images that are not hidden, which can be lower than the size of the image
     * list.
     */
    private int getImagesRealCount() {
        int r = 0;
        for (ImageModel imageModel :
                model.getImages()) {
            if (!imageModel.isHidden()) {
                r++;
            }
        }
        return r;
    }

    private void showPopupInformation(String description) {
        PopupInformationFragment popupInformationFragment = PopupInformationFragment.newInstance("", description, new PopupInformationFragment.PopupInformationFragmentListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // In MyLib mode, links inside the popup are ignored.
                if (!isMyLibMode) {
                    NewProductDetailFragmet.this.shouldOverrideUrlLoading(webView, request);

                }
            }

            @Override
            public void popupInformationButtonClicked() {

            }
        });

        navigator().showFragment(popupInformationFragment, PopupInformationFragment.TAG);
    }

    @Override
    public void completeView() {
    }

    //region MyLib
    private void addToMyLib() {
        // The same login-then-retry pattern is used here, via a method reference.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::addToMyLib);
            return;
        }

        requestAddProductFromKY(model.getProductId());
    }

    private void editBookInMyLib() {
        navigator().openFragment(MyLibAddEditBookFragment.newInstance(model.getMyLibProductModel()));
    }

    private void requestAddProductFromKY(String productId) {
        AddProductFromKYCallback addProductFromKYCallback = new AddProductFromKYCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getMyLibServiceInterface().addProductFromKY(productId).enqueue(addProductFromKYCallback);
    }
    //endregion

    private boolean isBookCustomInMyLib() {
        // An empty product id or "0" is treated as a book with no catalog product behind it.
        return TextUtils.isEmpty(model.getProductId()) || "0".equals(model.getProductId());
    }

    private boolean isBookInMyLib() {
        // A book counts as in MyLib only when its MyLib model exists and carries a non-empty
        // library product id.
        return model.getMyLibProductModel() != null && !TextUtils.isEmpty(model.getMyLibProductModel().getLibProductId());
    }

    @Override
    public void onProgress(String data, String action) {
        // The action strings below must match the ones set on the ButtonActionModels.
        // "deleteNoteConfirm" comes back here from the "Sil" button built in the deleteNote
        // branch.
        if ("addOrEditNote".equals(action)) {
            // The local note is changed before the request is sent. The previous note is handed to
            // the callback together with the changed model.
            String oldNote = model.getMyLibProductModel().getLibNote();
            // The note is trimmed before saving, so a note of only spaces is stored as an empty
            // string.
            model.getMyLibProductModel().setLibNote(data.trim());
            requestProductNoteUpdate(model.getMyLibProductModel(), oldNote);
        } else if ("deleteNote".equals(action)) {
            List<ButtonActionModel> buttonActionModels = new ArrayList<>();
            // This button routes back to onProgress with "deleteNoteConfirm". The cancel button
            // below has a null listener, so choosing it sends nothing.
            ButtonActionModel buttonActionModel = new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "deleteNoteConfirm");
            ButtonActionModel buttonActionModelCancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
            buttonActionModels.add(buttonActionModel);
            buttonActionModels.add(buttonActionModelCancel);
            // Deleting a note always asks for confirmation first. The note is only cleared in the
            // "deleteNoteConfirm" branch.
            showAlertIfVisible(() -> navigator().showAlert("", "Notu silmek istediğinize emin " + "misiniz?", buttonActionModels, false, false, true));
        } else if ("deleteNoteConfirm".equals(action)) {
            String oldNote = model.getMyLibProductModel().getLibNote();
            model.getMyLibProductModel().setLibNote("");
            requestProductNoteUpdate(model.getMyLibProductModel(), oldNote);
        }
    }

    private void requestProductNoteUpdate(final MyLibProductModel authModel, String oldNote) {
        // Nothing is sent when there is no MyLib model to update.
        if (authModel == null) {
            return;
        }

        ProductNoteCallback productNoteCallback = new ProductNoteCallback(getBaseActivity(), this, progress, authModel, oldNote);
        MyLibProductRequestModel myLibProductRequestModel = new MyLibProductRequestModel(authModel, true);
        KitapyurduREST.getMyLibServiceInterface().editProduct(myLibProductRequestModel).enqueue(productNoteCallback);

    }

    private class ProductListCallback extends KitapyurduFragmentCallback {

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            errorAuthorProductListService = success;
        }

        public ProductListCallback(@NonNull BaseActivity activity, @NonNull Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            ProductListDataModel productListModel = new Gson().fromJson(data, ProductListDataModel.class);
            // The author product list is built only when the response has at least one product.
            if (productListModel != null && !ListUtils.isEmpty(productListModel.getProducts())) {
                initAuthorProductList(productListModel.getProducts());
            }
        }


    }

    private class AuthorDetailCallback extends KitapyurduFragmentCallback {

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            errorAuthorDetailService = success;
        }

        AuthorDetailCallback(@NonNull BaseActivity activity, @NonNull BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            try {
                // A missing "manufacturer_contact" key makes get() return null, and toString()
                // then throws. The exception is swallowed, so manufacturerContactModel keeps its
                // previous value, or null, and the author view still gets built.
                manufacturerContactModel = new Gson().fromJson(data.getAsJsonObject().get("manufacturer_contact").toString(), ManufacturerContactModel.class);
            } catch (Exception ignored) {
            }

            // This must run after the manufacturer contact is parsed, because initAuthorDetailView
            // reads manufacturerContactModel.
            AuthorModel authorModel = new Gson().fromJson(data, AuthorModel.class);
            if (authorModel != null) {
                initAuthorDetailView(authorModel);
            }
        }

    }
}
