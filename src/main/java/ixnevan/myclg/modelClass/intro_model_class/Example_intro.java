/*
 * Gson fills notice from the "Notice" key of the introduction response; unlike the PDF wrappers it
 * is not Parcelable, and notice stays null when the key is absent.
 */
package ixnevan.myclg.modelClass.intro_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Example_intro {

    @SerializedName("Notice")
    @Expose
    private List<Introduction> notice = null;

    public List<Introduction> getNotice() {
        return notice;
    }

    public void setNotice(List<Introduction> notice) {
        this.notice = notice;
    }
}
