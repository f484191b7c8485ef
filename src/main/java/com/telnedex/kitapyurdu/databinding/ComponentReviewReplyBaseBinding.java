package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telnedex.kitapyurdu.view.LayoutedTextView;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the ViewBinding for R.layout.component_review_reply_base.
 * This class ensures type safety when working with views defined in XML.
 */
public final class ComponentReviewReplyBaseBinding implements ViewBinding {

    /** Root view of the ViewBinding. */
    private final ConstraintLayout rootView;

    /** agreeCountContainer in R.layout.component_review_reply_base. */
    public final RelativeLayout agreeCountContainer;

    /** buttonAgree in R.layout.component_review_reply_base. */
    public final LinearLayout buttonAgree;

    /** buttonCollapse in R.layout.component_review_reply_base. */
    public final LinearLayout buttonCollapse;

    /** buttonDisagree in R.layout.component_review_reply_base. */
    public final LinearLayout buttonDisagree;

    /** buttonFeedback in R.layout.component_review_reply_base. */
    public final ImageView buttonFeedback;

    /** containerProfileImage in R.layout.component_review_reply_base. */
    public final RelativeLayout containerProfileImage;

    /** containerReply in R.layout.component_review_reply_base. */
    public final ConstraintLayout containerReply;

    /** disagreeCountContainer in R.layout.component_review_reply_base. */
    public final RelativeLayout disagreeCountContainer;

    /** imageViewButtonCollapse in R.layout.component_review_reply_base. */
    public final ImageView imageViewButtonCollapse;

    /** imageViewProfile in R.layout.component_review_reply_base. */
    public final CircleImageView imageViewProfile;

    /** imageViewTopLeft in R.layout.component_review_reply_base. */
    public final ImageView imageViewTopLeft;

    /** replyToolTip in R.layout.component_review_reply_base. */
    public final ToolTipView replyToolTip;

    /** textViewAgreeCount in R.layout.component_review_reply_base. */
    public final TextView textViewAgreeCount;

    /** textViewButtonCollapse in R.layout.component_review_reply_base. */
    public final TextView textViewButtonCollapse;

    /** textViewDate in R.layout.component_review_reply_base. */
    public final TextView textViewDate;

    /** textViewDisagreeCount in R.layout.component_review_reply_base. */
    public final TextView textViewDisagreeCount;

    /** textViewName in R.layout.component_review_reply_base. */
    public final TextView textViewName;

    /** textViewReply in R.layout.component_review_reply_base. */
    public final LayoutedTextView textViewReply;

    /** viewShadow in R.layout.component_review_reply_base. */
    public final View viewShadow;


