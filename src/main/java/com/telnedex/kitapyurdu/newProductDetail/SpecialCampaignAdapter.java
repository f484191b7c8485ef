/*
 * Shows a list of campaign HTML snippets, one WebView per row. A row's WebView is set up once when
 * the holder is created, with a client that hands link taps made by a user gesture to the
 * listener. Each bind wraps the model's HTML between a header and a footer string resource and
 * loads it. The constructor that takes a list hides the spacer below the last row. The
 * listener-only constructor always shows the spacer and starts with no list, so it needs setList
 * before any row appears.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SpecialCampaignModel;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.util.List;

public class SpecialCampaignAdapter extends RecyclerView.Adapter<SpecialCampaignAdapter.ViewHolder> {

    private final Context context;
    private final SpecialCampaignAdapterListener listener;
    private List<SpecialCampaignModel> campaigns;
    /**
     * True only for the listener-only constructor; in that case every row keeps its bottom spacer,
     * including the last.
     */
    private final boolean alwaysShowMargin;

    public SpecialCampaignAdapter(List<SpecialCampaignModel> campaigns, SpecialCampaignAdapterListener listener, Context context) {
        this.campaigns = campaigns;
        this.listener = listener;
        this.context = context;
        this.alwaysShowMargin = false;
    }

    /**
     * campaigns stays null here, so getItemCount reports 0 until setList supplies a list.
     */
    public SpecialCampaignAdapter(SpecialCampaignAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.alwaysShowMargin = true;
    }

    /**
     * Swaps the list reference and redraws every row; nothing is diffed, so each row is rebound.
     */
    public void setList(List<SpecialCampaignModel> campaigns) {
        this.campaigns = campaigns;
        notifyDataSetChanged();
    }

    /**
     * When no listener was given, a no-op listener is returned so the WebView client can always
     * call it. Gesture taps are still consumed and simply ignored.
     */
    private SpecialCampaignAdapterListener getListener() {
        if (listener != null) {
            return listener;
        }
        return new SpecialCampaignAdapterListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // do nothing
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_special_campaign, parent, false));
        // Setup happens at creation rather than at bind, so a recycled holder keeps the same
        // client and only its content is reloaded.
        initHolder(holder);
        return holder;
    }

    private void initHolder(final ViewHolder holder) {
        WebViewUtils.initWebView(holder.webViewCampaign, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A navigation that comes from a user gesture goes to the listener, and returning
                // true stops the WebView from loading it. Any other navigation returns false, so
                // the WebView loads it itself.
                if (request.hasGesture()) {
                    getListener().shouldOverrideUrlLoading(view, request);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onBindViewHolder(final SpecialCampaignAdapter.ViewHolder holder, final int position) {
        final SpecialCampaignModel model = campaigns.get(position);
        // The header resource is formatted with the argument 12, followed by the campaign's HTML
        // and then the footer resource.
        String html = context.getString(R.string.html_product_detail_roboto_header_dynamic_font_size, 12) + model.getHtml() + context.getString(R.string.html_product_detail_roboto_footer);
        WebViewUtils.loadDataWebView(holder.webViewCampaign, html);

        if (alwaysShowMargin) {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        } else {
            // For example, with 3 campaigns, position 2 hides the spacer and positions 0 and 1
            // show it.
            if (position + 1 == campaigns.size()) {
                holder.bottomMargin.setVisibility(View.GONE);
            } else {
                holder.bottomMargin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list only occurs after the listener-only constructor, before setList has been
        // called.
        if (campaigns == null) {
            return 0;
        }
        return campaigns.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final WebView webViewCampaign;
        private final View bottomMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            webViewCampaign = itemView.findViewById(R.id.webViewCampaign);
            bottomMargin = itemView.findViewById(R.id.bottomMargin);
        }
    }

    public interface SpecialCampaignAdapterListener {
        void shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
    }
}
