/*
 * Keeps a list of emergency records in key-value storage under ERROR_LIST, with its size stored
 * separately under NUM_AUTH_ISSUES. Each change loads the whole list, edits it in memory and saves
 * it back with the new count, inside synchronized methods so two edits on one instance cannot
 * interleave. The count gates loading: the list is read only when the stored count is above zero.
 */
package com.welmetro.impl.network;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.core.recovery.EmergencyProcedures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Default implementation of EmergencyProcedures
 */
public class EmergencyProceduresImpl implements EmergencyProcedures {
    public static final String ERROR_LIST = "com.android.welmetro.ERROR_LIST";
    public static final String NUM_AUTH_ISSUES = "com.android.welmetro.NUM_AUTH_ISSUES";

    @Inject
    public Log log;

    @Inject
    public SimpleKeyValueStorage storage;

    @Inject
    public EmergencyProceduresImpl() {
    }

    /**
     * Loads a guaranteed not-null list of ErrorInformation
     *
     * @return non-null list
     */
    public final synchronized ArrayList<EmergencyInformation> loadEmergencies() {

        ArrayList<EmergencyInformation> returnList = new ArrayList<>(1);
        // Missing key gives -1, so a fresh store and a zero count both skip the list read and
        // yield an empty list.
        int numAuthIssues = storage.getInt(NUM_AUTH_ISSUES, -1);
        if (numAuthIssues > 0) {
            Optional data = storage.getSerializable(ERROR_LIST);
            if (data.isPresent()) {
                returnList = (ArrayList<EmergencyInformation>) data.get();
                // A stored list that is null or empty is treated as stale: both keys are reset so
                // later loads skip the read.
                if (returnList == null || returnList.size() <= 0) {
                    //simply re-init the list, kvp best kept clean
                    returnList = new ArrayList<>(1);
                    storage.remove(ERROR_LIST);
                    storage.putInt(NUM_AUTH_ISSUES, 0);
                }
            }
        }

        return returnList;
    }

    /**
     * Saves the list of emergencies provided
     *
     * @param emergencies the list to store, its size is stored as the number of issues
     */
    public final synchronized void saveEmergencies(ArrayList<EmergencyInformation> emergencies) {
        storage.putSerializable(ERROR_LIST, emergencies);
        // The count is written after the list and equals its size, e.g. three entries store 3;
        // emergencies must not be null since size() is read here.
        storage.putInt(NUM_AUTH_ISSUES, emergencies.size());
    }

    @Override
    public synchronized void clearAll() {
        storage.remove(ERROR_LIST);
        storage.putInt(NUM_AUTH_ISSUES, 0);
    }

    @Override
    public synchronized void clearEmergencyFlag(UUID flagId) {
        String.format("Clearing flag id %s", flagId);
        ArrayList<EmergencyInformation> errorList = loadEmergencies();
        Iterator<EmergencyInformation> it = errorList.iterator();
        while (it.hasNext()) {

            EmergencyInformation info = it.next();
            // Objects.equal treats two nulls as equal, so a null flagId also removes entries whose
            // mFlagId is null.
            if (info == null || Objects.equal(info.mFlagId, flagId)) {
                //empty entries are dropped along with the matching ones
                it.remove();
            }
        }
        // Both keys are rewritten even when nothing matched; an emptied list is stored with count
        // 0, so the next load returns a new empty list.
        saveEmergencies(errorList);
    }

    @Override
    public synchronized void clearEmergencyGroup(EmergencyType flag) {
        String.format("clearEmergencyGroup %s", flag);
        ArrayList<EmergencyInformation> errorList = loadEmergencies();
        Iterator<EmergencyInformation> it = errorList.iterator();
        while (it.hasNext()) {

            EmergencyInformation info = it.next();
            if (info == null || Objects.equal(info.mFlag, flag)) {
                //empty entries are dropped along with the matching ones
                it.remove();
            }
        }
        saveEmergencies(errorList);
    }

    @Override
    public Optional<EmergencyInformation> currentEmergencies() {

        List<EmergencyInformation> errorList = loadEmergencies();
        EmergencyInformation result = null;
        // The first entry is the oldest, since setEmergencyFlag appends at the end; a null first
        // entry also gives absent.
        if (errorList.size() > 0) {
            result = errorList.get(0);
        }

        return Optional.fromNullable(result);
    }

    @Override
    public synchronized void setEmergencyFlag(EmergencyType emergencyType) {
        String.format("Emergency Flag set! %s", emergencyType);
        EmergencyInformation info = new EmergencyInformation(emergencyType);

        ArrayList<EmergencyInformation> errorList = loadEmergencies();
        errorList.add(info);
        saveEmergencies(errorList);
    }
}
