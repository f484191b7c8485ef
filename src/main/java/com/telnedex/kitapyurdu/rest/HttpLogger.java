package com.telnedex.kitapyurdu.rest;

import com.telnedex.kitapyurdu.utils.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    String logableData = "";

    @Override
    public void log(String message) {
        // Lines are buffered until a line starting with "<-- END" or "<-- HTTP FAILED" arrives. The buffer is then
        // written as one warning and reset.
        logableData = logableData + message.trim() + "\n";

        if (message.startsWith("<-- END") || message.startsWith("<-- HTTP FAILED")) {
            Log.w("Kitapyurdu Log", logableData);
            logableData = "";
        }
    }

}
