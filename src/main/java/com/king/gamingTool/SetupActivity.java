/*
 * Presents a settings screen for one game, named by the launching intent's Name extra, and after a
 * countdown launches that game's package while showing ads. onCreate fills nine spinners with
 * fixed option lists and wires six radio buttons that each record a version label, which the start
 * button requires. A tap then starts a 3-second CountDownTimer that fires the package's launch
 * intent and then a 2-second one that closes the screen. Meanwhile a background thread counts the
 * progress bar to 100 through the main-thread handler. A Facebook Audience Network banner and
 * interstitial load in onCreate; the interstitial shows when loaded and is checked again 15
 * minutes later, and onDestroy cancels the current timer and destroys both ads.
 */
package com.king.gamingTool;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

/**
 * Every field is filled once in onCreate; click listeners and timers created there read them later
 * on the main thread, while the progress thread writes progressStatus.
 */
public class SetupActivity extends AppCompatActivity {

    private LinearLayout radioBtnLayout;
    private LinearLayout versionLayout;
    private TextView versionText;
    private TextView progressText;
    private RadioButton radioBtn1;
    private RadioButton radioBtn2;
    private RadioButton radioBtn3;
    private RadioButton radioBtn4;
    private RadioButton radioBtn5;
    private RadioButton radioBtn6;

    private Spinner resolutionSpinner;
    private Spinner graphicSpiner;
    private Spinner FPSSpiner;
    private Spinner antialiasingSpiner;
    private Spinner styleSpiner;
    private Spinner renderingSpiner;
    private Spinner graphicApiSpiner;
    private Spinner soundSpiner;
    private Spinner controleSpiner;

    private ProgressBar progressBar;
    /**
     * Percentage shown by the progress bar and its label, from 0 to 100; written by the worker
     * thread started from the start button and read by runnables posted to the main thread.
     */
    private int progressStatus = 0;
    // The timer now counting towards the launch or the close; cancelled when the screen is destroyed.
    private CountDownTimer timer;
    /**
     * Created when the activity object is built, so it is bound to that thread's looper, the main
     * thread; both the progress updates and the delayed ad check run through it.
     */
    private Handler handler = new Handler();

    // Adview
    private AdView adView;
    /**
     * Loaded once in onCreate, shown either from onAdLoaded or by the delayed check in
     * showAdWithDelay, and destroyed in onDestroy.
     */
    private InterstitialAd interstitialAd;

    private final String TAG = SetupActivity.class.getSimpleName();

    private Button startBtn;
    private ImageButton backButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

//        fb ads initializing
        AudienceNetworkAds.initialize(this);

        progressText = findViewById(R.id.tv);
        titleText = findViewById(R.id.tirleText);

//       Back button
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this screen; a countdown already started stays referenced by
                // timer, which onDestroy cancels.
                finish();
            }
        });

//        get game Name from the launching intent
        Bundle bundle = getIntent().getExtras();
        // Name fills the title and is reused in the not-found toast; Package is later handed to
        // the package manager to find the game's launcher.
        String gName = (String) bundle.get("Name"); // get the Name
        titleText.setText(gName);
        final String gamePackage = (String) bundle.get("Package");  // get the package
        final String gameActivity = (String) bundle.get("Activity");  // get the activity

//        Resolution Spiner
        String []resolution = new String[]{"768x432,960x540","1280(HD,Default)","1366x768","1440(HD)","1600x900","1920x1080","2560x1440"};
        resolutionSpinner = findViewById(R.id.resolutionSpiner);
        // Every spinner follows the same three steps: an ArrayAdapter over a fixed string array
        // using the platform one-line layout for the closed spinner, the platform dropdown layout
        // for the open list, then attaching it; the first array entry is what shows at first, e.g.
        // "Select or Skip" for FPS.
        ArrayAdapter<String> resolutionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resolution);
        resolutionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resolutionSpinner.setAdapter(resolutionAdapter);

//        Graphics Spiner
        String []graphic = new String[]{"So Smooth","Smooth HD","Smooth","Balanced","HD","Smooth HDR","HDR"};
        graphicSpiner = findViewById(R.id.graphicSpiner);
        ArrayAdapter<String> graphicAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, graphic);
        graphicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        graphicSpiner.setAdapter(graphicAdapter);

