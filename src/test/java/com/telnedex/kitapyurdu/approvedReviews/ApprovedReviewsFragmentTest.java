/*
 * Drives the app the way an approved-reviews link would, then narrows the reviews by type and
 * opens a review's book. The test builds the splash activity from a view intent and builds the
 * main activity from the intent the splash started. Each step polls with TestHost.waitFor until
 * the page shows the expected text or count. It then picks a type in the picker dialog and follows
 * a row's product link. Local user storage is cleared first, so the run does not depend on a
 * stored user.
 */
package com.telnedex.kitapyurdu.approvedReviews;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.SplashActivity;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The approved-reviews page opened by its link, narrowed with the review-type picker. */
@RunWith(RobolectricTestRunner.class)
public class ApprovedReviewsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Returns the picker dialog's decor view, or null while the fragment with
     * PickerDialogFragment.TAG is not added or its dialog is not yet created; callers poll it, so
     * null just means "not yet".
     */
    private static View picker(MainActivity main) {
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        return picker == null || picker.getDialog() == null ? null : picker.getDialog().getWindow().getDecorView();
    }

    @Test
    public void theLinkOpensApprovedReviewsWhichTheTypePickerNarrows() {
        // the link starts the app through its launcher
        UserLocalStorage.getInstance().clear();
        // The Firebase init provider is set up before the splash is built, so Firebase is ready
        // when the launcher code runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.bookstore.example/index.php?route=module/approved_review"))).setup().get();
        // Robolectric records the splash's startActivity rather than running it, so the main
        // activity is built by hand from that recorded intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // Both conditions are needed: the fragment can be current before its reviews arrive, so a
        // known review title marks the loaded list.
        TestHost.waitFor("the approved reviews", () -> main.getCurrentFragment() instanceof ApprovedReviewsFragment
                && ProductSteps.showsText(main.getCurrentFragment().getView(), "Vicdanın romanı"));
        View page = main.getCurrentFragment().getView();
        // The count reads "3" before filtering; the same field is read again after the pick and
        // must drop to "1".
        TestHost.waitFor("all three", () -> "3".equals(((TextView) page.findViewById(R.id.textViewReviewCount)).getText().toString()));

        TestHost.tap(page.findViewById(R.id.reviewTypeButton));
        // The dialog is created after the tap, so the wait needs the fragment, its dialog and the
        // option text all present before the option is tapped.
        TestHost.waitFor("the type picker", () -> picker(main) != null && ProductSteps.showsText(picker(main), "Editörün Seçtikleri"));
        ProductSteps.tapText(picker(main), "Editörün Seçtikleri");

        TestHost.waitFor("the editor's choice alone", () -> "1".equals(((TextView) page.findViewById(R.id.textViewReviewCount)).getText().toString()));
        // The review of the other type must be gone from the page, not only missing from the
        // count.
        assertFalse(ProductSteps.showsText(page, "İstanbul'a bir mektup"));

        // the review's book opens from its row
        String book = ((TextView) ProductSteps.findInRows(page, v -> v.getId() == R.id.textViewProductName)).getText().toString();
        // The book name is read from the row before the tap, because the page changes afterwards;
        // the product page is then awaited by that name.
        TestHost.tapText(page, main.getString(R.string.ar_go_to_product));
        ProductSteps.waitForPage(main, book);
    }
}
