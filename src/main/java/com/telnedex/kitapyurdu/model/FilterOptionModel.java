/*
 * Holds one option of a list filter as read from JSON with Gson, and it may hold its own options
 * to form a tree. Beside the server fields it keeps client-side state: a depth level, a list of
 * parent names that getLongName joins in front of the name, and a user selection that follows the
 * server's is_selected flag until it is set. Getters turn null into empty values, so callers need
 * no null checks.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterOptionModel {

    @SerializedName("value")
    private String value;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private Integer count;
    @SerializedName("is_selected")
    private Boolean isSelected;

    @SerializedName("options")
    private List<FilterOptionModel> childOptions;
    /**
     * Depth of this option in the option tree, set through setLevel.
     */
    private int level;
    private List<String> longName;
    /**
     * Null until setUserSelected is called; from then on isUserSelected stops falling back to the
     * server flag.
     */
    private Boolean isUserSelected;

    public FilterOptionModel(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getIndex() {
        if (ListUtils.isEmpty(childOptions)) {
            return -1;
        }
        return childOptions.indexOf(this);
    }

    public void addLongName(String longNamePart) {
        if (longName == null) {
            longName = new ArrayList<>();
        }
        longName.add(longNamePart);
    }

    /**
     * Round-trips the list through Gson JSON, so the field gets a fresh ArrayList<String> rather
     * than the caller's list instance.
     */
    public void setLongNameList(List<String> longName) {
        Gson gson = new Gson();
        String json = gson.toJson(longName);
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        this.longName = gson.fromJson(json, listType);
    }

    public List<String> getLongNameList() {
        return longName;
    }
    /**
     * Example: longName ["Books", "", "Novels"] with name "Classics" gives "Books > Novels >
     * Classics". Empty parts are skipped, and if every part is empty, or the list is null or
     * empty, only the name is returned.
     */
    public String getLongName() {
        if (ListUtils.isEmpty(longName)) {
            return getName();
        }
        String text = "";
        for (String categoryName : longName) {
            if (!TextUtils.isEmpty(categoryName)) {
                text += categoryName + " > ";
            }
        }
        if (!TextUtils.isEmpty(text)) {
            return text + getName();
        } else {
            return getName();
        }
    }

    public void setChildOptions(List<FilterOptionModel> childOptions) {
        this.childOptions = childOptions;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public List<FilterOptionModel> getChildOptions() {
        // A null field yields a new empty list, so anything added to that result is not stored
        // here.
        return childOptions == null ? new ArrayList<>() : childOptions;
    }

    public Boolean isUserSelected() {
        return isUserSelected == null ? isSelected() : isUserSelected;
    }

    public void setUserSelected(Boolean userSelected) {
        isUserSelected = userSelected;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public Boolean isSelected() {
        return isSelected == null ? false : isSelected;
    }
}
