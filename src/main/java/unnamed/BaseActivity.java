package unnamed;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the pickers and editors: shows a "Please wait" progress dialog while work runs and
 * hides it when done. The hide call goes under several names (hideProgress, hideLoading,
 * onLoadFinished, onLoadComplete); all do the same.
 */
public class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void onLoadFinished() {
        hideProgress();
    }

    public void onLoadComplete() {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
