/*
 * Fetches the department list and opens a department's screen when a row is tapped. onCreateView
 * sets the toolbar title, finds the list and starts the request. The response callback dismisses
 * the loading dialog and passes the parsed Department list to setListViewAndClick, which attaches
 * the adapter and the click handler. Navigation depends on row position only, so the rows must
 * arrive in the order the switch expects. A failed call or an unreadable body ends in a short
 * toast, and the list gets no adapter.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ixnevan.myclg.adapter.AssignmentAdapter;
import ixnevan.myclg.modelClass.Department_modelclass.Department;
import ixnevan.myclg.modelClass.Department_modelclass.DepartmentList;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

/**
 * Lists the departments; a row opens its department's assignment screen, matched by position as
 * HomeFragment matches its rows.
 */
public class AssignmentFragment extends Fragment {
    Activity context;
    AssignmentAdapter adapter;
    View rootView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    View includeView;
    ListView listViewExample = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        // The toolbar belongs to the hosting activity, so that activity's layout must contain
        // R.id.toolbar with a toolbar_title inside it, or this lookup fails.
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        TextView actv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actv_title.setText("Assignment");
        listViewExample = (ListView) rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);
        // Returning true consumes touches that reach the root view, so taps on empty parts of this
        // screen do not fall through to views layered beneath it in the same frame.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        displayDepartmentList();
        return rootView;
    }

    private void displayDepartmentList() {
        final SharedPreferences preferences = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // The token is read again on every call and passed to the service with a Bearer prefix.
        final String accessToken = preferences.getString(Constants.USER_TOKEN, null);
        progressDialogClass.showLoadingDialog("Loading...");
        mService.getDepartmentList("https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=DEPARTMENT_SHEET_ID_PLACEHOLDER&sheet=Department", "Bearer " + accessToken).enqueue(new Callback<DepartmentList>() {
            @Override
            public void onResponse(@NonNull Call<DepartmentList> call, @NonNull Response<DepartmentList> response) {
                try {
                    // The dialog is dismissed first so it closes even if reading the body throws.
                    // A non-success response has a null body, which throws here and shows the
                    // retry toast.
                    progressDialogClass.dismissLoadingDialog();
                    setListViewAndClick(response.body().getDepartment());
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DepartmentList> call, Throwable t) {
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setListViewAndClick(List<Department> departmentList) {
        // The cast needs the parsed list to be an ArrayList. Any exception from it reaches the
        // catch in onResponse and shows the retry toast.
        adapter = new AssignmentAdapter(context, (ArrayList<Department>) departmentList);
        listViewExample.setAdapter(adapter);
        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Fragment fragment;
                // Rows map to fixed screens: 0 Civil, 1 Chemical, 2 Computer, 3 Electrical, 4
                // Mechanical. A sixth row or any later one does nothing.
                switch (position) {
                    case 0:
                        fragment = new CivilDeptFragment();
                        break;
                    case 1:
                        fragment = new ChemicalDeptFragment();
                        break;
                    case 2:
                        fragment = new ComputerDeptFragment();
                        break;
                    case 3:
                        fragment = new ElectricalDeptFragment();
                        break;
                    case 4:
                        fragment = new MechanicalDeptFragment();
                        break;
                    default:
                        return;
                }
                FragmentTransaction departmentTransaction = getFragmentManager().beginTransaction();
                departmentTransaction.replace(R.id.frame, fragment);
                // Back then returns from the department screen to this list.
                departmentTransaction.addToBackStack(null);
                departmentTransaction.commit();
            }
        });
    }
}
