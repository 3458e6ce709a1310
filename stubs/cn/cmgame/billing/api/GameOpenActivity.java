// Stand-in for the China Mobile AndGame opening screen: starts the game's CHINAMOBILE_OMS_GAME activity and finishes.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent("CHINAMOBILE_OMS_GAME");
		intent.addCategory("CHINAMOBILE_GAMES");
		intent.setPackage(getPackageName());
		startActivity(intent);
		finish();
	}
}
