/*
 * Holds the product_note text of a product as read by Gson, with a getter that turns a missing
 * note into "".
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ProductNoteModel {

  @SerializedName("product_note")
  private String productNote;

  public String getProductNote() {
    return productNote==null?"":productNote;
  }

  public void setProductNote(String productNote) {
    this.productNote = productNote;
  }
}
