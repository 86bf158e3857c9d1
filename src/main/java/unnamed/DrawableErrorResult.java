/*
 * Image result for a failed request. It carries an optional drawable, the request's data source
 * and the failure, with value-based equality over all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableErrorResult extends ImageResult {

    public final ImageRequest dataSource;
    public final Drawable drawable;
    public final Throwable throwable;

    public DrawableErrorResult(Drawable drawable, ImageRequest dataSource, Throwable throwable) {
        this.drawable = drawable;
        this.dataSource = dataSource;
        this.throwable = throwable;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DrawableErrorResult)) {
                return false;
            } else {
                DrawableErrorResult result = (DrawableErrorResult) other;
                // The drawable and data source are compared through areEqual, which tolerates
                // nulls. throwable uses equals directly, so it must not be null.
                return Intrinsics.areEqual(this.drawable, result.drawable)
                        && Intrinsics.areEqual(this.dataSource, result.dataSource)
                        && this.throwable.equals(result.throwable);
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        int drawableHash;
        if (drawable != null) {
            drawableHash = drawable.hashCode();
        } else {
            drawableHash = 0;
        }

        // Standard 31-multiplier combination: ((drawableHash × 31) + sourceHash) × 31 +
        // throwableHash, with a null drawable counting as 0. For example, hashes 1, 2 and 3 give
        // (31 + 2) × 31 + 3 = 1026.
        return this.throwable.hashCode() + (this.dataSource.hashCode() + drawableHash * 31) * 31;
    }
}
