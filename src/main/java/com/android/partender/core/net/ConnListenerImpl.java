/*
 * Tracks whether the server is reachable by sending a "hello" GET and caching a success against
 * the active network. `startHelloRequest` shares one pending future among all callers.
 * `HelloCallback` records success, or on error clears the cache, registers `ConnectivityReceiver`
 * and completes the future with false after a growing backoff. `currentlyConnected` trusts the
 * cache only while the network is unchanged and the last success is under two minutes old, and
 * listeners hear every outcome on the main thread. Shared state is guarded by the instance
 * monitor, and `connectivityManager` must be assigned, by `pBlockForConnection` or
 * `setConnectionListener`, before the other methods run.
 */
package com.android.partender.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.android.partender.utils.ParPrefUtils;
import com.android.partender.utils.FileUtils;
import com.google.common.base.Objects;
import com.welmetro.core.log.Log;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.recovery.EmergencyProcedures;
import com.welmetro.help.BasicFuture;
import com.welmetro.net.NetConnectionListener;
import com.welmetro.netimpl.AuthorizerImpl;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/** Listens for connectivity to the server. */
@Singleton
public class ConnListenerImpl implements NetConnectionListener {
   @Inject public Context context;
   @Inject public Log log;
   @Inject public Authorizer authorizer;
   @Inject public OkHttpClient okHttpClient;
   @Inject public EmergencyProcedures emergencyProcedures;
   @Inject @Named("hello") public String helloUrl;
   /**
    * `helloUrl` is the normal probe. `establishedUrl` is sent with authorization, and only while
    * `retestPending` is set.
    */
   @Inject @Named("ESTAB_MAIN") public String establishedUrl;
   @Inject @Named("GEN_EXECUTOR") public ExecutorService genExecutor;

   public ConnectivityManager connectivityManager;
   /**
    * Shared by every caller waiting on the hello in flight; null when no request is pending or
    * once it has been completed.
    */
   public BasicFuture<Boolean> pendingHelloFuture;
   public Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Delay in seconds before a failed hello's future is completed with false. It doubles per
    * failure up to `BACKOFF_MAX` and returns to `BACKOFF_START` on success.
    */
   public int backoffSeconds = BACKOFF_START;
   /**
    * Set by `forceRetest` and cleared only by a successful response; while set, hellos go to
    * `establishedUrl`.
    */
   public boolean retestPending = false;
   /**
    * Synchronized because listeners are added and removed from any thread while `notifyListeners`
    * copies the list on the main thread.
    */
   public List<ConnectivityListener> connectionListeners = Collections.<ConnectivityListener>synchronizedList(new ArrayList<>(2));
   public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
   public long lastConnectedMillis = -1;  // -1 is invalid until we get a good hello.
   /**
    * The active network at the last successful hello; null means there is no usable hello.
    */
   public NetworkInfo lastNetworkInfo = null;
   /**
    * The active network when the last hello failed; `ConnectivityReceiver` retries only once the
    * network differs from it.
    */
   public NetworkInfo failedNetworkInfo = null;

   public static final int BACKOFF_MAX = 600, BACKOFF_START = 30;

   @Inject public ConnListenerImpl() { }

   /**
    * Compares six `NetworkInfo` properties instead of identity. A null on either side counts as
    * unequal, so a missing record never matches.
    */
   public static boolean networkInfoEquals(NetworkInfo one, NetworkInfo two) {
      return (one != null && two != null &&
            Objects.equal(one.getSubtype(), two.getSubtype()) &&
            Objects.equal(one.getDetailedState(), two.getDetailedState()) &&
            Objects.equal(one.getTypeName(), two.getTypeName()) &&
            Objects.equal(one.isConnected(), two.isConnected()) &&
            Objects.equal(one.getState(), two.getState()) &&
            Objects.equal(one.getExtraInfo(), two.getExtraInfo()));
   }

   @Override
   public boolean blockForConnection(long timeoutSeconds) {
      return pBlockForConnection(timeoutSeconds);
   }

   @Override
   public void blockForConnection() { pBlockForConnection(Long.MAX_VALUE); }

