/*
 * Lists the daily news PDFs read from a sheet-backed web endpoint and opens a tapped entry's PDF
 * in an external viewer. onCreateView sets the toolbar title and calls displayDailyNewsPDF. That
 * method sends the stored token as a bearer header and, on success, keeps the body in pdfData
 * before binding its list through setListViewAndClick. The click listener reads links from pdfData
 * by row position, relying on the adapter having been built from that same list.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ixnevan.myclg.adapter.DailyNewsAdapter;
import ixnevan.myclg.modelClass.Daily_News_modelclass.DailyNews;
import ixnevan.myclg.modelClass.Daily_News_modelclass.DailyNewsPDF;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class DailyNewsFragment extends Fragment {
    View rootView;
    Activity context;
    ListView listViewExample=null;
    DailyNewsAdapter newAdapter;
    View includeView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    DailyNewsPDF pdfData;
    String pdfUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Daily News");

        listViewExample = (ListView)rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);

        displayDailyNewsPDF();

        return rootView;
    }

    private void displayDailyNewsPDF() {
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // getString returns null when no token is saved, which turns the header into Bearer null.
        String token = prefs.getString(Constants.USER_TOKEN, null);

        // Both callbacks close this dialog, so it disappears whichever way the call ends.
        progressDialogClass.showLoadingDialog("Loading...");

        // The full URL is handed to the service, and its sheet parameter picks the DailyNews tab.
        Call<DailyNewsPDF> call = mService.getDailyNews(
                "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=DAILY_NEWS_SHEET_ID_PLACEHOLDER&sheet=DailyNews"
                ,
                "Bearer " + token);

        // enqueue keeps the request off the main thread, and Retrofit posts the callbacks back to
        // it, so the list view can be updated inside them.
        call.enqueue(new Callback<DailyNewsPDF>() {

            @Override
            public void onResponse(@NonNull Call<DailyNewsPDF> call, @NonNull Response<DailyNewsPDF> response) {

                try {

                    // This comes first so that the dialog still closes when a later line throws.
                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // A null body from an HTTP error reply, or an empty list, throws here. The
                    // catch then shows the try-again toast and no list is bound. The link read
                    // here is only logged.
                    pdfUrl = pdfData.getDailyNews().get(0).getPdf();   //for zeroth position of link

                    Log.e("NewpdfUrl1", "" + pdfUrl);
                    // The same list object stored in pdfData goes to the adapter, so row positions
                    // and list indexes agree.
                    setListViewAndClick(response.body().getDailyNews());

                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<DailyNewsPDF> call, Throwable t) {
                // Network and conversion errors end here, while HTTP error statuses still reach
                // onResponse.
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setListViewAndClick(List<DailyNews> getDailyNews) {
        // If the runtime list is not an ArrayList, this cast throws within onResponse's try and
        // surfaces as the try-again toast.
        newAdapter = new DailyNewsAdapter(context, (ArrayList<DailyNews>) getDailyNews);
        listViewExample.setAdapter(newAdapter);

        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Tapping the fifth row, for instance, gives position 4 and reads entry 4 of
                    // the stored news list.
                    pdfUrl = pdfData.getDailyNews().get(position).getPdf();
                    // An entry whose link is null gets the try-again toast and nothing is
                    // launched.
                    if (pdfUrl == null) {
                        Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                    // setFlags overwrites existing flags, so CLEAR_TOP is the only flag on the
                    // intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();

                }
            }
        });
    }
}
