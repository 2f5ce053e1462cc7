/*
 * Launch screen that asks for the storage or media permissions matching the running API level and
 * then routes the user onward. onCreate fills the ad container, fires the permission request, and
 * wires the start button. The start button, the draft option and the story option all run the same
 * check: with the API-level permission set granted they open their screen, otherwise they ask
 * again through requestStoragePermissions. Below API 23 no check is made and navigation goes
 * straight through. Pressing back opens an exit dialog whose three buttons are handled by nested
 * listeners.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.ludo.StartLudoGame;
import com.solsanex.photomoviemaker.tovideo.schedular.MyEditedImages;

import unnamed.NativeAdHelper;
import unnamed.NavigationHelper;
import unnamed.PermissionHelper;

public class PermisionActivity extends AppCompatActivity {

    /**
     * Mutable and shared across the app; defaultName and placeholderText copy its value once at
     * class initialisation, so later assignments to currentTag do not reach them.
     */
    public static String currentTag = "";

    /** The same empty tag, read under these names by the editors. */
    public static final String defaultName = currentTag, placeholderText = currentTag;

    /**
     * Used on API 23–28, where reading and writing shared storage are separate runtime
     * permissions.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Used on API 29–32, where only the read permission is checked.
     */
    public static final String[] READ_STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Used on API 33 and up; all three must pass for checkPermissions to return 0.
     */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"};
    public FrameLayout nativeAdContainer;
    public LinearLayout startButton;
    public Context context;
    public String selectedPath = null;
    /**
     * Built when the field is initialised, so it already exists when initViews attaches it.
     */
    public View.OnClickListener startClickListener = new StartClickListener();

    // Sums the check results; 0 means every permission is granted.
    public static int checkPermissions(String[] permissions, Context context) {
        // An empty array leaves the sum at 0 and so counts as fully granted.
        int result = 0;
        for (String permission : permissions) {
            result += PermissionHelper.check(context, permission);
        }
        return result;
    }

    // Requests the storage permissions that fit the running API level.
    public final void requestStoragePermissions() {
        // Bands: 23–28 uses STORAGE_PERMISSIONS, 29–32 uses READ_STORAGE_PERMISSIONS, 33 and up
        // uses MEDIA_PERMISSIONS; below 23 nothing is requested because permissions are granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String[] permissions = STORAGE_PERMISSIONS;
            if (checkPermissions(permissions, this) != 0) {
                // A request goes out only when the sum is nonzero; request code 1 is the one
                // onRequestPermissionsResult looks for.
                requestPermissions(permissions, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            String[] permissions = READ_STORAGE_PERMISSIONS;
            if (checkPermissions(permissions, this) != 0) {
                requestPermissions(permissions, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = MEDIA_PERMISSIONS;
            if (checkPermissions(permissions, this) != 0) {
                requestPermissions(permissions, 1);
            }
        }
    }

    public final void initViews() {
        // Must run after setContentView, or the view lookup finds nothing to attach the listener
        // to.
        this.startButton = findViewById(R.id.action_start);
        this.startButton.setOnClickListener(this.startClickListener);
    }

    /**
     * Uses the same API-level bands as requestStoragePermissions. If the band's set is granted it
     * opens MainActivity; otherwise it re-requests and the user must tap again after granting.
     */
    class StartClickListener implements View.OnClickListener {
        StartClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (PermisionActivity.checkPermissions(PermisionActivity.STORAGE_PERMISSIONS, PermisionActivity.this) == 0) {
                    PermisionActivity.this.startActivity(new Intent(PermisionActivity.this, MainActivity.class));
                    NavigationHelper.animateStart(PermisionActivity.this);
                    // Zero for both animation resources turns off the default window transition
                    // for this launch.
                    PermisionActivity.this.overridePendingTransition(0, 0);
                } else {
                    PermisionActivity.this.requestStoragePermissions();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (PermisionActivity.checkPermissions(PermisionActivity.READ_STORAGE_PERMISSIONS, PermisionActivity.this) == 0) {
                    PermisionActivity.this.startActivity(new Intent(PermisionActivity.this, MainActivity.class));
                    NavigationHelper.animateStart(PermisionActivity.this);
                    PermisionActivity.this.overridePendingTransition(0, 0);
                } else {
                    PermisionActivity.this.requestStoragePermissions();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermisionActivity.checkPermissions(PermisionActivity.MEDIA_PERMISSIONS, PermisionActivity.this) == 0) {
                    PermisionActivity.this.startActivity(new Intent(PermisionActivity.this, MainActivity.class));
                    NavigationHelper.animateStart(PermisionActivity.this);
                    PermisionActivity.this.overridePendingTransition(0, 0);
                } else {
                    PermisionActivity.this.requestStoragePermissions();
                }
            } else {
                // API below 23: no runtime check, so MainActivity opens at once.
                PermisionActivity.this.startActivity(new Intent(PermisionActivity.this, MainActivity.class));
                NavigationHelper.animateStart(PermisionActivity.this);
                PermisionActivity.this.overridePendingTransition(0, 0);
            }
        }
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit");
        // Not cancelable, so back or an outside tap cannot close it; only the three buttons do.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new ExitClickListener()).setNeutralButton("More Apps", new MoreAppsClickListener()).setNegativeButton("No", new CancelClickListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            // Closes only the dialog; the activity stays open.
            dialogInterface.cancel();
        }
    }

    class MoreAppsClickListener implements DialogInterface.OnClickListener {
        MoreAppsClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            try {
                // Sends a VIEW intent for the store's developer page to whichever app handles it.
                PermisionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            } catch (ActivityNotFoundException unused) {
                PermisionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        }
    }

    class ExitClickListener implements DialogInterface.OnClickListener {
        ExitClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialogInterface, int which) {
            // finishAffinity also closes the activities beneath this one in the task that share
            // its affinity, so the app leaves the foreground.
            PermisionActivity.this.finish();
            PermisionActivity.this.finishAffinity();
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving is confirmed through the dialog.
        showExitDialog();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // An exception in any of these steps stops setup at that step and is discarded, so the
        // later steps do not run.
        try {
            // Window features must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.permision_activity);
            this.nativeAdContainer = findViewById(R.id.native_framelayout);
            NativeAdHelper.populate(this, this.nativeAdContainer);
            this.context = this;
            // Asks at launch, before any tap, so a later button press may already find the
            // permissions granted.
            requestStoragePermissions();
            initViews();
        } catch (Exception ex) {

        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    public void onGlobalMenuHeaderClick(View view) {
    }

    public void onOptionClick(View view) {
        // Handles three options by view id: share, drafts and story each go their own way, the
        // ludo entry needs no permission, and any other id does nothing.
        int id2 = view.getId();
        if (id2 == R.id.action_settings) {
            try {
                // Plain-text share containing the app name and a store link built from this
                // package name; the chooser lets the user pick the target app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name2));
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.app_name2) + " - https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share Application"));
            } catch (Exception unused) {
            }
        } else if (id2 == R.id.action_draft) {
            // The same API-level gate as the start button, opening MyEditedImages once granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (checkPermissions(STORAGE_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, MyEditedImages.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (checkPermissions(READ_STORAGE_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, MyEditedImages.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkPermissions(MEDIA_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, MyEditedImages.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else {
                startActivity(new Intent(this, MyEditedImages.class));
            }
        } else if (id2 == R.id.action_mystory) {
            // The same gate again, here opening Mystory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (checkPermissions(STORAGE_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, Mystory.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (checkPermissions(READ_STORAGE_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, Mystory.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkPermissions(MEDIA_PERMISSIONS, this) == 0) {
                    startActivity(new Intent(this, Mystory.class));
                    return;
                } else {
                    requestStoragePermissions();
                    return;
                }
            } else {
                startActivity(new Intent(this, Mystory.class));
            }
        } else if (id2 == R.id.ludo) {
            try {
                // This screen needs no permissions, so it is opened directly.
                startActivity(new Intent(this, StartLudoGame.class));
            } catch (Exception ex) {
            }
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This activity only ever sends request code 1.
        if (requestCode == 1) {
            int length = grantResults.length;
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        // Set again on every resume, as it is in onCreate.
        this.context = this;
        super.onResume();
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
    }
}
