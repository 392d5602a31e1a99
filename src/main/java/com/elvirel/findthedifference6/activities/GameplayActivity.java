/*
 * Hosts an HTML game in a WebView and earns from it with banner, interstitial and rewarded ads
 * from AdMob, Unity Ads, AppLovin MAX and ironSource, each network switched on by "true" strings
 * read from GlobalClass. onCreate starts the ad SDKs and the consent flow, picks one banner
 * network at random and loads the game URL, while SDK initialisation callbacks later load banners
 * and interstitials. The page drives the activity through the JSInterface bridge, reporting load
 * progress and asking for ads, resets and connection checks. The activity in turn runs page
 * scripts for sound volume and reward completion, and shared fields such as loadprocess, adscnt
 * and the ad objects link these paths.
 */
package com.elvirel.findthedifference6.activities;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.elvirel.findthedifference6.R;
import com.elvirel.findthedifference6.util.GlobalClass;
import com.elvirel.findthedifference6.util.NetworkStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity is its own Unity initialisation listener and its own MAX listener; MAX callbacks
 * below serve both the MAX banner and the MAX interstitial, because loadinterstitial also
 * registers this activity on maxinterstitialAd, so onAdLoadFailed has to tell the two apart by ad
 * unit id.
 */
public class GameplayActivity  extends AppCompatActivity implements IUnityAdsInitializationListener ,MaxAdViewAdListener {

    WebView webView;
    /**
     * Game_str holds the game URL taken from GlobalClass in onCreate; Override_str is set to "No"
     * there and is read only by Browser_home.shouldOverrideUrlLoading to decide whether a page
     * navigation may go ahead.
     */
    private String Game_str, Override_str;
    private TextView gameplayloadingTextview, gameplaynameTextview, gameplayonegameTextview;
    private ImageView gameplayiconimageView, backgroundimageView;
    /**
     * Becomes true only in shouldOverrideUrlLoading, when the first navigation is allowed, and is
     * cleared again in onPageStarted when a different URL from the recorded one starts loading.
     */
    private Boolean Current_page_finish = false;
    /**
     * Load percentage reported by the page through startProcess, or forced to 100 by
     * GameloadedCompleted; any value of 99 or more counts as loaded.
     */
    private int loadprocess = 0;
    private Button button;
    /**
     * Guards startProcess so the loaded-state handling runs once, even though the page may report
     * 99 and 100 in turn.
     */
    private Boolean Game_loaded = false;
    /**
     * Interstitial request counter: AdsCall raises it by one and showInterstitialAds uses values 1
     * to 4 to pick which network is tried first, then resets it to 0 once it reaches 4 or more.
     */
    private int adscnt = 0;

    //banner Ads
    private ProgressBar webspinner;
    private FrameLayout AdmobadContainerView;
    //admob
    private  com.google.android.gms.ads.AdView AdmobBannerAdView;
    private final  String AdmobbannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private InterstitialAd AdmobInterstitialAd;
    private final String AdmobinterstitialId= "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private RewardedAd AdmobRewardedAd;
    private final String AdmobrewardedId = "ca-app-pub-3940256099942544/5224354917";
    private ConsentInformation consentInformation;

    //Unity Ads
    private final String UnityID="YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize; false asks the Unity SDK for live ads rather than test ads.
     */
    private final boolean testMode = false;
    private LinearLayout  UnitybottomBannerView ;
    private BannerView UnitybottomBanner ;
    /**
     * The Unity placement ids are used both to load and to show, and showListener compares the
     * rewarded id to recognise rewarded completions and failures.
     */
    private final String UnitybannerAdPlacement = "banner";
    private final  String UnityinterstitialAdPlacement = "interstitial";
    private final String UnityrewardedAdPlacement = "rewarded";
    /**
     * Empty until onPageFinished records a finished URL; onPageStarted compares against it to
     * notice navigation to another page.
     */
    private String Current_game_url = "";
    //maxadvertisment
    private final String MaxbannerAdPlacement = "YOUR_MAX_BANNER_AD_UNIT_ID";
    private MaxAdView maxadView;
    private MaxInterstitialAd maxinterstitialAd;
    private final String MaxinterstitialAdPlacement = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Number of consecutive MAX load failures; it sets the backoff delay in onAdLoadFailed and is
     * reset to 0 by onAdLoaded.
     */
    private int MaxretryAttempt;

