package talvetix.g.quran_qismi_avval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// The launcher: opens the reading screen on sura 1, whose contents menu reaches the other suras.
public class ActivityMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityTextSura.class).putExtra("IndexList", "1"));
        finish();
    }
}
