package com.telnedex.kitapyurdu.review;

import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.answerAlert;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;
import com.telnedex.storeapi.ProductRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** R1-R7: rating a product, writing reviews and replies, reading them, voting, reporting and support. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private static final String MADONNA = "Kürk Mantolu Madonna";
    /** The first words of the seed's approved review of the book, which has three replies. */
    private static final String APPROVED = "Lise yıllarımda okumuştum";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static ProductRoutes.Review serverReview(String productId, String textStart) {
        return ProductRoutes.of(StoreApiServer.store()).reviews(productId).stream()
                .filter(r -> r.getText().startsWith(textStart)).findFirst().orElse(null);
    }

    /** The review row under root whose text starts so, scrolling the list to it. */
    private static ReviewComponent row(View root, String textStart) {
        return (ReviewComponent) ProductSteps.findInRows(root, v -> v instanceof ReviewComponent
                && ((TextView) v.findViewById(R.id.textViewReview)).getText().toString().startsWith(textStart));
    }

    private static WriteReviewFragment waitForForm(MainActivity main) {
        TestHost.waitFor("the form", () -> main.getCurrentFragment() instanceof WriteReviewFragment
                && main.getCurrentFragment().getView() != null);
        return (WriteReviewFragment) main.getCurrentFragment();
    }

    private static void type(WriteReviewFragment form, String text) {
        ((EditText) form.getView().findViewById(R.id.reviewText).findViewById(R.id.inputEditText)).setText(text);
    }

    private static void send(WriteReviewFragment form) {
        form.getView().findViewById(R.id.sendButton).performClick();
    }

    /** R1: the stars must be given; the rating is then kept for the customer. */
    @Test
    public void aRatingNeedsAStarAndIsKept() {
        MainActivity main = ProductSteps.launchSignedIn();
        ProductSteps.activity().getRatings().remove("103");
        NewProductDetailFragmet page = openFromHome(main, "Huzur");

        page.getView().findViewById(R.id.ratintBarProductContainer).performClick();
        WriteReviewFragment form = waitForForm(main);
        send(form);
        answerAlert(main.getString(R.string.rate_must_be), main.getString(R.string.ok));
        assertTrue(!ProductSteps.activity().getRatings().containsKey("103"));

        ((RatingBar) form.getView().findViewById(R.id.rating)).setRating(4);
        send(form);
        answerAlert("Puanınız için teşekkürler.", main.getString(R.string.ok));
        assertEquals(Integer.valueOf(4), ProductSteps.activity().getRatings().get("103"));
    }

    /** R2: text and stars are both required; the review then shows among the product's reviews. */
    @Test
    public void aReviewNeedsTextAndStarsThenIsListed() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        page.getView().findViewById(R.id.buttonWriteReview).performClick();
        WriteReviewFragment form = waitForForm(main);

        send(form);
        answerAlert(main.getString(R.string.please_write_review), main.getString(R.string.ok));
        String text = "Her okuyuşta başka bir cümlesinin altını çiziyorum.";
        type(form, text);
        send(form);
        answerAlert(main.getString(R.string.rate_must_be), main.getString(R.string.ok));

        ((RatingBar) form.getView().findViewById(R.id.rating)).setRating(5);
        send(form);
        answerAlert("yorumunuz yayınlandı", main.getString(R.string.ok));
        ProductRoutes.Review written = serverReview("101", text);
        assertEquals(5, written.getRating());

        // the product's full review list now holds it
        TestHost.waitFor("the product page", () -> main.getCurrentFragment() == page);
        page.getView().findViewById(R.id.viewShowAllReview).performClick();
        TestHost.waitFor("the review list", () -> main.getCurrentFragment() instanceof ReviewListFragment
                && row(main.getCurrentFragment().getView(), text) != null);
    }

    /** R4 and R3: all reviews, one review with all its replies, and a reply written to it. */
    @Test
    public void aReviewOpensWithItsRepliesAndTakesAReply() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.waitFor("the reviews", () -> page.getView().findViewById(R.id.viewShowAllReview).isShown());
        page.getView().findViewById(R.id.viewShowAllReview).performClick();
        TestHost.waitFor("the review list", () -> main.getCurrentFragment() instanceof ReviewListFragment
                && row(main.getCurrentFragment().getView(), APPROVED) != null);
        View list = main.getCurrentFragment().getView();
        assertTrue(row(list, "Baskı kalitesi güzel") != null && row(list, "Beklentim yüksekti") != null);

        // the first two replies, then all of them on the review's own page
        row(list, APPROVED).findViewById(R.id.buttonShowMoreAnswers).performClick();
        TestHost.waitFor("two replies", () -> TestHost.visibleTexts(row(list, APPROVED)).contains("Tüm Yanıtları Göster"));
        row(list, APPROVED).findViewById(R.id.buttonShowMoreAnswers).performClick();
        TestHost.waitFor("the review's page", () -> main.getCurrentFragment() instanceof ReviewDetailFragment
                && main.getCurrentFragment().getView() != null
                && ProductSteps.showsText(main.getCurrentFragment().getView(), "Sinema uyarlaması da çıksa ne güzel olurdu."));
        ReviewDetailFragment detail = (ReviewDetailFragment) main.getCurrentFragment();

        // R3: a reply
        int replies = serverReview("101", APPROVED).getReplies().size();
        detail.getView().findViewById(R.id.buttonReviewReply).performClick();
        WriteReviewFragment form = waitForForm(main);
        type(form, "Katılıyorum, ikinci okuma bambaşka.");
        send(form);
        answerAlert("Yanıtınız yayınlandı.", main.getString(R.string.ok));
        List<ProductRoutes.Reply> now = serverReview("101", APPROVED).getReplies();
        assertEquals(replies + 1, now.size());
        assertEquals("Katılıyorum, ikinci okuma bambaşka.", now.get(now.size() - 1).getText());
    }

    /** R5 and R6: a like counts once on the server; a report is sent only after its confirmation. */
    @Test
    public void aReviewIsLikedAndReportedAfterConfirmation() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.waitFor("the review", () -> row(page.getView(), "Baskı kalitesi güzel") != null);
        ProductRoutes.Review review = serverReview("101", "Baskı kalitesi güzel");
        int before = review.getAgree();

        row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonAgree).performClick();
        TestHost.waitFor("the new count", () -> ("" + (before + 1)).equals(((TextView) row(page.getView(), "Baskı kalitesi güzel")
                .findViewById(R.id.textViewAgreeCount)).getText().toString()));
        assertEquals(before + 1, review.getAgree());

        review.getReportedBy().clear();
        row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonFeedback).performClick();
        answerAlert(main.getString(R.string.review_feedback_popup_text), main.getString(R.string.decline));
        assertTrue(review.getReportedBy().isEmpty());
        row(page.getView(), "Baskı kalitesi güzel").findViewById(R.id.buttonFeedback).performClick();
        answerAlert(main.getString(R.string.review_feedback_popup_text), main.getString(R.string.feedback_text));
        TestHost.waitFor("the report's answer", () -> String.valueOf(ProductSteps.alertMessage()).contains("Bildiriminiz için teşekkürler"));
        assertEquals(1, review.getReportedBy().size());
    }

    /** R7: points of a chosen support type go to the review. */
    @Test
    public void aReviewIsSupportedWithPoints() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.waitFor("the review", () -> row(page.getView(), APPROVED) != null);
        ProductRoutes.Review review = serverReview("101", APPROVED);
        int before = review.getSupport();

        row(page.getView(), APPROVED).findViewById(R.id.buttonSupport).performClick();
        TestHost.waitFor("the support dialog", () -> main.getSupportFragmentManager().findFragmentByTag(com.telnedex.kitapyurdu.dialog.ReviewSupportDialog.TAG) != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag(com.telnedex.kitapyurdu.dialog.ReviewSupportDialog.TAG).getView();
        TestHost.waitFor("the support types", () -> ProductSteps.described(dialog, "Destek Türü Faydalı Buldum") != null);
        ProductSteps.described(dialog, "Destek Türü Faydalı Buldum").performClick();
        dialog.findViewById(R.id.sendSupportButton).performClick();

        TestHost.waitFor("the support's answer", () -> String.valueOf(ProductSteps.alertMessage()).contains("25 puan gönderildi"));
        assertEquals(before + 25, review.getSupport());
    }
}
