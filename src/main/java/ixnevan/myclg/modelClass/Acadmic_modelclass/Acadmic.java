/*
 * Holds one JSON record with an integer id and a pdf string, filled by Gson from the keys "id" and
 * "pdf". It is also a Parcelable so that Android can pass it between components. writeToParcel and
 * the Parcel constructor are a matched pair, and each must handle the fields in the same order.
 */
package ixnevan.myclg.modelClass.Acadmic_modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Acadmic implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("pdf")
    @Expose
    private String pdf;
    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the object; newArray
     * only allocates, so every slot starts null.
     */
    public final static Creator<Acadmic> CREATOR = new Creator<Acadmic>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Acadmic createFromParcel(Parcel in) {
            return new Acadmic(in);
        }

        public Acadmic[] newArray(int size) {
            return (new Acadmic[size]);
        }

    }
            ;

    protected Acadmic(Parcel in) {
        // Reads id and then pdf, the order writeToParcel wrote them; swapping them on either side
        // makes a cast fail. A null written by writeValue reads back as null.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pdf = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Acadmic() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(pdf);
    }

    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
