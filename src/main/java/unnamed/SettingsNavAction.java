/*
 * A button of the SETTINGS page's menu: hands the title of the page it opens (code 7 GRAPHICS,
 * 8 AUDIO, 9 CONTROLS, 10 SYSTEM, 11 MEMORY CARDS, 12 GAME DETAILS, 13 the GRAPHICS page's TEXTURES
 * AND SHADERS) to the page setter, which shows that page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavAction implements Function0<Unit> {
    public final Transformer onPage;
    public final int code;

    public SettingsNavAction(Transformer onPage, int code) {
        this.onPage = onPage;
        this.code = code;
    }

    @Override
    public Unit invoke() {
        String page;
        switch (code) {
            case 7:
                page = "GRAPHICS";
                break;
            case 8:
                page = "AUDIO";
                break;
            case 9:
                page = "CONTROLS";
                break;
            case 10:
                page = "SYSTEM";
                break;
            case 12:
                page = "GAME DETAILS";
                break;
            case 13:
                page = TexturesAndShadersPage.TITLE;
                break;
            default:
                page = "MEMORY CARDS";
                break;
        }
        onPage.transform(page);
        return Unit.INSTANCE;
    }
}
