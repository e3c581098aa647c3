/*
 * Maps the JSON array under the key "CO Assignment" to a list of COAssignment items and makes the
 * holder Parcelable. writeList sends the list out, and the Parcel constructor rebuilds it into a
 * new ArrayList using COAssignment's class loader. Any element must be a type Parcel can write,
 * and a null list returns as an empty list.
 */
package ixnevan.myclg.modelClass.Computer_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComputerDept implements Parcelable
{

    @SerializedName("CO Assignment")
    @Expose
    private List<COAssignment> cOAssignment = null;
    public final static Creator<ComputerDept> CREATOR = new Creator<ComputerDept>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ComputerDept createFromParcel(Parcel in) {
            return new ComputerDept(in);
        }

        public ComputerDept[] newArray(int size) {
            return (new ComputerDept[size]);
        }

    }
            ;

    public ComputerDept() {
    }

    protected ComputerDept(Parcel in) {
        // readList fills an existing list
        this.cOAssignment = new ArrayList<>();
        // COAssignment's loader lets each parceled element be recreated as that class.
        in.readList(this.cOAssignment, (COAssignment.class.getClassLoader()));
    }

    public List<COAssignment> getCOAssignment() {
        return cOAssignment;
    }

    public void setCOAssignment(List<COAssignment> cOAssignment) {
        // Stores the caller's list without copying it, so later changes to it show here and in
        // what gets parceled.
        this.cOAssignment = cOAssignment;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(cOAssignment);
    }

    public int describeContents() {
        return 0;
    }

}
