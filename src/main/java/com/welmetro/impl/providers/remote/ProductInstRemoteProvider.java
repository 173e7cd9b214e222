/*
 * Syncs product instances (bottles) held in sections with the remote service. It supplies the
 * endpoint URLs, builds JSON bodies for create and for single or batch updates, and translates
 * network bottles into OffProductInst objects linked to their section by local UUID. Local and
 * remote identities are matched through the inherited mCrossRef table, and translateCollection
 * holds that table's lock for a whole batch. A batch update through a section is replaced by one
 * single-item update per product.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetBottle;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.help.TextUtils;
import com.welmetro.help.UuidUtil;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

@Singleton
public class ProductInstRemoteProvider extends RemoteProviderImpl<OffProductInst, NetBottle, NetBottle.Bottle, OffSection> {
    /**
     * The endpoint strings are assigned by ProductInstRemoteProvider_MembersInjector after
     * construction, so they are still null inside the constructor.
     */
    @Inject
    @Named("PRODUCT_READ")
    public String readUrl;
    @Inject
    @Named("PRODUCT_READ_ALL")
    public String readAllUrl;
    @Inject
    @Named("PRODUCT_READ_ALL_PARENT")
    public String readParentUrl;
    @Inject
    @Named("PRODUCT_UPDATE_PARENT")
    public String updateParentUrl;
    @Inject
    @Named("PRODUCT_DELETE")
    public String deleteUrl;

    @Inject
    public ProductInstRemoteProvider(){
        super(NetBottle.Bottle.class, NetBottle.class);
    }

    @Override
    public String getReadUrl() {
        return readUrl;
    }

    @Override
    public String getReadAllUrl(boolean incDeleted) {
        // Ignores incDeleted and adds no lookup time, unlike the area provider.
        return readAllUrl;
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
    public String getCreateJson(OffProductInst offProductInstance) {
        JSONObject jsonObject = new JSONObject();
        // The section is referenced by its remote URI, found through the product's local parentId.
        ParIdCrossRef.ParCrossRef sectionCross = mCrossRef.read(offProductInstance.parentId);
        // typeUri may hold a local UUID string or an already-remote URI. If it parses as a UUID,
        // the type's remote URI is read from mCrossRef. Otherwise parseUuidString gives null and
        // the value is sent unchanged.
        UUID typeUuid = UuidUtil.parseUuidString(offProductInstance.typeUri);
        String parUri = offProductInstance.typeUri;
        if(typeUuid != null) {
            ParIdCrossRef.ParCrossRef typeCross = mCrossRef.read(typeUuid);
            parUri = typeCross.parUri;
        }
        jsonObject.put("section", sectionCross.parUri);
        jsonObject.put("type", parUri);
        // Unlike buildJson, create always sends order, even when it is negative.
        jsonObject.put("order", offProductInstance.order);
        return jsonObject.toString();
    }

    /**
     * Shared by getUpdateJson and getUpdateListGson: the remote id plus only the fields that are
     * set, where a negative value means unset. For example, order 2, fillLevel -1 and quantity 0
     * give id, order 2 and quantity 0. The 0 is kept and the -1 is dropped.
     */
    public final JSONObject buildJson(OffProductInst offProductInstance){
        JSONObject jsonObject = new JSONObject();
        ParIdCrossRef.ParCrossRef crossRef = mCrossRef.read(offProductInstance.id);
        jsonObject.put("id", crossRef.parId);
        if(offProductInstance.order >= 0){
            jsonObject.put("order", offProductInstance.order);
        }
        if(offProductInstance.fillLevel >= 0f){
            // The local fillLevel goes under the server key liquid_height.
            jsonObject.put("liquid_height", offProductInstance.fillLevel);
        }
        if(offProductInstance.quantity >= 0){
            jsonObject.put("quantity", offProductInstance.quantity);
        }
        return jsonObject;
    }

    @Override
    public String getUpdateListGson(List<OffProductInst> updateList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        for(OffProductInst inst : updateList) {
            JSONObject productObj = buildJson(inst);
            array.put(productObj);
        }
        // The batch body is {"bottles":[...]}, built from the same per-item objects as a single
        // update. An empty list gives an empty array.
        jsonObject.put("bottles", array);
        return jsonObject.toString();
    }

    @Override
    public String getUpdateJson(OffProductInst offProductInstance) {
        JSONObject joJson = buildJson(offProductInstance);
        return joJson.toString();
    }

    @Override
    public OffProductInst translate(NetBottle.Bottle bottle) {
        // Resolves the bottle's local id and its section's local id through mCrossRef, so the
        // result refers to the section by local UUID.
        ParIdCrossRef.ParCrossRef selfAndSetIfNecessary = this.mCrossRef.getSelfAndSetIfNecessary(bottle.id, bottle.resource_uri);

        ParIdCrossRef.ParCrossRef sectIdForeign = this.mCrossRef.getParentCreateIfNecessary(bottle.section);

        return new OffProductInst(selfAndSetIfNecessary.localId, sectIdForeign.localId, bottle);
    }

    @Override
    public List<OffProductInst> translateCollection(NetBottle Bottle) {
        // Holds the cross-reference lock for the whole batch so other callers that take the same
        // lock cannot change mCrossRef partway through. The finally block releases it on the early
        // empty return and when a translation throws.
        mCrossRef.lock();
        try {
            // A null response, a null list and an empty list all give an immutable empty list.
            if(Bottle == null || Bottle.currentbottles == null ||
                    Bottle.currentbottles.size() == 0) {
                return Collections.emptyList();
            }
            ArrayList<OffProductInst> bottles = new ArrayList<>(Bottle.currentbottles.size());
            for (NetBottle.Bottle bar : Bottle.currentbottles) {
                bottles.add(translate(bar));
            }
            return bottles;
        }finally {
            mCrossRef.unlock();
        }
    }

    @Override
    public OffProductInst translateCreated(NetBottle.Bottle created, UUID generatedId) {
        // Binds the generated UUID to the server's id and URI. If update returns false, assertTrue
        // throws AssertionError and nothing is built.
        Assert.assertTrue(this.mCrossRef.update(generatedId, created.id, created.resource_uri));

        ParIdCrossRef.ParCrossRef sectIdForeign = this.mCrossRef.getParentCreateIfNecessary(created.section);

        return new OffProductInst(generatedId, sectIdForeign.getId(), created);
    }

    /**
     * Each product is sent with its own single-item update, in list order. The section argument is
     * not used, and the input list itself is returned rather than the results of the individual
     * updates.
     */
    @Override
    public List<OffProductInst> update(OffSection section, List<OffProductInst> updateList) {
        String.format("update(list - with individualURL instead) %s updateList overwritten on ProductInstRemoteProvider:%s", this.toString(), updateList.size());
        for (OffProductInst offEntity : updateList) {
            update(offEntity);
        }
        return updateList;
    }
}
