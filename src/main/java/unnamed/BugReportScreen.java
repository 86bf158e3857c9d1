/*
 * The bug-report screen: it shows the step the report is at. Choosing the kind of problem
 * (TaskController's phase KIND: CRASH, SLOW or GRAPHICS), describing it (phase DESCRIBE: the
 * BugReportPage, whose field opens the text prompt shown at the bottom while it is open), then,
 * once NEXT sent it, the report's progress and code (BugReportContent over BugReportFlow's state),
 * or the list of the user's reports (MY REPORTS).
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Content lays the screen out as one padded column and lets body choose the step for each
 * recomposition, in a fixed order: the MY REPORTS list first, then the report's progress when
 * BugReportFlow has a state, then a starting text while TaskController has no session, then the
 * description page in phase DESCRIBE, and otherwise the kind choice. Each branch sits in its own
 * replace group with its own key, so switching steps replaces that slot. The text prompt is
 * appended below the chosen step while FeatureFlags is active. Buttons only change shared state in
 * BugReportFlow, TaskController or FeatureFlags, and the recomposition that follows shows the new
 * step.
 */
public final class BugReportScreen {
    private BugReportScreen() {
    }

    public static void Content(Composer parent, int changed) {
        // The restart group lets Compose rerun Content alone when state it read changes.
        Composer composer = parent.startRestartGroup(-1446601234);
        // The column fills the screen inside 16 dp of padding, and its children are spaced 6 dp
        // apart.
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16.0f);
        ColumnKt.Column(modifier, Arrangement.INSTANCE.spacedBy(6.0f), Alignment.Companion.getStart(), (scope, columnComposer, columnChanged) -> {
            body(columnComposer);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        ScopeUpdateScope restart = composer.endRestartGroup();
        // When the group can restart, Compose reruns Content through this lambda, passing changed
        // with its lowest bit set.
        if (restart != null) {
            restart.updateScope((c, i) -> {
                Content(c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    private static void body(Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // These values are read on every recomposition, so any change to the report state or the
        // session redraws the screen.
        ReportState state = BugReportFlow.state.getValue();
        Session session = (Session) TaskController.sessionState.getValue();
        // The order of the checks matters: the reports list hides even a running report, and a
        // non-null report state wins over the session's phase.
        if (BugReportFlow.showingMyReports.getValue()) {
            composer.startReplaceGroup(-1446590001);
            myReports(composer);
            composer.endReplaceGroup();
        } else if (state != null) {
            composer.startReplaceGroup(-1446590002);
            // RETRY calls send with a null session, so the kind and descriptor from the last send
            // are reused.
            Function0<Unit> onRetry = () -> {
                BugReportFlow.retry(context);
                return Unit.INSTANCE;
            };
            // includeLargest and retryAllowed go in as MutableState objects rather than their
            // values, so the content can clear the flag through sendWithout.
            new BugReportContent(state, BugReportFlow.progress.getValue(), context, BugReportFlow.code.getValue(), BugReportFlow.codeReady.getValue(), BugReportFlow.tooLong.getValue(), BugReportFlow.uploadId.getValue(), BugReportFlow.includeLargest, BugReportFlow.retryAllowed, onRetry).invoke(composer, 0);
            composer.endReplaceGroup();
        } else if (session == null) {
            composer.startReplaceGroup(-1446590003);
            BugReportUi.showTitle(0, composer, Translations.get("bugreport.title"));
            TextKt.Text(Translations.get("bugreport.starting"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endReplaceGroup();
        } else if (TaskController.kindState.getValue() == Phase.DESCRIBE) {
            composer.startReplaceGroup(-1446590004);
            new BugReportPage(BugReportFlow.description, Translations.get("bugreport.describe.field")).invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1446590005);
            kindStep(composer, session);
            composer.endReplaceGroup();
        }
        // The empty group in the other branch keeps the group count the same whichever branch
        // runs.
        if ((Boolean) FeatureFlags.active.getValue()) {
            composer.startReplaceGroup(-1446590006);
            prompt(composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1446590007);
            composer.endReplaceGroup();
        }
    }

    /** The first step: what kind of problem the report is about. */
    private static void kindStep(Composer composer, Session session) {
        BugReportUi.showTitle(0, composer, Translations.get("bugreport.title"));
        TextKt.Text(Translations.get("bugreport.kind.title"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, 10.0f), composer, 0);
        ErrorKind[] kinds = ErrorKind.values();
        // The array has one slot per ErrorKind in declaration order, plus CLOSE in the last slot.
        DialogAction[] actions = new DialogAction[kinds.length + 1];
        for (int index = 0; index < kinds.length; index++) {
            ErrorKind kind = kinds[index];
            // The key comes from the lower-cased name, e.g. GRAPHICS gives
            // "bugreport.kind.graphics", used both for the label and as the button's tag.
            String name = kind.name().toLowerCase(java.util.Locale.ROOT);
            actions[index] = new DialogAction(Translations.get("bugreport.kind." + name), "bugreport.kind." + name, () -> {
                // SwitchedTask case 12 runs with the session and the chosen kind, then the phase
                // becomes DESCRIBE, so the next recomposition shows the description page.
                new SwitchedTask(12, session, kind).invoke();
                TaskController.setKind(Phase.DESCRIBE);
                return Unit.INSTANCE;
            }, 12);
        }
        actions[kinds.length] = new DialogAction(Translations.get("bugreport.action.close"), "bugreport.kind.close", new CloseAction(0), 12);
        BugReportUi.actionButtons(actions, composer, 0);
    }

    /** MY REPORTS: the codes of the reports this device sent, newest first. */
    private static void myReports(Composer composer) {
        BugReportUi.showTitle(0, composer, Translations.get("bugreport.myReports.title"));
        // The list is read from preferences on each recomposition, with blank lines already
        // dropped.
        List<String> codes = BugReportFlow.myReports();
        if (codes.isEmpty()) {
            composer.startReplaceGroup(-1446580001);
            TextKt.Text(Translations.get("bugreport.myReports.empty"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1446580002);
            for (String reportCode : codes) {
                // Each row is a movable group keyed by its code, so a row keeps its identity when
                // a newer code is inserted above it.
                composer.startMovableGroup(-1446580003, reportCode);
                TextKt.Text(reportCode, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endMovableGroup();
            }
            composer.endReplaceGroup();
        }
        BugReportUi.actionButtons(new DialogAction[]{new DialogAction(Translations.get("bugreport.action.back"), "bugreport.my.back", new SharedAction(30), 8)}, composer, 0);
    }

    /** The text prompt (FeatureFlags) while it is open: its title, the text field, OK and CANCEL. */
    static void prompt(Composer composer) {
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, 12.0f), composer, 0);
        TextKt.Text((String) FeatureFlags.title.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        Function1<String, Unit> onChange = text -> {
            FeatureFlags.update(text);
            return Unit.INSTANCE;
        };
        boolean multiline = (Boolean) FeatureFlags.multiline.getValue();
        // A multiline prompt turns off single-line mode and allows unlimited lines; otherwise the
        // field keeps to one line.
        BasicTextFieldKt.BasicTextField(FeatureFlags.currentText(), onChange, FocusTags.tag(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), "prompt.field", null, null, null, null, null, 0), true, false, null, null, null, !multiline, multiline ? Integer.MAX_VALUE : 1, 1, null, null, null, null, null, composer, 0, 0, 0);
        DialogAction cancel = new DialogAction(Translations.get("action.cancel"), "prompt.cancel", () -> {
            FeatureFlags.cancel();
            return Unit.INSTANCE;
        }, 12);
        DialogAction confirm = new DialogAction(Translations.get("bugreport.action.ok"), "prompt.ok", () -> {
            FeatureFlags.confirm();
            return Unit.INSTANCE;
        }, 8);
        // CANCEL comes before OK in the row, and each carries its own tag for focus.
        BugReportUi.actionButtons(new DialogAction[]{cancel, confirm}, composer, 0);
    }
}
