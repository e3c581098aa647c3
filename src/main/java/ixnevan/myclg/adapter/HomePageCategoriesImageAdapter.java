/*
 * Builds the pages of a banner carousel, one ImageView per Sheet2 row, filled by Picasso from
 * getImage(). The pager creates and removes pages on demand through instantiateItem and
 * destroyItem. The returned ImageView is itself the page key, which is what isViewFromObject
 * checks by identity.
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

import ixnevan.myclg.modelClass.Banner_modelclass.Sheet2;

/**
 * Banner carousel pages: one ImageView per Sheet2 row, its image loaded from getImage().
 */
public class HomePageCategoriesImageAdapter extends PagerAdapter {

    private final List<Sheet2> bannerList;
    private final Activity mContext;

    public HomePageCategoriesImageAdapter(Activity context, List<Sheet2> bannerList) {
        // Kept by reference, not copied.
        this.bannerList = bannerList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the overflow: a 1000x500 banner on a 500x500 page
        // stays at 1000x500 and only its middle 500x500 is shown.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            Picasso.with(mContext).load(bannerList.get(position).getImage()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view must be added before it is returned; destroyItem later removes this same view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
