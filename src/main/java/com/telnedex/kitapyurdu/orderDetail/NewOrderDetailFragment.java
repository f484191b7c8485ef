/*
 * Shows one order fetched from the REST service by id and lets the user act on it: cancel the
 * order or chosen products, ask for cancellation, confirm with an SMS code, start a return, or
 * pick how waiting products are settled. onViewCreated binds the views and adapters, hides the
 * content and requests the detail; OrderDetailCallback parses the reply into an OrderDetailModel
 * and hands it to updateView, which fills every section and wires the model-dependent click
 * listeners. Each action enqueues a request with one of the inner callback classes, and most
 * success paths reload through refreshOrderDetail. The fields model, orderId, cancelType,
 * sendNowAvailableProductType and the editable/returnable flags are written by updateView and read
 * later by click handlers, so those handlers assume a load has completed. isOrderStatusChanged
 * records that the server state moved, and onDetach uses it to ask orderListener to refresh the
 * order list.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.CargoFollowWebViewFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.NewOrderProductModel;
import com.telnedex.kitapyurdu.model.OrderDetailCancelModel;
import com.telnedex.kitapyurdu.model.OrderDetailInfoModel;
import com.telnedex.kitapyurdu.model.OrderDetailModel;
import com.telnedex.kitapyurdu.model.OrderSolutionStatusModel;
import com.telnedex.kitapyurdu.model.OrderTotalModel;
import com.telnedex.kitapyurdu.model.TitleModel;
import com.telnedex.kitapyurdu.order.adapters.CaughtCampaignAdapter;
import com.telnedex.kitapyurdu.orderDetail.adapters.OrderHistoryAdapter;
import com.telnedex.kitapyurdu.orderDetail.adapters.OrderProductAdapter;
import com.telnedex.kitapyurdu.orderDetail.adapters.TotalAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.returnOrder.ReturnOrderFragment;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the detail listener so child screens opened from here (support,
 * cancel-with-bank-info) can trigger a reload, the product adapter listener so checkbox changes
 * and product taps come back here, and the popup listener so links in the information popup are
 * routed through URLConverter.
 */
