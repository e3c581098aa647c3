/*
 * Shows a one-column list of three fixed sports, each with a title, a short description and a
 * drawable, and on a tap opens a detail fragment in the host activity's frame container.
 * onCreateView inflates the shared recycler layout, titles the host toolbar and creates the
 * connectivity checker. It then calls initialiseAndSetViews, which combines three parallel lists
 * into SportsAdapter rows and registers this fragment for clicks. onItemClick navigates only when
 * a connection is reported, pushing each replacement onto the back stack; otherwise it shows a
 * toast and stays put. The three positions reuse the newsletter detail fragments.
 */
package ixnevan.myclg.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import ixnevan.myclg.adapter.SportsAdapter;
import ixnevan.myclg.modelClass.SportsModelClass;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ConnectionDetector;
import ixnevan.myclg.utils.ProgressDialogClass;

import sgdtp.myclg.R;

/**
 * Receives row taps from SportsAdapter through its ItemClickListener callback.
 */
public class SportsFragment extends Fragment implements SportsAdapter.ItemClickListener{
    View rootView;
    Activity context;
    TextView introTextView;
    WebView intro;
    ImageView imageView;
    RecyclerView recyclerView;
    SportsAdapter adapter;
    ArrayList<String> names;
    /**
     * Second line of text for each row, read by the same index as names.
     */
    ArrayList<String> desc;
    ArrayList<Integer> imageFA;
    View includeView;
    private ProgressDialogClass progressDialogClass;
    private RetroFitService mService;
    private ConnectionDetector _connectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recylerview, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        // Looks up the toolbar among the host activity's views, so the activity layout must have
        // R.id.toolbar with a toolbar_title TextView.
        Toolbar toolbar = (Toolbar) context.findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Sports");
        includeView = rootView.findViewById(R.id.include_internet_check);
        Button _btnRetry = rootView.findViewById(R.id.retry_button);
        _connectionDetector = new ConnectionDetector(context);
        // Consume touches so they do not reach views underneath this fragment
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Runs after rootView is set because it looks up the RecyclerView inside it.
        initialiseAndSetViews();
        return rootView;
    }

    @SuppressLint("ResourceType")
    private void initialiseAndSetViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list_items);
        int numberOfColumns = 1;
        // One column makes the grid behave as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context,numberOfColumns));
        context.getSharedPreferences("USER_LOGIN_SAVE_CHECK", Context.MODE_PRIVATE);
        names = new ArrayList<>();
        desc = new ArrayList<>();
        imageFA = new ArrayList<>();
        // All three lists are read by the same index i, so they must have equal length, here 3
        // each. "Cricket " keeps its trailing space in the displayed title.
        names=new ArrayList<>(Arrays.asList("Cricket ","Kho-Kho","Football"));
        desc=new ArrayList<>(Arrays.asList("Sports First","Sports Second","Sports Third"));
        imageFA=new ArrayList<>(Arrays.asList(R.drawable.dummy,R.drawable.dummy,R.drawable.dummy));
        ArrayList<SportsModelClass> sportsModelClassArrayList = new ArrayList<SportsModelClass>();
        for (int i=0; i<names.size(); i++) {
            // Row i=1 becomes id "1" with title Kho-Kho, description "Sports Second" and the dummy
            // drawable.
            SportsModelClass sportsModelClass = new SportsModelClass(""+i, names.get(i),desc.get(i),imageFA.get(i));
            sportsModelClassArrayList.add(sportsModelClass);
        }
        adapter = new SportsAdapter(context, sportsModelClassArrayList);
        // Without this registration, row taps would not reach onItemClick below.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Checked on each tap, so a connection regained after the list was shown lets the next tap
        // proceed.
        if(_connectionDetector.isConnectingToInternet()) {
            includeView.setVisibility(View.GONE);
            // Position 0 (Cricket) opens NewsLetterFirstFragment, 1 (Kho-Kho) opens
            // NewsLetterSecondFragment and 2 (Football) opens NewsLetterThirdFragment; other
            // positions do nothing.
            if (position==0){
                NewsLetterFirstFragment newsLetterFirstFragment = new NewsLetterFirstFragment();
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // replace swaps the frame content, and addToBackStack(null) lets Back restore the
                // sports list.
                ft.replace(R.id.frame, newsLetterFirstFragment);
                ft.addToBackStack(null);
                ft.commit();
            }
            else if (position==1){
                NewsLetterSecondFragment newsLetterSecondFragment = new NewsLetterSecondFragment();
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, newsLetterSecondFragment);
                ft.addToBackStack(null);
                ft.commit();
            }
            else if (position==2){
                NewsLetterThirdFragment newsLetterThirdFragment = new NewsLetterThirdFragment();
                FragmentTransaction newsLetterThirdTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                newsLetterThirdTransaction.replace(R.id.frame, newsLetterThirdFragment);
                newsLetterThirdTransaction.addToBackStack(null);
                newsLetterThirdTransaction.commit();
            }

        }
        else
        {
            // On an offline tap nothing is committed and the list stays on screen.
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

    }




}
