/*
 * Holds one plant's wiki entry, filled by Gson from the JSON keys named in the annotations and
 * passed between components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. The two must change together, or every later field is read into
 * the wrong slot.
 */
package com.dp.smartscanner.detect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WikiListItemBean implements Parcelable {
    @SerializedName("name")
    private String name;

    @SerializedName("latinName")
    private String latinName;

    /**
     * The JSON key "type" fills this list of strings.
     */
    @SerializedName("type")
    private ArrayList<String> types;

    @SerializedName("profile")
    private String profile;

    @SerializedName("environment")
    private String environment;

    @SerializedName("habit")
    private String habit;

    @SerializedName("value")
    private String value;

    /**
     * Used by CREATOR; the read order here mirrors writeToParcel field for field.
     */
    public WikiListItemBean(Parcel in) {
        name = in.readString();
        latinName = in.readString();
        types = in.createStringArrayList();
        profile = in.readString();
        environment = in.readString();
        habit = in.readString();
        value = in.readString();
    }

    public final String getName() {
        return name;
    }

    public final String getLatinName() {
        return latinName;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this bean.
     */
    public final ArrayList<String> getTypes() {
        return types;
    }

    public final String getProfile() {
        return profile;
    }

    public final String getEnvironment() {
        return environment;
    }

    public final String getHabit() {
        return habit;
    }

    public final String getValue() {
        return value;
    }

    public static final Creator<WikiListItemBean> CREATOR = new Creator<WikiListItemBean>() {
        @Override
        public WikiListItemBean createFromParcel(Parcel in) {
            return new WikiListItemBean(in);
        }

        @Override
        public WikiListItemBean[] newArray(int size) {
            return new WikiListItemBean[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(latinName);
        // A null list is written as null, and createStringArrayList reads it back as null.
        dest.writeStringList(types);
        dest.writeString(profile);
        dest.writeString(environment);
        dest.writeString(habit);
        dest.writeString(value);
    }
}
