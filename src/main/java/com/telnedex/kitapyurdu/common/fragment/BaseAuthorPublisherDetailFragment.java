/*
 * Shows the detail page for one listed entity, such as a manufacturer or publisher, chosen by the
 * id, type and href arguments. The page has a header with a title and image, plus two child
 * HorizontalProductsFragment strips: newest products by publish_date and best sellers by
 * purchased_365, both descending. The strips are added once in onViewCreated with this fragment as
 * their request listener. All buttons start disabled, and successRequest enables the overall one
 * and the reporting strip's own one. updateView fills the header and tags the buttons with the
 * title, and a click opens a SortOrderProductListFragment for the manufacturer or publisher list
 * type.
 */
package com.telnedex.kitapyurdu.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.home.HorizontalProductsFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.ProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.view.FButton;
import com.squareup.picasso.Picasso;

/**
 * Base fragment while loading some image, title and new and best seller products
 */
public class BaseAuthorPublisherDetailFragment extends BaseFragment implements ProductListRecyclerAdapter.OverflowItemClick, HorizontalProductsFragment.ProductRequestListener {

    public static final  String TAG       = BaseAuthorPublisherDetailFragment.class.getSimpleName();
    /**
     * Argument key for the list type; openSortProductListFragment compares its value with ListType
     * names to choose the detail list.
     */
    public static final  String TYPE      = "type";
    private static final String HREF      = "href";
    /**
     * Both strips and every all-button list sort in descending order.
     */
    private static final String orderDesc = "DESC";

    /**
     * Sort keys: newest by publish date, and best sellers by purchases.
     */
    private static final String publishDate  = "publish_date";
    private static final String purchased365 = "purchased_365";

    /**
     * Argument key for the listed entity's ID; getListId reads the same literal.
     */
    protected static final String ID = "id";

    protected ScrollView  scrollViewMain;
    protected TextView    textviewErrorMessage;
    public    View        progress;
    protected FButton     allBestSellers;
    protected FButton     allNewProducts;
    protected Button      all;
    /**
     * These filters are read when the child strips are built in onViewCreated and again whenever a
     * detail list opens, so a subclass must set them before onViewCreated for them to affect the
     * strips.
     */
    protected boolean     filterPointsCatalog;
    protected String      filterInStock      = "0";
    protected String      filterPublisherId   = "";

    protected View                viewShadow;

    private RelativeLayout bestSellersTitleLayout;
    private RelativeLayout newProductsTitleLayout;

