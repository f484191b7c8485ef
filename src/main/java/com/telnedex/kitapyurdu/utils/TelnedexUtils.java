/*
 * Gathers static Android helpers for dialogs, list-height measuring, Turkish-aware text matching,
 * image URL sizing, membership date checks, JSON error and event parsing, and a device id. Most
 * methods work alone, but three groups chain together. isPlatinumMember runs three date
 * comparisons built on getDate and getCurrentDate. getBundleEvent hands nested JSON to
 * getBundleParsed and getProductArray, which call each other and pass strings through fromHtml.
 * trEngContains relies on trEngEquals and getIndexSpecialCharacters. The only shared state is
 * mapTimezone, which getDate fills on first use and reuses afterwards.
 */
package com.telnedex.kitapyurdu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.returnOrder.ReturnOrderFragmentPickerListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "deprecation", "WeakerAccess"})
public final class TelnedexUtils {
    // Tag passed to Log.e when JSON parsing fails in getErrors, getFirstKeyValue and
    // getBundleEvent.
    private static final String TAG = TelnedexUtils.class.getSimpleName();
    // Maps "GMT±h" and "GMT±h.5" names to numeric offset text. getDate creates it lazily and every
    // later call shares it; it stays null until the first getDate.
    private static Map<String, String> mapTimezone;
    // Monitor getDate holds while it creates mapTimezone, so two first callers do not each assign
    // their own map; the loop that fills it runs outside the lock.
    private static final Object lock = new Object();

    // Private constructor, so the class is never instantiated and offers only static methods.
    private TelnedexUtils() {
        // do nothing
    }


    // Shows an alert with the message and an OK button that dismisses it; a null message or
    // context shows nothing.
    @SuppressWarnings("unused")
    public static void showSimpleAlert(Context context, String message) {
        if (message != null && context != null) {
            AlertDialog.Builder adBuilder = new AlertDialog.Builder(context);
            adBuilder.setMessage(message);
            adBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            adBuilder.show();
        }
    }

    @SuppressWarnings("unused")
    /**
     * checks substring is contained to main string which contain Turkish and English characters
     */
    public static boolean trEngContains(String mainString, String secondString) {
        // The Turkish locale lowercases 'I' to dotless 'ı', which trEngEquals treats like 'i', so
        // "ISTANBUL" still contains "istanbul".
        char[] chArray = mainString.toLowerCase(new Locale("tr", "TR")).toCharArray();
        char[] subChArray = secondString.trim().toLowerCase(new Locale("tr", "TR")).toCharArray();

        // The last start index is chArray.length - subChArray.length, the final position where the
        // whole substring still fits.
        for (int i = 0; i < chArray.length - subChArray.length + 1; i++) {
            int j = 0;

            while (j < subChArray.length) {
                if (!trEngEquals(chArray[i + j], subChArray[j])) {
                    break;
                }
                j++;
            }

            // j reaches subChArray.length only when the inner loop never broke, meaning every
            // character matched from position i.
            if (j == subChArray.length) {
                return true;
            }
        }
        return false;
    }

    // Returns the slot 0 to 5 shared by a Turkish letter and its Latin pair, for example 4 for
    // both 'ş' and 's', or -1 for any other character.
    private static int getIndexSpecialCharacters(char ch) {
        char[] turkishCharacters = {'ç', 'ğ', 'ı', 'ö', 'ş', 'ü'};
        char[] englishCharacters = {'c', 'g', 'i', 'o', 's', 'u'};

        for (int i = 0; i < 6; i++) {
            if (ch == turkishCharacters[i] || ch == englishCharacters[i]) {
                return i;
            }
        }
        return -1;
    }

    // Equal characters match directly; otherwise both must fall in the same slot, so 'ğ' equals
    // 'g'. Requiring index2 != -1 stops two unrelated characters that both give -1 from matching.
    private static boolean trEngEquals(char ch1, char ch2) {
        if (ch1 == ch2) {
            return true;
        }

        int index1 = getIndexSpecialCharacters(ch1);
        int index2 = getIndexSpecialCharacters(ch2);
        return index2 != -1 && index1 == index2;
    }

