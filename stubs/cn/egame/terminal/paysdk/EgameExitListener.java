// Stand-in for the China Telecom EGame billing SDK's exit prompt listener.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
