/*
 * Adapter that presents a MyLibProductModel as a ProductDetailModel by forwarding the overridden
 * getters to the wrapped object. Getters not overridden here read this object's own inherited
 * fields, which the constructor leaves unset.
 */
package com.telnedex.kitapyurdu.model.mylib;

import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;

public class MyLibProductModelToProductDetailModel extends ProductDetailModel {
    private final MyLibProductModel myLibProductModel;

    public MyLibProductModelToProductDetailModel(MyLibProductModel myLibProductModel) {
        this.myLibProductModel = myLibProductModel;
    }

    @Override
    public String getProductId() {
        return myLibProductModel.getLibProductId();
    }

    /**
     * Parses the review count string with TelnedexUtils.safeParseInt, passing 0 as the second
     * argument; a missing count reaches it as "".
     */
    @Override
    public Integer getReviewsCount() {
        return TelnedexUtils.safeParseInt(myLibProductModel.getLibReviewCount(), 0);
    }

    @Override
    public String getImageUrl() {
        return myLibProductModel.getImageUrl();
    }

    @Override
    public String getName() {
        return myLibProductModel.getName();
    }

    @Override
    public String getPublisherName() {
        return myLibProductModel.getLibPublisher();
    }

    /**
     * Builds a new empty list on each call, never null.
     */
    @Override
    public ArrayList<AuthorListModel> getAuthor_list() {
        //MyLib products carry no author list.
        return new ArrayList<>();
    }

    @Override
    public String getReadListTypeId() {
        return myLibProductModel.getReadListTypeId();
    }
}
