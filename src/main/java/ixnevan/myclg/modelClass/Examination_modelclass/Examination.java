package ixnevan.myclg.modelClass.Examination_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sheet row: Gson maps the JSON keys "title" and "pdf"; a missing key leaves its field null.
 */
public class Examination implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public Examination() {
    }

    // Reads follow the write order in writeToParcel: title first, then pdf.
    protected Examination(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        pdf = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Examination> CREATOR = new Creator<Examination>() {
        @Override
        public Examination createFromParcel(Parcel in) {
            return new Examination(in);
        }

        @Override
        public Examination[] newArray(int size) {
            return new Examination[size];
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
