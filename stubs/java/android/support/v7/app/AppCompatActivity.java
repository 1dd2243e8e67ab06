// Stand-in for the old Android support library's AppCompatActivity (appcompat-v7, not served here), the type the served JiaoZi player 6.x looks for; the app's screens are AndroidX ones, so the player treats them as plain activities.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return null;
    }
}