    //Ironsource
    private IronSourceBannerLayout Ironbanner;
    private final String Ironsourceappkey = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * Copied from GlobalClass in onCreate; every banner branch in loadbannerads requires it to
     * equal "Yes".
     */
    private String Current_gamebanneradshow;

    /**
     * Both flags make their guarded step happen at most once per activity instance, since
     * getAndSet(true) returns false only to the first caller, whichever callback that turns out to
     * be.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private final AtomicBoolean isBannerAdsLoadCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);
        // Unity and MAX start here before consent is requested, while the Google Mobile Ads SDK
        // waits for the consent check in requestConsentForm.
        adsinit();
        requestConsentForm();

        //banner ads
        webspinner = findViewById(R.id.web_progressBar);
        //image view
        backgroundimageView = findViewById(R.id.gameplaybackground);
        gameplayiconimageView = findViewById(R.id.gameplayicon);
        //text view
        gameplayloadingTextview = findViewById(R.id.gameplayloading);
        gameplayonegameTextview = findViewById(R.id.gameplayonegametxt);
        gameplaynameTextview = findViewById(R.id.gameplayname);
        //background colour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        //full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        //get load game url
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        //random banner GET URL
        String bannerarray = globalVariable.getBannerstr();
        // The banner string is a comma list; for example "g,u,a" splits into three entries,
        // nextInt(3) picks index 0 to 2, and the chosen letter is stored in GlobalClass for
        // loadbannerads to match against.
        String[] bannerparts = bannerarray.split(",");
        Random randomgen = new Random();
        String randombanner = bannerparts[randomgen.nextInt(bannerparts.length)];
        globalVariable.setRandombanner(randombanner);
        //set game visible banner gameplay check
        this.Current_gamebanneradshow = globalVariable.getGamebanneradshow();

        // With "No" here, shouldOverrideUrlLoading returns true for page navigations, so the
        // WebView keeps the game URL loaded rather than following links.
        Override_str = "No";
        Game_str = globalVariable.getGameurl();
        loadGame();
        //refresh button, shown when the game could not load
        button = findViewById(R.id.refresh_button);
        // loadGame only assigns webView when the network is available, so a null webView means the
        // game could not be requested and the refresh button is shown.
        button.setVisibility(webView == null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadActivity();
            }
        });

        // Back presses go through the confirmation dialog in onBackPressedFun instead of closing
        // the activity straight away.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedFun();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    private void requestConsentForm(){
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent update runs asynchronously; on success the consent form is shown only if the
        // UMP SDK decides one is required, and once that form closes, with or without an error,
        // ads start if consent now allows them.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Consent gathering failed.
                                if (loadAndShowError != null) {
                                    Log.w(TAG, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    // This is the second of two possible start points for the
                                    // Google SDK; the AtomicBoolean in initializeMobileAdsSdk
                                    // makes the later of them return at once.
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Consent kept from an earlier session may already allow ads, so the SDK can start
            // here without waiting for the update callback above.
            initializeMobileAdsSdk();
        }
    }
    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first call continues; the call from the
        // consent callback and this early one cannot both initialise the SDK.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // MobileAds is started only when an AdMob banner or interstitial flag is "true"; its
        // completion callback then loads banners and interstitials for every enabled network, not
        // only AdMob.
        if(globalVariable.getGbshow().equals("true") || globalVariable.getGishow().equals("true"))
        {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadbannerads();
                    loadinterstitial();
                }
            });
        }
    }
    //First Game ads run function
    private void PutSpaceForBannerAdsThisGameOnly(String arg)
    {
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Reserves room for a banner only when one of the AdMob, Unity or MAX banner flags is
        // "true" and the caller passes exactly "Yes"; Objects.equals also treats a null argument
        // as a plain mismatch.
        if ((globalVariable.getGbshow().equals("true") || globalVariable.getUbshow().equals("true") || globalVariable.getAbshow().equals("true")) && Objects.equals(arg, "Yes"))
        {
            // The resize is posted with a 1 ms delay and then run on the UI thread, so it reads
            // the WebView's measured size after the current work finishes.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    GameplayActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            setinvisiblefun();
                            // The WebView keeps its measured width and is cut to 97 percent of its
                            // measured height using integer arithmetic; for a 1000 px tall view
                            // that gives 970 px, leaving the bottom strip free for the banner.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(webView.getMeasuredWidth(),webView.getMeasuredHeight()*97/100);
                            layoutParams.addRule( RelativeLayout.ALIGN_TOP , RelativeLayout.TRUE );
                            webView.setLayoutParams(layoutParams);
                        }
                    });
                }
            },1);
        }
    }
    //Load game
    private void loadGame()
    {
        // Without a connection the WebView is never looked up, which leaves webView null for
        // onCreate's refresh button check and for the null checks in the lifecycle methods.
        if (NetworkStatus.isNetworkStatusAvailable(getApplicationContext())) {
            webView = findViewById(R.id.webView);
            JavaScriptInterface jsInterface = new JavaScriptInterface(GameplayActivity.this);
            webView.loadUrl(Game_str);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // Exposes the JavaScriptInterface methods to page scripts under the name JSInterface;
            // the page calls them to report progress, request ads and trigger resets.
            webView.addJavascriptInterface(jsInterface, "JSInterface");
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webView.setBackgroundResource(R.drawable.background);
            // This Browser_home client replaces the plain WebViewClient set a few lines above, and
            // from then on it handles page start, finish and navigation for the game.
            webView.setWebViewClient(new Browser_home());
            // The WebView stays hidden behind the loading screen until CheckGameLoaded makes it
            // visible once loadprocess reaches 99.
            webView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Offline, the spinner is removed and the loading text shows the connection message;
            // the refresh button set up in onCreate offers a retry.
            gameplayloadingTextview.setText("check your internet connection");
            webspinner.setVisibility(View.GONE);
        }
    }

    //Refresh
    public void reloadActivity() {
        // Retry handler for the refresh button: when the network is back the game is loaded into
        // the existing activity, otherwise the message is repeated and the button stays visible.
        if (NetworkStatus.isNetworkStatusAvailable(getApplicationContext())) {
            loadGame();
            button.setVisibility(View.GONE);
        }
        else
        {
            Toast.makeText(getBaseContext(), "check your internet connection", Toast.LENGTH_LONG).show();
            gameplayloadingTextview.setText("check your internet connection");
            button.setVisibility(View.VISIBLE);
        }
    }
    //Checkload game
    private void CheckGameLoaded()
    {
        // Only acts at 99 percent or more; it hides the loading screen and shows the WebView on
        // the UI thread, because callers arrive from the JavaScript bridge thread.
        if(loadprocess >=99){
            setinvisiblefun();
            runOnUiThread(new Runnable() { public void run() { webView.setVisibility(View.VISIBLE); }});
        }
    }

    //initiate ads
    private void adsinit() {
        //Unity Ads
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Unity is initialised when either its banner or interstitial flag is "true"; completion
        // arrives in onInitializationComplete on this activity.
        if(globalVariable.getUbshow().equals("true")|| globalVariable.getUishow().equals("true")){
            UnityAds.initialize(this.getApplicationContext(),  UnityID,testMode,this);
        }
        //Max Ads
        if(globalVariable.getAbshow().equals("true")|| globalVariable.getAishow().equals("true"))
        {
            // The MAX mediation provider is set before initializeSdk; the empty completion
            // listener means MAX ads are loaded later through loadbannerads and loadinterstitial,
            // not from this callback.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                }
            });
        }

    }
    /**
     * Unity initialisation complete: banners and interstitials are loaded 5 seconds later, and
     * loadbannerads may wait another 5 seconds before creating an AdMob or Unity banner.
     */
    @Override
    public void onInitializationComplete() {
        //after Unity Ad initialization complete
        Handler handler = new Handler();
        //load ads
        handler.postDelayed(new Runnable() { public void run() { loadbannerads(); loadinterstitial();}},5000);


    }
    /**
     * A Unity initialisation failure is ignored, so UnityAds.isInitialized() stays false and the
     * Unity load and banner branches below are skipped.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        //on Failed Initialization of Unity Ad
    }

//load banner ADs
    private void loadbannerads()
    {

        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        // The branches pick one banner network from the random letter chosen in onCreate: "g"
        // AdMob, "u" Unity, "a" MAX, "i" ironSource; each also needs its own flag "true" and
        // Current_gamebanneradshow "Yes", and the shared flag stops a second banner load.
        if (globalVariable.getGbshow().equals("true") && globalVariable.getRandombanner().equals("g") && this.Current_gamebanneradshow.equals("Yes") && !isBannerAdsLoadCalled.getAndSet(true))
        {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() { public void run() {

                    // Creation is posted 5 seconds later on the main thread, and the banner view
                    // is added to the googlebannerAdLayout container before its size is set and
                    // the ad is requested.
                    AdmobadContainerView = findViewById(R.id.googlebannerAdLayout);
                    // Create an AdView and set the ad unit ID on it.
                    AdmobBannerAdView = new com.google.android.gms.ads.AdView(GameplayActivity.this);
                    AdmobBannerAdView.setAdUnitId(AdmobbannerId);
                    AdmobadContainerView.addView(AdmobBannerAdView);

                    // Create an ad request and load the banner ad, screen wide in landscape.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdSize adSize;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        // In landscape the banner is as wide as the screen in dp; for example 2400
                        // px at density 3.0 gives round(800.0) = 800, so an 800 by 50 dp AdSize is
                        // requested.
                        int adWidth = Math.round(displayMetrics.widthPixels / density);
                        adSize= new AdSize(adWidth, 50);
                        AdmobBannerAdView.setAdSize(adSize);
                        AdmobBannerAdView.loadAd(adRequest);
                    }
                    else {
                        // In portrait a fixed 300 by 50 dp size is requested whatever the screen
                        // width.
                        adSize= new AdSize(300, 50);

                        AdmobBannerAdView.setAdSize(adSize);
                        AdmobBannerAdView.loadAd(adRequest);
                    }

            }},5000);

        }
        else if(globalVariable.getUbshow().equals("true") && globalVariable.getRandombanner().equals("u") && this.Current_gamebanneradshow.equals("Yes"))
        {
            // Unity's banner flag is claimed only once the SDK reports initialised, so an early
            // call from the AdMob initialisation path leaves the flag free for the later Unity
            // callback.
            if(UnityAds.isInitialized() && !isBannerAdsLoadCalled.getAndSet(true)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() { public void run() {
                        UnityBannerSize newUnityBannerSize = new UnityBannerSize(320,50);
                        UnitybottomBanner = new BannerView(GameplayActivity.this, UnitybannerAdPlacement, newUnityBannerSize);
                        UnitybottomBannerView = findViewById(R.id.unitybannerAdLayout);
                        UnitybottomBanner.load();
                        UnitybottomBannerView.addView(UnitybottomBanner);
                }},5000);

            }
        }
        else if(globalVariable.getAbshow().equals("true") && globalVariable.getRandombanner().equals("a") && this.Current_gamebanneradshow.equals("Yes") && !isBannerAdsLoadCalled.getAndSet(true))
        {
            // The MAX banner is full width and banner_height tall, pinned to the bottom of the
            // activity's content root rather than placed in a layout container; its callbacks come
            // to this activity.
            maxadView = new MaxAdView( MaxbannerAdPlacement, this );
            maxadView.setListener( GameplayActivity.this );
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );
            maxadView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx, Gravity.BOTTOM ) );
            ViewGroup rootView = findViewById( android.R.id.content );
            rootView.addView( maxadView );
            maxadView.loadAd();

        }
        else if(globalVariable.getIbshow().equals("true") && globalVariable.getRandombanner().equals("i") && this.Current_gamebanneradshow.equals("Yes") && !isBannerAdsLoadCalled.getAndSet(true))
        {
            // ironSource is initialised for banners here, and the banner is inserted at index 0 of
            // ironbannerAdLayout before loadBanner is called.
            IronSource.init(this, Ironsourceappkey, IronSource.AD_UNIT.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.ironbannerAdLayout);
            Ironbanner = IronSource.createBanner(this, ISBannerSize.BANNER);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // add the banner to the container
            bannerContainer.addView(Ironbanner, 0, layoutParams);

            // The banner is made visible when it loads; on a load failure the whole container is
            // emptied, removing the banner view added above.
            Ironbanner.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {

                    Ironbanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    bannerContainer.removeAllViews();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdLeftApplication(AdInfo adInfo) {

                }

                @Override
                public void onAdScreenPresented(AdInfo adInfo) {

                }

                @Override
                public void onAdScreenDismissed(AdInfo adInfo) {

                }
            });

            IronSource.loadBanner(Ironbanner);

        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Any MAX load success, banner or interstitial, resets the shared retry counter, so the
        // next failure starts backing off from 2 seconds again.
        MaxretryAttempt = 0;
    }
    //interstitial ad closed, load the next one
    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs when a MAX interstitial closes; loadinterstitial reloads every enabled network and
        // builds a new MaxInterstitialAd, and the loadAd call after it asks that new object for an
        // ad.
        loadinterstitial();
        maxinterstitialAd.loadAd();
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        MaxretryAttempt++;
        // The delay doubles per failure and is capped at 2^6 seconds: attempt 1 waits 2000 ms,
        // attempt 3 waits 8000 ms, and attempt 7 or later uses min(6, 7) = 6 and waits 64000 ms.
        long MaxretryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, MaxretryAttempt ) ) );
        // Then call loadAd() again with a delay specified in milliseconds:
        Handler handler = new Handler();
        //load ads
        handler.postDelayed(new Runnable() { public void run() {
            // The failed ad unit id decides the retry: the MAX banner id reloads maxadView and any
            // other id reloads the MAX interstitial.
            if (MaxbannerAdPlacement.equals(adUnitId)) {
                maxadView.loadAd();
            } else {
                maxinterstitialAd.loadAd();
            }
        }},MaxretryDelay);

    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display, load the next ad
        maxinterstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}
    @Override
    public void onAdClicked(MaxAd ad) {

    }
    @Override
    public void onAdExpanded(final MaxAd ad) {}
    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    //interstitial Ads Loading
    private void loadinterstitial()
    {
        // Each call requests an interstitial from every network whose flag is "true", then an
        // AdMob rewarded ad; results land in fields that showInterstitialAds checks later.
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        //admob interstitial ads loading
        if(globalVariable.getGishow().equals("true"))
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load completes asynchronously; until it succeeds AdmobInterstitialAd stays null
            // or keeps its previous ad, and a failure sets it to null, which showInterstitialAds
            // treats as no AdMob ad ready.
            InterstitialAd.load(this,AdmobinterstitialId, adRequest,new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The AdmobInterstitialAd reference will be null until an ad is loaded.
                    AdmobInterstitialAd = interstitialAd;

                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error

                    AdmobInterstitialAd = null;

                }
            });

        }
        if(globalVariable.getUishow().equals("true"))
        {
            IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                }

            };
            // Unity loads are skipped until its SDK is initialised; both the interstitial and
            // rewarded placements share one listener whose callbacks do nothing.
            if(UnityAds.isInitialized())
            {
                UnityAds.load(UnityinterstitialAdPlacement, loadListener);
                UnityAds.load(UnityrewardedAdPlacement, loadListener);
            }
        }

        if(globalVariable.getAishow().equals("true")) {
            // Every call replaces the field with a fresh MaxInterstitialAd for the same ad unit,
            // registers this activity as listener and starts its load.
            maxinterstitialAd = new MaxInterstitialAd(MaxinterstitialAdPlacement, this);
            maxinterstitialAd.setListener(this);
            maxinterstitialAd.loadAd();

        }

        if(globalVariable.getIishow().equals("true"))
        {
            // ironSource is initialised for interstitials on each call, and its listener reloads
            // through loadinterstitial when an ad is closed.
            IronSource.init(this, Ironsourceappkey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onAdOpened(AdInfo adInfo) {

                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {

                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    // After an ironSource interstitial closes, every enabled network is reloaded
                    // through loadinterstitial and one more ironSource load is requested.
                    loadinterstitial();
                    IronSource.loadInterstitial();
                }
            });
            IronSource.loadInterstitial();

        }
        //////Reward Ads Loading////////////////
        if(globalVariable.getGishow().equals("true")) {

            AdRequest adRequest = new AdRequest.Builder().build();
            // The rewarded ad loads the same way as the interstitial above; AdmobRewardedAd is
            // null after a failure.
            RewardedAd.load(this,AdmobrewardedId, adRequest,new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    // The AdmobRewardedAd reference will be null until an ad is loaded.
                    AdmobRewardedAd = rewardedAd;

                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error

                    AdmobRewardedAd = null;

                }
            });

        }

    }
    //ads facility among four chance
    private void showInterstitialAds()
    {
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        // The counter rotates which network is tried first: 1 tries Unity first, 2 AdMob, 3 MAX
        // and 4 ironSource, each falling through the rest in a fixed order; if no condition
        // matches, nothing is shown but the count still moves on.
        if(this.adscnt ==1 )
        {
            if(globalVariable.getUishow().equals("true")){
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Showing is posted to the UI thread because this method runs from a
                        // delayed Handler task started by the JavaScript bridge.
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });

            } else if (globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });

            }
            else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });

            }
            else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            }

        } else if (this.adscnt ==2 ) {
            if(globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null){
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });

            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });

            }
            else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });

            }
            else if (globalVariable.getUishow().equals("true") ) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });

            }
        } else if (this.adscnt ==3 ) {
            if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });

            }
            else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });

            }
            else if (globalVariable.getUishow().equals("true")) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });

            }

            else if(globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null){
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });

            }

        }
        else if (this.adscnt ==4) {
            if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });

            }
            else if (globalVariable.getUishow().equals("true")) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });

            }

            else if(globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null){
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });

            }

            else if(globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ){
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }
        }
            // Values of 4 or more go back to 0, so the next AdsCall makes it 1; two AdsCall calls
            // within the one-second delay can push it to 5, which matches no branch above and is
            // reset here.
            if(this.adscnt >= 4)
            {
                this.adscnt=0;
            }
    }

    //Check connection for gameplay
    private void CheckconnectionCallfun()
    {
        // Only an offline state triggers the dialog; when the network is available this method
        // does nothing.
        if(!NetworkStatus.isNetworkStatusAvailable(getApplicationContext())) {
            runOnUiThread(new Runnable() {
                public void run() {
                    tryAgainCheckconnection();
                }
            });
        }
    }
    /**
     * The dialog cannot be dismissed from outside, so leaving it needs Try Again; that rechecks
     * the network, and if still offline CheckconnectionCallfun shows a new dialog before the
     * current one is cancelled.
     */
    private void tryAgainCheckconnection() {
        // Create the object of AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the message show for the Alert time
        builder.setMessage("Internet not available, Check your internet connectivity and try again");

        // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show
        builder.setCancelable(false);

        // Set the positive button with Try Again name, it checks the connection again
        builder.setPositiveButton(
                "Try Again",
                (dialog, which) -> {
                    CheckconnectionCallfun();
                    dialog.cancel();
                });
        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
        // Button layout params are applied after show(), because the dialog's buttons are only
        // created when it is shown and getButton returns null before that.
        LinearLayout.LayoutParams topButtonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topButtonLayoutParams.gravity= Gravity.CENTER_VERTICAL;
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(topButtonLayoutParams);
    }
    //set game invisible
    private void setinvisiblefun()
    {
        // Hides the splash images, texts and spinner on the UI thread, so it can be called from
        // bridge threads, Handler tasks and the WebView client alike.
        runOnUiThread(new Runnable() {
            public void run() {
                //image view
                backgroundimageView.setVisibility(View.INVISIBLE);
                gameplayiconimageView.setVisibility(View.INVISIBLE);
                //text view
                gameplayonegameTextview.setVisibility(View.INVISIBLE);
                gameplaynameTextview.setVisibility(View.INVISIBLE);
                gameplayloadingTextview.setVisibility(View.INVISIBLE);
                webspinner.setVisibility(View.GONE);
            }
        });

    }

