// Stand-in for Compose ui's graphicsLayer under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package layer;

import modifier.Modifier;

public final class GraphicsLayerKt {
    private GraphicsLayerKt() {
    }

    /**
     * Returns the modifier unchanged; Compose adds a layer to it.
     */
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, Object shape, boolean clip, int defaults) {
        return modifier;
    }
}
