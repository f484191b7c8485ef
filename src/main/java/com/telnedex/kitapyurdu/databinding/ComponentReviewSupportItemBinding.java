package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the ViewBinding for R.layout.component_review_support_item.
 * This class ensures type safety when working with views defined in XML.
 */
public final class ComponentReviewSupportItemBinding implements ViewBinding {

    /** Root view of the ViewBinding. */
    private final ConstraintLayout rootView;

    /** imageContainer in R.layout.component_review_support_item. */
    public final RelativeLayout imageContainer;

    /** imageSupportChecked in R.layout.component_review_support_item. */
    public final ImageView imageSupportChecked;

    /** imageSupportIcon in R.layout.component_review_support_item. */
    public final CircleImageView imageSupportIcon;

    /** textSupportCost in R.layout.component_review_support_item. */
    public final TextView textSupportCost;

    /** textSupportTitle in R.layout.component_review_support_item. */
    public final TextView textSupportTitle;

    /** totalSupportCount in R.layout.component_review_support_item. */
    public final TextView totalSupportCount;


    /**
     * Constructs the ViewBinding with all defined parameters.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     *   <li>imageContainer: the imageContainer RelativeLayout from R.layout.component_review_support_item</li>
     *   <li>imageSupportChecked: the imageSupportChecked ImageView from R.layout.component_review_support_item</li>
     *   <li>imageSupportIcon: the imageSupportIcon CircleImageView from R.layout.component_review_support_item</li>
     *   <li>textSupportCost: the textSupportCost TextView from R.layout.component_review_support_item</li>
     *   <li>textSupportTitle: the textSupportTitle TextView from R.layout.component_review_support_item</li>
     *   <li>totalSupportCount: the totalSupportCount TextView from R.layout.component_review_support_item</li>
     * </ul>
     */
    private ComponentReviewSupportItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout imageContainer, @NonNull ImageView imageSupportChecked, @NonNull CircleImageView imageSupportIcon, @NonNull TextView textSupportCost, @NonNull TextView textSupportTitle, @NonNull TextView totalSupportCount) {
      // Only bind() calls this constructor, after all six lookups have succeeded, so every field
      // is non-null. The views remain part of the hierarchy under rootView.
      this.rootView = rootView;
      this.imageContainer = imageContainer;
      this.imageSupportChecked = imageSupportChecked;
      this.imageSupportIcon = imageSupportIcon;
      this.textSupportCost = textSupportCost;
      this.textSupportTitle = textSupportTitle;
      this.totalSupportCount = totalSupportCount;
    }

  /**
   * This returns the view given to bind(), which bind() has already cast to ConstraintLayout.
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
   * <p><b>Returns:</b> ComponentReviewSupportItemBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding without attaching it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentReviewSupportItemBinding binding = ComponentReviewSupportItemBinding.inflate(inflater);
   *   setContentView(binding.getRoot());
   * </pre>
   */
  @NonNull
  public static ComponentReviewSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root are not resolved; whoever adds the
    // root must give it layout params.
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
   * <p><b>Returns:</b> ComponentReviewSupportItemBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding and optionally attaches it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentReviewSupportItemBinding binding = ComponentReviewSupportItemBinding.inflate(inflater, parentView, false);
   * </pre>
   */
  @NonNull
  public static ComponentReviewSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so that it returns the layout root rather than the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.component_review_support_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a ViewBinding object for an existing view hierarchy.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>rootView: the root view of the R.layout.component_review_support_item</li>
   * </ul>
   * <p><b>Returns:</b> ComponentReviewSupportItemBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Create a ViewBinding object for an existing view hierarchy.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   View view = LayoutInflater.from(context).inflate(R.layout.component_review_support_item, null);
   *   ComponentReviewSupportItemBinding binding = ComponentReviewSupportItemBinding.bind(view);
   * </pre>
   */
  @NonNull
  public static ComponentReviewSupportItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The only way out of this block is through a break, and id then names the first required
    // child that is missing.
    missingId: {
      // The lookup order decides which id is reported when more than one child is missing.
      id = R.id.imageContainer;
      // Only descendants of rootView are searched. A view with this id but another class fails the
      // typed assignment with ClassCastException.
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageSupportChecked;
      ImageView imageSupportChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageSupportChecked == null) {
        break missingId;
      }

      id = R.id.imageSupportIcon;
      // This view must be a CircleImageView, not just any ImageView.
      CircleImageView imageSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSupportIcon == null) {
        break missingId;
      }

      id = R.id.textSupportCost;
      TextView textSupportCost = ViewBindings.findChildViewById(rootView, id);
      if (textSupportCost == null) {
        break missingId;
      }

      id = R.id.textSupportTitle;
      TextView textSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportTitle == null) {
        break missingId;
      }

      id = R.id.totalSupportCount;
      TextView totalSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (totalSupportCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // children were found.
      return new ComponentReviewSupportItemBinding((ConstraintLayout) rootView, imageContainer,
          imageSupportChecked, imageSupportIcon, textSupportCost, textSupportTitle,
          totalSupportCount);
    }
    // The name comes back as package:id/entry, for example ending in ":id/textSupportCost".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends in this exception; bind() never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
