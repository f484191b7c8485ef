/*
 * Binds the fragment_my_read_list layout, a RelativeLayout root, to typed fields. The fields are
 * three RelativeLayout buttons, a name and a count TextView pair for each, a container, a tab
 * group, a RecyclerView and a small ProgressBar. inflate builds the tree and calls bind, which
 * finds all thirteen ids in declaration order and passes them to the private constructor. The
 * first id not found aborts the binding with an exception naming it.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentMyReadListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRead, btnReading and btnWillRead are typed RelativeLayout, not Button. The layout must
   * declare them as RelativeLayout or a subclass, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnRead;

  @NonNull
  public final RelativeLayout btnReading;

  @NonNull
  public final RelativeLayout btnWillRead;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final LinearLayout tabGroup;

  /**
   * The six TextViews come in name pairs that mirror the three buttons, such as textViewRead and
   * textViewReadCount. Both members of every pair are required by bind.
   */
  @NonNull
  public final TextView textViewRead;

  @NonNull
  public final TextView textViewReadCount;

  @NonNull
  public final TextView textViewReading;

  @NonNull
  public final TextView textViewReadingCount;

  @NonNull
  public final TextView textViewWillRead;

  @NonNull
  public final TextView textViewWillReadCount;

  /**
   * Private, so only bind builds an instance. Six parameters are TextViews and three are
   * RelativeLayouts, so the positional call in bind must follow this order exactly. Swapping two
   * same-typed arguments compiles and silently mislabels the fields.
   */
  private FragmentMyReadListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRead, @NonNull RelativeLayout btnReading,
      @NonNull RelativeLayout btnWillRead, @NonNull LinearLayout containerView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar smallProgress,
      @NonNull LinearLayout tabGroup, @NonNull TextView textViewRead,
      @NonNull TextView textViewReadCount, @NonNull TextView textViewReading,
      @NonNull TextView textViewReadingCount, @NonNull TextView textViewWillRead,
      @NonNull TextView textViewWillReadCount) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.btnReading = btnReading;
    this.btnWillRead = btnWillRead;
    this.containerView = containerView;
    this.recyclerView = recyclerView;
    this.smallProgress = smallProgress;
    this.tabGroup = tabGroup;
    this.textViewRead = textViewRead;
    this.textViewReadCount = textViewReadCount;
    this.textViewReading = textViewReading;
    this.textViewReadingCount = textViewReadingCount;
    this.textViewWillRead = textViewWillRead;
    this.textViewWillReadCount = textViewWillReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root for bind. Attachment
    // happens through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReadListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups follow declaration order. With textViewReading and textViewWillReadCount both
    // missing, the message names only textViewReading, because nothing after the first null is
    // looked up.
    missingId: {
      id = R.id.btnRead;
      RelativeLayout btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnReading;
      RelativeLayout btnReading = ViewBindings.findChildViewById(rootView, id);
      if (btnReading == null) {
        break missingId;
      }

      id = R.id.btnWillRead;
      RelativeLayout btnWillRead = ViewBindings.findChildViewById(rootView, id);
      if (btnWillRead == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // FragmentMyListsBinding uses the same id name, recyclerView. This search is limited to the
      // tree given to bind, so the two layouts do not pick up each other's view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      LinearLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.textViewRead;
      TextView textViewRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewRead == null) {
        break missingId;
      }

      id = R.id.textViewReadCount;
      TextView textViewReadCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadCount == null) {
        break missingId;
      }

      id = R.id.textViewReading;
      TextView textViewReading = ViewBindings.findChildViewById(rootView, id);
      if (textViewReading == null) {
        break missingId;
      }

      id = R.id.textViewReadingCount;
      TextView textViewReadingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadingCount == null) {
        break missingId;
      }

      id = R.id.textViewWillRead;
      TextView textViewWillRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewWillRead == null) {
        break missingId;
      }

      id = R.id.textViewWillReadCount;
      TextView textViewWillReadCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewWillReadCount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentMyReadListBinding((RelativeLayout) rootView, btnRead, btnReading,
          btnWillRead, containerView, recyclerView, smallProgress, tabGroup, textViewRead,
          textViewReadCount, textViewReading, textViewReadingCount, textViewWillRead,
          textViewWillReadCount);
    }
    // Only a break reaches this line, so id still holds the id of the view that was not found.
    // getResourceName turns it into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
