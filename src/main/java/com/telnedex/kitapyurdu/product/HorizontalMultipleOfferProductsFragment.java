/*
 * Displays a bundle offer: a title, the main product's image, and a horizontal strip of the other
 * products' images separated by plus icons, ending in a price, discount and add-to-cart block, all
 * built by hand in onViewCreated. The offer data and a listener come in through newInstance and
 * stay in fields that both onViewCreated and the cart request read. Pressing the button logs an
 * analytics event, disables the button and sends the offer's basket product ids to the REST
 * service. The callback then notifies the listener, shows the server's message, updates the cart
 * badge and re-enables the button on completion.
 */
package com.telnedex.kitapyurdu.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HorizontalMultipleOfferProductsFragment extends BaseFragment {

    public static final String TAG = "HorizontalMultipleOfferProductsFragment";

    /**
     * Assigned in onViewCreated; the click handler disables it and the callback's onComplete
     * enables it again, so only one request runs per tap cycle.
     */
    private Button btnAddToCart;
    /**
     * Must be non-null when a request succeeds, because onSuccess calls it directly.
     */
    private AddToOfferCartListener addToOfferCartListener;
    /**
     * Stores the offer data and listener in fields; newInstance is the only caller shown, so these
     * fields are the view's only data source.
     */
    private void setItems(ProductOfferProductModel mainProduct, List<ProductOfferProductModel> otherProducts, ProductOfferOtherInformation otherInformation, AddToOfferCartListener addToOfferCartListener) {
        this.mainProduct = mainProduct;
        this.otherProducts = otherProducts;
        this.otherInformation = otherInformation;
        this.addToOfferCartListener = addToOfferCartListener;
    }

    public static HorizontalMultipleOfferProductsFragment newInstance(ProductOfferProductModel mainProduct, List<ProductOfferProductModel> otherProducts, ProductOfferOtherInformation otherInformation, AddToOfferCartListener addToOfferCartListener) {
        HorizontalMultipleOfferProductsFragment fragment = new HorizontalMultipleOfferProductsFragment();
        fragment.setItems(mainProduct, otherProducts, otherInformation, addToOfferCartListener);
        return fragment;
    }


    private ProductOfferProductModel mainProduct;
    private List<ProductOfferProductModel> otherProducts;
    private ProductOfferOtherInformation otherInformation;
    /**
     * Found in onViewCreated and handed to the REST callback as its progress view.
     */
    public View progress;
    /**
     * Set in onViewCreated to the HTML-stripped all-together price, or left empty when that price
     * is null, and read again as the analytics total price.
     */
    private String sPrice;

    @Override
    public void refresh() {
        // no-op
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiple_offer_horizontal_products, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception while building is logged and ends the build early, so a failure before the
        // cart block leaves the strip partly filled and btnAddToCart unassigned.
        try {
            progress = view.findViewById(R.id.progress);

            TextView offerProducts = view.findViewById(R.id.text_offer_name);
            // A null offer text falls back to the generic offer string; non-null text is rendered
            // as HTML.
            if (otherInformation.getTextOffered() != null) {
                offerProducts.setText(TelnedexUtils.fromHtml(otherInformation.getTextOffered()));
            } else {
                offerProducts.setText(getString(R.string.offer));
            }

            ImageView imageView1 = view.findViewById(R.id.imageview_main);
            imageView1.setContentDescription(TelnedexUtils.fromHtml(mainProduct.getName()));
            if (mainProduct.getImageUrl() != null) {
                Picasso.get().load(mainProduct.getImageUrl()).into(imageView1);
            }

            LinearLayout container = view.findViewById(R.id.container);

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // For n other products this adds n images and n-1 plus icons: with three products the
            // strip reads image, plus, image, plus, image, and the cart block comes after it.
            for (int j = 0; j < otherProducts.size(); j++) {
                final ProductOfferProductModel product = otherProducts.get(j);
                ImageView image = (ImageView) inflater.inflate(R.layout.item_offer_image, container, false);
                image.setContentDescription(product.getName());
                // Each image opens its own product's detail, because every iteration captures a
                // separate final local.
                image.setOnClickListener((View v) -> {
                    navigator().openProductDetail(product.getProductId(), product.getHref(), false);
                });
                if (product.getImageUrl() != null) {
                    Picasso.get().load(product.getImageUrl()).into(image);
                }
                container.addView(image);

                if (j != otherProducts.size() - 1) {
                    ImageView number = (ImageView) inflater.inflate(R.layout.item_offer_plus, container, false);
                    container.addView(number);
                }
            }

            LinearLayout addCart = (LinearLayout) inflater.inflate(R.layout.item_offer_add_cart, container, false);
            TextView manyOfferView = addCart.findViewById(R.id.text_many_offer);
            TextView priceView = addCart.findViewById(R.id.text_price);
            TextView discountView = addCart.findViewById(R.id.text_discount);

            // Reset to empty first so that a null all-together price still yields an empty string
            // for the price view and the analytics event.
            sPrice = "";
            if (otherInformation.getAllTogetherPrice() != null) {
                sPrice = TelnedexUtils.fromHtml(otherInformation.getAllTogetherPrice()).toString();
            }

            // A null or non-numeric discount, or a null discount text, throws here and is only
            // logged, which leaves the discount, price and offer-count texts unset while the cart
            // button is still added.
            try {
                // The discount is rounded to two places, printed with two decimals and given a
                // comma separator, so "12.5" becomes "12,50".
                String formattedDiscount = String.format("%.2f", TelnedexUtils.round(Double.parseDouble(otherInformation.getDiscount()), 2)).replace('.', ',');

                // The currency sign comes from the discount text, checked in the order TL, pound,
                // euro, dollar; the first match is appended after a space, and with no match the
                // number stays bare.
                if (otherInformation.getTextDiscount().contains("TL")) {
                    formattedDiscount = formattedDiscount + " TL";
                } else if (otherInformation.getTextDiscount().contains("£")) {
                    formattedDiscount = formattedDiscount + " £";
                } else if (otherInformation.getTextDiscount().contains("€")) {
                    formattedDiscount = formattedDiscount + " €";
                } else if (otherInformation.getTextDiscount().contains("$")) {
                    formattedDiscount = formattedDiscount + " $";
                }

                discountView.setText(formattedDiscount);
                priceView.setText(sPrice);
                manyOfferView.setText(otherInformation.getHowManyOffer());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            btnAddToCart = addCart.findViewById(R.id.btnAddToCart);
            btnAddToCart.setOnClickListener(v -> onClickBtnAddToCart());

            container.addView(addCart);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * The analytics event records the basket ids as the list's toString and the total price as
     * sPrice.
     */
    private void onClickBtnAddToCart() {
        Bundle bundle = new Bundle();
        bundle.putString("main_product_id", mainProduct.getProductId());
        bundle.putString("basket_product_ids", otherInformation.getBasketButtonProductIds().toString());
        bundle.putString("total_price", sPrice);
        bundle.putString("main_product_name", mainProduct.getName());
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_offer_to_cart", bundle);

        // Disabling the button before the request is sent stops a second tap from starting another
        // one; onComplete turns it back on.
        btnAddToCart.setEnabled(false);
        addToOfferCart();
    }

    private void addToOfferCart() {
        ArrayList<String> basket_product_ids = otherInformation.getBasketButtonProductIds();
        String offer_product = otherInformation.getOfferProduct();
        String product_offer_other_id = otherInformation.getProductOfferOtherId();

        // Passes the progress view and true for reloadAfterLogin; onLoginSuccess below sends the
        // same request again after a login.
        AddToOfferCartCallback addToOfferCartCallback = new AddToOfferCartCallback((BaseActivity) HorizontalMultipleOfferProductsFragment.this.getActivity(), HorizontalMultipleOfferProductsFragment.this, progress, true);
        KitapyurduREST.getServiceInterface().addProductOffer(basket_product_ids, offer_product, product_offer_other_id)
                .enqueue(addToOfferCartCallback);
    }

    /**
     * Adds this screen's steps on top of the shared fragment callback, with each override calling
     * super first.
     */
    private class AddToOfferCartCallback extends KitapyurduFragmentCallback {

        private AddToOfferCartCallback(BaseActivity activity, BaseFragment fragment, View progress, boolean reloadAfterLogin) {
            super(activity, fragment, progress, reloadAfterLogin);
        }

        /**
         * Expects a JSON object holding a string "success" and an integer "count"; the message is
         * HTML-stripped and has its asterisks rewritten before it is shown, and count becomes the
         * cart badge number.
         */
        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            addToOfferCartListener.successAddToOfferCart();

            JsonObject jsonObject = response.getAsJsonObject();
            String success = TelnedexUtils.fromHtml(jsonObject.get("success").getAsString()).toString();
            showToastWithAnd(success);

            int count = jsonObject.get("count").getAsInt();
            navigator().setCartCount(count);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement errorData) {
            super.onFail(errorCode, errorMessage, errorData);
            // A fixed failure string is shown whatever errorCode and errorMessage hold.
            Toast.makeText(getContext(), getString(R.string.fail_message), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            addToOfferCart();
        }

        /**
         * Re-enables the button for both outcomes and, on success, also shows the completion
         * message.
         */
        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            btnAddToCart.setEnabled(true);
            if (isSuccess) {
                showToast(message);
            }
        }
    }

    public interface AddToOfferCartListener {
        void successAddToOfferCart();
    }

    /**
     * Drops the first asterisk, turns every later one into the localized "and" string and trims
     * the result, so "*A*B*C" becomes A, and, B, and, C, with the spacing coming from the
     * resource.
     */
    private void showToastWithAnd(String toastMessage) {
        toastMessage = toastMessage.replaceFirst("\\*", "");
        toastMessage = toastMessage.replaceAll("\\*", getString(R.string.and));
        showToast(toastMessage.trim());
    }
}
