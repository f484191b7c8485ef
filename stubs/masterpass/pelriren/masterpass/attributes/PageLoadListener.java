// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's caller (payment/MasterpassWebView3dFragment).
package pelriren.masterpass.attributes;

public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
