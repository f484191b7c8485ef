// Plain stand-in for Firebase App Indexing's com.google.firebase.appindexing.FirebaseUserActions
// (com.google.firebase:firebase-appindexing, not served by the registry). Written from the app's
// common/BaseActivity: getInstance(Context), end(Action). There is no indexing host here: actions
// are recorded nowhere.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Marks the end of action. Records nothing and completes at once.
     */
    public Task<Void> end(Action action) {
        return Tasks.forResult(null);
    }
}
