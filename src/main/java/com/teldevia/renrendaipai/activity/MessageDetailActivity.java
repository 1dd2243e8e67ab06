/*
 * Loads one message by the id passed in its Intent and shows its time and HTML-formatted content,
 * turning a bracketed link in the text into a highlighted, tappable title. initView reads the id,
 * shows the loading dialog and calls requestDetail. The reply flows through onDetailLoaded to
 * bindDetail, which calls parseContent before setting the text, because parseContent rewrites
 * content and sets linkTitle and linkUrl. Those fields then decide what a tap on the content does:
 * open the link in a web view, or route by identifier to another screen.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MessageDetailModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息详情页
 * @ClassName MessageDetailActivity
 *
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView titleText;
	
	private TextView headerText,dateText,timeView,contentView;
	private Intent intent;
	
	private MessageDetailModel detail;
	
	/**
	 * State shared by parseContent, bindDetail and onClick; the link fields start empty, so a
	 * message without a link is routed by identifier.
	 */
	private String messageId, content, contentSuffix = "", linkTitle = "", linkUrl = "",linkHtml = "", identifier = "";

	private ProgressDialog progressDialog;

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoading(){
        // Reuses one dialog; initView already creates it, so the null branch only matters if
        // showLoading runs before initView.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }
	
	
	public void initView(){
		intent = getIntent();
		messageId = intent.getStringExtra("id");

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);


		backLayout = (LinearLayout) this.findViewById(R.id.toorbar_layout_main_back);
		titleText = (TextView) this.findViewById(R.id.toorbar_txt_main_title);
		titleText.setText(R.string.message_detail);
		timeView = (TextView) this.findViewById(R.id.message_time);

        // Text appended to the content for messages whose identifier is below 100, as decided in
        // bindDetail.
        contentSuffix = getResources().getString(R.string.messagedetail_content);
		contentView = (TextView) this.findViewById(R.id.message_content);
		backLayout.setOnClickListener(this);
		contentView.setOnClickListener(this);

        showLoading();
		requestDetail();
	}
	
	
	public void requestDetail(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", messageId);
		map.put("token", AppState.token);
		
		GsonRequest<MessageDetailModel> request = new GsonRequest<MessageDetailModel>(Request.Method.POST, ApiUrls.MESSAGE_DETAIL_URL, MessageDetailModel.class, map,
				new Response.Listener<MessageDetailModel>() {
					@Override
					public void onResponse(MessageDetailModel req) {
                        // The dialog is dismissed on both the success and error paths, so it never
                        // stays up after a reply.
                        dismissLoading();
						detail = req;
						onDetailLoaded();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
                        dismissLoading();
						ToastUtil.show(MessageDetailActivity.this, ErrorMessages.getMessage(error, MessageDetailActivity.this));
					}
				});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}
	public void onDetailLoaded(){
		if ("0000".equals(detail.getErrorCode())) {
			bindDetail();
		} else {
			ToastUtil.show(MessageDetailActivity.this, detail.getErrorMsg());
		}
	}
	
	/**
	 * parseContent must run before the text is set, because it replaces the [title](url) segment
	 * in content with highlighted HTML.
	 */
	public void bindDetail(){
		
		content = detail.getData().getContent();
		identifier = detail.getData().getIdentifier();
		parseContent();

		if (!TextUtils.isEmpty(detail.getData().getAddTime())) {
			try {
				timeView.setText(detail.getData().getAddTime());
			} catch (Exception e) {
			}
		}

		// 标识小于100的消息在末尾追加固定说明
		if(!TextUtils.isEmpty(identifier))
		{
			// Expects identifier to be a decimal integer string: "23" gives 23 < 100 and appends
			// contentSuffix, while "150" shows the content alone.
			if(Integer.valueOf(identifier) < 100){
				contentView.setText(Html.fromHtml(content+contentSuffix));
			}else{
				contentView.setText(Html.fromHtml(content));
			}
		}else{
			contentView.setText(Html.fromHtml(content));
		}
	}


	/**
	 * 解析查询消息详情中特殊文字含义
	 */
	public void parseContent(){


		if (!TextUtils.isEmpty(content)) {
			try {
				String contents = "";

				//中文左括号：（
				if( content.contains("（")) {
					// Full-width parentheses are converted first so that the ASCII-only URL
					// pattern below can find them.
					content = content.replace("（", "(");
				}
				//中文右括号：）
				if( content.contains("）")){
					content = content.replace("）", ")");
				}

				Pattern titleRegEx = Pattern.compile("\\[([^\\[\\]]+)\\]");// 定义正则表达式
				// The lookbehind and lookahead capture the text between a "(" and the next ")"
				// without the parentheses; being lazy, "a(b)c(d)" yields "b" and then "d".
				Pattern urlRegEx = Pattern.compile("(?<=\\()(.+?)(?=\\))");// 定义正则表达式
				Matcher titleMatcher = titleRegEx.matcher(content);
				Matcher urlMatcher = urlRegEx.matcher(content);

				// 取[]括号内内容作为链接标题，并生成高亮的html
				while (titleMatcher.find()) {
					// Each match overwrites the previous one, so only the last bracketed text
					// becomes the link title.
					linkTitle = titleMatcher.group(1).toString();
					linkHtml = "<font color=\"#0099FF\"><b>" + linkTitle + "</b></font>";
				}

				// 获取()括号内内容
				while (urlMatcher.find()) {
					// As with the title, only the last parenthesised text is kept as the URL.
					linkUrl = urlMatcher.group(1).toString();
					// 不含http或https时补上http://
					if (!TextUtils.isEmpty(linkUrl)) {
						if (!(linkUrl.contains("http")) && !(linkUrl.contains("https"))) {
							linkUrl = "http://" + linkUrl;
						}
					}
				}

				if (!TextUtils.isEmpty(linkUrl)) {
					// For "看[详情](abc)吧" preIdx is 1 and nxtIdx is 9 + 1 = 10, so characters 1 to 9
					// are replaced. With no "[" preIdx is -1, and replace throws.
					int preIdx = content.lastIndexOf("[");
					int nxtIdx = content.indexOf(")", preIdx)+1;
					StringBuffer contntBgBuffer = new StringBuffer();
					contntBgBuffer.append(content);
					// 把从[到)的整段替换为高亮的链接标题
					contntBgBuffer.replace(preIdx, nxtIdx, linkHtml);
					contents = contntBgBuffer.toString();
					content = contents;
				}

			}catch (Exception e){
				linkUrl = "";
			}
		}
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		// A found link takes precedence over the identifier. Opening it keeps this screen on the
		// stack, while every identifier route finishes this screen so Back skips it. Example:
		// identifier "11" opens MyBankActivity; identifiers matching no branch do nothing.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.toorbar_layout_main_back:
			finish();
			break;
		case R.id.message_content:
				//判断内容里是否存在url,存在就跳转网页
				if (!TextUtils.isEmpty(linkUrl)) {
					intent = new Intent(this, AoTuWebviewActivity.class);
					intent.putExtra("title", linkTitle);
					intent.putExtra("url", linkUrl);
					startActivity(intent);
				} else if ("1".equals(identifier) || "2".equals(identifier) || "3".equals(identifier) || "4".equals(identifier)) {
					intent = new Intent(this, MyBindActivity.class);
					startActivity(intent);
					finish();
				} else if ("5".equals(identifier) || "6".equals(identifier) || "7".equals(identifier) || "8".equals(identifier)
						|| "9".equals(identifier) || "10".equals(identifier) || "12".equals(identifier) || "13".equals(identifier)
						|| "14".equals(identifier) || "15".equals(identifier)) {
					intent = new Intent(this, MyNeedNewActivity.class);
					startActivity(intent);
					finish();
				} else if ("11".equals(identifier)) {
					intent = new Intent(this, MyBankActivity.class);
					startActivity(intent);
					finish();
				} else if ("16".equals(identifier) || "17".equals(identifier) || "18".equals(identifier) || "19".equals(identifier)
						|| "20".equals(identifier) || "21".equals(identifier) || "22".equals(identifier) || "15".equals(identifier)) {
					intent = new Intent(this, MyOrderActivity.class);
					startActivity(intent);
					finish();
				} else if ("23".equals(identifier)) {
					intent = new Intent(this, MyCouponNewActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView, which looks up its views by id.
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.messagedetail);

		// 调用初始化组件方法
		initView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged "tag" in the shared queue, including those of other
		// screens, so the detail reply never reaches this destroyed screen.
		DSLApplication.getRequestQueue().cancelAll("tag");
		dismissLoading();

		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

}
