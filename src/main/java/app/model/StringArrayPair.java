package app.model;

import com.google.gson.annotations.SerializedName;

public class StringArrayPair {
    @SerializedName("")
    public String[] keys;
    @SerializedName("")
    public String[] values;

}
