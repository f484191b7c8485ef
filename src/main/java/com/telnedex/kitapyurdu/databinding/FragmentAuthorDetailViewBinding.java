/*
 * Binds the fragment_author_detail_view layout to its ConstraintLayout root and 23 child views of
 * assorted types, from LinearLayouts and TextViews to a CircleImageView, a Button and a WebView.
 * Inflation goes through one of two inflate methods, and both hand the inflated root to bind; bind
 * can also be called on a view inflated elsewhere. bind checks the children one at a time in a
 * fixed order and stops at the first absent ID, so it never builds a holder with null fields.
 * Every field is final and set once in the private constructor.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAuthorDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnFollowAuthor;

  @NonNull
  public final Button buttonCollapse;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final LinearLayout contantInformationContainerView;

  @NonNull
  public final LinearLayout followContainer;

  /**
   * Declared with the CircleImageView type from an external library, so bind requires the view
   * under this ID to be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView imageViewAuthor;

  @NonNull
  public final ImageView imageViewFollowArrow;

  @NonNull
  public final LinearLayout lnFacebookView;

  @NonNull
  public final LinearLayout lnInstagramView;

  @NonNull
  public final LinearLayout lnTwitterView;

  @NonNull
  public final TextView textViewAuthorFollow;

  @NonNull
  public final ConstraintLayout textViewDescContainerView;

  @NonNull
  public final TextView textViewFacebook;

  @NonNull
  public final TextView textViewFollowCount;

  @NonNull
  public final TextView textViewInstagram;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewResume;

  @NonNull
  public final TextView textViewTwitter;

  @NonNull
  public final ImageView viewMaskScroll;

  /**
   * Held as a WebView. This class only keeps the reference and configures nothing on it.
   */
  @NonNull
  public final WebView webViewDesc;

  @NonNull
  public final ConstraintLayout webViewDescContainer;

  @NonNull
  public final LinearLayout webViewDescContainerContainer;

  /**
   * Private, with one parameter per field in the order that bind passes them. Adding a view means
   * changing the fields, this signature, the assignments and the call in bind together.
   */
  private FragmentAuthorDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFollowAuthor, @NonNull Button buttonCollapse,
      @NonNull RelativeLayout containerImageView, @NonNull ConstraintLayout containerView,
      @NonNull LinearLayout contantInformationContainerView,
      @NonNull LinearLayout followContainer, @NonNull CircleImageView imageViewAuthor,
      @NonNull ImageView imageViewFollowArrow, @NonNull LinearLayout lnFacebookView,
      @NonNull LinearLayout lnInstagramView, @NonNull LinearLayout lnTwitterView,
      @NonNull TextView textViewAuthorFollow,
      @NonNull ConstraintLayout textViewDescContainerView, @NonNull TextView textViewFacebook,
      @NonNull TextView textViewFollowCount, @NonNull TextView textViewInstagram,
      @NonNull TextView textViewName, @NonNull TextView textViewResume,
      @NonNull TextView textViewTwitter, @NonNull ImageView viewMaskScroll,
      @NonNull WebView webViewDesc, @NonNull ConstraintLayout webViewDescContainer,
      @NonNull LinearLayout webViewDescContainerContainer) {
    this.rootView = rootView;
    this.btnFollowAuthor = btnFollowAuthor;
    this.buttonCollapse = buttonCollapse;
    this.containerImageView = containerImageView;
    this.containerView = containerView;
    this.contantInformationContainerView = contantInformationContainerView;
    this.followContainer = followContainer;
    this.imageViewAuthor = imageViewAuthor;
    this.imageViewFollowArrow = imageViewFollowArrow;
    this.lnFacebookView = lnFacebookView;
    this.lnInstagramView = lnInstagramView;
    this.lnTwitterView = lnTwitterView;
    this.textViewAuthorFollow = textViewAuthorFollow;
    this.textViewDescContainerView = textViewDescContainerView;
    this.textViewFacebook = textViewFacebook;
    this.textViewFollowCount = textViewFollowCount;
    this.textViewInstagram = textViewInstagram;
    this.textViewName = textViewName;
    this.textViewResume = textViewResume;
    this.textViewTwitter = textViewTwitter;
    this.viewMaskScroll = viewMaskScroll;
    this.webViewDesc = webViewDesc;
    this.webViewDescContainer = webViewDescContainer;
    this.webViewDescContainerContainer = webViewDescContainerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and uses parent only to build layout params; the later
    // addView does the attaching. parent must be non-null whenever attachToParent is true, or that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view was already added to parent, so a failed lookup leaves the inflated
    // view attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so when a check fails and breaks out of
    // this block, id names the view that was not found. Only the first absent ID in this order is
    // ever reported, even if several are absent.
    missingId: {
      id = R.id.btnFollowAuthor;
      // findChildViewById is generic over the expected type, so a view with this ID but an
      // incompatible class throws ClassCastException at this assignment rather than returning
      // null.
      LinearLayout btnFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowAuthor == null) {
        break missingId;
      }

      id = R.id.buttonCollapse;
      Button buttonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollapse == null) {
        break missingId;
      }

      id = R.id.containerImageView;
      RelativeLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contantInformationContainerView;
      // The ID and the field both use the spelling contantInformationContainerView, and the lookup
      // depends on that exact name.
      LinearLayout contantInformationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (contantInformationContainerView == null) {
        break missingId;
      }

      id = R.id.followContainer;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.imageViewAuthor;
      CircleImageView imageViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthor == null) {
        break missingId;
      }

      id = R.id.imageViewFollowArrow;
      ImageView imageViewFollowArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFollowArrow == null) {
        break missingId;
      }

      id = R.id.lnFacebookView;
      LinearLayout lnFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (lnFacebookView == null) {
        break missingId;
      }

      id = R.id.lnInstagramView;
      LinearLayout lnInstagramView = ViewBindings.findChildViewById(rootView, id);
      if (lnInstagramView == null) {
        break missingId;
      }

      id = R.id.lnTwitterView;
      LinearLayout lnTwitterView = ViewBindings.findChildViewById(rootView, id);
      if (lnTwitterView == null) {
        break missingId;
      }

      id = R.id.textViewAuthorFollow;
      TextView textViewAuthorFollow = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorFollow == null) {
        break missingId;
      }

      id = R.id.textViewDescContainerView;
      ConstraintLayout textViewDescContainerView = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescContainerView == null) {
        break missingId;
      }

      id = R.id.textViewFacebook;
      TextView textViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textViewFacebook == null) {
        break missingId;
      }

      id = R.id.textViewFollowCount;
      TextView textViewFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowCount == null) {
        break missingId;
      }

      id = R.id.textViewInstagram;
      TextView textViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagram == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewResume;
      TextView textViewResume = ViewBindings.findChildViewById(rootView, id);
      if (textViewResume == null) {
        break missingId;
      }

      id = R.id.textViewTwitter;
      TextView textViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwitter == null) {
        break missingId;
      }

      id = R.id.viewMaskScroll;
      ImageView viewMaskScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskScroll == null) {
        break missingId;
      }

      id = R.id.webViewDesc;
      WebView webViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (webViewDesc == null) {
        break missingId;
      }

      id = R.id.webViewDescContainer;
      ConstraintLayout webViewDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescContainer == null) {
        break missingId;
      }

      id = R.id.webViewDescContainerContainer;
      LinearLayout webViewDescContainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescContainerContainer == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, after all 23 lookups have succeeded.
      return new FragmentAuthorDetailViewBinding((ConstraintLayout) rootView, btnFollowAuthor,
          buttonCollapse, containerImageView, containerView, contantInformationContainerView,
          followContainer, imageViewAuthor, imageViewFollowArrow, lnFacebookView, lnInstagramView,
          lnTwitterView, textViewAuthorFollow, textViewDescContainerView, textViewFacebook,
          textViewFollowCount, textViewInstagram, textViewName, textViewResume, textViewTwitter,
          viewMaskScroll, webViewDesc, webViewDescContainer, webViewDescContainerContainer);
    }
    // getResourceName gives the package-qualified form. For example, a failure on textViewName
    // yields a message ending in the app's package followed by :id/textViewName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
