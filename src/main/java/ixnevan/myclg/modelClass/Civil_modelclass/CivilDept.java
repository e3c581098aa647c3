/*
 * Maps the JSON array under the key "CE Assignment" to a list of CEAssignment items and lets the
 * wrapper travel in a Parcel. writeToParcel writes the whole list, and the Parcel constructor
 * fills a fresh ArrayList with CEAssignment's class loader. A list that was null on the writing
 * side comes back empty rather than null.
 */
package ixnevan.myclg.modelClass.Civil_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CivilDept implements Parcelable
{

    @SerializedName("CE Assignment")
    @Expose
    private List<CEAssignment> cEAssignment = null;
    public final static Creator<CivilDept> CREATOR = new Creator<CivilDept>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CivilDept createFromParcel(Parcel in) {
            return new CivilDept(in);
        }

        public CivilDept[] newArray(int size) {
            return (new CivilDept[size]);
        }

    }
            ;

    public CivilDept() {
    }

    protected CivilDept(Parcel in) {
        // readList fills an existing list
        this.cEAssignment = new ArrayList<>();
        // The element class loader must be one that can load CEAssignment, or rebuilding the items
        // fails.
        in.readList(this.cEAssignment, (CEAssignment.class.getClassLoader()));
    }

    public List<CEAssignment> getCEAssignment() {
        return cEAssignment;
    }

    public void setCEAssignment(List<CEAssignment> cEAssignment) {
        this.cEAssignment = cEAssignment;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count, then each element through writeValue; a null list is recorded
        // as a count of -1.
        dest.writeList(cEAssignment);
    }

    public int describeContents() {
        return 0;
    }

}
