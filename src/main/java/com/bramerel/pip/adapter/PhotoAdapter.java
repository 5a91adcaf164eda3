/*
 * Shows the photos of one folder as grid cells sized from the screen width and reports the tapped
 * photo's path through PhotoCallback. PhotoPagerAdapter builds one per page, passing the folder's
 * list and the callback at construction.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.PhotoCallback;
import com.bramerel.pip.util.PhotoInfo;
import com.bramerel.pip.util.ScreenUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.CollageHolder> {
    private List<PhotoInfo> list;
    private PhotoCallback photoCallback;
    private Context context;

    PhotoAdapter(Context context, List<PhotoInfo> list, PhotoCallback photoCallback) {
        this.context = context;
        this.list = list;
        this.photoCallback = photoCallback;
    }

    @NotNull
    @Override
    public PhotoAdapter.CollageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        ImageView imageView = view.findViewById(R.id.image);
        // A third of the screen width less 20 px, with height 1.34 times that; a 1080 px screen
        // gives 353 by 473 px.
        int width = (ScreenUtil.getScreenWidth(context) - 20) / 3;
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) ((width) * 1.34)));
        return new CollageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull CollageHolder holder, int position) {
        // Decodes at most 300 by 300 to keep grid thumbnails small regardless of the source
        // photo's size.
        Glide.with(holder.image.getContext())
                .asDrawable()
                .load(list.get(position).getPath())
                .apply(new RequestOptions().override(300, 300))
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the path matches the row even if items
                // moved since binding.
                if (photoCallback != null)
                    photoCallback.onPhotoSelect(list.get(holder.getAdapterPosition()).getPath());
            }
        });
    }

    static class CollageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        CollageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return list == null ? 0 : list.size();
    }
}
