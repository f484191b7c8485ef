/*
 * Records app events for crash reports and sends each one to two services: a breadcrumb on the
 * current Sentry scope and a log line in Firebase Crashlytics. Before most log lines, setLevel
 * refreshes the Crashlytics custom keys for the level and for the stored user email and id, so a
 * crash report carries the latest values. setUserInfo and clearUser manage the user kept on Sentry
 * and in the fields that setLevel copies. Two methods, sendLogEventInfo and sendLogEventError,
 * also capture a standalone Sentry message, not just a breadcrumb.
 */
package com.telnedex.kitapyurdu.common;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.protocol.User;

import java.util.HashMap;
import java.util.Map;

public final class CrashLogger {

    /**
     * Assigned once in the constructor and used by every logging method.
     */
    private FirebaseCrashlytics _crashlytics;
    /**
     * Empty strings until setUserInfo runs; setLevel copies these into Crashlytics keys on each
     * call.
     */
    private String userId = "";
    private String userEmail = "";

    /**
     * The JVM creates INSTANCE when Holder is first used, so the singleton is built lazily and
     * only once, with no explicit lock.
     */
    private static class Holder {
        private static final CrashLogger INSTANCE = new CrashLogger();
    }

    private CrashLogger() {
        // The field is always null at this point in a new object, so this branch runs for the
        // single instance.
        if (_crashlytics == null) {
            _crashlytics = FirebaseCrashlytics.getInstance();
            // Asks Crashlytics to upload any reports still queued from earlier sessions.
            _crashlytics.sendUnsentReports();
        }
    }

    public static CrashLogger getInstance() {
        return Holder.INSTANCE;
    }

