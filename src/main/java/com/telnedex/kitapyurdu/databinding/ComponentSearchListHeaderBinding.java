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
 * Holds the ViewBinding for R.layout.component_search_list_header.
 * This class ensures type safety when working with views defined in XML.
 */
public final class ComponentSearchListHeaderBinding implements ViewBinding {

    /** Root view of the ViewBinding. */
    private final ConstraintLayout rootView;

    /** arrowImageView in R.layout.component_search_list_header. */
    public final ImageView arrowImageView;

    /** bottomView in R.layout.component_search_list_header. */
    public final LinearLayout bottomView;

    /** downImage in R.layout.component_search_list_header. */
    public final ImageView downImage;

    /** searchImage in R.layout.component_search_list_header. */
    public final ImageView searchImage;

    /** searchKeyword in R.layout.component_search_list_header. */
    public final TextView searchKeyword;

    /** searchOptionText in R.layout.component_search_list_header. */
    public final TextView searchOptionText;

    /** searchOptions in R.layout.component_search_list_header. */
    public final ConstraintLayout searchOptions;

    /** searchOptionsExpandButton in R.layout.component_search_list_header. */
    public final LinearLayout searchOptionsExpandButton;

    /** sortSuggestContainer in R.layout.component_search_list_header. */
    public final LinearLayout sortSuggestContainer;

    /** sortSuggestTextView in R.layout.component_search_list_header. */
    public final TextView sortSuggestTextView;


    /**
     * Constructs the ViewBinding with all defined parameters.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     *   <li>arrowImageView: the arrowImageView ImageView from R.layout.component_search_list_header</li>
     *   <li>bottomView: the bottomView LinearLayout from R.layout.component_search_list_header</li>
     *   <li>downImage: the downImage ImageView from R.layout.component_search_list_header</li>
     *   <li>searchImage: the searchImage ImageView from R.layout.component_search_list_header</li>
     *   <li>searchKeyword: the searchKeyword TextView from R.layout.component_search_list_header</li>
     *   <li>searchOptionText: the searchOptionText TextView from R.layout.component_search_list_header</li>
     *   <li>searchOptions: the searchOptions ConstraintLayout from R.layout.component_search_list_header</li>
     *   <li>searchOptionsExpandButton: the searchOptionsExpandButton LinearLayout from R.layout.component_search_list_header</li>
     *   <li>sortSuggestContainer: the sortSuggestContainer LinearLayout from R.layout.component_search_list_header</li>
     *   <li>sortSuggestTextView: the sortSuggestTextView TextView from R.layout.component_search_list_header</li>
     * </ul>
     */
    private ComponentSearchListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView, @NonNull LinearLayout bottomView, @NonNull ImageView downImage, @NonNull ImageView searchImage, @NonNull TextView searchKeyword, @NonNull TextView searchOptionText, @NonNull ConstraintLayout searchOptions, @NonNull LinearLayout searchOptionsExpandButton, @NonNull LinearLayout sortSuggestContainer, @NonNull TextView sortSuggestTextView) {
      // Only bind() calls this constructor, and only once all ten children are found, so no field
      // is null. Each field refers to a view that stays inside the root's hierarchy.
      this.rootView = rootView;
      this.arrowImageView = arrowImageView;
      this.bottomView = bottomView;
      this.downImage = downImage;
      this.searchImage = searchImage;
      this.searchKeyword = searchKeyword;
      this.searchOptionText = searchOptionText;
      this.searchOptions = searchOptions;
      this.searchOptionsExpandButton = searchOptionsExpandButton;
      this.sortSuggestContainer = sortSuggestContainer;
      this.sortSuggestTextView = sortSuggestTextView;
    }

  /**
   * The root returned here was cast to ConstraintLayout in bind() before this object existed.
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
   * <p><b>Returns:</b> ComponentSearchListHeaderBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding without attaching it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSearchListHeaderBinding binding = ComponentSearchListHeaderBinding.inflate(inflater);
   *   setContentView(binding.getRoot());
   * </pre>
   */
  @NonNull
  public static ComponentSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, so the caller must set
    // layout params when it adds the view.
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
   * <p><b>Returns:</b> ComponentSearchListHeaderBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding and optionally attaches it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSearchListHeaderBinding binding = ComponentSearchListHeaderBinding.inflate(inflater, parentView, false);
   * </pre>
   */
  @NonNull
  public static ComponentSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so that inflate() returns the layout root and not the parent. Passing
    // the parent still lets it create layout params for the root.
    View root = inflater.inflate(R.layout.component_search_list_header, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a ViewBinding object for an existing view hierarchy.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>rootView: the root view of the R.layout.component_search_list_header</li>
   * </ul>
   * <p><b>Returns:</b> ComponentSearchListHeaderBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Create a ViewBinding object for an existing view hierarchy.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   View view = LayoutInflater.from(context).inflate(R.layout.component_search_list_header, null);
   *   ComponentSearchListHeaderBinding binding = ComponentSearchListHeaderBinding.bind(view);
   * </pre>
   */
  @NonNull
  public static ComponentSearchListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Falling out of this block happens only through a break, which leaves id set to the first
    // missing child's resource id.
    missingId: {
      // Children are checked in this fixed order, and only the first missing one is named in the
      // error.
      id = R.id.arrowImageView;
      // The search covers only the descendants of rootView. A view with a matching id but a
      // different class throws ClassCastException on this assignment.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.downImage;
      ImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchKeyword;
      TextView searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.searchOptionText;
      TextView searchOptionText = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionText == null) {
        break missingId;
      }

      id = R.id.searchOptions;
      // This is a ConstraintLayout nested under the root, not the root itself; it is found by id
      // like the other children.
      ConstraintLayout searchOptions = ViewBindings.findChildViewById(rootView, id);
      if (searchOptions == null) {
        break missingId;
      }

      id = R.id.searchOptionsExpandButton;
      LinearLayout searchOptionsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionsExpandButton == null) {
        break missingId;
      }

      id = R.id.sortSuggestContainer;
      LinearLayout sortSuggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortSuggestContainer == null) {
        break missingId;
      }

      id = R.id.sortSuggestTextView;
      TextView sortSuggestTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortSuggestTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ComponentSearchListHeaderBinding((ConstraintLayout) rootView, arrowImageView,
          bottomView, downImage, searchImage, searchKeyword, searchOptionText, searchOptions,
          searchOptionsExpandButton, sortSuggestContainer, sortSuggestTextView);
    }
    // The full name has the form package:id/entry, for example ending in
    // ":id/sortSuggestTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