    //backbutton gameplay
    public void onBackPressedFun() {
        // Create the object of AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set the title of the Alert
        builder.setTitle("Confirm Exit This Game..!!!");
        // Set the message show for the Alert time
        builder.setMessage("Are you sure,You want to exit");
        // Set Cancelable true so a click outside the Dialog Box closes it
        builder.setCancelable(true);
        // Set the negative button with No name
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // If user click no then dialog box is canceled.
                        dialog.cancel();
                    }
                });

        // Set the positive button with yes name
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // When the user click yes button then app will close
                        GameplayActivity.this.finish();
                        // finishAffinity closes this activity and every activity below it in the
                        // task that shares its affinity, not only the game screen.
                        finishAffinity();

                    }
                });

        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();

    }

    @Override
    //on configuration change
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // saveState stores the WebView's navigation history in the bundle, and
            // onRestoreInstanceState puts it back on the WebView created by the next onCreate.
            webView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }

    }
    @Override
    public void onResume() {
        //restore the sound on resume
        if (webView != null) {
            // Runs a page script setting createjs.Sound volume to 1 before the WebView resumes; if
            // the page defines no createjs object the script fails inside the page and nothing
            // changes on the Java side.
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(1); })()");
            webView.onResume();
        }
        super.onResume();
        // ironSource is told about resume and pause so its ads follow the activity lifecycle.
        IronSource.onResume(this);
        //background color full screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        //full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    @Override
    public void onPause() {
        //mute the sound on pause
        if (webView != null) {
            // Mutes the page's createjs sound before WebView.onPause, so audio stops while the
            // activity is in the background.
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(0); })()");
            webView.onPause();
        }
        super.onPause();
        IronSource.onPause(this);
        //background color full screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        //full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }
    ///full screen mode
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is restored each time the window regains focus, for example after a
        // dialog or an ad closes.
        if (hasFocus) {
            hideUIbuttons();
        }
    }
    // for fullscreen use with NavigationBar
    private void hideUIbuttons() {
        //background color full screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        //full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }
    private void disablehtmlobject()
    {
    }

    //Java interface
    public class JavaScriptInterface {
        private Activity activity;
        /**
         * Read once when the bridge object is created; PutSpaceForBannerAds and RewardedAdsCall
         * check its ad flags.
         */
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        public JavaScriptInterface(Activity activity) {

            this.activity = activity;
        }

        @JavascriptInterface
        public void Rateus(String message) {
            // Opens the URL the page passes in an external app; clearing component and selector
            // and adding CATEGORY_BROWSABLE makes the intent resolve like a link click instead of
            // reaching a specific component.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        }

        @JavascriptInterface
        public void startProcess(String processString) {

                // The page reports progress as a decimal string; "98.6" rounds to 99, which passes
                // the 99 threshold below, and a string that is not a number makes parseFloat throw
                // a NumberFormatException.
                GameplayActivity.this.loadprocess = Math.round(Float.parseFloat(processString));
                runOnUiThread(new Runnable() { public void run() { gameplayloadingTextview.setText("Loading "+GameplayActivity.this.loadprocess+" %"); }});
                // Game_loaded is set after the first pass at 99 or more, so later progress reports
                // only update the text.
                if (loadprocess >= 99 && !Game_loaded)
                {
                    //after load set game on
                    CheckGameLoaded();
                    Game_loaded = true;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() { public void run() {
                        GameplayActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                setinvisiblefun();
                            }
                        });

                    }},1);
                }
        }
        //change loading text
        @JavascriptInterface
        public void startProcessString(String processString) {
            // Shows whatever text the page sends after "Loading ", with no percentage formatting.
            runOnUiThread(new Runnable() { public void run() { gameplayloadingTextview.setText("Loading "+processString); }});
        }
        //source html
        @JavascriptInterface
        public void GameloadedCompleted(String message) {

            // Forces the loaded state whatever progress was reported, and unlike startProcess it
            // does not check Game_loaded, so each call hides the loading screen and shows the
            // WebView again.
            GameplayActivity.this.loadprocess = 100;
                //after load set game on
                CheckGameLoaded();
                Game_loaded = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() { public void run() {
                    GameplayActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            setinvisiblefun();
                        }
                    });
                }},1);

        }
        //banner ads 1st game check
        @JavascriptInterface
        public void PutSpaceForBannerAds(String arg)
        {
            // Same checks as PutSpaceForBannerAdsThisGameOnly, but this version called from the
            // page shrinks the WebView to 93 percent of its measured height.
            if ((globalVariable.getGbshow().equals("true") || globalVariable.getUbshow().equals("true") || globalVariable.getAbshow().equals("true")) && Objects.equals(arg, "Yes"))
            {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() { public void run() {
                    GameplayActivity.this.runOnUiThread(new Runnable() { public void run() {
                        setinvisiblefun();
                        // Integer arithmetic: a 1000 px tall WebView becomes 930 px tall, aligned
                        // to the top of the parent, leaving the bottom strip for a banner.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(webView.getMeasuredWidth(),webView.getMeasuredHeight()*93/100);
                        layoutParams.addRule( RelativeLayout.ALIGN_TOP , RelativeLayout.TRUE );
                        webView.setLayoutParams(layoutParams);

                    }});}},1);
            }
        }

        @JavascriptInterface
        public void uiinvisiblefun(String xy) {
            Handler handler = new Handler();
            // Hides the loading screen after 100 ms; the argument is ignored.
            handler.postDelayed(new Runnable() { public void run() {
                GameplayActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        setinvisiblefun();
                    }
                });
            }},100);
        }


        //reset game and refresh again
        @JavascriptInterface
        public void Reset(String message) {
            // Create the object of AlertDialog Builder class
            AlertDialog.Builder builder = new AlertDialog.Builder(GameplayActivity.this);
            // Set the title of the Alert
            builder.setTitle("Reset Game..!!!");
            // Set the message show for the Alert time
            builder.setMessage("Are you sure, You want to erase game data");
            // Set Cancelable true so a click outside the Dialog Box closes it
            builder.setCancelable(true);
            // Set the negative button with No name
            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // If user click no then dialog box is canceled.
                            dialog.cancel();
                        }
                    });

            // Set the positive button with yes name
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // When the user click yes the game level is reset and the activity restarts
                            if (!NetworkStatus.isNetworkStatusAvailable(getApplicationContext())) {
                                Toast.makeText(getBaseContext(), "Check your internet connection", Toast.LENGTH_LONG).show();
                            } else {
                                // The reset script, which sets the score level to 1 and reloads
                                // the page, is queued on the UI thread through webView.post
                                // because bridge methods run off it.
                                webView.post(new Runnable() {
                                    public void run() {
                                        webView.loadUrl("javascript:(function() { var head = scoreController.setLevel(1); var head = location.reload(); })()");
                                    }
                                });
                                // The activity is then finished and started again with its
                                // original intent, so the game reloads in a new instance of this
                                // activity.
                                GameplayActivity.this.finish();
                                startActivity(getIntent());
                            }

                        }
                    });

            // Create the Alert dialog
            AlertDialog alertDialog = builder.create();
            // Show the Alert Dialog box
            alertDialog.show();
        }


        @JavascriptInterface
        public void AdsCall(String ArgString) {
            // Counts this ad request; showInterstitialAds reads the new value one second later to
            // choose which network is tried first.
            adscnt = GameplayActivity.this.adscnt +1;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() { public void run() { showInterstitialAds();}},1000);
        }

        @JavascriptInterface
        public void Checkconnection(String xy) {

            Handler handler = new Handler();
            // The connection check runs 100 ms later and shows the retry dialog only if the device
            // is offline; the argument is ignored.
            handler.postDelayed(new Runnable() { public void run() { CheckconnectionCallfun();}},100);
        }

        @JavascriptInterface
        public void Noads(String Topic) {
            // Shows the page's text as a short toast, using the activity passed to the constructor
            // as context.
            Toast.makeText(activity, Topic, Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void RewardedAdsCall(String arg)
        {
            // Rewarded video is offered only through Unity; when its interstitial flag is "true"
            // the rewarded placement is shown and showListener reports the outcome, otherwise the
            // user gets a toast.
            if (globalVariable.getUishow().equals("true")) {
                UnityAds.show(GameplayActivity.this, UnityrewardedAdPlacement, new UnityAdsShowOptions(), showListener);
            } else
                {
                    Toast.makeText(getBaseContext(), "Reward video not available ", Toast.LENGTH_SHORT).show();
                }
        }
    }



    /**
     * WebView client that shows the spinner when a page starts, hides the loading screen when an
     * allowed page finishes, and limits navigation through Override_str and Current_page_finish.
     */
    private class Browser_home extends WebViewClient {
        Browser_home(){

        }
        @Override
        //1st call
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            // A recorded URL that differs from the starting one means the page moved on, so the
            // finish flag and recorded URL are cleared; with nothing recorded yet, as on the first
            // load, no reset happens.
            if(!Current_game_url.equals("") && !url.equals(Current_game_url))
            {
                Current_page_finish = false;
                Current_game_url = "";
            }
            webspinner.setVisibility(View.VISIBLE);
        }

        @Override
        //last call
        public void onPageFinished(WebView view, String url) {
            // Only a finish that follows an allowed navigation counts; its URL is recorded for
            // onPageStarted and the loading screen is hidden.
            if(Current_page_finish && !url.equals(""))
            {
                Current_game_url = url;
                setinvisiblefun();
            }
        }
        //1st call
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Returning false lets the WebView load the URL itself, and returning true stops it;
            // the first navigation passes only when Override_str is "Yes", and Current_page_finish
            // then blocks later ones until onPageStarted clears it.
            if(!Current_page_finish && Override_str.equals("Yes"))
            {
                Current_page_finish = true;
                return false;
            }
            else {
                return true;
            }
        }
    }


    //Gameplay Ads functions----------------------------------------
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Only a failed rewarded show tells the user; failed interstitial shows are ignored.
            if(Objects.equals(placementId, UnityrewardedAdPlacement))
            {
                Toast.makeText(getBaseContext(), "No Rewarded Video Now", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        // The completion state is not checked here, so any finished show of the rewarded placement
        // runs the page's RewardedFinishcall script on the UI thread, and every completed Unity
        // show, rewarded or not, triggers loadinterstitial to refill all enabled networks.
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            // Tell the game the rewarded video has finished
            if (Objects.equals(placementId, UnityrewardedAdPlacement))
            {
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:(function() { var head = RewardedFinishcall(); })()");
                    }
                });
            }
            //load ads
            loadinterstitial();

        }
    };

}
