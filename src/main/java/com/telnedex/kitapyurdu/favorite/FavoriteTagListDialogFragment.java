/*
 * Dialog that lets the user pick favorite tags for a product, or type a new tag when there are not
 * enough to choose from. On view creation it resolves a listener, wires the buttons and requests
 * all favorite tags. That reply picks the mode: with more than one tag it shows a multiple-choice
 * list and then requests the product's own tags to pre-check them; otherwise it shows a text field
 * for a new tag. Submitting either sends the checked tag ids for the product and reports them to
 * the listener, or adds the typed tag and reloads the tags, which can switch the dialog into list
 * mode. Replies arrive in the inner callback classes, which share the adapter and views set up in
 * onViewCreated.
 */
package com.telnedex.kitapyurdu.favorite;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.FavoriteTagModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteTagListDialogFragment extends BaseDialogFragment {
    public static final String TAG = FavoriteTagListDialogFragment.class.getSimpleName();

    /**
     * Argument key for the product id. Whether the key is present decides if the product's current
     * tags are fetched, and its value is sent with the edited tag list.
     */
    private static final String PRODUCT_ID = "pid";
    /**
     * Held per instance, so each dialog reports to the listener passed to its own newInstance
     * call. The listener is not stored in the arguments bundle; after recreation it is taken from
     * the parent fragment or the activity when one of them implements the interface.
     */
    private FavoriteTagListDialogListener actionListener;

    private ListView list;
    private EditText editTextTag;
    private ArrayAdapter<FavoriteTagModel> adapter;
    /**
     * Tag ids chosen on the last submit. They are kept in a field so EditProductTagsCallback can
     * pass the same list to the listener once the server answers.
     */
    private List<String> checkedItems;
    private TextView txtTitle;
    /**
     * Passed to FavoriteTagsCallback as the progress view for the tag list request.
     */
    private View progress;

    /**
     * The product id goes into the arguments bundle so it survives recreation, while the listener
     * is set straight on the field.
     */
    public static FavoriteTagListDialogFragment newInstance(String productID, FavoriteTagListDialogListener listener) {
        FavoriteTagListDialogFragment dialogFragment = new FavoriteTagListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productID);
        dialogFragment.setArguments(bundle);
        dialogFragment.actionListener = listener;
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested while the dialog is being created. The layout has its own title view, which
        // FavoriteTagsCallback fills with the add or edit text.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_tag_list_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment is checked before the activity, so when both implement the interface
        // the fragment wins.
        if (actionListener == null && getParentFragment() instanceof FavoriteTagListDialogListener) {
            actionListener = (FavoriteTagListDialogListener) getParentFragment();
        } else if (actionListener == null && getActivity() instanceof FavoriteTagListDialogListener) {
            actionListener = (FavoriteTagListDialogListener) getActivity();
        }

        progress = view.findViewById(R.id.progress);
        editTextTag = view.findViewById(R.id.editText_tag);
        txtTitle = view.findViewById(R.id.title);
        Button btnSave = getView().findViewById(R.id.submit);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        Button btnCancel = getView().findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        // The platform checked-row layout lets CHOICE_MODE_MULTIPLE show a checkbox per tag. The
        // adapter starts empty and is filled by FavoriteTagsCallback.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice);
        list = view.findViewById(R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(adapter);

        // Started last, after the adapter and views exist, because its callback writes to all of
        // them.
        getFavoriteTags();
    }

    /**
     * Loads every favorite tag. The reply decides the dialog mode and, in list mode, triggers
     * getProductTags.
     */
    private void getFavoriteTags() {
        FavoriteTagsCallback callback = new FavoriteTagsCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getFavoriteTags().enqueue(callback);
    }

    private void getProductTags() {
        // Without the product id key there is nothing to pre-check, so no rows are ticked.
        if (!getArguments().containsKey(PRODUCT_ID)) {
            return;
        }
        // Must run only after the adapter is filled, since ProductTagsCallback finds rows by
        // matching tag ids in the adapter.
        ProductTagsCallback callback = new ProductTagsCallback((BaseActivity) getActivity(), this);
        KitapyurduREST.getServiceInterface().getProductTags(getArguments().getString(PRODUCT_ID)).enqueue(callback);
    }

    private void submit() {
        // List visibility stands for the mode FavoriteTagsCallback chose: visible means choosing
        // tags for the product, gone means typing a new tag.
        if (list.getVisibility() == View.VISIBLE) {
            // edit
            getDialog().dismiss();
            checkedItems = new ArrayList<>();

            // getCheckedItemPositions can also hold rows that were checked and later unchecked,
            // stored with a false value, so each entry's value is tested and not just its key.
            SparseBooleanArray itemPositions = list.getCheckedItemPositions();
            for (int i = 0; i < itemPositions.size(); i++) {
                boolean checked = itemPositions.valueAt(i);
                if (checked) {
                    // Positions map straight to adapter rows, and those rows hold only tags whose
                    // id is not "0".
                    FavoriteTagModel model = adapter.getItem(itemPositions.keyAt(i));
                    checkedItems.add(model.getTagId());
                }
            }
            // When nothing is ticked, the request carries the single id "0" instead of an empty
            // list. For example, with all boxes cleared, checkedItems becomes ["0"], and the
            // listener also receives ["0"].
            if (checkedItems.isEmpty()) {
                checkedItems.add("0");
            }

            EditProductTagsCallback callback = new EditProductTagsCallback((BaseActivity) getActivity(), this);
            KitapyurduREST.getServiceInterface().editProductTags(getArguments().getString(PRODUCT_ID), checkedItems).enqueue(callback);

        } else {
            // add
            String tag = editTextTag.getText().toString().trim();
            // The input is trimmed first, so a field of only spaces counts as empty and shows a
            // prompt instead of sending a request.
            if (tag.length() > 0) {
                FavoriteAddCallback callback = new FavoriteAddCallback((BaseActivity) getActivity(), this);
                KitapyurduREST.getServiceInterface().addFavoriteTag(tag).enqueue(callback);
            } else {
                Toast.makeText(getActivity(), R.string.fill_tag_area, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Searches linearly by tag id rather than by object identity, because the product's tags are
     * separate objects parsed from another reply. Returns -1 when the tag is not in the adapter.
     */
    private int getPositionOfItem(FavoriteTagModel model) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getTagId().equals(model.getTagId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handles the reply to the product tag update. On success or failure the dialog closes with
     * dismissAllowingStateLoss, since the reply can arrive after the fragment's state is saved.
     */
    private class EditProductTagsCallback extends KitapyurduFragmentCallback {
        public EditProductTagsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            if (actionListener != null) {
                // The listener receives the ids that were sent, not ids read back from the reply.
                actionListener.onProductTagListUpdated(checkedItems);
            }
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            super.onFail(error, message, errorObject);
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Ticks the adapter rows that match the product's current tags. Tags missing from the adapter,
     * such as id "0", which FavoriteTagsCallback skips, are ignored.
     */
    private class ProductTagsCallback extends KitapyurduFragmentCallback {
        public ProductTagsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<FavoriteTagModel>>() {
            }.getType();
            List<FavoriteTagModel> productTags = gson.fromJson(result, listType);
            for (FavoriteTagModel productTag : productTags) {
                if (getPositionOfItem(productTag) != -1) {
                    list.setItemChecked(getPositionOfItem(productTag), true);
                }
            }
        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            super.onFail(error, message, errorObject);
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            // Without the product's tags the checklist can't be pre-checked, so the dialog closes.
            dismissAllowingStateLoss();
        }
    }

    /**
     * After a tag is created, the keyboard is hidden and all tags are reloaded. The reload reruns
     * the mode choice, so once more than one tag comes back, the text field gives way to the
     * checklist. A failure leaves the dialog open with the typed text.
     */
    private class FavoriteAddCallback extends KitapyurduFragmentCallback {
        public FavoriteAddCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            InputMethodManager imm = (InputMethodManager) editTextTag.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextTag.getWindowToken(), 0);
            getFavoriteTags();
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            super.onFail(error, message, errorObject);
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the adapter from scratch and chooses the mode from the number of tags returned.
     */
    private class FavoriteTagsCallback extends KitapyurduFragmentCallback {

        public FavoriteTagsCallback(BaseActivity activity, Fragment fragment, View progressBar) {
            super(activity, fragment, progressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<FavoriteTagModel>>() {
            }.getType();
            // Cleared before parsing so that a reload after adding a tag does not append duplicate
            // rows.
            adapter.clear();

            List<FavoriteTagModel> items = gson.fromJson(result, listType);
            // The count includes a tag with id "0". For example, a reply with ids "0" and "12" has
            // size 2, which gives list mode with the one row "12". A reply with a single tag gives
            // the add field.
            if (items.size() > 1) {
                list.setVisibility(View.VISIBLE);
                editTextTag.setVisibility(View.GONE);
                txtTitle.setText(getString(R.string.edit_tag));
                for (FavoriteTagModel item : items) {
                    if (!item.getTagId().equals("0")) {
                        // Each name is passed through fromHtml and stored back on the model before
                        // the row is added.
                        item.setName(TelnedexUtils.fromHtml(item.getName()).toString());
                        adapter.add(item);
                    }
                }
                // Chained here so the product's tags are matched only once the rows exist.
                getProductTags();
            } else {
                editTextTag.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                txtTitle.setText(getString(R.string.add_tag));

            }
        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            super.onFail(error, message, errorObject);
            if (message != null && message.length() > 0) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            // With no tag list there is no mode to show, so the dialog closes.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Receives the tag ids sent for the product, only after the server accepts the update. It is
     * not called on failure.
     */
    public interface FavoriteTagListDialogListener {
        void onProductTagListUpdated(List<String> checkedItems);
    }
}
