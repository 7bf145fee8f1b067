// Stand-in for kotlin.io.FileSystemException under the short name the decompiled callers give it.
package files;

import java.io.File;

public class FileSystemException extends kotlin.io.FileSystemException {
    public FileSystemException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
