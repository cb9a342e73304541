/*
 * Shows the mall's cart page in a WebView and keeps every link inside the app through an inner
 * WebViewClient. For each link tap or finished page, the client compares the URL with a fixed set
 * of mall pages. It then either moves the WebView with negative margins to hide part of the page,
 * or starts another activity such as login, product list, host or order list. After every page
 * finishes, the persisted cookies are copied into Utils and the WebView's CookieManager, and a
 * POST with app=1 is sent to mall URLs so the response's cookies end up in a
 * PersistentCookieStore. The activity adds itself to AppManager in onCreate and is removed and
 * unbound in onDestroy.
 */
package com.base.mountain.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.mountain.R;
import com.base.mountain.app.AppManager;
import com.base.mountain.app.LtApplication;
import com.base.mountain.cookie.FinalAsyncHttpClient;
import com.base.mountain.cookie.Utils;
import com.base.mountain.log.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound fields are filled by ButterKnife.bind in onCreate and reset to null by ButterKnife.unbind
 * in onDestroy.
 */
public class ProblemHitActivity extends BaseActivity {
	@Bind(R.id.activity_web_view)
	WebView activityWebView;
	@Bind(R.id.activity_problem_hit_layout)
	LinearLayout activityProblemHitLayout;
	@Bind(R.id.activity_company_info_left_layout)
	LinearLayout activityCompanyInfoLeftLayout;
	@Bind(R.id.activity_company_info_right_layout)
	RelativeLayout activityCompanyInfoRightLayout;
	@Bind(R.id.activity_problem_hit_head_layout)
	RelativeLayout activityProblemHitHeadLayout;
	/**
	 * Looked up again by the same id as activityWebView, so both fields point at one view; the
	 * inner client resizes the view through this field.
	 */
	private WebView webview;
	@Override
	protected void onCreate(Bundle savedInstaceState) {
		// setContentView must run before ButterKnife.bind and findViewById, because both search
		// the content view, and a missing view makes bind fail.
		super.onCreate(savedInstaceState);
		setContentView(R.layout.activity_problem_hit);
		ButterKnife.bind(this);
		webview =  (WebView) findViewById(R.id.activity_web_view);
		activityProblemHitHeadLayout.setVisibility(View.VISIBLE);
		WebSettings settings = webview.getSettings();

		webview.getSettings().setLightTouchEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		// Without this client, tapped links would not pass through shouldOverrideUrlLoading, so
		// none of the margin or activity routing would happen.
		webview.setWebViewClient(new ProblemHitActivity.webViewClient());
		
		//设置网页自适应屏幕大小
	    settings.setUseWideViewPort(true); // 设置加载进来的页面自适应手机屏幕
	    // Wide viewport plus overview mode lays the page out at its own width and then zooms out
	    // to fit the screen.
	    settings.setLoadWithOverviewMode(true);
	//可放大缩小
	    settings.setBuiltInZoomControls(true); //设置支持缩放
	    settings.setSupportZoom(true);
	    
	    // Paired with finishActivity in onDestroy so AppManager does not keep a destroyed
	    // activity.
	    AppManager.getAppManager().addActivity(ProblemHitActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so whichever page the user had reached is
		// replaced by the cart again. A load started from code does not call
		// shouldOverrideUrlLoading, so its margins come from onPageFinished.
		webview.loadUrl("https://mall.example/mobile/index.php?m=cart");
	}

	/**
	 * Reads the cookies held by a PersistentCookieStore built on this activity; getWebCookie uses
	 * it to refresh Utils after a successful POST.
	 */
	protected List<Cookie> getCookie(){
		PersistentCookieStore cookieStore = new PersistentCookieStore(this);
		List<Cookie> cookies = cookieStore.getCookies();
		return cookies;
	}

	/**
	 * Copies every persisted cookie into the WebView cookie jar, keyed by the cookie's own domain;
	 * the url argument is not read. A cookie named a with value 1, domain d and path / becomes
	 * "a=1; domain=d; path=/".
	 */
	public static void synCookies(Context context, String url) {
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		List<Cookie> cookies = myCookieStore.getCookies();
		// createInstance has to come before the getInstance call at the end; sync then writes the
		// set cookies out.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Utils receives the same list, so later native requests (see getOrderList) can reuse it.
		Utils.setCookies(cookies);
		for (Cookie cookie : cookies){
			String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath();
			cookieManager.setCookie(cookie.getDomain() , cookieString);
		}

		CookieSyncManager.getInstance().sync();
	}

	public class WebEventOne{
		Context mContext;
		WebEventOne(Context c) {
			mContext = c;
		}
		@JavascriptInterface
		public void goToPay(){
		}
	}

	/**
	 * Same shape as WebEventOne, exposing goToOrder to page JavaScript.
	 */
	public class WebEventTen{
		Context mContext;
		WebEventTen(Context c) {
			mContext = c;
		}
		@JavascriptInterface
		public void goToOrder(){
		}
	}

	/**
	 * Inner (non-static) class, so it can reach the activity's webview and head layout and start
	 * activities.
	 */
	class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			Log.i("设置在APP内部打开网址链接" , url);
			if (url.contains("https://mall.example/mobile/index.php?m=user&c=login")){
				Intent intent =  new Intent(ProblemHitActivity.this ,ThreeLoginActivity.class);
				intent.putExtra("login" ,2);
				startActivity(intent);
				getWebCookie(url);
				finish();
			}
			if (url.equals("https://mall.example/mobile/index.php?m=flow")){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				// Margins in LayoutParams are pixels, so -160 pulls the WebView 160 px above its
				// parent's top and hides that strip of the page.
				lp.setMargins(0 , -160 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=cart")){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				// The cart also gets -150 at the bottom, so 150 px of the page's lower edge goes
				// beneath the parent.
				lp.setMargins(0 , -160 , 0 , -150);
				webview.setLayoutParams(lp);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=flow&a=address_list")){
				//适配要用margin
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(0 , -160 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			if (url.contains("https://mall.example/mobile/index.php?m=goods&")){
				activityProblemHitHeadLayout.setVisibility(View.VISIBLE);
				//重点处理商品详情界面 ， 主要是距离顶端
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				// Uses -150 here, but onPageFinished sets -160 for the same goods URLs, so once
				// the page has loaded the top offset is 160 px.
				lp.setMargins(0 , -150 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			// 订单完成页由 onPageFinished 打开订单列表
			view.loadUrl(url);

			// Only the exact URL matches; the page is still loaded in the WebView by the call
			// above before ProductListActivity starts.
			if (url.equals("https://mall.example/mobile/index.php")){
				Intent intent = new Intent(ProblemHitActivity.this , ProductListActivity.class);
				startActivity(intent);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=category")){
				Intent intent = new Intent(ProblemHitActivity.this ,HostActivity.class);
				intent.putExtra("number" , 2);
				startActivity(intent);
			}
			// This second loadUrl follows the one above, so the user page request is replaced by
			// the cart.
			if (url.equals("https://mall.example/mobile/index.php?m=user")){
				//这个需要跳转到 https://mall.example/mobile/index.php?m=cart
				webview.loadUrl("https://mall.example/mobile/index.php?m=cart");
		}
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (url.equals("https://mall.example/mobile/index.php?m=flow&a=address_list")){
				//适配要用margin
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(0 , -160 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			if (url.contains("https://mall.example/mobile/index.php?m=goods&")){
				activityProblemHitHeadLayout.setVisibility(View.VISIBLE);
				//重点处理商品详情界面 ， 主要是距离顶端
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(0 , -160 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=cart")){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(0 , -160 , 0 , -150);
				webview.setLayoutParams(lp);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=flow")){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(0 , -160 , 0 , 0);
				webview.setLayoutParams(lp);
			}
			if (url.equals("https://mall.example/mobile/index.php?m=flow&a=done")){
				Intent intent = new Intent(ProblemHitActivity.this , NewOrderListActivity.class);
				startActivity(intent);
			}

			CookieManager cookieManager = CookieManager.getInstance();
			String cookieString = cookieManager.getCookie(url);
			// synCookies runs right away and does not wait for this POST's reply, so it copies
			// only the cookies already persisted.
			getWebCookie(url);
			synCookies(ProblemHitActivity.this, url);

		}
		/**
		 * Attaches a new persistent store so cookies from the client's responses are saved.
		 */
		protected  void saveCookie(AsyncHttpClient client){
			PersistentCookieStore cookieStore = new PersistentCookieStore(getApplicationContext());
			client.setCookieStore(cookieStore);
		}

		/**
		 * True only for http or https with a host equal to the mall host, ignoring case; null
		 * gives false. A subdomain or an ftp URL gives false, since the host test is equality, not
		 * suffix.
		 */
		private boolean isMallUrl(String url){
			if (url == null){
				return false;
			}
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& "mall.example".equalsIgnoreCase(uri.getHost());
		}

		/**
		 * Leaves at once for non-mall URLs. Otherwise it POSTs app=1 to the URL and, on success,
		 * reloads Utils from the persisted cookies; failure is ignored.
		 */
		private void getWebCookie(String url){
			if (!isMallUrl(url)){
				return;
			}
			FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
			AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
			saveCookie(client);
			PersistentCookieStore myCookieStore = new PersistentCookieStore(ProblemHitActivity.this);
			// Replaces the store set by saveCookie just above; the client keeps the one built on
			// the activity context.
			client.setCookieStore(myCookieStore);
			RequestParams params = new RequestParams();
			params.put("app" , 1);
			client.post(url , params , new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] bytes) {
					Utils.setCookies(getCookie());
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

				}
			});
		}
		/**
		 * Sends cookies from Utils, when present, through a BasicCookieStore. For each entry of
		 * the reply's order_list it toasts the order_id and starts NewOrderListActivity with it,
		 * so three orders start three activities. A reply without order_list or with bad JSON is
		 * swallowed.
		 */
		private void getOrderList(){

			String url = "https://mall.example/mobile/index.php?m=user&c=order&status=0";
			AsyncHttpClient client = new AsyncHttpClient();
			if (Utils.getCookies() != null){
				List<Cookie> cookies = Utils.getCookies();
				for (int index = 0; index < cookies.size(); index++){
					Log.i("获取订单列表cookie", cookies.get(index).getName());
				}
				BasicCookieStore bcs = new BasicCookieStore();
				bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
				client.setCookieStore(bcs);
			}
			RequestParams params = new RequestParams();
			params.put("app" , 1);
			client.post(url , params , new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, String s) {
					Toast.makeText(getApplicationContext(), "获取订单列表成功", Toast.LENGTH_SHORT).show();
					LogUtil.i("获取订单列表成功" , s);
					try {
						JSONObject jsonObject = new JSONObject(s);
						JSONArray order_list =jsonObject.getJSONArray("order_list");
						for (int index = 0 ; index < order_list.length() ; index++){

							String order_id = order_list.getJSONObject(index).getString("order_id");
							Toast.makeText(getApplicationContext(), order_id , Toast.LENGTH_SHORT).show();

							Intent intent = new Intent(ProblemHitActivity.this , NewOrderListActivity.class);
							intent.putExtra("order_id" ,order_id);
							startActivity(intent);

						}
					} catch (JSONException e) {
					}


				}
				@Override
				public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
					Toast.makeText(getApplicationContext(), "获取订单列表失败", Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * Logs the application store's cookies and sets the first persisted cookie's value on
		 * another host. It then copies the list into Utils and returns "name=value;" pairs,
		 * skipping any with an empty name or value; cookies (a,1) and (b,"") give "a=1;".
		 */
		private String getCookieTextNew() {

			PersistentCookieStore persistentCookieStore = LtApplication.getCookieStore();
			List<Cookie> cookies = persistentCookieStore.getCookies();

			for (Cookie cookie : cookies){
				String cookieString = cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath();
				Log.i("真正的cookie" , cookieString);
			}



			PersistentCookieStore myCookieStore = new PersistentCookieStore(ProblemHitActivity.this);
			List<Cookie> listCookies = myCookieStore.getCookies();
			CookieSyncManager.createInstance(ProblemHitActivity.this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setCookie("https://outlet.example/" , listCookies.get(0).getValue());
			for (int index = 0; index < listCookies.size(); index++){
				Log.i("新新新cookie", listCookies.get(index).getName());
			}
			Log.d("新新新cookie", "cookies.size() = " + listCookies.size());

			Utils.setCookies(listCookies);
			for (Cookie cookie : listCookies){
				Log.d("新新新cookie", cookie.getName());
			}

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < listCookies.size(); i++) {
				Cookie cook = listCookies.get(i);
				String key = cook.getName();
				String value = cook.getValue();
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					sb.append(key + "=");
					sb.append(value + ";");
				}
			}
			Log.e("cookie", "length = " + sb.length());
			return sb.toString();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulls the bound fields first, then removes the activity from AppManager, matching the
		// add in onCreate.
		ButterKnife.unbind(this);
		AppManager.getAppManager().finishActivity(ProblemHitActivity.this);
	}
}
