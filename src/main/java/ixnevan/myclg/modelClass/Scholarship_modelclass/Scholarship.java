package ixnevan.myclg.modelClass.Scholarship_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sheet row: Gson maps the JSON keys "title" and "pdf"; a missing key leaves its field null.
 */
public class Scholarship implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public Scholarship() {
    }

    // Reads follow the write order in writeToParcel: title first, then pdf.
    protected Scholarship(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        pdf = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Scholarship> CREATOR = new Creator<Scholarship>() {
        @Override
        public Scholarship createFromParcel(Parcel in) {
            return new Scholarship(in);
        }

        @Override
        public Scholarship[] newArray(int size) {
            return new Scholarship[size];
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