    // Sets the list's height to the summed height of every row, so all rows show without inner
    // scrolling. Each row is built fresh with adapter.getView, with no recycled view, and measured
    // against the list width. Example: three 40px rows, 8px top and bottom padding and 2px
    // dividers give 16 + 120 + 2 × 2 = 140px.
    public static void updateListViewHeight(ListView myListView) {
        ListAdapter adapter = myListView.getAdapter();

        if (adapter == null) {
            return;
        }

        int totalHeight = myListView.getPaddingTop() + myListView.getPaddingBottom();
        // AT_MOST with the list's current width lets each row wrap within that width; a list not
        // yet laid out reports width 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(), View.MeasureSpec.AT_MOST);

        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, myListView);

            if (listItem != null) {
                // The freshly built row gets WRAP_CONTENT params before it is measured.
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += listItem.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = myListView.getLayoutParams();

        // Dividers sit only between rows, so there are count - 1 of them.
        int height = totalHeight + (myListView.getDividerHeight() * (adapter.getCount() - 1));

        params.height = height;

        myListView.setLayoutParams(params);
        // requestLayout makes the parent lay the list out again at the new height.
        myListView.requestLayout();
    }

    // Works like updateListViewHeight, but measures the existing child views from getChildAt
    // instead of building rows from the adapter, and adds no padding. It relies on a child view
    // existing for every index below getCount.
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

        for (int i = 0; i < listView.getCount(); i++) {
            View listItem = listView.getChildAt(i);

            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // Scales by 10^places, rounds to the nearest long with halves going up, then scales back.
    // Example: round(3.14159, 2) gives 314.159, then 314, then 3.14. A negative places throws
    // IllegalArgumentException.
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    // Switches the view to a software layer, so it is drawn without hardware acceleration.
    public static void setScrollingFixing(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public static boolean isUrl(String url) {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }

        return true;
    }

    // Returns true when every character is whitespace according to Character.isWhitespace; a
    // zero-length string also gives true because the loop never runs.
    public static boolean checkTrimEmpty(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (!Character.isWhitespace(c)) {
                return false;
            }
        }

        return true;
    }

    @SuppressWarnings({"StringConcatenationInLoop"})
    public static String removeEmojis(String s) {
        String origin = "";
        for (int i = 0; i < s.length(); i++) {
            char next = s.charAt(i);

            if (Character.getType(next) != 19) {
                origin += next;
            }
        }
        return origin;
    }

    // Return-order variant with no cart listener or product, so only listener receives the chosen
    // count, between 1 and maxReturnQuantity, for position.
    public static void showNumberPicker(FragmentActivity activity, int value, ReturnOrderFragmentPickerListener listener, int position, int maxReturnQuantity) {
        showNumberPicker(activity, null, value, null, listener, position, maxReturnQuantity);
    }

