/*
 * Binds in-app messages to cards that show a title, HTML content and an image loaded by Picasso,
 * and passes taps on a card to a listener. setItemList replaces the message list, rebuilds a list
 * of per-position image-success flags of the same length and refreshes the view. onBindViewHolder
 * then reads both lists by position. A tap hands that message's actions and id to
 * MyAppMessagesAdapterListener, which the owning screen implements.
 */
package com.telnedex.kitapyurdu.account.myAppMessages;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAppMessagesAdapter extends RecyclerView.Adapter<MyAppMessagesAdapter.ViewHolder> {

    private final MyAppMessagesAdapterListener listener;

    /**
     * Holds one flag per message, set to true when that position's image loads; setItemList keeps
     * it the same length as messageList.
     */
    private List<Boolean> imageSuccessList;
    private List<GetAppMessagesModel> messageList;

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final View progress;
        private final TextView textViewCampaign;
        private final View mainLayout;
        private final View viewMarginTop;
        private final TextView textViewTitle;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageViewCampaign);
            progress = v.findViewById(R.id.progressBar);
            textViewCampaign = v.findViewById(R.id.textViewCampaign);
            mainLayout = v.findViewById(R.id.mainLayout);
            viewMarginTop = v.findViewById(R.id.viewMarginTop);
            textViewTitle = v.findViewById(R.id.textViewTitle);
        }
    }

    public MyAppMessagesAdapter(MyAppMessagesAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen for each created holder from the screen width that ScreenUtils
        // reports. A width above 375 gives the big card and 375 or less gives the small one, so
        // 360 gives small and 411 gives big.
        float screenWidth = ScreenUtils.getScreenWidth(App.getAppContext());
        int layoutId = R.layout.component_app_message_small;

        if (screenWidth > 375) {
            layoutId = R.layout.component_app_message_big;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final GetAppMessagesModel getAppMessagesModel = messageList.get(position);

        // This is set on every bind because holders are recycled: a holder that once sat at
        // position 0 must hide the spacer again at any other position.
        holder.viewMarginTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // An empty or null title hides the view rather than leaving a blank line, and visibility
        // is set in both branches for the same recycling reason.
        if (TextUtils.isEmpty(getAppMessagesModel.getTitle())) {
            holder.textViewTitle.setVisibility(View.GONE);
        } else {
            holder.textViewTitle.setText(getAppMessagesModel.getTitle());
            holder.textViewTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(getAppMessagesModel.getContent())) {
            holder.textViewCampaign.setVisibility(View.GONE);
        } else {
            holder.textViewCampaign.setText(TelnedexUtils.fromHtml(getAppMessagesModel.getContent()));
            holder.textViewCampaign.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(getAppMessagesModel.getImageUrl())) {
            Picasso
                    .get()
                    .load(getAppMessagesModel.getImageUrl())
                    .placeholder(R.drawable.campaign_placeholder)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // By the time the load finishes, the holder may have been rebound or
                            // removed. The current adapter position is therefore checked against
                            // NO_POSITION and the flag list size before the flag is written.
                            int adapterPosition = holder.getAdapterPosition();
                            if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < imageSuccessList.size()) {
                                imageSuccessList.set(adapterPosition, true);
                            }
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            holder.progress.setVisibility(View.GONE);
                            // Clearing the image drawable lets the error background show through.
                            holder.image.setImageResource(0);
                            holder.image.setBackgroundResource(R.drawable.campaign_error_placeholder);
                        }
                    });
        } else {
            // Without an image URL the card goes straight to the error state, the same one onError
            // sets.
            holder.progress.setVisibility(View.GONE);
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(R.drawable.campaign_error_placeholder);
        }

        // The lambda captures this bind's model, so a tap reports the message shown at bind time.
        // When the listener is null, taps do nothing.
        holder.mainLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActionInAppMessage(getAppMessagesModel.getActions(), getAppMessagesModel.getAppMessageId());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(messageList)) {
            return 0;
        }
        return messageList.size();
    }

    public void setItemList(List<GetAppMessagesModel> messageList) {
        // A null list is replaced with an empty one so that the sizing loop below and later
        // getItemCount calls have a list to read.
        if (messageList == null) {
            this.messageList = new ArrayList<>();
        } else {
            this.messageList = messageList;
        }

        imageSuccessList = new ArrayList<>();
        for (int i = 0; i < this.messageList.size(); i++) {
            imageSuccessList.add(false);
        }

        notifyDataSetChanged();
    }

    public interface MyAppMessagesAdapterListener {
        void onActionInAppMessage(List<String> actions, int appMessageId);
    }
}
