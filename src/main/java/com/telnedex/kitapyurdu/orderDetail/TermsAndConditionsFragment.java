/*
 * Shows up to two HTML documents, a pre-information text and a terms text, each in its own WebView
 * under an uppercase title. newInstance stores the four strings both in fields and in the argument
 * Bundle, and onViewCreated reads them back from the Bundle when it exists, so the content is
 * still there after the system recreates the fragment. A document that is null or empty has its
 * title and container hidden instead of being loaded.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.util.Locale;

public class TermsAndConditionsFragment extends BaseFragment {

    private String preInformation;
    private String preInformationTitle;
    private String termsAndConditions;
    private String termsAndConditionsTitle;


    /**
     * Both titles must be non-null, since toUpperCase is called on them; the documents may be null
     * or empty.
     */
    public static TermsAndConditionsFragment newInstance(String preInformation,
                                                         String preInformationTitle,
                                                         String termsAndConditions,
                                                         String termsAndConditionsTitle) {
        TermsAndConditionsFragment f = new TermsAndConditionsFragment();
        f.preInformation = preInformation;
        // Turkish casing rules apply, so a lowercase dotted i becomes the dotted capital İ, e.g.
        // "bilgi" becomes "BİLGİ" rather than "BILGI".
        f.preInformationTitle = preInformationTitle.toUpperCase(new Locale("tr", "TR"));
        f.termsAndConditions = termsAndConditions;
        f.termsAndConditionsTitle = termsAndConditionsTitle.toUpperCase(new Locale("tr", "TR"));
        // These keys must match the ones read back in onViewCreated.
        Bundle args = new Bundle();
        args.putString("preInformation", f.preInformation);
        args.putString("preInformationTitle", f.preInformationTitle);
        args.putString("termsAndConditions", f.termsAndConditions);
        args.putString("termsAndConditionsTitle", f.termsAndConditionsTitle);
        f.setArguments(args);
        return f;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar shows a fixed title literal rather than either of the titles passed
        // in.
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Mesafeli Sat\u0131\u015f S\u00f6zle\u015fmesi");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_and_conditions, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle values replace the fields, because after recreation the fields start out null and
        // only the Bundle still holds the content.
        Bundle args = getArguments();
        if (args != null) {
            preInformation = args.getString("preInformation");
            preInformationTitle = args.getString("preInformationTitle");
            termsAndConditions = args.getString("termsAndConditions");
            termsAndConditionsTitle = args.getString("termsAndConditionsTitle");
        }

        TextView preInfoTextView = view.findViewById(R.id.preInfoText);
        View preInfoContainerView = view.findViewById(R.id.preInfoContainer);
        WebView webViewPreInfo = view.findViewById(R.id.webViewPreInfo);

        TextView salesAgreementTextView = view.findViewById(R.id.salesAggrementText);
        View saleAgreementContainerView = view.findViewById(R.id.saleAggrementContainer);
        WebView webViewSaleAgreement = view.findViewById(R.id.webViewSaleAgreement);

        checkAndInit(preInformation, preInfoTextView, preInformationTitle, preInfoContainerView, webViewPreInfo);
        checkAndInit(termsAndConditions, salesAgreementTextView, termsAndConditionsTitle, saleAgreementContainerView,
                webViewSaleAgreement);

    }

    private void checkAndInit(String info, TextView textView, String title, View viewContainer,
                              WebView webView) {
        // Null or empty info hides both the title text and its container, and the WebView gets no
        // content.
        if (TextUtils.isEmpty(info)) {
            textView.setVisibility(View.GONE);
            viewContainer.setVisibility(View.GONE);
        } else {
            initWebView(webView, info);
            textView.setText(title);
        }
    }

    /**
     * The document is wrapped between the header and footer string resources, with 11 passed as
     * the header's format argument, and loaded as text/html in utf-8.
     */
    private void initWebView(WebView webView, String info) {
        WebViewUtils.loadDataWebView(webView, getString(R.string.html_product_detail_roboto_header_dynamic_font_size, 11)
                + info + getString(R.string.html_product_detail_roboto_footer), "text/html", "utf-8");
    }
}
