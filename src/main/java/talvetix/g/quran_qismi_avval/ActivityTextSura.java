/*
 * Shows one of ten suras as a list whose rows hold up to three text columns and a play icon, and
 * plays per-verse audio clips from one flat resource table. The current sura k comes from the
 * launching intent or from the contents list. Every audio index pos_audio is absolute in
 * audio_oyatho, so list_myid adds the sura's offset and list_tekushi_stroka subtracts it again to
 * scroll to the row. A 100 ms handler tick moves the seek bar and re-attaches the completion
 * listener that advances verses. Column visibility, text size and each sura's last visible row
 * persist in activity preferences, and back closes open panels one step at a time before leaving.
 */
package talvetix.g.quran_qismi_avval;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Holds all screen state in fields shared by the adapters, the handler tick and the click
 * handlers. Most methods branch on k, so adding a sura means extending every k chain, together
 * with its offset and end index into audio_oyatho.
 */
public class ActivityTextSura extends AppCompatActivity {

    //----ADS
    int i_ads =4;

    /**
     * Banner ad view, found in onCreate and given a single request there.
     */
    private AdView adView_ActTextSura;
    // INTERSTITIAL...
    InterstitialAd mInterstitialAd;

    /**
     * Verse count of sura k, set by kol_oyat; tekOyat wraps around it. It holds 0 until kol_oyat
     * first runs at the end of onCreate.
     */
    int TekOyatMax;
    //==CLASS & ACTIVITY
    ClassTextSuraho text_sura=new ClassTextSuraho();
    /**
     * Column visibility flags: each column is shown only at its own "on" value (1, 3 and 5), and
     * the switch handlers toggle them to 0, 2 and 4. getView compares against these exact values,
     * so each on value must stay distinct from its off value.
     */
    int sw_ar=1, sw_kir=3, sw_toj=5;
    /**
     * Passed to setTextSize for all three columns, which reads it in scaled pixels; the size
     * buttons set it only to 20 through 70, and load_size_text restores the saved value.
     */
    int size_text=20;
    /**
     * Player position in milliseconds from the latest tick, fed to the seek bar as its progress.
     */
    private double startTime = 0;
    LinearLayout LL_baza_pos_oyat;
    /**
     * LL_multimedia holds the player controls and LL_panel_size_text the size panel; every handler
     * changes their visibility together with the matching flag below.
     */
    LinearLayout LL_panel_audio,LL_panel_size_text,LL_multimedia;
    /**
     * 0/1 flags: the pair i_LL_multimedia and i_LL_panel_size_text records which panels are open,
     * and the back handlers read the pair to decide what to close next; i_mundar marks the
     * contents overlay as open.
     */
    int i_LL_panel_audio=0, i_LL_multimedia=0, i_LL_panel_size_text=0,i_mundar=0;
    /**
     * Main-thread handler that runs the UpdateSongTime tick and lets onDestroy cancel it.
     */
    private Handler myHandler = new Handler();
    /**
     * Text field inside a hidden row, used to carry the saved row string from load to load_pos.
     */
    EditText edPosList;

     // LAYOUT, SWITCH, EDITEXT
    ListView listView,listMundarija;
    /**
     * Overlay with the contents list; the menu item shows and hides it, and any scroll or verse
     * tap hides it again.
     */
    LinearLayout LL_ListMund;
    RelativeLayout RL_maket;
    /**
     * The load methods only set these switches' checked state; toggling a column goes through
     * switch_ar, switch_kir and switch_toj and their check icons.
     */
    Switch sitch_arabi, sitch_kirili, sitch_tojiki;
    ImageView img_chek_ar, img_chek_kir, img_chek_toj, img_play_pause;
    Button btn_andozai_harf;
    /**
     * txtTekOyat shows the current verse number and is made INVISIBLE while tekOyat is 0;
     * txtKolOyat shows the sura's verse count.
     */
    TextView txt_andozai_harf,txtTekOyat,txtKolOyat;
    /**
     * Its max is the clip duration and its progress the current position, both in milliseconds,
     * refreshed by each tick.
     */
    SeekBar seekbar;

    //SharedPreferences edPosList
    SharedPreferences sharedPreferences_edPosList;
    //SWITCH
    SharedPreferences sharedPreferences_sw_ar, sharedPreferences_sw_kir, sharedPreferences_sw_toj;

    SharedPreferences sharedPreferences_size_text;


    /**
     * One-slot array holding the current player. Every verse change releases the old player and
     * stores a new one in the slot, so code must read mPlayer[0] afresh each time instead of
     * keeping a reference.
     */
    final MediaPlayer[] mPlayer = new MediaPlayer[1];

    /**
     * Raw IndexList extra from the launching intent, parsed into k.
     */
    String name1;
    Intent intent1;
    /**
     * Row count last computed by getCount; it keeps its previous value when k is outside 1 to 10.
     */
    int t;//ракам
    /**
     * pos_audio is an absolute index into text_sura.audio_oyatho, not a row number: row =
     * pos_audio minus the sura's offset, so row 3 of sura 4 is index 498.
     */
    int pos_audio=0,k_size=0;
    int i_share=0;
    int i_copy_sel=0;
    /**
     * tekOyat is the verse number shown in txtTekOyat, with 0 meaning no label; myid is the raw
     * resource id of the clip at pos_audio.
     */
    int tekOyat,myid;

    /**
     * Adapters for the verse list and the contents list. Both read the activity's fields directly,
     * so the verse list changes content by changing k or a display field and calling setAdapter
     * again.
     */
    First first = new First();
    FirstMund firstMundar = new FirstMund();
    /**
     * Current sura number, 1 to 10; the title arrays are indexed with k-1.
     */
    int k=1;
    /**
     * Text tables for the three columns and the verse-number labels.
     */
    ClassSuraho_Arabi SuraAr=new ClassSuraho_Arabi();
    ClassSuraho_Kirilli SuraKir=new ClassSuraho_Kirilli();
    ClassSuraho_Tojiki SuraTojiki=new ClassSuraho_Tojiki();
    ClassTextSuraho raqam_oyat=new ClassTextSuraho();

    //TIME-GH

