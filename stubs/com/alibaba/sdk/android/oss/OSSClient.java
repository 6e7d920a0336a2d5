// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): an upload is
// copied, on a worker thread, to <files dir>/oss/<bucket>/<object key> on this machine, and the
// object's URL is that file's URL. The endpoint and credentials are kept but not used.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private final File root;

    /**
     * The endpoint and the credential provider are ignored here, while the real client sends each
     * request to that endpoint signed with those credentials.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        root = new File(context.getFilesDir(), "oss");
    }

    /** Where an object of a bucket is kept. */
    public File objectFile(String bucketName, String objectKey) {
        return new File(new File(root, bucketName), objectKey);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(WORKER.submit(() -> {
            File source = new File(request.getUploadFilePath());
            File target = objectFile(request.getBucketName(), request.getObjectKey());
            try {
                if (!source.isFile()) throw new IOException("no file " + source);
                target.getParentFile().mkdirs();
                long total = source.length();
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (request.getProgressCallback() != null) request.getProgressCallback().onProgress(request, done, total);
                    }
                }
            } catch (IOException e) {
                // The service exception is always null here, as nothing remote is reached; the
                // real client reports server errors through it.
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return null;
            }
            PutObjectResult result = new PutObjectResult();
            callback.onSuccess(request, result);
            return result;
        }));
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return Uri.fromFile(objectFile(bucketName, objectKey)).toString();
    }
}
