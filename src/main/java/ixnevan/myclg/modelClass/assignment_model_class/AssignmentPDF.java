/*
 * Carries the list Gson reads from the "Assignment" key and passes it through a Parcel.
 * RetroFitService returns this type from both getAssignment and getDisplayPDF, so a change here
 * affects both responses.
 */
package ixnevan.myclg.modelClass.assignment_model_class;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AssignmentPDF implements Parcelable {

    @SerializedName("Assignment")
    @Expose
    private List<Assignment> assignment = null;

    public AssignmentPDF() {
    }

    protected AssignmentPDF(Parcel in) {
        assignment = new ArrayList<>();
        // Reading into a fresh ArrayList gives the unparcelled object its own list; a null written
        // by writeToParcel arrives as an empty list.
        in.readList(assignment, Assignment.class.getClassLoader());
    }

    public static final Creator<AssignmentPDF> CREATOR = new Creator<AssignmentPDF>() {
        @Override
        public AssignmentPDF createFromParcel(Parcel in) {
            return new AssignmentPDF(in);
        }

        @Override
        public AssignmentPDF[] newArray(int size) {
            return new AssignmentPDF[size];
        }
    };

    public List<Assignment> getAssignment() {
        return assignment;
    }

    public void setAssignment(List<Assignment> assignment) {
        this.assignment = assignment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(assignment);
    }
}
