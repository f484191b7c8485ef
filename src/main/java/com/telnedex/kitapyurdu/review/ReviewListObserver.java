/*
 * Broadcasts review edits through one shared instance to every registered java.util.Observer.
 * reviewChanged packs the product id, the list position and the updated review into a
 * ReviewListObserverModel and passes it as the notification argument. Observers run on the thread
 * that calls reviewChanged.
 */
package com.telnedex.kitapyurdu.review;

import com.telnedex.kitapyurdu.model.ReviewModel;

import java.util.Observable;

public class ReviewListObserver extends Observable {

    private static ReviewListObserver instance = new ReviewListObserver();

    public static ReviewListObserver getInstance() {
        return instance;
    }

    public void reviewChanged(String productId, int selectedListItemPosition, ReviewModel reviewModel) {
        ReviewListObserverModel reviewListObserverModel = new ReviewListObserverModel(
                productId, selectedListItemPosition, reviewModel);
        // Observable notifies only while its changed flag is set, and notifyObservers clears the
        // flag again, so setChanged must come first on every call.
        setChanged();
        notifyObservers(reviewListObserverModel);
    }

    /**
     * Not a static class, so each instance keeps a reference to the observer that built it.
     */
    public class ReviewListObserverModel {
        private final String productId;
        private final int selectedItemPosition;
        private final ReviewModel reviewModel;

        public ReviewListObserverModel(String productId, int selectedItemPosition,
                                       ReviewModel reviewModel) {
            this.productId = productId;
            this.selectedItemPosition = selectedItemPosition;
            this.reviewModel = reviewModel;
        }

        public String getProductId() {
            return productId;
        }

        public int getSelectedItemPosition() {
            return selectedItemPosition;
        }

        public ReviewModel getReviewModel() {
            return reviewModel;
        }
    }
}
