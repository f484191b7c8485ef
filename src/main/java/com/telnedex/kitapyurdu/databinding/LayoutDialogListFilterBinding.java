/*
 * Binds a filterable dialog list layout with a LinearLayout root that holds a clear icon, a
 * ListView and a search EditText. Both inflate methods end in bind, which checks the three
 * children in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutDialogListFilterBinding implements ViewBinding {

private final LinearLayout rootView;

public final ImageView btnClear;

public final ListView dialogListView;

public final EditText searchBox;

private LayoutDialogListFilterBinding(LinearLayout rootView, ImageView btnClear, ListView dialogListView, EditText searchBox) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.dialogListView = dialogListView;
        this.searchBox = searchBox;
        }

@Override
public LinearLayout getRoot() {
        return rootView;
        }

public static LayoutDialogListFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
        }

public static LayoutDialogListFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout root for bind; attaching,
        // when requested, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_list_filter, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
        }

public static LayoutDialogListFilterBinding bind(View rootView) {
        // id is set before the block and updated before each lookup, so after a break it always
        // names the view that was not found.
        int id = R.id.btn_clear;
        missingId: {
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear == null) {
        break missingId;
        } else {
        // Reached only if btnClear was found; the nested else branches keep each later lookup
        // behind the success of the one before it.
        id = R.id.dialogListView;
        ListView dialogListView = ViewBindings.findChildViewById(rootView, id);
        if (dialogListView == null) {
        break missingId;
        } else {
        id = R.id.search_box;
        EditText searchBox = ViewBindings.findChildViewById(rootView, id);
        if (searchBox == null) {
        break missingId;
        } else {
        // Reached only when all three views exist; the root cast throws a ClassCastException if it
        // is not a LinearLayout.
        return new LayoutDialogListFilterBinding((LinearLayout)rootView, btnClear, dialogListView, searchBox);
        }
        }
        }
        }

        // Only a break reaches this line, so id is the ID of the missing view, and getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
