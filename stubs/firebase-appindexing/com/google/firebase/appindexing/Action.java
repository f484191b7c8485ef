// Plain stand-in for Firebase App Indexing's com.google.firebase.appindexing.Action
// (com.google.firebase:firebase-appindexing, not served by the registry). Written from the app's
// common/BaseActivity (getAction, FirebaseUserActions.end).
package com.google.firebase.appindexing;

/**
 * A user action on a page: its type, the page name and the page URL.
 */
public class Action {

    private final String type;
    private final String name;
    private final String url;

    public Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
