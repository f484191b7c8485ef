/*
 * Binds each sort option to a radio-style row, marking the row whose sort and order both equal the
 * selection it was given. That selection is fixed at construction, so the adapter never moves the
 * marker itself. A click on any other row goes to the listener, which is held weakly; the adapter
 * does not change its own state on a click. Rows also show HTML text, an optional badge and a
 * divider except under the last row.
 */
package com.telnedex.kitapyurdu.approvedReviews.dialogSortType;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class DialogSortTypeAdapter extends RecyclerView.Adapter<DialogSortTypeAdapter.ViewHolder> {
    public interface DialogSortTypeAdapterListener {
        void onClickSortType(SortTypeModel sortTypeModel);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewSortType, textViewBadge;
        private final ImageView imageViewSelected;
        private final View containerView, bottomLine, badgeContainerView;

        public ViewHolder(View view) {
            super(view);
            textViewSortType = view.findViewById(R.id.textViewSortType);
            imageViewSelected = view.findViewById(R.id.imageViewSelected);
            containerView = view.findViewById(R.id.containerView);
            bottomLine = view.findViewById(R.id.bottomLine);
            badgeContainerView = view.findViewById(R.id.badgeContainerView);
            textViewBadge = view.findViewById(R.id.textViewBadge);
        }
    }


    /**
     * Weak, so the adapter does not keep the fragment alive; once the fragment is collected,
     * clicks go to a no-op listener instead.
     */
    private final WeakReference<DialogSortTypeAdapterListener> listener;

    private final List<SortTypeModel> sortTypes;
    /**
     * Never reassigned, so the checked row stays the one the dialog opened with.
     */
    private final SortTypeModel selectedSortType;

    public DialogSortTypeAdapter(DialogSortTypeAdapterListener listener, List<SortTypeModel> sortTypes, SortTypeModel selectedSortType) {
        this.listener = new WeakReference<>(listener);
        this.sortTypes = sortTypes;
        this.selectedSortType = selectedSortType;
    }

    @NonNull
    @Override
    public DialogSortTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogSortTypeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_sort_type_adapter, parent, false));
    }

    private DialogSortTypeAdapterListener getListener() {
        // get() is read twice, so the value could in principle be cleared between the check and
        // the return.
        return (listener != null && listener.get() != null) ? listener.get() : (sortTypeModel) -> {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull DialogSortTypeAdapter.ViewHolder holder, int position) {
        SortTypeModel sortTypeModel = sortTypes.get(position);


        // A row counts as selected only when both sort and order match; the same sort with a
        // different order shows as passive.
        if (sortTypeModel.getSort().equals(selectedSortType.getSort()) && sortTypeModel.getOrder().equals(selectedSortType.getOrder())) {
            holder.imageViewSelected.setImageResource(R.drawable.radio_box_active);
        } else {
            holder.imageViewSelected.setImageResource(R.drawable.radio_box_passive);
        }

        // The option text is read as HTML, so markup in the model is rendered and not shown as raw
        // tags.
        holder.textViewSortType.setText(TelnedexUtils.fromHtml(sortTypeModel.getText()));


        // Only the last row hides its divider; with 3 options, position 2 is the one hidden, and
        // the else branch restores it on recycled views.
        if ((position + 1) == sortTypes.size()) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        holder.containerView.setOnClickListener(vClose ->
        {
            // Clicking the row that is already selected does nothing, so the listener only hears
            // about a different option.
            if (sortTypeModel.getSort().equals(selectedSortType.getSort()) && sortTypeModel.getOrder().equals(selectedSortType.getOrder())) {
                return;
            }
            getListener().onClickSortType(sortTypeModel);
        });


        // TextUtils.isEmpty treats both null and "" as no badge, and the container is hidden in
        // both cases.
        if (TextUtils.isEmpty(sortTypeModel.getBadgeText())) {
            holder.badgeContainerView.setVisibility(View.GONE);
        } else {
            holder.badgeContainerView.setVisibility(View.VISIBLE);
            holder.textViewBadge.setText(TelnedexUtils.fromHtml(sortTypeModel.getBadgeText()));
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs.
        return sortTypes == null ? 0 : sortTypes.size();
    }
}
