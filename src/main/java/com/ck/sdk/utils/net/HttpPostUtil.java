/*
 * Sends HTTP POST requests and reduces each outcome to an int status (0 for HTTP 200, -1
 * otherwise) or to a JSONObject read from the response body. Form-encoded key/value maps go
 * through an Apache DefaultHttpClient built by getHttpClient, which adds a fixed proxy route when
 * isCmwapNet matches the active network. Raw string or RequestBean bodies go through
 * HttpURLConnection, prepared by one of the two setHttpURLConnection overloads before the body is
 * written. Every public entry point first screens the URL with isUrlCorrect, and IO and JSON
 * exceptions are printed rather than thrown, so callers see only the status, null or an error
 * JSONObject.
 */
package com.ck.sdk.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostUtil {

    private static final String TAG = HttpPostUtil.class.getSimpleName();
    /**
     * Public content type that callers can pass as the contentType argument of the four-argument
     * doHttpPostReturnStatus.
     */
    public static final String Content_Type_XML = "application/xml; charset=UTF-8";
    /**
     * Connect timeout in milliseconds (10 s), applied both to the Apache client parameters and to
     * HttpURLConnection.setConnectTimeout.
     */
    private static final int CONNECTION_TIME_OUT = 10000;
    private static final int SOCKET_TIME_OUT = 6000;
    /**
     * Proxy host and port that getHttpClient installs whenever isCmwapNet returns true.
     */
    public static final String CmwapNet_IP = "10.0.0.172";
    public static final int CmwapNet_Port = 80;

    /**
     * @param context
     * @return cmwap = 移动net ture|false
     */
    private static boolean isCmwapNet(Context context) {
        // When there is no active network, getActiveNetworkInfo returns null, netType stays empty
        // and the method returns false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        String netType = "";
        // Both checks are needed: info is null without a network, and the extra info string can
        // itself be null.
        if (info != null && info.getExtraInfo() != null) {
            netType = info.getExtraInfo().toLowerCase();
        }
        // The comparison ignores case, so it matches "CMWAP" as well as "cmwap"; the lowercasing
        // above does not change the result.
        if (netType.equalsIgnoreCase("cmwap")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context
     * @return DefaultHttpClient
     */
    private static DefaultHttpClient getHttpClient(Context context) {
        // A new client is built for each call, so each caller must shut down its connection
        // manager when finished, as both map-based methods do.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // httpParams is the same parameter object that getParams() returns on the next line, so
        // both references configure this one client.
        HttpParams httpParams = httpClient.getParams();
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
                CONNECTION_TIME_OUT);
        // Once set, the proxy route applies to every request this client executes.
        if (isCmwapNet(context)) {
            HttpHost proxy = new HttpHost(CmwapNet_IP, CmwapNet_Port);
            httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        return httpClient;
    }

    /**
     * JSON overload: Accept and Content-Type are both set to application/json in UTF-8.
     */
    private static void setHttpURLConnection(HttpURLConnection urlConnection) {
        try {
            urlConnection.setDoInput(true);
            // setDoOutput lets callers use getOutputStream, and the method and headers must be set
            // before connect() below.
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
            urlConnection.setUseCaches(false);
            // Redirects are not followed, so a 3xx code reaches the callers, which treat anything
            // other than 200 as failure.
            urlConnection.setInstanceFollowRedirects(false);// 不自动跟随重定向
            urlConnection.setRequestProperty("Accept", "application/json;charset=UTF-8");
            urlConnection.setRequestProperty("Pragma", "no-cache");
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // A failure while connecting is only printed here; the caller goes on to write the
            // body regardless.
            urlConnection.connect();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // HttpURLConnection 请求
    private static void setHttpURLConnection(HttpURLConnection urlConnection, String contentType) {
        try {
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(false);// 不自动跟随重定向
            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setRequestProperty("Pragma", "no-cache");
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            // addRequestProperty appends instead of replacing, but no Content-Type was set earlier
            // on this connection, so this is the only one.
            urlConnection.addRequestProperty("Content-Type", contentType);
            urlConnection.connect();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 only for HTTP 200. A 404 gives -1, an IOException gives -1, and a URL rejected by
     * isUrlCorrect gives -1 before any network work.
     */
    public static int doHttpPostReturnStatus(Context context, String server_url,
                                             HashMap<String, String> requestParam) {
        int status = -1;
        if (!isUrlCorrect(server_url)) {
            return status;
        }
        HttpClient httpClient = HttpPostUtil.getHttpClient(context);
        HttpPost httpPost = new HttpPost(server_url);
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        // A null map leaves postParams empty, so no entity is attached and the POST goes out with
        // no body.
        if (requestParam != null) {
            Set<String> keys = requestParam.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                postParams.add(new BasicNameValuePair(key, requestParam.get(key)));
            }
        }
        try {
            // Pairs are encoded as key=value&key=value in UTF-8, in HashMap iteration order, not
            // the order the caller inserted them.
            if (postParams.size() != 0)
                httpPost.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(httpPost);
            LogUtil.iT("getStatusCode()", response.getStatusLine().getStatusCode() + "");
            if (HttpURLConnection.HTTP_OK == response.getStatusLine().getStatusCode()) {
                status = 0;
            } else {
                status = -1;
            }
        } catch (IOException e) {
            status = -1;
            e.printStackTrace();
        }
        // Reached both after success and after a caught IOException, so the client is released in
        // either case.
        httpClient.getConnectionManager().shutdown();
        return status;
    }

    /**
     * Returns the parsed body only for HTTP 200 with valid JSON. A bad URL, a non-200 code, an
     * IOException or a parse failure all give null.
     */
    public static JSONObject doHttpPostReturnJsonObject(Context context, String server_url,
                                                        HashMap<String, String> requestParam) {
        JSONObject responseJSON = null;
        if (!isUrlCorrect(server_url)) {
            return responseJSON;
        }
        LogUtil.iT("doHttpPostReturnJsonObject.requestParam", String.valueOf(requestParam));
        InputStreamReader inStreamReader = null;
        BufferedReader buffReader = null;
        HttpClient httpClient = HttpPostUtil.getHttpClient(context);
        StringBuilder strBuilder = new StringBuilder();
        HttpPost httpPost = new HttpPost(server_url);
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        if (requestParam != null) {
            for (Map.Entry<String, String> entry : requestParam.entrySet()) {
                postParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        try {
            if (postParams.size() != 0)
                httpPost.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(httpPost);
            if (HttpURLConnection.HTTP_OK == response.getStatusLine().getStatusCode()) {
                // The body is read line by line, and readLine drops the line breaks; JSON parsing
                // tolerates that between tokens.
                inStreamReader = new InputStreamReader(response.getEntity().getContent());
                buffReader = new BufferedReader(inStreamReader, 2 * 1024);
                String str = buffReader.readLine();
                while (str != null) {
                    strBuilder.append(str);
                    str = buffReader.readLine();
                }
                try {
                    // If parsing fails, the exception is only printed and responseJSON stays null.
                    responseJSON = new JSONObject(strBuilder.toString());
                    LogUtil
                            .iT("doHttpPostReturnJsonObject.responseJSON", responseJSON.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // This return still runs the finally block, so the client is shut down here too.
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the readers and shuts down the client on every exit after the try began,
            // including the early non-200 return.
            try {
                if (null != inStreamReader)
                    inStreamReader.close();
                if (null != buffReader)
                    buffReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpClient.getConnectionManager().shutdown();
        }
        return responseJSON;
    }

    /**
     * Sends the raw string with JSON headers and returns 0 for HTTP 200, or -1 for a rejected URL,
     * a non-200 code or an IO failure.
     */
    public static int doHttpPostReturnStatus(Context context, String server_url, String data) {
        int status = -1;
        try {
            if (!isUrlCorrect(server_url)) {
                return status;
            }
            URL url = new URL(server_url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // This must run before getOutputStream, because the request method and headers cannot
            // be changed once the request is under way.
            setHttpURLConnection(urlConnection);
            // With no charset argument, OutputStreamWriter encodes data in the platform default
            // charset, whatever the Content-Type header claims.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // The first getResponseCode call completes the request and reads the status line; the
            // second call on the next line returns the same stored code.
            LogUtil.iT("urlConnection.getResponseCode()", urlConnection.getResponseCode());
            if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
                urlConnection.disconnect();
                status = 0;
            } else {
                urlConnection.disconnect();
                status = -1;
            }
        } catch (MalformedURLException e) {
            status = -1;
            e.printStackTrace();
        } catch (IOException e) {
            status = -1;
            e.printStackTrace();
        }
        return status;
    }

    public static int doHttpPostReturnStatus(Context context, String server_url, String data,
                                             String contentType) {
        int status = -1;
        try {
            if (!isUrlCorrect(server_url)) {
                return status;
            }
            URL url = new URL(server_url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            setHttpURLConnection(urlConnection, contentType);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            LogUtil.iT("data", data);
            LogUtil.iT("urlConnection.getResponseCode()", urlConnection.getResponseCode());
            if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
                urlConnection.disconnect();
                status = 0;
            } else {
                urlConnection.disconnect();
                status = -1;
            }
        } catch (MalformedURLException e) {
            status = -1;
            e.printStackTrace();
        } catch (IOException e) {
            status = -1;
            e.printStackTrace();
        }
        return status;
    }

    /**
     * @param context
     * @param server_url
     * @param data
     * @return JSONObject
     */
    public static JSONObject doHttpPostReturnJsonObjects(Context context, String server_url,
                                                         String data) {
        // Unlike the map-based version, a non-200 code or a parse failure yields an error object
        // with resultcode -1 and an errormsg string. Null comes back only for a rejected URL, a
        // MalformedURLException or an IOException.
        JSONObject responseJSON = null;
        if (!isUrlCorrect(server_url)) {
            return responseJSON;
        }
        InputStreamReader inStreamReader = null;
        BufferedReader buffReader = null;
        try {
            URL url = new URL(server_url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            setHttpURLConnection(urlConnection);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            LogUtil.iT("urlConnection.getResponseCode()", urlConnection.getResponseCode());
            // On 200 the whole body is concatenated and parsed; invalid JSON throws JSONException
            // and falls into the handler below.
            if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
                inStreamReader = new InputStreamReader(urlConnection.getInputStream());
                StringBuilder strBuilder = new StringBuilder();
                buffReader = new BufferedReader(inStreamReader, 2 * 1024);
                String str = buffReader.readLine();
                while (str != null) {
                    strBuilder.append(str);
                    str = buffReader.readLine();
                }
                responseJSON = new JSONObject(strBuilder.toString());
                LogUtil.iT("responseJSON", responseJSON.toString());
                urlConnection.disconnect();
            } else {
                urlConnection.disconnect();
                // These keys are lowercase (resultcode, errormsg), unlike the resultCode/errMsg
                // keys of the RequestBean variant, so callers must check the key set that matches
                // the method they called.
                responseJSON = new JSONObject();
                responseJSON.put("resultcode", -1);
                responseJSON.put("errormsg", "服务器异常");
                // The early return still runs the finally block; at this point the readers are
                // still null, so nothing is closed.
                return responseJSON;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            responseJSON = null;
            try {
                responseJSON = new JSONObject();
                responseJSON.put("resultcode", -1);
                responseJSON.put("errormsg", "数据解析异常");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseJSON = null;
            // Returning null from a catch still runs the finally block before the method exits.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            responseJSON = null;
            return null;
        } finally {
            // Closes whichever readers were opened; an exception from any close is printed and not
            // rethrown.
            try {
                if (null != inStreamReader)
                    inStreamReader.close();
                if (null != buffReader)
                    buffReader.close();
                if (null != inStreamReader)
                    inStreamReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return responseJSON;
    }

    /**
     * @param context
     * @param data
     * @return JSONObject
     */
    public static JSONObject doHttpPostReturnJsonObject(Context context, RequestBean data) {
        // Takes both the target URL (getApiUrl) and the JSON body (toJson) from the RequestBean.
        // HTTP 200 yields the parsed body, a non-200 code or parse failure yields an error object
        // with resultCode -1, and a rejected URL or IO failure yields null.
        JSONObject responseJSON = null;
        if (!isUrlCorrect(data.getApiUrl())) {
            return responseJSON;
        }
        try {
            StringBuilder strBuilder = new StringBuilder();
            URL url = new URL(data.getApiUrl());
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            setHttpURLConnection(urlConnection);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            // toJson() is called twice, once for the log line and once for the body actually
            // written.
            LogUtil.iT("请求data", data.toJson());
            outputStreamWriter.write(data.toJson());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            LogUtil.iT("urlConnection.getResponseCode()", urlConnection.getResponseCode());
            if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
                InputStreamReader inStreamReader = new InputStreamReader(
                        urlConnection.getInputStream());
                BufferedReader buffReader = new BufferedReader(inStreamReader, 2 * 1024);
                String str = buffReader.readLine();
                while (str != null) {
                    strBuilder.append(str);
                    str = buffReader.readLine();
                }
                // The reader is closed and the connection dropped before parsing, so a
                // JSONException thrown by parsing does not leave them open.
                buffReader.close();
                urlConnection.disconnect();
                responseJSON = new JSONObject(strBuilder.toString());
                LogUtil.iT("responseJSON", responseJSON.toString());
            } else {
                // A non-200 code gives resultCode -1 and an errMsg; a parse failure below uses the
                // same keys with a different message.
                responseJSON = new JSONObject();
                responseJSON.put("resultCode", -1);
                responseJSON.put("errMsg", "服务器异常");
            }
        } catch (JSONException e) {
            // Catches JSONException from parsing the body and swaps any partial result for a
            // parse-error object.
            e.printStackTrace();
            responseJSON = null;
            try {
                responseJSON = new JSONObject();
                responseJSON.put("resultCode", -1);
                responseJSON.put("errMsg", "数据解析异常");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // MalformedURLException and IOException both end with responseJSON set to null, which
            // the method then returns.
            responseJSON = null;

        } catch (IOException e) {
            e.printStackTrace();
            responseJSON = null;

        }
        return responseJSON;
    }

    /**
     * @param server_url
     * @return boolean
     */
    private static boolean isUrlCorrect(String server_url) {
        if (server_url == null || !server_url.startsWith("http")) {
            return false;
        }
        return true;
    }
}
