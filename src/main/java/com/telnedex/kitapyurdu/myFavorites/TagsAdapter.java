/*
 * Shows favorite tags or shelves plus one extra row holding the add button, and tracks which of
 * them are selected. In multi-select mode a tap toggles each tag and share buttons appear. In
 * single-select mode a tap moves the one selection held in selectedPosition. Edit mode moves the
 * add row from the end to the top, hides checkboxes and shows edit buttons. setList must run
 * before the selection getters, and taps are reported through a weakly held listener.
 */
package com.telnedex.kitapyurdu.myFavorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.databinding.ComponentMyFavoriteTagsBinding;
import com.telnedex.kitapyurdu.model.TagModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep its listener alive; getListener swaps in a no-op
     * when the listener has been collected.
     */
    private final WeakReference<TagsAdapterListener> listener;
    private List<TagModel> list;
    /**
     * Index in list of the selected shelf, used in single-select mode. setList points it at the
     * shelf marked selected, or at the first shelf when none is.
     */
    private int selectedPosition = 0;
    private final boolean isMultiTagSelectable;
    private boolean isEditMode;
    private Context context;

    public TagsAdapter(TagsAdapterListener tagsAdapterListener, boolean isMultiTagSelectable, Context context) {
        this.listener = new WeakReference<>(tagsAdapterListener);
        this.isMultiTagSelectable = isMultiTagSelectable;
        this.context = context;
    }

    public List<TagModel> getList() {
        return list;
    }

    private TagsAdapterListener getListener() {
        return listener != null && listener.get() != null ? listener.get() : new TagsAdapterListener() {
            @Override
            public void onClickEditTag(TagModel tagModel) {
            }

            @Override
            public void onChangeSelectedTag() {
            }

            @Override
            public void onClickAddTag() {
            }

            @Override
            public void onClickShareTag(TagModel tagModel) {
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ComponentMyFavoriteTagsBinding binding;

        public ViewHolder(@NonNull ComponentMyFavoriteTagsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ComponentMyFavoriteTagsBinding.inflate(layoutInflater, parent, false));
    }

    /**
     * Maps adapter positions to list indexes around the add row. With three tags in edit mode,
     * position 0 is the add row and positions 1 to 3 show tags 0 to 2. Otherwise positions 0 to 2
     * show tags 0 to 2 and position 3 is the add row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int adapterPosition) {
        ComponentMyFavoriteTagsBinding binding = holder.binding;
        TagModel tagModel;
        // Reset on every bind because edit mode hides it for tag ids "0" and "-1", and holders are
        // reused.
        binding.marginEnd.setVisibility(View.VISIBLE);

        binding.addTagButton.setOnClickListener(v -> getListener().onClickAddTag());
        if (isMultiTagSelectable) {
            binding.addNewTextView.setText(context.getString(R.string.new_tag_add));
        } else {
            binding.addNewTextView.setText(context.getString(R.string.new_shelf_add));
        }

        int itemPosition;
        if (isEditMode) {
            binding.imageViewCheckBox.setVisibility(View.GONE);
            binding.tagCountContainerView.setVisibility(isMultiTagSelectable ? View.GONE : View.VISIBLE);
            binding.editButton.setVisibility(View.VISIBLE);
            if (adapterPosition == 0) {
                binding.containerView.setVisibility(View.GONE);
                binding.addTagButton.setVisibility(View.VISIBLE);
                return;
            } else {
                itemPosition = adapterPosition - 1;
                tagModel = list.get(itemPosition);
            }
        } else {
            binding.imageViewCheckBox.setVisibility(View.VISIBLE);
            binding.tagCountContainerView.setVisibility(View.VISIBLE);
            binding.editButton.setVisibility(View.GONE);
            if (adapterPosition + 1 == getItemCount()) {
                binding.containerView.setVisibility(View.GONE);
                binding.addTagButton.setVisibility(View.VISIBLE);
                return;
            } else {
                tagModel = list.get(adapterPosition);
                itemPosition = adapterPosition;
            }
        }

        // Tag rows hide the add button that a reused holder may still show.
        binding.addTagButton.setVisibility(View.GONE);

        if (tagModel == null) return;

        binding.editButton.setOnClickListener((v) -> {
            getListener().onClickEditTag(tagModel);
        });

        // Taps are ignored in edit mode. Outside it, adapter and list positions coincide, which is
        // why adapterPosition can be stored in selectedPosition and passed to notifyItemChanged.
        binding.containerView.setOnClickListener((v) -> {
            if (!isEditMode) {
                if (isMultiTagSelectable) {
                    //Multi select
                    tagModel.setSelected(!tagModel.isSelected());
                    list.set(itemPosition, tagModel);
                    notifyItemChanged(adapterPosition);
                } else {
                    //Single select
                    if (selectedPosition == itemPosition)
                        return;
                    list.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                    tagModel.setSelected(true);
                    list.set(itemPosition, tagModel);
                    selectedPosition = adapterPosition;
                    notifyItemChanged(adapterPosition);
                }
                getListener().onChangeSelectedTag();
            }
        });

        // Selected styling shows only outside edit mode, with different checkbox, background and
        // count styles for multi and single select.
        if (tagModel.isSelected() && !isEditMode) {
            if (isMultiTagSelectable) {
                binding.imageViewCheckBox.setImageResource(R.drawable.checkbox_active_radius);
                binding.containerView.setBackgroundResource(R.drawable.bg_bgcolor_fill_ffdd33_border_1_ffb200_full_radius);
                binding.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_ffeb85_radius_2);
            } else {
                binding.imageViewCheckBox.setImageResource(R.drawable.radio_box_active_yellow_dark_svg);
                binding.containerView.setBackgroundResource(R.drawable.bg_bgcolor_fill_point_light_border_1_point_catalog_full_radius);
                binding.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_percent_40_white_radius_2);
            }
            binding.textViewTagCount.setTextColor(ContextCompat.getColor(context, R.color.yellow_extra_dark));
        } else {
            if (isMultiTagSelectable) {
                binding.imageViewCheckBox.setImageResource(R.drawable.checkbox_passive_radius);
                binding.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fdfdfd_radius_2);
            } else {
                binding.imageViewCheckBox.setImageResource(R.drawable.radio_box_passive_svg);
                binding.tagCountContainerView.setBackgroundResource(R.drawable.bg_bgcolor_percent_80_white_radius_2);
            }
            binding.containerView.setBackgroundResource(R.drawable.bg_bgcolor_fill_f5f5f5_border_1_bbbbbb_full_radius);
            binding.textViewTagCount.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }

        if (tagModel.isPublished()) {
            binding.shareButton.setImageResource(R.drawable.share_icon_green_32);
        } else {
            // Published tags always show the green icon; for unpublished tags the icon colour
            // follows selection.
            binding.shareButton.setImageResource(tagModel.isSelected() ? R.drawable.share_icon_orange_32 : R.drawable.share_icon_grey_32);
        }
        
        binding.shareButton.setOnClickListener((v) -> {
            getListener().onClickShareTag(tagModel);
        });
        binding.textViewTagName.setText(TelnedexUtils.fromHtml(tagModel.getName()));
        binding.textViewTagCount.setText(tagModel.getTotal());

        // Tag id "0" and every single-select row get no share button, and the margin views then
        // depend on whether the edit button is shown.
        if ("0".equals(tagModel.getTagId()) || !isMultiTagSelectable) {
            binding.shareButton.setVisibility(View.GONE);
            binding.withButtonsMargin.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            binding.withoutButtonsMargin.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        } else {
            binding.shareButton.setVisibility(View.VISIBLE);
            binding.withButtonsMargin.setVisibility(View.VISIBLE);
            binding.withoutButtonsMargin.setVisibility(View.GONE);
        }

        // In edit mode, tags with id "0" or "-1" are hidden entirely, so they offer no edit
        // button.
        if (isEditMode && (tagModel.getTagId().equals("0") || tagModel.getTagId().equals("-1"))) {
            binding.marginEnd.setVisibility(View.GONE);
            binding.containerView.setVisibility(View.GONE);
            return;
        }

        // Reused holders may still have this view GONE from the add row or from a hidden tag.
        binding.containerView.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // Always one more than the list for the add row, so an unset list still shows the add
        // button alone.
        return list == null ? 1 : list.size() + 1;
    }

    /**
     * Number of tags, without the add row.
     */
    public int getRealItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * tagModels must not be null. In multi-select mode every incoming tag is marked selected, and
     * this also changes the caller's objects. The Gson round trip then deep-copies them, so later
     * selection changes do not reach the caller's list. selectedPosition follows the new list.
     */
    public void setList(List<TagModel> tagModels) {
        if (isMultiTagSelectable) {
            tagModels.forEach(model -> model.setSelected(true));
        }
        Type type = new TypeToken<ArrayList<TagModel>>() {
        }.getType();
        this.list = new Gson().fromJson(new Gson().toJson(tagModels), type);
        // Example: with the third tag selected this gives 2. With none selected, indexOf looks for
        // null and gets -1, which max raises to 0. In multi-select mode every tag was just marked
        // selected, so the result there is always 0.
        selectedPosition = Math.max(0, tagModels.indexOf(tagModels.stream().filter(TagModel::isSelected).findFirst().orElse(null)));
        notifyDataSetChanged();
    }

    /**
     * Sets the published flag on the first tag with this id and redraws all rows. An unset list
     * returns at once, and an unknown id changes no tag.
     */
    public void updateTagModel(String tagId, boolean isPublished) {
        if (list == null) return;
        int itemPosition = 0;
        for (TagModel tagModel : list) {
            if (!tagModel.getTagId().equals(tagId)) {
                itemPosition++;
                continue;
            }

            tagModel.setPublished(isPublished);
            list.set(itemPosition, tagModel);
            break;
        }
        notifyDataSetChanged();
    }

    /**
     * Gives every tag the same selection and redraws; selectedPosition is left as it was.
     */
    private void onActionSelect(boolean select) {
        if (list == null) return;
        int adapterPosition = 0;
        for (TagModel tagModel : list) {
            tagModel.setSelected(select);
            list.set(adapterPosition, tagModel);
            adapterPosition = adapterPosition + 1;
        }
        notifyDataSetChanged();
    }

    public void clearAllSelect() {
        onActionSelect(false);
    }

    public void setAllSelect() {
        onActionSelect(true);
    }

    /**
     * Redraws all rows because edit mode shifts every position by one and changes which controls
     * show.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public interface TagsAdapterListener {
        void onClickEditTag(TagModel tagModel);

        void onChangeSelectedTag();

        void onClickAddTag();

        void onClickShareTag(TagModel tagModel);
    }

    /**
     * Ids of all selected tags in list order; setList must have been called first, since the list
     * is read without a null check.
     */
    public List<String> getSelectedTags() {
        List<String> selectedTagModels = new ArrayList<>();
        for (TagModel tagModel : list) {
            if (tagModel.isSelected())
                selectedTagModels.add(tagModel.getTagId());
        }
        return selectedTagModels;
    }

    /**
     * Returns the id at selectedPosition, or "-1" when no list is set or the list is empty.
     */
    public String getSelectedShelfId() {
        if (list != null && !list.isEmpty()) {
            return list.get(selectedPosition).getTagId();
        }
        return "-1";
    }
}
