/*
 * Lets the user pick a delivery address during checkout and decide whether billing uses the same
 * address. Addresses are loaded from the server into an AddressListAdapter when the view is
 * created, when refreshAddress is called through the AddressListener hook, after a login reported
 * by the list callback, and after a successful delete. On continue, setCheckoutAdresses checks
 * that addresses exist and may store the selected address's mobile number locally. It then either
 * sends the delivery id as both delivery and billing address and opens CargoPackageTypeFragment,
 * or hands the id and loaded list to BillingAddressFragment. Clicks on edit and delete buttons
 * reach onClick, which opens EditAddressFragment or asks before deleting.
 */
package com.telnedex.kitapyurdu.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.AddressListAdapter;
import com.telnedex.kitapyurdu.address.AddressListener;
import com.telnedex.kitapyurdu.address.EditAddressFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class OrderAddressFragment extends BaseFragment implements View.OnClickListener, AddressListener {

	// ------------------------------------------------------------------------------------------------------------------------
	// Static
	// Fields
	// ------------------------------------------------------------------------------------------------------------------------

	public static final String TAG = "OrderAddressFragment";

	// ------------------------------------------------------------------------------------------------------------------------
	// Variables
	// ------------------------------------------------------------------------------------------------------------------------

	private AddressListAdapter deliveryAdapter;
	/**
	 * Single-choice list showing the delivery addresses; hidden when none are loaded.
	 */
	private ListView deliveryList;
	private CheckBox billingAddressCheck;
	private View progress;
	/**
	 * Last list parsed from the server, null until the first successful load; setCheckoutAdresses
	 * checks it and passes it to the billing screen.
	 */
	private List<AddressModel> addressList;

	/**
	 * Kept as a field so anonymous listeners can pass this fragment as the AddressListener to the
	 * add, edit and billing screens.
	 */
	private final AddressListener addressListener = this;

	// ------------------------------------------------------------------------------------------------------------------------
	// Fragment Methods
	// ------------------------------------------------------------------------------------------------------------------------

	public static OrderAddressFragment newInstance() {
		return new OrderAddressFragment();
	}

	@Override
	public void refresh() {
		super.refresh();

		if (isInitFragment) {
			// Clears any stored address phone whenever the screen is initialised, so
			// setCheckoutAdresses can store the number of the address chosen this time.
			clearAddressPhoneNumber();
			try {
				// The bar's text button opens AddAddressFragment, which gets this fragment as its
				// AddressListener.
				getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, getString(R.string.choose_cargo_address), getString(R.string.addAddress), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AddAddressFragment fragment = AddAddressFragment.newInstance(addressListener, false);
						navigator().openFragment(fragment);
					}
				});
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}

	@Override
	public void refreshAddress() {
		// The AddressListener hook just reloads the list from the server.
		getAddressList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_new_order_address, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tabbarVisible = false;

		progress = view.findViewById(R.id.progress);

		// Delivery Address
		deliveryAdapter = new AddressListAdapter(getActivity(), this);
		// Selects the first row before any data has arrived.
		deliveryAdapter.setSelectedPosition(0);
		deliveryList = (ListView) view.findViewById(R.id.deliveryList);
		deliveryList.setAdapter(deliveryAdapter);
		deliveryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Keeps row children from taking focus so taps reach the ListView's single-choice
		// handling.
		deliveryList.setItemsCanFocus(false);

		// Billing Address Check
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.billingAddressCheckLayout);

		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping anywhere on the row toggles the checkbox; the field is assigned a few
				// lines below, before any click can arrive.
				billingAddressCheck.setChecked(!billingAddressCheck.isChecked());
			}
		});

		billingAddressCheck = (CheckBox) view.findViewById(R.id.billingAddressCheck);

		// Continue Button
		Button continueButton = (Button) view.findViewById(R.id.continueButton);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckoutAdresses();
			}
		});

		// First load of the address list for this view.
		refreshAddress();
	}

	private void clearAddressPhoneNumber() {
		UserLocalStorage storage = UserLocalStorage.getInstance();
		storage.setAddressPhoneNumber(null);
		// Persists the cleared value.
		storage.apply();
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Address
	// ------------------------------------------------------------------------------------------------------------------------

	private void getAddressList() {
		// The progress view is handed to the callback along with the activity and fragment.
		KitapyurduREST.getServiceInterface().getAddresList()
				.enqueue(new AddressListCallback((BaseActivity) getActivity(), this, progress));
	}

	private String getAddressId() {
		String id = null;
		// Returns null while the adapter does not exist yet; otherwise the id of the adapter's
		// selected address.
		if (deliveryAdapter != null) {
			AddressModel address = deliveryAdapter.getSelectedAddress();
			id = address.getAddressID();
		}
		return id;
	}

	private String getPhoneNumberFromAddress() {
		String phoneNumber = null;
		// Same pattern as getAddressId, returning the selected address's mobile number instead.
		if (deliveryAdapter != null) {
			AddressModel address = deliveryAdapter.getSelectedAddress();
			phoneNumber = address.getMobileTelephone();
		}
		return phoneNumber;
	}

	private class AddressListCallback extends KitapyurduFragmentCallback {

		private AddressListCallback(BaseActivity activity, BaseFragment fragment, View progress) {
			super(activity, fragment, progress);
		}

		/**
		 * After the base callback reports a login, the list request is repeated.
		 */
		@Override
		public void onLoginSuccess() {
			super.onLoginSuccess();
			((OrderAddressFragment) getFragment()).getAddressList();
		}

		@Override
		public void onSuccess(String message, JsonElement response) {
			super.onSuccess(message, response);

			OrderAddressFragment fragment = (OrderAddressFragment) getFragment();
			Gson gson = new Gson();
			// The TypeToken carries the generic type so Gson builds AddressModel elements for the
			// list.
			List<AddressModel> list = gson.fromJson(response, new TypeToken<ArrayList<AddressModel>>() {
			}.getType());
			fragment.addressList = list;
			// Each new list starts with the first address selected.
			fragment.deliveryAdapter.setItemList(list, 0);
		}

		@Override
		public void onComplete(boolean error) {
			super.onComplete(error);
			OrderAddressFragment fragment = (OrderAddressFragment) getFragment();
			// The response can arrive after the view is gone, and the lookups below need it.
			if (fragment.getView() == null) {
				return;
			}
			TextView deliveryWarning = fragment.getView().findViewById(R.id.deliveryWarning);

			// Also runs after an error, so visibility follows whatever the adapter holds at that
			// moment: a warning with no rows, otherwise the list.
			if (fragment.deliveryAdapter.getCount() <= 0) {
				deliveryWarning.setVisibility(View.VISIBLE);
				fragment.deliveryList.setVisibility(View.GONE);
			} else {
				deliveryWarning.setVisibility(View.GONE);
				fragment.deliveryList.setVisibility(View.VISIBLE);
				fragment.deliveryList.smoothScrollToPosition(0);
				// Reselects the first row and rebinds so the highlighted row matches the selection
				// after every load.
				fragment.deliveryAdapter.setSelectedPosition(0);
				fragment.deliveryAdapter.notifyDataSetChanged();
			}
		}
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Billing Page
	// ------------------------------------------------------------------------------------------------------------------------

	private void setCheckoutAdresses() {
		// Without a loaded, non-empty list the user only gets a toast and nothing is sent.
		if (addressList == null || addressList.isEmpty()) {
			Toast.makeText(getContext(), getString(R.string.alert_not_available_address_to_order), Toast.LENGTH_LONG).show();
		} else {
			String deliveryAddress = getAddressId();
			if (deliveryAddress == null) {
				showSimpleAlert(getString(R.string.enter_delivery_address), "");
				return;
			}

            String mobilePhone = navigator().getMobilePhoneFromPrefs();
            // if no phone is stored and the selected address has one, store it in prefs
            if (mobilePhone == null && getPhoneNumberFromAddress() != null) {
                UserLocalStorage storage = UserLocalStorage.getInstance();
                // The stored number is the address's mobile number with "90" in front, so a value
                // X is saved as "90X".
                storage.setAddressPhoneNumber("90"+ getPhoneNumberFromAddress());
                storage.apply();
            }

			// Checked means billing equals delivery, so the same id goes to the server for both;
			// unchecked moves billing selection to its own screen.
			if (billingAddressCheck.isChecked()) {
				KitapyurduREST.getServiceInterface().setOrderAddresses(deliveryAddress, deliveryAddress)
						.enqueue(new OrderAddressCallback((BaseActivity) getActivity(), this, progress));
			} else {
				BillingAddressFragment fragment = BillingAddressFragment.newInstance(deliveryAddress, addressList, addressListener);
				navigator().openFragment(fragment);
			}
		}
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Set Adress
	// ------------------------------------------------------------------------------------------------------------------------

	private class OrderAddressCallback extends KitapyurduFragmentCallback {

		private OrderAddressCallback(BaseActivity activity, BaseFragment fragment, View progress) {
			super(activity, fragment, progress);
		}

		@Override
		public void onSuccess(String message, JsonElement response) {
			super.onSuccess(message, response);
			// After the addresses are saved, checkout moves on to choosing a cargo package type.
			OrderAddressFragment.this.navigator().openFragment(CargoPackageTypeFragment.newInstance());
		}

        @Override
        public void onFail(Integer code, String message, JsonElement response) {
            super.onFail(code, message, response);
            // getFragment is this OrderAddressFragment, which shows the cart error.
            getFragment().showCartErrorAlert(code, message);
        }

    }

	// ------------------------------------------------------------------------------------------------------------------------
	// On Click
	// ------------------------------------------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// Both buttons carry the address they act on in their tag, which is cast to AddressModel.
		int id = v.getId();
		if (id == R.id.deleteButton) {
			showDeleteAlert(v.getTag());
		} else if (id == R.id.editButton) {
			AddressModel address = (AddressModel) v.getTag();
			EditAddressFragment editAddressFragment = EditAddressFragment.newInstance(address, this.addressListener, false);
			navigator().openFragment(editAddressFragment);
		}
	}

	protected void showDeleteAlert(final Object tag) {
		AddressModel address = (AddressModel) tag;
		// A first name "A" and last name "B" give a message starting with "'A B' " followed by the
		// confirmation text.
		String shortName = address.getFirstNameCompanyName() + " " + address.getLastNameTitle();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("'" + shortName + "' " + getString(R.string.address_delete_ok));
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Reads the id from the tag at confirmation time and sends the delete request.
				String addressId = ((AddressModel) tag).getAddressID();
				KitapyurduREST.getServiceInterface().deleteAddress(addressId)
						.enqueue(new AddressDeleteCallback((BaseActivity) getActivity(), OrderAddressFragment.this, progress));
			}
		});
		builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private class AddressDeleteCallback extends KitapyurduFragmentCallback {

		private AddressDeleteCallback(BaseActivity activity, BaseFragment fragment, View progress) {
			super(activity, fragment, progress);
		}

		@Override
		public void onSuccess(String message, JsonElement response) {
			super.onSuccess(message, response);

			// Shows the server message using the application context, then reloads the list so the
			// deleted address disappears.
			Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
			((OrderAddressFragment) getFragment()).getAddressList();
		}

		@Override
		public void onFail(Integer code, String message, JsonElement response) {
			super.onFail(code, message, response);
			// On failure only the server message is shown, and the list is left as it was.
			Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
		}
	}

}
