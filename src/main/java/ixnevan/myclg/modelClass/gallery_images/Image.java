package ixnevan.myclg.modelClass.gallery_images;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows of the "gallery" sheet tab, which come under the tab's own name. A missing key leaves the
 * list null; Gson fills it as an ArrayList.
 */
public class Image {

    @SerializedName("gallery")
    @Expose
    private List<Gallery> gallery = null;

    public List<Gallery> getGallery() {
        return gallery;
    }
}
