/*
 * One item of the launcher's legal notices list. Variant 0 draws the heading; 1 draws one notice
 * (its title, description and body, and a link to its source under the first commit's MOD SOURCE
 * label, MenuActionHandler case 12, when it has one); 2 draws the link buttons, each opening its
 * address through ExternalLinkAction, and BACK, which returns to the home page; the first commit's
 * MenuActionHandler cases label BACK and the last three links.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.AndroidUriHandler;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LegalNoticesItem implements Function3<Object, Object, Object, Object> {
    /** The notices the page lists. */
    public static final List<DocumentEntry> NOTICES = Arrays.asList(
            new DocumentEntry("Emulator core", "GNU General Public License v3.0",
                    "This app runs a PS2 emulator core that is free software under the GNU General Public License, version 3. You may get, change and share its source code under that licence.",
                    "https://code.example/emulator"),
            new DocumentEntry("Game data", "Not included",
                    "No game, firmware or other copyrighted data is included. Use only disc images and firmware that you own.",
                    ""));

    /** Labels of the links ExternalLinkAction takes as 0 and 1. */
    public static final String[] LINK_LABELS = {"ACHIEVEMENTS ACCOUNT", "ACHIEVEMENTS SITE"};

    /** MenuActionHandler cases that label the links after those: source code, licence, chat. */
    public static final int[] LINK_LABEL_CASES = {13, 14, 17};

    public final MutableState pageState;
    public final DocumentEntry entry;
    public final int variant;

    public LegalNoticesItem(MutableState pageState, DocumentEntry entry, int variant) {
        this.pageState = pageState;
        this.entry = entry;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        long titleColor = GameLauncherUi.titleColor;
        switch (this.variant) {
            case 0:
                TextKt.Text("LEGAL NOTICES", null, titleColor, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                return Unit.INSTANCE;
            case 1: {
                DocumentEntry entry = this.entry;
                TextKt.Text(entry.title, null, titleColor, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                TextKt.Text(entry.description, null, GameLauncherUi.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                TextKt.Text(entry.body, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                if (entry.source != null && !entry.source.isEmpty()) {
                    composer.startReplaceGroup(-1911402345);
                    UriHandler sourceOpener = new AndroidUriHandler(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    Function0<Unit> openSource = () -> {
                        sourceOpener.openUri(entry.source);
                        return Unit.INSTANCE;
                    };
                    ButtonKt.TextButton(openSource, null, true, null, null, null, null, null, new MenuActionHandler(12), composer, 0, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1911402346);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                UriHandler opener = new AndroidUriHandler(context);
                for (int index = 0; index < LINK_LABELS.length + LINK_LABEL_CASES.length; index++) {
                    Function0 open = new ExternalLinkAction(opener, index);
                    Function3 label = index < LINK_LABELS.length ? new ButtonLabel(LINK_LABELS[index], 3) : new MenuActionHandler(LINK_LABEL_CASES[index - LINK_LABELS.length]);
                    ButtonKt.TextButton(open, null, true, null, null, null, null, null, label, composer, 0, 0);
                }
                ButtonKt.TextButton(new PageAction(this.pageState, 2), null, true, null, null, null, null, null, new MenuActionHandler(9), composer, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
