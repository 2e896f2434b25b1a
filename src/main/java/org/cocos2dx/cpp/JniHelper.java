/*
 * Hands requests to a Handler as Messages. Each request gets a numeric code in what, and any data
 * goes in a DialogMessage in obj, so the Handler's owner does the work on its own thread. Opening
 * a URL is the exception: it starts a view Intent directly. init must store the Handler before any
 * posting method runs, because each one reads mHandler without checking and throws
 * NullPointerException while it is null. Calls back the other way go through the native methods.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class JniHelper {
	/**
	 * Set by init and shared by every posting method. obtainMessage binds each Message to this
	 * Handler, so sendToTarget delivers it there.
	 */
	private static Handler mHandler = null;
	
	public static void init(Handler ha){ mHandler = ha;}
	
	/**
	 * Code 1 carries the title, the message and both button labels. The parameters take negative
	 * before positive.
	 */
	private static void ShowSysDialog(String Title, String Msg, String negative, String positive){
		Message msg = mHandler.obtainMessage();
		msg.what = 1;
		DialogMessage dm = new DialogMessage();
		dm.title = Title;
		dm.msg = Msg;
		dm.positive = positive;
		dm.negative = negative;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	private static void ShortText(String Msg){
		Message msg = mHandler.obtainMessage();
		msg.what = 2;
		DialogMessage dm = new DialogMessage();
		dm.msg = Msg;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	private static void DoVerDownload(String url){
		Message msg = mHandler.obtainMessage();
		msg.what = 8;
		DialogMessage dm = new DialogMessage();
		dm.msg = url;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	public static void playVideo(String url){
		Message msg = mHandler.obtainMessage();
		msg.what = 9;
		DialogMessage dm = new DialogMessage();
		dm.msg = url;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	private  static void StartBaiDu(){
		Message msg = mHandler.obtainMessage();
		msg.what = 6;
		msg.sendToTarget();
	}
	
	
	private static void  requestBaiDuLocation(){
		Message msg = mHandler.obtainMessage();
		msg.what = 7;
		msg.sendToTarget();
	}
	
	/**
	 * Code 3 packs id and time alongside the text, so the receiver gets everything in one
	 * DialogMessage.
	 */
	private static void LocalNotification(int id,String Title, String Msg,int time){
		Message msg = mHandler.obtainMessage();
		msg.what = 3;
		DialogMessage dm = new DialogMessage();
		dm.title = Title;
		dm.msg = Msg;
		dm.id = id;
		dm.time = time;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	/**
	 * Code 4 fills only id, so title, msg and time keep their default values.
	 */
	private static void CancelNotification(int id){
		Message msg = mHandler.obtainMessage();
		msg.what = 4;
		DialogMessage dm = new DialogMessage();
		dm.id = id;
		msg.obj = dm;
		msg.sendToTarget();
	}
	
	private static void CancelAllNotifi(){
		Message msg = mHandler.obtainMessage();
		msg.what = 5;
		msg.sendToTarget();
	}
	/**
	 * Runs on the calling thread, not through the Handler, and needs AppActivity.instance to be
	 * set.
	 */
	private static void DoOpenUrl(String url) {
		Intent i= new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        AppActivity.instance.startActivity(i);
	}
		
	
	/**
	 * These have no Java body; calling one before its native implementation is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void OnPositive();
	public static native void OnNegative();
	
	public static native void setVersionName(String versionName);
	public static native void playFinish();
	
	public static native void UpdateBaiDu(double x,double y);
  }
