// Stand-in for the LayaAir runtime's bridge back to the game script: logs what would reach it.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("CallBackToJS", cls.getSimpleName() + "." + method + " " + value);
    }
}
