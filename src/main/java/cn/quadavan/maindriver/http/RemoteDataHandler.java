/*
 * Runs HTTP requests against a backend that answers in JSON and turns each reply into a
 * ResponseData. The synchronous get and post methods block the caller and return the result. The
 * async methods run the request on a shared thread pool. The worker thread carries the parsed
 * fields back in a Message, using what, obj and its data Bundle, to a Handler made on the calling
 * thread; that Handler builds the ResponseData and invokes the Callback there. Two reply shapes
 * are handled: one keyed by "code" with "datas", "hasmore" and "count", and one keyed by
 * "error_code" with "msg", kept whole as a JSONObject.
 */
package cn.quadavan.maindriver.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; every request goes through the one shared pool below.
 */
public class RemoteDataHandler {

    public static final String TAG = "RemoteDataLoader";
    /**
     * JSON field names read from server replies; the same strings also serve as keys in the
     * Message data Bundle that moves results from worker to Handler.
     */
    private static final String _DATAS = "datas";
    private static final String _MSG = "msg";
    private static final String _HASMORE = "hasmore";
    private static final String _COUNT = "count";
    private static final String _RESULT = "result";
    private static final String _CODE = "code";
    private static final String _ERRCODE = "error_code";
    private static final String _LOGIN = "login";
    /**
     * Tag passed to Log.d when the error_code-style handlers log the URL, params and ResponseData.
     */
    private final static String _LOG_TYEP = "request :";

    /**
     * Private so no instances are made; all methods are static.
     */
    private RemoteDataHandler() {
    }

    /**
     * Receives the finished ResponseData; the async methods call it from the Handler, so it runs
     * on the thread that started the request.
     */
    public interface Callback {
        void dataLoaded(ResponseData ret);
    }

    public interface StringCallback {
        void dataLoaded(String result);
    }



