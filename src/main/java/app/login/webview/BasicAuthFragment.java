/*
 * A web page fragment that loads a page with JavaScript and cookies enabled and shows a title in
 * the action bar. newInstance stores the title, URL and auth method as arguments. onCreate reads
 * them back into fields, and getPageUrl uses the auth method to decide whether the URL is turned
 * into an auto-login URL first.
 */
package app.login.webview;

import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import app.base2.BaseApplication;
import app.webpage.view.WebPageFragment;

@Deprecated
public class BasicAuthFragment extends WebPageFragment
{

  public String title = "";
  public String url, authMethod;

  public static BasicAuthFragment newInstance(String title, String url, String authMethod)
  {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("url", url);
    args.putString("auth_method", authMethod);

    BasicAuthFragment basicAuthFragment = new BasicAuthFragment();
    basicAuthFragment.setArguments(args);

    return basicAuthFragment;
  }

  @Override
  public String getPageUrl()
  {
    // "vgbasicauth" and "autologin" both go through buildAutologinUrl. Any other value, including
    // the empty default from onCreate, loads url as given.
    if (authMethod.equals("vgbasicauth") || authMethod.equals("autologin"))
    {
      return BaseApplication.buildAutologinUrl(getActivity(), url);
    }
    else
    {
      return url;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null)
    {
      // Missing keys fall back to empty strings. If there are no arguments at all, the fields keep
      // their initial values.
      url = args.getString("url", "");
      title = args.getString("title", "");
      authMethod = args.getString("auth_method", "");
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // These settings are applied again on every resume, after the base class has resumed.
    webView.getSettings().setJavaScriptEnabled(true);
    CookieManager.getInstance().setAcceptCookie(true);

    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
  }
}
