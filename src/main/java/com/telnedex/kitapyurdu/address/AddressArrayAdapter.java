package com.telnedex.kitapyurdu.address;

import android.content.Context;
import android.view.View;

import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for picking an address field from a list, filtering rows by text typed in Turkish or its
 * English spelling.
 */
public class AddressArrayAdapter<ObjectType>
        extends FilterableAdapter<ObjectType, String> {

    public AddressArrayAdapter(Context context, int resource, List<ObjectType> objects) {
        super(context, resource, objects);
    }

    @Override
    public void setViews(View rowView, View itemView) {
        super.setViews(rowView, itemView);
    }

    @Override
    protected String prepareFilter(CharSequence rawConstraint) {
        // Lowercased with the Turkish locale, as passesFilter does, so that I/ı and İ/i fold the
        // same way on both sides.
        return rawConstraint.toString().toLowerCase(new Locale("tr", "TR"));
    }

    @Override
    protected boolean passesFilter(ObjectType object, String filter) {
        String str = object.toString().toLowerCase(Locale.forLanguageTag("tr-TR"));
        //If search matches the original word or English word
        if (str.contains(filter) || TelnedexUtils.trEngContains(str, filter)) {
            return true;
        } else {
            //Look for any character matches
            for (String s : str.split("")) {
                if (s.contains(filter) || TelnedexUtils.trEngContains(s, filter)) {
                    return true;
                }
            }
        }
        return false;
    }

}
