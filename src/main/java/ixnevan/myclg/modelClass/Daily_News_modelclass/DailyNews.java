package ixnevan.myclg.modelClass.Daily_News_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sheet row: Gson maps the JSON keys "title" and "pdf"; a missing key leaves its field null.
 */
public class DailyNews implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public DailyNews() {
    }

    // Reads follow the write order in writeToParcel: title first, then pdf.
    protected DailyNews(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        pdf = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DailyNews> CREATOR = new Creator<DailyNews>() {
        @Override
        public DailyNews createFromParcel(Parcel in) {
            return new DailyNews(in);
        }

        @Override
        public DailyNews[] newArray(int size) {
            return new DailyNews[size];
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
