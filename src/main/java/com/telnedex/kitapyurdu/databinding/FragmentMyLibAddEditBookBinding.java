/*
 * Binds the fragment_my_lib_add_edit_book layout, rooted in a ConstraintLayout, to typed fields:
 * three FButton views, an ImageView, eight InputViewWithTextView fields, a NestedScrollView, a
 * CardView and a nested ProgressBinding. The inflate overloads build the tree and pass its root to
 * bind. bind finds each view by ID in a fixed order and wraps the mainProgress view in its own
 * binding. It constructs the instance only when every lookup succeeded, and otherwise throws
 * naming the first ID that was missed.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class FragmentMyLibAddEditBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton addButton;

  @NonNull
  public final ImageView bookPhotoImageView;

  @NonNull
  public final FButton choosePhoto;

  @NonNull
  public final InputViewWithTextView descriptionField;

  @NonNull
  public final InputViewWithTextView languageField;

  /**
   * A nested binding rather than a View. bind creates it from the view under R.id.mainProgress
   * after checking that the view exists.
   */
  @NonNull
  public final ProgressBinding mainProgress;

  @NonNull
  public final InputViewWithTextView manufacturerField;

  @NonNull
  public final InputViewWithTextView nameField;

  @NonNull
  public final InputViewWithTextView noteField;

  @NonNull
  public final InputViewWithTextView pageField;

  @NonNull
  public final InputViewWithTextView publisherField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FButton takePhoto;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final InputViewWithTextView yearField;

  /**
   * Private, so instances come only from bind once all fifteen lookups have returned a view.
   */
  private FragmentMyLibAddEditBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton addButton, @NonNull ImageView bookPhotoImageView,
      @NonNull FButton choosePhoto, @NonNull InputViewWithTextView descriptionField,
      @NonNull InputViewWithTextView languageField, @NonNull ProgressBinding mainProgress,
      @NonNull InputViewWithTextView manufacturerField, @NonNull InputViewWithTextView nameField,
      @NonNull InputViewWithTextView noteField, @NonNull InputViewWithTextView pageField,
      @NonNull InputViewWithTextView publisherField, @NonNull NestedScrollView scrollView,
      @NonNull FButton takePhoto, @NonNull CardView topCardView,
      @NonNull InputViewWithTextView yearField) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bookPhotoImageView = bookPhotoImageView;
    this.choosePhoto = choosePhoto;
    this.descriptionField = descriptionField;
    this.languageField = languageField;
    this.mainProgress = mainProgress;
    this.manufacturerField = manufacturerField;
    this.nameField = nameField;
    this.noteField = noteField;
    this.pageField = pageField;
    this.publisherField = publisherField;
    this.scrollView = scrollView;
    this.takePhoto = takePhoto;
    this.topCardView = topCardView;
    this.yearField = yearField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyLibAddEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibAddEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root itself is returned. The parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_lib_add_edit_book, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibAddEditBookBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // IDs mix forms such as add_button and choosePhoto, so a field name does not always match
      // its ID. Renaming a view in the layout must keep the R.id constant used here in step.
      id = R.id.add_button;
      FButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.book_photo_image_view;
      ImageView bookPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookPhotoImageView == null) {
        break missingId;
      }

      id = R.id.choosePhoto;
      FButton choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.description_field;
      InputViewWithTextView descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.language_field;
      InputViewWithTextView languageField = ViewBindings.findChildViewById(rootView, id);
      if (languageField == null) {
        break missingId;
      }

      id = R.id.mainProgress;
      // Kept as a plain View because its only use is to be wrapped by ProgressBinding.bind below.
      View mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so ProgressBinding.bind never receives null.
      ProgressBinding binding_mainProgress = ProgressBinding.bind(mainProgress);

      id = R.id.manufacturer_field;
      InputViewWithTextView manufacturerField = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerField == null) {
        break missingId;
      }

      id = R.id.name_field;
      InputViewWithTextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.note_field;
      InputViewWithTextView noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.page_field;
      InputViewWithTextView pageField = ViewBindings.findChildViewById(rootView, id);
      if (pageField == null) {
        break missingId;
      }

      id = R.id.publisher_field;
      InputViewWithTextView publisherField = ViewBindings.findChildViewById(rootView, id);
      if (publisherField == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Assigning the result to a concrete type casts the found view. A wrong type under this ID
      // raises ClassCastException instead of the missing-ID exception.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      FButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.top_card_view;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.year_field;
      InputViewWithTextView yearField = ViewBindings.findChildViewById(rootView, id);
      if (yearField == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout.
      return new FragmentMyLibAddEditBookBinding((ConstraintLayout) rootView, addButton,
          bookPhotoImageView, choosePhoto, descriptionField, languageField, binding_mainProgress,
          manufacturerField, nameField, noteField, pageField, publisherField, scrollView, takePhoto,
          topCardView, yearField);
    }
    // If takePhoto and year_field are both absent, only takePhoto is named, because it is looked
    // up earlier and the break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
