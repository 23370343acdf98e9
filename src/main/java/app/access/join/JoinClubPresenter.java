/*
 * Drives joining a club. joinClub looks up the public IP, sends a member activation request, and
 * on success logs in through the access presenter with the stored credentials. Failed responses
 * and thrown errors both go through handleHttpError, which parses the error body into ApiErrorCode
 * values and passes them to the view. attachView must run first, because error handling and
 * onResume read view. Every request subscription shares one CompositeSubscription that onPause
 * clears.
 */
package app.access.join;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.pro.pft.R;

import app.access.login.AccessView;
import app.account.data.error.ApiException;
import app.api.client.ApiService;
import app.core.common.data.api.ApiErrorCode;
import app.api.response.ResponseData;
import app.auth.api.UserCredentials;
import app.base3.LifecycleScopeHolder;
import app.club.load.ClubLoader;
import app.club.member.ClubMemberRepository;
import app.club.member.request.ClubMemberActivateRequest;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.member.identifier.MemberIdentifier;
import app.network.request.UrlFetcher;
import app.security.crypto.AesCipherHelper;
import account.request.SignUpRequest;
import auth.AuthRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class JoinClubPresenter extends LifecycleScopeHolder {
  public AesCipherHelper userSession;
  public AuthRepository clubRepository;
  public ClubLoader switchClub;
  public UrlFetcher httpRequester;
  public ResourceResolver resourceRetriever;
  public ApiService clubMemberRequester;
  public AccessPresenter accessPresenter;
  public ClubMemberRepository clubMemberRepository;
  public AccessView accessView;

  /**
   * Set only by attachView; read when showing statuses and when rebinding on resume.
   */
  public JoinView view;

  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  /**
   * Filled from the first information value of an email_in_use_connect_allowed error and otherwise
   * left as it was.
   */
  public String clubName = "";

  /**
   * Overwritten by each joinClub call; the success path logs in with these fields.
   */
  public String username = "";
  public String password = "";

  public final void attachView(JoinView view) {
    this.view = view;
    getAccessView().bindPresenter(accessPresenter, view.getPresenterCallback());
  }

  /**
   * Stores the credentials first, so a second call before the first finishes makes both logins use
   * the newer values.
   */
  public final void joinClub(String username, String password, List<MemberIdentifier> memberships, boolean isNewAccount) {
    this.username = username;
    this.password = password;

    // The public IP is looked up first and sent along with the club member request
    rx.Subscription subscription = httpRequester.fetchString(app.server.config.ServerUrls.ipLookupUrl(resourceRetriever.getString(R.string.hostname_api_ipify)))
        .flatMap(ip -> {
          // The three nulls leave the other credential fields unset; only username and password
          // are read back.
          UserCredentials credentials = new UserCredentials(username, password, null, null, null);
          SignUpRequest requestBody = new SignUpRequest(7551L, Objects.requireNonNull(userSession),
              credentials.getUsername(), credentials.getPassword(),
              memberships, isNewAccount, (String) ip);
          return ViewUtils.applySchedulers(clubMemberRequester.executeApiRequest(new ClubMemberActivateRequest(7551L, requestBody)));
        })
        .subscribe(result -> {
          ResponseData response = (ResponseData) result;
          accessView.dismissLoading();

          // A null response is shown as a server timeout rather than parsed.
          if (response == null) {
            accessView.showServerTimeoutError();
          } else if (response.isSuccess()) {
            AccessPresenter.login$default(accessPresenter, this.username, this.password, null, 4);
          } else {
            // Wrapping the failed response sends it down the same parsing path as a thrown
            // ApiException.
            ApiException httpError = new ApiException(response);
            handleHttpError(httpError);
          }
        }, error -> {
          // Any throwable other than an ApiException is passed on as null and shown as an
          // unexpected error.
          ApiException httpError = error instanceof ApiException ? (ApiException) error : null;
          handleHttpError(httpError);
        });
    subscriptions.add(subscription);
  }

  /**
   * Collects the type names from the body's errors array, falling back to the exception's detail
   * when there are none. It then maps each name to an ApiErrorCode and shows the list. A null
   * input ends as [UNEXPECTED].
   */
  public final void handleHttpError(ApiException httpError) {
    try {
      accessView.dismissLoading();

      List<String> technicalNames = new ArrayList<>();

      if (httpError != null) {
        // A malformed body throws JSONException, a checked exception, which the catch rethrows
        // unchecked.
        String jsonResponse = httpError.httpResponse.body.toString();
        JSONObject httpResponse = new JSONObject(jsonResponse);
        JSONArray jsonErrors = httpResponse.optJSONArray("errors");

        if (jsonErrors != null) {
          for (int index = 0; index < jsonErrors.length(); index++) {
            // getString throws if an entry lacks type, which ends the handling for the whole
            // response.
            String technicalName = jsonErrors.getJSONObject(index).getString("type");

            if ("email_in_use_connect_allowed".equals(technicalName)) {
              JSONArray optJsonClubNameArray = jsonErrors.getJSONObject(index).optJSONArray("information");
              if (optJsonClubNameArray != null) {
                // With several such errors the last one's value wins.
                clubName = optJsonClubNameArray.optJSONObject(0).optString("value");
              }
            }

            technicalNames.add(technicalName);
          }
        }

        // The detail is used only when the errors array is missing or empty.
        if (technicalNames.isEmpty()) {
          String detail = httpError.getDetail();
          if (detail != null) {
            technicalNames.add(detail);
          }
        }
      }

      // Names without a matching error code become UNEXPECTED
      List<ApiErrorCode> errors = new ArrayList<>(technicalNames.size());
      // Lookup is a linear scan with exact, case-sensitive equals, and the first matching code
      // wins. The list keeps one entry per name, in order: names [a, b] give two statuses.
      for (String technicalName : technicalNames) {
        ApiErrorCode error = null;
        for (ApiErrorCode code : ApiErrorCode.values()) {
          if (technicalName.equals(code.getTechnicalName())) {
            error = code;
            break;
          }
        }
        if (error == null) {
          error = ApiErrorCode.UNEXPECTED;
        }
        errors.add(error);
      }

      // Reached for a null error, or one with no errors and no detail, so the view always gets at
      // least one status.
      if (errors.isEmpty()) {
        errors = Collections.singletonList(ApiErrorCode.UNEXPECTED);
      }

      accessView.dismissLoading();
      view.showStatuses(errors);
    } catch (Throwable throwable) {
      // sneakyThrow itself throws, so this outer throw is never reached; it only lets the catch
      // end the method.
      throw sneakyThrow(throwable);
    }
  }

  /** The screen is shown again: the access view's dialogs and results are this screen's presenter's again. */
  public final void onResume() {
    getAccessView().bindPresenter(accessPresenter, view.getPresenterCallback());
  }

  /** The screen goes to the background: a join still under way is dropped with it. */
  public final void onPause() {
    // clear unsubscribes every held subscription but leaves the set usable for later joins.
    subscriptions.clear();
  }

  public final AccessView getAccessView() {
    return accessView;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Implemented by the screen: it receives the parsed statuses and supplies the settings bound to
   * the access view.
   */
  public interface JoinView {
    void showStatuses(List<? extends ApiErrorCode> statuses);

    AccessPresenter.Settings getPresenterCallback();
  }
}
