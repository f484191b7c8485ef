/*
 * Backs a list of favorite tags in which each row shows the name with its total, plus edit and
 * delete buttons. Rows are bound through a ViewHolder, and each button carries its row position as
 * its view tag. A click stores that position in selectedPosition and forwards the button id and
 * position to the FavoriteListener. updateSelectedItem and deleteSelectedItem act on that stored
 * position, so a button click has to come before them. setData, addItem, updateItem and
 * updateSelectedItem all run tag names through fromHtml before storing them.
 */
package com.telnedex.kitapyurdu.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FavoriteTagModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class FavoriteTagsAdapter extends BaseAdapter implements View.OnClickListener {

    public static final String TAG = FavoriteTagsAdapter.class.getSimpleName();

    private final Context context;
    private final FavoriteListener listener;

    private List<FavoriteTagModel> tags;
    /**
     * Position of the last edit or delete button pressed. It starts at 0, so the selected-item
     * methods act on the first row if no button has been clicked yet.
     */
    private int selectedPosition = 0;

    public FavoriteTagsAdapter(Context context, FavoriteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Before setData is first called there is no list, so the adapter reports no rows.
        if (tags == null) {
            return 0;
        }
        return tags.size();
    }

    @Override
    public FavoriteTagModel getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Tag ids are strings parsed to long here, so a non-numeric id makes Long.parseLong throw.
        return Long.parseLong(tags.get(position).getTagId());
    }

    /**
     * Keeps the given list itself rather than a copy, and the later add, set and remove calls
     * change that same list.
     */
    public void setData(List<FavoriteTagModel> favoriteTags) {

        // decode HTML entities in the tag names
        for (int i = 0; i < favoriteTags.size(); i++) {
            favoriteTags.get(i).setName(TelnedexUtils.fromHtml(favoriteTags.get(i).getName()).toString());
        }
        this.tags = favoriteTags;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FavoriteTagModel model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_favorite_tag, null);

            TextView tag = convertView.findViewById(R.id.tag);
            ImageButton editTagButton = convertView.findViewById(R.id.editTagButton);
            ImageButton deleteTagButton = convertView.findViewById(R.id.deleteTagButton);
            tag.setTypeface(App.MUSEO_300);

            holder = new ViewHolder();
            holder.tag = tag;
            holder.editTagButton = editTagButton;
            holder.deleteTagButton = deleteTagButton;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (model != null) {
            holder.tag.setText(model.getName() + " (" + model.getTotal() + ")");
        }

        // Rows whose tag id is "0" get no edit or delete action. INVISIBLE keeps the buttons'
        // space, so the row layout does not shift.
        if (model != null && model.getTagId() != null && model.getTagId().equals("0")) {
            holder.editTagButton.setVisibility(View.INVISIBLE);
            holder.deleteTagButton.setVisibility(View.INVISIBLE);
        } else {
            holder.editTagButton.setVisibility(View.VISIBLE);
            holder.deleteTagButton.setVisibility(View.VISIBLE);
        }

        // The position is rewritten on every bind because a recycled row view may have shown
        // another position before.
        holder.editTagButton.setTag(position);
        holder.deleteTagButton.setTag(position);
        holder.editTagButton.setOnClickListener(this);
        holder.deleteTagButton.setOnClickListener(this);
        return convertView;
    }

    public void updateSelectedItem(FavoriteTagModel favoriteTagModel) {
        favoriteTagModel.setName(TelnedexUtils.fromHtml(favoriteTagModel.getName()).toString());
        this.tags.set(selectedPosition, favoriteTagModel);
        notifyDataSetChanged();
    }

    public void addItem(FavoriteTagModel favoriteTagModel) {
        favoriteTagModel.setName(TelnedexUtils.fromHtml(favoriteTagModel.getName()).toString());
        this.tags.add(favoriteTagModel);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row whose tag id matches. When none matches, the list and the display
     * stay unchanged.
     */
    public void updateItem(FavoriteTagModel favoriteTagModel) {
        favoriteTagModel.setName(TelnedexUtils.fromHtml(favoriteTagModel.getName()).toString());
        int i = 0;
        for (FavoriteTagModel item : this.tags) {
            if (item.getTagId().equals(favoriteTagModel.getTagId())) {
                this.tags.set(i, favoriteTagModel);
                notifyDataSetChanged();
                break;
            }
            i++;
        }
    }

    public void deleteSelectedItem() {
        this.tags.remove(selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag set in getView is a boxed Integer, which this cast unboxes.
        selectedPosition = (int) v.getTag();
        listener.favoriteTagClicked(v.getId(), selectedPosition);
    }


    static class ViewHolder {
        TextView tag;
        ImageButton editTagButton;
        ImageButton deleteTagButton;
    }
}
