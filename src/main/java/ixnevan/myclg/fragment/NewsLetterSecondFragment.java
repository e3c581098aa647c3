/*
 * Shows the second newsletter screen: it inflates the shared newsletter layout and sets the
 * toolbar title to "NewsLetter Second". It creates a Retrofit service and a progress dialog helper
 * but makes no request and fills nothing.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ixnevan.myclg.adapter.RecylerViewGridAdapter;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ProgressDialogClass;

import sgdtp.myclg.R;

public class NewsLetterSecondFragment extends Fragment {
    RecyclerView recyclerView;
    ImageView imageView;
    Activity context;
    WebView intro;
    TextView introTextView;
    ArrayList<Integer> imageFA;
    ArrayList<String> names;
    View rootView;
    RecylerViewGridAdapter adapter;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same fragment_newsletter layout as the first and third newsletter fragments;
        // only the title set below differs.
        rootView = inflater.inflate(R.layout.fragment_newsletter, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);

        // Found through the host activity, since the toolbar is outside this fragment's view.
        // getActivity() must be non-null, which holds while the fragment is attached.
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        TextView actv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actv_title.setText("NewsLetter Second");

        return rootView;
    }


}
