/*
 * Custom frame layout that inflates an address card and fills its text rows through setter calls.
 * The constructor reads an optional title from the XML attributes. initView then inflates the
 * layout, looks up the child views, hides the rows and applies that title. Each text setter shows
 * its row with the given text, adding a fixed label where needed, or hides the row when the value
 * is null or empty, so rows appear only for fields a caller supplies. setDefaultAddress reveals
 * the default-address strip and styles it one of two ways; a few getters expose rows for direct
 * changes.
 */
package com.telnedex.kitapyurdu.viewComponents.addressView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

public final class AddressView extends FrameLayout {
    /**
     * Kept for drawable lookups and for the bold-text helper used by the phone setters.
     */
    private final Context context;
    private View textViewContainer;
    /**
     * Title from the XML attribute; it is null when the attribute is not set, which leaves the
     * title hidden.
     */
    private String addresTitleText;
    private TextView textViewAddressTitle, textViewAddressType, textViewAddresTagTitle, textViewAddressName,
            textViewAddress, textViewPhoneNumber, textViewLandPhoneNumber, textViewIdentityNumber, textViewTaxOffice,textDefaultAddress;
    private View addressTitleContainer;
    private ConstraintLayout defaultAddressContainer;
    private ImageView defaultIconImageView;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation happens inside parseAttrs, after the title attribute is read, so prepareViews
        // can apply it.
        parseAttrs(context, attrs);

    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddressView);
        if (typedArray == null) {
            return;
        }

        // Only attributes actually set in XML are visited, through getIndexCount and getIndex.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);

            // index 0 is the address title attribute of the AddressView styleable
            if (index == 0) {
                addresTitleText = typedArray.getString(index);
            }
        }
        // Recycled before inflation; the title has already been copied into a field.
        typedArray.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_address_view, this, true);
        textViewAddressTitle = findViewById(R.id.textViewAddressTitle);
        textViewAddressType   = findViewById(R.id.textViewAddressType);
        textViewAddresTagTitle = findViewById(R.id.textViewAddresTagTitle);
        textViewAddressName = findViewById(R.id.textViewDeliveryAddressName);
        textViewAddress = findViewById(R.id.textViewDeliveryAddress);
        textViewPhoneNumber = findViewById(R.id.textViewDeliveryPhoneNumber);
        textViewLandPhoneNumber = findViewById(R.id.textViewLandPhoneNumber);
        textViewIdentityNumber = findViewById(R.id.textViewIdentityNumber);
        addressTitleContainer = findViewById(R.id.textViewAddressTitleContainer);
        textViewTaxOffice =findViewById(R.id.textViewTaxOffice);
        textDefaultAddress=findViewById(R.id.textDefaultAddress);
        defaultIconImageView=findViewById(R.id.defaultIconImageView);
        defaultAddressContainer=findViewById(R.id.defaultAddressContainer);
        textViewContainer=findViewById(R.id.textViewContainer);
        // Each row listed here starts hidden, and defaultAddressContainer stays hidden until
        // setDefaultAddress is called.
        textViewAddressTitle.setVisibility(View.GONE);
        textViewAddressType.setVisibility(View.GONE);
        textViewAddresTagTitle.setVisibility(View.GONE);
        textViewAddressName.setVisibility(View.GONE);
        textViewAddress.setVisibility(View.GONE);
        textViewPhoneNumber.setVisibility(View.GONE);
        textViewLandPhoneNumber.setVisibility(View.GONE);
        textViewIdentityNumber.setVisibility(View.GONE);
        addressTitleContainer.setVisibility(View.GONE);
        textViewTaxOffice.setVisibility(View.GONE);
        defaultAddressContainer.setVisibility(View.GONE);
        prepareViews();
    }

    private void prepareViews() {
        setTextAddressTitle(addresTitleText);
    }


    /**
     * Shows or hides the title text and its container together; null or empty text hides both.
     */
    public void setTextAddressTitle(String decTileText) {
        if (!TextUtils.isEmpty(decTileText)) {
            textViewAddressTitle.setVisibility(View.VISIBLE);
            addressTitleContainer.setVisibility(View.VISIBLE);
            textViewAddressTitle.setText(decTileText);
        } else {
            textViewAddressTitle.setVisibility(GONE);
            addressTitleContainer.setVisibility(GONE);
        }
    }

    /**
     * These getters return the row views so callers can change them beyond what the setters do;
     * the visibility set by the setters still applies.
     */
    public TextView getTextViewPhoneNumber() {
        return textViewPhoneNumber;
    }

    public TextView getTextViewLandPhoneNumber() {
        return textViewLandPhoneNumber;
    }

    public TextView getTextViewAddress() {
        return textViewAddress;
    }

    public TextView getTextViewAddressType() {
        return textViewAddressType;
    }
    
    public View getDefaultAddressContainer() {return defaultAddressContainer;}

    public void setTextViewTaxOffice(String stringTaxOffice) {
        if (!TextUtils.isEmpty(stringTaxOffice)) {
            textViewTaxOffice.setVisibility(View.VISIBLE);
            // The shown text is a fixed label followed by the value, so "ABC" becomes "Vergi
            // Dairesi: ABC".
            textViewTaxOffice.setText("Vergi Dairesi: " + stringTaxOffice);
        } else {
            textViewTaxOffice.setVisibility(GONE);
        }
    }

    public void setTextViewIdentityNumber(String taxOfficeType, String stringIdentity) {
        if (!TextUtils.isEmpty(stringIdentity)) {
            textViewIdentityNumber.setVisibility(View.VISIBLE);
            // Only a type of exactly "2" picks the combined identity/tax number label; null or any
            // other value uses the identity-number label. For type "2" and value "123" the row
            // reads "TCKN / Vergi No: 123".
            textViewIdentityNumber.setText((("2".equals(taxOfficeType)) ? "TCKN / Vergi No" : "TC Kimlik No") + ": " + stringIdentity);
        } else {
            textViewIdentityNumber.setVisibility(GONE);
        }
    }

    public void setTextAddress(String decAddressText) {
        if (!TextUtils.isEmpty(decAddressText)) {
            textViewAddress.setVisibility(View.VISIBLE);
            textViewAddress.setText(decAddressText);
        } else {
            textViewAddress.setVisibility(GONE);
        }
    }

    public void setTextViewAddressName(String strAddressName) {
        if (!TextUtils.isEmpty(strAddressName)) {
            textViewAddressName.setVisibility(View.VISIBLE);
            textViewAddressName.setText(strAddressName);
        } else {
            textViewAddressName.setVisibility(GONE);
        }
    }

    public void setTextPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            textViewPhoneNumber.setVisibility(View.VISIBLE);
            textViewPhoneNumber.setText("Cep Telefonu: " + phoneNumber);
            // After the labelled text is set, the bare number is passed to
            // TextViewUtils.setBoldText together with the black color resource.
            TextViewUtils.setBoldText(textViewPhoneNumber, phoneNumber, R.color.black, context);
        } else {
            textViewPhoneNumber.setVisibility(GONE);
        }
    }

    public void setTextLandPhoneNumber(String landPhoneNumber) {
        if (!TextUtils.isEmpty(landPhoneNumber)) {
            textViewLandPhoneNumber.setVisibility(View.VISIBLE);
            textViewLandPhoneNumber.setText("Sabit Telefonu: " + landPhoneNumber);
            // Same pattern as the mobile number: a label plus the value, then the bare value is
            // passed to the bold-text helper.
            TextViewUtils.setBoldText(textViewLandPhoneNumber, landPhoneNumber, R.color.black, context);
        } else {
            textViewLandPhoneNumber.setVisibility(GONE);
        }
    }

    public void setTextViewAddresTagTitle(String strAddresTagTitle) {
        if (!TextUtils.isEmpty(strAddresTagTitle)) {
            textViewAddresTagTitle.setVisibility(View.VISIBLE);
            textViewAddresTagTitle.setText(strAddresTagTitle);
        } else {
            textViewAddresTagTitle.setVisibility(GONE);
        }
    }

    
    public void setDefaultAddress(boolean isDefault) {
        // The strip is made visible on every call, whatever value is passed; nothing in this class
        // hides it again.
        defaultAddressContainer.setVisibility(View.VISIBLE);
        int padding12= (int) getResources().getDimension(R.dimen._12dp);
        int padding10= (int) getResources().getDimension(R.dimen._10dp);
        // Padding is 12dp on the sides, 10dp on top and 4dp at the bottom, read from dimension
        // resources and cut to whole pixels.
        textViewContainer.setPadding(padding12,padding10,padding12, (int) getResources().getDimension(R.dimen._4dp));
        // true gives a yellow strip, a bold label and a green check. false gives a grey strip, a
        // regular label and a grey check, with a different label text.
        if(isDefault)
        {
           
            defaultAddressContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.yellow_light_bottom_only_radius3));
            defaultIconImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_green_check));
            textDefaultAddress.setTypeface(App.ROBOTO_BOLD);
            textDefaultAddress.setText("Geçerli Adres");
        }
        else
        {
            defaultAddressContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_grey_bottom_only_radius3));
            defaultIconImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_grey_check_15));
            textDefaultAddress.setTypeface(App.ROBOTO_REGULAR);
            textDefaultAddress.setText("Geçerli Adres Olarak Belirle");
        }
    }

}
