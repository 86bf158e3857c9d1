/*
 * Loads the thumbnails of the remote skin list for the skins screen, run by LaunchedEffect each
 * time the list changes: every skin that has a thumbnail path and none loaded yet is fetched on
 * Dispatchers.IO as the skin's preview (EmulatorTaskLambda stage 8, given a SkinInfo of its id and
 * path), and the decoded bitmaps are put into thumbnails by skin id. A thumbnail that cannot be
 * fetched is left out. Kind 12 is the skins screen's loader; there is one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SkinThumbnailLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<Object> remoteSkins;
    public final SnapshotStateMap<Object, Object> thumbnails;
    public final Context context;
    public final int kind;
    private int label;

    public SkinThumbnailLoader(MutableState<Object> remoteSkins, SnapshotStateMap<Object, Object> thumbnails, Context context, Continuation<? super SkinThumbnailLoader> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.remoteSkins = remoteSkins;
        this.thumbnails = thumbnails;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new SkinThumbnailLoader(this.remoteSkins, this.thumbnails, this.context, (Continuation<? super SkinThumbnailLoader>) completion, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SkinThumbnailLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                List<?> skins = (List<?>) this.remoteSkins.getValue();
                if (skins == null) {
                    return Unit.INSTANCE;
                }
                LinkedHashMap<String, RemoteSkin> missing = new LinkedHashMap<>();
                for (Object entry : skins) {
                    RemoteSkin skin = (RemoteSkin) entry;
                    if (skin.thumbnailUrl != null && !this.thumbnails.containsKey(skin.id)) {
                        missing.put(skin.id, skin);
                    }
                }
                if (missing.isEmpty()) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new BackgroundCall(() -> {
                    LinkedHashMap<String, Bitmap> loaded = new LinkedHashMap<>();
                    for (RemoteSkin skin : missing.values()) {
                        // Stage 8 gives null for a preview that cannot be fetched; it is simply not shown.
                        PreviewImage preview = (PreviewImage) new EmulatorTaskLambda(this.context, new SkinInfo(skin.id, skin.thumbnailUrl), null, 8).invoke(null, null);
                        if (preview != null) {
                            loaded.put(skin.id, preview.bitmap);
                        }
                    }
                    return loaded;
                }, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        BackgroundCall.Outcome outcome = (BackgroundCall.Outcome) result;
        if (outcome.failure == null) {
            this.thumbnails.putAll((Map<?, ?>) outcome.value);
        }
        return Unit.INSTANCE;
    }
}
