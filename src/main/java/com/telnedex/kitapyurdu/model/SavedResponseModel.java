package com.telnedex.kitapyurdu.model;

/**
 * An answer kept in memory for a while: the data, when it was stored (in minutes since the epoch)
 * and for how many minutes it stays valid.
 */
public class SavedResponseModel {

    private Object data;

    private long requestTime;

    private int storeMinutes;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getStoreMinutes() {
        return storeMinutes;
    }

    public void setStoreMinutes(int storeMinutes) {
        this.storeMinutes = storeMinutes;
    }
}
