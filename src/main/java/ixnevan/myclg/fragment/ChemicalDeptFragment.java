/*
 * Fetches the chemical department's assignment rows and lists their titles. Tapping a row hands
 * that row's PDF link to whatever app on the device views PDFs. onCreateView sets up the toolbar
 * and list, then displayAssignmentPDF issues the request. Its callback keeps the whole response in
 * pdfData and passes the row list to setListViewAndClick. Taps read the link back out of pdfData
 * at the tapped position, so pdfData and the adapter's list must stay in the same order.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import ixnevan.myclg.adapter.ChemicalAdapter;
import ixnevan.myclg.modelClass.Chemical_modelclass.CHAssignment;
import ixnevan.myclg.modelClass.Chemical_modelclass.ChemicalDept;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class ChemicalDeptFragment extends Fragment {
    Activity context;
    ChemicalDept pdfData;
    ChemicalAdapter newAdapter;
    View rootView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    /**
     * Holds the last link read: the first row's link after a response, then the tapped row's link
     * after each tap.
     */
    String pdfUrl;
    View includeView;
    ListView listViewExample = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        TextView actv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actv_title.setText("Chemical Department");
        listViewExample = (ListView) rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);
        // Consuming touches on the root view stops taps on empty areas from reaching views stacked
        // beneath this fragment in the same frame.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        displayAssignmentPDF();
        return rootView;
    }

    /**
     * Fetches the assignment PDF list and shows it in the list view.
     */
    private void displayAssignmentPDF() {
        final SharedPreferences preferences = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        final String accessToken = preferences.getString(Constants.USER_TOKEN, null);
        progressDialogClass.showLoadingDialog("Loading...");
        mService.getChemicalDept("https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=CHEMICAL_SHEET_ID_PLACEHOLDER&sheet=CH Assignment", "Bearer " + accessToken).enqueue(new Callback<ChemicalDept>() {
            @Override
            public void onResponse(@NonNull Call<ChemicalDept> call, @NonNull Response<ChemicalDept> response) {
                try {
                    // Dismissing first closes the dialog even if the lines below throw, for
                    // example on the null body of an unsuccessful response.
                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // Reading row 0 throws on an empty list. An empty response therefore shows the
                    // retry toast and no adapter at all, rather than an empty list.
                    pdfUrl = pdfData.getCHAssignment().get(0).getPdf();
                    Log.e("NewpdfUrl1", "" + pdfUrl);
                    setListViewAndClick(response.body().getCHAssignment());
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChemicalDept> call, Throwable t) {
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setListViewAndClick(List<CHAssignment> assignmentList) {
        newAdapter = new ChemicalAdapter(context, (ArrayList<CHAssignment>) assignmentList);
        listViewExample.setAdapter(newAdapter);
        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    pdfUrl = pdfData.getCHAssignment().get(position).getPdf();
                    // Uri.parse would throw on null, and only ActivityNotFoundException is caught
                    // below, so a row without a link shows the retry toast instead.
                    if (pdfUrl == null) {
                        Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                    // With the type set to application/pdf, the system offers only apps that
                    // declare they can view PDFs for this link.
                    intentUrl.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                    intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentUrl);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
