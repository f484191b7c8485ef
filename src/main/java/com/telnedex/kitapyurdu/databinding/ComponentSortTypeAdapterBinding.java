package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * Holds the ViewBinding for R.layout.component_sort_type_adapter.
 * This class ensures type safety when working with views defined in XML.
 */
public final class ComponentSortTypeAdapterBinding implements ViewBinding {

    /** Root view of the ViewBinding. */
    private final ConstraintLayout rootView;

    /** badgeContainerView in R.layout.component_sort_type_adapter. */
    public final LinearLayout badgeContainerView;

    /** bottomLine in R.layout.component_sort_type_adapter. */
    public final View bottomLine;

    /** containerView in R.layout.component_sort_type_adapter. */
    public final ConstraintLayout containerView;

    /** imageViewSelected in R.layout.component_sort_type_adapter. */
    public final ImageView imageViewSelected;

    /** textViewBadge in R.layout.component_sort_type_adapter. */
    public final TextView textViewBadge;

    /** textViewSortType in R.layout.component_sort_type_adapter. */
    public final TextView textViewSortType;


    /**
     * Constructs the ViewBinding with all defined parameters.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     *   <li>badgeContainerView: the badgeContainerView LinearLayout from R.layout.component_sort_type_adapter</li>
     *   <li>bottomLine: the bottomLine View from R.layout.component_sort_type_adapter</li>
     *   <li>containerView: the containerView ConstraintLayout from R.layout.component_sort_type_adapter</li>
     *   <li>imageViewSelected: the imageViewSelected ImageView from R.layout.component_sort_type_adapter</li>
     *   <li>textViewBadge: the textViewBadge TextView from R.layout.component_sort_type_adapter</li>
     *   <li>textViewSortType: the textViewSortType TextView from R.layout.component_sort_type_adapter</li>
     * </ul>
     */
    private ComponentSortTypeAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout badgeContainerView, @NonNull View bottomLine, @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewSelected, @NonNull TextView textViewBadge, @NonNull TextView textViewSortType) {
      // containerView is the same object as rootView, because bind() fills both from the root.
      this.rootView = rootView;
      this.badgeContainerView = badgeContainerView;
      this.bottomLine = bottomLine;
      this.containerView = containerView;
      this.imageViewSelected = imageViewSelected;
      this.textViewBadge = textViewBadge;
      this.textViewSortType = textViewSortType;
    }

  /**
   * This is the same instance as containerView; bind() cast it to ConstraintLayout.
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
   * <p><b>Returns:</b> ComponentSortTypeAdapterBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding without attaching it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSortTypeAdapterBinding binding = ComponentSortTypeAdapterBinding.inflate(inflater);
   *   setContentView(binding.getRoot());
   * </pre>
   */
  @NonNull
  public static ComponentSortTypeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until the caller sets
    // layout params.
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
   * <p><b>Returns:</b> ComponentSortTypeAdapterBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding and optionally attaches it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSortTypeAdapterBinding binding = ComponentSortTypeAdapterBinding.inflate(inflater, parentView, false);
   * </pre>
   */
  @NonNull
  public static ComponentSortTypeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so that the layout root is returned, not the parent. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.component_sort_type_adapter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a ViewBinding object for an existing view hierarchy.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>rootView: the root view of the R.layout.component_sort_type_adapter</li>
   * </ul>
   * <p><b>Returns:</b> ComponentSortTypeAdapterBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Create a ViewBinding object for an existing view hierarchy.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   View view = LayoutInflater.from(context).inflate(R.layout.component_sort_type_adapter, null);
   *   ComponentSortTypeAdapterBinding binding = ComponentSortTypeAdapterBinding.bind(view);
   * </pre>
   */
  @NonNull
  public static ComponentSortTypeAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving the block by a break means id holds the first required child that was not found.
    missingId: {
      id = R.id.badgeContainerView;
      LinearLayout badgeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerView == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // containerView is the root view itself.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      // The containerView cast above does not change id. A root that is not a ConstraintLayout has
      // already thrown ClassCastException there, before this and the later children are checked.
      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewSortType;
      TextView textViewSortType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortType == null) {
        break missingId;
      }

      // Both this argument and containerView are the same root view.
      return new ComponentSortTypeAdapterBinding((ConstraintLayout) rootView, badgeContainerView,
          bottomLine, containerView, imageViewSelected, textViewBadge, textViewSortType);
    }
    // The name has the form package:id/entry, for example ending in ":id/textViewBadge".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a binding with a null field; a missing child always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
