/*
 * Caches server lists and the ids of popups the user chose not to see again. The lists are
 * categories, publishers and authors of the month, and the home layout. Each is stored as a Gson
 * JSON string in the "KitapyurduListPrefs" preferences file, through a LocalStorage that encrypts
 * no key. Saving the category, publisher or author list also records the save time in whole
 * minutes since the epoch, which callers can compare with the current minute. Setters only stage
 * changes in the shared editor, and nothing is written or seen by the getters until apply() is
 * called. The home layout falls back to a bundled raw JSON resource when nothing usable is stored.
 */
package com.telnedex.kitapyurdu.common.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.model.HomeLayout;
import com.telnedex.kitapyurdu.model.MonthAuthorListModel;
import com.telnedex.kitapyurdu.model.MonthPublishersModel;
import com.telnedex.kitapyurdu.model.RemoteCategoryModel;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListLocalStorage {
    private static final String LIST_PREFERENCES = "KitapyurduListPrefs";
    private static final String CATEGORIES_LIST = "CategoriesList";
    /**
     * Time keys hold minutes since the epoch, and a key that was never applied reads back as 0.
     */
    private static final String LAST_CATEGORIES_LIST_TIME = "LastCategoriesListTime";
    private static final String LAST_MONTH_PUBLISHER_LIST_TIME = "MonthPublisherListTime";
    private static final String MONTH_PUBLISHER_LIST = "MonthPublisherList";
    private static final String LAST_MONTH_AUTHOR_LIST_TIME = "MonthAuthorListTime";
    private static final String MONTH_AUTHOR_LIST = "MonthAuthorList";
    private static final String HOME_LAYOUT_LIST = "HomeLayoutList";
    private static final String DONT_ASK_AGAIN_POPUP_ID_LIST = "DontAskAgainPopupIdList";

    /**
     * Single shared instance, created lazily under lock.
     */
    private static ListLocalStorage instance;
    private static final Object lock = new Object();

    private final LocalStorage localStorage;

    /**
     * Creation happens under lock so concurrent first calls share one instance; the return reads
     * the field that the block has already set.
     */
    public static ListLocalStorage getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ListLocalStorage();
            }
        }
        return instance;
    }

    private ListLocalStorage() {
        // One preferences file holds all the lists, with an empty encrypted key set and no mail
        // migration.
        this.localStorage = new LocalStorage(LIST_PREFERENCES);
    }

    public long getCategoriesListTime() {
        return localStorage.getLong(LAST_CATEGORIES_LIST_TIME);
    }

    private void setCategoriesListTime(long time) {
        localStorage.setLong(LAST_CATEGORIES_LIST_TIME, time);
    }

    public void setCategoriesList(final List<RemoteCategoryModel> categoriesList) {
        localStorage.setString(CATEGORIES_LIST, new Gson().toJson(categoriesList));
        // Seconds, then minutes, both by integer division: 1,700,000,000,000 ms gives
        // 1,700,000,000 s and then 28,333,333 minutes.
        setCategoriesListTime(System.currentTimeMillis() / 1000L / 60L);
    }

    public void setHomeLayoutList(final List<HomeLayout> list) {
        localStorage.setString(HOME_LAYOUT_LIST, new Gson().toJson(list));
    }

    /**
     * Returns the stored layout, or the bundled default when nothing is stored or the parsed list
     * is empty; the Context is needed only for that fallback.
     */
    public List<HomeLayout> getHomeLayoutList(final Context context) {
        String json = localStorage.getString(HOME_LAYOUT_LIST);
        if (TextUtils.isEmpty(json)) {
            return getDefaultHomeLayoutList(context);
        }
        List<HomeLayout> homeLayoutList = ConverterUtils.jsonElementToModel(json, new TypeToken<ArrayList<HomeLayout>>() {
        }.getType());
        if (ListUtils.isEmpty(homeLayoutList)) {
            return getDefaultHomeLayoutList(context);
        }
        return homeLayoutList;
    }

    private List<HomeLayout> getDefaultHomeLayoutList(final Context context) {
        List<HomeLayout> homeLayoutList = new ArrayList<>();
        String json = "";
        // Reads the whole raw resource as UTF-8 text in 1024-char chunks; try-with-resources
        // closes the stream even when parsing fails.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.home_layout)) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            json = writer.toString();
            JSONObject jsonObject = new JSONObject(json);
            // The resource must be a JSON object whose "data" member is the layout array; a
            // missing member throws and lands in the catch.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<HomeLayout>>() {
            }.getType();
            homeLayoutList = gson.fromJson(String.valueOf(jsonArray), listType);
        } catch (Exception e) {
            sendLogEvent(e, json, "Home Layout JSON");
        }
        return homeLayoutList;
    }

    /**
     * Attaches the text as a "JSON" breadcrumb under key before sending the exception message, so
     * the report carries the input that failed.
     */
    private void sendLogEvent(Exception e, String text, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("JSON", text);
        CrashLogger.getInstance().addBreadcrumbs(map, key);
        CrashLogger.getInstance().sendLogEventError(e.getMessage());
    }

    /**
     * Returns null, not an empty list, when nothing has been applied; a malformed stored string is
     * not caught here, so the Gson exception reaches the caller.
     */
    public List<RemoteCategoryModel> getCategoriesList() {
        String json = localStorage.getString(CATEGORIES_LIST);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<RemoteCategoryModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    public long getLastMonthPublisherListTime() {
        return localStorage.getLong(LAST_MONTH_PUBLISHER_LIST_TIME);
    }

    private void setLastMonthPublisherListTime(long time) {
        localStorage.setLong(LAST_MONTH_PUBLISHER_LIST_TIME, time);
    }

    /**
     * Staging the list and its minute stamp together keeps them matched once apply() runs.
     */
    public void setMonthPublisherList(final List<MonthPublishersModel> monthPublishersModels) {
        localStorage.setString(MONTH_PUBLISHER_LIST, new Gson().toJson(monthPublishersModels));
        setLastMonthPublisherListTime(System.currentTimeMillis() / 1000L / 60L);
    }

    /**
     * Same contract as getCategoriesList: null when empty, parse errors propagate.
     */
    public List<MonthPublishersModel> getMonthPublisherList() {
        String json = localStorage.getString(MONTH_PUBLISHER_LIST);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<MonthPublishersModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    public long getLastMonthAuthorListTime() {
        return localStorage.getLong(LAST_MONTH_AUTHOR_LIST_TIME);
    }

    private void setLastMonthAuthorListTime(long time) {
        localStorage.setLong(LAST_MONTH_AUTHOR_LIST_TIME, time);
    }

    public void setMonthAuthorList(final List<MonthAuthorListModel> monthAuthorListModels) {
        localStorage.setString(MONTH_AUTHOR_LIST, new Gson().toJson(monthAuthorListModels));
        setLastMonthAuthorListTime(System.currentTimeMillis() / 1000L / 60L);
    }

    /**
     * Same contract as getCategoriesList: null when empty, parse errors propagate.
     */
    public List<MonthAuthorListModel> getMonthAuthorList() {
        String json = localStorage.getString(MONTH_AUTHOR_LIST);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<MonthAuthorListModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    /**
     * Unlike the other list getters, this returns a new empty mutable list when nothing is stored,
     * so addDontAskAgainPopupIdList can append to it directly.
     */
    public List<String> getDontAskAgainPopupIdList() {
        String json = localStorage.getString(DONT_ASK_AGAIN_POPUP_ID_LIST);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    private void setDontAskAgainPopupIdList(final List<String> list) {
        localStorage.setString(DONT_ASK_AGAIN_POPUP_ID_LIST, new Gson().toJson(list));
    }

    /**
     * Appends without a duplicate check, so an id added twice is stored twice. The current list
     * comes from applied preferences, so an earlier add not yet applied is not included in what is
     * staged here.
     */
    public void addDontAskAgainPopupIdList(final String popupId) {
        List<String> listDontAsk = getDontAskAgainPopupIdList();
        listDontAsk.add(popupId);
        setDontAskAgainPopupIdList(listDontAsk);
    }

    /**
     * Writes every staged change; needed after any setter in this class.
     */
    public void apply() {
        localStorage.apply();
    }

    /**
     * Removes every key in this file, including the save times, so the time getters return 0 and
     * the list getters fall back to their empty results.
     */
    public void clear() {
        localStorage.clear();
        localStorage.apply();
    }
}
