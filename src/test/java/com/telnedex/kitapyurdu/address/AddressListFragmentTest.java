/*
 * Runs the signed-in customer's address book against the test store. It covers adding an address
 * through the zone, county and district pickers, a server field error and its correction, editing
 * a mobile number, making an address the default and deleting. Assertions read both the screen and
 * the store's own address list for the customer. The list screen is used only once its item count
 * equals the store's. Each test deletes the address it added.
 */
package com.telnedex.kitapyurdu.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.List;

/** The address book: list, add with the place pickers and the server's field errors, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * The store's own address list for the test customer, used as the reference the screen is
     * checked against.
     */
    private static List<AddressRoutes.Address> serverAddresses() {
        return AddressRoutes.addresses(StoreApiServer.store().account(AccountSteps.CUSTOMER));
    }

    private static AddressRoutes.Address serverAddress(String title) {
        // The first address with this title, or null when none has it; null is what the add and
        // delete waits test for.
        return serverAddresses().stream().filter(a -> a.getTitle().equals(title)).findFirst().orElse(null);
    }

    private static AddressListFragment openList() {
        return openList(AccountSteps.openAccount());
    }

    private static AddressListFragment openList(AccountFragment page) {
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFirst, "Adreslerim");
        AddressListFragment list = AccountSteps.waitForScreen((MainActivity) page.getActivity(), AddressListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerViewAddress);
        // The list counts as loaded only once its item count matches the store's, so a list still
        // loading is not used.
        TestHost.waitFor("the addresses", () -> rows.getAdapter().getItemCount() == serverAddresses().size());
        return list;
    }

    /** The list's row on screen that shows the text. */
    private static View row(AddressListFragment list, String text) {
        RecyclerView rows = list.getView().findViewById(R.id.recyclerViewAddress);
        View[] found = new View[1];
        TestHost.waitFor("a row showing " + text, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (CheckoutSteps.texts(rows.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The return type is inferred from the call site, so each form field comes back typed as an
     * input view.
     */
    private static InputViewWithTextView field(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    /** A finger's tap on a picker field. */
    private static void tap(InputViewWithTextView picker) {
        // The picker dialog opens from a tap on the field's inner edit text.
        TestHost.tap(picker.getInputEditText());
    }

    /** Picks the named place in the open picker dialog. */
    private static void pick(MainActivity main, String dialogTag, String name) {
        // The dialog counts as open once it has a view whose list holds at least one place.
        TestHost.waitFor("the " + dialogTag, () -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(dialogTag);
            return dialog != null && dialog.getView() != null
                    && ((ListView) dialog.getView().findViewById(R.id.listView)).getAdapter().getCount() > 0;
        });
        View picker = main.getSupportFragmentManager().findFragmentByTag(dialogTag).getView();
        // Only the zone dialog waits for the name to show and draws a screenshot.
        if ("zoneDialog".equals(dialogTag)) {
            TestHost.waitFor("the places", () -> TestHost.findText(picker, name) != null);
            TestHost.draw(picker.getRootView(), "target/screens/address-picker.png");
        }
        TestHost.tapText(picker, name);
        // Waiting for the dialog to be gone keeps the next field tap from meeting the closing
        // dialog.
        TestHost.waitFor("the " + dialogTag + " to close", () -> main.getSupportFragmentManager().findFragmentByTag(dialogTag) == null);
    }

    @Test
    public void anAddressIsAddedWithThePickersAfterTheServersFieldErrorIsFixed() {
        AddressListFragment list = openList();
        MainActivity main = (MainActivity) list.getActivity();
        // The store's count before the add, checked again to see that nothing is saved on the
        // error and one address after the fix.
        int before = serverAddresses().size();
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/address-list.png");
        TestHost.tapText(list.getView(), "Yeni Adres Ekle");
        AddAddressFragment form = AccountSteps.waitForScreen(main, AddAddressFragment.class);
        TestHost.waitFor("the form", () -> form.getView().findViewById(R.id.scrollViewAddress).isShown());
        // The country field comes prefilled.
        assertEquals("Türkiye", field(form, R.id.countryView).getText());

        tap(field(form, R.id.zoneView));
        pick(main, "zoneDialog", "Ankara");
        // Picking a zone loads its counties behind the progress view, so the county field is
        // tapped only after that view hides.
        TestHost.waitFor("the counties", () -> form.getView().findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        tap(field(form, R.id.countyView));
        pick(main, "countyDialog", "Çankaya");
        // picking the county loads its districts; a tap before they arrive only loads them again
        TestHost.waitFor("the districts", () -> form.getView().findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        tap(field(form, R.id.districtView));
        pick(main, "districtDialog", "Kızılay Mah.");
        TestHost.type(field(form, R.id.addressTitleView).getInputEditText(), "Ofis");
        TestHost.type(field(form, R.id.addressNameView).getInputEditText(), "Ali");
        TestHost.type(field(form, R.id.lastNameView).getInputEditText(), "Veli");
        TestHost.type(field(form, R.id.mobilePhoneView).getInputEditText(), "5321112233");
        // "Kısa" has 4 characters, under the server's 10-character minimum, so saving draws a
        // field error.
        TestHost.type(field(form, R.id.addressView).getInputEditText(), "Kısa");
        TestHost.tapText(form.getView(), "Kaydet");

        TextView addressError = field(form, R.id.addressView).findViewById(R.id.txtError);
        // The error appears under the address field once the server's answer arrives.
        TestHost.waitFor("the server's field error", () -> addressError.getText().length() > 0);
        assertEquals("Adres 10 ile 128 karakter arasında olmalıdır.", addressError.getText().toString());
        assertEquals(before, serverAddresses().size());

        TestHost.draw(main.getWindow().getDecorView(), "target/screens/address-form.png");
        EditText address = field(form, R.id.addressView).getInputEditText();
        // The field is cleared first, or the new text would follow "Kısa".
        TestHost.clear(address);
        TestHost.type(address, "Atatürk Bulvarı No: 100 Kat: 3");
        TestHost.tapText(form.getView(), "Kaydet");
        AddressListFragment back = AccountSteps.waitForScreen(main, AddressListFragment.class);
        // The store is polled until an address titled Ofis exists; its zone, county and address
        // are then checked.
        TestHost.waitFor("the new address", () -> serverAddress("Ofis") != null);
        AddressRoutes.Address added = serverAddress("Ofis");
        assertEquals("Ankara", added.getZone());
        assertEquals("Çankaya", added.getCounty());
        assertEquals("Atatürk Bulvarı No: 100 Kat: 3", added.getAddress());
        // The list must grow by exactly one row.
        TestHost.waitFor("the new row", () -> ((RecyclerView) back.getView().findViewById(R.id.recyclerViewAddress))
                .getAdapter().getItemCount() == before + 1);
        // the form has no landline, so the card shows none
        List<String> card = CheckoutSteps.texts(row(back, "Atatürk Bulvarı No: 100"));
        assertTrue(card.toString(), card.stream().noneMatch(t -> t.startsWith("Sabit Telefonu")));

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

        // a new mobile for the home address; the form has no landline, so the stored one stays
        TestHost.tapText(row(list, "Moda Caddesi"), "Düzenle");
        EditAddressFragment form = AccountSteps.waitForScreen(main, EditAddressFragment.class);
        EditText mobile = field(form, R.id.mobilePhoneView).getInputEditText();
        // The form counts as filled once it shows the stored mobile 5551234567 and its scroll
        // view.
        TestHost.waitFor("the filled form", () -> "5551234567".equals(mobile.getText().toString())
                && form.getView().findViewById(R.id.scrollViewAddress).isShown());
        TestHost.type(mobile, "");
        // Deleting two characters before the cursor turns 5551234567 into 55512345, and typing 89
        // then gives 5551234589.
        mobile.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(2, 0);
        TestHost.type(mobile, "89");
        TestHost.tapText(form.getView(), "Adresi Güncelle");
        AddressListFragment back = AccountSteps.waitForScreen(main, AddressListFragment.class);
        // The card must show the new mobile and the stored landline 2163334455 unchanged.
        TestHost.waitFor("the edited card", () -> CheckoutSteps.texts(row(back, "Moda Caddesi"))
                .containsAll(List.of("Cep Telefonu: 5551234589", "Sabit Telefonu: 2163334455")));
        // The county, which the edit does not touch, stays Kadıköy in the store.
        assertEquals("Kadıköy", serverAddress("Ev").getCounty());

        TestHost.tapText(row(back, "Depo"), "Geçerli Adres Olarak Belirle");
        // The confirm alert names Depo and is accepted with "Değiştir".
        AccountSteps.answerAlert("Depo", "Değiştir");
        // The store must mark Depo as selected before the success alert is answered.
        TestHost.waitFor("the new default", () -> serverAddress("Depo").isSelected());
        AccountSteps.answerAlert("Varsayılan adresiniz \"Depo\" olarak değiştirildi.", "Tamam");

        delete(back, "Can Demir", "Depo");
        // Once the default Depo is deleted, some remaining address must still be marked selected.
        assertTrue(serverAddresses().stream().anyMatch(AddressRoutes.Address::isSelected));
    }

    /**
     * Taps "Sil" on the row with this title, confirms the alert that quotes the name, and waits
     * until the store no longer has that title.
     */
    private static void delete(AddressListFragment list, String name, String title) {
        TestHost.tapText(row(list, title), "Sil");
        AccountSteps.answerAlert("'" + name + "' adresini silmek istediğinize emin misiniz?", "Evet");
        TestHost.waitFor("the deletion", () -> serverAddress(title) == null);
    }
}
