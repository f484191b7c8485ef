// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (order/NewOrderSummaryFragment,
// checkout/paymentMethods/NewPaymentMethodsFragment, pelriren/masterpass/management/PurchaseTask).
package pelriren.masterpass.util;

import java.util.HashMap;

/**
 * Merchant settings the SDK sends with each purchase.
 */
public final class MasterPassInfo {

    private static String macroMerchantId;
    private static HashMap<String, Object> additionalParameters;
    private static boolean cvvRequire;

    private MasterPassInfo() {
    }

    public static String getMacroMerchantId() {
        return macroMerchantId;
    }

    public static void setMacroMerchantId(String macroMerchantId) {
        MasterPassInfo.macroMerchantId = macroMerchantId;
    }

    public static HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public static void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        MasterPassInfo.additionalParameters = additionalParameters;
    }

    /**
     * Whether a purchase with a saved card needs the CVV. Off: nothing sets it.
     */
    public static boolean isCvvRequire() {
        return cvvRequire;
    }
}
