/*
 * Screen operations a web page presenter relies on: reading the current address, loading pages,
 * showing or hiding progress, starting deep links, the test-account state and finishing with a
 * result.
 */
package app.webpage.view;

public interface WebPageView {
    void showTestAccountUnsupportedState();
    void startDeeplinkIntent(String url);
    void showProgressIndicator();
    void hideProgressIndicator();
    void setResultAndFinish();
    void loadWebPage(String url);
    String getUrl();

}
