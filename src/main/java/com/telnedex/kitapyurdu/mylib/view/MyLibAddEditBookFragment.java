/*
 * Lets the user create a library book of their own or edit an existing one; which one depends on
 * whether a product was passed in. The form is filled from the product, or it shows a placeholder
 * image taken from the settings. A picked photo is resized to the upload size in the settings and
 * kept as Base64 until saving. Saving checks the name, copies the form fields into a new model and
 * sends an add or edit request. After an add, PRODUCT_ADD is published and the screen goes back.
 * After an edit, the book detail is fetched again and published before going back.
 */
package com.telnedex.kitapyurdu.mylib.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.SettingsController;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.databinding.FragmentMyLibAddEditBookBinding;
import com.telnedex.kitapyurdu.model.AppSettingsModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductRequestModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ImageUtils;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScrollViewUtils;

public class MyLibAddEditBookFragment extends BaseFragment implements BaseFragment.PhotoListener {

    /**
     * Bundle key that holds the product as Gson JSON; if it is present, onCreate switches the
     * fragment into edit mode.
     */
    private static final String ARG_PRODUCT = "arg_product";

    private boolean isEditMode = false;
    private MyLibProductModel product;

    private FragmentMyLibAddEditBookBinding binding;
    /**
     * Base64 of the resized photo picked in this session; it stays null until a photo is picked,
     * and the save request includes it only after that.
     */
    private String selectedImageBase64;


    public MyLibAddEditBookFragment() {
        tabbarVisible = false;
    }

