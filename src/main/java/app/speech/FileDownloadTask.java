/*
 * Coroutine body that downloads a URL to a file so that a failed transfer leaves any existing
 * target untouched. The body is streamed into a temp file beside the target. Only after that
 * succeeds and the response is closed is the old target deleted and the temp file renamed onto it;
 * if renaming fails, the code copies the file and then deletes the temp file. All network and file
 * work runs synchronously, and every failure propagates unchanged to the caller.
 */
package app.speech;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import core.UnitValue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import util.MaterialIcons;

import files.FileSystemException;

import errors.DirectoryCreationException;

import streams.RdvRequestMapper;

import support.DocumentMapper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $target;
    public final String $url;

    public FileDownloadTask(String str, File file, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$target = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileDownloadTask(this.$url, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit; the body never suspends, so by then it has
        // finished or thrown.
        FileDownloadTask create = (FileDownloadTask) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            MaterialIcons.throwOnFailure(obj);
            Downloader downloader = Downloader.INSTANCE;

            // The temp file sits in the target's own directory so the rename stays local; with no
            // parent, File treats the name as a relative path.
            File tmpFile = new File(this.$target.getParentFile(),
                    com.google.android.recaptcha.internal.a_2.k(this.$target.getName(), ".tmp"));

            OkHttpClient client = (OkHttpClient) Downloader.client.getValue();

            Request request = new Request.Builder()
                .url(this.$url)
                .build();

            // execute blocks the current thread until the response headers arrive.
            Response response = client.newCall(request).execute();

            try {

                // Statuses outside 200-299 abort with a message like "HTTP 404"; the catch below
                // still closes the response.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code());
                }

                ResponseBody body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Reponse vide");
                }

                // On écrit d'abord dans le .tmp
                FileOutputStream fos = new FileOutputStream(tmpFile);
                // On a copy failure, fos goes to closeFinally with the error, which is then
                // rethrown and so also closes the response.
                try {
                    RdvRequestMapper.copyTo(body.byteStream(), fos, 8192);
                } catch (Throwable t) {
                    DocumentMapper.closeFinally(fos, t);
                    throw t;
                }
                DocumentMapper.closeFinally(fos, null);
            } catch (Throwable t4) {
                DocumentMapper.closeFinally(response, t4);
                throw t4;
            }
            DocumentMapper.closeFinally(response, null);

            // Renommage du .tmp vers la cible
            if (this.$target.exists()) {
                // Deletes the old target first, since File.renameTo may fail onto an existing
                // file; the fallback checks the result again.
                this.$target.delete();
            }

            boolean renamed = tmpFile.renameTo(this.$target);

            if (!renamed) {
                // Fallback: copie puis supprime
                if (!tmpFile.exists()) {
                    throw new FileSystemException(tmpFile, null, "The source file doesn't exist.");
                }
                if (this.$target.exists()) {
                    if (!this.$target.delete()) {
                        throw new FileSystemException(tmpFile, this.$target, "Tried to overwrite the destination, but failed to delete it.");
                    }
                }
                // A directory source only recreates the target directory; no contents are copied.
                if (tmpFile.isDirectory()) {
                    if (!this.$target.mkdirs()) {
                        throw new DirectoryCreationException(tmpFile, this.$target, "Failed to create target directory.");
                    }
                } else {
                    File parentFile = this.$target.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileInputStream fis = new FileInputStream(tmpFile);
                    try {
                        FileOutputStream out = new FileOutputStream(this.$target);
                        try {
                            // Output closes before input; a failure in either closes both and
                            // rethrows it.
                            RdvRequestMapper.copyTo(fis, out, 8192);
                        } catch (Throwable th2) {
                            DocumentMapper.closeFinally(out, th2);
                            throw th2;
                        }
                        DocumentMapper.closeFinally(out, null);
                    } catch (Throwable th3) {
                        DocumentMapper.closeFinally(fis, th3);
                        throw th3;
                    }
                    DocumentMapper.closeFinally(fis, null);
                }
                tmpFile.delete();
            }
            return UnitValue.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; T infers as
        // RuntimeException at the call site, which therefore needs no throws clause.
        throw (T) thrown;
    }
}
