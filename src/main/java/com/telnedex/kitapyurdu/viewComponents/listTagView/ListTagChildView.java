/*
 * Builds a row of child tag labels under a parent tag. initView inflates one text view per child
 * of the given model into the container from the component layout, styles the matching child as
 * selected, and wires each child to report its list id to the listener. The child count, selected
 * view and selected index it records are read back through the getters, so they only mean
 * something after initView has run.
 */
package com.telnedex.kitapyurdu.viewComponents.listTagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ListTagModel;

public class ListTagChildView extends FrameLayout {

    private int childTagCount = 0;
    private View selectedChildTagView;
    private int selectedIndex = 0;

    public ListTagChildView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.component_child_tag_view, this, true);
    }

    public void initView(ListTagModel listTagModel,
                         LayoutInflater inflater,
                         ListTagView.ListTagViewListener listener, String listTagId,
                         String selectedListTagId) {
        childTagCount = listTagModel.getChildren().size();
        LinearLayout childTagContainerView = this.findViewById(R.id.childTagContainerView);

        int index = 0;
        for (ListTagModel item : listTagModel.getChildren()) {
            View view = inflater.inflate(R.layout.component_child_tag_textview, null, false);
            // Clicks only report the child's list id. The highlighting is decided here in initView
            // and is not changed by a click.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickTagList(item.getListId());
                }
            });

            TextView textViewChildTag = view.findViewById(R.id.textViewChildTag);
            textViewChildTag.setText(item.getName());

            // A child is highlighted when its tag id equals selectedListTagId or its list id
            // equals listTagId. If several children match, the last one becomes the selected view
            // and index. If none match, those fields keep their previous values, which are null
            // and 0 on a new view.
            if (item.getListTagId().equals(selectedListTagId) || item.getListId().equals(listTagId)) {
                textViewChildTag.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_orange));
                textViewChildTag.setTypeface(App.ROBOTO_BOLD);
                selectedChildTagView = view;
                selectedIndex = index;
            } else {
                textViewChildTag.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
                textViewChildTag.setTypeface(App.ROBOTO_REGULAR);
            }

            childTagContainerView.addView(view);
            index++;
        }

        setId(View.generateViewId());
    }

    public int getChildTagCount() {
        return childTagCount;
    }

    public View getSelectedChildTagView() {
        return selectedChildTagView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
