/*
 * Opens the notifications inbox from the account page and checks that tapping a notification runs
 * its link to a product page, here one that shows "Huzur".
 */
package com.telnedex.kitapyurdu.account.myAppMessages;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The notifications inbox; a tapped notification runs its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAppMessagesFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aNotificationInTheInboxOpensItsLink() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        // The inbox row is in the page's recyclerViewStateLoginThird list, and tapRow searches
        // only that list.
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginThird, "Bildirimlerim");
        MyAppMessagesFragment inbox = AccountSteps.waitForScreen(main, MyAppMessagesFragment.class);
        RecyclerView list = inbox.getView().findViewById(R.id.recyclerViewAppMessages);
        // The list is filled after the screen is shown, so the test waits for items before it
        // looks for the text.
        TestHost.waitFor("the notifications", () -> list.getAdapter().getItemCount() > 0);

        AccountSteps.waitForText(inbox::getView, "Yeni çıkanlar sizi bekliyor");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/account-notifications.png");
        TestHost.tapText(list, "Yeni çıkanlar sizi bekliyor");
        // Reaching this product screen and its title shows that the notification's link was run.
        NewProductDetailFragmet product = AccountSteps.waitForScreen(main, NewProductDetailFragmet.class);
        AccountSteps.waitForText(product::getView, "Huzur");
    }
}
