/*
 * Loads remote images into ImageViews, doing nothing for a null or empty URL. Each method defers
 * its work with post. loadImage asks TelnedexUtils for a URL matched to the view's width and loads
 * it with Picasso. loadImageNew sends GIFs to Glide with extra request headers and loads other
 * images with Picasso, unchanged.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public final class ImageViewUtils {
    private ImageViewUtils() {
        //disable constructor
    }


    public static void loadImage(final ImageView img_content, String url) {

        if (!TextUtils.isEmpty(url)) {


            // getWidth is read inside the posted task rather than at call time.
            img_content.post(() -> {

                String newUrl = TelnedexUtils.getNewImageUrlByWidth(url, img_content.getWidth());

                Picasso.get()
                        .load(newUrl)
                        .into(img_content);

            });

        }
    }

    public static void loadImage(final ImageView img_content, String url, Callback callback) {

        if (!TextUtils.isEmpty(url)) {

            img_content.post(() -> {

                String newUrl = TelnedexUtils.getNewImageUrlByWidth(url, img_content.getWidth());
                Picasso.get()
                        .load(newUrl)
                        .into(img_content, callback);

            });

        }
    }

    public static void loadImageNew(final Context context, final ImageView img_content, String url) {

        if (!TextUtils.isEmpty(url)) {

            img_content.post(() -> {

                // GIFs get width 0 rather than the view's width, and the request carries the
                // device user agent and a Cloudflare cookie string.
                if (TelnedexUtils.isImageGif(url)) {

                    String newUrl = TelnedexUtils.getNewImageUrlByWidth(url, 0);
                    LazyHeaders lHeader = new LazyHeaders.Builder()
                            .addHeader("User-Agent", App.getDeviceInfo())
                            .addHeader("Cookie", KitapyurduREST.getCloudflareCookieString())
                            .build();


                    GlideUrl gUrl = new GlideUrl(newUrl, lHeader);

                    Glide
                            .with(context)
                            .load(gUrl)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .crossFade()
                            .into(img_content);
                } else {
                    // Non-GIF images here use the original URL, with no width adjustment.
                    Picasso.get()
                            .load(url)
                            .into(img_content);
                }
            });
        }

    }
}
