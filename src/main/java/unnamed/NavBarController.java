/*
 * Wraps a navigation bar layout: looks up the title, back and next views by id, puts a
 * DragTouchListener on both buttons, and starts with the back icon visible and the next button
 * showing its label instead of its icon. setBarColor paints the bar and, when the root's context
 * is an Activity, the status bar too. Constructing it requires every looked-up id to exist in
 * root.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

public class NavBarController
{
    public ViewGroup root;

    public TextView titleView;
    public FrameLayout backButton;
    public ImageView backIcon;

    public FrameLayout nextButton;
    public TextView nextLabel;
    public ImageView nextIcon;

    public NavBarController(ViewGroup root)
    {
        this.root = root;

        titleView = root.findViewById(R.id.nav_tv);

        backButton = root.findViewById(R.id.nav_bckfl);
        backIcon = root.findViewById(R.id.nav_bckiv);

        nextButton = root.findViewById(R.id.nav_nxtfl);
        nextLabel = root.findViewById(R.id.nav_nxttv);
        nextIcon = root.findViewById(R.id.nav_nxtiv);

        backButton.setOnTouchListener(new DragTouchListener());
        nextButton.setOnTouchListener(new DragTouchListener());

        showBackIcon();
        showNextLabel();
    }

    public void setBarColor(int color)
    {
        root.setBackgroundColor(color);
        // A context that is not an Activity, such as a wrapper, changes only the bar's own
        // background.
        if (root.getContext() instanceof Activity)
            ((Activity)root.getContext()).getWindow().setStatusBarColor(color);
    }

    public void showBackIcon()
    {
        backIcon.setVisibility(View.VISIBLE);
    }

    public void hideBackIcon()
    {
        backIcon.setVisibility(View.GONE);
    }

    public void showNextLabel()
    {
        // Icon and label share the next button, so showing the label hides the icon.
        nextIcon.setVisibility(View.GONE);
        nextLabel.setVisibility(View.VISIBLE);
    }
}
