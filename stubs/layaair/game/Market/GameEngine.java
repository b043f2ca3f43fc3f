// Stand-in for the LayaAir engine, which is not rebuilt here: it keeps its options and proxy and
// shows one plain view in a solid colour where the game would render.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context mContext;
    private IPluginRuntimeProxy mProxy;
    private View mView;
    private final HashMap<String, String> options = new HashMap<>();

    public GameEngine(Context context) {
        mContext = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    public void game_plugin_init(int version) {
        Log.d(TAG, "init " + version + " " + options + " cache " + mProxy.getCacheDir());
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(34, 102, 68));
    }

    public View game_plugin_get_view() {
        return mView;
    }

    public void game_plugin_onPause() {
        Log.d(TAG, "pause");
    }

    public void game_plugin_onResume() {
        Log.d(TAG, "resume");
    }

    public void game_plugin_onDestory() {
        Log.d(TAG, "destroy");
    }
}
