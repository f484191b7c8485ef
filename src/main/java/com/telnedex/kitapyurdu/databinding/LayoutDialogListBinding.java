/*
 * Binds the dialog list layout, whose root must be a LinearLayout holding a ListView with the ID
 * dialogListView. Both inflate methods end in bind, which either returns a binding with that list
 * or throws a NullPointerException naming the missing ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutDialogListBinding implements ViewBinding {

private final LinearLayout rootView;

public final ListView dialogListView;

private LayoutDialogListBinding(LinearLayout rootView, ListView dialogListView) {
        this.rootView = rootView;
        this.dialogListView = dialogListView;
        }

@Override
public LinearLayout getRoot() {
        return rootView;
        }

public static LayoutDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
        }

public static LayoutDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout root; the parent, if there
        // is one, only supplies layout params until the root is added below.
        View root = inflater.inflate(R.layout.layout_dialog_list, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
        }

public static LayoutDialogListBinding bind(View rootView) {
        // This is the only required child, so the ID is used directly rather than through a label
        // and break.
        ListView dialogListView = ViewBindings.findChildViewById(rootView, R.id.dialogListView);
        if (dialogListView == null) {
        String missingId = rootView.getResources().getResourceName(R.id.dialogListView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
        // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutDialogListBinding((LinearLayout)rootView, dialogListView);
        }
        }
        }
