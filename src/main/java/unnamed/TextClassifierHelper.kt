/*
 * Classifies a text selection with the platform TextClassifier and keeps the latest result in
 * Compose state. The call is skipped when the cached result has the same text and range. The mutex
 * guards only the cache read and the cache write; the classification itself runs between those two
 * locked sections. Locales come from the override list when one is given, otherwise from the
 * current Compose locale.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class TextClassifierHelper(
    private val scope: CoroutineScope,
    private val context: Context,
    private val prefs: ClassificationConfig,
    private val localeOverride: ComposeLocaleList?
) {
    private var classifier: TextClassifier? = null
    private val mutex = Mutex()
    private val cachedResult = mutableStateOf<ResultHolder?>(null)
    private val lock = Any()

    suspend fun classifyWithCache(key: CharSequence, range: TextRange, classifier: TextClassifier) {
        mutex.lock()
        try {
            // Skip classification when the same text and range were already classified.
            val cached: ResultHolder? = cachedResult.value
            if (cached != null && cached.range == range && key == cached.text) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        // The mutex is released here, so the classification runs on the caller's dispatcher, and
        // whichever result is stored last replaces the cache.
        val result = classifier.classifyText(TextClassification.Request.Builder(key, range.start, range.end).setDefaultLocales(buildLocaleList()).build())
        mutex.lock()
        try {
            cachedResult.value = ResultHolder(key, range, result)
        } finally {
            mutex.unlock(null)
        }
    }

    private fun buildLocaleList(): LocaleList {
        val override = localeOverride
        if (override != null) {
            // Each override locale is converted to a platform Locale in list order, so the first
            // one keeps top priority in the resulting LocaleList.
            val localeList = override.map { it.platformLocale }
            return LocaleList(*localeList.toTypedArray())
        }
        val locale = ComposeLocale.current.platformLocale
        return LocaleList(locale)
    }
}