    private Runnable UpdateSongTime = new Runnable() {
        // Each tick reads the current player, refreshes the play/pause icon and the seek bar,
        // re-attaches the completion listener and then reposts itself 100 ms later. The repost is
        // the last step inside the try, so if any earlier call throws (for example on a released
        // player) the tick stops.
        public void run() {
            try {
                startTime = mPlayer[0].getCurrentPosition();
                int duration= mPlayer[0].getDuration();

                // Splits milliseconds into hours, minutes and seconds with zero padding: 3,725,000
                // ms gives hr = 1, rest_all = 125,000, min = 2 and sec = 5, which becomes
                // 01:02:05.
                int hr=duration /(3600000);
                int rest_all=duration-(hr*60*60000);
                int min=rest_all/60000;
                int sec=(rest_all-(min*60000))/1000;
                String hr_str="00"; String min_str="00"; String sec_str="00";
                if(hr<10) hr_str="0"+Integer.toString(hr); else hr_str=Integer.toString(hr);
                if(min<10) min_str="0"+Integer.toString(min); else min_str=Integer.toString(min);
                if(sec<10) sec_str="0"+Integer.toString(sec); else sec_str=Integer.toString(sec);
                String duration_str = hr_str+":"+min_str+":"+sec_str;

                int startTime1=mPlayer[0].getCurrentPosition();
                int hr1=startTime1 /(3600000);
                int rest_all1=startTime1-(hr1*60*60000);
                int min1=rest_all1/60000;
                int sec1=(rest_all1-(min1*60000))/1000;
                String hr_str1="00"; String min_str1="00"; String sec_str1="00";
                if(hr1<10) hr_str1="0"+Integer.toString(hr1); else hr_str1=Integer.toString(hr1);
                if(min1<10) min_str1="0"+Integer.toString(min1); else min_str1=Integer.toString(min1);
                if(sec1<10) sec_str1="0"+Integer.toString(sec1); else sec_str1=Integer.toString(sec1);
                String startTime1_str=hr_str1+":"+min_str1+":"+sec_str1;

                // Keeps the icon in step with the player even when playback starts or stops
                // outside play(), such as after auto-advance or at a sura's end.
                if(mPlayer[0].isPlaying()) img_play_pause.setImageResource(R.drawable.ic_pause_circle); else img_play_pause.setImageResource(R.drawable.ic_play_circle);
                // Called on every tick because each verse change creates a new MediaPlayer that
                // has no completion listener yet; this call attaches one to whichever player is
                // current, within 100 ms of its creation.
                Ohiri_Sado();

                // The max is reset on each tick because every verse clip has its own duration.
                seekbar.setMax(mPlayer[0].getDuration());
                seekbar.setProgress((int)startTime);


                myHandler.postDelayed(this, 100);
            }
            catch (Exception e){}
        }
    };

    //==END TIME-GH
    //==BACK PRESS

    @Override
    public boolean onSupportNavigateUp() {

        i_ads=0;

        // Back steps through the panel pair. (1,1) closes only the size panel and restores the
        // player panel. (1,0) hides the player panel and pauses. (0,0) stops and releases the
        // player, then leaves. (0,1) closes the size panel. onBackPressed repeats the same table.
        if(i_LL_multimedia==1 && i_LL_panel_size_text==1){
            i_LL_multimedia=1; i_LL_panel_size_text=0;
            LL_multimedia.setVisibility(LinearLayout.VISIBLE);
            LL_panel_size_text.setVisibility(LinearLayout.GONE);

        }
        else if(i_LL_multimedia==1 && i_LL_panel_size_text==0){
            i_LL_multimedia=0; i_LL_panel_size_text=0;
            LL_multimedia.setVisibility(LinearLayout.GONE);
            LL_panel_size_text.setVisibility(LinearLayout.GONE);
            if(mPlayer[0].isPlaying()) mPlayer[0].pause();
        }

        else if(i_LL_multimedia==0 && i_LL_panel_size_text==0){
            // The player is stopped and released before super.onBackPressed finishes the screen;
            // the catch runs the same three calls.
            try {
                mPlayer[0].stop();
                mPlayer[0].release();
                super.onBackPressed();
            }
            catch (Exception e){
                mPlayer[0].stop();
                mPlayer[0].release();
                super.onBackPressed();
            }
     }
        else if(i_LL_multimedia==0 && i_LL_panel_size_text==1){
            i_LL_multimedia=0; i_LL_panel_size_text=0;
            LL_panel_size_text.setVisibility(LinearLayout.GONE);
        }

        // Returning true marks up navigation as handled, so the default up behaviour does not also
        // run.
        return true;
    } @Override
    public void onBackPressed() {



        i_ads=0;
        // Same state table as onSupportNavigateUp, used for the system back key; the two must
        // change together.
        if(i_LL_multimedia==1 && i_LL_panel_size_text==1){
            i_LL_multimedia=1; i_LL_panel_size_text=0;
            LL_multimedia.setVisibility(LinearLayout.VISIBLE);
            LL_panel_size_text.setVisibility(LinearLayout.GONE);

        }
         else if(i_LL_multimedia==1 && i_LL_panel_size_text==0){
            i_LL_multimedia=0; i_LL_panel_size_text=0;
            LL_multimedia.setVisibility(LinearLayout.GONE);
            LL_panel_size_text.setVisibility(LinearLayout.GONE);
            if(mPlayer[0].isPlaying()) mPlayer[0].pause();
        }

        else if(i_LL_multimedia==0 && i_LL_panel_size_text==0){
            try {
                mPlayer[0].stop();
                mPlayer[0].release();
                super.onBackPressed();
            }
            catch (Exception e){
                mPlayer[0].stop();
                mPlayer[0].release();
                super.onBackPressed();
            }
        }
        else if(i_LL_multimedia==0 && i_LL_panel_size_text==1){
            i_LL_multimedia=0; i_LL_panel_size_text=0;
            LL_panel_size_text.setVisibility(LinearLayout.GONE);
        }

    }
    //==END BACK PRESS

    // Leaving without back (rotation or a system finish) ends the tick and releases the player too.
    @Override
    protected void onDestroy() {
        // Removing the callback first keeps a pending tick from reaching the released player.
        myHandler.removeCallbacks(UpdateSongTime);
        mPlayer[0].release();
        super.onDestroy();
    }
    //**********************************************************************************
@SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sura);

