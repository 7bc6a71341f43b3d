/*
 * Wraps OkHttp to send asynchronous GET and POST requests and hand each outcome to an IOnCallback
 * as a ResponseData. Public overloads that take doString and op build a URL on one fixed base
 * endpoint, add user_type=1 unless the pieces already carry it, and delegate to a private sender.
 * Each sender picks a body type: URL-encoded form, JSON or other text, multipart with files, a
 * generated text stream, or a whole file. Every sender enqueues its call and routes both failure
 * and response through callback, which parses the body and picks the thread the caller is notified
 * on.
 */
package cn.quadavan.maindriver.http;

import com.selsaza.p.core.http.ServerUrl;
import android.app.Activity;

import cn.quadavan.maindriver.common.ImageHelper;
import cn.quadavan.maindriver.common.MyHelper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import org.json.JSONObject;

public class OkHttpHelper {
    /**
     * Receives the outcome of one request exactly once, either from onFailure or onResponse; it
     * must be non-null because callback invokes it without a check.
     */
    public static interface IOnCallback {
        public void onCallback(ResponseData ret);
    }

    /**
     * Builds the ResponseData shared by all senders: the HTTP status, the raw body text and, when
     * the text parses as a JSON object, the parsed object. A null response stands for a transport
     * failure.
     */
    private static void callback(Activity activity, IOnCallback onCallback, Response response) {
        ResponseData ret;
        String responseText = null;
        JSONObject jsonObject = null;
        if (response != null) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // ResponseBody.string() consumes the body, so the text is read once here and
                    // reused for both the raw JSON field and the parse.
                    responseText = body.string();
                    jsonObject = new JSONObject(responseText);
                } catch (Exception e) {
                    // A body that is not a JSON object, such as plain text or an HTML error page,
                    // only skips setResult; the raw text set below is still delivered.
                    e.printStackTrace();
                }
            }
        }
        ret = new ResponseData();

        if(response !=null) {
            ret.setCode(response.code());
        }else {
            // Transport failures get -1 for both code and errCode so callers can tell them apart
            // from any real HTTP status.
            ret.setCode(-1);
            ret.setErrCode(-1);
        }
        if(responseText != null) {
            ret.setJson(responseText);
        }
        if (jsonObject != null) {
            ret.setResult(jsonObject);
        }
        // OkHttp delivers results on its own background thread, so with an Activity the callback
        // is posted to that Activity's UI thread and may touch views.
        if(activity != null) {
            final ResponseData finalRet = ret;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCallback.onCallback(finalRet);
                }
            });
        }else {
            // Without an Activity the callback runs directly on the OkHttp thread that delivered
            // the result, so callers must not touch UI here.
            onCallback.onCallback(ret);
        }
    }

    /**
     * Sends a GET to the given URL after passing it through ServerUrl.of; returns at once and
     * reports through onCallback later.
     */
    public static void get(final Activity activity, String url, final IOnCallback onCallback) {
        // Each request builds its own OkHttpClient; no client or connection pool is shared across
        // calls in this class.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(ServerUrl.of(url))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped; callers see only code -1 from callback.
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }

    /**
     * Builds the request URL from the fixed base plus do and op, and sends it as a GET.
     */
    public static void get(final Activity activity, final String doString,final String op, final IOnCallback onCallback) {
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        // The check sees only what doString and op contributed, so passing op as
        // "list&user_type=2" keeps user_type=2 and skips the default of 1.
        if(!url.contains("user_type=")){
            url +="&user_type="+1;
        }
        get(activity,url,onCallback);
    }
    /**
     * Posts the map as an application/x-www-form-urlencoded body, iterating keys in the map's own
     * order.
     */
    private static void postMap(final Activity activity, String url, Map<String, String> map, final IOnCallback onCallback) {
        OkHttpClient client = new OkHttpClient();
        FormBody build;
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            // Null values are skipped rather than sent as empty fields, so a key mapped to null is
            // left out of the form.
            if(map.get(key)==null) continue;
            builder.add(key, map.get(key));
        }
        build = builder.build();
        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .post(build)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }

    /**
     * Same URL rule as the GET overload: fixed base, do and op, then user_type=1 unless already
     * present.
     */
    public static void postMap(final Activity activity,final String doString,final String op, Map<String, String> map, final IOnCallback onCallback){
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        if(!url.contains("user_type=")){
            url +="&user_type="+1;
        }
        postMap(activity,url,map,onCallback);
    }
    /**
     * hostUrl must already hold host, path and an opened query string, since "&do=" is appended
     * directly after it; no user_type is added on this path.
     */
    public static void postMap(final Activity activity,final String hostUrl, final String doString,final String op, Map<String, String> map, final IOnCallback onCallback){
        String url = "https://"+hostUrl+"&do="+doString+"&op="+op;
        postMap(activity,url,map,onCallback);
    }

    /**
     * Posts jsonString as a raw body with the given content type and reports the result through
     * callback.
     */
    public static void postAsync(final Activity activity,String contentType,String url, String jsonString, final IOnCallback onCallback) {
        OkHttpClient client = new OkHttpClient();
        // An empty contentType, as MyHelper.isEmpty reports it, falls back to application/json,
        // and the charset suffix is always added: "text/plain" becomes "text/plain;charset=utf-8".
        RequestBody body =RequestBody.create(MediaType.parse((MyHelper.isEmpty(contentType)?"application/json":contentType)+";charset=utf-8"), jsonString);
        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }

    /**
     * Posts a multipart/form-data body in which each map entry becomes one part.
     */
    private static void postForm(final Activity activity, String url, Map<String, Object> map, final IOnCallback onCallback) {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            Object o = map.get(key);
            // File values are sent as file parts with their own file name and the MIME type
            // ImageHelper.getMIMEType picks for them.
            if (o instanceof File) {
                File file = (File) o;
                RequestBody fileBody = RequestBody.create(MediaType.parse(ImageHelper.getMIMEType(file)), file);
                builder.addFormDataPart(key, file.getName(), fileBody);
            } else if (o != null) {
                builder.addFormDataPart(key, String.valueOf(o));
            }
        }
        requestBody = builder.build();
        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }
    /**
     * Same URL rule as the other doString/op overloads, then a multipart post.
     */
    public static void postForm(final Activity activity,final String doString,final String op, Map<String, Object> map, final IOnCallback onCallback){
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        if(!url.contains("user_type=")){
            url +="&user_type="+1;
        }
        postForm(activity,url,map,onCallback);
    }

    /**
     * Streams a generated text body instead of a prepared one; writeTo runs while OkHttp sends the
     * request, not when the body is built.
     */
    private static void postStream(final Activity activity, String url, final IOnCallback onCallback) {
        OkHttpClient client = new OkHttpClient();
        RequestBody uploadRequestBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("text/x-markdown; charset=utf-8");
            }
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeUtf8("Numbers\n");
                sink.writeUtf8("-------\n");
                // Writes one line per integer from 2 to 997 inclusive, each showing the number and
                // its factorisation.
                for (int i = 2; i <= 997; i++) {
                    sink.writeUtf8(String.format(" * %s = %s\n", i, factor(i)));
                }
            }

            // Finds the smallest divisor i of n and recurses on n / i, so factors come out largest
            // first: factor(12) takes i=2 to factor(6), which takes i=2 to factor(3), giving "3 ×
            // 2 × 2". A prime finds no divisor and returns itself.
            private String factor(int n) {
                for (int i = 2; i < n; i++) {
                    int x = n / i;
                    if (x * i == n) return factor(x) + " × " + i;
                }
                return Integer.toString(n);
            }
        };
        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .post(uploadRequestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }
    /**
     * Same URL rule as the other doString/op overloads, then posts the generated stream.
     */
    public static void postStream(final Activity activity,final String doString,final String op, final IOnCallback onCallback){
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        if(!url.contains("user_type=")){
            url +="&user_type="+1;
        }
        postStream(activity,url,onCallback);
    }

    /**
     * Sends the whole file as the request body with a text/x-markdown media type, whatever the
     * file holds.
     */
    private static void postFile(final Activity activity, String url, File file, final IOnCallback onCallback) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .post(RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback(activity, onCallback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback(activity, onCallback, response);
            }
        });
    }

    /**
     * Same URL rule as the other doString/op overloads, then posts the file.
     */
    public static void postFile(final Activity activity,final String doString,final String op, File file, final IOnCallback onCallback){
        String url = "https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do="+doString+"&op="+op;
        if(!url.contains("user_type=")){
            url +="&user_type="+1;
        }
        postFile(activity,url,file,onCallback);
    }
}
