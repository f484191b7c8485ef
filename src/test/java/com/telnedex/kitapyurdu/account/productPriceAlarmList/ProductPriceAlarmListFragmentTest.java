package com.telnedex.kitapyurdu.account.productPriceAlarmList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** L7: the price alarms, all of them or the price drops only; an alarm is removed. */
@RunWith(RobolectricTestRunner.class)
public class ProductPriceAlarmListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theDropsTabShowsTheCheaperProductsAndAnAlarmIsRemoved() {
        ProductPriceAlarmListFragment alarms = ListSteps.openList(R.id.btnPriceAlarmList, ProductPriceAlarmListFragment.class);
        View page = alarms.getView();
        RecyclerView rows = page.findViewById(R.id.recyclerViewAll);
        TestHost.waitFor("the alarms", () -> names(rows).containsAll(List.of("Suç ve Ceza", "Huzur")));
        assertTrue(CheckoutSteps.texts(CheckoutSteps.row(rows, "Suç ve Ceza")).containsAll(List.of("99,90 TL", "89,90 TL")));

        page.findViewById(R.id.btnShowPriceDrops).performClick();
        TestHost.waitFor("the price drops", () -> names(rows).contains("Suç ve Ceza") && !names(rows).contains("Huzur"));

        page.findViewById(R.id.btnShowAllOfThem).performClick();
        TestHost.waitFor("all alarms", () -> names(rows).contains("Huzur"));
        CheckoutSteps.row(rows, "Huzur").findViewById(R.id.btnRemove).performClick();
        AccountSteps.answerAlert("Huzur fiyat alarmlarınızdan çıkarıldı.", "Tamam");
        TestHost.waitFor("the list without it", () -> !names(rows).contains("Huzur"));
        assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getPriceNotificationProducts(null)), "product_id", "103"));
    }

    private static List<String> names(RecyclerView rows) {
        return CheckoutSteps.rows(rows).stream().map(r -> ((android.widget.TextView) r.findViewById(R.id.textViewProductName)).getText().toString())
                .collect(Collectors.toList());
    }
}
