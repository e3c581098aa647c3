package ixnevan.myclg.modelClass.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home menu row: its title and the URL of its image. Gson maps the JSON keys "title" and "image"; a missing key leaves its field null.
 */
public class Sheet1 {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
