/*
 * Wraps the JSON array under the key "Acadmic" as a list of Acadmic records and parcels that list
 * as one value. writeToParcel sends it with writeList, and the Parcel constructor rebuilds it into
 * a fresh ArrayList. If the list was null when written, it reads back as an empty list.
 */
package ixnevan.myclg.modelClass.Acadmic_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AcadmicPDF implements Parcelable
{

    @SerializedName("Acadmic")
    @Expose
    private List<Acadmic> acadmic = null;
    public final static Creator<AcadmicPDF> CREATOR = new Creator<AcadmicPDF>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AcadmicPDF createFromParcel(Parcel in) {
            return new AcadmicPDF(in);
        }

        public AcadmicPDF[] newArray(int size) {
            return (new AcadmicPDF[size]);
        }

    }
            ;

    public AcadmicPDF() {
    }

    protected AcadmicPDF(Parcel in) {
        // readList fills an existing list
        this.acadmic = new ArrayList<>();
        // Acadmic's class loader is passed so that each parceled element can be resolved back to
        // an Acadmic.
        in.readList(this.acadmic, (Acadmic.class.getClassLoader()));
    }

    public List<Acadmic> getAcadmic() {
        return acadmic;
    }

    public void setAcadmic(List<Acadmic> acadmic) {
        this.acadmic = acadmic;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each element goes through writeValue, so every Acadmic is written by its own
        // writeToParcel.
        dest.writeList(acadmic);
    }

    public int describeContents() {
        return 0;
    }

}
