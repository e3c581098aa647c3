/*
 * Shows one fragment container under a stripped-down toolbar. onCreate inflates the layout and
 * clears the toolbar's padding, insets, navigation icon and action-bar title. It then posts a task
 * that places a HomeFragment in R.id.frame under the tag held in CURRENT_TAG. The toolbar image
 * acts as a back button: it pops the fragment back stack when that stack has entries. When the
 * stack is empty, it exits through onBackPressed if the home fragment is showing, or puts a new
 * one back otherwise.
 */
package ixnevan.myclg.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixnevan.myclg.fragment.HomeFragment;
import ixnevan.myclg.utils.ConnectionDetector;

import sgdtp.myclg.R;

public class MainActivity extends AppCompatActivity {


    private static final String TAG_HOME = "Home";
    /**
     * Public and static, so its value is shared beyond one instance; the initial load and the back
     * handler both use whatever it holds when they run.
     */
    public static String CURRENT_TAG = TAG_HOME;
    Activity context;
    TextView mTitle;
    ImageView backButtonImageView;
    ConnectionDetector connectionDetector;
    private Toolbar toolbar;
    private Handler mHandler;
    private String[] activityTitles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //UI referencing
        context = MainActivity.this;
        Log.e("activityWork","Work11");
        backButtonImageView = (ImageView) findViewById(R.id.toolbar_image);
        connectionDetector = new ConnectionDetector(context);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setNavigationIcon(null);

        try {
            // Without an attached support action bar this call gets null, and the catch absorbs
            // the failure so onCreate carries on.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built on the main thread, so the posted task runs on the main looper once onCreate has
        // returned.
        mHandler = new Handler();
        final Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("activityWork","Work");
                    Fragment fragment = new HomeFragment();
                    // update the main content by replacing fragments
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);
                    // Unlike commit, this does not throw if the activity's state was already saved
                    // when the task runs; the change may then be lost on restore.
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            mHandler.post(mPendingRunnable);
        } catch (Exception e) {

        }





        /*Back button which manages all fragment*/
        backButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomeFragment homeFragment;
                int counter = getSupportFragmentManager().getBackStackEntryCount();
                if (counter == 0) {
                    // The cast expects the fragment under CURRENT_TAG to be a HomeFragment; a
                    // different type there throws ClassCastException.
                    homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(CURRENT_TAG);
                    // HomeFragment already open
                    if (homeFragment != null && homeFragment.isVisible()) {
                        context.onBackPressed();
                    } else {
                        // Home fragment missing or hidden: a fresh one replaces the container's
                        // content without adding a back-stack entry.
                        homeFragment = new HomeFragment();
                        FragmentTransaction homeFragmentTrans = getSupportFragmentManager().beginTransaction();
                        homeFragmentTrans.replace(R.id.frame, homeFragment, CURRENT_TAG);
                        homeFragmentTrans.commit();
                    }
                } else {
                    if (counter == 1) {
                        // With one entry left, this pop returns to the root fragment, so the
                        // orientation is set to sensor portrait first.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                    getSupportFragmentManager().popBackStack();
                }

            }
        });

    }

}
