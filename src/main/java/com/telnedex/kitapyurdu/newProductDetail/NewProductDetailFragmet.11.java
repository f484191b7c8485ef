package com.telnedex.kitapyurdu.newProductDetail;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.CampaignCouponModel;
import com.telnedex.kitapyurdu.model.DiscountModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Product detail screen. It acts as the listener for its adapters, dialogs and child fragments,
 * and it implements java.util.Observer, so update() is called by whatever Observable it is
 * registered with.
 */
public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener, CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener, SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener, AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private FragmentNewProductDetailBinding binding;
    private BundleProductsAdapter bundleProductsAdapter;
    private CouponAdapter couponAdapter;

    private AuthorDetailView authorDetailView;
    private ProductDetailModel model;





    /**
     * Claimable campaigns are parsed twice, once as a typed list and once as the raw array. The
     * raw array supplies the nested "discount" and "lower_limit" objects, which are matched to the
     * typed list by index.
     */
    private class GetClaimbleCampaingsCallback extends KitapyurduTokenFragmentCallback {
        public GetClaimbleCampaingsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            try {
                Type type = new TypeToken<ArrayList<CampaignCouponModel>>() {}.getType();
                List<CampaignCouponModel> claimableCampaignList = new Gson().fromJson(data, type);
                JsonArray jsonArray = data.getAsJsonArray();
                // position follows the raw array index and is incremented for every element, even
                // when parsing fails. This keeps it aligned with claimableCampaignList.
                int position = 0;
                if (jsonArray != null) {
                    for (JsonElement jsonElement : jsonArray) {
                        // Each element has its own try, so a missing or malformed "discount" skips
                        // only that element's discount.
                        try {
                            DiscountModel joinPriceModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("discount"), DiscountModel.class);
                            if (joinPriceModel != null) {
                                CampaignCouponModel campaign = claimableCampaignList.get(position);
                                campaign.setDiscountPrice(joinPriceModel.getPrice());
                                campaign.setDiscountType(joinPriceModel.getType());
                                claimableCampaignList.set(position, campaign);
                            }
                        } catch (Exception ignored) { }
                        // This runs after the "discount" block and writes the same two fields, so
                        // when both objects are present the "lower_limit" values are the ones
                        // kept.
                        try {
                            DiscountModel joinPriceModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("lower_limit"), DiscountModel.class);
                            if (joinPriceModel != null) {
                                CampaignCouponModel campaign = claimableCampaignList.get(position);
                                campaign.setDiscountPrice(joinPriceModel.getPrice());
                                campaign.setDiscountType(joinPriceModel.getType());
                                claimableCampaignList.set(position, campaign);
                            }
                        } catch (Exception ignored) { }
                        position++;
                    }
                }
                // Reached only when no exception escaped. Any outer failure, such as data not
                // being an array, drops the whole response and leaves the coupon view unchanged.
                checkCouponView(claimableCampaignList);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * position is the coupon adapter row that is marked as joined once the claim succeeds.
     */
    private class ClaimCampaignCallback extends KitapyurduTokenFragmentCallback {
        private final String campaignId;
        private final String claimKey;
        private final int position;

        public ClaimCampaignCallback(BaseActivity activity, Fragment fragment, @Nullable View progressView, String campaignId, String claimKey, int position) {
            super(activity, fragment, progressView, true, true);
            this.campaignId = campaignId;
            this.claimKey = claimKey;
            this.position = position;
        }

        @Override
        public void onSuccess(String message, JsonElement result, @Nullable JsonElement data) {
            super.onSuccess(message, result, data);
            showToastMessage("Kupon Tanımlandı");
            couponAdapter.setLoggedInCustomerJoined(position);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }
    }


    /**
     * WebService Callbacks
     */
    private class GetProductOfferCallback extends KitapyurduFragmentCallback {
        public GetProductOfferCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            // The response shape is fixed here: products[0]["0"] holds the default product, and
            // every later entry is one offer group with an "other_information" object and its
            // products under the keys "0", "1" and so on. Nothing here is guarded, so a missing
            // key or a null data throws out of onSuccess.
            JsonArray products = data.getAsJsonObject().getAsJsonArray("products");
            JsonObject defaultProduct = products.get(0).getAsJsonObject().getAsJsonObject("0");

            ProductOfferProductModel defaultProductModel = new Gson().fromJson(defaultProduct.toString(), ProductOfferProductModel.class);


            List<List<ProductOfferProductModel>> productOfferList = new ArrayList<>();
            List<ProductOfferOtherInformation> productOfferOtherInformationList = new ArrayList<>();

            // Starts at 1 because index 0 holds only the default product.
            for (int i = 1; i < products.size(); i++) {
                List<ProductOfferProductModel> productOfferProductList = new ArrayList<>();
                JsonObject offerProduct = products.get(i).getAsJsonObject();
                JsonObject productOfferotherInformation = offerProduct.getAsJsonObject("other_information");

                ProductOfferOtherInformation productOfferOtherInformation = new Gson().fromJson(productOfferotherInformation.toString(), ProductOfferOtherInformation.class);
                productOfferOtherInformationList.add(productOfferOtherInformation);


                // product_count includes the default product, so only productCount - 1 keyed
                // entries are read. For example, "3" reads keys "0" and "1", and the default is
                // then put in front, giving 3 items. A non-numeric count throws
                // NumberFormatException.
                int productCount = Integer.parseInt(productOfferOtherInformation.getProductCount());
                for (int j = 0; j < productCount - 1; j++) {
                    JsonObject productOfferObject = offerProduct.getAsJsonObject("" + j);

                    ProductOfferProductModel productOfferProductModel = new Gson().fromJson(productOfferObject.toString(), ProductOfferProductModel.class);
                    productOfferProductList.add(productOfferProductModel);
                }
                // The default product is always first in every group, and the same parsed instance
                // is shared by all groups.
                productOfferProductList.add(0, defaultProductModel);
                productOfferList.add(productOfferProductList);
            }
            // The two lists are parallel: group i of productOfferList belongs with entry i of
            // productOfferOtherInformationList.
            setProductOfferView(productOfferList, productOfferOtherInformationList);
        }

    }


    private class AddToNotificationCallback extends KitapyurduFragmentCallback {
        public AddToNotificationCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            showToastMessage(message);
            // The notification flag is set only after the server confirms the addition.
            model.setInMyNotificationList(true);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickAddToCart();
        }
    }


    private class AddToCartCallback extends KitapyurduFragmentCallback {
        private String productId;
        private boolean isPointCatalog;
        private boolean fromBundle;
        private boolean fromLogin;

        public AddToCartCallback(BaseActivity activity, Fragment fragment, View view, String productId, boolean isPointCatalog, boolean fromBundle, boolean fromLogin) {
            super(activity, fragment, view, true, true);
            this.productId = productId;
            this.fromBundle = fromBundle;
            this.isPointCatalog = isPointCatalog;
            this.fromLogin = fromLogin;
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            showToastMessage(message);

            // "cart_count" must be present in data, otherwise this line throws before any other
            // state is updated.
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
            if (fromBundle) {
                // A bundle add made after login reloads the whole detail instead of marking a
                // single child.
                if (fromLogin) {
                    getProductDetail();
                } else {
                    // The loop variable shadows the model field, so inside the loop model is the
                    // bundle child. Every child with a matching id is marked, and the adapter is
                    // notified once per match.
                    for (ProductDetailModel.ProductSetChild model : model.getProductSetChild()) {
                        if (model.getProductId().equals(productId)) {
                            model.setInBasket(true);
                            bundleProductsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Main product path: the event is logged only when ecommerce data exists, and the
                // in-basket flag is set before the button state is refreshed.
                if (model.getEcommerce() != null) {
                    logAddToCartEvent(model.getEcommerce().toString());
                }
                model.setInMyBasket(true);
                setAddToBasketButtonState();
            }
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));

        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login, the same add is repeated with the same product, catalog and bundle
            // flags.
            onClickAddToCart(productId, isPointCatalog, fromBundle, false);
        }
    }

    private class BuyItFromStoreShippingCompaniesCallback extends KitapyurduFragmentCallback {
        public BuyItFromStoreShippingCompaniesCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            // A parse failure leaves this null, and that falls through to the "not found" alert.
            BuyItFromStoreShippingCompaniesModel buyItFromStoreShippingCompaniesModel = null;
            try {
                buyItFromStoreShippingCompaniesModel = new Gson().fromJson(data, BuyItFromStoreShippingCompaniesModel.class);
            }catch (Exception exception){

            }
            // A null model and an empty delivery point list both produce the same alert.
            if (buyItFromStoreShippingCompaniesModel != null && !ListUtils.isEmpty(buyItFromStoreShippingCompaniesModel.getDeliveryPoints())) {
                showDeliveryPointsPopup(buyItFromStoreShippingCompaniesModel);
            } else {
                showSimpleAlert(getString(R.string.not_found_delivery_points), getString(R.string.warning));
            }
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickBuyItFromStore();
        }
    }


    /**
     * Each handler checks isAdded() because the response can arrive after the fragment is
     * detached. getString() throws IllegalStateException when the fragment is not attached.
     */
    private class AddAuthorNotificationCallback extends KitapyurduTokenFragmentCallback {

        AddAuthorNotificationCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            if (!isAdded()) {
                return;
            }
            if (authorDetailView != null) {
                authorDetailView.setFollowButtonState(true);
            }
            // An empty server message falls back to the local success text.
            showToast(TextUtils.isEmpty(message) ?
                    getString(R.string.success_follow_author) : message);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(TextUtils.isEmpty(message) ? 
                    getString(R.string.fail_message) : message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            // Only connection errors are shown here; server failures are already reported in
            // onFail.
            if (!isConnectionError) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(errorMessage, getString(R.string.warning));
        }
    }

    private class GetInformationCallBack extends KitapyurduFragmentCallback {
        public GetInformationCallBack(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            InformationModel informationModel = new Gson().fromJson(data, InformationModel.class);
            showPopupInformation(informationModel.getDescription());
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showToast(message);
        }
    }

    /**
     * On success the add-to-library container is hidden and MyLibObserver is told a product was
     * added.
     */
    private class AddProductFromKYCallback extends KitapyurduFragmentCallback {

        AddProductFromKYCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            if (!TextUtils.isEmpty(message)) {
                // fromHtml turns the message markup into text, and the "" + concatenation turns
                // the result into a String for the toast.
                showToast("" + TelnedexUtils.fromHtml(message));
            }
            binding.addToMyLibContainer.setVisibility(View.GONE);
            MyLibObserver.getInstance().myLibProductAdd();
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage);
            }
        }
    }

    /**
     * oldNote is the note from before the update. It is kept so that onComplete can put it back on
     * productModel when the request fails.
     */
    private class ProductNoteCallback extends KitapyurduFragmentCallback {
        private final MyLibProductModel productModel;
        private final String oldNote;

        ProductNoteCallback(BaseActivity activity, BaseFragment fragment,
                            View progressView, MyLibProductModel productModel, String oldNote) {
            super(activity, fragment, progressView, true);
            this.productModel = productModel;
            this.oldNote = oldNote;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
            // The note view is refreshed only after the server accepted the change, and observers
            // are then notified with the updated model.
            setNote();
            MyLibObserver.getInstance().myLibProductChange(productModel);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            // Restore the previous note when the update did not go through
            if (isConnectionError || !isSuccessRequest()) {
                productModel.setLibNote(oldNote);
            }
            if (isConnectionError) {
                showSimpleAlert(errorMessage);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // The retry after login passes the same oldNote, so a failure after login still
            // restores the original note.
            requestProductNoteUpdate(productModel, oldNote);
        }
    }

    private class ReviewFeedbackCallback extends KitapyurduFragmentCallback {

        public ReviewFeedbackCallback(BaseActivity activity, Fragment fragment, View progressView) {
            // Unlike the other callbacks, the boolean comes before progressView in this
            // constructor call.
            super(activity, fragment, true, progressView);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            // The alert has an empty title and a single OK button, and this success alert is not
            // cancelable.
            navigator().showAlert("", message, false, getString(R.string.ok), () -> {
            });
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                navigator().showAlert("", errorMessage, false, getString(R.string.ok), null);
            }
        }
    }

}
