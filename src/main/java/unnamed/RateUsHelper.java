/*
 * Decides when to offer an in-app rating dialog and shows it, keeping a first-launch flag, a
 * don't-show flag and the last show time in SharedPreferences named after the app's package.
 * showRateDialogIfNeeded is the entry point: it refreshes the name fields, checks the flags and
 * the delay in turn, and only then calls showRateDialog. The dialog records a 1 to 5 star choice
 * in the static selectedRating. The Rate button turns that choice into either a store page or a
 * thank-you toast, and both outcomes stop future dialogs.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solsanex.photomoviemaker.R;

/**
 * selectedRating is static. It is shared by every dialog and is reset to 0 when a new dialog opens,
 * so an earlier choice does not count.
 */
public class RateUsHelper {
	public static int selectedRating = 0;
	/** Minimum time in milliseconds since the last shown dialog before it is shown again. */
	public static long LAUNCH_DELAY = 700; // milliseconds
	/**
	 * Overwritten from resources and the activity on each showRateDialogIfNeeded call;
	 * getPackageName returns the latest value for the store links.
	 */
	public static  String APP_NAME ="Photo Movie Maker";
	public static  String PACKAGE_NAME = "com.solsanex.photomoviemaker";
	
	/**
	 * Keys in the package-named preferences file that the helpers below read and write.
	 */
	public static String LAST_LAUNCH_PREF = "last_launch_pref";
	public static String DONT_SHOW_PREF = "dont_show_pref";
	public static String FIRST_LAUNCH_PREF = "first_launch_pref";
	
	public static int getSelectedRating() {
		return selectedRating;
	}
	 

	/**
	 * Returns the stored value; the dialog uses 0 for no choice and 1 to 5 for stars.
	 */
	public static int setSelectedRating(int selectedRating) {
		RateUsHelper.selectedRating = selectedRating;
		return RateUsHelper.selectedRating;
	}

	public static void setDontShowAgain(Context context, boolean dontShowAgain) {
		saveDontShowAgain(context, dontShowAgain);
	}

	public static String getPackageName() {
		return PACKAGE_NAME;
	}

	public static boolean isDontShowAgain(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getBoolean(DONT_SHOW_PREF, false);
	}
	
	/**
	 * Defaults to true when never saved, so the very first showRateDialogIfNeeded call only clears
	 * this flag and shows nothing.
	 */
	public static boolean isFirstLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getBoolean(FIRST_LAUNCH_PREF, true);
	}

	/**
	 * Returns 0 when nothing is saved, which makes the delay check in showRateDialogIfNeeded pass.
	 */
	public static long getLastLaunchTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getLong(LAST_LAUNCH_PREF, 0);
	}


	/**
	 * With a saved time of 10,000 ms and LAUNCH_DELAY 700, a call at 10,500 does nothing, while a
	 * call at 10,800 saves 10,800 and opens the dialog.
	 */
	public static void showRateDialogIfNeeded(Activity activity) {
		APP_NAME = activity.getResources().getString(R.string.app_name);
		PACKAGE_NAME = activity.getPackageName();
		
		
		if (RateUsHelper.isFirstLaunch(activity)) {
			// First launch: only clear the first launch flag.
			RateUsHelper.saveFirstLaunch(activity, false);
		} else if (RateUsHelper.isDontShowAgain(activity)) {
			// The user has already submitted feedback.
			Toast.makeText(activity, "Your Feedback is submitted", Toast.LENGTH_SHORT).show();
		} else if (System.currentTimeMillis() < (RateUsHelper.getLastLaunchTime(activity) + RateUsHelper.LAUNCH_DELAY)) {
			// Do nothing if the time is not up yet
		} else {
			// Save the current time for the next session and show the dialog.
			RateUsHelper.saveLastLaunchTime(activity, System.currentTimeMillis());
			RateUsHelper.showRateDialog(activity);
		}
	}

	/**
	 * commit writes synchronously, so the flag is stored before the caller goes on, for example
	 * before the store page opens.
	 */
	public static void saveDontShowAgain(Context context, boolean dontShowAgain) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putBoolean(DONT_SHOW_PREF, dontShowAgain).commit();
	}

	public static void saveFirstLaunch(Context context, boolean isFirstLaunch) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putBoolean(FIRST_LAUNCH_PREF, isFirstLaunch).commit();
	}

	public static void saveLastLaunchTime(Context context, long lastLaunchTime) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putLong(LAST_LAUNCH_PREF, lastLaunchTime).commit();
	}

	public static void showRateDialog(final Activity activity) {
		setSelectedRating(0);
		AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.dlg_rate_us, null);
		dlg.setView(view);
		final AlertDialog myDlg = dlg.create();
		myDlg.setCancelable(true);
		myDlg.setCanceledOnTouchOutside(true);
		final ImageButton strib_poor = view.findViewById(R.id.strib_poor);
		final ImageButton strib_fair = view.findViewById(R.id.strib_fair);
		final ImageButton strib_good = view.findViewById(R.id.strib_good);
		final ImageButton strib_vgood = view.findViewById(R.id.strib_vgood);
		final ImageButton strib_exellent = view.findViewById(R.id.strib_exellent);
		// The order of this array defines the rating: index i means i + 1 stars.
		final ImageButton[] b = {strib_poor,strib_fair,strib_good,strib_vgood,strib_exellent};
		
		android.view.View.OnClickListener listener =  new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Tapping the third star gives pos 2, so stars 0 to 2 turn yellow, 3 and 4 turn
				// gray, and the rating becomes 3; a view not in the array leaves pos at -1,
				// changes no images and sets the rating to 0.
				int pos = -1;
				 for (int i = 0; i < b.length; i++) {
			            if (b[i].getId() == v.getId()) {
			                pos = i;
			                break;
			              }
			        }
				 if (pos !=-1){
					 for (int i = 0; i <= pos; i++) {
						 b[i].setImageResource(R.drawable.yelow_str);
					}
					 for (int i = pos+1; i <b.length; i++) {
						 b[i].setImageResource(R.drawable.gray_str);
					}
				 }
				 setSelectedRating(pos + 1);
			}
		};
		strib_poor.setOnClickListener(listener);
		strib_fair.setOnClickListener(listener);
		strib_good.setOnClickListener(listener);
		strib_vgood.setOnClickListener(listener);
		strib_exellent.setOnClickListener(listener);
		
		final TextView free = view.findViewById(R.id.latertv);
		free.setText("Later");
		final TextView cancel = view.findViewById(R.id.notv);
		cancel.setText("No");
		final TextView ok = view.findViewById(R.id.ratetv);
		ok.setText("Rate");
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// With no star chosen the dialog stays open; 4 or 5 stars set don't-show and open
				// the store app's page for the package, using the web store page if no activity
				// handles the market URI; 1 to 3 stars set don't-show and only thank the user.
				if (getSelectedRating() <=0) {
					Toast.makeText(activity, "Please Select Rating", Toast.LENGTH_SHORT).show();
					
				}else if(getSelectedRating() >=4 && getSelectedRating() >0){
					setDontShowAgain(activity, true);
					try {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
					} catch (ActivityNotFoundException anfe) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
					}
					myDlg.dismiss();
				}else{
					setDontShowAgain(activity, true);
					Toast.makeText(activity, "Your Feedback is submitted", Toast.LENGTH_SHORT).show();
					myDlg.dismiss();
				}
			}
		});
		
		// No and Later only dismiss, leaving the don't-show flag unset, so the dialog can appear
		// on a later call once the delay has passed.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDlg.dismiss();
			}
		});

		free.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDlg.dismiss();
			}
		});
		myDlg.show();
	}
}