//**********************************************************************************

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The row holding edPosList is hidden; edPosList only carries the saved row string.
        LL_baza_pos_oyat=findViewById(R.id.LL_baza_pos_oyat);
        LL_baza_pos_oyat.setVisibility(View.GONE);
        edPosList=findViewById(R.id.ed_pos_list);
        // load must run before load_pos later in onCreate, because load_pos reads the string that
        // load writes into edPosList.
        load();

        //INTENT1
        intent1=getIntent();
        name1=intent1.getStringExtra("IndexList");
        // The extra must be a decimal sura number from 1 to 10; parseInt throws on a missing or
        // non-numeric value, and any other number matches none of the k chains.
        k=Integer.parseInt(name1);
        // pos_audio is still 0 here, so adding the offset gives the sura's first clip; the player
        // is then created on that clip but not started.
        list_myid();
        mPlayer[0]=MediaPlayer.create(this,myid);
        // The title is the sura number, a dot, then the two name entries at index k-1 joined by a
        // dash.
        setTitle(Integer.toString(k)+". "+text_sura.NomiSuraho[k-1]+"-"+text_sura.NomiSurahoArabi[k-1]);

        //INTENT
        listView = findViewById(R.id.listView);
        listMundarija = findViewById(R.id.listMundarija);
        LL_ListMund = findViewById(R.id.LL_ListMund);
        sitch_arabi = findViewById(R.id.sitch_arabi);
        sitch_kirili = findViewById(R.id.sitch_kirili);
        sitch_tojiki = findViewById(R.id.sitch_tojiki);
        img_chek_ar = findViewById(R.id.img_chek_ar);
        img_chek_kir = findViewById(R.id.img_chek_kir);
        img_chek_toj = findViewById(R.id.img_chek_toj);
        txt_andozai_harf = findViewById(R.id.txt_andozai_harf);
        btn_andozai_harf = findViewById(R.id.btn_andozai_harf);
        LL_panel_audio=findViewById(R.id.LL_panel_audio);
        LL_panel_size_text=findViewById(R.id.LL_panel_size_text);
        LL_panel_size_text.setVisibility(View.GONE);
        LL_multimedia=findViewById(R.id.LL_multimedia);
        LL_multimedia.setVisibility(View.GONE);
        img_play_pause=findViewById(R.id.img_play_pause);
        txtTekOyat=findViewById(R.id.txtTekSura);
        txtTekOyat.setVisibility(View.INVISIBLE);
        txtKolOyat=findViewById(R.id.txtKolOyat);


        // Each loader sits in its own try, so a stored value that fails to parse leaves only that
        // field at its initializer while the others still load. All four run before the adapters
        // are set, so the first rows already use them.
        try{load_sw_ar();}catch (Exception e){}
        try{load_sw_kir();}catch (Exception e){}
        try{load_sw_toj();}catch (Exception e){}
        try{load_size_text();}catch (Exception e){}

        //END SWITCH==


        listView.setAdapter(first);
        listMundarija.setAdapter(firstMundar);

//---------------TIME----------------
        seekbar=findViewById(R.id.seekbar);
        // Tints the track and the thumb with the app's primary colour.
        int color= ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
        seekbar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        seekbar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Only user drags seek the player; the tick's own setProgress calls arrive with
                // fromUser false, so they never feed back into the player.
                if(fromUser) {
                    mPlayer[0].seekTo(progress);
                }

            }
            public void onStartTrackingTouch(SeekBar sb) {

            }
            public void onStopTrackingTouch(SeekBar sb) {

            }
        });
//---------------END TIME-------------

        // remember the first visible row of each sura as a 3-digit block in s_s
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Any scroll closes the contents overlay.
                i_mundar=0;
                LL_ListMund.setVisibility(View.INVISIBLE);

                    // Pads the first visible row to three digits: 7 becomes "007", 45 becomes
                    // "045" and 150 stays "150". load_pos cuts fixed three-character blocks, so
                    // each stored row has to fit in 0 to 999.
                    if(k==1){
                        if(firstVisibleItem<10) s1="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s1="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s1=Integer.toString(firstVisibleItem);
                    }
                    else if(k==2){
                        if(firstVisibleItem<10) s2="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s2="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s2=Integer.toString(firstVisibleItem);
                    }
                    else if(k==3){
                        if(firstVisibleItem<10) s3="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s3="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s3=Integer.toString(firstVisibleItem);
                    }
                    else if(k==4){
                        if(firstVisibleItem<10) s4="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s4="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s4=Integer.toString(firstVisibleItem);
                    }
                    else if(k==5){
                        if(firstVisibleItem<10) s5="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s5="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s5=Integer.toString(firstVisibleItem);
                    }
                    else if(k==6){
                        if(firstVisibleItem<10) s6="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s6="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s6=Integer.toString(firstVisibleItem);
                    }
                    else if(k==7){
                        if(firstVisibleItem<10) s7="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s7="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s7=Integer.toString(firstVisibleItem);
                    }
                    else if(k==8){
                        if(firstVisibleItem<10) s8="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s8="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s8=Integer.toString(firstVisibleItem);
                    }
                    else if(k==9){
                        if(firstVisibleItem<10) s9="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s9="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s9=Integer.toString(firstVisibleItem);
                    }
                    else if(k==10){
                        if(firstVisibleItem<10) s10="00"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=10 && firstVisibleItem<100) s10="0"+Integer.toString(firstVisibleItem);
                        else if(firstVisibleItem>=100) s10=Integer.toString(firstVisibleItem);}

                    // Rebuilds the 30-character string from all ten blocks, so the blocks of other
                    // suras, filled earlier by load_pos, are carried over unchanged.
                    s_s=s1+s2+s3+s4+s5+s6+s7+s8+s9+s10;
                    // commit writes synchronously on every scroll callback, so the stored row
                    // stays current even if the screen is killed.
                    sharedPreferences_edPosList = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences_edPosList.edit();
                    editor.putString(KEY_edPosList, s_s);
                    editor.commit();

            }
        });
        // Scrolls to the row saved for sura k.
        load_pos();

        // Starts the 100 ms tick; onDestroy removes it.
        myHandler.postDelayed(UpdateSongTime, 100);

        // Initializes the ads SDK with the app id before any ad request is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The interstitial is requested here and requested again in onAdClosed, so a fresh one
        // loads after each close.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener()   {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }});

        // The banner is requested once per creation of the screen.
        adView_ActTextSura = findViewById(R.id.adView_ActTextSura);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_ActTextSura.loadAd(adRequest);


