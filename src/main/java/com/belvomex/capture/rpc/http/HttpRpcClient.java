package com.belvomex.capture.rpc.http;

import android.util.Log;

import androidx.camera.camera2.internal.b0;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcParser;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.rpc.ResponseListener;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.rpc.RpcSession;
import com.belvomex.utils.StringUtils;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link HttpRpcClient} is a basic http client implementation to support making rpc requests
 * to an http server. This implementation automatically retries failed requests up to 3 times.
 * In addition to standard http {@link #sendRequest(String, ResponseListener) requests},
 * an {@link EventDispatcher} is used to receive server push events - 'events'.
 */
public final class HttpRpcClient {

  public static final Logger LOGGER = Logger.getLogger(HttpRpcClient.class.getName());

  public static final URL DEFAULT_API_URL;

  static {
    URL url;
    try {
      // The literal is well-formed, so this catch only turns the checked exception into an
      // unchecked one.
      url = new URL("http://localhost:18481/capture/v1/api");
    } catch (MalformedURLException e) {
      throw new RuntimeException("Invalid DEFAULT_API_ENDPOINT");
    }

    DEFAULT_API_URL = url;
  }

  public static final MediaType JSON_MEDIA_TYPE =
      MediaType.parse("application/json; charset=utf-8");

  public final OkHttpClient client;

  public final URL apiUrl;
  public final EventDispatcher eventDispatcher;

  // Track the total number of retry attempts.
  public int retryCount = 0;

  public HttpRpcClient(URL apiUrl) {
    this.apiUrl = apiUrl;

    // A 600 ms connect timeout makes an absent local server fail fast. OkHttp's own connection
    // retry is off because onFailure counts and resends requests itself.
    client = new OkHttpClient.Builder()
        // Various connection settings.
        .connectTimeout(600, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .readTimeout(60000, TimeUnit.MILLISECONDS)
        .build();

    // Separate client for the event channel, so a long wait there does not share the request
    // client. Its dispatcher runs asynchronous calls on one thread, and OkHttp's connection retry
    // stays at its default.
    OkHttpClient eventClient = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(Executors.newSingleThreadExecutor()))
            // Various connection settings.
            .connectTimeout(600, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .build();

    eventDispatcher = new EventDispatcher(apiUrl, eventClient);
  }

  /**
   * Sends an rpc request to the socket camera api server. Failed requests are automatically retried
   * up to a total of 3 times.
   *
   * @param requestBody A json rpc request body.
   * @param listener Used to receive notifications about responses from the server.
   */
  public void sendRequest(
      @Nonnull final String requestBody, @Nonnull final ResponseListener listener) {

    LOGGER.finer(b0.c("\u25b6\ufe0e REQ:  ", requestBody));

    Request request = new Request.Builder()
        .url(apiUrl)
        .post(RequestBody.create(JSON_MEDIA_TYPE, requestBody))
        .build();

    // Callbacks run on OkHttp threads. retryCount is one field shared by every request on this
    // client.
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        LOGGER.finer(String.format(Locale.US, "\u25c0\ufe0e RES: onFailure %s", e.getMessage()));

        // A cleartext-policy rejection is not retried and never reaches the listener; it is thrown
        // on the callback thread.
        if (e.getMessage().contains("CLEARTEXT")) {
          throw new IllegalArgumentException("Cleartext traffic to localhost is not enabled");
        }

        // Only retry if the total number of retry attempts is less than 3.
        if (retryCount < 3) {
          retryCount++;
          // The resend builds a new Call with the same body and listener.
          sendRequest(requestBody, listener);
        } else {
          // Reset the retry count for future requests.
          retryCount = 0;
          listener.onError();
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx response is reported to onError.
        if (response.isSuccessful()) {
          String body = "";
          ResponseBody responseBody = response.body();
          if (responseBody != null) {
            try {
              // string() reads the whole body and closes it.
              body = response.body().string();
            } catch (IOException e) {
              // A body that cannot be read is reported to onError.
              listener.onError();
            }
          }

          LOGGER.finer(String.format(Locale.US, "\u25c0\ufe0e RES: %s", body));

          // An empty body is dropped without notifying the listener.
          if (!StringUtils.isEmpty(body)) {
            listener.onResponse(body);
          }
        } else {
          // close releases the connection of a response whose body is not read.
          response.close();
          listener.onError();
        }
      }
    });
  }

  /**
   * One long-poll cycle. It sends a "troywaitforrequest" call that carries the session handle,
   * blocks until the server answers, and passes a non-empty reply to the dispatcher. The
   * connection supplies the session, URL and client.
   */
  public static final class WaitForRequestTask implements Runnable
  {
    public final EventDispatcher dispatcher;
    public final EventDispatcher connection;

    public WaitForRequestTask(EventDispatcher connection, EventDispatcher dispatcher)
    {
      this.dispatcher = dispatcher;
      this.connection = connection;
    }

    @Override
    public void run()
    {
      String responseBodyString = "";

      EventDispatcher dispatcher = this.dispatcher;
      EventDispatcher connection = this.connection;

      if (connection != null) {
        Call call = null;
        final RpcSession session = connection.session;
        if (session != null) {
          String messageContent;
          try {
            // Every poll uses a fresh request id from the session.
            Integer requestId = session.nextRequestId();
            JSONObject params = new JSONObject("{\"handle\":" + session.handle + "}");
            try {
              messageContent = new JSONObject()
                      .put("id", requestId)
                      .put("jsonrpc", "2.0")
                      .put("method", "troywaitforrequest")
                      .put("params", params)
                      .toString();
            } catch (JSONException e) {
              e.printStackTrace();
              messageContent = null;
            }
          } catch (JSONException e) {
            RpcSession.logJsonException(e);
            messageContent = null;
          }

          if (messageContent != null) {
            Request request = new Request.Builder()
                    .url(connection.url)
                    .post(RequestBody.create(HttpRpcClient.JSON_MEDIA_TYPE, messageContent))
                    .build();

            call = connection.httpClient.newCall(request);
          }
        }
        // Without a session or a message there is nothing to send, so the cycle ends.
        if (call == null) {
          return;
        }

        // The request body is read back into a buffer only for FINEST logging, so an IOException
        // here is ignored.
        String requestBodyString = "";
        Buffer buffer = new Buffer();
        try {
          RequestBody body = call.request().body();
          if (body != null) {
            body.writeTo(buffer);
            requestBodyString = buffer.readUtf8();
          }
        }
        catch (IOException e) {
          // Ignore errors.
        }
        LOGGER.finest(String.format(Locale.US, "\u25b8 REQ: %s", requestBodyString));

        // This 'method' blocks until a request is made.
        try {
          // A Call can be executed only once, so a clone is run. It blocks this thread until a
          // reply arrives or the 60 s read timeout expires.
          Response response = call.clone().execute();
          // A failed status, an empty body or an IOException ends the cycle without dispatching
          // anything; a failed status's response is closed.
          if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
              try {
                responseBodyString = response.body().string();
              } catch (IOException e) {
                // Ignore errors, an empty body is not dispatched.
              }
            }
            LOGGER.finest(String.format(Locale.US, "\u25c2 RES: %s", responseBodyString));

            if (!StringUtils.isEmpty(responseBodyString)) {
              dispatcher.dispatchEvent(responseBodyString);
            }
          } else {
            response.close();
          }
        }
        catch (IOException e) {
          // Ignore errors.
        }
      }
    }
  }

  /**
   * Event channel state: the URL and client used for wait requests, the session that supplies the
   * handle and ids, and the listener that receives dispatched events.
   */
  public static final class EventDispatcher {
    public final OkHttpClient httpClient;
    public final URL url;

    public RpcSession listener;
    public RpcSession session;

    public ScheduledFuture<?> timeoutFuture;
    // The thread that runs timeoutFuture's polls; shut down with it.
    public ScheduledExecutorService executor;

    public EventDispatcher(URL url, OkHttpClient httpClient)
    {
      this.url = url;
      this.httpClient = httpClient;
    }

    public void dispatchEvent(String text)
    {
      // The field is read once, so the null check and the later uses see the same listener.
      RpcSession listener = this.listener;
      if (listener != null) {
        LOGGER.finer(String.format(Locale.US, "\u25c0\ufe0e RES : events : %s", text));
        // Malformed text makes parse throw, and this method does not catch it.
        JsonRpcResponse response = JsonRpcParser.parse(text);

        JsonRpcError error = response.error;
        SocketCamClient client = listener.client;
        if (error != null) {
          // take any action with the error here
          int errorCode = error.code;

          // Error code 1 is a wait timeout and is not reported.
          if (errorCode != 1) {
            // Code -11 also notifies the session that the transport closed, and is then reported
            // like any other error.
            if (errorCode == -11) {
              listener.onTransportClosed();
            }
            SentryLogcatAdapter.e("e", "SocketCam: \u2757\ufe0f ERR: " + errorCode);
            CaptureExtension captureExtension = client.captureExtension;
            CaptureError captureError = new CaptureError(errorCode, error.message);
            // Errors are forwarded only when the extension has a listener; otherwise they are just
            // logged.
            if (captureExtension.listener != null) {
              captureExtension.listener.onError(captureError);
            }
          }
        } else if (response.result != null) {
          // The result must hold a "method" string and a "params" object. If either is missing,
          // the JSONException is logged and the event is dropped.
          try {
            JSONObject json = response.result;
            String eventName = json.getString("method");
            JSONObject params = json.getJSONObject("params");

            switch(eventName)
            {
              case "troygetpropertyrequest":
                client.onGetPropertyRequest(params);
                break;

              case "troysetpropertyrequest":
                client.onPropertyRequest(params);

                break;
              default:
                // Unknown methods are only logged.
                Log.d("e", "SocketCam: Unkown method");
            }
          } catch (JSONException e) {
            RpcSession.logJsonException(e);
          }
        }
      }

    }
  }

}
