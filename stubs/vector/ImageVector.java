// Stand-in for androidx.compose.ui.graphics.vector.ImageVector, whose builder Java cannot call under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package vector;

import java.util.ArrayList;
import java.util.List;

import graphics.SolidColor;

public final class ImageVector {
    public final String name;
    public final List<Object> paths;

    ImageVector(String name, List<Object> paths) {
        this.name = name;
        this.paths = paths;
    }

    public static final class Builder {
        public final String name;
        public final List<Object> paths = new ArrayList<>();

        /**
         * Sizes, viewport and tint are dropped here, unlike Compose's builder.
         */
        public Builder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, int defaults) {
            this.name = name;
        }

        /** addPath$default(builder, pathData, fillType, fill). */
        public static Builder addPath(Builder builder, List pathData, int fillType, SolidColor fill) {
            builder.paths.add(pathData);
            return builder;
        }

        public ImageVector build() {
            return new ImageVector(name, paths);
        }
    }
}
