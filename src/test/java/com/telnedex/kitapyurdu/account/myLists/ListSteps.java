package com.telnedex.kitapyurdu.account.myLists;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.MyListFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ResponseModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

    /** Opens My Lists and taps the button with this word, which leads to the given list screen. */
    public static <T extends Fragment> T openList(String word, Class<T> screen) {
        return tap(openMyLists(), word, screen);
    }

    /** Taps the My Lists button with this word, which leads to the given list screen. */
    public static <T extends Fragment> T tap(MyListFragment lists, String word, Class<T> screen) {
        MainActivity main = (MainActivity) lists.getActivity();
        TestHost.waitFor("My Lists", () -> main.getCurrentFragment() == lists);
        OrderSteps.ready(main);
        TestHost.tapText(lists.getView(), word);
        return AccountSteps.waitForScreen(main, screen);
    }

    /** The texts of the list's rows as laid out on screen, one list per row. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(CheckoutSteps.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Whether a row of the list on screen shows this text. */
    public static boolean shows(RecyclerView list, String text) {
        return list.isShown() && rows(list).stream().anyMatch(r -> r.contains(text));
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