   /** This does not perform any network traffic.  It uses a combination of network manager data
    * and a previous successful server test to determine connectivity. */
   public synchronized boolean currentlyConnected() {
      NetworkInfo currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
      boolean haveHello = lastNetworkInfo != null;
      // Example: a hello 90 seconds ago passes and one 130 seconds ago fails. A
      // `lastConnectedMillis` of -1 makes the difference exceed 120000, so that also fails.
      boolean helloRecentEnough = (System.currentTimeMillis() - lastConnectedMillis) < 120000;
      boolean sameNetInfo = networkInfoEquals(lastNetworkInfo, currentNetworkInfo);
      // A connected result also removes the connectivity receiver, since network changes need no
      // watching then. A disconnected result drops the cache so that the next `startHelloRequest`
      // sends a new hello.
      boolean connected = haveHello && helloRecentEnough && sameNetInfo;
      // Clears the cached connection state so a new hello is needed; a pending hello is kept and
      // reused.
      if (!connected) {
         lastNetworkInfo = null;
         lastConnectedMillis = -1;
      } else
         connectivityReceiver.unregister();

      String.format("CURRENTLYCONNECTED %s lastIsNotNull %s lastConnValid %s sameNetInfo %s ", connected, haveHello,
            helloRecentEnough, sameNetInfo);
      return connected;
   }

   @Override
   public synchronized void forceRetest() {
      // Clearing the pending future and the cached state forces a fresh request instead of reuse,
      // and `retestPending` routes it to `establishedUrl` with authorization.
      retestPending = true;
      pendingHelloFuture = null;
      lastNetworkInfo = null;
      lastConnectedMillis = -1;
      startHelloRequest();
   }

   public void notifyListeners(final boolean success) {
      mainHandler.post(new Runnable() {
         @Override public void run() {
            // Iterates a copy so that a listener may add or remove listeners during its own
            // callback.
            List<ConnectivityListener> copyListeners = new ArrayList<>(connectionListeners);
            for (ConnectivityListener listener : copyListeners) {
               if (success) {
                  listener.hasConnection();
               } else {
                  listener.connectionLost();
               }
            }
         }
      });
   }

