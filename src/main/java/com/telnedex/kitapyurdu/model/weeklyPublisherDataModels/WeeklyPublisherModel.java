/*
 * Gson maps the "current" and "next" JSON keys to two publisher entries; Lombok's plain getters
 * return them as stored, so either may be null when its key is absent.
 */
package com.telnedex.kitapyurdu.model.weeklyPublisherDataModels;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class WeeklyPublisherModel {
    @SerializedName("current")
    private WeeklyPublisherDetailModel currentPublisher;

    @SerializedName("next")
    private WeeklyPublisherDetailModel nextPublisher;
}
