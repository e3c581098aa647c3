/*
 * Maps the JSON array under the key "EE Assignment" to a list of EEAssignment items and lets the
 * wrapper be parceled. writeToParcel writes the list in one writeList call. The Parcel constructor
 * reads it back into a fresh ArrayList using EEAssignment's class loader, so a list that was null
 * when written is restored as empty.
 */
package ixnevan.myclg.modelClass.Electrical_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ElectricalDept implements Parcelable
{

    @SerializedName("EE Assignment")
    @Expose
    private List<EEAssignment> eEAssignment = null;
    public final static Creator<ElectricalDept> CREATOR = new Creator<ElectricalDept>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ElectricalDept createFromParcel(Parcel in) {
            return new ElectricalDept(in);
        }

        public ElectricalDept[] newArray(int size) {
            return (new ElectricalDept[size]);
        }

    }
            ;

    public ElectricalDept() {
    }

    protected ElectricalDept(Parcel in) {
        // readList fills an existing list
        this.eEAssignment = new ArrayList<>();
        // The EEAssignment loader is what lets Parcel recreate each element as that class.
        in.readList(this.eEAssignment, (EEAssignment.class.getClassLoader()));
    }

    public List<EEAssignment> getEEAssignment() {
        // Hands out the stored list itself, not a copy.
        return eEAssignment;
    }

    public void setEEAssignment(List<EEAssignment> eEAssignment) {
        this.eEAssignment = eEAssignment;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count and then each element; for a null list, the count is -1 and no elements
        // follow.
        dest.writeList(eEAssignment);
    }

    public int describeContents() {
        return 0;
    }

}