public class NewOrderDetailFragment extends LoginRequiredBaseFragment
        implements OrderDetailFragmentListener, OrderProductAdapter.OrderProductAdapterListener, PopupInformationFragment.PopupInformationFragmentListener {

    /**
     * Choice made in the order-solution section: None means nothing is picked and blocks the apply
     * button; DebtCheque is sent to the server as "1" and DebtReturn as "2".
     */
    public enum SendNowAvailableProduct {
        None, DebtCheque, DebtReturn
    }

    private NestedScrollView scrollView;
    private TextView textViewOrderStatus, cargoText;
    private TextView textViewOrderDate;
    private TextView textViewOrderNo;
    private TextView textViewInfo;
    private TextView textViewPaymentType, orderSolutionTitle, orderSolutionBankInfoTitle,
            orderSolutionDesc, orderSolutionActionText, orderSolutionBottomInfo;
    private TextView textViewDeliveryOption;
    private ImageView orderSolutionOptionOneImage, orderSolutionOptionTwoImage, cargoIcon;
    private TextView orderSolutionOptionTwoText, caughtCampaignsTitle;
    private TextView orderSolutionOptionOneText, textViewOrderStatusDetail, textViewTotal, textViewInstallment;
    private TextView textViewInstallmentTitle;
    private TextView textViewTotalTitle;
    private TableRow tableRowOrderDate, tableRowOrderNo, tableRowDeliveryOption, tableRowPaymentType;
    private WebView orderStatusWebview;
    private AddressView deliveryAddressView;
    private AddressView shippingAddressView;
    /**
     * orderId starts as the value given to newInstance and is overwritten with the server's order
     * id after every successful load; every request below uses it. The other strings are copied
     * from the latest model in updateView so later click handlers can read them without the model.
     */
    private String orderId, orderBankTransferId, orderCargoNumber, cargoTrackingLink,
            orderShippingCode, deliveryVerifyCodeHtml;
    /**
     * Bank account inputs, read only when DebtReturn is confirmed on an order whose payment code
     * is bank_transfer; all four must be non-empty before the request is sent.
     */
    private InputViewWithTextView bankInfoFullName, bankInfoLastName, bankInfoBankName,
            bankInfoIban;
    private TextView textViewCancelOrderButton;
    private View infoContainerView, buttonCancelContainer, orderSolutionBankInfoContainer, viewCampaignsCaught;
    private View buttonCargoFollow;
    private EditText editTextSmsConfirmation;
    private View buttonValidateOrder;
    private View buttonResendConfirmationCode;
    private View buttonBankTransferInfo;
    private View btnSupport, buttonRefund;
    private View deliveryAddressContainer;
    private View orderHistoryContainer, buttonRefundContainer;
    private View confirmationContainerView, orderSolutionContainer, orderSolutionDebtChequeContainer;
    /**
     * Progress view handed to most callbacks; requestCancelSelectedProducts shows it by hand
     * because its callback is built without it.
     */
    private View localProgress;
    private View installmentContainerView;
    private View buttonTermsAndConditions, buttonPreInformation;
    private View btnCancelOrder;

    private OrderProductAdapter orderProductAdapter;
    private OrderHistoryAdapter orderHistoryAdapter;
    private TotalAdapter totalAdapter;
    private CaughtCampaignAdapter caughtCampaignAdapter;

    /**
     * Null until the first successful load; orderSolutionButtonClicked and initCaughtCampaigns
     * dereference it without a check.
     */
    private OrderDetailModel model;
    /**
     * Reset to None in updateView before a default option is preselected, because
     * changeOrderSolutionStatus returns early when the new value equals the current one and would
     * then leave the radio images stale after a reload.
     */
    private SendNowAvailableProduct sendNowAvailableProductType = SendNowAvailableProduct.None;

    /**
     * May be null when the one-argument factory is used; onDetach checks for that before
     * notifying.
     */
    private OrderListener orderListener;
    /**
     * Set whenever a server action changed the order; it is never cleared, so once set, onDetach
     * always asks the listener to refresh the list.
     */
    private boolean isOrderStatusChanged;
    /**
     * Captured from the order info only when one of the two cancel buttons is shown;
     * onClickBtnCancelOrder branches on it, requestOrderCancel sends its value, and
     * OrderCancelCallback compares it with the type the server reports on failure.
     */
    private OrderCancelType cancelType;
    /**
     * Copied from the model in updateView before the product list is set, so
     * orderProductCheckboxChecked sees values matching the list currently shown.
     */
    private boolean isOrderEditable, isOrderReturnable;

    /**
     * Creates the screen without a listener, so leaving it never triggers an order-list refresh.
     */
    public static NewOrderDetailFragment newInstance(String orderId) {
        return newInstance(orderId, null);
    }

    /**
     * Stores the id and optional listener directly in fields of the new instance; onViewCreated
     * reads orderId when it issues the first detail request.
     */
    public static NewOrderDetailFragment newInstance(String orderId, OrderListener orderListener) {
        NewOrderDetailFragment fragment = new NewOrderDetailFragment();
        fragment.orderId = orderId;
        fragment.orderListener = orderListener;
        return fragment;
    }

    /**
     * Runs the base refresh, then on an initialised fragment sets the back-button navigation bar
     * with the screen title and checks login.
     */
    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Sipariş Bilgileri");
            // If the user is not logged in this shows the login dialog, whose success action
            // requests the order detail; a logged-in user was already served by onViewCreated.
            loginControl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_detail, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up every view, sets up the four lists with their adapters, hides everything that
        // depends on data, starts the first load and wires the buttons that need no model.
        super.onViewCreated(view, savedInstanceState);

        //find Views
        buttonCancelContainer = view.findViewById(R.id.buttonCancelContainer);
        infoContainerView = view.findViewById(R.id.infoContainerView);
        textViewInfo = (TextView) view.findViewById(R.id.textViewInfo);
        buttonRefundContainer = view.findViewById(R.id.buttonRefundContainer);
        textViewInstallmentTitle = (TextView) view.findViewById(R.id.textViewInstallmentTitle);
        localProgress = view.findViewById(R.id.progress);
        textViewOrderStatus = (TextView) view.findViewById(R.id.textViewOrderStatus);
        buttonCargoFollow = view.findViewById(R.id.buttonCargoFollow);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);

        tableRowOrderDate = (TableRow) view.findViewById(R.id.tableRowOrderDate);
        tableRowOrderNo = (TableRow) view.findViewById(R.id.tableRowOrderNo);
        tableRowDeliveryOption = (TableRow) view.findViewById(R.id.tableRowDeliveryOption);
        tableRowPaymentType = (TableRow) view.findViewById(R.id.tableRowPaymentType);

        textViewOrderDate = (TextView) view.findViewById(R.id.textViewOrderDate);
        textViewOrderNo = (TextView) view.findViewById(R.id.textViewOrderNo);
        textViewDeliveryOption = (TextView) view.findViewById(R.id.textViewDeliveryOption);
        textViewPaymentType = (TextView) view.findViewById(R.id.textViewPaymentType);

        confirmationContainerView = view.findViewById(R.id.confirmationContainerView);

        textViewOrderStatusDetail = (TextView) view.findViewById(R.id.textViewOrderStatusDetail);
        installmentContainerView = view.findViewById(R.id.installmentContainerView);
        textViewInstallment = (TextView) view.findViewById(R.id.textViewInstallment);
        textViewTotal = (TextView) view.findViewById(R.id.textViewTotal);
        btnSupport = view.findViewById(R.id.btnSupport);
        deliveryAddressContainer = view.findViewById(R.id.deliveryAddressContainer);
        orderHistoryContainer = view.findViewById(R.id.orderHistoryContainer);
        buttonTermsAndConditions = view.findViewById(R.id.buttonTermsAndConditions);
        buttonResendConfirmationCode = view.findViewById(R.id.buttonResendConfirmationCode);
        editTextSmsConfirmation = (EditText) view.findViewById(R.id.editTextSmsConfirmation);
        buttonValidateOrder = view.findViewById(R.id.buttonValidateOrder);
        buttonBankTransferInfo = view.findViewById(R.id.buttonBankTransferInfo);
        btnCancelOrder = view.findViewById(R.id.btnCancelOrder);
        buttonRefund = view.findViewById(R.id.buttonRefund);
        textViewCancelOrderButton = (TextView) view.findViewById(R.id.textViewCancelOrderButton);
        textViewTotalTitle = (TextView) view.findViewById(R.id.textViewTotalTitle);
        orderSolutionContainer = view.findViewById(R.id.orderSolutionContainer);
        orderSolutionBankInfoContainer = view.findViewById(R.id.orderSolutionBankInfoContainer);
        orderSolutionTitle = (TextView) view.findViewById(R.id.orderSolutionTitle);
        orderSolutionDesc = (TextView) view.findViewById(R.id.orderSolutionDesc);
        orderSolutionActionText = (TextView) view.findViewById(R.id.orderSolutionActionText);
        orderSolutionBottomInfo = (TextView) view.findViewById(R.id.orderSolutionBottomInfo);
        orderSolutionOptionOneText = (TextView) view.findViewById(R.id.orderSolutionOptionOneText);
        orderSolutionOptionTwoText = (TextView) view.findViewById(R.id.orderSolutionOptionTwoText);
        orderSolutionDebtChequeContainer = view.findViewById(R.id.option_one_waiting_product);

        orderSolutionBankInfoTitle = (TextView) view.findViewById(R.id.orderSolutionBankInfoTitle);
        bankInfoFullName = (InputViewWithTextView) view.findViewById(R.id.bankInfoFullName);
        bankInfoLastName = (InputViewWithTextView) view.findViewById(R.id.bankInfoLastName);
        bankInfoBankName = (InputViewWithTextView) view.findViewById(R.id.bankInfoBankName);
        bankInfoIban = (InputViewWithTextView) view.findViewById(R.id.bankInfoIban);
        orderSolutionOptionOneImage = (ImageView)
                view.findViewById(R.id.option_one_waiting_product_image);

        orderSolutionOptionTwoImage = (ImageView)
                view.findViewById(R.id.option_two_waiting_product_image);
        viewCampaignsCaught = view.findViewById(R.id.viewCampaignsCaught);
        caughtCampaignsTitle = (TextView) view.findViewById(R.id.caughtCampaignsTitle);
        buttonPreInformation = view.findViewById(R.id.buttonPreInformation);
        cargoText = (TextView) view.findViewById(R.id.cargoText);
        cargoIcon = (ImageView) view.findViewById(R.id.cargoIcon);

        // The transparent background lets the workflow page blend into the screen behind it.
        orderStatusWebview = view.findViewById(R.id.orderStatusWebview);
        //initialize WebView
        orderStatusWebview.setBackgroundColor(Color.TRANSPARENT);

        // Both containers stay hidden until data says otherwise: updateView shows the info box
        // when there is info text, and the cancel container appears only through
        // orderProductCheckboxChecked once a product is selected on an editable order.
        buttonCancelContainer.setVisibility(View.GONE);
        infoContainerView.setVisibility(View.GONE);

        deliveryAddressView = (AddressView) view.findViewById(R.id.deliveryAddressView);
        shippingAddressView = (AddressView) view.findViewById(R.id.billingAddressView);
        // The adapter receives this fragment as its listener, so product taps reach onClickProduct
        // and selection changes reach orderProductCheckboxChecked.
        orderProductAdapter = new OrderProductAdapter(getContext(), this);

        RecyclerView recyclerViewProducts = (RecyclerView) view.findViewById(R.id.recyclerViewProducts);
        RecyclerViewUtils.initRecyclerView(
                recyclerViewProducts,
                getContext(),
                RecyclerViewUtils.Direction.vertical,
                9,
                orderProductAdapter
        );

        totalAdapter = new TotalAdapter();
        RecyclerView recyclerViewTotals = (RecyclerView) view.findViewById(R.id.recyclerViewTotals);
        RecyclerViewUtils.initRecyclerView(
                recyclerViewTotals,
                getContext(),
                RecyclerViewUtils.Direction.vertical,
                7,
                totalAdapter
        );

        orderHistoryAdapter = new OrderHistoryAdapter();
        RecyclerView recyclerViewOrderHistory = (RecyclerView) view.findViewById(R.id.recyclerViewOrderHistory);
        RecyclerViewUtils.initRecyclerView(
                recyclerViewOrderHistory,
                getContext(),
                RecyclerViewUtils.Direction.vertical,
                7,
                orderHistoryAdapter
        );

        caughtCampaignAdapter = new CaughtCampaignAdapter();
        RecyclerView recyclerViewCaughtCampaigns = view.findViewById(R.id.recyclerViewCaughtCampaigns);
        RecyclerViewUtils.initRecyclerView(
                recyclerViewCaughtCampaigns,
                getContext(),
                RecyclerViewUtils.Direction.vertical,
                0,
                caughtCampaignAdapter
        );
        // The whole content stays hidden until updateView finishes filling it, so a half-filled
        // screen is never shown.
        scrollView.setVisibility(View.GONE);

        // A logged-out user gets no request here; refresh then calls loginControl, whose login
        // dialog performs the request after a successful login.
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetOrderDetail();
        }

        // These listeners do not depend on the model, so they are attached once here instead of on
        // each updateView; the two option rows only change the local choice, the apply button
        // sends it.
        view.findViewById(R.id.buttonCancelProduct).setOnClickListener(v -> onClickCancelProduct());
        orderSolutionDebtChequeContainer.setOnClickListener(v -> changeOrderSolutionStatus(SendNowAvailableProduct.DebtCheque));
        view.findViewById(R.id.option_two_waiting_product).setOnClickListener(v -> changeOrderSolutionStatus(SendNowAvailableProduct.DebtReturn));
        view.findViewById(R.id.send_available_products_now_button).setOnClickListener(v -> this.orderSolutionButtonClicked());

    }

    /**
     * Asks the user to confirm the chosen solution and sends it. The confirmation text comes from
     * the server when present, otherwise a fixed Turkish prompt. The choice is read again inside
     * the confirm action: DebtCheque sends "1"; DebtReturn sends "2", and on bank_transfer orders
     * also sends the four bank fields, refusing with an alert if any is empty.
     * OrderSolutionCallback shows the result and reloads on success. With no choice made the user
     * only sees a "choose a method" alert.
     */
    private void orderSolutionButtonClicked() {
        if (sendNowAvailableProductType != null && sendNowAvailableProductType != SendNowAvailableProduct.None) {
            // Dereferences the model and its solution status, so this depends on a completed load
            // that included a solution block.
            String message = TextUtils.isEmpty(model.getOrderSolutionStatus().getTextConfirm())
                    ? "İşlem geri alınamaz. Onaylıyor musunuz?" : model.getOrderSolutionStatus().getTextConfirm();
            showAlertIfVisible(() -> navigator().showAlert(getString(R.string.warning), message,
                    false, getString(R.string.decline), null, getString(R.string.ok),
                    () -> {
                        if (sendNowAvailableProductType == SendNowAvailableProduct.DebtCheque) {
                            OrderSolutionCallback callback = new OrderSolutionCallback(getBaseActivity(), this, localProgress);
                            KitapyurduREST.getServiceInterface().orderSolutionStatus(model.getOrderInfo().getOrderID(), "1").enqueue(callback);
                        } else if (sendNowAvailableProductType == SendNowAvailableProduct.DebtReturn) {
                            if ("bank_transfer".equals(model.getOrderInfo().getPaymentCode())) {
                                // All four bank fields must be filled; if any is empty the user
                                // sees an alert and nothing is sent.
                                if (!TextUtils.isEmpty(bankInfoFullName.getText()) &&
                                        !TextUtils.isEmpty(bankInfoLastName.getText()) &&
                                        !TextUtils.isEmpty(bankInfoBankName.getText()) &&
                                        !TextUtils.isEmpty(bankInfoIban.getText())) {

                                    OrderSolutionCallback callback = new OrderSolutionCallback(getBaseActivity(), this, localProgress);
                                    KitapyurduREST.getServiceInterface().orderSolutionStatus(model.getOrderInfo().getOrderID(), "2",
                                            bankInfoFullName.getText(),
                                            bankInfoLastName.getText(),
                                            bankInfoBankName.getText(),
                                            bankInfoIban.getText()
                                    ).enqueue(callback);
                                } else {
                                    showSimpleAlert(getString(R.string.please_fill_bank_information_2));
                                }
                            } else {
                                // Orders paid by other methods return money without bank details,
                                // so only the order id and "2" are sent.
                                OrderSolutionCallback callback = new OrderSolutionCallback(getBaseActivity(), this, localProgress);
                                KitapyurduREST.getServiceInterface().orderSolutionStatus(model.getOrderInfo().getOrderID(), "2").enqueue(callback);
                            }
                        }
                    })
            );
        } else {
            showSimpleAlert("Bir Yöntem Seçiniz");
        }
    }

    /**
     * Switches the radio images and the bank info panel to match the new choice. Selecting the
     * current choice again does nothing. For example, after updateView resets the type to None and
     * preselects DebtCheque, option one shows active, option two passive and the bank panel is
     * hidden; picking DebtReturn afterwards on a bank_transfer order swaps the images and shows
     * the bank panel.
     */
    private void changeOrderSolutionStatus(SendNowAvailableProduct newProductType) {
        if (newProductType == sendNowAvailableProductType) {
            return;
        }
        this.sendNowAvailableProductType = newProductType;
        if (newProductType == SendNowAvailableProduct.DebtCheque) {
            orderSolutionOptionOneImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_box_active));
            orderSolutionOptionTwoImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_box_passive));
            orderSolutionBankInfoContainer.setVisibility(View.GONE);
        } else {
            orderSolutionOptionOneImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_box_passive));
            orderSolutionOptionTwoImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.radio_box_active));
            // The bank panel is shown only for DebtReturn on a loaded bank_transfer order; on any
            // other payment type it stays hidden because no account details are sent.
            if (this.model != null && "bank_transfer".equals(model.getOrderInfo().getPaymentCode())) {
                orderSolutionBankInfoContainer.setVisibility(View.VISIBLE);
            } else {
                orderSolutionBankInfoContainer.setVisibility(View.GONE);
            }
        }
    }

    private void loginControl() {
        if (!UserLocalStorage.getInstance().isLogin())
            navigator().showLoginRequiredDialog(this::requestGetOrderDetail);
    }

    /**
     * When the order changed while this screen was open and a listener was given, asks it to
     * refresh the order list so it reflects the new status.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (isOrderStatusChanged && orderListener != null) {
            orderListener.refreshOrderList();
        }
    }


    /**
     * Hides the content and the product-cancel container while the request runs;
     * OrderDetailCallback either fills the screen through updateView or offers a retry alert that
     * calls this method again.
     */
    private void requestGetOrderDetail() {
        scrollView.setVisibility(View.GONE);
        buttonCancelContainer.setVisibility(View.GONE);
        OrderDetailCallback callback = new OrderDetailCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().getOrderDetail(orderId).enqueue(callback);
    }

    /**
     * Stores the model and rebuilds every section from it: status and workflow page, info text,
     * cargo button, bank transfer button, info rows, SMS confirmation, totals, products, support,
     * addresses, history, agreement links, cancel and refund buttons, solution options and
     * campaigns. Listeners that use model values are reattached on each call so they capture the
     * latest model; the content is shown only at the end.
     */
    private void updateView(OrderDetailModel model) {
        this.model = model;

        // A non-empty workflow link is loaded into the web view through URLConverter; otherwise
        // the web view is hidden.
        if (!TextUtils.isEmpty(this.model.getOrderInfo().getOrderStatusWorkflowLink())) {
            orderStatusWebview.setVisibility(View.VISIBLE);
            new URLConverter(getBaseActivity(), orderStatusWebview, this.model.getOrderInfo().getOrderStatusWorkflowLink()).convert();
        } else {
            orderStatusWebview.setVisibility(View.GONE);
        }

        textViewOrderStatus.setText(model.getOrderInfo().getOrderStatus());
        String statusId = model.getOrderInfo().getOrderStatusId();
        // The status text color is looked up from the status id through OrderColorList.
        textViewOrderStatus.setTextColor(ContextCompat.getColor(getContext(), OrderColorList.getColor(statusId)));

        if (!TextUtils.isEmpty(model.getOrderInfoText())) {
            textViewInfo.setText(model.getOrderInfoText());
            infoContainerView.setVisibility(View.VISIBLE);
        } else {
            infoContainerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getOrderInfo().getOrderStatusDetail())) {
            textViewOrderStatusDetail.setVisibility(View.VISIBLE);
            textViewOrderStatusDetail.setText(model.getOrderInfo().getOrderStatusDetail());
        } else {
            textViewOrderStatusDetail.setVisibility(View.GONE);
        }

        // The shipping values are cached in fields because onClickCargo reads them later, after
        // this method has returned.
        orderCargoNumber = model.getOrderInfo().getShippingTracingNumber();
        cargoTrackingLink = model.getOrderInfo().getShippingTracingLink();
        orderShippingCode = String.valueOf(model.getOrderInfo().getShippingCode());
        deliveryVerifyCodeHtml = model.getOrderInfo().getShippingDeliveryVerifyCodeHtml();
        // The cargo button is hidden only when there is neither a tracking link nor a delivery
        // verify code to show; the cargo icon appears only when a link exists. onClickCargo
        // prefers the link over the verify-code popup.
        if (TextUtils.isEmpty(cargoTrackingLink) && !model.getOrderInfo().getShowShippingDeliveryVerifyCode()) {
            buttonCargoFollow.setVisibility(View.GONE);
        } else {
            cargoIcon.setVisibility(TextUtils.isEmpty(cargoTrackingLink) ? View.GONE : View.VISIBLE);
            buttonCargoFollow.setBackgroundResource(R.drawable.bg_dark_orange_fill_radius3);
        }

        buttonCargoFollow.setOnClickListener(v -> onClickCargo());

        cargoText.setText(TelnedexUtils.fromHtml(this.model.getTextShippingTracking()));

        // The bank transfer button appears for bank_transfer orders and opens showInformation with
        // this id.
        orderBankTransferId = model.getBankTransferInformationId() + "";
        if ("bank_transfer".equals(model.getOrderInfo().getPaymentCode()) && !TextUtils.isEmpty(orderBankTransferId)) {
            buttonBankTransferInfo.setVisibility(View.VISIBLE);
            buttonBankTransferInfo.setOnClickListener(v -> onClickButtonBankTransferInfo());
        } else {
            buttonBankTransferInfo.setVisibility(View.GONE);
        }


        // Each row is hidden when its value is empty; the delivery option text is the title of the
        // first "shipping" entry in the totals.
        setTableRowInfo(tableRowOrderDate, textViewOrderDate, model.getOrderInfo().getDateAdded());
        setTableRowInfo(tableRowOrderNo, textViewOrderNo, model.getOrderInfo().getOrderIDText());
        setTableRowInfo(tableRowDeliveryOption, textViewDeliveryOption, getShippingCompanny(model.getTotals()));
        setTableRowInfo(tableRowPaymentType, textViewPaymentType, model.getOrderInfo().getPaymentMethod());

        // The SMS confirmation area exists only while the model carries a validation code; after a
        // successful check the reload no longer has one and the area hides.
        if (model.getValidationCode() != null) {
            confirmationContainerView.setVisibility(View.VISIBLE);
            buttonResendConfirmationCode.setOnClickListener(v -> onClickButtonResendConfirmationCode());
            buttonValidateOrder.setOnClickListener(v -> onClickButtonValidateOrder());
        } else {
            confirmationContainerView.setVisibility(View.GONE);
        }

        // Splits the totals: the "total" entry feeds the large total line and its title, the
        // "installment" entry feeds the installment row, and every other entry goes to the totals
        // list. For totals [subtotal, shipping, total, installment] the list gets subtotal and
        // shipping only. If several entries share the "total" code, the last one wins.
        List<OrderTotalModel> list = new ArrayList<>();
        OrderTotalModel orderInstallment = null;
        String total = "";
        for (OrderTotalModel totalModel : model.getTotals()) {
            if ("total".equals(totalModel.getOrderCode())) {
                total = totalModel.getText();
                // An empty server title keeps whatever the title view already shows; otherwise a
                // colon is appended to the server title.
                textViewTotalTitle.setText(TextUtils.isEmpty(totalModel.getTitle()) ? textViewTotalTitle.getText() : totalModel.getTitle() + ":");
            } else if ("installment".equals(totalModel.getOrderCode())) {
                orderInstallment = totalModel;
            } else
                list.add(totalModel);
        }
        totalAdapter.setList(list);

        // Line breaks are removed before HTML rendering so the grand total stays on one line;
        // concatenating with "" turns the rendered text into a plain string, dropping its styling.
        total = total.replace("<br/>", "");
        textViewTotal.setText("" + TelnedexUtils.fromHtml(total));
        if (orderInstallment != null) {
            installmentContainerView.setVisibility(View.VISIBLE);
            textViewInstallment.setText(orderInstallment.getText());
            textViewInstallmentTitle.setText(orderInstallment.getTitle());
        } else {
            installmentContainerView.setVisibility(View.GONE);
        }

        // Stored before setList so the checkbox callback, which may run when the adapter
        // refreshes, sees the flags of this model.
        isOrderEditable = model.getOrderInfo().isOrderEditable();
        isOrderReturnable = model.isReturnable();
        orderProductAdapter.setList(model.getNewProducts(), isOrderReturnable, isOrderEditable);

        // The support screen receives this fragment as its listener so it can call
        // refreshOrderDetail when it changes the order.
        if (model.getShowSupportButton()) {
            btnSupport.setVisibility(View.VISIBLE);
            btnSupport.setOnClickListener(v -> navigator().openFragment(
                    OrderSupportFragment.newInstance(model.getOrderInfo().getOrderID(), this))
            );
        } else {
            btnSupport.setVisibility(View.GONE);
        }

        OrderDetailInfoModel orderInfo = model.getOrderInfo();
        // When the shipping code equals "38" the delivery address block is hidden; the billing
        // address below is always filled.
        if ("38".equals(model.getOrderInfo().getShippingCode())) {
            deliveryAddressContainer.setVisibility(View.GONE);
        } else {
            deliveryAddressContainer.setVisibility(View.VISIBLE);
            setAddressText(deliveryAddressView, orderInfo, true);
        }
        // shippingAddressView is bound to the billing address view and is filled from the payment
        // fields because isShipping is false.
        setAddressText(shippingAddressView, orderInfo, false);

        if (!ListUtils.isEmpty(model.getHistories())) {
            orderHistoryContainer.setVisibility(View.VISIBLE);
            orderHistoryAdapter.setList(model.getHistories());
        } else {
            orderHistoryContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getOrderInfo().getTermsAndConditionsUrl())) {
            buttonTermsAndConditions.setVisibility(View.VISIBLE);
            buttonTermsAndConditions.setOnClickListener(v -> onClickAgreement(model.getOrderInfo().getTermsAndConditionsUrl()));
        } else {
            buttonTermsAndConditions.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getOrderInfo().getPreInformationUrl())) {
            buttonPreInformation.setVisibility(View.VISIBLE);
            buttonPreInformation.setOnClickListener(v -> onClickAgreement(model.getOrderInfo().getPreInformationUrl()));
        } else {
            buttonPreInformation.setVisibility(View.GONE);
        }

        // Direct cancellation takes precedence over a cancellation request when both flags are
        // set. Both branches store cancelType and set the button label; only the click action
        // differs.
        if (model.getShowOrderCancelButton()) {
            textViewCancelOrderButton.setText(getText(R.string.want_to_cancel_order));
            btnCancelOrder.setVisibility(View.VISIBLE);
            cancelType = model.getOrderInfo().getCancelType();//iptal'tipi oluşturuldu
            btnCancelOrder.setOnClickListener(v -> onClickBtnCancelOrder());
        } else if (model.getShowRequestCancelableButton()) {
            textViewCancelOrderButton.setText(getText(R.string.send_request_order_cancel));
            btnCancelOrder.setVisibility(View.VISIBLE);
            cancelType = model.getOrderInfo().getCancelType();
            btnCancelOrder.setOnClickListener(v -> onClickBtnSendRequestCancelOrder());
        } else {
            btnCancelOrder.setVisibility(View.GONE);
        }

        // The refund area appears when the order is returnable and at least one product, or any
        // nested child product, is returnable. Tapping refund with nothing selected does nothing;
        // otherwise the return screen gets the model, the selection and requestGetOrderDetail as
        // its completion callback.
        if (model.isReturnable() && isReturnableOrder(model.getNewProducts())) {
            buttonRefundContainer.setVisibility(View.VISIBLE);
            buttonRefund.setOnClickListener(v -> {
                if (!orderProductAdapter.getSelectedList().isEmpty()) {
                    ReturnOrderFragment fragment = ReturnOrderFragment.newInstance(
                            model,
                            orderProductAdapter.getSelectedList(),
                            this::requestGetOrderDetail);
                    navigator().openFragment(fragment);
                }
            });

            // Applies the grey or orange refund background to match the current selection right
            // after the list is set.
            orderProductCheckboxChecked();
        } else {
            buttonRefundContainer.setVisibility(View.GONE);
        }

        // Fills the solution texts from HTML, hides the bank panel and hides the debt cheque
        // option when the server does not offer it. The choice is reset to None and a default is
        // picked: DebtCheque when offered, otherwise DebtReturn, which on a bank_transfer order
        // opens the bank panel at once.
        if (model.getOrderSolutionStatus() != null) {
            OrderSolutionStatusModel osStatus = model.getOrderSolutionStatus();
            orderSolutionContainer.setVisibility(View.VISIBLE);
            orderSolutionTitle.setText(TelnedexUtils.fromHtml(osStatus.getTextProductsStatus()));
            orderSolutionDesc.setText(TelnedexUtils.fromHtml(osStatus.getTextOrderNextStateDescription()));
            orderSolutionActionText.setText(TelnedexUtils.fromHtml(osStatus.getButtonApply()));
            orderSolutionBottomInfo.setText(TelnedexUtils.fromHtml(osStatus.getTextOrderProductsAddedToWishlist()));

            orderSolutionOptionOneText.setText(TelnedexUtils.fromHtml(osStatus.getTextDebtCheque()));
            orderSolutionOptionTwoText.setText(TelnedexUtils.fromHtml(osStatus.getTextDebtMoney()));

            orderSolutionBankInfoContainer.setVisibility(View.GONE);
            orderSolutionDebtChequeContainer.setVisibility(osStatus.getIsDebtChequeOptionVisible() ? View.VISIBLE : View.GONE);
            orderSolutionBankInfoTitle.setText(TelnedexUtils.fromHtml(osStatus.getTextNote()));

            sendNowAvailableProductType = SendNowAvailableProduct.None;
            if (osStatus.getIsDebtChequeOptionVisible())
                changeOrderSolutionStatus(SendNowAvailableProduct.DebtCheque);
            else
                changeOrderSolutionStatus(SendNowAvailableProduct.DebtReturn);
        } else {
            orderSolutionContainer.setVisibility(View.GONE);
        }

        // Campaigns are filled last, then the whole content is shown now that every section is
        // consistent with the model.
        initCaughtCampaigns();
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the product tree depth first and returns true at the first returnable product at any
     * depth. For example, a parent that is not returnable with a returnable child gives true; an
     * empty or null list gives false.
     */
    private boolean isReturnableOrder(List<NewOrderProductModel> models) {
        if (ListUtils.isEmpty(models))
            return false;
        for (NewOrderProductModel item : models) {
            if (item.getReturnable()) {
                return true;
            } else if (!ListUtils.isEmpty(item.getChildProducts())) {
                if (isReturnableOrder(item.getChildProducts()))
                    return true;
            }
        }
        return false;
    }

    /**
     * CancelDirect confirms with an alert and then calls the cancel service; CancelWithBankInfo
     * opens the cancel screen that collects bank details and reloads this screen through the
     * listener. Any other value, including null, does nothing.
     */
    private void onClickBtnCancelOrder() {
        if (cancelType == OrderCancelType.CancelDirect) {
            showAlertOrderCancel();
        } else if (cancelType == OrderCancelType.CancelWithBankInfo) {
            navigator().openFragment(OrderCancelFragment.newInstance(orderId, this, cancelType));
        }
    }

    /**
     * Asks for confirmation before sending a cancellation request instead of cancelling directly.
     */
    private void onClickBtnSendRequestCancelOrder() {
        showAlertRequestOrderCancel();
    }

    /**
     * Only the OK action sends the cancel request; declining closes the alert without any request.
     */
    private void showAlertOrderCancel() {
        navigator().showAlert(
                getString(R.string.warning),
                getString(R.string.are_u_sure_cancel_order),
                false,
                getString(R.string.decline), null,
                getString(R.string.ok), () ->
                        requestOrderCancel()
        );
    }

    private void showAlertRequestOrderCancel() {
        navigator().showAlert(
                getString(R.string.warning),
                getString(R.string.are_u_sure_cancel_request_order),
                false,
                getString(R.string.cancel), null,
                getString(R.string.ok), () ->
                        sendRequestCancelOrder()
        );
    }

    /**
     * Reached only after CancelDirect was chosen, so cancelType is set here; its value is sent as
     * text together with the order id.
     */
    private void requestOrderCancel() {
        OrderCancelCallback callback = new OrderCancelCallback((BaseActivity) getActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().orderCancel(orderId, cancelType.getValue() + "").enqueue(callback);
    }

    /**
     * Sends only the order id; success reloads the order through refreshOrderDetail.
     */
    private void sendRequestCancelOrder() {
        SendRequestOrderCancellationCallback callback = new SendRequestOrderCancellationCallback((BaseActivity) getActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().orderCancellationRequest(orderId).enqueue(callback);
    }


    /**
     * Passes the stored bank transfer id to showInformation with an empty second argument.
     */
    private void onClickButtonBankTransferInfo() {
        showInformation(orderBankTransferId, "");
    }


    /**
     * Trims the entered code; an empty code shows a toast and sends nothing. After a login prompt
     * the callback calls this method again, so the code is read from the field a second time.
     */
    private void onClickButtonValidateOrder() {
        String code = editTextSmsConfirmation.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("Lütfen onay kodunu giriniz.");
            return;
        }

        CheckCodValidationCodeCallback callback = new CheckCodValidationCodeCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().checkCodValidationCode(code, orderId).enqueue(callback);
    }

    /**
     * Uses the token service interface and a token callback, unlike the other requests on this
     * screen; both outcomes show the server message.
     */
    private void onClickButtonResendConfirmationCode() {
        OrderConfirmationSendSms callback = new OrderConfirmationSendSms(getBaseActivity(), this, localProgress);
        KitapyurduREST.getTokenServiceInterface().orderConfirmationSendSms(orderId).enqueue(callback);
    }

    /**
     * Opens the agreement link through URLConverter without a web view, leaving it to decide how
     * the link is shown.
     */
    private void onClickAgreement(String url) {
        new URLConverter(getBaseActivity(), url).convert();

    }


    /**
     * Picks the shipping or payment fields of the order and writes them into the address view. The
     * address line joins address, district and county (each followed by a slash only when
     * non-empty), zone, country and post code. For example address "A", district "D", empty
     * county, zone "Z", country "C" and post code "P" give "A D/Z C P". Phones and the name pass
     * through HTML rendering to plain text.
     */
    private void setAddressText(AddressView view, OrderDetailInfoModel model, boolean isShipping) {
        String county, district, telephone, title, firstName, lastName, address, zone, country, postCode, companyName, taxId, mobilePhone;
        if (isShipping) {
            county = model.getShippingCounty();
            district = model.getShippingDistrict();
            telephone = model.getShippingTelephone();
            title = model.getShippingTitle();
            mobilePhone = model.getShippingMobileTelephone();
            firstName = model.getShippingFirstNameCompanyName();
            lastName = model.getShippingLastNameTitle();
            address = model.getShippingAddress();
            zone = model.getShippingZone();
            country = model.getShippingCountry();
            postCode = model.getShippingPostCode();
            companyName = model.getShippingCompanyId();
            taxId = model.getShippingTaxId();
        } else {
            county = model.getPaymentCounty();
            district = model.getPaymentDistrict();
            telephone = model.getPaymentTelephone();
            title = model.getPaymentTitle();
            address = model.getPaymentAddress();
            zone = model.getPaymentZone();
            country = model.getPaymentCountry();
            postCode = model.getPaymentPostCode();
            firstName = model.getPaymentFirstNameCompanyName();
            lastName = model.getPaymentLastNameTitle();
            mobilePhone = model.getPaymentMobileTelephone();
            companyName = model.getPaymentCompanyId();
            taxId = model.getPaymentTaxId();
        }

        String districtH = "";
        String countyH = "";

        if (!TextUtils.isEmpty(district))
            districtH = district + "/";

        if (!TextUtils.isEmpty(county))
            countyH = county + "/";

        view.setTextPhoneNumber(TelnedexUtils.fromHtml(mobilePhone).toString());
        view.setTextLandPhoneNumber(TelnedexUtils.fromHtml(telephone).toString());
        view.setTextViewAddressName(TelnedexUtils.fromHtml(firstName + " " + lastName).toString());
        view.setTextAddress(
                TelnedexUtils.fromHtml(
                        address + " " + districtH + countyH + zone + " " + country + " " + postCode).toString());
        view.setTextViewAddresTagTitle(title);
        view.setTextViewTaxOffice(companyName);
        // The identity or tax line uses the address type id of the same side together with its tax
        // id.
        view.setTextViewIdentityNumber(isShipping ?
                        model.getShippingAddressTypeId() : model.getPaymentAddressTypeId()
                , taxId);

    }

    /**
     * Returns the title of the first "shipping" total, or an empty string, which hides the
     * delivery option row.
     */
    private String getShippingCompanny(List<OrderTotalModel> models) {
        for (OrderTotalModel m : models) {
            if ("shipping".equals(m.getOrderCode()))
                return m.getTitle();
        }
        return "";
    }

    /**
     * Shows the row with the text when the value is non-empty and hides the whole row otherwise,
     * so no empty label is left on screen.
     */
    private void setTableRowInfo(TableRow tableRow, TextView textView, String info) {
        if (!TextUtils.isEmpty(info)) {
            tableRow.setVisibility(View.VISIBLE);
            textView.setText(info);
        } else {
            tableRow.setVisibility(View.GONE);
        }
    }

    /**
     * A tracking link opens the cargo follow screen with the tracking number, link and shipping
     * code; without a link the delivery verify code HTML is shown in a popup; with neither, the
     * tap does nothing.
     */
    private void onClickCargo() {
        if (!TextUtils.isEmpty(cargoTrackingLink)) {
            CargoFollowWebViewFragment fragment = CargoFollowWebViewFragment.newInstance(orderCargoNumber, cargoTrackingLink, orderShippingCode);
            navigator().openFragment(fragment);
        } else if (!TextUtils.isEmpty(deliveryVerifyCodeHtml)) {
            navigator().showFragment(PopupInformationFragment.newInstance("", deliveryVerifyCodeHtml, this), "PopupInformationFragment");
        }
    }

    /**
     * Called by child screens through the listener and by the callbacks below; it marks the order
     * as changed so the list refreshes when this screen detaches, then reloads.
     */
    @Override
    public void refreshOrderDetail() {
        isOrderStatusChanged = true;
        requestGetOrderDetail();
    }

    /**
     * Keeps the action buttons in step with the selection: with nothing selected the refund button
     * turns grey and the product-cancel container hides; with a selection the refund button turns
     * orange and the container shows. Refund styling changes only for returnable orders and the
     * container only for editable ones.
     */
    @Override
    public void orderProductCheckboxChecked() {

        if (orderProductAdapter != null) {
            if (orderProductAdapter.getSelectedList().isEmpty()) {
                if (isOrderReturnable) {
                    buttonRefund.setBackgroundResource(R.drawable.bg_grey_bbb_fill_radius3);
                }
                if (isOrderEditable) {
                    buttonCancelContainer.setVisibility(View.GONE);
                }
            } else {
                if (isOrderReturnable) {
                    buttonRefund.setBackgroundResource(R.drawable.bg_orange_fill_radius);
                }
                if (isOrderEditable) {
                    buttonCancelContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Cancels the products chosen for cancellation after a confirmation. The selection is sent as
     * a JSON object mapping each order product id to its selected quantity, for example ids "11"
     * with 2 and "12" with 1 give {"11":2,"12":1}; a repeated id keeps its last quantity. With no
     * selection the user gets a toast and nothing is sent.
     */
    private void onClickCancelProduct() {
        if (orderProductAdapter == null) return;
        List<NewOrderProductModel> products = orderProductAdapter.getSelectedCancelProducts();
        if (ListUtils.isEmpty(products)) {
            showToast("Lütfen iptal edilecek en az bir ürün seçiniz");
            return;
        }

        JsonObject cancelledProducts = new JsonObject();
        for (NewOrderProductModel product : products) {
            cancelledProducts.addProperty(product.getOrderProductId(), product.getEditableSelectedQuantity());
        }

        showAlertIfVisible(() -> navigator().showAlert("",
                getString(R.string.cancel_product_are_u_sure),
                true,
                getString(R.string.give_up), null,
                "Evet, İptal et", () -> {
                    requestCancelSelectedProducts(cancelledProducts.toString());
                },
                true
        ));
    }

    /**
     * The progress view is shown here because this callback is not given it; onComplete hides it
     * only when isSuccessRequest() is false, and on success the reload started in onSuccess
     * receives the same view.
     */
    private void requestCancelSelectedProducts(String selectedProductString) {
        localProgress.setVisibility(View.VISIBLE);
        CancelSelectedProductsCallback callback = new CancelSelectedProductsCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().cancelSelectedProducts(selectedProductString, orderId).enqueue(callback);
    }

    /**
     * Links tapped inside the information popup are routed through URLConverter, but only while
     * the fragment is attached, because getBaseActivity is needed.
     */
    @Override
    public void shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
        if (isAdded())
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
    }

    /**
     * Opens the product page with an empty second argument and the point catalog flag of the
     * tapped product.
     */
    @Override
    public void onClickProduct(NewOrderProductModel model) {
        navigator().openProductDetail(model.getProductId(), "", model.isPointCatalog());
    }

    /**
     * Nothing happens when the popup button is pressed.
     */
    @Override
    public void popupInformationButtonClicked() {

    }

    /**
     * Result of the order-solution request: success shows the server message, marks the order
     * changed and reloads; failure shows the message only.
     */
    private class OrderSolutionCallback extends KitapyurduFragmentCallback {
        OrderSolutionCallback(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, true, progressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            showSimpleAlert(message);
            isOrderStatusChanged = true;
            refreshOrderDetail();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showSimpleAlert(message);
        }
    }


    /**
     * Built without a progress view, so requestCancelSelectedProducts and onComplete manage
     * localProgress themselves.
     */
    private class CancelSelectedProductsCallback extends KitapyurduFragmentCallback {
        CancelSelectedProductsCallback(BaseActivity baseActivity, BaseFragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            showSimpleAlert(message);
            isOrderStatusChanged = true;
            refreshOrderDetail();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);

            // For error code 15 the server message is shown as a yes/no alert whose yes action
            // runs the whole-order cancel path with the stored cancelType; any other error is
            // shown as a simple alert.
            if (errorCode == 15) {
                showAlertIfVisible(() -> {
                    navigator().showAlert("",
                            message,
                            true,
                            "Vazgeç", null, "Evet",
                            () -> onClickBtnCancelOrder());
                });
            } else {
                showSimpleAlert(message);
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (!isSuccessRequest())
                localProgress.setVisibility(View.GONE);

            if (isSuccess)
                showSimpleAlert(message);
        }
    }

    /**
     * Loads the order detail. Success parses the data into an OrderDetailModel and passes it to
     * updateView; failure offers a retry alert with back, whose retry re-sends the request; a
     * login completed during the request also re-sends it.
     */
    private class OrderDetailCallback extends KitapyurduFragmentCallback {
        OrderDetailCallback(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            OrderDetailModel model = new Gson().fromJson(datas, OrderDetailModel.class);
            // The server's order id replaces the one given at creation, so all later requests use
            // it.
            orderId = model.getOrderInfo().getOrderID();
            updateView(model);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            showRetryAlertWithBack(message, () -> requestGetOrderDetail());
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showRetryAlertWithBack(message, () -> requestGetOrderDetail());
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestGetOrderDetail();
        }
    }

    /**
     * Result of the SMS code check: success hides the keyboard, marks the order changed, reloads
     * so the confirmation area reflects the new state, and shows the message as info; failure
     * shows it as a warning.
     */
    private class CheckCodValidationCodeCallback extends KitapyurduFragmentCallback {
        CheckCodValidationCodeCallback(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            navigator().hideKeyboard();
            isOrderStatusChanged = true;
            requestGetOrderDetail();
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            showSimpleAlert(message, getString(R.string.warning));
        }

        /**
         * After a login triggered by this request, validation is retried with whatever code is in
         * the field at that moment.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickButtonValidateOrder();
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showSimpleAlert(message, getString(R.string.warning));
        }
    }

    /**
     * Result of resending the SMS code; both success and failure show the server message with the
     * info title and change nothing else on screen.
     */
    private class OrderConfirmationSendSms extends KitapyurduTokenFragmentCallback {
        OrderConfirmationSendSms(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showSimpleAlert(message, getString(R.string.warning));
        }
    }

    /**
     * Result of a direct cancel. Success shows the message, marks the order changed and reloads.
     * Failure parses the data into an OrderDetailCancelModel and reloads when the order is no
     * longer cancellable or the server's cancel type differs from the stored one, so the buttons
     * match the server; the HTML-rendered message is always shown as a warning.
     */
    private class OrderCancelCallback extends KitapyurduFragmentCallback {
        public OrderCancelCallback(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            showSimpleAlert(message, "");
            isOrderStatusChanged = true;
            refreshOrderDetail();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            OrderDetailCancelModel model = new Gson().fromJson(datas, OrderDetailCancelModel.class);
            if (!model.isCancellable() || cancelType != model.getCancelType()) {
                // cancel type uyuşmuyorsa yada
                //iptal edilebilir durumda değil ise
                isOrderStatusChanged = true;
                refreshOrderDetail();// sayfayı yenile
            }
            showSimpleAlert(TelnedexUtils.fromHtml(message) + "", getString(R.string.warning));
        }

        /**
         * A login completed during the request sends the cancel again with the same cancelType.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestOrderCancel();
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showSimpleAlert(message, "");
        }
    }

    /**
     * Result of a cancellation request; success shows the message and reloads through
     * refreshOrderDetail, which also marks the order changed for the list.
     */
    private class SendRequestOrderCancellationCallback extends KitapyurduFragmentCallback {
        public SendRequestOrderCancellationCallback(BaseActivity baseActivity, BaseFragment fragment, View progressBar) {
            super(baseActivity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement datas) {
            super.onSuccess(message, datas);
            showSimpleAlert(message, "");
            refreshOrderDetail();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement datas) {
            super.onFail(errorCode, message, datas);
            showSimpleAlert(TelnedexUtils.fromHtml(message) + "", getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            sendRequestCancelOrder();
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess)
                showSimpleAlert(message, "");
        }
    }


    /**
     * Fills the caught-campaigns list. The section is hidden when campaigns are null, their text
     * is "[]", the parsed array yields no titles, or the text is not a valid JSON array. Otherwise
     * each array element becomes one TitleModel, so ["A","B"] gives two rows, and the section is
     * shown under the server's title.
     */
    private void initCaughtCampaigns() {
        if (model.getCampaigns() == null || "[]".equals(model.getCampaigns().toString())) {
            viewCampaignsCaught.setVisibility(View.GONE);
            return;
        }
        caughtCampaignsTitle.setText(model.getCampaignsTitle());
        try {
            JSONArray jArray = new JSONArray(model.getCampaigns().toString());
            if (jArray.length() == 0) {
                viewCampaignsCaught.setVisibility(View.GONE);
            }
            List<TitleModel> titleModels = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                TitleModel titleModel = new TitleModel();
                titleModel.setTitle(jArray.getString(i));
                titleModels.add(titleModel);
            }
            if (ListUtils.isEmpty(titleModels)) {
                viewCampaignsCaught.setVisibility(View.GONE);
                return;
            }
            caughtCampaignAdapter.setList(titleModels);
            viewCampaignsCaught.setVisibility(View.VISIBLE);
        } catch (JSONException ignored) {
            viewCampaignsCaught.setVisibility(View.GONE);
        }
    }
}
