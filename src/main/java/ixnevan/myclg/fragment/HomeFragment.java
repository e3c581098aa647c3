/*
 * Builds the home screen: an auto-advancing banner carousel with a tab strip, a menu list whose
 * rows open the app's other screens, and a single PDF link. onCreateView finds the views, wires
 * the retry button and starts three independent requests, for the Sheet1 menu rows, the Acadmic
 * PDF row and the Sheet2 banners, each sending the saved login token. Their callbacks fill the
 * shared fields excelData, pdfData, pdfUrlSingle and bannerData, and they build the list and the
 * carousel. A Timer drives the carousel through a main-thread Handler, and both onDestroyView and
 * each carousel reload cancel it.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ixnevan.myclg.adapter.HomeAdapter;
import ixnevan.myclg.adapter.HomePageCategoriesImageAdapter;
import ixnevan.myclg.modelClass.Acadmic_modelclass.AcadmicPDF;
import ixnevan.myclg.modelClass.Banner_modelclass.Banner;
import ixnevan.myclg.modelClass.Banner_modelclass.Sheet2;
import ixnevan.myclg.modelClass.Home.Excel;
import ixnevan.myclg.modelClass.Home.Sheet1;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ConnectionDetector;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;
import ixnevan.myclg.utils.WrapContentViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class HomeFragment extends Fragment {

    HomeAdapter homeAdapter;
    private Activity context;
    View rootView;
    private ProgressDialogClass progressDialogClass;


    View includeView;
    private Button retryButton;
    private ConnectionDetector _connectionDetector;

    ArrayList<String> namesArrayList = new ArrayList<>();
    ArrayList<String> urlArrayList = new ArrayList<>();
    ArrayList<String> descArrayList = new ArrayList<>();
    ArrayList<String> imageArrayList = new ArrayList<>();
    String pdfUrl;


    private ArrayList<Sheet1> exampleModelClasses = new ArrayList<>();

    ViewPager adapter;
    /**
     * With these two values the first move comes 0.5 s after the carousel loads and each later one
     * 3 s after that: at 0.5 s, 3.5 s, 6.5 s and so on.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Each response body is kept whole in excelData, bannerData or pdfData. pdfUrlSingle holds the
     * first Acadmic row's pdf value.
     */
    Excel excelData;
    Banner bannerData;
    AcadmicPDF pdfData;
    String pdfUrlSingle;

    int positionOfTab;
    TabLayout tabLayout;
    /**
     * At most one Timer is live at a time. loadSwipeCategories cancels the old one before making a
     * new one, and onDestroyView cancels the last one.
     */
    Timer timer;

    ListView listViewExample = null;
    /**
     * Index of the next banner to show, shared by every run of the carousel task. The fragment
     * instance, and so this value, outlives its view, so after a reload the carousel carries on
     * from the old index and the wrap check in the task brings it back into range.
     */
    int currentPage = 0;
    Fragment fragment = null;
    private RetroFitService mService;
    WrapContentViewPager categoriesGalleryPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        context = getActivity();
        Log.e("activityWork","Working");
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        _connectionDetector = new ConnectionDetector(context);
        //Change The Name of Toolbar
        TextView toolbarTitle = context.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Lakeview Institute");
        //Initialise ViewS
        includeView = rootView.findViewById(R.id.include_internet_check);
        retryButton = rootView.findViewById(R.id.retry_button);
        listViewExample = rootView.findViewById(R.id.listView_home);
        categoriesGalleryPager =  rootView.findViewById(R.id.pageIndicatorView);
        tabLayout = rootView.findViewById(R.id.tab_layout);

        // bringToFront moves the pager to the top of its parent's child order, so it is drawn over
        // its siblings and gets touches first. The focus check after it only logs.
        categoriesGalleryPager.requestFocus();
        categoriesGalleryPager.bringToFront();
        View focusView=context.getCurrentFocus();
        if (categoriesGalleryPager == focusView)
        {
            Log.e("categoriesGalleryPager","No focus");
        }
        else
        {
            Log.e("categoriesGalleryPager"," focus");
        }

        categoriesGalleryPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Testing",Toast.LENGTH_SHORT).show();
            }
        });

        // Retry reruns all three loads, but only when a connection is found; otherwise the
        // connection panel stays visible.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_connectionDetector.isConnectingToInternet()) {
                    includeView.setVisibility(View.GONE);
                    displayDatalist();
                    displayAcadmicPDF();
                    getListOfBannerImages();
                } else {
                    includeView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The three requests run at once, and their responses can arrive in any order. Menu row 2
        // reads pdfUrlSingle, which stays null until the Acadmic response arrives; till then a tap
        // shows the try-again toast.
        displayDatalist();
        displayAcadmicPDF();
        getListOfBannerImages();



        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The carousel goes with the view; onCreateView starts a new timer with its next load.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Like the other two loads, this sends "Bearer " plus the saved token; with no token saved the
     * text is "Bearer null".
     */
    private void getListOfBannerImages() {
        SharedPreferences prefs = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        String token = prefs.getString(Constants.USER_TOKEN, null);
        // Each of the three loads shows the loading dialog, and each of their callbacks, success
        // or failure, dismisses it.
        progressDialogClass.showLoadingDialog("Loading...");

        mService.getBannerImages("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=Sheet2", "Bearer " + token).enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(@NonNull Call<Banner> call, @NonNull Response<Banner> response) {
                try {
                    // A null body makes getSheet2() throw inside the try, so the catch shows the
                    // try-again toast and no carousel is set up.
                    progressDialogClass.dismissLoadingDialog();
                    bannerData = response.body();
                    loadSwipeCategories(bannerData.getSheet2());
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Banner> call, @NonNull Throwable t) {
                try {
                    // On failure the dialog closes and a toast shows; nothing here repeats the
                    // request, so the carousel stays empty until retry runs the loads again.
                    progressDialogClass.dismissLoadingDialog();
                    Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the carousel for the given banner rows and restarts its timer. Turning off
     * clip-to-padding and adding equal side padding lets part of the neighbouring pages show in
     * the padding, and the page margin sets the gap between pages.
     */
    private void loadSwipeCategories(final List<Sheet2> bannerData) {
        HomePageCategoriesImageAdapter adapter = new HomePageCategoriesImageAdapter(context, bannerData);
        categoriesGalleryPager.setClipToPadding(false);
        // getDimension already returns pixels for this screen's density; + 0.5 rounds them.
        int margin = (int) (getResources().getDimension(R.dimen.viewpager_margin) + 0.5f);
        int padding = (int) (getResources().getDimension(R.dimen.viewpager_padding) + 0.5f);
        categoriesGalleryPager.setPageMargin(margin);
        categoriesGalleryPager.setClipToPadding(false);
        categoriesGalleryPager.setPadding(padding, 0, padding, 0);
        categoriesGalleryPager.setAdapter(adapter);
        // Passing false for autoRefresh builds the tabs from the adapter now and does not rebuild
        // them if its data changes later.
        tabLayout.setupWithViewPager(categoriesGalleryPager,false);

        // new Handler() binds to the looper of the thread running this method, here the main
        // thread that Retrofit's Android callbacks use. The Timer task runs on its own thread, so
        // it posts Update to this handler and never touches the pager itself.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // wrap back to the first banner after the last one
                if (bannerData != null && currentPage >= bannerData.size()) {
                    currentPage = 0;
                }
                // bannerData in this runnable is the parameter list, which hides the Banner field
                // of the same name. With 3 banners the task shows 0, 1 and 2; the next run finds
                // currentPage at 3, resets it to 0 and shows 0. Passing false turns off smooth
                // scrolling, so each move is a jump.
                categoriesGalleryPager.setCurrentItem(currentPage++, false);
            }
        };
        // A reload replaces the carousel, so the timer of the one before stops first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Loads the Sheet1 rows that make up the home menu. excelData keeps the whole response and
     * setListViewAndClick builds the list from its rows.
     */
    private void displayDatalist() {
        SharedPreferences prefs = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        String token = prefs.getString(Constants.USER_TOKEN, null);
        progressDialogClass.showLoadingDialog("Loading...");

        mService.getAllExcelData("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=Sheet1", "Bearer " + token).enqueue(new Callback<Excel>() {
            @Override
            public void onResponse(@NonNull Call<Excel> call, @NonNull Response<Excel> response) {
                Log.e("PrintCount1", "PrintCount");
                try {
                    progressDialogClass.dismissLoadingDialog();
                    excelData = response.body();
                    // A null body or a null row list throws inside the try, which shows the
                    // try-again toast and leaves the menu unset.
                    setListViewAndClick(response.body().getSheet1());
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Excel> call, Throwable t) {
                try {
                    progressDialogClass.dismissLoadingDialog();
                    Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returns true for null, for "null" after trimming and for blank text. For example, "
            // null " and "   " both give true, and "a.pdf" gives false.
            public boolean isEmptyString(String url) {
                return (url == null) || (url.trim().equals("null")) || (url.trim().length() <= 0);
            }
        });
    }

    /**
     * Keeps only the pdf value of the first Acadmic row, in pdfUrlSingle, which menu row 2 opens.
     */
    private void displayAcadmicPDF() {
        SharedPreferences prefs = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        String token = prefs.getString(Constants.USER_TOKEN, null);
        progressDialogClass.showLoadingDialog("Loading...");

        mService.getAcadmicPDF("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=Acadmic", "Bearer " + token).enqueue(new Callback<AcadmicPDF>() {
            @Override
            public void onResponse(@NonNull Call<AcadmicPDF> call, @NonNull Response<AcadmicPDF> response) {
                try {
                    progressDialogClass.dismissLoadingDialog();
                    pdfData = response.body();
                    // An empty row list makes get(0) throw, so pdfUrlSingle stays null and a tap
                    // on row 2 keeps showing the try-again toast.
                    pdfUrlSingle = pdfData.getAcadmic().get(0).getPdf();
                   Log.e("pdfUrl",pdfUrlSingle);
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AcadmicPDF> call, Throwable t) {
                try {
                    // Same handling as the other loads; pdfUrlSingle keeps its old value, which is
                    // null if no earlier load succeeded.
                    progressDialogClass.dismissLoadingDialog();
                    Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public boolean isEmptyString(String url) {
                return (url == null) || (url.trim().equals("null")) || (url.trim().length() <= 0);
            }
        });
    }

    /**
     * The rows are cast to ArrayList for HomeAdapter, so the model must return an ArrayList. Each
     * successful load sets a new adapter and listener in place of the old ones.
     */
    private void setListViewAndClick(List<Sheet1> sheet11) {
        Log.e("PrintCount2", "PrintCount");
        homeAdapter = new HomeAdapter(context, (ArrayList<Sheet1>) sheet11);
        Log.e("PrintCount2", "size=" + sheet11.size());
        listViewExample.setAdapter(homeAdapter);
        listViewExample.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are matched by position, not by content. Reordering the Sheet1 rows changes
                // which screen each row opens, and positions above 11 do nothing.
                switch (position) {
                    default:
                        break;

                    // Every screen case follows one pattern: replace the content of R.id.frame and
                    // add the step to the back stack. Back then pops it and shows this fragment
                    // again with a new view, so onCreateView sends all three requests again.
                    case 0:
                        DailyNewsFragment dailyNewsFragment = new DailyNewsFragment();
                        FragmentTransaction noticeFragmentTrans = getFragmentManager().beginTransaction();
                        noticeFragmentTrans.replace(R.id.frame, dailyNewsFragment);
                        noticeFragmentTrans.addToBackStack(null);
                        noticeFragmentTrans.commit();
                        break;

                    case 1:
                        ExaminationPdfFragment ExaminationPdfFragment = new ExaminationPdfFragment();
                        FragmentTransaction ExaminationPdfTransaction = getFragmentManager().beginTransaction();
                        ExaminationPdfTransaction.replace(R.id.frame, ExaminationPdfFragment);
                        ExaminationPdfTransaction.addToBackStack(null);
                        ExaminationPdfTransaction.commit();
                        break;

                    case 2:

                        if (pdfUrlSingle == null) {
                            Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        try {
                            // ACTION_VIEW with the "application/pdf" type lets the system choose
                            // an installed app that can show a PDF at this URL. setFlags replaces
                            // any flags already on the intent instead of adding to them.
                            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                            intentUrl.setDataAndType(Uri.parse(pdfUrlSingle), "application/pdf");
                            intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intentUrl);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 3:

                        ScholershipPdfFragment scholershipPdfFragment = new ScholershipPdfFragment();
                        FragmentTransaction ScholershipPdfTransaction = getFragmentManager().beginTransaction();
                        ScholershipPdfTransaction.replace(R.id.frame, scholershipPdfFragment);
                        ScholershipPdfTransaction.addToBackStack(null);
                        ScholershipPdfTransaction.commit();
                        break;

                    case 4:

                        GalleryFragment galleryFragment = new GalleryFragment();
                        FragmentTransaction GalleryTransaction = getFragmentManager().beginTransaction();
                        GalleryTransaction.replace(R.id.frame, galleryFragment);
                        GalleryTransaction.addToBackStack(null);
                        GalleryTransaction.commit();

                        break;

                    case 5:
                        AssignmentFragment assignmentFragment = new AssignmentFragment();
                        FragmentTransaction AssignmentTransaction = getFragmentManager().beginTransaction();
                        AssignmentTransaction.replace(R.id.frame, assignmentFragment);
                        AssignmentTransaction.addToBackStack(null);
                        AssignmentTransaction.commit();
                        break;

                    case 6:
                        TPOFragment tpoFragment = new TPOFragment();
                        FragmentTransaction TPOPdfTransaction = getFragmentManager().beginTransaction();
                        TPOPdfTransaction.replace(R.id.frame, tpoFragment);
                        TPOPdfTransaction.addToBackStack(null);
                        TPOPdfTransaction.commit();
                        break;

                    case 7:
                        ContactPageFragment contactPageFragment = new ContactPageFragment();
                        FragmentTransaction ContactPageTransaction = getFragmentManager().beginTransaction();
                        ContactPageTransaction.replace(R.id.frame, contactPageFragment);
                        ContactPageTransaction.addToBackStack(null);
                        ContactPageTransaction.commit();
                        break;

                    case 8:
                        NewsletterFragment newsletterFragment = new NewsletterFragment();
                        FragmentTransaction NewsletterTransaction = getFragmentManager().beginTransaction();
                        NewsletterTransaction.replace(R.id.frame, newsletterFragment);
                        NewsletterTransaction.addToBackStack(null);
                        NewsletterTransaction.commit();
                        break;

                    case 9:
                        SportsFragment sportsFragment = new SportsFragment();
                        FragmentTransaction SportsTransaction = getFragmentManager().beginTransaction();
                        SportsTransaction.replace(R.id.frame, sportsFragment);
                        SportsTransaction.addToBackStack(null);
                        SportsTransaction.commit();
                        break;

                    case 10:
                        MediaFragment mediaFragment = new MediaFragment();
                        FragmentTransaction MediaTransaction = getFragmentManager().beginTransaction();
                        MediaTransaction.replace(R.id.frame, mediaFragment);
                        MediaTransaction.addToBackStack(null);
                        MediaTransaction.commit();
                        break;

                    case 11:
                        NewFragment newFragment = new NewFragment();
                        FragmentTransaction NewTransaction = getFragmentManager().beginTransaction();
                        NewTransaction.replace(R.id.frame, newFragment);
                        NewTransaction.addToBackStack(null);
                        NewTransaction.commit();
                        break;

                }
            }
        });
    }
}
