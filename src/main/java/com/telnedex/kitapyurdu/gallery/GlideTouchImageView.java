/*
 * A RelativeLayout that stacks a zoomable PhotoView under an indeterminate spinner. Both
 * constructors run init, so the image view exists before setUrl or getImageView is called. setUrl
 * loads through ImageViewUtils and hides the spinner when the Picasso callback reports either
 * success or failure. Detaching from the window clears the image view's background and drops the
 * reference.
 */
package com.telnedex.kitapyurdu.gallery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.squareup.picasso.Callback;

import uk.co.senab.photoview.PhotoView;

public class GlideTouchImageView extends RelativeLayout {
	
	protected ProgressBar mProgressBar;
	protected PhotoView mImageView;
	protected Context mContext;

	public GlideTouchImageView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public GlideTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public PhotoView getImageView() {
		return mImageView;
	}

	protected void init() {
		mImageView = new PhotoView(mContext);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
		);
		mImageView.setLayoutParams(imageViewParams);
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(mImageView);
		
		// Added after the image so it draws on top; it is full width with 30-pixel side margins,
		// centered vertically and tinted with the primary color.
		mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyle);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(30, 0, 30, 0);
		mProgressBar.setLayoutParams(params);
		mProgressBar.setIndeterminate(true);
		mProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
		mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.primary), PorterDuff.Mode.SRC_ATOP);
		addView(mProgressBar);
		
	}
	
	public void setUrl(String url) {
        
		// The spinner is hidden on both outcomes, so a failed load leaves a blank image with no
		// spinner and no retry.
		ImageViewUtils.loadImage(mImageView, url, new Callback() {
			@Override
			public void onSuccess() {
				mProgressBar.setVisibility(View.GONE);
			}
			
			@Override
			public void onError(Exception e) {
				mProgressBar.setVisibility(View.GONE);
			}
		});
        
    }
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After this, getImageView returns null, and init is not run again if the view is
		// reattached.
		if(mImageView != null) {
			mImageView.setBackgroundDrawable(null);
			mImageView = null;
		}
	}

}
