/*
 * Shows up to three badge icons in a row, each taking a given width. The constructor inflates the
 * container layout into this frame. initView later rebuilds the row's children from a list of icon
 * models and loads each icon URL with Picasso.
 */
package com.telnedex.kitapyurdu.viewComponents.badgeIconsView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.IconModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BadgeIconsView extends FrameLayout {

    public BadgeIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_badge_icons, this, true);
    }

    /**
     * A null list leaves the current badges as they are; any other list clears the row and refills
     * it. The same width sizes both the container and each badge, so width 100 with five icons
     * gives a row 100 wide holding three badges, each 100 wide.
     */
    public void initView(int width, List<IconModel> list) {
        if (list != null) {
            LinearLayout layout = findViewById(R.id.linearBadges);
            layout.getLayoutParams().width = width;
            layout.requestLayout();
            layout.removeAllViews();

            // At most three badges are shown
            int count = Math.min(list.size(), 3);
            for (int i = 0; i < count; i++) {
                IconModel iconModel = list.get(i);
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The badge is inflated with no parent, so it gets no layout params of its own;
                // the next lines give it explicit LinearLayout params before it is added.
                ConstraintLayout clBadge = (ConstraintLayout) inflater.inflate(R.layout.component_badge_icon, null, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                clBadge.setLayoutParams(lp);
                clBadge.requestLayout();
                ImageView iconBadge = clBadge.findViewById(R.id.imageViewBadge);

                // An empty icon URL makes the image INVISIBLE rather than GONE, so the badge still
                // takes up its space in the row.
                if (TextUtils.isEmpty(iconModel.getIcon())) {
                    iconBadge.setVisibility(View.INVISIBLE);
                } else {
                    iconBadge.setVisibility(View.VISIBLE);
                    Picasso.get().load(iconModel.getIcon()).into(iconBadge);
                }
                layout.addView(clBadge);
            }
        }
    }
}
