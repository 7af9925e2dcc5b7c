/*
 * Checks that a push intent sent to the agoo intent service is declared in the manifest and, once
 * delivered, is handled on the service's own worker thread and logged with its action and body
 * extra.
 */
package com.dalteria.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Test
    public void deliveredIntentIsHandled() {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.dalteria.aligames.PUSH").setClassName(app, CustomAgooIntentService.class.getName())
                .putExtra("body", "hello");
        // Fails early if the manifest does not resolve this explicit intent to the service.
        assertNotNull(app.getPackageManager().resolveService(push, 0));

        CustomAgooIntentService service = Robolectric.buildService(CustomAgooIntentService.class, push)
                .create().startCommand(0, 1).get();
        // The intent is handled on a private worker looper, read here by reflection; idling it
        // runs the queued intent before the log is checked.
        Looper worker = ReflectionHelpers.getField(service, "mServiceLooper");
        shadowOf(worker).idle();
        assertEquals("onHandleIntent com.dalteria.aligames.PUSH body=hello",
                ShadowLog.getLogsForTag("AgooIntentService").get(0).msg);
    }
}
