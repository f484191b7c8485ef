/*
 * Binds the six required views of the order support layout under a RelativeLayout root: two
 * ImageViews, a Button, two EditTexts and a TextView. inflate creates the layout and passes its
 * root to bind. bind looks up each id in turn and either returns the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * getRoot returns the RelativeLayout passed to bind. None of the six fields is set to the root
 * itself.
 */
public final class LayoutOrderSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearMessage;

  @NonNull
  public final ImageView btnClearSubject;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final EditText editTextSubject;

  @NonNull
  public final TextView textViewOrderId;

  private LayoutOrderSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClearMessage, @NonNull ImageView btnClearSubject,
      @NonNull Button btnSendMessage, @NonNull EditText editTextMessage,
      @NonNull EditText editTextSubject, @NonNull TextView textViewOrderId) {
    this.rootView = rootView;
    this.btnClearMessage = btnClearMessage;
    this.btnClearSubject = btnClearSubject;
    this.btnSendMessage = btnSendMessage;
    this.editTextMessage = editTextMessage;
    this.editTextSubject = editTextSubject;
    this.textViewOrderId = textViewOrderId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value equal to the layout root. addView
    // below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_order_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // If editTextMessage is absent, the checks stop there with id equal to R.id.editTextMessage,
    // and editTextSubject and textViewOrderId are never looked up.
    missingId: {
      id = R.id.btnClearMessage;
      ImageView btnClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMessage == null) {
        break missingId;
      }

      id = R.id.btnClearSubject;
      ImageView btnClearSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSubject == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextSubject;
      EditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, and any other root type throws ClassCastException
      // at this point.
      return new LayoutOrderSupportBinding((RelativeLayout) rootView, btnClearMessage,
          btnClearSubject, btnSendMessage, editTextMessage, editTextSubject, textViewOrderId);
    }
    // getResourceName gives the package:id/name form, for example
    // com.telnedex.kitapyurdu:id/btnSendMessage, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
