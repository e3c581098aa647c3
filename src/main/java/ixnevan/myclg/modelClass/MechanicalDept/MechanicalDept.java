/*
 * Maps the JSON array under the key "ME Assignment" to a list of MEAssignment items and makes the
 * holder Parcelable. writeToParcel emits the list through writeList. The Parcel constructor reads
 * it into a fresh ArrayList with MEAssignment's class loader, so the read side always ends with a
 * non-null list, empty if the written list was null.
 */
package ixnevan.myclg.modelClass.MechanicalDept;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MechanicalDept implements Parcelable
{

    @SerializedName("ME Assignment")
    @Expose
    private List<MEAssignment> mEAssignment = null;
    public final static Creator<MechanicalDept> CREATOR = new Creator<MechanicalDept>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MechanicalDept createFromParcel(Parcel in) {
            return new MechanicalDept(in);
        }

        public MechanicalDept[] newArray(int size) {
            return (new MechanicalDept[size]);
        }

    }
            ;

    public MechanicalDept() {
    }

    protected MechanicalDept(Parcel in) {
        // readList fills an existing list
        this.mEAssignment = new ArrayList<>();
        // Passing MEAssignment's loader lets each element be recreated as that class.
        in.readList(this.mEAssignment, (MEAssignment.class.getClassLoader()));
    }

    public List<MEAssignment> getMEAssignment() {
        // Returns the live list, so a caller's edits change this object.
        return mEAssignment;
    }

    public void setMEAssignment(List<MEAssignment> mEAssignment) {
        this.mEAssignment = mEAssignment;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count, then each element through writeValue.
        dest.writeList(mEAssignment);
    }

    public int describeContents() {
        return 0;
    }

}
