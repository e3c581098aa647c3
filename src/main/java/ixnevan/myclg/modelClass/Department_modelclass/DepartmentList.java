package ixnevan.myclg.modelClass.Department_modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows of the "Department" sheet tab, which come under the tab's own name. A missing key leaves the
 * list null; Gson fills it as an ArrayList.
 */
public class DepartmentList {

    @SerializedName("Department")
    @Expose
    private List<Department> department = null;

    public List<Department> getDepartment() {
        return department;
    }
}
