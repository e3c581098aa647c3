/*
 * Fetches scholarship entries from a spreadsheet web endpoint, shows them in a ListView and opens
 * the tapped entry's PDF link in an external viewer. onCreateView inflates the layout, sets the
 * toolbar title and calls displayScholarshipPDF, which reads the saved user token, shows a loading
 * dialog and enqueues the Retrofit call. On a response the dialog is dismissed, the body is kept
 * in pdfData, and its list goes to setListViewAndClick. The item listener later reads pdfData by
 * position, so it relies on the response having been stored first. Network failures and errors
 * while handling the response both dismiss the dialog and show a retry toast.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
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
import ixnevan.myclg.adapter.ScholarshipAdapter;
import ixnevan.myclg.modelClass.Scholarship_modelclass.Scholarship;
import ixnevan.myclg.modelClass.Scholarship_modelclass.ScholarshipPDF;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ConnectionDetector;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

/**
 * Annotated to require API 16 (JELLY_BEAN) or later.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class ScholershipPdfFragment extends Fragment {
    View rootView;
    Activity context;
    TextView introTextView;
    WebView intro;
    ImageView imageView;
    ListView listViewExample=null;
    HomeAdapter homeAdapter;
    ScholarshipAdapter newAdapter;
    AssignmentAdapter adapter;
    ArrayList<String> names;
    ArrayList<Integer> imageFA;
    View includeView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    private ConnectionDetector _connectionDetector;
    /**
     * Last response body. Item clicks index into its scholarship list, so the rows and this list
     * must stay in the same order.
     */
    ScholarshipPDF pdfData;
    /**
     * Link of the most recently selected entry, initially the first entry's link.
     */
    String pdfUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Scholership");

        listViewExample = (ListView)rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);
        Button _btnRetry = rootView.findViewById(R.id.retry_button);
        _connectionDetector = new ConnectionDetector(context);

        // The request starts each time the view is created, for example after returning from the
        // back stack.
        displayScholarshipPDF();

        return rootView;
    }

    private void displayScholarshipPDF() {
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // Null if no token is saved; the concatenated value then reads "Bearer null".
        String token = prefs.getString(Constants.USER_TOKEN, null);

        progressDialogClass.showLoadingDialog("Loading...");

        // The full URL is passed to the service method rather than a relative path, and the second
        // argument carries the token prefixed with "Bearer ".
        Call<ScholarshipPDF> call = mService.getScholarshipPDF(
                "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=SHEET_ID_PLACEHOLDER&sheet=Scholarship"
                ,
                "Bearer " + token);

        // enqueue runs the request off the main thread and delivers the callbacks on Android's
        // main thread, so the UI updates inside them are allowed.
        call.enqueue(new Callback<ScholarshipPDF>() {

            @Override
            public void onResponse(@NonNull Call<ScholarshipPDF> call, @NonNull Response<ScholarshipPDF> response) {

                // One catch covers a null body, an empty list and adapter errors, and reports all
                // of them with the same try-again toast.
                try {

                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // Reading entry 0 also requires a non-empty list; an empty list throws here
                    // and the list is never shown.
                    pdfUrl = pdfData.getScholarship().get(0).getPdf();   //for zeroth position of link

                    Log.e("NewpdfUrl1", "" + pdfUrl);
                    setListViewAndClick(response.body().getScholarship());

                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            // Called for network or conversion failures, not for HTTP error codes. Those arrive in
            // onResponse with a null body and end in the catch above.
            @Override
            public void onFailure(Call<ScholarshipPDF> call, Throwable t) {
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }

            public boolean isEmptyString(String text) {
                return (text == null || text.trim().equals("null") || text.trim().length() <= 0);
            }
        });
    }

    private void setListViewAndClick(List<Scholarship> getScholarship) {
        // The cast requires the deserialized list to be an ArrayList; any other List type throws
        // ClassCastException, which the caller's catch block handles.
        newAdapter = new ScholarshipAdapter(context, (ArrayList<Scholarship>) getScholarship);
        listViewExample.setAdapter(newAdapter);

        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position matches the adapter row because the adapter was built from this
                    // same list.
                    pdfUrl = pdfData.getScholarship().get(position).getPdf();
                    // An entry without a link shows the retry toast instead of starting a viewer.
                    if (pdfUrl == null) {
                        Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Setting the PDF MIME type lets the system pick an app that handles PDFs for
                    // the link. If none exists, startActivity throws ActivityNotFoundException.
                    intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Only the missing-viewer case is caught here; other exceptions in the
                    // listener propagate.
                    Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();

                }
            }
        });
    }
}
