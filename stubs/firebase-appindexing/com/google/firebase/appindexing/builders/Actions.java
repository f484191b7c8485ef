// Plain stand-in for Firebase App Indexing's com.google.firebase.appindexing.builders.Actions
// (com.google.firebase:firebase-appindexing, not served by the registry). Written from the app's
// common/BaseActivity: newView(name, url).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    /**
     * A "view" action for the page called name at url.
     */
    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
