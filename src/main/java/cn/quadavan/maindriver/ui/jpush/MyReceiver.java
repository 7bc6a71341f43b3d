/*
 * Receives JPush broadcasts and routes them by action: registration sends an app broadcast, custom
 * messages and notifications are forwarded to the home screen while it is in the foreground, and
 * opened notifications launch MainFragmentManager. Notifications whose extra JSON has msg_type
 * 10025 are queued in a static list, deduplicated by notice_id, and shown one at a time as
 * important-notification dialogs on the home activity. popPushMsg and nextPushMsg share the queue,
 * the weak host reference and the showing flag; the head stays queued until its dialog reports
 * back, then it is removed and the next one is shown.
 */
package cn.quadavan.maindriver.ui.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.common.MyApplication;

import com.selsaza.p.dydriver.ui.notification.presenter.ImportantNotificationPresenter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/** 待弹出的推送消息（重要通知 10025），逐条在主页弹窗 */
	private static final LinkedList<JSONObject> pushMsgs = new LinkedList<>();
	/**
	 * Held weakly so the static queue does not keep a finished activity alive; it is set from the
	 * home fragment in keepPushMsg.
	 */
	private static WeakReference<Activity> host;
	/**
	 * True while a dialog for the queue head is open, so popPushMsg cannot stack a second dialog.
	 */
	private static boolean showing;

	/**
	 * Linear scan by msg_type; only 10025 messages are ever queued, so other types find nothing.
	 */
	public static boolean isExistsMsg(int msgType) {
		for (JSONObject jo : pushMsgs) {
			if (jo.optInt("msg_type") == msgType) return true;
		}
		return false;
	}

	public static void popPushMsg() {
		Activity activity = host == null ? null : host.get();
		// On an early return the message stays queued, so a later call can still show it.
		if (showing || activity == null || activity.isFinishing() || pushMsgs.isEmpty()) return;
		showing = true;
		// peek rather than poll: the head is removed only in nextPushMsg, from the dialog callback
		// or when the detail callback gets null.
		new ImportantNotificationPresenter(activity).showImportantNotification(pushMsgs.peek().optString("notice_id"),
				detail -> { if (detail == null) nextPushMsg(); }, dialog -> nextPushMsg());
	}

	/**
	 * showing must be cleared before the recursive popPushMsg, or that call would return at once
	 * and the queue would stall.
	 */
	private static void nextPushMsg() {
		showing = false;
		pushMsgs.poll();
		popPushMsg();
	}

	private static void keepPushMsg(Context context, String extra) {
		try {
			JSONObject jo = new JSONObject(extra);
			// Other message types return here, before host is touched.
			if (jo.optInt("msg_type") != 10025) return;
			Fragment home = ((MyApplication) context.getApplicationContext()).getHome();
			// host is refreshed only when the home fragment is attached; otherwise the previous
			// host is kept.
			if (home != null && home.getActivity() != null) host = new WeakReference<>(home.getActivity());
			boolean kept = false;
			for (JSONObject o : pushMsgs) {
				// Two pushes with the same notice_id queue a single dialog.
				kept |= o.optString("notice_id").equals(jo.optString("notice_id"));
			}
			if (!kept) pushMsgs.add(jo);
		} catch (Exception e) {
			// Unparseable extra is dropped, and no dialog is attempted.
			return;
		}
		// In the background the message only waits in the queue for a later popPushMsg call.
		if (MainFragmentManager.isForeground) popPushMsg();
	}
 
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
			context.sendBroadcast(new Intent("cn.quadavan.maindriver.MESSAGE_REGISTRATION_ID"));
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			processCustomMessage(context, bundle);
			// Notifications are both forwarded to the home screen and queued; the custom action
			// below is only queued.
			keepPushMsg(context, bundle.getString("cn.jpush.android.EXTRA"));
		} else if ("cn.dycx.p.push.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			keepPushMsg(context, bundle.getString("cn.jpush.android.EXTRA"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			Intent intent1 = new Intent(context, MainFragmentManager.class);
			intent1.putExtra("priority","我的消息");
			intent1.putExtras(bundle);
			// NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP reuses an
			// existing MainFragmentManager in the task.
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent1);
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG,"[MyReceiver]"+intent.getAction()+" connected state change to "+connected);

		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// Empty extras add nothing to the log text.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}
			
			} else {
				// All other keys are read as strings.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// send msg to MainFragmentManager
	private void processCustomMessage(Context context, Bundle bundle) {
		if(MainFragmentManager.isForeground) {
			Log.d(TAG, "主页显示通知消息");
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent("cn.quadavan.maindriver.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// extras is attached only when it parses to a non-empty JSON object, so "{}" or
			// invalid JSON sends the message alone.
			if(!extras.isEmpty()){
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (null != extraJson && extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}
			}
			// Limits delivery to receivers in this app.
			msgIntent.setPackage(context.getPackageName());
			context.sendBroadcast(msgIntent);
		}
	}
}
