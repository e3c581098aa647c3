/*
 * Shows the gallery images passed in the fragment's arguments as a swipeable full-screen pager,
 * opened on the tapped image, with a close button that goes back. onCreateView sets the activity's
 * toolbar title and then calls initialisAndSetViews, which reads the "galleryItems" list and
 * "galleryItemPosition" index that GalleryFragment.onItemClick puts in the bundle.
 */
package ixnevan.myclg.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import ixnevan.myclg.adapter.FullScreenImageAdapter;
import ixnevan.myclg.modelClass.gallery_images.Gallery;
import ixnevan.myclg.utils.ConnectionDetector;

import sgdtp.myclg.R;

public class FullScreenViewPagerImageFragment extends Fragment {

    View rootView;
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private Activity context;
    private ConnectionDetector _connectionDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fullscreen_image_view, container, false);
        context = getActivity();
        _connectionDetector = new ConnectionDetector(context);
        //Change The Name of Toolbar
        TextView toolbarTitle = context.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Gallery");
        Log.e("galleryImages123","galleryImages");
        initialisAndSetViews();
        return rootView;
    }

    /**
     * Arguments must be set before the view is created, and the "galleryItems" list must be
     * present, because its size is read at once.
     */
    private void initialisAndSetViews() {
        List<Gallery> galleryImages = getArguments().getParcelableArrayList("galleryItems");
        Log.e("galleryImages","="+galleryImages.size());
        viewPager = rootView.findViewById(R.id.pager);
        adapter = new FullScreenImageAdapter(context, galleryImages);
        // setAdapter has to come before setCurrentItem, because a ViewPager ignores a current-item
        // request while it has no adapter or an empty one. A missing position key reads as 0, the
        // first image.
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(getArguments().getInt("galleryItemPosition"));
        Button btnClose = rootView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops the back-stack entry that GalleryFragment added, which returns to the
                // grid.
                context.onBackPressed();
            }
        });
    }
}
