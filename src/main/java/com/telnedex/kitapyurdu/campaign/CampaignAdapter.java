/*
 * Shows the advertisements of one selected campaign category in a RecyclerView, with the first row
 * also holding a flow of category chips that switch the category. setItemList stores the
 * categories and the selected id, picks that category's advertisements, resets the
 * per-advertisement image flags and redraws every row; clicking a chip goes through clickTitle
 * back into setItemList with the same categories. Each row binds an HTML title, an optional
 * category heading, a click that hands a CampaignModel to the listener when the advertisement has
 * an href, and a Picasso image load whose callbacks hide the progress view. Until setItemList is
 * called, getItemCount reports no rows, so nothing is bound.
 */
package com.telnedex.kitapyurdu.campaign;

import android.app.Activity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.CampaignCategoryModel;
import com.telnedex.kitapyurdu.model.CampaignModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.ViewHolder> {

    private final CampaignAdapterListener listener;
    private final Activity activity;
    /**
     * Maps advertisement id to whether its image has loaded; setItemList fills it with false for
     * each shown advertisement, and a Picasso success only flips ids already present, so a
     * callback from a previous category adds nothing to the new map.
     */
    private Map<String, Boolean> imageSuccessList = new LinkedHashMap<>();
    private List<CampaignCategoryModel> categories;

    /**
     * Compared with each chip's id to pick its colours and to ignore clicks on the chip already
     * selected.
     */
    private String selectedCategoryId = "";

    /**
     * The selected category's advertisement list; it keeps its previous value when no category id
     * matches the selection.
     */
    private List<AdvertisementModel> advertisements;

    public CampaignAdapter(CampaignAdapterListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public CampaignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The width from ScreenUtils is compared with 375 to pick the layout, e.g. 411 gives
        // component_campaign_big and 360 gives component_campaign_small; viewType is ignored, so
        // all rows share one layout.
        float dpWidth = ScreenUtils.getScreenWidth(App.getAppContext());
        boolean isLarge = (dpWidth > 375);
        int layout = isLarge ? R.layout.component_campaign_big
                : R.layout.component_campaign_small;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new CampaignAdapter.ViewHolder(view);
    }

    /**
     * A click on the current chip does nothing; any other chip rebuilds the list, which also
     * redraws the chips with the new selection colours.
     */
    private void clickTitle(String categoryId) {
        if (selectedCategoryId.equals(categoryId))
            return;
        setItemList(categories, categoryId);
    }

    @Override
    public void onBindViewHolder(final CampaignAdapter.ViewHolder holder, final int position) {
        final AdvertisementModel advertisement = getItem(position);

        // Only the first row carries the chips; removeAllViews comes first because a recycled
        // holder may still hold chips from an earlier bind, which would otherwise be duplicated.
        // Categories with no advertisements get no chip.
        if(position == 0){
            holder.flowLayoutTitles.setVisibility(View.VISIBLE);
            holder.flowLayoutTitles.removeAllViews();
            for (final CampaignCategoryModel category : categories){
                if(category.getAdvertisements().isEmpty())
                    continue;
                View titleView = activity.getLayoutInflater().inflate(
                        R.layout.layout_category_title, null, false);

                boolean isSelectedCategory = category.getCategoryId().equals(selectedCategoryId);

                TextView textViewTitle = titleView.findViewById(R.id.textViewTitle);

                // The selected chip gets white text on the orange background, every other chip
                // black text on the grey bordered one.
                textViewTitle.setTextColor(ContextCompat.getColor(activity, (isSelectedCategory ? R.color.white: R.color.black)));

                textViewTitle.setText(category.getCategoryName());

                titleView.findViewById(R.id.containerView).setBackgroundResource((isSelectedCategory ? R.drawable.bg_bgcolor_orange_full_radius: R.drawable.bg_bgcolor_grey_and_border_full_radius));

                holder.flowLayoutTitles.addView(titleView);

                titleView.setOnClickListener(v -> clickTitle(category.getCategoryId()));
            }
        }
        else {
            holder.flowLayoutTitles.setVisibility(View.GONE);
        }

        Spanned html = TelnedexUtils.fromHtml(advertisement.getTitle());

        // The top spacer is shown only above the first row.
        holder.viewMarginTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.mainLayout.setContentDescription(html);

        holder.textViewCampaign.setText(html);

        // The heading appears only when categoryTitle is set; CampaignFragment sets it on the
        // first advertisement of each category, so in the combined list each category's group
        // begins with its heading.
        if(TextUtils.isEmpty(advertisement.getCategoryTitle())) {
            holder.textViewTitle.setVisibility(View.GONE);
        }
        else {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewTitle.setText(advertisement.getCategoryTitle());
        }

        // Boolean.FALSE.equals treats a missing id as not false, so progress is shown only for ids
        // whose load has been flagged as not yet successful.
        if (Boolean.FALSE.equals(imageSuccessList.get(advertisement.getId()))) {
            holder.progress.setVisibility(View.VISIBLE);
        }

        // Without an href the arrow is hidden and the click is removed, so a recycled row does not
        // keep an earlier row's click.
        if (TextUtils.isEmpty(advertisement.getHref())) {
            holder.imageViewButton.setVisibility(View.GONE);
            holder.mainLayout.setOnClickListener(null);
        }
        else {
            holder.imageViewButton.setVisibility(View.VISIBLE);
            if (listener != null) {
                // The click passes href, id, title and type copied from the advertisement, in the
                // shape the listener expects.
                CampaignModel campaignModel = new CampaignModel();
                campaignModel.setHref(advertisement.getHref());
                campaignModel.setId(advertisement.getId());
                campaignModel.setTitle(advertisement.getTitle());
                campaignModel.setType(advertisement.getType());
                holder.mainLayout.setOnClickListener(v -> listener.onCampaignItemClick(campaignModel));
            }
        }

        if (!TextUtils.isEmpty(advertisement.getImageUrl())) {

            Picasso.get().load(advertisement.getImageUrl())
                    .placeholder(R.drawable.campaign_placeholder)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The map is looked up at callback time, so after a category switch
                            // only ids in the new map are marked as loaded.
                            if (imageSuccessList.containsKey(advertisement.getId())) {
                                imageSuccessList.put(advertisement.getId(), true);
                            }
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progress.setVisibility(View.GONE);
                            // On failure the image is cleared and the error drawable is set as the
                            // background instead.
                            holder.image.setImageResource(0);
                            holder.image.setBackgroundResource(R.drawable.campaign_error_placeholder);
                        }
                    });
        }
        else {
            // Cancelling stops a pending load started for an earlier row from filling this reused
            // ImageView.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(0);
            holder.progress.setVisibility(View.GONE);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(advertisements))
            return 0;
        else
            return advertisements.size();
    }

    /**
     * No bounds check; position must be below getItemCount.
     */
    public AdvertisementModel getItem(int position) {
        return advertisements.get(position);
    }

    /**
     * advertisements must be chosen before the flag map is rebuilt from them; the new map replaces
     * the old one and notifyDataSetChanged redraws every row, including the chips.
     */
    public void setItemList(List<CampaignCategoryModel> categories, String selectedCategoryId) {
        this.categories = categories;
        this.selectedCategoryId = selectedCategoryId;
        setAdvertisementsByCategoryId();
        imageSuccessList = new LinkedHashMap<>();
        for (AdvertisementModel advertisement : advertisements) {
            imageSuccessList.put(advertisement.getId(), false);
        }
        notifyDataSetChanged();
    }

    private void setAdvertisementsByCategoryId(){
        // Every category is checked, so if ids repeat, the last match wins.
        for (CampaignCategoryModel category : categories){
            if(category.getCategoryId().equals(selectedCategoryId)){
                advertisements = category.getAdvertisements();
            }
        }
    }

    /**
     * Caches the row's views once so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final View progress;
        private final TextView textViewCampaign;
        private final View mainLayout;
        private final View viewMarginTop;
        private final View imageViewButton;
        private final TextView textViewTitle;
        private final FlowLayout flowLayoutTitles;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageViewCampaign);
            progress = itemView.findViewById(R.id.progressBar);
            textViewCampaign = itemView.findViewById(R.id.textViewCampaign);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            viewMarginTop = itemView.findViewById(R.id.viewMarginTop);
            imageViewButton = itemView.findViewById(R.id.imageViewButton);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            flowLayoutTitles = itemView.findViewById(R.id.flowLayoutTitles);
        }
    }

    /**
     * Implemented by CampaignFragment, which turns the clicked campaign into a banner navigation.
     */
    interface CampaignAdapterListener{
        void onCampaignItemClick(CampaignModel campaignModel);
    }
}
