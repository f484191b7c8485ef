/*
 * Wraps the inflated account-menu layout in a holder of thirty-one typed view fields plus the
 * root. inflate builds the tree from the layout resource and passes it to bind, which looks up
 * thirty descendants one by one in a fixed order and builds the holder through the private
 * constructor. mainView is not looked up: it is the root itself, cast to RelativeLayout partway
 * through the lookups. The first absent id ends bind with a NullPointerException naming that id,
 * and later ids are never checked.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.nex3z.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAccountMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as mainView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolTipView badgeToolTip;

  @NonNull
  public final FlowLayout badgesFlowLayout;

  @NonNull
  public final RelativeLayout bigProfileImageContainerView;

  @NonNull
  public final ConstraintLayout btnEditProfilPhoto;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final RelativeLayout btnResendMail;

  @NonNull
  public final ImageView chatBotImage;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final WebView footerInfoWebView;

  @NonNull
  public final RelativeLayout fullProgress;

  @NonNull
  public final CircleImageView imageViewCircleBigProfile;

  @NonNull
  public final ImageView imageViewNormalBigProfile;

  @NonNull
  public final ImageView imageViewSmallProfile;

  @NonNull
  public final LinearLayout lnAccountSettings;

  @NonNull
  public final LinearLayout lnActiveLogin;

  @NonNull
  public final LinearLayout lnLogout;

  @NonNull
  public final LinearLayout lnPassiveLogin;

  @NonNull
  public final LinearLayout mailConfirmedView;

  /**
   * Not found by id: bind fills it with the root cast to RelativeLayout, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewStateLoginFirst;

  @NonNull
  public final RecyclerView recyclerViewStateLoginFourth;

  @NonNull
  public final RecyclerView recyclerViewStateLoginSecond;

  @NonNull
  public final RecyclerView recyclerViewStateLoginThird;

  @NonNull
  public final NestedScrollView scrollAccount;

  @NonNull
  public final RelativeLayout smallProfileContainerView;

  @NonNull
  public final TextView textViewMail;

  @NonNull
  public final TextView textViewMailConfirmDesc;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtFirebaseToken;

  @NonNull
  public final TextView txtUsername;

  /**
   * Parameter order is the root, then the fields sorted by name, which is why the four recycler
   * views run First, Fourth, Second, Third. Six LinearLayouts, six RelativeLayouts, five TextViews
   * and four RecyclerViews share types, so an argument swapped in bind compiles yet binds the
   * wrong view.
   */
  private LayoutAccountMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolTipView badgeToolTip, @NonNull FlowLayout badgesFlowLayout,
      @NonNull RelativeLayout bigProfileImageContainerView,
      @NonNull ConstraintLayout btnEditProfilPhoto, @NonNull RelativeLayout btnLogin,
      @NonNull RelativeLayout btnResendMail, @NonNull ImageView chatBotImage,
      @NonNull LinearLayout containerView, @NonNull WebView footerInfoWebView,
      @NonNull RelativeLayout fullProgress, @NonNull CircleImageView imageViewCircleBigProfile,
      @NonNull ImageView imageViewNormalBigProfile, @NonNull ImageView imageViewSmallProfile,
      @NonNull LinearLayout lnAccountSettings, @NonNull LinearLayout lnActiveLogin,
      @NonNull LinearLayout lnLogout, @NonNull LinearLayout lnPassiveLogin,
      @NonNull LinearLayout mailConfirmedView, @NonNull RelativeLayout mainView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewStateLoginFirst,
      @NonNull RecyclerView recyclerViewStateLoginFourth,
      @NonNull RecyclerView recyclerViewStateLoginSecond,
      @NonNull RecyclerView recyclerViewStateLoginThird, @NonNull NestedScrollView scrollAccount,
      @NonNull RelativeLayout smallProfileContainerView, @NonNull TextView textViewMail,
      @NonNull TextView textViewMailConfirmDesc, @NonNull TextView txtAppVersion,
      @NonNull TextView txtFirebaseToken, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.badgeToolTip = badgeToolTip;
    this.badgesFlowLayout = badgesFlowLayout;
    this.bigProfileImageContainerView = bigProfileImageContainerView;
    this.btnEditProfilPhoto = btnEditProfilPhoto;
    this.btnLogin = btnLogin;
    this.btnResendMail = btnResendMail;
    this.chatBotImage = chatBotImage;
    this.containerView = containerView;
    this.footerInfoWebView = footerInfoWebView;
    this.fullProgress = fullProgress;
    this.imageViewCircleBigProfile = imageViewCircleBigProfile;
    this.imageViewNormalBigProfile = imageViewNormalBigProfile;
    this.imageViewSmallProfile = imageViewSmallProfile;
    this.lnAccountSettings = lnAccountSettings;
    this.lnActiveLogin = lnActiveLogin;
    this.lnLogout = lnLogout;
    this.lnPassiveLogin = lnPassiveLogin;
    this.mailConfirmedView = mailConfirmedView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.recyclerViewStateLoginFirst = recyclerViewStateLoginFirst;
    this.recyclerViewStateLoginFourth = recyclerViewStateLoginFourth;
    this.recyclerViewStateLoginSecond = recyclerViewStateLoginSecond;
    this.recyclerViewStateLoginThird = recyclerViewStateLoginThird;
    this.scrollAccount = scrollAccount;
    this.smallProfileContainerView = smallProfileContainerView;
    this.textViewMail = textViewMail;
    this.textViewMailConfirmDesc = textViewMailConfirmDesc;
    this.txtAppVersion = txtAppVersion;
    this.txtFirebaseToken = txtFirebaseToken;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, as no container exists to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does. With attachToParent true and a
    // null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree after any addView, so when a view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View. For a root that is not a ViewGroup, findChildViewById finds nothing, so bind
   * fails at the first lookup, badgeToolTip.
   */
  @NonNull
  public static LayoutAccountMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id in id_ first and copies it into id only on a miss before breaking
    // out. The reporting code after the block runs only after such a break, since success returns
    // from inside.
    missingId: {
      int id_ = R.id.badgeToolTip;
      // findChildViewById searches below rootView, not rootView itself, and the result is cast to
      // the declared type. An id on a view of another class therefore throws ClassCastException
      // instead of the missing-view error.
      ToolTipView badgeToolTip = ViewBindings.findChildViewById(rootView, id_);
      if (badgeToolTip == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.badgesFlowLayout;
      FlowLayout badgesFlowLayout = ViewBindings.findChildViewById(rootView, id_);
      if (badgesFlowLayout == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.bigProfileImageContainerView;
      RelativeLayout bigProfileImageContainerView = ViewBindings.findChildViewById(rootView, id_);
      if (bigProfileImageContainerView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.btnEditProfilPhoto;
      ConstraintLayout btnEditProfilPhoto = ViewBindings.findChildViewById(rootView, id_);
      if (btnEditProfilPhoto == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.btnLogin;
      RelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id_);
      if (btnLogin == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.btnResendMail;
      RelativeLayout btnResendMail = ViewBindings.findChildViewById(rootView, id_);
      if (btnResendMail == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.chatBotImage;
      ImageView chatBotImage = ViewBindings.findChildViewById(rootView, id_);
      if (chatBotImage == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id_);
      if (containerView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.footerInfoWebView;
      WebView footerInfoWebView = ViewBindings.findChildViewById(rootView, id_);
      if (footerInfoWebView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.fullProgress;
      RelativeLayout fullProgress = ViewBindings.findChildViewById(rootView, id_);
      if (fullProgress == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.imageViewCircleBigProfile;
      // The view with this id must be a CircleImageView; a plain ImageView fails the cast on this
      // assignment.
      CircleImageView imageViewCircleBigProfile = ViewBindings.findChildViewById(rootView, id_);
      if (imageViewCircleBigProfile == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.imageViewNormalBigProfile;
      ImageView imageViewNormalBigProfile = ViewBindings.findChildViewById(rootView, id_);
      if (imageViewNormalBigProfile == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.imageViewSmallProfile;
      ImageView imageViewSmallProfile = ViewBindings.findChildViewById(rootView, id_);
      if (imageViewSmallProfile == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.lnAccountSettings;
      LinearLayout lnAccountSettings = ViewBindings.findChildViewById(rootView, id_);
      if (lnAccountSettings == null) {
        id = id_;
        break missingId;
      }

      // From here several resource ids use underscores (ln_active_login, ln_logout,
      // ln_passive_login) while the fields are camelCase. A renamed layout id must be changed in
      // the R.id reference here, not only in the field.
      id_ = R.id.ln_active_login;
      LinearLayout lnActiveLogin = ViewBindings.findChildViewById(rootView, id_);
      if (lnActiveLogin == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.ln_logout;
      LinearLayout lnLogout = ViewBindings.findChildViewById(rootView, id_);
      if (lnLogout == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.ln_passive_login;
      LinearLayout lnPassiveLogin = ViewBindings.findChildViewById(rootView, id_);
      if (lnPassiveLogin == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.mailConfirmedView;
      LinearLayout mailConfirmedView = ViewBindings.findChildViewById(rootView, id_);
      if (mailConfirmedView == null) {
        id = id_;
        break missingId;
      }

      // The root cast sits between the mailConfirmedView and progressBar lookups. A root that is
      // not a RelativeLayout passes the first eighteen checks and then fails here with
      // ClassCastException, unless a missing earlier id has already thrown.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id_ = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id_);
      if (progressBar == null) {
        id = id_;
        break missingId;
      }

      // Lookup order, and so which missing id is reported first, follows the sorted names: First,
      // Fourth, Second, Third.
      id_ = R.id.recyclerViewStateLoginFirst;
      RecyclerView recyclerViewStateLoginFirst = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerViewStateLoginFirst == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.recyclerViewStateLoginFourth;
      RecyclerView recyclerViewStateLoginFourth = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerViewStateLoginFourth == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.recyclerViewStateLoginSecond;
      RecyclerView recyclerViewStateLoginSecond = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerViewStateLoginSecond == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.recyclerViewStateLoginThird;
      RecyclerView recyclerViewStateLoginThird = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerViewStateLoginThird == null) {
        id = id_;
        break missingId;
      }

      // scroll_account, like the txt_ ids below, is spelled differently from its field name.
      id_ = R.id.scroll_account;
      NestedScrollView scrollAccount = ViewBindings.findChildViewById(rootView, id_);
      if (scrollAccount == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.smallProfileContainerView;
      RelativeLayout smallProfileContainerView = ViewBindings.findChildViewById(rootView, id_);
      if (smallProfileContainerView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.textViewMail;
      TextView textViewMail = ViewBindings.findChildViewById(rootView, id_);
      if (textViewMail == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.textViewMailConfirmDesc;
      TextView textViewMailConfirmDesc = ViewBindings.findChildViewById(rootView, id_);
      if (textViewMailConfirmDesc == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id_);
      if (txtAppVersion == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.txt_firebase_token;
      TextView txtFirebaseToken = ViewBindings.findChildViewById(rootView, id_);
      if (txtFirebaseToken == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id_);
      if (txtUsername == null) {
        id = id_;
        break missingId;
      }

      // The rootView argument and mainView are the same object; the rest must keep the
      // constructor's positional order.
      return new LayoutAccountMenuBinding((RelativeLayout) rootView, badgeToolTip, badgesFlowLayout,
          bigProfileImageContainerView, btnEditProfilPhoto, btnLogin, btnResendMail, chatBotImage,
          containerView, footerInfoWebView, fullProgress, imageViewCircleBigProfile,
          imageViewNormalBigProfile, imageViewSmallProfile, lnAccountSettings, lnActiveLogin,
          lnLogout, lnPassiveLogin, mailConfirmedView, mainView, progressBar,
          recyclerViewStateLoginFirst, recyclerViewStateLoginFourth, recyclerViewStateLoginSecond,
          recyclerViewStateLoginThird, scrollAccount, smallProfileContainerView, textViewMail,
          textViewMailConfirmDesc, txtAppVersion, txtFirebaseToken, txtUsername);
    }
    // Example: if progressBar and txt_username are both absent, the break at progressBar wins and
    // the message gives its full package:id/name. txt_username is reported only on a later bind,
    // after progressBar exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
