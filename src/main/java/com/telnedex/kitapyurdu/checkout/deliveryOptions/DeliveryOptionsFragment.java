/*
 * Runs the checkout step where the shopper picks delivery and billing addresses, a shipping option
 * (regular cargo, cash-on-delivery cargo, or a KTP delivery point chosen from a recommended list,
 * a zone and county list, a map or a cash-on-delivery list), a package, a gift note and reward
 * use. Loading is a callback chain: zones, then the address list, then posting order addresses,
 * then fetching shipping methods and delivery points, then filling every section and sending the
 * current selection. The company setters keep one selection at a time, and the requested* fields
 * let an identical send be skipped. Continue posts the addresses and the selection again, then
 * opens payment methods.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.EditAddressFragment;
import com.telnedex.kitapyurdu.cart.CartInfoAdapter;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress.ChooseDeliveryAddressFragment;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.ListLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.map.ClusterModel;
import com.telnedex.kitapyurdu.map.DeliveryOptionsClusterRenderer;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.model.AddressZoneModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;
import com.telnedex.kitapyurdu.model.FreeShippingProductModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.ShippingCompaniesPackagesModel;
import com.telnedex.kitapyurdu.model.ShippingPackagesModel;
import com.telnedex.kitapyurdu.model.TextValueModel;
import com.telnedex.kitapyurdu.model.TotalModel;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LocationUtils;
import com.telnedex.kitapyurdu.utils.MapUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ServiceUtils;
import com.telnedex.kitapyurdu.utils.StyleUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.view.MapWrapperLayout;
import com.telnedex.kitapyurdu.view.OnInfoWindowElemTouchListener;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the listener interfaces so the cargo, package and free-shipping adapters, the address
 * chooser and editor, the map and the payment fragment can all call back into this one screen.
 * Every user choice therefore ends in one of the selected* setters or *Click methods below, and
 * the click variants also push the choice to the server through setShippingMethods.
 */
