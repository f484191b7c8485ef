package com.telnedex.kitapyurdu.viewComponents.arrowButtonAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.model.ArrowButtonModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.squareup.picasso.Callback;

import java.util.List;

/**
 * Lists arrow-style buttons and passes the tapped button's tag to the listener; a null listener
 * makes taps no-ops.
 */
public class ArrowButtonAdapter extends RecyclerView.Adapter<ArrowButtonAdapter.ViewHolder> {
    private final List<ArrowButtonModel> buttonList;
    private final ArrowButtonAdapterListener listener;
    private Context context;

    public ArrowButtonAdapter(List<ArrowButtonModel> buttonList, ArrowButtonAdapterListener listener) {
        this.buttonList = buttonList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for resource lookups in onBindViewHolder, which RecyclerView calls only after a
        // holder has been created.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_arrow_button, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArrowButtonModel model = buttonList.get(position);
        if (!TextUtils.isEmpty(model.getIconUrl())) {
            // Hidden until the download succeeds, so a recycled row does not show the previous
            // icon; on error it stays hidden.
            holder.imageViewLeftIcon.setVisibility(View.GONE);
            ImageViewUtils.loadImage(holder.imageViewLeftIcon, model.getIconUrl(), new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageViewLeftIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else if (model.getLeftIconResource() != -1) {
            holder.imageViewLeftIcon.setVisibility(View.VISIBLE);
            holder.imageViewLeftIcon.setImageResource(model.getLeftIconResource());
        } else {
            holder.imageViewLeftIcon.setVisibility(View.GONE);
        }

        holder.textViewButtonName.setText(model.getButtonName());

        // A hex string wins over the color resource; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(model.getHexColor())) {
            holder.textViewButtonName.setTextColor(Color.parseColor(model.getHexColor()));
        }else if (model.getButtonNameColor() != -1) {
            holder.textViewButtonName.setTextColor(ContextCompat.getColor(context, model.getButtonNameColor()));
        }

        holder.clickView.setContentDescription(model.getButtonName());
        holder.clickView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickButton(model.getButtonTag());
            }
        });

        if (!TextUtils.isEmpty(model.getHexColor())) {
            holder.imageViewRightIcon.setColorFilter(Color.parseColor(model.getHexColor()));
        } else if (model.getRightArrowTintColor() != -1) {
            holder.imageViewRightIcon.setColorFilter(ContextCompat.getColor(context, model.getRightArrowTintColor()));
        }

        // The last row has no divider; every other row needs a valid line color resource, since
        // that one is not checked for -1.
        if (position + 1 == buttonList.size()) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setBackgroundColor(context.getResources().getColor(model.getLineColor()));
        }

        // The badge row is found by comparing its displayed name with the localized string, so the
        // two must match exactly. The count is read at bind time, so a new count shows only after
        // the row is rebound.
        if (context.getString(R.string.my_notifications).equals(model.getButtonName())) {
            if (UserLocalStorage.getInstance().getUnreadAppMessagesCount() > 0) {
                holder.textViewAppMessagesCount.setText("" + UserLocalStorage.getInstance().getUnreadAppMessagesCount());
                holder.textViewAppMessagesCount.setVisibility(View.VISIBLE);
            } else {
                holder.textViewAppMessagesCount.setVisibility(View.GONE);
            }
        } else {
            holder.textViewAppMessagesCount.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (buttonList == null) return 0;
        return buttonList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewLeftIcon;
        private final ImageView imageViewRightIcon;
        private final TextView textViewButtonName;
        private final TextView textViewAppMessagesCount;
        private final View clickView;
        private final View bottomLine;

        public ViewHolder(View view) {
            super(view);
            imageViewLeftIcon = view.findViewById(R.id.imageViewLeftIcon);
            imageViewRightIcon = view.findViewById(R.id.imageViewRightIcon);
            textViewButtonName = view.findViewById(R.id.textViewButtonName);
            textViewAppMessagesCount = view.findViewById(R.id.textViewAppMessagesCount);
            clickView = view.findViewById(R.id.clickView);
            bottomLine = view.findViewById(R.id.bottomLine);
        }

    }

    public interface ArrowButtonAdapterListener {
        void onClickButton(String tag);
    }

}
