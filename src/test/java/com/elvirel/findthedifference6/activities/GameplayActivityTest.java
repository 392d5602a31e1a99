/*
 * Tests the gameplay screen under Robolectric: the loading screen and game page, offline handling,
 * the page's calls through its JavaScript bridge, the exit and reset dialogs, ad start-up,
 * banners, interstitial rotation and rewarded video. Each test starts the activity that the
 * launcher resolves, sometimes after overwriting app settings by reflection or changing the shadow
 * network state. It then drives the main looper in virtual time and checks views, toasts, dialogs,
 * started intents, last loaded URLs and log lines written under each ad network's tag. Settings
 * changed on the application object stay in place for later starts within the same test, and
 * several tests rely on that.
 */
package com.elvirel.findthedifference6.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.elvirel.findthedifference6.R;
import com.elvirel.findthedifference6.util.GlobalClass;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The jobs of the gameplay screen, started as the launcher starts it, with the page's calls made through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {
    /**
     * Must equal the game URL that the settings object hands the screen, since several checks
     * compare loaded URLs with it.
     */
    private static final String GAME_URL = "file:///android_asset/index.html";
    /**
     * Robolectric builds the application per test; it is cast to the app's class so its settings
     * can be read and overwritten.
     */
    private final GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
    /**
     * Replaced by each launch, so after a second start in one test, controller and activity both
     * refer to the newest screen.
     */
    private ActivityController<GameplayActivity> controller;
    private GameplayActivity activity;

    /** The screen that the launcher opens. */
    private ActivityController<GameplayActivity> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher changes, because every test here assumes the
        // launcher is this screen.
        assertEquals(GameplayActivity.class.getName(), launch.getComponent().getClassName());
        // Builds but does not create the activity, so each caller chooses how far the lifecycle
        // goes.
        return controller = Robolectric.buildActivity(GameplayActivity.class, launch);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, but work posted or delayed on
     * the main looper is still pending when it returns.
     */
    private GameplayActivity start() {
        return activity = launch().setup().get();
    }

    /** Starts the screen and lets the ad start-up and the delayed banners run. */
    private GameplayActivity startWithAds() {
        start();
        // Runs every main-looper task due within 15 s of virtual time, which covers the delayed ad
        // start-up and banners these tests wait for.
        idle(15000);
        return activity;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs each task due by then; idle(0) runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void setting(String name, String value) {
        // Writes the private field of that name, because the settings object has no setters for
        // these values; a misspelt name fails at run time.
        ReflectionHelpers.setField(app, name, value);
    }

    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null models having no active network, which NetworkStatus reads as offline; the
        // connected Wi-Fi info models being online.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private WebView webView() {
        return activity.findViewById(R.id.webView);
    }

    private GameplayActivity.JavaScriptInterface page() {
        // The object the screen registered under the name the page uses, so tests call the page's
        // entry points directly; it is null if no bridge was added.
        return (GameplayActivity.JavaScriptInterface) shadowOf(webView()).getJavascriptInterface("JSInterface");
    }

    /** Makes the page's call on a thread of its own with a looper, as the WebView's bridge does, then runs what it hands to the screen. */
    private static void fromPage(Runnable call) throws Exception {
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        // The FutureTask lets get() rethrow anything the call throws, which fails the test, and
        // caps the wait at 10 s.
        FutureTask<Void> task = new FutureTask<>(call, null);
        new Handler(bridge.getLooper()).post(task);
        task.get(10, TimeUnit.SECONDS);
        // Quitting stops the thread's looper, so no thread is left behind after each call.
        bridge.quit();
        // Runs the work the call posted to the main looper, so its effects are visible to the
        // checks that follow.
        idle(0);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String loadingText() {
        return ((TextView) activity.findViewById(R.id.gameplayloading)).getText().toString();
    }

    private static long logs(String tag, String message) {
        // Matches by prefix, so "interstitial loaded" also counts lines that carry an ad unit id
        // after the text.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    private static AlertDialog dialog() {
        // The latest dialog shown in this test, or null if none was shown.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Lets any work the click posted run before the caller checks the result.
        idle(0);
    }

    /**
     * Only create runs first, so the URL loaded in onCreate can be checked before the remaining
     * lifecycle steps run.
     */
    @Test
    public void startShowsLoadingScreenAndLoadsGameWithBridge() {
        activity = launch().create().get();
        assertEquals(GAME_URL, shadowOf(webView()).getLastLoadedUrl());
        controller.start().postCreate(null).resume().visible();
        for (int id : new int[] {R.id.gameplaybackground, R.id.gameplayicon, R.id.gameplayname, R.id.gameplayonegametxt, R.id.gameplayloading, R.id.web_progressBar}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        assertEquals(app.getString(R.string.game_name), ((TextView) activity.findViewById(R.id.gameplayname)).getText().toString());
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        assertNotNull(page());
        assertEquals(View.INVISIBLE, webView().getVisibility());
        // The banner letter is picked at start from the default list "g,u,a,i" held by the
        // settings object.
        assertTrue(Arrays.asList("g", "u", "a", "i").contains(app.getRandombanner()));
    }

    /**
     * Going offline before start means the page is never loaded; the refresh button retries and
     * loads it only once the network is back.
     */
    @Test
    public void noNetworkAtStartAndRefreshButton() {
        network(false);
        start();
        assertEquals("check your internet connection", loadingText());
        assertEquals(View.GONE, visibility(R.id.web_progressBar));
        // null shows that nothing at all was loaded into the WebView.
        assertNull(shadowOf(webView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(R.id.refresh_button));

        activity.findViewById(R.id.refresh_button).performClick();
        // While still offline, refresh only shows a toast and leaves the button in place.
        assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.refresh_button));

        network(true);
        activity.findViewById(R.id.refresh_button).performClick();
        // Once online, the same button loads the game page and hides itself.
        assertEquals(GAME_URL, shadowOf(webView()).getLastLoadedUrl());
        assertEquals(View.GONE, visibility(R.id.refresh_button));
    }

    @Test
    public void loadingProgressFromPage() throws Exception {
        start();
        GameplayActivity.JavaScriptInterface page = page();
        // The page's value 42.6 shows rounded as "Loading 43 %", and the WebView stays hidden
        // while loading goes on.
        fromPage(() -> page.startProcess("42.6"));
        assertEquals("Loading 43 %", loadingText());
        assertEquals(View.INVISIBLE, webView().getVisibility());
        // A text value is shown as given after "Loading", without the percent sign.
        fromPage(() -> page.startProcessString("x"));
        assertEquals("Loading x", loadingText());

        fromPage(() -> page.startProcess("99"));
        // At 99 the screen swaps the loading views for the game; the swap shows only after
        // idle(10) lets the posted or short delayed work run.
        idle(10);
        assertEquals(View.VISIBLE, webView().getVisibility());
        assertEquals(View.INVISIBLE, visibility(R.id.gameplayloading));
        assertEquals(View.INVISIBLE, visibility(R.id.gameplaybackground));
        assertEquals(View.GONE, visibility(R.id.web_progressBar));
    }

    @Test
    public void gameLoadedCompletedShowsGameAndUiInvisibleHidesLoadingViews() {
        start();
        // Called straight on the test thread rather than through fromPage; the views change only
        // once the looper runs.
        page().uiinvisiblefun("");
        idle(100);
        assertEquals(View.INVISIBLE, visibility(R.id.gameplayicon));
        assertEquals(View.INVISIBLE, visibility(R.id.gameplayname));
        assertEquals(View.INVISIBLE, webView().getVisibility());

        // Hiding the loading views alone leaves the game hidden; GameloadedCompleted is what
        // reveals the WebView.
        page().GameloadedCompleted("");
        idle(10);
        assertEquals(View.VISIBLE, webView().getVisibility());
    }

    @Test
    public void backPressAsksBeforeExit() {
        start();
        // Back goes through the dispatcher, so the screen's own back handling runs instead of a
        // plain finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Confirm Exit This Game..!!!", shadowOf(dialog()).getTitle().toString());
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * Reset first asks in a dialog, and confirming while online sets the level to 1, reloads the
     * page, then finishes the screen and starts it again.
     */
    @Test
    public void resetFromPageResetsLevelAndRestarts() {
        start();
        page().Reset("");
        assertEquals("Reset Game..!!!", shadowOf(dialog()).getTitle().toString());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("javascript:(function() { var head = scoreController.setLevel(1); var head = location.reload(); })()",
                shadowOf(webView()).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
        assertEquals(GameplayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Going offline after start makes a confirmed reset only warn; its toast text has a capital C,
     * unlike the loading message.
     */
    @Test
    public void resetOfflineOnlyWarns() {
        start();
        network(false);
        page().Reset("");
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensUrl() {
        start();
        // The argument is used as the URL of a browsable view intent.
        page().Rateus("https://example.org/rate");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/rate"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /**
     * Ad start-up waits on the consent update; each SDK is started once per screen, and AdMob
     * loads both an interstitial and a rewarded ad.
     */
    @Test
    public void adStartUpAfterConsent() {
        startWithAds();
        assertEquals(1, logs("UMP", "consent information updated"));
        assertEquals(1, logs("AdMob", "Mobile Ads initialised"));
        assertTrue(logs("AdMob", "interstitial loaded") > 0);
        assertTrue(logs("AdMob", "rewarded loaded") > 0);
        assertEquals(1, logs("UnityAds", "initialised"));
        assertEquals(1, logs("AppLovin", "initialised"));
    }

    @Test
    public void mobileAdsInitialisedOnceWithEarlierConsentAndOtherNetworksOnlyWhenOn() {
        startWithAds();
        // With both Unity flags and both MAX flags off, neither of those SDKs is started on the
        // next start.
        setting("ubshow", "false");
        setting("uishow", "false");
        setting("abshow", "false");
        setting("aishow", "false");
        // Clearing the log makes the counts below cover only the second start.
        ShadowLog.clear();
        // consent from the first start lets this one request ads at once, and its update asks again
        startWithAds();
        assertEquals(1, logs("AdMob", "Mobile Ads initialised"));
        assertEquals(0, logs("UnityAds", "initialised"));
        assertEquals(0, logs("AppLovin", "initialised"));
    }

    @Test
    public void bannerOfPickedNetworkAndSpaceForIt() {
        // The letter "g" alone forces the AdMob banner.
        setting("bannerstr", "g");
        startWithAds();
        ViewGroup place = activity.findViewById(R.id.googlebannerAdLayout);
        assertTrue(place.getChildCount() > 0 && place.getChildAt(0) instanceof AdView);

        // The height is measured after layout; space for a banner shrinks the WebView to 93 % of
        // it, so 800 px becomes 800 * 93 / 100 = 744.
        int height = webView().getMeasuredHeight();
        assertTrue(height > 0);
        page().PutSpaceForBannerAds("Yes");
        idle(10);
        assertEquals(height * 93 / 100, webView().getLayoutParams().height);
    }

    @Test
    public void bannerPlaceFollowsLetterAndSetting() {
        // A MAX banner has no place in the layout; it is the last child added to the content root,
        // while the other networks fill their own places.
        Map<String, Integer> places = Map.of("u", R.id.unitybannerAdLayout, "a", android.R.id.content, "i", R.id.ironbannerAdLayout);
        Map<String, Class<?>> banners = Map.of("u", BannerView.class, "a", MaxAdView.class, "i", IronSourceBannerLayout.class);
        // The order of Map.of keys is unspecified, which does not matter here because each pass
        // restarts the screen with one letter.
        for (String letter : places.keySet()) {
            setting("bannerstr", letter);
            startWithAds();
            ViewGroup place = activity.findViewById(places.get(letter));
            View banner = place.getChildAt(place.getChildCount() - 1);
            assertTrue(letter, banners.get(letter).isInstance(banner) && banner.getVisibility() == View.VISIBLE);
        }
        setting("bannerstr", "i");
        // With the game banner setting "No", no banner is added even for the network that was
        // picked.
        setting("gamebanneradshow", "No");
        startWithAds();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ironbannerAdLayout)).getChildCount());
    }

    @Test
    public void adsCallsShowInterstitialsInTurn() {
        startWithAds();
        // The rotation from a fresh start runs Unity, AdMob, MAX, IronSource, then Unity again;
        // null skips the reload check for AdMob.
        String[][] turns = {{"UnityAds", "shown interstitial", "loaded interstitial"}, {"AdMob", "interstitial shown", null},
                {"AppLovin", "interstitial shown", "interstitial loaded"}, {"IronSource", "interstitial shown", "interstitial loaded"},
                {"UnityAds", "shown interstitial", "loaded interstitial"}};
        for (String[] turn : turns) {
            long shown = logs(turn[0], turn[1]);
            long loaded = turn[2] == null ? 0 : logs(turn[0], turn[2]);
            page().AdsCall("");
            // Each call shows its ad after exactly 1000 ms: nothing appears at 999 ms, and the ad
            // shows at 1000 ms.
            idle(999);
            assertEquals(shown, logs(turn[0], turn[1]));
            idle(1);
            assertEquals(turn[0], shown + 1, logs(turn[0], turn[1]));
            // the closed ad is loaded again
            assertTrue(turn[0], turn[2] == null || logs(turn[0], turn[2]) > loaded);
        }
    }

    @Test
    public void adsCallFallsThroughToNextReadyNetwork() {
        // With Unity interstitials off, the first call goes to AdMob, the next network in the
        // rotation.
        setting("uishow", "false");
        startWithAds();
        page().AdsCall("");
        idle(1000);
        assertEquals(1, logs("AdMob", "interstitial shown"));
        assertEquals(0, logs("UnityAds", "shown"));

        // with MAX the only interstitial network, nothing has made its interstitial when the page asks
        for (String flag : new String[] {"gbshow", "gishow", "ubshow", "iishow"}) {
            // uishow is still false from above, so with these four flags off MAX is the only
            // interstitial network left on.
            setting(flag, "false");
        }
        startWithAds();
        page().AdsCall("");
        idle(1000);
        assertEquals(0, logs("AppLovin", "interstitial shown"));
    }

    @Test
    public void failedMaxLoadIsRetriedAfterGrowingDelay() {
        startWithAds();
        long loads = logs("AppLovin", "interstitial loaded");
        // The ad unit id decides which MAX ad is loaded again; two failures in a row come before
        // any retry has run.
        activity.onAdLoadFailed("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", null);
        activity.onAdLoadFailed("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", null);
        // failures in a row: retried after 2 s, then after 4 s
        for (int retry = 1; retry <= 2; retry++) {
            // Both retries are timed from these calls, so the loads land at exactly 2000 ms and
            // 4000 ms of virtual time.
            idle(1999);
            assertEquals(loads, logs("AppLovin", "interstitial loaded"));
            idle(1);
            assertEquals(++loads, logs("AppLovin", "interstitial loaded"));
        }

        // a failed MAX banner is what is loaded again, also with MAX interstitials off
        setting("bannerstr", "a");
        setting("aishow", "false");
        startWithAds();
        long banners = logs("AppLovin", "banner loaded");
        // This is the first failure on the fresh screen, so its retry comes after 2 s.
        activity.onAdLoadFailed("YOUR_MAX_BANNER_AD_UNIT_ID", null);
        idle(2000);
        assertEquals(banners + 1, logs("AppLovin", "banner loaded"));
    }

    /**
     * With AdMob off, the rewarded placement is not ready right after start, and it is ready once
     * 5 s of virtual time have passed.
     */
    @Test
    public void rewardedVideoRunsRewardWhenComplete() {
        // without Mobile Ads the placements load only once Unity's start-up delay is over
        setting("gbshow", "false");
        setting("gishow", "false");
        start();
        page().RewardedAdsCall("");
        idle(0);
        assertEquals("No Rewarded Video Now", ShadowToast.getTextOfLatestToast());

        idle(5000);
        page().RewardedAdsCall("");
        idle(0);
        // A completed video makes the screen call the page's reward function through a javascript:
        // URL.
        assertEquals("javascript:(function() { var head = RewardedFinishcall(); })()", shadowOf(webView()).getLastLoadedUrl());
    }

    /**
     * With Unity interstitials off, rewarded video is refused with its own message, and no Unity
     * ad is shown.
     */
    @Test
    public void rewardedVideoOffSaysNotAvailable() {
        setting("uishow", "false");
        startWithAds();
        page().RewardedAdsCall("");
        idle(0);
        assertEquals("Reward video not available ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logs("UnityAds", "shown"));
    }

    @Test
    public void checkConnectionOfflineOffersTryAgain() {
        start();
        page().Checkconnection("");
        idle(100);
        // While online the check opens no dialog.
        assertNull(dialog());

        network(false);
        page().Checkconnection("");
        idle(100);
        AlertDialog first = dialog();
        assertTrue(shadowOf(first).getMessage().toString().startsWith("Internet not available, "));
        assertEquals("Try Again", first.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(first, AlertDialog.BUTTON_POSITIVE);
        // Try Again runs the check again, and because the device is still offline a new dialog
        // opens.
        assertTrue(dialog() != first && dialog().isShowing());
    }

    @Test
    public void noadsShowsMessage() {
        start();
        // The page's argument is shown as the toast text.
        page().Noads("Thanks for playing");
        assertEquals("Thanks for playing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseMutesAndResumeRestoresAndStateIsKept() {
        start();
        controller.pause();
        // Pausing mutes the game's sound through a javascript: URL and pauses both the WebView and
        // IronSource; resuming restores them.
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(0); })()", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(shadowOf(webView()).wasOnPauseCalled());
        assertEquals(1, logs("IronSource", "paused"));
        controller.resume();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(1); })()", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(shadowOf(webView()).wasOnResumeCalled());
        // Two resumes are counted: the first from setup at start and the second from the explicit
        // resume here.
        assertEquals(2, logs("IronSource", "resumed"));

        shadowOf(webView()).pushEntryToHistory("file:///android_asset/level2.html");
        Bundle state = new Bundle();
        // The WebView's history goes into the saved state, so a new screen built from it returns
        // to the same page, such as a later level.
        controller.saveInstanceState(state);
        activity = Robolectric.buildActivity(GameplayActivity.class).setup(state).get();
        assertEquals("file:///android_asset/level2.html", webView().copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void webViewClientKeepsGamePageAndShowsSpinner() {
        start();
        page().GameloadedCompleted("");
        idle(10);
        WebView view = webView();
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.org/other"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // Returning true means the WebView does not load this link to another site itself.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        shadowOf(view).getWebViewClient().onPageStarted(view, GAME_URL, null);
        // A new page start shows the spinner again, even after the game has been shown.
        assertEquals(View.VISIBLE, visibility(R.id.web_progressBar));
    }
}
