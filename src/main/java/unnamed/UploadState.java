/*
 * One report file's multipart upload: the file and its name on the server, the part size the
 * server asked for and the parts sent so far (part number and etag), which the completion
 * (StatefulTask case 10) sends in part-number order.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class UploadState {
    public final File file;
    public final String fileName;
    public final ArrayList<PartRecord> parts = new ArrayList<>();
    public int partSize;

    public UploadState(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }
}