   public boolean pBlockForConnection(final long timeoutSeconds) {
      if (connectivityManager == null)
         connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

      // Each wait on a hello is capped at 30 seconds so the deadline is rechecked at least that
      // often. Example: a timeout of 10 waits up to 10 seconds per try and gives up once a failed
      // attempt finds more than 10000 ms gone.
      long waitSeconds = Math.min(timeoutSeconds, 30);
      long timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds);
      long startTime = System.currentTimeMillis();
      // Ends only when `currentlyConnected` turns true, on interruption, or when a failed or
      // timed-out attempt finds the deadline passed. A hello that reports true just leads to a
      // recheck.
      while (!currentlyConnected()) {
         try {
            boolean helloSucceeded = startHelloRequest().get(waitSeconds, TimeUnit.SECONDS);
            if (!helloSucceeded && System.currentTimeMillis() - startTime > timeoutMillis)
               return false;
         } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller still sees the interruption.
            Thread.currentThread().interrupt();
            return false;
         } catch (ExecutionException | TimeoutException ignore) {
            if (System.currentTimeMillis() - startTime > timeoutMillis)
               return false;
         }
      }
      return true;
   }


   @Override
   public void removeConnectionListener(ConnectivityListener listener) {
      connectionListeners.remove(listener);
   }

   /** Starts a hello request and adds the connection listener.
    * */
   @Override
   public void setConnectionListener(ConnectivityListener listener) {
      if (connectivityManager == null)
         connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

      // Each call starts or reuses a hello and then appends the listener. Adding the same listener
      // twice makes it notified twice, and one removal drops only one copy.
      startHelloRequest();
      connectionListeners.add(listener);
   }

   /* If there is a hello scheduled, just return it. */
   public Future<Boolean> startHelloRequest() {
      BasicFuture<Boolean> future;
      synchronized (this) {
         // When already connected, an already-completed true future is returned and nothing is
         // sent.
         if (currentlyConnected()) {
            BasicFuture<Boolean> ret = new BasicFuture<>(null);
            ret.completed(true);
            return ret;
         } else if (pendingHelloFuture != null)
            return pendingHelloFuture;

         // Created under the lock so concurrent callers share this one request; the network call
         // itself is made outside the lock.
         future = pendingHelloFuture = new BasicFuture<Boolean>(null);
      }

      // `FORCE_NETWORK` bypasses the HTTP cache, so a cached reply cannot stand in for
      // reachability.
      Request.Builder builder = new Request.Builder().get().url(retestPending ? establishedUrl : helloUrl).cacheControl(CacheControl.FORCE_NETWORK);
      if (retestPending)
         AuthorizerImpl.addAuthorization(authorizer.getAuthorization(), builder);
      com.squareup.okhttp.Call call = okHttpClient.newCall(builder.build());
      call.enqueue(new HelloCallback());

      return future;
   }

   public class HelloCallback implements Callback {
      /**
       * Taken when the callback is created, just before the request is enqueued.
       */
      public final long startTime = System.currentTimeMillis();

      @Override public void onFailure(Request request, IOException throwable) {
         // Listeners learn of the loss at once, while the pending future is completed only after
         // the backoff delay.
         notifyListeners(false);
         synchronized (ConnListenerImpl.this) {
            // Invalidate the lastConnectedTime.  This forces us to re-hello on the next connection attempt.
            lastConnectedMillis = -1;
            lastNetworkInfo = null;
            // Recorded so that `ConnectivityReceiver` can ignore broadcasts that leave the network
            // as it was at the failure.
            failedNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // Setup a ConnectivityReceiver to restart the request.
            connectivityReceiver.register();
         }

         // Re-check after the current backoff delay.
         mainHandler.postDelayed(new Runnable() {
            // Runs `backoffSeconds` later on the main thread and does nothing if a hello succeeded
            // meanwhile. Example: repeated failures wait 30, 60, 120, 240, 480, then 600 seconds.
            @Override public void run() {
               synchronized (ConnListenerImpl.this) {
                  if (!currentlyConnected()) {
                     backoffSeconds = Math.min(backoffSeconds * 2, BACKOFF_MAX);
                     if (pendingHelloFuture != null) {
                        // Waiters such as `pBlockForConnection` receive false and may retry.
                        pendingHelloFuture.completed(Boolean.FALSE);
                        pendingHelloFuture = null;
                     }
                  }
               }
            }
         }, backoffSeconds * 1000);
      }

      @Override public void onResponse(Response response) {
         // The body is closed unread; only the status and the URL are used.
         FileUtils.closeCloseable(response.body());
         String url = response.request().urlString();
         synchronized (ConnListenerImpl.this) {
            if (retestPending) { // wait for established
               // During a retest, a response to the plain hello URL, for example from a request
               // sent before `forceRetest`, counts as failure.
               if (helloUrl.equals(url)) { // not authorized counts as failure.
                  onFailure(null, null);
                  return;
               } else if( establishedUrl.equals(url) && ! response.isSuccessful()) { //not 200-300 but still hello success counts as failure
               	  //check for 401 OR 403 but consider any else as error for this case as well.
	               	if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
	               			|| response.code() == HttpURLConnection.HTTP_FORBIDDEN){
	               		// A 401 or 403 from `establishedUrl` stores the string "true" under
	               		// `forced_logout_bool` in preferences before failing.
	               		ParPrefUtils.saveIntoPreference(context,"forced_logout_bool", "true");
	               	}
	               	//or otherwise count this as a failure for this
	               	onFailure(null, null);
                  return;
            	  }
            }

            String.format("HELLO-SUCCEEDED requestTook:%s", System.currentTimeMillis() - startTime);
            // Reaching here counts as success. With no retest pending, any response does so
            // whatever its status; during a retest, any response not rejected above does.
            retestPending = false;
            backoffSeconds = BACKOFF_START;
            lastConnectedMillis = System.currentTimeMillis();
            lastNetworkInfo = connectivityManager.getActiveNetworkInfo();
         }

         // Listeners are notified outside the lock; `notifyListeners` only posts to the main
         // thread.
         notifyListeners(true);
         synchronized (ConnListenerImpl.this) {
            if (pendingHelloFuture != null) {
               pendingHelloFuture.completed(Boolean.TRUE);
               pendingHelloFuture = null;
            }
         }
      }
   }

   /** Restarts the hello request when the active network changes. */
   public final class ConnectivityReceiver extends BroadcastReceiver {
      /**
       * Checked inside the synchronized `register` and `unregister` so the receiver is never
       * registered twice, nor unregistered while unknown to `Context`, which throws
       * `IllegalArgumentException`.
       */
      public volatile boolean registered;

      synchronized void register() {
         if (! registered) {
            registered = true;
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
         }
      }

      public synchronized void unregister() {
         if (registered) {
            registered = false;
            context.unregisterReceiver(this);
         }
      }

      @Override public void onReceive(Context context, Intent intent) {
         // Check whether anything has changed. Otherwise ignore.
         synchronized (ConnListenerImpl.this) {
            // Once connected, broadcasts need no handling, so the receiver removes itself.
            if (currentlyConnected()) {
               unregister();
            } else { // Do nothing if we are sure we've seen this connection state.
               // Because `networkInfoEquals` treats null as unequal, a missing `failedNetworkInfo`
               // or no active network always triggers a retry.
               if (! networkInfoEquals(failedNetworkInfo, connectivityManager.getActiveNetworkInfo())) {
                  if (pendingHelloFuture != null) {
                     // The old future is failed and cleared first, so `startHelloRequest` sends a
                     // new request instead of returning it.
                     pendingHelloFuture.completed(Boolean.FALSE);
                     pendingHelloFuture = null;
                  }
                  startHelloRequest();
               }
            }
         }
      }
   }
}