    private void addSentryUrl(String response, String url, String error, Integer statusCode, boolean isFailed) {
        // Truncate long responses before attaching them
        if (!TextUtils.isEmpty(response) && response.length() >= 4000) {
            try {
                // Any response of 4000 or more characters is cut to its first 3999; a
                // 5000-character body becomes 3999 characters, and so does one of exactly 4000.
                response = response.substring(0, 3999);
            } catch (Exception e) {
            }
        }

        String finalResponse = response;
        // Builds the Sentry breadcrumb and the Crashlytics log text side by side, so both hold the
        // same cause, response, code and URL fields.
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory("Http Request");
            String finalLog;
            if (!TextUtils.isEmpty(error)) {
                breadcrump.setData("Cause", error);
                finalLog = "Category: Http Request\nCasue: " + error + "\n";
            } else {
                finalLog = "Category: Http Request\n";
            }

            if (!TextUtils.isEmpty(finalResponse)) {
                breadcrump.setData("Response", finalResponse);
                finalLog += "Response: " + finalResponse + "\n";
            }

            if (statusCode != null) {
                breadcrump.setData("Response Code", "" + statusCode);
                finalLog += "Response Code: " + statusCode + "\n";
            }
            setLevel(SentryLevel.INFO);
            // The URL key and log label depend on isFailed, so failed and successful requests can
            // be told apart in both services.
            breadcrump.setData((isFailed ? "Fail Request Url" : "Request Url"), url);
            breadcrump.setLevel(SentryLevel.INFO);

            scope.addBreadcrumb(breadcrump);

            finalLog += (isFailed ? "Fail Request Url: " : "Request Url: ") + url + "\n";
            finalLog += "Sentry Level : " + SentryLevel.INFO;
            _crashlytics.log(finalLog);
        });
    }

    /**
     * Overloads that differ only in which of response, error and status code they pass; null
     * values leave that field out.
     */
    public void setSuccessWebUrl(String response, String url, Integer statusCode) {
        addSentryUrl(response, url, null, statusCode, false);
    }

    public void setFailWebUrl(String url, String error) {
        addSentryUrl(null, url, error, null, true);
    }

    public void setSuccessWebUrl(String url, Integer statusCode) {
        addSentryUrl(null, url, null, statusCode, false);
    }

    public void setCurrentScreen(int currentTab, String screenName, boolean isShown) {
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory(isShown ? "View Shown" : "Rendering View");
            breadcrump.setMessage("Current Tab:" + currentTab + " Screen Name:" + screenName);
            breadcrump.setLevel(SentryLevel.INFO);
            scope.addBreadcrumb(breadcrump);
        });
        setLevel(SentryLevel.INFO);
        String log = "Category: " + (isShown ? "View Shown" : "Rendering View") + "\n";
        log += "Screen Name: " + screenName + "\n";
        log += "Current Tab: " + currentTab + "\n";
        log += "Sentry Level: " + SentryLevel.INFO;
        _crashlytics.log(log);
    }

    public void setCurrentDialog(String dialogName, boolean isShown) {
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory(isShown ? "Dialog Created" : "Creating Dialog");
            breadcrump.setMessage("Dialog Name:" + dialogName);
            breadcrump.setLevel(SentryLevel.INFO);
            scope.addBreadcrumb(breadcrump);
        });
        setLevel(SentryLevel.INFO);
        String log = "Category: " + (isShown ? "Dialog Created" : "Creating Dialog") + "\n";
        log += "Screen Name: " + dialogName + "\n";
        log += "Sentry Level: " + SentryLevel.INFO;
        _crashlytics.log(log);
    }

    /**
     * Records the tab switch in both services; the indexes are logged as given, without checking
     * them.
     */
    public void setNavigationTab(int oldTab, int newTab) {
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory("Tab Change");
            breadcrump.setMessage("Old Tab Index:" + oldTab + "\nNew Tab Index:" + newTab);
            breadcrump.setLevel(SentryLevel.INFO);
            scope.addBreadcrumb(breadcrump);
        });
        setLevel(SentryLevel.INFO);
        String log = "Tab Change" + " \n";
        log += "Old Tab Index:" + oldTab + " \n";
        log += "New Tab Index:" + newTab;
        _crashlytics.log(log);
    }

    /**
     * Each map entry becomes one breadcrumb data field and one log line. The map must not be null.
     * Unlike most methods here, this one does not call setLevel, so the Crashlytics custom keys
     * are not refreshed.
     */
    public void addBreadcrumbs(Map<String, String> parameters, String category) {
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory(category);
            breadcrump.setLevel(SentryLevel.INFO);
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                breadcrump.setData(entry.getKey(), entry.getValue());
            }
            scope.addBreadcrumb(breadcrump);
        });
        String log = "Category: " + category + "\n";
        log += "Senty Level: " + SentryLevel.INFO + "\n";

        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            log += entry.getKey() + ": " + entry.getValue() + "\n";
        }
        _crashlytics.log(log);
    }

    public void addBreadcrumbs(Map<String, String> parameters) {
        addBreadcrumbs(parameters, "general");
    }

    public void addBreadcrumb(String message) {
        addBreadcrumb(message, "general");
    }

    /**
     * Same dual recording as the other methods, but with a single message and no extra data.
     */
    public void addBreadcrumb(String message, String category) {
        Sentry.configureScope(scope -> {
            final Breadcrumb breadcrump = new Breadcrumb();
            breadcrump.setCategory(category);
            breadcrump.setLevel(SentryLevel.INFO);
            breadcrump.setMessage(message);
            scope.addBreadcrumb(breadcrump);
        });
        setLevel(SentryLevel.INFO);
        String log = "Category: " + category + "\n";
        log += "Message: " + message + "\n";
        log += "Sentry Level: " + SentryLevel.INFO;
        _crashlytics.log(log);
    }

    /**
     * Clears only the Sentry user and the local fields. Crashlytics keeps its user id until
     * setUserInfo runs again; its email and userId keys become empty at the next setLevel call.
     */
    public void clearUser() {
        Sentry.setUser(null);
        userId = "";
        userEmail = "";
    }

    /**
     * captureMessage sends a Sentry event of its own, which carries the breadcrumbs gathered so
     * far.
     */
    public void sendLogEventInfo(String event) {
        Sentry.captureMessage(event, SentryLevel.INFO);
        setLevel(SentryLevel.INFO);
        String log = "Event: " + event + "\n";
        log += "Senty Level: " + SentryLevel.INFO;
        _crashlytics.log(log);
    }

    public void sendLogEventError(String error) {
        Sentry.captureMessage(error, SentryLevel.ERROR);
        setLevel(SentryLevel.ERROR);
        String log = "Event: " + error + "\n";
        log += "Senty Level: " + SentryLevel.ERROR;
        _crashlytics.log(log);
    }

    /**
     * A null url or description is recorded as the text "null" because of the string
     * concatenation. The breadcrumb is added first, so the "Unknown Link" event that follows
     * includes it.
     */
    public void sendUrlNotFound(String url, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("url", "" + url);
        params.put("where", "" + description);
        addBreadcrumbs(params);
        sendLogEventInfo("Unknown Link");
    }

    /**
     * Rewrites all three custom keys each time, so the key values always match the latest level
     * and the stored user.
     */
    private void setLevel(SentryLevel sentryLevel) {
        _crashlytics.setCustomKey("Level", String.valueOf(sentryLevel));
        _crashlytics.setCustomKey("email", userEmail);
        _crashlytics.setCustomKey("userId", userId);
    }

    public void setUserInfo(String id, String email) {
        // Calls where both values are empty are ignored. If only one is empty, the empty value is
        // still stored and sent.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(email)) {
            return;
        }
        this.userId = id;
        this.userEmail = email;
        User sentryUser = new User();
        sentryUser.setId(id);
        sentryUser.setEmail(email);
        Sentry.setUser(sentryUser);

        _crashlytics.setUserId(id);
        _crashlytics.setCustomKey("email", email);
    }
}