//=========================== END ADS
        kol_oyat();


    }

    // TekOyatMax and the verse count label of sura k.
    public void kol_oyat(){
        // For k outside 1 to 10, TekOyatMax keeps its previous value.
        if(k==1) TekOyatMax=7;
        else if(k==2) TekOyatMax=286;
        else if(k==3) TekOyatMax=200;
        else if(k==4) TekOyatMax=176;
        else if(k==5) TekOyatMax=120;
        else if(k==6) TekOyatMax=165;
        else if(k==7) TekOyatMax=206;
        else if(k==8) TekOyatMax=75;
        else if(k==9) TekOyatMax=129;
        else if(k==10) TekOyatMax=109;
        txtKolOyat.setText(Integer.toString(TekOyatMax)+" оят.");
    }


    //AUDIO
    public void next_audio(View view) {
        // Moves one verse forward. tekOyat wraps from TekOyatMax to 0, and suras 1 and 9, whose
        // first row is verse 1, skip 0 and land on 1. Example with k=1: 7 becomes 8, then 0, then
        // 1.
        tekOyat=tekOyat+1;
        if(tekOyat>TekOyatMax) tekOyat=0;
        if(tekOyat==0) txtTekOyat.setVisibility(View.INVISIBLE);
        else txtTekOyat.setVisibility(View.VISIBLE);
        txtTekOyat.setText("Ояти "+Integer.toString(tekOyat));
        if((k==1 || k==9) && tekOyat==0) {
            tekOyat = 1;
            txtTekOyat.setText("Ояти 1");
            txtTekOyat.setVisibility(View.VISIBLE);
        }

        // Each sura has a fixed slice of audio_oyatho, from its offset up to the end index tested
        // here; sura 2 spans 7 to 293, which is 287 clips for 286 verses plus row 0. Past the end,
        // the player is rebuilt on the sura's first clip and left paused by start then pause, and
        // the list is not scrolled.
        pos_audio=pos_audio+1;
        if(k==1 && pos_audio>6){mPlayer[0].stop();mPlayer[0].release();pos_audio=0;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid); mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==2 && pos_audio>293){mPlayer[0].stop();mPlayer[0].release();pos_audio=7;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==3 && pos_audio>494){mPlayer[0].stop();mPlayer[0].release();pos_audio=294;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==4 && pos_audio>671){mPlayer[0].stop();mPlayer[0].release();pos_audio=495;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==5 && pos_audio>792){mPlayer[0].stop();mPlayer[0].release();pos_audio=672;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==6 && pos_audio>958){mPlayer[0].stop();mPlayer[0].release();pos_audio=793;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==7 && pos_audio>1165){mPlayer[0].stop();mPlayer[0].release();pos_audio=959;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==8 && pos_audio>1241){mPlayer[0].stop();mPlayer[0].release();pos_audio=1166;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==9 && pos_audio>1370){mPlayer[0].stop();mPlayer[0].release();pos_audio=1242;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
        else if(k==10 && pos_audio>1480){mPlayer[0].stop();mPlayer[0].release();pos_audio=1371;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}

        else {
            // Normal step: replace the player with the next clip, start it, then scroll the list
            // to its row. If stop or release throws, the catch still builds and starts the new
            // clip.
            try {
                mPlayer[0].stop();
                mPlayer[0].release();
                myid = text_sura.audio_oyatho[pos_audio];
                mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                mPlayer[0].start();
            } catch (Exception e) {
                myid = text_sura.audio_oyatho[pos_audio];
                mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                mPlayer[0].start();
            }

            list_tekushi_stroka();

        }
    }
//-----------------------------------------
public void prew_audio(View view) {

    // Mirror of next_audio: tekOyat below 0 wraps to TekOyatMax, and for suras 1 and 9 verse 0
    // also wraps to TekOyatMax. Example with k=3 at tekOyat 0: it drops to -1 and becomes 200.
    tekOyat=tekOyat-1;
    if(tekOyat<0) tekOyat=TekOyatMax;
    if(tekOyat==0) txtTekOyat.setVisibility(View.INVISIBLE);
    else txtTekOyat.setVisibility(View.VISIBLE);
    txtTekOyat.setText("Ояти "+Integer.toString(tekOyat));
    if((k==1 || k==9) && tekOyat==0) {
        tekOyat = TekOyatMax;
        txtTekOyat.setText("Ояти "+Integer.toString(TekOyatMax));
        txtTekOyat.setVisibility(View.VISIBLE);
    }

    // Below the sura's offset, pos_audio wraps to the sura's end index. For k=3, 294 minus 1 is
    // 293, which is below 294, so it becomes 494: row 200, matching the tekOyat of 200 above.
    // Unlike in next_audio, this wrap plays the clip.
    pos_audio=pos_audio-1;
    if(k==1 && pos_audio<0){pos_audio=6;}
    else if(k==2 && pos_audio<7){pos_audio=293;}
    else if(k==3 && pos_audio<294){pos_audio=494;}
    else if(k==4 && pos_audio<495){pos_audio=671;}
    else if(k==5 && pos_audio<672){pos_audio=792;}
    else if(k==6 && pos_audio<793){pos_audio=958;}
    else if(k==7 && pos_audio<959){pos_audio=1165;}
    else if(k==8 && pos_audio<1166){pos_audio=1241;}
    else if(k==9 && pos_audio<1242){pos_audio=1370;}
    else if(k==10 && pos_audio<1371){pos_audio=1480;}

    try {
        mPlayer[0].stop();
        mPlayer[0].release();
        myid = text_sura.audio_oyatho[pos_audio];
        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
        mPlayer[0].start();
    } catch (Exception e) {
        myid = text_sura.audio_oyatho[pos_audio];
        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
        mPlayer[0].start();
    }

    list_tekushi_stroka();
}
//-----------------------------------------
public void play(View view) {

        // Updates the verse label for the current tekOyat before toggling playback.
        if(tekOyat==0) txtTekOyat.setVisibility(View.INVISIBLE);
        else txtTekOyat.setVisibility(View.VISIBLE);
        txtTekOyat.setText("Ояти "+Integer.toString(tekOyat));
        // For suras 1 and 9, tekOyat 0 becomes verse 1, since these suras start at verse 1.
        if((k==1 || k==9) && tekOyat==0) {
            tekOyat = 1;
            txtTekOyat.setText("Ояти 1");
            txtTekOyat.setVisibility(View.VISIBLE);
        }

    i_ads=1;
    // Toggles only the current player and leaves pos_audio unchanged, so after a sura-end wrap it
    // starts that sura's first clip.
    if(mPlayer[0].isPlaying()){
            mPlayer[0].pause();
            img_play_pause.setImageResource(R.drawable.ic_play_circle);
        }
		else {
            mPlayer[0].start();
            img_play_pause.setImageResource(R.drawable.ic_pause_circle);
        }
        // Scrolls to the row of the current clip.
        list_tekushi_stroka();


}

    //-----------------------------------------
