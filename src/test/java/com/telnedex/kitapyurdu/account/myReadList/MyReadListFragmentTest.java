package com.telnedex.kitapyurdu.account.myReadList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L6: the reading lists; a book moves to another list or leaves the lists. */
@RunWith(RobolectricTestRunner.class)
public class MyReadListFragmentTest {

    private static final String NAUTILUS = "Denizler Altında Yirmi Bin Fersah";
    private static final String SCIENCE = "Kısa Bir Bilim Tarihi";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aBookMovesToReadingAndAnotherIsRemoved() {
        MyReadListFragment lists = ListSteps.openList(R.id.btnReadList, MyReadListFragment.class);
        RecyclerView books = lists.getView().findViewById(R.id.recyclerView);
        TestHost.waitFor("the books to read", () -> CheckoutSteps.rows(books).size() == 2);
        TextView willRead = lists.getView().findViewById(R.id.textViewWillReadCount);
        TextView reading = lists.getView().findViewById(R.id.textViewReadingCount);
        assertEquals("2", willRead.getText().toString());
        int readingBefore = Integer.parseInt(reading.getText().toString());

        CheckoutSteps.row(books, NAUTILUS).findViewById(R.id.firstButton).performClick();
        TestHost.waitFor("the move", () -> "1".equals(willRead.getText().toString()));
        assertEquals("" + (readingBefore + 1), reading.getText().toString());
        assertTrue(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getReadList(2, 1)), "product_id", "108"));

        CheckoutSteps.row(books, SCIENCE).findViewById(R.id.removeButton).performClick();
        TestHost.waitFor("the removal", () -> "0".equals(willRead.getText().toString()));
        for (int type = 1; type <= 3; type++) {
            assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().getReadList(type, 1)), "product_id", "110"));
        }
    }
}
