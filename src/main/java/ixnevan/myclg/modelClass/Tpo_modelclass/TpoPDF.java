/*
 * Wraps the list Gson reads from the "Tpo" key and makes it Parcelable, with writeToParcel and the
 * Parcel constructor each handling that one list in the same order.
 */
package ixnevan.myclg.modelClass.Tpo_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TpoPDF implements Parcelable {

    @SerializedName("Tpo")
    @Expose
    private List<Tpo> tpo = null;

    public TpoPDF() {
    }

    protected TpoPDF(Parcel in) {
        tpo = new ArrayList<>();
        // The Tpo class loader lets the parcel rebuild element objects of that type; a null list
        // written earlier is read back as an empty list.
        in.readList(tpo, Tpo.class.getClassLoader());
    }

    public static final Creator<TpoPDF> CREATOR = new Creator<TpoPDF>() {
        @Override
        public TpoPDF createFromParcel(Parcel in) {
            return new TpoPDF(in);
        }

        @Override
        public TpoPDF[] newArray(int size) {
            return new TpoPDF[size];
        }
    };

    public List<Tpo> getTpo() {
        return tpo;
    }

    public void setTpo(List<Tpo> tpo) {
        this.tpo = tpo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tpo);
    }
}
