/*
 * Shared base for the app's screen fragments: it routes navigation, alerts, banner clicks and
 * review support votes through a MainNavigator taken from the host, and adds a photo picking and
 * camera flow. The navigator is held weakly and re-resolved on demand, with an EmptyNavigator
 * returned when the host is not a MainNavigator. Alerts requested while the fragment is hidden are
 * parked as one pending listener and replayed by refresh(), which onResume runs once, on the first
 * resume. For photos, registerLauncherPhoto must run first to create the four launchers.
 * openPhotoPickerOrTake then checks or requests permission, opens the gallery or camera, and hands
 * a decoded Bitmap to the registered PhotoListener.
 */
package com.telnedex.kitapyurdu.common.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.EmptyNavigator;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.MainFragmentNavigator;
import com.telnedex.kitapyurdu.main.MainNavigator;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.pointscatalog.PointsCatalogFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.product.bundleProductList.BundleProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.search.SearchResultFragment;
import com.telnedex.kitapyurdu.utils.HomeSectionObserver;
import com.telnedex.kitapyurdu.utils.Log;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseFragment extends androidx.fragment.app.Fragment implements MainFragmentNavigator {

    private static final String TAG = "BaseFragment";
    /**
     * Bundle key under which cameraUri survives recreation, so the camera result callback can
     * still find the file it asked the camera app to write.
     */
    private static final String KEY_CAMERA_URI = "BaseFragment.cameraUri";
    /**
     * Weak so the fragment does not keep its host activity alive; set in onAttach and refilled
     * lazily by navigator().
     */
    private WeakReference<MainNavigator> navigatorWeakReference;
    /**
     * Set to this only in onViewCreated, so getFragmentInstance returns null until the view
     * exists.
     */
    private BaseFragment fragment;
    /**
     * Guards the one-time config check and refresh in onResume; public so code outside can reset
     * it to force another run.
     */
    public boolean isInitFragment = false;
    /**
     * At most one parked alert; a newer hidden-state request overwrites the older one.
     */
    private LastHappenedAlertListener lastHappenedAlertListener;
    private boolean isLastHappenedAlertIgnored;
    /**
     * Copied into child fragments by addFragment and applied to the navigator's tab bar in
     * refresh.
     */
    public boolean tabbarVisible = true;
    public boolean isTargetNetworkView = false;
    public boolean isRequestSuccess = false;
    private ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<Uri>    cameraLauncher;
    private Uri                            cameraUri;
    /**
     * Passed as the last showAlert argument when no icon is wanted.
     */
    public static final int NO_ICON = -1;
    /**
     * Weak, so the caller must keep its own strong reference to the listener or results are
     * dropped; cleared in onDetach.
     */
    private WeakReference<PhotoListener> photoListener;
    private ActivityResultLauncher<String> takePhotoRequestPermissionLauncher;
    private ActivityResultLauncher<String> pickPhotoRequestPermissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file Uri after process or activity recreation while the
        // camera app was in front.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written when a capture is in flight; a null Uri leaves the bundle untouched.
        if (cameraUri != null) {
            outState.putParcelable(KEY_CAMERA_URI, cameraUri);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // Runs on every view creation, so the screen is reported again when the view is rebuilt
        // from the back stack.
        setFirebaseAnalyticsCurrentScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume does this work; later resumes skip both the config check and
        // refresh unless isInitFragment is cleared.
        if(!isInitFragment) {
            isInitFragment = true;
            try {
                // The cast throws if the host is not a BaseActivity; that failure, like any other
                // from the config check, is only logged and refresh still runs.
                ConfigService.getInstance().checkConfigSettings((BaseActivity) getActivity());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            refresh();
        }
    }
    
    /**
     * Once set, nothing in this class clears it, so alerts requested while hidden are dropped for
     * the rest of the fragment's life.
     */
    protected void ignoreLastHappenedAlert() {
        isLastHappenedAlertIgnored = true;
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Builds a full-width, wrap-height container with a generated id, so callers can pass that id
     * to replaceFrame or addFragment after adding the layout to their view.
     */
    protected FrameLayout getFrameLayout() {
        FrameLayout layout = new FrameLayout(getActivity());
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setId(View.generateViewId());
        return layout;
    }

    protected void replaceFrame(int id, Fragment fragment) {
        // Skipped when detached or the activity is finishing; commitAllowingStateLoss lets the
        // swap happen even after state was saved, at the cost of it being lost on restore.
        if (getActivity() != null && !getActivity().isFinishing()) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(id, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Despite the name this replaces whatever sits in the container, and it also tags the child so
     * it can be found by tag later.
     */
    protected void addFragment(int id, Fragment fragment, String tag) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The child inherits this fragment's tab bar setting before it is attached, so its own
            // refresh keeps the bar as the parent had it.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).tabbarVisible = tabbarVisible;
            }
            androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(id, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    protected void uiProcess(ProccessListener proccessListener) {
        // The work is silently dropped when the fragment is not added or has no activity.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(proccessListener::process);
        }
    }

    protected void showToast(String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            Toasty.custom(
                            getActivity(),
                            message,
                            R.drawable.icon_grey_info_cart,
                            R.color.grey_text_color,
                            Toast.LENGTH_SHORT,
                            false,
                            true)
                    .show();
        }
    }

    /**
     * Order matters: tab bar visibility and the crash log screen are set before any parked alert
     * is shown, and showAlertIfExists consumes that alert so it appears once.
     */
    public void refresh() {
        if (tabbarVisible) {
            navigator().setVisibleTabbar(View.VISIBLE);
        } else {
            navigator().setVisibleTabbar(View.GONE);
        }

        CrashLogger.getInstance().setCurrentScreen(navigator().getActiveTabIndex(), getClass().getSimpleName(), isInitFragment);
        showAlertIfExists();
    }

    public void retryClickedHomeSection() {
        HomeSectionObserver.getInstance().retryClicked();
    }

    /**
     * Uses the default retry label; the negative button goes back through the navigator.
     */
    protected void showRetryAlertWithBack(String message, BaseActivity.ProgressListener positiveClick) {
        showRetryAlertWithBack(getString(R.string.try_again), message, positiveClick);
    }

    protected void showRetryAlertWithBack(String positiveTitle, String message, BaseActivity.ProgressListener positiveClick) {
        showRetryAlertWithoutBack(message, getString(R.string.go_back), () -> navigator().back(), positiveTitle, positiveClick);
    }

    /**
     * Buttons are added positive first, then negative, and the alert is passed through
     * showAlertIfVisible so it is parked if the fragment is hidden.
     */
    protected void showRetryAlertWithoutBack(String message, String negativeTitle, BaseActivity.ProgressListener negativeClick, String positiveTitle, BaseActivity.ProgressListener positiveClick) {
        showAlertIfVisible(() -> {
            List<ButtonActionModel> buttons = new ArrayList<>();
            buttons.add(new ButtonActionModel(positiveTitle, positiveClick));
            buttons.add(new ButtonActionModel(negativeTitle, negativeClick));
            navigator().showAlert("", message, buttons, false, NO_ICON);
        });
    }

    @Override
    public void bannerClicked(String type, String data, String url, String postTitle) {

        // With a URL, the URLConverter decides first; its callback falls back to the type-based
        // routing and finally to opening the converted URL in an outside viewer, logging it as not
        // found.
        if (!TextUtils.isEmpty(url)) {
            URLConverter urlConverter = new URLConverter(getBaseActivity(), url, (convert, url1) -> {
               if (!convert && !redirectBannerOldSystem(type, data, url, postTitle)) {
                   CrashLogger.getInstance().sendUrlNotFound(url1, "Banner Clicked");
                   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                   startActivity(browserIntent);
               }
            });
            urlConverter.convert();
        } else {
            // Without a URL only the type-based routing is tried, and an unknown type is logged
            // with its type, id and title.
            if (!redirectBannerOldSystem(type, data, url, postTitle)) {
                CrashLogger.getInstance().sendUrlNotFound("type:" + type + " id:" + data + " title: " + postTitle,"Banner Clicked");
            }
        }
    }

    /**
     * Maps a banner type string to a screen and returns true when it opened one; any other type
     * returns false and opens nothing.
     */
    private boolean redirectBannerOldSystem(String type, String data, String url, String postTitle) {

        if ("product/getProductDetail".equals(type)) {
            navigator().openProductDetail(data, url, false);
            return true;
        } else if ("product/getProductList".equals(type)) {
            Fragment fragment = ProductListFragment.newInstance(data, ProductListFragment.ListType.LIST, url, postTitle);
            navigator().openFragment(fragment);
            return true;
        } else if ("publisher/getProductList".equals(type)) {
            Fragment fragment = SortOrderProductListFragment.newInstance(data, null, null, ProductListFragment.ListType.PUBLISHER, url, postTitle, "1");
            navigator().openFragment(fragment);
            return true;
        } else if ("author/getProductList".equals(type)) {
            Fragment  fragment = SortOrderProductListFragment.newInstance(data, null, null, ProductListFragment.ListType.MANUFACTURER, url, postTitle, "1");
            navigator().openFragment(fragment);
            return true;
        } else if ("category/getProductList".equals(type)) {
            Fragment fragment = CategoryProductListFragment.newInstance(data, ProductListFragment.ListType.CATEGORY, url, "1", postTitle);
            navigator().openFragment(fragment);
            return true;
        } else if ("search".equals(type)) {
            Fragment fragment;
            // Default search version kept when the config is missing or throws, e.g. before config
            // has loaded this stays "1.0".
            String version = "1.0";
            try {
                version = ConfigService.getInstance().getConfig().getSearchVersion();
            } catch (Exception ignored) {}
                fragment = SearchResultFragment.newInstance(data, ProductListFragment.ListType.SEARCH, url, true, false, version);
            navigator().openFragment(fragment);
            return true;
        } else if ("information/getInformation".equals(type)) {
            showInformation(data, postTitle);
            return true;
        } else if ("list/getProductSets".equals(type)) {
            Fragment fragment = BundleProductListFragment.newInstance();
            navigator().openFragment(fragment);
            return true;
        } else if ("points_catalog".equals(type)) {
            Fragment fragment = PointsCatalogFragment.newInstance();
            navigator().openFragment(fragment);
            return true;
        }

        return false;
    }

    protected void showSimpleAlert(String message) {
        showAlertIfVisible(() -> navigator().showAlert("", message, true, getString(R.string.ok), null));
    }

    @Override
    public void showSimpleAlert(String message, String title) {
        showAlertIfVisible(() -> navigator().showAlert(title, message, true, getString(R.string.ok), null));
    }

    protected void showSimpleAlertWithGoBack(String message) {
        showAlertIfVisible(() -> navigator().showAlert("", message, true, getString(R.string.ok), () -> navigator().back()));
    }

    /**
     * The retry clones the call because a Retrofit Call can be executed only once; it only runs
     * when both callback and call are non-null and the callback reports itself available.
     */
    public void showLoginRequiredDialog(final KitapyurduCallback callback, final Call<ResponseModel> call) {
        showAlertIfVisible(() -> navigator().showLoginRequiredDialog(() -> {
            if (callback != null && callback.isAvailableCallback() && call != null) {
                call.clone().enqueue(callback);
            }
        }));
    }

    /**
     * Not added: dropped. Added and visible with a listener: shown now. Otherwise, unless ignored,
     * stored as the single pending alert; passing null in that case clears any pending alert.
     */
    protected void showAlertIfVisible(LastHappenedAlertListener alertListener) {
        if (isAdded()) {
            if (isVisible() && alertListener != null) {
                alertListener.showAlert();
            }
            else if (!isLastHappenedAlertIgnored) {
                this.lastHappenedAlertListener = alertListener;
            }
        }
    }

    /**
     * Called from refresh; null-ing after showing keeps a replayed alert from appearing twice.
     */
    private void showAlertIfExists() {
        if (lastHappenedAlertListener != null) {
            lastHappenedAlertListener.showAlert();
            lastHappenedAlertListener = null;
        }
    }

    @Override
    public void showCartErrorAlert(int errorCode, String message) {
        // Code 9 gets an alert whose OK clears the cart tab's stack and switches to that tab;
        // every other code gets a plain alert with no title.
        if (errorCode == 9) {
            showAlertIfVisible(() -> navigator().showAlert("", message, false, getString(R.string.ok), () -> {
                navigator().clearStackTabbar(MainActivity.INDEX_CART);
                navigator().switchTab(MainActivity.INDEX_CART);
            }));
        } else {
            showSimpleAlert(message, null);
        }
    }

    /**
     * Prefer navigator(), which re-resolves the navigator or falls back instead of throwing.
     */
    @Deprecated
    public MainNavigator getNavigator() throws Exception {
        if (navigatorWeakReference.get() != null) {
            return navigatorWeakReference.get();
        }
        throw new Exception("navigator should not be null");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that are not a MainNavigator leave the reference unset; navigator() then falls
        // back.
        if (context instanceof MainNavigator) {
            navigatorWeakReference = new WeakReference<>(((MainNavigator) context));
        }
    }

    public MainNavigator navigator() {
        // Fast path: the reference was stored and its target has not been collected.
        if (navigatorWeakReference != null && navigatorWeakReference.get() != null) {
            return navigatorWeakReference.get();
        }

        Context context = getContext();
        // Re-resolves from the current context, which covers a reference that was never set or was
        // collected; a fresh EmptyNavigator is created on each call that fails here.
        if (context instanceof MainNavigator) {
            navigatorWeakReference = new WeakReference<>(((MainNavigator) context));
            return navigatorWeakReference.get();
        } else {
            // No MainNavigator available (e.g. detached), fall back to a no-op navigator
            return new EmptyNavigator();
        }
    }

    public void backgroundRefresh() {
    }

    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {

    }

    public void onDisappear() {
    }

    public void doubleTabClicked() {
        // override
    }

    @Override
    public void setFirebaseAnalyticsCurrentScreen() {
        String className = getClass().getSimpleName();
        // Class names are capped at 100 characters; e.g. a 120-character name is reported as its
        // first 100.
        if (className.length() > 100) {
            className = className.substring(0, 100);
        }
        navigator().setFirebaseAnalyticsCurrentScreen(className);
    }

    @Override
    public BaseFragment getFragmentInstance() {
        return fragment;
    }

    @Override
    public String getParamString(String key) {
        // Returns "" when there are no arguments or the key is absent; a present key whose value
        // is null or not a String gives null from getString.
        if (getArguments() != null && getArguments().containsKey(key)) {
            return getArguments().getString(key);
        }

        return "";
    }

    @Override
    public void showMessage(String title, String message, List<ButtonActionModel> listButton, boolean openAsSheet, int hideIcon) {
        showAlertIfVisible(() -> navigator().showAlert(title, message, listButton, openAsSheet, hideIcon));
    }

    @Override
    public void showInformation(String informationId, String title) {
        InformationWebviewFragment fragment = InformationWebviewFragment.newInstance(informationId, title, null, null, null);
        navigator().openFragment(fragment);
    }

    /**
     * An empty support type shows an alert and stops; a logged-in user sends the vote, otherwise
     * the login dialog is shown and, after login, this method is called again with the same
     * arguments.
     */
    protected void sendPointToReview(View view, final BaseReviewModel reviewModel, String supportType, ReviewSupportDialog dialog, int pos) {

        if (TextUtils.isEmpty(supportType)) {
            navigator().showAlert("", getString(R.string.must_choose_one_support_type), false, getString(R.string.ok), null);
            return;
        }

        if (UserLocalStorage.getInstance().isLogin()) {
            SupportReviewCallback callback = new SupportReviewCallback(getBaseActivity(), this, view, dialog, reviewModel, pos);
            KitapyurduREST.getServiceInterface()
                    .supportReview(reviewModel.getReviewID(), supportType)
                    .enqueue(callback);
        } else {
            navigator().showLoginRequiredDialog(() -> sendPointToReview(view, reviewModel, supportType, dialog, pos), new BaseActivity.LoginPopupListener() {
                @Override
                public void onOpenLoginFragment() {
                    // The support dialog is closed when the login screen opens so it does not sit
                    // above it.
                    dialog.closeDialog();
                }
            });
        }
    }

    /**
     * Hook for subclasses to redraw the review at the given list position after its support value
     * changes; does nothing here.
     */
    protected void updateReview(final BaseReviewModel model, final int position) {
    }

    /**
     * Inner class so it can use the outer navigator(), getString and updateReview; it drives the
     * dialog's progress indicator for the life of the request.
     */
    private class SupportReviewCallback extends KitapyurduFragmentCallback {

        private final ReviewSupportDialog dialog;
        private final BaseReviewModel reviewModel;
        private int reviewPosition;

        public SupportReviewCallback(BaseActivity baseActivity, Fragment parentFragment, View parentView, ReviewSupportDialog dialog, BaseReviewModel reviewModel, int pos) {
            super(baseActivity, parentFragment, false, parentView);

            this.dialog = dialog;
            this.reviewModel = reviewModel;
            this.reviewPosition = pos;

            // Progress is shown as soon as the callback is built, which happens right before the
            // request is enqueued; onComplete hides it.
            dialog.setProgressVisible(true);
        }

        @Override
        public void onSuccess(String title, JsonElement responseData) {
            super.onSuccess(title, responseData);
            // Expects the response data to be a JSON object with a string "support" field; that
            // value replaces the model's support before the list is told to redraw.
            String newSupport = responseData.getAsJsonObject().get("support").getAsString();
            this.reviewModel.setSupport(newSupport);
            updateReview(reviewModel, reviewPosition);
            this.dialog.closeDialog();
            navigator().showAlert("", title, false, getString(R.string.ok), null);
        }

        @Override
        public void onFail(Integer errorCode, String title, JsonElement responseData) {
            super.onFail(errorCode, title, responseData);
            navigator().showAlert("", title, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean success, String message) {
            // Progress is hidden on both outcomes; only a successful call shows the completion
            // message.
            super.onComplete(success, message);
            dialog.setProgressVisible(false);
            if (success) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }
    }

    public void cfChallangePassedHomeSection(){

    }

    public void triggerNetworkRequest() {
        //Sometime we may need to trigger a new request at BaseFragment.
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the photo listener so a result arriving after detach is not delivered through it.
        photoListener = null;
    }

    /**
     * Work handed to uiProcess, run on the UI thread.
     */
    public interface ProccessListener {

        void process();
    }

    /**
     * Deferred alert action, either run at once or parked by showAlertIfVisible.
     */
    public interface LastHappenedAlertListener {

        void showAlert();
    }

    /**
     * Receives the decoded, and for camera shots rotation-corrected, photo.
     */
    public interface PhotoListener {
        void selectedPhoto(Bitmap bitmap);
    }

    /**
     * registerForActivityResult must run before the fragment is started, so call this early, e.g.
     * from onCreate, and before openPhotoPickerOrTake, which uses all four launchers it creates.
     */
    protected void registerLauncherPhoto(PhotoListener listener) {
        photoListener = new WeakReference<>(listener);
        // ⭐ Registration : Gallery
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled picks or results without data deliver nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                convertBmp(data.getData());
                            }
                        }
                    }
                }
        );

        // ⭐ Registration : Camera
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                new ActivityResultCallback<Boolean>() {

                    @Override
                    public void onActivityResult(Boolean result) {
                        // TakePicture reports only success; the image itself is read back from
                        // cameraUri, which openCamera set or onCreate restored.
                        if (result != null && result) {

                            Bitmap turnBmp = fixRotationFromUri(getContext(), cameraUri);
                            if (turnBmp != null) {
                                photoListener.get().selectedPhoto(turnBmp);
                            }
                        }
                    }
                }
        );

        // ⭐ Permission Registration : Gallery
        pickPhotoRequestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        openPhotoPickerOrTake(true);
                    } else {
                        // Same version split as openPhotoPickerOrTake: media images permission on
                        // Android 13 and later, storage read permission before.
                        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                ? Manifest.permission.READ_MEDIA_IMAGES
                                : Manifest.permission.READ_EXTERNAL_STORAGE;

                        // After a denial, a false rationale flag means the user chose not to be
                        // asked again, so a toast tells them; otherwise nothing is shown.
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            showToast(getString(R.string.media_permission_never_ask));
                        }
                    }
                }
        );

        // ⭐ Permission Registration : Camera
        takePhotoRequestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        openPhotoPickerOrTake(false);
                    } else {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showToast(getString(R.string.camera_permission_never_ask));
                        }
                    }
                }
        );
    }

    /**
     * true opens the gallery, false the camera; each path launches directly when permission is
     * already granted, or requests it and lets the permission callback call back here.
     */
    protected void openPhotoPickerOrTake(boolean pickOnly) {
        if (pickOnly) {
            // Gallery
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;

            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryLauncher.launch(intent);
            } else {
                pickPhotoRequestPermissionLauncher.launch(permission);
            }
        } else {
            // Camera
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                takePhotoRequestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    private Bitmap fixRotationFromUri(Context context, Uri uri)  {
        Bitmap bmp;
        Matrix m;

        // The bitmap is decoded from one stream and the EXIF data read from a second, because
        // decodeStream consumes the first; a failure to open returns null.
        try (InputStream bmpStream = getContext().getContentResolver().openInputStream(uri)) {
            bmp = BitmapFactory.decodeStream(bmpStream);
        } catch (IOException notFoundException) {
            return null;
        }

        ExifInterface exif;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            exif = new ExifInterface(inputStream);
            // Missing orientation tags default to normal, which leaves the matrix as identity.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            m = new Matrix();
            // Only EXIF orientations 3, 6 and 8 rotate by 180, 90 and 270 degrees; e.g. a
            // 4000x3000 shot tagged 6 comes back as 3000x4000.
            switch (rotation) {
                case 3:
                    m.postRotate(180.0F);
                    break;
                case 6:
                    m.postRotate(90.0F);
                    break;
                case 8:
                    m.postRotate(270.0F);
            }

            // If decoding gave null, getWidth throws here and the catch below returns null, so the
            // camera callback delivers nothing.
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }

    private void convertBmp(Uri uri) {
        Bitmap bitmap = null;
        try {
            // ImageDecoder is used from Android P on; older versions use the MediaStore helper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                ImageDecoder.Source sourceBitmap = ImageDecoder.createSource(getContext().getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(sourceBitmap);

            } else {
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            }
        } catch (Exception e) {}

        // Checks both the reference and its target, since onDetach nulls the field and the
        // listener itself may have been collected.
        if (bitmap != null && photoListener != null && photoListener.get() != null) {
            photoListener.get().selectedPhoto(bitmap);
        }

    }

    private void openCamera() {

        try {
            // A unique temp file in the app's external pictures folder gives the camera a place to
            // write the full-size image.
            File photoFile = File.createTempFile(
                    "IMG_", ".jpg",
                    getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            );

            // The authority must match a FileProvider declared with package name plus
            // ".fileprovider", or this call throws.
            cameraUri = FileProvider.getUriForFile(
                    getContext(),
                    getContext().getPackageName() + ".fileprovider",
                    photoFile
            );

            // cameraUri is set before launching so both the result callback and
            // onSaveInstanceState see it.
            cameraLauncher.launch(cameraUri);

        } catch (IOException e) {
            // On an IO failure the error is printed and the camera is never opened, so the user
            // gets no result and no message.
            e.printStackTrace();
        }
    }


}
