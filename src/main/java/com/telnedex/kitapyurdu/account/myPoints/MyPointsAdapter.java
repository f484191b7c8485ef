/*
 * Shows a user's points screen as one list: a banner, a total-points row, a history header and one
 * card per reward, or just the banner and an empty-data row when there are no rewards.
 * setPointsModel stores the data, appending later reward pages to the stored list. It also sets
 * the isRewardListEmpty flag that onCreateViewHolder, onBindViewHolder and getItemViewType all
 * read. Each single row keeps one cached holder, while each reward position gets its own holder.
 * Taps on a reward card go to a MyPointsRewardListener.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.MyPointsModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

/**
 * The view type equals the adapter position, except for the empty-data row, which has its own
 * type. With rewards, the rows are 0 banner, 1 total points,
 * 2 history header, then one row per reward from position 3. With an empty reward list, the rows
 * are only 0 banner and 1 empty-data.
 */
public class MyPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BANNER_TYPE = 0;
    private static final int TOTAL_POINTS_TYPE = 1;
    /**
     * Used for the empty-data row at position 1, distinct from TOTAL_POINTS_TYPE so that pooled
     * holders of one layout are not reused for the other.
     */
    private static final int POINTS_HISTORY_EMPTY_DATA = -2;
    private static final int POINTS_HISTORY_HEADER_TYPE = 2;
    /**
     * The rows before the first reward (banner, total and header); reward i sits at position i +
     * 3.
     */
    private static final int EXCLUDED_ITEMS_COUNT = 3;

    private MyPointsModel pointsModel;
    private final Context context;
    /**
     * Each of these four holders is created at most once per adapter and then returned for every
     * later request of its type.
     */
    private PointsBannerViewHolder bannerViewHolder;
    private TotalPointsViewHolder totalPointsViewHolder;
    private MyPointsHistoryEmptyDataViewHolder emptyDataViewHolder;
    private MyPointsHistoryHeaderViewHolder pointHistoryHeaderViewHolder;
    private MyPointsRewardListener onClickListener;
    private boolean isRewardListEmpty = false;

    public MyPointsAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(MyPointsRewardListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPointsModel(MyPointsModel pointsModel) {

        // When a model with rewards is already stored, only the new model's rewards are appended
        // to the stored list, and the stored model itself is kept. For example, 10 stored rewards
        // plus a page of 5 gives 15 rewards and 18 rows. Otherwise the new model replaces the
        // stored one.
        if (this.pointsModel != null && !ListUtils.isEmpty(this.pointsModel.getRewardList())) {
            for (MyPointsModel.MyPointsReward item : pointsModel.getRewardList())
                this.pointsModel.getRewardList().add(item);
        } else {
            this.pointsModel = pointsModel;
        }

        // Recomputed after every update, because view types and binding both switch on it.
        isRewardListEmpty = ListUtils.isEmpty(this.pointsModel.getRewardList());
        this.notifyDataSetChanged();
    }

    public MyPointsModel getPointsModel() {
        return pointsModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In the empty state only the banner and empty-data types occur: getItemCount gives 2 rows
        // and getItemViewType maps position 1 to the empty-data type.
        if (isRewardListEmpty) {

            if (viewType == BANNER_TYPE) {
                if (bannerViewHolder == null) {
                    View bannerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_mypoints_banner, parent, false);

                    bannerViewHolder = new PointsBannerViewHolder(bannerView);
                }
                return bannerViewHolder;
            } else if (viewType == POINTS_HISTORY_EMPTY_DATA) {
                if (emptyDataViewHolder == null) {
                    View emptyDataView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_mypoints_empty_data, parent, false);

                    emptyDataViewHolder = new MyPointsHistoryEmptyDataViewHolder(emptyDataView);
                }
                return emptyDataViewHolder;
            }

        } else {
            if (viewType == BANNER_TYPE) {
                if (bannerViewHolder == null) {
                    View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypoints_banner, parent, false);

                    bannerViewHolder = new PointsBannerViewHolder(bannerView);
                }
                return bannerViewHolder;
            } else if (viewType == TOTAL_POINTS_TYPE) {
                if (totalPointsViewHolder == null) {
                    View totalPointsView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_mypoints_totalpoint, parent, false);

                    totalPointsViewHolder = new TotalPointsViewHolder(totalPointsView);
                }
                return totalPointsViewHolder;
            } else if (viewType == POINTS_HISTORY_HEADER_TYPE) {
                if (pointHistoryHeaderViewHolder == null) {
                    View historyHeaderView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_mypoints_history_header, parent, false);

                    pointHistoryHeaderViewHolder = new MyPointsHistoryHeaderViewHolder(historyHeaderView);
                }
                return pointHistoryHeaderViewHolder;
            } else if (pointsModel != null
                    && pointsModel.getRewardList().size() > 0
                    && viewType - EXCLUDED_ITEMS_COUNT < pointsModel.getRewardList().size()) {
                View pointHistoryView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mypoints_history, parent, false);

                // Not cached, because each reward position has its own type and so gets its own
                // holder.
                return new MyPointsHistoryViewHolder(pointHistoryView);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Nothing is bound in the empty state, and the banner and header rows carry no data.
        if (!isRewardListEmpty) {
            if (holder instanceof TotalPointsViewHolder) {

                // Writes through the cached field, which is the same object as holder because
                // onCreateViewHolder returns only that one instance for this type. setFontSizeText
                // then receives the "PUAN" suffix, the _20sp size and the Roboto regular font.
                totalPointsViewHolder.textViewTotalPoints.setText(pointsModel.getTotalPoint() + " PUAN");

                TextViewUtils.setFontSizeText(
                        totalPointsViewHolder.textViewTotalPoints,
                        "PUAN",
                        (int) context.getResources().getDimension(R.dimen._20sp),
                        App.ROBOTO_REGULAR,
                        context);

            } else if (holder instanceof MyPointsHistoryViewHolder) {

                // For example, position 3 binds reward 0 and position 7 binds reward 4.
                final int realRewardIndex = position - EXCLUDED_ITEMS_COUNT;
                MyPointsModel.MyPointsReward item = pointsModel.getRewardList().get(realRewardIndex);
                MyPointsHistoryViewHolder pointHistoryViewHolder = (MyPointsHistoryViewHolder) holder;

                pointHistoryViewHolder.textViewPoint.setText(item.getPoints() + " PUAN");
                pointHistoryViewHolder.textViewPointDate.setText(item.getDateAdded());
                pointHistoryViewHolder.textViewPointDescription.setText(item.getDescription());

                // Bit 1 (value 2) marks a point value above zero, and bit 2 (value 4) one at or
                // below zero. So "15" gives 2 with the yellow card and text colors, and "-10"
                // gives 4 with the gray card and black text.
                int itemType = 0;
                if (StringUtils.getIntValue(item.getPoints(), 0) > 0) {
                    itemType = itemType | (1 << 1);
                    pointHistoryViewHolder.cardViewPointHistory.setCardBackgroundColor(ContextCompat.getColor(context, R.color.yellow_extra_light));
                    pointHistoryViewHolder.textViewPoint.setTextColor(ContextCompat.getColor(context, R.color.yellow_extra_dark));
                } else {
                    itemType = itemType | (1 << 2);
                    pointHistoryViewHolder.cardViewPointHistory.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_line));
                    pointHistoryViewHolder.textViewPoint.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
                }

                // set arrow
                if (!TextUtils.isEmpty(item.getProductId()) || !TextUtils.isEmpty(item.getHref())) {
                    // Type 4 (points at or below zero) gets the black arrow and type 2 the dark
                    // yellow one; the arrow shows only when the reward has a product id or an
                    // href.
                    pointHistoryViewHolder.imageViewArrow.setImageDrawable(itemType == 4 ?
                            ContextCompat.getDrawable(context, R.drawable.icon_right_arrow_black_333) :
                            ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_dark_yellow));
                    pointHistoryViewHolder.imageViewArrow.setVisibility(View.VISIBLE);
                } else {
                    pointHistoryViewHolder.imageViewArrow.setVisibility(View.GONE);
                }

                TextViewUtils.setFontSizeText(
                        pointHistoryViewHolder.textViewPoint,
                        "PUAN",
                        (int) context.getResources().getDimension(R.dimen._16sp),
                        App.ROBOTO_REGULAR,
                        context);

                pointHistoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is checked again at tap time, against the list as it is at
                        // that moment.
                        if (onClickListener != null && realRewardIndex < pointsModel.getRewardList().size()) {
                            onClickListener.onItemClicked(pointsModel.getRewardList().get(realRewardIndex));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 rewards give 7 rows. An empty reward list gives 2 rows, the banner and
        // empty-data, using the header constant's value as the count. With no model there is 1
        // row, the banner alone.
        if (pointsModel != null && pointsModel.getRewardList().size() > 0) {
            return pointsModel.getRewardList().size() + EXCLUDED_ITEMS_COUNT;
        } else if (pointsModel != null && ListUtils.isEmpty(pointsModel.getRewardList())) {
            return POINTS_HISTORY_HEADER_TYPE;
        }

        return TOTAL_POINTS_TYPE;
    }

    /**
     * Each position is its own view type, except the empty-data row; onCreateViewHolder relies on
     * this mapping.
     */
    @Override
    public int getItemViewType(int position) {
        if (isRewardListEmpty && position == TOTAL_POINTS_TYPE) {
            return POINTS_HISTORY_EMPTY_DATA;
        }
        return position;
    }

    /**
     * Implemented by the owner and set through setOnClickListener; it receives the tapped reward
     * object from the stored list.
     */
    interface MyPointsRewardListener {
        void onItemClicked(MyPointsModel.MyPointsReward item);
    }
}
