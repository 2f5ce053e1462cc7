/*
 * Queries the media store for images whose file path contains DCIM/MovieMaker, newest by date
 * taken first, and shows them in a three-column grid. Rows whose file no longer exists on disk are
 * skipped. A tap on a cell decodes that file into EditorState before it starts the viewer
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The "Photo Editor" page of MyEditedImages: the pictures the app saved (the viewer files them
 * under DCIM/MovieMaker), newest first. Tapping one opens it in EditorPhotoViewActivity.
 */
public class EditedPhotosFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<String> photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editedphotos_frag, container, false);
        recyclerView = view.findViewById(R.id.edited_rv);
        emptyView = view.findViewById(R.id.edited_empty);
        // This must run before setAdapter and the empty check below, because both read photos.
        loadPhotos();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new PhotoAdapter(getContext()));
        // The empty label shows whenever no existing file was found, including when the query
        // returned no cursor.
        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /** Paths of the saved pictures that still exist, newest first. */
    public final void loadPhotos() {
        // A fresh list on every load, so photos is empty rather than null when the query yields
        // nothing.
        photos = new ArrayList<>();
        // The % wildcards in the LIKE pattern match the folder anywhere in the DATA path.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DATA + " like ?",
                new String[]{"%DCIM/MovieMaker%"}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor == null) {
            // With no cursor, the list stays empty and the grid shows nothing.
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // A media store row can outlive its file, so each path is checked on disk.
            if (path != null && new File(path).exists()) {
                photos.add(path);
            }
        }
        cursor.close();
    }

    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

        public Context context;

        public PhotoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.editedphotos_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, int position) {
            // The click listener is set again on every bind, so a recycled holder opens the photo
            // it now shows.
            final String path = photos.get(position);
            Glide.with(context).load(path).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer shows EditorState.previewBitmap and shares EditorState.imagePath.
                    EditorState.imagePath = path;
                    // The whole file is decoded here before the activity starts; the result is
                    // null if the file cannot be decoded.
                    EditorState.previewBitmap = BitmapFactory.decodeFile(path);
                    Intent intent = new Intent(context, EditorPhotoViewActivity.class);
                    // The same path also goes to the activity as the "uri" extra.
                    intent.putExtra("uri", path);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        public class PhotoHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public PhotoHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.edited_iv);
            }
        }
    }
}
