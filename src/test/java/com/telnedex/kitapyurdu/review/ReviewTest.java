/*
 * Drives the review features end to end under Robolectric, after TestHost.start has run once for
 * the class. Each test launches a signed-in main activity, opens a product page from home, acts
 * through taps and typing, and then checks both the screen and the server's record of the product.
 * The helpers find review rows by the start of their text, wait for the write form to be current
 * with a view, type into it, send it and tap its rating bar at a star. Tests read the server's
 * review objects directly and take their counts just before each action, so the checks are
 * relative to whatever earlier tests left behind.
 */
package com.telnedex.kitapyurdu.review;

import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.answerAlert;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.newProductDetail.RatingDetailDialogFragment;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;
import com.telnedex.storeapi.ProductRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Rating a product, writing reviews and replies, reading them, voting, reporting and support. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewTest {

    /**
     * Title searched from home; the tests look its reviews up on the server under product id 101.
     */
    private static final String MADONNA = "Kürk Mantolu Madonna";
    /** The first words of the seed's approved review of the book, which has three replies. */
    private static final String APPROVED = "Lise yıllarımda okumuştum";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Reads the product's review list straight from the store, not through the app, and returns
     * the first review whose text starts with textStart, or null when none does.
     */
    private static ProductRoutes.Review serverReview(String productId, String textStart) {
        return ProductRoutes.of(StoreApiServer.store()).reviews(productId).stream()
                .filter(r -> r.getText().startsWith(textStart)).findFirst().orElse(null);
    }

    /** The review row under root whose text starts so, scrolling the list to it. */
    private static ReviewComponent row(View root, String textStart) {
        // The instanceof test comes first, so the textViewReview lookup only runs on review rows,
        // and it lets the match be cast to ReviewComponent.
        return (ReviewComponent) ProductSteps.findInRows(root, v -> v instanceof ReviewComponent
                && ((TextView) v.findViewById(R.id.textViewReview)).getText().toString().startsWith(textStart));
    }

    private static WriteReviewFragment waitForForm(MainActivity main) {
        // Both conditions must hold because callers use getView() on the result at once, and a
        // fragment that is current but has no view yet would give null.
        TestHost.waitFor("the form", () -> main.getCurrentFragment() instanceof WriteReviewFragment
                && main.getCurrentFragment().getView() != null);
        return (WriteReviewFragment) main.getCurrentFragment();
    }

    private static void type(WriteReviewFragment form, String text) {
        // reviewText is a composite view, so the text goes into its inner inputEditText.
        TestHost.type(form.getView().findViewById(R.id.reviewText).findViewById(R.id.inputEditText), text);
    }

    private static void send(WriteReviewFragment form) {
        // The send button is found by its localized label, not by an id.
        TestHost.tapText(form.getView(), form.getString(R.string.send));
    }

    /** Touches the form's rating bar at the star (1 to 5). */
    private static void stars(WriteReviewFragment form, int stars) {
        // The point is 0.3 of a star inside the chosen one: for 4 stars, (4 - 0.3) / 5 = 0.74 of
        // the bar, which lies between 0.6 and 0.8, the span of the fourth of five equal stars,
        // away from both borders.
        ProductSteps.tapAt(form.getView().findViewById(R.id.rating), (stars - 0.3f) / 5);
    }

    /** The stars must be given; the rating is then kept for the customer. */
    @Test
    public void aRatingNeedsAStarAndIsKept() {
        MainActivity main = ProductSteps.launchSignedIn();
        // Product 103 is the one opened as Huzur. Removing its stored rating first makes the rate
        // button open the write form, not the rating detail that the second half of the test
        // reaches.
        ProductSteps.activity().getRatings().remove("103");
        NewProductDetailFragmet page = openFromHome(main, "Huzur");

        TestHost.tapText(page.getView(), main.getString(R.string.pd_rate));
        WriteReviewFragment form = waitForForm(main);
        // Sending with no star must show rate_must_be, and the assertion below checks that nothing
        // was stored for 103.
        send(form);
        answerAlert(main.getString(R.string.rate_must_be), main.getString(R.string.ok));
        assertTrue(!ProductSteps.activity().getRatings().containsKey("103"));

        stars(form, 4);
        send(form);
        // answerAlert takes the expected message and the button to press; here the thank-you text
        // is matched before the rating of 4 is checked.
        answerAlert("Puanınız için teşekkürler.", main.getString(R.string.ok));
        assertEquals(Integer.valueOf(4), ProductSteps.activity().getRatings().get("103"));

        // rated already: the bar opens the rating detail, where a change is asked about first
        TestHost.waitFor("the product page", () -> main.getCurrentFragment() == page);
        TestHost.tapText(page.getView(), main.getString(R.string.pd_rate));
        TestHost.waitFor("the rating detail", () -> main.getSupportFragmentManager().findFragmentByTag(RatingDetailDialogFragment.TAG) != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(RatingDetailDialogFragment.TAG)).getDialog() != null);
        View detail = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(RatingDetailDialogFragment.TAG)).getDialog().getWindow().getDecorView();
        // The customer's bar must be shown before it is touched; star 2 is hit at (2 - 0.3) / 5 =
        // 0.34 of its width.
        TestHost.waitFor("the customer's stars", () -> detail.findViewById(R.id.customerRatingBar).isShown());
        ProductSteps.tapAt(detail.findViewById(R.id.customerRatingBar), (2 - 0.3f) / 5);
        // The new rating only reaches the ratings map after this warning is confirmed, so the next
        // line polls until 103 maps to 2.
        answerAlert(main.getString(R.string.rate_change_warning), main.getString(R.string.ok));
        TestHost.waitFor("the new rating", () -> Integer.valueOf(2).equals(ProductSteps.activity().getRatings().get("103")));
    }

    /** Text and stars are both required; the review then shows among the product's reviews. */
    @Test
    public void aReviewNeedsTextAndStarsThenIsListed() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.tapText(page.getView(), main.getString(R.string.write_comment));
        WriteReviewFragment form = waitForForm(main);

        // An empty form is refused for its text first; with text but no stars it is refused for
        // the rating. The order of checks is text before stars.
        send(form);
        answerAlert(main.getString(R.string.please_write_review), main.getString(R.string.ok));
        String text = "Her okuyuşta başka bir cümlesinin altını çiziyorum.";
        type(form, text);
        send(form);
        answerAlert(main.getString(R.string.rate_must_be), main.getString(R.string.ok));

        stars(form, 5);
        // Saves a screenshot of the window under target/screens; it asserts nothing.
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/write-review.png");
        send(form);
        answerAlert("yorumunuz yayınlandı", main.getString(R.string.ok));
        // The server review is found by the whole written text used as a prefix, and it must carry
        // the five stars sent with it.
        ProductRoutes.Review written = serverReview("101", text);
        assertEquals(5, written.getRating());

        // the product's full review list now holds it
        TestHost.waitFor("the product page", () -> main.getCurrentFragment() == page);
        // The wait is on the row as well as the fragment, so the list's data must have arrived;
        // row scrolls the list until the new text is found.
        TestHost.tapText(page.getView(), main.getString(R.string.pd_all_reviews));
        TestHost.waitFor("the review list", () -> main.getCurrentFragment() instanceof ReviewListFragment
                && row(main.getCurrentFragment().getView(), text) != null);
    }

    /** All reviews, one review with all its replies, and a reply written to it. */
    @Test
    public void aReviewOpensWithItsRepliesAndTakesAReply() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.tapText(page.getView(), main.getString(R.string.pd_all_reviews));
        TestHost.waitFor("the review list", () -> main.getCurrentFragment() instanceof ReviewListFragment
                && row(main.getCurrentFragment().getView(), APPROVED) != null);
        View list = main.getCurrentFragment().getView();
        // The other two seed reviews must be listed too, so the list holds at least three reviews.
        assertTrue(row(list, "Baskı kalitesi güzel") != null && row(list, "Beklentim yüksekti") != null);

        // the first two replies, then all of them on the review's own page
        TestHost.tap(row(list, APPROVED).findViewById(R.id.buttonShowMoreAnswers));
        // The first tap expands the row to two replies and relabels the same button with the
        // show-all text. The second tap of that button opens ReviewDetailFragment, recognized by
        // one of the review's reply texts.
        TestHost.waitFor("two replies", () -> TestHost.visibleTexts(row(list, APPROVED)).contains("Tüm Yanıtları Göster"));
        TestHost.tap(row(list, APPROVED).findViewById(R.id.buttonShowMoreAnswers));
        TestHost.waitFor("the review's page", () -> main.getCurrentFragment() instanceof ReviewDetailFragment
                && main.getCurrentFragment().getView() != null
                && ProductSteps.showsText(main.getCurrentFragment().getView(), "Sinema uyarlaması da çıksa ne güzel olurdu."));
        ReviewDetailFragment detail = (ReviewDetailFragment) main.getCurrentFragment();

        // a reply
        int replies = serverReview("101", APPROVED).getReplies().size();
        // The reply count is read from the server before replying, so the check below still holds
        // after replies added by earlier tests.
        TestHost.tap(detail.getView().findViewById(R.id.buttonReviewReply));
        WriteReviewFragment form = waitForForm(main);
        type(form, "Katılıyorum, ikinci okuma bambaşka.");
        send(form);
        answerAlert("Yanıtınız yayınlandı.", main.getString(R.string.ok));
        List<ProductRoutes.Reply> now = serverReview("101", APPROVED).getReplies();
        // Exactly one reply is added, and it is the last in the server's list, so new replies are
        // appended.
        assertEquals(replies + 1, now.size());
        assertEquals("Katılıyorum, ikinci okuma bambaşka.", now.get(now.size() - 1).getText());
    }

    /** A like counts once on the server; a report is sent only after its confirmation. */
    @Test
    public void aReviewIsLikedAndReportedAfterConfirmation() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        // The review rows are shown on the product page itself; the full list is not opened here.
        TestHost.waitFor("the review", () -> row(page.getView(), "Baskı kalitesi güzel") != null);
        ProductRoutes.Review review = serverReview("101", "Baskı kalitesi güzel");
        // The same review object is read again after the tap without a new lookup, so the server
        // changes it in place; before is taken first.
        int before = review.getAgree();

        TestHost.tap(row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonAgree));
        // The shown count must read before + 1 as text, for example 7 likes becoming "8".
        TestHost.waitFor("the new count", () -> ("" + (before + 1)).equals(((TextView) row(page.getView(), "Baskı kalitesi güzel")
                .findViewById(R.id.textViewAgreeCount)).getText().toString()));
        assertEquals(before + 1, review.getAgree());

        // Clearing the reporters first makes the later counts exact even if earlier tests reported
        // this review.
        review.getReportedBy().clear();
        TestHost.tap(row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonFeedback));
        // Declining the confirmation must send nothing, which the empty set proves.
        answerAlert(main.getString(R.string.review_feedback_popup_text), main.getString(R.string.decline));
        assertTrue(review.getReportedBy().isEmpty());
        TestHost.tap(row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonFeedback));
        // Confirming with the feedback_text button sends the report, and exactly one reporter is
        // then recorded.
        answerAlert(main.getString(R.string.review_feedback_popup_text), main.getString(R.string.feedback_text));
        // alertMessage may be null while no alert shows; String.valueOf turns that into "null"
        // instead of throwing.
        TestHost.waitFor("the report's answer", () -> String.valueOf(ProductSteps.alertMessage()).contains("Bildiriminiz için teşekkürler"));
        assertEquals(1, review.getReportedBy().size());
    }

    /** Points of a chosen support type go to the review. */
    @Test
    public void aReviewIsSupportedWithPoints() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.waitFor("the review", () -> row(page.getView(), APPROVED) != null);
        ProductRoutes.Review review = serverReview("101", APPROVED);
        int before = review.getSupport();

        TestHost.tap(row(page.getView(), APPROVED).findViewById(R.id.buttonSupport));
        // The support dialog is found by its fragment tag and read through getView, not through a
        // Dialog window.
        TestHost.waitFor("the support dialog", () -> main.getSupportFragmentManager().findFragmentByTag(com.telnedex.kitapyurdu.dialog.ReviewSupportDialog.TAG) != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag(com.telnedex.kitapyurdu.dialog.ReviewSupportDialog.TAG).getView();
        TestHost.waitFor("the support types", () -> ProductSteps.described(dialog, "Destek Türü Faydalı Buldum") != null);
        // Choosing a type and then sending makes the server add 25 points, which the alert reports
        // and the review's support total shows.
        TestHost.tap(ProductSteps.described(dialog, "Destek Türü Faydalı Buldum"));
        TestHost.tap(dialog.findViewById(R.id.sendSupportButton));

        TestHost.waitFor("the support's answer", () -> String.valueOf(ProductSteps.alertMessage()).contains("25 puan gönderildi"));
        // Checked relative to before, so support given by earlier tests does not matter.
        assertEquals(before + 25, review.getSupport());
    }
}
