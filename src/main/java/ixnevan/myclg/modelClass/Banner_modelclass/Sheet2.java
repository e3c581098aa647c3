package ixnevan.myclg.modelClass.Banner_modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner row: Gson maps the JSON key "image", the URL of the banner; a missing key leaves it
 * null.
 */
public class Sheet2 {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
