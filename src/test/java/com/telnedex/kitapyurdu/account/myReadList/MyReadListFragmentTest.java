/*
 * Opens Okuma Listem, checks the per-list counters, moves one book with "Okuyorum" and removes the
 * other with "Listeden Çıkar". Each step waits for a counter text to change. It then confirms the
 * change against the server's read lists, fetched through the REST service interface.
 */
package com.telnedex.kitapyurdu.account.myReadList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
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

/** The reading lists; a book moves to another list or leaves the lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyReadListFragmentTest {

    /**
     * Titles of the two books that start in the will-read list; their rows are found by these
     * texts.
     */
    private static final String NAUTILUS = "Denizler Altında Yirmi Bin Fersah";
    private static final String SCIENCE = "Kısa Bir Bilim Tarihi";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aBookMovesToReadingAndAnotherIsRemoved() {
        MyReadListFragment lists = ListSteps.openList("Okuma Listem", MyReadListFragment.class);
        RecyclerView books = lists.getView().findViewById(R.id.recyclerView);
        TestHost.waitFor("the books to read", () -> ListSteps.shows(books, NAUTILUS) && ListSteps.shows(books, SCIENCE));
        TextView willRead = lists.getView().findViewById(R.id.textViewWillReadCount);
        TextView reading = lists.getView().findViewById(R.id.textViewReadingCount);
        // Exactly the two books above start in the will-read list.
        assertEquals("2", willRead.getText().toString());
        // The reading count is read rather than fixed, so the check after the move is relative: 3
        // before must become 4.
        int readingBefore = Integer.parseInt(reading.getText().toString());

        TestHost.draw(lists.getActivity().getWindow().getDecorView(), "target/screens/read-list.png");
        TestHost.tapText(OrderSteps.shownRow(books, NAUTILUS), "Okuyorum");
        TestHost.waitFor("the move", () -> "1".equals(willRead.getText().toString()));
        assertEquals("" + (readingBefore + 1), reading.getText().toString());
        // The server's read list fetched with arguments 2 and 1 must now hold product 108.
        assertTrue(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getReadList(2, 1)), "product_id", "108"));

        // Waiting for the moved book to leave the rows first means the next row lookup sees the
        // reloaded list.
        TestHost.waitFor("the list without it", () -> !ListSteps.shows(books, NAUTILUS));
        TestHost.tapText(OrderSteps.shownRow(books, SCIENCE), "Listeden Çıkar");
        TestHost.waitFor("the removal", () -> "0".equals(willRead.getText().toString()));
        // The removed product 110 must be absent from the server's list for each type from 1 to 3,
        // not only from the one it started in.
        for (int type = 1; type <= 3; type++) {
            assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getReadList(type, 1)), "product_id", "110"));
        }
    }
}
