/*
 * Reads an establishment's type records from the server and turns them into offline OffType
 * objects, leaving fetching, parsing and parent handling to the inherited RemoteProviderImpl. Each
 * URL method combines an injected URL template with a last-lookup time from the inherited
 * key-value storage, and adds a with-deleted flag when an earlier lookup exists, so only records
 * changed since then are asked for. translateCollection and translate convert the parsed NetTypes
 * records. readAll and readAllPrivate turn an empty result into NotModifiedException.
 * readAllWithParent builds its establishment from the Authorizer's logged-in user and a stored
 * local id.
 */
package com.welmetro.impl.providers.remote.base;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.NetTypes;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.provider.RemoteProvider;
import com.welmetro.core.provider.TypeRemoteProvider;
import com.welmetro.help.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class TypeRemoteProviderImpl
    extends RemoteProviderImpl<OffType, NetTypes, NetTypes.Type, OffEstab>
    implements TypeRemoteProvider<OffEstab> {

    /**
     * Template returned unchanged by getReadUrl.
     */
    @Inject @Named("GET_TYPE_BY_ID")
    public String typeByIdUrl;

    /**
     * Format template for getReadAllUrl; the encoded lookup time is its only format argument.
     */
    @Inject @Named("GET_ALL_PUBLIC_TYPES_WITH_DATE")
    public String publicTypesUrl;

    /**
     * Format template for getReadAllPrivateUrl, filled the same way as publicTypesUrl.
     */
    @Inject @Named("GET_ALL_PRIVATE_TYPES_WITH_DATE")
    public String privateTypesUrl;

    /**
     * Base of getReadParentUrl; the with-deleted flag and the updated_at__gte query are appended
     * to it rather than formatted into it.
     */
    @Inject @Named("GET_ALL_ESTABLISHMENT_TYPES")
    public String establishmentTypesUrl;

    @Inject public Log mLog;
    @Inject public Gson mGson;

    @Inject public NetworkLayer mNetworkLayer;
    @Inject public Authorizer mAuthorizer;

    @Inject
    public TypeRemoteProviderImpl() {
        // Hands the base class the single-record and collection network classes that match the
        // NetTypes.Type and NetTypes type arguments.
        super(NetTypes.Type.class, NetTypes.class);
    }

    @Override
    public String getCreateJson(OffType data) {
        throw new RuntimeException("not ready yet");
    }

    @Override
    public String getUpdateJson(OffType data) {
        throw new RuntimeException("not ready yet");
    }

    @Override
    public String getUpdateListGson(List<OffType> data) {
        throw new RuntimeException("not ready yet");
    }

    @Override
    public String getReadUrl() {
        return typeByIdUrl;
    }

    @Override
    public String getUpdateParentUrl() {
        throw new RuntimeException("don't");
    }

    @Override
    public String getReadParentUrl() {

        // Without a stored public lookup, the query starts from a fixed earliest time and leaves
        // out with-deleted. With one, the time goes through the inherited
        // validateAndCorrectLastLookupData and deleted records are requested too.
        String lookup = mKeyValueStorage.getString("LAST_PUBLIC_LOOKUP");

        String extra;
        if (TextUtils.isEmpty(lookup)) {
            extra = "";
            lookup = "1970-01-01T00:00+0000";
        } else {
            lookup = validateAndCorrectLastLookupData(lookup);
            extra = "&with-deleted=true";
        }

        try {
            // getParentUrl formats the whole URL with the establishment id, so the percent signs
            // of the encoded date are doubled to come through that format as they are.
            String encoded = URLEncoder.encode(lookup, "utf-8").replace("%", "%%");
            // Example: a lookup ending in "+0000" encodes to "%2B0000", which becomes "%%2B0000"
            // here.
            return establishmentTypesUrl.concat(extra) + String.format("&updated_at__gte=%s", encoded);
        } catch (UnsupportedEncodingException e) {
            // This fallback appends the raw time, neither encoded nor doubled.
            return establishmentTypesUrl.concat(extra) + String.format("&updated_at__gte=%s", lookup);
        }
    }

    @Override
    public String getDeleteUrl() {
        throw new RuntimeException("unimplemented");
    }

    @Override
    public OffType read(String id) {
        return null;
    }

    @Override
    public OffType translate(NetTypes.Type t) {
        // One OffType per network record, built by its constructor.
        return new OffType(t);
    }

    @Override
    public List<OffType> translateCollection(NetTypes t) {
        List<NetTypes.Type> netTypes = t.types;
        // A null or empty list gives an immutable empty list, which readAll then reports as not
        // modified. Otherwise the list is presized: 3 network types give an ArrayList of capacity
        // 3 holding 3 translations in the same order.
        int size = netTypes != null ? netTypes.size() : 0;
        if (size == 0) {
            return Collections.emptyList();
        }

        ArrayList<OffType> ret = new ArrayList<>(size);
        for (NetTypes.Type type : t.types) {
            ret.add(translate(type));
        }
        return ret;
    }

    @Override
    public OffType translateCreated(NetTypes.Type t, UUID parent) {
        throw new RuntimeException("not ready yet");
    }

    @Override
    public String getIdPrivate(ParObject p) {
        // Uses the object's own parId, and only when that is empty takes parId from the
        // cross-reference entry for the object's id.
        return TextUtils.isEmpty(p.parId) ? mCrossRef.read(p.id).parId : p.parId;
    }

    @Override
    public OffType read(OffType type) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public String getReadAllUrl(boolean withDeleted) {

        // Public types have their own lookup key, separate from the LAST_PUBLIC_LOOKUP key used by
        // the private and establishment URLs. The stored time is used only when withDeleted is
        // true and a time exists; otherwise the query starts from the fixed earliest time without
        // the flag.
        String lookup = mKeyValueStorage.getString("LAST_LOOKUP_FOR_TYPE_1_4_3");

        String extra = "";
        if (withDeleted && !TextUtils.isEmpty(lookup)) {
            lookup = validateAndCorrectLastLookupData(lookup);
            extra =  "&with-deleted=true";
        } else {
            lookup = "1970-01-01T00:00+0000";
        }


        String url;
        try {
            String encoded = URLEncoder.encode(lookup, "utf-8");
            // The with-deleted flag is appended to the template before formatting, and the encoded
            // time is the format argument.
            url = String.format(publicTypesUrl.concat(extra), encoded);
        } catch (UnsupportedEncodingException e) {
            return String.format(publicTypesUrl.concat(extra), lookup);
        }

        return url;
    }

    @Override
    public List<OffType> update(
        OffEstab parent, List<OffType> data) {
        throw new RuntimeException("not implemented");
    }

    public String getReadAllPrivateUrl(boolean withDeleted) {

        // Chooses the lookup time and the flag the same way as getReadAllUrl, but reads the
        // LAST_PUBLIC_LOOKUP key and formats into privateTypesUrl.
        String lookup = mKeyValueStorage.getString("LAST_PUBLIC_LOOKUP");

        String extra = "";
        if (withDeleted && !TextUtils.isEmpty(lookup)) {
            lookup = validateAndCorrectLastLookupData(lookup);
            extra =  "&with-deleted=true";
        } else {
            lookup = "1970-01-01T00:00+0000";
        }

        String url;
        try {
            String encoded = URLEncoder.encode(lookup, "utf-8");
            url = String.format(privateTypesUrl.concat(extra), encoded);
        } catch (UnsupportedEncodingException e) {
            return String.format(privateTypesUrl.concat(extra), lookup);
        }

        return url;
    }

    @Override
    public List<OffType> readAll(boolean withDeleted) {
        // The base readAll makes the request; a null or empty result becomes NotModifiedException,
        // so callers never receive an empty list here.
        List<OffType> ret = super.readAll(withDeleted);

        if (ret == null || ret.size() == 0) {
            throw new RemoteProvider.NotModifiedException("Public types have not changed!");
        }

        return ret;
    }

    @Override
    public OffType delete(OffType data) {
        return null;
    }

    @Override
    public OffType create(OffType data) {
        return null;
    }

    @Override
    public OffType update(OffType data) {
        return null;
    }

    @Override
    public List<OffType> readAllWithParent(OffEstab parent) {

        // The parent argument is not used. The establishment comes from the logged-in session, so
        // having no current user throws.
        Optional<OffSessionInfo> sessionInfo = mAuthorizer.getCurUser();
        if (!sessionInfo.isPresent()) {
            throw new RuntimeException("no user logged in");
        }

        OffSessionInfo userInfo = sessionInfo.get();

        // LOCAL_ESTABLISHMENT_ID must hold a UUID string or UUID.fromString throws; the server uri
        // and id come from the user's session info.
        UUID establishmentId = UUID.fromString(mKeyValueStorage.getString("LOCAL_ESTABLISHMENT_ID"));
        OffEstab localEstab = new OffEstab(establishmentId, userInfo.establishment_uri, userInfo.establishment_id);

        return super.readAllWithParent(localEstab);
    }

    public List<OffType> readAllPrivate(boolean withDeleted) {
        String.format("readAll Private types %s", this.toString());
        String url = getReadAllPrivateUrl(withDeleted);

        // Fetches through the inherited privateReadAll with the URL built above and, like readAll,
        // reports an empty result as NotModifiedException.
        List<OffType> ret = privateReadAll(url);
        if (ret == null || ret.size() == 0) {
            throw new RemoteProvider.NotModifiedException("Private types have not changed!");
        }

        return ret;
    }

}
