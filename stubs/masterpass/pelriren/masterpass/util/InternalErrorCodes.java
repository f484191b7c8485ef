// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (pelriren/masterpass/management/*Task); the meanings follow
// those files and the app's checks of InternalError codes.
package pelriren.masterpass.util;

/**
 * Codes of the SDK's InternalError: getName() is the code ("E005"), getValue() its description.
 */
public enum InternalErrorCodes {
    E000("Beklenmeyen bir hata oluştu."),
    E001("Ödeme hizmetiyle iletişimde bir hata oluştu."),
    E004("Kartın güvenlik kodu gerekli."),
    E005("Kartın güvenlik kodu geçersiz."),
    E006("İşlemin referans numarası eksik."),
    E007("Alan boş bırakılamaz."),
    E008("Girilen değer geçersiz."),
    E021("Girilen değerler birbirini tutmuyor.");

    private final String value;

    InternalErrorCodes(String value) {
        this.value = value;
    }

    public String getName() {
        return name();
    }

    public String getValue() {
        return value;
    }
}
