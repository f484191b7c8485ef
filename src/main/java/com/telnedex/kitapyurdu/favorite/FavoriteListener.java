/*
 * Callbacks for favorite-tag events: a tag tapped together with the total tag count, and a tag
 * created or renamed.
 */
package com.telnedex.kitapyurdu.favorite;

import com.telnedex.kitapyurdu.model.FavoriteTagModel;

public interface FavoriteListener
{
    void favoriteTagClicked(int tagId, int totalTagCount);
    void favoriteAdded(FavoriteTagModel favoriteTagModel);
    void favoriteUpdated(FavoriteTagModel favoriteTagModel);
}
