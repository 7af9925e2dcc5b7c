/*
 * Drives the game screen's platform features through Robolectric and checks what reaches the
 * player log, the SDK log, the game's answers and the shadowed system services. Each test launches
 * the screen from the manifest through Game, calls one feature, then reads started intents,
 * dialogs, clipboard, vibrator or process state. Installed packages and their intent filters
 * decide which store or link route is taken. SDK fields are set by reflection to choose a channel
 * or fire a callback, and the channel is reset after each test.
 */
package com.hl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wf.sdk.CnMixSdk;
import com.wf.sdk.callback.IAdvertisementCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * The https store page expected when no store app is installed.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.dalteria.aligames";

    /**
     * The SDK instance keeps its channel across tests, so the channel changed in
     * customerServiceByChannel is put back to 0 here before the next test runs.
     */
    @After
    public void backToChannelZero() {
        ReflectionHelpers.setField(CnMixSdk.getInstance(), "currChannel", 0);
    }

    /**
     * True when at least one message under the tag starts with the prefix.
     */
    private static boolean logged(String tag, String prefix) {
        return !Game.log(tag, prefix).isEmpty();
    }

    /** Installs a package whose one activity takes VIEW intents of this scheme. */
    private static void install(String packageName, int versionCode, String scheme) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        // A null scheme installs the package with no activity, so it exists for package lookups
        // but answers no VIEW intent; the store-page test relies on this.
        packages.installPackage(info);
        if (scheme != null) {
            ComponentName viewer = new ComponentName(packageName, packageName + ".View");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so the filter needs
            // it to match.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            packages.addActivityIfNotPresent(viewer);
            packages.addIntentFilterForActivity(viewer, filter);
        }
    }

    /**
     * Returns and removes the oldest intent the activity started, or null if none, so repeated
     * calls see each launch in turn.
     */
    private static Intent started(MainUnityActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lifecycleReachesPlayerAndSdk() throws Exception {
        ActivityController<MainUnityActivity> controller = Game.build().setup();
        // Draining the main looper lets the deferred player creation and SDK init answer run
        // before any event is sent.
        Game.idle();
        MainUnityActivity activity = controller.get();
        controller.pause().resume();
        activity.onNewIntent(new Intent("again"));
        activity.onConfigurationChanged(new Configuration());
        activity.onLowMemory();
        // onLowMemory and a critical trim level each reach the player as "lowMemory"; the count of
        // two checked below depends on both.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onWindowFocusChanged(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.stop().restart();
        // Null result data is expected to be logged literally as "null" in the SDK message.
        activity.onActivityResult(5, 0, null);
        activity.onRequestPermissionsResult(6, new String[]{"p"}, new int[]{0});
        activity.onBackPressed();

        // Prefixes are used because the logged intent and event text goes on with details that
        // vary.
        for (String prefix : new String[]{"pause", "resume", "newIntent Intent { act=again", "configurationChanged",
                "windowFocusChanged false", "injectEvent KeyEvent", "injectEvent MotionEvent { action=ACTION_DOWN",
                "injectEvent MotionEvent { action=ACTION_HOVER_MOVE"}) {
            assertTrue(prefix, logged("UnityPlayer", prefix));
        }
        assertEquals(2, Collections.frequency(Game.log("UnityPlayer"), "lowMemory"));
        // onStart is only expected here because of the stop and restart above.
        for (String prefix : new String[]{"onPause", "onResume", "onNewIntent", "onConfigurationChanged", "onStop",
                "onRestart", "onStart", "onActivityResult 5 0 null", "onRequestPermissionsResult 6 [p] [0]",
                "onBackPressed"}) {
            assertTrue(prefix, logged("CnMixSdk", prefix));
        }
        // Some call in this sequence also gives the game one answer of type 10, code 0, with empty
        // data.
        assertEquals("", Game.answer(10, 0));
    }

    @Test
    public void eventsBeforeThePlayerAreReplayed() {
        // No idle yet, so the player does not exist and the events below must wait.
        MainUnityActivity activity = Game.build().create().start().resume().get();
        activity.onLowMemory();
        activity.onNewIntent(new Intent("early"));
        assertFalse(Game.log("UnityPlayer").contains("created"));
        Game.idle();
        List<String> player = new ArrayList<>(Game.log("UnityPlayer"));
        // Messages sent to the game are dropped so only player calls stay, in order.
        player.removeIf(message -> message.startsWith("UnitySendMessage"));
        // After the idle, the player is created first, then gets the resume from before its
        // creation, then the queued low-memory and new-intent events in call order.
        assertEquals(List.of("created", "resume", "lowMemory"), player.subList(0, 3));
        assertTrue(player.get(3), player.get(3).startsWith("newIntent Intent { act=early"));
    }

    @Test
    public void shareOpensChooser() throws Exception {
        MainUnityActivity activity = Game.launch();
        assertTrue(activity.isSupportShare());
        activity.share("{\"title\":\"Join\",\"content\":\"Play now\"}");
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Play now", send.getStringExtra(Intent.EXTRA_TEXT));
        // A share that starts the chooser also answers the game with type 8, code 0, empty data.
        assertEquals("", Game.answer(8, 0));
    }

    @Test
    public void shareWithoutTitleSharesNothing() throws Exception {
        MainUnityActivity activity = Game.launch();
        activity.share("{\"content\":\"Play now\"}");
        // Without a title, no chooser is started and no type 8 success answer is sent.
        assertNull(started(activity));
        assertNull(Game.answer(8, 0));
    }

    @Test
    public void forumAccountCentreAndAgreementReachSdk() {
        MainUnityActivity activity = Game.launch();
        assertTrue(activity.isSupportForum());
        assertTrue(activity.isSupportAccountCenter());
        activity.showForum();
        activity.showAccountCenter();
        activity.showAgreement("privacy");
        // The SDK logs the forum call under this spelling, so the prefix must match it exactly.
        assertTrue(logged("CnMixSdk", "junmpToForum"));
        assertTrue(logged("CnMixSdk", "showAccountCenter"));
        assertTrue(logged("CnMixSdk", "showAgreement privacy"));
    }

    @Test
    public void rewardedAdIsShownRewardedClosedThenNotReady() throws Exception {
        MainUnityActivity activity = Game.launch();
        assertTrue(activity.isSupportAd());
        activity.showAd();
        activity.showAd();
        List<String> ads = new ArrayList<>();
        for (JSONObject answer : Game.answers()) {
            if (answer.getInt("type") == 14) {
                ads.add(answer.getInt("code") + ":" + answer.getString("data"));
            }
        }
        // Two showAd calls give four type 14 answers in arrival order as code:data, which the test
        // name reads as shown, rewarded and closed for the first call, then not ready for the
        // second.
        assertEquals(List.of("0:0", "0:1", "-1:2", "-1:1"), ads);
    }

    @Test
    public void adNotLoadedAnswersZero() throws Exception {
        MainUnityActivity activity = Game.launch();
        // Fires a load failure through the SDK's reward-video callback, read by reflection.
        IAdvertisementCallback ads = ReflectionHelpers.getField(CnMixSdk.getInstance(), "rewardVideoCallback");
        ads.onLoadFail("3", "no fill");
        activity.showAd();
        // With no ad loaded, showAd answers type 14, code -1, data "0" and never asks the SDK to
        // show a video.
        assertEquals("0", Game.answer(14, -1));
        assertFalse(logged("CnMixSdk", "showRewardVideo"));
    }

    @Test
    public void customerServiceByChannel() {
        MainUnityActivity activity = Game.launch();
        // true sends the JSON to openService; false sends the address to openServiceWithUrl.
        activity.showCustomServer(true, "{\"q\":1}");
        activity.showCustomServer(false, "https://help");
        assertTrue(logged("CnMixSdk", "openService {\"q\":1}"));
        assertTrue(logged("CnMixSdk", "openServiceWithUrl https://help"));
        assertTrue(activity.isSupportCustomServer());
        // Customer service is supported on channel 0 but is expected to be off for each of
        // channels 4, 11 and 13.
        for (int channel : new int[]{4, 11, 13}) {
            ReflectionHelpers.setField(CnMixSdk.getInstance(), "currChannel", channel);
            assertEquals(channel, activity.getChannelId());
            assertFalse(activity.isSupportCustomServer());
        }
    }

    @Test
    public void storePageInPlayStore() {
        // The store package is installed without a VIEW filter; its presence alone picks the
        // market route.
        install("com.android.vending", 1, null);
        MainUnityActivity activity = Game.launch();
        activity.LaunchAppDetail();
        Intent store = started(activity);
        assertEquals("market://details?id=com.dalteria.aligames", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // Opening the store page is expected to kill the game's own process afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void storePageInBrowserWithoutPlayStore() {
        // With no store package but an https handler, the https page is opened with no target
        // package.
        install("org.example.browser", 1, "https");
        MainUnityActivity activity = Game.launch();
        activity.LaunchAppDetail();
        Intent store = started(activity);
        assertEquals(PLAY, store.getDataString());
        assertNull(store.getPackage());
    }

    @Test
    public void linksOpenInBrowserOnlyWhenOneExists() {
        MainUnityActivity activity = Game.launch();
        // Returns false and starts nothing when no activity takes https; the same call returns
        // true once a browser is installed.
        assertFalse(activity.launchLinkDetail(2, "https://example.org/news", ""));
        assertNull(started(activity));
        install("org.example.browser", 1, "https");
        assertTrue(activity.launchLinkDetail(2, "https://example.org/news", ""));
        assertEquals("https://example.org/news", started(activity).getDataString());
    }

    @Test
    public void facebookLinkByAppVersion() {
        MainUnityActivity activity = Game.launch();
        String page = "https://www.facebook.com/game";
        assertTrue(activity.launchLinkDetail(1, page, "123"));
        assertEquals(page, started(activity).getDataString());

        install("com.facebook.katana", 3002849, "fb");
        activity.launchLinkDetail(1, page, "123");
        Intent old = started(activity);
        assertEquals("fb://page/123", old.getDataString());
        assertEquals("com.facebook.katana", old.getPackage());

        // Reinstalled with versionCode 3002850, the link becomes facewebmodal with the page URL as
        // href, so 3002850 is the lowest version that takes the newer form.
        install("com.facebook.katana", 3002850, "fb");
        activity.launchLinkDetail(1, page, "123");
        assertEquals("fb://facewebmodal/f?href=" + page, started(activity).getDataString());
    }

    @Test
    public void openUdidComesFromAndroidId() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3");
        // The expected id is the name-based UUID of the ANDROID_ID's UTF-8 bytes, so the same
        // device id always gives the same value.
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes(StandardCharsets.UTF_8)).toString(),
                Game.launch().getOpenUDID());
    }

    @Test
    public void textIsCopiedToClipboard() {
        MainUnityActivity activity = Game.launch();
        activity.CopyTextToClipboard("guid-42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("guid-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void registrationInformationComesFromSdk() {
        // In this environment the SDK's registration information is an empty string.
        assertEquals("", Game.launch().getGameRegistrationInformation());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void countryCodeFollowsLocale() {
        assertEquals("FR", Game.launch().getCountryCode());
    }

    @Test
    public void exitDialogCancelsOrQuits() {
        MainUnityActivity activity = Game.launch();
        activity.exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出游戏", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(activity.isFinishing());

        activity.exit();
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button reaches System.exit, which Game.refuseExit turns into a
        // SecurityException; putting the idle inside the lambda also catches an exit that runs
        // later on the looper.
        assertThrows(SecurityException.class, () -> {
            quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Game.idle();
        });
        // The SDK release and finish happen before the exit call is refused.
        assertTrue(logged("CnMixSdk", "release"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vibrateRunsTheVibrator() {
        MainUnityActivity activity = Game.launch();
        activity.setVibrate(120, 80);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The first argument, 120, is the expected vibration length in milliseconds; the second is
        // not checked.
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void restartStartsGameInNewTask() {
        MainUnityActivity activity = Game.launch();
        activity.reStart();
        Intent restart = started(activity);
        assertEquals(ReStartActivity.class.getName(), restart.getComponent().getClassName());
        // The started ReStartActivity is built by hand, because Robolectric does not run started
        // activities on its own.
        ReStartActivity bridge = Robolectric.buildActivity(ReStartActivity.class, restart).create().get();
        Intent game = shadowOf(bridge).getNextStartedActivity();
        assertEquals(MainUnityActivity.class.getName(), game.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masked so that other flags on the intent do not affect the check.
        assertEquals(flags, game.getFlags() & flags);
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void currentVisibleActivityAndEngineCalls() {
        ActivityController<MainUnityActivity> controller = Game.build().setup();
        Game.idle();
        MainUnityActivity activity = controller.get();
        // The static current activity and visibility flag follow the lifecycle: set by resume,
        // cleared by pause.
        assertSame(activity, MainUnityActivity.getCurrentActivity());
        assertTrue(MainUnityActivity.isActivityVisible());
        controller.pause();
        assertFalse(MainUnityActivity.isActivityVisible());
        activity.onUnityPlayerUnloaded();
        // Unloading the player only moves the task back; the process stays alive until the player
        // quits.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.onUnityPlayerQuitted();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
