/*
 * Compound view that shows a product's rating breakdown: a bar and a count for each of the five
 * star levels, the average, the total, and an optional interactive rating bar for the customer.
 * Its constructors call initView, which inflates the layout into this FrameLayout and caches the
 * child views, so bindData can fill them later. In Popup mode bindData shows the customer bar and
 * forwards its changes to a weakly held listener; in inView mode the bar is hidden.
 */
package com.telnedex.kitapyurdu.viewComponents.ratingList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.view.RatingProgressBar;

import java.lang.ref.WeakReference;

public class RatingListView extends FrameLayout {

    /**
     * Popup shows and wires the customer rating bar, while inView hides it.
     */
    public enum RatingListScreenType{Popup,inView}

    private RatingProgressBar star5ProgressBar;
    private RatingProgressBar star4ProgressBar;
    private RatingProgressBar star3ProgressBar;
    private RatingProgressBar star2ProgressBar;
    private RatingProgressBar star1ProgressBar;
    private TextView txtStar1Count;
    private TextView txtStar2Count;
    private TextView txtStar3Count;
    private TextView txtStar4Count;
    private TextView txtStar5Count;
    private TextView txtAvaragePoint;
    private TextView txtTotalRatingCount;
    private View customerRatingViewContainer;
    private RatingBar customerRatingBar;

    public interface RatingListChangedRating{
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Weak so the view does not keep its listener alive; the change callback checks it on every
     * event.
     */
    private WeakReference<RatingListChangedRating> listener;

    public RatingListView(Context context) {
        super(context);
        initView();
    }

    public RatingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each call replaces the listener, and the rating callback reads the field when it fires, so
     * only the latest listener is notified.
     */
    public void bindData(ProductDetailModel.RatingDataModel model,RatingListScreenType screenType, @NonNull RatingListChangedRating listener){
        this.listener = new WeakReference<>(listener);
        star5ProgressBar.setProgress(model.getStar5Percent());
        star4ProgressBar.setProgress(model.getStar4Percent());
        star3ProgressBar.setProgress(model.getStar3Percent());
        star2ProgressBar.setProgress(model.getStar2Percent());
        star1ProgressBar.setProgress(model.getStar1Percent());

        // Each count is followed by a space and the localized word, e.g. a count of 12 gives "12 "
        // plus R.string.person.
        txtStar1Count.setText(model.getStar1Count()+" "+ getContext().getString(R.string.person));
        txtStar2Count.setText(model.getStar2Count()+" "+ getContext().getString(R.string.person));
        txtStar3Count.setText(model.getStar3Count()+" "+ getContext().getString(R.string.person));
        txtStar4Count.setText(model.getStar4Count()+" "+ getContext().getString(R.string.person));
        txtStar5Count.setText(model.getStar5Count()+" "+ getContext().getString(R.string.person));

        // The count's digits are passed so the helper can style that part of the text set just
        // above in bold black.
        TextViewUtils.setBoldText(txtStar1Count, String.valueOf(model.getStar1Count()), R.color.black, getContext());
        TextViewUtils.setBoldText(txtStar2Count, String.valueOf(model.getStar2Count()), R.color.black, getContext());
        TextViewUtils.setBoldText(txtStar3Count, String.valueOf(model.getStar3Count()), R.color.black, getContext());
        TextViewUtils.setBoldText(txtStar4Count, String.valueOf(model.getStar4Count()), R.color.black, getContext());
        TextViewUtils.setBoldText(txtStar5Count, String.valueOf(model.getStar5Count()), R.color.black, getContext());

        // Concatenating with "" turns the number into text, which avoids the setText(int) overload
        // that would treat an int as a string resource id.
        txtAvaragePoint.setText(""+model.getAverageRating());
        txtTotalRatingCount.setText(""+model.getRatingTotal());

        // A null screenType matches neither branch, so the container keeps whatever visibility it
        // already had.
        if(screenType == RatingListScreenType.Popup){
            customerRatingViewContainer.setVisibility(View.VISIBLE);
            // The stored rating is set before the change listener is attached.
            customerRatingBar.setRating(model.getCustomerRating());
            customerRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                if(this.listener != null && this.listener.get() != null){
                    this.listener.get().onRatingChanged(ratingBar,rating,fromUser);
                }
            });
        }else if(screenType == RatingListScreenType.inView){
            customerRatingViewContainer.setVisibility(View.GONE);
        }
    }

    private void initView(){
        // attachToRoot is true, so the inflated children are added under this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.component_rating_list_view, this, true);

        star5ProgressBar = findViewById(R.id.star5Progress);
        star4ProgressBar = findViewById(R.id.star4Progress);
        star3ProgressBar = findViewById(R.id.star3Progress);
        star2ProgressBar = findViewById(R.id.star2Progress);
        star1ProgressBar = findViewById(R.id.star1Progress);
        txtStar5Count = findViewById(R.id.txtStar5Count);
        txtStar4Count = findViewById(R.id.txtStar4Count);
        txtStar3Count = findViewById(R.id.txtStar3Count);
        txtStar2Count = findViewById(R.id.txtStar2Count);
        txtStar1Count = findViewById(R.id.txtStar1Count);
        txtAvaragePoint = findViewById(R.id.txtAvaragePoint);
        txtTotalRatingCount = findViewById(R.id.txtTotalRatingCount);
        customerRatingViewContainer = findViewById(R.id.customerRatingContainer);
        customerRatingBar = findViewById(R.id.customerRatingBar);
    }

}
