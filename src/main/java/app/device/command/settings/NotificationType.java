package app.device.command.settings;

/**
 * Each type has one id for setting a message and one for showing it.
 */
public enum NotificationType {

    CALL((byte)0, (byte)16),
    WHATSAPP((byte)4, (byte)20);

    public byte mSetId;
    public byte mShowId;

    NotificationType(byte setId, byte showId) {
        this.mSetId = setId;
        this.mShowId = showId;
    }

    /**
     * First id to be used while setting the message
     *
     * @return command to set message
     */
    public byte getFirstId() {
        return mSetId;
    }

    /**
     * Second id to be used while show message first time
     *
     * @return second command to show message
     */
    public byte getSecondId() {
        return mShowId;
    }
}
