/*
 * Sends a JSON string as an encrypted POST body and returns the response text. The body is
 * encrypted with CryptoUtils.encryptMode using the key from AppUtils.buildKeyString. The request
 * carries the statistics SDK's uuid in the x-uuId header. The call blocks while it does the
 * network I/O. It returns null for any non-200 status and for any exception, so callers must
 * handle null rather than catch errors.
 */
package com.sysalor.aichat.mvvm.model.server.api;

import crypto.CryptoUtils;
import logging.AppLogger;
import app.util2.AppUtils;

import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PostRequester {

    public static String post(String url, String jsonContent) {
        try {
            String key = AppUtils.buildKeyString();
            AppLogger.Companion logger = AppLogger.Companion;
            logger.tag("okhttp");
            logger.d(url);
            logger.tag("okhttp");
            logger.d("jsonContent:" + jsonContent);
            // The request body is sent encrypted with the app key
            byte[] body = CryptoUtils.encryptMode(key.getBytes("UTF-8"), jsonContent.getBytes("UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 20000 ms, that is 20 seconds each to connect and to read.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // The length comes from the encrypted bytes, not the JSON text, because encryption
            // changes the size of what is actually written.
            connection.setRequestProperty("Content-Length", String.valueOf(body.length));
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Asks with false first and calls getUuid(true) only when that yields null or an empty
            // string.
            String uuid = EnjoyStaInternal.getInstance().getUuid(false);
            if (uuid == null || uuid.length() == 0) {
                uuid = EnjoyStaInternal.getInstance().getUuid(true);
            }
            connection.setRequestProperty("x-uuId", uuid);
            connection.connect();
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.write(body, 0, body.length);
            stream.flush();
            stream.close();
            // Only status 200 counts as success; any other code, 201 included, is logged and
            // yields null.
            if (connection.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer buffer = new StringBuffer("");
                // Lines are appended with no separator, because readLine strips line breaks and
                // nothing adds them back, so a multi-line response comes back as one line.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    buffer.append(new String(line.getBytes(), "utf-8"));
                }
                AppLogger.Companion responseLogger = AppLogger.Companion;
                responseLogger.tag("okhttp");
                responseLogger.d("reuqest Data: " + buffer.toString());
                return buffer.toString();
            }
            logger.tag("okhttp");
            logger.d("\u5F02\u5E38 code:" + connection.getResponseCode());
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
