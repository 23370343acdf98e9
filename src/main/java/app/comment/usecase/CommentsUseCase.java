/*
 * Runs any GET request through the inherited HTTP client and turns the response into a list of
 * Comment models. Both public fields must be set before getComments is called.
 */
package app.comment.usecase;

import androidx.annotation.NonNull;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.request.GetRequest;
import app.comment.api.CommentApiParser;
import app.comment.mapper.Comment;
import app.comment.mapper.CommentMapper;
import app.api.ApiResponseMapper;

import rx.Observable;

import java.util.List;

public class CommentsUseCase extends ApiService {
	public CommentApiParser commentApi;
	public CommentMapper mapper;

	@NonNull
	public final Observable<List<Comment>> getComments(GetRequest request) {
		// The pipeline runs in this order: the raw response is parsed by commentApi, then each
		// model is mapped by mapper, then the result is exposed as an Observable.
		return httpClient.executeApiRequest(request)
			.map(new ApiResponseMapper<>(commentApi))
			.map(new ModelListMapper<>(mapper)).toObservable();
	}
}
