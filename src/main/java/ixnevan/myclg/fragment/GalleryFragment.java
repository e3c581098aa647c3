/*
 * Loads the gallery list from a sheet-backed web endpoint, shows it as a two-column grid and, on a
 * tap, opens FullScreenViewPagerImageFragment on that image. onCreateView sets the toolbar title,
 * hides the event header and builds the grid. It then either requests the list at once or, when
 * offline, shows the connection panel with a retry button. The response fills both the adapter and
 * galleryImages, the same list that onItemClick later hands to the full-screen pager.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ixnevan.myclg.adapter.GalleryAdapter;
import ixnevan.myclg.modelClass.gallery_images.Gallery;
import ixnevan.myclg.modelClass.gallery_images.Image;
import ixnevan.myclg.retrofit.ApiUtils;
import ixnevan.myclg.retrofit.RetroFitService;
import ixnevan.myclg.utils.ConnectionDetector;
import ixnevan.myclg.utils.Constants;
import ixnevan.myclg.utils.ProgressDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sgdtp.myclg.R;

public class GalleryFragment extends Fragment implements GalleryAdapter.ItemClickListener {

    View rootView;
    ArrayList<Integer> images;
    RecyclerView recyclerView;
    GalleryAdapter adapter;
    String categoryId;
    private Activity context;
    List<Gallery> galleryImages;
    private ConnectionDetector _connectionDetector;
    private ProgressDialogClass progressDialogClass;
    View includeView;
    private Button retryButton;
    private RetroFitService mService;
    private View gifImageCallView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_club_gallery, container, false);
        context = getActivity();
        mService = ApiUtils.getRetrofitService();
        progressDialogClass = new ProgressDialogClass(context);
        gifImageCallView = context.findViewById(R.id.gif_loader);

        //Change The Name of Toolbar
        TextView toolbarTitle = context.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Gallery");

        //Initialise text view and change visibility to Gone
        TextView event_name = rootView.findViewById(R.id.event_name);
        View view_event = rootView.findViewById(R.id.view_event);
        event_name.setVisibility(View.GONE);
        view_event.setVisibility(View.GONE);

        //Internet connection detector
        _connectionDetector = new ConnectionDetector(context);
        includeView = rootView.findViewById(R.id.include_internet_check);
        retryButton = rootView.findViewById(R.id.retry_button);
        // Returning true consumes every touch that reaches the root view, so the touch goes no
        // further, not even to views drawn beneath it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        initialiseAndSetViews();
        //Check Connection internet connection
        if (_connectionDetector.isConnectingToInternet()) {
            includeView.setVisibility(View.GONE);
            getListOfGalleries();
        } else {
            includeView.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_connectionDetector.isConnectingToInternet()) {
                        includeView.setVisibility(View.GONE);
                        getListOfGalleries();
                    } else {
                        includeView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
        return rootView;
    }

    private void getListOfGalleries() {
        SharedPreferences prefs = context.getSharedPreferences(Constants.LOGIN_DATA, Context.MODE_PRIVATE);
        // The saved login token goes into the request as "Bearer " plus the token. With no token
        // saved, getString returns null and the text becomes "Bearer null".
        String token = prefs.getString(Constants.USER_TOKEN, null);

        mService.getGalleryImages("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=gallery", "Bearer " + token).enqueue(new Callback<Image>() {
            @Override
            public void onResponse(@NonNull Call<Image> call, @NonNull Response<Image> response) {
                try {
                    progressDialogClass.dismissLoadingDialog();
                    // A null body makes getGallery() throw inside the try, so the catch shows the
                    // try-again toast and the grid stays empty.
                    Image bannerData = response.body();
                    // galleryImages and the adapter hold the same list, so grid position n and the
                    // pager's index n refer to the same item.
                    galleryImages = bannerData.getGallery();
                    adapter = new GalleryAdapter(context, bannerData.getGallery());
                    adapter.setClickListener(GalleryFragment.this);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Image> call, @NonNull Throwable t) {
                try {
                    Toast.makeText(context, "Failed, Please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initialiseAndSetViews() {
        recyclerView = rootView.findViewById(R.id.event_photos);
        // A vertical grid fills each row left to right, so positions 0 and 1 make the first row
        // and 2 and 3 the next.
        int numberOfColumns = 2;
        recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
    }

    @Override
    public void onItemClick(View view, int position) {
        FullScreenViewPagerImageFragment fullScreenViewPagerImageFragment = new FullScreenViewPagerImageFragment();
        FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fullScreenViewPagerImageFragment);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("galleryItems", (ArrayList<? extends Parcelable>) galleryImages);
        bundle.putInt("galleryItemPosition", position);
        fullScreenViewPagerImageFragment.setArguments(bundle);
        ft.addToBackStack(null);
        ft.commit();
    }
}
