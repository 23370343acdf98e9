/*
 * Holds the four tasks MedicalInfoSyncAll runs in sequence; each must be set before it subscribes.
 */
package app.medicalinfo.sync;

import app.sync.task2.SyncTask;

public final class SyncTasks extends SyncTask {
    public MedicalInfoSyncer sendUpdatedMedicalInfo;
    public SendDeletedMedicalInfo sendDeletedMedicalInfo;
    public SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo;
    public ElriTecMedicalInfoSync downloadMedicalInfo;
}
