/*
 * Binds a list of Order objects to recycled order rows, choosing colours, icons and visible action
 * buttons from the order's status string and from whether acceptedBy is set. Each bind reads
 * shared app state: the device position in HmService, and the sound and vibrate switches and
 * preferences in HumminbirdApp. It also attaches fresh click listeners that hold the adapter and
 * the row's order, and those listeners reach the activity and tone players through the adapter's
 * package-level fields. Unaccepted orders are recorded in preferences so the new-order tone plays
 * once per order id. markOpened keeps a separate per-day record and reports first opens to the
 * server.
 */
package com.belvevik.expressage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.api.AppService;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnDJSEvent;
import com.belvevik.model.Order;
import com.belvevik.net.ApiCallback;
import com.belvevik.service.HmService;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.zxing.feedback.SoundPlayer;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpressageAdapter extends BaseAdapter {
	private List<Order> orders;
	private List<Integer> orderIds;
	/**
	 * The host activity, which listeners in this package use for toasts, dialogs, API calls and
	 * starting the login screen.
	 */
	Activity activity;
	private LayoutInflater inflater = null;
	private SoundPlayer newOrderTonePlayer;
	/**
	 * Left package-level, unlike newOrderTonePlayer, which only getView plays.
	 */
	SoundPlayer successTonePlayer;
	SoundPlayer failureTonePlayer;
	/**
	 * Holds the last value read from preferences during a bind; it is reloaded before each check,
	 * so it carries nothing from row to row.
	 */
	private String openedOrderIds = "";
	private String soundState, vibrateState;
	/**
	 * Formats the distance with one decimal, so a distance of 1234 divided by 1000 prints as 1.2.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	
	public ExpressageAdapter(Activity activity, List<Order> orders, List<Integer> orderIds) {
		this.activity = activity;
		this.orders = orders;
		this.orderIds = orderIds;
		newOrderTonePlayer = new SoundPlayer(activity, 2);
		successTonePlayer = new SoundPlayer(activity, 1);
		failureTonePlayer = new SoundPlayer(activity, 0);
	}

	public int getCount() {
		return this.orders.size();
	}

	public Object getItem(int index) {
		return this.orders.get(index);
	}

	/**
	 * Row ids are order ids, not positions.
	 */
	public long getItemId(int index) {
		return this.orders.get(index).getId();
	}

	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups; one instance is
	 * stored as each row's tag.
	 */
	public class ViewHolder {
		ImageView typeIcon;
		TextView orderInfo;
		TextView submitTime;
		TextView clientMessage;
		TextView pointTime;
		TextView fromTo;
		ImageView operateIcon;
		Button contactSenderButton;
		Button contactDriverButton;
		Button receiveConfirmButton;
		public Button callDriverButton;
		public Button byselfButton;
		Button confirmReceiveButton;
		Button clientConfirmButton;
		Button orderDeleteButton;
		TextView driverInfo;
		Button markProblemButton;
		LinearLayout statusBar;
		
	}

	@SuppressLint("InflateParams")
	public View getView(int index, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(this.activity);
		ViewHolder holder;
		// Only a freshly inflated row looks up its children, while a recycled row gets them back
		// from its tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_expressage2, null);
			holder = new ViewHolder();
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.iv_order_type);
			holder.orderInfo = (TextView) convertView
					.findViewById(R.id.tv_order_info);
			holder.submitTime = (TextView) convertView
					.findViewById(R.id.tv_order_submitTime);
			holder.clientMessage = (TextView) convertView
					.findViewById(R.id.tv_order_clientMsg);
			holder.pointTime = (TextView) convertView
					.findViewById(R.id.tv_order_pointTime);
			holder.fromTo = (TextView) convertView
					.findViewById(R.id.tv_order_fromto);
			holder.operateIcon = (ImageView) convertView
					.findViewById(R.id.iv_operate);
			holder.contactSenderButton = (Button) convertView
					.findViewById(R.id.btn_contackSender);
			holder.contactDriverButton = (Button) convertView
					.findViewById(R.id.btn_contactDriver);
			holder.markProblemButton = (Button) convertView
					.findViewById(R.id.btn_markProblem);
			holder.driverInfo = (TextView) convertView
					.findViewById(R.id.tv_driverInfo);
			holder.receiveConfirmButton = (Button) convertView
					.findViewById(R.id.btn_receiveConfirm);
			holder.receiveConfirmButton.setTag(this.orders.get(index).getId());
			holder.callDriverButton = (Button) convertView
					.findViewById(R.id.btn_callDriver);
			holder.byselfButton = (Button) convertView
					.findViewById(R.id.btn_byself);
			holder.confirmReceiveButton = (Button) convertView
					.findViewById(R.id.btn_confirmReceive);
			holder.clientConfirmButton = (Button) convertView
					.findViewById(R.id.btn_clientConfirm);
			holder.orderDeleteButton = (Button) convertView
					.findViewById(R.id.btn_order_del);
			holder.statusBar = (LinearLayout) convertView.findViewById(R.id.ll_order_bar);
			
			// 把holder对象的引用存储到convertView中
			convertView.setTag(holder);
		} else {
			// 通过调用对象的getTag()来获取 需要加载的holder对象的引用
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Reset on every bind so a recycled row does not keep the 10 that only status "1" sets.
		holder.callDriverButton.setTag(0);

		Order order = this.orders.get(index);
		String fontTextColor;
		// When appointment and submit times match, the row gets the blue style with the
		// appointment line hidden. Any other pair gives the green style and shows the appointment
		// time.
		if (order.getAppointmentTime().equals(order.getSubmitTime())) {
			fontTextColor = "#3CAEDB";
			holder.typeIcon.setImageResource(R.drawable.img_order_im);
			holder.pointTime.setVisibility(View.GONE);
			holder.statusBar.setBackgroundColor(Color.parseColor("#3CAEDB"));
			
		} else {
			fontTextColor = "#228B22";
			holder.statusBar.setBackgroundColor(Color.parseColor("#228B22"));
			holder.pointTime.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.img_order_ammount);
			holder.pointTime.setText("预约时间:"
					+ order.getAppointmentTime());
		}
		// Stays at the unknown label unless the order's location is longer than six characters and
		// both device coordinates are non-zero.
		String km = "未知";
		if(order.getLocation().length() > 6){
			if(HmService.longitude != 0 && HmService.latitude != 0){
				// 位置格式为“经度,纬度”
				int commaIndex = order.getLocation().indexOf(",");
				String orderLongitude = order.getLocation().substring(0, commaIndex);
	    		String orderLatitude = order.getLocation().substring(commaIndex+1, order.getLocation().length());
				// The order's latitude and longitude come first, then the device's; the result is
				// divided by 1000 and formatted, so 1234 becomes 1.2.
				double dis = AppVersionUtils.distance(Double.parseDouble(orderLatitude), Double.parseDouble(orderLongitude), HmService.latitude, HmService.longitude);
				km = decimalFormat.format(dis/1000);
			}
		}
		
		// Values go into the HTML text as they are, inside a font tag coloured by the order type
		// chosen above.
		holder.orderInfo.setText(Html.fromHtml("<font color = '" + fontTextColor
				+ "'>" + order.getGoodsInfo() + "/" + order.getWeight()
				+ "公斤/距您"+ km +"公里</font>"));
		holder.submitTime.setText(order.getSubmitTime());
		holder.clientMessage.setText(Html.fromHtml("<font color = '" + fontTextColor
				+ "'>客户留言:" + order.getClientMessage() + "</font>"));
		holder.fromTo.setText(Html
				.fromHtml("<font color = '#F88B5F' size = '60'>起:</font>"
						+ order.getFromAddress()
						+ "<br/><font color = '#F88B5F' size = '60'>止:</font>"
						+ order.getToAddress()));
		// Cleared before the status branches because a recycled row may still show the delete
		// button or icon listener of another order.
		holder.orderDeleteButton.setVisibility(View.GONE);
		holder.operateIcon.setOnClickListener(null); // only an unaccepted order sets it again
		// Status "0": which buttons show depends on whether acceptedBy is set.
		if (order.getStatus().equals("0")) {
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			
			// acceptedBy counts as set only when it is non-null and is neither the text "null" nor
			// empty. In that case the problem, receive-confirm and contact-sender buttons show.
			if (order.getAcceptedBy() != null && !order.getAcceptedBy().equals("null") && !order.getAcceptedBy().equals(""))
			{
				holder.markProblemButton.setVisibility(View.VISIBLE);
				holder.receiveConfirmButton.setVisibility(View.VISIBLE);
				holder.contactSenderButton.setVisibility(View.VISIBLE);
				holder.orderDeleteButton.setVisibility(View.GONE);
			}
			else
			{
				// Ids are saved as "#id" pieces, e.g. "" becomes "#12". Only a whole piece counts, so
				// id 2 is not found in "#12".
				this.openedOrderIds = HumminbirdApp.preferences.getString(HumminbirdApp.openedOrdersKey, "");

				// For an unseen id, the id is appended and committed before the tone plays, so the
				// next bind of the same order finds it and stays silent.
				if ((this.openedOrderIds + "#").indexOf("#" + order.getId() + "#") < 0) {
					HumminbirdApp.editor.putString(HumminbirdApp.openedOrdersKey, openedOrderIds + "#"
							+ String.valueOf(order.getId()));
					HumminbirdApp.editor.commit();
					
					 	// The player takes the two switches as "1" or "0" strings.
					 	if(HumminbirdApp.soundEnabled)
					 	{
					 		soundState="1";
					 	}
					 	else
					 	{
					 		soundState="0";
					 	}
					 	if(HumminbirdApp.vibrateEnabled)
					 	{
					 		vibrateState="1";
					 	}
					 	else
					 	{
					 		vibrateState="0";
					 	}
					 	newOrderTonePlayer.play(soundState, vibrateState);
				}
				
				holder.markProblemButton.setVisibility(View.GONE);
				holder.receiveConfirmButton.setVisibility(View.GONE);
				holder.contactSenderButton.setVisibility(View.GONE);
				
				// Only an unaccepted order gets the delete button, with a listener bound to this
				// order.
				holder.orderDeleteButton.setVisibility(View.VISIBLE);
				holder.orderDeleteButton
				.setOnClickListener(new DeleteOrderListener(this, order));
				
			}
			
			// The icon splits again on matching times. An accepted order shows the success image
			// with no listener; an unaccepted one gets the grab listener for its type.
			if (order.getAppointmentTime().equals(order.getSubmitTime())) {
				if (order.getAcceptedBy() != null && !order.getAcceptedBy().equals("null") && !order.getAcceptedBy().equals(""))
				{
					holder.operateIcon.setImageResource(R.drawable.img_q_succ);
				}
				else
				{
					holder.operateIcon.setImageResource(R.drawable.img_q_im);
					holder.operateIcon.setOnClickListener(new GrabOrderClickListener(this, order));
				}
			} else {
				
				if (order.getAcceptedBy() != null && !order.getAcceptedBy().equals("null") && !order.getAcceptedBy().equals(""))
				{
					holder.operateIcon.setImageResource(R.drawable.img_q_succ);
				}
				else
				{
					holder.operateIcon.setImageResource(R.drawable.img_q_a);
					holder.operateIcon.setOnClickListener(new GrabAppointmentClickListener(this, order));
				}
			}
		}
		else if(order.getStatus().equals("1"))
		{
			// Status "1" shows the call-driver and self-delivery buttons, tags call-driver with
			// 10, and restores the label that status "9" may have changed.
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.VISIBLE);
			holder.byselfButton.setVisibility(View.VISIBLE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setTag(10);
			holder.callDriverButton.setText("通知司机");
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
			
			holder.operateIcon
			.setImageResource(R.drawable.img_q_g);
			
			// Posted on every bind of a status "1" row with its position, so scrolling or
			// redrawing posts it again.
			EventBus.getDefault().post(new OnDJSEvent(index));
		}
		// “通知中“
		else if (order.getStatus().equals("2")) {
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.VISIBLE);
			holder.driverInfo.setText("已通知附近司机，等待响应中…");
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
			holder.operateIcon
					.setImageResource(R.drawable.img_q_g);
		}
		// 已接单
		else if (order.getStatus().equals("3")) {
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.VISIBLE);
			holder.operateIcon
					.setImageResource(R.drawable.img_q_g);
			holder.contactSenderButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.VISIBLE);
			
			// With no driver name, the text stays empty.
			holder.driverInfo.setText("");
			if(order.getDriverName() != null){
				holder.driverInfo.setText(order.getDriverName()
						+ "接单了");
			}
		}
		else if (order.getStatus().equals("4")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.VISIBLE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
			holder.operateIcon.setImageResource(R.drawable.img_q_t);
		}
		else if (order.getStatus().equals("5")) {
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.VISIBLE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
			holder.operateIcon.setImageResource(R.drawable.img_q_t);
		}
		else if (order.getStatus().equals("6")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
		}
		else if (order.getStatus().equals("7")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
		} 
		else if (order.getStatus().equals("8")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.confirmReceiveButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
		} 
		else if (order.getStatus().equals("9")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.VISIBLE);
			holder.contactDriverButton.setVisibility(View.GONE);
			// Status "9" changes the button label. Status "1" sets it back.
			holder.callDriverButton.setText("重新呼叫司机");
			holder.driverInfo.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.VISIBLE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
		}
		else if (order.getStatus().equals("-1")) {
			holder.receiveConfirmButton.setVisibility(View.GONE);
			holder.callDriverButton.setVisibility(View.GONE);
			holder.byselfButton.setVisibility(View.GONE);
			holder.clientConfirmButton.setVisibility(View.GONE);
			holder.contactDriverButton.setVisibility(View.GONE);
			holder.driverInfo.setVisibility(View.GONE);
			holder.markProblemButton.setVisibility(View.GONE);
			holder.contactSenderButton.setVisibility(View.GONE);
			holder.operateIcon.setImageResource(R.drawable.img_q_fail);
		}
		
		 if(order.getStatus().equals("0") || order.getStatus().equals("3") ||order.getStatus().equals("4")){
		}
		 
		// Listeners are rebuilt on every bind, hidden buttons included, so each one acts on the
		// order at this position even in a recycled row.
		holder.contactSenderButton.setOnClickListener(new CallCustomerListener(this, order));
		holder.contactDriverButton.setOnClickListener(new CallSenderListener(this, order));
		holder.markProblemButton.setOnClickListener(new ProblemOrderClickListener(this, order));
		holder.receiveConfirmButton.setOnClickListener(new TakeOrderClickListener(this, order));
		holder.callDriverButton.setOnClickListener(new ReceiveOrderClickListener(this, order));
		holder.confirmReceiveButton.setOnClickListener(new AcceptOrderClickListener(this, order));
		holder.clientConfirmButton.setOnClickListener(new VerifyCodeDialogListener(this, order));
		holder.byselfButton.setOnClickListener(new SelfDeliveryClickListener(this, order));
		
		return convertView;
	}
	
	/**
	 * Records the order id under today's key in a separate preferences file. Only on the first
	 * record of that id for the day does it tell the server, and the reply is ignored.
	 */
	public void markOpened(String orderId){
		SharedPreferences sp = this.activity.getSharedPreferences("orderopenInfo",Activity.MODE_PRIVATE);
		
		// 按日期记录已打开的订单编号
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyyMMdd");
		// The key is the day in yyyyMMdd form, so each new day starts with an empty list and the
		// same order can be reported again.
		String currentTime = dateFm.format(new Date());
		
		String opendOrders = "";
		
		opendOrders = sp.getString(currentTime, "");
		// Uses the same whole-piece "#id" test as getView: for example, "#5#12" plus "#" does not
		// contain "#1#".
		if((opendOrders + "#").indexOf("#" + orderId + "#") < 0){
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(currentTime, opendOrders + "#" + orderId);
			editor.commit();
			
			AppService appService = new AppService();
			appService.markOrderOpened(activity, orderId, new ApiCallback() {
				
				@Override
				public void onSuccess(Object data) {
				}
				
				@Override
				public void onError(String error) {
				}
				
				@Override
				public void onAuthExpired() {
				}
			});
		}
	}

}
