/*
 * Shows the activity_main layout and stores the screen density in dpi in a static field that the
 * drawing view reads to scale its picture.
 */
package jp.raltarex.wuena.mynumberofeeng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ritsu = dm.densityDpi;

    }
}
