/*
 * Screen listing the user's favorite tags, with a button to add one and per-row edit and delete
 * actions from FavoriteTagsAdapter. Tags load from refresh, only when isInitFragment is true,
 * through FavoriteTagsCallback, which parses the reply into the adapter and reloads after a login
 * succeeds. Row button clicks return through favoriteTagClicked: edit opens
 * FavoriteActionsDialogFragment, and delete asks through a ConfirmDialog whose request code 1 and
 * tag id bundle lead to the delete request. favoriteUpdated and the delete reply both act on the
 * adapter's stored selected position, so they rely on the button click that set it.
 */
package com.telnedex.kitapyurdu.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.ConfirmDialog;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FavoriteTagModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.view.FButton;

import java.lang.reflect.Type;
import java.util.List;

public class FavoriteTagsFragment extends LoginRequiredBaseFragment implements FavoriteListener, ConfirmDialog.ConfirmDialogListener, View.OnClickListener {

    public static final String TAG = FavoriteTagsFragment.class.getSimpleName();
    /**
     * Bundle key under which deleteFavorite stores the tag id for the confirm dialog to hand back.
     */
    private static final String TAG_ID = "tagId";

    private FavoriteTagsAdapter adapter;

    /**
     * Tapping a row itself, rather than its buttons, opens the product list for that tag, passing
     * its id and name.
     */
    private final AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FavoriteTagModel model = (FavoriteTagModel) parent.getItemAtPosition(position);

            FavoriteProductListFragment fragment = FavoriteProductListFragment.newInstance(model.getTagId(), model.getName());
            navigator().openFragment(fragment);
        }
    };

    public static FavoriteTagsFragment newInstance() {
        return new FavoriteTagsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new FavoriteTagsAdapter(getActivity(), this);

        GridView list = view.findViewById(R.id.grid);
        // A single column makes the grid behave as a one-column list.
        list.setNumColumns(1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listItemClickListener);

        FButton submitButton = view.findViewById(R.id.submitList);
        submitButton.setText(getString(R.string.new_tag_add));
        submitButton.setTypeface(App.MUSEO_700);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Skipped unless isInitFragment is set. A failure while setting the navigation bar is only
        // logged, so the tags still load.
        if (isInitFragment == true) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_favories));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            getFavoriteTags();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitList:
                addFavorite();
                break;
        }
    }

    @Override
    public void onConfirmDialogAccepted(Bundle data, int requestCode) {
        // Only request code 1, the one deleteFavorite uses, triggers a request; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                // The tag id comes from the bundle, so the request uses the id captured when the
                // dialog opened, not the adapter's current selection.
                KitapyurduREST.getServiceInterface().deleteFavoriteTag(data.getString(TAG_ID)).enqueue(new DeleteFavoriteTagCallback((BaseActivity) getActivity(), this));
                break;
        }
    }

    @Override
    public void onConfirmDialogCancelled(Bundle data, int requestCode) {
        // nothing to do
    }

    @Override
    public void onConfirmDialogCancelled(int requestCode) {
        // nothing to do
    }

    /**
     * Needs the fragment's view to exist, since it looks up the progress view on each call.
     */
    public void getFavoriteTags() {
        View progressBar = getView().findViewById(R.id.progress);
        FavoriteTagsCallback callback = new FavoriteTagsCallback((BaseActivity) getActivity(), this, progressBar);
        KitapyurduREST.getServiceInterface().getFavoriteTags().enqueue(callback);
    }

    private void addFavorite() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Code 1 with a null name is the add call. This fragment is passed as the dialog's
        // listener.
        FavoriteActionsDialogFragment dialogFragment = FavoriteActionsDialogFragment.newInstance(1, getString(R.string.add_tag), null, this);
        dialogFragment.show(fm, FavoriteActionsDialogFragment.TAG);
        // Tags are reloaded as soon as the dialog is shown, without waiting for it to close.
        getFavoriteTags();
    }

    private void deleteFavorite(FavoriteTagModel model) {
        // The opening quote is added here, and the name is followed directly by the warning
        // string.
        String message = "\"" + model.getName() + getString(R.string.delete_tag_warning);
        Bundle data = new Bundle();
        data.putString(TAG_ID, model.getTagId());
        ConfirmDialog confirmDialog = new ConfirmDialog(message, this, this, 1, data);
        confirmDialog.show();
    }

    private void editFavorite(FavoriteTagModel model) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Code 2 also passes the tag's current name and id, unlike the add call.
        FavoriteActionsDialogFragment dialogFragment = FavoriteActionsDialogFragment.newInstance(2, getString(R.string.edit_tag), model.getName(), model.getTagId(), this);
        dialogFragment.show(fm, FavoriteActionsDialogFragment.TAG);
    }

    @Override
    public void favoriteAdded(FavoriteTagModel favoriteTagModel) {
        adapter.addItem(favoriteTagModel);
    }

    @Override
    public void favoriteUpdated(FavoriteTagModel favoriteTagModel) {
        // Replaces the row at the position stored when its edit button was pressed, rather than
        // matching by id.
        adapter.updateSelectedItem(favoriteTagModel);
    }

    @Override
    public void favoriteTagClicked(int id, int position) {
        // The position comes from the button's view tag, so it indexes the adapter's current list.
        FavoriteTagModel model = adapter.getItem(position);
        if (id == R.id.editTagButton) {
            editFavorite(model);
        } else if (id == R.id.deleteTagButton) {
            deleteFavorite(model);
        }
    }

    /**
     * Static and reaching the fragment through getFragment, so the callback holds no implicit
     * reference to an outer instance.
     */
    private static class FavoriteTagsCallback extends KitapyurduFragmentCallback {

        public FavoriteTagsCallback(BaseActivity activity, FavoriteTagsFragment fragment, View progressBar) {
            super(activity, fragment, progressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            FavoriteTagsFragment fragment = (FavoriteTagsFragment) getFragment();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<FavoriteTagModel>>() {
            }.getType();

            List<FavoriteTagModel> items = gson.fromJson(result, listType);
            // setData keeps this parsed list itself and decodes the names in place.
            fragment.adapter.setData(items);

        }

        @Override
        public void onLoginSuccess() {
            FavoriteTagsFragment fragment = (FavoriteTagsFragment) getFragment();
            // Repeats the load once a login finishes.
            fragment.getFavoriteTags();
        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            // A failure only shows the message, and the adapter keeps its previous rows.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private static class DeleteFavoriteTagCallback extends KitapyurduFragmentCallback {

        public DeleteFavoriteTagCallback(BaseActivity activity, FavoriteTagsFragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            if (message != null && !message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            Gson gson = new Gson();
            // The reply is parsed as a single tag model, which then refreshes the row with the
            // same id.
            FavoriteTagModel favoriteTagModel = gson.fromJson(result, FavoriteTagModel.class);

            FavoriteTagsFragment fragment = (FavoriteTagsFragment) getFragment();
            // The row at the selected position set by the delete button is removed first. Then the
            // returned tag replaces the remaining row with its id. For example, after removing
            // position 2, a reply with id "0" replaces the row whose id is "0"; if no id matches,
            // nothing else changes.
            fragment.adapter.deleteSelectedItem();
            fragment.adapter.updateItem(favoriteTagModel);

        }

        @Override
        public void onFail(Integer error, String message, JsonElement errorObject) {
            // A failure only shows the message, and the row stays in the list.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }


}
