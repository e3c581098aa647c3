package ixnevan.myclg.modelClass.Computer_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sheet row: Gson maps the JSON keys "title" and "pdf"; a missing key leaves its field null.
 */
public class COAssignment implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public COAssignment() {
    }

    // Reads follow the write order in writeToParcel: title first, then pdf.
    protected COAssignment(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        pdf = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<COAssignment> CREATOR = new Creator<COAssignment>() {
        @Override
        public COAssignment createFromParcel(Parcel in) {
            return new COAssignment(in);
        }

        @Override
        public COAssignment[] newArray(int size) {
            return new COAssignment[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getPdf() {
        return pdf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(pdf);
    }
}
