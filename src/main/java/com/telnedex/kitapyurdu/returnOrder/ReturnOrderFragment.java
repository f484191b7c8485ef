/*
 * Builds a product-return request for one order. It prefills the contact fields from the order,
 * lists the chosen products so their quantity and opened state can be edited, loads the return
 * reasons from the server, and sends everything through the token service. order, selectedList and
 * listener are set only in newInstance and kept in fields, so onViewCreated does nothing when
 * order is missing. Three inner callbacks write back into the fragment: the reasons create
 * reasonAdapter, the label is cached in returnLabelModel, and a successful return sets
 * isSuccessReturn, which onDetach reports to the listener. Quantity changes go from the product
 * adapter to a number picker and back through quantitySelected.
 */
package com.telnedex.kitapyurdu.returnOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.GetReturnLabelModel;
import com.telnedex.kitapyurdu.model.NewOrderProductModel;
import com.telnedex.kitapyurdu.model.OrderDetailModel;
import com.telnedex.kitapyurdu.model.ReturnReasonModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReturnOrderFragment extends LoginRequiredBaseFragment implements ReturnableProductAdapter.ReturnableProductAdapterListener, ReturnOrderFragmentPickerListener {

    /**
     * Set only by newInstance. It is null after system recreation, which makes onViewCreated stop
     * early.
     */
    private OrderDetailModel order;
    /**
     * Products picked for return. Their ids form the product id list that is sent, while condition
     * and quantity are read from the adapter's list.
     */
    private List<NewOrderProductModel> selectedList;
    private View progress;
    private RecyclerView recyclerViewReasons;
    /**
     * Stays null until the reasons request succeeds, and sendReturnClicked treats null as no
     * reason chosen.
     */
    private ReturnReasonAdapter reasonAdapter;
    private EditText editTextReason;
    private EditText editTextName, editTextSurname, editTextMail, editTextPhoneNumber;
    private ReturnOrderFragmentListener listener;
    private TextView textViewOrderDate;
    private ReturnableProductAdapter adapter;
    /**
     * Set by a successful return and read in onDetach, so the listener hears about it only once
     * this fragment leaves.
     */
    private boolean isSuccessReturn;
    /**
     * Caches the label from the first successful fetch, so later taps show it without another
     * request.
     */
    private GetReturnLabelModel returnLabelModel;

    public ReturnOrderFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_return_order, null);
    }

    @Override
    public void refresh() {
        super.refresh();

        // isInitFragment comes from the base class, and the title is set only when it is true.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Ürün İade Taleplerim");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (isSuccessReturn) {
            if (listener != null) {
                listener.onSuccesReturn();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Without an order there is nothing to prefill. The fields stay unbound and neither button
        // gets a click listener.
        if (order == null) {
            return;
        }

        progress = view.findViewById(R.id.progress);

        recyclerViewReasons = view.findViewById(R.id.recyclerViewReasons);

        textViewOrderDate = view.findViewById(R.id.textViewOrderDate);

        editTextReason = view.findViewById(R.id.editTextReason);

        editTextName = view.findViewById(R.id.editTextName);
        editTextSurname = view.findViewById(R.id.editTextSurname);
        editTextMail = view.findViewById(R.id.editTextMail);
        editTextPhoneNumber = view.findViewById(R.id.editTextPhoneNumber);

        EditTextUtils.setListenerClearButton(editTextName, view.findViewById(R.id.btn_clear_nameText));
        EditTextUtils.setListenerClearButton(editTextSurname, view.findViewById(R.id.btn_clear_surnameText));
        EditTextUtils.setListenerClearButton(editTextMail, view.findViewById(R.id.btn_clear_emailText));
        EditTextUtils.setListenerClearButton(editTextPhoneNumber, view.findViewById(R.id.btnClearPhoneNumber));

        TextView textViewOrderCode = view.findViewById(R.id.textViewOrderCode);
        textViewOrderDate = view.findViewById(R.id.textViewOrderDate);

        editTextName.setText(order.getOrderInfo().getFirstName());
        editTextSurname.setText(order.getOrderInfo().getLastName());
        editTextMail.setText(order.getOrderInfo().getEmail());

        // The mobile number is preferred over the payment telephone. If both are empty the field
        // stays blank and the send validation stops on it.
        if (!TextUtils.isEmpty(order.getOrderInfo().getPaymentMobileTelephone())) {
            editTextPhoneNumber.setText(order.getOrderInfo().getPaymentMobileTelephone());
        } else if (!TextUtils.isEmpty(order.getOrderInfo().getPaymentTelephone())) {
            editTextPhoneNumber.setText(order.getOrderInfo().getPaymentTelephone());
        }

        textViewOrderCode.setText(order.getOrderInfo().getOrderIDText());

        // Keeps the text before the first space, so a date followed by a time shows only the date,
        // and a value with no spaces is shown whole. A value made only of spaces splits into an
        // empty array, which the length check leaves blank. The shown text is what gets sent as
        // the order date.
        String[] splitStr = order.getOrderInfo().getDateAdded().split(" ");
        if (splitStr.length > 0) {
            textViewOrderDate.setText(splitStr[0]);
        }

        adapter = new ReturnableProductAdapter(this);

        RecyclerViewUtils.initRecyclerView(view.findViewById(R.id.recyclerViewProducts), getActivity(), RecyclerViewUtils.Direction.vertical, 10, adapter);

        adapter.setList(selectedList);

        // Reasons load after the views are found, because the success callback attaches its
        // adapter to recyclerViewReasons.
        requestGetReturnReasons();

        view.findViewById(R.id.btnSendReturn).setOnClickListener(v -> sendReturnClicked());
        view.findViewById(R.id.btnShowReturnLabel).setOnClickListener(v -> requestGetReturnLabel());
    }

    private void requestGetReturnLabel() {

        // The first tap fetches the label and shows it from the callback; later taps reuse the
        // cached model.
        if (returnLabelModel == null) {
            GetReturnLabelCallback callback = new GetReturnLabelCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().getReturnLabel(order.getOrderInfo().getOrderID()).enqueue(callback);
            return;
        }
        showReturnLabel();
    }

    private void showReturnLabel() {

        ReturnLabelFragment fragment = ReturnLabelFragment.newInstance(returnLabelModel);
        navigator().showFragment(fragment, ReturnLabelFragment.TAG);
    }

    private void sendReturnClicked() {

        // The reasons request has not succeeded, so there is no list to choose a reason from.
        if (reasonAdapter == null) {
            showToast("Lütfen iade nedeni seçiniz.");
            return;
        }

        // Returns an empty model when nothing was tapped. The reason-id check below then catches
        // the missing choice, since TextUtils.isEmpty treats null as empty.
        ReturnReasonModel returnReson = reasonAdapter.getReturnReson();

        // Checks run in screen order and stop at the first empty field, so only one toast appears
        // at a time.
        if (TextUtils.isEmpty(editTextName.getText().toString())) {
            showToast("Lütfen adınızı giriniz.");
            return;
        }

        if (TextUtils.isEmpty(editTextSurname.getText().toString())) {
            showToast("Lütfen soyadınızı giriniz.");
            return;
        }

        if (TextUtils.isEmpty(editTextMail.getText().toString())) {
            showToast("Lütfen e-posta adresini giriniz.");
            return;
        }

        if (TextUtils.isEmpty(editTextPhoneNumber.getText().toString())) {
            showToast("Lütfen telefon numarası giriniz.");
            return;
        }

        if (TextUtils.isEmpty(returnReson.getReturnReasonId())) {
            showToast("Lütfen iade nedeni seçiniz.");
            return;
        }

        // A written detail is required only for reasons that ask for a comment.
        if (returnReson.isRequiredComment()) {
            if (TextUtils.isEmpty(editTextReason.getText().toString())) {
                showToast("Lütfen iade detayı giriniz.");
                return;
            }
        }

        // productIds.toString() later sends this list in bracketed, comma-separated form, for
        // example [12, 34].
        ArrayList<String> productIds = new ArrayList<>();

        for (NewOrderProductModel item : selectedList) {
            productIds.add(item.getProductId());
        }

        List<NewOrderProductModel> selectedReturnProducts = adapter.getList();

        // Both objects are keyed by product id. Condition is "1" when the item is opened and "0"
        // otherwise, and quantity is the selected count as text, for example {"12":"1"} and
        // {"12":"2"}. A repeated id keeps the last value written.
        JsonObject productCondition = new JsonObject();
        JsonObject productQuantity = new JsonObject();

        for (NewOrderProductModel item : selectedReturnProducts) {
            productCondition.addProperty(item.getProductId(), item.isOpened() ? "1" : "0");
            productQuantity.addProperty(item.getProductId(), item.getSelectedQuantity() + "");
        }

        OrderReturnCallback callback = new OrderReturnCallback(getBaseActivity(), this, progress);

        // Arguments are positional. The order id fills both of the first two, and the date sent is
        // the trimmed text shown on screen, not the raw dateAdded.
        KitapyurduREST.getTokenServiceInterface().orderReturn(order.getOrderInfo().getOrderID(), order.getOrderInfo().getOrderID(), editTextName.getText().toString(), editTextSurname.getText().toString(),
                editTextMail.getText().toString(), editTextPhoneNumber.getText().toString(),
                returnReson.getReturnReasonId(), editTextReason.getText().toString(), textViewOrderDate.getText().toString(), productIds.toString(),
                productCondition.toString(), productQuantity.toString())
                .enqueue(callback);
    }

    private void requestGetReturnReasons() {

        // Goes through the plain service interface, while the return itself uses the token
        // service.
        GetReturnReasonsCallback callback = new GetReturnReasonsCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getReturnReasons().enqueue(callback);

    }

    private void initReturnReasonView(List<ReturnReasonModel> returnReasonModelList) {

        // A new adapter is created on each successful load, which resets any chosen reason.
        reasonAdapter = new ReturnReasonAdapter();

        RecyclerViewUtils.initRecyclerView(recyclerViewReasons, getActivity(), RecyclerViewUtils.Direction.vertical, 5, reasonAdapter);

        reasonAdapter.setList(returnReasonModelList);
    }

    private class GetReturnLabelCallback extends KitapyurduFragmentCallback {

        public GetReturnLabelCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement data, JsonElement dataObject) {
            super.onSuccess(successMessage, data, dataObject);

            // Cached before showing, so the next tap skips the request.
            returnLabelModel = new Gson().fromJson(data, GetReturnLabelModel.class);

            showReturnLabel();
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);

            showSimpleAlert(errorMessage, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);

            // Errors delivered through onComplete get their own alert, using the message the base
            // callback passes in.
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            // Repeats the label request after a login. The cache check sends it to the server only
            // if no label is stored yet.
            super.onLoginSuccess();

            requestGetReturnLabel();
        }
    }

    private class OrderReturnCallback extends KitapyurduTokenFragmentCallback {

        public OrderReturnCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement data, JsonElement dataObject) {
            super.onSuccess(successMessage, data, dataObject);

            // Set before the alert, so onDetach reports the success even if showAlertIfVisible
            // shows nothing.
            isSuccessReturn = true;

            showAlertIfVisible(() -> navigator().showAlert(getString(R.string.info), successMessage, false, getString(R.string.okay), () -> {
                // Confirming the alert navigates back; the listener itself is called from
                // onDetach.
                navigator().back();
            }));
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);

            showSimpleAlert(errorMessage, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);

            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class GetReturnReasonsCallback extends KitapyurduFragmentCallback {

        public GetReturnReasonsCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement data, JsonElement dataObject) {
            super.onSuccess(successMessage, data, dataObject);

            // The TypeToken keeps the generic element type, so Gson builds ReturnReasonModel
            // objects rather than plain maps.
            Type type = new TypeToken<ArrayList<ReturnReasonModel>>() {
            }.getType();

            List<ReturnReasonModel> returnReasonModelList = new Gson().fromJson(data, type);

            initReturnReasonView(returnReasonModelList);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);

            // The retry action reissues requestGetReturnReasons, because the form cannot be sent
            // without reasons.
            showRetryAlertWithBack(errorMessage, () -> requestGetReturnReasons());
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);

            if (isError) {
                showRetryAlertWithBack(message, () -> requestGetReturnReasons());
            }
        }
    }

    @Override
    public void quantitySelected(int quantity, int requestCode) {
        // requestCode is the id handed to the picker in selectQuantity, which lets the adapter
        // find the product that changed.
        adapter.setQuantity(quantity, requestCode);
    }

    @Override
    public void selectQuantity(int selectedQuantity, NewOrderProductModel model, int id) {

        // The picker's upper bound falls back to 1 when the ordered quantity is not a number. For
        // example, "3" allows up to 3, while an empty or null value is caught and keeps 1.
        int quantity = 1;
        try {
            quantity = Integer.parseInt(model.getQuantity());
        } catch (Exception e) {

        }

        // This fragment is passed as the picker listener, along with the current selection, the
        // item id and the upper bound.
        TelnedexUtils.showNumberPicker(getActivity(), selectedQuantity, this, id, quantity);
    }

    public interface ReturnOrderFragmentListener {
        void onSuccesReturn();
    }

    /**
     * Values are kept in fields rather than arguments, so they are lost if the system recreates
     * the fragment.
     */
    public static ReturnOrderFragment newInstance(OrderDetailModel orderDetailModel, List<NewOrderProductModel> selectedList, ReturnOrderFragmentListener listener) {
        ReturnOrderFragment fragment = new ReturnOrderFragment();
        fragment.order = orderDetailModel;
        fragment.selectedList = selectedList;
        fragment.listener = listener;
        return fragment;
    }

}
