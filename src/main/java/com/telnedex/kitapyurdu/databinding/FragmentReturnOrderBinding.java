/*
 * Binds the views of the fragment_return_order layout to typed fields, so callers reach them
 * without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly on a view that is already inflated.
 * bind looks up fifteen child views in a fixed order and stops at the first one that is missing,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor, so every public field is non-null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentReturnOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * passed view to RelativeLayout, so a root of any other type fails with ClassCastException
   * before this is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearEmailText;

  @NonNull
  public final ImageView btnClearNameText;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final ImageView btnClearSurnameText;

  @NonNull
  public final Button btnSendReturn;

  /**
   * Declared as a RelativeLayout rather than a Button, so the view under this id must be a
   * RelativeLayout or a subclass. A view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnShowReturnLabel;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final EditText editTextReason;

  @NonNull
  public final EditText editTextSurname;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewReasons;

  @NonNull
  public final TextView textViewOrderCode;

  @NonNull
  public final TextView textViewOrderDate;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view. It
   * only stores the references and makes no checks of its own.
   */
  private FragmentReturnOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClearEmailText, @NonNull ImageView btnClearNameText,
      @NonNull ImageView btnClearPhoneNumber, @NonNull ImageView btnClearSurnameText,
      @NonNull Button btnSendReturn, @NonNull RelativeLayout btnShowReturnLabel,
      @NonNull EditText editTextMail, @NonNull EditText editTextName,
      @NonNull EditText editTextPhoneNumber, @NonNull EditText editTextReason,
      @NonNull EditText editTextSurname, @NonNull RecyclerView recyclerViewProducts,
      @NonNull RecyclerView recyclerViewReasons, @NonNull TextView textViewOrderCode,
      @NonNull TextView textViewOrderDate) {
    this.rootView = rootView;
    this.btnClearEmailText = btnClearEmailText;
    this.btnClearNameText = btnClearNameText;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnClearSurnameText = btnClearSurnameText;
    this.btnSendReturn = btnSendReturn;
    this.btnShowReturnLabel = btnShowReturnLabel;
    this.editTextMail = editTextMail;
    this.editTextName = editTextName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextReason = editTextReason;
    this.editTextSurname = editTextSurname;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewReasons = recyclerViewReasons;
    this.textViewOrderCode = textViewOrderCode;
    this.textViewOrderDate = textViewOrderDate;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is not attached anywhere. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // always false here and is done below instead, so the returned root is the inflated layout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_return_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because this call dereferences
      // it. When it is false, a null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnOrderBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. Each step assigns it before searching, so
    // when a break leaves the block it still holds the id of the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and the block can
    // only otherwise end in a return. Checks run in the listed order, so if both editTextName and
    // editTextReason are missing, only editTextName's id is reported.
    missingId: {
      id = R.id.btn_clear_emailText;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // The result is cast to the declared type on assignment.
      ImageView btnClearEmailText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEmailText == null) {
        break missingId;
      }

      id = R.id.btn_clear_nameText;
      ImageView btnClearNameText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearNameText == null) {
        break missingId;
      }

      id = R.id.btnClearPhoneNumber;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_clear_surnameText;
      ImageView btnClearSurnameText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSurnameText == null) {
        break missingId;
      }

      id = R.id.btnSendReturn;
      Button btnSendReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReturn == null) {
        break missingId;
      }

      id = R.id.btnShowReturnLabel;
      RelativeLayout btnShowReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReturnLabel == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextReason;
      EditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.editTextSurname;
      EditText editTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurname == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewReasons;
      RecyclerView recyclerViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReasons == null) {
        break missingId;
      }

      id = R.id.textViewOrderCode;
      TextView textViewOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCode == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the passed root to be a
      // RelativeLayout.
      return new FragmentReturnOrderBinding((RelativeLayout) rootView, btnClearEmailText,
          btnClearNameText, btnClearPhoneNumber, btnClearSurnameText, btnSendReturn,
          btnShowReturnLabel, editTextMail, editTextName, editTextPhoneNumber, editTextReason,
          editTextSurname, recyclerViewProducts, recyclerViewReasons, textViewOrderCode,
          textViewOrderDate);
    }
    // Turns the numeric id left by the failed step into its full resource name for the exception
    // message. The local variable shares the label's name, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
