package ixnevan.myclg.modelClass.gallery_images;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gallery row: Gson maps the JSON key "image", the URL of the picture. Parcelable so the list
 * can travel in a Bundle to the full-screen pager.
 */
public class Gallery implements Parcelable {

    @SerializedName("image")
    @Expose
    private String image;

    public Gallery() {
    }

    protected Gallery(Parcel in) {
        image = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(image);
    }
}
