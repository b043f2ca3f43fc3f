/*
 * start is the shared way to launch MainActivity with both runtime permissions already granted,
 * and the other test classes use it. run drives a single launch from the command line. For each
 * call, the name picks a JSBridge method and the text after the colon becomes its arguments,
 * converted by parameter type. The main looper is idled after every call, and the loop stops once
 * a call has killed the process.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.Process;

import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;

/**
 * The host's part under Robolectric: grants the runtime permissions as a user would, starts
 * MainActivity, then makes the JSBridge calls named in -Dcalls in order, as the game script would,
 * e.g. -Dcalls='loading:57.9;setTips:["a","b"];showRewardVideo;useUM:level_start,3'.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static ActivityController<MainActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        UMConfigure.setLogEnabled(true);
        start();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] nameAndArgs = call.split(":", 2);
            String args = nameAndArgs.length > 1 ? nameAndArgs[1] : "";
            // Used only to choose among overloads: "level_start,3" counts 2 and an empty text
            // counts 0.
            int count = args.isEmpty() ? 0 : args.split(",", -1).length;
            Method method = null;
            for (Method m : JSBridge.class.getMethods()) {
                // The first method with the name is kept unless one with the matching parameter
                // count turns up. So useUM:level_end picks the one-argument useUM, and
                // useUM:level_start,3 picks the two-argument one.
                if (m.getName().equals(nameAndArgs[0]) && (method == null || m.getParameterCount() == count)) {
                    method = m;
                }
            }
            Class<?>[] types = method.getParameterTypes();
            // The limit keeps commas inside the last argument, so for setTips the JSON text
            // ["a","b"] stays whole.
            String[] parts = args.split(",", Math.max(types.length, 1));
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String text = i < parts.length ? parts[i] : "";
                values[i] = types[i] == double.class ? Double.valueOf(text)
                        : types[i] == boolean.class ? Boolean.valueOf(text)
                        : types[i] == JSONArray.class ? new JSONArray(text) : text;
            }
            System.out.println("> JSBridge." + call);
            method.invoke(null, values);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("> process killed");
                return;
            }
        }
    }
}
