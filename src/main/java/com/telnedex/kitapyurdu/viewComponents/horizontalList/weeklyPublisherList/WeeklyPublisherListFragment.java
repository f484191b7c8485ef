/*
 * Shows this week's featured publisher as a horizontal list (the publisher card followed by its
 * products) and a separate card for next week's publisher. onViewCreated hides every section,
 * clears the stored request date and calls checkWeeklyPublisher. That method sends a request only
 * when forced or when the stored date differs from today's formatted date. The inner callback then
 * fills or hides the sections from the response. The inherited isRequesting flag guards against
 * overlapping requests, and publisherId/publisherName carry the current publisher from the
 * response to the view-all click.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.weeklyPublisherDataModels.WeeklyPublisherDetailModel;
import com.telnedex.kitapyurdu.model.weeklyPublisherDataModels.WeeklyPublisherModel;
import com.telnedex.kitapyurdu.model.weeklyPublisherDataModels.WeeklyPublisherProductModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.search.MultiReferenceTypeEnum;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeeklyPublisherListFragment extends BaseHorizontalList implements MultiTypeHorizontalListAdapter.MultiTypeListAdapterListener {

    private View nextWeekPublisherContainer;
    private ImageView imageViewNextPublisher;
    private TextView textViewNextWeekPublisherName, textViewPublisherDiscount;
    private View lnPrepareYourCart, publisherDiscountContainerView, publisherContainerImageView, imageViewNextPublisherInfo, imageViewCurrentPublisherInfo, weeklyPublisherTitleContainer;
    private MultiTypeHorizontalListAdapter adapter;
    private String publisherId = "";
    private String publisherName = "";

    /**
     * marginBottom is set directly on the new instance rather than passed through arguments.
     */
    public static WeeklyPublisherListFragment newInstance(int marginBottom) {
        WeeklyPublisherListFragment fragment = new WeeklyPublisherListFragment();
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_horizontal_products_list_weekly_publisher, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new MultiTypeHorizontalListAdapter(getContext(), this, 100f, 152f, ContextCompat.getColor(getContext(), R.color.grey));
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        nextWeekPublisherContainer = view.findViewById(R.id.nextWeekPublisherContainer);
        imageViewNextPublisher = view.findViewById(R.id.imageViewNextPublisher);
        textViewNextWeekPublisherName = view.findViewById(R.id.textViewNextWeekPublisherName);
        textViewPublisherDiscount = view.findViewById(R.id.textViewPublisherDiscount);
        lnPrepareYourCart = view.findViewById(R.id.lnPrepareYourCart);
        publisherDiscountContainerView = view.findViewById(R.id.publisherDiscountContainerView);
        publisherContainerImageView = view.findViewById(R.id.publisherContainerImageView);
        imageViewNextPublisherInfo = view.findViewById(R.id.imageViewNextPublisherInfo);
        imageViewCurrentPublisherInfo = view.findViewById(R.id.imageViewCurrentPublisherInfo);
        weeklyPublisherTitleContainer = view.findViewById(R.id.weeklyPublisherTitleContainer);
        // All three sections stay hidden until a response arrives; only the callback's onSuccess
        // makes them visible.
        nextWeekPublisherContainer.setVisibility(View.GONE);
        weeklyPublisherTitleContainer.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        // Clearing the stored date forces the following check to request. A formatted date is
        // never empty, so it can never match the cleared value.
        AppLocalStorage.getInstance().setWeeklyPublisherRequestDate("");
        AppLocalStorage.getInstance().apply();
        checkWeeklyPublisher(false);

        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        // Uses publisherId and publisherName as last set by onSuccess; until then both are still
        // their empty defaults.
        textViewAllClick.setOnClickListener(v -> {
            SortOrderProductListFragment sortOrderProductListFragment =
                    SortOrderProductListFragment.newInstance(publisherId, "purchased_365", "DESC",
                            ProductListFragment.ListType.PUBLISHER_SORT_ORDER, "",publisherName,"1",false);
            navigator().openFragment(sortOrderProductListFragment);
        });
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // Only an already initialised fragment reloads. The forced call skips both the in-flight
        // guard and the same-day check.
        if (isInitFragment){
            checkWeeklyPublisher(true);
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void refresh() {
        super.refresh();
        // An unforced call, so the request runs only if nothing is in flight and no request was
        // started earlier today.
        if (isInitFragment){
            checkWeeklyPublisher(false);
        }
    }

    /**
     * isForce bypasses both guards. Otherwise a request goes out at most once per calendar day:
     * today's date is saved before the call, and the callback clears it again only on error. The
     * pattern uses the default locale for the month abbreviation, so a locale change within a day
     * also produces a new string and triggers a request.
     */
    private void checkWeeklyPublisher(boolean isForce) {
        if (!isRequesting || isForce) {
            String date = AppLocalStorage.getInstance().getWeeklyPublisherRequestDate();
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String formatCurrentDate = currentDateFormat.format(currentTime);

            if (isForce || !date.equals(formatCurrentDate)) {
                // Saving the date before the request returns stops a second unforced call on the
                // same day from sending another request.
                AppLocalStorage.getInstance().setWeeklyPublisherRequestDate(formatCurrentDate);
                AppLocalStorage.getInstance().apply();
                requestWeeklyPublisher();
            }
        }
    }

    private void requestWeeklyPublisher() {
        // Set here and cleared in the callback's onComplete, whether the request failed or not.
        isRequesting = true;
        // An inner class, so the callback can write this fragment's views and fields directly.
        WeeklyFeaturedPublisherCallback callback = new WeeklyFeaturedPublisherCallback(getBaseActivity(), WeeklyPublisherListFragment.this);
        KitapyurduREST.getServiceInterface().weeklyFeaturedPublisher().enqueue(callback);
    }

    /**
     * Fills the next-week card. The image is requested at the pixel width of dp_54; getDimension
     * returns a float and the cast truncates it. A publisher with a discount shows the discount
     * text in place of its name.
     */
    private void setNextWeekPublisher(WeeklyPublisherDetailModel publisher) {
        if (!TextUtils.isEmpty(publisher.getImageUrl())) {
            String newImageUrl = TelnedexUtils.getNewImageUrlByWidth(publisher.getImageUrl(), (int) getContext().getResources().getDimension(R.dimen.dp_54));
            loadImgUrl(imageViewNextPublisher, newImageUrl, publisherContainerImageView);
        } else {
            // With no URL, any earlier image is cleared and a plain white circle is shown instead.
            imageViewNextPublisher.setImageResource(0);
            imageViewNextPublisher.setBackgroundResource(R.drawable.bg_circle_white_color);
        }

        if (!TextUtils.isEmpty(publisher.getDiscount())) {
            textViewNextWeekPublisherName.setVisibility(View.GONE);
            publisherDiscountContainerView.setVisibility(View.VISIBLE);
            textViewPublisherDiscount.setText(TelnedexUtils.fromHtml(publisher.getDiscount()));
        } else {
            textViewNextWeekPublisherName.setVisibility(View.VISIBLE);
            publisherDiscountContainerView.setVisibility(View.GONE);
            textViewNextWeekPublisherName.setText(publisher.getPublisherName());
        }

        // The image and the prepare-your-cart row both open the same publisher detail screen.
        publisherContainerImageView.setOnClickListener(v -> {
            PublisherDetailFragment publisherDetailFragment = PublisherDetailFragment.newInstance(publisher.getPublisherId(), publisher.getPublisherName(), "1");
            navigator().openFragment(publisherDetailFragment);
        });

        lnPrepareYourCart.setOnClickListener(v -> {
            PublisherDetailFragment publisherDetailFragment = PublisherDetailFragment.newInstance(publisher.getPublisherId(), publisher.getPublisherName(), "1");
            navigator().openFragment(publisherDetailFragment);
        });

        // Each listener captures this publisher object, so a later response replaces them with the
        // new publisher's details.
        imageViewNextPublisherInfo.setOnClickListener(v -> {
            showToast(publisher.getPublisherName() + " - " + publisher.getInformation());
        });
    }

    /**
     * Only a successful load changes the backgrounds: the image becomes transparent and its
     * container gets the bordered circle. onError leaves whatever background was set before.
     */
    private void loadImgUrl(ImageView iv, String imgUrl, View containerImageView) {
        Picasso.get().load(imgUrl).into(iv, new Callback() {
            @Override
            public void onSuccess() {
                iv.setBackgroundColor(Color.TRANSPARENT);
                containerImageView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Any reference type other than product is treated as a publisher.
     */
    @Override
    public void onClickMultiReference(MultiReferenceModel reference) {
        if (reference.getReferenceTypeId() == MultiReferenceTypeEnum.product.getValue()) {
            navigator().openProductDetail(reference.getReferenceId(), "",false);
        } else {
            PublisherDetailFragment publisherDetailFragment = PublisherDetailFragment.newInstance(reference.getReferenceId(), reference.getName(),"1");
            navigator().openFragment(publisherDetailFragment);
        }
    }

    /**
     * Builds the adapter's list with the publisher first, then one entry per product in response
     * order. Only the publisher entry carries a discount. A null product list would throw in the
     * loop, and onSuccess's catch then hides every section.
     */
    private List<MultiReferenceModel> getMultiReferenceModels(WeeklyPublisherDetailModel model) {
        List<MultiReferenceModel> list = new ArrayList<>();

        MultiReferenceModel publisher = new MultiReferenceModel();
        publisher.setReferenceTypeId(MultiReferenceTypeEnum.publisher.getValue());
        publisher.setReferenceId(model.getPublisherId());
        publisher.setName(model.getPublisherName());
        publisher.setImage(model.getImageUrl());
        publisher.setDiscount(model.getDiscount());
        list.add(publisher);

        for (WeeklyPublisherProductModel item : model.getProducts()) {
            MultiReferenceModel product = new MultiReferenceModel();
            product.setReferenceTypeId(MultiReferenceTypeEnum.product.getValue());
            product.setReferenceId(item.getProductId());
            product.setName(item.getName());
            product.setImage(item.getImageUrl());

            list.add(product);
        }

        return list;
    }

    private class WeeklyFeaturedPublisherCallback extends KitapyurduFragmentCallback {

        /**
         * The fragment is handed to the base callback together with the activity; the meaning of
         * the third argument is defined there.
         */
        public WeeklyFeaturedPublisherCallback(BaseActivity activity, @Nullable Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onComplete(boolean error) {
            // Clears isRequesting on every completion, so a later refresh or challenge-pass can
            // send a request again.
            super.onComplete(error);
            isRequesting = false;
            if (error) {
                // Clearing the date makes the next unforced check see a mismatch and retry the
                // same day instead of waiting for tomorrow.
                AppLocalStorage.getInstance().setWeeklyPublisherRequestDate("");
                AppLocalStorage.getInstance().apply();
                return;
            }

            // When the inherited success check fails, all three sections are hidden, so no stale
            // content stays on screen.
            if (!isSuccessRequest()) {
                nextWeekPublisherContainer.setVisibility(View.GONE);
                weeklyPublisherTitleContainer.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(String successMsg, JsonElement data) {
            super.onSuccess(successMsg, data);
            try {
                // Set before parsing, so the request counts as successful even if parsing later
                // throws.
                isRequestSuccess = true;
                Gson gson = new Gson();
                WeeklyPublisherModel publisherModel = gson.fromJson(data, WeeklyPublisherModel.class);
                // An empty payload parses to null; the whole component is then hidden.
                if (publisherModel == null) {
                    nextWeekPublisherContainer.setVisibility(View.GONE);
                    weeklyPublisherTitleContainer.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.GONE);
                    return;
                }

                if (publisherModel.getCurrentPublisher() != null) {
                    // The main list and the view-all target are set only when a current publisher
                    // exists. publisherId and publisherName keep their earlier values when it is
                    // absent.
                    mainLayout.setVisibility(View.VISIBLE);
                    textViewListTitle.setText(publisherModel.getCurrentPublisher().getTitle());
                    publisherId = publisherModel.getCurrentPublisher().getPublisherId();
                    publisherName = publisherModel.getCurrentPublisher().getPublisherName();

                    imageViewCurrentPublisherInfo.setOnClickListener(v -> {
                        // Reads from the captured response model at click time, so it always shows
                        // the publisher from the response that set this listener.
                        showToast(publisherModel.getCurrentPublisher().getPublisherName() + " - " + publisherModel.getCurrentPublisher().getInformation());
                    });

                    // Replaces the adapter's items with the publisher card plus its products.
                    adapter.setItemList(getMultiReferenceModels(publisherModel.getCurrentPublisher()));
                } else {
                    mainLayout.setVisibility(View.GONE);
                }

                if (publisherModel.getNextPublisher() != null) {
                    // The next-week card is filled before it is shown, and its title container is
                    // always toggled together with it.
                    setNextWeekPublisher(publisherModel.getNextPublisher());
                    nextWeekPublisherContainer.setVisibility(View.VISIBLE);
                    weeklyPublisherTitleContainer.setVisibility(View.VISIBLE);
                } else {
                    nextWeekPublisherContainer.setVisibility(View.GONE);
                    weeklyPublisherTitleContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception thrown while parsing or binding hides all three sections rather
                // than leaving a partly filled view.
                nextWeekPublisherContainer.setVisibility(View.GONE);
                weeklyPublisherTitleContainer.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }
        }
    }
}
