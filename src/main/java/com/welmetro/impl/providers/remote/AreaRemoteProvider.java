/*
 * Maps areas (sent to the server as "bars") between the local OffArea model and the remote service
 * for the shared remote-provider base. It supplies the injected endpoint URLs, builds JSON bodies
 * for create, single update and batch reorder, and turns network bars back into OffArea objects.
 * Local UUIDs and remote ids or URIs are matched through the inherited cross-reference table
 * mCrossRef, which the JSON builders read and the translate methods fill in. The read-all URL also
 * depends on the last public lookup time kept in the inherited key-value storage.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetBars;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.help.TextUtils;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

@Singleton
public class AreaRemoteProvider extends RemoteProviderImpl<OffArea, NetBars, NetBars.Bar, OffEstab> {
    /**
     * The endpoint strings are bound by name and assigned by AreaRemoteProvider_MembersInjector
     * after the constructor runs, so they are still null inside the constructor.
     */
    @Inject
    @Named("AREA_READ")
    public String readUrl;
    @Inject
    @Named("AREA_READ_ALL")
    public String readAllUrl;
    @Inject
    @Named("AREA_PARENT")
    public String readParentUrl;
    @Inject
    @Named("UPDATE_AREA_PARENT")
    public String updateParentUrl;
    @Inject
    @Named("AREA_DELETE")
    public String deleteUrl;

    @Inject
    public AreaRemoteProvider(){
        // Hands the base class the network types for one bar and for a list of bars.
        super(NetBars.Bar.class, NetBars.class);
    }

    @Override
    public String toString() {
        return "AreaRemoteProvider";
    }

    @Override
    public String getReadUrl() {
        return readUrl;
    }

    /**
     * readAllUrl is a format string whose first placeholder receives the lookup time. When deleted
     * rows are requested and a lookup time is stored, the stored value goes through
     * validateAndCorrectLastLookupData and the with-deleted flag is appended to the template
     * before formatting. Otherwise a fixed earliest timestamp is used and no flag is added.
     */
    @Override
    public String getReadAllUrl(boolean incDeleted) {
        String lastLookUp = mKeyValueStorage.getString("LAST_PUBLIC_LOOKUP");
        String restOfUrl = "";
        if(incDeleted && !TextUtils.isEmpty(lastLookUp)) {
            lastLookUp = validateAndCorrectLastLookupData(lastLookUp);
            restOfUrl = "&with-deleted=true";
        } else {
            lastLookUp = "1970-01-01T00:00+0000";
        }
        try {
            // Encoding is needed because the timestamp contains ':' and '+'; an unencoded '+' in a
            // query string would be read as a space. For example, "+0000" becomes "%2B0000".
            lastLookUp = URLEncoder.encode(lastLookUp, "utf-8");
            return String.format(readAllUrl.concat(restOfUrl), lastLookUp);
        } catch (UnsupportedEncodingException e) {
            // fall back to the unencoded value
        }
        return String.format(readAllUrl.concat(restOfUrl), lastLookUp);
    }

    @Override
    public String getReadParentUrl() {
        return readParentUrl;
    }

    @Override
    public String getUpdateParentUrl() {
        return updateParentUrl;
    }

    @Override
    public String getDeleteUrl() {
        return deleteUrl;
    }

    @Override
    public String getIdPrivate(ParObject object) {
        // Prefers the remote id already on the object and falls back to the mCrossRef entry for
        // its local id only when that id is empty.
        return TextUtils.isEmpty(object.parId)?mCrossRef.read(object.id).parId:object.parId;
    }

    @Override
    public String getCreateJson(OffArea offArea) {
        // The area is linked to its establishment by the establishment's remote URI, looked up
        // through the local foreign key.
        ParIdCrossRef.ParCrossRef read = mCrossRef.read(offArea.establishmentForeignKey);
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", offArea.name);
            obj.put("establishment", read.parUri);
            // A negative order counts as unset and is left out of the body. Zero and positive
            // values are sent.
            if(offArea.order >= 0) {
                obj.put("order", offArea.order);
            }
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getUpdateListGson(List<OffArea> mUpdateList) {
        // Builds {"bars":[{"id":..,"order":..},..]} with only remote ids and orders, no names. An
        // empty list gives an empty bars array.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        for(OffArea offArea : mUpdateList){
            JSONObject areaObject = new JSONObject();
            areaObject.put("id", mCrossRef.read(offArea.id).parId);
            if(offArea.order >= 0) {
                areaObject.put("order", offArea.order);
            }
            array.put(areaObject);
        }
        return object.put("bars", array).toString();
    }

    @Override
    public String getUpdateJson(OffArea offArea) {
        // A single update sends the name and, when set, the order. The establishment link is not
        // part of this body.
        JSONObject obj = new JSONObject();
        obj.put("name", offArea.name);
        if(offArea.order >= 0){
            obj.put("order", offArea.order);
        }
        return obj.toString();
    }

    @Override
    public OffArea translate(NetBars.Bar bar) {
        // Resolves the bar's own local id and its establishment's local id through mCrossRef, so
        // the OffArea holds local UUIDs rather than remote ids.
        ParIdCrossRef.ParCrossRef cross = mCrossRef.getSelfAndSetIfNecessary(bar.id, bar.resource_uri);

        ParIdCrossRef.ParCrossRef estabCross = mCrossRef.getParentCreateIfNecessary(bar.establishment);

        return new OffArea(cross.localId , estabCross.getId() , bar);
    }

    @Override
    public List<OffArea> translateCollection(NetBars netData) {
        // The result keeps the size and order of netData.bars.
        ArrayList<OffArea> areas = new ArrayList<>(netData.bars.size());
        for(NetBars.Bar bar : netData.bars){
            areas.add(translate(bar));
        }
        return areas;
    }

    @Override
    public OffArea translateCreated(NetBars.Bar created, UUID generatedId) {
        // Binds the locally generated UUID to the id and URI the server assigned. If update
        // returns false, JUnit's assertTrue throws AssertionError and no OffArea is built.
        Assert.assertTrue(mCrossRef.update(generatedId, created.id, created.resource_uri));

        ParIdCrossRef.ParCrossRef estabCross = mCrossRef.getParentCreateIfNecessary(created.establishment);

        return new OffArea(generatedId , estabCross.getId() , created);
    }
}
