/*
 * Plain holder of a campaign's id, type, link and title, set through setters and read back
 * unchanged. Nothing maps it from JSON and no getter replaces null.
 */
package com.telnedex.kitapyurdu.model;

/**
 * The tapped campaign, copied from its advertisement and handed to the banner click handler.
 */
public class CampaignModel {

    /**
     * Every getter returns its field as stored, so each of id, type, href and title is null until
     * set.
     */
    private String id;

    private String type;

    private String href;

    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
