/*
 * Lists return reasons as single-choice radio rows and remembers which one the user tapped. A tap
 * stores both the position and the model, then redraws every row so only the stored position shows
 * the active radio image. getReturnReson hands the choice to the caller, and gives an empty model
 * instead of null when nothing is selected.
 */
package com.telnedex.kitapyurdu.returnOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ReturnReasonModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.List;

public class ReturnReasonAdapter extends RecyclerView.Adapter<ReturnReasonAdapter.ViewHolder> {

    /**
     * -1 means no row is chosen, since it matches no position.
     */
    private int selectedReasonIndex = -1;

    private List<ReturnReasonModel> list;

    /**
     * Kept alongside the index, so the choice can be returned without looking it up in the list
     * again.
     */
    private ReturnReasonModel reasonModel;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_return_reason, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ReturnReasonModel reasonModel = list.get(position);

        holder.imageViewRadioButton.setImageResource(selectedReasonIndex == position ? R.drawable.radio_box_active : R.drawable.radio_box_passive);

        holder.textViewReason.setText(reasonModel.getName());

        holder.containerView.setOnClickListener(v -> {
            // The position is captured at bind time. notifyDataSetChanged rebinds every row, so
            // each click listener gets a current position.
            selectedReasonIndex = position;
            this.reasonModel = reasonModel;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // ListUtils.isEmpty guards the list before size() is read, so a list that was never set
        // shows no rows.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }

        return list.size();
    }

    /**
     * The selection is not reset here, so a stored index and model from an earlier list remain.
     */
    public void setList(List<ReturnReasonModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ReturnReasonModel getReturnReson() {
        if (reasonModel == null) {
            // A fresh empty model, whose reason id the caller checks for emptiness.
            return new ReturnReasonModel();
        }

        return reasonModel;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewReason;
        private final ImageView imageViewRadioButton;
        private final View containerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);
            imageViewRadioButton = itemView.findViewById(R.id.imageViewRadioButton);
            textViewReason = itemView.findViewById(R.id.textViewReason);
        }
    }

}
