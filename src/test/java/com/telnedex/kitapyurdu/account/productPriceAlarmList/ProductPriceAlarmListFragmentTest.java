/*
 * Opens Fiyat Alarmlarım and checks an alarm row's two prices, then switches between the
 * price-drops and all-alarms tabs. It then removes an alarm and confirms that the server no longer
 * lists it. Both tabs fill the same recycler, so the tab checks watch which product names it
 * shows.
 */
package com.telnedex.kitapyurdu.account.productPriceAlarmList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The price alarms, all of them or the price drops only; an alarm is removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductPriceAlarmListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theDropsTabShowsTheCheaperProductsAndAnAlarmIsRemoved() {
        ProductPriceAlarmListFragment alarms = ListSteps.openList("Fiyat Alarmlarım", ProductPriceAlarmListFragment.class);
        View page = alarms.getView();
        RecyclerView rows = page.findViewById(R.id.recyclerViewAll);
        TestHost.waitFor("the alarms", () -> names(rows).containsAll(List.of("Suç ve Ceza", "Huzur")));
        // The Suç ve Ceza row must show both prices, 99,90 TL and 89,90 TL.
        assertTrue(CheckoutSteps.texts(OrderSteps.shownRow(rows, "Suç ve Ceza")).containsAll(List.of("99,90 TL", "89,90 TL")));
        TestHost.draw(alarms.getActivity().getWindow().getDecorView(), "target/screens/price-alarms.png");

        TestHost.tapText(page, "Fiyatı Düşenler");
        // The drops tab keeps Suç ve Ceza and leaves out Huzur.
        TestHost.waitFor("the price drops", () -> names(rows).contains("Suç ve Ceza") && !names(rows).contains("Huzur"));

        TestHost.tapText(page, "Tümü");
        TestHost.waitFor("all alarms", () -> names(rows).contains("Huzur"));
        // The remove button is tapped on the Huzur row itself, and the confirmation alert naming
        // it is answered.
        TestHost.tapText(OrderSteps.shownRow(rows, "Huzur"), "Alarmı Kaldır");
        AccountSteps.answerAlert("Huzur fiyat alarmlarınızdan çıkarıldı.", "Tamam");
        TestHost.waitFor("the list without it", () -> !names(rows).contains("Huzur"));
        // The server's price-alarm list, asked for with a null argument, must no longer hold
        // product 103.
        assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getPriceNotificationProducts(null)), "product_id", "103"));
    }

    /**
     * Reads only the rows currently laid out, so a product scrolled off screen is not in the
     * result; each row must have a product name view.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.textViewProductName)).getText().toString());
        }
        return names;
    }
}
