/*
 * Maps one home-screen layout entry to the fragment that renders it, switching on the entry's view
 * type string. The class has a private constructor and only a static factory. Each case passes a
 * chosen subset of the entry's title, sizes, ids and bottom margin to that fragment's newInstance.
 * An unrecognised type yields null, so callers must check the result before they add it.
 */
package com.telnedex.kitapyurdu.home;

import com.telnedex.kitapyurdu.model.HomeLayout;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.banner.HomeBannerFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalAuthorList.HorizontalAuthorListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategorizedProductList.HorizontalCategorizedProductList;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategoryList.HorizontalCategoryListRecyclerFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalMonthPublisherList.HorizontalMonthPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList.HorizontalPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalReadList.ReadListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList.HorizontalProductsListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.lastVisitProducts.LastVisitProductsFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList.MonthAuthorListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.pointsCatalogList.PointsCatalogListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList.WeeklyPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.webView.WebViewFragment;

public final class HomeBaseViewModel {

    private HomeBaseViewModel() {
    }

    /**
     * Returns Object, so callers cast the result. The layout and its view type must be non-null,
     * because switching on a null String throws NullPointerException.
     */
    public static Object getView(HomeLayout layout) {
        /*
        @TODO
        value ve imageHeight null geldiğinde crash yememek için bir kontrol eksik.
        tüm view çağıran yerlere güncelleme gerekli.
         */
        switch (layout.getViewType()) {
            case "webView":
                return WebViewFragment.newInstance(layout.getRoute(), layout.getInformationId(), layout.getBottomMargin());
            case "banner":
                return HomeBannerFragment.newInstance(layout.getBottomMargin());
            case "categoryList":
                return HorizontalCategoryListRecyclerFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "publisherList":
                return HorizontalPublisherListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "publishersOfTheMonth":
                return HorizontalMonthPublisherListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "authorList":
                return HorizontalAuthorListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "authorsOfTheMonth":
                return MonthAuthorListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "categorizedList":
                // This is the only case that forwards the entry's value to its fragment.
                return HorizontalCategorizedProductList.newInstance(layout.getTitle(), layout.getValue(), layout.getImageWidth(), layout.getBottomMargin());
            case "horizontalProducts":
                // intValue() unboxes here, so a null width, height or margin throws
                // NullPointerException at this point instead of reaching the fragment. The other
                // list cases pass the boxed values through unchanged.
                return HorizontalProductsListFragment.newInstance(layout.getTitle(), layout.getListId(), layout.getImageWidth().intValue(), layout.getImageHeight().intValue(), layout.getBottomMargin().intValue());
            case "lastVisitProducts":
                return LastVisitProductsFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getImageHeight(), layout.getBottomMargin());
            case "readList":
                return ReadListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getBottomMargin());
            case "ad":
                // Only the bottom margin is unboxed for ads, so a null margin throws here.
                return AdFragment.newInstance(layout.getAdId(), layout.getBottomMargin().intValue());
            case "pointsCatalogList":
                return PointsCatalogListFragment.newInstance(layout.getTitle(), layout.getImageWidth(), layout.getImageHeight(), layout.getBottomMargin());
            case "weeklyPublisherProductList":
                // The weekly publisher list takes nothing from the entry but its bottom margin.
                return WeeklyPublisherListFragment.newInstance(layout.getBottomMargin());
            default:
                // Any type not listed above returns null, including a type that differs only in
                // letter case, such as "Banner".
                return null;
        }
    }

}