    /**
     * all button click listener
     **/
    private final View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String tag = (view.getTag() != null) ? view.getTag().toString() : "";
            openSortProductListFragment(getListId(), purchased365, orderDesc, getType(), "", tag, filterPublisherId);
        }
    };

    /**
     * Arguments carry id, type and href. The fragment reads them on every use, so they must be set
     * before the view is created.
     */
    public static BaseAuthorPublisherDetailFragment newInstance(String id, String type, String href) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(TYPE, type);
        bundle.putString(HREF, href);
        BaseAuthorPublisherDetailFragment baseDetailFragment = new BaseAuthorPublisherDetailFragment();
        baseDetailFragment.setArguments(bundle);
        return baseDetailFragment;
    }

    private String getListId() {
        // Throws if the fragment was built without arguments.
        return getArguments().getString("id");
    }

    private String getType() {
        return getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        scrollViewMain = (ScrollView) view.findViewById(R.id.scrollViewMain);
        textviewErrorMessage = (TextView) view.findViewById(R.id.textviewErrorMessage);
        viewShadow = view.findViewById(R.id.viewShadow);

        allBestSellers = (FButton) view.findViewById(R.id.allBestSellers);
        allNewProducts = (FButton) view.findViewById(R.id.allNewProducts);
        all = (Button) view.findViewById(R.id.all);
        bestSellersTitleLayout = (RelativeLayout) view.findViewById(R.id.bestSellersTitleLayout);
        newProductsTitleLayout = (RelativeLayout) view.findViewById(R.id.newProductsTitleLayout);

        // All three buttons stay disabled until a strip reports success through successRequest.
        setAllDisableButtons();

        // Runs only on first creation; after recreation the child fragment manager restores the
        // strips, so new ones are not added.
        if (savedInstanceState == null) {
            // Both strips share the id, type, href and filters. They differ only in sort key and
            // strip type, which they pass back in successRequest.
            HorizontalProductsFragment newProductsFragment = HorizontalProductsFragment.newInstance(getListId(), publishDate, orderDesc, getType(), getParamString(HREF),
                    filterInStock, this, HorizontalProductsFragment.HorizontalProductType.NEW_PRODUCTS, filterPointsCatalog, filterPublisherId);
            HorizontalProductsFragment bestSellersFragment = HorizontalProductsFragment.newInstance(getListId(), purchased365, orderDesc, getType(), getParamString(HREF),
                    filterInStock, this, HorizontalProductsFragment.HorizontalProductType.BEST_SELLERS, filterPointsCatalog, filterPublisherId);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.newProductsContainerBaseDetail, newProductsFragment, TAG);
            transaction.replace(R.id.bestSellersContainerBaseDetail, bestSellersFragment, TAG);
            transaction.commit();
        }
    }

    /**
     * Sort and order are fixed when the listener is built, while the title is read from the view's
     * tag at click time.
     */
    private View.OnClickListener getOnClickListener(final String listId, final String sort, final String order) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (view.getTag() != null) ? view.getTag().toString() : "";
                openSortProductListFragment(listId, sort, order, getType(), "", tag, filterPublisherId);
            }
        };
    }

    private void openSortProductListFragment(String listId, String listSort, String listOrder,
                                             String listType, String href, String productListTitle,
                                             String publisherId) {
        SortOrderProductListFragment fragment = null;

        // Only the MANUFACTURER_SORT_ORDER and PUBLISHER_SORT_ORDER types open a list, and only
        // the manufacturer variant passes publisherId; for any other type the click does nothing.
        if (listType.equals(ProductListFragment.ListType.MANUFACTURER_SORT_ORDER.name())) {
            fragment = SortOrderProductListFragment.newInstance(listId, listSort, listOrder, ProductListFragment.ListType.MANUFACTURER_SORT_ORDER,
                    href, productListTitle, filterInStock, filterPointsCatalog, publisherId);
        } else if (listType.equals(ProductListFragment.ListType.PUBLISHER_SORT_ORDER.name())) {
            fragment = SortOrderProductListFragment.newInstance(listId, listSort, listOrder, ProductListFragment.ListType.PUBLISHER_SORT_ORDER,
                    href, productListTitle, filterInStock, filterPointsCatalog);
        }

        if (fragment != null) {
            navigator().openFragment(fragment);
        }
    }

    private void disableHorizontalListAllButton(FButton allButton, int typeTitleId) {
        allButton.setEnabled(false);
        // Half alpha and a grey title mark a strip whose data has not arrived.
        allButton.setAlpha((float) 0.5);

        TextView typeTitle = (TextView) getView().findViewById(typeTitleId);
        typeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        typeTitle.setAlpha((float) 0.5);
    }

    private void setAllDisableButtons() {
        disableHorizontalListAllButton(allBestSellers, R.id.bestSellersTitle);
        disableHorizontalListAllButton(allNewProducts, R.id.newProductsTitle);

        all.setEnabled(false);
        all.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        all.setAlpha((float) 0.5);
    }

    /**
     * Fills the header. A non-empty title is shown as HTML, stored as each all-button's tag for
     * use as the list title, and used to wire the click listeners; an empty title leaves these
     * untouched. The image URL is rewritten for a width derived from the one_hundred dimension,
     * screen density and connection type, then loaded asynchronously; with no URL the image is
     * hidden. The scroll view is shown in either case.
     */
    public void updateView(String title, String description, String imageUrl) {

        ImageView image = (ImageView) getView().findViewById(R.id.image);

        if (!TextUtils.isEmpty(title)) {
            TextView title_view = (TextView) getView().findViewById(R.id.title);
            allBestSellers.setTag(title);
            allNewProducts.setTag(title);
            all.setTag(title);
            title_view.setText(TelnedexUtils.fromHtml(title));
            // Setting listeners here does not enable the buttons; disabled views get no clicks
            // until successRequest enables them.
            allBestSellers.setOnClickListener(getOnClickListener(getListId(), purchased365, "DESC"));
            allNewProducts.setOnClickListener(getOnClickListener(getListId(), publishDate, "DESC"));
            all.setOnClickListener(allClickListener);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = TelnedexUtils.getNewImageUrlByWidth(imageUrl,
                    TelnedexUtils.getNewImageWidthByDensityAndConnectionType(
                            getActivity(), (int) getResources().getDimension(R.dimen.one_hundred)));
            image.setVisibility(View.VISIBLE);
            Picasso.get().load(imageUrl).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        scrollViewMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void overflowItemClicked(int position, int entity_product) {
    }

    /**
     * Enables one strip's all-button with its sort key and restores full colour and alpha on that
     * strip's title.
     */
    private void enableHorizontalListAllButton(FButton allButton, String listSort,
                                               RelativeLayout titleLayout, int typeTitleId) {
        allButton.setOnClickListener(getOnClickListener(getListId(), listSort, orderDesc));
        allButton.setEnabled(true);
        allButton.setButtonColor(ContextCompat.getColor(getContext(), R.color.secondary));
        allButton.setAlpha((float) 1.0);

        TextView typeTitle = (TextView) getView().findViewById(typeTitleId);
        typeTitle.setTextColor(Color.BLACK);
        typeTitle.setAlpha((float) 1.0);

        titleLayout.setEnabled(true);
    }

    /**
     * Listener method handed to both strips. The first success from either strip enables the
     * overall all-button, and the strip type picks which strip's own button is enabled. A strip
     * that never succeeds keeps its button disabled.
     */
    @Override
    public void successRequest(HorizontalProductsFragment.HorizontalProductType type) {
        all.setEnabled(true);
        all.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        all.setAlpha((float) 1.0);
        all.setOnClickListener(allClickListener);

        if (type == HorizontalProductsFragment.HorizontalProductType.NEW_PRODUCTS) {
            enableHorizontalListAllButton(allNewProducts, publishDate, newProductsTitleLayout,
                    R.id.newProductsTitle);
        } else if (type == HorizontalProductsFragment.HorizontalProductType.BEST_SELLERS) {
            enableHorizontalListAllButton(allBestSellers, purchased365, bestSellersTitleLayout,
                    R.id.bestSellersTitle);
        }
    }

}
