package app.member.note.entity;

import app.units.Timestamp;

/**
 * One row of the member_note table: a coach's note about a client. id is the local row id,
 * noteId the server's id (null until the note is uploaded); dirty marks changes not yet sent.
 */
public class MemberNote {
    public Long id;
    public Long noteId;
    public Long localMemberId;
    public Long memberId;
    public long clubId;
    public Timestamp timestamp;
    public String noteText;
    public String noteType;
    public String fromUserAvatar;
    public String fromUserName;
    public Long fromUserId;
    public Timestamp modified;
    public boolean deleted;
    public boolean dirty;
}
