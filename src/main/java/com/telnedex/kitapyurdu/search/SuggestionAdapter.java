/*
 * Shows autocomplete suggestions as one flat RecyclerView list: keywords come first, then
 * references. A position below the keyword count is a keyword; any other position is offset into
 * the references list. For example, with 3 keywords and 2 references there are 5 rows, and
 * position 4 maps to reference 1. setList swaps the model and redraws everything. A click hands
 * the listener the suggestion's type and its object.
 */
package com.telnedex.kitapyurdu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.databinding.ListSuggestionResultsBinding;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.SearchAutoCompleteModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    /**
     * Stays null until setList is called; getItemCount then returns 0, so binding never runs
     * without a model. The model's keyword and reference lists must be non-null, because their
     * sizes are read directly.
     */
    private SearchAutoCompleteModel model;
    private Context context;
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, clicks do
     * nothing.
     */
    private WeakReference<SuggestionListener> listener;

    public SuggestionAdapter(Context context, SuggestionListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);

    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListSuggestionResultsBinding binding = ListSuggestionResultsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestionViewHolder holder, final int position) {


        if(position < model.getKeywords().size()){
            holder.binding.txtName.setText(TelnedexUtils.fromHtml(model.getKeywords().get(position).getDisplayName()));
            // Holders are recycled, so the type text and both icon visibilities must be reset
            // here; otherwise leftovers from a reference row would show.
            holder.binding.suggestionTypeText.setText("");
            holder.binding.circleSuggestionIcon.setVisibility(View.GONE);
            holder.binding.suggestionIcon.setVisibility(View.VISIBLE);
            holder.binding.suggestionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_svg));
            holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.get() != null) {
                        // The click reads the keyword again using the position captured at bind
                        // time.
                        listener.get().onClickSuggestion(MultiReferenceTypeEnum.keyword, model.getKeywords().get(position));
                    }
                }
            });
        } else {
            // The index is shifted past the keywords; with 3 keywords, position 3 reads reference
            // 0.
            final MultiReferenceModel reference = model.getReferences().get(position - model.getKeywords().size());
            holder.binding.txtName.setText(TelnedexUtils.fromHtml(reference.getName()));
            holder.binding.suggestionTypeText.setText(reference.getTypeName());
            // Product references use the square icon and all other types use the circle icon. Each
            // image URL asks for a width equal to the 32dp dimension in pixels.
            if(reference.getReferenceTypeId() == MultiReferenceTypeEnum.product.getValue()) {
                holder.binding.circleSuggestionIcon.setVisibility(View.GONE);
                holder.binding.suggestionIcon.setVisibility(View.VISIBLE);
                ImageViewUtils.loadImageNew(context, holder.binding.suggestionIcon, TelnedexUtils.getNewImageUrlByWidth(reference.getImage(), (int)context.getResources().getDimension(R.dimen._32dp)));
            } else {
                holder.binding.circleSuggestionIcon.setVisibility(View.VISIBLE);
                holder.binding.suggestionIcon.setVisibility(View.GONE);
                ImageViewUtils.loadImageNew(context, holder.binding.circleSuggestionIcon, TelnedexUtils.getNewImageUrlByWidth(reference.getImage(), (int)context.getResources().getDimension(R.dimen._32dp)));
            }
            holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.get() != null) {
                        // fromValue returns null for an id outside the enum, and that null is
                        // passed to the listener as is.
                        listener.get().onClickSuggestion(MultiReferenceTypeEnum.fromValue(reference.getReferenceTypeId()), reference);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getKeywords().size() + model.getReferences().size();
    }

    public void setList(SearchAutoCompleteModel model) {
        this.model = model;
        // Every row is redrawn, since the whole keyword and reference layout may change.
        notifyDataSetChanged();
    }

    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private ListSuggestionResultsBinding binding;

        public SuggestionViewHolder(@NonNull ListSuggestionResultsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SuggestionListener {
        /**
         * The object is a keyword entry when the type is keyword, and a MultiReferenceModel for
         * references, so the receiver must cast based on the type.
         */
        void onClickSuggestion(MultiReferenceTypeEnum type, Object object);
    }
}
