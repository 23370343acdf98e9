package app.medicalinfo.mapper;

import app.units.Timestamp;

/**
 * One row of the medical_info table: a typed value (goal, injury, disease, emergency contact ...)
 * that a coach keeps about a client. id is the local row id and guid the server's id, both null
 * until stored and synced; dirty marks changes not yet sent.
 */
public class MedicalInfo {
    public Long id;
    public String guid;
    public Long localMemberId;
    public Long remoteMemberId;
    public long clubId;
    public String type;
    public String value;
    public Timestamp timestampEndDate;
    public Timestamp timestampCreated;
    public Timestamp timestampEdit;
    public boolean deleted;
    public boolean dirty;

    public MedicalInfo(Long id, String guid, Long localMemberId, Long remoteMemberId, long clubId, String type,
                       String value, Timestamp timestampEndDate, Timestamp timestampCreated, Timestamp timestampEdit,
                       boolean deleted, boolean dirty) {
        this.id = id;
        this.guid = guid;
        this.localMemberId = localMemberId;
        this.remoteMemberId = remoteMemberId;
        this.clubId = clubId;
        this.type = type;
        this.value = value;
        this.timestampEndDate = timestampEndDate;
        this.timestampCreated = timestampCreated;
        this.timestampEdit = timestampEdit;
        this.deleted = deleted;
        this.dirty = dirty;
    }

    /** A changed value is stamped with the edit time and marked for upload. */
    public void setValue(String value) {
        this.value = value;
        this.timestampEdit = Timestamp.Companion.now();
        this.dirty = true;
    }
}
