/*
 * Header callback of an image decode: keeps the decoder in the ref so that the caller can close it
 * after decoding, and asks for software allocation (the host draws no hardware bitmaps).
 */
package unnamed;

import android.graphics.ImageDecoder;
import kotlin.jvm.internal.Ref;

public final class HeaderDecodedCallback implements ImageDecoder.OnHeaderDecodedListener {
    public final Ref.ObjectRef holder;
    public final ImageDecodeJob job;
    public final Object request;

    public HeaderDecodedCallback(Ref.ObjectRef holder, ImageDecodeJob job, Object request) {
        this.holder = holder;
        this.job = job;
        this.request = request;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        holder.element = decoder;
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
