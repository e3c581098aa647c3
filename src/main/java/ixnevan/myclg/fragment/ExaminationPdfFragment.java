/*
 * Displays the examination PDFs from a sheet-backed web endpoint and opens the tapped one in a PDF
 * viewer. onCreateView titles the toolbar, then displayExaminationPDF sends the saved token as a
 * bearer header. On success the body is kept in pdfData and its list is bound through
 * setListViewAndClick. The row click handler reads links from pdfData, and positions match because
 * the adapter shows that same list.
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

import ixnevan.myclg.adapter.ExaminationAdapter;
import ixnevan.myclg.modelClass.Examination_modelclass.Examination;
import ixnevan.myclg.modelClass.Examination_modelclass.ExaminationPDF;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class ExaminationPdfFragment extends Fragment {
    View rootView;
    Activity context;
    ListView listViewExample=null;
    ExaminationAdapter newAdapter;
    View includeView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    ExaminationPDF pdfData;
    String pdfUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Examination");

        listViewExample = (ListView)rootView.findViewById(R.id.listView_home);
        includeView = rootView.findViewById(R.id.include_internet_check);

        displayExaminationPDF();

        return rootView;
    }

    private void displayExaminationPDF() {
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // When no token is stored this is null, and the concatenation yields Bearer null.
        String token = prefs.getString(Constants.USER_TOKEN, null);

        // Each of the two callbacks closes this dialog, so it never outlasts the call.
        progressDialogClass.showLoadingDialog("Loading...");

        // The service is given the whole URL, and its sheet parameter selects the Examination tab.
        Call<ExaminationPDF> call = mService.getExaminationPDF(
                "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?id=EXAMINATION_SHEET_ID_PLACEHOLDER&sheet=Examination"
                ,
                "Bearer " + token);

        // The request runs in the background, and the callbacks return to the main thread, so they
        // may update the list view.
        call.enqueue(new Callback<ExaminationPDF>() {

            @Override
            public void onResponse(@NonNull Call<ExaminationPDF> call, @NonNull Response<ExaminationPDF> response) {

                try {

                    // Done before anything that can throw, so the dialog closes on every outcome
                    // of this block.
                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // An empty list, or the null body an error status produces, throws here. The
                    // catch then shows the try-again toast instead of a list. The value read is
                    // only logged.
                    pdfUrl = pdfData.getExamination().get(0).getPdf();   //for zeroth position of link

                    Log.e("NewpdfUrl1", "" + pdfUrl);
                    // Handing over the list from the stored body keeps adapter positions equal to
                    // the indexes the click handler uses.
                    setListViewAndClick(response.body().getExamination());

                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ExaminationPDF> call, Throwable t) {
                // This is reached for network or conversion failures; HTTP error statuses arrive
                // in onResponse instead.
                progressDialogClass.dismissLoadingDialog();
                Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setListViewAndClick(List<Examination> getExamination) {
        // A list that is not an ArrayList at run time makes this cast throw, which onResponse's
        // catch turns into the try-again toast.
        newAdapter = new ExaminationAdapter(context, (ArrayList<Examination>) getExamination);
        listViewExample.setAdapter(newAdapter);

        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A tap on the first row gives position 0, which reads the first entry's link
                    // from the stored list.
                    pdfUrl = pdfData.getExamination().get(position).getPdf();
                    // A missing link stops here with the try-again toast.
                    if (pdfUrl == null) {
                        Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                    // setFlags replaces any flags set before, leaving only CLEAR_TOP.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();

                }
            }
        });
    }
}
