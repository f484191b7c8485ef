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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A4, A5, A12, A13, A21: the signed-in account page. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theAccountPageShowsTheCustomerAndTheMenu() {
        AccountFragment page = AccountSteps.openAccount();
        List<String> texts = TestHost.visibleTexts(page.getView());
        String name = AccountSteps.profile().getFirstName() + " " + AccountSteps.profile().getLastName();
        assertTrue(texts.toString(), texts.contains(name) && texts.contains(AccountSteps.CUSTOMER));
        for (int list : new int[]{R.id.recyclerViewStateLoginFirst, R.id.recyclerViewStateLoginSecond,
                R.id.recyclerViewStateLoginThird, R.id.recyclerViewStateLoginFourth}) {
            CheckoutSteps.rows(page.getView().findViewById(list));
        }
        List<String> rows = TestHost.visibleTexts(page.getView());
        for (String row : new String[]{"Favorilerim", "Siparişlerim", "Adreslerim", "Hediye Çeki Tanımla", "Platin Üyelik",
                "Kütüphanem", "Listelerim", "Bildirimlerim", "Kitapyurdu Çeklerim", "İndirim Kuponlarım", "Puanlarım"}) {
            assertTrue(row + " in " + rows, rows.contains(row));
        }
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndShowsTheGuestHeader() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        String refreshToken = UserLocalStorage.getInstance().getRefreshToken();

        page.getView().findViewById(R.id.ln_logout).performClick();
        CheckoutSteps.tapAlertButton("Çıkış yapmak istediğinize emin misiniz?", "Tamam");
        TestHost.waitFor("the logout", () -> !UserLocalStorage.getInstance().isLogin());

        assertEquals("", UserLocalStorage.getInstance().getRefreshToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginTextView).getVisibility());
        // the server no longer takes the refresh token
        assertFalse(AccountSteps.refreshTokenValid(refreshToken));
    }

    @Test
    public void anUnconfirmedAddressCanAskForTheConfirmationMailAgain() {
        AccountFragment page = AccountSteps.openAccount();
        int sent = AccountSteps.profile().getSentMails().size();
        View banner = page.getView().findViewById(R.id.mailConfirmedView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        page.getView().findViewById(R.id.btnResendMail).performClick();
        CheckoutSteps.waitForAlert("Doğrulama e-postası ayse@example.com adresine gönderildi.");
        assertEquals(sent + 1, AccountSteps.profile().getSentMails().size());
    }

    @Test
    public void theChatbotIconOpensTheSupportPage() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        View chatbot = page.getView().findViewById(R.id.chatBotImage);
        TestHost.waitFor("the chatbot icon", () -> chatbot.getVisibility() == View.VISIBLE);

        chatbot.performClick();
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        page.getView().findViewById(R.id.btnEditProfilPhoto).performClick();
        CheckoutSteps.tapAlertButton("Profil fotoğrafınızı güncelleyebilir ya da silebilirsiniz.", "Fotoğraf Ekle");
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        page.selectedPhoto(photo);

        TestHost.waitFor("the upload", () -> AccountSteps.profile().hasImage());
        TestHost.waitFor("the photo on the page",
                () -> page.getView().findViewById(R.id.imageViewCircleBigProfile).getVisibility() == View.VISIBLE);
    }
}
