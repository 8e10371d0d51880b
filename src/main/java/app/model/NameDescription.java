package app.model;

import com.google.gson.annotations.SerializedName;

public class NameDescription extends BaseModel {

    @SerializedName("")
    public String name;

    @SerializedName("")
    public String description;


}
