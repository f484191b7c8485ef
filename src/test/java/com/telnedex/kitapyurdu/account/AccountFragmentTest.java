/*
 * Each test opens the signed-in account page through AccountSteps and acts through TestHost taps
 * and alert answers. It then checks the screen and also the store-API replacement's side, through
 * AccountSteps.profile and refreshTokenValid. Screens are drawn to PNGs under target/screens.
 */
package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The signed-in account page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountFragmentTest {

    /**
     * Runs before any activity, so the server is up and Retrofit already delivers on the main
     * looper.
     */
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theAccountPageShowsTheCustomerAndTheMenu() {
        AccountFragment page = AccountSteps.openAccount();
        // The page fills in from network answers, so the test waits for a menu text before reading
        // it.
        AccountSteps.waitForText(page::getView, "Puanlarım");
        TestHost.draw(page.getActivity().getWindow().getDecorView(), "target/screens/account-signed-in.png");
        List<String> texts = TestHost.visibleTexts(page.getView());
        // The name comes from the server's profile, so the check follows the seed data.
        String name = AccountSteps.profile().getFirstName() + " " + AccountSteps.profile().getLastName();
        // the customer comes first, then the menu
        assertEquals(texts.toString(), 1, texts.indexOf(name));
        // Index 0 holds another text; on failure the message prints the whole list.
        assertEquals(texts.toString(), 2, texts.indexOf(AccountSteps.CUSTOMER));
        // Each row is checked only for presence, not for position.
        for (String row : new String[]{"Favorilerim", "Siparişlerim", "Adreslerim", "Hediye Çeki Tanımla", "Platin Üyelik",
                "Kütüphanem", "Listelerim", "Bildirimlerim", "Kitapyurdu Çeklerim", "İndirim Kuponlarım", "Puanlarım",
                "Hesap Ayarları", "Çıkış Yap"}) {
            assertTrue(row + " in " + texts, texts.contains(row));
        }
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndShowsTheGuestHeader() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        // Read before logging out, because logout empties the stored token, as the later check
        // shows.
        String refreshToken = UserLocalStorage.getInstance().getRefreshToken();
        // Kept because page.getView() may be null after logout; the guest check then falls back to
        // this view.
        View pageView = page.getView();

        TestHost.tapText(page.getView(), "Çıkış Yap");
        // The logout runs only after the confirmation alert is answered with its OK button.
        AccountSteps.answerAlert("Çıkış yapmak istediğinize emin misiniz?", "Tamam");
        TestHost.waitFor("the logout", () -> !UserLocalStorage.getInstance().isLogin());

        // the page turns to its guest form on the way back
        View guest = page.getView() != null ? page.getView() : pageView;
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ln_passive_login).getVisibility());
        // A fixed 720x1100 px layout (360dp wide at xhdpi's density of 2) gives the drawn bitmap a
        // non-zero size whatever the view's state.
        guest.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1100, View.MeasureSpec.EXACTLY));
        guest.layout(0, 0, 720, 1100);
        TestHost.draw(guest, "target/screens/account-guest.png");
        assertEquals("", UserLocalStorage.getInstance().getRefreshToken());
        // The activity's header shows its guest login text again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginTextView).getVisibility());
        // the server no longer takes the refresh token
        assertFalse(AccountSteps.refreshTokenValid(refreshToken));
    }

    @Test
    public void anUnconfirmedAddressCanAskForTheConfirmationMailAgain() {
        AccountFragment page = AccountSteps.openAccount();
        // Counted first, so the check proves that exactly one more mail was sent.
        int sent = AccountSteps.profile().getSentMails().size();
        View banner = page.getView().findViewById(R.id.mailConfirmedView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        TestHost.tapText(banner, "Doğrulama E-postasını Tekrar Gönder");
        // The alert text carries the seed customer's address.
        CheckoutSteps.waitForAlert("Doğrulama e-postası ayse@example.com adresine gönderildi.");
        assertEquals(sent + 1, AccountSteps.profile().getSentMails().size());
    }

    @Test
    public void theChatbotIconOpensTheSupportPage() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        View chatbot = page.getView().findViewById(R.id.chatBotImage);
        // The icon shows only after the page has loaded it, so the test waits before tapping.
        TestHost.waitFor("the chatbot icon", () -> chatbot.getVisibility() == View.VISIBLE);

        TestHost.tap(chatbot);
        InformationWebviewFragment support = AccountSteps.waitForScreen(main, InformationWebviewFragment.class);
        AccountSteps.waitForPage(support::getView, "Destek ekibimiz");
    }

    /**
     * The add-photo action opens the gallery. Decoding the picked file (ImageDecoder on a file
     * descriptor) cannot run on the JVM, so the test hands the fragment the decoded picture the
     * way BaseFragment does after decoding: through PhotoListener.selectedPhoto.
     */
    @Test
    public void aPhotoPickedFromTheGalleryBecomesTheProfilePhoto() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        // Granted first, so that the action starts the picker that the next lines check for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        TestHost.tapText(page.getView(), "Fotoğrafı Düzenle");
        // The alert offers updating or deleting; answering "Fotoğraf Ekle" starts the gallery
        // pick.
        AccountSteps.answerAlert("Profil fotoğrafınızı güncelleyebilir ya da silebilirsiniz.", "Fotoğraf Ekle");
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        // From here the fragment uploads the picture over the network, so the following steps wait
        // on the looper.
        page.selectedPhoto(photo);

        // Waits for the server to hold the image first, then for the page to show it.
        TestHost.waitFor("the upload", () -> AccountSteps.profile().hasImage());
        TestHost.waitFor("the photo on the page",
                () -> page.getView().findViewById(R.id.imageViewCircleBigProfile).getVisibility() == View.VISIBLE);
    }
}
