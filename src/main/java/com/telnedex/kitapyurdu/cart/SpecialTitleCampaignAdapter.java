/*
 * Lists SpecialCampaignModel descriptions as stacked rows, each framed by a drawable chosen from
 * the border color type given when the adapter is built. The last row gets a drawable with rounded
 * bottom corners and the others square ones, so the rows form one block closed at the bottom. A
 * row whose information id is non-empty shows an icon, and a tap on it passes that id to the
 * listener. getListener uses a listener that does nothing when none was given. The campaign list
 * is final, so new data needs a new adapter.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SpecialCampaignModel;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.List;

public class SpecialTitleCampaignAdapter extends RecyclerView.Adapter<SpecialTitleCampaignAdapter.ViewHolder> {

    /**
     * Picks one of four drawable families; any other value, including null, falls back to the grey
     * bottom-rounded drawable.
     */
    private final NewCartAdapter.BorderColorType borderColorType;
    /**
     * May be null, in which case getItemCount returns 0 and no row is bound.
     */
    private final List<SpecialCampaignModel> campaigns;
    private final SpecialTitleCampaignAdapterListener listener;

    public SpecialTitleCampaignAdapter(List<SpecialCampaignModel> campaigns, NewCartAdapter.BorderColorType borderColorType, SpecialTitleCampaignAdapterListener listener) {
        this.campaigns = campaigns;
        this.listener = listener;
        this.borderColorType = borderColorType;
    }


    /**
     * Lets the click handler call the listener without a null check. When none was given, each
     * call builds a new listener that does nothing.
     */
    private SpecialTitleCampaignAdapterListener getListener() {
        if (listener != null) {
            return listener;
        } else {
            return new SpecialTitleCampaignAdapterListener() {
                @Override
                public void onClickSpecialCampaignChild(String link) {

                }
            };
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initView runs once per created holder and not on each bind, because the width cap
        // depends only on the screen.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_special_title_campaign, parent, false));
        initView(viewHolder, parent.getContext());
        return viewHolder;
    }

    private void initView(ViewHolder viewHolder, Context context) {
        // The name's width is capped at the screen width minus 85dp converted to pixels. If dpToPx
        // gives 255 on a 1080px wide screen, the cap is 825px.
        float maxWidth = ScreenUtils.getScreenWidthInPixels(context) - ScreenUtils.dpToPx(context, 85);
        viewHolder.textViewName.setMaxWidth((int) maxWidth);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialCampaignModel specialCampaignModel = campaigns.get(position);
        holder.textViewName.setText(specialCampaignModel.getDesc());

        // With three campaigns only position 2 is last, because 2 + 1 == 3.
        boolean isLast = position + 1 == campaigns.size();
        // This default is kept when no branch below matches, so every row then gets the
        // bottom-rounded grey drawable, last or not.
        int background = R.drawable.bg_fill_fff7e5_border_ddd_only_bottom_radius3;
        if (borderColorType == NewCartAdapter.BorderColorType.grey) {
            background = isLast ? R.drawable.bg_fill_fff7e5_border_ddd_only_bottom_radius3 : R.drawable.bg_fill_fff7e5_border_ddd_not_radius;
        } else if (borderColorType == NewCartAdapter.BorderColorType.pointsCatalog) {
            background = isLast ? R.drawable.bg_fill_fff7e5_border_points_catalog_only_bottom_radius3 : R.drawable.bg_fill_fff7e5_border_points_catalog_not_radius;
        } else if (borderColorType == NewCartAdapter.BorderColorType.redDark) {
            background = isLast ? R.drawable.bg_fill_fff7e5_border_red_dark_only_bottom_radius3 : R.drawable.bg_fill_fff7e5_border_red_dark_not_radius;
        } else if (borderColorType == NewCartAdapter.BorderColorType.greenDark) {
            background = isLast ? R.drawable.bg_fill_fff7e5_border_green_dark_only_bottom_radius3 : R.drawable.bg_fill_fff7e5_border_green_dark_not_radius;
        }
        holder.containerView.setBackgroundResource(background);

        // The handler keeps this row's model and ignores taps when the information id is empty.
        // The id is passed as the listener's link argument.
        holder.subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(specialCampaignModel.getInformationId())) {
                    getListener().onClickSpecialCampaignChild(specialCampaignModel.getInformationId());
                }

            }
        });

        // The icon is shown exactly when a tap would reach the listener, using the same empty
        // check as the click handler.
        if (TextUtils.isEmpty(specialCampaignModel.getInformationId())) {
            holder.imageViewIcon.setVisibility(View.GONE);

        } else {
            holder.imageViewIcon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if (campaigns == null) {
            return 0;
        }
        return campaigns.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewName;
        private final ImageView imageViewIcon;
        private final View containerView;
        private final LinearLayout subView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            containerView = itemView.findViewById(R.id.containerView);
            subView = itemView.findViewById(R.id.subView);
        }
    }

    /**
     * Receives the information id of the campaign row that was tapped.
     */
    public interface SpecialTitleCampaignAdapterListener {
        void onClickSpecialCampaignChild(String link);
    }
}