//        FPS Spiner
        String []FPS = new String[]{"Select or Skip", "30FPS", "40FPS", "60FPS"};
        FPSSpiner = findViewById(R.id.FPSSpiner);
        ArrayAdapter<String> FPSAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, FPS);
        FPSAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        FPSSpiner.setAdapter(FPSAdapter);

//        antialiasing Spiner
        String []antialiasing = new String[]{"Disable", "2X", "4X"};
        antialiasingSpiner = findViewById(R.id.antiAliasingSpiner);
        ArrayAdapter<String> antialiasAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, antialiasing);
        antialiasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        antialiasingSpiner.setAdapter(antialiasAdapter);

//        Style Spiner
        String []styles = new String[]{"Classic", "Colorful", "Realistic", "Soft", "Movie"};
        styleSpiner = findViewById(R.id.StyleSpiner);
        ArrayAdapter<String> stylesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, styles);
        stylesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styleSpiner.setAdapter(stylesAdapter);

//        Rendering Spiner
        String []rendering = new String[]{"Low", "Medium", "High"};
        renderingSpiner = findViewById(R.id.RenderingSpiner);
        ArrayAdapter<String> renderingAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rendering);
        renderingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        renderingSpiner.setAdapter(renderingAdapter);

//        graphic AP spiner
        String []graphicsAPI = new String[]{"Default", "OpenGL 2.0", "OpenGL3.1", "Vulkan(7.0+)"};
        graphicApiSpiner = findViewById(R.id.graphicApiSpiner);
        ArrayAdapter<String> apiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, graphicsAPI);
        apiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        graphicApiSpiner.setAdapter(apiAdapter);

//        Sound Spiner
        String []soundQwality = new String[]{"Disable", "Enable"};
        soundSpiner = findViewById(R.id.soundQwalitySpiner);
        ArrayAdapter<String> soundAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, soundQwality);
        soundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        soundSpiner.setAdapter(soundAdapter);

//        Contorl Spiner
        String []controle = new String[]{"Disable", "Enable"};
        controleSpiner = findViewById(R.id.saveControlSpiner);
        ArrayAdapter<String> conAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, controle);
        conAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        controleSpiner.setAdapter(conAdapter);

//        facebook ads code here
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

//    Intrestial ad code here

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load only logs; with no loaded ad, the delayed check in showAdWithDelay
            // returns without showing anything.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Showing inside onAdLoaded puts the interstitial on screen as soon as loading
            // finishes, without waiting for the delayed check.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Loading runs asynchronously and reports back through the listener above, which is set
        // before this call so the load results reach it.
        interstitialAd.loadAd();
        // Queues a second, later chance to show the same ad, 900000 ms (15 minutes) from now.
        showAdWithDelay();



//        Progress Lodin
        progressBar = findViewById(R.id.progress_limit);

