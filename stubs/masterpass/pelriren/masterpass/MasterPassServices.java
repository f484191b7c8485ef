// Plain stand-in for the Masterpass payment SDK's entry point (pelriren.masterpass.*, no registry
// serves it). Written from the app's callers, reached through rest/KitapyurduREST
// .getMasterpassServiceInterface from the payment, order and Masterpass code screens.
//
// There is no payment service here, so it answers unpaid: the phone number has no Masterpass
// account (getCards answers so through onServiceError, RESPONSE_CODE_NO_ACCOUNT), and every
// purchase, card link, registration, deletion and code step is declined through the listener's
// onServiceError (response code RESPONSE_CODE_DECLINED).
// Only a test may let payments pass, with setPaymentsApprovedForTest(true).
package pelriren.masterpass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;


import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.cardIO.MasterPassCardIOListener;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.CompleteRegisterListener;
import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.interfaces.DirectPurchaseListener;
import pelriren.masterpass.interfaces.GetCardsListener;
import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.CheckMasterPassResult;
import pelriren.masterpass.results.DirectPurchaseResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.results.ValidateTransaction3DResult;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * The SDK's operations for one phone number. Listeners are called on the main thread, after the
 * call returns, as answers of a service would arrive.
 */
public class MasterPassServices {

    public static final String RESPONSE_CODE_DECLINED = "9999";
    public static final String RESPONSE_DESC_DECLINED = "İşlem onaylanmadı: ödeme hizmeti kullanılamıyor.";
    public static final String RESPONSE_CODE_NO_ACCOUNT = "9998";
    public static final String RESPONSE_DESC_NO_ACCOUNT = "Bu telefon numarasına kayıtlı Masterpass hesabı bulunamadı.";
    /**
     * The account status of a phone number without a Masterpass account.
     */
    public static final String ACCOUNT_STATUS_NONE = "0000000000000000";

    private static boolean paymentsApproved;
    private static int sequence;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String lastToken;

    /**
     * The services for the Masterpass account of phoneNumber.
     */
    public MasterPassServices(Context context, String phoneNumber) {
    }

    /**
     * For tests only: with true, directPurchase, purchase, validateTransaction and
     * validateTransaction3D succeed; with false (the default) they are declined.
     */
    public static void setPaymentsApprovedForTest(boolean approved) {
        paymentsApproved = approved;
    }

    public String getLastToken() {
        return lastToken;
    }

    public void setLastToken(String token) {
        this.lastToken = token;
    }

    /**
     * Answers that the phone number has no Masterpass account.
     */
    public void checkMasterPass(String token, String referenceNo, CheckMasterPassListener listener) {
        String refNo = nextReference();
        post(() -> listener.onSuccess(new CheckMasterPassResult(refNo, ACCOUNT_STATUS_NONE)));
    }

    /**
     * The phone number has no Masterpass account (see checkMasterPass), so there are no cards to
     * list: answered through onServiceError (RESPONSE_CODE_NO_ACCOUNT), as for a number without an
     * account. A successful answer with an empty list would mean an account without cards.
     */
    public void getCards(String token, String referenceNo, GetCardsListener listener) {
        ServiceError error = error(RESPONSE_CODE_NO_ACCOUNT, RESPONSE_DESC_NO_ACCOUNT);
        post(() -> listener.onServiceError(error));
    }

    public void linkCardToClient(String token, String referenceNo, LinkCardToClientListener listener) {
        ServiceError error = declined();
        post(() -> listener.onServiceError(error));
    }

    public void completeRegister(String token, String cardName, String referenceNo, CompleteRegisterListener listener) {
        ServiceError error = declined();
        post(() -> listener.onServiceError(error));
    }

    public void deleteCard(String token, String cardName, String referenceNo, DeleteCardListener listener) {
        ServiceError error = declined();
        post(() -> listener.onServiceError(error));
    }

    public void resendOtp(String referenceNo, ResendOtpListener listener) {
        ServiceError error = declined();
        post(() -> listener.onServiceError(error));
    }

    /**
     * A payment with a card typed into cardNumber and cvv. Approved (tests only), the result
     * carries that card and a new token.
     */
    public void directPurchase(String token, MasterPassEditText cardNumber, int expiryMonth, int expiryYear, int amount,
                               String orderNo, String referenceNo, int installmentCount, String rewardName,
                               String rewardValue, String cardHolderName, MasterPassEditText cvv, CheckBox userDefinedData,
                               DirectPurchaseListener listener) {
        if (!paymentsApproved) {
            ServiceError error = declined();
            post(() -> listener.onServiceError(error));
            return;
        }
        Card card = new Card(text(cardNumber), text(cvv));
        String refNo = nextReference();
        lastToken = "token-" + refNo;
        DirectPurchaseResult result = new DirectPurchaseResult(refNo, lastToken, null, card);
        post(() -> listener.onSuccess(result));
    }

    /**
     * A payment with the saved card cardName.
     */
    public void purchase(String token, String cardName, int amount, String orderNo, String referenceNo, int installmentCount,
                         String rewardName, String rewardValue, MasterPassEditText cvv, PurchaseListener listener) {
        if (!paymentsApproved) {
            ServiceError error = declined();
            post(() -> listener.onServiceError(error));
            return;
        }
        PurchaseResult result = new PurchaseResult();
        result.setRefNo(nextReference());
        lastToken = "token-" + result.getRefNo();
        result.setToken(lastToken);
        post(() -> listener.onSuccess(result));
    }

    /**
     * Sends the verification code typed into code for the step referenceNo.
     */
    public void validateTransaction(MasterPassEditText code, String referenceNo, ValidateTransactionListener listener) {
        if (!paymentsApproved) {
            ServiceError error = declined();
            post(() -> listener.onServiceError(error));
            return;
        }
        String refNo = nextReference();
        lastToken = "token-" + refNo;
        ValidateTransactionResult result = new ValidateTransactionResult(refNo, lastToken);
        post(() -> listener.onSuccess(result));
    }

    /**
     * The 3D Secure step, whose bank page would show in webView.
     */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener listener) {
        if (!paymentsApproved) {
            ServiceError error = declined();
            post(() -> listener.onServiceError(error));
            return;
        }
        lastToken = "token-" + nextReference();
        ValidateTransaction3DResult result = new ValidateTransaction3DResult(lastToken);
        post(() -> listener.onSuccess(result));
    }

    /**
     * Scanning a card with the camera: there is no scanner here, so the scan is cancelled.
     */
    public void startCardIO(FragmentActivity activity, MasterPassEditText cardNumber, MasterPassCardIOListener listener) {
        post(listener::onCancelled);
    }

    private ServiceError declined() {
        return error(RESPONSE_CODE_DECLINED, RESPONSE_DESC_DECLINED);
    }

    private ServiceError error(String code, String description) {
        ServiceError error = new ServiceError();
        error.setRefNo(nextReference());
        error.setResponseCode(code);
        error.setResponseDesc(description);
        return error;
    }

    private static synchronized String nextReference() {
        return String.valueOf(++sequence);
    }

    private static String text(MasterPassEditText field) {
        return field == null || field.getText() == null ? "" : field.getText().toString().replaceAll("\\s", "");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
