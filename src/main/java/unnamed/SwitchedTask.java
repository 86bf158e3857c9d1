/*
 * Bundles many small deferred actions behind one Action: the name field picks a case in execute(),
 * and obj and arg carry that case's inputs, cast to whatever types the case expects. Callers build
 * an instance with the three-argument constructor, or with the two-argument one that always picks
 * case 13, and call execute() later; each call re-reads the fields and shares no other state
 * between instances. Most cases write into a holder, view model or global state and return
 * Unit.INSTANCE, while cases 2, 3, 9, 10, 14, 20, 23 and 27 return a computed value. Any
 * throwable, checked or not, leaves execute() unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelKt;
import coil.decode.ImageSource;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import okio.BufferedSource;
import okio.Okio;
import unnamed.AnnotatedText.StyleRange;
import unnamed.GameCatalog.Entry;
import unnamed.SlotTable.SlotReader;
import unnamed.SlotTable.SlotRef;
import unnamed.TextStyleSpan.ColorProvider;
import unnamed.TextStyleSpan.DecorationSpec;
import unnamed.TextStyleSpan.ShadowSpec;
import unnamed.TextStyleSpan.ShiftSpec;
import unnamed.TextStyleSpan.StyleSpec;
import unnamed.TextStyleSpan.SynthesisSpec;
import unnamed.TextStyleSpan.TransformSpec;
import unnamed.TextStyleSpan.WeightSpec;

public final class SwitchedTask implements Function0 {

  /**
   * Case selector for execute(); any value outside 0 to 28 falls to the default EditorViewModel
   * case.
   */
  public final int name;
  /**
   * Payloads whose types depend on name; a name paired with payloads of the wrong types fails with
   * ClassCastException when execute() casts them.
   */
  public final Object obj;
  public final Object arg;

  /**
   * Always selects case 13, which runs action and then the holder's callback.
   */
  public SwitchedTask(Function0 action, FollowUpHolder holder) {
    name = 13;
    obj = action;
    arg = holder;
  }

  @Override
  public final Object invoke() {
    try {
      switch (name) {
        // Stores the action's result in the ref so the caller can read it after execute() returns.
        case 0:
          ((ObjectRef) arg).element = ((Function0) obj).invoke();
          return Unit.INSTANCE;
        case 1:
          ((Consumer) arg).accept(obj);
          return Unit.INSTANCE;
        case 2:
          return ((Function1) arg).invoke((String) obj);
        case 3: {
          ContentSource source = (ContentSource) arg;
          // obj is a URI string resolved through the context's content resolver; the stream is
          // returned open, so closing it falls to the caller.
          InputStream stream = source.context.getContentResolver().openInputStream(Uri.parse((String) obj));
          // A null stream is reported through Logger.fail.
          if (stream == null) {
            Logger.fail("unreadable");
          }
          return stream;
        }
        case 4: {
          MutableIntState cursor = (MutableIntState) obj;
          // Submits the sentinel under the arg key, then counts the submission in the cursor, e.g.
          // 3 becomes 4.
          KeyRegistry.submit((String) arg, Sentinel.INSTANCE);
          cursor.setIntValue(cursor.getIntValue() + 1);
          return Unit.INSTANCE;
        }
        case 5:
          ((Transformer) arg).transform(new HolderTask((MutableState) obj, 8));
          return Unit.INSTANCE;
        case 6:
          ((HolderBox) arg).action = (Function0) obj;
          return Unit.INSTANCE;
        case 7: {
          ShapeNode node = (ShapeNode) arg;
          LayoutContext context = (LayoutContext) obj;
          // Recomputes and caches the node's outline from the draw scope's current size and the
          // layout direction.
          node.outline = node.shape.createOutline(context.drawScope.getSize(), context.getLayoutDirection(), context);
          return Unit.INSTANCE;
        }
        case 8: {
          EditingValue newSlot = (EditingValue) arg;
          MutableState oldSlot = (MutableState) obj;
          // Writes only when the selection key or the composition differs, so an equal value
          // leaves the holder untouched.
          if (!PackedSize.equalsPacked(newSlot.selection, ((EditingValue) oldSlot.getValue()).selection) || !Intrinsics.areEqual(newSlot.composition, ((EditingValue) oldSlot.getValue()).composition)) {
            oldSlot.setValue(newSlot);
          }
          return Unit.INSTANCE;
        }
        case 9: {
          TransformChain wf = (TransformChain) arg;
          Object config = obj;
          // With a null holder the passed-in config is returned as is.
          if (wf != null) {
            List entryList = wf.transforms;
            Object current = wf.value;
            // Transformers run in list order over one shared collector seeded with the stored
            // value.
            if (!entryList.isEmpty()) {
              ConfigCollector collector = new ConfigCollector(current);
              int size = entryList.size();
              for (int i = 0; i < size; i++) {
                ((Transformer) entryList.get(i)).transform(collector);
              }
              current = collector.result;
            }
            // The result is stored back even when null; a null result still makes the method
            // return the original config.
            wf.value = current;
            if (current != null) {
              config = current;
            }
          }
          return config;
        }
        case 10: {
          Context context = (Context) arg;
          ReportTitleSpec titleSpec = (ReportTitleSpec) obj;
          String str;
          ReportTitle title = titleSpec.title;
          String friendlyName = titleSpec.gameCode;
          // A blank code skips loading the catalog and yields an empty game name.
          if (!StringsKt.isBlank(friendlyName)) {
            Iterator iter = GameCatalog.load(context).iterator();
            Entry entry = null;
            // Linear search keeps the first entry whose code matches exactly; no match, or a
            // matching entry with a null name, gives an empty string.
            while (iter.hasNext()) {
              Entry next = (Entry) iter.next();
              if (next.gameCode.equals(friendlyName)) {
                entry = next;
                break;
              }
            }
            str = entry != null ? entry.gameName : null;
            if (str == null) {
              str = "";
            }
          } else {
            str = "";
          }
          return new Descriptor(title, false, friendlyName, str, null, null, null, null, 240);
        }
        case 11: {
          CrashInfo crash = (CrashInfo) arg;
          ((MutableState) obj).setValue(null);
          CrashDetails details = crash.details;
          Session current = (Session) TaskController.sessionState.getValue();
          if (current != null) {
            // The current session's task is launched in the background before that session is
            // replaced below.
            BuildersKt.launch(AppHelper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionTask(current, null, 1));
            String title = crash.title;
            String desc = crash.description;
            ReportTitle titleStruct;
            // No title is built when both title and description are blank; otherwise the note is
            // the description, or null when it is blank.
            if (StringsKt.isBlank(desc) && StringsKt.isBlank(title)) {
              titleStruct = null;
            } else {
              String folder = CrashDetails.describe(details.id);
              String note = null;
              if (!StringsKt.isBlank(desc)) {
                note = desc;
              }
              titleStruct = new ReportTitle(desc, folder, title, note);
            }
            Descriptor descriptor = new Descriptor(titleStruct, false, details.gameCode, details.gameName, crash.file, details, null, null, 192);
            Session newSession = new Session(descriptor, ErrorKind.CRASH);
            String titleOrId = current.getLabel();
            // getClass() only forces a NullPointerException on a null label before it is copied.
            titleOrId.getClass();
            newSession.label.setValue(titleOrId);
            // The session is replaced first and the phase switched to DESCRIBE after, so the new
            // crash session is already in place when the phase changes.
            TaskController.sessionState.setValue(newSession);
            TaskController.setKind(Phase.DESCRIBE);
          }
          return Unit.INSTANCE;
        }
        case 12: {
          Session session = (Session) arg;
          ErrorKind kind = (ErrorKind) obj;
          boolean detailed = session.descriptor.detailed;
          kind.getClass();
          session.kind.setValue(kind);
          // Log and state inclusion are recomputed only while customized is false: both become
          // true only for a detailed descriptor with a GRAPHICS or SLOW kind, e.g. detailed with
          // CRASH gives false for both.
          if (!((Boolean) session.customized.getValue())) {
            ErrorKind slow = ErrorKind.SLOW;
            ErrorKind graphics = ErrorKind.GRAPHICS;
            boolean includeLogs = detailed && (kind == graphics || kind == slow);
            session.includeLogs.setValue(includeLogs);
            boolean includeState = detailed && (kind == graphics || kind == slow);
            session.includeState.setValue(includeState);
          }
          return Unit.INSTANCE;
        }
        case 13: {
          Function0 mayErrorAction = (Function0) obj;
          FollowUpHolder resourceHolder = (FollowUpHolder) arg;
          // If the action throws, the callback is skipped and the throwable propagates.
          mayErrorAction.invoke();
          resourceHolder.callback.invoke();
          return Unit.INSTANCE;
        }
        case 14: {
          LazyGroup nodeContext = (LazyGroup) arg;
          TracedComposer composer = nodeContext.composer;
          SlotTable table = composer.slotTable;
          SlotReader reader = table.openReader();
          ActionStack stack = null;
          // Find the group, or the slot within a group, that holds obj directly or through a Ref.
          try {
            search:
            for (int groupId = 0; groupId < table.groupsSize; ) {
              if (reader.isNode(groupId)) {
                Object groupObject = reader.node(groupId);
                SlotRef groupRef = groupObject instanceof SlotRef ? (SlotRef) groupObject : null;
                if (groupObject == obj || (groupRef != null ? groupRef.value : null) == obj) {
                  stack = new ActionStack(groupId, null);
                  break;
                }
              }
              int[] groups = reader.groups;
              // A group's slots run from its own anchor up to the next group's anchor, read at
              // nextGroup * 5 + 4, or to the end of the slot area for the last group; e.g. anchors
              // 10 and 14 give 4 slots.
              int groupSize = SlotTable.slotAnchor(groups, groupId);
              int nextGroup = groupId + 1;
              int slotCount = ((nextGroup < reader.groupsSize) ? groups[(nextGroup * 5) + 4] : reader.slotsSize) - groupSize;
              for (int i = 0; i < slotCount; i++) {
                Object slotObject = reader.groupSlot(groupId, i);
                SlotRef slotRef = slotObject instanceof SlotRef ? (SlotRef) slotObject : null;
                if (slotObject == obj || (slotRef != null ? slotRef.value : null) == obj) {
                  stack = new ActionStack(groupId, i);
                  break search;
                }
              }
              groupId = nextGroup;
            }
          } finally {
            // The reader is closed even when the scan throws.
            reader.close();
          }
          // With no match the trace stays the empty list.
          List frames = Collections.EMPTY_LIST;
          if (stack != null) {
            SlotReader reader1 = table.openReader();
            ArrayList list;
            try {
              // A second reader is opened because the first is already closed; collect is given
              // the found group and slot.
              list = SlotTable.collect(reader1, stack.groupIndex, stack.slotIndex);
            } finally {
              reader1.close();
            }
            // The slot trace comes first, followed by the composer's own stack trace.
            frames = CollectionsKt.plus(list, composer.stackTrace());
          }
          return new TraceResult(frames, composer.inserting);
        }
        case 15: {
          PadSettingsViewModel vm = (PadSettingsViewModel) arg;
          PadProfile slot = (PadProfile) obj;
          MutableState state = vm.state;
          // Resets the mapping of profile obj for the current port, scoped to the slot id when the
          // port has per-slot overrides.
          PadPrefs.resetMapping(slot, ((PadState) state.getValue()).port, PadSettingsViewModel.overrideProfileId(((PadState) state.getValue()).port));
          state.setValue(PadState.copy((PadState) state.getValue(), 0, null, null, 0, false, false, false, false, null, null, null, null, 2047));
          // refreshState rereads settings and launches a save.
          vm.refreshState();
          return Unit.INSTANCE;
        }
        case 16: {
          PadSettingsViewModel vm2 = (PadSettingsViewModel) arg;
          String s1 = (String) obj;
          s1.getClass();
          // resetState stops any key capture before the preset is applied.
          vm2.resetState();
          MutableState actionState = vm2.state;
          int p1val = ((PadState) actionState.getValue()).port;
          boolean z = PadPrefs.applyPreset(s1, PadSettingsViewModel.overrideProfileId(p1val), p1val);
          if (z) {
            // Only a successful apply records the port and preset name as the last action.
            actionState.setValue(PadState.copy((PadState) actionState.getValue(), 0, null, null, 0, false, false, false, false, null, null, null, new Pair(p1val, s1), 2047));
          }
          vm2.refreshState();
          return Unit.INSTANCE;
        }
        case 17: {
          PadSettingsViewModel vm3 = (PadSettingsViewModel) arg;
          MutableState textState = (MutableState) obj;
          String s = (String) textState.getValue();
          s.getClass();
          MutableState actState = vm3.state;
          int p0val = ((PadState) actState.getValue()).port;
          // The preset is saved under the raw text, while the recorded pair uses the trimmed name.
          boolean ok = PadPrefs.savePreset(s, PadSettingsViewModel.overrideProfileId(((PadState) actState.getValue()).port), p0val);
          if (ok) {
            PadState previous = (PadState) actState.getValue();
            Integer port = ((PadState) actState.getValue()).port;
            String trimmed = StringsKt.trim(s).toString();
            actState.setValue(PadState.copy(previous, 0, null, null, 0, false, false, false, false, null, null, null, new Pair(port, trimmed), 2047));
            // The save task and the clearing of the text field both happen only on success, so a
            // failed save keeps the typed name.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTask(vm3, null, 3));
          }
          if (ok) {
            textState.setValue("");
          }
          return Unit.INSTANCE;
        }
        case 18: {
          PadSettingsViewModel vm4 = (PadSettingsViewModel) arg;
          // Clears the device's pad assignment, then refreshState republishes the assignment map.
          PadDevices.assign(((PadDeviceRow) obj).device, null);
          vm4.refreshState();
          return Unit.INSTANCE;
        }
        case 19: {
          File cacheFile = (File) arg;
          InputStream input = (InputStream) obj;
          // Writes the input to tombstone.pb inside the arg directory, replacing any earlier file.
          File tombstoneFile = new File(cacheFile, "tombstone.pb");
          FileOutputStream fos = new FileOutputStream(tombstoneFile);
          try {
            ByteStreamsKt.copyTo(input, fos, 0x10000);
            File written = new File(cacheFile, "tombstone.pb");
            // Size is checked only after the copy, on the written file: more than 16 * 1024 * 1024
            // = 16,777,216 bytes throws.
            if (written.length() > (1024*1024*16)) throw new IOException("tombstone too large");
          } catch (Throwable handler) {
            // On any failure the stream is closed through closeFinally and the original throwable
            // is rethrown.
            try {
              throw handler;
            } finally {
              CloseableKt.closeFinally(fos, handler);
            }
          }
          // Reached only on success, which closes the stream itself.
          fos.close();
          return Unit.INSTANCE;
        }
        case 20: {
          Function0 action = (Function0) obj;
          Function1 evVal = (Function1) arg;
          // The event comes from running action obj; its resolved value is converted to a packed
          // int size.
          Object event = action.invoke();
          long position = PackedSize.toIntSize(evVal.invoke(event));
          return new PackedSize(position);
        }
        case 21: {
          TransformerBridge wfBridge = (TransformerBridge) arg;
          Object obs = obj;
          wfBridge.transformer.transform(obs);
          return Unit.INSTANCE;
        }
        case 22: {
          ObjectRef ref = (ObjectRef) arg;
          ref.element = StreamStates.collectAsState((StateFlow) obj, StreamStates.STRUCTURAL);
          return Unit.INSTANCE;
        }
        case 23: {
          ImageDecodeJob loader = (ImageDecodeJob) arg;
          Object request = obj;
          // Filled by the decode callback if it stores the decoder, so the finally block can close
          // it.
          ObjectRef holderRef = new ObjectRef();
          ImageSource imageSource = loader.source;
          BufferedSource buffer = imageSource.source();
          // Buffers starting with either marker are rewrapped as a CachedFileSource, and
          // imageSource then refers to the new source, which is the one closed at the end.
          if (buffer.rangeEquals(0L, GifHeaders.MARKER) || buffer.rangeEquals(0L, GifHeaders.ALT_MARKER)) {
            BufferedSource finalSource = Okio.buffer(new FrameDelaySource(imageSource.source()));
            SettingsAction action = new SettingsAction(loader.options.context, 9);
            imageSource = new CachedFileSource(finalSource, action, null);
          }
          try {
            return ImageDecoder.decodeDrawable(loader.createSource(imageSource), new HeaderDecodedCallback(holderRef, loader, request));
          } finally {
            // Runs whether decoding succeeds or throws; if the callback never stored a decoder,
            // only the source is closed.
            ImageDecoder dec = (ImageDecoder) holderRef.element;
            if (dec != null) {
              dec.close();
            }
            imageSource.close();
          }
        }
        case 24: {
          Context clearCtx = (Context) arg;
          GameEntry target = (GameEntry) obj;
          MutableState ctlState = CoverFiles.deletions;
          clearCtx.getClass();
          target.getClass();
          File file = CoverFiles.fileFor(clearCtx, target);
          // The counter rises only when a file existed for the slot and was actually deleted, e.g.
          // 2 becomes 3.
          if (file != null && file.delete()) {
            ctlState.setValue(((Number) ctlState.getValue()).intValue() + 1);
          }
          return Unit.INSTANCE;
        }
        case 25: {
          ClipboardAccess copyAction = (ClipboardAccess) arg;
          String sourceText = (String) obj;
          CharSequence sourceCs = sourceText;
          AnnotatedText info = new AnnotatedText(sourceText);
          ClipboardManager clipboard = copyAction.clipboardManager();
          ArrayList spanStyles = info.spanStyles;
          // With no span styles the plain string goes to the clipboard unchanged.
          List ranges = spanStyles == null ? Collections.EMPTY_LIST : spanStyles;
          if (!ranges.isEmpty()) {
            SpannableString spannable = new SpannableString(sourceCs);
            ParcelEncoder encoder = new ParcelEncoder(0);
            encoder.parcel = Parcel.obtain();
            int size = ranges.size();
            for (int i = 0; i < size; i++) {
              StyleRange range = (StyleRange) ranges.get(i);
              TextStyleSpan style = (TextStyleSpan) range.item;
              int start = range.start;
              int end = range.end;
              // Each range starts from a fresh parcel so its bytes hold only this range's style.
              encoder.parcel.recycle();
              encoder.parcel = Parcel.obtain();
              ColorProvider color = style.color;
              long background = style.background;
              long letterSpacing = style.letterSpacing;
              long fontSize = style.fontSize;
              long colorValue = color.value();
              long unspecifiedColor = ColorLongs.UNSPECIFIED;
              // Each set property is written as a tag byte from 1 to 12 followed by its values;
              // unset properties write nothing, so the byte layout follows the order of these
              // checks.
              if (!ColorLongs.equal(colorValue, unspecifiedColor)) {
                encoder.encodeByte((byte) 1);
                encoder.encodeColor(style.color.value());
              }
              long unspecifiedUnit = TextUnit.unspecified;
              if (!TextUnit.rawEquals(fontSize, unspecifiedUnit)) {
                encoder.encodeByte((byte) 2);
                encoder.encodeTextUnit(fontSize);
              }
              WeightSpec weight = style.fontWeight;
              if (weight != null) {
                encoder.encodeByte((byte) 3);
                encoder.parcel.writeInt(weight.weight);
              }
              StyleSpec fontStyle = style.fontStyle;
              if (fontStyle != null) {
                int value = fontStyle.value;
                encoder.encodeByte((byte) 4);
                // Style value 1 writes 1; every other value writes 0.
                encoder.encodeByte(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
              }
              SynthesisSpec synthesis = style.fontSynthesis;
              if (synthesis != null) {
                int value = synthesis.value;
                encoder.encodeByte((byte) 5);
                // Maps 0 to 0, 65535 to 1, 1 to 2, 2 to 3 and any other value to 0.
                encoder.encodeByte(value == 0 ? (byte) 0
                    : value == 65535 ? (byte) 1
                    : value == 1 ? (byte) 2 : value == 2 ? (byte) 3 : (byte) 0);
              }
              String features = style.fontFeatureSettings;
              if (features != null) {
                encoder.encodeByte((byte) 6);
                encoder.parcel.writeString(features);
              }
              if (!TextUnit.rawEquals(letterSpacing, unspecifiedUnit)) {
                encoder.encodeByte((byte) 7);
                encoder.encodeTextUnit(letterSpacing);
              }
              ShiftSpec shift = style.baselineShift;
              if (shift != null) {
                float multiplier = shift.multiplier;
                encoder.encodeByte((byte) 8);
                encoder.encodeFloat(multiplier);
              }
              TransformSpec transform = style.textGeometricTransform;
              if (transform != null) {
                encoder.encodeByte((byte) 9);
                encoder.encodeFloat(transform.scaleX);
                encoder.encodeFloat(transform.skewX);
              }
              if (!ColorLongs.equal(background, unspecifiedColor)) {
                encoder.encodeByte((byte) 10);
                encoder.encodeColor(background);
              }
              DecorationSpec decoration = style.textDecoration;
              if (decoration != null) {
                encoder.encodeByte((byte) 11);
                encoder.parcel.writeInt(decoration.mask);
              }
              ShadowSpec shadow = style.shadow;
              if (shadow != null) {
                encoder.encodeByte((byte) 12);
                encoder.encodeColor(shadow.color);
                long offset = shadow.offset;
                // The offset packs two floats as raw bits, the first in the high 32 bits and the
                // second in the low 32 bits.
                encoder.encodeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                encoder.encodeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                encoder.encodeFloat(shadow.blurRadius);
              }
              // The parcel bytes are Base64-encoded and attached as an Annotation covering start
              // to end.
              String encoded = Base64.encodeToString(encoder.parcel.marshall(), 0);
              spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            sourceCs = spannable;
          }
          String label = "plain text";
          ClipData data = ClipData.newPlainText(label, sourceCs);
          clipboard.setPrimaryClip(data);
          return Unit.INSTANCE;
        }
        case 26:
          ((ActivityResultLauncher) arg).launch((String) obj + "-settings.json");
          return Unit.INSTANCE;
        case 27: {
          Registrar ctx = (Registrar) arg;
          Registration idk = (Registration) obj;
          return new RegistryEntry(ctx, Sentinel.INSTANCE, idk);
        }
        case 28: {
          RecoveryModel key = (RecoveryModel) arg;
          Context appContext = (Context) obj;
          EmulatorApplication.Companion emuCompanion = EmulatorApplication.Companion;
          emuCompanion.getClass();
          // Clears the pending recovery list and sets the bypass flag before the controller is
          // started asynchronously.
          EmulatorApplication.memoryCardRecovery.setValue(Collections.EMPTY_LIST);
          EmulatorApplication.memoryCardRecoveryBypass = true;
          ActionModeController blockTask = new ActionModeController(key, appContext, null, 2);
          AppHelper.runAsync(blockTask);
          return Unit.INSTANCE;
        }

        default: {
          EditorViewModel basicHandleArg = (EditorViewModel) arg;
          EditorSelection actionPair = (EditorSelection) obj;
          actionPair.getClass();
          MutableState settingsState = basicHandleArg.state;
          // Resets the editor state through copy, then selects the pair's first and second values.
          settingsState.setValue(EditorState.copy((EditorState) settingsState.getValue(), null, null, null, null, null, 23));
          basicHandleArg.select(actionPair.first, actionPair.second);
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException from cases 3 and 19 leave unwrapped; the throw
      // keyword only satisfies the compiler, since sneakyThrow never returns.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Parameters come as name, arg, obj, unlike the field order.
   */
  public SwitchedTask(int name, Object arg, Object obj) {
    this.name = name;
    this.arg = arg;
    this.obj = obj;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
