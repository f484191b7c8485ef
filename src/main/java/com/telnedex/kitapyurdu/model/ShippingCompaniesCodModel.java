/*
 * Holds one shipping company option that Gson fills from JSON, matching snake_case keys to fields
 * by annotation; values are exposed only through getters.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ShippingCompaniesCodModel {
	@SerializedName("shipping_company_id")
    private String companyID;

    @SerializedName("short_name")
    private String shortName;


    @SerializedName("shipping_time")
    private String shippingTime;

    @SerializedName("total_price_formatted")
    private String totalPriceFormatted;

    @SerializedName("announcement")
    private String anouncement;

    public String getCompanyID() {
		return companyID;
	}

	public String getShortName() {
		return shortName;
	}

	public String getShippingTime() {
		return shippingTime;
	}

	public String getTotalPriceFormatted() {
		return totalPriceFormatted;
	}

	public String getAnouncement() {
		return anouncement;
	}


    @Override
    public String toString() {
        // Builds two lines, name and formatted price, then shipping time; any null field shows as
        // the text "null" through string concatenation.
        return shortName + " " + totalPriceFormatted + "\n" + shippingTime;
    }
}
