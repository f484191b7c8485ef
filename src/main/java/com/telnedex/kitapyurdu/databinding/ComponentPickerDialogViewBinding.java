/*
 * Gives typed access to the views of the component_picker_dialog_view layout, whose root is a
 * LinearLayout. Callers get a binding from inflate, which inflates without attaching and then
 * optionally adds the view to a parent, or from bind when the view already exists. Both paths end
 * in bind. bind resolves 19 children by id in alphabetical order and builds the binding only when
 * none is null, so each field of a returned instance refers to a view in the same hierarchy. The
 * first absent id aborts binding with a NullPointerException carrying that id's resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class ComponentPickerDialogViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view passed to bind, so it is the one to add
   * to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View betweenMargin;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Declared with the app's own button class. The lookup result is cast to it on assignment, so
   * the layout must use this class or a subclass at this id.
   */
  @NonNull
  public final FButton btnAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final LinearLayout classicLayout;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final LinearLayout containerDesc;

  @NonNull
  public final InputViewWithTextView inputView;

  @NonNull
  public final LinearLayout inputViewContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as RecyclerViewMaxHeight, so the view at this id must be of that class, or bind fails
   * on the cast.
   */
  @NonNull
  public final RecyclerViewMaxHeight recyclerView;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View viewBottomGradient;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopGradient;

  /**
   * Only bind calls this, after checking each of the 19 child references for null. That check is
   * what lets every field be marked NonNull.
   */
  private ComponentPickerDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull View betweenMargin, @NonNull ConstraintLayout bottomView, @NonNull FButton btnAction,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout cancelButton,
      @NonNull LinearLayout classicLayout, @NonNull RelativeLayout confirmButton,
      @NonNull LinearLayout containerDesc, @NonNull InputViewWithTextView inputView,
      @NonNull LinearLayout inputViewContainer, @NonNull ProgressBar progress,
      @NonNull RecyclerViewMaxHeight recyclerView, @NonNull TextView textViewCancel,
      @NonNull TextView textViewConfirm, @NonNull TextView textViewDesc, @NonNull TextView txtHeader,
      @NonNull View viewBottomGradient, @NonNull View viewLine, @NonNull View viewTopGradient) {
    this.rootView = rootView;
    this.betweenMargin = betweenMargin;
    this.bottomView = bottomView;
    this.btnAction = btnAction;
    this.buttonClose = buttonClose;
    this.cancelButton = cancelButton;
    this.classicLayout = classicLayout;
    this.confirmButton = confirmButton;
    this.containerDesc = containerDesc;
    this.inputView = inputView;
    this.inputViewContainer = inputViewContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewDesc = textViewDesc;
    this.txtHeader = txtHeader;
    this.viewBottomGradient = viewBottomGradient;
    this.viewLine = viewLine;
    this.viewTopGradient = viewTopGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no LayoutParams from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ComponentPickerDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException at addView. With false,
   * the parent only supplies LayoutParams.
   */
  @NonNull
  public static ComponentPickerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root, which bind needs.
    // With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.component_picker_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree that holds all 19 ids below its root, whatever inflated it.
   */
  @NonNull
  public static ComponentPickerDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets the first null lookup jump past the return to the error path, with
    // id still set to the failed view's id.
    missingId: {
      id = R.id.betweenMargin;
      View betweenMargin = ViewBindings.findChildViewById(rootView, id);
      if (betweenMargin == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      FButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      RelativeLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.classicLayout;
      LinearLayout classicLayout = ViewBindings.findChildViewById(rootView, id);
      if (classicLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      RelativeLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerDesc;
      LinearLayout containerDesc = ViewBindings.findChildViewById(rootView, id);
      if (containerDesc == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputViewWithTextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.inputViewContainer;
      LinearLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Like every lookup here, the result is cast to the local type on assignment. A view with
      // this id but another class throws ClassCastException instead of taking the null path.
      RecyclerViewMaxHeight recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewBottomGradient;
      View viewBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGradient == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTopGradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // The root type is checked only here, after all lookups. A root other than LinearLayout
      // throws ClassCastException.
      return new ComponentPickerDialogViewBinding((LinearLayout) rootView, betweenMargin,
          bottomView, btnAction, buttonClose, cancelButton, classicLayout, confirmButton,
          containerDesc, inputView, inputViewContainer, progress, recyclerView, textViewCancel,
          textViewConfirm, textViewDesc, txtHeader, viewBottomGradient, viewLine, viewTopGradient);
    }
    // Resolves the numeric id to its package:id/name form for the message. For example, a layout
    // lacking txtHeader, after all earlier views were found, reports the txtHeader id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
