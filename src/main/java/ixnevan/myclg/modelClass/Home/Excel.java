package ixnevan.myclg.modelClass.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows of the "Sheet1" sheet tab, which come under the tab's own name. A missing key leaves the
 * list null; Gson fills it as an ArrayList.
 */
public class Excel {

    @SerializedName("Sheet1")
    @Expose
    private List<Sheet1> sheet1 = null;

    public List<Sheet1> getSheet1() {
        return sheet1;
    }
}
