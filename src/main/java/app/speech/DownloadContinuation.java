/*
 * Fields for a suspended Downloader.download call: file name, context, target file, downloader,
 * url, label and result. Resuming stores the result and re-enters owner.download with null for all
 * four value arguments and itself as the continuation.
 */
package app.speech;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public final Downloader owner;
    public String fileName;
    public Context context;
    public File targetFile;
    public Downloader downloader;
    public int label;
    public Object result;
    public String url;

    public DownloadContinuation(Downloader downloader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.download(null, null, null, null, this);
    }
}
