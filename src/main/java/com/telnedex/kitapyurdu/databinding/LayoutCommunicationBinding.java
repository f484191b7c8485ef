/*
 * Builds the communication screen from its layout resource and keeps its RelativeLayout root and
 * seven child views in final fields. These are a header WebView, two RecyclerViews, an image, a
 * scroll view, a section layout and a header text. inflate creates the tree and passes it to bind.
 * bind resolves every child by id in a fixed order and throws on the first one missing, so each
 * field of a returned binding is set.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCommunicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView communicationHeaderWebView;

  @NonNull
  public final RecyclerView communicationInfoListWithType;

  @NonNull
  public final RecyclerView communicationInfoListWithoutType;

  @NonNull
  public final ImageView imgEtbis;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView txtHeader;

  private LayoutCommunicationBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView communicationHeaderWebView,
      @NonNull RecyclerView communicationInfoListWithType,
      @NonNull RecyclerView communicationInfoListWithoutType, @NonNull ImageView imgEtbis,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sectionOne,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.communicationHeaderWebView = communicationHeaderWebView;
    this.communicationInfoListWithType = communicationInfoListWithType;
    this.communicationInfoListWithoutType = communicationInfoListWithoutType;
    this.imgEtbis = imgEtbis;
    this.scrollView = scrollView;
    this.sectionOne = sectionOne;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below attaches the root when asked,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup reassigns id before searching, so when a view is missing, id holds that view's
    // id as the block exits. For example, if the web view and both lists are found but imgEtbis is
    // not, the error names imgEtbis.
    missingId: {
      id = R.id.communicationHeaderWebView;
      WebView communicationHeaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (communicationHeaderWebView == null) {
        break missingId;
      }

      id = R.id.communicationInfoListWithType;
      // The two RecyclerViews have the same type and differ only by id, so each field gets exactly
      // the list whose id it asks for.
      RecyclerView communicationInfoListWithType = ViewBindings.findChildViewById(rootView, id);
      if (communicationInfoListWithType == null) {
        break missingId;
      }

      id = R.id.communicationInfoListWithoutType;
      RecyclerView communicationInfoListWithoutType = ViewBindings.findChildViewById(rootView, id);
      if (communicationInfoListWithoutType == null) {
        break missingId;
      }

      id = R.id.imgEtbis;
      // The result is cast to the variable's type on assignment. A view with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      ImageView imgEtbis = ViewBindings.findChildViewById(rootView, id);
      if (imgEtbis == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutCommunicationBinding((RelativeLayout) rootView, communicationHeaderWebView,
          communicationInfoListWithType, communicationInfoListWithoutType, imgEtbis, scrollView,
          sectionOne, txtHeader);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
