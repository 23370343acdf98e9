/*
 * Part of the stand-in for the app's server (see ApiStubServer): the endpoints that the generic
 * store rules don't answer, one route(...) each, answering from the store only.
 */
package server;

final class Endpoints {

    private Endpoints() {
    }

    static void addTo(ApiStubServer server) {
        AccountEndpoints.addTo(server);
        UploadEndpoints.addTo(server);
        SyveVioEndpoints.addTo(server);
        ChallengeEndpoints.addTo(server);
        ClubEndpoints.addTo(server);
        SocialEndpoints.addTo(server);
        CoachEndpoints.addTo(server);
        ActivityEndpoints.addTo(server);
    }
}
