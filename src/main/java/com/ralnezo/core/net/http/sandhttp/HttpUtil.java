/*
 * Builds and sends multipart/form-data POST requests over URLConnection and reads back either a
 * UTF-8 text body (post) or a PNG image saved to a file (download). Both request methods follow
 * one flow: initCookie installs the shared CookieManager, objectToMap turns the params object into
 * a key-to-value map, a first pass over that map sums the exact byte size of the body, and a
 * second pass writes the same parts in the same order while reporting progress to an optional
 * HttpCallback. The counted size is sent as Content-Length and is the divisor of every progress
 * percentage, so the two passes must stay in step.
 */
package com.ralnezo.core.net.http.sandhttp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**
 * All members are static and share two objects, the Gson instance and the CookieManager, so every
 * caller in the process works with the same cookie store.
 */
public class HttpUtil {

    /**
     * Shared Gson used by objectToMap to turn values of unlisted types into JSON text, and by
     * Dec.main to print the result.
     */
    public static Gson gson = new Gson();

    /**
     * Convenience overload that delegates with a null callback, so no progress or finish calls are
     * made.
     */
    public static String post(String urlString, Object params, String token) throws Exception {

        return post(urlString, params, token, null);
    }

    /**
     * Returns the response body as a String, or throws if the response type is not one of the two
     * accepted text types. A given callback receives percent calls while the body is written and
     * one finish call with the response text; a null callback skips both. Any exception, including
     * I/O failures while writing, reaches the caller after the finally block closes the streams.
     */
    public static String post(String urlString, Object params, String token, HttpCallback callback) throws Exception {

        // 初始化cookie管理器
        initCookie();

        // A malformed URL throws here, before any connection is opened.
        URL url = new URL(urlString);

        //创建Http、Https连接对象
        URLConnection urlConnection = url.openConnection();

        //设置连接参数
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        // HttpsURLConnection extends HttpURLConnection, so both branches call the same
        // setRequestMethod; the cast needs a connection of one of these types, and a URL scheme
        // that yields another kind of URLConnection makes it throw ClassCastException.
        if (urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setRequestMethod("POST");
        } else {
            ((HttpURLConnection) urlConnection).setRequestMethod("POST");
        }
        // Headers must all be set before getOutputStream opens the connection; the token argument
        // travels as a request header named token.
        urlConnection.setRequestProperty("connection", "Keep-Alive");
        urlConnection.setRequestProperty("Charsert", "UTF-8");
        urlConnection.setRequestProperty("user-agent",
                "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:12.0) Gecko/20100101 Firefox/12.0");
        urlConnection.setRequestProperty("token", token);
        // startWith and endWith below spell out this same boundary with the leading dashes that
        // multipart framing adds, so a change here must be made there as well.
        urlConnection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=---------------------------41184676334");

        urlConnection.setAllowUserInteraction(false);

        // Chunked streaming with 20480-byte chunks lets the body go out as it is written instead
        // of being buffered whole in memory, which matters for large files.
        if (urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setChunkedStreamingMode(20480);
        } else {
            ((HttpURLConnection) urlConnection).setChunkedStreamingMode(20480);
        }

        //通过流来提交数据
        OutputStream out = null;
        InputStream in = null;
        // Stays null until a supported response has been read, and is returned only on that path.
        String result = null;

        try {

            //分段提交数据的标记
            boolean startMark = true;

            //数据起始符
            byte[] startWith = "-----------------------------41184676334\r\n".getBytes("UTF-8");
            //数据结束符
            byte[] endWith = "\r\n-----------------------------41184676334--\r\n".getBytes("UTF-8");
            //数据段之间的换行符
            byte[] lineEndWith = "\r\n".getBytes();
            //字符串提交格式
            byte[] fieldWith = ("Content-Disposition: form-data; name=\"\"\r\n\r\n").getBytes("UTF-8");
            //文件提交格式
            byte[] fileWith = ("Content-Disposition: form-data; name=\"\"; filename=\"\"\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");

            // objectToMap returns null for null params; both passes then skip every part and the
            // body is only the closing boundary.
            Map<String, Object> requestMap = objectToMap(params);

            //计算输出文件的总大小
            long fileLength = 0;
            // First pass: sums the byte count the second pass will write, branch for branch, so
            // every length added here has a matching write below, and adding a new kind of part
            // means changing both passes.
            if (requestMap != null && requestMap.size() > 0) {

                boolean startMarkTemp = true;
                Set<Map.Entry<String, Object>> entrySet = requestMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {

                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // Every entry after the first is preceded by a CRLF that ends the previous
                    // part's data, matching the write at the same point in the second pass.
                    if (startMarkTemp) {
                        startMarkTemp = false;
                    } else {
                        fileLength += lineEndWith.length;
                    }
                    fileLength += startWith.length;

                    // Collection values become one part per element under the same key. The first
                    // element reuses the boundary already counted for the entry, each later
                    // element adds its own boundary, and a CRLF follows every element except the
                    // last, so a list of two files counts boundary, part, CRLF, boundary, part.
                    if (value instanceof Collection) {

                        boolean secondStartMarkTemp = true;
                        int current = 0;
                        Collection<?> collection = ((Collection<?>) value);
                        int size = collection.size();

                        for (Object object : collection) {

                            if (object instanceof File) {

                                File file = ((File) object);
                                if (file == null) {
                                    continue;
                                }
                                if (secondStartMarkTemp) {
                                    secondStartMarkTemp = false;
                                } else {
                                    fileLength += startWith.length;
                                }
                                // fileWith is the file-part header with an empty name and
                                // filename, so adding the UTF-8 bytes of the key and of the file
                                // name gives the exact header length; file.length() adds the
                                // content, which is later read in full.
                                fileLength += fileWith.length;
                                // Bytes, not characters, are counted: a one-character key such as
                                // é adds 2 bytes in UTF-8, the same encoding used when the header
                                // is written.
                                fileLength += key.getBytes("UTF-8").length;
                                fileLength += file.getName().getBytes("UTF-8").length;
                                fileLength += file.length();
                                // current counts the elements processed so the last one gets no
                                // trailing CRLF; the next entry's separator or the closing
                                // boundary supplies it.
                                if(current < size - 1){
                                    fileLength += lineEndWith.length;
                                }
                                current ++;

                            } else {
                                if (object == null) {
                                    continue;
                                }
                                if (secondStartMarkTemp) {
                                    secondStartMarkTemp = false;
                                } else {
                                    fileLength += startWith.length;
                                }
                                String text = String.valueOf(object);
                                fileLength += fieldWith.length;
                                fileLength += key.getBytes("UTF-8").length;
                                fileLength += text.getBytes("UTF-8").length;
                                if(current < size - 1){
                                    fileLength += lineEndWith.length;
                                }
                                current ++;
                            }

                        }

                    } else {

                        // A single File value counts its header and content the same way as a file
                        // element, without the per-element separators.
                        if (value instanceof File) {

                            fileLength += fileWith.length;
                            fileLength += key.getBytes("UTF-8").length;
                            fileLength += ((File) value).getName().getBytes("UTF-8").length;
                            fileLength += ((File) value).length();

                        } else {

                            // A plain value is counted as its String.valueOf text, as the writing
                            // pass sends it. objectToMap stores numbers, dates and other objects
                            // as strings.
                            String text = String.valueOf(value);
                            // Worked example: key name with value ab counts 43 bytes of fieldWith
                            // plus 4 plus 2, that is 49, exactly the length of the header and text
                            // written for that part in the second pass.
                            fileLength += fieldWith.length;
                            fileLength += key.getBytes("UTF-8").length;
                            fileLength += text.getBytes("UTF-8").length;

                        }

                    }

                }

            }
            // The closing boundary is counted even for an empty or null map. The total is sent as
            // Content-Length and reused as the divisor of each progress percentage, so it must be
            // final before the output stream is opened.
            fileLength += endWith.length;

            // 设置头部参数
            urlConnection.setRequestProperty("Content-Length", String.valueOf(fileLength));

            //读写缓冲区
            byte[] buf = new byte[65536];

            //已经发送的数据
            long sendExistData = 0;
            // One buffer is reused for every part header; each use first clears it with delete(0,
            // length).
            StringBuffer text = new StringBuffer();
            // getOutputStream connects, after which request headers can no longer be changed, so
            // all setRequestProperty calls have to come before it.
            out = urlConnection.getOutputStream();

            if (requestMap != null && requestMap.size() > 0) {

                Set<Map.Entry<String, Object>> entrySet = requestMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Second pass: writes the parts in the HashMap's iteration order, the same
                    // order the first pass summed, since the map is not modified between the two
                    // passes.
                    if (startMark) {
                        startMark = false;
                    } else {
                        out.write(lineEndWith);
                        sendExistData += lineEndWith.length;
                    }

                    // Flushing after each piece hands the bytes to the connection before the
                    // progress figure for them is reported.
                    out.write(startWith);
                    out.flush();
                    sendExistData += startWith.length;

                    //进度条显示
                    if (callback != null) {
                        // Boxing both counts as Double forces a floating division; as two longs
                        // the ratio would truncate to 0 until the end. For 512 of 2048 bytes sent,
                        // v is 0.25 and the callback gets 25.0.
                        double v = new Double(sendExistData) / new Double(fileLength);
                        double percent = v * 100;
                        callback.percent(percent);

                    }

                    // Same per-element layout as counted above: the entry boundary already written
                    // covers the first element.
                    if (value instanceof Collection) {

                        boolean secondStartMark = true;
                        int current = 0;
                        Collection<?> collection = ((Collection<?>) value);
                        int size = collection.size();

                        for (Object object : collection) {

                            // Every element after the first opens with its own boundary line,
                            // mirroring the extra startWith counted in the first pass.
                            if (secondStartMark) {
                                secondStartMark = false;
                            } else {
                                out.write(startWith);
                                out.flush();
                                sendExistData += startWith.length;

                                //进度条显示
                                if (callback != null) {
                                    double v = new Double(sendExistData) / new Double(fileLength);
                                    double percent = v * 100;
                                    callback.percent(percent);
                                }
                            }

                            // The header carries the real key and file name, so its byte length
                            // equals the empty-name template plus those two strings, as counted.
                            if (object instanceof File) {

                                File file = ((File) object);

                                text.delete(0, text.length());
                                text.append("Content-Disposition: form-data; name=\"" + key
                                        + "\"; filename=\"" + file.getName() + "\"\r\n");
                                text.append("Content-Type: application/octet-stream\r\n\r\n");
                                out.write(text.toString().getBytes("UTF-8"));
                                out.flush();
                                sendExistData += text.toString().getBytes("UTF-8").length;

                                // Opening a missing or unreadable file throws here and aborts the
                                // whole request; the part header has already been sent by then.
                                InputStream isFile = new FileInputStream(file);
                                try {
                                    while (true) {
                                        try {
                                            // Copies the file in reads of at most 65536 bytes,
                                            // reporting progress after each one, until read
                                            // returns -1.
                                            int len = isFile.read(buf);
                                            if (len == -1) {
                                                break;
                                            }
                                            out.write(buf, 0, len);
                                            out.flush();
                                            sendExistData += len;

                                            //进度条显示
                                            if (callback != null) {
                                                double v = new Double(sendExistData) / new Double(fileLength);
                                                double percent = v * 100;
                                                callback.percent(percent);
                                            }

                                        } catch (Exception ex) {
                                            // A read or write failure is printed and rethrown, so
                                            // the finally below still closes the file and the
                                            // outer finally closes the connection streams.
                                            System.out.println("文件读取错误!");
                                            throw ex;
                                        }
                                    }
                                } finally {
                                    try {
                                        isFile.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {

                                // Non-file elements are sent as their String.valueOf text in a
                                // plain form field, with no progress call for this part.
                                String value2 = String.valueOf(object);

                                text.delete(0, text.length());
                                text.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                                text.append(value2);
                                out.write(text.toString().getBytes("UTF-8"));
                                out.flush();
                                sendExistData += text.toString().getBytes("UTF-8").length;

                            }

                            // Matches the trailing CRLF counted for every element but the last.
                            if(current < size - 1){
                                out.write(lineEndWith);
                                sendExistData += lineEndWith.length;
                            }
                            current++;

                        }

                    } else {

                        // A single File value: header then content, laid out like a file element
                        // but without separators.
                        if (value instanceof File) {

                            File file = ((File) value);

                            text.delete(0, text.length());
                            text.append("Content-Disposition: form-data; name=\"" + key
                                    + "\"; filename=\"" + file.getName() + "\"\r\n");
                            text.append("Content-Type: application/octet-stream\r\n\r\n");

                            out.write(text.toString().getBytes("UTF-8"));
                            out.flush();
                            sendExistData += text.toString().getBytes("UTF-8").length;

                            InputStream isFile = new FileInputStream(file);
                            try {
                                while (true) {
                                    try {
                                        int len = isFile.read(buf);
                                        if (len == -1) {
                                            break;
                                        }
                                        out.write(buf, 0, len);
                                        out.flush();
                                        sendExistData += len;

                                        //进度条显示
                                        if (callback != null) {
                                            double v = new Double(sendExistData) / new Double(fileLength);
                                            double percent = v * 100;
                                            callback.percent(percent);
                                        }

                                    } catch (Exception ex) {
                                        System.out.println("文件读取错误!");
                                        throw ex;
                                    }
                                }
                            } finally {
                                try {
                                    isFile.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        } else {

                            // A plain value, mostly the text objectToMap made from a number, date
                            // or JSON, sent as UTF-8 after the header.
                            String value2 = String.valueOf(value);

                            text.delete(0, text.length());
                            text.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                            text.append(value2);
                            out.write(text.toString().getBytes("UTF-8"));
                            out.flush();
                            sendExistData += text.toString().getBytes("UTF-8").length;

                            //进度条显示
                            if (callback != null) {
                                double v = new Double(sendExistData) / new Double(fileLength);
                                double percent = v * 100;
                                callback.percent(percent);
                            }

                        }
                    }

                }
            }

            //为消息尾添加消息结束符

            out.write(endWith);
            // The closing boundary ends the body; after it the request is complete.
            out.flush();
            sendExistData += endWith.length;

            //进度条显示
            if (callback != null) {
                // When the count matches the bytes written, this final call reports 100.0.
                double v = new Double(sendExistData) / new Double(fileLength);
                double percent = v * 100;
                callback.percent(percent);
            }

            in = urlConnection.getInputStream();

            // getInputStream above sends the request and waits for the response; for
            // HttpURLConnection an error status such as 404 or 500 makes it throw IOException, so
            // the lines from here run only for non-error responses. Status, length, encoding and
            // type are printed to standard output.
            if(urlConnection instanceof HttpsURLConnection) {

                //输出HTTP响应码、HTTP响应消息
                System.out.println("code=" + ((HttpsURLConnection) urlConnection).getResponseCode());
                System.out.println("getContentLengthLong=" + ((HttpsURLConnection) urlConnection).getContentLength());
                System.out.println("getContentEncoding=" + ((HttpsURLConnection) urlConnection).getContentEncoding());
                System.out.println("getContentLength=" + ((HttpsURLConnection) urlConnection).getContentLength());
                System.out.println("getContentType=" + ((HttpsURLConnection) urlConnection).getContentType());
                System.out.println(((HttpsURLConnection) urlConnection).getResponseMessage());

            } else {

                //输出HTTP响应码、HTTP响应消息
                System.out.println("code=" + ((HttpURLConnection) urlConnection).getResponseCode());
                System.out.println("getContentLengthLong=" + ((HttpURLConnection) urlConnection).getContentLength());
                System.out.println("getContentEncoding=" + ((HttpURLConnection) urlConnection).getContentEncoding());
                System.out.println("getContentLength=" + ((HttpURLConnection) urlConnection).getContentLength());
                System.out.println("getContentType=" + ((HttpURLConnection) urlConnection).getContentType());
                System.out.println(((HttpURLConnection) urlConnection).getResponseMessage());

            }



            // Only these two content types, compared without case but otherwise exactly, are read;
            // a value written with a space after the semicolon, or any other type, falls to the
            // exception below.
            if ("application/json;charset=utf-8".equalsIgnoreCase(urlConnection.getContentType()) ||
                    "text/html;charset=utf-8".equalsIgnoreCase(urlConnection.getContentType())) {

                //如果读取json文件

                Integer fileLen = urlConnection.getContentLength();

                ByteArrayOutputStream bufferBos = new ByteArrayOutputStream();
                // getContentLength returns -1 when the length header is absent, which sends
                // reading to the read-until-end branch; fileLen is an autoboxed int, so it is
                // never null here.
                if (fileLen != null && fileLen > 0) {

                    //读满Content-Length或30秒无数据时结束
                    long timeStart = System.currentTimeMillis();
                    // Reads exactly Content-Length bytes: each read asks for the lesser of the
                    // remaining count and the 65536-byte buffer, so a length of 100000 takes one
                    // read of up to 65536 and then reads of up to 34464.
                    int currentFileLen = 0;
                    int tempReadLen;
                    do {
                        // The 30-second limit is checked only between reads; a read that blocks is
                        // not cut short by it.
                        if ((System.currentTimeMillis() - timeStart) >= 30000L) {
                            break;
                        }
                        tempReadLen = in.read(buf, 0, ((fileLen - currentFileLen) > buf.length ?
                                buf.length : (fileLen - currentFileLen)));
                        // End of stream before Content-Length is reached stops the loop with
                        // whatever arrived so far.
                        if (tempReadLen < 0) {
                            break;
                        }
                        // Only a read that returned data restarts the 30-second timer.
                        if (tempReadLen > 0) {
                            timeStart = System.currentTimeMillis();
                            bufferBos.write(buf, 0, tempReadLen);
                        }
                        currentFileLen += tempReadLen;
                    } while (currentFileLen != fileLen);

                } else {

                    // Without a known length, the body is read until the server closes the stream.
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        bufferBos.write(buf, 0, len);
                    }

                }

                // Streams are closed here and the variables cleared so the finally block does not
                // close them a second time.
                out.close();
                in.close();
                out = null;
                in = null;

                // The collected bytes are decoded as UTF-8, the charset both accepted content
                // types declare.
                result = new String(bufferBos.toByteArray(), "utf-8");

                System.out.println(result);

                if (callback != null) {
                    // finish is called once, only after the full body has been read and decoded.
                    callback.finish(result);
                }

            } else {

                // Unsupported response types fail the call even when the server answered with a
                // success status.
                throw new Exception("暂时不支持的请求返回格式!");

            }

            return result;

        } catch (Exception ex) {
            // Exceptions reach the caller unchanged; the finally block below closes whichever
            // streams are still open.
            throw ex;
        } finally {

            // out and in are non-null here only when the early close above was not reached, as
            // after an exception or an unsupported response type.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Sends the same kind of multipart POST as post, without a token header, and writes a PNG
     * response into toFile. The target is checked and created before the connection is opened, so
     * a failing request can still leave an empty file behind. Progress reports bytes sent and then
     * bytes of the image written, each on a 0 to 100 scale; there is no finish call.
     */
    public static void download(String urlString, Object params, File toFile, HttpCallback callback) throws Exception {

        // 初始化cookie管理器
        initCookie();

        // A null target is rejected before any network work.
        if (toFile == null) {
            throw new Exception("未指定目标文件!");
        }

        // A directory at that path cannot be written as a file, so it is refused.
        if (toFile.isDirectory()) {
            throw new Exception("目标文件名称已被目录占用!");
        }

        if (!toFile.exists()) {

            // getParentFile is null for a bare file name, which needs no directory creation.
            if (toFile.getParentFile() != null && !toFile.getParentFile().exists()) {

                if (!toFile.getParentFile().mkdirs()) {
                    throw new Exception("创建文件父目录失败!");
                }

            }

            // createNewFile returns false when the file already exists, and the exists check above
            // rules that case out for this branch.
            if (!toFile.createNewFile()) {
                throw new Exception("创建文件失败!");
            }

        }

        // Same connection setup as post, minus the token header.
        URL url = new URL(urlString);

        //创建Http、Https连接对象
        URLConnection urlConnection = url.openConnection();

        //设置连接参数
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        if (urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setRequestMethod("POST");
        } else {
            ((HttpURLConnection) urlConnection).setRequestMethod("POST");
        }
        urlConnection.setRequestProperty("connection", "Keep-Alive");
        urlConnection.setRequestProperty("Charsert", "UTF-8");
        urlConnection.setRequestProperty("user-agent",
                "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:12.0) Gecko/20100101 Firefox/12.0");
        urlConnection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=---------------------------41184676334");

        urlConnection.setAllowUserInteraction(false);

        if (urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setChunkedStreamingMode(20480);
        } else {
            ((HttpURLConnection) urlConnection).setChunkedStreamingMode(20480);
        }

        //通过流来提交数据
        OutputStream out = null;
        FileOutputStream fos = null;
        InputStream in = null;

        try {

            //分段提交数据的标记
            boolean startMark = true;

            //数据起始符
            byte[] startWith = "-----------------------------41184676334\r\n".getBytes("UTF-8");
            //数据结束符
            byte[] endWith = "\r\n-----------------------------41184676334--\r\n".getBytes("UTF-8");
            //数据段之间的换行符
            byte[] lineEndWith = "\r\n".getBytes();
            //字符串提交格式
            byte[] fieldWith = ("Content-Disposition: form-data; name=\"\"\r\n\r\n").getBytes("UTF-8");
            //文件提交格式
            byte[] fileWith = ("Content-Disposition: form-data; name=\"\"; filename=\"\"\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");

            // objectToMap builds the parameter map; a null params object yields a body of just the
            // closing boundary.
            Map<String, Object> requestMap = objectToMap(params);

            //计算输出文件的总大小
            long fileLength = 0;
            if (requestMap != null && requestMap.size() > 0) {

                boolean startMarkTemp = true;
                Set<Map.Entry<String, Object>> entrySet = requestMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {

                    String key = entry.getKey();
                    Object value = entry.getValue();

                    if (startMarkTemp) {
                        startMarkTemp = false;
                    } else {
                        fileLength += lineEndWith.length;
                    }
                    fileLength += startWith.length;

                    // Collection values in this method are counted as file parts only.
                    if(value instanceof Collection){


                        boolean secondStartMarkTemp = true;
                        int current = 0;
                        Collection<?> collection = ((Collection<?>) value);
                        int size = collection.size();

                        for(Object object : collection){

                            // Every element must be a File: any other element type makes this cast
                            // throw ClassCastException, which aborts before anything is sent.
                            File file = ((File) object);

                            if (file == null) {
                                continue;
                            }

                            if (secondStartMarkTemp) {
                                secondStartMarkTemp = false;
                            } else {
                                fileLength += startWith.length;
                            }
                            fileLength += fileWith.length;
                            fileLength += key.getBytes("UTF-8").length;
                            fileLength += file.getName().getBytes("UTF-8").length;
                            fileLength += file.length();
                            if(current < size - 1){
                                fileLength += lineEndWith.length;
                            }
                            current ++;

                        }

                    } else {

                        if (value instanceof File) {

                            fileLength += fileWith.length;
                            fileLength += key.getBytes("UTF-8").length;
                            fileLength += ((File) value).getName().getBytes("UTF-8").length;
                            fileLength += ((File) value).length();

                        } else {

                            String text = String.valueOf(value);
                            fileLength += fieldWith.length;
                            fileLength += key.getBytes("UTF-8").length;
                            fileLength += text.getBytes("UTF-8").length;

                        }

                    }

                }

            }
            // The closing boundary is always counted; the total becomes Content-Length and the
            // divisor for upload progress.
            fileLength += endWith.length;

            // 设置头部参数
            urlConnection.setRequestProperty("Content-Length", String.valueOf(fileLength));

            //读写缓冲区
            byte[] buf = new byte[65536];

            //已经发送的数据
            long sendExistData = 0;
            StringBuffer text = new StringBuffer();
            // Connecting happens here; every header, Content-Length included, is already set.
            out = urlConnection.getOutputStream();

            if (requestMap != null && requestMap.size() > 0) {

                Set<Map.Entry<String, Object>> entrySet = requestMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (startMark) {
                        startMark = false;
                    } else {
                        out.write(lineEndWith);
                        sendExistData += lineEndWith.length;
                    }

                    out.write(startWith);
                    out.flush();
                    sendExistData += startWith.length;

                    //进度条显示
                    if (callback != null) {
                        double v = new Double(sendExistData) / new Double(fileLength);
                        double percent = v * 100;
                        callback.percent(percent);

                    }

                    // Writes each element as a file part, using the same separator layout as the
                    // count above.
                    if(value instanceof Collection){

                        boolean secondStartMark = true;
                        int current = 0;
                        Collection<?> collection = ((Collection<?>) value);
                        int size = collection.size();

                        for(Object object : collection){

                            if (secondStartMark) {
                                secondStartMark = false;
                            } else {
                                out.write(startWith);
                                out.flush();
                                sendExistData += startWith.length;

                                //进度条显示
                                if (callback != null) {
                                    double v = new Double(sendExistData) / new Double(fileLength);
                                    double percent = v * 100;
                                    callback.percent(percent);
                                }
                            }

                            // Same cast as in the counting pass; the element's name goes into the
                            // part header and its content follows.
                            File file = ((File) object);

                            text.delete(0, text.length());
                            text.append("Content-Disposition: form-data; name=\"" + key
                                    + "\"; filename=\"" + file.getName() + "\"\r\n");
                            text.append("Content-Type: application/octet-stream\r\n\r\n");
                            out.write(text.toString().getBytes("UTF-8"));
                            out.flush();
                            sendExistData += text.toString().getBytes("UTF-8").length;

                            // A file that cannot be opened throws here and aborts the request
                            // after its header was written.
                            InputStream isFile = new FileInputStream(file);
                            try {
                                while (true) {
                                    try {
                                        int len = isFile.read(buf);
                                        if (len == -1) {
                                            break;
                                        }
                                        out.write(buf, 0, len);
                                        out.flush();
                                        sendExistData += len;

                                        //进度条显示
                                        if (callback != null) {
                                            double v = new Double(sendExistData) / new Double(fileLength);
                                            double percent = v * 100;
                                            callback.percent(percent);
                                        }

                                    } catch (Exception ex) {
                                        // The failure is printed and rethrown so the file is
                                        // closed in the finally and the connection streams in the
                                        // outer finally.
                                        System.out.println("文件读取错误!");
                                        throw ex;
                                    }
                                }
                            } finally {
                                try {
                                    isFile.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if(current < size - 1){
                                out.write(lineEndWith);
                                sendExistData += lineEndWith.length;
                            }
                            current++;

                        }

                    } else {


                        if (value instanceof File) {

                            File file = ((File) value);

                            text.delete(0, text.length());
                            text.append("Content-Disposition: form-data; name=\"" + key
                                    + "\"; filename=\"" + file.getName() + "\"\r\n");
                            text.append("Content-Type: application/octet-stream\r\n\r\n");

                            out.write(text.toString().getBytes("UTF-8"));
                            out.flush();
                            sendExistData += text.toString().getBytes("UTF-8").length;

                            InputStream isFile = new FileInputStream(file);
                            try {
                                while (true) {
                                    try {
                                        int len = isFile.read(buf);
                                        if (len == -1) {
                                            break;
                                        }
                                        out.write(buf, 0, len);
                                        out.flush();
                                        sendExistData += len;

                                        //进度条显示
                                        if (callback != null) {
                                            double v = new Double(sendExistData) / new Double(fileLength);
                                            double percent = v * 100;
                                            callback.percent(percent);
                                        }

                                    } catch (Exception ex) {
                                        System.out.println("文件读取错误!");
                                        throw ex;
                                    }
                                }
                            } finally {
                                try {
                                    isFile.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        } else {

                            // Plain values, mostly text produced by objectToMap, are sent as UTF-8
                            // after the header.
                            String value2 = String.valueOf(value);

                            text.delete(0, text.length());
                            text.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                            text.append(value2);
                            out.write(text.toString().getBytes("UTF-8"));
                            out.flush();
                            sendExistData += text.toString().getBytes("UTF-8").length;

                            //进度条显示
                            if (callback != null) {
                                double v = new Double(sendExistData) / new Double(fileLength);
                                double percent = v * 100;
                                callback.percent(percent);
                            }

                        }

                    }
                }
            }

            //为消息尾添加消息结束符

            out.write(endWith);
            // The closing boundary finishes the request body.
            out.flush();
            sendExistData += endWith.length;

            //进度条显示
            if (callback != null) {
                double v = new Double(sendExistData) / new Double(fileLength);
                double percent = v * 100;
                callback.percent(percent);
            }

            in = urlConnection.getInputStream();

            // getInputStream above has already thrown for an error status; these branches only
            // print status and headers to standard output.
            if(urlConnection instanceof HttpsURLConnection) {

                //输出HTTP响应码、HTTP响应消息
                System.out.println("code=" + ((HttpsURLConnection) urlConnection).getResponseCode());
                System.out.println("getContentLengthLong=" + ((HttpsURLConnection) urlConnection).getContentLength());
                System.out.println("getContentEncoding=" + ((HttpsURLConnection) urlConnection).getContentEncoding());
                System.out.println("getContentLength=" + ((HttpsURLConnection) urlConnection).getContentLength());
                System.out.println("getContentType=" + ((HttpsURLConnection) urlConnection).getContentType());
                System.out.println(((HttpsURLConnection) urlConnection).getResponseMessage());

            } else {

                //输出HTTP响应码、HTTP响应消息
                System.out.println("code=" + ((HttpURLConnection) urlConnection).getResponseCode());
                System.out.println("getContentLengthLong=" + ((HttpURLConnection) urlConnection).getContentLength());
                System.out.println("getContentEncoding=" + ((HttpURLConnection) urlConnection).getContentEncoding());
                System.out.println("getContentLength=" + ((HttpURLConnection) urlConnection).getContentLength());
                System.out.println("getContentType=" + ((HttpURLConnection) urlConnection).getContentType());
                System.out.println(((HttpURLConnection) urlConnection).getResponseMessage());

            }



            // Only an image/png response is saved; any other type raises the exception below
            // before toFile is opened for writing, so its contents stay as they were.
            if ("image/png".equalsIgnoreCase(urlConnection.getContentType())) {

                //将png图片写入目标文件，读写错误只打印不抛出

                Integer fileLen = urlConnection.getContentLength();

                // FileOutputStream opened without append truncates toFile, so existing contents
                // are replaced by the image.
                fos = new FileOutputStream(toFile);
                try {

                    // With a positive Content-Length the copy is bounded by it; otherwise the
                    // stream is read to its end.
                    if (fileLen != null && fileLen > 0) {

                        int writeExist = 0;
                        long timeStart = System.currentTimeMillis();
                        // The loop ends when Content-Length bytes are written, the stream ends, or
                        // 30 seconds pass with no data. The 30-second timer restarts after each
                        // read that returned data.
                        while ((System.currentTimeMillis() - timeStart) < 30000L) {//一直循环，分包读取
                            // Each read asks for at most the remaining byte count, so no more than
                            // Content-Length bytes are written.
                            int tempLen = in.read(buf, 0, ((fileLen - writeExist) > buf.length ? buf.length : (fileLen - writeExist)));
                            if (tempLen < 0) {
                                break;
                            }
                            // A zero-byte read writes nothing and leaves the timer running.
                            if (tempLen > 0) {
                                timeStart = System.currentTimeMillis();
                                fos.write(buf, 0, tempLen);
                            }
                            writeExist += tempLen;
                            //进度回调
                            if (callback != null) {
                                // Progress here is bytes written over Content-Length, so 32768 of
                                // 131072 gives 25.0; the scale restarts from 0 after the upload's
                                // 100.
                                double v = new Double(writeExist) / new Double(fileLen);
                                double percent = v * 100;
                                callback.percent(percent);
                            }

                            // Stops as soon as the whole declared image has been written.
                            if (writeExist == fileLen) {
                                break;
                            }

                        }

                    } else {

                        int len;
                        while ((len = in.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }

                        //进度条显示
                        if (callback != null) {
                            // With no length known no ratio can be computed, so a single 0 is
                            // reported after the copy.
                            callback.percent(0);
                        }

                    }

                } catch (Exception ex) {
                    // Read or write errors during the image copy are only printed; download then
                    // returns normally with a possibly partial file.
                    ex.printStackTrace();
                } finally {
                    try {
                        // Close errors are ignored, so a failed close of toFile is silent.
                        fos.close();
                    } catch (Exception e) {
                    }
                }

            } else {

                // Raised for any response type other than image/png.
                throw new Exception("暂时不支持的请求返回格式!");

            }

        } catch (Exception ex) {
            // Exceptions reach the caller unchanged after the finally block closes the connection
            // streams.
            throw ex;
        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * One CookieManager for the whole class; its no-argument constructor gives an in-memory store
     * with the accept-original-server policy, so cookies a server sets are kept and sent back on
     * later requests to that server.
     */
    public static CookieManager manager = new CookieManager();

    /**
     * 初始化cookie管理
     */
    public static void initCookie(){
    	// setDefault is JVM-wide: after the first post or download every URLConnection in the
    	// process uses this manager, not just this class's requests; repeating the call with the
    	// same manager changes nothing.
    	CookieHandler.setDefault(manager); 
    	
    	// Each request start dumps the current cookie store to standard output.
    	printCookie(manager.getCookieStore());
    }

    /**
     * 打印cookie管理器中所有的cookie
     */
    public static void printCookie(CookieStore cookieStore){
    	// getCookies returns the store's unexpired cookies.
    	List<HttpCookie> cookies = cookieStore.getCookies();
    	
    	System.out.println("打印cookie:" + cookies.size());
    	for(HttpCookie cookie : cookies ){
    		System.out.println("--------------------------------------");
    		System.out.println("class      : " + cookie.getClass());
    		System.out.println("comment    : " + cookie.getComment());
    		System.out.println("commentURL : " + cookie.getCommentURL());
    		System.out.println("discard    : " + cookie.getDiscard());
    		System.out.println("domain     : " + cookie.getDomain());
    		System.out.println("maxAge     : " + cookie.getMaxAge());
    		System.out.println("name       : " + cookie.getName());
    		System.out.println("path       : " + cookie.getPath());
    		System.out.println("portlist   : " + cookie.getPortlist());
    		System.out.println("secure     : " + cookie.getSecure());
    		System.out.println("value      : " + cookie.getValue());
    		System.out.println("version    : " + cookie.getVersion());
    		System.out.println("httpCookie : " + cookie);
    	}
    }

    /**
     * 将对象转换成map
     * 转换过程中支持@SerializedName注解
     */
    public static Map<String,Object> objectToMap(Object entity){

        // A null entity yields null, not an empty map, and post and download both check for that.
        if(entity == null){
            return null;
        }

        // HashMap has no fixed iteration order, so the order of parts in a request body does not
        // follow getter or field order.
        Map<String, Object> map = new HashMap<>();
        Class<?> entityClass = entity.getClass();

        // getMethods returns public methods only, including inherited ones such as getClass from
        // Object, which the return-type check below drops.
        Method[] methods = entityClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            String methodName = method.getName();
            // The prefix test ignores case, so getName, GetName and getname all qualify; any
            // public method whose name starts with those three letters counts, so getaway gives
            // the key away.
            boolean lowerCaseBeginGet = methodName.toLowerCase().startsWith("get");
            if(lowerCaseBeginGet){
                String fieldName = methodName.substring(3);//获得属性名称
                // The first letter after the prefix is lower-cased: getUserName gives userName.
                fieldName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
                Class<?> returnType = method.getReturnType();
                String keyName = fieldName;
                String returnTypeName = returnType.getName();

                try {

                    // The key becomes the Gson @SerializedName value when the runtime class itself
                    // declares a field with the derived name; getDeclaredField ignores superclass
                    // fields, and a missing field throws and is ignored, leaving the derived key.
                    SerializedName serializedName = entity.getClass().getDeclaredField(fieldName).getAnnotation(SerializedName.class);
                    if(serializedName != null){
                        System.out.println("Field->" + fieldName + " , serializedName.value()->" + serializedName.value());
                        keyName = serializedName.value();
                    }

                }catch (Exception ex){
                }

                try {

                    // Getters returning void or a Class are skipped, which excludes getClass.
                    if (returnTypeName.equalsIgnoreCase("void") || returnTypeName.equalsIgnoreCase("java.lang.Class")) {
                        continue;
                    }

                    // Primitives, their wrappers and String are stored as String.valueOf text, so
                    // an int 5 becomes 5 and a boolean becomes true; byte, short and char fall
                    // through to the Gson branch.
                    if (returnTypeName.equalsIgnoreCase("int") || returnTypeName.equalsIgnoreCase("java.lang.Integer") ||
                            returnTypeName.equalsIgnoreCase("long") || returnTypeName.equalsIgnoreCase("java.lang.Long") ||
                            returnTypeName.equalsIgnoreCase("float") || returnTypeName.equalsIgnoreCase("java.lang.Float") ||
                            returnTypeName.equalsIgnoreCase("double") || returnTypeName.equalsIgnoreCase("java.lang.Double") ||
                            returnTypeName.equalsIgnoreCase("boolean") || returnTypeName.equalsIgnoreCase("java.lang.Boolean") ||
                            returnTypeName.equalsIgnoreCase("java.lang.String")) {

                        // invoke passes no arguments, so a get-prefixed method that needs
                        // parameters throws; the catch at the end prints it and that key is left
                        // out.
                        Object value = method.invoke(entity);
                        // Null results are left out of the map, so post and download send no part
                        // for them.
                        if (value == null) {
                            continue;
                        }else{
                            map.put(keyName, String.valueOf(value));
                        }

                    } else if (returnTypeName.equalsIgnoreCase("java.util.Date")) {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else{
                            // Dates become their epoch milliseconds as text, so new Date(1500)
                            // gives 1500; the name match is exact, so a getter declared as
                            // java.sql.Date takes the next branch instead.
                            map.put(keyName, String.valueOf(((Date) value).getTime()));
                        }
                    }else if (returnTypeName.equalsIgnoreCase("java.sql.Date")) {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else{
                            map.put(keyName, String.valueOf(((java.sql.Date)value).getTime()));
                        }
                    }else if (returnTypeName.equalsIgnoreCase("java.io.File") || returnTypeName.equalsIgnoreCase("[Ljava.io.File;")) {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else{
                            // File and File[] values are stored as the objects themselves, not as
                            // text.
                            map.put(keyName, value);
                        }
                    }else if (returnTypeName.equalsIgnoreCase("java.util.List")) {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else{
                            // Looks for the declared field of the same name, case ignored and
                            // declared as List, and reads its element type from the generic
                            // signature.
                            Field[] fields = entity.getClass().getDeclaredFields();
                            for(Field field : fields){
                                field.setAccessible(true);
                                if(field.getName().equalsIgnoreCase(keyName) && field.getType() == java.util.List.class){

                                    Type type=field.getGenericType();
                                    if(null!=type&&type instanceof ParameterizedType){
                                        ParameterizedType pt = (ParameterizedType) type;
                                        Class<?> cls = (Class<?>) pt.getActualTypeArguments()[0];
                                        //可以得到list的泛型的类型
                                        if("java.io.File".equalsIgnoreCase(cls.getName())){
                                            break;
                                        }
                                    }
                                }
                            }
                            // The list itself is stored whatever its element type; post sends each
                            // element as its own part.
                            map.put(keyName, value);
                        }
                    }else if (returnTypeName.equalsIgnoreCase("java.util.Set")) {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else{
                            // Same declared-field lookup as for List, here for a field declared as
                            // Set.
                            Field[] fields = entity.getClass().getDeclaredFields();
                            for(Field field : fields){
                                field.setAccessible(true);
                                if(field.getName().equalsIgnoreCase(keyName) && field.getType() == java.util.Set.class){

                                    Type type=field.getGenericType();
                                    if(null!=type&&type instanceof ParameterizedType){
                                        ParameterizedType pt = (ParameterizedType) type;
                                        Class<?> cls = (Class<?>) pt.getActualTypeArguments()[0];
                                        //可以得到set的泛型的类型
                                        if("java.io.File".equalsIgnoreCase(cls.getName())){
                                            break;
                                        }
                                    }
                                }
                            }
                            // The set itself is stored; post and download iterate it like any
                            // Collection.
                            map.put(keyName, value);
                        }
                    } else {
                        Object value = method.invoke(entity);
                        if (value == null) {
                            continue;
                        }else {
                            // Any other type is stored as its Gson JSON text, so a Map holding a
                            // to 1 becomes {"a":1}.
                            map.put(keyName, gson.toJson(value));
                        }
                    }

                } catch (Exception e) {
                    // A failure for one getter is printed and only that key is dropped; the loop
                    // goes on with the next method.
                    e.printStackTrace();
                }

            }

        }

        // Map values are Strings, Files, File arrays, Lists or Sets.
        return map;

    }

    /**
     * Small bean used by main to exercise objectToMap with a File array, a List of File and a
     * String.
     */
    public static class Dec{

        private File[] f1;

        private List<File> list;

        /**
         * Starts with fixed text so getS1 gives objectToMap a non-null String to store.
         */
        private String s1 = "fdafda";

        public String getS1() {
            return s1;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public File[] getF1() {
            return f1;
        }

        public void setF1(File[] f1) {
            this.f1 = f1;
        }

        public List<File> getList() {
            return list;
        }

        public void setList(List<File> list) {
            this.list = list;
        }

        /**
         * Tracing objectToMap on this Dec: getS1 gives key s1 with its text, getF1 matches the
         * File[] type name and stores the array, getList stores the empty list, and getClass is
         * skipped, so the map holds three keys in HashMap order.
         */
        public static void main(String[] args) {

            // new File[2] holds two null references; the array itself is non-null, so objectToMap
            // keeps it.
            File[] files = new File[2];

            Dec dec = new Dec();
            dec.setF1(files);
            dec.setList(new ArrayList<>());

            Map<String,Object> params = HttpUtil.objectToMap(dec);
            // Uses the shared Gson to print the resulting map as JSON.
            System.out.println(HttpUtil.gson.toJson(params));

        }
    }

}
