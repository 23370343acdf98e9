/*
 * Mutable holder with one public CommentsUseCase field, null until assigned.
 */
package app.feed.load;

import app.comment.usecase.CommentsUseCase;

public final class AttachmentHolder {
    public CommentsUseCase model;
}
