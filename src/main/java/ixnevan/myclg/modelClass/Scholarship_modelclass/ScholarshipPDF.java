/*
 * Holds the list Gson reads from the "Scholarship" key of a JSON response and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the list and the Parcel
 * constructor reads it back in one matching step, so the two must stay in the same order.
 */
package ixnevan.myclg.modelClass.Scholarship_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScholarshipPDF implements Parcelable {

    @SerializedName("Scholarship")
    @Expose
    private List<Scholarship> scholarship = null;

    public ScholarshipPDF() {
    }

    protected ScholarshipPDF(Parcel in) {
        scholarship = new ArrayList<>();
        in.readList(scholarship, Scholarship.class.getClassLoader());
    }

    public static final Creator<ScholarshipPDF> CREATOR = new Creator<ScholarshipPDF>() {
        @Override
        public ScholarshipPDF createFromParcel(Parcel in) {
            return new ScholarshipPDF(in);
        }

        @Override
        public ScholarshipPDF[] newArray(int size) {
            return new ScholarshipPDF[size];
        }
    };

    public List<Scholarship> getScholarship() {
        return scholarship;
    }

    public void setScholarship(List<Scholarship> scholarship) {
        this.scholarship = scholarship;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(scholarship);
    }
}
