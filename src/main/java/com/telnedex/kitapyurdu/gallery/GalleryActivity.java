/*
 * Activity that pages through image URLs passed in the intent. It adds one GlideTouchImageView per
 * URL to a ViewFlipper and moves with left and right buttons, wrapping at both ends. A "current /
 * total" label on the pageIndex button shows the position. The counters are static fields, so
 * every instance shares them; onClick reloads them from the flipper before each step.
 */
package com.telnedex.kitapyurdu.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.List;

public class GalleryActivity extends Activity implements View.OnClickListener {

	public static final String TAG = "GalleryActivity";
	public static final String PARAM_IMAGE_LIST = "paramImages";
	
	private ViewFlipper mViewFlipper;
	/**
	 * A 1-based position, reset to 1 on every onCreate.
	 */
	public static int DEFAULT_CURRENT_ITEM ;
	public static int TOTAL_ITEM_COUNT;
	
	private Button pageIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		
		DEFAULT_CURRENT_ITEM = 1;
		mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		
		pageIndex = (Button) findViewById(R.id.pageIndex);
		pageIndex.setFocusable(false);
		
		Bundle extra = getIntent().getExtras();
		// Buttons are wired and images added only when the intent carries the list; otherwise the
		// flipper stays empty and the label is not set.
		if(extra.containsKey(PARAM_IMAGE_LIST)){
			//onclick left and right arrow
			ViewFlipper flipper = (ViewFlipper) this.findViewById(R.id.viewFlipper);
			Button leftSwipe = (Button) this.findViewById(R.id.leftSwipe);
			Button rightSwipe = (Button) this.findViewById(R.id.rightSwipe);
			 
			leftSwipe.setOnClickListener(this);
			rightSwipe.setOnClickListener(this);
			
			List<String> images = extra.getStringArrayList(PARAM_IMAGE_LIST);
	        TOTAL_ITEM_COUNT = images.size();
			for(int i = 0; i < images.size(); i++) {
							
				GlideTouchImageView image = new GlideTouchImageView(getApplicationContext());
				
				// Each image is requested at the screen width in pixels.
				int imageWidth = (int) ScreenUtils.getScreenWidthInPixels(getApplicationContext());
				image.setUrl(TelnedexUtils.getNewImageUrlByWidth(images.get(i), imageWidth));
				
				image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				flipper.addView(image);
				
			}
			
			pageIndex.setText(DEFAULT_CURRENT_ITEM+ " / "+TOTAL_ITEM_COUNT);
		}
		
			
	}

	@Override
	public void onClick(View v) {
		// Read from the flipper so the label follows the child actually shown; for example, child
		// index 1 of 3 gives 2.
		DEFAULT_CURRENT_ITEM = mViewFlipper.getDisplayedChild() + 1;
		TOTAL_ITEM_COUNT = mViewFlipper.getChildCount();
		
		switch (v.getId()) {
		
			case R.id.rightSwipe:
				DEFAULT_CURRENT_ITEM = DEFAULT_CURRENT_ITEM + 1;
				
				// For example, on 3 of 3 a right click gives 4, which wraps to 1, matching
				// showNext going from the last child back to the first.
				if(DEFAULT_CURRENT_ITEM > TOTAL_ITEM_COUNT){
					DEFAULT_CURRENT_ITEM = 1;
				}
				
				pageIndex.setText(DEFAULT_CURRENT_ITEM+ " / "+TOTAL_ITEM_COUNT);
				mViewFlipper.showNext();			
			break;
	  
			case R.id.leftSwipe:
				
				DEFAULT_CURRENT_ITEM = DEFAULT_CURRENT_ITEM - 1;
				
				// From 1, a left click gives 0, which wraps to the total, matching showPrevious
				// going from the first child to the last.
				if(DEFAULT_CURRENT_ITEM < 1){
					 DEFAULT_CURRENT_ITEM = TOTAL_ITEM_COUNT;
				}
				
				pageIndex.setText(DEFAULT_CURRENT_ITEM+ " / "+TOTAL_ITEM_COUNT);
				mViewFlipper.showPrevious();
				
			  
			break;
		}
		
		
	}
	
	public interface ViewClickListener {
		
		void viewClicked();
		
	}

}
