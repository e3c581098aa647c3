/*
 * Maps the JSON array under the key "Examination" to a list of Examination entries and makes the
 * wrapper Parcelable. The list leaves through writeList and is rebuilt in the Parcel constructor
 * into a new ArrayList using Examination's class loader. Elements must be of a type Parcel can
 * write, and a null list arrives as an empty one.
 */
package ixnevan.myclg.modelClass.Examination_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExaminationPDF implements Parcelable
{

    @SerializedName("Examination")
    @Expose
    private List<Examination> examination = null;
    public final static Creator<ExaminationPDF> CREATOR = new Creator<ExaminationPDF>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ExaminationPDF createFromParcel(Parcel in) {
            return new ExaminationPDF(in);
        }

        public ExaminationPDF[] newArray(int size) {
            return (new ExaminationPDF[size]);
        }

    }
            ;

    public ExaminationPDF() {
    }

    protected ExaminationPDF(Parcel in) {
        // readList fills an existing list
        this.examination = new ArrayList<>();
        // Examination's loader resolves each parceled entry back to that class.
        in.readList(this.examination, (Examination.class.getClassLoader()));
    }

    public List<Examination> getExamination() {
        return examination;
    }

    public void setExamination(List<Examination> examination) {
        // Keeps a reference to the given list; nothing is copied.
        this.examination = examination;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each entry goes through writeValue, so a Parcelable element is written by its own
        // writeToParcel.
        dest.writeList(examination);
    }

    public int describeContents() {
        return 0;
    }

}