public void list_myid(){
    // Adds sura k's offset to pos_audio and loads that clip's resource id. pos_audio must be a row
    // index on entry, and callers set it to 0 first, because a second call would add the offset
    // again. The offsets for suras 1 to 10 are 0, 7, 294, 495, 672, 793, 959, 1166, 1242 and 1371.
    if(k==1){pos_audio=pos_audio; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==2){pos_audio=pos_audio+7; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==3){pos_audio=pos_audio+294; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==4){pos_audio=pos_audio+495; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==5){pos_audio=pos_audio+672; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==6){pos_audio=pos_audio+793; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==7){pos_audio=pos_audio+959; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==8){pos_audio=pos_audio+1166; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==9){pos_audio=pos_audio+1242; myid=text_sura.audio_oyatho[pos_audio];}
    else if(k==10){pos_audio=pos_audio+1371; myid=text_sura.audio_oyatho[pos_audio];}
}

/**
 * Inverse of list_myid: subtracts sura k's offset from pos_audio to get the list row and scrolls
 * there. For k=5 and pos_audio 680, the row is 8.
 */
public void list_tekushi_stroka(){
    if(k==1){listView.setSelection(pos_audio);}
    else if(k==2){listView.setSelection(pos_audio-7);}
    else if(k==3){listView.setSelection(pos_audio-294);}
    else if(k==4){listView.setSelection(pos_audio-495);}
    else if(k==5){listView.setSelection(pos_audio-672);}
    else if(k==6){listView.setSelection(pos_audio-793);}
    else if(k==7){listView.setSelection(pos_audio-959);}
    else if(k==8){listView.setSelection(pos_audio-1166);}
    else if(k==9){listView.setSelection(pos_audio-1242);}
    else if(k==10){listView.setSelection(pos_audio-1371);}
}
//$$$$$$$$===SIZE TEXT
public void size_20(View view) {
    // Each size button stores its size and sets the adapter again so that every row is rebuilt
    // with it, since getView reads size_text. It then scrolls back to the current clip's row,
    // updates the button label and saves. size_30 to size_70 follow the same steps.
    size_text = 20;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}	public void size_30(View view) {
    size_text = 30;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}	public void size_40(View view) {
    size_text = 40;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}	public void size_50(View view) {
    size_text = 50;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}	public void size_60(View view) {
    size_text = 60;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}	public void size_70(View view) {
    size_text = 70;
    listView.setAdapter(first);
    list_tekushi_stroka();
    btn_andozai_harf.setText(Integer.toString(size_text));
    save_size_text();
}

public void switch_ar(View view) {

    // Flips sw_ar between 1 and 0 and swaps the icon. The adapter is set again so the rows rebuild
    // with the column shown or gone, then the list returns to the current clip's row and the flag
    // is saved. switch_kir and switch_toj do the same with 3/2 and 5/4.
    if(sw_ar==1) {sw_ar=0; img_chek_ar.setImageResource(R.drawable.ic_check);}
    else {sw_ar=1; img_chek_ar.setImageResource(R.drawable.ic_check_press);}
    listView.setAdapter(first);
    list_tekushi_stroka();
    save_sw_ar();

}
public void switch_kir(View view) {
    if(sw_kir==3) {sw_kir=2; img_chek_kir.setImageResource(R.drawable.ic_check);}
    else {sw_kir=3;img_chek_kir.setImageResource(R.drawable.ic_check_press);}
    listView.setAdapter(first);
    list_tekushi_stroka();
    save_sw_kir();

}
public void switch_toj(View view) {

    if(sw_toj==5) {sw_toj=4; img_chek_toj.setImageResource(R.drawable.ic_check);}
    else {sw_toj=5; img_chek_toj.setImageResource(R.drawable.ic_check_press);}
    listView.setAdapter(first);
    list_tekushi_stroka();
    save_sw_toj();

}



public void hide_LL_multimedia(View view) {

    // Closes both panels and pauses playback, leaving the flags at (0,0) so that the next back
    // press leaves the screen.
    i_LL_multimedia=0; i_LL_panel_size_text=0;
    LL_multimedia.setVisibility(LinearLayout.GONE);
    LL_panel_size_text.setVisibility(LinearLayout.GONE);
    if(mPlayer[0].isPlaying()) mPlayer[0].pause();
}

public void hide_LL_size_text(View view) {
    // If the size panel was opened over the player panel, only the size panel closes and the
    // player panel comes back; in every other state both close.
    if(i_LL_multimedia==1 && i_LL_panel_size_text==1){
        i_LL_multimedia=1; i_LL_panel_size_text=0;
        LL_multimedia.setVisibility(LinearLayout.VISIBLE);
        LL_panel_size_text.setVisibility(LinearLayout.GONE);

    }
    else {i_LL_multimedia = 0;
    i_LL_panel_size_text = 0;
    LL_multimedia.setVisibility(LinearLayout.GONE);
    LL_panel_size_text.setVisibility(LinearLayout.GONE);
}
}

