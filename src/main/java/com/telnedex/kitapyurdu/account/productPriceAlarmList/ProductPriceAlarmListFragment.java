/*
 * Shows the logged-in user's price-alarm products in one list with two tabs: all alarms and price
 * drops only. Each tab activation goes through setActiveTabbar, which styles the tabs and, when
 * logged in, fetches the list for the selected tab. The fetch callback sets isRequesting at
 * creation and clears it when done, and tab clicks are ignored while it is set. Row actions from
 * the adapter open screens or call the REST service; their callbacks refresh the list, update the
 * cart count or show alerts. When the server asks for login, each callback re-runs its own
 * request.
 */
package com.telnedex.kitapyurdu.account.productPriceAlarmList;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ProductPriceAlarmModel;
import com.telnedex.kitapyurdu.productPriceHistory.ProductPriceHistoryFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductPriceAlarmListFragment extends LoginRequiredBaseFragment implements ProductPriceAlarmListAdapter.ProductPriceAlarmListAdapterListener {

    private View localProgress;
    private RecyclerView recyclerViewAll;
    private View btnShowAllOfThem;
    private View btnShowPriceDrops;
    private ProductPriceAlarmListAdapter adapterAll;
    private TextView textViewShowAllOfThem;
    private TextView textViewShowPriceDrops;
    /**
     * Set when a list-fetch callback is constructed and cleared in its onFail/onComplete; blocks
     * tab switching during a fetch.
     */
    private boolean isRequesting;
    /**
     * True selects the all tab and a null request type; false selects the drops tab and the
     * "drops" type. The value also drives text colour and empty-view wording.
     */
    private boolean isActiveShowAllOfThem;
    private View tabGroup;
    private View emptyView;
    private View containerView;
    private TextView emptyTextViewTop;
    private TextView emptyTextViewBottom;
    private View borderView;

    /**
     * The flag is written both to the arguments and to the field, so it is available right away
     * and can also be restored by onCreate after the fragment is recreated.
     */
    public static ProductPriceAlarmListFragment newInstance(boolean isActiveShowAllOfThem) {
        ProductPriceAlarmListFragment fragment = new ProductPriceAlarmListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isActiveShowAllOfThem", isActiveShowAllOfThem);
        fragment.setArguments(args);
        fragment.isActiveShowAllOfThem = isActiveShowAllOfThem;
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();

        // Updates the navigation bar title only once the base class marks the fragment as
        // initialised.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_price_alarm_list));
        }
    }

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the default, so a missing key keeps what newInstance
            // set.
            isActiveShowAllOfThem = getArguments().getBoolean("isActiveShowAllOfThem", isActiveShowAllOfThem);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_product_price_alarm_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Init
        adapterAll = new ProductPriceAlarmListAdapter(this, getContext());

        //Find View
        localProgress = view.findViewById(R.id.progress);
        btnShowAllOfThem = view.findViewById(R.id.btnShowAllOfThem);
        btnShowPriceDrops = view.findViewById(R.id.btnShowPriceDrops);
        textViewShowAllOfThem = view.findViewById(R.id.textViewShowAllOfThem);
        textViewShowPriceDrops = view.findViewById(R.id.textViewShowPriceDrops);
        tabGroup = view.findViewById(R.id.tabGroup);
        emptyView = view.findViewById(R.id.emptyView);
        containerView = view.findViewById(R.id.containerView);
        emptyTextViewTop = view.findViewById(R.id.emptyTextViewTop);
        emptyTextViewBottom = view.findViewById(R.id.emptyTextViewBottom);
        borderView = view.findViewById(R.id.borderView);
        // The content stays hidden until the first fetch reaches onComplete, so the user never
        // sees an unfilled list or tab state.
        containerView.setVisibility(View.GONE);

        //Init RecyclerView
        recyclerViewAll = view.findViewById(R.id.recyclerViewAll);
        LinearLayoutManager verticalLinear = new LinearLayoutManager(getActivity());
        recyclerViewAll.setLayoutManager(verticalLinear);
        recyclerViewAll.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAll.setAdapter(adapterAll);


        // Styling the initial tab also triggers the first fetch, so opening the screen loads the
        // chosen tab without a separate call.
        if (isActiveShowAllOfThem) {
            setActiveTabbar(btnShowAllOfThem, textViewShowAllOfThem, btnShowPriceDrops, textViewShowPriceDrops);
        } else {
            setActiveTabbar(btnShowPriceDrops, textViewShowPriceDrops, btnShowAllOfThem, textViewShowAllOfThem);
        }

        btnShowAllOfThem.setOnClickListener(view1 -> onClickBtnShowAllOfThem());
        btnShowPriceDrops.setOnClickListener(view12 -> onClickBtnShowPriceDrops());
    }

    //----------------------------------------------------------------------------------------------
    // Custom Methods
    //----------------------------------------------------------------------------------------------

    private void onClickBtnShowAllOfThem() {
        // Clicking the already-active tab, or any tab during a fetch, does nothing, which avoids
        // duplicate or overlapping requests.
        if (!isRequesting) {
            if (!isActiveShowAllOfThem) {
                isActiveShowAllOfThem = true;
                setActiveTabbar(btnShowAllOfThem, textViewShowAllOfThem, btnShowPriceDrops, textViewShowPriceDrops);
            }
        }
    }

    private void onClickBtnShowPriceDrops() {
        if (!isRequesting) {
            if (isActiveShowAllOfThem) {
                isActiveShowAllOfThem = false;
                setActiveTabbar(btnShowPriceDrops, textViewShowPriceDrops, btnShowAllOfThem, textViewShowAllOfThem);
            }
        }
    }

    /**
     * Must be called after isActiveShowAllOfThem is updated, because that flag picks the text
     * colours here and the request type in the fetch. Active text is red on the drops tab and
     * black on the all tab; passive text is always black.
     */
    private void setActiveTabbar(View activeView, TextView activeTextView, View passiveView, TextView passiveTextView) {
        activeView.setBackgroundResource(R.drawable.bg_bgcolor_white_full_radius);
        activeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        activeTextView.setTypeface(App.ROBOTO_BOLD);

        // Resource 0 removes the passive tab's background entirely.
        passiveView.setBackgroundResource(0);
        passiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        passiveTextView.setTypeface(App.ROBOTO_REGULAR);

        if (isActiveShowAllOfThem) {
            activeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            passiveTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            activeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            passiveTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        // When logged out, nothing is fetched, so containerView stays hidden.
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetPriceNotificationProducts();
        }
    }

    private void requestGetPriceNotificationProducts() {
        // Clears the old tab's rows before the request so they are not shown while the new list
        // loads.
        adapterAll.setItemList(null);
        GetPriceNotificationProductsCallback callback = new GetPriceNotificationProductsCallback(getBaseActivity(), this, localProgress);
        String type = null;
        // Example: on the drops tab the service gets "drops"; on the all tab it gets null.
        if (!isActiveShowAllOfThem) {
            type = "drops";
        }
        KitapyurduREST.getServiceInterface().getPriceNotificationProducts(type).enqueue(callback);
    }

    @Override
    public void goToProduct(String productId) {
        navigator().openProductDetail(productId, "", false);
    }

    @Override
    public void openPriceHistory(String productId) {
        ProductPriceHistoryFragment fragment = ProductPriceHistoryFragment.newInstance(productId);
        navigator()
                .openFragment(fragment);
    }

    @Override
    public void addToCart(ProductPriceAlarmModel model) {
        // When logged out, the login dialog is given a retry that calls addToCart again with the
        // same model after login succeeds.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator()
                    .showLoginRequiredDialog(() -> addToCart(model));
            return;
        }

        AddToCartCallback callback = new AddToCartCallback(getBaseActivity(), this, localProgress, model);
        KitapyurduREST
                .getServiceInterface()
                .addToCart(model.getProductId(), null, false)
                .enqueue(callback);
    }

    @Override
    public void removeProduct(String productId) {
        // The progress view is shown here by hand because the remove callback is not given a
        // loading view. It is hidden again in that callback's onComplete only when the request did
        // not succeed.
        localProgress.setVisibility(View.VISIBLE);
        RemovePriceNotificationProduct callback = new RemovePriceNotificationProduct(getBaseActivity(), this, productId);
        KitapyurduREST
                .getServiceInterface()
                .removePriceNotificationProduct(productId)
                .enqueue(callback);
    }

    /**
     * On the all tab an empty list hides the tab bar and border. On the drops tab they stay
     * visible so the user can switch back to the all tab.
     */
    private void showEmptyView() {
        if (isActiveShowAllOfThem) {
            emptyTextViewTop.setText(getText(R.string.product_price_alarm_empty_desc1));
        } else {
            emptyTextViewTop.setText(getString(R.string.product_price_alarm_drops_empty_desc));
        }

        tabGroup.setVisibility(isActiveShowAllOfThem ? View.GONE : View.VISIBLE);
        borderView.setVisibility(isActiveShowAllOfThem ? View.GONE : View.VISIBLE);
        adapterAll.setItemList(null);
        emptyView.setVisibility(View.VISIBLE);
    }

    //----------------------------------------------------------------------------------------------
    // Callback
    //----------------------------------------------------------------------------------------------

    private class GetPriceNotificationProductsCallback extends KitapyurduFragmentCallback {
        public GetPriceNotificationProductsCallback(BaseActivity activity, Fragment fragment, View loadingView) {
            super(activity, fragment, loadingView, true);
            // Runs before enqueue, so tab clicks are blocked from the moment the request is built.
            isRequesting = true;
        }

        @Override
        public void onSuccess(String code, JsonElement response) {
            super.onSuccess(code, response);

            List<ProductPriceAlarmModel> itemList;
            Type type = new TypeToken<ArrayList<ProductPriceAlarmModel>>() {
            }.getType();
            // The response is parsed as a JSON array of models; any parse failure is not caught
            // here.
            itemList = new Gson().fromJson(response, type);

            // An empty result goes to showEmptyView, which also clears the adapter.
            if (ListUtils.isEmpty(itemList)) {
                showEmptyView();
            } else {
                // Re-shows the tab bar that showEmptyView may have hidden on an earlier empty
                // all-tab result.
                tabGroup.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapterAll.setItemList(itemList);
                // Returns to the top, since the new list can belong to a different tab than the
                // one just scrolled.
                recyclerViewAll.scrollToPosition(0);
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement response) {
            super.onFail(code, message, response);
            // The retry repeats the fetch for whichever tab is active when it is pressed.
            showRetryAlertWithBack(message, () -> requestGetPriceNotificationProducts());
            isRequesting = false;
        }

        @Override
        public void onComplete(boolean cancelled, String message) {
            super.onComplete(cancelled, message);
            // Cleared here as well as in onFail, so the flag is reset on every finishing path that
            // reaches this callback.
            isRequesting = false;

            if (cancelled) {
                showRetryAlertWithBack(message, () -> requestGetPriceNotificationProducts());
            }

            // Reveals the content after the first fetch finishes, whatever its outcome.
            containerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a login prompted by this request, the list is fetched again for the current
            // tab.
            requestGetPriceNotificationProducts();
        }
    }

    private class AddToCartCallback extends KitapyurduFragmentCallback {

        private final ProductPriceAlarmModel product;

        public AddToCartCallback(BaseActivity activity, Fragment fragment, View loadingView, ProductPriceAlarmModel product) {
            super(activity, fragment, loadingView, true, true);
            this.product = product;
        }

        @Override
        public void onSuccess(String message, JsonElement data, JsonElement options) {
            super.onSuccess(message, data, options);
            // Changes the model held in the adapter's list, so the redraw below shows the in-cart
            // label and green button.
            product.setInMyBasket(true);
            Toast.makeText(getContext(), message.trim(), Toast.LENGTH_SHORT).show();
            // Takes the new cart total from the integer cart_count field of the response data.
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
            adapterAll.notifyDataSetChanged();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean cancelled, String message) {
            super.onComplete(cancelled, message);
            if (cancelled) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Retries the add with the same product once login succeeds.
            addToCart(product);
        }

    }

    private class RemovePriceNotificationProduct extends KitapyurduFragmentCallback {

        private final String productId;

        public RemovePriceNotificationProduct(BaseActivity activity, Fragment fragment, String productId) {
            super(activity, fragment, true);
            this.productId = productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
            // Success chains a list refetch that keeps the progress view visible, handing it to
            // the fetch callback, which was given localProgress as its loading view.
            requestGetPriceNotificationProducts();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean cancelled, String message) {
            super.onComplete(cancelled, message);
            // Hides the manually shown progress only on failure or cancel; on success the refetch
            // is responsible for it.
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (cancelled) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login, the removal is retried for the same product id.
            removeProduct(productId);
        }

    }
}
