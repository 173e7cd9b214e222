package com.welmetro.impl.conductor.contracts;

import com.welmetro.core.models.offline.OffType;

import java.util.List;

import javax.inject.Inject;

/**
 * Type conductor that reads all with an estab parent
 */
public class TypeConductorReadAllWithParent extends TypeConductorReadAll {

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------

    @Inject
    public TypeConductorReadAllWithParent() {
        super();
    }

    /**
     * Do net request
     * @return
     */
    @Override
    public List<OffType> doNetRequest() {
        // Passes null as the parent, not the focus, and ignores isUpdate. Applying the result and
        // the lock handling are inherited.
        return mRemoteProvider.readAllWithParent(null);
    }

    /**
     * To string
     * @return
     */
    @Override
    public String toString() {
        // A separate label from the parentless read.
        return "TYPE_READ_ALL_PARENT";
    }
}
