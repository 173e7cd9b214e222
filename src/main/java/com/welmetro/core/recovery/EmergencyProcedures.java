/*
 * Defines the contract for raising and clearing emergency flags grouped by EmergencyType, along
 * with a serializable, immutable record describing one raised flag. Each flag carries its own UUID
 * so it can be cleared on its own, while clearEmergencyGroup clears every flag of one type.
 * currentEmergencies returns the information as a Guava Optional.
 */
package com.welmetro.core.recovery;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.UUID;

import unnamed.FileNameHelper;

/**
 * Interface used by emergency handlers to set/reset emergency flags or set emergency information.
 */
public interface EmergencyProcedures {

    // flag group
    public enum EmergencyType {
        // when user was signed out
        BrokenAuth;


    }

    /**
     * Basic immutable class to store info about emergency
     * <p/>
     */
    public class EmergencyInformation implements Serializable {

        /**
         * Fixed so that serialized instances stay readable after compatible changes to the class.
         */
        private static final long serialVersionUID = -3096920342546476868L;

        public final UUID mFlagId;

        public final long mFlagSet;

        public final EmergencyType mFlag;

        /**
         * Restores a record from known values, for example one read back from storage; nothing is
         * validated.
         */
        public EmergencyInformation(final UUID mFlagId, final long mFlagSet,
                                    final EmergencyType mFlag) {
            this.mFlagId = mFlagId;
            this.mFlagSet = mFlagSet;
            this.mFlag = mFlag;
        }

        @Override
        public String toString() {
            return FileNameHelper.builder("EmergencyInformation{mFlagId=").append(mFlagId).append(", mFlagSet=")
                    .append(mFlagSet).append(", mFlag=").append(mFlag).append('}').toString();
        }

        /**
         * Generates a fresh random id and stamps mFlagSet with the current epoch milliseconds, so
         * two calls never share an id.
         */
        public EmergencyInformation(final EmergencyType mFlag) {
            this.mFlag = mFlag;
            this.mFlagId = UUID.randomUUID();
            this.mFlagSet = System.currentTimeMillis();
        }

    }

    // set flag to emergency storage
    public void setEmergencyFlag(EmergencyProcedures.EmergencyType flag);

    public void clearEmergencyFlag(UUID id);

    public void clearEmergencyGroup(EmergencyProcedures.EmergencyType flag);

    public void clearAll();

    public com.google.common.base.Optional<EmergencyProcedures.EmergencyInformation> currentEmergencies();
}
