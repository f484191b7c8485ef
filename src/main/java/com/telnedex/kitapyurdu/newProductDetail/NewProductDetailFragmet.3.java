package com.telnedex.kitapyurdu.newProductDetail;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.newProductDetail.slideImage.SlideFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.squareup.picasso.Callback;
import java.util.Observer;

public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener, CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener,
        SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener,
        BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener,
        RatingDetailDialogFragment.RatingDetailChangedRating, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener,
        ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener,
        ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener,
        AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private ProductDetailModel model;
    private ImageView imageViewProduct;
    private ViewPager2 viewPager2AnimatedProduct;
    private FrameLayout frameImageSlide;
    private SlideFragment imageSlideFragment;
    private int productImageWidth;
    private final static String TAG = NewProductDetailFragmet.class.getSimpleName();
    private boolean is3DSet = false;

    /**
     * Shows the product image either as an image slide, as a 3D cube-animated page view,
     * or as a single plain image.
     */
    private void initProductImage() {

        // When slide images exist, they take precedence over the 3D and single-image modes.
        if (getImagesRealCount() > 0) {

            imageViewProduct.setVisibility(View.GONE);
            viewPager2AnimatedProduct.setVisibility(View.GONE);

            // The width is read once the frame is drawn, because before layout it is 0.
            ViewUtils.onDraw(frameImageSlide, () -> {
                productImageWidth = frameImageSlide.getWidth();
                imageSlideFragment = SlideFragment.newInstance(getImagesList(), productImageWidth, false, 0);
                addFragment(R.id.frameImageSlide, imageSlideFragment, imageSlideFragment.TAG);
            });

        } else {
            // Posting defers the read until after layout, when the width is no longer 0.
            imageViewProduct.post(() -> productImageWidth = imageViewProduct.getWidth());


            // The cube view is used only for a page count from 1 to 1250, inclusive.
            if (model.getShow3D() && model.getPageCount()>0 && model.getPageCount()<=1250) {

                // INVISIBLE rather than GONE keeps the view's laid-out size, which the load
                // callback reads with getHeight() to size the pager.
                imageViewProduct.setVisibility(View.INVISIBLE);
                viewPager2AnimatedProduct.setVisibility(View.VISIBLE);
                viewPager2AnimatedProduct.setPageTransformer(new CubeTransformer());
                // Swipes are disabled, so only code changes the page.
                viewPager2AnimatedProduct.setUserInputEnabled(false);

                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touches before is3DSet is true start no animation.
                        if(is3DSet) {
                            performImage3DAnimation();
                        }
                        // Returning false leaves the touch unconsumed, so the list still handles
                        // it.
                        return false;
                    }
                });
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Layout of the inner list is suppressed on every scroll state
                                // change.
                                recyclerView.suppressLayout(true);
                            }
                        }
                );
                ImageViewUtils.loadImage(imageViewProduct, model.getImageUrl(), new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        // The load finishes asynchronously, so the fragment may already be
                        // detached when it does.
                        if (isAdded()) {
                            // The copy comes from the constant state and is mutated, so the
                            // pager's changes don't reach the drawable shown in imageViewProduct.
                            Drawable drawable = imageViewProduct.getDrawable().getConstantState().newDrawable().mutate();
                            int drawableWidth = drawable.getIntrinsicWidth();
                            int drawableHeight = drawable.getIntrinsicHeight();
                            // Width that keeps the image's aspect ratio at the view's current
                            // height, e.g. a 400x600 drawable in a 600 px tall view gives 600 *
                            // (400/600) = 400.
                            float j = (((float) imageViewProduct.getHeight()) * ((float) drawableWidth / drawableHeight));

                            // A non-positive result comes from the view having no height yet.
                            if (j <= 0) {
                                j = 0.58f;
                            }

                            setupAnimatedProductViewPager((int) j, drawable);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }

                });

            } else {

                imageViewProduct.setVisibility(View.VISIBLE);
                viewPager2AnimatedProduct.setVisibility(View.GONE);
                ImageViewUtils.loadImage(imageViewProduct, model.getImageUrl());

            }
        }
    }

    }
