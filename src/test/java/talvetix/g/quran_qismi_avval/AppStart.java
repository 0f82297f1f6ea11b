package talvetix.g.quran_qismi_avval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

// The app's start under Robolectric, Android's stand-in host; not a test, and not in `mvn test`:
// `mvn -B -q test -Dtest=AppStart`. Like Android, it launches the manifest's launcher activity,
// follows the intent that it starts into the reading screen, and prints what that screen shows.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stands in for the device's decoder: every verse sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Intent started = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get())
                .getNextStartedActivity();
        ActivityTextSura screen = Robolectric.buildActivity(ActivityTextSura.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Launcher " + launcher.getSimpleName() + " opened "
                + started.getComponent().getShortClassName() + " with IndexList=" + started.getStringExtra("IndexList"));
        System.out.println("Title: " + screen.getTitle());
        System.out.println(screen.txtKolOyat.getText());
        for (int i = 0; i < screen.listView.getChildCount(); i++) {
            View row = screen.listView.getChildAt(i);
            System.out.println(text(row, R.id.txtRakam) + " | " + text(row, R.id.txtSuraArabi) + " | "
                    + text(row, R.id.txtSuraKirilli) + " | " + text(row, R.id.txtSuraTojiki));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("Ads stand-in: " + item.msg);
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