    /**
     * Constructs the ViewBinding with all defined parameters.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     *   <li>agreeCountContainer: the agreeCountContainer RelativeLayout from R.layout.component_review_reply_base</li>
     *   <li>buttonAgree: the buttonAgree LinearLayout from R.layout.component_review_reply_base</li>
     *   <li>buttonCollapse: the buttonCollapse LinearLayout from R.layout.component_review_reply_base</li>
     *   <li>buttonDisagree: the buttonDisagree LinearLayout from R.layout.component_review_reply_base</li>
     *   <li>buttonFeedback: the buttonFeedback ImageView from R.layout.component_review_reply_base</li>
     *   <li>containerProfileImage: the containerProfileImage RelativeLayout from R.layout.component_review_reply_base</li>
     *   <li>containerReply: the containerReply ConstraintLayout from R.layout.component_review_reply_base</li>
     *   <li>disagreeCountContainer: the disagreeCountContainer RelativeLayout from R.layout.component_review_reply_base</li>
     *   <li>imageViewButtonCollapse: the imageViewButtonCollapse ImageView from R.layout.component_review_reply_base</li>
     *   <li>imageViewProfile: the imageViewProfile CircleImageView from R.layout.component_review_reply_base</li>
     *   <li>imageViewTopLeft: the imageViewTopLeft ImageView from R.layout.component_review_reply_base</li>
     *   <li>replyToolTip: the replyToolTip ToolTipView from R.layout.component_review_reply_base</li>
     *   <li>textViewAgreeCount: the textViewAgreeCount TextView from R.layout.component_review_reply_base</li>
     *   <li>textViewButtonCollapse: the textViewButtonCollapse TextView from R.layout.component_review_reply_base</li>
     *   <li>textViewDate: the textViewDate TextView from R.layout.component_review_reply_base</li>
     *   <li>textViewDisagreeCount: the textViewDisagreeCount TextView from R.layout.component_review_reply_base</li>
     *   <li>textViewName: the textViewName TextView from R.layout.component_review_reply_base</li>
     *   <li>textViewReply: the textViewReply LayoutedTextView from R.layout.component_review_reply_base</li>
     *   <li>viewShadow: the viewShadow View from R.layout.component_review_reply_base</li>
     * </ul>
     */
    private ComponentReviewReplyBaseBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout agreeCountContainer, @NonNull LinearLayout buttonAgree, @NonNull LinearLayout buttonCollapse, @NonNull LinearLayout buttonDisagree, @NonNull ImageView buttonFeedback, @NonNull RelativeLayout containerProfileImage, @NonNull ConstraintLayout containerReply, @NonNull RelativeLayout disagreeCountContainer, @NonNull ImageView imageViewButtonCollapse, @NonNull CircleImageView imageViewProfile, @NonNull ImageView imageViewTopLeft, @NonNull ToolTipView replyToolTip, @NonNull TextView textViewAgreeCount, @NonNull TextView textViewButtonCollapse, @NonNull TextView textViewDate, @NonNull TextView textViewDisagreeCount, @NonNull TextView textViewName, @NonNull LayoutedTextView textViewReply, @NonNull View viewShadow) {
      // Only bind() calls this constructor, and only after every lookup has succeeded, so no field
      // of a built binding is ever null. The fields are final and refer to views inside the
      // inflated hierarchy; the binding holds them but does not copy them.
      this.rootView = rootView;
      this.agreeCountContainer = agreeCountContainer;
      this.buttonAgree = buttonAgree;
      this.buttonCollapse = buttonCollapse;
      this.buttonDisagree = buttonDisagree;
      this.buttonFeedback = buttonFeedback;
      this.containerProfileImage = containerProfileImage;
      this.containerReply = containerReply;
      this.disagreeCountContainer = disagreeCountContainer;
      this.imageViewButtonCollapse = imageViewButtonCollapse;
      this.imageViewProfile = imageViewProfile;
      this.imageViewTopLeft = imageViewTopLeft;
      this.replyToolTip = replyToolTip;
      this.textViewAgreeCount = textViewAgreeCount;
      this.textViewButtonCollapse = textViewButtonCollapse;
      this.textViewDate = textViewDate;
      this.textViewDisagreeCount = textViewDisagreeCount;
      this.textViewName = textViewName;
      this.textViewReply = textViewReply;
      this.viewShadow = viewShadow;
    }

  /**
   * This is exactly the view passed to bind(); the ConstraintLayout type holds because bind()
   * casts the root before it builds the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout of this binding without attaching it to a parent.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>inflater: LayoutInflater used to inflate the view</li>
   * </ul>
   * <p><b>Returns:</b> ComponentReviewReplyBaseBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding without attaching it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentReviewReplyBaseBinding binding = ComponentReviewReplyBaseBinding.inflate(inflater);
   *   setContentView(binding.getRoot());
   * </pre>
   */
  @NonNull
  public static ComponentReviewReplyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent, so
    // the caller must supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this binding and optionally attaches it to a parent.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>inflater: LayoutInflater used to inflate the view</li>
   *   <li>parent: optional parent ViewGroup to attach the view to</li>
   *   <li>attachToParent: whether the view should be attached to the parent</li>
   * </ul>
   * <p><b>Returns:</b> ComponentReviewReplyBaseBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding and optionally attaches it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentReviewReplyBaseBinding binding = ComponentReviewReplyBaseBinding.inflate(inflater, parentView, false);
   * </pre>
   */
  @NonNull
  public static ComponentReviewReplyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here. With attaching on, inflate() would return the parent
    // instead of the layout root, and bind() needs the layout root. The parent is still passed so
    // that it can generate layout params for the root.
    View root = inflater.inflate(R.layout.component_review_reply_base, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    // A tree inflated from this layout is expected to pass every lookup in bind().
    return bind(root);
  }

  /**
   * Create a ViewBinding object for an existing view hierarchy.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>rootView: the root view of the R.layout.component_review_reply_base</li>
   * </ul>
   * <p><b>Returns:</b> ComponentReviewReplyBaseBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Create a ViewBinding object for an existing view hierarchy.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   View view = LayoutInflater.from(context).inflate(R.layout.component_review_reply_base, null);
   *   ComponentReviewReplyBaseBinding binding = ComponentReviewReplyBaseBinding.bind(view);
   * </pre>
   */
  @NonNull
  public static ComponentReviewReplyBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A successful pass returns from inside the block. Leaving the block only happens through a
    // break, and then id holds the resource id of the first required child that was not found.
    missingId: {
      // Lookups run in field order, so if several children are missing, only the first in this
      // order is reported.
      id = R.id.agreeCountContainer;
      // The lookup searches the descendants of rootView and never matches rootView itself. The
      // result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException and never reaches the null check.
      RelativeLayout agreeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeCountContainer == null) {
        break missingId;
      }

      id = R.id.buttonAgree;
      LinearLayout buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonCollapse;
      LinearLayout buttonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollapse == null) {
        break missingId;
      }

      id = R.id.buttonDisagree;
      LinearLayout buttonDisagree = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisagree == null) {
        break missingId;
      }

      id = R.id.buttonFeedback;
      ImageView buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.containerProfileImage;
      RelativeLayout containerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileImage == null) {
        break missingId;
      }

      id = R.id.containerReply;
      ConstraintLayout containerReply = ViewBindings.findChildViewById(rootView, id);
      if (containerReply == null) {
        break missingId;
      }

      id = R.id.disagreeCountContainer;
      RelativeLayout disagreeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (disagreeCountContainer == null) {
        break missingId;
      }

      id = R.id.imageViewButtonCollapse;
      ImageView imageViewButtonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButtonCollapse == null) {
        break missingId;
      }

      // The view with this id must be a CircleImageView or a subclass of it; a plain ImageView
      // fails the assignment cast.
      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageViewTopLeft;
      ImageView imageViewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopLeft == null) {
        break missingId;
      }

      id = R.id.replyToolTip;
      ToolTipView replyToolTip = ViewBindings.findChildViewById(rootView, id);
      if (replyToolTip == null) {
        break missingId;
      }

      id = R.id.textViewAgreeCount;
      TextView textViewAgreeCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreeCount == null) {
        break missingId;
      }

      id = R.id.textViewButtonCollapse;
      TextView textViewButtonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonCollapse == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDisagreeCount;
      TextView textViewDisagreeCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisagreeCount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      // A plain TextView with this id is not enough; the assignment requires a LayoutedTextView.
      LayoutedTextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all child lookups have passed.
      return new ComponentReviewReplyBaseBinding((ConstraintLayout) rootView, agreeCountContainer,
          buttonAgree, buttonCollapse, buttonDisagree, buttonFeedback, containerProfileImage,
          containerReply, disagreeCountContainer, imageViewButtonCollapse, imageViewProfile,
          imageViewTopLeft, replyToolTip, textViewAgreeCount, textViewButtonCollapse, textViewDate,
          textViewDisagreeCount, textViewName, textViewReply, viewShadow);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // ":id/buttonAgree" when buttonAgree is absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers never receive a null or partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
