package com.selritix.ui.ps2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's file provider (issue 5): a content URI for a file the app shares, readable through the resolver. */
@RunWith(RobolectricTestRunner.class)
public class Ps2FileProviderTest {

    @Test
    public void sharedFileGetsAContentUriThatOpens() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ProviderInfo info = application.getPackageManager().getProviderInfo(
                new android.content.ComponentName(application, Ps2FileProvider.class), 0);
        File file = new File(application.getCacheDir(), "logs/emulog 1.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "frame 42".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileProvider.getUriForFile(application, info.authority, file);

        assertEquals("content://" + info.authority + "/cache/logs/emulog%201.txt", uri.toString());
        try (InputStream in = application.getContentResolver().openInputStream(uri)) {
            assertEquals("frame 42", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Cursor cursor = application.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("emulog 1.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(8L, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(application, info.authority, new File("/etc/hosts")));
    }
}
