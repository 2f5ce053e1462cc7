/*
 * Lists AppModel.AppItem entries as padded text rows, one per item. setItems swaps the whole list
 * and redraws. A tap opens the app's store page in the Play Store app, or in the browser when no
 * app handles that link.
 */
package com.solsanex.photomoviemaker.tovideo.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solsanex.photomoviemaker.model.apps.AppModel;

import java.util.ArrayList;

/** "Apps Suggestion" rows: each app's name; a tap opens its store page. */
public class AppsListAdapter extends RecyclerView.Adapter<AppsListAdapter.Holder> {

    private final Context context;
    private final ImageLoader imageLoader;
    /**
     * Starts empty, so getItemCount is 0 before setItems.
     */
    private ArrayList<AppModel.AppItem> items = new ArrayList<>();

    public AppsListAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public void setItems(ArrayList<AppModel.AppItem> items) {
        // Keeps the caller's list itself, not a copy, so the caller's later changes need another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is in raw pixels, so it does not scale with screen density.
        view.setPadding(24, 24, 24, 24);
        // setTextSize(float) takes scaled pixels, so 16 sp.
        view.setTextSize(16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppModel.AppItem item = items.get(position);
        holder.nameView.setText(item.name);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme needs a store app; without one, startActivity throws
                    // ActivityNotFoundException and the web link is used instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public Holder(TextView view) {
            super(view);
            nameView = view;
        }
    }
}
