/*
 * Keeps a recently viewed product's id, image, name and point-catalog flag, set only through the
 * constructor.
 */
package com.telnedex.kitapyurdu.model;

public class LastVisitProductModel {

    /**
     * Final fields with no Gson annotations take their values only from the constructor and may be
     * null; the getters map null to an empty string or false.
     */
    private final String productId;
    private final String imageUrl;
    private final Boolean isPointCatalog;
    private final String name;

    public LastVisitProductModel(String productId, String imageUrl, Boolean isPointCatalog, String name) {
        this.productId = productId;
        this.imageUrl = imageUrl;
        this.isPointCatalog = isPointCatalog;
        this.name = name;
    }

    public String getProductId() {
        if(productId == null){
            return "";
        }else{
            return productId;
        }
    }

    public String getImageUrl() {
        if(imageUrl == null){
            return "";
        }else{
            return imageUrl;
        }
    }

    public Boolean isPointCatalog() {
        if(isPointCatalog == null){
            return false;
        }else {
            return isPointCatalog;
        }
    }

    public String getName() {
        if(name == null){
            return "";
        }else{
            return name;
        }
    }

}
