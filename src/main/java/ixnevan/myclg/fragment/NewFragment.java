/*
 * Fetches the general assignment list, shows it, and opens a chosen item's PDF in an external
 * viewer. onCreateView sets the toolbar title, finds the list view and then calls
 * displayAssignmentPDF. That method reads the saved user token, shows a loading dialog and runs
 * the Retrofit request asynchronously. On success the response is kept in pdfData and its list is
 * handed to setListViewAndClick. The item listener looks the URL up in pdfData by position, so
 * pdfData must still hold the list the adapter shows.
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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ixnevan.myclg.adapter.AssignmentAdapter;
import ixnevan.myclg.adapter.HomeAdapter;
import ixnevan.myclg.adapter.NewAdapter;
import ixnevan.myclg.modelClass.assignment_model_class.Assignment;
import ixnevan.myclg.modelClass.assignment_model_class.AssignmentPDF;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ConnectionDetector;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class NewFragment extends Fragment {
    AssignmentAdapter adapter;
    ImageView imageView;
    Activity context;
    WebView intro;
    TextView introTextView;
    ArrayList<Integer> imageFA;
    ArrayList<String> names;
    /**
     * Last successful response body; the click listener indexes into its Assignment list.
     */
    AssignmentPDF pdfData;
    NewAdapter newAdapter;
    View rootView;
    HomeAdapter homeAdapter;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    String pdfUrl;
    private ConnectionDetector _connectionDetector;
    View includeView;
    /**
     * Set in onCreateView before the fetch starts, so setListViewAndClick can rely on it.
     */
    ListView listViewExample = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        TextView actv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actv_title.setText("Assignment New");
        listViewExample = (ListView) rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);
        final Button button = (Button) rootView.findViewById(R.id.retry_button);
        _connectionDetector = new ConnectionDetector(context);
        // Returning true consumes touches that reach the root and are not taken by a child, so
        // they don't fall through to views behind this layout.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Called last so the list view and dialog helper exist before the callback uses them.
        displayAssignmentPDF();
        return rootView;
    }

    /**
     * Fetches the assignment PDF list and shows it in the list view.
     */
    private void displayAssignmentPDF() {
        final SharedPreferences preferences = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // With no saved token this is null, and the header becomes the text "Bearer null".
        final String accessToken = preferences.getString(Constants.USER_TOKEN, null);
        progressDialogClass.showLoadingDialog("Loading...");
        // Passes a full Google Apps Script URL naming the Assignment sheet. enqueue runs the
        // request off the main thread and delivers the callback on it.
        mService.getAssignment("https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=ASSIGNMENT_SHEET_ID_PLACEHOLDER&sheet=Assignment", "Bearer " + accessToken).enqueue(new Callback<AssignmentPDF>() {
            @Override
            public void onResponse(@NonNull Call<AssignmentPDF> call, @NonNull Response<AssignmentPDF> response) {
                try {
                    // Dismissed before parsing so the dialog closes even when the lines below
                    // throw.
                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // Reading element 0 throws if the body is null or the list is empty. The catch
                    // then shows the try-again message and no list is shown.
                    pdfUrl = pdfData.getAssignment().get(0).getPdf();
                    Log.e("NewpdfUrl1", "" + pdfUrl);
                    // Uses the same list that pdfData holds, so adapter positions match the
                    // indices used on click.
                    setListViewAndClick(response.body().getAssignment());
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AssignmentPDF> call, Throwable t) {
                // Reached on network or conversion errors; the dialog is closed and a failure
                // toast shown.
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }

            /**
             * Checks if the string is empty or not
             *
             * @param text String text
             */
            public boolean isEmptyString(String text) {
                // True for null, for text that trims to the literal word null, and for blank text.
                // For example, "  " gives true and "x" gives false.
                return (text == null || text.trim().equals("null") || text.trim().length() <= 0);
            }
        });

    }

    private void setListViewAndClick(List<Assignment> assignmentList) {
        // The cast succeeds only when the list is an ArrayList, the type the adapter takes.
        newAdapter = new NewAdapter(context, (ArrayList<Assignment>) assignmentList);
        listViewExample.setAdapter(newAdapter);
        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // The URL is read from pdfData at click time, so position 0 opens the first
                    // assignment's pdf.
                    pdfUrl = pdfData.getAssignment().get(position).getPdf();
                    // A null pdf value shows the try-again message instead of starting a viewer.
                    if (pdfUrl == null) {
                        Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                    // The application/pdf type asks for a PDF-capable app. If none exists,
                    // ActivityNotFoundException is thrown and caught below as a toast.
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