//checkboxALL
private static final String KEY_sw_ar="1",KEY_sw_kir="3",KEY_sw_toj="5",KEY_size_text="20";
public void save_sw_ar(){
    // Writes the flag as a string into this activity's private preferences, and commit writes
    // synchronously. load_sw_ar parses it back with parseInt, so the stored value must stay an
    // integer string.
    sharedPreferences_sw_ar= getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences_sw_ar.edit();
    editor.putString(KEY_sw_ar,Integer.toString(sw_ar));
    editor.commit();
}
public void load_sw_ar(){
    sharedPreferences_sw_ar= getPreferences(MODE_PRIVATE);
    // Defaults to "1", meaning shown, when nothing is stored; it also sets the Switch and the icon
    // to match the loaded value.
    sw_ar=Integer.parseInt(sharedPreferences_sw_ar.getString(KEY_sw_ar,"1"));
    if(sw_ar==1) {sitch_arabi.setChecked(true); img_chek_ar.setImageResource(R.drawable.ic_check_press);}
    else {sitch_arabi.setChecked(false);  img_chek_ar.setImageResource(R.drawable.ic_check);}
}

public void save_sw_kir(){
    sharedPreferences_sw_kir= getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences_sw_kir.edit();
    editor.putString(KEY_sw_kir,Integer.toString(sw_kir));
    editor.commit();
}
public void load_sw_kir(){
    sharedPreferences_sw_kir= getPreferences(MODE_PRIVATE);
    // Defaults to "3", the shown value, when nothing is stored.
    sw_kir=Integer.parseInt(sharedPreferences_sw_kir.getString(KEY_sw_kir,"3"));
    if(sw_kir==3) {sitch_kirili.setChecked(true); img_chek_kir.setImageResource(R.drawable.ic_check_press);}
    else {sitch_kirili.setChecked(false);  img_chek_kir.setImageResource(R.drawable.ic_check);}
}

public void save_sw_toj(){
    sharedPreferences_sw_toj= getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences_sw_toj.edit();
    editor.putString(KEY_sw_toj,Integer.toString(sw_toj));
    editor.commit();
}
public void load_sw_toj(){
    sharedPreferences_sw_toj= getPreferences(MODE_PRIVATE);
    // Defaults to "5", the shown value, when nothing is stored.
    sw_toj=Integer.parseInt(sharedPreferences_sw_toj.getString(KEY_sw_toj,"5"));
    if(sw_toj==5) {sitch_tojiki.setChecked(true); img_chek_toj.setImageResource(R.drawable.ic_check_press);}
    else {sitch_tojiki.setChecked(false);  img_chek_toj.setImageResource(R.drawable.ic_check);}
}

public void save_size_text(){
    sharedPreferences_size_text=getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences_size_text.edit();
    editor.putString(KEY_size_text, Integer.toString(size_text));
    editor.commit();
}
public void load_size_text(){
    sharedPreferences_size_text=getPreferences(MODE_PRIVATE);
    // The default of 20 matches the field initializer, and the button label shows the loaded size.
    size_text=Integer.parseInt(sharedPreferences_size_text.getString(KEY_size_text,"20"));
    btn_andozai_harf.setText(Integer.toString(size_text));
}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_act_text_sura, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.mundarija) {
            // Toggles the contents overlay. i_mundar tracks its state because scrolling and verse
            // taps also close it.
            if(i_mundar==0){i_mundar=1; LL_ListMund.setVisibility(View.VISIBLE);}
            else if(i_mundar==1){i_mundar=0; LL_ListMund.setVisibility(View.INVISIBLE);}
            return true;
        }
        if (id == R.id.settings) {
            // Settings toggles the size panel. Opening it from (1,0) hides the player panel but
            // keeps that flag at 1, so closing it from (1,1) brings the player panel back.
            if(i_LL_multimedia==0 && i_LL_panel_size_text==0){i_LL_multimedia=0; i_LL_panel_size_text=1; LL_multimedia.setVisibility(LinearLayout.GONE); LL_panel_size_text.setVisibility(LinearLayout.VISIBLE); }
            else if(i_LL_multimedia==1 && i_LL_panel_size_text==0){i_LL_multimedia=1; i_LL_panel_size_text=1; LL_multimedia.setVisibility(LinearLayout.GONE); LL_panel_size_text.setVisibility(LinearLayout.VISIBLE); }
            else if(i_LL_multimedia==0 && i_LL_panel_size_text==1){i_LL_multimedia=0; i_LL_panel_size_text=0; LL_multimedia.setVisibility(LinearLayout.GONE); LL_panel_size_text.setVisibility(LinearLayout.GONE); }
            else if(i_LL_multimedia==1 && i_LL_panel_size_text==1){i_LL_multimedia=1; i_LL_panel_size_text=0; LL_multimedia.setVisibility(LinearLayout.VISIBLE); LL_panel_size_text.setVisibility(LinearLayout.GONE); }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Verse list adapter for sura k. Its row count and texts come from the arrays for k, read at
     * call time, so setting it again after a change to k or to a display field refreshes every
     * row.
     */
    public class First extends BaseAdapter {
        ImageView img_play;
        @Override
        public int getCount() {
            // The length of the sura's array for the first column sets the row count, and the
            // other columns are indexed with the same positions.
            if(k==1) t=SuraAr.SuraAr1.length;
            if(k==2) t=SuraAr.SuraAr2.length;
            if(k==3) t=SuraAr.SuraAr3.length;
            if(k==4) t=SuraAr.SuraAr4.length;
            if(k==5) t=SuraAr.SuraAr5.length;
            if(k==6) t=SuraAr.SuraAr6.length;
            if(k==7) t=SuraAr.SuraAr7.length;
            if(k==8) t=SuraAr.SuraAr8.length;
            if(k==9) t=SuraAr.SuraAr9.length;
            if(k==10) t=SuraAr.SuraAr10.length;
            return t;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing the recycled view, so each
            // row picks up the current size and column flags.
            view = getLayoutInflater().inflate(R.layout.exem_main_text_sura, null);
            final int pos=position;
            TextView txtRakam,txtSuraArabi,txtSuraKirilli,txtSuraTojiki;

            txtRakam=view.findViewById(R.id.txtRakam);
            txtSuraArabi =view.findViewById(R.id.txtSuraArabi);
            txtSuraArabi.setTextSize(size_text);
            txtSuraKirilli=view.findViewById(R.id.txtSuraKirilli);
            txtSuraKirilli.setTextSize(size_text);
            txtSuraTojiki=view.findViewById(R.id.txtSuraTojiki);
            txtSuraTojiki.setTextSize(size_text);
            img_play = view.findViewById(R.id.img_play);

            // The typeface is created from the asset file again for every row.
            txtSuraArabi.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arab3.ttf"));

            if(sw_ar==1) {txtSuraArabi.setVisibility(View.VISIBLE);}
            else {txtSuraArabi.setVisibility(View.GONE);}
            if(sw_kir==3) {txtSuraKirilli.setVisibility(View.VISIBLE);}
            else {txtSuraKirilli.setVisibility(View.GONE);}
            if(sw_toj==5) {txtSuraTojiki.setVisibility(View.VISIBLE);}
            else {txtSuraTojiki.setVisibility(View.GONE);}


            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tap on a row's play icon. tekOyat becomes the verse number, which is row+1
                    // for suras 1 and 9 and the row itself otherwise, and pos_audio is then
                    // shifted to the absolute clip index. Examples: k=2, row 5 gives tekOyat 5 and
                    // pos_audio 12; k=9, row 0 gives tekOyat 1 and pos_audio 1242.
                    pos_audio=pos;
                    tekOyat=pos;
                    if(k==1 || k==9)  tekOyat=pos_audio+1;
                    else tekOyat=pos_audio;
                    txtTekOyat.setText("Ояти "+Integer.toString(tekOyat));


                    if(tekOyat==0) txtTekOyat.setVisibility(View.INVISIBLE);
                    else txtTekOyat.setVisibility(View.VISIBLE);
                    // shift the row index to the sura's offset in audio_oyatho
                    if(k==1) pos_audio=pos_audio;
                    if(k==2) pos_audio=pos_audio+7;
                    if(k==3) pos_audio=pos_audio+294;
                    if(k==4) pos_audio=pos_audio+495;
                    if(k==5) pos_audio=pos_audio+672;
                    if(k==6) pos_audio=pos_audio+793;
                    if(k==7) pos_audio=pos_audio+959;
                    if(k==8) pos_audio=pos_audio+1166;
                    if(k==9) pos_audio=pos_audio+1242;
                    if(k==10) pos_audio=pos_audio+1371;

                    // Replaces the current player with this verse's clip and starts it.
                    try {
                        mPlayer[0].stop();
                        mPlayer[0].release();
                        myid = text_sura.audio_oyatho[pos_audio];
                        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                        mPlayer[0].start();
                    } catch (Exception e) {
                        myid = text_sura.audio_oyatho[pos_audio];
                        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                        mPlayer[0].start();
                    }
                    // Opens the player panel and closes the size panel and the contents overlay,
                    // leaving the flags at (1,0).
                    i_LL_multimedia=1; i_LL_panel_size_text=0;
                    LL_multimedia.setVisibility(LinearLayout.VISIBLE);
                    LL_panel_size_text.setVisibility(LinearLayout.GONE);
                    i_mundar=0;
                    LL_ListMund.setVisibility(View.INVISIBLE);
                }

            });


