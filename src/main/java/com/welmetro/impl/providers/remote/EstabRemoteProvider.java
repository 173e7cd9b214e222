/*
 * Remote provider for the establishment of the signed-in user. It supplies the read URLs, takes
 * the remote id from the current session, and translates network establishments into OffEstab,
 * storing the local establishment id in key-value storage. Establishments have no parent. The
 * create, update, parent-URL, delete and collection operations all throw RuntimeException, so only
 * the read paths, translate and translateCreated can be used.
 */
package com.welmetro.impl.providers.remote;

import com.google.common.base.Optional;
import com.welmetro.core.models.net.NetEstablishments;
import com.welmetro.core.models.offline.NoParent;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffSessionInfo;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class EstabRemoteProvider extends RemoteProviderImpl<OffEstab, NetEstablishments, NetEstablishments.Establishment, NoParent> {
    @Inject
    @Named("ESTAB_MAIN_READ")
    public String readUrl;
    @Inject
    @Named("ESTAB_MAIN")
    public String readAllUrl;
    /**
     * Source of the current session, whose establishment_id serves as this provider's remote id.
     */
    @Inject
    public Authorizer mAuthorizer;

    @Inject
    public EstabRemoteProvider(){
        super(NetEstablishments.Establishment.class, NetEstablishments.class);
    }

    @Override
    public String getReadUrl() {
        return readUrl;
    }

    @Override
    public String getReadAllUrl(boolean incDeleted) {
        // Ignores incDeleted. The same URL is returned every time, with no lookup time.
        return readAllUrl;
    }

    @Override
    public String getReadParentUrl() {
        throw new RuntimeException("Shouldn't be called");
    }

    @Override
    public String getUpdateParentUrl() {
        throw new RuntimeException("shouldn't call this");
    }

    @Override
    public String getIdPrivate(ParObject object) {
        // The remote id comes from the session, not from the object passed in, so any ParObject
        // maps to the current user's establishment. With no user present this throws
        // RuntimeException.
        Optional<OffSessionInfo> curUser = this.mAuthorizer.getCurUser();
        if(!curUser.isPresent()){
            throw new RuntimeException("Shouldn't be null");
        }
        return curUser.get().establishment_id;
    }

    @Override
    public String getCreateJson(OffEstab offEstab) {
        throw new RuntimeException("Shouldn't be called");
    }

    @Override
    public String getUpdateListGson(List<OffEstab> mUpdateList) {
        throw new RuntimeException("Shouldn't be called");
    }

    @Override
    public String getUpdateJson(OffEstab offEstab) {
        throw new RuntimeException("Shouldn't be called");
    }

    @Override
    public String getDeleteUrl() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public OffEstab translate(NetEstablishments.Establishment created) {
        // Finds or records the cross-reference for the establishment, then stores its local UUID
        // as a string under LOCAL_ESTABLISHMENT_ID, replacing any earlier value.
        ParIdCrossRef.ParCrossRef selfAndSetIfNecessary = this.mCrossRef.getSelfAndSetIfNecessary(created.id, created.resource_uri);

        mKeyValueStorage.putString("LOCAL_ESTABLISHMENT_ID", selfAndSetIfNecessary.localId.toString());

        return new OffEstab(selfAndSetIfNecessary.localId, created);
    }

    @Override
    public List<OffEstab> translateCollection(NetEstablishments netData) {
        throw new RuntimeException("Shouldn't be called");
    }

    @Override
    public OffEstab translateCreated(NetEstablishments.Establishment created, UUID generatedId) {
        // Unlike translate, this does not touch mCrossRef. Only the generated UUID is stored under
        // LOCAL_ESTABLISHMENT_ID.
        mKeyValueStorage.putString("LOCAL_ESTABLISHMENT_ID", generatedId.toString());
        return new OffEstab(generatedId, created);
    }
}
