/*
 * Converts comment JSON models from the API into Comment domain objects, either one at a time
 * through mapJson or as a whole list through mapList, which calls mapJson for each element in
 * order.
 */
package app.comment.mapper;

import app.core.util.MapperBase;
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel;

import java.util.ArrayList;
import java.util.List;

public class CommentMapper extends MapperBase
        implements MapperBase.ListMapper<CommentJsonModel, Comment> {

    @Override
    public List<Comment> mapList(List<CommentJsonModel> list) {
        // A null input list throws NullPointerException in the loop, and an empty list yields an
        // empty new list.
        List<Comment> mapped = new ArrayList<>();

        for (CommentJsonModel model : list) {
            mapped.add(mapJson(model));
        }

        return mapped;
    }

    @Override
    public Comment mapJson(CommentJsonModel model) {
        // userLiked is an integer flag, and only the value 1 becomes true.
        return new Comment(
                model.commentId,
                model.comment,
                model.userId,
                model.userAvatar,
                model.userDisplayName,
                model.nrLikes,
                model.userLiked == 1,
                model.timestamp,
                model.postedByEmployee
        );
    }
}
