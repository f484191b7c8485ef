/*
 * Specializes the shared wishlist-sharing screen for one favorite tag. It supplies the title,
 * description and subject texts and the service call that stops sharing. When the base class
 * detaches its listener, the fragment reports the stop result back to its own listener.
 */
package com.telnedex.kitapyurdu.myFavorites;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.shareList.ShareWishlistFragment;

import retrofit2.Call;

public class ShareFavoriteFragment extends ShareWishlistFragment {

    public static final String TAG = "ShareFavoriteFragment";
    private ShareFavoriteFragmentListener listener;
    private String hash = "";
    private String favoriteTagId, favoriteTagName;

    /**
     * hash identifies the shared list for the stop call; favoriteTagName fills the description
     * text, and favoriteTagId is handed back to the listener.
     */
    public static ShareFavoriteFragment newInstance(String sharedWishlistUrl, ShareFavoriteFragmentListener listener, String hash, String favoriteTagId, String favoriteTagName) {
        ShareFavoriteFragment fragment = new ShareFavoriteFragment();
        fragment.sharedWishlistUrl = sharedWishlistUrl;
        fragment.listener = listener;
        fragment.hash = hash;
        fragment.favoriteTagId = favoriteTagId;
        fragment.favoriteTagName = favoriteTagName;
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.favorite_in_the_share);
    }

    @Override
    protected String getShareDesc() {
        return getString(R.string.share_favorite_desc, favoriteTagName);
    }

    /**
     * Returns the call that disables sharing of the list identified by hash without executing it.
     */
    @Override
    protected Call<ResponseModel> getStopService() {
        return KitapyurduREST.getServiceInterface().disableSharedFavoriteList(hash);
    }

    @Override
    protected String getShareSubject() {
        return "Kitapyurdu Favori Listem";
    }

    /**
     * Passes the base class's stop-share message and this tag's id to the listener so the caller
     * can update that tag; does nothing when no listener was given.
     */
    @Override
    protected void onDetachListener() {
        if (listener != null) {
            listener.successStopShare(successStopShareMessage, favoriteTagId);
        }
    }

    public interface ShareFavoriteFragmentListener {
        void successStopShare(String message, String favoriteTagId);
    }
}
