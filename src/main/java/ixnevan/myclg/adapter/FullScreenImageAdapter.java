/*
 * Builds the pages of a swipeable full-screen image viewer from a list of Gallery rows. The pager
 * asks getCount for the page total, calls instantiateItem to make a page's ImageView and start its
 * Picasso load, and calls destroyItem to take the page down when it leaves the pager's window.
 */
package ixnevan.myclg.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ixnevan.myclg.modelClass.gallery_images.Gallery;

/**
 * Full-screen gallery pages: one ImageView per Gallery row, the whole image shown, loaded from
 * getImage().
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private final List<Gallery> galleryList;
    private final Activity mContext;

    public FullScreenImageAdapter(Activity context, List<Gallery> galleryList) {
        // Kept by reference, not copied.
        this.galleryList = galleryList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return galleryList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the key and the view
        // are the same object and identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole image visible: a 1000x500 image on a 500x500 page is scaled
        // to 500x250 and centred, leaving empty bands above and below.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            Picasso.with(mContext).load(galleryList.get(position).getImage()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view must be in the container before it is returned; destroyItem later removes this
        // same object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
