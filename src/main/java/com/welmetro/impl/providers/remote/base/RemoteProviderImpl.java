/*
 * Runs the network side of create, read, update and delete for one local model type, leaving
 * subclasses to supply URL templates, JSON bodies and reply translation. Each public operation
 * first asserts that it runs on the thread whose id equals netExecutorId. It then builds a URL
 * from a subclass template and getIdPrivate, calls mNetworkLayer, and parses the reply with mGson
 * before handing it to a subclass translate method. Read-all requests follow each page's next link
 * until it runs out. Creation registers the local id in mCrossRef before sending, so
 * translateCreated can bind the returned remote id to it.
 */
package com.welmetro.impl.providers.remote.base;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.base.MetaDataObject;
import com.welmetro.core.models.net.MetaData;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.help.Pair;
import com.welmetro.help.TextUtils;
import com.welmetro.help.UuidUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.junit.Assert;

/**
 * T is the local model, C a collection page carrying paging metadata, N a single remote item, and
 * P the parent for parent-scoped reads and list updates. P is cast to ParObject whenever its id is
 * needed.
 */
public abstract class RemoteProviderImpl<T extends ParObject, C extends MetaDataObject, N, P> implements
    RemoteProvider<T, P> {

  public static final String format = "yyyy-MM-dd'T'HH:mm'Z'";
  public static final String formatWithoutTimezone = "yyyy-MM-dd'T'HH:mm";
  public static final String FIRST_LOOKUP_DATE = "1970-01-01T00:00+0000";

  /**
   * Both parsers are shared statics, and validateAndCorrectLastLookupData sets each one's time
   * zone to UTC at every use.
   */
  public static final SimpleDateFormat sdf = new SimpleDateFormat(formatWithoutTimezone);
  public static final SimpleDateFormat sdfForException = new SimpleDateFormat(formatWithoutTimezone);

  public final Class<N> mNetClass;
  public final Class<C> mCollectionClass;

  @Inject
  public Gson mGson;

  @Inject
  public ParIdCrossRef mCrossRef;

  @Inject
  public SimpleKeyValueStorage mKeyValueStorage;

  @Inject @Named("base-host")
  public String baseHost;

  @Inject
  public NetworkLayer mNetworkLayer;

  @Inject @Named("NET_EXECUTOR_ID")
  public long netExecutorId;

  @Inject
  public Log mLog;

  public RemoteProviderImpl(Class<N> netClass, Class<C> collectionClass) {
    mNetClass = netClass;
    mCollectionClass = collectionClass;
  }

  public abstract String getDeleteUrl();

  abstract public String getIdPrivate(ParObject parObject);

  public abstract String getReadUrl();

  public abstract String getReadAllUrl(boolean withDeleted);

  public abstract String getReadParentUrl();

  public abstract String getUpdateParentUrl();

  public String getIndividualUrl(T toRead) {
    return String.format( getReadUrl(), getIdPrivate(toRead));
  }

  /**
   * The metadata's next value is joined to baseHost, so it is treated as a path on that host. A
   * null return ends the paging loop in privateReadAll.
   */
  public String getNextUrlFromMetaData(MetaData metaData) {

    if (!TextUtils.isEmpty(metaData.next)) {
      return baseHost + metaData.next;
    }

    return null;
  }

  public String getParentUrl(P parent) {
    return String.format(getReadParentUrl(), getIdPrivate((ParObject) parent));
  }

  public abstract String getCreateJson(T toCreate);

  public abstract String getUpdateJson(T readyToUpdate);

  public abstract String getUpdateListGson(List<T> update);

  /**
   * Reads one page per round. A not-modified answer throws NotModifiedException and an empty body
   * throws RuntimeException, each ending the whole read with no partial result.
   */
  public List<T> privateReadAll(String startUrl) {
    String url = startUrl;
    List<T> toReturn = null;

    while (true) {
      final Pair<String, Boolean> pair = mNetworkLayer.read(true, url, true);

      if (pair.right) {
        String.format("readAll %s url:%s NOT_MODIFIED", RemoteProviderImpl.this.toString(), url);
        throw new NotModifiedException("Not modified");
      }

      if (TextUtils.isEmpty(pair.left)) {
        String.format("readAll %s url:%s text body is null!", RemoteProviderImpl.this.toString(), url);
        throw new RuntimeException("Text is null");
      }

      String.format("readAll:%s response:%s", RemoteProviderImpl.this.toString(), pair.left);

      C collection = translateCollectionJson(pair.left);
      Optional<MetaData> optionalMetaData = collection.getMetaData();

      if (optionalMetaData.isPresent()) {
        MetaData metaData = optionalMetaData.get();

        // The first page with a positive total_count sizes the list for all pages. For example,
        // total_count 250 with pages of 100 gives one list of capacity 250. A zero count starts a
        // default empty list.
        if (toReturn == null && metaData.total_count > 0) {
          toReturn = new ArrayList<>(metaData.total_count);
        } else if (toReturn == null) {
          toReturn = new ArrayList<>();
        }

        toReturn.addAll(translateCollection(collection));
        url = getNextUrlFromMetaData(metaData);
      } else {
        // A page without metadata is taken as the complete answer, and the loop stops.
        toReturn = translateCollection(collection);
        url = null;
      }

      if (TextUtils.isEmpty(url)) {
        return toReturn;
      }
    }
  }

  @SuppressWarnings("unchecked")
  public C translateCollectionJson(String json) {
    return mGson.fromJson(json, mCollectionClass);
  }

  public N translateIndividual(String json) {
    return mGson.fromJson(json, mNetClass);
  }

  public abstract T translate(N netClass);

  public abstract List<T> translateCollection(C collection);

  public abstract T translateCreated(N parsed, UUID uuid);

  /**
   * Returns the value unchanged when the pattern parses from its start;
   * SimpleDateFormat.parse(String) ignores trailing text, so a zone suffix after the minutes is
   * accepted. Otherwise the value is URL-decoded, parsed and rewritten in the minute pattern, so a
   * value stored with ':' as %3A comes back plain. If that also fails, FIRST_LOOKUP_DATE is
   * returned.
   */
  public String validateAndCorrectLastLookupData(String lastLookup) {
    Date parsedDate;

    try {
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      sdf.parse(lastLookup);

      return lastLookup;
    } catch (ParseException firstException) {
      String tempLastLookup;

      try {
        tempLastLookup = URLDecoder.decode(lastLookup, "utf-8");
        sdfForException.setTimeZone(TimeZone.getTimeZone("UTC"));
        parsedDate = sdfForException.parse(tempLastLookup);
        tempLastLookup = sdf.format(parsedDate);
      } catch (ParseException | UnsupportedEncodingException secondException) {
        tempLastLookup = FIRST_LOOKUP_DATE;
      }

      return tempLastLookup;
    }
  }

  @Override
  public T create(T toCreate) {
    // Throws AssertionError unless called on the network executor thread. The same check opens
    // every operation below.
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());

    final String json = getCreateJson(toCreate);

    String.format("create %s toCreate:%s json:%s", RemoteProviderImpl.this.toString(), toCreate.toString(), json);

    // Creating the cross reference fails if it already exists
    try {
      mCrossRef.create(toCreate.getId());
    } catch (Exception ex) {
      String.format("Item already created %s", UuidUtil.printUuid(toCreate.id));
    }

    // Posts to the read-all URL built with withDeleted false, which is the collection endpoint
    // with the fixed starting lookup.
    String reply = mNetworkLayer.create(true, getReadAllUrl(false), json, false);

    // An empty reply is treated as failure, but the cross-reference entry created above stays in
    // place. On a retry, the catch above lets the request proceed past it.
    if (TextUtils.isEmpty(reply)) {
      throw new RuntimeException("Couldn't complete the request");
    }

    // Logs at most the first 10 characters of the reply.
    String.format("create %s toCreate:%s response:%s", RemoteProviderImpl.this.toString(), toCreate.toString(), reply.substring(0, Math.min(10, reply.length())));

    N netModel = translateIndividual(reply);
    // Binds the remote id from the reply to toCreate.id instead of producing a new local id.
    T toReturn = translateCreated(netModel, toCreate.id);

    return toReturn;
  }

  @Override
  public T delete(T toDelete) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());
    // The delete URL takes the remote id. The method returns its argument as given, and nothing
    // from the network call is examined here.
    String deleteUrl = String.format(getDeleteUrl(), getIdPrivate(toDelete));

    String.format("delete %s toDelete:%s url:%s", RemoteProviderImpl.this.toString(), toDelete.toString(), deleteUrl);

    mNetworkLayer.delete(true, deleteUrl);

    return toDelete;
  }

  @Override
  public List<T> readAll(boolean withDeleted) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());

    String.format("readAll %s", RemoteProviderImpl.this.toString());
    List<T> toReturn = privateReadAll(getReadAllUrl(withDeleted));

    return toReturn;
  }

  @Override
  public List<T> readAllWithParent(P parent) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());
    String.format("read %s readAllWithParent", RemoteProviderImpl.this.toString());

    List<T> toReturn = privateReadAll(getParentUrl(parent));

    return toReturn;
  }

  @Override
  public T read(T toRead) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());
    if (null != toRead) {
      String.format("read %s toRead %s", RemoteProviderImpl.this.toString(), toRead.toString());
    } else {
      String.format("read %s", RemoteProviderImpl.this.toString());
    }

    String url = getIndividualUrl(toRead);
    Pair<String, Boolean> pair = mNetworkLayer.read(true, url, true);

    // Not-modified is reported here as a plain RuntimeException, unlike the NotModifiedException
    // thrown by read-all.
    if (pair.right) {
      throw new RuntimeException("Not modified");
    }

    if (null != toRead) {
      String.format("read %s toRead:%s response:%s", RemoteProviderImpl.this.toString(), toRead.toString(), pair.left.substring(0, 10));
    } else {
      String.format("read %s response:%s", RemoteProviderImpl.this.toString(), pair.left.substring(0, 10));
    }

    N remoteClass = translateIndividual(pair.left);
    T toReturn = translate(remoteClass);

    return toReturn;
  }

  @Override
  public T update(T updateApplyNetwork) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());
    String.format("update %s update:%s", RemoteProviderImpl.this.toString(), updateApplyNetwork.toString());

    final String url = getIndividualUrl(updateApplyNetwork);
    final String json = getUpdateJson(updateApplyNetwork);

    String reply = mNetworkLayer.update(true, url, json, false);

    if (TextUtils.isEmpty(reply)) {
      throw new RuntimeException("Couldn't complete the request");
    }

    String.format("update %s update:%s response:%s", RemoteProviderImpl.this.toString(), updateApplyNetwork.toString(), reply.substring(0, Math.min(10, reply.length())));

    N translated = translateIndividual(reply);
    // The returned object is rebuilt from the server's reply and its cross references, not taken
    // from the argument.
    T returnIt = translate(translated);

    return returnIt;
  }

  @Override
  public List<T> update(P parent, List<T> updateApplyNetwork) {
    Assert.assertEquals(netExecutorId, Thread.currentThread().getId());
    String.format("update(list) %s updateList:%s", RemoteProviderImpl.this.toString(), updateApplyNetwork.size());

    // The parent's remote id fills the parent-update template, and the body lists each item's id
    // and order.
    final String url = String.format(getUpdateParentUrl(), getIdPrivate((ParObject) parent));
    final String body = getUpdateListGson(updateApplyNetwork);
    String reply = mNetworkLayer.update(true, url, body, false);

    String.format("update(list) %s updateList:%s response:%s", RemoteProviderImpl.this.toString(), updateApplyNetwork.size(), TextUtils.isEmpty(reply) ? reply : reply.substring(0, Math.min(10, reply.length())));

    // Returns the given list unchanged. An empty reply raises no error here, unlike the
    // single-item update.
    return updateApplyNetwork;
  }
}
