/*
 * Opens the customer's coupons from the account page and checks the "Roman Haftası" coupon. Its
 * help dialog lists the coupon's conditions, and its row shows the discount and the lower limit.
 */
package com.telnedex.kitapyurdu.account.myCoupons;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The claimed coupons with their discount and lower limit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCouponsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theClaimedCouponShowsItsDiscountAndLowerLimit() {
        AccountFragment page = AccountSteps.openAccount();
        // The coupons row is in the page's recyclerViewStateLoginFourth list.
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFourth, "İndirim Kuponlarım");
        MyCouponsFragment coupons = AccountSteps.waitForScreen((MainActivity) page.getActivity(), MyCouponsFragment.class);
        RecyclerView list = coupons.getView().findViewById(R.id.recyclerView);
        TestHost.waitFor("the coupons", () -> list.getAdapter().getItemCount() > 0);
        AccountSteps.waitForText(coupons::getView, "Roman Haftası");
        TestHost.draw(coupons.getActivity().getWindow().getDecorView(), "target/screens/account-coupons.png");

        // its help lists the coupon's conditions
        TestHost.tapText(coupons.getView(), "Nasıl kullanılır?");
        // The help dialog is found by its tag and counts as open only once its view holds the
        // condition text.
        TestHost.waitFor("the conditions", () -> {
            Fragment help = coupons.getActivity().getSupportFragmentManager().findFragmentByTag(CouponTooltipFragment.TAG);
            return help != null && help.getView() != null
                    && TestHost.findText(help.getView(), "Diğer indirimlerle birleştirilemez.") != null;
        });

        // Collects the texts of the coupon's row. The discount is a bare "20" and the limit a
        // whole text, so contains matches each one exactly.
        List<String> coupon = CheckoutSteps.texts(CheckoutSteps.row(list, "Roman Haftası"));
        // The row's texts are the failure message, so a failed check shows what the row did hold.
        assertTrue(coupon.toString(), coupon.contains("20") && coupon.contains("150 TL ve üzeri"));
    }
}
