/*
 * Shows a web page whose address, minus the scheme, comes from the "web" intent extra and is
 * always loaded over http. JavaScript is on, and page scripts can call methods marked with
 * JavascriptInterface through a global named android. The page client toggles the progress bar at
 * page start and finish and blocks one exact address. The chrome client shows JS alerts as native
 * dialogs and feeds load progress to the bar. The back key steps back through the page history
 * before leaving the activity.
 */
package com.talvebex.soundexpand.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvebex.soundexpand.R;

public class WebActivity extends Activity{

	@BindView(R.id.web)
	WebView web;
	@BindView(R.id.web_pb)
	ProgressBar webPb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.bind(this);
		String weburl = getIntent().getStringExtra("web");
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		web.loadUrl("http://"+weburl);
		web.addJavascriptInterface(this, "android");
		web.setWebChromeClient(webChromeClient);
		// Replaces the plain client set above, so this client's start, finish and override
		// callbacks are the ones in effect.
		web.setWebViewClient(webViewClient);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

	}

	/**
	 * Page scripts can call this as android.getClient(...); it does nothing.
	 */
	@JavascriptInterface
	public void getClient(String str) {

	}


	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			webPb.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			webPb.setVisibility(View.VISIBLE);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// intercept the url we want

				if (url.equals("http://www.google.com/")) {
					// Only this exact URL string is caught. Returning true keeps the WebView from
					// loading it, and any other URL falls through to the default handling.
					Toast.makeText(WebActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
					return true;
				}
			return super.shouldOverrideUrlLoading(view, url);
		}
	};

	private WebChromeClient webChromeClient = new WebChromeClient() {

		/**
		 * 默认的window.alert对话框不支持WebView显示html alert提示
		 * 重写该方法来支持alert显示
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
								 final JsResult result) {
			// The dialog does not block: the alert is confirmed right away, so the page's script
			// continues while the dialog is still open.
			new AlertDialog.Builder(view.getContext())
					.setMessage(message)
					.setPositiveButton("确定",null)
					.setCancelable(false)
					.create()
					.show();
			result.confirm();// 这里必须调用，否则页面会阻塞造成假死
			return true;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView webView, int newProgress) {
			// Activity和Webview根据加载程度决定进度条的进度大小

			webPb.setProgress(newProgress);
		}

	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves one page back in the history while one exists; otherwise the key goes to
		// default handling, which closes the activity.
		if ((web.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {

			web.goBack();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the WebView once the activity is torn down, then clears the field.
		web.destroy();
		web = null;
	}

}
