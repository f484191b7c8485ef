/*
 * Shows the detail page of a product set and lets the user add the whole set to the cart. The
 * model comes from newInstance, or after recreation is restored from its JSON argument in
 * onCreate, and onViewCreated reads it to fill every view. onViewCreated sets the name, image,
 * price, cargo and same-day badges, the horizontal list of child products, set details, the
 * description, the strike-through price and the discount ribbon. It also adds two ad fragments.
 * The add-to-cart button sends one request for the set; its callback updates the cart count, flips
 * the button to the in-cart state and logs analytics, and it repeats the request after a login.
 */
package com.telnedex.kitapyurdu.product.bundleProductDetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemDecoration;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BundeProductDetailFragment extends BaseFragment {

	public static final String TAG = "BundeProductDetailFragment";
	private static final String ARG_PRODUCT_ID = "productId";
	private static final String ARG_PRODUCT_MODEL = "productModel";

	private String productId;
	private ProductDetailModel productModel;
	private View progress;
	private AdFragment adFragment1;
	private AdFragment adFragment2;
	private TextView textViewCartAction;
	private View btnCartAction;

	public BundeProductDetailFragment() {
	}

	/**
	 * The model is kept on the instance and also serialized to JSON in the arguments, so the
	 * fragment can be rebuilt when only its arguments survive.
	 */
	public static BundeProductDetailFragment newInstance(final String productId, ProductDetailModel productModel) {
		BundeProductDetailFragment bundeProductDetailFragment = new BundeProductDetailFragment();
		bundeProductDetailFragment.productId = productId;
		bundeProductDetailFragment.productModel = productModel;
		Bundle args = new Bundle();
		args.putString(ARG_PRODUCT_ID, productId);
		args.putString(ARG_PRODUCT_MODEL, new Gson().toJson(productModel));
		bundeProductDetailFragment.setArguments(args);
		return bundeProductDetailFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The arguments are read only when the instance fields were lost. onViewCreated
		// dereferences productModel without a check, so this restore must have happened first.
		if (productModel == null && args != null) {
			productId = args.getString(ARG_PRODUCT_ID);
			productModel = new Gson().fromJson(args.getString(ARG_PRODUCT_MODEL), ProductDetailModel.class);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_bundle_product, null);
		return rootView;
	}

	@Override
	public void refresh() {
		super.refresh();

		// The navigation bar is reset and both ad slots are re-requested only when isInitFragment
		// is set. The null checks cover refresh running before onViewCreated has created the ad
		// fragments.
		if (isInitFragment) {
			navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.product_detail));
			if (adFragment1 != null) {
				adFragment1.requestAdService();
			}
			if (adFragment2 != null) {
				adFragment2.requestAdService();
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		progress = rootView.findViewById(R.id.progress);

		ImageView imageViewCart = rootView.findViewById(R.id.imageViewCart);
		btnCartAction = rootView.findViewById(R.id.btnCartAction);
		textViewCartAction = rootView.findViewById(R.id.textViewCartAction);

		View productImageContainerView = rootView.findViewById(R.id.productImageContainerView);
		TextView textViewSellPrice = rootView.findViewById(R.id.textViewSellPrice);
		TextView textViewProductName = rootView.findViewById(R.id.textViewProductName);
		TextView textViewSetIncludesText = rootView.findViewById(R.id.textViewSetIncludesText);
		TextView textViewProductSetInformation = rootView.findViewById(R.id.textViewProductSetInformation);
		View productImageProgressBar = rootView.findViewById(R.id.productImageProgressBar);
		ImageView productImage = rootView.findViewById(R.id.productImage);
		TextView textViewTotalPriceWithoutSet = rootView.findViewById(R.id.textViewTotalPriceWithoutSet);
		View lnFreeCargo = rootView.findViewById(R.id.lnFreeCargo);
		View lnSameDay = rootView.findViewById(R.id.lnSameDay);
		View lnShare = rootView.findViewById(R.id.lnShare);
		View descriptionContainerView = rootView.findViewById(R.id.descriptionContainerView);
		TextView textViewDescription = rootView.findViewById(R.id.textViewDescription);
		TextView textViewTotalPriceWithoutSetTitle = rootView.findViewById(R.id.textViewTotalPriceWithoutSetTitle);
		View ribbonContainerView = rootView.findViewById(R.id.ribbonContainerView);
		TextView textViewDiscountNormal = rootView.findViewById(R.id.textViewDiscountNormal);
		ConstraintLayout productRightView = rootView.findViewById(R.id.productRightView);

		// Two separate AdFragment instances fill the two frames, each keyed by its own placement
		// string resource.
		adFragment1 = AdFragment.newInstance(getString(R.string.urun_detay_1));
		addFragment(R.id.productDetailAd1Frame, adFragment1, TAG);

		adFragment2 = AdFragment.newInstance(getString(R.string.urun_detay_2));
		addFragment(R.id.productDetailAd2Frame, adFragment2, TAG);

		// Name //
		textViewProductName.setText(TelnedexUtils.fromHtml(productModel.getName()));

		// image //
		productImageContainerView.setOnClickListener((_productImageContainerView) -> showBigImage());
		// getDimension returns pixels as a float, and the cast truncates, so 120.75 becomes a
		// width of 120 in the image URL.
		float imageWidth = getResources().getDimension(R.dimen.product_detail_image_width);
		String productImageUrl = TelnedexUtils.getNewImageUrlByWidth(productModel.getImageSmall(), (int) imageWidth);
		Picasso.get()
				.load(productImageUrl)
				.into(productImage, new Callback() {
					@Override
					public void onSuccess() {
						productImageProgressBar.setVisibility(View.GONE);
					}

					@Override
					public void onError(Exception e) {

					}
				});

		// Price //
		textViewSellPrice.setText(productModel.getSellPrice());

		// Cargo and Same Day //
		if (!productModel.isFreeShipping()) {
			// Free shipping selects the plain cart icon and keeps the free-cargo badge. Otherwise
			// the icon without cargo is shown and the badge is hidden.
			imageViewCart.setImageResource(R.drawable.ic_cart_without_cargo_big);
			lnFreeCargo.setVisibility(View.GONE);
		} else {
			imageViewCart.setImageResource(R.drawable.ic_cart_big);
		}
		if (!productModel.getSameDay()) {
			lnSameDay.setVisibility(View.GONE);
		}

		// Share //
		lnShare.setOnClickListener((_lnShare) -> share());

		// list //
		BundleProductsAdapter bundleProductsAdapter = new BundleProductsAdapter(getContext(),
				new BundleProductsAdapter.BundleProductsAdapterListener() {
					@Override
					public void onProductItemClick(String _productId) {
						// Tapping a child product opens that product's own detail page.
						navigator().openProductDetail(_productId, "", false);
					}

					@Override
					public void addToCartBundleProduct(String productId) {
						// This screen adds only the whole set to the cart (btnCartAction).
					}
				});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
		RecyclerView recyclerViewBundleList = rootView.findViewById(R.id.recyclerViewBundleList);
		recyclerViewBundleList.setLayoutManager(layoutManager);
		recyclerViewBundleList.setItemAnimator(new DefaultItemAnimator());
		// A fixed size lets the RecyclerView skip relayout of itself when the adapter's content
		// changes.
		recyclerViewBundleList.setHasFixedSize(true);
		recyclerViewBundleList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_space_between)));
		recyclerViewBundleList.setAdapter(bundleProductsAdapter);
		bundleProductsAdapter.setItemList(productModel.getProductSetChild());

		//set  //
		textViewSetIncludesText.setText(productModel.getProductSetIncludesText());
		// The count is appended after the label with a space, e.g. label + " " + 3.
		textViewProductSetInformation.setText(getString(R.string.number_of_products_to_add_to_cart) + " " + productModel.getProductSetCount());

		// Cart Action Button //
		if (productModel.getEnableAddToCart()) {
			// The button is shown only when adding to the cart is enabled. Its colour and text are
			// set from getInMyBasket before the click listener is attached.
			setCartActionButtonState();
			btnCartAction.setOnClickListener((_btnCartAction) -> addToCart());
		} else {
			btnCartAction.setVisibility(View.GONE);
		}

		// Product description //
		if (TextUtils.isEmpty(productModel.getDescription())) {
			descriptionContainerView.setVisibility(View.GONE);
		} else {
			// Only trailing break tags are removed, in a single pass in this order, each form at
			// most once. "Text<br><br />" loses "<br />" and then "<br>", giving "Text". "Text<br
			// /><br>" loses only "<br>", giving "Text<br />", because "<br />" was already
			// checked.
			String[] searches = new String[]{"<br />", "<br/>", "<br>"};
			String description = productModel.getDescription();

			for (String search : searches) {
				if (description.endsWith(search)) {
					description = description.substring(0, description.length() - search.length());
				}
			}

			textViewDescription.setText(TelnedexUtils.fromHtml(description));
		}

		// Text boyutlarını ayarlama //
		float screenWidth = ScreenUtils.getScreenWidth(getContext());
		// When ScreenUtils reports a width below 360, the price shrinks to 24 sp and the same-day
		// label to 12 sp.
		if (screenWidth < 360) {
			TextView textViewSameDay = rootView.findViewById(R.id.textViewSameDay);

			textViewSellPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			textViewSameDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}

		// Total price without set //
		if (!productModel.getShowAdvantageText()) {
			textViewTotalPriceWithoutSetTitle.setVisibility(View.GONE);
			textViewTotalPriceWithoutSet.setVisibility(View.GONE);
		} else {
			textViewTotalPriceWithoutSet.setText(productModel.getTotalPriceWithoutSet());
			// The strike-through flag is OR'ed into the existing paint flags, so the other flags
			// stay set.
			textViewTotalPriceWithoutSet.setPaintFlags(textViewTotalPriceWithoutSet.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// ribbon //
		if ("0".equals(productModel.getDiscount())) {
			ribbonContainerView.setVisibility(View.GONE);

			ConstraintSet constraintSet = new ConstraintSet();
			constraintSet.clone(productRightView);
			constraintSet.connect(R.id.priceLayout, ConstraintSet.START, R.id.productImageContainerView, ConstraintSet.END);
			constraintSet.applyTo(productRightView);
		} else {
			textViewDiscountNormal.setText(productModel.getDiscount());
		}

		// The view event is logged only when the model carries ecommerce data.
		if (productModel.getEcommerce() != null) {
			logItemViewEvent();
		}
	}

	private void logItemViewEvent() {
		// The ecommerce object's string form is converted into the analytics parameter Bundle.
		Bundle params = TelnedexUtils.getBundleEvent(productModel.getEcommerce().toString());
		AnalyticsUtils.sendAnalyticsEvent(getContext(), "view_item", params);
	}

	private void logAddToCartEvent(final String ecommerce) {
		Bundle params = TelnedexUtils.getBundleEvent(ecommerce);
		AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_to_cart", params);
	}

	/**
	 * Sepete ekle butonunu durumuna göre ayarlayan metot.
	 */
	private void setCartActionButtonState() {
		// A product already in the basket gets a green background and the "in my cart" text;
		// otherwise it gets dark orange and "add together". This runs again after a successful
		// add.
		if (productModel.getInMyBasket()) {
			btnCartAction.setBackgroundResource(R.drawable.bg_green_fill_radius3);
			textViewCartAction.setText(getString(R.string.bundle_in_my_cart));
		} else {
			btnCartAction.setBackgroundResource(R.drawable.bg_darkorange_fill_radius3);
			textViewCartAction.setText(getString(R.string.add_to_cart_together));
		}
	}

	private void share() {
		// The share chooser sends the product name as the subject and its href as the text.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, productModel.getName());
		intent.putExtra(Intent.EXTRA_TEXT, productModel.getHref());
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}

	// ------------------------------------------
	// Show big image
	// ------------------------------------------

	private void showBigImage() {
		int imageWidthKitkat = TelnedexUtils.getNewImageWidthByDensityAndConnectionType(getActivity(), 0);
		String url = TelnedexUtils.getNewImageUrlByWidth(productModel.getImageSmall(), imageWidthKitkat);

		AlertDialog.Builder builder;
		// Below API 19 the default dialog theme is used. From API 19 on, the Holo
		// translucent-decor theme is used, which is only available from that level.
		if (TelnedexUtils.isOsVersionSmallerThan(19)) {
			builder = new AlertDialog.Builder(getContext());
		} else {
			builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Holo_NoActionBar_TranslucentDecor);
		}

		View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_full_width_image, null);
		builder.setView(v);
		// Cancelling by back or an outside tap dismisses the dialog.
		builder.setOnCancelListener(DialogInterface::dismiss);

		ImageView img = v.findViewById(R.id.fullWidthImage);

		final RelativeLayout progressBar = v.findViewById(R.id.progress);
		// The spinner is shown until Picasso finishes loading the image.
		progressBar.setVisibility(View.VISIBLE);

		Picasso.get()
				.load(url)
				.into(img, new com.squareup.picasso.Callback() {
					@Override
					public void onSuccess() {
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onError(Exception e) {

					}
				});

		builder.show();
	}

	private void addToCart() {
		// One request adds the whole set by productId, with a null second argument and the
		// points-catalog flag. The progress view and productId go to the callback.
		KitapyurduREST.getServiceInterface().addToCart(productId, null, productModel.isPointsCatalog())
				.enqueue(new AddToCartCallback(getBaseActivity(), this, progress, productId));
	}

	/**
	 * A non-static inner class, so the callback can reach the fragment's model, navigator and
	 * button-state method.
	 */
	private class AddToCartCallback extends KitapyurduFragmentCallback {
		private final String productId;

		private AddToCartCallback(BaseActivity activity, BaseFragment fragment, View progressBar, final String productId) {
			super(activity, fragment, true, progressBar);
			this.productId = productId;
		}

		@Override
		public void onSuccess(String message, JsonElement data) {
			super.onSuccess(message, data);
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

			// Reads "cart_count" from the response object, so data {"cart_count":4} sets the cart
			// badge to 4.
			navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
			// The model is marked as in the basket first, so that setCartActionButtonState
			// switches the button to green.
			productModel.setInMyBasket(true);
			setCartActionButtonState();

			if (productModel.getEcommerce() != null) {
				logAddToCartEvent(productModel.getEcommerce().toString());
			}
		}

		@Override
		public void onFail(Integer status, String message, JsonElement data) {
			super.onFail(status, message, data);
			Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginSuccess() {
			super.onLoginSuccess();
			addToCart();
		}
	}
}
