/*
 * Hosts the Unity player in an Android activity and connects it to the CnMixSdk channel SDK for
 * init, login, role events, payment, ads, sharing, links and exit. onCreate only starts SDK init.
 * The UnityPlayer is created later, when onInitSuccess posts message 101 to the handler. Lifecycle
 * events that arrive before then are queued as InternalActivityInfo records, and
 * handleSaveActivityInfos replays them after creation. Results go back through
 * SDKCallback.unityCallback4QSDK as an integer code, a status (0 or -1) and a string payload.
 * Login is gated by the mInit, isInitFail, askInitWhenLogin and isAskLogin flags, so a failed init
 * can be retried from doLogin.
 */
package com.hl.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.wf.sdk.CnMixSdk;
import com.wf.sdk.callback.IAdvertisementCallback;
import com.wf.sdk.callback.ICompleteOrderCallBack;
import com.wf.sdk.callback.IExitAppCallBack;
import com.wf.sdk.callback.ILoginCallBack;
import com.wf.sdk.callback.IPayCallBack;
import com.wf.sdk.callback.ISdkBaseCallBack;
import com.wf.sdk.model.CnLoginResult;
import com.wf.sdk.model.PayInfo;
import com.wf.sdk.model.PayResult;
import com.wf.sdk.model.ShareInfo;
import com.wf.sdk.model.UserRoleInfo;
import com.wf.sdk.plug.AppShare;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainUnityActivity extends Activity implements IUnityPlayerLifecycleEvents
{
    private static final String TAG = "MainUnityActivity";
    /**
     * Set in onCreate and never cleared. It is what getCurrentActivity returns, so it stays null
     * until the first onCreate.
     */
    private static Activity mCurrentActivity = null;
    /**
     * Cleared in onPause and set only when the window gains focus. Losing focus alone leaves it
     * true.
     */
    private static boolean mIsActivityVisible = false;

    /**
     * Stays null until initUnity runs. Every lifecycle and input forwarder checks it and either
     * queues the event or falls back to the default Activity handling.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * True between onResume and onPause. initUnity reads it to decide whether to replay a
     * pause/resume cycle on the new player.
     */
    private boolean isNativeResume = false;
    private boolean isUnityCompleted  = false;
    /**
     * Raw list of InternalActivityInfo records, filled only while mUnityPlayer is null and
     * replaced with a new list once they have been replayed.
     */
    private ArrayList onCallActivityInfos = new ArrayList();
    /**
     * Created in onCreate. Its only job is to turn message arg1 101 into initUnity.
     */
    private Handler handler;
    /**
     * Set by the reward-video load callbacks registered in initAd. showAd refuses to show anything
     * while it is false.
     */
    private boolean mInitAcd = false;
    /**
     * Becomes true only in onInitSuccess. doLogin will not call the SDK login until it is set.
     */
    private boolean mInit = false;
    private String userId = null;
    /**
     * Holds the last successful login's values. payCreateOrder copies token into its payload, and
     * both fields stay null until a login succeeds.
     */
    private String token = null;
    /**
     * Lets doLogin tell a failed init (retry it) apart from one still running (do nothing).
     */
    private boolean isInitFail=false;
    /**
     * Set when doLogin has to re-run a failed init. Whichever of onInitSuccess or initUnity sees
     * it first clears it and performs the deferred login.
     */
    private boolean askInitWhenLogin=false;
    /**
     * Blocks a second SDK login request while one is outstanding. Both login callbacks clear it.
     */
    private boolean isAskLogin=false;
    /**
     * Fetched lazily on the first setVibrate call and reused afterwards.
     */
    private Vibrator vibrator;

    //----------------------------------------------sdk初始化回调--------------------------------------------------
    private  ISdkBaseCallBack mISdkBaseCallBack = new ISdkBaseCallBack(){
        /**
         *  sdk 初始化失败
         *
         * @param msg  错误码
         */
        @Override
        public void onInitFail(String msg) {
            Log.d(TAG, "onInitFail is: "+msg);
            // Recording the failure makes a later doLogin re-run init rather than wait for a
            // success that will not come.
            isInitFail=true;
            // Both buttons run the same teardown: release the SDK, finish every activity in the
            // task, then kill the process.
            new AlertDialog.Builder(MainUnityActivity.this).setMessage("游戏初始化失败，退出游戏").setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CnMixSdk.getInstance().release();
                            finishAffinity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CnMixSdk.getInstance().release();
                    finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }).create().show();
            // The failure is reported (code 0, status -1, SDK message) as soon as the dialog is
            // shown, not when a button is pressed.
            SDKCallback.unityCallback4QSDK(0, -1,msg);
        }
        /**
         *  sdk 初始化成功
         */
        @Override
        public void onInitSuccess() {
            Log.d(TAG, "onInitSuccess");
            mInit = true;
            isInitFail=false;
            // The player is created only the first time init succeeds. A retried init after the
            // player exists skips this step.
            if(mUnityPlayer==null){
                // sendMessage only enqueues the message, so initUnity runs on a later pass of the
                // handler's looper, after this callback and the askInitWhenLogin block below have
                // finished.
                Message protectMsg = Message.obtain();
                protectMsg.arg1 = 101;
                handler.sendMessage(protectMsg);
            }
            // This is the success of a retry started by doLogin. Because the flag is cleared here
            // before the queued initUnity runs, initUnity will not call doLogin a second time.
            if(askInitWhenLogin){
                askInitWhenLogin=false;
                doLogin();
                initAd();
            }
        }

        @Override
        public void onLogout() {
            Log.d(TAG, "onLogout is: "+CnMixSdk.getInstance().getUserId());
            // Logout reaches the game as code 2 with status 0 and an empty payload.
            SDKCallback.unityCallback4QSDK(2, 0 ,"");
        }
    };

    private void doInitSDK(){
        // The flag is reset before each attempt, so doLogin calls made while this attempt runs
        // wait instead of starting yet another init.
        isInitFail = false;
        CnMixSdk.getInstance().init(this,mISdkBaseCallBack);

    }


    // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
    // UnityPlayerActivity calls this from 'onCreate'
    // @param cmdLine the current command line arguments, may be null
    // @return the modified command line string or null
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        // The hook returns the arguments unchanged, including null.
        return cmdLine;
    }

    // Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature request has to come before any content view is set, so it precedes
        // super.onCreate and the later setContentView in initUnity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        Log.d(TAG, "activity onCreate");
        // The "unity" extra goes through the overridable hook and is written back into the intent
        // under the same key.
        String cmdLine =  updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // No Looper is passed, so the handler is bound to the thread running onCreate and
        // initUnity runs on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.arg1 == 101){
                    Log.d(TAG, "----sdk initUnity");
                    initUnity(MainUnityActivity.this);
                }
            }
        };

        mCurrentActivity = this;
        // No player is created here. A successful init triggers its creation through the handler.
        doInitSDK();
    }
    // Quit Unity
    @Override protected void onDestroy ()
    {
        Log.d(TAG, "----sdk onDestroy");
        // The player may never have been created if init did not succeed.
        if (mUnityPlayer != null)
            mUnityPlayer.destroy();
        super.onDestroy();
        CnMixSdk.getInstance().onDestroy();
        // The process is terminated right after the SDK's onDestroy, so no state outlives the
        // destroyed activity.
        System.exit(0);
    }
    // onPause()/onResume() must be sent to UnityPlayer to enable pause and resource recreation on resume.
    @Override protected void onPause()
    {
        super.onPause();

        Log.d(TAG, "activity onPause");
        isNativeResume = false;
        mIsActivityVisible=false;
        // The forward-or-queue pattern used by every lifecycle method: pass the event to an
        // existing player, otherwise record it so handleSaveActivityInfos can replay it in arrival
        // order.
        if(mUnityPlayer!=null){
            mUnityPlayer.pause();
        }else{
            InternalActivityInfo info = new InternalActivityInfo();
            info.infoName = InternalActivityInfo.Pause;
            onCallActivityInfos.add(info);
        }
        // The SDK is told about the pause whether or not the player exists yet.
        CnMixSdk.getInstance().onPause();

    }

    @Override protected void onResume()
    {
        super.onResume();

        Log.d(TAG, "activity onResume");
        isNativeResume = true;
        if(mUnityPlayer!=null){
            mUnityPlayer.resume();
        }else{
            InternalActivityInfo info = new InternalActivityInfo();
            info.infoName = InternalActivityInfo.Resume;
            onCallActivityInfos.add(info);
        }

        CnMixSdk.getInstance().onResume();
       
        // Code 10 is sent on every native resume, even before the player exists.
        SDKCallback.unityCallback4QSDK(10,0,"");
    }

    @Override public void onLowMemory()
    {
        Log.d(TAG, "----sdk onLowMemory");
        super.onLowMemory();
        if(mUnityPlayer!=null){
            mUnityPlayer.lowMemory();
        }else {
            InternalActivityInfo info = new InternalActivityInfo();
            info.infoName = InternalActivityInfo.LowMemory;
            onCallActivityInfos.add(info);
        }
    }
    @Override public void onTrimMemory(int level)
    {
        Log.d(TAG, "----sdk onTrimMemory");
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL is acted on. Other trim levels neither reach the
        // player nor get queued.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            if(mUnityPlayer!=null){
                mUnityPlayer.lowMemory();
            }else {
                InternalActivityInfo info = new InternalActivityInfo();
                info.infoName = InternalActivityInfo.TrimMemory;
                onCallActivityInfos.add(info);
            }
        }
    }
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "activity onConfigurationChanged");

        if(mUnityPlayer!=null){
            mUnityPlayer.configurationChanged(newConfig);
        }else {
            InternalActivityInfo info = new InternalActivityInfo();
            // The new Configuration is stored with the record because the replay has to hand it to
            // the player.
            info.infoName = InternalActivityInfo.ConfigChange;
            info.configuration = newConfig;
            onCallActivityInfos.add(info);
        }
        CnMixSdk.getInstance().onConfigurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "activity hasFocus");

        // Only a gain of focus marks the activity visible. A loss is left for onPause to handle.
        if(hasFocus)
        {
            mIsActivityVisible=true;
        }

        if (mUnityPlayer != null)
        {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }else {
            InternalActivityInfo info = new InternalActivityInfo();
            info.infoName = InternalActivityInfo.WindowFocusChange;
            // The focus value is kept so the replay reproduces a gain or a loss.
            info.boolValue = hasFocus;
            onCallActivityInfos.add(info);
        }

    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Once the player exists, key, touch and generic motion events all go to injectEvent and
        // its return value. Before that, the default Activity handling applies.
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }else {
            return super.onTouchEvent(event);
        }
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }else {
            return super.onGenericMotionEvent(event);
        }
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event){
        Log.d(TAG, "----sdk dispatchKeyEvent");
        // Pass any events not handled by (unfocused) views straight to UnityPlayer
        if(event.getAction()==KeyEvent.ACTION_MULTIPLE&&mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    protected void onNewIntent(Intent intent){
        Log.d(TAG, "----sdk onNewIntent");
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        if(mUnityPlayer!=null){
            mUnityPlayer.newIntent(intent);
        }else{
            InternalActivityInfo info = new InternalActivityInfo();
            info.infoName = InternalActivityInfo.NewIntent;
            info.intent = intent;
            onCallActivityInfos.add(info);
        }
        CnMixSdk.getInstance().onNewIntent(intent);

    }

    @Override public void onUnityPlayerUnloaded() {
        // When the player unloads, the task is moved to the background instead of finishing the
        // activity.
        moveTaskToBack(true);
    }

    @Override public void onUnityPlayerQuitted() {
        // When the player quits, the whole process is ended.
        Process.killProcess(Process.myPid());
    }

    //---------------------------------------------其他接口---------------------------------------

    public static Activity getCurrentActivity()
    {
        return mCurrentActivity;
    }
    
    public static boolean isActivityVisible() {
        return mIsActivityVisible;
    }


    /**
     * 是否为 CP 调试模式
     *
     * @return 1：调试；0：非调试
     */
    private int getDebugState() {

        // Converts the SDK's boolean into 1 or 0. That number becomes the "debug" field of the
        // login JSON and of the purchase ext, and a value of 1 triggers the productId override in
        // purchase.
        if (CnMixSdk.getInstance().isCpDebug()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Replays the queued lifecycle records in the order they arrived. It must run only after
     * mUnityPlayer is assigned, because each replay helper calls the player directly.
     */
    private void handleSaveActivityInfos(){

        for(int i=0;i<onCallActivityInfos.size();i++){
            InternalActivityInfo info = (InternalActivityInfo)onCallActivityInfos.get(i);
            // infoName holds a single constant, so exactly one of the branches below matches each
            // non-null record.
            if(info!=null){
            if(info.infoName == InternalActivityInfo.Pause )
            {
                unityPause();
            }
            if(info.infoName == InternalActivityInfo.Resume )
            {
                unityResume();
            }
            if(info.infoName == InternalActivityInfo.WindowFocusChange )
            {
                unityWindowFocusChanged(info);
            }
            if(info.infoName == InternalActivityInfo.NewIntent )
            {
                unityNewIntent(info);
            }
            if(info.infoName == InternalActivityInfo.ConfigChange )
            {
                unityConfigurationChanged(info);
            }
            if(info.infoName == InternalActivityInfo.LowMemory )
            {
                unityLowMemory();
            }
            if(info.infoName == InternalActivityInfo.TrimMemory )
            {
                unityTrimMemory();
            }
            }
        }

        // Starts a fresh list. From now on the forwarders see a non-null player and never queue
        // again.
        onCallActivityInfos = new ArrayList();
    }

    private void initUnity(MainUnityActivity activity)
    {
        // Create UnityPlayer
        mUnityPlayer = new UnityPlayer(activity);
        // The player becomes the activity's whole content view.
        activity.setContentView(mUnityPlayer);
        // set focus to UnityPlayer so that it can receive input
        mUnityPlayer.requestFocus();

        Log.d(TAG, "activity initUnity");

        // Queued events are replayed before the synthetic cycle below, so the cycle leaves the
        // player in the current state.
        handleSaveActivityInfos();
        // If the activity is resumed right now, a focus loss, a pause, a resume and a focus gain
        // are driven through the overrides. The player then ends up resumed and focused, and the
        // SDK's onPause/onResume and code 10 fire again as a side effect.
        if (isNativeResume == true)
        {
            onWindowFocusChanged(false);
            onPause();
            onResume();
            onWindowFocusChanged(true);
        }

        // Init success (code 0, status 0) reaches the game only after the player exists, while
        // failure is reported at once.
        SDKCallback.unityCallback4QSDK(0, 0, "");
        // Covers a login that was requested during a failed init and not already handled in
        // onInitSuccess.
        if(askInitWhenLogin){
            askInitWhenLogin=false;
            doLogin();
        }
        // Registers the ad and order callbacks and starts the first reward-video load.
        initAd();
    }
    //---------------------------------------------以下是登录---------------------------------------
    private ILoginCallBack loginCallBack = new ILoginCallBack() {
        /**
         * 登录成功回调
         *
         * @param result 用户信息
         */
        @Override
        public void onLoginSuccess(CnLoginResult result) {
            // Stored so payCreateOrder can send the token later.
            userId = result.getUid();
            token = result.getToken();
            int status = result.getIdentityStatus();
            int age = result.getAge();
            boolean bindPhone = result.isBindPhone();

            // 获取当前渠道
            int currChannel = CnMixSdk.getInstance().getCurrChannel();
            // 获取渠道包ID
            int sdkAppId = CnMixSdk.getInstance().getSdkAppId();
            // 获取设备信息
            JSONObject deviceObj = CnMixSdk.getInstance().deviceInfo(MainUnityActivity.this);
            try {
                // Login payload sent as code 1: token, userId, identity status, age, phone
                // binding, channel, app id, the SDK device info object and debug as 1 or 0.
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("userId", userId);
                json.put("identityStatus", status);
                json.put("age", age);
                json.put("bindPhone", bindPhone);
                json.put("currChannel", currChannel);
                json.put("sdkAppId", sdkAppId);
                json.put("deviceInfo", deviceObj);
                // 获取当前环境
                json.put("debug", getDebugState());
                // Cleared before the callback, so the game can request login again from inside it.
                isAskLogin=false;
                SDKCallback.unityCallback4QSDK(1,0,json.toString());
            } catch (JSONException e) {
                // A JSON error becomes an unchecked exception, and the game receives no login
                // callback.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onLoginFail(String code, String msg) {
            Log.d(TAG, "登录失败from onFailure "+msg);
            isAskLogin=false;
            // Failure reaches the game as code 1, status -1 with an empty payload. The SDK's code
            // and message are only logged.
            SDKCallback.unityCallback4QSDK(1, -1,"");
        }
    };


    /**
     * Three cases. If init succeeded and no login is pending, the SDK login starts. If a login is
     * pending, nothing happens. If init failed, init is re-run and the login happens on success.
     * If init is still running, the call is dropped and not remembered.
     */
    public void doLogin() {
        Log.d(TAG, "doLogin");
        if(mInit&&!isAskLogin){
                isAskLogin=true;
                CnMixSdk.getInstance().login(loginCallBack);
        }else{
            if(isInitFail){
                Log.d(TAG, "----sdk login initSDK");
                askInitWhenLogin=true;
                doInitSDK();
            }else{
                //等待初始化成功
            }
        }
    }

    public void logout() {
        Log.d(TAG, "调用登出");
        // Only channels that report logout support call the SDK. The result then arrives through
        // onLogout as code 2.
        if (isSupportLogout()) {
            CnMixSdk.getInstance().logout();
        }else{
            Log.i(TAG, "该渠道不支持登出");
        }
    }
    public boolean isSupportLogout() {
        //渠道是否支持登出逻辑
        return CnMixSdk.getInstance().supportLogout();
    }
    //---------------------------------------------以下是角色信息---------------------------------------
    public void logCustomEvent(String eventName, String valuesJson) {
        Log.d(TAG, "logCustomEvent :"+eventName+" json:"+valuesJson);
        try {
            // valuesJson must be a JSON object containing every key read below.
            JSONObject json =new JSONObject(valuesJson);
            // The numeric fields are read with getInt and turned into strings. Any missing or
            // non-numeric key throws JSONException, which is only printed, so no event is sent.
            String cpRoleId = json.getInt("cpRoleId") + "";
            String cpRoleName = json.getString("cpRoleName");
            String cpRoleLevel = json.getInt("cpRoleLevel") + "";

            int cpZoneId = json.getInt("cpZoneId");
            String cpZoneName = json.getString("cpZoneName");
            int cpServerId = json.getInt("cpServerId");
            String cpServerName = json.getString("cpServerName");

            // The create time is read as an int and widened to long, unlike cpRolePower, which is
            // read as a long.
            long cpRoleCreateTime = json.getInt("cpRoleCreateTime");
            int cpRoleBalance = json.getInt("cpRoleBalance");
            String cpRoleProfessionId = json.getInt("cpRoleProfessionId") + "";
            String cpRoleProfessionName = json.getString("cpRoleProfessionName");

            String cpRoleGender = json.getInt("cpRoleGender") + "";
            long cpRolePower = json.getLong("cpRolePower");

            int cpRoleVip = json.getInt("cpRoleVip");
            int cpRoleGuildId = json.getInt("cpRoleGuildId");
            String cpRoleGuildName = json.getString("cpRoleGuildName");

            int cpRoleFriendNum = json.getInt("cpRoleFriendNum");
            // eventName must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException, which this catch block does not handle.
            int event = Integer.parseInt(eventName);
            UserRoleInfo userRoleInfo = new UserRoleInfo();
            userRoleInfo.setRoleId(cpRoleId);
            userRoleInfo.setRoleName(cpRoleName);
            userRoleInfo.setRoleLevel(cpRoleLevel);

            userRoleInfo.setZoneId(cpZoneId);
            userRoleInfo.setZoneName(cpZoneName);
            userRoleInfo.setServerId(cpServerId);
            userRoleInfo.setServerName(cpServerName);

            userRoleInfo.setRoleCreateTime(cpRoleCreateTime);
            userRoleInfo.setRemainingSum(cpRoleBalance);
            userRoleInfo.setProfessionId(cpRoleProfessionId);
            userRoleInfo.setProfessionName(cpRoleProfessionName);

            userRoleInfo.setGender(cpRoleGender);
            userRoleInfo.setPower(cpRolePower);

            userRoleInfo.setVip(cpRoleVip);
            userRoleInfo.setPartyId(cpRoleGuildId);
            userRoleInfo.setPartyName(cpRoleGuildName);

            userRoleInfo.setFriendCount(cpRoleFriendNum);
            // The same eventName is passed both as the parsed int and as the original string.
            CnMixSdk.getInstance().setEvent(event, eventName, userRoleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //---------------------------------------------以下是支付接口---------------------------------------

    IPayCallBack payCallBack = new IPayCallBack() {

        @Override
        public void onPaySuccess(PayResult result)
        {
            // Payment success is code 12, status 0, with the SDK result's product id as payload.
            SDKCallback.unityCallback4QSDK(12,0,result.getProductId());
        }

        @Override
        public void onPayFail(String code, String msg) {
            // Payment failure is code 12, status -1, with the SDK message as payload.
            SDKCallback.unityCallback4QSDK(12,-1,msg);
        }
    };

    public void purchase(String roleInfoJson, String purchaseJson) {

        Log.d(TAG, "purchase" + purchaseJson);
        // Computed once, before parsing, and used both for the productId override and for the ext
        // field.
        int debug = getDebugState();
        try {
            JSONObject json = new JSONObject(purchaseJson);
            //商品价格
            int cpPrice = json.getInt("price");
        //商品名称（游戏货币/道具）
            String cpProductName = json.getString("productName");
        //商品Id
            String productId = json.getString("productId");
            if (debug == 1) {
                // In CP debug mode every purchase is sent with productId "1", whatever the game
                // passed.
                productId = "1";
            }

            String cpServerId = json.getString("serverId");
        int zoneId = json.getInt("zoneId");
            String serverName = json.getString("serverName");
            // roleId must be numeric in the JSON and is turned into a string.
            String cpRoleId = json.getInt("roleId") + "";
            String cpRoleName = json.getString("roleName");

        //cp透传字段
            String extstr = json.getString("ext");

            String orderId = json.getString("sdkOrderId");
            String notifyUrl = json.getString("callbackUrl");
            String sdkpram = json.getString("cpCallbackUrl");

            // The ext value must itself be a JSON object string. For example, ext "{\"a\":5}" with
            // debug 0 is sent on as {"a":5,"debug":0}.
            JSONObject extJson = new JSONObject(extstr);
            extJson.put("debug", debug);

            Log.d(TAG, "pay" + cpProductName + "  extJson" + extJson.toString());
            PayInfo info = new PayInfo();
            //cp产品id
            info.setCpProductId(productId);
            //商品价格
            info.setCpPrice(cpPrice);
            //商品名称（游戏货币/道具）
            info.setCpProductName(cpProductName);
            //游戏区服ID
            info.setCpServerId(cpServerId);
            //游戏区服ID
            info.setCpZoneId(zoneId + "");
            info.setCpRoleId(cpRoleId);
            //cp透传字符串
            info.setCpExtension(extJson.toString());

            //cp订单号
            info.setCpOrderId(orderId);

            //回调地址
            info.setCpCallbackUrl(notifyUrl);
            info.setSdkParam(sdkpram);
            //sdk订单号
            info.setSdkOrderId(orderId);
            CnMixSdk.getInstance().pay(info, payCallBack);
        } catch (JSONException e) {
            // Missing or malformed fields throw an unchecked exception, and the game receives no
            // code 12.
            throw new RuntimeException(e);
        }
    }

    /**
     * 上报收货成功
     */
    public void deliverySuccess() {
        Log.d(TAG, " deliverySuccess");
        // Explicit delivery reports status 1, while the onConsume callback registered in initAd
        // reports status 2.
        CnMixSdk.getInstance().deliverySuccess(1);
    }



    //---------------------------------------------各种渠道功能---------------------------------------
    /**
     * 分享功能接口
     *
     * @param content    分享信息
     */
    public void share(String content) {
        Log.d(TAG, "share" + content);
        try {
            // title is required. A content or imagePath that is absent or JSON null is sent to the
            // SDK as null.
            JSONObject jobj = new JSONObject(content);
            String cpTitle = jobj.getString("title");
            String cpContent = null;
            if (!jobj.isNull("content")) {
                cpContent = jobj.getString("content");
            }
            String cpImagePath = null;
            if (!jobj.isNull("imagePath")) {
                cpImagePath = jobj.getString("imagePath");
            }

            ShareInfo info = new ShareInfo();
            info.setContent(cpContent);
            info.setTitle(cpTitle);
            info.setImgLocalFullPath(cpImagePath);
            info.setImageByte(null);
            // Share results are code 8: status 0 on success and -1 on cancel. A JSON error is only
            // printed, and no code 8 is sent.
            CnMixSdk.getInstance().share(this, info, new AppShare.ShareCallback() {
                @Override
                public void onSuccess() {
                    SDKCallback.unityCallback4QSDK(8, 0,"");
                }

                @Override
                public void onCancel() {
                    //取消分享时触发的回调
                    SDKCallback.unityCallback4QSDK(8, -1,"");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 是否支持分享
     */
    public boolean isSupportShare() {

        int isSupportShare = CnMixSdk.getInstance().supportShare();
        Log.d(TAG, " isSupportShare :" + isSupportShare);
        // The SDK reports support as an int, and only exactly 1 counts as supported.
        return isSupportShare == 1 ? true : false;

    }
    /**
     * 是否支持论坛
     */
    public boolean isSupportForum() {
        Log.d(TAG, " isSupportForum ");
        int canJunmpForum = CnMixSdk.getInstance().supportForum();
        // Same rule as share: only 1 means the forum can be opened.
        return canJunmpForum == 1 ? true : false;

    }
    /*
     * 论坛功能
     * */
    public void showForum() {

        Log.d(TAG, " showForum ");
        CnMixSdk.getInstance().junmpToForum();
    }
    private boolean isAppInstalledByPackageName(String packageName) {
        // Check app is installed or not from system.
        PackageManager pm = getApplicationContext().getPackageManager();
        // Scans the whole installed-package list and matches the package name exactly.
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        if (packageList != null) {
            for (int i = 0; i < packageList.size(); ++i) {
                PackageInfo pi = packageList.get(i);
                if (pi.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * 是否支持用户中心
     */
    public boolean isSupportAccountCenter() {
        Log.d(TAG, "是否支持用户中心");
        return CnMixSdk.getInstance().supportAccountCenter();
    }

    /**
     * 跳用户中心
     */
    public void showAccountCenter() {
        Log.d(TAG, "showAccountCenter用户中心");
        if (isSupportAccountCenter()) {
            // The account center is opened only when the channel reports support. Otherwise an
            // empty message is logged.
            CnMixSdk.getInstance().showAccountCenter(this);
        } else {
            Log.i(TAG, "");
        }
    }

    /**
     * 用户协议
     *
     * @param type 用户协议Key
     */
    public void showAgreement(String type) {
        Log.d(TAG, " showAgreement ：" + type);
        CnMixSdk.getInstance().showAgreement(this, type);
    }
    /**
     * 是否支持广告功能
     */
    public boolean isSupportAd() {
        int support = CnMixSdk.getInstance().supportAd();
        Log.d(TAG, " isSupportAcd :" + support);
        return support == 1 ? true : false;
    }
    /**
     * 显示广告
     */
    public void showAd() {
        Log.d(TAG, " showAcd :");
        // Two distinct failures reach the game as code 14, status -1: payload "0" when no video
        // has loaded yet and payload "1" when the SDK says the loaded video is not ready.
        if(!mInitAcd){
            SDKCallback.unityCallback4QSDK(14,-1,0+"");
            return;
        }
        boolean isADReady = CnMixSdk.getInstance().isRewardVideoReady();
        if (isADReady) {
            CnMixSdk.getInstance().showRewardVideo();
        } else {
            Log.d(TAG, " isADReady false" );
            SDKCallback.unityCallback4QSDK(14,-1,1+"");
        }
    }
    private void initAd(){
        // Reward-video events become code 14: payload "0" when shown and "1" when rewarded (both
        // status 0), and "2" when closed (status -1). A load failure resets mInitAcd so showAd
        // refuses again.
        CnMixSdk.getInstance().setRewardVideoCallback(new IAdvertisementCallback() {
            @Override
            public void onLoadFail(String code, String s1) {
                mInitAcd = false;
                Log.d(TAG, "IAdvertisementCallback  onLoadFail"+code+"  s1"+s1);
            }

            @Override
            public void onLoadSuccess() {
                mInitAcd = true;
                Log.d(TAG, "IAdvertisementCallback  onLoadSuccess");
            }

            @Override
            public void onShowAd() {
                Log.d(TAG, "IAdvertisementCallback  onShowAd");
                SDKCallback.unityCallback4QSDK(14, 0, 0+"");
            }

            @Override
            public void onReward() {
                Log.d(TAG, "IAdvertisementCallback  onCompleteAd");
                SDKCallback.unityCallback4QSDK(14, 0, 1+"");
            }

            @Override
            public void onCloseAd() {
                Log.d(TAG, "IAdvertisementCallback  onCloseAd");
                SDKCallback.unityCallback4QSDK(14, -1, 2+"");
            }


        });
        // Loading starts only after the callback is registered, so the load result reaches
        // mInitAcd.
        CnMixSdk.getInstance().loadRewardVideo();

        CnMixSdk.getInstance().setCompleteOrder(new ICompleteOrderCallBack() {
            @Override
            public void onConsume() {
                // An order completed through this callback is reported as delivered with status 2.
                int status = 2;
                CnMixSdk.getInstance().deliverySuccess(status);
            }
        });
    }

    //----------------------------------------------其他功能------------------------------------------
    /**
     * @Description 跳转至游戏的Google Play页面
     */
    public void LaunchAppDetail() {
        String pkgName = getApplicationContext().getPackageName();
        Log.i(TAG, "LaunchAppDetail, packageName: " + pkgName);

        // The market URI is tried first. It is aimed at the store app only if that package is
        // installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        if (isAppInstalledByPackageName("com.android.vending")) {
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Log.i(TAG, "use google play");
        } else {
            // Without the store app, the same intent is retargeted to the https store page and
            // started only if some activity can handle it.
            String httpUrl = "https://play.google.com/store/apps/details?id=" + pkgName;
            intent.setData(Uri.parse(httpUrl));
            if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                {
                    startActivity(intent);
                    Log.i(TAG, "use explorer");
                }
            }
        }

        // The process is killed on every path, including when no activity was started.
        Process.killProcess(Process.myPid());
    }
    /**
     * @Description 打开参数给出的链接
     */
    public boolean launchLinkDetail(int type, String value, String parm) {
        Log.d(TAG, "launchLinkDetail, key is: " + value + "  pageId "+parm);
        // Type 1 treats parm as the page id and value as the page URL and always returns true. Any
        // other type opens value in a viewer.
        if (type == 1) {//Facebook 页面
            getFacebookPageURL(parm, value);
            return true;
        } else {//其他链接交给浏览器打开

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            // Returns false when no activity can handle the URL or when starting it throws.
            if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                {
                    Log.i(TAG, "use explorer");
                    try {
                        startActivity(intent);
                        Log.d(TAG, "open url is: " + value);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

    }


    /**
     * @Description 获取App Open Unique Device IDentifier
     */

    public String getOpenUDID() {
        Context context = getApplicationContext();
        // The result is a name-based (MD5) UUID of ANDROID_ID, so it stays the same across calls
        // on the same device and user.
        final String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d(TAG, "ANDROID_ID is: " + ANDROID_ID);
        UUID uuid = null;
        // An ANDROID_ID equal to the fixed value compared here is not used. The device id is used
        // instead if it can be read.
        if (!"9774d56d682e549c".equals(ANDROID_ID)) {
            try {
                uuid = UUID.nameUUIDFromBytes(ANDROID_ID.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                Log.d(TAG, "getOpenUDID UnsupportedEncodingException");
                throw new RuntimeException(e);
            }
        } else {
            String deviceId = null;
            // 低于 Android 6.0 时无需运行时权限
            if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                    context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) :
                    PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED) {
                deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
            }
            if (deviceId != null) {
                try {
                    uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                } catch (UnsupportedEncodingException e) {
                    Log.d(TAG, "getOpenUDID UnsupportedEncodingException");
                    throw new RuntimeException(e);
                }
            } else {
                // With no usable id a random UUID is returned, and it differs on every call.
                uuid = UUID.randomUUID();
            }
        }
        String uudString = uuid.toString();
        Log.d(TAG, "uuid is: " + uudString);
        return uudString;
    }
    /**
     * @Description showCustomServer
     */
    public  void showCustomServer(boolean isOnlineService, String serviceJson) {
        Log.d(TAG, " showCustomServer ："+serviceJson);
        // Online service passes the JSON to the SDK directly. Otherwise the same string is opened
        // as a URL-based service with this activity.
        if(isOnlineService)
        {
            CnMixSdk.getInstance().openService(serviceJson);
        }else{
            CnMixSdk.getInstance().openServiceWithUrl(this, serviceJson);
        }
    }

    /**
     * 是否支持客服：渠道 4、11、13 不支持
     */
    public  boolean isSupportCustomServer() {
        final int ptNb = getChannelId();
        // Any other channel id, including one not listed here, counts as supported.
        if (ptNb == 4 || ptNb == 11 || ptNb == 13) {
            return false;
        }
        return true;

    }
    /** @Description 返回当前的渠道编码 */
    public int getChannelId() {
        return CnMixSdk.getInstance().getCurrChannel();
    }

    public void CopyTextToClipboard(String sText) {
        // Prepares a Looper only on a calling thread that has none. The check prevents a second
        // prepare on the same thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        ClipboardManager clipboard = (ClipboardManager)getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The text is stored as plain text under the clip label "guid", replacing the current
        // primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("guid",sText));
    }

    /*
    * 获取游戏注册信息
    * */
    public String getGameRegistrationInformation() {
        String cpGr = CnMixSdk.getInstance().getGameRegistrationInformation();
        Log.d(TAG, " getGameRegistrationInformation："+cpGr);
        return cpGr;
    }
    public String getCountryCode() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 the first entry of the locale list is used. Earlier versions use
            // the single configuration locale.
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        return locale.getCountry();
    }
    /**
     * 打开 Facebook 页面，已安装 Facebook 应用时用应用打开，否则用浏览器打开 pageUrl
     */
    public void getFacebookPageURL(String pageId,String pageUrl) {
        PackageManager packageManager = this.getPackageManager();
        int versionCode=0;
        try {
            // A missing Facebook package throws NameNotFoundException, and pageUrl is then opened
            // with a plain VIEW intent.
            versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            Log.d(TAG, "新版本的Facebook:" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // 本地没有安装facebook
            Log.d(TAG, "没有安装:" + pageUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
            return;
        }
        String facebookUrl = "";
        if (versionCode >= 3002850) { //newer versions of fb app
            Log.d(TAG, "新版本的Facebook:" + pageUrl);
            facebookUrl = "fb://facewebmodal/f?href=" + pageUrl;
        } else { //older versions of fb app
            Log.d(TAG, "旧版本的Facebook:" + pageId);
            facebookUrl = "fb://page/" + pageId;
        }
        Intent FBIntent = new Intent(Intent.ACTION_VIEW);
        FBIntent.setPackage("com.facebook.katana");
        FBIntent.setData(Uri.parse(facebookUrl));

        FBIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the targeted intent does not resolve, the app's launch intent is used with the same
        // data URI.
        if (FBIntent.resolveActivity(getPackageManager()) != null) {
            Log.d(TAG, "resolveActivity:" + FBIntent);
        }else {

            FBIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            FBIntent.setData(Uri.parse(facebookUrl));
            Log.d(TAG, "resolveActivity1:" + FBIntent);
        }

        Log.d(TAG, "intent:" + FBIntent);
        startActivity(FBIntent);
    }
    //-------------------------------------------------------------------------------------------------
    private class InternalActivityInfo{
        /**
         * Record of one lifecycle event queued before the player exists. infoName holds one of
         * these constants, boolValue is used only for focus changes, configuration only for
         * ConfigChange and intent only for NewIntent.
         */
        public static final int Pause = 0;
        public static final int Resume = 1;
        public static final int WindowFocusChange = 2;
        public static final int NewIntent = 3;
        public static final int ConfigChange = 4;
        public static final int LowMemory = 5;
        public static final int TrimMemory = 6;
        public int infoName = 0;
        public boolean boolValue = false;
        public Configuration configuration;
        public Intent intent;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
         // Restart, start and stop are passed to the SDK after the platform's own handling.
         CnMixSdk.getInstance().onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CnMixSdk.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CnMixSdk.getInstance().onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the SDK as well, so requests started by the SDK get
        // their answers.
        CnMixSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are likewise passed on to the SDK after super.
        CnMixSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the SDK is notified.
        super.onBackPressed();
        CnMixSdk.getInstance().onBackPressed();
    }

    public void exit() {
        Log.d(TAG, "==exit" );

        // Runs on the UI thread because the SDK's exit flow may show a dialog here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK picks the path: onFinish exits at once, showExit asks this activity to
                // show its own confirmation, and onCancel leaves the game running.
                CnMixSdk.getInstance().exit(new IExitAppCallBack() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {
                        CnMixSdk.getInstance().release();
                        finishAffinity();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                    @Override
                    public void showExit() {

                        // Cancel only dismisses the dialog. Confirm runs the same teardown as
                        // onFinish.
                        new AlertDialog.Builder(MainUnityActivity.this).setMessage("退出游戏").setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CnMixSdk.getInstance().release();
                                finishAffinity();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);

                            }
                        }).create().show();

                    }


                });
            }
        });

    }

    private  void unityPause(){
        Log.d(TAG, "----sdk unityPause");
        // The replay helpers call mUnityPlayer without a null check and are reached only from
        // handleSaveActivityInfos after the player is created.
        mUnityPlayer.pause();
    }

    private  void unityResume(){
        Log.d(TAG, "----sdk unityResume");
        mUnityPlayer.resume();
        // A replayed resume also sends code 10, just as onResume does.
        SDKCallback.unityCallback4QSDK(10,0,"");
    }

    private  void unityWindowFocusChanged(InternalActivityInfo info){
        Log.d(TAG, "----sdk unityWindowFocusChanged, "+info.boolValue);
        // The replay goes through the override rather than the player, so mIsActivityVisible is
        // updated as well.
        onWindowFocusChanged(info.boolValue);
    }

    private  void unityNewIntent(InternalActivityInfo info){
        Log.d(TAG, "----sdk unityNewIntent");
        mUnityPlayer.newIntent(info.intent);
    }

    private  void unityLowMemory(){
        Log.d(TAG, "----sdk unityLowMemory");
        mUnityPlayer.lowMemory();
    }
    private void unityTrimMemory(){
        Log.d(TAG, "----sdk unityTrimMemory");
        // A queued critical trim maps to lowMemory, the same call onTrimMemory makes.
        mUnityPlayer.lowMemory();
    }
    private  void unityConfigurationChanged(InternalActivityInfo info){
        Log.d(TAG, "----sdk unityConfigurationChanged");
        mUnityPlayer.configurationChanged(info.configuration);
    }

    public void setVibrate(int time, int amplitude) {
        Log.d(TAG, "setVibrate:"+time+"   amplitude "+amplitude);
        // The system vibrator is fetched once and cached.
        if (vibrator == null) {
            vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null&&vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 只有在android8.0以上才能使用VibrationEffect
                VibrationEffect effect = VibrationEffect.createOneShot(time, amplitude);
                vibrator.vibrate(effect);
            } else {
                // Older versions ignore the amplitude and vibrate for time milliseconds.
                vibrator.vibrate(time);
            }
        }
    }
     //发起订单
    public void payCreateOrder(String channelPramJson, String cpParameterJson) {
        try {
            JSONObject object = new JSONObject(cpParameterJson);
            String sdkInfo = CnMixSdk.getInstance().getPurchaseSdkInfo(this);
            Log.d(TAG, "payCreateOrder");
            // Payload for code 13: cpParam holds the ext string, plus the stored login token and
            // the SDK purchase info. Before any login the token is null, and put with a null value
            // leaves that key out.
            JSONObject jsonObj = new JSONObject();
            String ext = object.getString("ext");
            jsonObj.put("cpParam", ext);
            jsonObj.put("token", token);
            jsonObj.put("sdkInfo", sdkInfo);
            SDKCallback.unityCallback4QSDK(13, 0,jsonObj.toString());

        } catch (JSONException e) {
            // Missing ext or invalid JSON throws an unchecked exception, and no code 13 is sent.
            throw new RuntimeException(e);
        }
    }

    public void reStart()
    {
        runOnUiThread(() -> {
            // Starts ReStartActivity on the UI thread. This activity is not finished here.
            Intent intent= new Intent(this,ReStartActivity.class);
            this.startActivity(intent);
        });
    }
}
