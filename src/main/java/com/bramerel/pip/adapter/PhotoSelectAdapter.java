/*
 * Shows the chosen photo paths as thumbnails, each with a delete button that reports the row's
 * position through PhotoCallback.onPhotoDelete. The callback field is read at click time, so it
 * can be set after the adapter is attached.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.PhotoCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.SelectHolder> {
    private PhotoCallback photoCallback;
    private List<String> list;
    private Context context;

    public PhotoSelectAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void addCollageCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @NotNull
    @Override
    public SelectHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_select, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull SelectHolder holder, int position) {

        // Decodes each path at most 300 by 300 for a small thumbnail.
        Glide.with(context)
                .asDrawable()
                .load(list.get(position))
                .apply(new RequestOptions().override(300, 300))
                .into(holder.imageSelect);

        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is sent rather than the bound one, so the index
                // stays right after earlier rows were removed and animated away.
                if (photoCallback != null)
                    photoCallback.onPhotoDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return list == null ? 0 : list.size();
    }

    static class SelectHolder extends RecyclerView.ViewHolder {
        ImageView imageSelect;
        ImageView imageDelete;

        SelectHolder(View itemView) {
            super(itemView);
            imageSelect = itemView.findViewById(R.id.imageSelect);
            imageDelete = itemView.findViewById(R.id.imageDelete);
        }
    }
}
