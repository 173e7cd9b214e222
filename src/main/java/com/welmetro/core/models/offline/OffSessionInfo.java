/*
 * Holds a signed-in user's session as received from the server, plus the password entered at
 * sign-in and the local id of the active establishment. Every field except estab_local_id is final
 * and copied from NetSessionInfo; estab_local_id stays null until setEstabLocalId is called.
 * toString prints every field, masking the password.
 */
package com.welmetro.core.models.offline;

import com.welmetro.core.models.net.NetSessionInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.UUID;

public class OffSessionInfo implements Serializable {
    /**
     * The only mutable field, null from both constructors until set.
     */
    public UUID estab_local_id;

    private static final long serialVersionUID = 8172655050142538336L;
    public final String email;
    public final String password;
    public final String establishment_id;
    public final String establishment_name;
    public final String establishment_uri;
    /**
     * The same array as the source NetSessionInfo's, so a change to an element shows in both.
     */
    public final String[] groups;
    public final String session;
    public final String user_id;

    public OffSessionInfo(){
        estab_local_id = null;
        email = null;
        password = null;
        establishment_id = null;
        establishment_name = null;
        establishment_uri = null;
        groups = null;
        session = null;
        user_id = null;
    }

    /**
     * The password comes from the caller, not from session1; every other final field is copied
     * from session1.
     */
    public OffSessionInfo(NetSessionInfo session1,
                          String password) {
        this.email = session1.email;
        this.password = password;
        this.establishment_id = session1.establishment_id;
        this.establishment_name = session1.establishment_name;
        this.establishment_uri = session1.establishment_uri;
        this.groups = session1.groups;
        this.session = session1.session;
        this.user_id = session1.user_id;
    }

    public void setEstabLocalId(UUID active_establishment) {
        this.estab_local_id = active_establishment;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OffSessionInfo{");
        sb.append("estab_local_id=").append(estab_local_id);
        sb.append(", email='").append(email).append('\'');
        // The password is masked, so this output does not carry it.
        sb.append(", password='").append(password == null ? null : "****").append('\'');
        sb.append(", establishment_id='").append(establishment_id).append('\'');
        sb.append(", establishment_name='").append(establishment_name).append('\'');
        sb.append(", establishment_uri='").append(establishment_uri).append('\'');
        sb.append(", groups=").append(Arrays.toString(groups));
        sb.append(", session='").append(session).append('\'');
        sb.append(", user_id='").append(user_id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
