package ixnevan.myclg.modelClass.Banner_modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows of the "Sheet2" sheet tab, which come under the tab's own name. A missing key leaves the
 * list null; Gson fills it as an ArrayList.
 */
public class Banner {

    @SerializedName("Sheet2")
    @Expose
    private List<Sheet2> sheet2 = null;

    public List<Sheet2> getSheet2() {
        return sheet2;
    }
}
