// Stand-in for the LayaAir engine runtime: what the engine asks of the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    String getCacheDir();
}
