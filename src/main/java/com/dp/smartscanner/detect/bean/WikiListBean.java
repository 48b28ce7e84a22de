/*
 * Gson model of the plant list reply; getPlantList returns a new empty list when the field is
 * absent, so changes made to that list are not kept.
 */
package com.dp.smartscanner.detect.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WikiListBean {
    @SerializedName("plantList")
    private ArrayList<WikiListItemBean> plantList;

    public final ArrayList<WikiListItemBean> getPlantList() {
        if(plantList == null) {
            return new ArrayList<>();
        }
        return plantList;
    }
}
