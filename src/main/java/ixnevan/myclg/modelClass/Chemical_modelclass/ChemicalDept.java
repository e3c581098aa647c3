/*
 * Maps the JSON array under the key "CH Assignment" to a list of CHAssignment items and makes the
 * wrapper Parcelable. The list goes out whole through writeList and comes back in the Parcel
 * constructor into a new ArrayList. A null list therefore arrives as an empty one, and elements
 * must be of a type Parcel can write.
 */
package ixnevan.myclg.modelClass.Chemical_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChemicalDept implements Parcelable
{

    @SerializedName("CH Assignment")
    @Expose
    private List<CHAssignment> cHAssignment = null;
    public final static Creator<ChemicalDept> CREATOR = new Creator<ChemicalDept>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ChemicalDept createFromParcel(Parcel in) {
            return new ChemicalDept(in);
        }

        public ChemicalDept[] newArray(int size) {
            return (new ChemicalDept[size]);
        }

    }
            ;

    public ChemicalDept() {
    }

    protected ChemicalDept(Parcel in) {
        // readList fills an existing list
        this.cHAssignment = new ArrayList<>();
        // Passing CHAssignment's loader lets Parcel recreate the elements as that class.
        in.readList(this.cHAssignment, (CHAssignment.class.getClassLoader()));
    }

    public List<CHAssignment> getCHAssignment() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return cHAssignment;
    }

    public void setCHAssignment(List<CHAssignment> cHAssignment) {
        this.cHAssignment = cHAssignment;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(cHAssignment);
    }

    public int describeContents() {
        return 0;
    }

}
