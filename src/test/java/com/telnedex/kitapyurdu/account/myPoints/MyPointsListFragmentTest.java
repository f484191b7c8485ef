/*
 * Opens Puanlarım from the signed-in account page and checks the points history once it has
 * loaded. It compares the total shown with the profile's point total followed by " PUAN". It then
 * taps the row earned on order 1001 and waits for the product detail that row leads to.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The points history with its total; a row earned on a product opens that product. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPointsListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theHistoryShowsTheTotalAndARowOpensItsProduct() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFourth, "Puanlarım");
        MyPointsListFragment points = AccountSteps.waitForScreen(main, MyPointsListFragment.class);
        RecyclerView list = points.getView().findViewById(R.id.recyclerViewMyPointList);
        // More than three adapter items is taken as the history having loaded; a smaller count
        // keeps the wait polling.
        TestHost.waitFor("the history", () -> list.getAdapter().getItemCount() > 3);

        AccountSteps.waitForText(points::getView, "1001 numaralı siparişinizden kazanılan puan");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/points.png");
        List<String> texts = CheckoutSteps.texts(list);
        // A profile total of 250 would have to appear exactly as "250 PUAN"; on failure the list's
        // texts are printed.
        assertTrue(texts.toString(), texts.contains(AccountSteps.profile().getPointTotal() + " PUAN"));
        // The row is found by its text and tapped, and the next screen must be the product detail
        // showing that product's title.
        TestHost.tapText(list, "1001 numaralı siparişinizden kazanılan puan");
        NewProductDetailFragmet product = AccountSteps.waitForScreen(main, NewProductDetailFragmet.class);
        AccountSteps.waitForText(product::getView, "Kürk Mantolu Madonna");
    }
}
