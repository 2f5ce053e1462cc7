/*
 * Shows the app's saved videos in a one-column list, each row with a thumbnail, duration, title,
 * and play and share controls. onCreateView inflates the layout, then reload fills videos from
 * MediaStore and setupList attaches a VideoStoryAdapter or shows the empty view. On Q and later,
 * rows are keyed by content uri and clicks turn the uri into a path through pathResolver, which
 * the adapter's constructor sets on the fragment. Earlier versions use the stored file path
 * directly. Play and thumbnail taps open SlideShowViewActivity with the path and position, and
 * share sends the file through a FileProvider uri in a chooser.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsanex.photomoviemaker.FileResolver;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SlideShowViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class VideoStoryFragment extends Fragment{

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    /**
     * Created only when setupList finds at least one video; stays null otherwise.
     */
    public VideoStoryAdapter adapter;
    public ArrayList<VideoItem> videos;
    /**
     * Assigned by the adapter's constructor, not by the fragment, so it is null until a non-empty
     * list has been set up; the Q click handlers depend on it.
     */
    public FileResolver pathResolver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateVideo = inflater.inflate(R.layout.videostory_frag, container,false);
        recyclerView = inflateVideo.findViewById(R.id.story_editorrv);
        emptyLayout = inflateVideo.findViewById(R.id.nostory_editor);
        // reload must run before setupList, which reads videos.size() and needs the list built
        // first.
        reload();
        setupList();
        return inflateVideo;
    }

    /**
     * Each call replaces videos with a new list. On Q and later, items carry a content uri and
     * their stored path. Earlier versions give items a file path, and only files that
     * still exist are kept.
     */
    public final void loadVideos() {
        videos = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri collection;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // VOLUME_EXTERNAL names the external volumes collection that MediaStore offers
                // from Q.
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }

            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.DISPLAY_NAME,
            };
            // Filters with a LIKE pattern on the DATA path; the value is bound through
            // selectionArgs rather than pasted into the SQL.
            String selection = MediaStore.Video.Media.DATA
                    + " like ?";
            // The surrounding % let the folder match anywhere in the path, e.g.
            // /storage/emulated/0/DCIM/MovieMaker/a.mp4.
            String[] selectionArgs = new String[]{
                    "%DCIM/MovieMaker%"
            };

            // Newest capture first, so the adapter's position 0 is the most recent video.
            String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";

            // Needs the fragment to be attached, since getActivity() supplies the content
            // resolver.
            Cursor cursor = getActivity().getContentResolver().query(collection, projection,
                    selection, selectionArgs, sortOrder);

            // An empty result leaves videos empty, which makes setupList show the empty layout.
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once before the loop; ID and DURATION use the
                // throwing lookup, TITLE and DATE_TAKEN the one that returns -1 when the column is
                // missing.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int titleColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                int dateColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);

                do {
                    long id = cursor.getLong(idColumn);
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    VideoItem video = new VideoItem();
                    // Despite its name, sizeColumn reads DURATION, so this value is MediaStore's
                    // duration in milliseconds.
                    video.duration = cursor.getLong(sizeColumn);
                    video.uri = contentUri;
                    // The DATA index is looked up again for every row instead of once before the
                    // loop.
                    video.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    video.title = cursor.getString(titleColumn);
                    video.dateTaken = cursor.getLong(dateColumn);
                    videos.add(video);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.DISPLAY_NAME,
            };

            // Joins CacheStorage.DIRECTORY with MovieMaker; adding an empty string turns the File
            // into its path string.
            String path = new File(CacheStorage.DIRECTORY, "MovieMaker") + "";

            String selection = MediaStore.Video.Media.DATA
                    + " like ?";
            // Wrapping the path in % lets LIKE match it anywhere in DATA, which also takes in
            // files in subfolders.
            String[] selectionArgs = new String[]{
                    "%" + path + "%"
            };
            String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";

            Cursor cursor = getActivity().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            if (cursor.moveToFirst()) {
                int sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                // idColumn holds the DATA index in this branch, so it is the path, not an id, that
                // goes into video.path.
                int idColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int titleColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                int dateColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);

                do {
                    VideoItem video = new VideoItem();
                    video.duration = cursor.getLong(sizeColumn);
                    video.path = cursor.getString(idColumn);
                    video.title = cursor.getString(titleColumn);
                    video.dateTaken = cursor.getLong(dateColumn);
                    // MediaStore rows can outlive their files, hence the disk check for each row.
                    File file = new File(video.path);
                    if (file.exists()){
                        videos.add(video);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Refreshes only the videos list; the RecyclerView keeps its current adapter until setupList
     * runs again.
     */
    public final void reload() {
        loadVideos();
    }

    public final void setupList() {
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

        // With no videos no adapter is created, so the list keeps whatever adapter it already had
        // and only emptyLayout changes.
        if (videos.size() > 0) {
            adapter = new VideoStoryAdapter(getContext(), videos);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // INVISIBLE hides the empty layout but keeps its space reserved, unlike GONE.
            emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds VideoItem rows; items is the same list object setupList passes in, so it shares the
     * fragment's videos.
     */
    public class VideoStoryAdapter extends RecyclerView.Adapter<VideoStoryAdapter.VideoStoryViewHolder> {

        public Context context;
        public ArrayList<VideoItem> items;

        public VideoStoryAdapter(Context context, ArrayList<VideoItem> items) {
            this.items = items;
            this.context = context;
            // Sets the outer fragment's pathResolver as a side effect; the Q click handlers read
            // it.
            pathResolver = new FileResolver(context);
        }

        @NonNull
        @Override
        public VideoStoryAdapter.VideoStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.showoff_videostory, parent, false);
            return new VideoStoryAdapter.VideoStoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final VideoStoryViewHolder holder, final int position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The thumbnail comes from the content uri, but the duration is read through the
                // file path from getDataPath.
                String path = String.valueOf(items.get(position).getDataPath());
                Glide.with(context).load(items.get(position).uri).into(holder.getEditorImage());

                long timeInMilisec = 0;
                // First duration source: a retriever fed a file descriptor; the stream is closed
                // by try-with-resources right after setDataSource, before extraction.
                MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                try {
                    File file = new File(path);
                    try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                        mMMR.setDataSource(fis.getFD());
                    }
                    timeInMilisec = Long.parseLong(mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (FileNotFoundException ex) {
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                mMMR.getFrameAtTime();
                try {
                    // release is declared to throw IOException here, so it needs its own try.
                    mMMR.release();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Second duration source: when MediaPlayer can open the file, its value replaces
                // the retriever's; if create returns null, the retriever's value, or 0, is kept.
                MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(new File(path)));
                if (mp != null) {
                    timeInMilisec = mp.getDuration();
                    mp.release();
                }
                // E.g. 3725400 ms gives totalSecs 3725, hours 1, minutes (3725-3600)/60 = 2,
                // seconds 3725-3720 = 5, shown as 01:02:05.
                long totalSecs = timeInMilisec / 1000;
                long hours = totalSecs / 3600;
                long minutes  = (totalSecs - 3600 * hours) / 60;
                long seconds = totalSecs - (3600 * hours + 60 * minutes);

                // %02d pads each part to at least two digits; 0 ms shows as 00:00:00.
                holder.durationView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",  hours, minutes, seconds));
                // ".mp4" is appended to the stored title whatever the file's real type.
                holder.getTitleView().setText(
                        items.get(position).title + ".mp4");

                // The path is resolved from the uri at click time, and position is the index
                // captured when this row was bound.
                holder.getEditorImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String path = pathResolver.resolve(items.get(position).uri);
                        Intent intent = new Intent(context, SlideShowViewActivity.class);
                        // NEW_TASK allows starting from a Context that may not be an Activity;
                        // CLEAR_TOP finishes activities above an existing SlideShowViewActivity
                        // and reuses it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(Intent.EXTRA_TEXT, path);
                        // The extra key comes from a string resource, so the receiver must read it
                        // with the same resource.
                        intent.putExtra(context.getResources().getString(R.string.video_position_key), position);
                        intent.putExtra("FromVideoAlbumkey", true);
                        context.startActivity(intent);
                    }
                });
                holder.getPublishImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares the file found by resolving the row's uri when the button is
                        // tapped.
                        String path = pathResolver.resolve(items.get(position).uri);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/*");
                        // Lets the receiving app read the FileProvider content uri it is handed.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // getUriForFile needs the file to lie under a path configured for this
                        // provider authority, or it throws IllegalArgumentException.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.solsanex.photomoviemaker.provider", new File(path)));
                        // Started from the fragment with request code 98, so any result comes back
                        // to the fragment's onActivityResult.
                        startActivityForResult(Intent.createChooser(shareIntent, "Share Video"), 98);
                    }
                });

                // The play button does the same thing as tapping the thumbnail.
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String path = pathResolver.resolve(items.get(position).uri);
                        Intent intent = new Intent(context, SlideShowViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(Intent.EXTRA_TEXT, path);
                        intent.putExtra(context.getResources().getString(R.string.video_position_key), position);
                        intent.putExtra("FromVideoAlbumkey", true);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Passing the path through File and back yields it in File's normalized form.
                String path = String.valueOf(new File(items.get(position).path));
                // Before Q, Glide loads the thumbnail straight from the file path.
                Glide.with(context).load(items.get(position).path).into(holder.getEditorImage());

                MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                mMMR.setDataSource(path);
                mMMR.getFrameAtTime();
                try {
                    mMMR.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A second retriever reads the duration; any exception, including a null or
                // non-numeric value reaching parseLong, falls back to MediaPlayer.
                long timeInMilisec = 0;
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);
                    String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mmr.release();
                    timeInMilisec = Long.parseLong(time);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If MediaPlayer also cannot open the file, timeInMilisec stays 0 and the row
                    // shows 00:00:00.
                    MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(new File(path)));
                    if (mp != null) {
                        timeInMilisec = mp.getDuration();
                        mp.release();
                    }
                }
                long totalSecs = timeInMilisec / 1000;
                long hours = totalSecs / 3600;
                long minutes  = (totalSecs - 3600 * hours) / 60;
                long seconds = totalSecs - (3600 * hours + 60 * minutes);

                holder.durationView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",  hours, minutes, seconds));
                holder.getTitleView().setText(
                        items.get(position).title + ".mp4");

                holder.getEditorImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before Q the stored path is passed as is, with no resolver lookup.
                        Intent intent = new Intent(context, SlideShowViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(Intent.EXTRA_TEXT, items.get(position).path);
                        intent.putExtra(context.getResources().getString(R.string.video_position_key), position);
                        intent.putExtra("FromVideoAlbumkey", true);
                        context.startActivity(intent);
                    }
                });
                holder.getPublishImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares the path worked out during binding, which the listener captures.
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.solsanex.photomoviemaker.provider", new File(path)));
                        startActivityForResult(Intent.createChooser(shareIntent, "Share Video"), 98);
                    }
                });

                // Same launch as the thumbnail tap, using the stored path.
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SlideShowViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(Intent.EXTRA_TEXT, items.get(position).path);
                        intent.putExtra(context.getResources().getString(R.string.video_position_key), position);
                        intent.putExtra("FromVideoAlbumkey", true);
                        context.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it reflects changes to videos only when the adapter is
            // notified or rebuilt.
            return items.size();
        }

        /**
         * Looks up the row's views once so that binding does not repeat findViewById.
         */
        public class VideoStoryViewHolder extends RecyclerView.ViewHolder  {

            public ImageView editorImage, publishImage;
            public TextView durationView,  titleView;
            public ImageButton playButton;

            public VideoStoryViewHolder(View view) {
                super(view);

                editorImage = view.findViewById(R.id.editor_ivw);
                titleView =  view.findViewById(R.id.story_tv);
                publishImage = view.findViewById(R.id.story_pbls_iv);
                playButton = view.findViewById(R.id.story_ib);
                durationView = view.findViewById(R.id.story_time_tv);
            }

            public ImageView getEditorImage() {
                return editorImage;
            }

            public TextView getTitleView() {
                return titleView;
            }

            public ImageView getPublishImage() {
                return publishImage;
            }
        }
    }
}
