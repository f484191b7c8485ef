/*
 * Shows a list of contact entries in a RecyclerView, one row per entry with a label, a value and,
 * when the entry has an href, a small remote icon. updateList appends entries. Each bind stores
 * the entry's type and value as tags on the row view. The click and long-click listeners read
 * those tags back and pass them to the CommunicationAdapterListener given at construction, which
 * decides what a tap or long press does.
 */
package com.telnedex.kitapyurdu.help;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.telnedex.kitapyurdu.enums.CommunicationInfoType;
import com.telnedex.kitapyurdu.model.CommunicationInfoModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommunicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; the list starts empty and only updateList ever adds to it.
     */
    private final List<CommunicationInfoModel> communicationInfoList;
    private final CommunicationAdapterListener listener;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, so it is set by the
     * time binding needs resources and colors.
     */
    private Context context;

    public CommunicationAdapter(CommunicationAdapterListener listener) {
        this.listener = listener;
        this.communicationInfoList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same two entries shows four rows.
     * The full data-set notification rebinds every visible row.
     */
    public void updateList(List<CommunicationInfoModel> infoList){
        communicationInfoList.addAll(infoList);
        notifyDataSetChanged();
    }

    public interface CommunicationAdapterListener {
        void onItemClicked(CommunicationInfoType type, String value);

        void onItemLongClicked(CommunicationInfoType type, String value);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView value;
        public ImageView icon;
        /**
         * Text colors of the value view as inflated, kept so that a recycled row whose text was
         * turned black can be restored.
         */
        private final ColorStateList defaultValueColors;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            value = (TextView) view.findViewById(R.id.value);
            icon = (ImageView) view.findViewById(R.id.icon);
            defaultValueColors = value.getTextColors();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_communication_item, parent, false);
        itemView.setLongClickable(true);
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        CommunicationInfoModel info = communicationInfoList.get(position);
        mHolder.name.setText(info.getName() + ":");
        mHolder.value.setText(info.getValue());

        if (!TextUtils.isEmpty(info.getHref())){
            mHolder.icon.setVisibility(View.VISIBLE);
            // Both branches set the icon visibility and text color because holders are reused.
            // Otherwise a row that last showed an entry without an href would keep its hidden icon
            // and black text.
            mHolder.value.setTextColor(mHolder.defaultValueColors);
            // getDimension returns pixels for the current device, so the requested image width
            // matches the icon's on-screen size.
            int width = (int) context.getResources().getDimension(R.dimen._16dp);
            String imageUrl = TelnedexUtils.getNewImageUrlByWidth(info.getHref(), width);
            Picasso.get().load(imageUrl).into(mHolder.icon);
        }else{
            mHolder.icon.setVisibility(View.GONE);
            mHolder.value.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
        }

        // Type and value travel on the view itself, so the listeners below report the entry bound
        // now rather than the one bound when a listener was first attached.
        mHolder.itemView.setTag(R.string.type, info.getType());
        mHolder.itemView.setTag(R.string.value, info.getValue());

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunicationInfoType communicationInfoType = (CommunicationInfoType) view.getTag(R.string.type);
                String value = (String) view.getTag(R.string.value);
                listener.onItemClicked(communicationInfoType, value);
            }
        });

        mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommunicationInfoType communicationInfoType = (CommunicationInfoType) v.getTag(R.string.type);
                String value = (String) v.getTag(R.string.value);
                listener.onItemLongClicked(communicationInfoType, value);
                // Returning true consumes the long press, so the ordinary click handler does not
                // also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return communicationInfoList.size();
    }
}