    /**
     * Factory for edit mode. It sets the fields directly so they can be used at once, and also
     * stores the product as JSON in the arguments so onCreate can rebuild it when the system
     * recreates the fragment.
     */
    public static MyLibAddEditBookFragment newInstance(MyLibProductModel product) {
        MyLibAddEditBookFragment fragment = new MyLibAddEditBookFragment();
        fragment.isEditMode = true;
        fragment.product = product;
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT, new Gson().toJson(product));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so product becomes the copy read back from the arguments, not
        // the instance passed to newInstance; a fragment created without arguments stays in add
        // mode.
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_PRODUCT)) {
            isEditMode = true;
            product = new Gson().fromJson(args.getString(ARG_PRODUCT), MyLibProductModel.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyLibAddEditBookBinding.inflate(inflater, container, false);
        // Registers this fragment as the PhotoListener, so a photo picked with either button
        // arrives in selectedPhoto.
        registerLauncherPhoto(this);

        binding.addButton.setOnClickListener(view -> onClickAdd());
        binding.choosePhoto.setOnClickListener(view -> openPhotoPickerOrTake(true));
        binding.takePhoto.setOnClickListener(view -> openPhotoPickerOrTake(false));

        if (isEditMode) {
            fillFields();
        } else {
            // Add mode has no thumbnail, so the placeholder URL comes from the app settings, with
            // mainProgress passed as the loading view.
            SettingsController.getInstance().getSettings(getBaseActivity(), binding.mainProgress.getRoot(), model -> {
                ImageViewUtils.loadImage(binding.bookPhotoImageView, model.getMyLibrarySettings().getImagePlaceHolderUrl());
            });
        }

        return binding.getRoot();
    }

    @Override
    public void refresh() {
        super.refresh();

        // isInitFragment comes from the base fragment; the title is updated only while it is set,
        // using the edit or add string to match the mode.
        if (isInitFragment) {
            if (isEditMode) {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_library_edit));
            } else {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_library_add));
            }
        }
    }

    /**
     * Only the name is required. If it is empty, the error is shown and the form scrolls to it;
     * otherwise a new model is built from the current field text and sent.
     */
    private void onClickAdd() {
        binding.nameField.clearError();

        navigator().hideKeyboard();

        if (TextUtils.isEmpty(binding.nameField.getText())) {
            binding.nameField.setError(getString(R.string.fill_in_required_field));

            ScrollViewUtils.scrollToView(binding.scrollView, binding.nameField);
        } else {
            MyLibProductModel model = new MyLibProductModel();

            // In edit mode the existing libProductId is copied into the new model; in add mode
            // product is null and the id stays unset.
            if (product != null) {
                model.setLibProductId(product.getLibProductId());
            }

            // If no new photo was picked, the model gets no image field.
            if (!TextUtils.isEmpty(selectedImageBase64)) {
                model.setLibImageBase64(selectedImageBase64);
            }

            model.setName(binding.nameField.getText());
            model.setLibPublisher(binding.publisherField.getText());
            model.setLibManufacturer(binding.manufacturerField.getText());
            model.setLibPublishYear(binding.yearField.getText());
            model.setPageCount(binding.pageField.getText());
            model.setLibLanguage(binding.languageField.getText());
            model.setLibNote(binding.noteField.getText());
            model.setDescription(binding.descriptionField.getText());

            requestAddOrEditProduct(model);
        }
    }

    /**
     * Both requests use the same callback type; the boolean passed to MyLibProductRequestModel
     * follows the mode and is true for edit.
     */
    private void requestAddOrEditProduct(MyLibProductModel model) {
        AddOrEditProductCallback callback = new AddOrEditProductCallback(getBaseActivity(), this, binding.mainProgress.getRoot(), model);
        if (isEditMode) {
            KitapyurduREST.getMyLibServiceInterface().editProduct(new MyLibProductRequestModel(model, true)).enqueue(callback);
        } else {
            KitapyurduREST.getMyLibServiceInterface().addCustomizedProduct(new MyLibProductRequestModel(model, false)).enqueue(callback);
        }
    }

    /**
     * Called only after a successful edit, to fetch the saved book so that observers get the
     * server's version.
     */
    private void requestGetLibProductDetail(MyLibProductModel model) {
        GetLibProductDetailCallback callback = new GetLibProductDetailCallback(getBaseActivity(), this, binding.mainProgress.getRoot(), model);
        KitapyurduREST.getMyLibServiceInterface().libBookDetail(model.getLibProductId()).enqueue(callback);
    }

    /**
     * Used in edit mode only; with no thumbnail it falls back to the settings placeholder. The
     * authors fill manufacturerField and the publisher name fills publisherField; onClickAdd later
     * writes these back as libManufacturer and libPublisher.
     */
    private void fillFields() {
        if (product.getThumb() != null) {
            ImageViewUtils.loadImage(binding.bookPhotoImageView, product.getThumb());
        } else {
            SettingsController.getInstance().getSettings(getBaseActivity(), binding.mainProgress.getRoot(), model -> {
                ImageViewUtils.loadImage(binding.bookPhotoImageView, model.getMyLibrarySettings().getImagePlaceHolderUrl());
            });
        }
        binding.nameField.setText(product.getName().trim());
        binding.publisherField.setText(product.getPublisherName().trim());
        binding.manufacturerField.setText(product.getAuthors().trim());
        binding.pageField.setText(product.getLibPageCount());
        binding.yearField.setText(product.getLibPublishYear().trim());
        binding.languageField.setText(product.getLibLanguage().trim());
        binding.descriptionField.setText(product.getDescription().trim());
        binding.noteField.setText(product.getLibNote().trim());


    }

    @Override
    public void selectedPhoto(Bitmap bitmap) {
        // The settings are fetched first because the upload height and width come from
        // MyLibrarySettings.
        SettingsController.getInstance().getSettings(getBaseActivity(), binding.mainProgress.getRoot(), model -> {
            checkImageSize(bitmap, model.getMyLibrarySettings());
        });
    }


    /**
     * Leaves any earlier selection unchanged when the bitmap is null, when resizing returns null
     * or when encoding gives an empty string.
     */
    private void checkImageSize(Bitmap bitmap, AppSettingsModel.MyLibrarySettings model) {
        if (bitmap == null) {
            return;
        }

        // The height argument comes before the width.
        Bitmap resizedBitmap = ImageUtils.resizeImage(bitmap, model.getImageUploadHeight(), model.getImageUploadWidth());

        if (resizedBitmap == null) {
            return;
        }

        String imageBase64 = ImageUtils.convert(resizedBitmap);

        if (!TextUtils.isEmpty(imageBase64)) {
            // The preview shows the bitmap that was picked, while the smaller resized copy is the
            // one encoded and kept for saving.
            binding.bookPhotoImageView.setImageBitmap(bitmap);
            selectedImageBase64 = imageBase64;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        binding = null;
    }

    /**
     * Handles the responses for both add and edit; model is the one just sent, and it is needed to
     * start the detail fetch after an edit.
     */
    private class AddOrEditProductCallback extends KitapyurduFragmentCallback {

        private final MyLibProductModel model;

        AddOrEditProductCallback(BaseActivity baseActivity, BaseFragment baseFragment, View loadingView, MyLibProductModel model) {
            super(baseActivity, baseFragment, loadingView, true);

            this.model = model;
        }

        @Override
        public void onSuccess(String response, JsonElement result) {
            super.onSuccess(response, result);

            // A response message that is not empty is converted from HTML and shown as a toast.
            if (!TextUtils.isEmpty(response)) {
                MyLibAddEditBookFragment.this.showToast("" + TelnedexUtils.fromHtml(response));
            }
            if (MyLibAddEditBookFragment.this.isEditMode) {
                MyLibAddEditBookFragment.this.requestGetLibProductDetail(model);
            } else {
                MyLibObserver.getInstance().myLibProductAdd();
                MyLibAddEditBookFragment.this.navigator().back();
            }

        }

        @Override
        public void onFail(Integer errorCode, String errorResponse, JsonElement result) {
            super.onFail(errorCode, errorResponse, result);

            MyLibAddEditBookFragment.this.showSimpleAlert(errorResponse);
        }

        @Override
        public void onComplete(boolean isSuccess, String result) {
            super.onComplete(isSuccess, result);

            if (isSuccess) {
                // isSuccess has the same failure meaning described in GetLibProductDetailCallback,
                // so this alert reports the failure message.
                MyLibAddEditBookFragment.this.showSimpleAlert(result);
            }

        }

    }

    /**
     * Second step of an edit: it publishes the product fetched from the server and leaves the
     * screen in onComplete, whatever isSuccess is.
     */
    private class GetLibProductDetailCallback extends KitapyurduFragmentCallback {

        private final MyLibProductModel model;

        GetLibProductDetailCallback(BaseActivity baseActivity, BaseFragment baseFragment, View loadingView, MyLibProductModel model) {
            super(baseActivity, baseFragment, loadingView, true);

            this.model = model;
        }

        @Override
        public void onSuccess(String response, JsonElement result) {
            super.onSuccess(response, result);

            // The detail JSON in result is turned into a new model and published as
            // PRODUCT_CHANGE.
            MyLibProductModel newProduct = (MyLibProductModel) ConverterUtils.jsonElementToModel(result, MyLibProductModel.class);
            MyLibObserver.getInstance().myLibProductChange(newProduct);
        }

        @Override
        public void onFail(Integer errorCode, String errorResponse, JsonElement result) {
            super.onFail(errorCode, errorResponse, result);

            MyLibAddEditBookFragment.this.showSimpleAlert(errorResponse);
        }

        @Override
        public void onComplete(boolean isSuccess, String result) {
            super.onComplete(isSuccess, result);

            // The base callback passes true here only when the call failed (no connection, an HTTP
            // error or maintenance); then the locally built model is published instead.
            if (isSuccess) {
                MyLibObserver.getInstance().myLibProductChange(model);
            }

            // Goes back for either value of isSuccess, so the form closes whether or not the fetch
            // worked.
            MyLibAddEditBookFragment.this.navigator().back();
        }

    }

}
