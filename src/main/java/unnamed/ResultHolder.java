/*
 * The last text classification of TextClassifierHelper: the text and selection range it was made
 * for, and the platform's answer.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import androidx.compose.ui.text.TextRange;

public final class ResultHolder {
    public final CharSequence text;
    public final TextRange range;
    public final TextClassification classification;

    public ResultHolder(CharSequence text, TextRange range, TextClassification classification) {
        this.text = text;
        this.range = range;
        this.classification = classification;
    }
}