public class DeliveryOptionsFragment extends LoginRequiredBaseFragment
        implements ChooseDeliveryAddressFragment.ChooseDeliveryAddressFragmentListener,
        NewCargoAdapter.NewCargoAdapterListener,
        NewPackageAdapter.NewPackageAdapterListener,
        FreeShippingProductAdapter.FreeShippingProductAdapterListener,
        OnMapReadyCallback,
        AddAddressFragment.AddressFragmentListener,
        NewPaymentMethodsFragment.PaymentMethodsListener {

    /**
     * Key of the selected flag inside each marker's JSON snippet; it is handed to the map wrapper
     * and rewritten by setMarkerSelected and setMarkerUnselected as the strings "true" or "false".
     */
    public static final String MARKER_KEY_IS_SELECTED = "isSelected";
    /**
     * Key of the delivery point's company id inside a marker snippet; info-window clicks and
     * setMarkerSelected(String) read it back to find which point a marker stands for.
     */
    private static final String MARKER_KEY_COMPANY_ID = "company_id";
    /**
     * Stored under the "funnelLastShippingType" history item when a regular cargo company was
     * chosen; it is also the default read back when no history exists.
     */
    private static final String SHIPPING_NORMAL = "0";
    /**
     * Stored under the same history item when a cash-on-delivery cargo company was chosen;
     * onViewCreated compares the stored value with it to restore isCodSelected.
     */
    private static final String SHIPPING_COD = "1";
    /**
     * Hidden zone picker: the visible text view opens it with performClick. Position 0 holds a
     * placeholder, so list position p maps to zoneList index p - 1.
     */
    private Spinner zoneSpinner;
    private TextView textViewSelectedZone;
    private Spinner countySpinner;
    private TextView textViewSelectedCounty;
    private TextView textViewPriceTotalTitle;
    private TextView textViewPriceTotalText;
    private ImageView imageViewCollapse;
    private View contentTotals;
    private TextView textViewPriceTotalText2;
    private ImageView imageViewCollapse2;
    private View contentTotals2;
    private TextView textViewPriceTotalTitle2;
    /**
     * List and map panes of the delivery-point tab; switchListMap shows one and hides the other.
     */
    private LinearLayout listLayout;
    private LinearLayout selectFromMap;
    private LinearLayout selectFromList;
    private ConstraintLayout mapLayout;
    /**
     * Becomes true once initMap has attached the map callback, so the map fragment is set up at
     * most once per view.
     */
    private boolean isMapTabActive = false;

    /**
     * Notes shown above the cash-on-delivery lists, filled from the server's cash-on-delivery
     * message; the second one sits in the KTP section.
     */
    private TextView textViewCodNote2, textViewCodNote;

    /**
     * Tells the address chooser, the add/edit screens and the callbacks which selection a returned
     * address should update; billingKtp is the billing address used when a delivery point is
     * chosen.
     */
    public enum AddressType {
        delivery, billing, billingKtp;
    }

    /**
     * Stores the flag and cart directly on the new instance. The cart's total price fills the
     * total fields until the server returns detailed totals, and the flag is only passed on to the
     * payment screen.
     */
    public static DeliveryOptionsFragment newInstance(boolean isAllProductAreVirtual, CartModel cartModel) {
        DeliveryOptionsFragment fragment = new DeliveryOptionsFragment();
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        fragment.tabbarVisible = false;
        fragment.cartModel = cartModel;
        return fragment;
    }

    /**
     * Only forwarded to NewPaymentMethodsFragment in openPaymentMethodFragment; nothing on this
     * screen reads it otherwise.
     */
    private boolean isAllProductAreVirtual;
    // KTP FRAGMENTI
    private AddressView billingAddressKtpView;
    private View ktpAddressContainer;
    private EditText editTextGiftNoteKtp;
    private TextView textViewGiftNoteMaxKtp;
    private View giftContainerViewKtp;
    private ImageView imageViewPackageCollapse;
    private View packageContentViewKtp;
    private ImageView imageViewCodCollapse;
    private View giftContainerView;
    private EditText editTextGiftNote;
    private TextView textViewGiftNoteMax;
    private View payWithPointView;
    private CheckBox checkBoxPayWithPoint;
    private RecyclerView recyclerViewCod2;
    private RecyclerView recyclerViewAllKtp;
    private View viewCodNoteContainer;
    private View viewCodNoteContainer2;
    private TextView textViewCodCargo;
    private View containerBottomContinue;
    private View containerBottomContinue2;
    private View pickUpContainerView;
    private ImageView imageViewFirstArrow;
    private ImageView imageViewDeliveryRadio;
    private ImageView imageViewDeliveryRadio2;
    private CheckBox checkBoxSameBilling;
    private ImageView imageViewSecondArrow;
    private View deliveryContainerView;
    private AddressView deliveryAddressView;
    private View billingAddressChooseView;
    private View billingAddressAddView;
    private RecyclerView recyclerViewPackage, recyclerViewPackageKtp;
    private TextView textViewTotalPrice2;
    private TextView textViewTotalPrice;
    private RecyclerView recyclerViewCargoContent;
    private ImageView imageViewCargoCollapse;
    private View cargoContentView;
    private View checkBoxSameBillingContainer;
    private RecyclerView recyclerViewCod;
    private ImageView imageViewPackageCollapseKtp;
    private EditText editTextDeliverySearch;
    private View allKtpCompanies;
    private TextView textViewKtpCodCargo;
    private TextView textViewKtpCargo;
    private View freeShippingProductAllContainerView;
    private ImageView imageViewFreeShippingCollapse;
    private View freeShippingProductContentView;
    private CardView freeContainerView;
    private TextView textViewSelectedCargo;
    private TextView textViewSelectedPackage, textViewSelectedPackageKtp;
    private View chooseCodViewContainer;
    private View deliveryPointSelectSubView;
    private View deliveryPointCodSelectSubView;
    private ImageView imageViewDeliveryPointSelection, imageViewDeliveryPointCodSelection;
    // KTP FRAGMENTI
    private LinearLayout containerView;
    private View billingAddressBehindMargin;
    private View haveBillingAddressContainer;
    private View notHaveBillingAddressContainer;
    private AddressView billingAddressView;
    private View localProgress;
    private View deliveryEmptyAddressContainer;
    private View deliveryFillAddressContainer;
    private View viewChangeAddContainer;
    private View viewShippingMethodInfo;
    private View codContentView;
    private View packageContentView;
    private NewCargoAdapter cargoAdapter;
    private NewCodAdapter codAdapter;
    private RecommendedKtpAdapter recommendedKtpAdapter;
    private AllKtpAdapter allKtpAdapter;
    private KtpCodAdapter ktpCodAdapter;
    private NewPackageAdapter packageAdapter;
    private CartInfoAdapter cartInfoAdapter;
    private FreeShippingProductAdapter freeShippingProductAdapter;
    /**
     * Products that would earn free shipping for the delivery address; reset to an empty list
     * before each request so a failed request leaves the section hidden.
     */
    private List<FreeShippingProductModel> freeShippingProducts;
    /**
     * Addresses as returned by the server; index 0 is used as the default whenever a layout method
     * needs an address and none is chosen yet.
     */
    private List<AddressModel> addressList;
    /**
     * Billing address for regular cargo; null while the same-as-delivery box is ticked or nothing
     * is chosen, which onClickContinue rejects unless the box is ticked.
     */
    private AddressModel selectedBillingAddress;
    /**
     * Billing address used when a KTP delivery point is chosen; setSelectedBillingKtpAddress keeps
     * it in step with selectedBillingAddress.
     */
    private AddressModel selectedBillingKtpAddress;
    /**
     * Currently chosen delivery address; most requests need it, and changing it resets every
     * company and package choice.
     */
    private AddressModel selectedDeliveryAddress;
    /**
     * Lets setShippingInfo restore the saved pay-with-point choice only on the first fill, so
     * later refreshes don't override the user's tick.
     */
    private boolean isFirstSetShippingInfo = true;
    /**
     * Recommended, listed (or map) and cash-on-delivery delivery points; at most one is non-null
     * because each setter nulls the other selections.
     */
    private ShippingCompaniesModel selectedRecommendedKtpCompany, selectedAllKtpCompany, selectedCodKtpCompany;
    private ShippingPackagesModel selectedPackageModel;
    /**
     * Empty strings mean no choice. A non-empty county wins over the zone when delivery points are
     * requested.
     */
    private String selectedZoneId = "", selectedCountyId = "";
    /**
     * Set from the failure payload of the delivery-point request and used by setKtpInfo to explain
     * an empty point list.
     */
    private boolean isKtpTotalWeightExceed = false;
    /**
     * Last gift note the server accepted; with the next four fields it forms the cache that
     * setShippingMethods compares against before sending.
     */
    private String requestedGiftNote = "";
    private String requestedShippingCompanyId = "";
    private String requestedShippingPackageId = "";
    private boolean requestedUseReward;
    /**
     * Shipping methods from the server; null until the first fetch succeeds and set back to null
     * whenever the delivery address changes.
     */
    private ShippingCompaniesPackagesModel shippingMethodModel;
    /**
     * shippingCompaniesKtp holds points for the chosen zone or county and feeds the list;
     * allShippingCompaniesKtp holds every point and feeds the map.
     */
    private List<ShippingCompaniesModel> shippingCompaniesKtp, allShippingCompaniesKtp;
    private ShippingCompaniesModel selectedCargoCompany;
    private ShippingCompaniesModel selectedCodCompany;
    /**
     * True while a set-shipping-method request is in flight; further sends are dropped until
     * SetShippingMethodCallback.onComplete clears it.
     */
    private boolean isRequestingSetShippingMethod;
    private View notFoundCargoView;
    private TextView cargoInformationBottomTextView;
    private TextView ktpInformationBottomTextView;
    private List<TotalModel> cartTotals;
    private CartModel cartModel;
    /**
     * Company behind the pending set-shipping-method request; its announcement is shown after
     * success and the field is then cleared.
     */
    private ShippingCompaniesModel tempSelectedCompany;
    private View notFoundAllKptView;
    /**
     * Service type sent with the last accepted shipping choice ("ktp", "cod_ktp", "non" or "cod"),
     * part of the duplicate check.
     */
    private String requestedServiceType = "";
    /**
     * Rolling record of the last three completed steps, "1" for addresses, "2" for shipping
     * methods and "3" for the shipping choice; payment opening expects "123".
     */
    private String orderRequestService = "";
    private List<AddressZoneModel> zoneList, countyList;
    /**
     * Makes the server's default zone apply only the first time shipping methods arrive, so a zone
     * the user picked later is kept.
     */
    private boolean isSetSelectedZoneId;
    /**
     * Billing address id sent in the last successful order-address request.
     */
    private String lastSelectedBillingAddressId;
    /**
     * True when cash-on-delivery cargo is the active regular mode. It starts from history and is
     * flipped by selectedCargoCompany and selectedCodCompany; setCargoInfo and setCodInfo use it
     * to decide which list gets a preselected company and which section opens.
     */
    private boolean isCodSelected;
    private TextView textViewBadge;
    /**
     * Information ids already loaded or failed, so each banner is fetched at most once per id
     * unless a fetch by id succeeds.
     */
    private ArrayList<String> requestedInformationList = new ArrayList<>();
    private WebView ktpInfoWebView;
    private WebView cargoInfoWebView;
    private View recommendedKtpContainerView;
    private View ktpInfoContainer;

    /**
     * Appends a step code unless it equals the last one, keeping at most three characters.
     * Example: "12" plus "3" gives "123"; then "1" drops the first char and gives "231"; another
     * "1" is ignored.
     */
    private void addOrderRequestService(String requestService) {
        if (!TextUtils.isEmpty(orderRequestService)) {
            // Repeating the same step twice in a row counts once, so a second shipping-method
            // fetch does not push "1" out of the record.
            if (orderRequestService.substring(orderRequestService.length() - 1).equals(requestService)) {
                return;
            }
        }
        // Drops the oldest step so the string never exceeds three characters.
        if (orderRequestService.length() >= 3) {
            orderRequestService = orderRequestService.substring(1);
        }
        orderRequestService = orderRequestService + requestService;
    }

    /**
     * onDisappear blocks focus on the form, so after the base refresh the focus is given back
     * after 100 ms; the isAdded check covers the fragment being removed in that delay.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.delivery_options));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (containerView != null && isAdded()) {
                        containerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    }
                }
            }, 100);
        }
    }

    /**
     * Inflates the layout without attaching it; the fragment manager adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_options, null);
    }

    /**
     * Binds all views, wires every click and text listener, creates the delivery-point,
     * cash-on-delivery, free-shipping and totals adapters, and starts the loading chain with the
     * zone request, whose completion loads the address list.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        View progress = v.findViewById(R.id.fullProgress);
        notFoundAllKptView = v.findViewById(R.id.notFoundAllKptView);
        countySpinner = v.findViewById(R.id.countySpinner);
        textViewSelectedCounty = v.findViewById(R.id.textViewSelectedCounty);
        textViewSelectedZone = v.findViewById(R.id.textViewSelectedZone);
        zoneSpinner = v.findViewById(R.id.zoneSpinner);
        textViewTotalPrice2 = v.findViewById(R.id.textViewTotalPrice2);
        containerBottomContinue2 = v.findViewById(R.id.containerBottomContinue2);
        contentTotals2 = v.findViewById(R.id.contentTotals2);
        imageViewCollapse2 = v.findViewById(R.id.imageViewCollapse2);
        textViewPriceTotalText2 = v.findViewById(R.id.textViewPriceTotalText2);
        textViewPriceTotalTitle2 = v.findViewById(R.id.textViewPriceTotalTitle2);
        contentTotals = v.findViewById(R.id.contentTotals);
        imageViewCollapse = v.findViewById(R.id.imageViewCollapse);
        textViewPriceTotalText = v.findViewById(R.id.textViewPriceTotalText);
        textViewPriceTotalTitle = v.findViewById(R.id.textViewPriceTotalTitle);
        textViewTotalPrice = v.findViewById(R.id.textViewTotalPrice);
        // KTP FRAGMENTI
        freeShippingProductContentView = v.findViewById(R.id.freeShippingProductContentView);
        imageViewFreeShippingCollapse = v.findViewById(R.id.imageViewFreeShippingCollapse);
        freeShippingProductAllContainerView = v.findViewById(R.id.freeShippingProductAllContainerView);
        ktpAddressContainer = v.findViewById(R.id.ktpAddressContainer);
        textViewBadge = v.findViewById(R.id.textViewBadge);
        editTextGiftNoteKtp = v.findViewById(R.id.editTextGiftNoteKtp);
        textViewGiftNoteMaxKtp = v.findViewById(R.id.textViewGiftNoteMaxKtp);
        giftContainerViewKtp = v.findViewById(R.id.giftContainerViewKtp);
        textViewSelectedPackageKtp = v.findViewById(R.id.textViewSelectedPackageKtp);
        imageViewPackageCollapseKtp = v.findViewById(R.id.imageViewPackageCollapseKtp);
        packageContentViewKtp = v.findViewById(R.id.packageContentViewKtp);
        textViewKtpCodCargo = v.findViewById(R.id.textViewKtpCodCargo);
        textViewKtpCargo = v.findViewById(R.id.textViewKtpCargo);
        recyclerViewCod2 = v.findViewById(R.id.recyclerViewCod2);
        textViewCodNote2 = v.findViewById(R.id.textViewCodNote2);
        viewCodNoteContainer2 = v.findViewById(R.id.viewCodNoteContainer2);
        imageViewDeliveryPointCodSelection = v.findViewById(R.id.imageViewDeliveryPointCodSelection);
        deliveryPointCodSelectSubView = v.findViewById(R.id.deliveryPointCodSelectSubView);
        imageViewDeliveryPointSelection = v.findViewById(R.id.imageViewDeliveryPointSelection);
        deliveryPointSelectSubView = v.findViewById(R.id.deliveryPointSelectSubView);
        editTextDeliverySearch = v.findViewById(R.id.editTextDeliverySearch);
        containerBottomContinue = v.findViewById(R.id.containerBottomContinue);
        recommendedKtpContainerView = v.findViewById(R.id.recommendedKtpContainerView);
        ktpInfoContainer = v.findViewById(R.id.ktpInfoContainer);
        deliveryEmptyAddressContainer = v.findViewById(R.id.deliveryEmptyAddressContainer);
        deliveryFillAddressContainer = v.findViewById(R.id.deliveryFillAddressContainer);
        localProgress = v.findViewById(R.id.progress);
        billingAddressView = v.findViewById(R.id.billingAddressView);
        deliveryAddressView = v.findViewById(R.id.deliveryAddressView);
        billingAddressKtpView = v.findViewById(R.id.billingAddressKtpView);
        checkBoxSameBilling = v.findViewById(R.id.checkBoxSameBilling);
        checkBoxSameBillingContainer = v.findViewById(R.id.checkBoxSameBillingContainer);
        haveBillingAddressContainer = v.findViewById(R.id.haveBillingAddressContainer);
        notHaveBillingAddressContainer = v.findViewById(R.id.notHaveBillingAddressContainer);
        billingAddressChooseView = v.findViewById(R.id.billingAddressChooseView);
        billingAddressAddView = v.findViewById(R.id.billingAddressAddView);
        billingAddressBehindMargin = v.findViewById(R.id.billingAddressBehindMargin);
        viewChangeAddContainer = v.findViewById(R.id.viewChangeAddContainer);
        viewShippingMethodInfo = v.findViewById(R.id.viewShippingMethodInfo);
        // CARGO
        cargoContentView = v.findViewById(R.id.cargoContentView);
        imageViewCargoCollapse = v.findViewById(R.id.imageViewCargoCollapse);
        recyclerViewCargoContent = v.findViewById(R.id.recyclerViewCargoContent);
        // COD
        codContentView = v.findViewById(R.id.codContentView);
        viewCodNoteContainer = v.findViewById(R.id.viewCodNoteContainer);
        textViewCodNote = v.findViewById(R.id.textViewCodNote);
        imageViewCodCollapse = v.findViewById(R.id.imageViewCodCollapse);
        // PACKAGE
        imageViewPackageCollapse = v.findViewById(R.id.imageViewPackageCollapse);
        packageContentView = v.findViewById(R.id.packageContentView);
        recyclerViewPackage = v.findViewById(R.id.recyclerViewPackage);
        recyclerViewPackageKtp = v.findViewById(R.id.recyclerViewPackageKtp);
        textViewSelectedCargo = v.findViewById(R.id.textViewSelectedCargo);
        textViewSelectedPackage = v.findViewById(R.id.textViewSelectedPackage);
        View chooseCodView = v.findViewById(R.id.chooseCodView);
        recyclerViewCod = v.findViewById(R.id.recyclerViewCod);
        textViewCodCargo = v.findViewById(R.id.textViewCodCargo);
        containerView = v.findViewById(R.id.containerView);
        giftContainerView = v.findViewById(R.id.giftContainerView);
        editTextGiftNote = v.findViewById(R.id.editTextGiftNote);
        textViewGiftNoteMax = v.findViewById(R.id.textViewGiftNoteMax);
        payWithPointView = v.findViewById(R.id.payWithPointView);
        checkBoxPayWithPoint = v.findViewById(R.id.checkBoxPayWithPoint);
        chooseCodViewContainer = v.findViewById(R.id.chooseCodViewContainer);
        pickUpContainerView = v.findViewById(R.id.pickUpContainerView);
        imageViewDeliveryRadio = v.findViewById(R.id.imageViewDeliveryRadio);
        imageViewFirstArrow = v.findViewById(R.id.imageViewFirstArrow);
        imageViewDeliveryRadio2 = v.findViewById(R.id.imageViewDeliveryRadio2);
        imageViewSecondArrow = v.findViewById(R.id.imageViewSecondArrow);
        deliveryContainerView = v.findViewById(R.id.deliveryContainerView);
        allKtpCompanies = v.findViewById(R.id.allKtpCompanies);
        freeContainerView = v.findViewById(R.id.freeContainerView);
        // Restores whether the last checkout used cash-on-delivery cargo, which decides which
        // cargo section is opened first and preselected.
        isCodSelected = navigator().getFunnelHistoryItem("funnelLastShippingType", SHIPPING_NORMAL).equals(SHIPPING_COD);
        // harita...
        selectFromList = v.findViewById(R.id.select_from_list);
        selectFromMap = v.findViewById(R.id.select_from_map);
        mapLayout = v.findViewById(R.id.map_layout);
        listLayout = v.findViewById(R.id.list_layout);
        mapWrapperLayout = v.findViewById(R.id.mapWrapper);
        ktpInformationBottomTextView = v.findViewById(R.id.ktpInformationBottomTextView);
        cargoInformationBottomTextView = v.findViewById(R.id.cargoInformationBottomTextView);
        notFoundCargoView = v.findViewById(R.id.notFoundCargoView);
        ktpInfoWebView = v.findViewById(R.id.ktpInfoWebView);
        cargoInfoWebView = v.findViewById(R.id.cargoInfoWebView);
        // Both banners stay hidden until fillInformation gets content for them.
        ktpInfoWebView.setVisibility(View.GONE);
        cargoInfoWebView.setVisibility(View.GONE);
        // Shows the cart total from the caller until SetShippingMethodCallback delivers detailed
        // totals.
        if (cartModel != null) {
            textViewTotalPrice.setText(cartModel.getTotalPrice());
            textViewTotalPrice2.setText(cartModel.getTotalPrice());
        }
        // The totals breakdown and its arrows appear only after setTotalsContent receives a
        // non-empty list.
        imageViewCollapse.setVisibility(View.GONE);
        contentTotals.setVisibility(View.GONE);
        imageViewCollapse2.setVisibility(View.GONE);
        contentTotals2.setVisibility(View.GONE);
        v.findViewById(R.id.btnChangeDeliveryAddress).setOnClickListener(v1 -> onClickChangeDeliveryAddress());
        v.findViewById(R.id.btnChangeBillingAddress).setOnClickListener(v1 -> onClickChangeBillingAddress());
        v.findViewById(R.id.btnChangeBillingAddressKtp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChangeBillingAddressKtp();
            }
        });
        // KTP sections stay hidden until the pickup option is opened and setKtpInfo fills them.
        pickUpContainerView.setVisibility(View.GONE);
        recommendedKtpContainerView.setVisibility(View.GONE);
        allKtpCompanies.setVisibility(View.GONE);
        deliveryPointCodSelectSubView.setVisibility(View.GONE);
        // The row toggles the checkbox; ticking drops the separate billing address so the delivery
        // address is used as billing.
        checkBoxSameBillingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxSameBilling.setChecked(!checkBoxSameBilling.isChecked());
                if (checkBoxSameBilling.isChecked()) {
                    selectedBillingAddress = null;
                }
            }
        });
        // Unticking shows either the chosen billing address or the add/choose prompt; ticking
        // hides both billing panels.
        checkBoxSameBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    onVisibleLayoutBillingAddress();
                } else {
                    notHaveBillingAddressContainer.setVisibility(View.GONE);
                    haveBillingAddressContainer.setVisibility(View.GONE);
                }
            }
        });
        v.findViewById(R.id.btnPayWithPoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxPayWithPoint.setChecked(!checkBoxPayWithPoint.isChecked());
            }
        });
        // Reward use changes the server-side shipping prices, so the whole address and
        // shipping-method chain must run again with the new checkbox state.
        checkBoxPayWithPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // tekrar adresin apiye set edilmesi gerek.
                AddressModel addressModel = selectedDeliveryAddress;
                // Nulling first makes sameAddress fail inside setSelectedDeliveryAddress, forcing
                // it to reset selections and post the addresses again even though the address did
                // not change.
                selectedDeliveryAddress = null;
                setSelectedDeliveryAddress(addressModel);
            }
        });
        v.findViewById(R.id.btnDeliveryAddressEdit).setOnClickListener(v1 -> editDeliveryAddress());
        v.findViewById(R.id.addNewDeliveryAddress).setOnClickListener(v1 -> addNewDeliveryAddress());
        v.findViewById(R.id.btnDeliveryAddAddress).setOnClickListener(v1 -> addNewDeliveryAddress());
        v.findViewById(R.id.btnBillingChooseAddress).setOnClickListener(v1 -> onClickChangeBillingAddress());
        v.findViewById(R.id.btnBillingAddressEdit).setOnClickListener(v1 -> editBillingAddress());
        v.findViewById(R.id.addNewBillingAddress).setOnClickListener(v1 -> addNewBillingAddress());
        v.findViewById(R.id.btnBillingAddAddress).setOnClickListener(v1 -> addNewBillingAddress());
        v.findViewById(R.id.btnBillingAddressEditKtp).setOnClickListener(v1 -> editBillingAddressKtp());
        v.findViewById(R.id.chooseCargoView).setOnClickListener(v1 -> toggleCargoView());
        chooseCodView.setOnClickListener(v1 -> toggleCodView());
        v.findViewById(R.id.choosePackageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePackageView();
            }
        });
        // Each clear button empties its gift note; the mirroring watchers then empty the other
        // field.
        EditTextUtils.setListenerClearButton(editTextGiftNote, v.findViewById(R.id.btnClearGiftNote));
        EditTextUtils.setListenerClearButton(editTextGiftNoteKtp, v.findViewById(R.id.btnClearGiftNoteKtp));
        // Links the regular and KTP gift note fields and restores the saved note.
        initGiftNoteEditText();
        v.findViewById(R.id.btnContinue).setOnClickListener(v1 -> onClickContinue());
        v.findViewById(R.id.btnContinue2).setOnClickListener(v1 -> onClickContinue());
        v.findViewById(R.id.pickUpSelectView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPickupSelect();
            }
        });
        v.findViewById(R.id.deliveryAddressSelectView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDeliveryAddressSelect();
            }
        });
        v.findViewById(R.id.choosePackageViewKtp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleKtpPackageView();
            }
        });
        v.findViewById(R.id.freeShippingProductContainerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFreeShippingProduct();
            }
        });
        v.findViewById(R.id.deliveryPointClick).setOnClickListener(v1 -> toggleDeliverySelectSubView());
        v.findViewById(R.id.deliveryPointCodClick).setOnClickListener(v1 -> toggleDeliveryCodSelectSubView());
        RecyclerView recyclerViewRecommendedKtp = v.findViewById(R.id.recyclerViewRecommendedKtp);
        recommendedKtpAdapter = new RecommendedKtpAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewRecommendedKtp, getContext(), RecyclerViewUtils.Direction.vertical, 0, recommendedKtpAdapter);
        recyclerViewAllKtp = v.findViewById(R.id.recyclerViewAllKtp);
        allKtpAdapter = new AllKtpAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewAllKtp, getContext(), RecyclerViewUtils.Direction.vertical, 0, allKtpAdapter);
        RecyclerView recyclerViewCodKtp = v.findViewById(R.id.recyclerViewCod2);
        ktpCodAdapter = new KtpCodAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewCodKtp, getContext(), RecyclerViewUtils.Direction.vertical, 0, ktpCodAdapter);
        RecyclerView recyclerViewFreeShipping = v.findViewById(R.id.recyclerViewFreeShipping);
        freeShippingProductAdapter = new FreeShippingProductAdapter(this);
        RecyclerViewUtils.initRecyclerView(recyclerViewFreeShipping, getContext(), RecyclerViewUtils.Direction.horizontal, 9, freeShippingProductAdapter);
        RecyclerView recyclerViewTotal = v.findViewById(R.id.recyclerViewTotal);
        RecyclerView recyclerViewTotal2 = v.findViewById(R.id.recyclerViewTotal2);
        // One totals adapter serves both totals lists, so both bottom bars always show the same
        // rows.
        cartInfoAdapter = new CartInfoAdapter(getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewTotal, getContext(), RecyclerViewUtils.Direction.vertical, 4, cartInfoAdapter);
        RecyclerViewUtils.initRecyclerView(recyclerViewTotal2, getContext(), RecyclerViewUtils.Direction.vertical, 4, cartInfoAdapter);
        EditTextUtils.setListenerClearButton(editTextDeliverySearch, v.findViewById(R.id.btn_clear));
        // Every edit refilters the listed delivery points by keyword.
        editTextDeliverySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterDeliveryPoints(editable.toString());
            }
        });
        // Shipping methods are not loaded yet, so this hides the badge until setKtpInfo calls it
        // again.
        setKtpBadge();
        // First link of the loading chain; with forceOpen false the zone callback goes on to load
        // the address list.
        requestGetAddressZones(progress, false);
        v.findViewById(R.id.totalCollapse).setOnClickListener(v1 -> totalCollapseButtonClicked());
        v.findViewById(R.id.totalCollapse2).setOnClickListener(v1 -> totalCollapseButtonClicked());
        // The second continue bar is only shown while the keyboard is up.
        containerBottomContinue2.setVisibility(View.GONE);
        textViewSelectedCounty.setOnClickListener(v1 -> onClickSelectedCounty());
        textViewSelectedZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSelectedZone();
            }
        });
        // Position 0 is the placeholder and clears zone and county; any other position picks zone
        // i - 1 and reloads points only when the zone id really changed, which also stops the
        // programmatic setSelection in getSelectedZoneCountyName from causing a reload.
        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    textViewSelectedZone.setText(getString(R.string.choose_zone));
                    clearAdapterAddressZoneCounty();
                } else {
                    if (zoneList != null) {
                        // Example: position 3 is zoneList index 2.
                        int zoneListIndex = i - 1;
                        if (zoneListIndex < zoneList.size()) {
                            AddressZoneModel selectedAddressModel = zoneList.get(zoneListIndex);
                            // A new zone invalidates the county, so the county list is cleared
                            // before points are fetched by zone.
                            if (!selectedAddressModel.getId().equals(selectedZoneId)) {
                                selectedZoneId = selectedAddressModel.getId();
                                clearAdapterCounty();
                                requestGetDeliveryPoints(new ProcessListener() {
                                    @Override
                                    public void onAction() {
                                        setKtpInfo();
                                        localProgress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Position 0 drops the county filter and, if a county had been set, reloads points by
        // zone; other positions pick county i - 1 and reload by that county when its id changed.
        countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    textViewSelectedCounty.setText(getString(R.string.choose_county_v2));
                    // Only reloads when a county filter was actually active, so selecting the
                    // placeholder on a fresh adapter does not cause a request.
                    if (!TextUtils.isEmpty(selectedCountyId)) {
                        selectedCountyId = "";
                        requestGetDeliveryPoints(new ProcessListener() {
                            @Override
                            public void onAction() {
                                setKtpInfo();
                                localProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                    selectedCountyId = "";
                } else {
                    if (countyList != null) {
                        int countyListIndex = i - 1;
                        if (countyListIndex < countyList.size()) {
                            AddressZoneModel selectedAddressModel = countyList.get(countyListIndex);
                            if (!selectedAddressModel.getId().equals(selectedCountyId)) {
                                selectedCountyId = selectedAddressModel.getId();
                                textViewSelectedCounty.setText(selectedAddressModel.getName());
                                requestGetDeliveryPoints(new ProcessListener() {
                                    @Override
                                    public void onAction() {
                                        setKtpInfo();
                                        localProgress.setVisibility(View.GONE);
                                    }
                                });
                            }

                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Harita
        // google service var mı yokmu kontrolu.
        if (ServiceUtils.isGooglePlayServicesAvailable(getContext())) {
            // The tabs switch only when the tapped tab's tag is "0", that is when it is not the
            // active one; switchListMap swaps the tags.
            selectFromList = (LinearLayout) v.findViewById(R.id.select_from_list);
            selectFromMap = (LinearLayout) v.findViewById(R.id.select_from_map);
            mapLayout = (ConstraintLayout) v.findViewById(R.id.map_layout);
            listLayout = (LinearLayout) v.findViewById(R.id.list_layout);
            mapWrapperLayout = (MapWrapperLayout) v.findViewById(R.id.mapWrapper);
            //liste ve harita arasında geçiş yapılması için listener atadık
            selectFromList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("0".equals(v.getTag())) {
                        switchListMap();
                    }
                }
            });
            selectFromMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("0".equals(v.getTag())) {
                        switchListMap();
                    }
                }
            });
        } else {
            // Without Play services the map cannot be used, so the list/map tab bar and its
            // underline are hidden and only the list remains.
            v.findViewById(R.id.tabbar).setVisibility(View.GONE);
            v.findViewById(R.id.yellowLine).setVisibility(View.GONE);
        }
        // Result launchers are registered here, before the fragment reaches STARTED, which the
        // activity result API requires.
        registerLauncher();
    }

    /**
     * Loads a banner once per id. Inline content is rendered directly and its id recorded; with
     * only an id, the text is fetched and WebViewCallback records the id only when that fetch
     * fails, so a successful fetch can run again on a later call. With both empty nothing happens.
     */
    private void fillInformation(WebView webView, String information, String informationId) {
        if (!requestedInformationList.contains(informationId)) {
            if (!TextUtils.isEmpty(information)) {
                requestedInformationList.add(informationId);
                webView.setVisibility(View.VISIBLE);
                new URLConverter(getBaseActivity(), webView, information).convert();
            } else if (!TextUtils.isEmpty(informationId)) {
                initWebView(informationId, webView);
            }
        }
    }

    /**
     * harita...
     */

    private ClusterManager<ClusterModel> clusterManager;
    /**
     * Draws delivery-point markers with the normal and selected icons and maps a marker back to
     * its cluster item.
     */
    private DeliveryOptionsClusterRenderer clusterRenderer;
    private MapWrapperLayout mapWrapperLayout;

    /**
     * Asks for the location permissions; the result either reads the location once or explains how
     * to grant them.
     */
    private ActivityResultLauncher<String[]> locationPermissionRequest;
    /**
     * Last position read by getLocationOneTime; while null, the my-location button starts the
     * location flow instead of moving the camera.
     */
    private Location userLocation;

    // harita..
    private GoogleMap deliveryMap;
    /**
     * Shows the system dialog for turning on location; accepting restarts the location flow.
     */
    private ActivityResultLauncher<IntentSenderRequest> askEnableLocationLauncher;
    /**
     * True when the location flow was started by the my-location button; askLocationPermission
     * then shows its alert even after "don't show again" and leaves that button out.
     */
    private boolean showMyButtonClicked = false;
    private View mapView;
    /**
     * Loaded in onMapReady before the points are requested, because the cluster renderer and the
     * map wrapper need both icons.
     */
    private Drawable markerIcon, selectedMarkerIcon;
    /**
     * Marker whose info window is open, set by getInfoWindow; the map selection path and
     * closeInfoWindow use it.
     */
    private Marker selectedMarker;

    /**
     * Harita ile ilgili metotlar
     */
    private void registerLauncher() {

        // Registers both launchers: accepting the settings dialog restarts the location flow,
        // declining clears the button flag; a permission result with fine or coarse granted reads
        // the location once, otherwise the permission alert is shown.
        askEnableLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    startLocationProcess();
                } else {
                    showMyButtonClicked = false;
                }
            }
        });
        // Either precise or approximate access is enough to read the location once.
        locationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
            Boolean fineLocationGranted = map.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
            Boolean coarseLocationGranted = map.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
            if (fineLocationGranted != null && fineLocationGranted) {
                getLocationOneTime();
            } else if (coarseLocationGranted != null && coarseLocationGranted) {
                getLocationOneTime();
            } else {
                askLocationPermission();
            }
        });
    }

    /**
     * Called when the address chooser closes. The lists are compared as JSON, so any edit made
     * inside the chooser counts as a change; a changed list replaces the local one, refreshes the
     * shown addresses and clears the send cache. A returned address then becomes the selection for
     * its type.
     */
    @Override
    public void onCloseChooseAddress(AddressType addressType, List<AddressModel> addressList, AddressModel selectedAddressModel) {
        String currentAddressList = new Gson().toJson(this.addressList);
        if (currentAddressList == null) {
            currentAddressList = "";
        }
        if (!currentAddressList.equals(new Gson().toJson(addressList))) {
            this.addressList = addressList;
            updateAllAddressTexts();
            clearRequestedParameters();
        }
        // Clearing the cache again makes the next setShippingMethods send the choice even if the
        // same company and package remain.
        if (selectedAddressModel != null) {
            if (addressType == AddressType.delivery) {
                setSelectedDeliveryAddress(selectedAddressModel);
            } else if (addressType == AddressType.billing) {
                setSelectedBillingAddress(selectedAddressModel);
            } else if (addressType == AddressType.billingKtp) {
                setSelectedBillingKtpAddress(selectedAddressModel);
            }
            clearRequestedParameters();
        }
    }

    /**
     * A list tab tagged "1" means the list is active. Moving to the map hides the keyboard and
     * sets the map up on first use; moving back only swaps tags, backgrounds and visibility.
     */
    private void switchListMap() {
        if ("1".equals(selectFromList.getTag())) {
            selectFromList.setTag("0");
            selectFromMap.setTag("1");
            selectFromMap.setBackgroundResource(R.drawable.checkout_active_tab);
            selectFromList.setBackgroundResource(R.drawable.checkout_passive_tab);
            mapLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            navigator().hideKeyboard();
            initMap();
        } else {
            if ("1".equals(selectFromMap.getTag())) {
                selectFromList.setTag("1");
                selectFromMap.setTag("0");
                selectFromMap.setBackgroundResource(R.drawable.checkout_passive_tab);
                selectFromList.setBackgroundResource(R.drawable.checkout_active_tab);
                mapLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the permission alert unless the user chose "don't show again" for id "100", but always
     * shows it when the button started the flow. "Allow" opens this app's system settings page,
     * because the system no longer prompts after a denial.
     */
    private void askLocationPermission() {
        // Id "100" is both the key checked here and the one stored by the "don't show again"
        // button, so the two must stay equal.
        if (!ListLocalStorage.getInstance().getDontAskAgainPopupIdList().contains("100") || showMyButtonClicked) {
            List<ButtonActionModel> buttonList = new ArrayList<>();
            buttonList.add(new ButtonActionModel(getString(R.string.allow), () -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                startActivity(intent);
            }));
            // The opt-out button is offered only for automatic prompts; an explicit button tap
            // gets just Allow and Cancel.
            if (!showMyButtonClicked) {
                buttonList.add(new ButtonActionModel(getString(R.string.dont_show_again), () -> {
                    ListLocalStorage.getInstance().addDontAskAgainPopupIdList("100");
                }));
            }
            buttonList.add(new ButtonActionModel(getString(R.string.cancel), null));
            showAlertIfVisible(() -> {
                navigator().showAlert("", getString(R.string.ask_location_permission), buttonList, true, -1, true);
            });
            // Reset so the next automatic prompt respects the opt-out again.
            showMyButtonClicked = false;
        }
    }

    /**
     * Every location attempt goes through the settings check first.
     */
    private void startLocationProcess() {
        enableLocation();
    }

    /**
     * Centres the map on the delivery address at zoom 10; a latitude or longitude of exactly 0 is
     * replaced by a fixed fallback coordinate, each axis separately.
     */
    private void showAddressLocationInMap() {
        deliveryMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                selectedDeliveryAddress.getLatitude() != 0d ? selectedDeliveryAddress.getLatitude() : 41.015137,
                selectedDeliveryAddress.getLongitude() != 0d ? selectedDeliveryAddress.getLongitude() : 28.97953)
                , 10.0F));
    }

    /**
     * Reads the current location once, and only when none is cached. Battery-saving mode gets an
     * alert offering the location settings instead of a request. On success the camera moves to
     * the user at zoom 10 and the blue dot and its button are enabled; any failure while reading
     * the result shows an error toast.
     */
    private void getLocationOneTime() {
        showMyButtonClicked = false;
        if (userLocation == null) {
            // Battery-saving mode gives only network-based positions, so the user is asked to
            // change the mode.
            if (LocationUtils.getLocationMode(getContext()) == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
                showRetryAlertWithoutBack(getString(R.string.error_change_location_mode), getString(R.string.cancel), () -> {

                }, getString(R.string.change), () -> {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                });
            } else {
                Toast.makeText(getContext(), getString(R.string.getting_your_location), Toast.LENGTH_SHORT).show();
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
                // The fused client may deliver a null location; reading its coordinates then
                // throws and the catch below shows the error toast.
                fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            userLocation = (Location) o;
                            if (deliveryMap != null) {
                                deliveryMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                        userLocation.getLatitude() != 0d ? userLocation.getLatitude() :
                                                deliveryMap.getCameraPosition().target.latitude,
                                        userLocation.getLongitude() != 0d ? userLocation.getLongitude() :
                                                deliveryMap.getCameraPosition().target.longitude)
                                        , 10.0F));
                                deliveryMap.setMyLocationEnabled(true);
                                deliveryMap.getUiSettings().setMyLocationButtonEnabled(true);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.error_getting_your_location), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks that device location settings allow a high-accuracy request. If they do, the
     * permissions are requested; if the check fails with RESOLUTION_REQUIRED, the system dialog is
     * launched and its OK result calls startLocationProcess again. Devices without location
     * support skip everything.
     */
    public void enableLocation() {
        if (LocationUtils.isLocationEnabled(getContext()) != LocationUtils.LocationState.DEVICE_NOT_SUPPORTED) {
            // The 30000 ms interval only describes the request for the settings check; updates are
            // never subscribed.
            LocationRequest requestLocation = new LocationRequest.Builder(30000).setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(requestLocation);
            builder.setAlwaysShow(true);
            LocationServices.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                @Override
                public void onComplete(Task<LocationSettingsResponse> task) {
                    try {
                        task.getResult(ApiException.class);
                        // The settings are fine, so the permission step follows; its callback
                        // continues with getLocationOneTime.
                        locationPermissionRequest.launch(LocationUtils.getLocationPermissionList().toArray(new String[0]));
                    } catch (ApiException exception) {
                        // Other failure codes cannot be fixed from a dialog, so they end the flow
                        // silently.
                        if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                Toast.makeText(getContext(), getString(R.string.ask_enable_location_service), Toast.LENGTH_SHORT).show();
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                askEnableLocationLauncher.launch(
                                        new IntentSenderRequest.Builder(resolvable.getResolution().getIntentSender())
                                                .setFillInIntent(new Intent())
                                                .build());
                            } catch (ClassCastException e) {
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets up the map only on the first visit to the map tab: the child SupportMapFragment is
     * located and asked for the map asynchronously, which leads to onMapReady. Failure shows a
     * toast and leaves the flag false so a later visit retries.
     */
    private void initMap() {
        if (!isMapTabActive && deliveryMap == null) {
            mapWrapperLayout.setVisibility(View.VISIBLE);
            try {
                // The map fragment is declared in the layout, so it is found among the child
                // fragments; its view is kept for the my-location button lookup.
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.delivery_map);
                mapView = mapFragment.getView();
                mapFragment.getMapAsync(this);
                isMapTabActive = true;
            } catch (Exception e) {
                showToast("Harita yüklenemedi.");
            }
        }
    }

    /**
     * Order matters: the map is stored before anything uses it, the camera starts on the delivery
     * address, location and the custom button are set up, and icons load before the all-points
     * request whose callback builds the clusters.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        deliveryMap = googleMap;
        showAddressLocationInMap();
        startLocationProcess();
        initMyLocationButton();
        // The icons must exist before initMapCluster and initMapWrapper run in the callback below.
        markerIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_marker);
        selectedMarkerIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_selected_marker);
        // The map mode fetches every point into allShippingCompaniesKtp without touching the
        // zone-filtered list.
        requestGetDeliveryPoints(true, new ProcessListener() {
            @Override
            public void onAction() {
                initMapCluster();
                initMapWrapper();
                // Each point becomes a cluster item whose snippet carries its company id and
                // whether it is the listed selection, so the renderer can pick the right icon.
                if (!ListUtils.isEmpty(allShippingCompaniesKtp)) {
                    for (ShippingCompaniesModel item : allShippingCompaniesKtp) {
                        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                        // metadata for infowindow.
                        JsonObject markerSnippet = new JsonObject();
                        markerSnippet.addProperty(MARKER_KEY_COMPANY_ID, item.getCompanyID());
                        if (selectedAllKtpCompany != null && selectedAllKtpCompany.getCompanyID().equals(item.getCompanyID())) {
                            markerSnippet.addProperty(MARKER_KEY_IS_SELECTED, "true");
                        } else {
                            markerSnippet.addProperty(MARKER_KEY_IS_SELECTED, "false");
                        }
                        // cluster içine ekleyelim
                        clusterManager.addItem(new ClusterModel(
                                latLng.latitude,
                                latLng.longitude,
                                item.getDisplayName(), markerSnippet.toString()));
                    }
                }
                // A tap on empty map closes any open info window.
                deliveryMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        closeInfoWindow();
                    }
                });
                localProgress.setVisibility(View.GONE);
                // Items were only added; clustering and drawing happen on this call.
                clusterManager.cluster();
            }
        });
    }

    /**
     * Takes over the map's built-in my-location button: it is looked up through the parent of view
     * id 1 and its child id 2, or else by its tag. The button then starts the location flow when
     * no location is cached, or moves the camera to it. A missing button is logged and the map
     * stays usable.
     */
    private void initMyLocationButton() {
        try {
            ImageView myLocationButton = null;
            // The same lookup runs twice in the condition; both calls must return a view with a
            // parent before the sibling search is made.
            if (mapView.findViewById(Integer.parseInt("1")) != null && mapView.findViewById(Integer.parseInt("1")).getParent() != null) {
                myLocationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            } else if (mapView.findViewWithTag("GoogleMapMyLocationButton") != null) {
                myLocationButton = (ImageView) mapView.findViewWithTag("GoogleMapMyLocationButton");
            }
            if (myLocationButton != null) {
                myLocationButton.setVisibility(View.VISIBLE);
                myLocationButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userLocation == null) {
                            showMyButtonClicked = true;
                            startLocationProcess();
                        } else {
                            deliveryMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                    userLocation.getLatitude(),
                                    userLocation.getLongitude())
                                    , 10.0F));
                        }
                    }
                });
            } else {
                CrashLogger.getInstance().sendLogEventInfo("LOCATION_BUTTON_NOT_SET");
            }
        } catch (Exception e) {
            CrashLogger.getInstance().sendLogEventError("LOCATION_BUTTON_NOT_SET_CATCH");
        }
    }

    /**
     * Hooks the map wrapper so touches reach the views inside the info window. One inflated window
     * is reused for every marker; getInfoWindow retitles it and records which marker it belongs
     * to, and the touch listener then acts on that marker.
     */
    private void initMapWrapper() {
        mapWrapperLayout.init(deliveryMap, markerIcon, selectedMarkerIcon, MARKER_KEY_IS_SELECTED);
        // A single window instance serves all markers, so each getInfoWindow call must set the
        // title and marker again.
        ConstraintLayout infoWindow = (ConstraintLayout) getLayoutInflater().inflate(R.layout.map_delivery_info, null);
        TextView infoTitle = (TextView) infoWindow.findViewById(R.id.txtHeader);
        // Select point picks the tapped marker's company, detail opens the delivery-point popup,
        // and close hides the window; each action reads the company id from the marker's snippet.
        OnInfoWindowElemTouchListener touchElemListener = new OnInfoWindowElemTouchListener() {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                switch (v.getId()) {
                    case R.id.lytSelectPoint:
                        selectedAllKtpCompanyClickFromMap(MapUtils.getMarkerSnippetData(marker.getSnippet(), MARKER_KEY_COMPANY_ID));
                        break;
                    case R.id.lytDetail:
                        getKtpDetail(MapUtils.getMarkerSnippetData(marker.getSnippet(), MARKER_KEY_COMPANY_ID));
                        break;
                    case R.id.buttonClose:
                        closeInfoWindow();
                        break;
                }
            }
        };

        // infoWindow gövdesine yapılan dokunuşları tüketir.
        View.OnTouchListener touchConsumer = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        // klonlanan info windowdaki elementleri map ile tanımlıyoruz.
        infoWindow.findViewById(R.id.lytDetail).setOnTouchListener(touchElemListener);
        infoWindow.findViewById(R.id.lytSelectPoint).setOnTouchListener(touchElemListener);
        infoWindow.findViewById(R.id.buttonClose).setOnTouchListener(touchElemListener);
        infoWindow.findViewById(R.id.content).setOnTouchListener(touchConsumer);
        infoWindow.findViewById(R.id.content_triangle).setOnTouchListener(touchConsumer);
        // getInfoWindow replaces the whole window, so getInfoContents is never used and returns
        // null.
        GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            // Records the marker as selectedMarker so the select-point action can later highlight
            // it.
            @Override
            public View getInfoWindow(Marker marker) {
                infoTitle.setText(marker.getTitle());
                touchElemListener.setMarker(marker);
                selectedMarker = marker;
                mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);
                return infoWindow;
            }
        };
        deliveryMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * Hides the open window and forgets the marker; calling it with none open does nothing.
     */
    private void closeInfoWindow() {
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
    }

    /**
     * Only markers currently drawn by the cluster manager are reset; points merged into a cluster
     * have no marker to change.
     */
    private void setAllMarkersUnselected() {
        if (clusterManager != null) {
            for (Marker marker : clusterManager.getMarkerCollection().getMarkers()) {
                setMarkerUnselected(marker);
            }
        }
    }

    /**
     * Highlights the drawn marker whose snippet company id matches and resets every other drawn
     * one; does nothing before the clusters exist.
     */
    private void setMarkerSelected(String companyID) {
        if (clusterManager != null) {
            for (Marker marker : clusterManager.getMarkerCollection().getMarkers()) {
                if (MapUtils.getMarkerSnippetData(marker.getSnippet(), MARKER_KEY_COMPANY_ID).equals(companyID)) {
                    setMarkerSelected(marker);
                } else {
                    setMarkerUnselected(marker);
                }
            }
        }
    }

    /**
     * Changes the icon, flips the snippet flag to "true" and copies the snippet back to the
     * cluster item, so re-clustering on zoom redraws the marker as selected.
     */
    private void setMarkerSelected(Marker selectedMarker) {
        if (selectedMarker != null) {
            selectedMarker.setIcon(StyleUtils.drawableToMarkerIcon(selectedMarkerIcon));
            MapUtils.setMarkerSnippetData(selectedMarker, MARKER_KEY_IS_SELECTED, "true");
            ClusterModel item = clusterRenderer.getClusterItem(selectedMarker);
            if (item != null) {
                item.setSnippet(selectedMarker.getSnippet());
            }
        }
    }

    /**
     * Reverse of setMarkerSelected: normal icon, flag "false", and the snippet copied back to the
     * cluster item so the change survives re-rendering.
     */
    private void setMarkerUnselected(Marker selectedMarker) {
        if (selectedMarker != null) {
            selectedMarker.setIcon(StyleUtils.drawableToMarkerIcon(markerIcon));
            MapUtils.setMarkerSnippetData(selectedMarker, MARKER_KEY_IS_SELECTED, "false");
            ClusterModel item = clusterRenderer.getClusterItem(selectedMarker);
            if (item != null) {
                item.setSnippet(selectedMarker.getSnippet());
            }
        }
    }

    /**
     * Builds the cluster manager with the custom renderer and icons. A cluster tap zooms one level
     * closer around the cluster, and camera-idle and marker-click events are routed to the
     * manager, which needs them to recluster and to handle marker taps.
     */
    private ClusterManager<ClusterModel> initMapCluster() {
        clusterManager = new ClusterManager<>(getContext(), deliveryMap);
        clusterRenderer = new DeliveryOptionsClusterRenderer(getContext(), deliveryMap, clusterManager, markerIcon, selectedMarkerIcon);
        // Groups markers purely by on-screen distance, without precomputed zoom levels.
        clusterManager.setAlgorithm(new NonHierarchicalDistanceBasedAlgorithm<ClusterModel>());
        clusterManager.setRenderer(clusterRenderer);
        // Returning true stops the default behaviour, so only the zoom animation happens.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<ClusterModel>() {
            @Override
            public boolean onClusterClick(Cluster<ClusterModel> cluster) {
                deliveryMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cluster.getPosition().latitude,
                        cluster.getPosition().longitude), deliveryMap.getCameraPosition().zoom + 1F));
                return true;
            }
        });
        // Without this the clusters would not recompute after pans and zooms.
        deliveryMap.setOnCameraIdleListener(clusterManager);
        deliveryMap.setOnMarkerClickListener(clusterManager);
        return clusterManager;
    }

    /**
     * Web view için...
     */
    private class WebViewCallback extends KitapyurduFragmentCallback {
        /**
         * View receiving the fetched HTML, plus the id that onComplete records when the request
         * fails.
         */
        private WebView webView;
        private String informationId;

        /**
         * Shows the view only when the response has a non-empty description, and loads it as UTF-8
         * HTML.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            InformationModel informationModel = new Gson().fromJson(dataElement, InformationModel.class);
            if (webView != null && informationModel != null && !TextUtils.isEmpty(informationModel.getDescription())) {
                webView.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(webView, informationModel.getDescription(), "text/html", "utf-8");
            }
        }

        /**
         * A failed id is recorded so fillInformation does not keep asking for it.
         */
        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            if (!success) {
                requestedInformationList.add(informationId);
            }
        }

        /**
         * Passes no progress view, so the banner loads without a spinner.
         */
        public WebViewCallback(BaseActivity activity, BaseFragment fragment, View progressView, WebView webView, String informationId) {
            super(activity, fragment, progressView, true);
            this.webView = webView;
            this.informationId = informationId;
        }
    }

    /**
     * Asks the information service for the entry by id with is_html "1", so the description comes
     * back as HTML.
     */
    private void initWebView(String informationId, WebView webView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("information_id", informationId);
        params.put("is_html", "1");
        WebViewCallback callback = new WebViewCallback(getBaseActivity(), this, null, webView, informationId);
        KitapyurduREST.getServiceInterface().getInformation(params).enqueue(callback);
    }

    /**
     * Adresleri getirme isleminin sonrası
     **/
    private void clearAdapterCounty() {
        // Resets the county filter and text and hides its spinner; a GONE county spinner is what
        // onClickSelectedCounty reads as "not loaded".
        selectedCountyId = "";
        countyList = null;
        countySpinner.setVisibility(View.GONE);
        textViewSelectedCounty.setText(getString(R.string.choose_county_v2));
    }

    /**
     * Resets zone and county alike and shows the not-found view instead of the point list, since
     * no filter is left to list points by.
     */
    private void clearAdapterAddressZoneCounty() {
        selectedZoneId = "";
        selectedCountyId = "";
        textViewSelectedZone.setText(getString(R.string.choose_zone));
        textViewSelectedCounty.setText(getString(R.string.choose_county_v2));
        countyList = null;
        countySpinner.setVisibility(View.GONE);
        recyclerViewAllKtp.setVisibility(View.GONE);
        notFoundAllKptView.setVisibility(View.VISIBLE);
    }

    /**
     * With zones loaded, the hidden spinner is opened on the next frame; otherwise zones are
     * fetched with forceOpen true, which opens the spinner afterwards and does not reload the
     * address list.
     */
    private void onClickSelectedZone() {
        if (!ListUtils.isEmpty(zoneList)) {
            // Posting lets the spinner finish any pending layout before performClick opens it.
            zoneSpinner
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            zoneSpinner.performClick();
                        }
                    });
        } else {
            requestGetAddressZones(localProgress, true);
        }
    }

    /**
     * An INVISIBLE spinner means counties are loaded and it can be opened directly. Otherwise a
     * zone is required first: without one an alert is shown, with one the counties are fetched and
     * the callback opens the spinner.
     */
    private void onClickSelectedCounty() {
        // GetAddressCountyCallback sets INVISIBLE after a successful load; clearing the zone sets
        // GONE.
        if (countySpinner.getVisibility() == View.INVISIBLE) {
            countySpinner.post(new Runnable() {
                @Override
                public void run() {
                    countySpinner.performClick();
                }
            });
        } else {
            if (TextUtils.isEmpty(selectedZoneId)) {
                showSimpleAlert("Önce İl Seçiniz");
            } else {
                requestGetAddressCounties(selectedZoneId);
            }
        }
    }

    /**
     * Fetches the counties of the given zone; the callback fills and opens the county spinner.
     */
    private void requestGetAddressCounties(String zoneId) {
        GetAddressCountyCallback callback = new GetAddressCountyCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getTokenServiceInterface().getAddressCounties(zoneId).enqueue(callback);
    }

    /**
     * Shows the given progress view and fetches zones for country id "215", the same id
     * setAddressText treats as not needing a country name.
     */
    private void requestGetAddressZones(View progress, boolean forceOpen) {
        progress.setVisibility(View.VISIBLE);
        GetAddressZonesCallback callback = new GetAddressZonesCallback(getBaseActivity(), this, progress, forceOpen);
        // The caller's progress view is passed on so the initial load can hand it to the address
        // request.
        KitapyurduREST.getTokenServiceInterface().getAddressZones("215").enqueue(callback);
    }

    /**
     * Fills the county spinner on success and reports failures by toast; both paths check isAdded
     * so a late response does not touch a detached fragment.
     */
    private class GetAddressCountyCallback extends KitapyurduTokenFragmentCallback {

        GetAddressCountyCallback(BaseActivity baseActivity, Fragment fragment, View progressView) {
            super(baseActivity, fragment, progressView);
        }

        /**
         * Builds the spinner items as a placeholder with value "-1" followed by each county, so
         * positions are list index plus one, then opens the dropdown.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            if (isAdded()) {
                Type type = new TypeToken<ArrayList<AddressZoneModel>>() {
                }.getType();
                countyList = (List<AddressZoneModel>) ConverterUtils.jsonElementToModel(dataElement, type);
                if (!ListUtils.isEmpty(countyList)) {
                    // INVISIBLE marks the counties as loaded while the text view stays the visible
                    // control.
                    countySpinner.setVisibility(View.INVISIBLE);
                    ArrayAdapter<TextValueModel> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item);
                    TextValueModel firslItem = new TextValueModel();
                    firslItem.setText(getString(R.string.choose_county_v2));
                    firslItem.setValue("-1");
                    spinnerArrayAdapter.add(firslItem);
                    for (AddressZoneModel countyModel : countyList) {
                        TextValueModel textValueModel = new TextValueModel();
                        textValueModel.setText(countyModel.getName());
                        textValueModel.setValue(countyModel.getId());
                        spinnerArrayAdapter.add(textValueModel);
                    }
                    countySpinner.setAdapter(spinnerArrayAdapter);
                    // Opened on the next frame so the new adapter is laid out before the dropdown
                    // shows.
                    countySpinner.post(new Runnable() {
                        @Override
                        public void run() {
                            countySpinner.performClick();
                        }
                    });
                }
            }

        }

        /**
         * Only a non-empty server message is shown.
         */
        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            if (isAdded()) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }
        }
    }

    /**
     * Fills the zone spinner, then either continues the initial load or just ends the progress.
     * The base class gets no progress view, so this callback manages fullProgress itself.
     */
    private class GetAddressZonesCallback extends KitapyurduTokenFragmentCallback {

        /**
         * False for the initial load, which must go on to the address list; true when the user
         * tapped the zone field, which only needs the spinner opened.
         */
        private boolean forceOpen;
        private View fullProgress;

        /**
         * The progress view is kept here and not given to the base callback, so it stays visible
         * through the following address request.
         */
        GetAddressZonesCallback(BaseActivity baseActivity, Fragment fragment, View fullProgress, boolean forceOpen) {
            super(baseActivity, fragment, true);
            this.fullProgress = fullProgress;
            this.forceOpen = forceOpen;
        }

        /**
         * Builds placeholder-plus-zones items as the county callback does, so position p is
         * zoneList index p - 1.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            if (isAdded()) {
                Type type = new TypeToken<ArrayList<AddressZoneModel>>() {
                }.getType();
                zoneList = (List<AddressZoneModel>) ConverterUtils.jsonElementToModel(dataElement, type);
                if (!ListUtils.isEmpty(zoneList)) {
                    zoneSpinner.setVisibility(View.INVISIBLE);
                    ArrayAdapter<TextValueModel> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item);
                    TextValueModel firslItem = new TextValueModel();
                    firslItem.setText(getString(R.string.choose_zone));
                    firslItem.setValue("-1");
                    spinnerArrayAdapter.add(firslItem);
                    for (AddressZoneModel zoneModel : zoneList) {
                        TextValueModel textValueModel = new TextValueModel();
                        textValueModel.setText(zoneModel.getName());
                        textValueModel.setValue(zoneModel.getId());
                        spinnerArrayAdapter.add(textValueModel);
                    }
                    zoneSpinner.setAdapter(spinnerArrayAdapter);
                    // Moves the county spinner back to its placeholder position because the zones
                    // were just reloaded.
                    countySpinner.setSelection(0);
                    // Opens the dropdown only when the user asked for it.
                    if (forceOpen) {
                        zoneSpinner.post(new Runnable() {
                            @Override
                            public void run() {
                                zoneSpinner.performClick();
                            }
                        });
                    }
                }
            }
        }

        /**
         * Runs after success or failure alike, so the address list loads even if zones could not
         * be fetched.
         */
        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            if (isAdded()) {
                // The address request reuses the full-screen progress view, which keeps it visible
                // across both steps.
                if (!forceOpen) {
                    getRequestAddressList(fullProgress, AddressType.delivery);
                } else {
                    if (fullProgress != null) {
                        fullProgress.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Free shippingProdıct
     */
    @Override
    public void onClickAddToCartFreeShipping(FreeShippingProductModel item) {
        // Adds a free-shipping product to the cart; the callback then refreshes shipping methods
        // because the new cart can change prices and options.
        localProgress.setVisibility(View.VISIBLE);
        AddToCartCallback callback = new AddToCartCallback(getBaseActivity(), this, item);
        KitapyurduREST.getServiceInterface().addToCart(item.getProductId(), null, false).enqueue(callback);
    }

    /**
     * Handles the cart addition: updates the cart badge, reloads shipping methods and re-sends the
     * choice, or alerts on failure. A login prompt retries the same product.
     */
    private class AddToCartCallback extends KitapyurduFragmentCallback {

        private FreeShippingProductModel model;

        public AddToCartCallback(BaseActivity activity, Fragment fragment, FreeShippingProductModel model) {
            super(activity, fragment, true);
            this.model = model;
        }

        /**
         * The response's "cart_count" sets the cart badge. Clearing the send cache before
         * setShippingInfo makes the unchanged choice be sent again against the new cart.
         */
        @Override
        public void onSuccess(String message, JsonElement data, JsonElement json) {
            super.onSuccess(message, data, json);
            showToast(message);
            // Reads "cart_count" from the data object and expects it to be an integer.
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
            // The listener runs once shipping methods and delivery points are in; with a null
            // model nothing is refilled.
            getShippingMethods(new ProcessListener() {
                @Override
                public void onAction() {
                    if (shippingMethodModel != null) {
                        clearRequestedParameters();
                        setShippingInfo();
                    }
                }
            });
        }

        /**
         * Failures with a server code are shown as a warning alert.
         */
        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement json) {
            super.onFail(errorCode, errorMessage, json);
            showSimpleAlert(errorMessage, getString(R.string.warning));
        }

        /**
         * Hides the spinner only after failure, because on success the shipping-method fetch
         * continues to use it.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            // A successful request leaves the spinner to the following calls.
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (showAlert) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        /**
         * After the user logs in, the same product is added again.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickAddToCartFreeShipping(model);
        }
    }

    /**
     * Opens the free-shipping product row only when there are products; closing always works.
     */
    private void toggleFreeShippingProduct() {
        if (freeShippingProductContentView.getVisibility() == View.VISIBLE) {
            freeShippingProductContentView.setVisibility(View.GONE);
            imageViewFreeShippingCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        } else {
            if (!ListUtils.isEmpty(freeShippingProducts)) {
                freeShippingProductContentView.setVisibility(View.VISIBLE);
                imageViewFreeShippingCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            }
        }
    }

    /**
     * Expands or collapses both totals panels together and recalculates the bottom margin, since
     * the list must not hide behind the taller bar.
     */
    private void totalCollapseButtonClicked() {
        // A hidden arrow means there is no breakdown to show, so taps are ignored.
        if (imageViewCollapse.getVisibility() == View.GONE) {
            return;
        }
        if (contentTotals.getVisibility() == View.VISIBLE) {
            contentTotals.setVisibility(View.GONE);
            // KTP totals
            contentTotals2.setVisibility(View.GONE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            imageViewCollapse2.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
        } else {
            contentTotals.setVisibility(View.VISIBLE);
            contentTotals2.setVisibility(View.VISIBLE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_down_arrow_v2);
            imageViewCollapse2.setImageResource(R.drawable.ic_delivery_options_gray_down_arrow_v2);
        }
        setMarginsContainer();
    }

    /**
     * Leaves room for the bottom bar. The keyboard bar needs no extra space; otherwise 90 units
     * plus 40 per totals row when expanded. Example: 3 rows expanded give 90 + 120 = 210.
     */
    private void setMarginsContainer() {
        if (containerBottomContinue2.getVisibility() == View.VISIBLE) {
            ViewUtils.setMargins(getContext(), containerView, 0, 13, 0, 0);
        } else {
            ViewUtils.setMargins(getContext(), containerView, 0, 13, 0, 90 + getPlusMargin());
        }
    }

    /**
     * Zero while the breakdown is collapsed, else 40 per row in the totals adapter.
     */
    private int getPlusMargin() {
        if (contentTotals.getVisibility() == View.VISIBLE) {
            // Example: 2 rows give 80.
            return getAdapterCount(cartInfoAdapter) * (40);
        }
        return 0;
    }

    /**
     * Accordion for the two KTP groups: opening the listed group closes the cash-on-delivery
     * group. Each header then shows the chosen company's short name only while its group is
     * collapsed.
     */
    private void toggleDeliverySelectSubView() {
        if (deliveryPointSelectSubView.getVisibility() == View.VISIBLE) {
            deliveryPointSelectSubView.setVisibility(View.GONE);
            imageViewDeliveryPointSelection.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        } else {
            deliveryPointSelectSubView.setVisibility(View.VISIBLE);
            imageViewDeliveryPointSelection.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            deliveryPointCodSelectSubView.setVisibility(View.GONE);
            imageViewDeliveryPointCodSelection.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        }
        // The recommended point takes precedence over the listed one for the header label.
        ShippingCompaniesModel company = selectedRecommendedKtpCompany;
        if (company == null) {
            company = selectedAllKtpCompany;
        }
        // An open group shows its own selection, so the header stays empty then.
        textViewKtpCargo.setText(company != null && deliveryPointSelectSubView.getVisibility() != View.VISIBLE ? company.getShortName() : "");
        textViewKtpCodCargo.setText(selectedCodKtpCompany != null && deliveryPointCodSelectSubView.getVisibility() != View.VISIBLE ? selectedCodKtpCompany.getShortName() : "");
    }

    /**
     * Mirror of toggleDeliverySelectSubView for the cash-on-delivery group: opening it closes the
     * listed group, and the headers are relabelled the same way.
     */
    private void toggleDeliveryCodSelectSubView() {
        if (deliveryPointCodSelectSubView.getVisibility() == View.VISIBLE) {
            deliveryPointCodSelectSubView.setVisibility(View.GONE);
            imageViewDeliveryPointCodSelection.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        } else {
            deliveryPointCodSelectSubView.setVisibility(View.VISIBLE);
            imageViewDeliveryPointCodSelection.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            deliveryPointSelectSubView.setVisibility(View.GONE);
            imageViewDeliveryPointSelection.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        }
        ShippingCompaniesModel company = selectedRecommendedKtpCompany;
        if (company == null) {
            company = selectedAllKtpCompany;
        }
        textViewKtpCargo.setText(company != null && deliveryPointSelectSubView.getVisibility() != View.VISIBLE ? company.getShortName() : "");
        textViewKtpCodCargo.setText(selectedCodKtpCompany != null && deliveryPointCodSelectSubView.getVisibility() != View.VISIBLE ? selectedCodKtpCompany.getShortName() : "");
    }

    /**
     * Opening the KTP package list also re-evaluates whether the gift note applies to the chosen
     * package.
     */
    private void toggleKtpPackageView() {
        if (packageContentViewKtp.getVisibility() == View.VISIBLE) {
            packageContentViewKtp.setVisibility(View.GONE);
            imageViewPackageCollapseKtp.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        } else {
            packageContentViewKtp.setVisibility(View.VISIBLE);
            imageViewPackageCollapseKtp.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            setVisibleGiftLayout();
        }
    }

    /**
     * Switches to delivery-point mode and toggles its section. The active pickup radio image is
     * what isKtpSelected reads, so this is where KTP mode really starts.
     */
    private void onClickPickupSelect() {
        navigator().hideKeyboard();
        // Delivery points need an address on the order first, so the mode cannot be entered
        // without one.
        if (selectedDeliveryAddress == null) {
            showToast("Lütfen adres ekleyiniz");
            return;
        }
        // The delivery section is collapsed and its radio made passive, so only one mode is active
        // at a time.
        imageViewDeliveryRadio.setImageResource(R.drawable.radio_box_active);
        imageViewDeliveryRadio2.setImageResource(R.drawable.radio_box_passive);
        imageViewSecondArrow.setImageResource(R.drawable.ic_delivery_options_orange_right_arrow);
        deliveryContainerView.setVisibility(View.GONE);
        if (pickUpContainerView.getVisibility() == View.VISIBLE) {
            pickUpContainerView.setVisibility(View.GONE);
            imageViewFirstArrow.setImageResource(R.drawable.ic_delivery_options_orange_right_arrow);
        } else {
            pickUpContainerView.setVisibility(View.VISIBLE);
            imageViewFirstArrow.setImageResource(R.drawable.ic_delivery_options_orange_up_arrow);
        }
    }

    /**
     * Switches to delivery-to-address mode: the pickup section closes and its radio turns passive,
     * which makes isKtpSelected false, then the delivery section is toggled.
     */
    private void onClickDeliveryAddressSelect() {
        navigator().hideKeyboard();
        pickUpContainerView.setVisibility(View.GONE);
        imageViewDeliveryRadio.setImageResource(R.drawable.radio_box_passive);
        imageViewFirstArrow.setImageResource(R.drawable.ic_delivery_options_orange_right_arrow);
        imageViewDeliveryRadio2.setImageResource(R.drawable.radio_box_active);
        if (deliveryContainerView.getVisibility() == View.VISIBLE) {
            deliveryContainerView.setVisibility(View.GONE);
            imageViewSecondArrow.setImageResource(R.drawable.ic_delivery_options_orange_right_arrow);
        } else {
            deliveryContainerView.setVisibility(View.VISIBLE);
            imageViewSecondArrow.setImageResource(R.drawable.ic_delivery_options_orange_up_arrow);
        }
    }

    /**
     * Keeps the regular and KTP gift notes identical and their counters current. Each watcher
     * copies only when the text differs, which ends the back-and-forth after one copy.
     */
    private void initGiftNoteEditText() {
        editTextGiftNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this equality check each copy would trigger the other watcher again
                // endlessly.
                if (!s.toString().equals(editTextGiftNoteKtp.getText().toString())) {
                    editTextGiftNoteKtp.setText(s.toString());
                }
                // Example: 12 typed characters with a maximum of 100 show "12/100".
                textViewGiftNoteMax.setText(s.toString().length() + "/" + getResources().getInteger(R.integer.gift_note_max_character_count));
            }
        });
        // Set before the KTP watcher is attached, so only the KTP field gets the saved note here.
        editTextGiftNoteKtp.setText(navigator().getFunnelHistoryItem("funnelLastGiftNote", "").trim());
        editTextGiftNoteKtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(editTextGiftNote.getText().toString())) {
                    editTextGiftNote.setText(s.toString());
                }
                textViewGiftNoteMaxKtp.setText(s.toString().length() + "/" + getResources().getInteger(R.integer.gift_note_max_character_count));
            }
        });
        // Set again now that the KTP watcher exists; its afterTextChanged copies the saved note
        // into the regular field.
        editTextGiftNoteKtp.setText(navigator().getFunnelHistoryItem("funnelLastGiftNote", "").trim());
    }

    /**
     * While the keyboard is up, the main continue bar is swapped for the second one and margins
     * are recalculated.
     */
    @Override
    public void onKeyboardShown() {
        super.onKeyboardShown();
        containerBottomContinue.setVisibility(View.GONE);
        containerBottomContinue2.setVisibility(View.VISIBLE);
        setMarginsContainer();
    }

    /**
     * Restores the main continue bar and its bottom margin when the keyboard closes.
     */
    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        containerBottomContinue.setVisibility(View.VISIBLE);
        containerBottomContinue2.setVisibility(View.GONE);
        setMarginsContainer();
    }

    /**
     * Toggles the regular package list; opening it also re-evaluates the gift note.
     */
    private void togglePackageView() {
        if (packageContentView.getVisibility() == View.GONE) {
            packageContentView.setVisibility(View.VISIBLE);
            imageViewPackageCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            setVisibleGiftLayout();
        } else {
            if (packageContentView.getVisibility() == View.VISIBLE) {
                packageContentView.setVisibility(View.GONE);
                imageViewPackageCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
            }
        }
    }

    /**
     * The gift note applies only when the package adapter has a package other than id "0"
     * selected; both gift fields follow together, and without an adapter they stay hidden.
     */
    private void setVisibleGiftLayout() {
        // The adapter must return a non-null id here, since equals is called on it.
        if (packageAdapter != null && !packageAdapter.getSelectedShippingPackageId().equals("0")) {
            giftContainerView.setVisibility(View.VISIBLE);
            giftContainerViewKtp.setVisibility(View.VISIBLE);
        } else {
            giftContainerView.setVisibility(View.GONE);
            giftContainerViewKtp.setVisibility(View.GONE);
        }
    }

    // TOGGLE LAYOUT
    private void toggleCodView() {
        // Opening or closing the cash-on-delivery group while a regular company is chosen drops
        // the cash-on-delivery list's highlight, so only one list looks selected.
        if (selectedCargoCompany != null) {
            if (codAdapter != null) {
                codAdapter.clearSelected();
            }
        }
        if (codContentView.getVisibility() == View.GONE) {
            cargoContentView.setVisibility(View.GONE);
            imageViewCargoCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
            codContentView.setVisibility(View.VISIBLE);
            imageViewCodCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
        } else {
            if (codContentView.getVisibility() == View.VISIBLE) {
                codContentView.setVisibility(View.GONE);
                imageViewCodCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
            }
        }
        // Re-applying both selections refreshes the header labels for the new visibility; since a
        // non-null setter nulls the others, at most one stays selected.
        selectedCargoCompany(selectedCargoCompany);
        selectedCodCompany(selectedCodCompany);
    }

    /**
     * Mirror of toggleCodView: a chosen cash-on-delivery company clears the regular list's
     * highlight, then the regular group opens and the cash-on-delivery group closes, or the
     * regular group closes.
     */
    private void toggleCargoView() {
        if (selectedCodCompany != null) {
            if (cargoAdapter != null) {
                cargoAdapter.clearSelected();
            }
        }
        if (cargoContentView.getVisibility() == View.GONE) {
            cargoContentView.setVisibility(View.VISIBLE);
            imageViewCargoCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            codContentView.setVisibility(View.GONE);
            imageViewCodCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        } else {
            if (cargoContentView.getVisibility() == View.VISIBLE) {
                cargoContentView.setVisibility(View.GONE);
                imageViewCargoCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
            }
        }
        selectedCargoCompany(selectedCargoCompany);
        selectedCodCompany(selectedCodCompany);
    }

    /**
     * Shows the chosen billing address, or the add/choose prompt when there is none.
     */
    private void onVisibleLayoutBillingAddress() {
        // fatura adresi aynı değilse ve adres ekli değilse
        if (selectedBillingAddress != null) {
            notHaveBillingAddressContainer.setVisibility(View.GONE);
            haveBillingAddressContainer.setVisibility(View.VISIBLE);
        } else {
            setNotHaveBillingAddressContainerView();
        }
    }

    /**
     * Opens the chooser for the KTP billing address, passing the list, the current id and the
     * delivery id; does nothing before a KTP billing address exists.
     */
    private void onClickChangeBillingAddressKtp() {
        if (selectedBillingKtpAddress == null) {
            return;
        }
        ChooseDeliveryAddressFragment fragment = ChooseDeliveryAddressFragment.newInstance(addressList,
                AddressType.billingKtp, selectedBillingKtpAddress.getId(), this, getSelectedDevlieryAddressId());
        navigator().openFragment(fragment);
    }

    /**
     * Returns "" when no delivery address is chosen, so id comparisons never see null.
     */
    private String getSelectedDevlieryAddressId() {
        String deliveryAddressID = "";
        if (selectedDeliveryAddress != null) {
            deliveryAddressID = selectedDeliveryAddress.getId();
        }
        return deliveryAddressID;
    }

    /**
     * Opens the billing chooser even with nothing chosen, sending "" for missing ids.
     */
    private void onClickChangeBillingAddress() {
        String deliveryAddressID = "";
        if (selectedDeliveryAddress != null) {
            deliveryAddressID = selectedDeliveryAddress.getId();
        }
        String billingAddressID = "";
        if (selectedBillingAddress != null) {
            billingAddressID = selectedBillingAddress.getId();
        }
        ChooseDeliveryAddressFragment fragment = ChooseDeliveryAddressFragment.newInstance(addressList,
                AddressType.billing, billingAddressID, this, deliveryAddressID);
        navigator().openFragment(fragment);
    }

    /**
     * Opens the chooser for the delivery address; the current delivery id is passed both as the
     * selection and as the delivery id.
     */
    private void onClickChangeDeliveryAddress() {
        if (selectedDeliveryAddress == null) {
            return;
        }
        ChooseDeliveryAddressFragment fragment = ChooseDeliveryAddressFragment.newInstance(
                addressList,
                AddressType.delivery, selectedDeliveryAddress.getId(), this, selectedDeliveryAddress.getId());
        navigator().openFragment(fragment);
    }

    /**
     * Shows the billing prompt. With one address or fewer there is nothing else to choose, so the
     * choose button and spacer hide and the add button takes weight 370 instead of 183.
     */
    private void setNotHaveBillingAddressContainerView() {
        notHaveBillingAddressContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) billingAddressAddView.getLayoutParams();
        // Example: 1 address shows only the wide add button; 2 addresses show choose and add side
        // by side.
        if (ListUtils.isEmpty(addressList) || addressList.size() <= 1) {
            billingAddressChooseView.setVisibility(View.GONE);
            billingAddressBehindMargin.setVisibility(View.GONE);
            layoutParams.weight = 370f;
        } else {
            billingAddressChooseView.setVisibility(View.VISIBLE);
            billingAddressBehindMargin.setVisibility(View.VISIBLE);
            layoutParams.weight = 183f;
        }
        billingAddressAddView.setLayoutParams(layoutParams);
    }

    /**
     * Opens the add screen for a delivery address; successChangeAddress receives the result.
     */
    private void addNewDeliveryAddress() {
        AddAddressFragment fragment = AddAddressFragment.newInstance(this, AddressType.delivery, false);
        navigator().openFragment(fragment);
    }

    /**
     * Opens the add screen for a billing address; successChangeAddress receives the result.
     */
    private void addNewBillingAddress() {
        AddAddressFragment fragment = AddAddressFragment.newInstance(this, AddressType.billing, false);
        navigator().openFragment(fragment);
    }

    /**
     * Opens the edit screen for the chosen delivery address; nothing happens without one.
     */
    private void editDeliveryAddress() {
        AddressModel zoneModel = selectedDeliveryAddress;
        if (zoneModel == null) {
            return;
        }
        EditAddressFragment fragment = EditAddressFragment.newInstance(zoneModel.getId(), this, AddressType.delivery, false);
        navigator().openFragment(fragment);
    }

    /**
     * Receives an added or edited address: it replaces the list entry with the same id or is
     * appended, shown addresses are refreshed, it becomes the selection for its type, and the send
     * cache is cleared. A null address is ignored.
     */
    @Override
    public void successChangeAddress(AddressModel addressModel, AddressType addressType) {
        if (addressModel == null) {
            return;
        }
        if (this.addressList == null) {
            this.addressList = new ArrayList<>();
        }
        boolean isFindAddress = false;
        int index = 0;
        // The id match means an edit replaces the entry in place instead of duplicating it.
        for (AddressModel item : this.addressList) {
            if (item.getId().equals(addressModel.getId())) {
                isFindAddress = true;
                this.addressList.set(index, addressModel);
                break;
            }
            index++;
        }
        if (!isFindAddress) {
            this.addressList.add(addressModel);
        }
        updateAllAddressTexts();
        if (addressType == AddressType.delivery) {
            setSelectedDeliveryAddress(addressModel);
        } else if (addressType == AddressType.billing) {
            setSelectedBillingAddress(addressModel);
        } else if (addressType == AddressType.billingKtp) {
            setSelectedBillingKtpAddress(addressModel);
        }
        // A list of one means this was the first address, so the delivery section switches from
        // the empty state and selects it.
        if (this.addressList.size() == 1) {
            setDeliveryAddressLayout();
        }
        clearRequestedParameters();
    }


    /**
     * Swaps each selected address for the fresh copy with the same id and redraws it. The delivery
     * one goes through setSelectedDeliveryAddress, so a changed delivery address also reloads
     * shipping methods.
     */
    private void updateAllAddressTexts() {
        if (addressList != null) {
            for (AddressModel addressModel : addressList) {
                if (selectedDeliveryAddress != null) {
                    if (selectedDeliveryAddress.getId().equals(addressModel.getId())) {
                        setSelectedDeliveryAddress(addressModel);
                    }
                }
                if (selectedBillingAddress != null) {
                    if (selectedBillingAddress.getId().equals(addressModel.getId())) {
                        selectedBillingAddress = addressModel;
                        setAddressText(billingAddressView, addressModel);
                    }
                }
                if (selectedBillingKtpAddress != null) {
                    if (selectedBillingKtpAddress.getId().equals(addressModel.getId())) {
                        selectedBillingKtpAddress = addressModel;
                        setAddressText(billingAddressKtpView, addressModel);
                    }
                }
            }
        }
    }

    /**
     * Opens the edit screen for the KTP billing address; nothing happens without one.
     */
    private void editBillingAddressKtp() {
        AddressModel zoneModel = selectedBillingKtpAddress;
        if (zoneModel == null) {
            return;
        }
        EditAddressFragment fragment = EditAddressFragment.newInstance(zoneModel.getId(), this, AddressType.billingKtp, false);
        navigator().openFragment(fragment);
    }

    /**
     * Opens the edit screen for the regular billing address; nothing happens without one.
     */
    private void editBillingAddress() {
        AddressModel zoneModel = selectedBillingAddress;
        if (zoneModel == null) {
            return;
        }
        EditAddressFragment fragment = EditAddressFragment.newInstance(zoneModel.getId(), this, AddressType.billing, false);
        navigator().openFragment(fragment);
    }

    /**
     * Loads all saved addresses; the type decides which layouts the callback rebuilds.
     */
    private void getRequestAddressList(View progress, AddressType addressType) {
        AddressListCallback callback = new AddressListCallback(getBaseActivity(), this, progress, addressType);
        KitapyurduREST.getTokenServiceInterface().getAddresList().enqueue(callback);
    }

    /**
     * Stores the fetched address list and then rebuilds address layouts, or offers a retry that
     * repeats the same request.
     */
    private class AddressListCallback extends KitapyurduTokenFragmentCallback {

        private final AddressType addressType;

        private AddressListCallback(BaseActivity activity, BaseFragment fragment, View progressView, AddressType addressType) {
            super(activity, fragment, progressView, true);
            this.addressType = addressType;
        }

        /**
         * Parses the list with Gson; a response without data leaves a null list, which the layout
         * methods treat as empty.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AddressModel>>() {
            }.getType();
            addressList = gson.fromJson(dataElement, type);
        }

        /**
         * Non-delivery types with a delivery address already set rebuild only billing layouts;
         * every other case rebuilds delivery, which starts the shipping chain, and then KTP
         * billing. Focus is given back in all cases.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            if (showAlert) {
                showRetryAlertWithBack(errorMessage, () -> getRequestAddressList(progress, addressType));
            } else {
                // A delivery reload re-selects address 0, so it is skipped when only billing data
                // changed.
                if (addressType != AddressType.delivery && selectedDeliveryAddress != null) {
                    if (addressType == AddressType.billing) {
                        setBillingAddressLayout();
                        setBillingAddressKtpLayout(addressType);
                    } else if (addressType == AddressType.billingKtp) {
                        setBillingAddressKtpLayout(addressType);
                    }
                } else {
                    setDeliveryAddressLayout();
                    setBillingAddressKtpLayout(addressType);
                }
            }
            // Re-enables focus that setOrderAddresses or onDisappear may have blocked.
            containerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    /**
     * Fills an address card. Example: address "Main 5", post code "12345", district "D", county
     * "C", zone "Z" gives "Main 5 12345 D / C / Z"; an empty district or county is left out with
     * its slash.
     */
    private void setAddressText(AddressView view, AddressModel addressModel) {
        // Address type "2" shows the type label; the same type id also decides which identity or
        // tax number the view shows.
        if ("2".equals(addressModel.getAddressTypeID())) {
            view.getTextViewAddressType().setVisibility(View.VISIBLE);
        } else {
            view.getTextViewAddressType().setVisibility(View.GONE);
        }
        view.setTextViewAddresTagTitle(addressModel.getTitle());
        // First name or company plus last name or title are joined and passed through fromHtml so
        // HTML entities show as text.
        view.setTextViewAddressName(TelnedexUtils.fromHtml(addressModel.getFirstNameCompanyName() + " " + addressModel.getLastNameTitle()).toString());
        String addressLongDescription = "";
        addressLongDescription += addressModel.getAddress();
        if (!TextUtils.isEmpty(addressModel.getPostCode())) {
            addressLongDescription += " " + addressModel.getPostCode();
        }
        addressLongDescription += " ";
        if (!TextUtils.isEmpty(addressModel.getDistrict())) {
            addressLongDescription += addressModel.getDistrict() + " / ";
        }
        if (!TextUtils.isEmpty(addressModel.getCounty())) {
            addressLongDescription += addressModel.getCounty() + " / ";
        }
        addressLongDescription += addressModel.getZone();
        // For any country id other than "215", the country name is appended and shown in bold.
        if (!"215".equals(addressModel.getCountryID())) {
            addressLongDescription += " " + addressModel.getCountry();
            view.setTextAddress(TelnedexUtils.fromHtml(addressLongDescription).toString());
            TextViewUtils.setBoldText(view.getTextViewAddress(), "" + TelnedexUtils.fromHtml(addressModel.getCountry()), R.color.black, getContext());
        } else {
            view.setTextAddress(TelnedexUtils.fromHtml(addressLongDescription).toString());
        }
        view.setTextPhoneNumber(addressModel.getMobileTelephone());
        view.setTextLandPhoneNumber(addressModel.getTelephone());
        view.setTextViewTaxOffice(addressModel.getCompanyID());
        view.setTextViewIdentityNumber(addressModel.getAddressTypeID(), addressModel.getTaxID());

    }

    /**
     * Empties the send cache so the next setShippingMethods call always reaches the server.
     */
    private void clearRequestedParameters() {
        requestedGiftNote = "";
        requestedShippingCompanyId = "";
        requestedShippingPackageId = "";
        requestedUseReward = false;
        requestedServiceType = "";
    }

    /**
     * Null-safe id, "" when there is no address.
     */
    private String getAddressId(AddressModel addressModel) {
        String addresID = "";
        if (addressModel != null) {
            addresID = addressModel.getId();
        }
        return addresID;
    }

    /**
     * Sets the KTP billing address and keeps the regular billing and the same-as-delivery box
     * consistent with it; a null address only hides the KTP card. The mutual calls with
     * setSelectedBillingAddress end because each first compares ids.
     */
    private void setSelectedBillingKtpAddress(AddressModel addressModel) {
        selectedBillingKtpAddress = addressModel;
        if (addressModel != null) {
            ktpAddressContainer.setVisibility(View.VISIBLE);
            setAddressText(billingAddressKtpView, addressModel);
            // Unticked box: copy the address to regular billing if it differs, and tick the box
            // when it equals the delivery address.
            if (!checkBoxSameBilling.isChecked()) {
                if (!getAddressId(selectedBillingAddress).equals(addressModel.getId())) {
                    setSelectedBillingAddress(addressModel);
                }
                if (getSelectedDevlieryAddressId().equals(selectedBillingKtpAddress.getId())) {
                    checkBoxSameBilling.setChecked(!checkBoxSameBilling.isChecked());
                }
            } else {
                // Ticked box: a billing address different from delivery unticks it and becomes the
                // regular billing address.
                if (!getSelectedDevlieryAddressId().equals(addressModel.getId())) {
                    checkBoxSameBilling.setChecked(!checkBoxSameBilling.isChecked());
                    setSelectedBillingAddress(addressModel);
                }
            }
        } else {
            ktpAddressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Compares all serialised fields, so an edited copy with the same id is still "different"; a
     * null on either side is never the same.
     */
    private boolean sameAddress(AddressModel addressModel1, AddressModel addressModel2) {
        if (addressModel1 != null && addressModel2 != null) {
            return new Gson().toJson(addressModel1).equals(new Gson().toJson(addressModel2));
        }
        return false;
    }

    /**
     * Selecting a different delivery address invalidates everything shipping-related: company and
     * package choices, the shipping methods and the point list are reset, then the addresses are
     * posted and the sections refilled when methods arrive.
     */
    private void setSelectedDeliveryAddress(AddressModel addressModel) {
        // Skipping an identical address avoids a full reset and server round trip; the
        // pay-with-point listener nulls the field first to get past this check.
        if (!sameAddress(selectedDeliveryAddress, addressModel)) {
            selectedDeliveryAddress = addressModel;
            // With the box ticked, delivery and KTP billing must stay the same address.
            if (checkBoxSameBilling.isChecked() && selectedDeliveryAddress != null) {
                if (!getAddressId(selectedBillingKtpAddress).equals(selectedDeliveryAddress.getId())) {
                    setSelectedBillingKtpAddress(selectedDeliveryAddress);
                }
            }
            if (addressModel != null) {
                setAddressText(deliveryAddressView, addressModel);
            }
            // All selections are cleared because companies and packages can differ per address.
            selectedCargoCompany(null);
            selectedCodCompany(null);
            selectedRecommendedKtpCompany(null);
            setSelectedPackage(null);
            shippingMethodModel = null;
            shippingCompaniesKtp = new ArrayList<>();
            if (!ListUtils.isEmpty(addressList)) {
                // Passing false posts the delivery id as billing too; continue posts the real
                // billing id.
                setOrderAddresses(new ProcessListener() {
                    @Override
                    public void onAction() {
                        if (shippingMethodModel != null) {
                            setShippingInfo();
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Sets the regular billing card and mirrors the address into KTP billing when its id differs,
     * then updates which billing panel is shown.
     */
    private void setSelectedBillingAddress(AddressModel addressModel) {
        selectedBillingAddress = addressModel;
        if (addressModel != null) {
            setAddressText(billingAddressView, addressModel);
            if (!getAddressId(selectedBillingKtpAddress).equals(addressModel.getId())) {
                setSelectedBillingKtpAddress(addressModel);
            }
        }
        onVisibleLayoutBillingAddress();
    }

    /**
     * Returns the chosen zone's name, or "" when not found; moves the zone spinner to it as a side
     * effect.
     */
    private String getSelectedZoneName() {
        return getSelectedZoneCountyName(zoneList, selectedZoneId, zoneSpinner);
    }

    /**
     * Finds the entry with the given id, moves the spinner to its position and returns its name;
     * "" for an empty list or no match. The spinner's extra placeholder makes the position index +
     * 1.
     */
    private String getSelectedZoneCountyName(List<AddressZoneModel> cList, String id, Spinner cSpinner) {
        if (ListUtils.isEmpty(cList)) {
            return "";
        }
        int index = 0;
        for (AddressZoneModel item : cList) {
            if (item.getId().equals(id)) {
                // Example: a match at list index 2 selects spinner position 3; the listeners see
                // an unchanged id, so no reload follows.
                cSpinner.setSelection(index + 1);
                return item.getName();
            }
            index++;
        }
        return "";
    }

    private String getSelectedCountyName() {
        return getSelectedZoneCountyName(countyList, selectedCountyId, countySpinner);
    }

    /**
     * Refreshes every section from shippingMethodModel, which callers check is non-null, then
     * sends the current choice with setShippingMethods(false).
     */
    private void setShippingInfo() {
        setCargoInfo();
        setCodInfo();
        setPackageInfo();
        setKtpInfo();
        // Reward use is offered only when the server sends a reward entry.
        if (!TextUtils.isEmpty(shippingMethodModel.getEntryUseReward())) {
            payWithPointView.setVisibility(View.VISIBLE);
            // Ticking the box fires its listener, which re-posts the address and reloads methods
            // with reward use.
            if (isFirstSetShippingInfo) {
                if (navigator().getFunnelHistoryItem("funnelLastPayWithPoint", "").equals("true")) {
                    checkBoxPayWithPoint.setChecked(true);
                }
            }
        } else {
            payWithPointView.setVisibility(View.GONE);
        }
        isFirstSetShippingInfo = false;
        try {
            // Pushes whatever selection the refreshed adapters now hold.
            setShippingMethods(false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills the KTP section: badge, recommended points, zone and county labels, the filtered point
     * list with an explanation when empty, the cash-on-delivery note and that list. Exits after
     * the badge when methods are not loaded.
     */
    private void setKtpInfo() {
        setKtpBadge();
        if (shippingMethodModel == null) {
            return;
        }
        if (!ListUtils.isEmpty(shippingMethodModel.getShippingCompaniesRecommended())) {
            recommendedKtpContainerView.setVisibility(View.VISIBLE);
        } else {
            recommendedKtpContainerView.setVisibility(View.GONE);
        }
        // No zones means the spinner cannot open, so it is removed and the placeholder text shown.
        if (ListUtils.isEmpty(zoneList)) {
            zoneSpinner.setVisibility(View.GONE);
            textViewSelectedZone.setText(getString(R.string.choose_zone));
        } else {
            zoneSpinner.setVisibility(View.INVISIBLE);
            String selectedZoneName = getSelectedZoneName();
            if (!TextUtils.isEmpty(selectedZoneName)) {
                textViewSelectedZone.setText(selectedZoneName);
            } else {
                textViewSelectedZone.setText(getString(R.string.choose_zone));
            }
        }
        if (ListUtils.isEmpty(countyList)) {
            countySpinner.setVisibility(View.GONE);
            textViewSelectedCounty.setText(getString(R.string.choose_county_v2));
        } else {
            countySpinner.setVisibility(View.INVISIBLE);
            String selectedCountyName = getSelectedCountyName();
            if (!TextUtils.isEmpty(selectedCountyName)) {
                textViewSelectedCounty.setText(selectedCountyName);
            } else {
                textViewSelectedCounty.setText(getString(R.string.choose_county_v2));
            }
        }
        // Passing the adapter's own selected id keeps the user's pick through a refresh.
        recommendedKtpAdapter.setList(shippingMethodModel.getShippingCompaniesRecommended(), recommendedKtpAdapter.getSelectedCompanyId(), NewCargoAdapter.NewCargoAdapterType.recommendedKtp);
        allKtpCompanies.setVisibility(View.VISIBLE);
        if (!ListUtils.isEmpty(shippingCompaniesKtp)) {
            recyclerViewAllKtp.setVisibility(View.VISIBLE);
            notFoundAllKptView.setVisibility(View.GONE);
        } else {
            recyclerViewAllKtp.setVisibility(View.GONE);
            notFoundAllKptView.setVisibility(View.VISIBLE);
            if (isKtpTotalWeightExceed) {
                ktpInformationBottomTextView.setText(getString(R.string.shipping_exceed_weight_limit));
            } else {
                ktpInformationBottomTextView.setText(getString(R.string.shipping_retry_change_zone));
            }
        }
        // Reapplies the search text to the new points so the list matches the search box.
        filterDeliveryPoints(editTextDeliverySearch.getText().toString());
        if (!TextUtils.isEmpty(shippingMethodModel.getShippingCompaniesCodMessage())) {
            textViewCodNote2.setText(shippingMethodModel.getShippingCompaniesCodMessage());
            viewCodNoteContainer2.setVisibility(View.VISIBLE);
        } else {
            viewCodNoteContainer2.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(shippingMethodModel.getShippingCompaniesCodKtp())) {
            recyclerViewCod2.setVisibility(View.VISIBLE);
        } else {
            recyclerViewCod2.setVisibility(View.GONE);
        }
        ktpCodAdapter.setList(shippingMethodModel.getShippingCompaniesCodKtp(), ktpCodAdapter.getSelectedCompanyId(), NewCargoAdapter.NewCargoAdapterType.codKtp);
    }

    /**
     * Shows the delivery-point badge only when the model has non-empty badge text; colours come
     * from the server's hex strings, with black on light yellow when either is missing or cannot
     * be parsed.
     */
    private void setKtpBadge() {
        if (shippingMethodModel != null && shippingMethodModel.getDeliveryPointBadge() != null) {
            String badgeText = shippingMethodModel.getDeliveryPointBadge().getText();
            String badgeTextColor = shippingMethodModel.getDeliveryPointBadge().getTextHexColor();
            String badgeBackgroundColor = shippingMethodModel.getDeliveryPointBadge().getBackgroundHexColor();
            if (!TextUtils.isEmpty(badgeText)) {
                textViewBadge.setText(TelnedexUtils.fromHtml(badgeText));
                freeContainerView.setVisibility(View.VISIBLE);
                // Color.parseColor throws on a malformed string, which falls back to the default
                // colours.
                try {
                    if (!TextUtils.isEmpty(badgeTextColor) && !TextUtils.isEmpty(badgeBackgroundColor)) {
                        textViewBadge.setTextColor(Color.parseColor(badgeTextColor));
                        freeContainerView.setCardBackgroundColor(Color.parseColor(badgeBackgroundColor));
                    } else {
                        textViewBadge.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        freeContainerView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow_light));
                    }
                } catch (Exception e) {
                    textViewBadge.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    freeContainerView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow_light));
                }
            } else {
                freeContainerView.setVisibility(View.GONE);
            }
        } else {
            freeContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps KTP billing on the first listed address when it has none, already is that address, or
     * a KTP reload asked for it; delivery and billing are refreshed if they share that first id.
     * With no addresses all three selections are cleared.
     */
    private void setBillingAddressKtpLayout(AddressType type) {
        if (ListUtils.isEmpty(addressList)) {
            ktpAddressContainer.setVisibility(View.GONE);
            setSelectedDeliveryAddress(null);
            setSelectedBillingAddress(null);
            setSelectedBillingKtpAddress(null);
            return;
        }
        AddressModel currentAddress = addressList.get(0);
        // Example: KTP billing set to a second address stays unless the type is billingKtp.
        if (selectedBillingKtpAddress == null || selectedBillingKtpAddress.getId().equals(currentAddress.getId()) || type == AddressType.billingKtp) {
            setSelectedBillingKtpAddress(currentAddress);
        }
        // Re-selecting with the fresh copy lets a changed first address update the delivery card
        // and reload shipping.
        if (selectedDeliveryAddress != null) {
            if (selectedDeliveryAddress.getId().equals(currentAddress.getId())) {
                setSelectedDeliveryAddress(currentAddress);
            }
        }
        if (selectedBillingAddress != null) {
            if (selectedBillingAddress.getId().equals(currentAddress.getId())) {
                setSelectedBillingAddress(currentAddress);
            }
        }
    }

    /**
     * Shows the delivery address card or the empty state. With addresses, the first one is shown
     * and selected, which starts the shipping chain; without any, all selections and cargo lists
     * are cleared.
     */
    private void setDeliveryAddressLayout() {
        if (ListUtils.isEmpty(addressList)) {
            deliveryFillAddressContainer.setVisibility(View.GONE);
            deliveryEmptyAddressContainer.setVisibility(View.VISIBLE);
            checkBoxSameBillingContainer.setVisibility(View.GONE);
            viewChangeAddContainer.setVisibility(View.GONE);
            setSelectedDeliveryAddress(null);
            setSelectedBillingAddress(null);
            setSelectedBillingKtpAddress(null);
            clearCargoView();
        } else {
            deliveryFillAddressContainer.setVisibility(View.VISIBLE);
            deliveryEmptyAddressContainer.setVisibility(View.GONE);
            checkBoxSameBillingContainer.setVisibility(View.VISIBLE);
            viewChangeAddContainer.setVisibility(View.VISIBLE);
            // The server's first address is the default delivery address.
            AddressModel selectedAddress = addressList.get(0);
            setAddressText(deliveryAddressView, selectedAddress);
            setSelectedDeliveryAddress(selectedAddress);
        }
    }

    /**
     * Collapses and empties the cargo, cash-on-delivery and package lists when there is no
     * address.
     */
    private void clearCargoView() {
        cargoContentView.setVisibility(View.GONE);
        imageViewCargoCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        if (cargoAdapter != null) {
            cargoAdapter.clearList();
        }
        if (codAdapter != null) {
            codAdapter.clearList();
        }
        codContentView.setVisibility(View.GONE);
        imageViewCodCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        packageContentView.setVisibility(View.GONE);
        imageViewPackageCollapse.setImageResource(R.drawable.ic_delivery_options_gray_right_arrow);
        if (packageAdapter != null) {
            packageAdapter.clearList();
        }
        // Refreshes the cargo header label for the collapsed list.
        selectedCargoCompany(selectedCargoCompany);
    }

    /**
     * Without addresses hides both billing panels and clears the selections; otherwise selects the
     * first address as billing and shows its panel.
     */
    private void setBillingAddressLayout() {
        if (ListUtils.isEmpty(addressList)) {
            notHaveBillingAddressContainer.setVisibility(View.GONE);
            haveBillingAddressContainer.setVisibility(View.GONE);
            setSelectedDeliveryAddress(null);
            setSelectedBillingAddress(null);
            setSelectedBillingKtpAddress(null);
        } else {
            AddressModel selectedAddress = addressList.get(0);
            setAddressText(billingAddressKtpView, selectedAddress);
            setSelectedBillingAddress(selectedAddress);
            onVisibleLayoutBillingAddress();
        }
    }

    /**
     * Posts the order's delivery and billing address ids, then fetches shipping methods and runs
     * the listener. A missing delivery address alerts and stops. Focus is blocked and the send
     * cache cleared because the server will need the choice again.
     */
    private void setOrderAddresses(ProcessListener processListener, boolean billingAddressShow) {
        if (selectedDeliveryAddress == null) {
            showSimpleAlert("Lütfen teslimat adresi seçiniz.");
            return;
        }
        String deliveryAddressId = selectedDeliveryAddress.getId();
        // Billing defaults to delivery: KTP mode uses the KTP billing address if any; regular mode
        // uses the billing address only with the box unticked.
        String billingAddressId = deliveryAddressId;
        if (isKtpSelected()) {
            if (selectedBillingKtpAddress != null) {
                billingAddressId = selectedBillingKtpAddress.getId();
            }
        } else {
            if (selectedBillingAddress != null && !checkBoxSameBilling.isChecked()) {
                billingAddressId = selectedBillingAddress.getId();
            }
        }
        // Blocks input into the form while the request runs; the callback restores it.
        containerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        localProgress.setVisibility(View.VISIBLE);
        clearRequestedParameters();
        SetOrderAddressesCallback callback = new SetOrderAddressesCallback(getBaseActivity(), this,
                processListener, billingAddressId);
        // Example: delivery "10" and billing "20" post ("10","20") on continue but ("10","10") on
        // a plain delivery change.
        if (billingAddressShow) {
            KitapyurduREST.getServiceInterface().setOrderAddresses(deliveryAddressId, billingAddressId).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().setOrderAddresses(deliveryAddressId, deliveryAddressId).enqueue(callback);
        }
    }

    /**
     * Continues the chain after posting addresses: records the step and fetches shipping methods
     * with the same listener, or shows the cart error.
     */
    private class SetOrderAddressesCallback extends KitapyurduFragmentCallback {
        private final ProcessListener listener;
        private final String tempSelectedBillingAddressId;

        private SetOrderAddressesCallback(BaseActivity activity, BaseFragment fragment, ProcessListener listener,
                                          String tempSelectedBillingAddressId) {
            super(activity, fragment, true);
            this.listener = listener;
            this.tempSelectedBillingAddressId = tempSelectedBillingAddressId;
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            // Remembers which billing id the server accepted.
            lastSelectedBillingAddressId = tempSelectedBillingAddressId;
            addOrderRequestService("1");
            getShippingMethods(listener);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showCartErrorAlert(code, message);
        }

        /**
         * Progress hides only on failure because the success path goes on to fetch methods; focus
         * is re-enabled in every case.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            if (showAlert) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            } else {
                // On success the next requests still use the spinner.
                if (!isSuccessRequest()) {
                    localProgress.setVisibility(View.GONE);
                }
            }
            containerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    /**
     * Fetches shipping methods with the reward checkbox state and the fixed arguments "36" and
     * "1".
     */
    private void getShippingMethods(ProcessListener processListener) {
        localProgress.setVisibility(View.VISIBLE);
        ShippingMethodsCallback callback = new ShippingMethodsCallback(getBaseActivity(), this, processListener);
        // Reward use changes prices, which is why the checkbox listener reruns this chain.
        KitapyurduREST.getServiceInterface().getShippingMethods(checkBoxPayWithPoint.isChecked(), "36", "1").enqueue(callback);
    }

    /**
     * Stores the shipping methods and continues to delivery points; the listener runs once they
     * are in, or right away when the response has no model. A login prompt repeats the fetch.
     */
    private class ShippingMethodsCallback extends KitapyurduFragmentCallback {
        private final ProcessListener listener;

        private ShippingMethodsCallback(BaseActivity activity, BaseFragment fragment, ProcessListener listener) {
            super(activity, fragment, true);
            this.listener = listener;
        }

        /**
         * Records step "2"; free-shipping products load in parallel with the delivery-point
         * request.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            addOrderRequestService("2");
            Gson gson = new Gson();
            shippingMethodModel = gson.fromJson(dataElement, ShippingCompaniesPackagesModel.class);
            // Needs a delivery address; its callback fills the free-shipping row on its own.
            requestFreeShippingProducts();
            if (shippingMethodModel != null) {
                // The server's default zone is applied once, so later loads keep the user's zone.
                if (!isSetSelectedZoneId && !TextUtils.isEmpty(shippingMethodModel.getDefaultZoneId())) {
                    isSetSelectedZoneId = true;
                    selectedZoneId = shippingMethodModel.getDefaultZoneId();
                }
                requestGetDeliveryPoints(listener);
            } else {
                // Without a model there are no points to load, so the chain ends here.
                if (listener != null) {
                    listener.onAction();
                }
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showCartErrorAlert(code, message);
        }

        /**
         * Same progress and focus handling as the address callback.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            if (showAlert) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            } else {
                if (!isSuccessRequest()) {
                    localProgress.setVisibility(View.GONE);
                }
            }
            containerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }

        /**
         * After login the fetch is repeated with the same listener.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getShippingMethods(listener);
        }
    }

    /**
     * Default mode loads the zone- or county-filtered list.
     */
    private void requestGetDeliveryPoints(ProcessListener processListener) {
        requestGetDeliveryPoints(false, processListener);
    }

    /**
     * delivery POİNTS
     */
    private void requestGetDeliveryPoints(boolean onlyMap, ProcessListener processListener) {
        // Map mode fetches every point into the map list; list mode clears the filtered list first
        // and fetches by county if one is set, else by zone. With neither, no request is made and
        // the listener runs at once, or progress hides.
        localProgress.setVisibility(View.VISIBLE);
        // The map fetch must not wipe the list the list tab is showing.
        if (!onlyMap) {
            shippingCompaniesKtp = new ArrayList<>();
        }
        GetDeliveryPointsCallback callback = new GetDeliveryPointsCallback(getBaseActivity(), this, processListener, onlyMap);
        if (onlyMap) {
            KitapyurduREST.getServiceInterface().getAllDeliveryPoints().enqueue(callback);
        } else {
            // County is the narrower filter, so it wins over the zone.
            if (!TextUtils.isEmpty(selectedCountyId)) {
                KitapyurduREST.getServiceInterface().getDeliveryPointsWithCountyId(selectedCountyId).enqueue(callback);
            } else if (!TextUtils.isEmpty(selectedZoneId)) {
                KitapyurduREST.getServiceInterface().getDeliveryPointsWithZoneId(selectedZoneId).enqueue(callback);
            } else {
                // Without a listener nothing else would hide the spinner, so it is done here.
                if (processListener != null) {
                    processListener.onAction();
                } else {
                    localProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stores fetched points in the list for its mode and records the weight-limit flag on failure;
     * completion runs the listener or offers a retry.
     */
    private class GetDeliveryPointsCallback extends KitapyurduFragmentCallback {
        private final ProcessListener listener;
        private final boolean fromMap;

        GetDeliveryPointsCallback(BaseActivity activity, BaseFragment fragment, ProcessListener listener, boolean fromMap) {
            super(activity, fragment, true);
            this.listener = listener;
            this.fromMap = fromMap;
        }

        /**
         * Both modes parse the same response type; only the target field differs.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            Type type = new TypeToken<ArrayList<ShippingCompaniesModel>>() {}.getType();
            if (fromMap) {
                allShippingCompaniesKtp = (List<ShippingCompaniesModel>) ConverterUtils.jsonElementToModel(dataElement, type);
            } else {
                shippingCompaniesKtp = (List<ShippingCompaniesModel>) ConverterUtils.jsonElementToModel(dataElement, type);
            }
            // A successful load means the weight limit was not the issue.
            isKtpTotalWeightExceed = false;
        }

        /**
         * An alert ends the spinner and offers a retry with the same mode and listener; otherwise
         * the listener continues the chain.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            if (showAlert) {
                localProgress.setVisibility(View.GONE);
                showRetryAlertWithBack(errorMessage, () -> requestGetDeliveryPoints(fromMap, listener));
            } else {
                if (listener != null) {
                    listener.onAction();
                } else {
                    localProgress.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Failures reset the flag, then read "is_total_wight_exceed" from an object payload; a
         * missing or non-boolean value leaves it false.
         */
        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            isKtpTotalWeightExceed = false;
            if (dataElement != null && dataElement instanceof JsonObject) {
                try {
                    // A missing key makes get return null and the call throws; the empty catch
                    // keeps the flag false.
                    isKtpTotalWeightExceed = dataElement.getAsJsonObject().get("is_total_wight_exceed").getAsBoolean();
                } catch (Exception e) {
                }
            }
        }

        /**
         * After login the same mode and listener are retried.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestGetDeliveryPoints(fromMap, listener);
        }

    }

    // KARGOLAR
    private void setCodInfo() {
        // Creates the cash-on-delivery adapter on first use, fills it with the preselected
        // company, hides the section when reward use is offered, shows the note, opens the section
        // on first fill in COD mode and refreshes the header.
        boolean createAdapter = false;
        if (codAdapter == null) {
            codAdapter = new NewCodAdapter(this, getContext());
            RecyclerViewUtils.initRecyclerView(recyclerViewCod,
                    getActivity(), RecyclerViewUtils.Direction.vertical, 0, codAdapter);
            createAdapter = true;
        }
        String lastSelectedCompanyId = "";
        // History preselects only when the adapter has no pick yet and the last checkout used
        // cash-on-delivery.
        String lastShippingType = navigator().getFunnelHistoryItem("funnelLastShippingType", SHIPPING_NORMAL);
        if (!codAdapter.isSelected() && lastShippingType.equals(SHIPPING_COD)) {
            lastSelectedCompanyId = navigator().getFunnelHistoryItem("funnelLastShippingCompanyId", "0");
        } else {
            lastSelectedCompanyId = codAdapter.getSelectedCompanyId();
        }
        // Outside COD mode "" is passed, so no cash-on-delivery company is preselected. Example:
        // history company "7" and isCodSelected true preselect "7".
        codAdapter.setList(shippingMethodModel.getCompaniesCod(), !isCodSelected
                ? "" : lastSelectedCompanyId, NewCargoAdapter.NewCargoAdapterType.cod, isKtpSelected());
        // With a reward entry present the cash-on-delivery option is not offered.
        if (!TextUtils.isEmpty(shippingMethodModel.getEntryUseReward())) {
            chooseCodViewContainer.setVisibility(View.GONE);
        } else {
            chooseCodViewContainer.setVisibility(View.VISIBLE);
        }
        localProgress.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(shippingMethodModel.getShippingCompaniesCodMessage())) {
            textViewCodNote.setText(shippingMethodModel.getShippingCompaniesCodMessage());
            viewCodNoteContainer.setVisibility(View.VISIBLE);
        } else {
            viewCodNoteContainer.setVisibility(View.GONE);
        }
        // The section opens automatically only on the first fill, so later refreshes keep the
        // user's layout.
        if (createAdapter) {
            if (isCodSelected) {
                codContentView.setVisibility(View.VISIBLE);
                imageViewCodCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            }
        }
        // Re-applies the current pick to refresh the header label.
        selectedCodCompany(selectedCodCompany);
    }

    /**
     * Regular-cargo counterpart of setCodInfo: preselection comes from history when the last type
     * was regular, the list opens on first fill outside COD mode, and an empty list shows a
     * reason.
     */
    private void setCargoInfo() {
        boolean createAdapter = false;
        if (cargoAdapter == null) {
            cargoAdapter = new NewCargoAdapter(this, getContext());
            RecyclerViewUtils.initRecyclerView(recyclerViewCargoContent,
                    getActivity(), RecyclerViewUtils.Direction.vertical, 0, cargoAdapter);
            createAdapter = true;
        }
        String lastSelectedCompanyId = "";
        String lastShippingType = navigator().getFunnelHistoryItem("funnelLastShippingType", SHIPPING_NORMAL);
        // History preselects only when the adapter has no pick and the last checkout used regular
        // cargo.
        if (!cargoAdapter.isSelected() && lastShippingType.equals(SHIPPING_NORMAL)) {
            lastSelectedCompanyId = navigator().getFunnelHistoryItem("funnelLastShippingCompanyId", "0");
        } else {
            lastSelectedCompanyId = cargoAdapter.getSelectedCompanyId();
        }
        // In COD mode "" is passed so no regular company is preselected.
        cargoAdapter.setList(shippingMethodModel.getCompanies(), isCodSelected
                ? "" : lastSelectedCompanyId, NewCargoAdapter.NewCargoAdapterType.normal, isKtpSelected());
        // The reason shown: the server's message if any, else the weight limit, else a hint to
        // change the zone.
        if (ListUtils.isEmpty(shippingMethodModel.getCompanies())) {
            notFoundCargoView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shippingMethodModel.getShippingCompaniesMessage())) {
                if (shippingMethodModel.getIsTotalWeightExceed()) {
                    cargoInformationBottomTextView.setText(getString(R.string.shipping_exceed_weight_limit));
                } else {
                    cargoInformationBottomTextView.setText(getString(R.string.shipping_retry_change_zone));
                }
            } else {
                cargoInformationBottomTextView.setText(shippingMethodModel.getShippingCompaniesMessage());
            }
        } else {
            notFoundCargoView.setVisibility(View.GONE);
        }
        localProgress.setVisibility(View.GONE);
        // Opens only on first creation, so refreshes don't reopen a list the user closed.
        if (createAdapter) {
            if (!isCodSelected) {
                cargoContentView.setVisibility(View.VISIBLE);
                imageViewCargoCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            }
        }
        selectedCargoCompany(selectedCargoCompany);
    }


    // KARGOLAR (SON)

    // PACKAGE ADAPTER...
    @Override
    public void showPackageDetail(ShippingPackagesModel item) {
        // Shows the package image in a zoomable popup.
        ZoomableImageViewPopup fragment = ZoomableImageViewPopup.newInstance(item.getImage());
        navigator().showFragment(fragment, ZoomableImageViewPopup.TAG);
    }

    /**
     * Stores the package and shows its description in both package headers; null empties them.
     */
    @Override
    public void setSelectedPackage(ShippingPackagesModel model) {
        selectedPackageModel = model;
        textViewSelectedPackage.setText(model == null ? "" : model.getDescription());
        textViewSelectedPackageKtp.setText(selectedPackageModel != null ? selectedPackageModel.getDescription() : "");
        // The gift note is re-evaluated only when the package list for the current mode is open.
        if ((isKtpSelected() && packageContentViewKtp.getVisibility() == View.VISIBLE) || (!isKtpSelected() && packageContentView.getVisibility() == View.VISIBLE)) {
            setVisibleGiftLayout();
        }
    }

    /**
     * A user pick is stored and then pushed to the server.
     */
    @Override
    public void setSelectedPackageClick(ShippingPackagesModel item) {
        setSelectedPackage(item);
        setShippingMethods(false);
    }

    /**
     * KTP mode is read from the pickup radio image: true when its drawable shares the constant
     * state of the active radio resource, which drawables loaded from the same resource do.
     * onClickPickupSelect and onClickDeliveryAddressSelect set that image.
     */
    private boolean isKtpSelected() {
        return imageViewDeliveryRadio.getDrawable().getConstantState() == (ContextCompat.getDrawable(getContext(), R.drawable.radio_box_active).getConstantState());
    }

    /**
     * Creates the package adapter once and fills it, preselecting the adapter's current pick or
     * else the saved package id, defaulting to "0".
     */
    private void setPackageInfo() {
        if (packageAdapter == null) {
            // One adapter is shared by both package lists, so a package picked in one mode is also
            // picked in the other.
            packageAdapter = new NewPackageAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewPackage,
                    getActivity(), RecyclerViewUtils.Direction.horizontal, 15, packageAdapter);
            RecyclerViewUtils.initRecyclerView(recyclerViewPackageKtp,
                    getActivity(), RecyclerViewUtils.Direction.horizontal, 15, packageAdapter);
        }
        String packageId = "";
        // An existing pick wins over history so refreshes keep the user's choice.
        if (packageAdapter.isSelected()) {
            packageId = packageAdapter.getSelectedShippingPackageId();
        } else {
            // get from history
            packageId = navigator().getFunnelHistoryItem("funnelLastPackageId", "0");
        }
        // The adapter applies the preselection, which the package listener receives through
        // setSelectedPackage.
        packageAdapter.setList(shippingMethodModel.getPackagesModels(), packageId);
        localProgress.setVisibility(View.GONE);
    }

    //PACKAGE ADAPTER

    //KTP ADAPTER

    @Override
    public void selectedCodKtpCompanyClick(ShippingCompaniesModel shippingCompaniesModel) {
        // Stores the cash-on-delivery point pick and pushes it to the server.
        selectedCodKtpCompany(shippingCompaniesModel);
        setShippingMethods(false);
    }

    /**
     * Opens the contact page path through the URL converter with the given screen options.
     */
    @Override
    public void openContact() {
        URLConverter converter = new URLConverter(getBaseActivity(), "/iletisim");
        converter.setWebviewParams(new ScreenOpenParams(false, false,false));
        converter.convert();
    }

    /**
     * Stores the cash-on-delivery point and shows its name in the header while that group is
     * collapsed; a pick clears every other company choice, a null tells the adapter nothing is
     * selected.
     */
    @Override
    public void selectedCodKtpCompany(ShippingCompaniesModel shippingCompaniesModel) {
        selectedCodKtpCompany = shippingCompaniesModel;
        textViewKtpCodCargo.setText(selectedCodKtpCompany != null && deliveryPointCodSelectSubView.getVisibility() != View.VISIBLE ? selectedCodKtpCompany.getShortName() : "");
        // Choosing it nulls the four other selections; their setters don't cascade on null, so the
        // recursion stops.
        if (selectedCodKtpCompany != null) {
            selectedCodCompany(null);
            selectedCargoCompany(null);
            selectedAllKtpCompany(null);
            selectedRecommendedKtpCompany(null);
        } else {
            if (ktpCodAdapter != null) {
                ktpCodAdapter.nothingSelected();
            }
        }
    }

    /**
     * Shows the points whose search keywords match the text. An empty text keeps all points; no
     * model or no points empties the list. The adapter's selected id is passed back so the pick
     * survives filtering.
     */
    private void filterDeliveryPoints(String searchText) {
        if (shippingMethodModel != null && !ListUtils.isEmpty(shippingCompaniesKtp)) {
            List<ShippingCompaniesModel> filteredList = new ArrayList<>();
            for (ShippingCompaniesModel item : shippingCompaniesKtp) {
                // A point matches when any one keyword matches; a non-matching point is dropped by
                // nulling the loop variable.
                if (!TextUtils.isEmpty(searchText)) {
                    boolean isContainsKeyword = false;
                    for (String keyword : item.getSearchKeywords()) {
                        if (TelnedexUtils.trEngContains(keyword, searchText)) {
                            isContainsKeyword = true;
                            break;
                        }
                    }
                    if (!isContainsKeyword) {
                        item = null;
                    }
                }
                if (item != null) {
                    filteredList.add(item);
                }
            }
            // The adapter may not exist yet during early calls, hence the checks.
            if (allKtpAdapter != null) {
                allKtpAdapter.setList(filteredList, allKtpAdapter.getSelectedCompanyId(), NewCargoAdapter.NewCargoAdapterType.allKtp);
            }
        } else {
            // "" selects nothing in the emptied list.
            if (allKtpAdapter != null) {
                allKtpAdapter.setList(null, "", NewCargoAdapter.NewCargoAdapterType.allKtp);
            }
        }
    }

    /**
     * List taps use the non-map path.
     */
    @Override
    public void selectedAllKtpCompany(ShippingCompaniesModel shippingCompaniesModel) {
        selectedAllKtpCompany(false, shippingCompaniesModel);
    }

    /**
     * Stores the listed point and relabels the header, falling back to the recommended point. A
     * pick clears the other choices and syncs the other view: a map pick highlights its marker and
     * the list, a list pick highlights the marker on a ready map. A null clears the list and
     * marker highlights.
     */
    private void selectedAllKtpCompany(boolean fromMap, ShippingCompaniesModel shippingCompaniesModel) {
        selectedAllKtpCompany = shippingCompaniesModel;
        // The header shows this point, else the recommended one, else nothing.
        if (selectedAllKtpCompany != null) {
            textViewKtpCargo.setText(selectedAllKtpCompany.getShortName());
        } else {
            if (selectedRecommendedKtpCompany != null) {
                textViewKtpCargo.setText(selectedRecommendedKtpCompany.getShortName());
            } else {
                textViewKtpCargo.setText("");
            }
        }
        if (shippingCompaniesModel != null) {
            selectedCodCompany(null);
            selectedCargoCompany(null);
            selectedCodKtpCompany(null);
            selectedRecommendedKtpCompany(null);
            // Order matters: closeInfoWindow nulls selectedMarker, so the marker is highlighted
            // before the window closes.
            if (fromMap) {
                setAllMarkersUnselected();
                setMarkerSelected(selectedMarker);
                closeInfoWindow();
                allKtpAdapter.setSelected(shippingCompaniesModel);
            } else {
                // Markers exist only after the map was opened, so list picks highlight only then.
                if (deliveryMap != null) {
                    setMarkerSelected(shippingCompaniesModel.getCompanyID());
                }
            }
        } else {
            // Clearing the list selection also resets drawn markers when a map exists.
            if (allKtpAdapter != null) {
                allKtpAdapter.nothingSelected();
                if (deliveryMap != null) {
                    setAllMarkersUnselected();
                }
            }
        }
    }

    /**
     * List taps store the point and push it.
     */
    @Override
    public void selectedAllKtpCompanyClick(ShippingCompaniesModel shippingCompaniesModel) {
        selectedAllKtpCompanyClick(false, shippingCompaniesModel);
    }

    /**
     * Stores the point from either source and sends it to the server.
     */
    private void selectedAllKtpCompanyClick(boolean fromMap, ShippingCompaniesModel shippingCompaniesModel) {
        selectedAllKtpCompany(fromMap, shippingCompaniesModel);
        setShippingMethods(false);
    }

    /**
     * Looks the map point up by company id; an unknown id gives null, which clears the selection.
     */
    private void selectedAllKtpCompanyClickFromMap(String companyId) {
        selectedAllKtpCompanyClick(true, findShippingCompanyFromId(companyId));
    }

    /**
     * Searches the map's full point list and returns the first matching company id, or null.
     */
    private ShippingCompaniesModel findShippingCompanyFromId(String companyId) {
        for (ShippingCompaniesModel shippingCompaniesModel : allShippingCompaniesKtp) {
            if (shippingCompaniesModel.getCompanyID().equals(companyId)) {
                return shippingCompaniesModel;
            }
        }
        return null;
    }

    /**
     * Stores the recommended point and relabels the header, falling back to the listed point; a
     * pick clears every other choice, a null clears the adapter's highlight.
     */
    @Override
    public void selectedRecommendedKtpCompany(ShippingCompaniesModel shippingCompaniesModel) {
        selectedRecommendedKtpCompany = shippingCompaniesModel;
        if (selectedRecommendedKtpCompany != null) {
            textViewKtpCargo.setText(selectedRecommendedKtpCompany.getShortName());
        } else {
            if (selectedAllKtpCompany != null) {
                textViewKtpCargo.setText(selectedAllKtpCompany.getShortName());
            } else {
                textViewKtpCargo.setText("");
            }
        }
        // The other setters don't cascade on null, which ends the mutual calls.
        if (shippingCompaniesModel != null) {
            selectedCodCompany(null);
            selectedCargoCompany(null);
            selectedCodKtpCompany(null);
            selectedAllKtpCompany(null);
        } else {
            if (recommendedKtpAdapter != null) {
                recommendedKtpAdapter.nothingSelected();
            }
        }
    }

    /**
     * A recommended point tap is stored and pushed.
     */
    @Override
    public void selectedRecommendedKtpCompanyClick(ShippingCompaniesModel shippingCompaniesModel) {
        selectedRecommendedKtpCompany(shippingCompaniesModel);
        setShippingMethods(false);
    }


    /**
     * Stores the regular cargo company and shows its name while the list is collapsed; a pick
     * switches to regular mode and clears the others, a null clears the list highlight.
     */
    @Override
    public void selectedCargoCompany(ShippingCompaniesModel shippingCompaniesModel) {
        selectedCargoCompany = shippingCompaniesModel;
        textViewSelectedCargo.setText(selectedCargoCompany != null && cargoContentView.getVisibility() != View.VISIBLE ? selectedCargoCompany.getShortName() : "");
        // isCodSelected is false now, so later refills preselect in the regular list.
        if (shippingCompaniesModel != null) {
            isCodSelected = false;
            selectedCodKtpCompany(null);
            selectedAllKtpCompany(null);
            selectedRecommendedKtpCompany(null);
            selectedCodCompany(null);
        } else {
            if (cargoAdapter != null) {
                cargoAdapter.nothingSelected();
            }
        }
    }

    /**
     * Cash-on-delivery counterpart of selectedCargoCompany; a pick sets isCodSelected and clears
     * the others.
     */
    @Override
    public void selectedCodCompany(ShippingCompaniesModel shippingCompaniesModel) {
        selectedCodCompany = shippingCompaniesModel;
        textViewCodCargo.setText(selectedCodCompany != null && codContentView.getVisibility() != View.VISIBLE ? selectedCodCompany.getShortName() : "");
        if (shippingCompaniesModel != null) {
            isCodSelected = true;
            selectedCargoCompany(null);
            selectedCodKtpCompany(null);
            selectedAllKtpCompany(null);
            selectedRecommendedKtpCompany(null);
        } else {
            if (codAdapter != null) {
                codAdapter.nothingSelected();
            }
        }
    }

    /**
     * A cargo tap is stored and pushed.
     */
    @Override
    public void selectedCargoCompanyClick(ShippingCompaniesModel shippingCompaniesModel) {
        selectedCargoCompany(shippingCompaniesModel);
        setShippingMethods(false);
    }

    /**
     * A cash-on-delivery cargo tap is stored and pushed.
     */
    @Override
    public void selectedCodCompanyClick(ShippingCompaniesModel shippingCompaniesModel) {
        selectedCodCompany(shippingCompaniesModel);
        setShippingMethods(false);
    }

    /**
     * Adapter tooltips are shown as toasts.
     */
    @Override
    public void showTooltip(String tooltip) {
        showToast(tooltip);
    }

    /**
     * Opens the detail popup for the tapped point.
     */
    @Override
    public void onClickKtpDetail(ShippingCompaniesModel model) {
        getKtpDetail(model.getCompanyID());
    }

    /**
     * Opens the order detail screen for the given order id.
     */
    @Override
    public void onClickOrderDetail(String order_id) {
        navigator().openFragment(NewOrderDetailFragment.newInstance(order_id));
    }

    /**
     * Fetches one delivery point's details with the local spinner and shows them in a popup.
     */
    private void getKtpDetail(String company_id) {
        GetDeliveryPointDetailCallback callback = new GetDeliveryPointDetailCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getTokenServiceInterface().getDeliveryPointDetail(company_id).enqueue(callback);
    }

    /**
     * Shows the fetched point in the detail popup, or alerts with the server's message.
     */
    private class GetDeliveryPointDetailCallback extends KitapyurduTokenFragmentCallback {
        public GetDeliveryPointDetailCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            DeliveryDetailCheckoutPopupFragment popupFragment = DeliveryDetailCheckoutPopupFragment.newInstance(new Gson()
                    .fromJson(dataElement, DeliveryPointModel.class));
            navigator().showFragment(popupFragment, DeliveryDetailCheckoutPopupFragment.TAG);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            if (showAlert) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }


    }

    /**
     * Validates before moving on: delivery address, billing address for the active mode, and a
     * company for that mode, each with its own alert. It then posts the real billing address and
     * sends the choice with continue set, which opens payment methods.
     */
    private void onClickContinue() {
        if (selectedDeliveryAddress == null) {
            showSimpleAlert(!isKtpSelected() ? "Lütfen teslimat adresi seçiniz." : "Lütfen fatura adresi seçiniz.");
            localProgress.setVisibility(View.GONE);
            return;
        }
        // In regular mode a separate billing address is needed only with the box unticked.
        if (!checkBoxSameBilling.isChecked() && selectedBillingAddress == null && !isKtpSelected()) {
            showSimpleAlert("Lütfen fatura adresi seçiniz.");
            localProgress.setVisibility(View.GONE);
            return;
        }
        // KTP mode always needs its own billing address.
        if (isKtpSelected() && selectedBillingKtpAddress == null) {
            showSimpleAlert("Lütfen fatura adresi seçiniz.");
            localProgress.setVisibility(View.GONE);
            return;
        }
        // Same precedence as setShippingMethods: recommended, listed, then cash-on-delivery
        // points; regular cargo before cash-on-delivery cargo.
        String companyId = "";
        if (isKtpSelected()) {
            if (selectedRecommendedKtpCompany != null) {
                companyId = selectedRecommendedKtpCompany.getCompanyID();
            } else if (selectedAllKtpCompany != null) {
                companyId = selectedAllKtpCompany.getCompanyID();
            } else if (selectedCodKtpCompany != null) {
                companyId = selectedCodKtpCompany.getCompanyID();
            }
        } else {
            if (selectedCargoCompany != null) {
                companyId = selectedCargoCompany.getCompanyID();
            } else if (selectedCodCompany != null) {
                companyId = selectedCodCompany.getCompanyID();
            }
        }
        if (TextUtils.isEmpty(companyId)) {
            showSimpleAlert(!isKtpSelected() ? getString(R.string.please_choose_cargo) : "Lütfen teslim noktası seçiniz.", getString(R.string.info));
            localProgress.setVisibility(View.GONE);
            return;
        }
        // Billing is posted here because continue is when the real billing address must reach the
        // server.
        setOrderAddresses(new ProcessListener() {
            @Override
            public void onAction() {
                setShippingMethods(true);
            }
        }, true);
    }

    /**
     * Null adapters count as empty.
     */
    private int getAdapterCount(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount();
    }

    /**
     * Pushes the current choice to the server. Without shipping methods, usable lists, a company
     * for the mode or a package it stops, alerting only when continuing. An unchanged choice skips
     * the request and, when continuing, opens payment at once.
     */
    private void setShippingMethods(boolean onClickContinue) {
        if (shippingMethodModel == null) {
            if (onClickContinue) {
                showSimpleAlert(getString(R.string.no_cargo_selection), getString(R.string.info));
            }
            localProgress.setVisibility(View.GONE);
            return;
        }
        // Example: no cargo rows but 3 packages and 2 cash-on-delivery rows continue; cargo and
        // cash-on-delivery both empty stop.
        if (getAdapterCount(cargoAdapter) == 0 || getAdapterCount(packageAdapter) == 0) {
            if (getAdapterCount(codAdapter) == 0) {
                if (onClickContinue) {
                    showSimpleAlert(getString(R.string.no_cargo_selection), getString(R.string.info));
                }
                localProgress.setVisibility(View.GONE);
                return;
            }
        }
        String shippingCompanyId = "";
        String shippingCompanyServiceType = "";
        // Service types sent: a point with service type "cod" becomes "cod_ktp", other points
        // "ktp", the cash-on-delivery point list "cod_ktp", regular cargo "non", cash-on-delivery
        // cargo "cod".
        if (isKtpSelected()) {
            if (selectedRecommendedKtpCompany != null) {
                shippingCompanyId = selectedRecommendedKtpCompany.getCompanyID();
                shippingCompanyServiceType = "cod".equals(selectedRecommendedKtpCompany.getServiceType()) ? "cod_ktp" : "ktp";
                tempSelectedCompany = selectedRecommendedKtpCompany;
            } else if (selectedAllKtpCompany != null) {
                shippingCompanyId = selectedAllKtpCompany.getCompanyID();
                shippingCompanyServiceType = "cod".equals(selectedAllKtpCompany.getServiceType()) ? "cod_ktp" : "ktp";
                tempSelectedCompany = selectedAllKtpCompany;
            } else if (selectedCodKtpCompany != null) {
                shippingCompanyId = selectedCodKtpCompany.getCompanyID();
                shippingCompanyServiceType = "cod_ktp";
                tempSelectedCompany = selectedCodKtpCompany;
            }
        } else {
            if (selectedCargoCompany != null) {
                shippingCompanyId = selectedCargoCompany.getCompanyID();
                shippingCompanyServiceType = "non";
                tempSelectedCompany = selectedCargoCompany;
            } else if (selectedCodCompany != null) {
                shippingCompanyId = selectedCodCompany.getCompanyID();
                shippingCompanyServiceType = "cod";
                tempSelectedCompany = selectedCodCompany;
            }
        }
        // No company for the mode means nothing to send.
        if (TextUtils.isEmpty(shippingCompanyId)) {
            if (onClickContinue) {
                showSimpleAlert(!isKtpSelected() ? getString(R.string.please_choose_cargo) : "Lütfen teslim noktası seçiniz.", getString(R.string.info));
            }
            localProgress.setVisibility(View.GONE);
            return;
        }
        String shippingPackageId = "";
        if (selectedPackageModel != null) {
            shippingPackageId = selectedPackageModel.getShippingPackageID();
        }
        // A package id is required for every send.
        if (TextUtils.isEmpty(shippingPackageId)) {
            if (onClickContinue) {
                showSimpleAlert(getString(R.string.please_choose_package), getString(R.string.info));
            }
            localProgress.setVisibility(View.GONE);
            return;
        }
        // The note is taken from the active mode's field, and only while it is visible.
        String giftNote = "";
        if (!isKtpSelected()) {
            if (giftContainerView.getVisibility() == View.VISIBLE) {
                giftNote = editTextGiftNote.getText().toString().trim();
            }
        } else {
            if (giftContainerViewKtp.getVisibility() == View.VISIBLE) {
                giftNote = editTextGiftNoteKtp.getText().toString().trim();
            }
        }
        // Reward use is read from the checkbox, which also drives the shipping-method fetch.
        boolean useReward = checkBoxPayWithPoint.isChecked();
        // Example: after the server accepted company "5", package "2", empty note, no reward,
        // "non", the same values skip the request; changing the package sends again.
        if (giftNote.equals(requestedGiftNote) && shippingCompanyId.equals(requestedShippingCompanyId) && shippingPackageId.equals(requestedShippingPackageId) && useReward == requestedUseReward && shippingCompanyServiceType.equals(requestedServiceType)) {
            localProgress.setVisibility(View.GONE);
            if (onClickContinue) {
                openPaymentMethodFragment();
            }
            return;
        }
        // While a send is in flight, this call is dropped.
        if (!isRequestingSetShippingMethod) {
            requestSetShippingMethods(shippingCompanyId, shippingPackageId, giftNote, useReward, onClickContinue, shippingCompanyServiceType);
        }
    }

    /**
     * Sends the choice with the reward flag; an empty note uses the endpoint without a gift note,
     * otherwise the note is included.
     */
    private void requestSetShippingMethods(String shippingCompanyId, String shippingPackageId,
                                           String giftNote, boolean useReward, boolean onClickContinue, String companyServiceType) {
        if (!isRequestingSetShippingMethod) {
            isRequestingSetShippingMethod = true;
            SetShippingMethodCallback callback = new SetShippingMethodCallback(getBaseActivity(), this, localProgress, shippingCompanyId, shippingPackageId, giftNote, useReward, onClickContinue, companyServiceType);
            // Empty notes are not sent at all.
            if (TextUtils.isEmpty(giftNote)) {
                KitapyurduREST.getServiceInterface().setShippingMethod(shippingCompanyId, shippingPackageId, checkBoxPayWithPoint.isChecked(), companyServiceType).enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().setShippingMethodWithGiftNote(shippingCompanyId, shippingPackageId,
                        checkBoxPayWithPoint.isChecked(), giftNote, companyServiceType).enqueue(callback);
            }
        }
    }

    /**
     * Opens payment methods with the KTP mode, the latest totals and the cart. A step record other
     * than "123" is logged, but the screen still opens.
     */
    private void openPaymentMethodFragment() {
        // "123" means addresses, shipping methods and the choice completed in that order last.
        if (!"123".equals(orderRequestService)) {
            CrashLogger.getInstance().sendLogEventInfo("Checkout Service Sort Service Error");
        }
        NewPaymentMethodsFragment paymentMethodsFragment = NewPaymentMethodsFragment.newInstance(false, isAllProductAreVirtual, isKtpSelected(),
                cartTotals, cartModel);
        paymentMethodsFragment.setListener(this);
        navigator().openFragment(paymentMethodsFragment);
    }

    /**
     * Records the accepted choice as the send cache, shows new totals, then opens payment when
     * continuing or shows the company's announcement otherwise.
     */
    private class SetShippingMethodCallback extends KitapyurduFragmentCallback {
        private final String selectedShippingCompanyId;
        private final String selectedPackageId;
        private final String giftNote;
        private final boolean useReward;
        private final boolean onClickContinue;
        private final String serviceType;

        private SetShippingMethodCallback(BaseActivity activity, BaseFragment fragment, View progressView,
                                          String selectedShippingCompanyId, String selectedPackageId,
                                          String giftNote, boolean useReward, boolean onClickContinue, String serviceType) {
            super(activity, fragment, true, progressView);
            this.selectedShippingCompanyId = selectedShippingCompanyId;
            this.selectedPackageId = selectedPackageId;
            this.giftNote = giftNote;
            this.useReward = useReward;
            this.onClickContinue = onClickContinue;
            this.serviceType = serviceType;
        }

        /**
         * Records step "3" and stores exactly the sent values, so later identical calls skip the
         * request.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            addOrderRequestService("3");
            // Totals come from the response's cart data.
            requestedUseReward = useReward;
            requestedShippingPackageId = selectedPackageId;
            requestedShippingCompanyId = selectedShippingCompanyId;
            requestedGiftNote = giftNote;
            requestedServiceType = serviceType;
            Gson gson = new Gson();
            CartModel cartModel = gson.fromJson(dataElement, CartModel.class);
            setTotalsContent(cartModel.getTotals());
            if (onClickContinue) {
                openPaymentMethodFragment();
            } else {
                // Announcements appear only for picks, not on continue.
                if (tempSelectedCompany != null && !TextUtils.isEmpty(tempSelectedCompany.getAnouncement())) {
                    showAnnouncement(tempSelectedCompany.getAnouncement());
                }
            }
            tempSelectedCompany = null;
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showCartErrorAlert(code, message);
        }

        /**
         * Clears the in-flight flag in every case and clears all adapter highlights on failure, so
         * the lists don't show a choice the server rejected.
         */
        @Override
        public void onComplete(boolean showAlert, String errorMessage) {
            super.onComplete(showAlert, errorMessage);
            // Cleared before anything else so a new send is possible after any result.
            isRequestingSetShippingMethod = false;
            if (showAlert) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
            // The selected* fields keep their values; only the adapters are cleared.
            if (!isSuccessRequest()) {
                if (codAdapter != null) {
                    codAdapter.clearSelected();
                }
                if (ktpCodAdapter != null) {
                    ktpCodAdapter.clearSelected();
                }
                if (recommendedKtpAdapter != null) {
                    recommendedKtpAdapter.clearSelected();
                }
                if (allKtpAdapter != null) {
                    allKtpAdapter.clearSelected();
                }
                if (cargoAdapter != null) {
                    cargoAdapter.clearSelected();
                }
            }
            // Loads the banners after each send, success or not.
            fillInformations();
        }

        /**
         * After login the same send is repeated with the same values.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestSetShippingMethods(selectedShippingCompanyId, selectedPackageId, giftNote, useReward, onClickContinue, serviceType);
        }
    }

    /**
     * Continuation run when an asynchronous chain ends, usually to refill sections or send the
     * choice.
     */
    interface ProcessListener {
        void onAction();
    }

    /**
     * Announcements use the standard info alert.
     */
    public void showAnnouncement(String announcement) {
        showSimpleAlert(announcement, getString(R.string.info));
    }

    /**
     * ShippingCompaniesModel -> free shipping products..
     */
    private void requestFreeShippingProducts() {
        // Fetches free-shipping products for the delivery address's country, zone and county;
        // nothing happens without an address.
        if (selectedDeliveryAddress == null) {
            return;
        }
        // Reset before the request so a failed or unparsable response leaves an empty list.
        freeShippingProducts = new ArrayList<>();
        GetFreeShippingProductsCallback callback = new GetFreeShippingProductsCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().freeShippingProducts(selectedDeliveryAddress.getCountryID(),
                selectedDeliveryAddress.getZoneID(), selectedDeliveryAddress.getCountyID()).enqueue(callback);
    }

    /**
     * Stores the products and fills the row after the request, even on failure.
     */
    private class GetFreeShippingProductsCallback extends KitapyurduFragmentCallback {

        GetFreeShippingProductsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        /**
         * Parses the product list; a parse error leaves the empty list.
         */
        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            Type type = new TypeToken<ArrayList<FreeShippingProductModel>>() {
            }.getType();
            // An unparsable response is ignored and the row stays hidden.
            try {
                freeShippingProducts = new Gson().fromJson(dataElement, type);
            } catch (Exception e) {
            }
        }

        /**
         * Runs for every outcome so the row always matches the current list.
         */
        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            setLayoutFreeShipping();
        }
    }

    /**
     * Stores the totals for the payment screen and fills the bottom bars. The row with code
     * "total" becomes the headline and the rest form the breakdown; without that row the cart's
     * total price is used. An empty list hides the breakdown.
     */
    private void setTotalsContent(List<TotalModel> cartTotals) {
        this.cartTotals = cartTotals;
        // Example: rows "sub", "shipping", "total" show the total's text as headline and two
        // breakdown rows.
        if (ListUtils.isEmpty(cartTotals)) {
            imageViewCollapse.setVisibility(View.GONE);
            imageViewCollapse2.setVisibility(View.GONE);
            if (cartModel != null) {
                textViewTotalPrice.setText(cartModel.getTotalPrice());
                textViewTotalPrice2.setText(cartModel.getTotalPrice());
            }
            contentTotals.setVisibility(View.GONE);
            contentTotals2.setVisibility(View.GONE);
            cartInfoAdapter.setTotals(null);
            setMarginsContainer();
        } else {
            imageViewCollapse.setVisibility(View.VISIBLE);
            imageViewCollapse2.setVisibility(View.VISIBLE);
            TotalModel total = null;
            List<TotalModel> smallTotalList = new ArrayList<>();
            // The headline row is kept out of the breakdown list.
            for (TotalModel totalModel : cartTotals) {
                if (totalModel.getCode().equals("total")) {
                    total = totalModel;
                } else {
                    smallTotalList.add(totalModel);
                }
            }
            cartInfoAdapter.setTotals(smallTotalList);
            setMarginsContainer();
            if (total != null) {
                textViewTotalPrice.setText(total.getText());
                textViewTotalPrice2.setText(total.getText());
                textViewPriceTotalTitle.setText(total.getTitle() + ":");
                textViewPriceTotalText.setText(total.getText());
                textViewPriceTotalTitle2.setText(total.getTitle() + ":");
                textViewPriceTotalText2.setText(total.getText());
            } else {
                // No total row: the cart price and a fixed title fill the fields.
                if (cartModel != null) {
                    textViewTotalPrice.setText(cartModel.getTotalPrice());
                    textViewTotalPrice2.setText(cartModel.getTotalPrice());
                    textViewPriceTotalTitle.setText("Toplam Tutar:");
                    textViewPriceTotalText.setText(cartModel.getTotalPrice());
                    textViewPriceTotalTitle2.setText("Toplam Tutar:");
                    textViewPriceTotalText2.setText(cartModel.getTotalPrice());
                }
            }
        }
    }

    /**
     * Shows the free-shipping row only when there are products.
     */
    private void setLayoutFreeShipping() {
        freeShippingProductAdapter.setProductList(freeShippingProducts);
        if (ListUtils.isEmpty(freeShippingProducts)) {
            freeShippingProductAllContainerView.setVisibility(View.GONE);
        } else {
            freeShippingProductAllContainerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the two banner keys to content or ids and fills each banner through
     * fillInformation.
     */
    private void fillInformations() {
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "ktp_banner",
                (key, information, informationId) -> fillInformation(ktpInfoWebView, information, informationId));
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "cargo_banner",
                (key, information, informationId) -> fillInformation(cargoInfoWebView, information, informationId));
    }

    /**
     * Saves the choices as checkout history for the next visit: the package, the regular or
     * cash-on-delivery company and its type, reward use and the visible gift note. Focus on the
     * form is blocked until refresh restores it.
     */
    @Override
    public void onDisappear() {
        super.onDisappear();
        if (selectedPackageModel != null) {
            navigator().putFunnelHistoryItem("funnelLastPackageId", selectedPackageModel.getShippingPackageID());
        }
        // Only regular and cash-on-delivery cargo are saved; a point choice leaves the company
        // unchanged and the type "".
        String selectedcompanyId = "";
        String lastShippingType = "";
        if (selectedCargoCompany != null) {
            selectedcompanyId = selectedCargoCompany.getCompanyID();
            lastShippingType = SHIPPING_NORMAL;
        } else {
            if (selectedCodCompany != null) {
                selectedcompanyId = selectedCodCompany.getCompanyID();
                lastShippingType = SHIPPING_COD;
            }
        }
        if (!TextUtils.isEmpty(selectedcompanyId)) {
            navigator().putFunnelHistoryItem("funnelLastShippingCompanyId", selectedcompanyId);
        }
        navigator().putFunnelHistoryItem("funnelLastPayWithPoint", "" + checkBoxPayWithPoint.isChecked());
        // Stored even when empty, so a point choice clears the saved type and isCodSelected starts
        // false next time.
        navigator().putFunnelHistoryItem("funnelLastShippingType", lastShippingType);
        // Only the regular gift note is saved, and only while its field is visible; the mirroring
        // keeps both fields equal anyway.
        String giftNote = "";
        if (giftContainerView.getVisibility() == View.VISIBLE) {
            giftNote = editTextGiftNote.getText().toString().trim();
        }
        navigator().putFunnelHistoryItem("funnelLastGiftNote", giftNote);
        // refresh re-enables focus 100 ms after the screen is shown again.
        containerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