//        setup Button
        startBtn = findViewById(R.id.setupBtn);
        // versionText is looked up near the end of onCreate, after this listener is set, but every
        // click comes after onCreate returns, so the listener always sees it assigned.
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text means no version radio button has written its label yet; any such
                // click writes "Version - " plus a label, so the length is then at least 10.
                if (versionText.length() == 0) {
                    // The tap is otherwise ignored: no timer, thread or visibility change happens
                    // until a version is chosen.
                    StyleableToast.makeText(SetupActivity.this, "Please select version", R.style.toastStyle, Toast.LENGTH_SHORT).show();
                }else {

                    // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish
                    // matters, about 3 seconds after the tap. Keeping it in timer lets onDestroy
                    // cancel it if the user leaves first.
                    timer = new CountDownTimer(3000,1000){

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher entry point, which selects the
                            // not-found branch.
                            Intent intent = getPackageManager().getLaunchIntentForPackage(gamePackage);

                            if (intent != null){
                                startActivity(intent);
                                // Reassigning timer swaps the finished 3-second timer for this
                                // 2-second one, so onDestroy now cancels the pending close
                                // instead.
                                timer = new CountDownTimer(2000,1000){

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // The screen closes about 5 seconds after the tap: 3
                                        // seconds before the launch plus these 2; the toast uses
                                        // this activity as context just after finish is requested.
                                        finish();
                                        StyleableToast.makeText(SetupActivity.this, "Game Boosted Saccessfully",R.style.toastStyle, Toast.LENGTH_SHORT).show();
                                    }
                                }.start();
                            }else {
                                // The screen closes right after this toast, without a second
                                // countdown.
                                StyleableToast.makeText(SetupActivity.this, gName + " Not Found",R.style.toastStyle, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }.start();

                    // GONE removes the button from the layout and stops further taps, so one tap
                    // creates one countdown and one progress thread; the bar and percentage text
                    // take its place.
                    startBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);

                    // Without this reset, a run that already reached 100 would skip the loop and
                    // leave the bar full.
                    if (progressStatus == 100) {
                        progressStatus = 0; // Reset the status to zero
                    }

                    // A plain thread does the counting so that sleeping does not block the main
                    // thread; it touches the views only through handler.
                    new Thread(new Runnable() {
                        public void run() {
                            // 100 passes of about 20 ms each take roughly 2 seconds in total; e.g.
                            // after the 50th pass the label reads 50%.
                            while (progressStatus < 100) {
                                progressStatus += 1;
                                // Update the progress status
                                try {
                                    // Sleep for 20 milliseconds.
                                    // Just to display the progress slowly
                                    Thread.sleep(20); //thread will take approx 2 seconds to finish
                                } catch (InterruptedException e) {
                                    // An interrupt only prints the trace; the loop keeps counting,
                                    // just without that pause.
                                    e.printStackTrace();
                                }

                                // View calls must happen on the main thread, so each step posts a
                                // runnable; it reads progressStatus when it runs, which may
                                // already be past the value at posting time.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progressStatus);
                                        progressText.setText(progressStatus + "%");
                                    }
                                });

                            }
                        }
                    }).start(); // Start the operation

                }
            }
        });



//        Initializing radioBtn
        radioBtn1 = findViewById(R.id.radioBtn1);
        radioBtn2 = findViewById(R.id.radioBtn2);
        radioBtn3 = findViewById(R.id.radioBtn3);
        radioBtn4 = findViewById(R.id.radioBtn4);
        radioBtn5 = findViewById(R.id.radioBtn5);
        radioBtn6 = findViewById(R.id.radioBtn6);

//        Initializing layout
        radioBtnLayout = findViewById(R.id.radiobtnL);
        versionLayout = findViewById(R.id.versionLayout);
        // The start button treats a version as chosen only once this text is non-empty.
        versionText = findViewById(R.id.versionText);

        // All six radio listeners do the same: hide the group of choices, show the version layout
        // and write the chosen label, e.g. a button labelled 2.0 yields "Version - 2.0".
        radioBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No code in this class makes the group visible again, so the first choice made
                // here is the one that stays.
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn1.getText());
            }
        });

        radioBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn2.getText());
            }
        });

        radioBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn3.getText());
            }
        });

        radioBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn4.getText());
            }
        });

        radioBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn5.getText());
            }
        });

        radioBtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnLayout.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
                versionText.setText("Version - " + radioBtn6.getText());
            }
        });

    }
    /**
     * Posts one runnable to handler with a 900000 ms delay (15 minutes); it shows the interstitial
     * only when it exists, has finished loading and is not invalidated, and otherwise returns
     * silently.
     */
    private void showAdWithDelay() {
        // Show the ad after 15 minutes (900000 milliseconds)
        handler.postDelayed(new Runnable() {
            public void run() {
                // Covers a failed or still-pending load: isAdLoaded is false then, so nothing is
                // shown.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }
                // An invalidated ad can no longer be displayed, so it is skipped rather than
                // shown.
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                interstitialAd.show();

            }
        }, 900000);
    }

    @Override
    protected void onDestroy() {
        // Both ads and a running timer are released before the activity is torn down, so they do
        // not outlive it.
        if (timer != null) {
            // timer holds only the most recent countdown: the 3-second launch timer before the
            // launch, the 2-second close timer after it.
            timer.cancel();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
