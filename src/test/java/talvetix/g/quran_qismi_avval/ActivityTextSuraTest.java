/*
 * Robolectric tests that drive the launcher and the reading screen, asserting on the screen's
 * fields directly. The open helper builds ActivityTextSura with a sura number in the "IndexList"
 * extra and drains the main looper, and row renders one list row through the screen's adapter.
 * Settings travel through the activity's preferences file: some tests seed it before opening a
 * screen, and others read it back or reopen a sura to see what was kept. Audio indexes run across
 * suras, so sura s starts at the total row count of suras before it; sura 2, for example, starts
 * at 7 because sura 1 has 7 rows.
 */
package talvetix.g.quran_qismi_avval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ActivityTextSuraTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every media item reports a 1000 ms duration, so idle can move playback to a known point and
     * finish a verse.
     */
    @Before
    public void decoder() {
        // Stands in for the device's decoder: every verse sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private ActivityTextSura open(int sura) {
        Intent intent = new Intent(context, ActivityTextSura.class).putExtra("IndexList", Integer.toString(sura));
        ActivityTextSura screen = Robolectric.buildActivity(ActivityTextSura.class, intent).setup().get();
        // Runs the tasks the activity posted while starting, such as list scrolling, before any
        // assertion reads the views.
        idle(0);
        return screen;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View row(ActivityTextSura screen, int position) {
        // Passing null as the recycled view makes the adapter inflate a fresh row, so it reflects
        // the screen's settings at the moment of the call.
        return screen.first.getView(position, null, screen.listView);
    }

    private static int icon(ImageView view) {
        // Compares icons by the drawable resource they were created from, since the ImageView
        // keeps no resource id of its own.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The activity's own settings file, as getPreferences names it. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("ActivityTextSura", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherOpensSuraOne() {
        // The manifest's launcher must be ActivityMain, which starts sura 1 and finishes itself so
        // back does not return to an empty screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
        ActivityMain launcher = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ActivityTextSura.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("IndexList"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void readingScreenShowsTheSura() {
        ActivityTextSura screen = open(2);
        assertEquals("2. Бақара-البقرة", screen.getTitle().toString());
        // Sura 2 has 287 rows: a bismillah row 0 with a blank number, then verses 1..286.
        assertEquals("286 оят.", screen.txtKolOyat.getText().toString());
        assertEquals(287, screen.listView.getAdapter().getCount());
        assertEquals("", text(row(screen, 0), R.id.txtRakam));
        View verse = row(screen, 5);
        assertEquals("5", text(verse, R.id.txtRakam));
        TextView arabic = verse.findViewById(R.id.txtSuraArabi);
        // The default text size is 20 sp, so the expected pixel size is 20 times the scaled
        // density.
        assertEquals(20 * context.getResources().getDisplayMetrics().scaledDensity, arabic.getTextSize(), 0.01);
        assertEquals("fonts/arab3.ttf", shadowOf(arabic.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(R.drawable.ic_play_circle, icon(verse.findViewById(R.id.img_play)));

        // Sura 1 has no bismillah row, so its row 0 is verse 1 and carries the bismillah text
        // itself.
        View first = row(open(1), 0);
        assertEquals("1", text(first, R.id.txtRakam));
        assertEquals("Ба номи Худованди бахшояндаи меҳрубон!", text(first, R.id.txtSuraTojiki));
    }

    @Test
    public void everyLayoutControlReachesItsHandler() {
        ActivityTextSura screen = open(2);
        // Breadth-first walk over the whole view tree: children are appended to the list that the
        // loop is still reading.
        List<View> views = new ArrayList<>(List.of(screen.findViewById(android.R.id.content)));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // A handler missing from the activity throws here.
            if (view.hasOnClickListeners()) view.performClick();
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        // Pins the size label left after the walk has clicked every control, including the size
        // buttons.
        assertEquals("70", screen.btn_andozai_harf.getText().toString());
    }

    @Test
    public void rowPlayIconPlaysItsVerse() {
        ActivityTextSura screen = open(2);
        // Opens the settings panel and the contents list first, so the play click below is seen
        // closing both.
        shadowOf(screen).clickMenuItem(R.id.settings);
        shadowOf(screen).clickMenuItem(R.id.mundarija);
        row(screen, 5).findViewById(R.id.img_play).performClick();
        assertTrue(screen.mPlayer[0].isPlaying());
        // Row 5 of sura 2 maps to index 7 + 5 = 12.
        assertEquals(7 + 5, screen.pos_audio);
        assertEquals("Ояти 5", screen.txtTekOyat.getText().toString());
        assertEquals(View.VISIBLE, screen.txtTekOyat.getVisibility());
        assertEquals(View.VISIBLE, screen.LL_multimedia.getVisibility());
        assertEquals(View.GONE, screen.LL_panel_size_text.getVisibility());
        assertEquals(View.INVISIBLE, screen.LL_ListMund.getVisibility());
    }

    @Test
    public void playerTogglesAndSteps() {
        ActivityTextSura screen = open(2);
        screen.img_play_pause.performClick();
        assertTrue(screen.mPlayer[0].isPlaying());
        assertEquals(R.drawable.ic_pause_circle, icon(screen.img_play_pause));
        // Playing from the top of sura 2 starts at its bismillah, index 7.
        assertEquals(7, screen.pos_audio);

        screen.next_audio(null);
        idle(0);
        assertEquals(8, screen.pos_audio);
        assertEquals("Ояти 1", screen.txtTekOyat.getText().toString());
        // Stepping to index 8, verse 1, also scrolls the list so that row 1 comes first.
        assertEquals(1, screen.listView.getFirstVisiblePosition());
        assertTrue(screen.mPlayer[0].isPlaying());

        screen.prew_audio(null);
        assertEquals(7, screen.pos_audio);
        // Back at index 7 the row has no verse number, so the verse label is hidden rather than
        // showing 0.
        assertEquals(View.INVISIBLE, screen.txtTekOyat.getVisibility());

        screen.img_play_pause.performClick();
        assertFalse(screen.mPlayer[0].isPlaying());
        assertEquals(R.drawable.ic_play_circle, icon(screen.img_play_pause));
    }

    @Test
    public void stepsWrapAtTheSurasEnds() {
        // Sura 2 has a bismillah row: verse numbers wrap through the hidden 0.
        ActivityTextSura screen = open(2);
        screen.prew_audio(null);
        // Stepping back from the first index wraps to the last: 7 + 287 - 1 = 293, verse 286.
        assertEquals(293, screen.pos_audio);
        assertEquals("Ояти 286", screen.txtTekOyat.getText().toString());
        screen.next_audio(null);
        assertEquals(7, screen.pos_audio);
        assertEquals(0, screen.tekOyat);
        assertEquals(View.INVISIBLE, screen.txtTekOyat.getVisibility());
        // Stepping alone does not start playback; nothing was playing before the steps.
        assertFalse(screen.mPlayer[0].isPlaying());

        // Sura 9 has none: it skips verse 0 both ways.
        screen = open(9);
        // Row 0 of sura 9 plays verse 1 at index 1242, the sum of the row counts of suras 1..8.
        row(screen, 0).findViewById(R.id.img_play).performClick();
        screen.prew_audio(null);
        // Wraps to the last index 1242 + 129 - 1 = 1370, and the verse number is 129 because each
        // row shows its verse plus one.
        assertEquals(1370, screen.pos_audio);
        assertEquals(129, screen.tekOyat);
        screen.next_audio(null);
        assertEquals(1242, screen.pos_audio);
        assertEquals(1, screen.tekOyat);
        assertEquals("Ояти 1", screen.txtTekOyat.getText().toString());
    }

    @Test
    public void rowsAndAudioIndexesAgreeForEverySura() {
        int first = 0;
        for (int sura = 1; sura <= 10; sura++) {
            ActivityTextSura screen = open(sura);
            assertEquals(first, screen.pos_audio);
            int rows = screen.listView.getAdapter().getCount();
            screen.prew_audio(null);
            // For every sura, wrapping back from the first index must land on the last row, and
            // that row's play icon must give the same index and the sura's highest verse.
            assertEquals(first + rows - 1, screen.pos_audio);
            row(screen, rows - 1).findViewById(R.id.img_play).performClick();
            assertEquals(first + rows - 1, screen.pos_audio);
            assertEquals(screen.TekOyatMax, screen.tekOyat);
            first += rows;
        }
        // The row counts of all ten suras must add up to the 1481 audio entries, so no index is
        // left over or missing.
        assertEquals(new ClassTextSuraho().audio_oyatho.length, first);
    }

    @Test
    public void finishedVerseAdvancesAndWraps() {
        ActivityTextSura screen = open(1);
        // Sura 1 row 5 is index 5 and verse 6, since this sura's rows show verse number plus one.
        row(screen, 5).findViewById(R.id.img_play).performClick();
        idle(500);
        assertEquals(500, screen.seekbar.getProgress(), 100);
        assertEquals(1000, screen.seekbar.getMax());
        // By 1100 ms the one-second verse has ended and playback has moved on by itself to index
        // 6, verse 7.
        idle(600);
        assertEquals(6, screen.pos_audio);
        assertEquals(7, screen.tekOyat);
        assertTrue(screen.mPlayer[0].isPlaying());
        // After the last verse ends, the position wraps to index 0, verse 1, and playback stops
        // instead of looping.
        idle(1100);
        assertEquals(0, screen.pos_audio);
        assertEquals(1, screen.tekOyat);
        assertFalse(screen.mPlayer[0].isPlaying());
    }

    @Test
    public void onlyDraggingTheSeekBarSeeks() {
        ActivityTextSura screen = open(2);
        // A change made in code, with the user flag false, must not move the player.
        screen.seekbar.setProgress(300);
        idle(0);
        assertEquals(0, screen.mPlayer[0].getCurrentPosition());
        // Only a change flagged as coming from the user seeks the player, here to 400 ms.
        shadowOf(screen.seekbar).getOnSeekBarChangeListener().onProgressChanged(screen.seekbar, 400, true);
        idle(0);
        assertEquals(400, screen.mPlayer[0].getCurrentPosition());
    }

    @Test
    public void textSizeIsSetAndKept() {
        ActivityTextSura screen = open(2);
        shadowOf(screen).clickMenuItem(R.id.settings);
        assertEquals(View.VISIBLE, screen.LL_panel_size_text.getVisibility());
        screen.size_50(null);
        assertEquals("50", screen.btn_andozai_harf.getText().toString());
        float size = 50 * context.getResources().getDisplayMetrics().scaledDensity;
        View verse = row(screen, 1);
        for (int id : new int[] {R.id.txtSuraArabi, R.id.txtSuraKirilli, R.id.txtSuraTojiki}) {
            // Size 50 reaches all three text columns of a newly rendered row.
            assertEquals(size, ((TextView) verse.findViewById(id)).getTextSize(), 0.01);
        }
        shadowOf(screen).clickMenuItem(R.id.settings);
        assertEquals(View.GONE, screen.LL_panel_size_text.getVisibility());

        // Opening another sura reads the saved size back, so the choice outlives the screen.
        assertEquals("50", open(3).btn_andozai_harf.getText().toString());
    }

    @Test
    public void columnSwitchesHideShowAndAreKept() {
        ActivityTextSura screen = open(2);
        screen.findViewById(R.id.sitch_arabi).performClick();
        screen.switch_kir(null);
        screen.switch_toj(null);
        View verse = row(screen, 1);
        for (int id : new int[] {R.id.txtSuraArabi, R.id.txtSuraKirilli, R.id.txtSuraTojiki}) {
            assertEquals(View.GONE, verse.findViewById(id).getVisibility());
        }
        // A hidden column shows the ic_check icon; the shown state uses ic_check_press, as
        // switching Arabic back on below shows.
        assertEquals(R.drawable.ic_check, icon(screen.img_chek_ar));

        screen = open(2);
        // A new screen reads all three switch states back from the preferences file.
        assertFalse(screen.sitch_arabi.isChecked() || screen.sitch_kirili.isChecked() || screen.sitch_tojiki.isChecked());
        assertEquals(R.drawable.ic_check, icon(screen.img_chek_toj));
        screen.switch_ar(null);
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.txtSuraArabi).getVisibility());
        assertEquals(R.drawable.ic_check_press, icon(screen.img_chek_ar));
    }

    @Test
    public void badStoredSettingFallsBackAlone() {
        // An unparseable stored value must fall back to its default on its own, without discarding
        // the valid value stored beside it.
        prefs().edit().putString("20", "big").putString("3", "2").commit();
        ActivityTextSura screen = open(1);
        assertEquals(20, screen.size_text);
        assertEquals(2, screen.sw_kir);
        // The valid stored value gives sw_kir 2, which hides the Cyrillic column.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.txtSuraKirilli).getVisibility());
    }

    @Test
    public void contentsListSwitchesSura() {
        // Seeds a stored row of 050 for sura 2 under the key the screen reads positions from, so
        // switching suras must restore it.
        prefs().edit().putString("0".repeat(30), "000050" + "000".repeat(8)).commit();
        ActivityTextSura screen = open(1);
        screen.play(null);
        screen.next_audio(null);
        idle(0);

        shadowOf(screen).clickMenuItem(R.id.mundarija);
        idle(0);
        assertEquals(View.VISIBLE, screen.LL_ListMund.getVisibility());
        assertEquals(10, screen.listMundarija.getAdapter().getCount());
        View sura2 = screen.firstMundar.getView(1, null, screen.listMundarija);
        assertEquals("2. Бақара-البقرة", text(sura2, R.id.txtSura));
        sura2.performClick();
        idle(0);
        assertEquals(287, screen.listView.getAdapter().getCount());
        // Choosing sura 2 from the contents list scrolls to the stored row 50 and closes the list.
        assertEquals(50, screen.listView.getFirstVisiblePosition());
        assertEquals(View.INVISIBLE, screen.LL_ListMund.getVisibility());
        assertEquals("286 оят.", screen.txtKolOyat.getText().toString());

        screen.play(null);
        screen.next_audio(null);
        // After switching, audio indexes follow the new sura: next from its start, index 7, gives
        // 8, verse 1.
        assertEquals(8, screen.pos_audio);
        assertEquals("Ояти 1", screen.txtTekOyat.getText().toString());
    }

    @Test
    public void firstVisibleRowIsSavedAndRestored() {
        ActivityTextSura screen = open(2);
        screen.listView.setSelection(42);
        idle(0);
        open(3).listView.setSelection(123);
        idle(0);
        open(4).listView.setSelection(7);
        idle(0);
        // Each sura's first visible row is stored as three digits in sura order, ten suras in a
        // 30-character string: 042 for sura 2, 123 for sura 3, 007 for sura 4 and 000 for the
        // rest.
        assertEquals("000042123007" + "000".repeat(6), prefs().getString(screen.KEY_edPosList, null));
        assertEquals(42, open(2).listView.getFirstVisiblePosition());
    }

    @Test
    public void backClosesPanelsInOrderThenLeaves() {
        // Leaving without back, as rotation or a system finish does, ends the player and the tick.
        ActivityController<ActivityTextSura> left = Robolectric.buildActivity(ActivityTextSura.class,
                new Intent(context, ActivityTextSura.class).putExtra("IndexList", "2")).setup();
        MediaPlayer player = left.get().mPlayer[0];
        // Destroying the screen without back must still release the player, leaving it in the END
        // state.
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        idle(1000);
        // After a second of idling nothing is scheduled, so the progress tick stopped with the
        // screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        ActivityTextSura screen = open(2);
        row(screen, 1).findViewById(R.id.img_play).performClick();
        shadowOf(screen).clickMenuItem(R.id.settings);
        // Opening settings hides the playback panel without stopping the player.
        assertEquals(View.GONE, screen.LL_multimedia.getVisibility());

        // The first back closes settings and brings back the still-playing playback panel.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.LL_panel_size_text.getVisibility());
        assertEquals(View.VISIBLE, screen.LL_multimedia.getVisibility());
        assertTrue(screen.mPlayer[0].isPlaying());
        // The second back closes the playback panel and stops playback; only a third back leaves
        // the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.LL_multimedia.getVisibility());
        assertFalse(screen.mPlayer[0].isPlaying());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upAndHideButtonsFollowTheSameOrder() {
        ActivityTextSura screen = open(2);
        shadowOf(screen).clickMenuItem(R.id.settings);
        // The up button follows the same order as back: it closes the open panel before it leaves
        // the screen.
        screen.onSupportNavigateUp();
        assertEquals(View.GONE, screen.LL_panel_size_text.getVisibility());
        assertFalse(screen.isFinishing());

        row(screen, 1).findViewById(R.id.img_play).performClick();
        shadowOf(screen).clickMenuItem(R.id.settings);
        screen.hide_LL_size_text(null);
        assertEquals(View.VISIBLE, screen.LL_multimedia.getVisibility());
        screen.hide_LL_multimedia(null);
        assertEquals(View.GONE, screen.LL_multimedia.getVisibility());
        assertFalse(screen.mPlayer[0].isPlaying());
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsAreRequested() {
        open(1);
        // The ad classes write their requests to the log under the tag "Ads", so the test checks
        // both requests there.
        String log = ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("banner request loaded") && log.contains("interstitial request loaded"));
    }
}
