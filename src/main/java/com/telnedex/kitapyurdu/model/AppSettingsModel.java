/*
 * Gson-mapped app settings split into two static nested sections, one keyed "my_lib" and one keyed
 * "kitapyurdu". Each section supplies built-in image upload sizes when the server omits them. The
 * outer getters return a section as parsed, so a missing section comes back as null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class AppSettingsModel {

    @SerializedName("my_lib")
    private MyLibrarySettings myLibrarySettings;

    @SerializedName("kitapyurdu")
    private KitapyurduSettings kitapyurduSettings;

    public AppSettingsModel() {
    }

    /**
     * No fallback here: if "my_lib" is absent this returns null, and calls to the defaulting
     * getters below would then fail.
     */
    public MyLibrarySettings getMyLibrarySettings() {
        return myLibrarySettings;
    }

    public KitapyurduSettings getKitapyurduSettings() {
        return kitapyurduSettings;
    }

    /**
     * Being static, the nested classes need no enclosing AppSettingsModel instance to be created.
     */
    public static class MyLibrarySettings {
        @SerializedName("image_upload_height")
        private Integer imageUploadHeight;

        @SerializedName("image_upload_width")
        private Integer imageUploadWidth;

        @SerializedName("image_placeholder_url")
        private String imagePlaceHolderUrl;

        public MyLibrarySettings() {
        }

        public Integer getImageUploadHeight() {
            // Falls back to 1200 when the key is absent, and getImageUploadWidth falls back to
            // 800.
            return imageUploadHeight != null ? imageUploadHeight : 1200;
        }

        public Integer getImageUploadWidth() {
            return imageUploadWidth != null ? imageUploadWidth : 800;
        }

        /**
         * Unlike the size getters, this has no default and returns null when the key is missing.
         */
        public String getImagePlaceHolderUrl() {
            return imagePlaceHolderUrl;
        }
    }

    public static class KitapyurduSettings {
        @SerializedName("pp_image_upload_height")
        private Integer ppImageUploadHeight;

        @SerializedName("pp_image_upload_width")
        private Integer ppImageUploadWidth;

        public KitapyurduSettings() {
        }

        public Integer getPpImageUploadHeight() {
            // Both profile picture upload sizes fall back to 220 when the server leaves them out.
            return ppImageUploadHeight != null ? ppImageUploadHeight : 220;
        }

        public Integer getPpImageUploadWidth() {
            return ppImageUploadWidth != null ? ppImageUploadWidth : 220;
        }
    }
}