    // Shows a non-cancelable dialog whose NumberPicker runs from 1 to maxReturnQuantity and starts
    // at value. On OK, listener receives the value with product when both are set, and
    // returnListener receives it with returnProductPosition when that is set; both can fire. The
    // decline button only closes the dialog.
    public static void showNumberPicker(FragmentActivity activity, final QuantityListener listener, int value,
                                        final CartProductModel product, final ReturnOrderFragmentPickerListener returnListener, final int returnProductPosition,
                                        int maxReturnQuantity) {

        RelativeLayout rl = new RelativeLayout(activity);
        final NumberPicker aNumberPicker = new NumberPicker(activity);
        aNumberPicker.setMaxValue(maxReturnQuantity);
        aNumberPicker.setMinValue(1);
        aNumberPicker.setValue(value);
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        aNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        RelativeLayout.LayoutParams numPicerParams = new RelativeLayout.LayoutParams(50, 50);

        RelativeLayout.LayoutParams aNumPicerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Centers the picker horizontally inside the wrapper layout that becomes the dialog's
        // view.
        aNumPicerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        rl.setLayoutParams(numPicerParams);
        rl.addView(aNumberPicker, aNumPicerParams);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(R.string.choose_number);
        alertDialogBuilder.setView(rl);

        alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The picker is read after cancel; the NumberPicker object still holds its value.
                dialog.cancel();
                if (listener != null && product != null) {
                    listener.quantitySelected(aNumberPicker.getValue(), product);
                }

                if (returnListener != null) {
                    returnListener.quantitySelected(aNumberPicker.getValue(), returnProductPosition);
                }
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    // Cart variant with no return listener, position -1 and a fixed upper limit of 100.
    public static void showNumberPicker(FragmentActivity activity, final QuantityListener listener, int value, final CartProductModel product) {
        showNumberPicker(activity, listener, value, product, null, -1, 100);
    }

    // Joins firstPart and secondPart and puts a NORMAL StyleSpan over the second part only.
    // Example: "Total: " and "10" place the span from 7 to 9.
    public static Spannable spanFirst(int resourceTextStyleId, String firstPart, String secondPart) {
        String text = firstPart + secondPart;
        Spannable spannable = new SpannableString(text);

        // span the second part
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), firstPart.length(), firstPart.length() + secondPart.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    // Sets the view's Z to 1000 when isLollipop returns true, so it draws above siblings with a
    // lower Z; otherwise the view is left unchanged.
    @SuppressWarnings("all")
    public static void bringToFront(View rlOverlayLoading) {
        if (isLollipop()) {
            rlOverlayLoading.setZ(1000);
        }
    }

    // Hides the soft keyboard for the window holding editText; any exception, such as one from a
    // null editText, is caught and ignored.
    public static void closeKeyboard(Context context, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    // Returns true when the device API level is strictly below targetVersion;
    // isOsVersionBiggerOrEqual returns the exact opposite.
    public static boolean isOsVersionSmallerThan(int targetVersion) {
        return Build.VERSION.SDK_INT < targetVersion;
    }

    // Returns {width, height} in pixels of the default display, as reported by Display.getSize.
    public static int[] getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int[] screenValues = new int[2];

        Point size = new Point();

        display.getSize(size);

        screenValues[0] = size.x;
        screenValues[1] = size.y;

        return screenValues;
    }

    public static boolean checkFeature(String featureName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(featureName);
    }

    // Returns true only when an active network exists and reports itself both connected and
    // available; no active network gives false.
    public static boolean checkInternetConnection(Context applicationContext) {
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    // Snaps width up to the first entry of App.getWidthLimitList that is at least width. With a
    // list such as {100, 200, 400}, 150 gives 200 and 400 gives 400, while 0 or 500 give 0. The
    // final return is reached only when no entry is at least width.
    private static int getLimitedWidth(int width) {
        int[] widthList = App.getWidthLimitList();

        if (width == 0 || width > widthList[widthList.length - 1]){
            return 0;
        }

        for (int limitedWidth : widthList) {
            if (width <= limitedWidth) {
                return limitedWidth;
            }
        }

        return width;
    }

    // Writes the snapped width into a "wi:" segment. For a URL containing both "getImage" and
    // "wi:", the text from "wi:" up to the next "/" is replaced. With the list above and width
    // 150, ".../getImage/a/wi:300/t:jpg" becomes ".../getImage/a/wi:200/t:jpg". If no "/" follows
    // "wi:", the URL comes back unchanged. Any other URL gets "/wi:<width>" appended, even when
    // the width is 0, and empty or null input gives "".
    public static String getNewImageUrlByWidth(String oldImageUrl, int width) {
        if (TextUtils.isEmpty(oldImageUrl)) {
            return "";
        }

        int limitedWidth = getLimitedWidth(width);

        if (oldImageUrl.contains("getImage") && oldImageUrl.contains("wi:")) {
            int firstWiPosition = oldImageUrl.indexOf("wi:");

            if (firstWiPosition != -1) {
                // The search stops one character short of the end, so a "/" that is the URL's last
                // character is not found.
                int conditionLength = oldImageUrl.length() - 1;
                String subString = oldImageUrl.substring(firstWiPosition, conditionLength);
                int indexOfFirstDash = subString.indexOf("/");

                if (indexOfFirstDash != -1) {
                    // indexOfFirstDash is relative to firstWiPosition; adding the two gives that
                    // "/" in the full URL.
                    return oldImageUrl.substring(0, firstWiPosition) + "wi:" + limitedWidth + oldImageUrl.substring(firstWiPosition + indexOfFirstDash);
                }
            }
        } else {
            return oldImageUrl + "/wi:" + limitedWidth;
        }

        return oldImageUrl;
    }

    // Takes the token after the first "t:" in a "getImage" URL, up to the next "/", and checks
    // that it is exactly "gif". So ".../getImage/t:gif/wi:200" gives true and "t:GIF" gives false;
    // URLs lacking either marker give false.
    public static boolean isImageGif(String oldImageUrl) {
        String imageType = "";

        if (TextUtils.isEmpty(oldImageUrl)) {
            return false;
        }

        if (oldImageUrl.contains("getImage") && oldImageUrl.contains("t:")) {
            String[] tValue = oldImageUrl.split("t:");
            String condition = tValue[1];

            if (!TextUtils.isEmpty(condition)) {
                if (condition.indexOf("/") == -1) {
                    imageType = condition.substring(0, condition.length());
                } else {
                    imageType = condition.substring(0, condition.indexOf("/"));
                }
            }
        }

        return "gif".equals(imageType);
    }

    public static boolean isOsVersionBiggerOrEqual(int targetVersion) {
        return Build.VERSION.SDK_INT >= targetVersion;
    }

    // Null or empty input gives false; otherwise the whole string must match
    // Patterns.EMAIL_ADDRESS.
    public static boolean isValidEmail(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    // Chooses a pixel width for an image request: newWidth, or the screen width when newWidth is
    // 0. That width is multiplied by display density only on a fast connection, then capped at
    // R.integer.max_image_width. Example: 360 at density 3.0 on Wi-Fi gives 1080, lowered to the
    // cap if the cap is smaller; on a slow link it stays 360.
    public static int getNewImageWidthByDensityAndConnectionType(Activity activity, int newWidth) {
        int innerWidth = newWidth == 0 ? getScreenSize(activity)[0] : newWidth;

        float scale = activity.getResources().getDisplayMetrics().density;

        int maxImageWidth = activity.getResources().getInteger(R.integer.max_image_width);

        innerWidth = (int) (innerWidth * (!isInternetConnectionFast(activity) ? 1.0f : scale));

        if (innerWidth > maxImageWidth) {
            innerWidth = maxImageWidth;
        }

        return innerWidth;
    }

    // Returns the active NetworkInfo, or null when there is none.
    public static NetworkInfo getConnectionType(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    // Wi-Fi counts as fast, as do the mobile subtypes listed below. No network, every other mobile
    // subtype and every other network type count as slow.
    public static boolean isInternetConnectionFast(Activity activity) {
        NetworkInfo info = getConnectionType(activity);

        if (info == null) {
            return false;
        }

        int netType = info.getType(), subType = info.getSubtype();

        if (netType == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
            }
        }

        return false;
    }

    // Returns true when now is at or before both the start and the end date. A null Date from
    // getDate or getCurrentDate makes compareTo throw a NullPointerException, which
    // isPlatinumMember catches.
    private static boolean isCurrentDateLowerThanStartAndEndDate(String subscriptionStartDate, String subscriptionEndDate, String timezone) {
        Date currentDate = getCurrentDate();
        Date startDate = getDate(timezone, subscriptionStartDate);
        Date endDate = getDate(timezone, subscriptionEndDate);

        return currentDate.compareTo(startDate) <= 0 && currentDate.compareTo(endDate) <= 0;
    }

    // The parameters take the end date before the start date; returns true when the parsed start
    // is at or before the parsed end.
    private static boolean isStartDateHigherThanEndDate(String timezone, String subscriptionEndDate, String subscriptionStartDate) {
        Date startDate = getDate(timezone, subscriptionStartDate);
        Date endDate = getDate(timezone, subscriptionEndDate);

        return startDate.compareTo(endDate) <= 0;
    }

    // Formats the current instant with a numeric offset and parses it back, so the result is now
    // cut to whole seconds, or null if parsing fails. The zone name comes from the "z" pattern in
    // the device's default zone. An unknown name becomes GMT in TimeZone.getTimeZone, which
    // changes only the text, not the instant.
    private static Date getCurrentDate() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        DateFormat date = new SimpleDateFormat("z", Locale.getDefault());
        String localTime = date.format(currentLocalTime);

        SimpleDateFormat simpleDateFormatForFirstDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", new Locale("tr", "TR"));
        simpleDateFormatForFirstDate.setTimeZone(TimeZone.getTimeZone(localTime));
        String firstDate = simpleDateFormatForFirstDate.format(new Date());

        SimpleDateFormat simpleDateFormatForSecondDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", new Locale("tr", "TR"));

        try {
            return simpleDateFormatForSecondDate.parse(firstDate);
        } catch (ParseException e) {
            return null;
        }
    }


    // Parses a "yyyy-MM-dd HH:mm:ss" string using the offset mapped from timezone, so "GMT+3"
    // appends "+0300" and "GMT-11" appends "-1100". A timezone missing from the map appends
    // "null", so parsing fails and null is returned, as for any other parse error.
    static Date getDate(String timezone, String date) {
        SimpleDateFormat simpleDateFormatForFirstDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", new Locale("tr", "TR"));

        if (mapTimezone == null) {
            synchronized (lock) {
                if (mapTimezone == null) {
                    mapTimezone = new HashMap<>();
                }
            }

            // Adds whole hours 0 to 14 and their ".5" forms in both directions. Hours below 10 get
            // a leading zero so every offset has four digits: "GMT+5.5" maps to "+0550" and
            // "GMT+12" to "+1200".
            for (int i = 0; i < 15; i++) {
                if (i < 10) {
                    mapTimezone.put("GMT+" + i, "+0" + i + "00");
                    mapTimezone.put("GMT-" + i, "-0" + i + "00");
                    mapTimezone.put("GMT+" + i + ".5", "+0" + i + "50");
                    mapTimezone.put("GMT-" + i + ".5", "-0" + i + "50");
                } else {
                    mapTimezone.put("GMT+" + i, "+" + i + "00");
                    mapTimezone.put("GMT-" + i, "-" + i + "00");
                    mapTimezone.put("GMT+" + i + ".5", "+" + i + "50");
                    mapTimezone.put("GMT-" + i + ".5", "-" + i + "50");
                }
            }
        }

        try {
            return simpleDateFormatForFirstDate.parse(date + " " + mapTimezone.get(timezone));
        } catch (Exception e) {
            return null;
        }
    }

    // Returns true when now is strictly before the date parsed from its first argument.
    private static boolean isCurrentDateLowerThanEndDate(String subscriptionEndDate, String timezone) {
        Date currentDate = getCurrentDate();
        Date startDate = getDate(timezone, subscriptionEndDate);
        return currentDate.compareTo(startDate) < 0;
    }

    // Returns true when any of the three strings equals "".
    private static boolean isDateEmpty(String timezone, String subscriptionEndDate, String subscriptionStartDate) {
        return "".equals(timezone) || "".equals(subscriptionEndDate) || "".equals(subscriptionStartDate);
    }

    // Null or empty input gives an empty SpannedString. Otherwise HtmlCompat decodes tags and
    // entities in legacy mode, so "a &amp; b" becomes "a & b".
    public static Spanned fromHtml(String contents) {
        if (TextUtils.isEmpty(contents)) {
            return new SpannedString("");
        } else {
            return HtmlCompat.fromHtml(contents, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
    }

    // Null or empty values give false. Otherwise three checks run in order: a true result from
    // isStartDateHigherThanEndDate gives false, then a true result from
    // isCurrentDateLowerThanStartAndEndDate gives false. If neither is true, the result is
    // isCurrentDateLowerThanEndDate called with server_start_date. Any exception, including one
    // caused by a date that failed to parse, gives false.
    public static boolean isPlatinumMember(String timezone, String server_end_date, String server_start_date) {
        if (timezone != null && server_start_date != null && server_end_date != null) {
            if (isDateEmpty(timezone, server_end_date, server_start_date)) {
                return false;
            } else if ("".equals(timezone) || "".equals(server_start_date)
                    || "".equals(server_end_date)) {
                return false;
            } else {
                try {
                    if (isStartDateHigherThanEndDate(timezone, server_end_date, server_start_date)) {
                        return false;
                    } else if (isCurrentDateLowerThanStartAndEndDate(server_start_date, server_end_date, timezone)) {
                        return false;
                    } else {
                        return isCurrentDateLowerThanEndDate(server_start_date, timezone);
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    // Reads a two-level JSON object whose values are objects of strings, such as
    // {"email":{"invalid":"Bad email"}}, into a map of maps. Invalid JSON, or a value that is not
    // an object, throws JSONException. The exception is logged and whatever was collected before
    // it is returned.
    private static Map<String, Map<String, String>> getErrors(JsonElement jElement) {
        Map<String, Map<String, String>> errorMap = new HashMap<>();
        JSONObject jObject = null;

        try {
            jObject = new JSONObject(jElement.toString());
            Iterator<String> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject keyObject = jObject.getJSONObject(key);
                Iterator<String> keysInner = keyObject.keys();
                Map<String, String> nestedErrorMap = new HashMap<>();

                while (keysInner.hasNext()) {
                    String keyInner = keysInner.next();
                    String value = keyObject.getString(keyInner);

                    nestedErrorMap.put(keyInner, value);
                }

                errorMap.put(key, nestedErrorMap);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return errorMap;
    }

    // Returns one message from getErrors, or "" when there are none. "First" means whatever
    // HashMap iteration yields first, which need not follow the JSON order; the example above
    // gives "Bad email".
    public static String getFirstValueError(JsonElement jElement) {
        Map<String, Map<String, String>> errors = getErrors(jElement);

        if (!errors.isEmpty()) {
            return errors.entrySet().iterator().next().getValue().values().toArray()[0].toString();
        }

        return "";
    }

    // Returns the trimmed string form of the value under the first key from JSONObject.keys,
    // whatever its type. Null input, an empty object or invalid JSON give "".
    public static String getFirstKeyValue(JsonElement jElement) {
        JSONObject jObject;

        if (jElement != null) {
            try {
                jObject = new JSONObject(jElement.toString());
                Iterator<String> keys = jObject.keys();

                if (keys.hasNext()) {
                    return jObject.get(keys.next()).toString().trim();
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return "";
    }

    // Turns each byte into two uppercase hex digits, high nibble first. Masking with 0xFF keeps
    // negative bytes positive, so byte -1 becomes "FF" and 0x3F becomes "3F".
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        final char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            final int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    // Builds an id from two 32-bit hash codes. One hashes the concatenated Build fields; the other
    // hashes the uppercase hex SHA-256 of the device id read through MediaDrm with the scheme UUID
    // in WIDEVINE_UUID. Each int is sign-extended into a UUID half, so a negative hash sets that
    // half's upper 32 bits to ones. Any failure, such as an unsupported scheme, returns null.
    public static String getUniqueId() {
        UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        String m_szDevIDShort = Build.BOARD + Build.BRAND + Build.DEVICE +
                Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;

        MediaDrm wvDrm = null;

        try {
            wvDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] wideVineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(wideVineId);

            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), bytesToHex(md.digest()).hashCode());
            return deviceUuid.toString();
        } catch (Exception e) {
            return null;
        } finally {
            // Releases the MediaDrm on every path once it has been created.
            if (wvDrm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    wvDrm.release();
                } else {
                    wvDrm.release();
                }
            }
        }
    }

    // Autofill hints exist from API 26 (O) onward; older versions skip the call.
    public static void setAutofillHints(View editText, String textContentType) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillHints(textContentType);
        }
    }

    // Returns a new array one longer than source, with element at the end; each call copies the
    // whole array.
    private static Parcelable[] putParcelableArray(Parcelable[] source, Parcelable element) {
        Parcelable[] result = new Parcelable[source.length + 1];
        int i = 0;
        for (Parcelable value : source) {
            result[i] = value;
            i += 1;
        }
        result[source.length] = element;
        return result;
    }

    // Parses eventData as JSON and converts it to a Bundle through getBundleParsed; on failure the
    // exception is logged and an empty Bundle is returned.
    public static Bundle getBundleEvent(String eventData) {
        Bundle bundle = new Bundle();
        JSONObject eventJson;
        try {
            eventJson = new JSONObject(eventData);
            bundle = getBundleParsed(eventJson);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return bundle;
    }

    // Copies each key according to its value type. Strings pass through fromHtml, Double and
    // Integer keep their types, arrays become Parcelable arrays through getProductArray, and
    // objects nest recursively. Any other type, such as Boolean, Long or JSON null, is skipped. An
    // exception ends the loop and keeps the keys already copied.
    private static Bundle getBundleParsed(JSONObject dataObject) {
        Bundle dataBundle = new Bundle();

        try {
            Iterator<String> keysIterator = dataObject.keys();

            while (keysIterator.hasNext()) {
                String key = keysIterator.next();

                Object objByKey = dataObject.get(key);

                if (objByKey instanceof String) {
                    dataBundle.putString(key, fromHtml((String) objByKey).toString());
                } else if (objByKey instanceof Double) {
                    dataBundle.putDouble(key, (Double) objByKey);
                } else if (objByKey instanceof Integer) {
                    dataBundle.putInt(key, (Integer) objByKey);
                } else if (objByKey instanceof JSONArray) {
                    dataBundle.putParcelableArray(key, getProductArray((JSONArray) objByKey));
                } else if (objByKey instanceof JSONObject) {
                    dataBundle.putBundle(key, getBundleParsed((JSONObject) objByKey));
                }
            }
        } catch (Exception e) {
            //not log
        }
        return dataBundle;
    }

    // Turns each array element into a Bundle using the same type rules as getBundleParsed,
    // recursing into nested arrays and objects. Every element must be a JSON object: the first one
    // that is not makes getJSONObject throw, and the Bundles built before it are returned.
    private static Parcelable[] getProductArray(JSONArray objByKey) {
        Parcelable[] bundles = new Parcelable[0];
        try {
            JSONArray jsonProductArray = objByKey;

            for (int cntProduct = 0; cntProduct < jsonProductArray.length(); cntProduct++) {
                JSONObject productObject = jsonProductArray.getJSONObject(cntProduct);
                Iterator<String> productKeysIterator = productObject.keys();
                Bundle productBundle = new Bundle();
                while (productKeysIterator.hasNext()) {
                    String key = productKeysIterator.next();

                    Object objByKey1 = productObject.get(key);

                    if (objByKey1 instanceof String) {
                        productBundle.putString(key, fromHtml((String) objByKey1).toString());
                    } else if (objByKey1 instanceof Double) {
                        productBundle.putDouble(key, (Double) objByKey1);
                    } else if (objByKey1 instanceof Integer) {
                        productBundle.putInt(key, (Integer) objByKey1);
                    } else if (objByKey1 instanceof JSONArray) {
                        productBundle.putParcelableArray(key, getProductArray((JSONArray) objByKey1));
                    } else if (objByKey1 instanceof JSONObject) {
                        productBundle.putBundle(key, getBundleParsed((JSONObject) objByKey1));
                    }
                }
                bundles = putParcelableArray(bundles, productBundle);
            }
        } catch (Exception e) {
            //not log
        }

        return bundles;
    }

    // Only names starting with "*** " change, and then every "*** " in the name is removed, so
    // "*** A *** B" becomes "A B".
    public static String removeStarsFromProductName(String productName) {
        if (productName.startsWith("*** ")){
            return productName.replace("*** ", "");
        }

        return productName;
    }

    // Splits on single spaces and skips empty pieces, so runs of spaces collapse to one. Each
    // word's first character is uppercased and the rest kept as is: "hello  wORLD" becomes "Hello
    // WORLD".
    public static String capitalizeWords(String phrase){
        String[] words = phrase.split(" ");
        StringBuilder capitalizedPhrase = new StringBuilder();
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                capitalizedPhrase.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
            }
        }
        return capitalizedPhrase.toString().trim();
    }


    // Removes every "?" and splits on "&". A pair is kept only when splitting on "=" gives exactly
    // a key and a value, so "a=" and "c=2=3" are dropped. Values are not URL-decoded and a
    // repeated key keeps its last value: "?a=1&b&c=2=3&a=4" gives {a=4}.
    public static Map<String, String> convertQueryStringToMap(String urlTags) {
        Map<String, String> queryMap = new HashMap<>();
        String[] pairs = urlTags.replace("?","").split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                queryMap.put(keyValue[0], keyValue[1]);
            }
        }
        return queryMap;
    }

    // Returns defaultValue when value is null or not a plain decimal int. Example: ("12", 0) gives
    // 12, while ("1.5", 0) or a number beyond int range gives 0.
    public static int safeParseInt(String value, int defaultValue) {
        int parsedValue = defaultValue;
        try {
            parsedValue = Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            // keep default value
        }
        return parsedValue;
    }

    private static boolean isLollipop() {
        return false;
    }

}
