/*
 * Maps the JSON array under the key "DailyNews" to a list of DailyNews entries and makes the
 * wrapper Parcelable. On writing, the list goes out through writeList. On reading, the Parcel
 * constructor copies the items into a new ArrayList using DailyNews's class loader. A null list is
 * restored as an empty list, not as null.
 */
package ixnevan.myclg.modelClass.Daily_News_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DailyNewsPDF implements Parcelable
{

    @SerializedName("DailyNews")
    @Expose
    private List<DailyNews> dailyNews = null;
    public final static Creator<DailyNewsPDF> CREATOR = new Creator<DailyNewsPDF>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DailyNewsPDF createFromParcel(Parcel in) {
            return new DailyNewsPDF(in);
        }

        public DailyNewsPDF[] newArray(int size) {
            return (new DailyNewsPDF[size]);
        }

    }
            ;

    public DailyNewsPDF() {
    }

    protected DailyNewsPDF(Parcel in) {
        // readList fills an existing list
        this.dailyNews = new ArrayList<>();
        // Items are resolved through DailyNews's class loader, so they come back as DailyNews
        // objects.
        in.readList(this.dailyNews, (DailyNews.class.getClassLoader()));
    }

    public List<DailyNews> getDailyNews() {
        return dailyNews;
    }

    public void setDailyNews(List<DailyNews> dailyNews) {
        this.dailyNews = dailyNews;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each entry is passed through writeValue, which handles any element type Parcel supports.
        dest.writeList(dailyNews);
    }

    public int describeContents() {
        return 0;
    }

}
