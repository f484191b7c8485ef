/*
 * Caches the information entries fetched from the jsonDisplay endpoint and answers key lookups
 * from that cache. getInformationIdByKey searches the cache and, when it is empty, starts a fetch
 * whose callback fills the cache and re-enters the lookup, so on a cold cache the answer comes
 * from the network callback. One lazily created instance holds the cache for all callers, and a
 * flag in StaticVariables marks a fetch in progress.
 */
package com.telnedex.kitapyurdu.common;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.model.InformationDataModel;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InformationController {

    public static InformationController instance;
    private static final Object lock = new Object();

    /**
     * Starts empty and is replaced as a whole by each successful fetch, never merged.
     */
    private List<InformationDataModel> informations = new ArrayList<>();

    public static InformationController getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new InformationController();
            }
        }
        return instance;
    }

    private InformationController() {
    }

    public void getInformationIdByKey(BaseActivity baseActivity, View progress, String key, InformationControllerListener listener) {
        // An empty cache triggers a network fetch instead of a lookup; the listener is then
        // answered from the callback.
        if (ListUtils.isEmpty(informations)) {
            fetchInformationIdList(baseActivity, progress, key, listener);
        } else {
            // Linear search where the first matching key wins, so if two entries share a key the
            // earlier one in the list is used.
            for (InformationDataModel model : informations) {
                if (model.getKey().equals(key)) {
                    // The stored route is turned into a full web URL before it reaches the
                    // listener.
                    String webUrl = WebViewUtils.routeToFullPath(model.getRoute());
                    listener.processInformationId(model.getKey(), webUrl, model.getId());
                    return;
                }
            }
            // A key missing from a non-empty cache yields empty url and id and does not refetch.
            listener.processInformationId(key,"","");
        }
    }

    public interface InformationControllerListener {
        void processInformationId(String key, String webUrl, String id);
    }

    public void fetchInformationIdList(BaseActivity activity, View progress, String key, InformationControllerListener listener) {
        RequestInformationList requestInformationList = new RequestInformationList(activity, progress, key, listener);
        KitapyurduREST.getServiceInterface()
                .jsonDisplay("config_app_information_id")
                .enqueue(requestInformationList);
    }

    /**
     * Warm-up overload: no progress view, empty key and no listener, so the callback only fills
     * the cache and calls nobody.
     */
    public void fetchInformationIdList(BaseActivity activity) {
        fetchInformationIdList(activity, null, "", null);
    }

    private class RequestInformationList extends KitapyurduCallback {
        InformationControllerListener listener;
        String key;

        RequestInformationList(BaseActivity activity, View progress, String key, InformationControllerListener listener) {
            super(activity, progress, progress == null);
            this.listener = listener;
            this.key = key;
            // Raised when the request object is built, before it is enqueued; onComplete lowers it
            // again.
            StaticVariables.setInformationListFetching(true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            Type type = new TypeToken<ArrayList<InformationDataModel>>() {
            }.getType();
            informations = ConverterUtils.jsonElementToModel(data, type);
            // With a non-empty list and a key, the lookup runs again and now hits the cache, so it
            // cannot loop into another fetch; e.g. a key absent from the new list ends at the
            // empty-result call in getInformationIdByKey.
            if (informations != null && !ListUtils.isEmpty(informations) && !TextUtils.isEmpty(key)) {
                getInformationIdByKey(getActivity(), progress, key, listener);
            } else if (listener != null) {
                listener.processInformationId(key, "", "");
            }
        }

        @Override
        public void onFail(Integer ResultCode, String Exception, JsonElement
                data) {
            super.onFail(ResultCode, Exception, data);
            // On failure the listener gets empty url and id, and the cache keeps its previous
            // contents.
            if (listener != null) listener.processInformationId(key,"", "");
        }

        @Override
        public void onComplete(boolean isSuccess, String Message) {
            super.onComplete(isSuccess);
            // Clears the fetching flag that the constructor raised.
            StaticVariables.setInformationListFetching(false);
            if (isSuccess && listener != null) {
                listener.processInformationId(key, "", "");
            }
        }
    }
}
