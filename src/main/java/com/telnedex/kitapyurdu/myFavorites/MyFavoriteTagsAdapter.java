/*
 * Shows the user's favorite tags as selectable chips plus one extra add-tag cell, in two modes. In
 * normal mode each tag has a checkbox, a count and a share button, a tap on a chip toggles its
 * selection, and the add cell comes last. In edit mode the checkbox and share button are hidden,
 * chip taps do nothing, an edit button appears, and the add cell comes first. The adapter keeps
 * its own copy of the tags, made in setList, and selection and publish state live on those copies,
 * read back through getSelectedTags and isAllSelected. Every state change redraws the whole list.
 */
package com.telnedex.kitapyurdu.myFavorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.FavoriteTagModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyFavoriteTagsAdapter extends RecyclerView.Adapter<MyFavoriteTagsAdapter.ViewHolder> {

    private Context context;
    private List<FavoriteTagModel> list;

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is gone, getListener
     * hands out a do-nothing listener.
     */
    private final WeakReference<MyFavoriteTagsAdapterListener> listener;


    public List<FavoriteTagModel> getList() {
        return list;
    }

    public MyFavoriteTagsAdapter(MyFavoriteTagsAdapterListener adapterListener){
        this.listener = new WeakReference<>(adapterListener);
    }

    private MyFavoriteTagsAdapterListener getListener(){
        if(listener != null && listener.get() != null) return listener.get();

        return new MyFavoriteTagsAdapterListener() {
            @Override
            public void onClickAddTag() {

            }

            @Override
            public void onClickEditTag(FavoriteTagModel tagModel) {

            }

            @Override
            public void onClickShareTag(FavoriteTagModel tagModel) {

            }

            @Override
            public void onChangeSelectedTag() {

            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the color lookups in onBindViewHolder.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_my_favorite_tags,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Reset on every bind because edit mode hides it for the tag with id "0", and a recycled
        // holder would otherwise keep it hidden.
        holder.marginEnd.setVisibility(View.VISIBLE);

        holder.addTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onClickAddTag();
            }
        });

        FavoriteTagModel tagModel;
        // index of tagModel in list (edit mode shows the add button first)
        int tagPosition;

        if(isEditMode){
            holder.imageViewCheckBox.setVisibility(View.GONE);
            holder.tagCountContainerView.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.shareButton.setVisibility(View.GONE);

            // Edit mode puts the add cell at position 0, so tags are shifted by one: with three
            // tags, position 2 shows list index 1.
            if(position == 0){
                holder.containerView.setVisibility(View.GONE);
                holder.addTagButton.setVisibility(View.VISIBLE);
                return;
            }

            tagPosition = position - 1;
            tagModel = list.get(tagPosition);
        }
        else
        {
            holder.imageViewCheckBox.setVisibility(View.VISIBLE);
            holder.tagCountContainerView.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.VISIBLE);

            // Normal mode puts the add cell last: with three tags getItemCount is 4 and position 3
            // is the add cell.
            if(position + 1 == getItemCount()){
                holder.containerView.setVisibility(View.GONE);
                holder.addTagButton.setVisibility(View.VISIBLE);
                return;
            }

            tagPosition = position;
            tagModel = list.get(tagPosition);
        }

        // In edit mode the tag with id "0" has its chip and end margin hidden; in normal mode it
        // is shown but loses its share button further down.
        if(isEditMode && tagModel.getTagId().equals("0")){
            holder.marginEnd.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);
        }
        else{
            holder.containerView.setVisibility(View.VISIBLE);
        }

        holder.addTagButton.setVisibility(View.GONE);

        if(tagModel == null) return;

        // The edit button is wired on every row but only visible in edit mode, where it passes
        // this row's model.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onClickEditTag(tagModel);
            }
        });


        // Toggles selection on the row's model, writes it back at tagPosition, then redraws every
        // row so the checkbox and colors update before the listener is told.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isEditMode) return;

                tagModel.setSelected(!tagModel.isSelected());
                list.set(tagPosition, tagModel);
                notifyDataSetChanged();

                getListener().onChangeSelectedTag();
            }
        });

        if(tagModel.isSelected() && !isEditMode) {
            holder.imageViewCheckBox.setImageResource(R.drawable.checkbox_active_radius);
            holder.containerView.setBackgroundResource(R.drawable.bg_bgcolor_fill_ffdd33_border_1_ffb200_full_radius);
            holder.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_ffeb85_radius_2);
            holder.textViewTagCount.setTextColor(ContextCompat.getColor(context, R.color.yellow_extra_dark));
        } else {
            holder.imageViewCheckBox.setImageResource(R.drawable.checkbox_passive_radius);
            holder.containerView.setBackgroundResource(R.drawable.bg_bgcolor_fill_f5f5f5_border_1_bbbbbb_full_radius);
            holder.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fdfdfd_radius_2);
            holder.textViewTagCount.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }

        // The share icon is green when the tag is published, otherwise orange for a selected tag
        // and grey for an unselected one.
        if(tagModel.isPublished()){
            holder.shareButton.setImageResource(R.drawable.share_icon_green_32);
        }
        else {
            holder.shareButton.setImageResource(tagModel.isSelected() ? R.drawable.share_icon_orange_32 : R.drawable.share_icon_grey_32);
        }


        // Each rebind replaces the click listener, so the lambda always holds the model of the row
        // currently shown.
        holder.shareButton.setOnClickListener(v -> getListener().onClickShareTag(tagModel));

        holder.textViewTagName.setText(TelnedexUtils.fromHtml(tagModel.getName()));
        holder.textViewTagCount.setText(tagModel.getTotal());

        // The margin views switch the spacing between a chip with its share button and one
        // without; tag "0" always gets the spacing without buttons.
        if("0".equals(tagModel.getTagId())){
            holder.shareButton.setVisibility(View.GONE);

            holder.withButtonsMargin.setVisibility(View.GONE);
            holder.withoutButtonsMargin.setVisibility(View.VISIBLE);
        }
        else{
            holder.shareButton.setVisibility(View.VISIBLE);

            holder.withButtonsMargin.setVisibility(View.VISIBLE);
            holder.withoutButtonsMargin.setVisibility(View.GONE);
        }

        // This has the last word on share visibility and overrides the branch above, so edit mode
        // also hides the button.
        if ("0".equals(tagModel.getTagId()) || isEditMode) {
            holder.shareButton.setVisibility(View.GONE);
        }
        else
        {
            holder.shareButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the tag count for the add cell, so an absent list still shows the add cell
        // alone.
        return list == null ? 1 : list.size() + 1;
    }

    /**
     * Tag count without the add cell; zero when no list is set.
     */
    public int getRealItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A round trip through Gson JSON builds new model objects, so selecting or publishing here
     * does not touch the caller's models.
     */
    public void setList(List<FavoriteTagModel> list){

        Type type = new TypeToken<ArrayList<FavoriteTagModel>>(){}.getType();
        this.list = new Gson().fromJson(new Gson().toJson(list), type);

        notifyDataSetChanged();
    }

    /**
     * True only when every tag is selected; an empty list also gives true, and a null list gives
     * false.
     */
    public boolean isAllSelected(){
        if(list == null) return false;

        for(FavoriteTagModel fv : list){
            if(!fv.isSelected()){
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the publish flag on the first tag whose id equals tagId, and redraws even when no tag
     * matches.
     */
    public void updateTagModel(String tagId, boolean isPublish){

        if(list == null) return;

        int counter = 0;
        for(FavoriteTagModel fv : list){

            if(fv.getTagId().equals(tagId)){
                fv.setPublished(isPublish);
                list.set(counter, fv);
                break;
            }

            counter++;
        }

        notifyDataSetChanged();
    }

    /**
     * Shared by clearAllSelect and setAllSelect; edit mode does not block it.
     */
    private void onActionSelect(boolean selected){
        if(list == null) return;

        int counter = 0;
        for(FavoriteTagModel fv : list){
            fv.setSelected(selected);
            list.set(counter++, fv);
        }

        notifyDataSetChanged();
    }

    public void clearAllSelect(){
        onActionSelect(false);
    }

    public void setAllSelect(){
        onActionSelect(true);
    }

    private boolean isEditMode = false;

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Ids of the selected tags in list order; an empty list, never null, when no list is set.
     */
    public List<String> getSelectedTags(){

        List<String> tags = new ArrayList<>();

        if(list == null) return tags;

        for(FavoriteTagModel fv : list){
            if(fv.isSelected()){
                tags.add(fv.getTagId());
            }
        }

        return tags;
    }


    /* ============================================================ VIEWHOLDER ============================================================ */

    static class ViewHolder extends RecyclerView.ViewHolder{

        private final View containerView;
        private final View tagCountContainerView;
        private final ImageView imageViewCheckBox,shareButton;
        private final TextView textViewTagName;
        private final TextView textViewTagCount;
        private final View addTagButton;
        private final View editButton;
        private final View marginEnd;
        private final View withButtonsMargin,withoutButtonsMargin;

        public ViewHolder(View itemView) {
            super(itemView);

            containerView        = itemView.findViewById(R.id.containerView);
            tagCountContainerView = itemView.findViewById(R.id.tagCountContainerView);
            imageViewCheckBox    = itemView.findViewById(R.id.imageViewCheckBox);
            shareButton = itemView.findViewById(R.id.shareButton);
            textViewTagName      = itemView.findViewById(R.id.textViewTagName);
            textViewTagCount     = itemView.findViewById(R.id.textViewTagCount);
            addTagButton         = itemView.findViewById(R.id.addTagButton);
            editButton           = itemView.findViewById(R.id.editButton);
            marginEnd            = itemView.findViewById(R.id.marginEnd);
            withButtonsMargin     = itemView.findViewById(R.id.withButtonsMargin);
            withoutButtonsMargin  = itemView.findViewById(R.id.withoutButtonsMargin);
        }
    }


    /* ============================================================ INTERFACES ============================================================ */

    public interface MyFavoriteTagsAdapterListener{
        /**
         * Fired from the add cell in either mode.
         */
        void onClickAddTag();
        void onClickEditTag(FavoriteTagModel model);
        void onClickShareTag(FavoriteTagModel model);
        /**
         * Fired after a tap has toggled a tag's selection; the new state can be read back through
         * getSelectedTags or isAllSelected.
         */
        void onChangeSelectedTag();
    }
}
