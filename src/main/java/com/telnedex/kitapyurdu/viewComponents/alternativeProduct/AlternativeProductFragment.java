/*
 * Shows one alternative product as a card. The model passed to newInstance is kept in a field and
 * copied into the views after the layout is inflated. When the screen width returned by
 * ScreenUtils is above 412, the card is centered in its parent. When the model has a product id,
 * tapping the button area or the image opens that product's detail screen.
 */
package com.telnedex.kitapyurdu.viewComponents.alternativeProduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

public class AlternativeProductFragment extends BaseFragment implements View.OnClickListener {

    private ProductDetailModel.AlternativeProductModel productModel;


    /**
     * The model is only stored in the field. If it is null, initView leaves every view as the
     * layout defines it and attaches no click handlers.
     */
    public static AlternativeProductFragment newInstance(ProductDetailModel.AlternativeProductModel productModel) {
        AlternativeProductFragment fragment = new AlternativeProductFragment();
        fragment.productModel = productModel;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_alternative_product, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On wide screens the container is centered in its parent
        if (ScreenUtils.getScreenWidth(getContext()) > 412.0F) {
            RelativeLayout rlAlternativeContainer = (RelativeLayout) view.findViewById(R.id.rlAlternativeContainer);
            // The existing params object is changed and then set again, so the container is laid
            // out with the new centering rule.
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlAlternativeContainer.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rlAlternativeContainer.setLayoutParams(lp);
        }

        // initView runs here, after the view exists, because it reads every view through
        // getView().
        initView();

    }

    private void initView() {
        if (productModel != null) {

            TextView textViewProductTitle = getView().findViewById(R.id.textViewProductTitle);
            TextView textViewPublisher = getView().findViewById(R.id.textViewPublisher);
            TextView textViewPrice = getView().findViewById(R.id.textViewPrice);
            TextView textViewButton = getView().findViewById(R.id.textViewButton);
            ImageView imageViewProduct = getView().findViewById(R.id.imageViewProduct);

            imageViewProduct.setContentDescription(productModel.getName());
            textViewProductTitle.setText(productModel.getName());
            textViewPublisher.setText(productModel.getPublisher());
            textViewPrice.setText(productModel.getPrice());
            textViewButton.setText(productModel.getButtonText());
            textViewButton.setSelected(true);

            if (!TextUtils.isEmpty(productModel.getImageUrl())) {
                ImageViewUtils.loadImage(imageViewProduct, productModel.getImageUrl());
            }
            // Handlers are attached only when there is an id. That lets onClick call toString on
            // the id without a null check; without an id the card is not clickable.
            if(productModel.getProductId() != null) {
                getView().findViewById(R.id.clButtonContainerContainer).setOnClickListener(this);
                getView().findViewById(R.id.rlImageContainer).setOnClickListener(this);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Both the button area and the image share this handler and open the same product, passing
        // an empty string and false.
        navigator().openProductDetail(productModel.getProductId().toString() ,"", false);
    }
}
