/*
 * Shows the details of one order: it fetches the order by id over REST, parses the JSON with Gson
 * into an OrderDetailModel and fills the layout in updateView. The order id comes from the
 * fragment arguments, or from the saved state when there are no arguments, and a request is sent
 * only while the user is logged in; otherwise refresh shows the login dialog. The cancel, SMS
 * validation and cargo follow actions start further requests whose callbacks reload the detail.
 * Cancel and child-screen callbacks set isOrderStatusChanged, which onDetach uses to tell the
 * OrderListener to refresh its order list. The listener is held only in a field, not in the
 * arguments bundle.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.CargoFollowWebViewFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.OrderDetailCancelModel;
import com.telnedex.kitapyurdu.model.OrderDetailModel;
import com.telnedex.kitapyurdu.model.OrderDetailProductModel;
import com.telnedex.kitapyurdu.model.OrderDetailValidationCodeModel;
import com.telnedex.kitapyurdu.model.OrderTotalModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.List;

public class OrderDetailFragment extends LoginRequiredBaseFragment implements OrderDetailFragmentListener, View.OnClickListener, OrderDetailProductAdapter.OrderDetailProductAdapterListener {

    public static final String TAG = "OrderDetailFragment";
    /**
     * Bundle keys shared by the arguments written in newInstance and the state written in
     * onSaveInstanceState, so both bundles can be read with the same names.
     */
    private static final String ORDER_ID = "oid";
    private static final String ORDER_TITLE = "otitle";
    private static final String ORDER_STATUS = "ostatus";
    private static final String ORDER_TOTAL = "ototal";

    private Button cargoFollowButton, banktransferInfoButton, smsConfirmationButton, btnOrderSupport,
            btnCancelOrderWithBank, btnCancelOrderDirect;
    private TextInputEditText smsConfirmationText;
    private TextView paymentNameText, paymentAddressText, shippingNameText, shippingAddressText, textViewOrderCode,
            textViewPaymentMethodText, textViewOrderTotal, textViewCargoNumber, textViewCargoNumberLabel,
            textViewSmsConfirmationLabel, textViewOrderStatus, deliveryLabel;
    private TableRow confirmButtonTableRow, bankTransferButtonTableRow, cargoFollowTableRow;
    private View progress, buttonReturn, deliveryLine;
    private TableLayout totalTable;
    private OrderDetailProductAdapter productAdapter;
    /**
     * Values copied from the last loaded model by updateView and read later by onClick and the
     * cancel flow, so the buttons act on the order that is currently shown.
     */
    private String orderCargoNumber, orderCargoLink, orderID, orderTotal, orderBankTransferId, orderShippingCode, title;
    private View viewMain;
    private OrderListener orderListener;
    /**
     * Set only when the loaded order is cancellable, so after a reload of a non-cancellable order
     * it keeps its earlier value; it is null until a cancellable order has been loaded.
     */
    private OrderCancelType cancelType;
    /**
     * Becomes true once a cancel, a child screen or a reload through refreshOrderDetail may have
     * changed the order, and makes onDetach ask the listener to refresh the list.
     */
    private boolean isOrderStatusChanged;

    private void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * The listener is set directly on the instance, so it survives only as long as this object
     * does; the four strings go into the arguments bundle.
     */
    public static OrderDetailFragment newInstance(String id, String title, String status, String total, OrderListener orderListener) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setOrderListener(orderListener);
        Bundle args = new Bundle();
        args.putString(ORDER_ID, id);
        args.putString(ORDER_TITLE, title);
        args.putString(ORDER_STATUS, status);
        args.putString(ORDER_TOTAL, total);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses empty title, status and total and no listener, so the total label shows just ": " until
     * a totals row with code "total" replaces it, and onDetach never notifies anyone.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        return newInstance(orderId, "", "", "", null);
    }

    @Override
    public void refresh() {
        super.refresh();

        // isInitFragment comes from the base class; only then is the bar title reset from the
        // arguments and the login checked again.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getArguments().getString(ORDER_TITLE));
            loginControl();
        }
    }

    private void loginControl() {
        // When logged out, requestGetOrderDetail is passed to the login dialog so the detail can
        // be loaded from there; when logged in nothing happens here, because onViewCreated already
        // sent the request.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestGetOrderDetail);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // orderID and title hold the server values after a successful load (see
        // OrderDetailCallback), so those are saved rather than the original argument values.
        outState.putString(ORDER_ID, orderID);
        outState.putString(ORDER_TITLE, title);
        outState.putString(ORDER_TOTAL, orderTotal);
    }

    public void getOrderDetail(String orderId) {
        // The callback gets the progress view and this fragment; every detail load, first or
        // repeated, goes through this one call.
        KitapyurduREST.getServiceInterface().getOrderDetail(orderId).enqueue(new OrderDetailCallback((BaseActivity) getActivity(), this, progress));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_order_detail, null);
        progress = view.findViewById(R.id.progress);
        progress.setBackgroundResource(R.color.gray_light);

        // Restored values are only used when there are no arguments, because requestGetOrderDetail
        // re-reads the id and total from the arguments whenever they exist.
        if (savedInstanceState != null) {
            orderID = savedInstanceState.getString(ORDER_ID);
            title = savedInstanceState.getString(ORDER_TITLE);
            orderTotal = savedInstanceState.getString(ORDER_TOTAL);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initRecyclerView receives it below, and updateView later
        // feeds it the product list.
        productAdapter = new OrderDetailProductAdapter(this);
        buttonReturn = view.findViewById(R.id.buttonReturn);
        btnOrderSupport = view.findViewById(R.id.btnOrderSupport);
        textViewOrderCode = view.findViewById(R.id.orderCodeText);
        textViewPaymentMethodText = view.findViewById(R.id.paymentMethodText);
        textViewOrderTotal = view.findViewById(R.id.totalText);
        textViewCargoNumberLabel = view.findViewById(R.id.cargoFollowLabel);
        textViewCargoNumber = view.findViewById(R.id.cargoFollowNumberText);
        textViewSmsConfirmationLabel = view.findViewById(R.id.smsConfirmationLabel);
        smsConfirmationText = view.findViewById(R.id.smsConfirmationEditText);
        confirmButtonTableRow = view.findViewById(R.id.tableRowButton);
        smsConfirmationButton = view.findViewById(R.id.smsConfirmationButton);
        cargoFollowButton = view.findViewById(R.id.cargoFollowButton);
        banktransferInfoButton = view.findViewById(R.id.banktransferInfoButton);
        paymentNameText = view.findViewById(R.id.paymentNameText);
        paymentAddressText = view.findViewById(R.id.paymentAddressText);
        shippingNameText = view.findViewById(R.id.deliveryNameText);
        shippingAddressText = view.findViewById(R.id.deliveryAddressText);
        bankTransferButtonTableRow = view.findViewById(R.id.tableRow11);
        totalTable = view.findViewById(R.id.totalTable);
        cargoFollowTableRow = view.findViewById(R.id.tableRow13);
        textViewOrderStatus = view.findViewById(R.id.textViewOrderStatus);
        deliveryLine = view.findViewById(R.id.deliveryLine);
        deliveryLabel = view.findViewById(R.id.deliveryLabel);

        viewMain = view.findViewById(R.id.viewMain);

        // The main content stays hidden until updateView receives a non-null model, so a failed or
        // pending load shows no half-filled screen.
        viewMain.setVisibility(View.GONE);

        btnCancelOrderDirect = view.findViewById(R.id.btnCancelOrderDirect);
        btnCancelOrderWithBank = view.findViewById(R.id.btnCancelOrderWithBank);
        // Both cancel buttons share one handler, which branches on cancelType rather than on the
        // button that was tapped.
        btnCancelOrderDirect.setOnClickListener(v -> onClickCancelOrderButton());
        btnCancelOrderWithBank.setOnClickListener(v -> onClickCancelOrderButton());


        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewProducts);
        RecyclerViewUtils.initRecyclerView(recyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 0, productAdapter);

        // Logged-out users get no request here; refresh calls loginControl, which hands
        // requestGetOrderDetail to the login dialog instead.
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetOrderDetail();
        }
    }

    private void requestGetOrderDetail() {
        // Hides the content again for every reload so the old order is not shown while the new
        // response is pending.
        viewMain.setVisibility(View.GONE);
        Bundle args = getArguments();
        // With arguments, the id always comes from them, so an id stored by a previous response is
        // replaced on each reload; without arguments the saved or last loaded id is used, and a
        // null id sends nothing.
        if (args != null) {
            orderTotal = args.getString(ORDER_TOTAL);
            orderID = args.getString(ORDER_ID);

            getOrderDetail(orderID);
        } else {
            if (orderID != null) {
                getOrderDetail(orderID);
            }
        }
    }

    private void onClickCancelOrderButton() {
        // When cancelType is null, because no cancellable order has been loaded, neither branch
        // runs and the tap does nothing.
        if (cancelType == OrderCancelType.CancelDirect) {
            showAlertOrderCancel();
        } else if (cancelType == OrderCancelType.CancelWithBankInfo) {
            // The direct variant only needs a confirmation; the bank-info variant opens
            // OrderCancelFragment with this fragment as its listener so it can report back through
            // refreshOrderDetail.
            navigator().openFragment(OrderCancelFragment.newInstance(orderID, this, cancelType));
        }
    }

    private void showAlertOrderCancel() {
        // Only the OK button carries a listener, so the cancel request is sent only after the user
        // confirms; the decline button gets null.
        navigator().showAlert(getString(R.string.warning), getString(R.string.are_u_sure_cancel_order), false, getString(R.string.decline), null, getString(R.string.ok), new BaseActivity.ProgressListener() {
            @Override
            public void onProgress() {
                requestOrderCancel();
            }
        });
    }

    private void requestOrderCancel() {
        // The cancel reply is handled by OrderCancelCallback, which reloads the detail on success
        // and, on failure, when the server's cancel state differs.
        OrderCancelCallback callback = new OrderCancelCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().orderCancel(orderID, null).enqueue(callback);
    }

    private void updateView(OrderDetailModel orderDetailModel) {
        // Both cancel buttons are hidden first on every call, so a reload after a cancel or a
        // change of cancel type never leaves a stale button visible, even when the model is null.
        btnCancelOrderDirect.setVisibility(View.GONE);
        btnCancelOrderWithBank.setVisibility(View.GONE);

        // A null model returns early and leaves viewMain hidden from requestGetOrderDetail.
        if (orderDetailModel == null) {
            return;
        }

        // title was set to the server's order id text in OrderDetailCallback just before this
        // call, so the bar shows that text rather than the argument title.
        navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);

        viewMain.setVisibility(View.VISIBLE);

        if (orderDetailModel.getShowSupportButton()) {
            btnOrderSupport.setVisibility(View.VISIBLE);
            // The listener captures this model's order id and passes this fragment as the
            // listener, so the support screen can call refreshOrderDetail.
            btnOrderSupport.setOnClickListener(v -> navigator().openFragment(OrderSupportFragment.newInstance(orderDetailModel.getOrderInfo().getOrderID(), this)));
        } else {
            btnOrderSupport.setVisibility(View.GONE);
        }

        if (orderDetailModel.getOrderInfo().isCancellable()) {
            // cancelType is stored here so the shared click handler and OrderCancelCallback can
            // compare against it later.
            cancelType = orderDetailModel.getOrderInfo().getCancelType();
            if (cancelType == OrderCancelType.CancelDirect) {
                btnCancelOrderDirect.setVisibility(View.VISIBLE);
            } else if (cancelType == OrderCancelType.CancelWithBankInfo) {
                btnCancelOrderWithBank.setVisibility(View.VISIBLE);
            }
        }

        cargoFollowButton.setOnClickListener(this);
        banktransferInfoButton.setOnClickListener(this);
        smsConfirmationButton.setOnClickListener(this);

        // These fields are kept for onClick, which runs long after this method returns.
        orderCargoNumber = orderDetailModel.getOrderInfo().getShippingTracingNumber();
        orderCargoLink = orderDetailModel.getOrderInfo().getShippingTracingLink();
        orderBankTransferId = String.valueOf(orderDetailModel.getBankTransferInformationId());
        orderShippingCode = String.valueOf(orderDetailModel.getOrderInfo().getShippingCode());

        textViewOrderCode.setText(": " + orderDetailModel.getOrderInfo().getOrderIDText());

        // Shows the total passed in the arguments first; a totals row with code "total" further
        // down overwrites it with the server value.
        textViewOrderTotal.setText(": " + orderTotal);

        textViewCargoNumber.setText(": " + orderCargoNumber);

        // TextUtils.isEmpty treats null and "" alike, so the whole status row is hidden for either
        // value.
        if (TextUtils.isEmpty(orderDetailModel.getOrderInfo().getOrderStatus())) {
            getView().findViewById(R.id.tableRowOrderStatus).setVisibility(View.GONE);
        } else {
            textViewOrderStatus.setText(": " + orderDetailModel.getOrderInfo().getOrderStatus());
        }

        // The code entry field, label and confirm row are shown only when the model has validation
        // code data, and their texts come from that data.
        if (orderDetailModel.getValidationCode() != null) {
            smsConfirmationButton.setText(orderDetailModel.getValidationCode().getButtonConfirmValidationCode());
            textViewSmsConfirmationLabel.setText(orderDetailModel.getValidationCode().getTextValidationCode());
            smsConfirmationText.setVisibility(View.VISIBLE);
            textViewSmsConfirmationLabel.setVisibility(View.VISIBLE);
            confirmButtonTableRow.setVisibility(View.VISIBLE);
        } else {
            smsConfirmationText.setVisibility(View.GONE);
            textViewSmsConfirmationLabel.setVisibility(View.GONE);
            confirmButtonTableRow.setVisibility(View.GONE);
        }

        // An empty or null tracking number hides the label, button and row; the inner checks then
        // tell null apart from "".
        if (TextUtils.isEmpty(orderCargoNumber)) {
            textViewCargoNumberLabel.setVisibility(View.GONE);
            cargoFollowButton.setVisibility(View.GONE);
            cargoFollowTableRow.setVisibility(View.GONE);

            // A null number gets the fixed waiting text in red; an empty string uses the server's
            // waiting text when there is one, and otherwise hides the number text entirely.
            if (orderDetailModel.getOrderInfo().getShippingTracingNumber() == null) {
                textViewCargoNumber.setText(R.string.waiting_cargo_follow_number);
                textViewCargoNumber.setTextColor(Color.RED);
            } else if (orderDetailModel.getOrderInfo().getTextIsTracingNumberWaiting() != null) {
                textViewCargoNumber.setText(orderDetailModel.getOrderInfo().getTextIsTracingNumberWaiting());
                textViewCargoNumber.setTextColor(Color.RED);
            } else {
                textViewCargoNumber.setVisibility(View.GONE);
            }
        } else {
            // A number without a link keeps the row and number visible but hides only the follow
            // button, since the web view needs the link.
            if (orderCargoLink.equals("")) {
                cargoFollowButton.setVisibility(View.GONE);
            }
        }

        // The bank transfer info row is shown only for the payment code "bank_transfer".
        if (orderDetailModel.getOrderInfo().getPaymentCode().equals("bank_transfer")) {
            bankTransferButtonTableRow.setVisibility(View.VISIBLE);
        } else {
            bankTransferButtonTableRow.setVisibility(View.GONE);
        }

        // District and county get a trailing "/" only when non-empty, so missing parts leave no
        // stray slash in the joined line.
        String paymentCounty = "", paymentDistrict = "", shippingCounty = "", shippingDistrict = "";
        if (!orderDetailModel.getOrderInfo().getPaymentCounty().equals("")) {
            paymentCounty = orderDetailModel.getOrderInfo().getPaymentCounty() + "/";
        }
        if (!orderDetailModel.getOrderInfo().getPaymentDistrict().equals("")) {
            paymentDistrict = orderDetailModel.getOrderInfo().getPaymentDistrict() + "/";
        }

        String nameFirstLast = orderDetailModel.getOrderInfo().getPaymentFirstNameCompanyName() + " "
                + orderDetailModel.getOrderInfo().getPaymentLastNameTitle();
        // For address "A", district "D", county "C", zone "Z", country "TR" and post code "34000"
        // this builds "A\nD/C/Z\nTR 34000\n"; with an empty district the second line is "C/Z".
        String addressFirst = orderDetailModel.getOrderInfo().getPaymentAddress() + "\n" + paymentDistrict;
        String addressSecond = addressFirst + paymentCounty + orderDetailModel.getOrderInfo().
                getPaymentZone() + "\n" + orderDetailModel.getOrderInfo().getPaymentCountry() + " "
                + orderDetailModel.getOrderInfo().getPaymentPostCode() + "\n";

        // With a landline the line is "landline mobile"; without one only the mobile number is
        // added, each followed by a newline.
        if (!orderDetailModel.getOrderInfo().getPaymentTelephone().equals("")) {
            addressSecond = addressSecond +
                    orderDetailModel.getOrderInfo().getPaymentTelephone() + " " +
                    orderDetailModel.getOrderInfo().getPaymentMobileTelephone() + "\n";
        } else {
            addressSecond = addressSecond + orderDetailModel.getOrderInfo().getPaymentMobileTelephone() + "\n";
        }

        // The last line is the tax id alone when the company id is empty, otherwise "companyId
        // taxId"; no newline follows it.
        if (orderDetailModel.getOrderInfo().getPaymentCompanyId().equals("")) {
            addressSecond = addressSecond + orderDetailModel.getOrderInfo().getPaymentTaxId();
        } else {
            addressSecond = addressSecond +
                    orderDetailModel.getOrderInfo().getPaymentCompanyId() + " " +
                    orderDetailModel.getOrderInfo().getPaymentTaxId();
        }

        // The delivery block is built the same way as the payment block, from the shipping fields.
        String shippingNameFirstLast = orderDetailModel.getOrderInfo().getShippingFirstNameCompanyName() + " "
                + orderDetailModel.getOrderInfo().getShippingLastNameTitle();
        if (!orderDetailModel.getOrderInfo().getShippingCounty().equals("")) {
            shippingCounty = orderDetailModel.getOrderInfo().getShippingCounty() + "/";
        }
        if (!orderDetailModel.getOrderInfo().getShippingDistrict().equals("")) {
            shippingDistrict = orderDetailModel.getOrderInfo().getShippingDistrict() + "/";
        }

        String shippingAddressFirst = orderDetailModel.getOrderInfo().getShippingAddress() + "\n" + shippingDistrict;
        String shippingAddressSecond = shippingAddressFirst + shippingCounty + orderDetailModel.getOrderInfo().
                getShippingZone() + "\n" + orderDetailModel.getOrderInfo().getShippingCountry() + " "
                + orderDetailModel.getOrderInfo().getShippingPostCode() + "\n";

        if (!orderDetailModel.getOrderInfo().getShippingTelephone().equals("")) {
            shippingAddressSecond = shippingAddressSecond +
                    orderDetailModel.getOrderInfo().getShippingTelephone() + " " +
                    orderDetailModel.getOrderInfo().getShippingMobileTelephone() + "\n";
        } else {
            shippingAddressSecond = shippingAddressSecond + orderDetailModel.getOrderInfo().getShippingMobileTelephone() + "\n";
        }

        if (orderDetailModel.getOrderInfo().getShippingCompanyId().equals("")) {
            shippingAddressSecond = shippingAddressSecond + orderDetailModel.getOrderInfo().getShippingTaxId();
        } else {
            shippingAddressSecond = shippingAddressSecond
                    + orderDetailModel.getOrderInfo().getShippingCompanyId() + " "
                    + orderDetailModel.getOrderInfo().getShippingTaxId();
        }

        paymentNameText.setText(nameFirstLast);
        paymentAddressText.setText(addressSecond);

        // Shipping code "38" hides the delivery address block
        if (!"38".equals(orderDetailModel.getOrderInfo().getShippingCode())) {
            shippingNameText.setText(shippingNameFirstLast);
            shippingAddressText.setText(shippingAddressSecond);
        } else {
            deliveryLabel.setVisibility(View.GONE);
            shippingNameText.setVisibility(View.GONE);
            shippingAddressText.setVisibility(View.GONE);
            deliveryLine.setVisibility(View.GONE);
        }

        textViewPaymentMethodText.setText(": " + orderDetailModel.getOrderInfo().getPaymentMethod());

        // The adapter gets the order-level returnable flag along with the products.
        productAdapter.setList(orderDetailModel.getProducts(), orderDetailModel.isReturnable());

        // The return button needs both the order-level flag and at least one returnable product,
        // checked by isReturnableOrder.
        if (orderDetailModel.isReturnable() && isReturnableOrder(orderDetailModel.getProducts())) {
            buttonReturn.setVisibility(View.VISIBLE);
            buttonReturn.setOnClickListener(v -> productAdapter.getCheckedList().isEmpty());
        } else {
            buttonReturn.setVisibility(View.GONE);
        }

        // Clears rows from a previous load so reloads do not stack duplicate totals.
        totalTable.removeAllViews();

        for (OrderTotalModel model : orderDetailModel.getTotals()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false so the row takes the table's layout parameters and
            // is added by addView below.
            View infView = inflater.inflate(R.layout.item_row_key_value, totalTable, false);

            TextView key = infView.findViewById(R.id.key);
            TextView value = infView.findViewById(R.id.value);
            int totalLabelMaxLength = getResources().getInteger(R.integer.total_label_max_length);

            // Concatenating with "" turns the parsed HTML into a plain String, so the length check
            // and substring work on visible characters.
            String title = "" + TelnedexUtils.fromHtml(model.getTitle());

            // Long labels are cut to three fewer characters than the limit and get "..." appended;
            // with a limit of 20, a 25-character label becomes its first 17 characters plus "...",
            // 20 in total.
            if (title.length() > totalLabelMaxLength) {
                String titleShort = title.substring(0, totalLabelMaxLength - 3);
                key.setText(titleShort + "...");
            } else {
                key.setText(title);
            }

            // The value is trimmed before HTML parsing so surrounding whitespace does not shift
            // the text after the ": " prefix.
            value.setText(": " + TelnedexUtils.fromHtml(model.getText().trim()));
            totalTable.addView(infView);

            // The row with order code "total" also replaces the header total that was filled from
            // the arguments.
            if (model.getOrderCode().equals("total")) {
                textViewOrderTotal.setText(": " + TelnedexUtils.fromHtml(model.getText()));
            }

        }
    }

    /**
     * Returns false for a null or empty list, and true as soon as one product is returnable.
     */
    private boolean isReturnableOrder(List<OrderDetailProductModel> productList) {
        if (ListUtils.isEmpty(productList)) {
            return false;
        }
        for (OrderDetailProductModel orderDetailProductModel : productList) {
            if (orderDetailProductModel.getReturnable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onProductClicked(OrderDetailProductModel model) {
        navigator().openProductDetail(model.getProductID(), "", model.isPointCatalog());
    }

    @Override
    public void onClick(View view) {
        // The cargo, bank transfer and SMS buttons get this fragment as listener in updateView, so
        // they are told apart here by view id.
        int id = view.getId();
        if (id == R.id.cargoFollowButton) {
            // Uses the number, link and shipping code stored by the last updateView.
            CargoFollowWebViewFragment fragment = CargoFollowWebViewFragment.newInstance(orderCargoNumber, orderCargoLink, orderShippingCode);
            navigator().openFragment(fragment);
        } else if (id == R.id.banktransferInfoButton) {
            // The id was turned into a string in updateView and is shown with an empty second
            // argument.
            showInformation(orderBankTransferId, "");
        } else if (id == R.id.smsConfirmationButton) {
            checkValidationCode();
        }
    }

    private void checkValidationCode() {
        // Sends the trimmed code typed by the user together with the current order id; the reply
        // goes to CheckValidationCodeCallback.
        KitapyurduREST.getServiceInterface().checkCodValidationCode(smsConfirmationText.getText().toString().trim(), orderID).enqueue(new CheckValidationCodeCallback((BaseActivity) getActivity(), this, progress));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The list is refreshed only if this screen may have changed the order and a listener was
        // passed in newInstance.
        if (isOrderStatusChanged && orderListener != null) {
            orderListener.refreshOrderList();
        }
    }

    @Override
    public void refreshOrderDetail() {
        // Implements the listener used by child screens and the cancel callback: it records the
        // change for onDetach and loads the order again.
        isOrderStatusChanged = true;
        requestGetOrderDetail();
    }

    public class OrderDetailCallback extends KitapyurduFragmentCallback {

        private OrderDetailCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);

            // The response is parsed into the model before any field is read; the order id and
            // title are then copied from it.
            OrderDetailModel orderDetailModel = new Gson().fromJson(response, OrderDetailModel.class);

            orderID = orderDetailModel.getOrderInfo().getOrderID();
            // Both fields must be set before updateView, which puts title into the navigation bar,
            // and before any state save, which stores them.
            title = orderDetailModel.getOrderInfo().getOrderIDText();
            updateView(orderDetailModel);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement response) {
            super.onFail(errorCode, message, response);

            // The retry action reruns the whole load, including re-reading the id from the
            // arguments.
            showRetryAlertWithBack(message, () -> requestGetOrderDetail());
        }

        @Override
        public void onComplete(boolean isFailed, String request) {
            super.onComplete(isFailed, request);
            // A failed request also gets the retry alert, with the request string as its text.
            if (isFailed) {
                showRetryAlertWithBack(request, () -> requestGetOrderDetail());
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After logging in again the detail request is repeated from the start.
            requestGetOrderDetail();
        }
    }

    private class CheckValidationCodeCallback extends KitapyurduFragmentCallback {

        private CheckValidationCodeCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement element) {
            super.onSuccess(message, element);

            // The reply carries the new order status id, which is passed to the listener after the
            // detail reload is started.
            OrderDetailValidationCodeModel validationCodeModel = new Gson().fromJson(element, OrderDetailValidationCodeModel.class);
            // Reloads the detail so the validation block and status reflect the confirmed code,
            // then hides the keyboard left open by the code field.
            requestGetOrderDetail();
            navigator().hideKeyboard();
            if (orderListener != null) {
                orderListener.changeOrderStatus(validationCodeModel.getOrderStatusId());
            }
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement response) {
            super.onFail(errorCode, message, response);
            // Failures only show a warning; the entered code stays in the field so the user can
            // correct it.
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After logging in again the same code check is sent once more, reading the field's
            // current text.
            checkValidationCode();
        }

        @Override
        public void onComplete(boolean isFailed, String request) {
            super.onComplete(isFailed, request);
            if (isFailed) {
                showSimpleAlert(request, getString(R.string.warning));
            }
        }
    }

    private class OrderCancelCallback extends KitapyurduFragmentCallback {

        public OrderCancelCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);

            // The server message is shown with an empty title, then the detail is reloaded so the
            // cancel buttons and status match the new state.
            showSimpleAlert(message, "");
            isOrderStatusChanged = true;
            refreshOrderDetail();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement response) {
            super.onFail(errorCode, message, response);

            // The failure body is parsed as a cancel model; the detail is reloaded when the order
            // is no longer cancellable or its cancel type differs from the one the buttons were
            // built from.
            OrderDetailCancelModel orderDetailCancelModel = new Gson().fromJson(response, OrderDetailCancelModel.class);
            if (!orderDetailCancelModel.isCancellable() || cancelType != orderDetailCancelModel.getCancelType()) {
                isOrderStatusChanged = true;
                refreshOrderDetail();
            }
            // The message is HTML-parsed and turned into a plain string before it is shown as a
            // warning.
            showSimpleAlert(TelnedexUtils.fromHtml(message) + "", getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After logging in again the cancel request is sent again without asking for
            // confirmation a second time.
            requestOrderCancel();
        }

        @Override
        public void onComplete(boolean isFailed, String request) {
            super.onComplete(isFailed, request);
            // A failed request shows the request string with an empty title and changes no state.
            if (isFailed) {
                showSimpleAlert(request, "");
            }
        }
    }
}
