package com.ck.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏事件记录：每个事件存为 ck_event 表中的一行，由 UploadEventRunable 定时上传
 */
public class CkEventTool {
	private static final String TAG = "CkEventTool";
	private static final String DB_NAME = "ck_event.db";
	private static final String TABLE = "ck_event";

	private static EventDBHelper dbHelper;
	private static Context dbContext;

	private static class EventDBHelper extends SQLiteOpenHelper {
		EventDBHelper(Context context) {
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, data TEXT, time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}

	private static SQLiteDatabase getDatabase() {
		Context context = CKSDK.getInstance().getContext();
		if (context == null) {
			context = CKSDK.getInstance().getApplication();
		}
		Context appContext = context.getApplicationContext();
		// 应用上下文变了（进程内重新创建了Application）时重新打开数据库
		if (dbHelper == null || dbContext != appContext) {
			dbHelper = new EventDBHelper(appContext);
			dbContext = appContext;
		}
		return dbHelper.getWritableDatabase();
	}

	/** 保存一条事件 */
	public static synchronized void saveEvent(String eventName, JSONObject data) {
		ContentValues values = new ContentValues();
		values.put("name", eventName);
		values.put("data", data == null ? "{}" : data.toString());
		values.put("time", System.currentTimeMillis());
		long id = getDatabase().insert(TABLE, null, values);
		LogUtil.iT(TAG, "saveEvent " + eventName + " id=" + id + " data=" + data);
	}

	/** 读取最早的 limit 条事件，每条为 {"id","name","data","time"} */
	static synchronized JSONArray getEvents(int limit) {
		JSONArray events = new JSONArray();
		Cursor cursor = getDatabase().query(TABLE, new String[] { "id", "name", "data", "time" },
				null, null, null, null, "id ASC", String.valueOf(limit));
		try {
			while (cursor.moveToNext()) {
				JSONObject event = new JSONObject();
				event.put("id", cursor.getLong(0));
				event.put("name", cursor.getString(1));
				event.put("data", new JSONObject(cursor.getString(2)));
				event.put("time", cursor.getLong(3));
				events.put(event);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return events;
	}

	/** 删除 id 不大于 maxId 的事件（已上传） */
	static synchronized int deleteEvents(long maxId) {
		return getDatabase().delete(TABLE, "id <= ?", new String[] { String.valueOf(maxId) });
	}

	private static void save(String eventName, Object... keyValues) {
		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i + 1 < keyValues.length; i += 2) {
				data.put((String) keyValues[i], keyValues[i + 1]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		saveEvent(eventName, data);
	}

	/** 初始化（启动游戏） */
	public static void setInit() {
		save("init");
	}

	/** 退出游戏 */
	public static void setExit(int type) {
		save("exit", "exit_type", type);
	}

	/** 发起支付 */
	public static void setPayStart(String paySdk, long productId, int num) {
		save("payStart", "pay_sdk", paySdk, "product_id", productId, "num", num);
	}

	/** 支付成功 */
	public static void setPaySuccess(String paySdk, long productId, int num) {
		save("paySuccess", "pay_sdk", paySdk, "product_id", productId, "num", num);
	}

	/** 支付失败 */
	public static void setPayFail(String paySdk, String errCode, String errMsg) {
		save("payFail", "pay_sdk", paySdk, "err_code", errCode, "err_msg", errMsg);
	}

	/** 进入关卡 */
	public static void setStartLevel(String levelId) {
		save("startLevel", "level_id", levelId);
	}

	/** 退出关卡 */
	public static void exitLevel(String levelId, boolean isSuccess, long levelTime) {
		save("exitLevel", "level_id", levelId, "is_success", isSuccess, "level_time", levelTime);
	}

	/** 获得道具 */
	public static void getEquipment(String equipmentId, int getType, int viewState) {
		save("getEquipment", "equipment_id", equipmentId, "get_type", getType, "view_state", viewState);
	}

	/** 使用道具 */
	public static void consumeEquipment(String equipmentId, int remainQty, int viewState, String levelId) {
		save("consumeEquipment", "equipment_id", equipmentId, "remain_qty", remainQty,
				"view_state", viewState, "level_id", levelId);
	}

	/** 弹出营销礼包 */
	public static void popupSale(String popupId, int viewState, String levelId) {
		save("popupSale", "popup_id", popupId, "view_state", viewState, "level_id", levelId);
	}
}
