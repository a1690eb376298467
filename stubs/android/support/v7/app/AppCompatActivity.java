package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which no registry serves: the app's screens only
 * need the support-v4 FragmentActivity beneath it, and the action bar comes from the framework theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
