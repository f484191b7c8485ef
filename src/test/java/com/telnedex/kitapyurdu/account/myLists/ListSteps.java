package com.telnedex.kitapyurdu.account.myLists;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.MyListFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ResponseModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Response;

/** Steps of the list tests: the My Lists page of the account and the server's side of a list. */
public final class ListSteps {

    private ListSteps() {
    }

    /** Launches the app, signs in and opens My Lists from the account page. */
    public static MyListFragment openMyLists() {
        MainActivity main = OrderSteps.openAccountMenu(R.id.recyclerViewStateLoginThird, "Listelerim");
        return AccountSteps.waitForScreen(main, MyListFragment.class);
    }

    /** Opens My Lists and taps the button that leads to the given list screen. */
    public static <T extends Fragment> T openList(int buttonId, Class<T> screen) {
        return tap(openMyLists(), buttonId, screen);
    }

    /** Taps the My Lists button that leads to the given list screen. */
    public static <T extends Fragment> T tap(MyListFragment lists, int buttonId, Class<T> screen) {
        MainActivity main = (MainActivity) lists.getActivity();
        TestHost.waitFor("My Lists", () -> main.getCurrentFragment() == lists);
        lists.getView().findViewById(buttonId).performClick();
        return AccountSteps.waitForScreen(main, screen);
    }

    /** Sends one of the app's calls as the signed-in customer and returns the answer's data (arranging or checking server state). */
    public static JsonElement server(Call<ResponseModel> call) {
        try {
            Response<ResponseModel> response = call.execute();
            return response.body() == null ? null : response.body().getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the data (an array, or an object's "products" array) holds an entry with key = value. */
    public static boolean holds(JsonElement data, String key, String value) {
        JsonElement list = data != null && data.isJsonObject() ? data.getAsJsonObject().get("products") : data;
        if (list == null || !list.isJsonArray()) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A page of the store-API stand-in, as a browser would load it. */
    public static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