    /**
     * Core size 6, max 30, idle timeout 30 seconds. Because the LinkedBlockingQueue is unbounded,
     * ThreadPoolExecutor queues extra tasks instead of adding threads, so at most 6 requests run
     * at once.
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            6, 30, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());


    /**
     * GET for the "code"-style reply. The Handler must be created on a thread with a Looper,
     * usually the main thread, because new Handler() binds to the current thread's Looper.
     */
    public static void asyncDataStringGet(final String url,
                                     final Callback callback) {
        // Rebuilds the ResponseData from the Message: what becomes the code, obj the "datas"
        // string, and the Bundle supplies hasmore and count (false and 0 when never put).
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                responseData.setCode(msg.what);
                responseData.setHasMore(msg.getData().getBoolean(_HASMORE));
                responseData.setJson((String)msg.obj);
                responseData.setCount(msg.getData().getLong(_COUNT));
                callback.dataLoaded(responseData);
            }
        };
        // The network call and parsing happen here, off the caller's thread; the outcome is always
        // delivered by the single sendMessage at the end.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Default code 200 stays if the reply parses but has no "code" field, and obj then
                // stays null.
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean(_HASMORE, false);
                try {
                    String result = HttpHelper.get(url);
                    // An empty body, or the literal text "null" in any letter case, is reported as
                    // 500 without parsing.
                    if(result==null||"".equals(result)||"null".equalsIgnoreCase(result)){
                        msg.what = 500;
                    }else {
                        // Strips every line feed and carriage return before parsing.
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        if(jsonObject.has(_CODE)){
                            // "code" is read as a string and converted, so a reply of {"code":"0"}
                            // yields what = 0.
                            msg.what = Integer.valueOf(jsonObject.getString(_CODE));
                            if(jsonObject.has(_DATAS)) {
                                msg.obj = jsonObject.getString(_DATAS);
                            }
                            if(jsonObject.has(_HASMORE)){
                                msg.getData().putBoolean(_HASMORE,jsonObject.getBoolean(_HASMORE));
                            }
                            if(jsonObject.has(_COUNT)){
                                msg.getData().putLong(_COUNT,jsonObject.getLong(_COUNT));
                            }
                            if(jsonObject.has(_RESULT)){
                                msg.getData().putString(_RESULT,jsonObject.getString(_RESULT));
                            }
                        }
                    }

                } catch (IOException e) {
                    // Network failure from HttpHelper maps to 408; a body that is not valid JSON
                    // maps to 500 in the next catch.
                    msg.what = 408;
                    e.printStackTrace();
                } catch (JSONException e) {
                    msg.what = 500;
                    e.printStackTrace();
                }
                // Sent whether the request succeeded or not, so the callback fires once per call.
                handler.sendMessage(msg);

            }
        });
    }


    /**
     * Blocking GET that returns the ResponseData directly; call it only off the main thread. Here
     * "datas" must be a JSON array, and its text form becomes the json field.
     */
    public static ResponseData get(final String url) {
        ResponseData responseData = new ResponseData();
        try {
            // Unlike the async variant, no empty-body check is made; the reply goes straight to
            // trimming and parsing.
            String result = HttpHelper.get(url);
            result = result.replaceAll("\\x0a|\\x0d", "");
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has(_CODE)){
                // When "code" is absent the returned object keeps ResponseData's own defaults.
                responseData.setCode(jsonObject.getInt(_CODE));
                if (jsonObject.has(_DATAS)) {
                    responseData.setJson(jsonObject.getJSONArray(_DATAS).toString());
                }
                if (jsonObject.has(_HASMORE)) {
                    responseData.setHasMore(jsonObject.getBoolean(_HASMORE));
                }
                jsonObject.has(_RESULT);
                if (jsonObject.has(_COUNT)) {
                    responseData.setCount(jsonObject.getLong(_COUNT));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOException becomes 408 and JSONException becomes 500; no other exception type is
            // caught here.
            responseData.setCode(408);
        } catch (JSONException e) {
            e.printStackTrace();
            responseData.setCode(500);
        }
        return responseData;
    }
    /**
     * Blocking POST with form params, parsed exactly like get. It differs in that any non-IO
     * exception, not just JSONException, becomes code 500.
     */
    public static ResponseData post(final String url, final HashMap<String, String> params) {
        ResponseData responseData = new ResponseData();
        try {
            String result = HttpHelper.post(url, params);
            result = result.replaceAll("\\x0a|\\x0d", "");
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has(_CODE)){
                responseData.setCode(jsonObject.getInt(_CODE));
                if (jsonObject.has(_DATAS)) {
                    responseData.setJson(jsonObject.getJSONArray(_DATAS).toString());
                }
                if (jsonObject.has(_HASMORE)) {
                    responseData.setHasMore(jsonObject.getBoolean(_HASMORE));
                }
                jsonObject.has(_RESULT);
                if (jsonObject.has(_COUNT)) {
                    responseData.setCount(jsonObject.getLong(_COUNT));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            responseData.setCode(408);
        } catch (Exception e) {
            e.printStackTrace();
            responseData.setCode(500);
        }
        return responseData;
    }

    /**
     * POST for the "error_code"-style reply to a fixed endpoint selected by the do and op values.
     * Every entry of params is appended to the query string and is also passed to HttpHelper.post
     * as the request params.
     */
    public static void post(final String doString,final String op,final HashMap<String, String> params,final Callback callback){
        // Example: doString "order", op "list" and params {id: "a b"} give a URL ending in
        // "&do=order&op=list&id=a%20b".
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        for (Map.Entry<String, String> item : params.entrySet()) {
            Object key = item.getKey();
            // Only values go through Uri.encode; keys and doString or op are appended as given.
            Object val = Uri.encode(item.getValue());
            url+="&"+key+"="+val;
        }
        final String finalUrl = url;
        // Runs on the caller's Looper thread; it logs the URL, params and ResponseData under the
        // request tag before handing the ResponseData to the callback.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                String errcode = msg.getData().getString(_ERRCODE);
                // A missing or empty error_code becomes -1; for example "error_code":"0" gives 0.
                responseData.setErrCode(Integer.parseInt(MyHelper.isEmpty(errcode)?"-1":errcode));
                responseData.setMsg(msg.getData().getString(_MSG));
                // obj holds the whole parsed reply, or null when the body was empty or a failure
                // occurred before parsing.
                responseData.setResult((JSONObject) msg.obj);
                responseData.setData();
                Log.d(_LOG_TYEP,finalUrl);
                Log.d(_LOG_TYEP,params.toString());
                Log.d(_LOG_TYEP,responseData.toString());
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // 408 marks an empty body or a network error, and 500 marks any other exception.
                // The Handler here reads only error_code, msg and obj, never what.
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean("hasMore", false);
                try {
                    String result = HttpHelper.post(finalUrl, params);
                    // MyHelper.isEmpty decides emptiness here, unlike the sibling methods, which
                    // also test for the text "null".
                    if(MyHelper.isEmpty(result)) {
                        msg.getData().putString(_ERRCODE, "-1");
                        msg.what = 408;
                    }else {
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        // The full object is kept even without error_code, so the callback can
                        // inspect it.
                        msg.obj = jsonObject;
                        if (jsonObject.has(_ERRCODE)) {
                            msg.getData().putString(_ERRCODE, jsonObject.getString(_ERRCODE));
                        }
                        if (jsonObject.has(_MSG)) {
                            msg.getData().putString(_MSG, jsonObject.getString(_MSG));
                        }
                    }
                } catch (IOException e) {
                    // Every failure path sets error_code to "-1" so the Handler's parseInt gets a
                    // number.
                    msg.getData().putString(_ERRCODE, "-1");
                    msg.what = 408;
                    e.printStackTrace();
                }catch (Exception e) {
                    msg.getData().putString(_ERRCODE, "-1");
                    msg.what = 500;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * POST to a caller-supplied URL with the same "error_code"-style result as the fixed-endpoint
     * post.
     */
    public static void asyncPostDataString(final String url,final HashMap<String, String> params,
                                     final Callback callback) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                String errcode = msg.getData().getString(_ERRCODE);
                responseData.setErrCode(Integer.parseInt(MyHelper.isEmpty(errcode)?"-1":errcode));
                responseData.setMsg(msg.getData().getString(_MSG));
                // Cast is safe only because the worker puts a JSONObject in obj or leaves it null.
                responseData.setResult((JSONObject) msg.obj);
                Log.d(_LOG_TYEP,url);
                Log.d(_LOG_TYEP,params.toString());
                Log.d(_LOG_TYEP,responseData.toString());
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean("hasMore", false);
                try {
                    String result = HttpHelper.post(url, params);
                    // An empty or "null" body is treated like a timeout, with error_code "-1" and
                    // what 408.
                    if(result==null||"".equals(result)||"null".equalsIgnoreCase(result)) {
                        msg.getData().putString(_ERRCODE, "-1");
                        msg.what = 408;
                    }else {
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        // Here the reply object and msg are stored only when error_code exists. A
                        // reply without it reaches the callback with a null result and error code
                        // -1.
                        if (jsonObject.has(_ERRCODE)) {
                            msg.getData().putString(_ERRCODE, jsonObject.getString(_ERRCODE));
                            msg.obj = jsonObject;
                            if (jsonObject.has(_MSG)) {
                                msg.getData().putString(_MSG, jsonObject.getString(_MSG));
                            }
                        }
                    }
                } catch (IOException e) {
                    msg.getData().putString(_ERRCODE, "-1");
                    msg.what = 408;
                    e.printStackTrace();
                }catch (Exception e) {
                    msg.getData().putString(_ERRCODE, "-1");
                    msg.what = 500;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Login POST with the "code"-style result. It also records the "login" field in the Bundle, as
     * -1 when the field is absent.
     */
    public static void asyncLoginPostDataString(final String url, final HashMap<String, String> params, MyApplication myApp,
                                           final Callback callback) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                // what carries the server code, or 408 or 500 set on failure.
                responseData.setCode(msg.what);
                responseData.setHasMore(msg.getData().getBoolean(_HASMORE));
                responseData.setJson((String) msg.obj);
                responseData.setCount(msg.getData().getLong(_COUNT));
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean("hasMore", false);
                try {
                    String result = HttpHelper.post(url, params);
                    // Empty or "null" bodies map to 408 here, whereas asyncDataStringGet maps them
                    // to 500.
                    if(result==null||"".equals(result)||"null".equalsIgnoreCase(result)){
                        msg.what = 408;
                    }else {
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        if(jsonObject.has(_CODE)){
                            msg.what = Integer.valueOf(jsonObject.getString(_CODE));
                            if(jsonObject.has(_DATAS)) {
                                msg.obj = jsonObject.getString(_DATAS);
                            }
                            if(jsonObject.has(_HASMORE)){
                                msg.getData().putBoolean(_HASMORE,jsonObject.getBoolean(_HASMORE));
                            }
                            if(jsonObject.has(_LOGIN)){
                                // "login" is read as a string and parsed, so {"login":"1"} stores
                                // 1.
                                msg.getData().putInt(_LOGIN,Integer.parseInt(jsonObject.getString(_LOGIN)));
                            }else {
                                msg.getData().putInt(_LOGIN,-1);
                            }
                            if(jsonObject.has(_RESULT)){
                                msg.getData().putString(_RESULT,jsonObject.getString(_RESULT));
                            }
                        }
                    }
                } catch (IOException e) {
                    msg.what = 408;
                    e.printStackTrace();
                }catch (Exception e) {
                    msg.what = 500;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Multipart POST that sends the form params together with the given files, and reports the
     * "error_code"-style result.
     */
    public static void asyncMultipartPost(final String url,final HashMap<String, String> params,
                                                 final HashMap<String, File> files,
                                                 final Callback callback) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                String errcode = msg.getData().getString(_ERRCODE);
                responseData.setErrCode(Integer.parseInt(MyHelper.isEmpty(errcode)?"-1":errcode));
                responseData.setMsg(msg.getData().getString(_MSG));
                responseData.setResult((JSONObject)msg.obj);
                Log.d(_LOG_TYEP,url);
                Log.d(_LOG_TYEP,params.toString());
                Log.d(_LOG_TYEP,responseData.toString());
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean("hasMore", false);
                try {
                    String result = HttpHelper.post(url, params, files);
                    // On an empty body, and in both catches, no error_code is put; the Handler
                    // then falls back to -1 through the isEmpty check.
                    if(result==null||"".equals(result)||"null".equalsIgnoreCase(result)) {
                        msg.what = 408;
                    }else {
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        // obj and msg are taken only when error_code is present, as in
                        // asyncPostDataString.
                        if (jsonObject.has(_ERRCODE)) {
                            msg.getData().putString(_ERRCODE, jsonObject.getString(_ERRCODE));
                            msg.obj = jsonObject;
                            if (jsonObject.has(_MSG)) {
                                msg.getData().putString(_MSG, jsonObject.getString(_MSG));
                            }
                        }
                    }
                } catch (IOException e) {
                    msg.what = 408;
                    e.printStackTrace();
                }catch (Exception e) {
                    msg.what = 500;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Same request path and parsing as asyncMultipartPost: the reply is kept as a JSONObject and
     * error_code and msg go through the Bundle.
     */
    public static void asyncMultipartPostString(final String url,final HashMap<String, String> params,
                                                 final HashMap<String, File> files,
                                                 final Callback callback) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                String errcode = msg.getData().getString(_ERRCODE);
                responseData.setErrCode(Integer.parseInt(MyHelper.isEmpty(errcode)?"-1":errcode));
                responseData.setMsg(msg.getData().getString(_MSG));
                responseData.setResult((JSONObject)msg.obj );
                Log.d(_LOG_TYEP,url);
                Log.d(_LOG_TYEP,params.toString());
                Log.d(_LOG_TYEP,responseData.toString());
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean("hasMore", false);
                try {
                    // HttpHelper's three-argument post is the one that attaches the files.
                    String result = HttpHelper.post(url, params, files);
                    if(result==null||"".equals(result)||"null".equalsIgnoreCase(result)) {
                        msg.what = 408;
                    }else {
                        result = result.replaceAll("\\x0a|\\x0d", "");
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has(_ERRCODE)) {
                            msg.getData().putString(_ERRCODE, jsonObject.getString(_ERRCODE));
                            msg.obj = jsonObject;
                            if (jsonObject.has(_MSG)) {
                                msg.getData().putString(_MSG, jsonObject.getString(_MSG));
                            }
                        }
                    }
                } catch (IOException e) {
                    msg.what = 408;
                    e.printStackTrace();
                } catch (Exception e) {
                    msg.what = 500;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Paged GET for the "code"-style reply. It adds paging parameters to the URL and derives
     * hasMore from how many items came back.
     */
    public static void asyncGet(final String url, final int pagesize, final int pageno,
                                final Callback callback) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseData responseData = new ResponseData();
                responseData.setCode(msg.what);
                responseData.setHasMore(msg.getData().getBoolean(_HASMORE));
                responseData.setJson((String) msg.obj);
                responseData.setCount(msg.getData().getLong(_COUNT));
                callback.dataLoaded(responseData);
            }
        };
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(200);// 消息(一个Message对象)
                msg.getData().putBoolean(_HASMORE, false);
                // Example: url "…?x=1" with pagesize 10 and pageno 2 becomes
                // "…?x=1&page=10&size=2".
                String tmpUrl = url + "&page="+pagesize+"&size="+pageno;
                try {
                    // Waits one second on the pool thread before each request, which holds one of
                    // the six core threads for that time.
                    Thread.sleep(1000);
                    String result = HttpHelper.get(tmpUrl);
                    result = result.replaceAll("\\x0a|\\x0d", "");
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has(_CODE)){
                        msg.what = Integer.valueOf(jsonObject.getString(_CODE));
                        if(jsonObject.has(_DATAS)) {
                            JSONArray datajson = jsonObject.getJSONArray(_DATAS);
                            msg.obj = datajson.toString();
                            // A full page suggests more may follow. With pagesize 10, an array of
                            // 10 items sets hasMore true, and 7 items leaves it false.
                            if (pagesize == datajson.length()) {
                                msg.getData().putBoolean(_HASMORE, true);
                            }
                        }
                        if(jsonObject.has(_COUNT)){
                            // "count" is read as a string and converted with Long.valueOf, so
                            // {"count":"42"} stores 42.
                            msg.getData().putLong(_COUNT,Long.valueOf(jsonObject.getString(_COUNT)));
                        }
                        if(jsonObject.has(_RESULT)){
                            msg.getData().putString(_RESULT,jsonObject.getString(_RESULT));
                        }
                    }
                } catch (IOException e) {
                    // 408 for network errors and 500 for bad JSON, as in the other GET.
                    msg.what = 408;
                    e.printStackTrace();
                } catch (JSONException e) {
                    msg.what = 500;
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Delivered on every path, including after an interrupted sleep.
                handler.sendMessage(msg);

            }
        });
    }


}