//--

            try {
                // Each sura's binding sits in its own try, so an index missing from one array
                // leaves the rest of that row's fields unset without breaking the list. Suras 1
                // and 9 take their numbers from raqam_oyat1, the others from raqam_oyat.
                if (k == 1){
                    txtRakam.setText(raqam_oyat.raqam_oyat1[pos]);
                    txtSuraArabi.setText(SuraAr.SuraAr1[pos]);
                    txtSuraKirilli.setText(SuraKir.SuraKirilli1_1[pos]);
                    txtSuraTojiki.setText(SuraTojiki.SuraTojiki1_1[pos]);

            } }catch(Exception e){}

            try {
                if (k == 2){
                    txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                    txtSuraArabi.setText(SuraAr.SuraAr2[pos]);
                    txtSuraKirilli.setText(SuraKir.SuraKirilli2[pos]);
                    txtSuraTojiki.setText(SuraTojiki.SuraTojiki2[pos]);

            } }catch(Exception e){}
            try {
                if (k == 3){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr3[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli3[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki3[pos]);
            } }catch(Exception e){}
            try {
                if (k == 4){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr4[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli4[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki4[pos]);
            } }catch(Exception e){}
            try {
                if (k == 5){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr5[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli5[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki5[pos]);
            } }catch(Exception e){}
            try {
                if (k == 6){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr6[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli6[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki6[pos]);
            } }catch(Exception e){}
            try {
                if (k == 7){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr7[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli7[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki7[pos]);
            } }catch(Exception e){}
            try {
                if (k == 8){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr8[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli8[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki8[pos]);
            } }catch(Exception e){}
            try {
                if (k == 9){
                txtRakam.setText(raqam_oyat.raqam_oyat1[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr9[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli9[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki9[pos]);
            } }catch(Exception e){}
            try {
                if (k == 10){
                txtRakam.setText(raqam_oyat.raqam_oyat[pos]);
                txtSuraArabi.setText(SuraAr.SuraAr10[pos]);
                txtSuraKirilli.setText(SuraKir.SuraKirilli10[pos]);
                txtSuraTojiki.setText(SuraTojiki.SuraTojiki10[pos]);
            } }catch(Exception e){}

            return view;
        }
    }

    //MUNDARAJA
    public class FirstMund extends BaseAdapter {

        @Override
        public int getCount() {
            // One contents row per entry of text_sura.raqamho.
            return text_sura.raqamho.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.exem_act_t_sur_mundarija, null);
            TextView txtSura=view.findViewById(R.id.txtSura);

            // The label is position+1, a dot, then the two name entries at that position joined by
            // a dash; tapping row n therefore opens sura n+1.
            String name=Integer.toString(position+1)+". "+text_sura.NomiSuraho[position]+"-"+text_sura.NomiSurahoArabi[position];
            txtSura.setText(name);

            LinearLayout LL=view.findViewById(R.id.LL);
            LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switching sura hides both panels and recreates the player on the new sura's
                    // first verse without starting it, with its verse count. It then reloads the
                    // saved string and scrolls to this sura's stored row; an exception skips the
                    // remaining steps silently.
                    k=position+1;
                    listView.setAdapter(first);
                    setTitle(text_sura.NomiSuraho[k-1]+"-"+text_sura.NomiSurahoArabi[k-1]);
                    //TIME_PAUSE
                    try{
                        i_LL_multimedia=0; i_LL_panel_size_text=0;
                        LL_multimedia.setVisibility(LinearLayout.GONE);
                        LL_panel_size_text.setVisibility(LinearLayout.GONE);
                        mPlayer[0].stop();
                        mPlayer[0].release();
                        // pos_audio is zeroed before list_myid, because list_myid adds the new
                        // sura's offset to it.
                        pos_audio=0; list_myid();
                        // tekOyat 0 hides the verse label, and kol_oyat sets TekOyatMax for the
                        // new sura.
                        tekOyat=0; kol_oyat();
                        mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);
                        // load then load_pos restores this sura's saved row, since the setAdapter
                        // call above returned the list to the top.
                        load();
                        load_pos();
                    } catch (Exception e){}

                }
            });


            return view;
        }
    }
//======================END_OYAT/SADO===
    public void Ohiri_Sado() {

        // this gets called when the media has finished playing
        mPlayer[0].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Same step as next_audio, run when a clip ends: tekOyat and pos_audio advance,
                // and at the sura's end playback wraps to the first clip left paused, so
                // continuous play stops after the last verse.
                tekOyat=tekOyat+1;
                if(tekOyat>TekOyatMax) tekOyat=0;
                if(tekOyat==0) txtTekOyat.setVisibility(View.INVISIBLE);
                else txtTekOyat.setVisibility(View.VISIBLE);
                txtTekOyat.setText("Ояти "+Integer.toString(tekOyat));
                if((k==1 || k==9) && tekOyat==0) {
                    tekOyat = 1;
                    txtTekOyat.setText("Ояти 1");
                    txtTekOyat.setVisibility(View.VISIBLE);
                }

                pos_audio=pos_audio+1;
                if(k==1 && pos_audio>6){mPlayer[0].stop();mPlayer[0].release();pos_audio=0;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid); mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==2 && pos_audio>293){mPlayer[0].stop();mPlayer[0].release();pos_audio=7;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==3 && pos_audio>494){mPlayer[0].stop();mPlayer[0].release();pos_audio=294;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==4 && pos_audio>671){mPlayer[0].stop();mPlayer[0].release();pos_audio=495;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==5 && pos_audio>792){mPlayer[0].stop();mPlayer[0].release();pos_audio=672;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==6 && pos_audio>958){mPlayer[0].stop();mPlayer[0].release();pos_audio=793;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==7 && pos_audio>1165){mPlayer[0].stop();mPlayer[0].release();pos_audio=959;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==8 && pos_audio>1241){mPlayer[0].stop();mPlayer[0].release();pos_audio=1166;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==9 && pos_audio>1370){mPlayer[0].stop();mPlayer[0].release();pos_audio=1242;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}
                else if(k==10 && pos_audio>1480){mPlayer[0].stop();mPlayer[0].release();pos_audio=1371;  myid=text_sura.audio_oyatho[pos_audio];mPlayer[0]= MediaPlayer.create(ActivityTextSura.this,myid);mPlayer[0].start(); mPlayer[0].pause();}

                else {
                    try {
                        mPlayer[0].stop();
                        mPlayer[0].release();
                        myid = text_sura.audio_oyatho[pos_audio];
                        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                        mPlayer[0].start();
                    } catch (Exception e) {
                        myid = text_sura.audio_oyatho[pos_audio];
                        mPlayer[0] = MediaPlayer.create(ActivityTextSura.this, myid);
                        mPlayer[0].start();
                    }

                    list_tekushi_stroka();
                }
            }

        });
    }
