/*
 * Feeds a RecyclerView grid with one image per Gallery row, loaded by Picasso from the row's
 * getImage() value each time a cell is bound. Cells are inflated from gallery_item and reused.
 * Each holder is its own cell's click handler and forwards taps to whichever ItemClickListener is
 * set at tap time, so setClickListener works whether it is called before or after the adapter is
 * attached.
 */
package ixnevan.myclg.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ixnevan.myclg.modelClass.gallery_images.Gallery;

import sgdtp.myclg.R;

/**
 * Gallery grid cells: one image per Gallery row, loaded from getImage(). A tap on a cell is passed
 * to the ItemClickListener with the cell's position.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private final List<Gallery> galleryList;
    private final Activity mContext;
    private ItemClickListener mClickListener;

    public GalleryAdapter(Activity context, List<Gallery> galleryList) {
        // Kept by reference, not copied.
        this.galleryList = galleryList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A reused cell gets a fresh load into the same ImageView, and Picasso cancels the
            // request still pending for that view, so a recycled cell does not end up showing an
            // older row's image.
            Picasso.with(mContext).load(galleryList.get(position).getImage()).into(holder.galleryImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return galleryList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView galleryImageView;

        ViewHolder(View itemView) {
            super(itemView);
            galleryImageView = itemView.findViewById(R.id.gallery_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) while a data change is not
                // yet laid out, and that value is passed on unchanged.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
