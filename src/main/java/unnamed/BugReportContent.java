/*
 * Renders the bug-report progress screen for one composition pass. It shows a title and body
 * chosen from the report state, and can add upload progress, missing-part warnings, the report
 * code and a row of action buttons. All inputs arrive through the constructor and are read in
 * invoke, which resolves text through Translations and draws it with ProgressDriver.showText and
 * the BugReportUi helpers. Each conditional section is bracketed in composer groups. Callbacks are
 * cached in the composer's remembered slots, so they are rebuilt only when the values they capture
 * change. Two switches on the state ordinal must stay in the same order, because the title and the
 * body for a state are picked separately.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BugReportContent implements Function2<Object, Object, Object> {
  public final ReportState state;
  public final ReportProgress progress;
  public final Context context;
  /**
   * Null hides the whole report-code block and the copy button; a non-null code shows both.
   */
  public final String reportCode;
  /**
   * Selects between the finished and the still-pending code label, and decides whether the paste
   * hint follows the code.
   */
  public final boolean codeReady;
  /**
   * When true, the normal action row is never drawn; the too-long prompt and its two buttons
   * appear only if tooLongFlag also holds true.
   */
  public final boolean tooLong;
  /**
   * Captured by the cancel, stop and send-without callbacks, so a new value makes each of them be
   * rebuilt on the next pass.
   */
  public final String uploadId;
  public final MutableState tooLongFlag;
  /**
   * Read on every pass to decide whether the no-retry note, the send-now button and the retry
   * button appear.
   */
  public final MutableState retryAllowed;
  /**
   * Shared by the send-now and retry buttons, so both trigger the same callback.
   */
  public final Function0 onRetry;

  public BugReportContent(ReportState state, ReportProgress progress, Context context, String reportCode, boolean codeReady, boolean tooLong, String uploadId, MutableState tooLongFlag, MutableState retryAllowed, Function0 onRetry) {
    this.state = state;
    this.progress = progress;
    this.context = context;
    this.reportCode = reportCode;
    this.codeReady = codeReady;
    this.tooLong = tooLong;
    this.uploadId = uploadId;
    this.tooLongFlag = tooLongFlag;
    this.retryAllowed = retryAllowed;
    this.onRetry = onRetry;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    // When the change bits show unchanged inputs and the composer allows skipping, the else branch
    // jumps past this group and keeps the previous output instead of redrawing.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      ReportState state = this.state;
      List missing = null;
      // Title key for the current report state
      String titleKey;
      // Only the title key is chosen here; the body for the same state comes from the second
      // switch below, which uses the same ordinal order.
      switch (state.ordinal()) {
        case 0: {
          composer.startReplaceableGroup(-1030608503);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.capturing.title";
          break;
        }
        case 1: {
          composer.startReplaceableGroup(-1030605855);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.packing";
          break;
        }
        case 2: {
          composer.startReplaceableGroup(-1030603447);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.uploading.title";
          break;
        }
        case 3: {
          composer.startReplaceableGroup(-1030600857);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.waiting.title";
          break;
        }
        case 4: {
          composer.startReplaceableGroup(-1030598172);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.wifi.title";
          break;
        }
        case 5: {
          composer.startReplaceableGroup(-1030595737);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.stopped.title";
          break;
        }
        case 6: {
          composer.startReplaceableGroup(-1030593317);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.done.title";
          break;
        }
        case 7: {
          composer.startReplaceableGroup(-1030591194);
          LinkedHashMap table = Translations.entries;
          titleKey = "bugreport.progress.failed.title";
          break;
        }
        // An ordinal outside 0 to 7 is reported, and the pass ends early with null before any
        // title is drawn.
        default:
          composer.startReplaceableGroup(-1030609687);
          composer.endReplaceableGroup();
          Logger.unexpectedBranch();
          return null;
      }
      // Every state shares this layout: the title, a 10-unit spacer, then the state-specific body
      // text.
      BugReportUi.showTitle(0, composer, LayoutHelpers.resolveAndSetFlag(titleKey, composer, false));
      Modifier.Companion modifierCompanion = Modifier.Companion;
      SpacerKt.Spacer(SizeKt.height(modifierCompanion, 10.0f), composer, 6);
      ReportProgress progress = this.progress;
      Context context = this.context;
      // Sentinel returned by rememberedValue for a slot that has never been filled. Each cached
      // callback below is built when its slot holds this value or when a captured input has
      // changed.
      Object empty = Composer.Companion.getEmpty();
      switch (state.ordinal()) {
        case 0:
          TextKt.Text(LayoutHelpers.resolveTagText(-1030585930, composer, "bugreport.progress.capturing"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          composer.endReplaceableGroup();
          break;
        case 1:
          TextKt.Text(LayoutHelpers.resolveTagText(-1030581962, composer, "bugreport.progress.preparing"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          composer.endReplaceableGroup();
          break;
        case 2: {
          composer.startReplaceableGroup(-1883120018);
          // A null progress counts as zero bytes, so the bar and byte text are skipped and only
          // the keep-going hint is shown.
          long total = progress != null ? progress.totalBytes : 0L;
          long uploaded = progress != null ? progress.uploadedBytes : 0L;
          // Example: 3 MB uploaded of a 10 MB total draws a bar from a ProgressSupplier holding
          // both counts. Each count is then formatted with formatShortFileSize and inserted into
          // the uploading text, uploaded first and total second. A total of 0 goes to the empty
          // group instead.
          if (total > 0L) {
            composer.startReplaceableGroup(-1883000761);
            // The non-short-circuit or runs both changed calls on every pass, so a change in
            // either count replaces the cached supplier.
            boolean bytesChanged = composer.changed(uploaded) | composer.changed(total);
            Object rememberedProgress = composer.rememberedValue();
            if (bytesChanged || rememberedProgress == empty) {
              rememberedProgress = new ProgressSupplier(uploaded, total);
              composer.updateRememberedValue(rememberedProgress);
            }
            Function0 progressSupplier = (Function0) rememberedProgress;
            Modifier barModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Object[] sizes = new Object[2];
            ProgressIndicatorKt.LinearProgressIndicator(progressSupplier, barModifier, 0L, 0L, 0, 0.0f, null, composer, 48, 124);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, 6.0f), composer, 6);
            // Translations.load runs before each get throughout this method; the template here
            // takes two arguments in the order built below.
            Translations.load();
            String uploadingFormat = Translations.get("bugreport.progress.uploading");
            sizes[0] = Formatter.formatShortFileSize(context, uploaded);
            sizes[1] = Formatter.formatShortFileSize(context, total);
            TextKt.Text(String.format(uploadingFormat, Arrays.copyOf(sizes, 2)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).caption, composer, 0, 0, 131070);
            composer.endReplaceableGroup();
          } else {
            composer.startReplaceableGroup(-1906545726);
            composer.endReplaceableGroup();
          }
          SpacerKt.Spacer(SizeKt.height(modifierCompanion, 6.0f), composer, 6);
          Translations.load();
          String keepGoing = Translations.get("bugreport.progress.keepGoing");
          TextStyle caption = composer.consume(TextStyleLocals.current).caption;
          TextKt.Text(keepGoing, null, composer.consume(ColorLocals.current).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
          composer.endReplaceableGroup();
          break;
        }
        case 3:
          TextKt.Text(LayoutHelpers.resolveTagText(-1882168287, composer, "bugreport.progress.waiting"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          // The waiting body adds the progress details as a hint, passing null when there is no
          // progress object.
          BugReportUi.showHint(progress != null ? progress.details : null, composer, 0);
          composer.endReplaceableGroup();
          break;
        case 4:
          TextKt.Text(LayoutHelpers.resolveTagText(-1030540047, composer, "bugreport.progress.wifi"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          composer.endReplaceableGroup();
          break;
        case 5:
          TextKt.Text(LayoutHelpers.resolveTagText(-1030536300, composer, "bugreport.progress.stopped"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          composer.endReplaceableGroup();
          break;
        case 6: {
          composer.startReplaceableGroup(-1881727250);
          if (progress != null) {
            missing = progress.missingParts;
          }
          // A null list is treated like an empty one, so the warning appears only when at least
          // one part name is present.
          List missingParts = missing == null ? CollectionsKt.emptyList() : missing;
          if (!missingParts.isEmpty()) {
            composer.startReplaceableGroup(-1881629662);
            Translations.load();
            String missingFormat = Translations.get("bugreport.done.missing");
            composer.startReplaceableGroup(-1030525995);
            // Each part name is quoted with BugReportUi.quote. The quoted names are joined with ",
            // " into one string that fills the single argument of the missing-parts template, so
            // parts a and b give quote(a), quote(b).
            ArrayList quoted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missingParts, 10));
            Iterator iterator = missingParts.iterator();
            while (iterator.hasNext()) {
              quoted.add(BugReportUi.quote((String) iterator.next()));
            }
            composer.endReplaceableGroup();
            String missingText = String.format(missingFormat, Arrays.copyOf(new Object[]{CollectionsKt.joinToString(quoted, ", ", "", "", -1, "...", null)}, 1));
            TextStyle caption = composer.consume(TextStyleLocals.current).caption;
            // Drawn in the scheme's error colour, unlike the other captions, which use
            // textSecondary.
            TextKt.Text(missingText, null, composer.consume(ColorLocals.current).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
            composer.endReplaceableGroup();
          } else {
            composer.startReplaceableGroup(-1906545726);
            composer.endReplaceableGroup();
          }
          composer.endReplaceableGroup();
          break;
        }
        case 7:
          TextKt.Text(LayoutHelpers.resolveTagText(-1881268574, composer, "bugreport.progress.failed"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TextStyleLocals.current).body, composer, 0, 0, 131070);
          BugReportUi.showHint(progress != null ? progress.details : null, composer, 0);
          composer.endReplaceableGroup();
          break;
        default:
          composer.startReplaceableGroup(-1030585319);
          composer.endReplaceableGroup();
          Logger.unexpectedBranch();
          return null;
      }
      MutableState retryAllowed = this.retryAllowed;
      ReportState failed = ReportState.FAILED;
      // The no-retry note shows only for FAILED when retryAllowed is false; a failed report that
      // may retry gets the retry button instead.
      if (state == failed && !((Boolean) retryAllowed.getValue())) {
        composer.startReplaceableGroup(-1880915701);
        LinkedHashMap table = Translations.entries;
        Translations.load();
        String noRetry = Translations.get("bugreport.progress.noRetry");
        TextStyle caption = composer.consume(TextStyleLocals.current).caption;
        long secondaryColor = composer.consume(ColorLocals.current).secondaryText;
        TextKt.Text(noRetry, PaddingKt.padding(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f), secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 48, 0, 131064);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(-1906545726);
        composer.endReplaceableGroup();
      }
      String reportCode = this.reportCode;
      // The code block is preceded by a 12-unit spacer and consists of a label, the code itself
      // and, once ready, a paste hint.
      if (reportCode != null) {
        composer.startReplaceableGroup(-1880591348);
        SpacerKt.Spacer(SizeKt.height(modifierCompanion, 12.0f), composer, 6);
        boolean codeReady = this.codeReady;
        String codeLabelKey;
        // codeReady chooses the label key here and, further down, whether the paste hint follows
        // the code.
        if (codeReady) {
          composer.startReplaceableGroup(-1030493478);
          LinkedHashMap table = Translations.entries;
          codeLabelKey = "bugreport.done.code";
        } else {
          composer.startReplaceableGroup(-1030492445);
          LinkedHashMap table = Translations.entries;
          codeLabelKey = "bugreport.progress.codeStill";
        }
        String codeLabel = LayoutHelpers.resolveAndSetFlag(codeLabelKey, composer, false);
        ProvidableCompositionLocal typographyKey = TextStyleLocals.current;
        TextStyle labelStyle = ((TextStyles) composer.consume(typographyKey)).label;
        ProvidableCompositionLocal colorsKey = ColorLocals.current;
        TextKt.Text(codeLabel, null, ((Palette) composer.consume(colorsKey)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
        long codeSize = TextUnitKt.getSp(30);
        FontFamily monospace = FontFamily.Companion.getMonospace();
        // The code is drawn bold in a monospace family with the primary colour and an explicit
        // size, rather than taking a typography style like the other text.
        TextKt.Text(reportCode, null, ((Palette) composer.consume(colorsKey)).primary, codeSize, FontWeight.Companion.getBold(), monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
        if (codeReady) {
          composer.startReplaceableGroup(-1880041005);
          SpacerKt.Spacer(SizeKt.height(modifierCompanion, 4.0f), composer, 6);
          Translations.load();
          String pasteHint = Translations.get("bugreport.done.paste");
          TextStyle caption = ((TextStyles) composer.consume(typographyKey)).caption;
          TextKt.Text(pasteHint, null, ((Palette) composer.consume(colorsKey)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
          composer.endReplaceableGroup();
        } else {
          composer.startReplaceableGroup(-1906545726);
          composer.endReplaceableGroup();
        }
      } else {
        composer.startReplaceableGroup(-1906545726);
      }
      composer.endReplaceableGroup();
      SpacerKt.Spacer(SizeKt.height(modifierCompanion, 14.0f), composer, 6);
      boolean tooLong = this.tooLong;
      String uploadId = this.uploadId;
      MutableState tooLongFlag = this.tooLongFlag;
      // Both conditions must hold. With tooLong true but the flag false, neither this prompt nor
      // the action row below is drawn.
      if (tooLong && (Boolean) tooLongFlag.getValue()) {
        composer.startReplaceableGroup(-1879738321);
        LinkedHashMap table = Translations.entries;
        Translations.load();
        String tooLongTitle = Translations.get("bugreport.progress.tooLong.title");
        ProvidableCompositionLocal typographyKey = TextStyleLocals.current;
        TextKt.Text(tooLongTitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyKey)).title, composer, 0, 0, 131070);
        Translations.load();
        String tooLongText = Translations.get("bugreport.progress.tooLong");
        TextStyle body = ((TextStyles) composer.consume(typographyKey)).body;
        TextKt.Text(tooLongText, PaddingKt.padding(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 48, 0, 131068);
        SpacerKt.Spacer(SizeKt.height(modifierCompanion, 10.0f), composer, 6);
        Translations.load();
        String cancelLabel = Translations.get("action.cancel");
        // The cancel callback is cached against uploadId only; the send-without callback below
        // also watches tooLongFlag, because it captures both values.
        boolean uploadChanged = composer.changed(uploadId);
        Object cancelAction = composer.rememberedValue();
        if (uploadChanged || cancelAction == empty) {
          cancelAction = new UploadCommand(uploadId, 3);
          composer.updateRememberedValue(cancelAction);
        }
        DialogAction cancelItem = new DialogAction(cancelLabel, "bugreport.working.cancel", (Function0) cancelAction, 12);
        Translations.load();
        String sendWithoutLabel = Translations.get("bugreport.action.sendWithout");
        boolean sendChanged = composer.changed(uploadId) | composer.changed(tooLongFlag);
        Object sendWithoutAction = composer.rememberedValue();
        if (sendChanged || sendWithoutAction == empty) {
          sendWithoutAction = new SendWithoutAction(uploadId, tooLongFlag, 0);
          composer.updateRememberedValue(sendWithoutAction);
        }
        DialogAction[] items = new DialogAction[2];
        items[0] = cancelItem;
        items[1] = new DialogAction(sendWithoutLabel, "bugreport.working.without", (Function0) sendWithoutAction, 8);
        BugReportUi.actionButtons(items, composer, 0);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(-1906545726);
        composer.endReplaceableGroup();
      }
      if (!tooLong) {
        composer.startReplaceableGroup(-1878986013);
        composer.startReplaceableGroup(-1030443024);
        // Buttons offered for the current state
        List actions = CollectionsKt.createListBuilder();
        // Buttons are added in a fixed order: copy, stop, send now, retry, my reports, close. Each
        // conditional button that fails its check is replaced by an empty group.
        if (reportCode != null) {
          composer.startReplaceableGroup(1434266949);
          LinkedHashMap table = Translations.entries;
          Translations.load();
          String copyLabel = Translations.get("bugreport.action.copy");
          // changedInstance compares the Context by identity and changed compares the code, so a
          // new Context or a new code rebuilds the copy callback.
          boolean copyChanged = composer.changedInstance(context) | composer.changed(reportCode);
          Object copyAction = composer.rememberedValue();
          if (copyChanged || copyAction == empty) {
            copyAction = new CopyAction(0, context, reportCode);
            composer.updateRememberedValue(copyAction);
          }
          actions.add(new DialogAction(copyLabel, "bugreport.working.copy", (Function0) copyAction, 12));
        } else {
          composer.startReplaceableGroup(1484998046);
        }
        composer.endReplaceableGroup();
        // Stop appears only while uploading, and it is bound to the same uploadId as the cancel
        // command but with a different second argument.
        if (state == ReportState.UPLOADING) {
          composer.startReplaceableGroup(1434271784);
          LinkedHashMap table = Translations.entries;
          Translations.load();
          String stopLabel = Translations.get("bugreport.action.stop");
          boolean uploadChanged = composer.changed(uploadId);
          Object stopAction = composer.rememberedValue();
          if (uploadChanged || stopAction == empty) {
            stopAction = new UploadCommand(uploadId, 4);
            composer.updateRememberedValue(stopAction);
          }
          actions.add(new DialogAction(stopLabel, "bugreport.working.stop", (Function0) stopAction, 12));
        } else {
          composer.startReplaceableGroup(1484998046);
        }
        composer.endReplaceableGroup();
        Function0 onRetry = this.onRetry;
        // Send now and retry both call onRetry and both need retryAllowed to be true. They differ
        // only in the states that show them: WAITING_WIFI for send now, and WAITING, FAILED or
        // STOPPED for retry.
        if (state == ReportState.WAITING_WIFI && (Boolean) retryAllowed.getValue()) {
          composer.startReplaceableGroup(1434278179);
          LinkedHashMap table = Translations.entries;
          Translations.load();
          String sendNowLabel = Translations.get("bugreport.action.sendNow");
          actions.add(new DialogAction(sendNowLabel, "bugreport.working.sendNow", onRetry, 12));
        } else {
          composer.startReplaceableGroup(1484998046);
        }
        composer.endReplaceableGroup();
        if ((state == ReportState.WAITING || state == failed || state == ReportState.STOPPED) && (Boolean) retryAllowed.getValue()) {
          composer.startReplaceableGroup(1434286335);
          LinkedHashMap table = Translations.entries;
          Translations.load();
          String retryLabel = Translations.get("bugreport.action.retry");
          actions.add(new DialogAction(retryLabel, "bugreport.working.retry", onRetry, 12));
        } else {
          composer.startReplaceableGroup(1484998046);
        }
        composer.endReplaceableGroup();
        LinkedHashMap table = Translations.entries;
        Translations.load();
        String myReportsLabel = Translations.get("bugreport.myReports.title");
        // My reports and close capture no inputs, so their callbacks are built once on the first
        // pass and reused afterwards.
        Object myReportsAction = composer.rememberedValue();
        if (myReportsAction == empty) {
          myReportsAction = new SharedAction(29);
          composer.updateRememberedValue(myReportsAction);
        }
        actions.add(new DialogAction(myReportsLabel, "bugreport.working.my", (Function0) myReportsAction, 12));
        Translations.load();
        String closeLabel = Translations.get("bugreport.action.close");
        Object closeAction = composer.rememberedValue();
        if (closeAction == empty) {
          closeAction = new CloseAction(0);
          composer.updateRememberedValue(closeAction);
        }
        actions.add(new DialogAction(closeLabel, "bugreport.working.close", (Function0) closeAction, 8));
        List builtActions = CollectionsKt.build(actions);
        composer.endReplaceableGroup();
        // The collected items are turned into an array and copied before being passed as the
        // button list.
        DialogAction[] items = (DialogAction[]) builtActions.toArray(new DialogAction[0]);
        BugReportUi.actionButtons(Arrays.copyOf(items, items.length), composer, 0);
      } else {
        composer.startReplaceableGroup(-1906545726);
      }
      composer.endReplaceableGroup();
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