//EDPOSLIST
public void load_pos() {
    // Reads the string that load put into edPosList and cuts it into ten three-character blocks,
    // one per sura; it needs at least 30 characters, or substring throws. Example: a string
    // starting "003045" gives s1 "003" and s2 "045", so sura 2 opens at row 45.
    s_s = edPosList.getText().toString();

    s1 = s_s.substring(0, 3);
    s2 = s_s.substring(3, 6);
    s3 = s_s.substring(6, 9);
    s4 = s_s.substring(9, 12);
    s5 = s_s.substring(12, 15);
    s6 = s_s.substring(15, 18);
    s7 = s_s.substring(18, 21);
    s8 = s_s.substring(21, 24);
    s9 = s_s.substring(24, 27);
    s10 = s_s.substring(27, 30);

    if(k==1)listView.setSelection(Integer.parseInt(s1));
    else if(k==2)listView.setSelection(Integer.parseInt(s2));
    else if(k==3)listView.setSelection(Integer.parseInt(s3));
    else if(k==4)listView.setSelection(Integer.parseInt(s4));
    else if(k==5)listView.setSelection(Integer.parseInt(s5));
    else if(k==6)listView.setSelection(Integer.parseInt(s6));
    else if(k==7)listView.setSelection(Integer.parseInt(s7));
    else if(k==8)listView.setSelection(Integer.parseInt(s8));
    else if(k==9)listView.setSelection(Integer.parseInt(s9));
    else if(k==10)listView.setSelection(Integer.parseInt(s10));

}
/**
 * Preference key under which s_s is stored; load and the scroll listener both use it.
 */
String KEY_edPosList="000000000000000000000000000000";

/**
 * Saved first-visible row of each sura as a three-digit string; the scroll listener updates the
 * one for k, and load_pos refills all ten.
 */
String s1="000", s2="000", s3="000", s4="000", s5="000", s6="000", s7="000", s8="000", s9="000", s10="000";
/**
 * Concatenation of s1 to s10, 30 characters long.
 */
String s_s="000000000000000000000000000000";

public void load(){
    sharedPreferences_edPosList = getPreferences(MODE_PRIVATE);
    // When nothing has been saved, every block of the default parses to row 0; the value goes into
    // edPosList for load_pos to read.
    s_s=sharedPreferences_edPosList.getString(KEY_edPosList,"000000000000000000000000000000");
    edPosList.setText(s_s);
}
}
