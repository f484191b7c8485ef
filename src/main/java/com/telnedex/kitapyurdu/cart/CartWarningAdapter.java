/*
 * Shows a list of title/description warnings in a RecyclerView, one inflated row per list entry.
 * Each row renders its title and description as HTML through TelnedexUtils.fromHtml. A part that
 * is null or empty is hidden, and every row except the last gets a bottom gap.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.TitleDescriptionModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.List;

public class CartWarningAdapter extends RecyclerView.Adapter<CartWarningAdapter.ViewHolder> {

    private List<TitleDescriptionModel> warnings;
    private Context ctx;

    public CartWarningAdapter(Context context, List<TitleDescriptionModel> warnings) {
        this.warnings = warnings;
        ctx = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cart_warning, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TitleDescriptionModel model = warnings.get(position);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Both branches set the margin because row views are recycled. A view that was last and
        // got 0 could later be reused for a middle row, and it must get the 15 dp gap back; e.g.
        // with 3 warnings, positions 0 and 1 get the gap and position 2 gets none.
        if (position == warnings.size() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(ctx, 15));
        }
        holder.itemView.setLayoutParams(layoutParams);

        // TextUtils.isEmpty is true for null and "". Visibility is set in both branches so that a
        // recycled row that hid its title shows it again.
        if (!TextUtils.isEmpty(model.getTitle())) {
            holder.textViewWarningTitle.setVisibility(View.VISIBLE);
            holder.textViewWarningTitle.setText(TelnedexUtils.fromHtml(model.getTitle()));
        } else {
            holder.textViewWarningTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getDescription())) {
            holder.textViewWarningDesc.setVisibility(View.VISIBLE);
            holder.textViewWarningDesc.setText(TelnedexUtils.fromHtml(model.getDescription()));
        } else {
            holder.textViewWarningDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 when ListUtils.isEmpty reports the list empty, so onBindViewHolder is
        // only called with a valid position.
        return ListUtils.isEmpty(warnings) ? 0 : warnings.size();
    }


    /**
     * Finds the two text views once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewWarningTitle;
        private final TextView textViewWarningDesc;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewWarningTitle = itemView.findViewById(R.id.textViewWarningTitle);
            textViewWarningDesc = itemView.findViewById(R.id.textViewWarningDesc);

        }

    }
}
