/*
 * Renders one pill-shaped tag in a horizontal tag list. initView stores the model and position,
 * sets the name, trims the side margins for the final two positions, and styles the pill as
 * selected or not. Tapping the pill reports the tag's list id through ListTagViewListener.
 * getActualWidth measures the pill without its visible margin views, so it depends on initView
 * having set their visibility.
 */
package com.telnedex.kitapyurdu.viewComponents.listTagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ListTagModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

public class ListTagView extends FrameLayout {

    private ListTagModel listTagModel;
    private int position = 0;

    public ListTagView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.component_tag_view, this, true);
    }

    public void initView(ListTagModel listTagModel, int position, int childCount,
                         ListTagViewListener listener, boolean isSelected) {
        this.listTagModel = listTagModel;
        this.position = position;
        setId(View.generateViewId());

        TextView textViewListTagName = findViewById(R.id.textViewListTagName);
        textViewListTagName.setText(listTagModel.getName());

        // For the last position the right margin is dropped and the left one is forced visible.
        // With childCount 5, position 4 takes this branch.
        if (position + 1 == childCount) {
            View rightMarginView = this.findViewById(R.id.rightMargin);
            View leftMarginView = this.findViewById(R.id.leftMargin);
            rightMarginView.setVisibility(GONE);
            leftMarginView.setVisibility(VISIBLE);
        }

        // The second-to-last item only loses its right margin, e.g. position 3 of 5. Its left
        // margin stays as the layout defines it.
        if (position + 2 == childCount) {
            View rightMarginView = this.findViewById(R.id.rightMargin);
            rightMarginView.setVisibility(GONE);
        }

        View tagContainer = this.findViewById(R.id.tagContainer);
        View tagArrow = findViewById(R.id.tagArrow);
        tagContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickTagList(listTagModel.getListId());
            }
        });

        if (isSelected) {
            tagContainer.setBackgroundResource(R.drawable.bg_bgcolor_fill_e87400_full_radius);
            textViewListTagName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // The arrow is shown only for a selected tag whose children list is non-empty.
            // Unselected tags always hide it.
            tagArrow.setVisibility(ListUtils.isEmpty(listTagModel.getChildren()) ? GONE : VISIBLE);
        } else {
            tagContainer.setBackgroundResource(R.drawable.bg_bgcolor_fill_f5f5f5_border_1_ddd_full_radius);
            textViewListTagName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tagArrow.setVisibility(View.GONE);
        }
    }

    public int getPosition() {
        return position;
    }

    public ListTagModel getListTagModel() {
        return listTagModel;
    }

    /**
     * Subtracts the width of each margin view that is visible. E.g. a width of 120 with a visible
     * 8-wide left margin and a gone right margin gives 112. Before layout getWidth is 0, so the
     * result can be 0 or negative.
     */
    public int getActualWidth() {
        int actualWidth = getWidth();
        View leftMargin = this.findViewById(R.id.leftMargin);
        View rightMargin = this.findViewById(R.id.rightMargin);

        if (leftMargin.getVisibility() == VISIBLE) {
            actualWidth = actualWidth - leftMargin.getWidth();
        }

        if (rightMargin.getVisibility() == VISIBLE) {
            actualWidth = actualWidth - rightMargin.getWidth();
        }

        return actualWidth;
    }

    public interface ListTagViewListener {
        void onClickTagList(String listId);
    }
}
