/*
 * Checks sign-in, sign-out, role reports and purchases between the game screen and the SDK. Each
 * test launches the screen through Game, calls a game-facing method or fires an SDK callback read
 * by reflection, then reads the SDK log and the game's {type, code, data} answers. Type 1 is
 * login, 2 logout, 12 payment and 13 order info; code 0 is success and -1 failure. The SDK's debug
 * flag is reset after each test.
 */
package com.hl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wf.sdk.CnMixSdk;
import com.wf.sdk.callback.ICompleteOrderCallBack;
import com.wf.sdk.callback.ILoginCallBack;
import com.wf.sdk.callback.ISdkBaseCallBack;
import com.wf.sdk.model.PayResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInPurchaseTest {
    /**
     * A role report with every cp field; one test removes cpRoleVip to check that a report with a
     * missing field is dropped.
     */
    private static final String ROLE = "{\"cpRoleId\":7,\"cpRoleName\":\"Hero\",\"cpRoleLevel\":12,"
            + "\"cpZoneId\":3,\"cpZoneName\":\"East\",\"cpServerId\":5,\"cpServerName\":\"S5\","
            + "\"cpRoleCreateTime\":1700000000,\"cpRoleBalance\":40,\"cpRoleProfessionId\":2,"
            + "\"cpRoleProfessionName\":\"Mage\",\"cpRoleGender\":1,\"cpRolePower\":9000,\"cpRoleVip\":4,"
            + "\"cpRoleGuildId\":8,\"cpRoleGuildName\":\"Owls\",\"cpRoleFriendNum\":6}";
    /**
     * ext is itself a JSON string, so its quotes are escaped twice: once for JSON and once for
     * Java.
     */
    private static final String PURCHASE = "{\"price\":600,\"productName\":\"Gems\",\"productId\":\"gems60\","
            + "\"serverId\":\"5\",\"zoneId\":3,\"serverName\":\"S5\",\"roleId\":7,\"roleName\":\"Hero\","
            + "\"ext\":\"{\\\"order\\\":\\\"o1\\\"}\",\"sdkOrderId\":\"sdk1\",\"callbackUrl\":\"https://cb\","
            + "\"cpCallbackUrl\":\"https://cp\"}";

    /**
     * debugPurchaseSendsProductOne turns debug on in the SDK instance; turning it off here keeps
     * other tests on the normal product path.
     */
    @After
    public void leaveDebugMode() {
        ReflectionHelpers.setField(CnMixSdk.getInstance(), "cpDebug", false);
    }

    /**
     * Counts messages that equal the text exactly, not ones that only start with it.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(Game.log(tag), message);
    }

    @Test
    public void loginAnswersOnceWhilePending() throws Exception {
        MainUnityActivity activity = Game.launch();
        activity.doLogin();
        // A second doLogin while the first is pending must not start a second SDK login.
        activity.doLogin();
        Game.idle();
        assertEquals(1, count("CnMixSdk", "login"));
        JSONObject login = new JSONObject(Game.answer(1, 0));
        // The token is 36 characters long; the answer also carries the SDK's user id, an identity
        // status of 0, no bound phone and device info with a model.
        assertEquals(36, login.getString("token").length());
        assertEquals(CnMixSdk.getInstance().getUserId(), login.getString("userId"));
        assertEquals(0, login.getInt("identityStatus"));
        assertFalse(login.getBoolean("bindPhone"));
        assertTrue(login.getJSONObject("deviceInfo").has("model"));
        assertEquals(0, login.getInt("debug"));
    }

    @Test
    public void failedLoginAnswersMinusOne() throws Exception {
        MainUnityActivity activity = Game.launch();
        // The activity's login callback is read by reflection so a failure can be sent straight to
        // it; the game gets type 1, code -1 with empty data.
        ILoginCallBack callBack = ReflectionHelpers.getField(activity, "loginCallBack");
        callBack.onLoginFail("500", "refused");
        assertEquals("", Game.answer(1, -1));
    }

    @Test
    public void loginAfterFailedInitStartsInitAgain() throws Exception {
        // Only created and not idled, so the init failure below is the only init result.
        MainUnityActivity activity = Game.build().create().get();
        ISdkBaseCallBack init = ReflectionHelpers.getField(activity, "mISdkBaseCallBack");
        init.onInitFail("no network");
        assertEquals("no network", Game.answer(0, -1));
        activity.doLogin();
        Game.idle();
        // The init from onCreate plus one more started by doLogin after the failure, then a single
        // login.
        assertEquals(2, count("CnMixSdk", "init com.hl.game.MainUnityActivity"));
        assertEquals(1, count("CnMixSdk", "login"));
        assertTrue(Game.answer(1, 0).contains("token"));
    }

    @Test
    public void logoutReachesTheGame() throws Exception {
        MainUnityActivity activity = Game.launch();
        assertTrue(activity.isSupportLogout());
        activity.logout();
        assertFalse(Game.log("CnMixSdk", "logout").isEmpty());
        assertEquals("", Game.answer(2, 0));
    }

    @Test
    public void roleReportSendsEveryField() {
        Game.launch().logCustomEvent("3", ROLE);
        // cp fields map to UserRoleInfo by name, for example cpRoleBalance to remainingSum,
        // cpRoleGuildId to partyId and cpRoleFriendNum to friendCount; the event id appears twice
        // in the message.
        assertEquals(1, count("CnMixSdk", "setEvent 3 3 UserRoleInfo{roleId=7, roleName=Hero, roleLevel=12,"
                + " zoneId=3, zoneName=East, serverId=5, serverName=S5, roleCreateTime=1700000000,"
                + " remainingSum=40, professionId=2, professionName=Mage, gender=1, power=9000, vip=4,"
                + " partyId=8, partyName=Owls, friendCount=6}"));
    }

    @Test
    public void roleReportMissingAFieldSendsNothing() {
        // With cpRoleVip removed, no setEvent reaches the SDK.
        Game.launch().logCustomEvent("3", ROLE.replace("\"cpRoleVip\":4,", ""));
        assertTrue(Game.log("CnMixSdk", "setEvent").isEmpty());
    }

    @Test
    public void purchaseIsAnsweredUnpaid() throws Exception {
        MainUnityActivity activity = Game.launch();
        activity.purchase("{}", PURCHASE);
        Game.idle();
        // sdkOrderId fills both cpOrderId and sdkOrderId, callbackUrl becomes cpCallbackUrl,
        // cpCallbackUrl becomes sdkParam, and ext gets "debug":0 added.
        assertEquals(1, count("CnMixSdk", "pay PayInfo{cpProductId=gems60, cpPrice=600, cpProductName=Gems,"
                + " cpServerId=5, cpZoneId=3, cpRoleId=7, cpExtension={\"order\":\"o1\",\"debug\":0},"
                + " cpOrderId=sdk1, cpCallbackUrl=https://cb, sdkParam=https://cp, sdkOrderId=sdk1}"));
        // Only the unpaid failure answer is sent; no type 12 success answer follows.
        assertEquals("unpaid", Game.answer(12, -1));
        assertNull(Game.answer(12, 0));
    }

    @Test
    public void paidPurchaseAnswersTheProduct() throws Exception {
        Game.launch().payCallBack.onPaySuccess(new PayResult("gems60"));
        assertEquals("gems60", Game.answer(12, 0));
    }

    @Test
    public void debugPurchaseSendsProductOne() {
        MainUnityActivity activity = Game.launch();
        // In debug mode the product id sent is 1 and ext carries "debug":1.
        ReflectionHelpers.setField(CnMixSdk.getInstance(), "cpDebug", true);
        activity.purchase("{}", PURCHASE);
        String pay = Game.log("CnMixSdk", "pay ").get(0);
        assertTrue(pay, pay.contains("cpProductId=1,") && pay.contains("\"debug\":1"));
    }

    @Test
    public void orderInfoCarriesExtTokenAndSdkInfo() throws Exception {
        MainUnityActivity activity = Game.launch();
        activity.doLogin();
        Game.idle();
        String token = new JSONObject(Game.answer(1, 0)).getString("token");
        activity.payCreateOrder("{}", "{\"ext\":\"order-7\"}");
        JSONObject order = new JSONObject(Game.answer(13, 0));
        // The order answer carries ext as cpParam, the token from the earlier login, and sdkInfo
        // as a JSON string that includes the package name.
        assertEquals("order-7", order.getString("cpParam"));
        assertEquals(token, order.getString("token"));
        assertEquals("com.dalteria.aligames", new JSONObject(order.getString("sdkInfo")).getString("packageName"));
    }

    @Test
    public void deliveryReportsOneAndConsumeTwo() {
        Game.launch().deliverySuccess();
        ICompleteOrderCallBack consume = ReflectionHelpers.getField(CnMixSdk.getInstance(), "completeOrderCallBack");
        consume.onConsume();
        // Delivery logs step 1 at once and step 2 only when the SDK reports the consume.
        assertEquals(List.of("deliverySuccess 1", "deliverySuccess 2"), Game.log("CnMixSdk", "deliverySuccess"));
    }
}
