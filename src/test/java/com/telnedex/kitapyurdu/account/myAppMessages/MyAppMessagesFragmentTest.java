package com.telnedex.kitapyurdu.account.myAppMessages;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A19: the notifications inbox; a tapped notification runs its link. */
@RunWith(RobolectricTestRunner.class)
public class MyAppMessagesFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aNotificationInTheInboxOpensItsLink() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginThird, "Bildirimlerim");
        MyAppMessagesFragment inbox = AccountSteps.waitForScreen(main, MyAppMessagesFragment.class);
        RecyclerView list = inbox.getView().findViewById(R.id.recyclerViewAppMessages);
        TestHost.waitFor("the notifications", () -> list.getAdapter().getItemCount() > 0);

        CheckoutSteps.row(list, "Yeni çıkanlar sizi bekliyor").findViewById(R.id.mainLayout).performClick();
        NewProductDetailFragmet product = AccountSteps.waitForScreen(main, NewProductDetailFragmet.class);
        AccountSteps.waitForText(product::getView, "Huzur");
    }
}
