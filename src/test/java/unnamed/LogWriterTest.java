/*
 * Checks that LogWriter logs each completed line under the FragmentManager tag, skips the empty
 * line between them, and logs the unfinished remainder only when flushed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {
    @Test
    public void logsEachLineAndTheRestOnFlush() throws Exception {
        LogWriter writer = new LogWriter();
        writer.write("one\n\ntwo");
        writer.flush();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals(2, logs.size());
        assertEquals("one", logs.get(0).msg);
        assertEquals("two", logs.get(1).msg);
    }
}
