/*
 * Binds the views of the component_review_base layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * through the private constructor or throws an exception naming the first id it could not find.
 * The root must be a ConstraintLayout, because bind casts it and also stores it as
 * reviewContainerParent. A built instance only holds references and never looks views up again, so
 * it stays tied to the one view tree it was bound to.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.LayoutedTextView;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. Every field is assigned once
 * and refers to a view in the tree under the same root.
 */
public final class ComponentReviewBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout agreeCountContainer;

  @NonNull
  public final LinearLayout buttonAgree;

  @NonNull
  public final LinearLayout buttonCollapse;

  @NonNull
  public final LinearLayout buttonDisagree;

  @NonNull
  public final ImageView buttonFeedback;

  @NonNull
  public final LinearLayout buttonHideAnswers;

  @NonNull
  public final LinearLayout buttonReviewReply;

  @NonNull
  public final LinearLayout buttonShowMoreAnswers;

  @NonNull
  public final LinearLayout buttonSupport;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout containerProfileImage;

  @NonNull
  public final ConstraintLayout containerVote;

  @NonNull
  public final LinearLayout dateRatingContainerView;

  @NonNull
  public final RelativeLayout disagreeCountContainer;

  @NonNull
  public final ConstraintLayout headInfo;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final CircleImageView imageViewBadge;

  @NonNull
  public final ImageView imageViewButtonCollapse;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewShowMoreAnswers;

  @NonNull
  public final ImageView imageViewTopRight;

  @NonNull
  public final RatingBar ratingBarReview;

  @NonNull
  public final RecyclerView recyclerViewReplies;

  /**
   * This is the root itself, not a child: bind fills it by casting rootView instead of by a
   * lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reviewContainerParent;

  @NonNull
  public final ToolTipView reviewToolTip;

  @NonNull
  public final RelativeLayout supportCountContainer;

  @NonNull
  public final TextView textViewAgreeCount;

  @NonNull
  public final TextView textViewAnswerCount;

  @NonNull
  public final TextView textViewButtonCollapse;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDisagreeCount;

  @NonNull
  public final TextView textViewProfileName;

  @NonNull
  public final TextView textViewRepliesCount;

  @NonNull
  public final LayoutedTextView textViewReview;

  @NonNull
  public final TextView textViewShowMoreAnswers;

  @NonNull
  public final TextView textViewSupportCount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtReviewSummaryNote;

  /**
   * Declared as a plain View, so whatever view class carries this id in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Takes one argument per field, in field order, and only assigns them, with no null checks. The
   * non-null promise therefore rests on bind having checked every lookup first. Many arguments
   * share a type (TextView, LinearLayout, ConstraintLayout), so swapping two of the same type
   * still compiles but binds the wrong views.
   */
  private ComponentReviewBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout agreeCountContainer, @NonNull LinearLayout buttonAgree,
      @NonNull LinearLayout buttonCollapse, @NonNull LinearLayout buttonDisagree,
      @NonNull ImageView buttonFeedback, @NonNull LinearLayout buttonHideAnswers,
      @NonNull LinearLayout buttonReviewReply, @NonNull LinearLayout buttonShowMoreAnswers,
      @NonNull LinearLayout buttonSupport, @NonNull LinearLayout buttonsContainer,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout containerProfileImage,
      @NonNull ConstraintLayout containerVote, @NonNull LinearLayout dateRatingContainerView,
      @NonNull RelativeLayout disagreeCountContainer, @NonNull ConstraintLayout headInfo,
      @NonNull LinearLayout imageContainer, @NonNull CircleImageView imageViewBadge,
      @NonNull ImageView imageViewButtonCollapse, @NonNull CircleImageView imageViewProfile,
      @NonNull ImageView imageViewShowMoreAnswers, @NonNull ImageView imageViewTopRight,
      @NonNull RatingBar ratingBarReview, @NonNull RecyclerView recyclerViewReplies,
      @NonNull ConstraintLayout reviewContainerParent, @NonNull ToolTipView reviewToolTip,
      @NonNull RelativeLayout supportCountContainer, @NonNull TextView textViewAgreeCount,
      @NonNull TextView textViewAnswerCount, @NonNull TextView textViewButtonCollapse,
      @NonNull TextView textViewDate, @NonNull TextView textViewDisagreeCount,
      @NonNull TextView textViewProfileName, @NonNull TextView textViewRepliesCount,
      @NonNull LayoutedTextView textViewReview, @NonNull TextView textViewShowMoreAnswers,
      @NonNull TextView textViewSupportCount, @NonNull TextView textViewTitle,
      @NonNull TextView txtReviewSummaryNote, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.agreeCountContainer = agreeCountContainer;
    this.buttonAgree = buttonAgree;
    this.buttonCollapse = buttonCollapse;
    this.buttonDisagree = buttonDisagree;
    this.buttonFeedback = buttonFeedback;
    this.buttonHideAnswers = buttonHideAnswers;
    this.buttonReviewReply = buttonReviewReply;
    this.buttonShowMoreAnswers = buttonShowMoreAnswers;
    this.buttonSupport = buttonSupport;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.containerProfileImage = containerProfileImage;
    this.containerVote = containerVote;
    this.dateRatingContainerView = dateRatingContainerView;
    this.disagreeCountContainer = disagreeCountContainer;
    this.headInfo = headInfo;
    this.imageContainer = imageContainer;
    this.imageViewBadge = imageViewBadge;
    this.imageViewButtonCollapse = imageViewButtonCollapse;
    this.imageViewProfile = imageViewProfile;
    this.imageViewShowMoreAnswers = imageViewShowMoreAnswers;
    this.imageViewTopRight = imageViewTopRight;
    this.ratingBarReview = ratingBarReview;
    this.recyclerViewReplies = recyclerViewReplies;
    // Receives the same object as rootView, which bind passes twice.
    this.reviewContainerParent = reviewContainerParent;
    this.reviewToolTip = reviewToolTip;
    this.supportCountContainer = supportCountContainer;
    this.textViewAgreeCount = textViewAgreeCount;
    this.textViewAnswerCount = textViewAnswerCount;
    this.textViewButtonCollapse = textViewButtonCollapse;
    this.textViewDate = textViewDate;
    this.textViewDisagreeCount = textViewDisagreeCount;
    this.textViewProfileName = textViewProfileName;
    this.textViewRepliesCount = textViewRepliesCount;
    this.textViewReview = textViewReview;
    this.textViewShowMoreAnswers = textViewShowMoreAnswers;
    this.textViewSupportCount = textViewSupportCount;
    this.textViewTitle = textViewTitle;
    this.txtReviewSummaryNote = txtReviewSummaryNote;
    this.viewShadow = viewShadow;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received. It is the view a caller must
   * add to a container when inflating without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. LayoutInflater then ignores the root's layout_ attributes,
   * because there is no parent to build layout params from, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ComponentReviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params for the root. Attaching happens
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.component_review_base, parent, false);
    // addView is called on parent here, so a caller asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, inflate fails here with the exception thrown by bind, and
    // no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, not only one produced by inflate, as long
   * as the root is a ConstraintLayout that holds every required id.
   */
  @NonNull
  public static ComponentReviewBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block. A null result breaks out with id still set to
    // the failing lookup, skips the constructor call, and falls through to the throw after the
    // block. Lookups run in the written order, so only the first missing id is reported. For
    // example, if both buttonAgree and viewShadow are absent, the block exits at buttonAgree and
    // the message names only that id.
    missingId: {
      id = R.id.agreeCountContainer;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this id but another class fails with ClassCastException instead of
      // the missing-view message.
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

      id = R.id.buttonHideAnswers;
      LinearLayout buttonHideAnswers = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideAnswers == null) {
        break missingId;
      }

      id = R.id.buttonReviewReply;
      LinearLayout buttonReviewReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewReply == null) {
        break missingId;
      }

      id = R.id.buttonShowMoreAnswers;
      LinearLayout buttonShowMoreAnswers = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMoreAnswers == null) {
        break missingId;
      }

      id = R.id.buttonSupport;
      LinearLayout buttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerProfileImage;
      RelativeLayout containerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileImage == null) {
        break missingId;
      }

      id = R.id.containerVote;
      ConstraintLayout containerVote = ViewBindings.findChildViewById(rootView, id);
      if (containerVote == null) {
        break missingId;
      }

      id = R.id.dateRatingContainerView;
      LinearLayout dateRatingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRatingContainerView == null) {
        break missingId;
      }

      id = R.id.disagreeCountContainer;
      RelativeLayout disagreeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (disagreeCountContainer == null) {
        break missingId;
      }

      id = R.id.headInfo;
      ConstraintLayout headInfo = ViewBindings.findChildViewById(rootView, id);
      if (headInfo == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBadge;
      CircleImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.imageViewButtonCollapse;
      ImageView imageViewButtonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButtonCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageViewShowMoreAnswers;
      ImageView imageViewShowMoreAnswers = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowMoreAnswers == null) {
        break missingId;
      }

      id = R.id.imageViewTopRight;
      ImageView imageViewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopRight == null) {
        break missingId;
      }

      id = R.id.ratingBarReview;
      RatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      id = R.id.recyclerViewReplies;
      RecyclerView recyclerViewReplies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReplies == null) {
        break missingId;
      }

      // No lookup or null check is made here, because the root itself fills this field. The cast
      // runs only after the lookups above succeed, and it throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout reviewContainerParent = (ConstraintLayout) rootView;

      // The lookups resume after the root cast and keep the same break-on-null rule, so a missing
      // id below is still reported by name.
      id = R.id.reviewToolTip;
      ToolTipView reviewToolTip = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolTip == null) {
        break missingId;
      }

      id = R.id.supportCountContainer;
      RelativeLayout supportCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportCountContainer == null) {
        break missingId;
      }

      id = R.id.textViewAgreeCount;
      TextView textViewAgreeCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreeCount == null) {
        break missingId;
      }

      id = R.id.textViewAnswerCount;
      TextView textViewAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerCount == null) {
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

      id = R.id.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.textViewRepliesCount;
      TextView textViewRepliesCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepliesCount == null) {
        break missingId;
      }

      id = R.id.textViewReview;
      // Typed as LayoutedTextView, so this id must sit on a view of that class in the layout, not
      // on a plain TextView.
      LayoutedTextView textViewReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewReview == null) {
        break missingId;
      }

      id = R.id.textViewShowMoreAnswers;
      TextView textViewShowMoreAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMoreAnswers == null) {
        break missingId;
      }

      id = R.id.textViewSupportCount;
      TextView textViewSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupportCount == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtReviewSummaryNote;
      TextView txtReviewSummaryNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewSummaryNote == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      // This is the last lookup, so reaching the constructor below means every required id
      // resolved to a non-null view.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only if no lookup broke out. The root is passed twice, as rootView and as
      // reviewContainerParent, which is why getRoot() and reviewContainerParent refer to the same
      // view.
      return new ComponentReviewBaseBinding((ConstraintLayout) rootView, agreeCountContainer,
          buttonAgree, buttonCollapse, buttonDisagree, buttonFeedback, buttonHideAnswers,
          buttonReviewReply, buttonShowMoreAnswers, buttonSupport, buttonsContainer, container,
          containerProfileImage, containerVote, dateRatingContainerView, disagreeCountContainer,
          headInfo, imageContainer, imageViewBadge, imageViewButtonCollapse, imageViewProfile,
          imageViewShowMoreAnswers, imageViewTopRight, ratingBarReview, recyclerViewReplies,
          reviewContainerParent, reviewToolTip, supportCountContainer, textViewAgreeCount,
          textViewAnswerCount, textViewButtonCollapse, textViewDate, textViewDisagreeCount,
          textViewProfileName, textViewRepliesCount, textViewReview, textViewShowMoreAnswers,
          textViewSupportCount, textViewTitle, txtReviewSummaryNote, viewShadow);
    }
    // id still holds the lookup that returned null, because each step sets id before it searches.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field. Any missing view surfaces at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
