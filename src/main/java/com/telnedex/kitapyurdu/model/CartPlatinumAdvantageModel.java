/*
 * Holds the texts, image, button and link of a cart offer as read by Gson, and joins some text
 * parts into HTML-style markup for display. Every getter replaces null with an empty string, so
 * the concat methods never print "null". The three concat methods read only through these getters.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CartPlatinumAdvantageModel {

    @SerializedName("platinum_special_cart_total")
    private String platinumSpecialCartTotal;

    @SerializedName("platinum_special_image")
    private String platinumSpecialImage;

    /**
     * The info text arrives in three parts: parts 1 and 2 feed the popup top text and part 3 the
     * bottom.
     */
    @SerializedName("platinum_special_info_text_part_1")
    private String platinumSpecialInfoTextPart1;

    @SerializedName("platinum_special_info_text_part_2")
    private String platinumSpecialInfoTextPart2;

    @SerializedName("platinum_special_info_text_part_3")
    private String platinumSpecialInfoTextPart3;

    @SerializedName("platinum_special_cart_total_text")
    private String platinumSpecialCartTotalText;

    @SerializedName("platinum_special_price_cart_text_part_1")
    private String platinumSpecialPriceCartTextPart1;

    @SerializedName("platinum_special_price_cart_text_part_2")
    private String platinumSpecialPriceCartTextPart2;

    @SerializedName("platinum_special_button")
    private String platinumSpecialButton;

    @SerializedName("platinum_special_link")
    private String platinumSpecialLink;

    public String getPlatinumSpecialCartTotal() {
        return platinumSpecialCartTotal == null ? "" : platinumSpecialCartTotal;
    }

    public String getPlatinumSpecialImage() {
        return platinumSpecialImage == null ? "" : platinumSpecialImage;
    }

    public String getPlatinumSpecialInfoTextPart1() {
        return platinumSpecialInfoTextPart1 == null ? "" : platinumSpecialInfoTextPart1;
    }

    public String getPlatinumSpecialInfoTextPart2() {
        return platinumSpecialInfoTextPart2 == null ? "" : platinumSpecialInfoTextPart2;
    }

    public String getPlatinumSpecialInfoTextPart3() {
        return platinumSpecialInfoTextPart3 == null ? "" : platinumSpecialInfoTextPart3;
    }

    public String getPlatinumSpecialCartTotalText() {
        return platinumSpecialCartTotalText == null ? "" : platinumSpecialCartTotalText;
    }

    public String getPlatinumSpecialPriceCartTextPart1() {
        return platinumSpecialPriceCartTextPart1 == null ? "" : platinumSpecialPriceCartTextPart1;
    }

    public String getPlatinumSpecialPriceCartTextPart2() {
        return platinumSpecialPriceCartTextPart2 == null ? "" : platinumSpecialPriceCartTextPart2;
    }

    public String getPlatinumSpecialButton() {
        return platinumSpecialButton == null ? "" : platinumSpecialButton;
    }

    public String getPlatinumSpecialLink() {
        return platinumSpecialLink == null ? "" : platinumSpecialLink;
    }

    /**
     * Bolds part 1 and puts part 2 on the next line. For example, parts "A" and "B" give
     * "<b>A</b><br>B", and with both absent the result is "<b></b><br>", not an empty string.
     */
    public String getConcatPlatinumInfoBottomText() {
        return "<b>" + getPlatinumSpecialPriceCartTextPart1() + "</b>" + "<br>" + getPlatinumSpecialPriceCartTextPart2();
    }

    /**
     * Same pattern but joined by a space: info parts "A" and "B" give "<b>A</b> B", and a missing
     * part 1 still leaves the empty bold tags.
     */
    public String getConcatPlatinumPopupTopText() {
        return "<b>" + getPlatinumSpecialInfoTextPart1() + "</b>" + " " + getPlatinumSpecialInfoTextPart2();
    }

    /**
     * Returns info part 3 unchanged with no markup added, or "" when it is absent.
     */
    public String getConcatPlatinumPopupBottomText() {
        return getPlatinumSpecialInfoTextPart3();
    }

}
