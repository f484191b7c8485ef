package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * Holds the ViewBinding for R.layout.component_search_view.
 * This class ensures type safety when working with views defined in XML.
 */
public final class ComponentSearchViewBinding implements ViewBinding {

    /** Root view of the ViewBinding. */
    private final RelativeLayout rootView;

    /** alternativeSearchs in R.layout.component_search_view. */
    public final LinearLayout alternativeSearchs;

    /** btnBarcodeSearch in R.layout.component_search_view. */
    public final ImageView btnBarcodeSearch;

    /** btnClear in R.layout.component_search_view. */
    public final ImageView btnClear;

    /** btnVoiceSearch in R.layout.component_search_view. */
    public final ImageView btnVoiceSearch;

    /** searchEditText in R.layout.component_search_view. */
    public final EditText searchEditText;

    /** searchFrame in R.layout.component_search_view. */
    public final FrameLayout searchFrame;

    /** searchLayout in R.layout.component_search_view. */
    public final RelativeLayout searchLayout;


    /**
     * Constructs the ViewBinding with all defined parameters.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     *   <li>alternativeSearchs: the alternativeSearchs LinearLayout from R.layout.component_search_view</li>
     *   <li>btnBarcodeSearch: the btnBarcodeSearch ImageView from R.layout.component_search_view</li>
     *   <li>btnClear: the btnClear ImageView from R.layout.component_search_view</li>
     *   <li>btnVoiceSearch: the btnVoiceSearch ImageView from R.layout.component_search_view</li>
     *   <li>searchEditText: the searchEditText EditText from R.layout.component_search_view</li>
     *   <li>searchFrame: the searchFrame FrameLayout from R.layout.component_search_view</li>
     *   <li>searchLayout: the searchLayout RelativeLayout from R.layout.component_search_view</li>
     * </ul>
     */
    private ComponentSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alternativeSearchs, @NonNull ImageView btnBarcodeSearch, @NonNull ImageView btnClear, @NonNull ImageView btnVoiceSearch, @NonNull EditText searchEditText, @NonNull FrameLayout searchFrame, @NonNull RelativeLayout searchLayout) {
      // rootView and searchLayout are the same object, because bind() fills both from the root
      // view, so changes through either one affect the same view.
      this.rootView = rootView;
      this.alternativeSearchs = alternativeSearchs;
      this.btnBarcodeSearch = btnBarcodeSearch;
      this.btnClear = btnClear;
      this.btnVoiceSearch = btnVoiceSearch;
      this.searchEditText = searchEditText;
      this.searchFrame = searchFrame;
      this.searchLayout = searchLayout;
    }

  /**
   * bind() has already cast this to RelativeLayout; getRoot() and searchLayout return the same
   * instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout of this binding without attaching it to a parent.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>inflater: LayoutInflater used to inflate the view</li>
   * </ul>
   * <p><b>Returns:</b> ComponentSearchViewBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding without attaching it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSearchViewBinding binding = ComponentSearchViewBinding.inflate(inflater);
   *   setContentView(binding.getRoot());
   * </pre>
   */
  @NonNull
  public static ComponentSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so the caller has to supply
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
   * <p><b>Returns:</b> ComponentSearchViewBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Inflates the layout of this binding and optionally attaches it to a parent.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   ComponentSearchViewBinding binding = ComponentSearchViewBinding.inflate(inflater, parentView, false);
   * </pre>
   */
  @NonNull
  public static ComponentSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so that it returns the layout root that bind() needs. The
    // parent is passed only so it can generate layout params.
    View root = inflater.inflate(R.layout.component_search_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a ViewBinding object for an existing view hierarchy.
   * <p><b>Parameters:</b></p>
   * <ul>
   *   <li>rootView: the root view of the R.layout.component_search_view</li>
   * </ul>
   * <p><b>Returns:</b> ComponentSearchViewBinding - the initialized ViewBinding object</p>
   * <p><b>Description:</b> Create a ViewBinding object for an existing view hierarchy.</p>
   * <p><b>Usage Example:</b></p>
   * <pre>
   *   View view = LayoutInflater.from(context).inflate(R.layout.component_search_view, null);
   *   ComponentSearchViewBinding binding = ComponentSearchViewBinding.bind(view);
   * </pre>
   */
  @NonNull
  public static ComponentSearchViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // This block is left only by a break, and id then holds the first missing child's resource id.
    missingId: {
      id = R.id.alternativeSearchs;
      LinearLayout alternativeSearchs = ViewBindings.findChildViewById(rootView, id);
      if (alternativeSearchs == null) {
        break missingId;
      }

      // The resource id is btn_barcode_search while the field is btnBarcodeSearch. Renaming the id
      // in the layout changes the R.id name used here.
      id = R.id.btn_barcode_search;
      ImageView btnBarcodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcodeSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_voice_search;
      ImageView btnVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSearch == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchFrame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      // searchLayout is the root view itself.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout, the searchLayout cast just above this line throws
      // ClassCastException first.
      return new ComponentSearchViewBinding((RelativeLayout) rootView, alternativeSearchs,
          btnBarcodeSearch, btnClear, btnVoiceSearch, searchEditText, searchFrame, searchLayout);
    }
    // The name has the form package:id/entry, for example ending in ":id/btn_clear".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in this exception, and a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
