/*
 * Hosts a points banner inside a list row: each holder creates its own PointsBannerFragment,
 * places it in the row's frame through the hosting activity's support fragment manager, and shows
 * the frame only when the banner's request reports success.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.viewComponents.banner.PointsBannerFragment;

class PointsBannerViewHolder extends RecyclerView.ViewHolder {

    final String TAG = "MyPointsListFragment";
    PointsBannerFragment bannerFragment;
    FrameLayout frameLayout;

    public PointsBannerViewHolder(View itemView) {
        super(itemView);
        frameLayout = itemView.findViewById(R.id.myPointsBanneFrame);
        bannerFragment = PointsBannerFragment.newInstance();
        bannerFragment.setBannerRequestListener(new PointsBannerFragment.PointsBannerRequestListener() {
            @Override
            public void requestCompleted(boolean isSuccess) {
                frameLayout.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            }
        });
        // The item view's context must be an AppCompatActivity; if the cast or the transaction
        // throws, the error is logged and the banner is not attached.
        try {
            FragmentManager fm = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.myPointsBanneFrame, bannerFragment, TAG);
            ft.commit();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }
}
