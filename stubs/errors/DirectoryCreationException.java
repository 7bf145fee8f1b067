// Stand-in for kotlin.io.FileSystemException as kotlin.io's copyTo throws it when it can't create
// the target directory, under the short name the decompiled callers give it.
package errors;

import java.io.File;

public class DirectoryCreationException extends kotlin.io.FileSystemException {
    public DirectoryCreationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
