/*
 * Downloads a URL to a local file over OkHttp, sending a partner key header. The request runs
 * asynchronously, and results are reported through the OnDownloadListener callbacks: progress
 * after each chunk, then exactly one of success or failure per call.
 */
package com.seldenix.sdklib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil2 {


    /**
     * Created on first use by getInstance() and then shared, so every download goes through the
     * same OkHttpClient.
     */
    private static DownloadUtil2 downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil2 getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil2();
        }
        return downloadUtil;
    }

    private DownloadUtil2() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url                下载连接
     * @param targetFile         储存文件路经
     * @param onDownloadListener 下载监听
     */
    public void download(final String url, final String partnerKey, final String targetFile, final OnDownloadListener onDownloadListener) {
        // The partner key is sent as the "partner-key" request header.
        Request request = new Request.Builder()
                .url(url)
                .header("partner-key", partnerKey)
                .build();

        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, not
        // the caller's thread, so listeners that touch the UI must switch threads themselves.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as an unreachable host or a timeout arrive here,
                // before any file is opened.
                onDownloadListener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as failure. The body is closed, and the status code is
                // reported, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    // An error page is not the file: nothing is written.
                    response.close();
                    onDownloadListener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // contentLength() is -1 when the server sends no length, so totalSize in
                    // progress callbacks can be -1.
                    long total = response.body().contentLength();
                    long current = 0;
                    is = response.body().byteStream();

                    File file = new File(targetFile);
                    // An existing file at targetFile is overwritten from the start.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        // Progress is cumulative; for a 5000-byte body read in full 2048-byte
                        // chunks, the calls are (2048, 5000), (4096, 5000) and (5000, 5000).
                        onDownloadListener.onDownloading(current, total);
                    }
                    // The data is flushed here, but the stream is closed only in the finally
                    // block, after the success listener returns.
                    fos.flush();
                    // 下载完成
                    onDownloadListener.onDownloadSuccess(file);
                } catch (IOException e) {
                    onDownloadListener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param currentSize 已下载大小
         * @param totalSize   文件总大小
         */
        void onDownloading(long currentSize, long totalSize);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
