package com.telnedex.kitapyurdu.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.storeapi.AddressRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/** A20: the address book: list, add with the place pickers and the server's field errors, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static List<AddressRoutes.Address> serverAddresses() {
        return AddressRoutes.addresses(StoreApiServer.store().account(AccountSteps.CUSTOMER));
    }

    private static AddressRoutes.Address serverAddress(String title) {
        return serverAddresses().stream().filter(a -> a.getTitle().equals(title)).findFirst().orElse(null);
    }

    private static AddressListFragment openList() {
        return openList(AccountSteps.openAccount());
    }

    private static AddressListFragment openList(AccountFragment page) {
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFirst, "Adreslerim");
        AddressListFragment list = AccountSteps.waitForScreen((MainActivity) page.getActivity(), AddressListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerViewAddress);
        TestHost.waitFor("the addresses", () -> rows.getAdapter().getItemCount() == serverAddresses().size());
        return list;
    }

    private static View row(AddressListFragment list, String text) {
        return CheckoutSteps.row(list.getView().findViewById(R.id.recyclerViewAddress), text);
    }

    private static InputViewWithTextView field(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    /** A finger's tap on a picker field. */
    private static void tap(InputViewWithTextView picker) {
        View input = picker.getInputEditText();
        long now = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the named place in the open picker dialog. */
    private static void pick(MainActivity main, String dialogTag, String name) {
        TestHost.waitFor("the " + dialogTag, () -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(dialogTag);
            return dialog != null && dialog.getView() != null
                    && ((ListView) dialog.getView().findViewById(R.id.listView)).getAdapter().getCount() > 0;
        });
        ListView places = main.getSupportFragmentManager().findFragmentByTag(dialogTag).getView().findViewById(R.id.listView);
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            if (places.getAdapter().getItem(i).toString().equals(name)) {
                places.performItemClick(places.getAdapter().getView(i, null, places), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + dialogTag);
    }

    @Test
    public void anAddressIsAddedWithThePickersAfterTheServersFieldErrorIsFixed() {
        AddressListFragment list = openList();
        MainActivity main = (MainActivity) list.getActivity();
        int before = serverAddresses().size();
        list.getView().findViewById(R.id.btnAddAddress).performClick();
        AddAddressFragment form = AccountSteps.waitForScreen(main, AddAddressFragment.class);
        TestHost.waitFor("the form", () -> form.getView().findViewById(R.id.scrollViewAddress).isShown());
        assertEquals("Türkiye", field(form, R.id.countryView).getText());

        tap(field(form, R.id.zoneView));
        pick(main, "zoneDialog", "Ankara");
        tap(field(form, R.id.countyView));
        pick(main, "countyDialog", "Çankaya");
        // picking the county loads its districts; a tap before they arrive only loads them again
        TestHost.waitFor("the districts", () -> form.getView().findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        tap(field(form, R.id.districtView));
        pick(main, "districtDialog", "Kızılay Mah.");
        field(form, R.id.addressTitleView).getInputEditText().setText("Ofis");
        field(form, R.id.addressNameView).getInputEditText().setText("Ali");
        field(form, R.id.lastNameView).getInputEditText().setText("Veli");
        field(form, R.id.mobilePhoneView).getInputEditText().setText("5321112233");
        field(form, R.id.addressView).getInputEditText().setText("Kısa");
        form.getView().findViewById(R.id.submitButton).performClick();

        TextView addressError = field(form, R.id.addressView).findViewById(R.id.txtError);
        TestHost.waitFor("the server's field error", () -> addressError.getText().length() > 0);
        assertEquals("Adres 10 ile 128 karakter arasında olmalıdır.", addressError.getText().toString());
        assertEquals(before, serverAddresses().size());

        field(form, R.id.addressView).getInputEditText().setText("Atatürk Bulvarı No: 100 Kat: 3");
        form.getView().findViewById(R.id.submitButton).performClick();
        AddressListFragment back = AccountSteps.waitForScreen(main, AddressListFragment.class);
        TestHost.waitFor("the new address", () -> serverAddress("Ofis") != null);
        AddressRoutes.Address added = serverAddress("Ofis");
        assertEquals("Ankara", added.getZone());
        assertEquals("Çankaya", added.getCounty());
        TestHost.waitFor("the new row", () -> ((RecyclerView) back.getView().findViewById(R.id.recyclerViewAddress))
                .getAdapter().getItemCount() == before + 1);
        row(back, "Atatürk Bulvarı No: 100");

        // leave the book as it was
        delete(back, "Ali Veli", "Ofis");
    }

    @Test
    public void anAddressIsEditedMadeTheDefaultAndDeleted() throws IOException {
        AccountFragment page = AccountSteps.openAccount();
        // a second address the customer saved earlier
        KitapyurduREST.getTokenServiceInterface().addAddress("1", "Can", "Demir", "Kızılay Meydanı No: 7 Daire: 2", "215",
                "3316", "460", "Kızılay Mah.", "5324445566", "", "", "", "Ankara", "Depo").execute();
        AddressListFragment list = openList(page);
        MainActivity main = (MainActivity) list.getActivity();

        row(list, "Depo").findViewById(R.id.btnEditAddress).performClick();
        EditAddressFragment form = AccountSteps.waitForScreen(main, EditAddressFragment.class);
        TestHost.waitFor("the filled form", () -> "Depo".equals(field(form, R.id.addressTitleView).getText())
                && form.getView().findViewById(R.id.scrollViewAddress).isShown());
        field(form, R.id.addressTitleView).getInputEditText().setText("Depo 2");
        form.getView().findViewById(R.id.submitButton).performClick();
        AddressListFragment back = AccountSteps.waitForScreen(main, AddressListFragment.class);
        TestHost.waitFor("the edit on the server", () -> serverAddress("Depo 2") != null);
        assertEquals("Çankaya", serverAddress("Depo 2").getCounty());

        TestHost.waitFor("the edited row", () -> CheckoutSteps.texts(back.getView()).contains("Depo 2"));
        ((com.telnedex.kitapyurdu.viewComponents.addressView.AddressView) row(back, "Depo 2").findViewById(R.id.addressView))
                .getDefaultAddressContainer().performClick();
        CheckoutSteps.tapAlertButton("Depo 2", "Değiştir");
        TestHost.waitFor("the new default", () -> serverAddress("Depo 2").isSelected());

        delete(back, "Can Demir", "Depo 2");
        assertTrue(serverAddresses().stream().anyMatch(AddressRoutes.Address::isSelected));
    }

    private static void delete(AddressListFragment list, String name, String title) {
        row(list, title).findViewById(R.id.btnDeleteAddress).performClick();
        CheckoutSteps.tapAlertButton("'" + name + "' adresini silmek istediğinize emin misiniz?", "Evet");
        TestHost.waitFor("the deletion", () -> serverAddress(title) == null);
    }
}
